package com.melvitra.support.authentication;

// Stand-in for the maker's support library (com.melvitra.support, not served): builds the session
// handler for one session class.

import android.content.Context;

public final class UserAuthenticationFactory {

  private UserAuthenticationFactory() {
  }

  public static <T> Builder<T> create(Class<T> userAuthClass) {
    return new Builder<>(userAuthClass);
  }

  public static final class Builder<T> {

    private final Class<T> userAuthClass;

    private Builder(Class<T> userAuthClass) {
      this.userAuthClass = userAuthClass;
    }

    /**
     * Each session class keeps its session in its own preferences file.
     */
    public UserAuthenticationHandler<T> build(Context context, double appVersion, UserAuthMapper<T> mapper) {
      return new UserAuthenticationHandler<>(
          context.getSharedPreferences("user_auth_" + userAuthClass.getName(), Context.MODE_PRIVATE),
          appVersion, mapper);
    }
  }
}
