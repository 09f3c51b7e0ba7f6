/*
 * Checks how RequestTracker hands out the tracing cookies taken from server responses, and how it
 * turns a finished request into one CSI line in a latency log. Cookies arrive through
 * handleResponseState, beginRequest pairs a request with one of them, and after endRequest the
 * line shows up in the next latency request the tracker builds.
 */
package com.google.android.apps.unveil.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.apps.unveil.UnveilApplication;
import com.google.mobile_visual_search.Common.ResponseState;
import com.google.mobile_visual_search.LatencyRecords.LatencyLog;
import com.google.mobile_visual_search.VisualSearch.VisualSearchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestTrackerTest {
  /**
   * A new tracker for each test instance, not the application's one, so cookies and requests from
   * other tests don't carry over.
   */
  private final RequestTracker tracker =
      new RequestTracker((UnveilApplication) RuntimeEnvironment.getApplication());

  /** The latency log that a latency request would carry now. */
  private LatencyLog latencyLog() {
    // Builds the request from a fresh builder and reads its first latency log; the single-request
    // test shows that a line comes out once only.
    return tracker.createLogLatencyRequestStateNonContinuous(LatencyLog.newBuilder())
        .getLatencyLogs(0);
  }

  @Test
  public void cookieJarKeepsTheNewestTenAndHandsEachOnce() {
    ResponseState.Builder state = ResponseState.newBuilder();
    // Twelve cookies, c0 to c11, go in and the newest ten, c2 to c11, are kept, so request n gets
    // c(n+2).
    for (int i = 0; i < 12; i++) {
      state.addTracingCookies("c" + i);
    }
    tracker.handleResponseState(state.build());
    for (int request = 0; request < 10; request++) {
      tracker.beginRequest(request);
      assertEquals("c" + (request + 2), tracker.getTracingCookieForRequest(request));
    }
    // The eleventh request finds no cookie left, since each one is handed out once.
    tracker.beginRequest(10);
    assertNull(tracker.getTracingCookieForRequest(10));
  }

  @Test
  public void oneFinishedRequestGivesALineWithTheServerTime() {
    tracker.handleResponseState(ResponseState.newBuilder().addTracingCookies("cookie").build());
    tracker.beginRequest(0);
    // Start 1000 ms and end 1250 ms give the server time of 250.0 in the line; the id 255 shows up
    // in hex as FF.
    tracker.handleVisualSearchResponse(0, VisualSearchResponse.newBuilder()
        .setVisualSearchId(255)
        .setResponseState(ResponseState.newBuilder()
            .setFrontendQueryStartTimeMs(1000).setFrontendQueryEndTimeMs(1250))
        .build());
    tracker.endRequest(0);

    String line = latencyLog().getCsiRequestLine();
    assertTrue(line, line.contains("&cookie,ol&st=250.0&"));
    assertTrue(line, line.contains("&vsid=FF"));
    // Reported once: the queue is empty now.
    assertFalse(latencyLog().hasCsiRequestLine());
  }

  @Test
  public void twoFinishedRequestsGiveNoLine() {
    // Two requests finish before any log is built, and then the tracker writes no line at all.
    for (int request = 0; request < 2; request++) {
      tracker.beginRequest(request);
      tracker.endRequest(request);
    }
    assertFalse(latencyLog().hasCsiRequestLine());
  }
}
