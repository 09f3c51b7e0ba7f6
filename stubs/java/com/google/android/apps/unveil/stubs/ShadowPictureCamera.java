package com.google.android.apps.unveil.stubs;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Stand-in for the device camera under Robolectric, whose own camera shadow takes pictures of no
 * bytes: this one's takePicture hands the JPEG callback the bytes of the picture file that the run
 * names with {@link #setPicture}. Register it with {@code @Config(shadows = ...)}.
 */
@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {
  private static File picture;

  @RealObject private Camera camera;

  /** The JPEG file that the next pictures are taken of. */
  public static void setPicture(File jpegFile) {
    picture = jpegFile;
  }

  @Implementation
  @Override
  protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
      Camera.PictureCallback jpeg) {
    byte[] bytes;
    try {
      bytes = Files.readAllBytes(picture.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // Unlike the platform Camera, raw is never called and callbacks run synchronously.
    if (shutter != null) {
      shutter.onShutter();
    }
    if (jpeg != null) {
      jpeg.onPictureTaken(bytes, camera);
    }
  }
}
