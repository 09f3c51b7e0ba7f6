/*
 * Acts as the process-wide holder for the app's shared services and settings. onCreate builds the
 * eagerly created helpers, reads the version code and computes the front-end URL once, while the
 * location, sensor, query pipeline and click tracker objects are created on first request. Most
 * settings are read straight from default shared preferences; the flash mode is cached in memory.
 * setImageData starts a background rotate-and-compress task whose bytes getImageData later waits
 * for, so the two are meant to be called in that order.
 */
package com.google.android.apps.unveil;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.google.android.apps.unveil.env.AuthState;
import com.google.android.apps.unveil.env.ClickTracker;
import com.google.android.apps.unveil.env.ImageSaver;
import com.google.android.apps.unveil.env.ImageUtils;
import com.google.android.apps.unveil.env.InfoProvider;
import com.google.android.apps.unveil.env.LogManager;
import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.env.ResourceUtils;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.apps.unveil.network.AsyncUnveilConnector;
import com.google.android.apps.unveil.network.ChannelUnveilConnector;
import com.google.android.apps.unveil.network.LocationEncrypter;
import com.google.android.apps.unveil.network.NetworkInfoProvider;
import com.google.android.apps.unveil.protocol.QueryPipeline;
import com.google.android.apps.unveil.sensors.CameraManager;
import com.google.android.apps.unveil.sensors.UnveilLocationProvider;
import com.google.android.apps.unveil.sensors.UnveilSensorProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutionException;

/**
 * Provides a reference to global objects.
 */
