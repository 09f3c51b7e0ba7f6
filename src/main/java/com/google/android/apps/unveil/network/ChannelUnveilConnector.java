package com.google.android.apps.unveil.network;

import android.os.Build;
import android.os.Handler;

import com.google.android.apps.unveil.Constants;
import com.google.android.apps.unveil.env.AuthState;
import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.mobile_visual_search.ImageAnnotations;
import com.google.mobile_visual_search.LogLatency;
import com.google.mobile_visual_search.Ping;
import com.google.mobile_visual_search.VisualSearch;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.wireless.android.apps.unveil.httppipe.Channel;
import com.google.wireless.android.apps.unveil.httppipe.ChannelParams;
import com.google.wireless.android.apps.unveil.httppipe.UnveilHttpResponseHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.nio.entity.NByteArrayEntity;
import org.apache.http.protocol.HTTP;

/**
 * Implementation of {@link AsyncUnveilConnector} that uses a
 * {@link Channel} to send requests to Unveil.
 *
 */
public class ChannelUnveilConnector implements AsyncUnveilConnector {
  private static final String PING_URL = "/visualsearch/ping_proto";
  private static final String LATENCY_URL = "/visualsearch/loglatency_proto";
  private static final String SEARCH_URL = "/visualsearch/search_proto";
  private static final String REQUEST_CONTENT_TYPE = "application/octet-stream";
  /**
   * Shared by every connector; response bodies are parsed here so the handler's thread is never
   * blocked by decompression or parsing.
   */
  private static final ExecutorService threadPool = Executors.newCachedThreadPool();

  private final UnveilLogger logger = new UnveilLogger("ChannelUnveilConnector");
  private final URL frontendUrl;
  private final Handler handler;
  private final ExtensionRegistryLite extensionsRegistry;
  private final RequestTracker requestTracker;
  private final AuthState authState;

  private Channel channel;

  public ChannelUnveilConnector(URL frontendUrl, AuthState authState,
      RequestTracker requestTracker) {
    this.frontendUrl = frontendUrl;
    this.authState = authState;
    this.requestTracker = requestTracker;
    // A Handler built without a Looper binds to the constructing thread, so every responder
    // callback runs on the thread that created this connector.
    this.handler = new Handler();
    reopenChannel();
    // ImageAnnotations extensions are registered so mergeFrom parses those extension fields in
    // responses.
    extensionsRegistry = ExtensionRegistryLite.newInstance();
    ImageAnnotations.registerAllExtensions(extensionsRegistry);
  }

  @Override
  public void sendPing(Ping.PingRequest requestProto,
      ResponseHandler<Ping.PingResponse> responder) {
    submitRequest(PING_URL, new NByteArrayEntity(requestProto.toByteArray()), responder,
        Ping.PingResponse.newBuilder());
  }

  @Override
  public void sendLatencyReport(LogLatency.LogLatencyRequest requestProto,
      ResponseHandler<LogLatency.LogLatencyResponse> responder) {
    submitRequest(LATENCY_URL, new NByteArrayEntity(requestProto.toByteArray()), responder,
        LogLatency.LogLatencyResponse.newBuilder());
  }

  @Override
  public void sendQueryRequest(VisualSearch.VisualSearchRequest requestProto,
      ResponseHandler<VisualSearch.VisualSearchResponse> searchResponder) {
    submitRequest(SEARCH_URL, new NByteArrayEntity(requestProto.toByteArray()), searchResponder,
        VisualSearch.VisualSearchResponse.newBuilder());
  }

  @Override
  public void sendQueryRequest(VisualSearch.VisualSearchRequest requestProto,
      ResponseHandler<VisualSearch.VisualSearchResponse> searchResponder, String cookie) {
    submitRequest(SEARCH_URL, new NByteArrayEntity(requestProto.toByteArray()), searchResponder,
        VisualSearch.VisualSearchResponse.newBuilder(), cookie);
  }

