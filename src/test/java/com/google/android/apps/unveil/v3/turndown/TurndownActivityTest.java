/*
 * Starts TurndownActivity under Robolectric and checks which app it offers, its two texts, and
 * where its button leads. With a camera it offers the camera search app. Without a camera, or with
 * a camera on a low-RAM device, it offers the photo app. In each case the button opens the store
 * page while the package is absent, and the package's launcher activity once install() has
 * registered it. The website branch named in the class comment isn't exercised.
 */
package com.google.android.apps.unveil.v3.turndown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.v3.environment.prod.ProdApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * At SDK 35 the photo app is always supported, so the website branch can't be reached from the
 * device's facts.
 */
@RunWith(RobolectricTestRunner.class)
public class TurndownActivityTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Holds the installed packages and feature flags. They persist across launches within one test,
   * which the install-then-relaunch steps rely on.
   */
  private final ShadowPackageManager packages = shadowOf(context.getPackageManager());

  /** Installs the package with a launcher screen. */
  private ComponentName install(String packageName) {
    // Registers the package, a .Main activity and a MAIN/LAUNCHER filter on it. The open case
    // expects the launch intent to resolve to that component.
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    packages.installPackage(info);
    ComponentName main = new ComponentName(packageName, packageName + ".Main");
    packages.addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    packages.addIntentFilterForActivity(main, filter);
    return main;
  }

  /** Starts the screen, checks its texts, clicks its button and returns where that went. */
  private Intent launchAndClick(int description, int button) {
    // A fresh activity is built and taken through setup on each call, so it sees packages
    // installed since the last launch.
    TurndownActivity activity = Robolectric.buildActivity(TurndownActivity.class).setup().get();
    // The test configuration must run the activity under the production application class.
    assertTrue(activity.getApplication() instanceof ProdApplication);
    assertEquals(context.getString(description),
        ((TextView) activity.findViewById(R.id.turndown_description)).getText().toString());
    TextView buttonView = (TextView) activity.findViewById(R.id.turndown_button);
    assertEquals(context.getString(button), buttonView.getText().toString());
    buttonView.performClick();
    // The intent the click started, or null if it started none.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void cameraSearchWhereThereIsACameraAndMemory() {
    // Camera present, low-RAM flag left at its default.
    packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    Intent store = launchAndClick(R.string.turndown_lens_description,
        R.string.turndown_lens_button_install);
    // Without the package installed, the button leads to its store page.
    assertEquals("market://details?id=com.google.ar.lens", store.getDataString());

    // The same screen launched again after install must open the app instead.
    ComponentName app = install("com.google.ar.lens");
    Intent launch = launchAndClick(R.string.turndown_lens_description,
        R.string.turndown_lens_button_open);
    assertEquals(app, launch.getComponent());
  }

  @Test
  public void photoAppWithoutACameraOrOnLowMemory() {
    // No camera is enough to switch the offer to the photo app.
    packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
    Intent store = launchAndClick(R.string.turndown_lens_photos_description,
        R.string.turndown_lens_photos_button_install);
    assertEquals("market://details?id=com.google.android.apps.photos", store.getDataString());

    // The camera is back, but low RAM alone still selects the photo app.
    packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
        .setIsLowRamDevice(true);
    ComponentName app = install("com.google.android.apps.photos");
    Intent launch = launchAndClick(R.string.turndown_lens_photos_description,
        R.string.turndown_lens_photos_button_open);
    assertEquals(app, launch.getComponent());
  }
}
