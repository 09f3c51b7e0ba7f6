package com.google.android.apps.unveil.env;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent to show a scanned contact.
 */
public abstract class ContactIntentBuilder {
  /**
   * These values index the map arrays in subclasses and must stay dense from 0 to 5.
   */
  public static final int TYPE_OTHER = 0;
  public static final int TYPE_WORK = 1;
  public static final int TYPE_HOME = 2;
  public static final int TYPE_MAIN = 3;
  public static final int TYPE_MOBILE = 4;
  public static final int TYPE_FAX = 5;

  /**
   * @param typeStr the type name from the scanned data.
   * @return Aligned to the value of TYPE_ in this class
   */
  static int getType(String typeStr) {
    // Null or unknown names fall back to TYPE_OTHER, so the result is always in 0 to 5.
    int type = TYPE_OTHER;
    if ("OTHER".equals(typeStr)) {
      type = TYPE_OTHER;
    } else if ("WORK".equals(typeStr)) {
      type = TYPE_WORK;
    } else if ("HOME".equals(typeStr)) {
      type = TYPE_HOME;
    } else if ("MAIN".equals(typeStr)) {
      type = TYPE_MAIN;
    } else if ("MOBILE".equals(typeStr)) {
      type = TYPE_MOBILE;
    } else if ("FAX".equals(typeStr)) {
      type = TYPE_FAX;
    }
    return type;
  }

  /**
   * Builds the intent to show a contact with prefilled data
   * (name, phone, address etc.).
   *
   * @param context Context of where the returned intent will be used.
   * @param scannedUri The URI holding the scanned contact data.
   * @return A new Intent that shows the contact.
   */
  public abstract Intent build(Context context, Uri scannedUri);
}