public class UnveilApplication extends Application implements
    SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * Returned unchanged by getArSuggestMinAccuracy and getArSuggestMinDistanceDelta; nothing here
   * reads them from preferences.
   */
  private static final int DEFAULT_AR_SUGGEST_MIN_ACCURACY = 5000;
  private static final int DEFAULT_AR_SUGGEST_MIN_DISTANCE = 20;

  // The maximum major and minor axes for an image sent over the network.
  private static final int MAX_PICTURE_MAJOR_AXIS = 512;
  private static final int MAX_PICTURE_MINOR_AXIS = 384;
  private final UnveilLogger logger = new UnveilLogger("UnveilApplication");

  private ImageSaver imageSaver;
  private SharedPreferences preferences;
  private InfoProvider infoProvider;
  private UnveilLocationProvider locationProvider;
  private UnveilSensorProvider sensorProvider;
  private NetworkInfoProvider networkInfoProvider;
  private LocationEncrypter locationEncrypter;
  private AuthState authState;
  /**
   * In-memory copy of the flash mode preference, filled on the first getFlashMode call and
   * afterwards changed only by setFlashMode.
   */
  private String flashMode;
  private LogManager logManager;
  private URL frontendUrl;
  private AsyncUnveilConnector asyncConnector;
  private RequestTracker requestTracker;
  private CameraManager cameraManager;
  /**
   * Manifest version code; stays 0 if the package lookup in onCreate fails.
   */
  private int versionCode;
  /**
   * Latest task started by setImageData; a newer call replaces it, and the older task's bytes can
   * no longer be fetched through getImageData.
   */
  private RotatePhotoTask photoTask;
  private long imageId;
  private QueryPipeline queryPipeline;
  private ClickTracker clickTracker;

  /**
   * Static, so a running task holds no reference to the application; the rotated JPEG bytes are
   * collected with get() rather than delivered in onPostExecute.
   */
  private static class RotatePhotoTask extends AsyncTask<Void, Void, byte[]> {
    private final byte[] imageData;
    private final int rotationAngle;
    private final Rect cropArea;
    private final int outputMajorAxis;
    private final int outputMinorAxis;
    private final int outputQuality;
    private final UnveilLogger logger = new UnveilLogger("RotatePhotoTask");
    private long timeTaken;
    private final RequestTracker tracker;

    public RotatePhotoTask(byte[] imageData, int rotationAngle,
        int outputMajorAxis, int outputMinorAxis, int outputQuality,
        Rect cropArea, RequestTracker tracker) {
      this.rotationAngle = rotationAngle;
      this.outputMajorAxis = outputMajorAxis;
      this.outputMinorAxis = outputMinorAxis;
      this.outputQuality = outputQuality;
      this.cropArea = cropArea;
      this.imageData = imageData;
      this.tracker = tracker;
    }

    @Override
    protected byte[] doInBackground(Void... params) {
      // Uptime clock, so the measured duration is unaffected by wall-clock changes.
      long startTime = SystemClock.uptimeMillis();
      byte[] result = ImageUtils.rotateAndCompressImage(imageData,
          rotationAngle, outputMajorAxis, outputMinorAxis, outputQuality,
          cropArea, tracker);
      timeTaken = SystemClock.uptimeMillis() - startTime;
      return result;
    }

    @Override
    protected void onPostExecute(byte[] result) {
      // Only logs the duration; the result argument is ignored here.
      logger.d("Time taken to rencode and rotate: " + timeTaken);
    }
  }

  @Override
  public void onCreate() {
    imageSaver = new ImageSaver(this);
    infoProvider = new InfoProvider(this);
    networkInfoProvider = new NetworkInfoProvider(this);
    // The raw resource is read fully into a byte array before the encrypter is built.
    locationEncrypter = new LocationEncrypter(
        ResourceUtils.getByteArrayForStream(
            getResources().openRawResource(R.raw.pub)));
    logManager = new LogManager(networkInfoProvider);
    // Preferences must be assigned before updateFrontEndUrl runs, since that method reads them.
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    preferences.registerOnSharedPreferenceChangeListener(this);
    requestTracker = new RequestTracker(this);
    // The URL is computed only here, so a changed front-end preference takes effect on the next
    // process start.
    updateFrontEndUrl();
    authState = new AuthState(this);

    try {
      // If this fails, versionCode stays 0 and shouldShowFirstRunActivity returns false whenever
      // the stored value is 0 or missing.
      PackageInfo pinfo = getPackageManager().getPackageInfo(
          UnveilApplication.class.getPackage().getName(), 0);
      versionCode = pinfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      logger.e("Unable to retrieve version code from manifest");
    }

    super.onCreate();
  }

  public AsyncUnveilConnector getAsyncConnector() {
    // Built once with the URL current at that time; the getter is not synchronized, unlike the
    // lazy getters below.
    if (asyncConnector == null) {
      asyncConnector = new ChannelUnveilConnector(frontendUrl, authState,
          requestTracker);
    }
    return asyncConnector;
  }

  /**
   * Synchronized so concurrent first calls create a single provider.
   */
  public synchronized UnveilLocationProvider getLocationProvider() {
    if (locationProvider == null) {
      locationProvider = new UnveilLocationProvider(this,
          (LocationManager) getSystemService(LOCATION_SERVICE));
    }
    return locationProvider;
  }

  public synchronized UnveilSensorProvider getSensorProvider() {
    if (sensorProvider == null) {
      sensorProvider = new UnveilSensorProvider(this);
    }
    return sensorProvider;
  }

  public InfoProvider getInfoProvider() {
    return infoProvider;
  }

  public ImageSaver getImageSaver() {
    return imageSaver;
  }

  public LocationEncrypter getLocationEncrypter() {
    return locationEncrypter;
  }

  public LogManager getLogManager() {
    return logManager;
  }

  public AuthState getAuthState() {
    return authState;
  }

  public RequestTracker getRequestTracker() {
    return requestTracker;
  }

  public synchronized QueryPipeline getQueryPipeline() {
    if (queryPipeline == null) {
      queryPipeline = new QueryPipeline(this);
    }
    return queryPipeline;
  }

  public synchronized ClickTracker getClickTracker() {
    if (clickTracker == null) {
      clickTracker = new ClickTracker();
    }
    return clickTracker;
  }

  public boolean userWantsHistory() {
    return preferences.getBoolean(getString(R.string.user_wants_history_key),
        false);
  }

  public boolean isInternalOnly() {
    return false;
  }

  public boolean enableDebugFlash() {
    return false;
  }

  public String getFlashMode() {
    // A preference value written without going through setFlashMode is not picked up once this
    // cache is filled.
    if (flashMode == null) {
      flashMode = preferences.getString(getString(R.string.flash_mode_key),
          Camera.Parameters.FLASH_MODE_AUTO);
    }
    return flashMode;
  }

  /**
   * Returns true if the version code in preferences is less than the version
   * code in the manifest.
   *
   * @return true if the version code in preferences is less than the version
   * code in the manifest.
   */
  public boolean shouldShowFirstRunActivity() {
    int oldVersionCode;
    try {
      // The version is stored as a string; a missing entry reads as "0", and unparsable text is
      // also treated as 0.
      oldVersionCode = Integer.parseInt(preferences.getString(
          getString(R.string.previous_version), "0"));
    } catch (NumberFormatException e) {
      logger.e("Invalid previous_version value in preferences");
      oldVersionCode = 0;
    }
    // For example, a stored "12" with manifest version 13 gives true; a stored "13" gives false.
    return oldVersionCode < versionCode;
  }

  public boolean enableDebugView() {
    return preferences.getBoolean(getString(R.string.enable_debug_view_key),
        false);
  }

  public boolean enableArSuggest() {
    return preferences.getBoolean(getString(R.string.enable_ar_suggest_key),
        true);
  }

  public URL getFrontEndUrl() {
    return frontendUrl;
  }

  public int getArSuggestMinAccuracy() {
    return DEFAULT_AR_SUGGEST_MIN_ACCURACY;
  }

  public int getArSuggestMinDistanceDelta() {
    return DEFAULT_AR_SUGGEST_MIN_DISTANCE;
  }


  public Location getMockLocation() {
    Location result = null;
    try {
      boolean enabled = preferences.getBoolean(
          getString(R.string.enable_mock_location_key), false);
      // Both coordinates must parse; the empty default makes parseFloat throw, so an unset
      // coordinate yields null.
      if (enabled) {
        String latitudeString = preferences.getString(
            getString(R.string.mock_latitude_key), "");
        String longitudeString = preferences.getString(
            getString(R.string.mock_longitude_key), "");
        float latitude = Float.parseFloat(latitudeString);
        float longitude = Float.parseFloat(longitudeString);
        result = new Location("MockProvider");
        result.setTime(System.currentTimeMillis());
        result.setLatitude(latitude);
        result.setLongitude(longitude);
        // Reports a one-metre accuracy so the mock fix looks precise.
        result.setAccuracy(1);
      }
    } catch (NumberFormatException e) {
      // Invalid coordinates: no mock location.
    }
    return result;
  }

  /**
   * Stores whether the user wants to keep track of their history.
   *
   * @param userWantsHistory whether or not to save history.
   */
  public void setUserWantsHistory(boolean userWantsHistory) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(getString(R.string.user_wants_history_key),
        userWantsHistory);
    // commit writes synchronously and triggers onSharedPreferenceChanged, which clears the auth
    // token when the value is false.
    editor.commit();
  }

  public void setFlashMode(String flashMode) {
    this.flashMode = flashMode;
    // Requires setCameraManager to have been called first, because the manager is dereferenced
    // here.
    cameraManager.flashModeChanged();

    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(getString(R.string.flash_mode_key), flashMode);
    editor.commit();
  }

  public void setCameraManager(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
    // Notifies the newly set manager at once, so the current flash mode is applied without waiting
    // for a change.
    cameraManager.flashModeChanged();
  }

  public void setShowFirstRunDialog(boolean showFirstRun) {
    SharedPreferences.Editor editor = preferences.edit();
    // Writing 0 makes shouldShowFirstRunActivity true again for any positive version code; writing
    // the current version suppresses it until the manifest version rises.
    editor.putString(getString(R.string.previous_version), Integer.toString(
        showFirstRun ? 0 : versionCode));
    editor.commit();
  }

  private void updateFrontEndUrl() {
    String frontendUrlValue;
    if (preferences.getBoolean(getString(R.string.use_dev_front_end_key),
        false)) {
      String prefix = preferences.getString(
          getString(R.string.dev_front_end_prefix_key), "www.google.com");
      frontendUrlValue = getString(R.string.front_end_url_dev_value).replace(
          "##PREFIX##", prefix);
    } else {
      frontendUrlValue = getString(R.string.front_end_url_prod_value);
    }
    try {
      frontendUrl = new URL(frontendUrlValue);
    } catch (MalformedURLException e) {
      logger.d("malformed frontend URL: " + frontendUrlValue);
    }
    logger.d("set frontend URL to: " + frontendUrl);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPrefs,
      String key) {
    // Only the history key turning false causes an action; all other keys are ignored.
    if (getString(R.string.user_wants_history_key).equals(key)
        && !userWantsHistory()) {
      // User just opted out of history. Clear the auth token.
      authState.clearAuthToken();
    }
  }

  public void setImageData(long id, byte[] imageData, int rotationAngle,
      int jpegQuality, Rect cropArea) {
    this.imageId = id;
    // Output is bounded to 512 by 384 before compression at the given JPEG quality.
    photoTask = new RotatePhotoTask(imageData, rotationAngle,
        MAX_PICTURE_MAJOR_AXIS, MAX_PICTURE_MINOR_AXIS, jpegQuality,
        cropArea, requestTracker);
    photoTask.execute();
  }

  public byte[] getImageData() {
    if (photoTask == null) {
      return null;
    }
    byte[] imageData = null;
    try {
      // Blocks the calling thread until the background work finishes; returns null if no task was
      // started, the wait was interrupted, or the work threw.
      imageData = photoTask.get();
    } catch (InterruptedException e) {
      logger.e(e, "Interrupted while waiting for the image data");
      // Restores the interrupt flag so callers further up can still see the interruption.
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      logger.e(e, "Failed to rotate and compress the image");
    }
    return imageData;
  }

  public long getImageId() {
    return imageId;
  }
}
