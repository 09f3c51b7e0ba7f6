// Stand-in for the visual search front end, which can't be had: an HTTP server on this machine
// that answers the app's POSTs to /visualsearch/search_proto, /visualsearch/loglatency_proto and
// /visualsearch/ping_proto with protos computed from each request. It holds the private half of
// the key pair whose public half is res/raw/pub and shows the location it decrypts with it.
package com.google.android.apps.unveil.stubs;

import com.google.mobile_visual_search.Common;
import com.google.mobile_visual_search.ImageAnnotations;
import com.google.mobile_visual_search.LogLatency;
import com.google.mobile_visual_search.Ping;
import com.google.mobile_visual_search.StatusCode.FrontendStatusCode;
import com.google.mobile_visual_search.VisualSearch;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

/**
 * An HTTP server that answers the app's front-end requests, listening on every local address.
 * Start it with {@link #start()}, end it with {@link #stop()}, or from the command line with
 * {@code main(port [minimumVersionCode [rejectedSid...]])}.
 */
public class FrontEndStandIn {
  private static final String PREFIX = "/visualsearch/";
  private static final int TRACING_COOKIE_COUNT = 3;

  private final int port;
  private final int minimumVersionCode;
  private final Set<String> rejectedSids = ConcurrentHashMap.newKeySet();
  private final SecureRandom random = new SecureRandom();
  private final ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
  private final PrivateKey privateKey;
  private HttpServer server;

  /**
   * @param port The port to listen on; the app's Channel dials 80 for http://localhost/.
   * @param minimumVersionCode Clients with a lower version code are answered
   *     FE_CLIENT_API_VERSION_UNSUPPORTED.
   */
  public FrontEndStandIn(int port, int minimumVersionCode)
      throws IOException, GeneralSecurityException {
    this.port = port;
    this.minimumVersionCode = minimumVersionCode;
    ImageAnnotations.registerAllExtensions(registry);
    try (InputStream in = FrontEndStandIn.class.getResourceAsStream("frontend_private_key.pk8")) {
      privateKey = KeyFactory.getInstance("RSA")
          .generatePrivate(new PKCS8EncodedKeySpec(in.readAllBytes()));
    }
  }

  /** Answers 403 to every later request whose SID cookie is this value. */
  public void rejectSid(String sid) {
    rejectedSids.add(sid);
  }

  /** Starts listening. */
  public synchronized void start() throws IOException {
    start(null);
  }

  /** Starts listening, for https when tls holds the server's key and certificate. */
  public synchronized void start(SSLContext tls) throws IOException {
    if (tls == null) {
      server = HttpServer.create(new InetSocketAddress(port), 0);
    } else {
      HttpsServer https = HttpsServer.create(new InetSocketAddress(port), 0);
      https.setHttpsConfigurator(new HttpsConfigurator(tls));
      server = https;
    }
    server.createContext(PREFIX, this::handle);
    server.start();
  }

