/*
 * Checks two image routines against pictures drawn in the test: rotateAndCompressImage crops,
 * scales and rotates a JPEG, and computeEdgeBitmap marks edges in RGB_565 pixels. Native graphics
 * mode makes Robolectric draw, encode and decode real pixels, so the test can read brightness
 * back. Both tests use step, whose black-to-white boundary lies at half the width.
 */
package com.google.android.apps.unveil.env;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.apps.unveil.UnveilApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {
  /**
   * Taken from the running application, so rotateAndCompressImage works with the app's own
   * tracker.
   */
  private final RequestTracker tracker =
      ((UnveilApplication) RuntimeEnvironment.getApplication()).getRequestTracker();

  /** A picture black on its left half and white on its right half. */
  private static Bitmap step(int width, int height, Bitmap.Config config) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
    bitmap.eraseColor(Color.WHITE);
    Paint black = new Paint();
    black.setColor(Color.BLACK);
    // The right edge of drawRect is exclusive: for width 8, columns 0 to 3 are black and 4 to 7
    // are white.
    new Canvas(bitmap).drawRect(0, 0, width / 2, height, black);
    return bitmap;
  }

  private Bitmap recompress(byte[] jpeg, int angle, int major, int minor, Rect crop) {
    // The output quality is fixed at 90; major and minor bound the long and short sides, as the
    // scaled case shows.
    byte[] out = ImageUtils.rotateAndCompressImage(jpeg, angle, major, minor, 90, crop, tracker);
    return BitmapFactory.decodeByteArray(out, 0, out.length);
  }

  private static int brightness(Bitmap bitmap, int x, int y) {
    // Black and white have equal red, green and blue, so the red channel stands for brightness, 0
    // to 255.
    return Color.red(bitmap.getPixel(x, y));
  }

  @Test
  public void cropsScalesWithinTheAxesAndRotates() {
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    step(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
    byte[] picture = jpeg.toByteArray();

    // The crop keeps columns 200 to 399, a 200x200 all-white square that fits within 512 and 384,
    // so it is not scaled; the delta of 8 allows for JPEG noise.
    Bitmap cropped = recompress(picture, 0, 512, 384, new Rect(200, 0, 400, 200));
    assertEquals(200, cropped.getWidth());
    assertEquals(200, cropped.getHeight());
    assertEquals(255, brightness(cropped, 5, 100), 8);

    // 400x200 within 100 and 40: the shorter side limits, at a fifth.
    Bitmap scaled = recompress(picture, 0, 100, 40, null);
    // 400/100 gives a factor of 4 and 200/40 gives 5; the larger factor, 5, keeps both sides
    // within their limits: 80x40.
    assertEquals(80, scaled.getWidth());
    assertEquals(40, scaled.getHeight());

    // Turned clockwise, the black left half is on top.
    Bitmap rotated = recompress(picture, 90, 512, 384, null);
    // A turn of 90 swaps width and height, so 400x200 becomes 200x400.
    assertEquals(200, rotated.getWidth());
    assertEquals(400, rotated.getHeight());
    // y 100 lies in the top half and y 300 in the bottom half.
    assertEquals(0, brightness(rotated, 100, 100), 8);
    assertEquals(255, brightness(rotated, 100, 300), 8);
  }

  @Test
  public void edgesAreDarkOnAFlatPictureAndBrightOnAStep() {
    Bitmap flat = Bitmap.createBitmap(8, 4, Bitmap.Config.RGB_565);
    // A single colour has no gradient anywhere, so every edge byte must be 0.
    flat.eraseColor(Color.GRAY);
    byte[] edges = edges(flat);
    for (byte edge : edges) {
      // Masking with 0xff reads the signed byte as 0 to 255.
      assertEquals(0, edge & 0xff);
    }

    edges = edges(step(8, 4, Bitmap.Config.RGB_565));
    for (int i = 0; i < edges.length; i++) {
      // Only the last black column, next to the first white one, is on the edge.
      assertEquals("pixel " + i, i % 8 == 3 ? 255 : 0, edges[i] & 0xff);
    }
  }

  private static byte[] edges(Bitmap bitmap) {
    // For RGB_565, getByteCount is two bytes per pixel, 64 for 8x4; the output array gets one byte
    // per pixel.
    ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
    bitmap.copyPixelsToBuffer(pixels);
    byte[] out = new byte[bitmap.getWidth() * bitmap.getHeight()];
    ImageUtils.computeEdgeBitmap(bitmap.getWidth(), bitmap.getHeight(), pixels.array(), out);
    return out;
  }
}
