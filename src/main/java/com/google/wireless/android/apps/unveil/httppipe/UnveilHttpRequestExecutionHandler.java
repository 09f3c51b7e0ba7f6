package com.google.wireless.android.apps.unveil.httppipe;

import java.util.Queue;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.nio.protocol.HttpRequestExecutionHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Helper class used for queuing requests and associating content listeners for asynchronous
 * execution via the ioReactor loop.
 */
class UnveilHttpRequestExecutionHandler
    implements HttpRequestExecutionHandler {

  /**
   * These are the same queue instances that Connection fills. Synchronize on each queue before
   * touching it.
   */
  final Queue<HttpRequest> requests;
  final Queue<UnveilHttpResponseHandler> responseHandlers;
  final Connection connection;

  /**
   * @param requests queue of pending requests, shared with the connection and guarded by
   *        synchronizing on it
   * @param responseHandlers queue of pending response handlers, shared with the connection and
   *        guarded by synchronizing on it
   */
  UnveilHttpRequestExecutionHandler(
      Connection connection, 
      Queue<HttpRequest> requests,
      Queue<UnveilHttpResponseHandler> responseHandlers) {
    this.connection = connection;
    this.requests = requests;
    this.responseHandlers = responseHandlers;
  }

  public void initalizeContext(HttpContext context, Object attachment) {
    // The attachment is the HttpHost passed to the reactor's connect call in Connection.init.
    context.setAttribute(ExecutionContext.HTTP_TARGET_HOST, attachment);
  }

  public void finalizeContext(HttpContext context) {}

  /**
   * Returning null tells the reactor there is nothing to send yet. Submissions after that are
   * picked up after the next requestOutput.
   */
  public HttpRequest submitRequest(HttpContext context) {
    synchronized (requests) {
      if (requests.isEmpty()) {
        return null;
      }
      return requests.remove();
    }
  }

  public void handleResponse(HttpResponse response, HttpContext context) {
    final UnveilHttpResponseHandler responseHandler;
    synchronized (responseHandlers) {
      // Assumes responses arrive in request order and that one handler is queued for each
      // response. remove() throws if disconnect has already cleared the queue.
      responseHandler = responseHandlers.remove();
    }
    this.connection.lastResponseMillis = System.currentTimeMillis();
    // Called on the reactor thread, outside the queue lock.
    responseHandler.handleResponse(response);
  }
}
