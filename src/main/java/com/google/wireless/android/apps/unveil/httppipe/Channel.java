package com.google.wireless.android.apps.unveil.httppipe;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.logging.Logger;

import org.apache.http.HttpRequest;
import org.apache.http.nio.reactor.SessionRequest;
import org.apache.http.nio.reactor.SessionRequestCallback;

/** 
 * A pipe to submit requests to a service.
 * 
 * Internally, a sequence of Connections is created. The length of the
 * sequence is bounded by ChannelParams.maxNumConnectionCreates.
 * 
 * Requests which cannot be submitted on the current Connection are queued
 * and re-sent when a new Connection connects. If they cannot be sent, the
 * UnveilHttpResponseHandlers are called back with null HttpResponses.
 * 
 * Channel does the following important things:
 *   1) Maintains a sequence of Connections.
 *   2) Manages the setup of Connections.
 *   3) Queues requests that could not be submitted on the current Connection.
 *   4) Exposes an interface to schedule an HTTP request.
 *   5) Ensures UnveilHttpResponseHandlers are always called back properly;
 *
 * 
 */
public class Channel implements ConnectionInterface {
  
  private static final Logger LOGGER = Logger.getLogger(Channel.class.getName());

  /** Host, port and params of the Connections managed by this Channel. */
  private final String hostname;
  private final int port;
  private final ChannelParams channelParams;

  /** The current Connection in this Channel. */
  private Connection connection;

  /** The ConnectionHandler on the current Connection. */
  private final ChannelConnectionHandler channelConnectionHandler =
      new ChannelConnectionHandler();
  
  /** 
   * Queue of requests which need to be sent to the server, 
   * but haven't because there is no current Connection established. 
   */
  final Queue<QueuedRequestResponse> queuedRequests =
      new LinkedList<QueuedRequestResponse>();

  /** Whether the disconnect() method has been called already. */
  private boolean isDisconnected = false;

  /** 
   * Released whenever a Connection disconnects; the reset thread waits on it
   * before creating a new Connection.
   */
  private final Semaphore resetSema = new Semaphore(0);
 
  /** 
   * Thread that waits for a ChannelConnectionHandler.disconnected() callback
   * and then creates a new Connection.
   */
  private Thread resetThread;

  /** Number of times a Connection has been created. */
  private int numConnectionCreates = 0;

  /** The most recent time the channel has asked a Connection to init(). */
  private long lastConnectionAttemptMillis;

  public Channel(String host, int port, ChannelParams channelParams) {
    this.hostname = host;
    this.port = port;
    this.channelParams = channelParams;

    // Whenever a Connection disconnects, the reset thread creates a new one.
    ResetRunnable resetRunnable = new ResetRunnable();
    resetThread = new Thread(resetRunnable);
    // The reset thread starts before the first Connection exists. It blocks on resetSema until
    // some Connection disconnects.
    resetThread.start();

    // Create a connection
    boolean connectionAttemptMade = createInitAndSetConnection();
    assert(connectionAttemptMade);
  }

  /** 
   * Used when we need to either create an initial connection, or when we 
   * replace an old connection.
   */
  private synchronized boolean createInitAndSetConnection() {
    // The reset thread is interrupted only by disconnect(), so this check stops new Connections
    // while shutting down.
    if (resetThread.isInterrupted()) {
      LOGGER.info("In the process of shutting down.");
      return false;
    }

    if (isDisconnected) {
      LOGGER.info("Asked to create the connection, but electing not to as we are"
          + " disconnected.");
      return false;
    } else if (numConnectionCreates >= channelParams.maxNumConnectionCreates) {
      LOGGER.info("Asked to create a Connection, but we've created "
          + numConnectionCreates + " already.");
      // Reaching the creation limit shuts the whole Channel down, failing all queued requests with
      // null responses.
      disconnect();
      return false;
    } else {
      connection = new Connection(hostname, port, channelParams.connectionParams,
          channelConnectionHandler, null);

      numConnectionCreates ++;
      ConnSessionRequestCallback connSessionRequestCallback = 
          new ConnSessionRequestCallback(this, connection);
      connection.init(connSessionRequestCallback);
  	  // Recorded after init() so the reset thread can space out creations by
  	  // minMillisBetweenConnectionCreation.
  	  this.lastConnectionAttemptMillis = System.currentTimeMillis();
      return true;
    }
  }

