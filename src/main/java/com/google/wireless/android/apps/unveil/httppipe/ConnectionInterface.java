package com.google.wireless.android.apps.unveil.httppipe;

import org.apache.http.HttpRequest;

/**
 * Implementations deliver each accepted request's response, or null on disconnect, through its
 * handler exactly once.
 */
public interface ConnectionInterface {
  /**
   * @return true if closed, false if already closed.
   */
  boolean disconnect();

  /**
   * @return time in milliseconds after epoch when the connection was established, or 0 if no
   *         connection has been established.
   */
  long getConnectedMillis();

  /**
   * @return time in milliseconds after epoch of the last successfully submitted request, or 0 if
   *         no request has ever been successfully submitted.
   */
  long getLastRequestAttemptMillis();

  /**
   * @return time in milliseconds after epoch when the last response was received, or 0 if no
   *         response has ever been received.
   */
  long getLastResponseMillis();

  /**
   * Queues HttpRequest for asynchronous response handling.
   *
   * @return false if the connection is disconnected or not yet established.
   */
  boolean submitRequest(HttpRequest request, UnveilHttpResponseHandler responseHandler);
}
