package com.google.android.apps.unveil.sensors;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.apps.unveil.UnveilApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows the device's location providers and tells its listeners of new fixes and of location
 * being turned on or off.
 */
public class UnveilLocationProvider implements LocationListener {
  /** Told of location changes. */
  public interface Listener {
    void onLocationChanged(UnveilLocationProvider provider, Location location);

    void onLocationEnabled(UnveilLocationProvider provider);

    void onLocationDisabled(UnveilLocationProvider provider);
  }

  /**
   * GPS comes before the network provider, so at start-up its last known fix is offered first.
   */
  private static final String[] PROVIDERS = {
      LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

  private final UnveilApplication application;
  private final LocationManager locationManager;
  /**
   * A set, so registering one listener twice still tells it once per event. The order listeners
   * are told in is unspecified.
   */
  private final Set<Listener> listeners = new HashSet<Listener>();
  private Location bestLocation;

  public UnveilLocationProvider(Context context, LocationManager locationManager) {
    // The application context has to be an UnveilApplication, or construction fails with a
    // ClassCastException.
    this.application = (UnveilApplication) context.getApplicationContext();
    this.locationManager = locationManager;
  }

  public void registerListener(Listener listener) {
    listeners.add(listener);
  }

  /**
   * Asks each enabled provider for updates. The listeners hear whether location is on before they
   * get the last known fixes, so a known fix is taken as found rather than searched for.
   */
  public void startUpdates() {
    List<String> enabled = new ArrayList<String>();
    for (String provider : PROVIDERS) {
      if (locationManager.isProviderEnabled(provider)) {
        enabled.add(provider);
      }
    }
    // Null stands for no particular provider. onProviderDisabled then checks every provider
    // itself.
    if (enabled.isEmpty()) {
      onProviderDisabled(null);
    } else {
      onProviderEnabled(null);
    }
    for (String provider : enabled) {
      // A minimum time and distance of 0 ask for every fix the provider produces. Fixes come back
      // through onLocationChanged below, since this object is the listener.
      locationManager.requestLocationUpdates(provider, 0, 0, this);
      // getLastKnownLocation may give null, which onLocationChanged ignores. An old fix still
      // counts as found.
      onLocationChanged(locationManager.getLastKnownLocation(provider));
    }
  }

  public void stopUpdates() {
    // Removes this listener from every provider at once. bestLocation is kept, so
    // getCurrentLocation still answers afterwards.
    locationManager.removeUpdates(this);
  }

  /** The mock location when that setting is on, else the most accurate fix so far, or null. */
  public Location getCurrentLocation() {
    Location mockLocation = application.getMockLocation();
    // A mock location wins even over a real fix.
    return mockLocation != null ? mockLocation : bestLocation;
  }

  @Override
  public void onLocationChanged(Location location) {
    if (location == null) {
      return;
    }
    // A fix replaces the best one unless it is less accurate.
    if (bestLocation == null || !location.hasAccuracy() || !bestLocation.hasAccuracy()
        || location.getAccuracy() <= bestLocation.getAccuracy()) {
      // A fix with no accuracy, or a best fix with none, always replaces the best, and ties
      // replace too. With the best at 20 m, a 15 m or 20 m fix replaces it and a 30 m one does
      // not.
      bestLocation = location;
    }
    // Listeners hear every non-null fix, including ones that did not become the best.
    for (Listener listener : listeners) {
      listener.onLocationChanged(this, location);
    }
  }

  @Override
  public void onProviderEnabled(String provider) {
    // Listeners hear this each time any provider comes on, so they can be told more than once.
    for (Listener listener : listeners) {
      listener.onLocationEnabled(this);
    }
  }

  @Override
  public void onProviderDisabled(String provider) {
    // Called when one provider goes off, but listeners hear "disabled" only when none of PROVIDERS
    // is still on.
    for (String other : PROVIDERS) {
      if (locationManager.isProviderEnabled(other)) {
        return;
      }
    }
    for (Listener listener : listeners) {
      listener.onLocationDisabled(this);
    }
  }

  /**
   * Status changes are not used; only fixes, enabling and disabling are.
   */
  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }
}
