package com.melvitra.support.authentication;

// Stand-in for the maker's support library (com.melvitra.support, not served): turns a session
// into the JSON that is stored, and back.
public interface UserAuthMapper<T> {

  String toJson(double appVersion, T userAuth);

  T fromJson(double appVersion, String userAuth);
}
