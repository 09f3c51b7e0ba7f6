/*
 * Robolectric tests drive the real screens around capture through clicks, menu actions and shadows
 * of system services, then check the intents started, view states and stored values. setUp turns
 * the first-run dialog off on the shared application so the screens open directly instead of
 * diverting to the tour. The location tests feed fixes from fix() through the shadow location
 * manager, idling the main looper before each check.
 */
package com.google.android.apps.unveil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * What stands around the capture screen: a picture shared from another app, turning the entry
 * screens off and on, the flash control and its menu item, the about screen and the location indicator.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureCompanionsTest {
  private UnveilApplication application;

  @Before
  public void setUp() {
    application = (UnveilApplication) RuntimeEnvironment.getApplication();
    // Without this, the capture screen would finish and hand over to the first-run tour instead of
    // showing its controls.
    application.setShowFirstRunDialog(false);
  }

  @Test
  public void sharedPictureStartsANewQuery() {
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    // A 640x480 JPEG stands for the shared picture; the resolver shadow serves its bytes for the
    // content URI, so ShareActivity reads it as another app's picture.
    Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    Uri picture = Uri.parse("content://com.example.gallery/pictures/1");
    shadowOf(application.getContentResolver())
        .registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));

    Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
        .putExtra(Intent.EXTRA_STREAM, picture);
    Activity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
    Intent query = shadowOf(activity).getNextStartedActivity();
    assertEquals(Constants.ACTION_NEW_QUERY, query.getAction());
    assertEquals(ResultsActivity.class.getName(), query.getComponent().getClassName());
    // The image id in the intent must match the application's, tying the query to the picture the
    // application holds.
    assertEquals(application.getImageId(), query.getLongExtra(Constants.EXTRA_IMAGE_ID, -1));
    assertTrue(activity.isFinishing());
    // The application holds the shared picture, brought to the query size.
    byte[] image = application.getImageData();
    Bitmap queryPicture = BitmapFactory.decodeByteArray(image, 0, image.length);
    // The 640x480 picture scaled to a width of 512 keeps its 4:3 ratio: 480 × 512 / 640 = 384.
    assertEquals(512, queryPicture.getWidth());
    assertEquals(384, queryPicture.getHeight());
  }

  @Test
  public void activationTurnsTheEntryScreensOffAndOn() {
    PackageManager packages = application.getPackageManager();
    // Deactivating first and then activating checks both directions in one run: false gives
    // DISABLED, and true gives back DEFAULT rather than ENABLED.
    for (boolean activate : new boolean[] {false, true}) {
      new ActivationReceiver().onReceive(application, new Intent().putExtra("activate", activate));
      int expected = activate ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
          : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
      // Both entry screens, capture and share, must follow the flag together.
      for (Class<?> screen : new Class<?>[] {CaptureActivity.class, ShareActivity.class}) {
        assertEquals(expected,
            packages.getComponentEnabledSetting(new ComponentName(application, screen)));
      }
    }
  }

  @Test
  public void flashFromTheMenuMarksTheModeSetsTheCameraAndHides() {
    // A camera with a flash.
    Camera device = Camera.open();
    // The flash mode is read from this same parameters object later, so the assertions depend on
    // the capture screen receiving it from the shadow camera too.
    Camera.Parameters parameters = device.getParameters();
    shadowOf(parameters).setSupportedFlashModes("auto", "on", "off");
    device.release();

    Activity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
    SurfaceView preview = capture.findViewById(R.id.camera_preview);
    // Robolectric never creates the preview surface itself, so the callbacks are fired by hand;
    // this opens the camera, after which its flash mode reads auto.
    for (SurfaceHolder.Callback callback
        : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(preview.getHolder());
    }
    assertEquals("auto", parameters.getFlashMode());
    View control = capture.findViewById(R.id.flash_control_view);
    assertEquals(View.INVISIBLE, control.getVisibility());
    // The menu must hold exactly two items, flash then settings, and item 0 is the flash item used
    // below.
    Menu menu = shadowOf(capture).getOptionsMenu();
    assertEquals(Arrays.asList(application.getString(R.string.flash_label),
        application.getString(R.string.settings_label)),
        Arrays.asList(menu.getItem(0).getTitle().toString(), menu.getItem(1).getTitle().toString()));
    assertEquals(2, menu.size());

    // Choosing the flash item shows the control with the current mode, auto, pressed.
    menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    assertEquals(View.VISIBLE, control.getVisibility());
    assertTrue(capture.findViewById(R.id.flash_mode_auto_button).isPressed());
    // Picking on sets the camera's mode and saves the choice under the flash mode preference key.
    capture.findViewById(R.id.flash_mode_on_button).performClick();
    assertEquals("on", parameters.getFlashMode());
    assertEquals("on", PreferenceManager.getDefaultSharedPreferences(application)
        .getString(application.getString(R.string.flash_mode_key), null));
    // A second of main-looper time is enough for the control to hide by itself.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.INVISIBLE, control.getVisibility());

    // Reopening shows on pressed and auto released, so the control follows the saved mode rather
    // than the first default.
    menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    assertTrue(capture.findViewById(R.id.flash_mode_on_button).isPressed());
    assertFalse(capture.findViewById(R.id.flash_mode_auto_button).isPressed());
  }

  @Test
  public void aboutShowsTheVersionAndOpensItsLinks() {
    Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    assertEquals("Version 1.0",
        ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    // Each row pairs a button id with the string resource of the link it must open; the loop
    // clicks each and expects a VIEW intent whose data is that string.
    int[][] links = {{R.id.about_help_button, R.string.help_link},
        {R.id.about_tos_button, R.string.tos_link},
        {R.id.about_privacy_button, R.string.privacy_link},
        {R.id.about_video_button, R.string.video_link}};
    for (int[] link : links) {
      about.findViewById(link[0]).performClick();
      Intent view = shadowOf(about).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(about.getString(link[1]), view.getDataString());
    }
  }

  @Test
  public void locationIndicatorPulsesUntilAccurateAndHidesWhenOff() {
    ShadowLocationManager locations = shadowOf(
        (LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
    // Only GPS is on, so the indicator depends on that provider alone.
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    Activity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
    View indicator = capture.findViewById(R.id.location_indicator);
    // With no fix yet, the indicator shows and carries an animation, the pulse.
    assertEquals(View.VISIBLE, indicator.getVisibility());
    assertNotNull(indicator.getAnimation());

    // A fix no better than the accuracy wanted keeps it pulsing; a better one stops it.
    locations.simulateLocation(fix(application.getArSuggestMinAccuracy()));
    // idle() runs whatever the simulated update posted to the main looper before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(indicator.getAnimation());
    // 50 m must lie below getArSuggestMinAccuracy for this step to pass, since it has to count as
    // the better fix.
    locations.simulateLocation(fix(50));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(indicator.getAnimation());
    assertEquals(View.VISIBLE, indicator.getVisibility());

    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(Looper.getMainLooper()).idle();
    // Turning GPS off hides the indicator even though a good fix was received.
    assertEquals(View.INVISIBLE, indicator.getVisibility());
  }

  @Test
  public void locationIndicatorIsSteadyWhenAFixIsAlreadyKnown() {
    ShadowLocationManager locations = shadowOf(
        (LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // The fix is simulated before the screen starts, so the screen finds a 30 m location already
    // known and shows the indicator without a pulse; 30 m must be below the minimum accuracy.
    locations.simulateLocation(fix(30));
    Activity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
    View indicator = capture.findViewById(R.id.location_indicator);
    assertEquals(View.VISIBLE, indicator.getVisibility());
    assertNull(indicator.getAnimation());
  }

  /**
   * Builds a GPS fix at a fixed place with the given accuracy, stamped with the current wall clock
   * and elapsed-realtime clock so that it reads as fresh.
   */
  private static Location fix(float accuracyMeters) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(47.37);
    location.setLongitude(8.54);
    location.setAccuracy(accuracyMeters);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    return location;
  }
}
