/*
 * Keeps one asynchronous HTTP connection to a single host and port, on which callers queue
 * requests and get each response through its own handler. The constructor builds the request
 * processing chain and a connecting I/O reactor and starts a thread to run the reactor, but
 * nothing connects until init is called. Once the client handler passes the connection to setConn,
 * submitRequest appends to two paired FIFO queues that the execution handler drains. disconnect
 * takes effect once, whether a caller or the client handler calls it, and it stops the reactor and
 * passes null to every handler still queued.
 */
package com.google.wireless.android.apps.unveil.httppipe;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.channels.ClosedSelectorException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.logging.Logger;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;

import org.apache.http.HttpConnectionMetrics;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.nio.DefaultClientIOEventDispatch;
import org.apache.http.impl.nio.SSLClientIOEventDispatch;
import org.apache.http.impl.nio.reactor.DefaultConnectingIOReactor;
import org.apache.http.impl.nio.reactor.SSLIOSessionHandler;
import org.apache.http.nio.NHttpClientConnection;
import org.apache.http.nio.NHttpConnection;
import org.apache.http.nio.entity.NByteArrayEntity;
import org.apache.http.nio.protocol.EventListener;
import org.apache.http.nio.reactor.ConnectingIOReactor;
import org.apache.http.nio.reactor.IOEventDispatch;
import org.apache.http.nio.reactor.IOReactorException;
import org.apache.http.nio.reactor.SessionRequest;
import org.apache.http.nio.reactor.SessionRequestCallback;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.RequestContent;
import org.apache.http.protocol.RequestTargetHost;
import org.apache.http.protocol.RequestUserAgent;

/**
 * Maintains a single pipe to an HTTP server.
 */
class Connection implements ConnectionInterface {

  private static final Logger LOGGER = Logger.getLogger(Connection.class.getName());

  private final String hostname;
  private ConnectingIOReactor ioReactor;
  /**
   * Written by the execution handler each time a response arrives, and 0 until the first one.
   */
  long lastResponseMillis;
  /**
   * Paired by position with responseHandlers, so the n-th response goes to the n-th handler. Both
   * queues are shared with the execution handler and each is locked on itself.
   */
  final Queue<HttpRequest> requests = new LinkedList<HttpRequest>() ;
  final Queue<UnveilHttpResponseHandler> responseHandlers = new LinkedList<UnveilHttpResponseHandler>();
  private final int port;
  private final ConnectionParams connectionParams;
  private NHttpClientConnection conn;
  private SessionRequest connSessionRequest;
  /**
   * One-way flag. Once it is set, setConn, submitRequest and getConnectionMetrics return early and
   * any later disconnect returns false.
   */
  private boolean isDisconnected;
  private long lastRequestAttemptMillis;
  private long connectedMillis;
  private final ConnectionHandler connectionHandler;
  private final SessionRequestCallback sessionRequestCallback;

