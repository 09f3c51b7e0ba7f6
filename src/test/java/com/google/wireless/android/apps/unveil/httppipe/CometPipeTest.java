package com.google.wireless.android.apps.unveil.httppipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicRequestLine;
import org.junit.Test;

/**
 * Tests CometPipe's polls against an HTTP server on the loopback address.
 */
public class CometPipeTest {

  /**
   * The server holds each poll until the test lets it answer. The pipe renews answered polls, and
   * the polls still out when it disconnects are answered with null; every answer goes to a fresh
   * handler from the factory.
   */
  @Test
  public void keepsPollsOutstandingAndHandsEachResponseToAFactoryHandler() throws Exception {
    ChannelTest.Server server = new ChannelTest.Server();
    BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
    AtomicInteger handlersMade = new AtomicInteger();
    CometPipeParams params = new CometPipeParams(null);
    // The pipe aims for three polls out, sends at most two per check, and checks every 10 ms.
    params.targetNumOutstandingPolls = 3;
    params.maxPollsToSendAtOnce = 2;
    params.millisBetweenCheckingNumOutstandingPolls = 10;
    CometPipe pipe = new CometPipe("127.0.0.1", server.port(),
        new BasicRequestLine("GET", "/hold", HttpVersion.HTTP_1_1),
        () -> ChannelTest.recorder("poll" + handlersMade.incrementAndGet(), answers), params);
    try {
      // Five permits let the server answer five polls. Each answered poll is renewed.
      server.held.release(5);
      for (int i = 1; i <= 5; i++) {
        assertEquals("poll" + i + ":/hold", ChannelTest.next(answers));
      }
      // The sixth poll waits at the server; give the pipe time to top up to three.
      for (int i = 1; i <= 6; i++) {
        assertEquals("/hold", ChannelTest.next(server.arrived));
      }
      // After the sixth arrival, the pipe needs time to bring the outstanding count up to three,
      // which are handlers 6 to 8.
      Thread.sleep(300);
      pipe.disconnect();
      // Exactly the three polls still out are answered with null on disconnect.
      for (int i = 6; i <= 8; i++) {
        assertEquals("poll" + i + ":null", ChannelTest.next(answers));
      }
      // No poll is answered or sent after disconnect.
      assertNull(answers.poll(200, TimeUnit.MILLISECONDS));
    } finally {
      pipe.disconnect();
      server.stop();
    }
  }

  /** Once the push Channel has used up its connections, a request is reported as not sent. */
  @Test
  public void refusesRequestsOnceThePushChannelHasGivenUp() throws Exception {
    int closedPort;
    // The socket is closed at once, so nothing listens on the port and connecting to it fails.
    try (ServerSocket closed = new ServerSocket(0)) {
      closedPort = closed.getLocalPort();
    }
    BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
    CometPipeParams params = new CometPipeParams(null);
    // Only one connection attempt is allowed, so the first failure uses up the push channel.
    params.pushChannelParams.maxNumConnectionCreates = 1;
    params.pushChannelParams.minMillisBetweenConnectionCreation = 0;
    CometPipe pipe = new CometPipe("127.0.0.1", closedPort,
        new BasicRequestLine("GET", "/hold", HttpVersion.HTTP_1_1),
        () -> ChannelTest.recorder("poll", answers), params);
    try {
      boolean sent = true;
      // This tries for up to about 5 seconds (100 attempts 50 ms apart) for the refusal to show.
      for (int i = 0; i < 100 && sent; i++) {
        Thread.sleep(50);
        sent = pipe.submitRequest(new BasicHttpRequest("GET", "/a"),
            ChannelTest.recorder("push", answers));
      }
      assertFalse(sent);
    } finally {
      pipe.disconnect();
    }
  }

}
