package com.google.android.apps.unveil.env;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * A query picture: the JPEG bytes, decoded into a bitmap when first asked for.
 */
public class Picture {
  private final byte[] jpegData;
  private Bitmap bitmap;

  public Picture(byte[] jpegData) {
    this.jpegData = jpegData;
  }

  /** Returns the decoded picture; the same bitmap on every call. */
  public synchronized Bitmap peekBitmap() {
    if (bitmap == null) {
      bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
    }
    return bitmap;
  }

  /** Shows the picture in the view. */
  public void populateWithBitmap(ImageView view) {
    // The first call decodes on the calling thread.
    view.setImageBitmap(peekBitmap());
  }
}
