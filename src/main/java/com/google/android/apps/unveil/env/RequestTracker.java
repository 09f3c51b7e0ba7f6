package com.google.android.apps.unveil.env;

import com.google.android.apps.unveil.UnveilApplication;
import com.google.mobile_visual_search.ClientConfiguration;
import com.google.mobile_visual_search.ClientConfiguration.ClientConfig;
import com.google.mobile_visual_search.Common.RequestState;
import com.google.mobile_visual_search.Common.ResponseState;
import com.google.mobile_visual_search.LatencyRecords.LatencyLog;
import com.google.mobile_visual_search.VisualSearch.VisualSearchResponse;
import com.google.wireless.android.apps.unveil.csibeacon.CsiBeacon;
import com.google.wireless.android.apps.unveil.csibeacon.CsiBeacon.Interval;

import java.util.HashMap;
import java.util.Vector;

/**
 * A class for sundry logging and metrics reporting issues.
 */
public class RequestTracker {
  public static final String RELEASE_TO_RENDERED = "ee";
  public static final String PARSE_RESPONSE = "p_parse";
  public static final String REQUEST_TO_RESPONSE = "rr";
  public static final String START_WEB = "start_web";
  public static final String WEBVIEW_TO_RENDER = "render";
  public static final String BUTTON_TO_SHUTTER = "shr";
  public static final String BUTTON_TO_JPEG = "shr_enc";
  public static final String JPEG_REENCODE = "re_enc";
  public static final String FOCUS = "f";
  public static final String SERIALIZE_PROTOS = "p_ser";

  /** Interval name for eye candy. */
  public static final String EYE_CANDY = "eye_candy";

  /** Time to re-inflate a Gzipped reponse from the server. */
  public static final String UNGZIP = "ungzip";

  /**
   * Simple container for information about a request.
   */
  private class RequestData {
    /**
     * Interval name to interval; starting the same name again replaces the earlier interval, so
     * only the latest start is kept.
     */
    private final HashMap<String, Interval> intervals;
    private final Stopwatch stopwatch;
    private final String tracingCookie;
    /**
     * Wall-clock start; every reported time is this plus the stopwatch's uptime-based elapsed
     * time, so all times share one base.
     */
    private final long startTimeMs;
    /**
     * Server-reported processing time, left at zero when the response carries no frontend start
     * time.
     */
    private long serverTime;
    private long vsId;

    /**
     * A null tracing cookie is allowed: the request is still tracked, and the stopwatch name shows
     * it as "null".
     */
    public RequestData(long requestCode, final String tracingCookie) {
      if (tracingCookie == null) {
        logger.w("No tracing cookie for this request!");
      }
      this.tracingCookie = tracingCookie;

      intervals = new HashMap<String, Interval>();
      serverTime = 0;
      vsId = 0;

      stopwatch = new Stopwatch("[" + requestCode + ": \"" + tracingCookie
          + "\"]");
      startTimeMs = System.currentTimeMillis();

      logger.d("Start request: " + startTimeMs + " + " + stopwatch.toString());
      // Started last, so the work of building this object is not counted in the request's time.
      stopwatch.start();
    }

    /**
     * Calling this twice only logs an error, since Stopwatch.stop() does nothing when it is
     * already stopped.
     */
    public void end() {
      if (!stopwatch.isRunning()) {
        logger.e("Stop called on already ended request!");
      }

      logger.d("End request: " + startTimeMs + " + " + stopwatch.toString());
      stopwatch.stop();
    }

    /**
     * Measured against the request's own clock, so an interval's start is a wall-clock value:
     * startTimeMs 1000 with 250 ms elapsed gives 1250.
     */
    public void startInterval(final String name) {
      if (!stopwatch.isRunning()) {
        logger.e("startInterval called on already ended request!");
      }

      Interval interval = new Interval(name);
      interval.startMillis = startTimeMs + stopwatch.getElapsedMilliseconds();
      intervals.put(name, interval);

      logger.d("Start interval(" + name + "): " + startTimeMs + " + "
          + stopwatch.toString());
    }

    /**
     * An interval that was never started is logged and skipped; an ended request still gets an end
     * time, frozen at the moment the request ended.
     */
    public void endInterval(final String name) {
      if (!stopwatch.isRunning()) {
        logger.e("endInterval called on already ended request!");
      }

      Interval interval = intervals.get(name);
      if (interval == null) {
        logger.e("[" + name + "]: unable to end interval, no interval object found.");
        return;
      }

      interval.endMillis = startTimeMs + stopwatch.getElapsedMilliseconds();
      logger.d("End interval(" + name + "): " + startTimeMs + " + "
          + stopwatch.toString() + ", took " + (interval.endMillis - interval.startMillis) + "ms");
    }

