package com.melvitra.support.webservices.v2;

// Stand-in for the maker's support library (com.melvitra.support, not served): the outcome of a
// web service call with one item.
public interface DetailLoadedCallback<T> {

  void onItem(T item, DetailResponseInfo responseInfo);

  interface DetailResponseInfo extends PlainLoadedCallback.PlainResponseInfo {
  }
}
