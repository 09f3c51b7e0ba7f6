/*
 * Wraps android.util.Log at five levels so that every message goes under the single "goggles" tag,
 * with an optional class-name prefix. Both constructors set shouldLog to false, and each level
 * method checks it before calling Log, so as written no message is emitted.
 */
package com.google.android.apps.unveil.env;

import android.util.Log;

/**
 * A logger class with the goal of streamlining the log spam that is
 * android.util.Log.
 */
public class UnveilLogger {
  public static final String TAG = "goggles";
  private final boolean shouldLog;
  private final String messagePrefix;

  /** Just put the class name before every message. */
  public UnveilLogger(String classString) {
    // The prefix is joined to each message, so new UnveilLogger("RequestTracker").d("x") would log
    // "RequestTracker: x".
    messagePrefix = classString + ": ";
    shouldLog = false;
  }

  /** For callers that put no class name before their messages. */
  public UnveilLogger() {
    messagePrefix = "";
    shouldLog = false;
  }

  public void v(String msg) {
    if (shouldLog) {
      Log.v(TAG, messagePrefix + msg);
    }
  }

  public void v(String msg, Exception exception) {
    if (shouldLog) {
      Log.v(TAG, messagePrefix + msg, exception);
    }
  }

  public void d(String msg) {
    if (shouldLog) {
      Log.d(TAG, messagePrefix + msg);
    }
  }

  public void d(String msg, Exception exception) {
    if (shouldLog) {
      Log.d(TAG, messagePrefix + msg, exception);
    }
  }

  public void i(String msg) {
    if (shouldLog) {
      Log.i(TAG, messagePrefix + msg);
    }
  }

  public void i(String msg, Exception exception) {
    if (shouldLog) {
      Log.i(TAG, messagePrefix + msg, exception);
    }
  }

  public void w(String msg) {
    if (shouldLog) {
      Log.w(TAG, messagePrefix + msg);
    }
  }

  public void w(String msg, Exception exception) {
    if (shouldLog) {
      Log.w(TAG, messagePrefix + msg, exception);
    }
  }

  public void e(String msg) {
    if (shouldLog) {
      Log.e(TAG, messagePrefix + msg);
    }
  }

  public void e(String msg, Exception exception) {
    if (shouldLog) {
      Log.e(TAG, messagePrefix + msg, exception);
    }
  }

  /**
   * Overload with the arguments reversed that forwards to e(msg, exception), so callers can pass
   * the exception first.
   */
  public void e(Exception exception, String msg) {
    e(msg, exception);
  }
}