  /**
   * Only builds the processing chain and the reactor and starts the reactor thread. A caller must
   * still call init before any request can be accepted.
   */
  Connection(String hostname, int port, ConnectionParams connectionParams, 
      ConnectionHandler connectionHandler, SessionRequestCallback sessionRequestCallback) {
    this.hostname = hostname;
    this.port = port;
    this.connectionParams = connectionParams;
    this.connectionHandler = connectionHandler;
    this.sessionRequestCallback = sessionRequestCallback;

    final IOEventDispatch ioEventDispatch;
    {
      // The interceptors add Content-Length or Transfer-Encoding, Host, and the User-Agent from
      // the parameters to each outgoing request.
      BasicHttpProcessor httpProc = new BasicHttpProcessor();
      httpProc.addInterceptor(new RequestContent());
      httpProc.addInterceptor(new RequestTargetHost());
      httpProc.addInterceptor(new RequestUserAgent());
      final UnveilBufferingHttpClientHandler clientHandler =
        new UnveilBufferingHttpClientHandler(
            httpProc,
            // provide ExecutionHandler interface with access to requests and 
            // responses done via callback
            new UnveilHttpRequestExecutionHandler(this, requests, responseHandlers),
            new DefaultConnectionReuseStrategy(),
            connectionParams.httpParams,
            this);
      clientHandler.setEventListener(new EventLogger());
      // A null sslContext selects plain HTTP. Otherwise the TLS dispatch is used, with hostname
      // checking set on each engine.
      ioEventDispatch = connectionParams.sslContext == null
          ? new DefaultClientIOEventDispatch(clientHandler, connectionParams.httpParams)
          : new SSLClientIOEventDispatch(clientHandler, connectionParams.sslContext,
              new SSLIOSessionHandler() {
                @Override public void initalize(SSLEngine engine, HttpParams params) {
                  // The server's certificate must name the host dialed.
                  SSLParameters sslParameters = engine.getSSLParameters();
                  sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
                  engine.setSSLParameters(sslParameters);
                }

                @Override public void verify(SocketAddress remoteAddress, SSLSession session) {
                }
              }, connectionParams.httpParams);
    }

    try {
      ioReactor = new DefaultConnectingIOReactor(connectionParams.numDispatcherThreads,
          connectionParams.httpParams);
    } catch (IOReactorException ioReactorException) {
      // Only the message is kept. The constructor then fails before any thread is started.
      throw new RuntimeException(
          "Received an IOReactorException in creating a new connecting reactor: " +
          ioReactorException.getMessage());
    }

    // Start a network thread that will handle reactor events.
    new Thread(new Runnable() {
      public void run() {
        // Blocks this thread until the reactor stops, normally because disconnect shut it down.
        loop(ioEventDispatch);
      }
    }).start();
  }

  public synchronized void init() {
    init(this.sessionRequestCallback);
  }

  /**
   * Starts connecting asynchronously and returns at once. The callback learns the outcome, and a
   * successful connect reaches setConn through the client handler. A second call replaces the
   * stored session request.
   */
  public synchronized void init(SessionRequestCallback sessionRequestCallback) {
    connSessionRequest =
        ioReactor.connect(new InetSocketAddress(hostname, port), null, new HttpHost(hostname),
            sessionRequestCallback);
  }

  synchronized SessionRequest getConnSessionRequest() {
    return connSessionRequest;
  }

  /**
   * Ignored after disconnect, so a connect that finishes late cannot make a closed Connection
   * accept requests.
   */
  void setConn(NHttpClientConnection conn) {
    synchronized (this) {
      if (this.isDisconnected) {
        LOGGER.finer("Fast return from setConn() because Connection has been disconnected.");
        return;
      }
      this.conn = conn;
      connectedMillis = System.currentTimeMillis();
    }
    // Runs after the lock is released, so the callback does not hold this Connection's monitor.
    if(this.connectionHandler != null) {
      this.connectionHandler.connected();
    }
  }

  @Override 
  public boolean disconnect() {
    // Checking and setting the flag under one lock lets only the first of several concurrent
    // callers go on to shut down.
    synchronized (this) {
      if (this.isDisconnected) {
        LOGGER.finer("Fast return from disconnect() because Connection has already been disconnected.");
        return false;
      }
      this.isDisconnected = true;
    }
    if(this.connectionHandler != null) {
      this.connectionHandler.disconnected();
    }
    try {
      // Waits up to the grace period, 100 ms by default, for the reactor to stop. A failure is
      // logged and the handlers are still failed below.
      ioReactor.shutdown(connectionParams.ioReactorShutdownGraceMillis);
    } catch (IOException ioException) {
      ioException.printStackTrace();
      LOGGER.severe("Trouble shutting down ioReactor: " + ioException.getMessage());
    }

    Queue<UnveilHttpResponseHandler> copy;
    // Handlers are copied and cleared under the queue lock, then called outside it, so a callback
    // cannot block the execution handler's access to the queue. The requests queue is left as it
    // is.
    synchronized (responseHandlers) {
      copy = new LinkedList<UnveilHttpResponseHandler>(responseHandlers);
      responseHandlers.clear();
    }
    // Call back with null for every submitted request:
    for (UnveilHttpResponseHandler handler : copy) {
      handler.handleResponse(null);
    }

    return true;
  }

