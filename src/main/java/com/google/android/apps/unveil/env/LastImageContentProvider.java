package com.google.android.apps.unveil.env;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the last query image, which {@link ImageSaver#saveQueryImage} writes, so that the front
 * end and other applications can read it through {@link #LAST_IMAGE_URI}.
 */
public class LastImageContentProvider extends ContentProvider {
  public static final String AUTHORITY = "com.google.android.apps.unveil.lastimage";
  public static final Uri LAST_IMAGE_URI = Uri.parse("content://" + AUTHORITY + "/last.jpg");

  /** The file that holds the last query image, in the application's files. */
  static final String LAST_IMAGE_FILE = "last.jpg";

  @Override
  public boolean onCreate() {
    // Nothing to set up; the file is opened on each request.
    return true;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // Every URI maps to the same file; the path is not looked at.
    File file = new File(getContext().getFilesDir(), LAST_IMAGE_FILE);
    // Always read-only, whatever mode is asked. It throws FileNotFoundException while no picture
    // has been saved.
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public String getType(Uri uri) {
    return "image/jpeg";
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // No rows and no writes; only openFile serves content.
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
