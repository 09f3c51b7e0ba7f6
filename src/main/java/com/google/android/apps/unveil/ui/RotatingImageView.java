/*
 * Shows its drawable through an explicit image matrix so that rotateTo can turn the image about
 * the view's center.
 */
package com.google.android.apps.unveil.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Takes an ImageView and allows calling of {@code rotateTo} to rotate it a
 * specified amount
 */
public class RotatingImageView extends ImageView {

  public RotatingImageView(Context context) {
    super(context);
    init();
  }

  public RotatingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // The MATRIX scale type makes the view use setImageMatrix, and the identity matrix starts the
    // image unrotated.
    setScaleType(ImageView.ScaleType.MATRIX);
    setImageMatrix(new Matrix());
  }

  public void rotateTo(int degrees) {
    // Before layout the size is zero, so the call is dropped, not deferred.
    if (getWidth() != 0 && getHeight() != 0) {
      Matrix matrix = new Matrix();
      matrix.preRotate(degrees, getWidth() / 2, getHeight() / 2);
      setImageMatrix(matrix);
    }
  }
}
