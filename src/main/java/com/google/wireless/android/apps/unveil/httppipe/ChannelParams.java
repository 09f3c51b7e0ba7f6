package com.google.wireless.android.apps.unveil.httppipe;

/** 
 * Bundle for the params that determine the behavior of a Channel.
 *
 */
public class ChannelParams {

  /**
   * The least wait between Connection creations. The reset thread may wait longer than this.
   */
  public long minMillisBetweenConnectionCreation = 2000;
  /**
   * The total number of Connections one Channel may ever create, counting the first.
   */
  public int maxNumConnectionCreates = 5;
  public ConnectionParams connectionParams;

  public ChannelParams(String requestUserAgent) {
    connectionParams = new ConnectionParams(requestUserAgent);
  }
}
