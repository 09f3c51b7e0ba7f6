package com.google.android.apps.unveil.sensors;

import android.hardware.Camera;

/**
 * A {@link PreviewFetcher} that works on Android 1.5 devices.
 * 
 */
final class CupcakePreviewFetcher extends PreviewFetcher {
  /** Constructor. */
  public CupcakePreviewFetcher(Camera camera, Camera.PreviewCallback callback) {
    super(camera, callback);
  }

  @Override
  public void start() {}

  // On Android 1.5 devices, we request a frame by switching our PreviewCallback
  // to active.
  //
  // TODO: Should protect with a mutex.
  @Override
  public void requestFrame() {
    // Each call re-registers this fetcher as a repeating callback, so calling again before a frame
    // arrives only re-sets the same callback.
    camera.setPreviewCallback(this);
  }

  @Override
  public void onFrameReceived() {
    // Disable further preview callbacks until another frame is requested.
    camera.setPreviewCallback(null);
  }

  @Override
  public void stop() {
    // Clearing the callback here also cancels a request still pending, so no frame is delivered
    // after stop.
    camera.setPreviewCallback(null);
  }
}
