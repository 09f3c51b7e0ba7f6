package com.google.android.apps.unveil.ui;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import com.google.android.apps.unveil.UnveilApplication;
import com.google.android.apps.unveil.sensors.UnveilLocationProvider;

/**
 * An image view that indicates location info.
 *
 * When the device's location provider is enabled, pulses this icon until a
 * sufficiently accurate location is known.
 */
public class LocationIndicatorView extends RotatingImageView
    implements UnveilLocationProvider.Listener {
  private UnveilApplication application;

  private Interpolator pulseInterpolator = new Interpolator() {
    // Quantities used to map animation progress to a pulse interpolation.
    private final static float THRESHOLD = 0.85f;
    // The alpha stays at 0 for the first 85% of each cycle, then ramps linearly from 0 at input
    // 0.85 to 1 at input 1, which gives a short flash.
    private final static float GRADIENT = 1 / (1 - THRESHOLD);
    private final static float OFFSET = -THRESHOLD * GRADIENT;

    @Override
    public float getInterpolation(float input) {
      return (input < THRESHOLD) ? 0 : GRADIENT * input + OFFSET;
    }
  };

  public LocationIndicatorView(Context context) {
    super(context);
  }

  public LocationIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Registers the indicator as a listener for UnveilLocationProvider events.
   */
  public void setApplication(UnveilApplication application) {
    this.application = application;
    application.getLocationProvider().registerListener(this);
  }

  /**
   * Implements location listener interface.
   */
  @Override
  public void onLocationChanged(UnveilLocationProvider provider, Location location) {
    // A location with no accuracy value never counts as accurate enough, so pulsing goes on.
    boolean sufficientLocationAccuracy =
        location.hasAccuracy() && location.getAccuracy() <
            application.getArSuggestMinAccuracy();

    if (sufficientLocationAccuracy) {
      // Stopping the pulse leaves the icon visible.
      clearAnimation();
    }
  }

  /**
   * Implements location listener interface.
   */
  @Override
  public void onLocationDisabled(UnveilLocationProvider provider) {
    clearAnimation();
    setVisibility(View.INVISIBLE);
  }

  /**
   * Implements location listener interface.
   */
  @Override
  public void onLocationEnabled(UnveilLocationProvider provider) {
    pulse();
  }

  private void pulse() {
    setVisibility(View.VISIBLE);

    AlphaAnimation pulse = new AlphaAnimation(0.0f, 1.0f);
    pulse.setDuration(2000);
    pulse.setRepeatCount(Animation.INFINITE);
    // Reverse repeat runs the interpolated curve backwards on every other cycle, so each flash
    // fades out as quickly as it rose.
    pulse.setRepeatMode(AlphaAnimation.REVERSE);
    pulse.setInterpolator(pulseInterpolator);
    startAnimation(pulse);
  }
}
