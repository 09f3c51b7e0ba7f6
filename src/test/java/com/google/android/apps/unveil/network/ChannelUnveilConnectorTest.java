package com.google.android.apps.unveil.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.android.apps.unveil.UnveilApplication;
import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.stubs.FrontEndStandIn;
import com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation;
import com.google.mobile_visual_search.LatencyRecords.LatencyLog;
import com.google.mobile_visual_search.StatusCode.FrontendStatusCode;
import com.google.mobile_visual_search.VisualSearch;
import com.google.mobile_visual_search.VisualSearch.VisualSearchResponse;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

/** Talks to the front-end stand-in on this machine's port 80, the port of http://localhost/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelUnveilConnectorTest {
  private final UnveilApplication app = (UnveilApplication) RuntimeEnvironment.getApplication();
  private FrontEndStandIn frontEnd;
  private ChannelUnveilConnector connector;

  /** Records the one callback that arrives. */
  private static class Recorder
      extends AsyncUnveilConnector.ResponseHandler<VisualSearchResponse> {
    String callback;
    UnveilResponse<VisualSearchResponse> response;

    @Override public void onResponse(UnveilResponse<VisualSearchResponse> response) {
      this.response = response;
      callback = "response";
    }

    @Override public void onAuthenticationError() {
      callback = "authentication";
    }

    @Override public void onNetworkError() {
      callback = "network";
    }
  }

  @Before
  public void startFrontEnd() throws Exception {
    frontEnd = new FrontEndStandIn(80, 0);
    frontEnd.start();
    connector = new ChannelUnveilConnector(new URL("http://localhost/"), app.getAuthState(),
        app.getRequestTracker());
  }

  @After
  public void stopFrontEnd() {
    frontEnd.stop();
  }

  /** Sends the request and runs the main looper until the callback came. */
  private Recorder send(VisualSearch.VisualSearchRequest request) throws InterruptedException {
    Recorder recorder = new Recorder();
    connector.sendQueryRequest(request, recorder);
    for (int i = 0; i < 300 && recorder.callback == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    return recorder;
  }

  private static VisualSearch.VisualSearchRequest.Builder picture() {
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    return VisualSearch.VisualSearchRequest.newBuilder().setImageSet(VisualSearch.ImageSet
        .newBuilder().addImages(ByteString.copyFrom(jpeg.toByteArray())));
  }

  @Test
  public void searchResponseUnzippedAndHandedOnWithItsSize() throws Exception {
    RequestTracker tracker = app.getRequestTracker();
    tracker.incrementSingleShotRequestNum();
    tracker.beginRequest(0);
    Recorder recorder = send(picture().build());
    tracker.endRequest(0);

    assertEquals("response", recorder.callback);
    VisualSearchResponse response = recorder.response.getProtocolBuffer();
    assertEquals(FrontendStatusCode.FE_SUCCESS, response.getStatus());
    assertTrue(response.getHtmlSearchResults().contains("Image 0: 64x48"));
    // The size is the one on the wire: the gzipped body.
    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
    try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
      out.write(response.toByteArray());
    }
    assertEquals(zipped.size(), recorder.response.getResponseSize());
    String line = tracker.createLogLatencyRequestStateNonContinuous(LatencyLog.newBuilder())
        .getLatencyLogs(0).getCsiRequestLine();
    assertTrue(line, line.contains("rr.") && line.contains("ungzip."));
  }

  @Test
  public void errorStatusesAndAnUnreachableFrontEnd() throws Exception {
    app.getAuthState().setAuthToken("revoked");
    frontEnd.rejectSid("revoked");
    assertEquals("authentication", send(picture().build()).callback);
    app.getAuthState().clearAuthToken();

    // An annotation without its type doesn't parse there: 400.
    assertEquals("network", send(picture()
        .addClientAnnotations(ImageAnnotation.newBuilder().buildPartial()).buildPartial())
        .callback);

    frontEnd.stop();
    assertEquals("network", send(picture().build()).callback);
  }

  /** A front-end URL with its own port is reached there. */
  @Test
  public void dialsThePortOfTheFrontEndUrl() throws Exception {
    frontEnd.stop();
    int port;
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    frontEnd = new FrontEndStandIn(port, 0);
    frontEnd.start();
    connector = new ChannelUnveilConnector(new URL("http://localhost:" + port + "/"),
        app.getAuthState(), app.getRequestTracker());
    assertEquals("response", send(picture().build()).callback);
  }
}
