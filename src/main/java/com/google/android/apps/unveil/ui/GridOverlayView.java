package com.google.android.apps.unveil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A transparent view that displays grid lines to aid in aligning the
 * viewfinder with interesting objects.
 */
public class GridOverlayView extends View {

  private static final int ALPHA = 65;
  private static final int MAX_HORIZ_BOXES = 4;
  private final Paint paint = new Paint();

  public GridOverlayView(Context context) {
    super(context);
    init();
  }

  public GridOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Initializes the paint to use the alpha value defined at compile time.
   */
  private void init() {
    paint.setAlpha(ALPHA);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Using the gcd makes the blocks square and fit exactly: a 480x320 view gives block size 160,
    // that is 3 columns and 2 rows, which are then doubled to 6 and 4.
    int blockSize = gcd(getWidth(), getHeight());
    int numVertical = getHeight() / blockSize;
    int numHorizontal = getWidth() / blockSize;

    // Double the grid when either dimension has two or fewer boxes
    if (numVertical <= 2 || numHorizontal <= 2) {
      numVertical *= 2;
      numHorizontal *= 2;
    }

    // Cap the number of rows at MAX_HORIZ_BOXES
    if (numVertical > MAX_HORIZ_BOXES) {
      numHorizontal = Math.round((MAX_HORIZ_BOXES * getWidth()) / (float) getHeight());
      numVertical = MAX_HORIZ_BOXES;
    }

    // Turn box counts into counts of inner lines
    numVertical -= 1;
    numHorizontal -= 1;

    // Draw the horizontal and vertical lines
    int horizontalSpaceSize = getHeight() / (numVertical + 1);
    int verticalSpaceSize = getWidth() / (numHorizontal + 1);
    for (int i = 1; i <= numHorizontal; i++) {
      canvas.drawLine(verticalSpaceSize * i , 0, verticalSpaceSize * i,
          getHeight(), paint);
    }
    for (int i = 1; i <= numVertical; i++) {
      canvas.drawLine(0, horizontalSpaceSize * i, getWidth(),
          horizontalSpaceSize * i, paint);
    }
  }


  /**
   * Returns the greatest common divisor of a and b, or 1 if either is not positive.
   */
  private int gcd(int a, int b) {
    // Abort if invalid inputs
    if (a <= 0 || b <= 0) {
      return 1;
    }
    int smaller = a < b ? a : b;
    int larger = a < b ? b : a;

    // Euclid's algorithm; the first step is done before the loop so the swap works even when a
    // equals b.
    int remainder = larger % smaller;
    larger = smaller;
    smaller = remainder;

    while(smaller != 0) {
      remainder = larger % smaller;
      larger = smaller;
      smaller = remainder;
    }

    return larger;
  }
}