  private void loop(IOEventDispatch ioEventDispatch) {
    try {
      // An I/O error is logged as severe and a ClosedSelectorException as info. Either way the
      // thread ends after the final log line.
      ioReactor.execute(ioEventDispatch);
    } catch (IOException ioException) {
      ioException.printStackTrace();
      LOGGER.severe("I/O error in ioReactor's execute(): " + ioException.getMessage());
    } catch (ClosedSelectorException closedSelectorException) {
      LOGGER.info("Caught closed selector exception: " + closedSelectorException.getMessage());
    }
    LOGGER.info("ioReactor's execute() has returned.");
  }


  @Override 
  public boolean submitRequest(HttpRequest request, 
      UnveilHttpResponseHandler unveilHttpResponseHandler) {
    // The state checks and the enqueue take the lock together, so a concurrent disconnect either
    // refuses this request or finds its handler queued and fails it, and concurrent submissions
    // add to both queues in the same order.
    synchronized (this) {
      if (this.isDisconnected) {
        LOGGER.finer(
            "Fast return from submitRequest() because Connection has been disconnected.");
        return false;
      }
      // Before setConn there is no connection to signal, so the request is refused rather than
      // queued.
      if (conn == null) {
        LOGGER.finer(
        "Fast return from submitRequest() because network connection not yet created.");
        return false;
      }

      if (request instanceof HttpEntityEnclosingRequest) {
        // Only NByteArrayEntity bodies are supported; anything else is a programming error.
        if (!(((HttpEntityEnclosingRequest) request).getEntity() instanceof NByteArrayEntity)) {
          throw new IllegalArgumentException("HttpEntity was not an NByteArrayEntity.");
        }
      }

      // Recorded as soon as the state checks pass, before the request is queued, which is also
      // after the body type check above.
      lastRequestAttemptMillis = System.currentTimeMillis();
      synchronized (requests) {
        requests.add(request);
      }
      synchronized (responseHandlers) {
        responseHandlers.add(unveilHttpResponseHandler);
      }
    }

    // Tells the connection it has output to send, which leads the execution handler to take the
    // next queued request.
    conn.requestOutput();
    return true;
  }

  /**
   * Returns null when disconnected or not yet connected, and toString relies on that.
   */
  synchronized HttpConnectionMetrics getConnectionMetrics() {
    if (this.isDisconnected) {
      LOGGER.finer("Fast return from getConnectionMetrics() because Connection has been disconnected.");
      return null;
    } else if (conn == null) {
      LOGGER.finer("Fast return from getConnectionMetrics() because no NHttpClientConnection was available.");
      return null;
    } else {
      return conn.getMetrics();
    }
  }

  @Override public synchronized long getConnectedMillis() {
    return connectedMillis;
  }

  @Override public synchronized long getLastRequestAttemptMillis() {
    return lastRequestAttemptMillis;
  }

  @Override public synchronized long getLastResponseMillis() {
    return lastResponseMillis;
  }

  /**
   * Prints four counters, one per line, or a fixed message when no metrics are available.
   */
  @Override
  public String toString() {
    HttpConnectionMetrics metrics = getConnectionMetrics();
    if (metrics == null) {
      return "No NHttpClientConnection.";
    }
    return new StringBuilder()
        .append("receivedBytesCount: ").append(metrics.getReceivedBytesCount()).append("\n")
        .append("requestCount: ").append(metrics.getRequestCount()).append("\n")
        .append("sentBytesCount: ").append(metrics.getSentBytesCount()).append("\n")
        .append("responseCount: ").append(metrics.getResponseCount()).append("\n")
        .toString();
  }

  // Logs connection events.
  static class EventLogger implements EventListener {

    /**
     * Open, timeout and close are logged at finer level. The two fatal errors are logged as
     * warnings with only their message.
     */
    @Override public void connectionOpen(NHttpConnection connection) {
      LOGGER.finer("Connection open: " + connection);
    }

    @Override public void connectionTimeout(NHttpConnection connection) {
      LOGGER.finer("Connection timed out: " + connection);
    }

    @Override public void connectionClosed(NHttpConnection connection) {
      LOGGER.finer("Connection closed: " + connection);
    }

    public void fatalIOException(IOException ioException, NHttpConnection connection) {
      LOGGER.warning("I/O error: " + ioException.getMessage());
    }

    public void fatalProtocolException(HttpException httpException, NHttpConnection connection) {
      LOGGER.warning("HTTP error: " + httpException.getMessage());
    }
  }
}
