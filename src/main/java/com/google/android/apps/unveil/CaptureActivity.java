/*
 * Runs the camera screen. Unless the first-run screen must come first, it opens the camera once
 * the preview surface exists and runs location and sensor updates while resumed. On the shutter it
 * starts a tracked request and stores the JPEG in the application under the next image id. It then
 * hands that id to the results screen, along with location, orientation, and picture and preview
 * sizes. The static beginRequest and newQueryIntent are also called by the other activities that
 * start a query.
 */
package com.google.android.apps.unveil;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.apps.unveil.sensors.CameraManager;
import com.google.android.apps.unveil.sensors.UnveilLocationProvider;
import com.google.android.apps.unveil.sensors.UnveilSensorProvider;
import com.google.android.apps.unveil.ui.FlashControlView;
import com.google.android.apps.unveil.ui.LocationIndicatorView;

import java.io.IOException;

/**
 * The app's start: shows the camera preview, and on the shutter takes a picture and searches
 * with it.
 */
public class CaptureActivity extends AuthenticatedActivity implements SurfaceHolder.Callback {
  /**
   * Item ids checked in onOptionsItemSelected; the third argument to menu.add below is the display
   * order, not the id.
   */
  private static final int MENU_FLASH = 1;
  private static final int MENU_SETTINGS = 2;

  private final UnveilLogger logger = new UnveilLogger("CaptureActivity");

  private UnveilApplication application;
  private CameraManager cameraManager;
  private UnveilLocationProvider locationProvider;
  private UnveilSensorProvider sensorProvider;
  private FlashControlView flashControlView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    application = (UnveilApplication) getApplication();
    // The early return leaves cameraManager and both providers null. An activity finished inside
    // onCreate is destroyed without onResume or onPause being called, so those methods never see
    // the nulls.
    if (application.shouldShowFirstRunActivity()) {
      startActivity(new Intent(this, FirstRunActivity.class));
      finish();
      return;
    }

    setContentView(R.layout.capture);
    cameraManager = new CameraManager(application);
    application.setCameraManager(cameraManager);
    locationProvider = application.getLocationProvider();
    sensorProvider = application.getSensorProvider();

    ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
    ((LocationIndicatorView) findViewById(R.id.location_indicator)).setApplication(application);
    flashControlView = (FlashControlView) findViewById(R.id.flash_control_view);
    flashControlView.intializeListeners(cameraManager);
    // The control is shown from the menu, and hides again once a mode is picked.
    flashControlView.registerListener(new FlashControlView.Listener() {
      @Override
      public void onFlashModeChanged() {
        flashControlView.setVisibility(View.INVISIBLE);
      }
    });
    findViewById(R.id.shutter_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        takePicture();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A token is fetched only when the user wants history and no token is held yet.
    if (application.userWantsHistory() && !application.getAuthState().isAuthenticated()) {
      fetchAuthToken();
    }
    // Readings are updated only between onResume and onPause, so the picture callback gets values
    // gathered while this screen is in front.
    locationProvider.startUpdates();
    sensorProvider.startUpdates();
  }

  @Override
  protected void onPause() {
    locationProvider.stopUpdates();
    sensorProvider.stopUpdates();
    super.onPause();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    menu.add(0, MENU_FLASH, 1, R.string.flash_label).setIcon(R.drawable.flash);
    menu.add(0, MENU_SETTINGS, 2, R.string.settings_label);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case MENU_FLASH:
        flashControlView.setVisibility(View.VISIBLE);
        return true;
      case MENU_SETTINGS:
        startActivity(new Intent(this, PreferenceActivity.class));
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The camera is opened only once the preview surface exists. A failure is only logged, which
    // leaves the screen without a preview.
    try {
      cameraManager.open(holder);
    } catch (IOException e) {
      logger.e("Unable to show the camera preview", e);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Pairs with open in surfaceCreated, so the camera is held only while the preview surface
    // lives.
    cameraManager.release();
  }

  private void takePicture() {
    // The request begins before the shutter fires, so the tracked intervals and the capture start
    // time include taking the picture.
    beginRequest(application);
    cameraManager.takePicture(new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] jpegData, Camera camera) {
        // The picture gets the id after the application's current one, so 41 becomes 42. The same
        // id goes into the query intent.
        long imageId = application.getImageId() + 1;
        // Read once, so the stored image and the intent extra carry the same coarse orientation.
        int coarseOrientation = sensorProvider.getCoarseOrientation();
        application.setImageData(imageId, jpegData, coarseOrientation,
            CameraManager.normalQuality.recompressJpegQuality, null);
        Camera.Size pictureSize = cameraManager.getPictureSize();
        Camera.Size previewSize = cameraManager.getPreviewSize();
        startActivity(newQueryIntent(CaptureActivity.this, imageId)
            .putExtra(Constants.EXTRA_LOCATION, locationProvider.getCurrentLocation())
            .putExtra(Constants.EXTRA_ORIENTATION, sensorProvider.getOrientation())
            .putExtra(Constants.EXTRA_COARSE_ORIENTATION, coarseOrientation)
            .putExtra(Constants.EXTRA_PICTURE_WIDTH, pictureSize.width)
            .putExtra(Constants.EXTRA_PICTURE_HEIGHT, pictureSize.height)
            .putExtra(Constants.EXTRA_PREVIEW_WIDTH, previewSize.width)
            .putExtra(Constants.EXTRA_PREVIEW_HEIGHT, previewSize.height));
      }
    });
  }

  /**
   * Begins a tracked request for a new query: its end-to-end interval, and the start of the
   * results screen, which ResultsActivity ends. Notes when the query began.
   */
  static void beginRequest(UnveilApplication application) {
    RequestTracker tracker = application.getRequestTracker();
    // The counter is advanced first, so requestNum is the new request's number and every interval
    // below is keyed to it.
    tracker.incrementSingleShotRequestNum();
    int requestNum = tracker.getCurrentSingleShotRequestNum();
    tracker.beginRequest(requestNum);
    tracker.beginInterval(requestNum, RequestTracker.RELEASE_TO_RENDERED);
    tracker.beginInterval(requestNum, RequestTracker.START_WEB);
    // Uptime rather than wall-clock time, so a clock change during the query does not skew the
    // latency.
    application.getLogManager().setCaptureStartMillis(SystemClock.uptimeMillis());
  }

  /** The intent that has ResultsActivity search with the application's current image. */
  static Intent newQueryIntent(Context context, long imageId) {
    return new Intent(Constants.ACTION_NEW_QUERY, null, context, ResultsActivity.class)
        .putExtra(Constants.EXTRA_IMAGE_ID, imageId);
  }
}
