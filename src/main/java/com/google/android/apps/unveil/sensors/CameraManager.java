package com.google.android.apps.unveil.sensors;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.apps.unveil.UnveilApplication;
import com.google.android.apps.unveil.env.UnveilLogger;

import java.io.IOException;
import java.util.List;

/**
 * Owns the device camera: opens it, previews into a surface, takes JPEG pictures, and applies
 * the application's flash mode.
 */
public class CameraManager {
  /**
   * The size and JPEG quality that a query picture is brought to before it is sent.
   */
  public static class Quality {
    public final int desiredMajorAxisLength;
    public final int desiredMinorAxisLength;
    public final int recompressJpegQuality;

    public Quality(int desiredMajorAxisLength, int desiredMinorAxisLength,
        int recompressJpegQuality) {
      this.desiredMajorAxisLength = desiredMajorAxisLength;
      this.desiredMinorAxisLength = desiredMinorAxisLength;
      this.recompressJpegQuality = recompressJpegQuality;
    }
  }

  /**
   * 512 by 384 is a 4:3 frame, and 75 is the JPEG quality used when recompressing.
   */
  public static final Quality normalQuality = new Quality(512, 384, 75);

  private final UnveilLogger logger = new UnveilLogger("CameraManager");
  private final UnveilApplication application;
  private Camera camera;

  public CameraManager(UnveilApplication application) {
    this.application = application;
  }

  /** Opens the camera and shows its preview in the surface. */
  public void open(SurfaceHolder holder) throws IOException {
    // Camera.open takes the first back-facing camera. It throws a RuntimeException when it cannot
    // connect, for instance when another app holds the camera, and this method lets it through.
    camera = Camera.open();
    // The preview display has to be set before startPreview, or the preview has nowhere to draw.
    camera.setPreviewDisplay(holder);
    // This needs the camera set above, since flashModeChanged returns early without one. Running
    // it before startPreview means the preview already uses the chosen flash mode.
    flashModeChanged();
    camera.startPreview();
  }

  /** Takes a picture; the callback receives the JPEG. */
  public void takePicture(Camera.PictureCallback jpegCallback) {
    // No shutter or raw callbacks are passed, so only the JPEG arrives. This needs an open camera;
    // after release it throws NullPointerException.
    camera.takePicture(null, null, jpegCallback);
  }

  /**
   * Both size getters read the live parameters, so they need an open camera.
   */
  public Camera.Size getPictureSize() {
    return camera.getParameters().getPictureSize();
  }

  public Camera.Size getPreviewSize() {
    return camera.getParameters().getPreviewSize();
  }

  /** Stops the preview and hands the camera back to the system. */
  public void release() {
    // Repeated calls do nothing. Clearing the field also makes flashModeChanged return early until
    // the next open.
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  /** Applies the application's flash mode to the open camera, where the camera supports it. */
  public void flashModeChanged() {
    // The new mode is not lost without a camera: open calls this again and reads the mode from the
    // application.
    if (camera == null) {
      return;
    }
    String flashMode = application.getFlashMode();
    Camera.Parameters parameters = camera.getParameters();
    List<String> supported = parameters.getSupportedFlashModes();
    // getSupportedFlashModes returns null on cameras without flash control. Then, as for any mode
    // not listed, the camera keeps its current mode and only a debug line is logged.
    if (supported != null && supported.contains(flashMode)) {
      // Changes to the Parameters object take effect only once passed back through setParameters.
      parameters.setFlashMode(flashMode);
      camera.setParameters(parameters);
    } else {
      logger.d("Flash mode not supported: " + flashMode);
    }
  }
}
