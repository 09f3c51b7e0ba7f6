/*
 * Checks, under Robolectric, how the application turns its default shared preferences into a
 * front-end URL, a first-run flag, a mock location and a history sign-in state. Each test writes
 * preferences with commit and then calls the app's getters. The front-end URL is read only when
 * onCreate runs, so restartWithDevPrefix commits the dev settings and restarts the app before
 * reading the URL.
 */
package com.google.android.apps.unveil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnveilApplicationTest {
  /**
   * Robolectric creates this application for the test, and the preferences below belong to it, so
   * the app sees every write the test makes.
   */
  private final UnveilApplication app = (UnveilApplication) RuntimeEnvironment.getApplication();
  private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

  /** Sets the dev front-end preferences and starts the application again, as its URL is read then. */
  private String restartWithDevPrefix(String prefix) {
    preferences.edit().putBoolean("use_dev_front_end", true)
        .putString("dev_front_end_prefix", prefix).commit();
    app.onCreate();
    return app.getFrontEndUrl().toString();
  }

  @Test
  public void frontEndUrlFromProdOrDevSettings() {
    // No dev preferences are set yet, so the production front end is used.
    assertEquals("http://www.google.com/", app.getFrontEndUrl().toString());
    assertEquals("http://localhost/", restartWithDevPrefix("localhost"));
    // A port that is no number makes the URL malformed: the one before stays.
    assertEquals("http://localhost/", restartWithDevPrefix("localhost:port"));
  }

  @Test
  public void firstRunUntilTheUserHasSeenThisVersion() {
    // Nothing has been recorded yet, so the first-run screen shows; setting the flag turns it off
    // and back on.
    assertTrue(app.shouldShowFirstRunActivity());
    app.setShowFirstRunDialog(false);
    assertFalse(app.shouldShowFirstRunActivity());
    app.setShowFirstRunDialog(true);
    assertTrue(app.shouldShowFirstRunActivity());
  }

  @Test
  public void mockLocationOnlyWhenOnAndBothNumbersParse() {
    preferences.edit().putString("mock_latitude", "47.5").putString("mock_longitude", "-122.25")
        .commit();
    // Both numbers parse, but enable_mock_location is unset, so no location is returned.
    assertNull(app.getMockLocation());

    preferences.edit().putBoolean("enable_mock_location", true).commit();
    Location location = app.getMockLocation();
    assertNotNull(location);
    assertEquals(47.5, location.getLatitude(), 0);
    assertEquals(-122.25, location.getLongitude(), 0);

    // Once the longitude no longer parses, the result is null again, though the switch is still
    // on.
    preferences.edit().putString("mock_longitude", "west").commit();
    assertNull(app.getMockLocation());
  }

  @Test
  public void turningHistoryOffClearsTheAuthToken() {
    // The token is set before history is turned on; turning history off must then drop it, so
    // isAuthenticated turns false.
    app.getAuthState().setAuthToken("token");
    app.setUserWantsHistory(true);
    assertTrue(app.getAuthState().isAuthenticated());
    app.setUserWantsHistory(false);
    assertFalse(app.getAuthState().isAuthenticated());
  }
}
