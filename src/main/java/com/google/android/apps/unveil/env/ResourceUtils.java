package com.google.android.apps.unveil.env;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utilities for accessing resources from the APK
 */
public class ResourceUtils {

  private static final UnveilLogger LOGGER = new UnveilLogger("ResourceUtils");

  /**
   * Convenience method for reading an InputStream and returning the data as a
   * byte[]
   *
   * @param in InputStream from where data will be read
   * @return A byte[] holding the data from the InputStream
   */
  public static byte[] getByteArrayForStream(InputStream in) {
    BufferedInputStream bin = null;
    try {
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      bin = new BufferedInputStream(in);
      // Reads to the end of the stream, waiting for data that has not arrived yet.
      for (int b = bin.read(); b != -1; b = bin.read()) {
        // Byte-by-byte read; the buffered stream keeps this from costing one underlying read per
        // byte.
        bout.write(b);
      }
      byte[] data = bout.toByteArray();
      bout.close();
      return data;
    } catch (IOException ioex) {
      // On a read error the method returns null, not the partial data.
      LOGGER.e("Error reading input");
    } finally {
      // Closes the stream passed in, so the caller must not use it afterward.
      if (bin != null) {
        try {
          bin.close();
        } catch (IOException ioex) {
          LOGGER.e("Error closing stream");
        }
      }
    }
    return null;
  }
}