  /** 
   * Puts Channel in a state where it will not create any more Connections, 
   * and disconnects the current Connection. Queued requests are called back
   * with null responses.
   */
  @Override
  public boolean disconnect() {
	// Handlers are called back after the lock is released, so a handler that calls into this
	// Channel does not run inside the lock.
	Queue<QueuedRequestResponse> queuedRequestsToNotifyOutside =
		      new LinkedList<QueuedRequestResponse>();
	
    synchronized (this) {
      if (isDisconnected) {
        LOGGER.finer("Fast return from disconnect() because Channel has already"
            + " been disconnected.");
        return false;
      }
      
      isDisconnected = true;
      // This runs under the Channel lock, so connection must already have been set by the
      // constructor.
      connection.disconnect();
      resetThread.interrupt();

      queuedRequestsToNotifyOutside.addAll(queuedRequests);
      queuedRequests.clear();
    }

    for (QueuedRequestResponse queuedRequestResponse : 
      queuedRequestsToNotifyOutside) {
        queuedRequestResponse.responseHandler.handleResponse(null);
    }
    
    try {
      // The join happens outside the lock, because the reset thread may need the lock in
      // createInitAndSetConnection before it exits.
      resetThread.join();
    } catch (InterruptedException e) {
    }
    return true;
  }
  
  public synchronized boolean isDisconnected() {
    return isDisconnected;
  }

  /** 
   * Holds all the information needed to recreate a submitRequest() call 
   * into Connection.
   */
  class QueuedRequestResponse {
    final HttpRequest request;
    final UnveilHttpResponseHandler responseHandler;
    QueuedRequestResponse(
        HttpRequest request, UnveilHttpResponseHandler responseHandler) {
      this.request = request;
      this.responseHandler = responseHandler;
    }
  }

  
  /** 
   * The Class that handles callbacks due to changing the state of the 
   * Connection.
   *
   */
  class ChannelConnectionHandler implements ConnectionHandler {
    
    /** 
     * Whenever new Connection connects, resubmit the queued up requests.
     */
    @Override
    public void connected() {
      // Called from the Connection's handler, which is always the current Connection's, as one
      // handler is shared by all of them.
      submitQueuedRequests();
    }

    /** Whenever new Connection disconnects, release the resetSema. */
    @Override
    public void disconnected() {
      resetSema.release();
    }
  }
  
  private void submitQueuedRequests() {
	Queue<QueuedRequestResponse> queuedRequestsToNotifyOutside =
		      new LinkedList<QueuedRequestResponse>();

	synchronized (this) {
	      // This only logs. Queued requests are still tried on the current Connection.
	      if (isDisconnected) {
	        LOGGER.info("Asked to submitQueuedRequests(), but we are disconnected.");
	      }

	      for (QueuedRequestResponse queuedRequestResponse :
	             this.queuedRequests) {
	        boolean successfulSubmit =
	            connection.submitRequest(queuedRequestResponse.request,
	                                     queuedRequestResponse.responseHandler);
	        if (!successfulSubmit) {
	        	queuedRequestsToNotifyOutside.add(queuedRequestResponse);
	        }
	      }

	      // Every queued request is either submitted or collected for a null callback, so clearing
	      // loses none.
	      queuedRequests.clear();
	}
	
	for (QueuedRequestResponse queuedRequestResponse : queuedRequestsToNotifyOutside) {
		queuedRequestResponse.responseHandler.handleResponse(null);
	}
  }

  /** 
   * Submits a request on the current Connection, queuing it if the
   * Connection does not accept it.
   */
  @Override
  public synchronized boolean submitRequest(HttpRequest request,
                                            UnveilHttpResponseHandler responseHandler) {
    if (this.isDisconnected) {
      LOGGER.info("Asked to submitRequest(), but we are disconnected.");
      return false;
    }
    
    // A request the Connection refuses is kept for the next Connection, and true is still
    // returned. It fails later only if the Channel disconnects or a connection attempt fails.
    if (!connection.submitRequest(request, responseHandler)) {
      queuedRequests.add(new QueuedRequestResponse(request, responseHandler));
    }

    return true;
  }
  
  /** Post-connection accessor methods. */

  @Override
  public synchronized long getConnectedMillis() {
    return connection.getConnectedMillis();
  }
  
  @Override
  public synchronized long getLastRequestAttemptMillis() {
    return connection.getLastRequestAttemptMillis();
  }
  
  @Override
  public synchronized long getLastResponseMillis() {
    return connection.getLastResponseMillis();
  }
  
  public synchronized long getLastConnectionAttemptMillis() {
	return this.lastConnectionAttemptMillis;
  }
  
  @Override
  public synchronized String toString() {
    return connection.toString();
  }
  
  /** 
   * Callback methods for a connection that was done asynchronously. 
   * 
   * If the connection request failed or timed out, the Connection is
   * disconnected and the queued requests are called back with null
   * responses.
   */
  class ConnSessionRequestCallback implements SessionRequestCallback {

