package com.google.android.apps.unveil.env;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image operations on query pictures.
 */
public class ImageUtils {

  private ImageUtils() {
    // Prevent external instantiation.
  }

  /**
   * Decodes a JPEG, crops it to the given area, scales it down to fit within the axes, rotates it,
   * and encodes it again as a JPEG. Timed as the "re_enc" interval of the current request.
   *
   * @param jpegData the picture as taken
   * @param rotationAngle degrees clockwise to rotate by
   * @param majorAxis the longest the longer side may be
   * @param minorAxis the longest the shorter side may be
   * @param quality JPEG quality, 0 to 100
   * @param cropArea the part of the picture to keep, or null for all of it
   * @param tracker the request tracker that times the work
   * @return the new JPEG
   */
  public static byte[] rotateAndCompressImage(byte[] jpegData, int rotationAngle,
      int majorAxis, int minorAxis, int quality, Rect cropArea, RequestTracker tracker) {
    // The number is read once, so the interval ends on the same request it began on.
    final int requestNum = tracker.getCurrentSingleShotRequestNum();
    tracker.beginInterval(requestNum, RequestTracker.JPEG_REENCODE);

    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
    Rect area = cropArea != null ? cropArea : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

    // One scale for both sides, so that neither the longer side passes the major axis nor the
    // shorter side the minor axis. Pictures are never scaled up.
    int longer = Math.max(area.width(), area.height());
    int shorter = Math.min(area.width(), area.height());
    // Longer and shorter sides rather than width and height, so the limits hold whether or not the
    // rotation swaps them. E.g. 2048x1536 with axes 800 and 600 gives min(1, 0.39, 0.39) and
    // yields 800x600. A 640x480 area stays at scale 1.
    float scale = Math.min(1f, Math.min((float) majorAxis / longer, (float) minorAxis / shorter));

    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    // The rotation comes after the scale. createBitmap shifts the result so the rotated picture
    // fits its bounds.
    matrix.postRotate(rotationAngle);
    // One call crops, scales and rotates; filtering smooths the scaled pixels.
    Bitmap result = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height(),
        matrix, true);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    result.compress(Bitmap.CompressFormat.JPEG, quality, out);

    tracker.endInterval(requestNum, RequestTracker.JPEG_REENCODE);
    return out.toByteArray();
  }

  /**
   * Computes an edge strength for each pixel of an RGB_565 image.
   *
   * @param width the image width
   * @param height the image height
   * @param in two bytes a pixel, RGB_565 in the byte order Bitmap.copyPixelsToBuffer writes
   * @param out one byte a pixel: 0 where the image is flat, up to 255 on a strong edge
   */
  public static void computeEdgeBitmap(int width, int height, byte[] in, byte[] out) {
    // in must hold 2 * width * height bytes and out width * height.
    int[] luma = new int[width * height];
    for (int i = 0; i < luma.length; ++i) {
      // Low byte first: bytes 0x1F, 0xF8 give pixel 0xF81F.
      int pixel = (in[2 * i] & 0xff) | ((in[2 * i + 1] & 0xff) << 8);
      int red = (pixel >> 11) & 0x1f;
      int green = (pixel >> 5) & 0x3f;
      int blue = pixel & 0x1f;
      // Each channel scaled to 0-255 and weighted by its share of brightness.
      luma[i] = (red * 255 / 31 * 299 + green * 255 / 63 * 587 + blue * 255 / 31 * 114) / 1000;
    }
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        int i = y * width + x;
        // Differences to the right and lower neighbours; none past the last column or row.
        int dx = x + 1 < width ? luma[i + 1] - luma[i] : 0;
        int dy = y + 1 < height ? luma[i + width] - luma[i] : 0;
        // The two differences sum to at most 510, clamped to 255. As a Java byte, values above 127
        // read negative, so readers must mask with 0xff.
        out[i] = (byte) Math.min(255, Math.abs(dx) + Math.abs(dy));
      }
    }
  }

  /** Reads the stream to its end and closes it. */
  public static byte[] readFromStream(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int count;
    try {
      while ((count = in.read(buffer)) != -1) {
        out.write(buffer, 0, count);
      }
    } finally {
      // The stream is closed even when a read throws.
      in.close();
    }
    return out.toByteArray();
  }
}
