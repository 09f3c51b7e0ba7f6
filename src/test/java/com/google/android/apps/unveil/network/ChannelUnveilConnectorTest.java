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
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.security.KeyStore;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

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
    /**
     * Null until a callback runs; send polls this field to know when to stop.
     */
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
    // At most 300 rounds of 50 ms, about 15 seconds, after which callback may still be null and
    // the assertions fail.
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
    // Request 0 is begun before the send and ended after it, so the tracker has one finished
    // request whose line holds the rr. and ungzip. timings.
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
    // Gzipping the parsed response again gives the compressed byte count, which must equal the
    // size the connector recorded.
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
    // Cleared so the later sends in this test go without the refused token.
    app.getAuthState().clearAuthToken();

    // An annotation without its type doesn't parse there: 400.
    assertEquals("network", send(picture()
        .addClientAnnotations(ImageAnnotation.newBuilder().buildPartial()).buildPartial())
        .callback);

    // With nothing listening on port 80 the connection fails, and the network callback comes.
    frontEnd.stop();
    assertEquals("network", send(picture().build()).callback);
  }

  /** A front-end URL with its own port is reached there. */
  @Test
  public void dialsThePortOfTheFrontEndUrl() throws Exception {
    frontEnd.stop();
    int port = freePort();
    frontEnd = new FrontEndStandIn(port, 0);
    frontEnd.start();
    connector = new ChannelUnveilConnector(new URL("http://localhost:" + port + "/"),
        app.getAuthState(), app.getRequestTracker());
    assertEquals("response", send(picture().build()).callback);
  }

  /**
   * An https front end gets the session cookie over TLS (here it refuses that SID), and only from
   * a server whose certificate names the host.
   */
  @Test
  public void httpsFrontEndOverTlsWithItsNameChecked() throws Exception {
    frontEnd.stop();
    app.getAuthState().setAuthToken("revoked");
    // SSLContext.setDefault is changed below so the client trusts only the test's certificate; the
    // old default is restored in finally so other tests keep normal trust.
    SSLContext defaultContext = SSLContext.getDefault();
    try {
      for (String certifiedHost : new String[] {"localhost", "elsewhere.example"}) {
        KeyStore keys = selfSigned(certifiedHost);
        KeyManagerFactory keyManagers =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext server = SSLContext.getInstance("TLS");
        // The server presents the self-signed key and gets no trust managers.
        server.init(keyManagers.getKeyManagers(), null, null);
        TrustManagerFactory trust =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store is the client's trust store, so the client trusts exactly this
        // certificate and only the host name decides the outcome.
        trust.init(keys);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trust.getTrustManagers(), null);
        SSLContext.setDefault(client);

        int port = freePort();
        frontEnd = new FrontEndStandIn(port, 0);
        frontEnd.rejectSid("revoked");
        frontEnd.start(server);
        connector = new ChannelUnveilConnector(new URL("https://localhost:" + port + "/"),
            app.getAuthState(), app.getRequestTracker());
        // certifiedHost is the assertion message, so a failure tells which round broke.
        assertEquals(certifiedHost, certifiedHost.equals("localhost") ? "authentication" : "network",
            send(picture().build()).callback);
        frontEnd.stop();
      }
    } finally {
      SSLContext.setDefault(defaultContext);
    }
  }

  private static final char[] PASSWORD = "password".toCharArray();

  /** A key store with a new key and a certificate for host, made by the JDK's keytool. */
  private static KeyStore selfSigned(String host) throws Exception {
    // createTempFile leaves an empty file, which is deleted at once so keytool makes a new store
    // at that path; deleteOnExit then removes the store keytool writes.
    File store = File.createTempFile("frontend", ".p12");
    store.delete();
    store.deleteOnExit();
    // Uses keytool from the running JDK; the SAN dns entry carries the host that the HTTPS name
    // check compares, and one password opens both the store and the key.
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
        "-genkeypair", "-alias", "frontend", "-keyalg", "RSA", "-keysize", "2048",
        "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-validity", "2",
        "-storetype", "PKCS12", "-keystore", store.getPath(),
        "-storepass", "password", "-keypass", "password").inheritIO().start();
    // A nonzero exit means no store was written, so the test stops here.
    assertEquals(0, keytool.waitFor());
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(store)) {
      keys.load(in, PASSWORD);
    }
    return keys;
  }

  private static int freePort() throws IOException {
    try (ServerSocket free = new ServerSocket(0)) {
      return free.getLocalPort();
    }
  }
}
