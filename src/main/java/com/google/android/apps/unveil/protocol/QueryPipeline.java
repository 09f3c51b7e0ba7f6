package com.google.android.apps.unveil.protocol;

import com.google.android.apps.unveil.UnveilApplication;
import com.google.android.apps.unveil.env.Picture;

/**
 * The query under way: the application's current picture, and what the user adds to it before it
 * is sent.
 */
public class QueryPipeline {
  /** Thrown when there is no picture to query with. */
  public static class NoPendingQueryException extends Exception {
    public NoPendingQueryException(String message) {
      super(message);
    }
  }

  private final UnveilApplication application;
  /**
   * Null until the first ask. It is replaced, not emptied, when the picture changes.
   */
  private PuggleQueryBuilder pendingQuery;

  public QueryPipeline(UnveilApplication application) {
    this.application = application;
  }

  /** The current picture, or null when there is none. */
  public Picture getPicture() {
    byte[] imageData = application.getImageData();
    // Each call wraps the current data in a new Picture.
    return imageData != null ? new Picture(imageData) : null;
  }

  /** The query for the current picture, made on the first ask for that picture. */
  public synchronized PuggleQueryBuilder getPendingQuery() throws NoPendingQueryException {
    // Without a picture no builder is made or kept, and the earlier one stays as it was.
    if (application.getImageData() == null) {
      throw new NoPendingQueryException("No picture to query with");
    }
    long imageId = application.getImageId();
    // The image id tells pictures apart. When it changes, a fresh builder is made, and texts added
    // for the earlier picture stay with the old builder. Holding the lock makes two callers asking
    // about the same picture get the same builder.
    if (pendingQuery == null || pendingQuery.getImageId() != imageId) {
      pendingQuery = new PuggleQueryBuilder(imageId);
    }
    return pendingQuery;
  }
}
