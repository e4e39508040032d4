package com.melvitra.support.architecture;

// Stand-in for the maker's support library (com.melvitra.support, not served): a presenter holds
// its view between takeView and dropView.
public interface BasePresenter<V> {

  void takeView(V view);

  void dropView();
}
