package com.google.wireless.android.apps.unveil.httppipe;

/** 
 * Bundle of the params that control the behavior of a CometPipe.
 *
 */
public class CometPipeParams {

  /**
   * targetNumOutstandingPolls is the number of polls the polling thread keeps open.
   * maxPollsToSendAtOnce caps each round and millisBetweenCheckingNumOutstandingPolls sets the
   * pause between rounds.
   */
  public int targetNumOutstandingPolls = 5;
  public int maxPollsToSendAtOnce = 2;
  public long millisBetweenCheckingNumOutstandingPolls = 2000;
  
  public ChannelParams pushChannelParams;
  public ChannelParams pollChannelParams;
  
  public CometPipeParams(String requestUserAgent) {
    // The push and poll Channels get separate ChannelParams, so their limits can be tuned apart.
    pushChannelParams = new ChannelParams(requestUserAgent);
    pollChannelParams = new ChannelParams(requestUserAgent);
  }
}
