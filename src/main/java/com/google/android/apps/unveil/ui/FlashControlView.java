package com.google.android.apps.unveil.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.UnveilApplication;
import com.google.android.apps.unveil.sensors.CameraManager;

import java.util.HashSet;
import java.util.Set;

/**
 * A custom view that contains buttons for the flash mode settings.
 */
public class FlashControlView extends FrameLayout implements Animation.AnimationListener {
  private LinearLayout layout;
  private RotatingImageView flashAutoButton;
  private RotatingImageView flashOnButton;
  private RotatingImageView flashOffButton;
  /** Animation used to fade this view out. */
  private Animation fadeOut;

  /**
   * A set, so registering the same listener twice notifies it only once.
   */
  private Set<Listener> listeners;

  /**
   * Interface to notify listeners of changes to flash mode settings.
   */
  public interface Listener {
    /** Notifies listeners when the flash mode setting is changed. */
    void onFlashModeChanged();
  }

  public FlashControlView(CameraManager cameraManager, Context context) {
    super(context);
    init(context);
  }

  public FlashControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    // Both constructors run this, so the child views exist whether the view is built in code or
    // inflated from XML.
    listeners = new HashSet<FlashControlView.Listener>();

    layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.flash_control, null);
    flashAutoButton = (RotatingImageView) layout.findViewById(R.id.flash_mode_auto_button);
    flashOnButton = (RotatingImageView) layout.findViewById(R.id.flash_mode_on_button);
    flashOffButton = (RotatingImageView) layout.findViewById(R.id.flash_mode_off_button);
    fadeOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
    fadeOut.setAnimationListener(this);

    addView(layout);
  }

  /**
   * Initializes click listeners for the buttons so that they change the
   * flash mode setting accordingly.
   */
  public void intializeListeners(CameraManager cameraManager) {
    final UnveilApplication application = (UnveilApplication) getContext().getApplicationContext();
    flashAutoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        application.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        triggerOnFlashModeChanged();
      }
    });

    flashOnButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        application.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        triggerOnFlashModeChanged();
      }
    });

    flashOffButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        application.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        triggerOnFlashModeChanged();
      }
    });
  }

  /**
   * Registers a listener to be informed when flash mode settings change.
   */
  public boolean registerListener(Listener listener) {
    return listeners.add(listener);
  }

  /**
   * Unregisters a listener from being informed when flash mode settings change.
   */
  public boolean unregisterListener(Listener listener) {
    return listeners.remove(listener);
  }

  /**
   * Listeners must not register or unregister from inside onFlashModeChanged, since the set is
   * being iterated.
   */
  private void triggerOnFlashModeChanged() {
    for (Listener listener : listeners) {
      listener.onFlashModeChanged();
    }
  }

  /**
   * Sets this view to be visible or invisible.
   * When setting visible, it becomes visible at once and fades in.
   * When setting invisible, it fades out and the visibility is changed at animation end.
   * Other values are ignored.
   */
  @Override
  public void setVisibility(int visibility) {
    // Update flash indicators
    String flashMode = ((UnveilApplication) getContext().getApplicationContext()).getFlashMode();
    // The pressed states are refreshed on every visibility call, so they match the current
    // application flash mode each time the view is shown.
    flashAutoButton.setPressed(Camera.Parameters.FLASH_MODE_AUTO.equals(flashMode));
    flashOnButton.setPressed(Camera.Parameters.FLASH_MODE_ON.equals(flashMode));
    flashOffButton.setPressed(Camera.Parameters.FLASH_MODE_OFF.equals(flashMode));

    // Animate using fade in and fade out animations
    if (visibility == View.VISIBLE) {
      // Visibility must be set before the fade-in starts, or the animation would run on a hidden
      // view.
      super.setVisibility(visibility);
      startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
    } else if (View.INVISIBLE == visibility) {
      // The view stays visible until the fade-out ends; onAnimationEnd then hides it.
      startAnimation(fadeOut);
    }
  }

  /** Rotates this view to follow the given orientation. */
  public void rotateTo(int newDegrees) {
    flashAutoButton.rotateTo(newDegrees);
    flashOnButton.rotateTo(newDegrees);
    flashOffButton.rotateTo(newDegrees);
  }

  /**
   * Indicates that the animation has ended.
   * If the fade out animation ended, sets visibility to invisible.
   */
  @Override
  public void onAnimationEnd(Animation animation) {
    if (animation == fadeOut) {
      // The super call skips the override, which would otherwise start the fade-out again.
      super.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) { /* do nothing */ }

  @Override
  public void onAnimationStart(Animation animation) { /* do nothing */ }
}
