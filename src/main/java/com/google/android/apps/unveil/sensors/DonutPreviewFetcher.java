package com.google.android.apps.unveil.sensors;

import android.hardware.Camera;

/**
 * A {@link PreviewFetcher} that works on Android 1.6 devices.
 * 
 */
final class DonutPreviewFetcher extends PreviewFetcher {
  /** Constructor. */
  public DonutPreviewFetcher(Camera camera, Camera.PreviewCallback callback) {
    super(camera, callback);
  }

  @Override
  public void start() {}

  // On Android 1.6 devices, we request a frame by setting a one shot callback.
  @Override
  public void requestFrame() {
    // The one-shot callback fires once and is cleared by the camera, so every frame needs its own
    // request.
    camera.setOneShotPreviewCallback(this);
  }

  @Override
  public void onFrameReceived() {
    // No action to take -- one-shot callback, so no further callbacks to
    // disable.
  }

  @Override
  public void stop() {
    // Clearing the callback also drops a one-shot request that has not fired yet.
    camera.setPreviewCallback(null);
  }
}
