package com.google.android.apps.unveil.network;

import com.google.mobile_visual_search.LogLatency;
import com.google.mobile_visual_search.Ping;
import com.google.mobile_visual_search.VisualSearch;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Interface for asynchronously sending protocol buffers to Unveil.
 *
 */
public interface AsyncUnveilConnector {

  /**
   * Client code should implement this interface and pass instances to
   * {@link AsyncUnveilConnector#sendPing}
   * to receive responses from a call to send a {@link Ping.PingRequest}.
   *
   * @param <T> the type of protocol buffer we expect to receive as a response.
   */
  abstract class ResponseHandler<T extends GeneratedMessageLite> {

    /**
     * This method will be called when the client has received a response from
     * the server.
     *
     * @param response The wrapper containing the response.
     */
    public abstract void onResponse(UnveilResponse<T> response);

    /**
     * This method will be called in the event of an authentication error.
     */
    public abstract void onAuthenticationError();

    /**
     * This method will be called in the event of a network error.
     */
    public abstract void onNetworkError();

    /**
     * This method will be called in the event that the request has been sent
     * and the response is being processed.
     */
    public void onHeavyProcessing() {}
  }

  /**
   * Sends a {@link Ping.PingRequest} to Unveil asynchronously. The {@link
   * AsyncUnveilConnector.ResponseHandler} instance received as a parameter will be
   * notified on the main looper when a response from the server is received.
   *
   * @param requestProto A protocol buffer containing the request.
   * @param pingResponder The handler that will be notified when the
   *     response is received.
   */
  void sendPing(Ping.PingRequest requestProto, ResponseHandler<Ping.PingResponse> pingResponder);

  /**
   * Sends a {@link LogLatency.LogLatencyRequest} to Unveil asynchronously. The {@link
   * AsyncUnveilConnector.ResponseHandler} instance received as a parameter will be notified on the
   * main looper when a response from the server is received.
   *
   * @param requestProto A protocol buffer containing the latency log.
   * @param responder The handler that will be notified when the response received.
   */
  void sendLatencyReport(LogLatency.LogLatencyRequest requestProto,
      ResponseHandler<LogLatency.LogLatencyResponse> responder);

  /**
   * Sends a {@link VisualSearch.VisualSearchRequest} to Unveil asynchronously. The {@link
   * AsyncUnveilConnector.ResponseHandler} instance received as a parameter will be notified on the
   * main looper when a response from the server is received.
   *
   * @param requestProto A protocol buffer containing the request.
   * @param searchResponder The handler that will be notified when the response is received.
   */
  void sendQueryRequest(VisualSearch.VisualSearchRequest requestProto,
      ResponseHandler<VisualSearch.VisualSearchResponse> searchResponder);

  /**
   * Sends a {@link VisualSearch.VisualSearchRequest} to Unveil asynchronously with a special
   * cookie specified. This allows for additional request headers to be set if need be. The {@link
   * AsyncUnveilConnector.ResponseHandler} instance received as a parameter will be notified on the
   * main looper when a response from the server is received.
   *
   * @param requestProto A protocol buffer containing the request.
   * @param searchResponder The handler that will be notified when the response is received.
   * @param cookie The contents of a cookie header to be sent with the POST request.
   */
  void sendQueryRequest(VisualSearch.VisualSearchRequest requestProto,
      ResponseHandler<VisualSearch.VisualSearchResponse> searchResponder, String cookie);
}
