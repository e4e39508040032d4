package com.melvitra.support.authentication;

// Stand-in for the maker's support library (com.melvitra.support, not served): keeps one user
// session in SharedPreferences (through the mapper) and tells listeners of logins and logouts.

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserAuthenticationHandler<T> {

  private static final String KEY_USER_AUTH = "user_auth";

  private final SharedPreferences preferences;
  private final double appVersion;
  private final UserAuthMapper<T> mapper;
  private final List<StateChangeListener> listeners = new CopyOnWriteArrayList<>();
  private final UserAuthentication userAuthentication = new UserAuthentication();

  UserAuthenticationHandler(SharedPreferences preferences, double appVersion, UserAuthMapper<T> mapper) {
    this.preferences = preferences;
    this.appVersion = appVersion;
    this.mapper = mapper;
  }

  public void addStateChangeListener(StateChangeListener listener) {
    listeners.add(listener);
  }

  public UserAuthentication userAuthentication() {
    return userAuthentication;
  }

  public interface StateChangeListener {
    void onStateChanged();
  }

  public class UserAuthentication {

    public boolean isLoggedIn() {
      return userData() != null;
    }

    /**
     * The stored session, or null when nobody is logged in.
     */
    public T userData() {
      String json = preferences.getString(KEY_USER_AUTH, null);
      return json == null ? null : mapper.fromJson(appVersion, json);
    }

    public void login(T userData) {
      store(userData);
      notifyListeners();
    }

    /**
     * notify false ends the session without telling the listeners.
     */
    public void logout(boolean notify) {
      preferences.edit().remove(KEY_USER_AUTH).commit();
      if (notify) {
        notifyListeners();
      }
    }

    public void updateUserData(T userData) {
      store(userData);
    }

    private void store(T userData) {
      preferences.edit().putString(KEY_USER_AUTH, mapper.toJson(appVersion, userData)).commit();
    }

    private void notifyListeners() {
      for (StateChangeListener listener : listeners) {
        listener.onStateChanged();
      }
    }
  }
}
