package com.google.wireless.android.apps.unveil.httppipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests Channel against an HTTP server on the loopback address.
 */
public class ChannelTest {

  /**
   * A loopback HTTP server that answers each request with its path as the body. Paths starting
   * with /hold wait for a permit of held first. Each path is put on arrived as it comes in.
   */
  static class Server {
    final HttpServer http;
    final Semaphore held = new Semaphore(0);
    final BlockingQueue<String> arrived = new LinkedBlockingQueue<String>();

    Server() throws IOException {
      // Port 0 lets the system pick a free port, which port() reads back.
      http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      http.createContext("/", exchange -> {
        String path = exchange.getRequestURI().getPath();
        arrived.add(path);
        if (path.startsWith("/hold")) {
          // This blocks the handler thread until the test releases a permit. Because it ignores
          // interrupts, stop() has to release permits first.
          held.acquireUninterruptibly();
        }
        byte[] body = path.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
      });
      // Each exchange gets its own pool thread, so a held /hold does not stop other requests from
      // being served.
      http.setExecutor(Executors.newCachedThreadPool());
      http.start();
    }

    int port() {
      return http.getAddress().getPort();
    }

    void stop() {
      // 1000 permits frees any held handler, so http.stop is not left waiting.
      held.release(1000);
      http.stop(0);
    }
  }

  /** Gives a handler that puts tag:body (or tag:null) on answers. */
  static UnveilHttpResponseHandler recorder(String tag, BlockingQueue<String> answers) {
    // A null response is recorded as tag:null. The queue keeps the order in which handlers were
    // called.
    return (HttpResponse response) -> {
      try {
        answers.add(
            tag + ":" + (response == null ? null : EntityUtils.toString(response.getEntity())));
      } catch (IOException e) {
        answers.add(tag + ":" + e);
      }
    };
  }

  static String next(BlockingQueue<String> queue) throws InterruptedException {
    // This waits at most 10 seconds, and null on timeout fails the assertion instead of hanging
    // the test.
    return queue.poll(10, TimeUnit.SECONDS);
  }

  private Server server;
  private Channel channel;
  private final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();

  @Before
  public void setUp() throws IOException {
    server = new Server();
    channel = new Channel("127.0.0.1", server.port(), new ChannelParams(null));
  }

  @After
  public void tearDown() {
    channel.disconnect();
    server.stop();
  }

  /** The Channel's lock keeps the connect callback from draining the queue before it is read. */
  @Test
  public void requestBeforeConnectIsQueuedAndAnsweredOnConnect() throws Exception {
    synchronized (channel) {
      assertTrue(channel.submitRequest(new BasicHttpRequest("GET", "/a"), recorder("a", answers)));
      assertEquals(1, channel.queuedRequests.size());
    }
    // After the lock is released, the connect callback sends the queued request.
    assertEquals("a:/a", next(answers));
  }

  /** Each handler gets the response to its own request, while the first is held. */
  @Test
  public void answersRequestsOnOneConnectionInOrder() throws Exception {
    for (String tag : new String[] {"hold1", "b", "c"}) {
      channel.submitRequest(new BasicHttpRequest("GET", "/" + tag), recorder(tag, answers));
    }
    // Releasing only after /hold1 reaches the server ensures b and c are queued behind it.
    assertEquals("/hold1", next(server.arrived));
    server.held.release();
    assertEquals("hold1:/hold1", next(answers));
    assertEquals("b:/b", next(answers));
    assertEquals("c:/c", next(answers));
  }

  /** Another open Channel must not take the signal that a Connection of this one dropped. */
  @Test
  public void replacesADroppedConnectionForItsOwnChannel() throws Exception {
    ChannelParams params = new ChannelParams(null);
    // The delay is set to 0 so a replacement connection may be made at once after the drop.
    params.minMillisBetweenConnectionCreation = 0;
    Channel other = new Channel("127.0.0.1", server.port(), params);
    try {
      other.submitRequest(new BasicHttpRequest("GET", "/a"), recorder("a", answers));
      assertEquals("a:/a", next(answers));
      assertTrue(other.testingOnlyDisconnectConnection());
      other.submitRequest(new BasicHttpRequest("GET", "/b"), recorder("b", answers));
      assertEquals("b:/b", next(answers));
    } finally {
      other.disconnect();
    }
  }

  @Test
  public void disconnectAnswersPendingWithNullAndRefusesNew() throws Exception {
    channel.submitRequest(new BasicHttpRequest("GET", "/hold"), recorder("hold", answers));
    channel.submitRequest(new BasicHttpRequest("GET", "/b"), recorder("b", answers));
    assertEquals("/hold", next(server.arrived));
    // /hold is still held at the server here, so both requests are pending when disconnect runs.
    assertTrue(channel.disconnect());
    // Both pending handlers get null, in the order the requests were submitted.
    assertEquals("hold:null", next(answers));
    assertEquals("b:null", next(answers));
    assertFalse(channel.submitRequest(new BasicHttpRequest("GET", "/c"), recorder("c", answers)));
    // The refused request's handler is never called.
    assertNull(answers.poll(200, TimeUnit.MILLISECONDS));
  }
}
