package com.google.android.apps.unveil.sensors;

import android.hardware.Camera;

import com.google.android.apps.unveil.env.UnveilLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@link PreviewFetcher} that works on Android 2.x devices.
 * 
 */
final class EclairPreviewFetcher extends PreviewFetcher {
  private final UnveilLogger logger = new UnveilLogger(
      "EclairPreviewFetcher");

  /**
   * The new preview callback methods in the API 2.x Camera class, which we must
   * obtain through reflection.
   */
  private Method setPreviewCallbackWithBuffer;
  private Method addCallbackBuffer;

  /** The preview frame buffer that we register repeatedly through {@link #addCallbackBuffer}. */
  private byte[] buffer = null;

  /** The preview frame size. */
  private final CameraManager.Size size;

  /** Constructor. */
  public EclairPreviewFetcher(final Camera camera,
      final Camera.PreviewCallback callback, final CameraManager.Size size)
      throws PreviewFetcher.UnsupportedHardwareException {
    super(camera, callback);
    this.size = size;

    // The new APIs in Android 2.x are not accessible through the compiled Java
    // class, so we must get a list of the class' API methods to access them.
    for (final Method m : camera.getClass().getDeclaredMethods()) {
      final String methodName = m.getName();

      if (methodName.equals("setPreviewCallbackWithBuffer")) {
        setPreviewCallbackWithBuffer = m;
        continue;
      }
      if (methodName.equals("addCallbackBuffer")) {
        addCallbackBuffer = m;
        continue;
      }
    }

    // Both methods are required, since frames are only delivered through a buffer registered with
    // the callback.
    if (setPreviewCallbackWithBuffer == null || addCallbackBuffer == null) {
      throw new UnsupportedHardwareException(
      "New preview methods not found by reflection");
    }
  }

  @Override
  public void start() {
    // The buffer is allocated on each start, sized from the preview size given at construction, so
    // start must run before requestFrame.
    buffer = new byte[getPreviewBufferSize(size)];

    try {
      // Reflection failures are only logged, so start returns normally even when no callback was
      // registered.
      setPreviewCallbackWithBuffer.invoke(camera, this);
    } catch (final IllegalAccessException e) {
      logger.e(e.toString());
    } catch (final InvocationTargetException e) {
      logger.e(e.toString());
    }
  }

  // On Android 2.x devices, we request a frame by registering the buffer to
  // receive the next preview frame (registered via addCallbackBuffer); the
  // PreviewCallback (registered via setPreviewCallbackWithBuffer) is always
  // open.
  @Override
  public void requestFrame() {
    try {
      // The array wrapper passes the byte array as one argument instead of spreading it as
      // varargs; a null buffer before start or after stop is passed as is.
      addCallbackBuffer.invoke(camera, new Object[] { buffer });
    } catch (final IllegalAccessException e) {
      logger.e(e.toString());
    } catch (final InvocationTargetException e) {
      logger.e(e.toString());
    }
  }

  @Override
  public void onFrameReceived() {
    // No action to take -- the PreviewCallback is always open on Android 2.x so
    // no further callbacks to disable.
  }

  @Override
  public void stop() {
    // Dropping the buffer after stop means a later requestFrame passes null until start runs
    // again.
    buffer = null;
    camera.setPreviewCallback(null);
  }
}
