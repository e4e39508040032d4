package com.google.android.libraries.places.api.model;

// Stand-in for the Places SDK (com.google.android.libraries.places, not served): groups the place
// searches of one search session; toString gives the token.

import java.util.UUID;

public final class AutocompleteSessionToken {

  private final String token;

  private AutocompleteSessionToken(String token) {
    this.token = token;
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken(UUID.randomUUID().toString());
  }

  @Override
  public String toString() {
    return token;
  }
}
