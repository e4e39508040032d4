package com.melvitra.support.webservices;

// Stand-in for the maker's support library (com.melvitra.support, not served): an ETF answer with
// one item under "data".

import com.google.gson.annotations.SerializedName;

public class ApiDetailResponse<T> extends ApiResponse {

  @SerializedName("data")
  private T data;

  public T data() {
    return data;
  }
}
