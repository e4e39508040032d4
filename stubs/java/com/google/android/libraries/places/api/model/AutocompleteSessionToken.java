package com.google.android.libraries.places.api.model;

// Stand-in for the Places SDK's session token (com.google.android.libraries.places, not served):
// groups the requests of one place search; it travels as its string form.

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
