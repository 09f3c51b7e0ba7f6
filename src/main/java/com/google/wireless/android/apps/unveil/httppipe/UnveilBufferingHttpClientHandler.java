/*
 * Extends the buffering client handler so that the connection's life is reported to its
 * Connection. On connect it calls setConn, and on close, timeout or either kind of exception it
 * calls disconnect. Each override runs the superclass handling first.
 */
package com.google.wireless.android.apps.unveil.httppipe;

import java.io.IOException;
import java.util.logging.Logger;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpException;
import org.apache.http.nio.NHttpClientConnection;
import org.apache.http.nio.protocol.BufferingHttpClientHandler;
import org.apache.http.nio.protocol.HttpRequestExecutionHandler;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpProcessor;

/**
 * Improves on BufferingHttpClientHandler by providing connection state management.
 */
class UnveilBufferingHttpClientHandler extends BufferingHttpClientHandler {

  private static final Logger LOGGER =
    Logger.getLogger(UnveilBufferingHttpClientHandler.class.getName());

  private final Connection connection;

  UnveilBufferingHttpClientHandler(HttpProcessor httpProcessor, 
      HttpRequestExecutionHandler executionHandler, 
      ConnectionReuseStrategy connectionReuseStrategy, HttpParams params, Connection connection) {
    super(httpProcessor, executionHandler, connectionReuseStrategy, params);
    this.connection = connection;
  }

  @Override public void connected(NHttpClientConnection conn, Object attachment) {
    super.connected(conn, attachment);
    LOGGER.info("Network connection has been established.");
    // setConn returns early after disconnect, so a connect arriving late leaves the Connection
    // closed.
    this.connection.setConn(conn);
  }

  @Override public void closed(NHttpClientConnection conn) {
    super.closed(conn);
    LOGGER.info("Network connection has been closed.");
    // Close, timeout and the exceptions may all fire for one connection. disconnect acts only on
    // the first call and returns false after that, so the reactor is shut down and handlers are
    // failed once.
    this.connection.disconnect();
  }

  @Override public void timeout(NHttpClientConnection conn) {
    super.timeout(conn);
    LOGGER.info("Network connection timed out.");
    this.connection.disconnect();
  }

  @Override public void exception(NHttpClientConnection conn, HttpException httpException) {
    super.exception(conn, httpException);
    LOGGER.warning("HttpException in UnveilBufferingHttpClientHandler: " + httpException.getMessage());
    this.connection.disconnect();
  }

  @Override public void exception(NHttpClientConnection conn, IOException e) {
    super.exception(conn, e);
    LOGGER.warning("IOException in UnveilBufferingHttpClientHandler: " + e.getMessage());
    this.connection.disconnect();
  }
}