    /** Formats a request line for ending a particular request. */
    public String toRequestLine() {
      // On a running stopwatch this still works, but the end time is "now" instead of the request
      // end.
      if (stopwatch.isRunning()) {
        logger.e("toRequestLine called on unended request!");
      }

      // Formed from the stopped stopwatch, so after end() this is startTimeMs plus the total
      // measured duration.
      final long endTimeMs = startTimeMs + stopwatch.getElapsedMilliseconds();

      String requestLine = beacon.formRequestLine(startTimeMs, endTimeMs,
          vsId, clientVersion, tracingCookie, new Vector<Interval>(
              intervals.values()), serverTime);

      logger.d("Request line: " + stopwatch.toString() + " " + requestLine);
      return requestLine;
    }
  }

  /** Keep at most ten tracing cookies in the jar. */
  private static final int MAX_COOKIE_COUNT = 10;

  private final UnveilLogger logger = new UnveilLogger("RequestTracker");
  private ClientConfiguration.ClientConfig clientConfig =
      ClientConfiguration.ClientConfig.getDefaultInstance();
  private Object clientConfigLock = new Object();
  private final String clientVersion;
  /**
   * Starts at -1 so that the first increment makes the first request number zero.
   */
  private int currentSingleShotRequestNum = -1;

  private final CsiBeacon beacon = new CsiBeacon();
  /**
   * Guarded by its own monitor; it is filled from server responses and drained by beginRequest.
   */
  private final Vector<String> tracingCookieJar = new Vector<String>();
  /**
   * Keyed by request code; a second beginRequest with the same code replaces the earlier entry.
   */
  private final HashMap<Integer, RequestData> activeRequests;
  /**
   * Requests that have ended and wait to be turned into latency logs.
   */
  private final Vector<RequestData> finishedRequests;

  public RequestTracker(UnveilApplication app) {
    activeRequests = new HashMap<Integer, RequestData>();
    finishedRequests = new Vector<RequestData>();

    clientVersion = app.getInfoProvider().getClientVersion();
  }

  /**
   * Increments the current request number. MUST be called whenever a new
   * request is sent.
   */
  public synchronized void incrementSingleShotRequestNum() {
    currentSingleShotRequestNum++;
  }

  /**
   * Gets the current request number--it starts at zero on the first request.
   */
  public synchronized int getCurrentSingleShotRequestNum() {
    return currentSingleShotRequestNum;
  }

  /**
   * Handles a ResponseState proto from the server; either an error, or a
   * VisualSearchResponse.
   */
  public void handleResponseState(ResponseState responseState) {
    // Add any new cookies to the jar.
    synchronized (tracingCookieJar) {
      // New cookies are appended at the end, so removing from index 0 always drops the oldest.
      tracingCookieJar.addAll(responseState.getTracingCookiesList());
      logger.d("Adding " + responseState.getTracingCookiesList().size()
          + " tracing cookies for a total of " + tracingCookieJar.size()
          + "/" + MAX_COOKIE_COUNT);

      // Trims to the newest MAX_COOKIE_COUNT: with 8 held and 5 new, 13 become 10 after removing
      // 3.
      while (tracingCookieJar.size() > MAX_COOKIE_COUNT) {
        tracingCookieJar.remove(0);
      }
    }

    if (responseState.hasClientConfig()) {
      setClientConfig(responseState.getClientConfig());
    }
  }

  /**
   * Pull relevant information from a VisualSearchResponse.
   */
  public void handleVisualSearchResponse(int requestCode,
      VisualSearchResponse response) {
    final ResponseState responseState = response.getResponseState();
    // Cookies and config are taken even when the request code is unknown, so they are not lost.
    handleResponseState(responseState);

    // Get the request instance associated with this request.
    final RequestData request = getRequest(requestCode);
    if (request == null) {
      logger.w("Null request in handleVisualSearchResponse!");
      return;
    }

    // Frontend latency is the reported time the frontend took between server
    // receipt and send.
    if (responseState.hasFrontendQueryStartTimeMs()) {
      // Only the start time is checked; if the end time is absent, its proto default is used in
      // the subtraction.
      request.serverTime = responseState.getFrontendQueryEndTimeMs()
          - responseState.getFrontendQueryStartTimeMs();
      logger.d("Server claims to have taken " + request.serverTime
          + "ms to process.");

    } else {
      logger.w("No server query start time!");
    }

    request.vsId = response.getVisualSearchId();
  }

  /** Delegates to RequestData.startInterval. */
  public void beginInterval(int requestCode, final String name) {
    final RequestData request = getRequest(requestCode);
    if (request == null) {
      logger.w("[" + name + "]: null request in beginInterval!");
      return;
    }

    request.startInterval(name);
  }

  /** Delegates to RequestData.endInterval. */
  public void endInterval(int requestCode, final String name) {
    final RequestData request = getRequest(requestCode);
    if (request == null) {
      logger.w("[" + name + "]: null request in endInterval!");
      return;
    }

    request.endInterval(name);
  }

