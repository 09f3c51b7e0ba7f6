package com.google.android.apps.unveil.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what the user adds to the query of one picture: the text restricts, sent with the
 * picture as text annotations.
 */
public class PuggleQueryBuilder {
  private final long imageId;
  /**
   * Guarded by this object's lock. Texts keep the order they were added in, duplicates included.
   */
  private final List<String> texts = new ArrayList<String>();

  public PuggleQueryBuilder(long imageId) {
    this.imageId = imageId;
  }

  public long getImageId() {
    return imageId;
  }

  public synchronized void addText(String text) {
    texts.add(text);
  }

  public synchronized List<String> getTexts() {
    // A copy, so a caller can iterate it while another thread keeps adding.
    return new ArrayList<String>(texts);
  }
}
