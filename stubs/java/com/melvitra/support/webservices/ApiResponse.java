package com.melvitra.support.webservices;

// Stand-in for the maker's support library (com.melvitra.support, not served): the JSON body every
// ETF web service answer carries, {"code": service status, "message": text}.

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

  @SerializedName("code")
  private int code;

  @SerializedName("message")
  private String message;

  public int code() {
    return code;
  }

  public String message() {
    return message;
  }
}
