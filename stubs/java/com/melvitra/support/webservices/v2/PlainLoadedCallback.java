package com.melvitra.support.webservices.v2;

// Stand-in for the maker's support library (com.melvitra.support, not served): the outcome of a
// web service call without a result.
public interface PlainLoadedCallback {

  void onLoaded(PlainResponseInfo responseInfo);

  interface PlainResponseInfo {
    int httpStatusCode();

    int melvitraStatusCode();

    String errorMessage();

    boolean isSuccessful();

    boolean failed();
  }
}
