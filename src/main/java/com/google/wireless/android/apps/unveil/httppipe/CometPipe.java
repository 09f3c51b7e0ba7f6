package com.google.wireless.android.apps.unveil.httppipe;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;
import org.apache.http.message.BasicHttpRequest;

/** 
 * A pipe to submit requests to a service with asynchronous responses.
 *
 * In this paradigm, the client keeps a number of pending poll requests
 * open to receive information (the poll channel), and submits other
 * requests to send information (the push channel).
 * 
 * Responses to the poll requests are passed to handlers obtained from
 * the PollResponseHandlerFactory.
 * 
 */
public class CometPipe implements ConnectionInterface {
  
  private static final Logger LOGGER = Logger.getLogger(CometPipe.class.getName());

  /** 
   * Supplies the UnveilHttpResponseHandler for each poll response.
   */
  private final PollResponseHandlerFactory pollResponseHandlerFactory;
  
  /** 
   * The request line of the poll requests.
   */
  private final RequestLine pollRequestLine;
  
  /** Channel for non-poll requests. */
  private final Channel pushChannel;

  /** Channel for request-line based poll requests. */
  private final Channel pollChannel;
  
  /** 
   * This thread submits poll requests.
   * 
   */
  private final Thread pollingThread;
  
  private final CometPipeParams cometPipeParams;

  /** Whether the disconnect() method has been called already. */
  private boolean isDisconnected = false;
  
  public interface PollResponseHandlerFactory {
    public UnveilHttpResponseHandler get();
  }
  
  public CometPipe(
      String host, int port, 
      RequestLine pollRequestLine, PollResponseHandlerFactory pollResponseHandlerFactory, 
      CometPipeParams cometPipeParams) {
    this.pollRequestLine = pollRequestLine;
    this.pollResponseHandlerFactory = pollResponseHandlerFactory;
    this.cometPipeParams = cometPipeParams;

    pushChannel = new Channel(host, port, cometPipeParams.pushChannelParams);
    
    pollChannel = new Channel(host, port, cometPipeParams.pollChannelParams);

    PollingRunnable pollingRunnable = new PollingRunnable();
    pollingThread = new Thread(pollingRunnable);
    pollingThread.start();
  }


  @Override
  public boolean disconnect() {
	synchronized (this) {
	      if (isDisconnected) {
	          LOGGER.finer("Fast return from disconnect() because CometPipe has already"
	              + " been disconnected.");
	          return false;
	        }
	      
	      isDisconnected = true;
	      // Each Channel disconnect joins its own reset thread while this CometPipe's lock is
	      // held.
	      pushChannel.disconnect();
	      pollChannel.disconnect();
	      pollingThread.interrupt();
	}

    try {
      pollingThread.join();
    } catch (InterruptedException e) {
    }

    return true;
  }
  
  /** 
   * Calls the Channel version of this method.
   */
  @Override
  public boolean submitRequest(HttpRequest request,
	      UnveilHttpResponseHandler responseHandler) {
		synchronized (this) {
		      if (this.isDisconnected) {
		        LOGGER.info("Asked to submitRequest(), but we are disconnected.");
		        return false;
		      }
		}
		
    // The push channel's result is passed on, so a push Channel that has disconnected on its own
    // reports the request as not sent.
    return pushChannel.submitRequest(request, responseHandler);
  }

  /** Post-connection accessor methods. */
  @Override
  public synchronized long getConnectedMillis() {
    long pushChannelConnectedMillis = pushChannel.getConnectedMillis();
    long pollChannelConnectedMillis = pollChannel.getConnectedMillis();
    
    // The pipe counts as connected only when both channels are, and the later connect time is
    // reported.
    if (pushChannelConnectedMillis != 0 && pollChannelConnectedMillis != 0) {
      return Math.max(pushChannelConnectedMillis, pollChannelConnectedMillis);
    } else {
      return 0;
    }
  }

  @Override
  public synchronized long getLastRequestAttemptMillis() {
      // Writes always use the pushChannel
      return pushChannel.getLastRequestAttemptMillis();
    }

  @Override
  public synchronized long getLastResponseMillis() {
    // The last response always comes from the latest poll.
    return pollChannel.getLastResponseMillis();
  }

  @Override
  public synchronized String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    
    stringBuilder.append("pushChannel: ");
    stringBuilder.append(pushChannel.toString());
    stringBuilder.append("\n");
    
    stringBuilder.append("pollChannel: ");
    stringBuilder.append(pollChannel.toString());
    stringBuilder.append("\n");
    
    return stringBuilder.toString();
  }
  
  /**
   * Periodically checks the number of polls out and submits new ones
   * to reach the target number of outstanding polls.
   *
   */
  private class PollingRunnable implements Runnable {
    /** Handler for a given poll request. */
    private final PollResponseHandler pollResponseHandler;

    /** Number of polls currently out. */
    private final AtomicInteger numPollsOutstanding;
    
    private final int targetNumOutstandingPolls;
    private final int maxPollsToSendAtOnce;
    private final long millisBetweenCheckingNumOutstandingPolls;

    PollingRunnable() {
      pollResponseHandler = new PollResponseHandler();
      numPollsOutstanding = new AtomicInteger();

      targetNumOutstandingPolls = cometPipeParams.targetNumOutstandingPolls;
      maxPollsToSendAtOnce = cometPipeParams.maxPollsToSendAtOnce;
      millisBetweenCheckingNumOutstandingPolls =
          cometPipeParams.millisBetweenCheckingNumOutstandingPolls;
    }
    
    @Override
    public void run() {
      int numPollsToMake;
      BasicHttpRequest pollRequest;
      
      while (true) {
        // Spawn new polls if needed.
        numPollsToMake = Math.min(maxPollsToSendAtOnce, targetNumOutstandingPolls - numPollsOutstanding.get());
        if (numPollsToMake > 0) {
          for (int i = 0; i < numPollsToMake; ++ i) {
            pollRequest = new BasicHttpRequest(pollRequestLine);
            boolean submitSuccessful =
                pollChannel.submitRequest(pollRequest, pollResponseHandler);
            
            // If the channel refuses, the thread returns before counting this batch, so polls
            // already sent in the batch are left out of the count.
            if (!submitSuccessful) {
              // Then that channel has been disconnect()-ed, and we should
              // end this thread.
              return;
            }
          }
          // Polls are counted after they are submitted. A response that arrives first makes the
          // count dip briefly below the real number.
          numPollsOutstanding.addAndGet(numPollsToMake);
        }
        
        // Wait for a bit.
        try {
          Thread.sleep(millisBetweenCheckingNumOutstandingPolls);
        } catch (InterruptedException e) {
          break;
        }
      }
    }
    
    /**
     * Decrements numPollsOutstanding for each response and passes
     * the response to a handler from the PollResponseHandlerFactory.
     * 
     *
     */
    private class PollResponseHandler implements UnveilHttpResponseHandler {

      PollResponseHandler() {
      }
      
      @Override
      public void handleResponse(HttpResponse response) {
        // Every callback counts as one finished poll, including the null responses sent when a
        // Channel fails its queued requests.
        numPollsOutstanding.decrementAndGet();
        // A new handler is fetched from the factory for every response.
        pollResponseHandlerFactory.get().handleResponse(response);
      }
    }
  }
}
