package com.google.android.apps.unveil;

/**
 * Holds constants used in the application. A globally accessible way to
 * publish tuning parameters and other "constants" that can be used by pure
 * Java components without relying on resource access and others
 * Android-specific features.
 *
 */
public class Constants {

  public static final String USER_AGENT_APP_ID = "google-goggles";

  public static final boolean DEBUG = false;

  /**
   * Prefix of URLs that are handled as in-app commands rather than loaded.
   */
  public static final String UNVEIL_COMMAND_URL_PREFIX = "visualsearch_cmd_";

  /**
   * Sentinel for a missing time or size. Callers must check for -1 before using the value in any
   * arithmetic.
   */
  public static final long UNKNOWN_TIME = -1;
  public static final int UNKNOWN_SIZE = -1;
  public static final String EXTRA_COARSE_ORIENTATION = "coarse_orientation";

  // Used for clients of Unveil to know when the user enters a new query.
  public static final String ACTION_NEW_QUERY = "com.google.android.apps.unveil.new_query";
  public static final String EXTRA_BARCODE = "barcode";
  public static final String EXTRA_ORIENTATION = "orientation";
  public static final String EXTRA_LOCATION = "location";
  public static final String EXTRA_PICTURE_HEIGHT = "picture_height";
  public static final String EXTRA_PICTURE_WIDTH = "picture_width";
  public static final String EXTRA_PREVIEW_HEIGHT = "preview_height";
  public static final String EXTRA_PREVIEW_WIDTH = "preview_width";
  public static final String EXTRA_CROP_RECT = "crop_rect";
  public static final String EXTRA_IMAGE_ID = "image_id";

  private Constants() {
    // Prevent external instantiation.
  }
}
