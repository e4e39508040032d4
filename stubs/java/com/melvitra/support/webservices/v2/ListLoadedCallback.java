package com.melvitra.support.webservices.v2;

// Stand-in for the maker's support library (com.melvitra.support, not served): the outcome of a
// web service call with a list.

import java.util.List;

public interface ListLoadedCallback<T> {

  void onList(List<T> list, ListResponseInfo responseInfo);

  interface ListResponseInfo extends PlainLoadedCallback.PlainResponseInfo {
  }
}
