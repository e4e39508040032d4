package com.melvitra.support.webservices;

// Stand-in for the maker's support library (com.melvitra.support, not served): an ETF answer with
// a list of items under "data".

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiListResponse<T> extends ApiResponse {

  @SerializedName("data")
  private List<T> data;

  public List<T> data() {
    return data;
  }
}
