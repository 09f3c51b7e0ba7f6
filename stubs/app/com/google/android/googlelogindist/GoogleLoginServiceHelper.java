package com.google.android.googlelogindist;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the old sign-in service helper of devices before Android 2.0, which this project
 * can't have. The app asks it for credentials only where AccountManager is missing (SDK 4 and
 * older); newer devices sign in through AccountManager. Here no sign-in service answers: both calls
 * do nothing, as on a device without the service.
 */
public final class GoogleLoginServiceHelper {
  private GoogleLoginServiceHelper() {
  }

  public static void getCredentials(Activity activity, int requestCode, Bundle extras,
      boolean requireGoogle, String service, boolean promptUser) {
  }

  public static void invalidateAuthToken(Activity activity, int requestCode, String authToken) {
  }
}
