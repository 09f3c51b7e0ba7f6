package com.google.android.apps.unveil.nonstop;

import com.google.android.apps.unveil.env.UnveilLogger;

/**
 *
 * TimestampedFrame is a class that wraps an array of raw byte data
 * (GreyFrames don't remember if they're raw or not, especially if they're
 * pairs). Frames are numbered, and stamped with system uptime in milliseconds.
 * 
 */
public class TimestampedFrame {

  private final UnveilLogger logger = new UnveilLogger("TimestampedFrame");

  private final int width;
  private final int height;
  private final long timestamp;
  private final int frameNum;
  /**
   * The only mutable field; it becomes null after clearRawData and never holds data again.
   */
  private byte[] rawFrameData;

  protected TimestampedFrame(final byte[] rawFrameData,
      final int width,
      final int height,
      final int frameNum,
      final long timestamp) {
    this.rawFrameData = rawFrameData;
    this.width = width;
    this.height = height;
    this.frameNum = frameNum;
    this.timestamp = timestamp;
  }

  /**
   * The getters are synchronized along with clearRawData, so readers on other threads see a
   * consistent state.
   */
  public synchronized int getFrameNum() {
    return frameNum;
  }

  public synchronized long getTimestamp() {
    return timestamp;
  }

  public synchronized int getWidth() {
    return width;
  }

  public synchronized int getHeight() {
    return height;
  }

  protected synchronized boolean hasRawData() {
    return (rawFrameData != null);
  }

  /**
   * Get a reference to the yuv frame data for this frame. This returns a
   * reference; the data shouldn't be modified.
   * 
   * @return The raw YUV frame data.
   */
  public synchronized byte[] getRawData() {
    if (!hasRawData()) {
      logger.e("Tried to get raw frame data for frame "
          + frameNum + " after it was cleared!");
    }
    // Null is returned after the data is cleared; this is logged as an error and no exception is
    // thrown.
    return rawFrameData;
  }

  /**
   * Clears data from this frame. This is because image data takes up a ton of
   * memory we'd rather not waste. After this method is called, data cannot be
   * sampled again unless recomputed. Preferably, clearRawData() would be
   * called only from the looper which creates the frame.
   * 
   * @return The raw YUV frame data that was previously associated with this
   *         frame.
   */
  protected synchronized byte[] clearRawData() {
    // Going through getRawData means clearing a frame twice logs an error and returns null.
    byte[] ret = getRawData();
    rawFrameData = null;
    return ret;
  }
}