  /**
   * Sets the start time for a particular request--MUST be called before the
   * request is actually issued.
   */
  public void beginRequest(int requestCode) {
    // A request with no cookie left is still started, with a null cookie.
    String tracingCookie = null;
    synchronized (tracingCookieJar) {
      if (tracingCookieJar.size() == 0) {
        logger.w("Out of cookies, can't assign one to this request!");

      } else {
        // Each cookie is handed to one request only and taken out of the jar.
        tracingCookie = tracingCookieJar.remove(0);
      }
    }

    RequestData request = new RequestData(requestCode, tracingCookie);
    addRequest(requestCode, request);
  }

  /**
   * Sets the end time for a particular request--MUST be called after the
   * request is issued.
   */
  public void endRequest(int requestCode) {
    // Removed before ending, so later interval calls for this code find no request and only log a
    // warning.
    final RequestData request = removeRequest(requestCode);
    if (request == null) {
      logger.w("Null request in endRequest!");
      return;
    }

    request.end();
    // Ended requests queue here until a latency request turns them into request lines.
    synchronized (finishedRequests) {
      finishedRequests.add(request);
    }
  }

  /** Gets the tracingCookie for a request, return null otherwise. */
  public String getTracingCookieForRequest(int requestCode) {
    final RequestData request = getRequest(requestCode);
    if (request == null) {
      logger.w("Null request in getTracingCookieForRequest!");
      return null;
    }
    // The cookie that beginRequest assigned; null if the jar was empty then.
    return request.tracingCookie;
  }

  /** Creates a RequestState proto for informing the server of a request. */
  public RequestState createRequestState() {
    logger.d("Creating request state");

    RequestState.Builder requestState = RequestState.newBuilder();
    setRequestStateFlags(requestState);
    return requestState.build();
  }

  /**
   * Creates a RequestState proto for informing the server of the completion of
   * a particular request. This takes the current request line and makes it a
   * part of the RequestState proto.
   *
   * @param latencyLog - The latency log builder to fill with the request line.
   */
  public RequestState createLogLatencyRequestStateNonContinuous(
      LatencyLog.Builder latencyLog) {
    logger.d("Creating request state for log latency request.");

    RequestState.Builder requestState = RequestState.newBuilder();
    setRequestStateFlags(requestState);
    synchronized (finishedRequests) {
      // Exactly one finished request is reported. With zero or several, none is reported and the
      // queue is still cleared, so those timings are dropped.
      if (finishedRequests.size() == 1) {
        latencyLog.setCsiRequestLine(
            finishedRequests.remove(0).toRequestLine());
      } else {
        logger.w("Did not have a single pending finished request, had "
            + finishedRequests.size() + "!");
      }

      finishedRequests.clear();
    }

    // The latency log is attached even when no request line was set.
    requestState.addLatencyLogs(latencyLog.build());
    return requestState.build();
  }

  /**
   * Sets the request state flags that are common to the request states we use.
   */
  private void setRequestStateFlags(RequestState.Builder requestState) {
    // Every request asks for new cookies, which keeps the jar stocked for the requests that
    // follow.
    requestState.setGetTracingCookies(true);
    requestState.setClientQueryStartTimeMs(System.currentTimeMillis());
  }

  /** Gets the request lines from the csi responses. */
  private Vector<LatencyLog> getCsiResponseLines() {
    final Vector<LatencyLog> latencyLogProtos = new Vector<LatencyLog>();
    synchronized (finishedRequests) {
      for (RequestData request : finishedRequests) {
        LatencyLog.Builder proto = LatencyLog.newBuilder();
        proto.setCsiRequestLine(request.toRequestLine());
        latencyLogProtos.add(proto.build());
      }

      // Each finished request is reported once and then dropped.
      finishedRequests.clear();
      return latencyLogProtos;
    }
  }

  /** Gets a request from the activeRequests map. */
  private RequestData getRequest(int requestCode) {
    synchronized (activeRequests) {
      return activeRequests.get(requestCode);
    }
  }

  /** Stores a request in the activeRequests map. */
  private void addRequest(int requestCode, RequestData request) {
    synchronized (activeRequests) {
      activeRequests.put(requestCode, request);
    }
  }

  /** Removes a request from the activeRequests map and returns it. */
  private RequestData removeRequest(int requestCode) {
    synchronized (activeRequests) {
      return activeRequests.remove(requestCode);
    }
  }

  /** Sets the client config received from the server. */
  private void setClientConfig(ClientConfig config) {
    // Replaced as a whole under the lock, so readers see either the old config or the new one,
    // never a mix.
    synchronized (clientConfigLock) {
      clientConfig = config;
    }
  }

  public ClientConfig getClientConfig() {
    synchronized (clientConfigLock) {
      return clientConfig;
    }
  }
}