  /** Stops listening and closes the open connections. */
  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    long startMs = System.currentTimeMillis();
    try (exchange) {
      if (!"POST".equals(exchange.getRequestMethod())) {
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_METHOD, -1);
      } else if (rejectedSids.contains(sid(exchange.getRequestHeaders().get("Cookie")))) {
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_FORBIDDEN, -1);
      } else {
        try {
          MessageLite answer = answer(exchange.getRequestURI().getPath().substring(PREFIX.length()),
              exchange.getRequestBody(), startMs);
          if (answer == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
          } else {
            send(exchange, answer.toByteArray());
          }
        } catch (InvalidProtocolBufferException e) {
          exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_REQUEST, -1);
        }
      }
    }
  }

  private MessageLite answer(String name, InputStream body, long startMs) throws IOException {
    switch (name) {
      case "search_proto":
        return search(VisualSearch.VisualSearchRequest.parseFrom(body, registry), startMs);
      case "loglatency_proto":
        LogLatency.LogLatencyRequest latency = LogLatency.LogLatencyRequest.parseFrom(body, registry);
        return LogLatency.LogLatencyResponse.newBuilder()
            .setResponseState(responseState(latency.getRequestState(), startMs)).build();
      case "ping_proto":
        Ping.PingRequest ping = Ping.PingRequest.parseFrom(body, registry);
        return Ping.PingResponse.newBuilder()
            .setResponseState(responseState(ping.getRequestState(), startMs)).build();
      default:
        return null;
    }
  }

  private VisualSearch.VisualSearchResponse search(VisualSearch.VisualSearchRequest request,
      long startMs) throws IOException {
    VisualSearch.VisualSearchResponse.Builder response =
        VisualSearch.VisualSearchResponse.newBuilder()
        .setVisualSearchId(random.nextLong() & Long.MAX_VALUE)
        .setHtmlSearchResults(describe(request));
    if (request.getClient().getVersionCode() < minimumVersionCode) {
      response.setStatus(FrontendStatusCode.FE_CLIENT_API_VERSION_UNSUPPORTED);
    } else if (request.getImageSet().getImagesCount() == 0) {
      response.setStatus(FrontendStatusCode.FE_INVALID_REQUEST);
    } else {
      response.setStatus(FrontendStatusCode.FE_SUCCESS);
    }
    return response.setServerTimeSecs((System.currentTimeMillis() - startMs) / 1000f)
        .setResponseState(responseState(request.getRequestState(), startMs)).build();
  }

  /** A small HTML page describing what arrived. */
  private String describe(VisualSearch.VisualSearchRequest request) throws IOException {
    StringBuilder html = new StringBuilder("<html><body><h1>Query received</h1><ul>");
    VisualSearch.ImageSet images = request.getImageSet();
    for (int i = 0; i < images.getImagesCount(); i++) {
      byte[] bytes = images.getImages(i).toByteArray();
      BufferedImage image;
      try {
        image = ImageIO.read(new ByteArrayInputStream(bytes));
      } catch (IOException e) {
        image = null;
      }
      item(html, "Image " + i, (image == null ? "not decodable"
          : image.getWidth() + "x" + image.getHeight()) + ", " + bytes.length + " bytes");
    }
    for (VisualSearch.CropStats crop : images.getCropStatsList()) {
      ImageAnnotations.BoundingBox box = crop.getCropRoiBox();
      item(html, "Crop box", box.getX() + "," + box.getY() + " " + box.getWidth() + "x"
          + box.getHeight() + " of " + crop.getAcquiredImageWidth() + "x"
          + crop.getAcquiredImageHeight() + ", preview " + crop.getPreviewWidth() + "x"
          + crop.getPreviewHeight());
    }
    for (VisualSearch.CameraStats stats : images.getCameraStatsList()) {
      item(html, "Orientation", stats.getCoarseOrientation().name());
    }
    for (ImageAnnotations.ImageAnnotation annotation : request.getClientAnnotationsList()) {
      if (annotation.hasExtension(ImageAnnotations.TextAnnotation.textAnnotation)) {
        item(html, "Text",
            annotation.getExtension(ImageAnnotations.TextAnnotation.textAnnotation).getText());
      }
      if (annotation.hasExtension(ImageAnnotations.BarcodeAnnotation.barcodeAnnotation)) {
        ImageAnnotations.BarcodeAnnotation barcode =
            annotation.getExtension(ImageAnnotations.BarcodeAnnotation.barcodeAnnotation);
        item(html, "Barcode", barcode.getBarcodeFormat() + " " + barcode.getBarcodeType() + ": "
            + barcode.getValue());
      }
    }
    Common.ClientInfo client = request.getClient();
    item(html, "Client", client.getApplicationId() + " " + client.getVersionName() + " ("
        + client.getVersionCode() + ")");
    item(html, "Location", location(request));
    return html.append("</ul></body></html>").toString();
  }

  /** The location decrypted from encrypted_user_location, or why there is none. */
  private String location(VisualSearch.VisualSearchRequest request) {
    if (!request.hasEncryptedUserLocation()) {
      return "none";
    }
    try {
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.DECRYPT_MODE, privateKey);
      VisualSearch.UserLocation location = VisualSearch.UserLocation.parseFrom(
          cipher.doFinal(request.getEncryptedUserLocation().toByteArray()));
      return location.getLatDegrees() + ", " + location.getLngDegrees() + " (accuracy "
          + location.getLatLngAccuracyMeters() + " m"
          + (location.hasHeadingDegrees() ? ", heading " + location.getHeadingDegrees() : "") + ")";
    } catch (GeneralSecurityException | InvalidProtocolBufferException e) {
      return "not readable: " + e.getMessage();
    }
  }

  /** The frontend times, and fresh tracing cookies when the request asks for them. */
  private Common.ResponseState responseState(Common.RequestState requestState, long startMs) {
    Common.ResponseState.Builder state = Common.ResponseState.newBuilder()
        .setFrontendQueryStartTimeMs(startMs);
    for (int i = 0; requestState.getGetTracingCookies() && i < TRACING_COOKIE_COUNT; i++) {
      state.addTracingCookies("TRACE=" + Long.toHexString(random.nextLong()));
    }
    return state.setFrontendQueryEndTimeMs(System.currentTimeMillis()).build();
  }

  private static String sid(List<String> cookieHeaders) {
    for (String header : cookieHeaders == null ? List.<String>of() : cookieHeaders) {
      for (String cookie : header.split(";")) {
        if (cookie.trim().startsWith("SID=")) {
          return cookie.trim().substring("SID=".length());
        }
      }
    }
    return "";
  }

  private static void item(StringBuilder html, String label, String value) {
    html.append("<li>").append(label).append(": ").append(value.replace("&", "&amp;")
        .replace("<", "&lt;").replace(">", "&gt;")).append("</li>");
  }

  /** Sends a 200 with the body, gzipped when the request accepts gzip, with its length. */
  private static void send(HttpExchange exchange, byte[] body) throws IOException {
    String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
    if (accepted != null && accepted.contains("gzip")) {
      ByteArrayOutputStream zipped = new ByteArrayOutputStream();
      try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
        out.write(body);
      }
      body = zipped.toByteArray();
      exchange.getResponseHeaders().set("Content-Encoding", "gzip");
    }
    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
    exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
    exchange.getResponseBody().write(body);
  }

  /** Arguments: [port (80) [minimumVersionCode (0) [rejectedSid...]]]. Runs until killed. */
  public static void main(String[] args) throws Exception {
    FrontEndStandIn standIn = new FrontEndStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 80,
        args.length > 1 ? Integer.parseInt(args[1]) : 0);
    for (int i = 2; i < args.length; i++) {
      standIn.rejectSid(args[i]);
    }
    standIn.start();
    System.out.println("Front-end stand-in listening on port " + standIn.port);
  }
}
