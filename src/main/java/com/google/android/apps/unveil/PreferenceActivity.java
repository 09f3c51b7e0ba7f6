/*
 * Shows the preferences from prefs.xml and notes whether either dev front-end setting changed
 * between onStart and onStop. If one did, it warns the user when the screen stops and ends the
 * process shortly after.
 */
package com.google.android.apps.unveil;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * Displays the prefs.xml preferences and also exits the application if the
 * front end prefixes have changed.
 *
 */
public class PreferenceActivity extends android.preference.PreferenceActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  private boolean frontendChanged;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.prefs);
    SharedPreferences prefs =
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    // The listener is registered once here, but the flag is reset in onStart, so only changes made
    // since the last start count.
    prefs.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (getString(R.string.use_dev_front_end_key).equals(key)
        || getString(R.string.dev_front_end_prefix_key).equals(key)) {
      frontendChanged = true;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    frontendChanged = false;
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (frontendChanged) {
      Toast.makeText(this, "Goggles needs to exit for your changes to take effect.",
          Toast.LENGTH_LONG).show();
      // Post a delayed System.exit to give the user time to read the message.
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // Runs 5000 ms after the toast and ends the whole process, not just this activity.
            System.exit(1);
          }
      }, 5000);
    }
  }
}
