package com.google.android.apps.unveil.env;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.unveil.UnveilApplication;

/**
 * Holds the auth token that signs the user's requests in. The token is kept in the application's
 * preferences, so it survives a restart of the process.
 */
public class AuthState {
  private static final String AUTH_TOKEN_KEY = "auth_token";

  private final SharedPreferences preferences;

  public AuthState(UnveilApplication application) {
    preferences = PreferenceManager.getDefaultSharedPreferences(application);
  }

  /** Returns the stored token, or null when the user is not signed in. */
  public String getAuthToken() {
    // The null default makes a missing key read as signed out.
    return preferences.getString(AUTH_TOKEN_KEY, null);
  }

  public void setAuthToken(String authToken) {
    // commit() writes synchronously, so the token is stored before this returns, on the calling
    // thread.
    preferences.edit().putString(AUTH_TOKEN_KEY, authToken).commit();
  }

  public void clearAuthToken() {
    preferences.edit().remove(AUTH_TOKEN_KEY).commit();
  }

  public boolean isAuthenticated() {
    // Only checks that a token is stored, not that the front end still accepts it.
    return getAuthToken() != null;
  }
}