  /**
   * Closes any existing channel and opens a new one.
   */
  private void reopenChannel() {
    if (channel != null) {
      channel.disconnect();
    }
    ChannelParams params = new ChannelParams(Constants.USER_AGENT_APP_ID + "; gzip");
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
      params.connectionParams.httpParams.setBooleanParameter("android.bugmode", true);
    }
    // An https front end is spoken to over TLS, so the session cookie is sent encrypted.
    if ("https".equals(frontendUrl.getProtocol())) {
      try {
        params.connectionParams.sslContext = SSLContext.getDefault();
      } catch (NoSuchAlgorithmException e) {
        // Rethrown unchecked, so the constructor or a later submitRequest fails outright rather
        // than falling back to plain HTTP.
        throw new RuntimeException("No TLS for " + frontendUrl, e);
      }
    }
    // The front end's own port is dialed, or its scheme's default port when the URL names none.
    channel = new Channel(frontendUrl.getHost(),
        frontendUrl.getPort() != -1 ? frontendUrl.getPort() : frontendUrl.getDefaultPort(), params);
  }

  /**
   * Submits an HTTP POST request to Unveil.
   *
   * @param path The URI to request
   * @param requestBody The request entity, if any.
   * @param responder The responder that will be notified upon server response.
   * @param builder A builder for the type of result expected.
   */
  private <ResponseType extends GeneratedMessageLite> void submitRequest(String path,
      HttpEntity requestBody, ResponseHandler<ResponseType> responder,
      GeneratedMessageLite.Builder<ResponseType, ?> builder) {
    // A null cookie means only the SID cookie, if any, is added.
    submitRequest(path, requestBody, responder, builder, null);
  }

  /**
   * Submits an HTTP POST request to Unveil with a specified cookie header.
   *
   * @param path The URI to request
   * @param requestBody The request entity, if any.
   * @param responder The responder that will be notified upon server response.
   * @param builder A builder for the type of result expected.
   * @param cookie The optional contents of a Cookie header
   */
  private <ResponseType extends GeneratedMessageLite> void submitRequest(String path,
      HttpEntity requestBody, final ResponseHandler<ResponseType> responder,
      GeneratedMessageLite.Builder<ResponseType, ?> builder, String cookie) {

    // The path is relative; host and port come from the channel opened in reopenChannel.
    HttpPost post = new HttpPost(path);
    post.addHeader("Accept-Encoding", "gzip");
    if (requestBody != null) {
      post.setEntity(requestBody);
      post.addHeader(HTTP.CONTENT_TYPE, REQUEST_CONTENT_TYPE);
    }

    // An authenticated request gets a SID cookie. A caller's cookie is added as a second Cookie
    // header, so both may be sent.
    if (authState.isAuthenticated()) {
      post.addHeader("Cookie", "SID=" + authState.getAuthToken());
    }
    if (cookie != null) {
      post.addHeader("Cookie", cookie);
    }

    // The channel is set to null after a failed submit or an empty response, so the next request
    // opens a fresh connection.
    if (channel == null || channel.isDisconnected()) {
      reopenChannel();
    }

    // Ended in handleResponse, keyed by the request number current at that moment.
    requestTracker.beginInterval(requestTracker.getCurrentSingleShotRequestNum(), RequestTracker.REQUEST_TO_RESPONSE);

    // The error is posted, not called directly, so a responder is never re-entered from inside a
    // send method and always hears back on the handler's thread.
    if (!channel.submitRequest(post, new ChannelResponseHandler<ResponseType>(responder, builder))) {
      channel = null;
      // Report the failure on the handler's thread.
      handler.post(new Runnable() {
        @Override public void run() {
          responder.onNetworkError();
        }
      });
    }
  }

  /**
   * Wraps a {@link ResponseHandler} to receive a response from an {@link HttpPost} and notify the
   * response handler on the main looper, where it may freely interact with UI components.
   *
   * @param <ResponseType> The expected type of response protocol buffer.
   */
  private class ChannelResponseHandler<ResponseType extends GeneratedMessageLite> implements
      Runnable, UnveilHttpResponseHandler {
    private final GeneratedMessageLite.Builder<ResponseType, ?> builder;
    private final ResponseHandler<ResponseType> responder;

    /**
     * Written by handleResponse before posting this object, and read only in run.
     */
    private HttpResponse response;

    /**
     * @param responder The client that needs to notified when the response
     *     is received.
     * @param builder A new builder for the response protocol buffer type.
     */
    public ChannelResponseHandler(
        ResponseHandler<ResponseType> responder,
        GeneratedMessageLite.Builder<ResponseType, ?> builder) {
      this.responder = responder;
      this.builder = builder;
    }

    // called by Channel
    @Override
    public void handleResponse(HttpResponse response) {
      requestTracker.endInterval(requestTracker.getCurrentSingleShotRequestNum(), RequestTracker.REQUEST_TO_RESPONSE);
      this.response = response;
      handler.post(this);
    }

    @Override
    public void run() {
      // A null response from the channel counts as a network failure and drops the channel.
      if (response == null) {
        channel = null;
        responder.onNetworkError();
        return;
      }

      HttpEntity entity = response.getEntity();
      int statusCode = response.getStatusLine().getStatusCode();

      // A 403 means authentication failed. The body is consumed first so the connection can be
      // reused.
      if (statusCode == HttpStatus.SC_FORBIDDEN) {
        releaseHttpEntity(entity);
        responder.onAuthenticationError();
        return;
      }

      // Any status other than 200, including other 2xx codes, is reported as a network error.
      if (statusCode != HttpStatus.SC_OK) {
        releaseHttpEntity(entity);
        logger.e("Error code returned from remote host: " + statusCode);
        responder.onNetworkError();
        return;
      }

      if (entity == null) {
        // There is no response body. This value is handled on the other side
        // of responder.onResponse().
        responder.onResponse(null);
        return;
      }

      // Check the headers for gzip encoding and the response length.
      boolean isZipped;
      Header encodingHeader = response.getFirstHeader(HTTP.CONTENT_ENCODING);
      Header lengthHeader = response.getFirstHeader(HTTP.CONTENT_LEN);
      int responseSize;

      isZipped = encodingHeader != null && encodingHeader.getValue().equalsIgnoreCase("gzip");

      try {
        // A missing or malformed Content-Length gives -1 ("abc" gives -1). For gzip bodies this is
        // the compressed length, not the decoded size.
        responseSize = lengthHeader != null ? Integer.parseInt(lengthHeader.getValue()) : -1;
      } catch (NumberFormatException e) {
        responseSize = -1;
      }

      // Runs on the handler's thread before parsing starts on the pool.
      responder.onHeavyProcessing();
      processResponse(entity, responseSize, isZipped);
    }

    private void releaseHttpEntity(HttpEntity entity) {
      try {
        if (entity != null) {
          entity.consumeContent();
        }
      } catch (IOException e) {
        logger.w("Error releasing HTTP entity: " + e);
      }
    }

    private void processResponse(final HttpEntity entity, final int responseSize,
        final boolean isZipped) {
      threadPool.submit(new Runnable() {
        @Override
        public void run() {
          InputStream is = null;
          final ResponseType message;
          try {
            try {
              is = entity.getContent();
              if (isZipped) {
                requestTracker.beginInterval(
                    requestTracker.getCurrentSingleShotRequestNum(), RequestTracker.UNGZIP);
                // The UNGZIP interval covers both decompression and parsing, since mergeFrom reads
                // through the gzip stream.
                builder.mergeFrom(new GZIPInputStream(is), extensionsRegistry);
                requestTracker.endInterval(
                    requestTracker.getCurrentSingleShotRequestNum(), RequestTracker.UNGZIP);
              } else {
                builder.mergeFrom(is, extensionsRegistry);
              }
              // The cast holds because the builder's type parameter is ResponseType. The builder
              // is mutated, so each request needs a fresh one from newBuilder().
              message = (ResponseType) builder.build();
            } catch (final IOException e) {
              handler.post(new Runnable() {
                @Override
                public void run() {
                  responder.onNetworkError();
                }
              });
              return;
            }
          } finally {
            // This runs on both the success and the error path. It closes the stream before
            // consuming the entity.
            try {
              if (is != null) {
                is.close();
              }
              entity.consumeContent();
            } catch (final IOException e) {
              // The content should always be consumed so the connection can be reused.
              logger.e("Error releasing input streams: " + e);
            }
          }

          handler.post(new Runnable() {
            @Override
            public void run() {
              responder.onResponse(new UnveilResponse<ResponseType>(message, responseSize));
            }
          });
        }
      });

    }
  }
}
