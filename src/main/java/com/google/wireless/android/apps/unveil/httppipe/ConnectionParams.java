/*
 * Holds the settings a Connection is built from: reactor thread count, shutdown grace, HTTP
 * parameters and an optional TLS context. The constructor fills in the HTTP defaults.
 */
package com.google.wireless.android.apps.unveil.httppipe;

import javax.net.ssl.SSLContext;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;

public class ConnectionParams {

  /**
   * Passed to the reactor as its count of I/O dispatch threads.
   */
  public int numDispatcherThreads = 1;
  /**
   * How long disconnect lets the reactor shut down.
   */
  public int ioReactorShutdownGraceMillis = 100;
  public HttpParams httpParams;
  /** When set, Connections speak TLS through it and check the server's name; else plain HTTP. */
  public SSLContext sslContext;

  public ConnectionParams(String requestUserAgent) {
    httpParams = new BasicHttpParams();
    // Socket/HTTP timeouts in milliseconds.
    httpParams.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
    // Sets a 64 KiB socket buffer, a linger of 0, a 20 s connect timeout and no stale-connection
    // check.
    httpParams.setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 64 * 1024);
    httpParams.setIntParameter(CoreConnectionPNames.SO_LINGER, 0);
    httpParams.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
    httpParams.setBooleanParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false);
    // no constraint:
    httpParams.setIntParameter(CoreConnectionPNames.MAX_LINE_LENGTH, 0);
    // no limit:
    httpParams.setIntParameter(CoreConnectionPNames.MAX_HEADER_COUNT, 0);
    // With null, no user agent is set here.
    if (requestUserAgent != null) {
      httpParams.setParameter(CoreProtocolPNames.USER_AGENT, requestUserAgent);
    }
    // Request bodies are sent at once, without waiting for a 100-continue reply.
    httpParams.setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
  }
}