    final private Channel channel;
    final private Connection connectionOfCallback;

    ConnSessionRequestCallback(
        Channel channel, Connection connectionOfCallback) {
      this.channel = channel;
      this.connectionOfCallback = connectionOfCallback;
    }
    
    @Override
    public void cancelled(SessionRequest request) {
      LOGGER.info("Connection request canceled.  (Happens when IoReactor is" +
      		" shutdown.)");
    }


    @Override
    public void completed(SessionRequest request) {
      LOGGER.info("Connection request completed.");
    }

    private boolean disconnectAndFailQueuedRequests() {
    	boolean connectionDisconnected;
    	Queue<QueuedRequestResponse> queuedRequestsToNotifyOutside =
    		      new LinkedList<QueuedRequestResponse>();

      // The lock is taken on the Channel, the same monitor as its synchronized methods, so the
      // queue is drained under the same lock that guards it elsewhere.
      synchronized (channel) {
        // Ensure this connection gets disconnected
        connectionDisconnected = connectionOfCallback.disconnect();
        // Make sure that any queued up requests get called back immediately.
        queuedRequestsToNotifyOutside.addAll(Channel.this.queuedRequests);
        Channel.this.queuedRequests.clear();
      }
      
      for (QueuedRequestResponse queuedRequestResponse : 
      	   queuedRequestsToNotifyOutside) {
      	    queuedRequestResponse.responseHandler.handleResponse(null);
      }
      
      return connectionDisconnected;
    }
    
    @Override
    public void failed(SessionRequest request) {
      LOGGER.info("Connection request failed.");
      
      boolean connectionDisconnected = disconnectAndFailQueuedRequests();
      if (!connectionDisconnected) {
        LOGGER.info(
          "Asked to disconnect Connection in" +
          " ConnSessionRequestCallback.failed(), but it was already" +
          " disconnected.");
      }
    }

    @Override
    public void timeout(SessionRequest request) {
      LOGGER.info("Connection request timed out.");
      
      boolean connectionDisconnected = disconnectAndFailQueuedRequests();
      if (!connectionDisconnected) {
        LOGGER.info(
          "Asked to disconnect Connection in" +
          " ConnSessionRequestCallback.timeout(), but it was already" +
          " disconnected.");
      }
    }
  }

  /** 
   * Thread that waits on a Connection to disconnect, and replaces
   * the Connection object with another one.
   * 
   * As it only works off the resetSema, this thread ideally does not 
   * wake up, that often.  
   * 
   */
  class ResetRunnable implements Runnable {
    
    private final long minMillisBetweenConnectionCreation;
    
    ResetRunnable() {
      minMillisBetweenConnectionCreation = Channel.this.channelParams.minMillisBetweenConnectionCreation;
    }
    
    @Override
    public void run() {
      boolean successfulConnectionAttempt;
      while (true) {
        // Wait for a Connection to die.
        try {
          resetSema.acquire();
        } catch (InterruptedException e) {
          break;
        }

        // Wait for a bit.
        long lastConnAttemptPlusWaitPeriod = 
        		Channel.this.getLastConnectionAttemptMillis() + minMillisBetweenConnectionCreation;
        // Example: last attempt at 10000 with a 2000 ms gap, woken at 11000. It sleeps the whole
        // 2000 ms, not just the remaining 1000.
        if (System.currentTimeMillis() < lastConnAttemptPlusWaitPeriod) {
        	try {
				Thread.sleep(minMillisBetweenConnectionCreation);
			} catch (InterruptedException e) {
				break;
			}
        }
        
        // Create a new connection.
        successfulConnectionAttempt = createInitAndSetConnection();

        // Stop once no more Connections will be created.
        if (!successfulConnectionAttempt) {
          break;
        }
      }
    }
  }

  /**
   * Forcibly disconnects the current Connection without disconnecting
   * the Channel. For tests only.
   */
  
  protected boolean testingOnlyDisconnectConnection() {
	Connection connectionReference;
	// Disconnect the Connection outside of this Channel's lock.
	  
    synchronized (this) {
        if (isDisconnected) {
            LOGGER.finer("Fast return from testingOnlyDisconnectConnection() because"
                + " Channel has already been disconnected.");
            return false;
          }
        // The reference is taken under the lock, but disconnect() is called outside it, so the
        // Connection's disconnect callback can lock the Channel without deadlock.
        connectionReference = connection;
    }
    
    LOGGER.info("@@@@@@@@@@@@@@@@@@@@@@ FORCE DISCONNECT @@@@@@@@@@@@@@@@@@@@@@");
    return connectionReference.disconnect();
  }
}
