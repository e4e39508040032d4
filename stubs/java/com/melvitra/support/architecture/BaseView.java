package com.melvitra.support.architecture;

// Stand-in for the maker's support library (com.melvitra.support, not served): marks a view of
// presenter P.
public interface BaseView<P> {
}
