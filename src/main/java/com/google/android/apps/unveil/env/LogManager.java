/*
 * Collects the figures of the last query through setters called while it runs. getLatencyLogs
 * copies them into a LatencyLog builder, together with the current mobile network's signal
 * strength and type. The three reset methods clear the orientation times, location accuracy times
 * and overlay time. Nothing here clears the other fields, so each report holds whatever was last
 * set.
 */
package com.google.android.apps.unveil.env;

import com.google.android.apps.unveil.network.NetworkInfoProvider;
import com.google.mobile_visual_search.LatencyRecords;
import com.google.mobile_visual_search.LatencyRecords.LatencyLog;
import com.google.mobile_visual_search.StatusCode.FrontendStatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the figures of the last query, from the capture to the rendered results, for the latency
 * report sent to the front end.
 */
public class LogManager {
  private final NetworkInfoProvider networkInfoProvider;

  private long captureStartMillis;
  private float endToEndSecs;
  private long networkTimeMillis;
  private int lastRequestSize;
  private int lastResponseSize;
  private long lastReceivedSearchId;
  private FrontendStatusCode lastReceivedStatus;
  /**
   * Not final, unlike the list below, because resetCoarseOrientationTimes swaps it for a new
   * builder.
   */
  private LatencyRecords.CoarseOrientationTime.Builder coarseOrientationTimes =
      LatencyRecords.CoarseOrientationTime.newBuilder();
  private final List<LatencyRecords.LocationAccuracyTime> locationAccuracyTimes =
      new ArrayList<LatencyRecords.LocationAccuracyTime>();
  private float overlayShownSecs;

  public LogManager(NetworkInfoProvider networkInfoProvider) {
    this.networkInfoProvider = networkInfoProvider;
  }

  /** Uptime in milliseconds at which the user asked for the picture. */
  public void setCaptureStartMillis(long captureStartMillis) {
    this.captureStartMillis = captureStartMillis;
  }

  public long getCaptureStartMillis() {
    return captureStartMillis;
  }

  public void setEndToEndSecs(float endToEndSecs) {
    this.endToEndSecs = endToEndSecs;
  }

  public float getEndToEndSecs() {
    return endToEndSecs;
  }

  public void setNetworkTimeMillis(long networkTimeMillis) {
    this.networkTimeMillis = networkTimeMillis;
  }

  public void setLastRequestSize(int lastRequestSize) {
    this.lastRequestSize = lastRequestSize;
  }

  public void setLastResponseSize(int lastResponseSize) {
    this.lastResponseSize = lastResponseSize;
  }

  public void setLastReceivedSearchId(long lastReceivedSearchId) {
    this.lastReceivedSearchId = lastReceivedSearchId;
  }

  public void setLastReceivedStatus(FrontendStatusCode lastReceivedStatus) {
    this.lastReceivedStatus = lastReceivedStatus;
  }

  public void resetCoarseOrientationTimes() {
    coarseOrientationTimes = LatencyRecords.CoarseOrientationTime.newBuilder();
  }

  public void resetLocationAccuracyTimes() {
    locationAccuracyTimes.clear();
  }

  public void resetOverlayShownSecs() {
    overlayShownSecs = 0;
  }

  /** A latency log of the last query and of the network it went over. */
  public LatencyLog.Builder getLatencyLogs() {
    // Network time is kept in milliseconds and sent in seconds, so 1500 ms becomes 1.5.
    LatencyLog.Builder log = LatencyLog.newBuilder()
        .setVisualSearchId(lastReceivedSearchId)
        .setEndToEndSecs(endToEndSecs)
        .setNetworkSecs(networkTimeMillis * 0.001F)
        .setRequestBytes(lastRequestSize)
        .setResponseBytes(lastResponseSize)
        .setCoarseOrientationTime(coarseOrientationTimes)
        .addAllLocationAccuracyTimes(locationAccuracyTimes)
        .setOverlaysShownTimeSecs(overlayShownSecs);
    // The status is set only when one has been received, since a protobuf setter rejects null.
    if (lastReceivedStatus != null) {
      log.setVisualSearchStatus(lastReceivedStatus);
    }
    LatencyRecords.MobileNetwork.Builder network = LatencyRecords.MobileNetwork.newBuilder()
        .setSignalStrength(networkInfoProvider.getSignalStrength());
    // The network type is likewise optional and is left out when the provider returns null.
    LatencyRecords.MobileNetwork.NetworkType networkType = networkInfoProvider.getNetworkType();
    if (networkType != null) {
      network.setNetworkType(networkType);
    }
    // Returns the builder, not a built log, so the caller can add fields before building.
    return log.setMobileNetwork(network);
  }
}
