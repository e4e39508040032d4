package com.melvitra.support.application.analytics;

// Stand-in for the maker's support library (com.melvitra.support, not served): an analytics
// service handed to CoreApplication (the app hands none).
public interface Analytics {
}
