/*
 * Checks that leaving the settings screen shows a long restart toast only when the development
 * front-end prefix changed while the screen was shown. Turning on the debug view gives no toast.
 */
package com.google.android.apps.unveil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests PreferenceActivity's restart notice. The main looper stays paused, so the delayed exit it
 * posts never runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

  @Test
  public void prefixChangedWhileShownGivesRestartNoticeOnStop() {
    ActivityController<PreferenceActivity> controller =
        Robolectric.buildActivity(PreferenceActivity.class).setup();
    PreferenceActivity activity = controller.get();
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putBoolean(activity.getString(R.string.enable_debug_view_key), true).commit();
    controller.pause().stop();
    assertNull(ShadowToast.getLatestToast());

    // A fresh resume starts a new shown period. Only the prefix change made during it is expected
    // to produce the toast on the next stop.
    controller.restart().resume();
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putString(activity.getString(R.string.dev_front_end_prefix_key), "localhost").commit();
    controller.pause().stop();
    assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
  }
}
