package com.google.android.apps.unveil.env;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves query pictures: the last one where {@link LastImageContentProvider} serves it, and, for
 * sharing, into the device's picture gallery.
 */
public class ImageSaver {
  private final UnveilLogger logger = new UnveilLogger("ImageSaver");
  private final Context context;

  public ImageSaver(Context context) {
    this.context = context;
  }

  /**
   * Stores the bytes as the last query image.
   *
   * @return {@link LastImageContentProvider#LAST_IMAGE_URI}, or null when the write failed
   */
  public Uri saveQueryImage(byte[] jpegData) {
    try {
      // MODE_PRIVATE replaces the file on each save, so only the latest picture is kept. Other
      // apps reach it only through the provider.
      FileOutputStream out = context.openFileOutput(
          LastImageContentProvider.LAST_IMAGE_FILE, Context.MODE_PRIVATE);
      out.write(jpegData);
      out.close();
      return LastImageContentProvider.LAST_IMAGE_URI;
    } catch (IOException e) {
      logger.e("Unable to save the query image", e);
      return null;
    }
  }

  /**
   * Puts the picture into MediaStore's images.
   *
   * @return the new image's Uri, or null when it could not be saved
   */
  public Uri saveImageToMediaStore(byte[] jpegData) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    // The wall-clock time of saving, in milliseconds.
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
    try {
      Uri uri = context.getContentResolver().insert(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      // insert gives null when no row could be made; no stream is opened then.
      if (uri == null) {
        return null;
      }
      OutputStream out = context.getContentResolver().openOutputStream(uri);
      out.write(jpegData);
      out.close();
      return uri;
    } catch (IOException e) {
      logger.e("Unable to save the image to the gallery", e);
      return null;
    }
  }
}
