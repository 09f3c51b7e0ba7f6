package com.google.android.apps.unveil.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import com.google.android.apps.unveil.env.ImageUtils;
import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.env.UnveilLogger;

import java.nio.ByteBuffer;

/**
 * A BitmapDrawable that draws the edges of an image through a clip window
 * whose position follows the alpha value.
 */
public class EdgeDetectingDrawable extends BitmapDrawable {
  private final UnveilLogger logger = new UnveilLogger("EdgeDetectingDrawable");
  private Rect clipBox;
  private Bitmap edges;
  private int width;
  private int height;

  /**
   * EdgeDetectingDrawable constructor.
   *
   * @param bitmap an image without alpha
   * @param tracker the {@link RequestTracker} for logging
   */
  public EdgeDetectingDrawable(Bitmap bitmap, RequestTracker tracker) {
    // The drawable's own bitmap is an ALPHA_8 mask the same size as the source, so the paint color
    // set in draw decides what color the edges show in.
    super(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8));
    width = bitmap.getWidth();
    height = bitmap.getHeight();

    Bitmap edgeBitmap = getBitmap();

    // The input buffer holds two bytes per pixel, so the source bitmap must use a 16-bit config or
    // copyPixelsToBuffer will not fit.
    byte[] inPixels = new byte[width * height * 2];
    byte[] outPixels = new byte[width * height];

    ByteBuffer inBuffer = ByteBuffer.wrap(inPixels);
    ByteBuffer outBuffer = ByteBuffer.wrap(outPixels);

    long start = SystemClock.uptimeMillis();
    tracker.beginInterval(tracker.getCurrentSingleShotRequestNum(), RequestTracker.EYE_CANDY);
    bitmap.copyPixelsToBuffer(inBuffer);
    // Each output byte becomes one alpha value of the mask, one per pixel.
    ImageUtils.computeEdgeBitmap(width, height, inPixels, outPixels);
    edgeBitmap.copyPixelsFromBuffer(outBuffer);
    tracker.endInterval(tracker.getCurrentSingleShotRequestNum(), RequestTracker.EYE_CANDY);
    long end = SystemClock.uptimeMillis();

    logger.d("Edge detection took: " + (end - start));

    edges = edgeBitmap;
  }

  @Override
  public void draw(Canvas canvas) {
    if (edges != null && clipBox != null) {

      // Draw the edges in blue, only inside the clip window; the canvas gets its clip back after.
      int saveCount = canvas.save();
      canvas.clipRect(clipBox);
      getPaint().setColor(Color.BLUE);
      super.draw(canvas);
      canvas.restoreToCount(saveCount);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // Before bounds are set there is no width to place the window in, so alpha changes are
    // dropped.
    if (getBounds() == null || getBounds().width() == 0) {
      return;
    }
    if (clipBox == null) {
      clipBox = new Rect(0, 0, getBounds().width() / 10, getBounds().height());
    }

    // At alpha == 0, the window sits at the left edge.
    // At alpha == 255, the window sits at the right edge.
    clipBox.offsetTo(getBounds().width() * alpha * 9 / 2550, 0);
  }
}
