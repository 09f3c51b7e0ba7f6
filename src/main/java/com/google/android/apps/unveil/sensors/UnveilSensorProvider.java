package com.google.android.apps.unveil.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import com.google.mobile_visual_search.VisualSearch;

/**
 * Follows the accelerometer and the magnetic field to tell how the device is held and where it
 * points.
 */
public class UnveilSensorProvider implements SensorEventListener {
  private final SensorManager sensorManager;
  /**
   * Last raw readings as x, y, z. All are zero until the first event of each sensor.
   */
  private final float[] gravity = new float[3];
  private final float[] geomagnetic = new float[3];
  /**
   * These flags tell a real zero reading from no reading yet.
   */
  private boolean hasGravity;
  private boolean hasGeomagnetic;

  public UnveilSensorProvider(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  public void startUpdates() {
    // Only these two sensor types are followed. A missing sensor is skipped, and then
    // getOrientation keeps returning null.
    for (int type : new int[] { Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD }) {
      Sensor sensor = sensorManager.getDefaultSensor(type);
      if (sensor != null) {
        // SENSOR_DELAY_UI is the rate meant for display use, slower than the game and fastest
        // rates.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
      }
    }
  }

  public void stopUpdates() {
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      // Copied, because the system may reuse the event and its values array for later events.
      System.arraycopy(event.values, 0, gravity, 0, 3);
      hasGravity = true;
    } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
      System.arraycopy(event.values, 0, geomagnetic, 0, 3);
      hasGeomagnetic = true;
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  /**
   * The device's azimuth, pitch and roll in radians (SensorManager.getOrientation), or null before
   * both sensors have reported.
   */
  public float[] getOrientation() {
    float[] rotation = new float[9];
    if (!hasGravity || !hasGeomagnetic
        || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
      return null;
    }
    // getOrientation fills and returns the array passed in. Element 0 is the azimuth in radians,
    // from -π to π.
    return SensorManager.getOrientation(rotation, new float[3]);
  }

  /**
   * How far the device is turned from upright, to the nearest quarter turn: 0, 90, 180 or 270
   * degrees clockwise, from which way gravity pulls across the screen.
   */
  public int getCoarseOrientation() {
    // Reads only the accelerometer. Gravity (9.8, 0.5) gives 270, (-9.8, 0.5) gives 90, (0.3,
    // -9.8) gives 180 and (0.3, 9.8) gives 0. Before any reading all values are zero, which gives
    // 0. Equal magnitudes fall through to the y test.
    if (Math.abs(gravity[0]) > Math.abs(gravity[1])) {
      return gravity[0] > 0 ? 270 : 90;
    }
    return gravity[1] < 0 ? 180 : 0;
  }

  /**
   * The user's location for a query, with the heading the device pointed in when the orientation
   * is known.
   */
  public VisualSearch.UserLocation getUserLocation(Location location, float[] orientation) {
    // location must not be null. Location.getAccuracy returns 0 for a fix without accuracy, and
    // that 0 is sent as it is.
    VisualSearch.UserLocation.Builder userLocation = VisualSearch.UserLocation.newBuilder()
        .setLatDegrees(location.getLatitude())
        .setLngDegrees(location.getLongitude())
        .setLatLngAccuracyMeters(location.getAccuracy());
    if (orientation != null) {
      // Azimuth in radians to degrees, e.g. -π/2 becomes -90. The range stays -180 to 180 rather
      // than 0 to 360.
      userLocation.setHeadingDegrees((float) Math.toDegrees(orientation[0]));
    }
    return userLocation.build();
  }
}
