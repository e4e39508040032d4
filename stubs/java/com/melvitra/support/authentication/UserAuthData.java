package com.melvitra.support.authentication;

// Stand-in for the maker's support library (com.melvitra.support, not served): the credentials of
// a logged-in user.
public interface UserAuthData {

  String userId();

  String userToken();
}
