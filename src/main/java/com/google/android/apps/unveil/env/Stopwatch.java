package com.google.android.apps.unveil.env;

import android.os.SystemClock;

/**
 * A class for timing operations through the existing method. Should provide
 * more flexible functionality than android.os.SystemClock.uptimeMillis().
 */
public class Stopwatch {
  private final String name;
  private long startTime;
  private long totalTime;
  private boolean isRunning;

  public Stopwatch() {
    name = null;
  }

  public Stopwatch(String name) {
    this.name = name;
  }

  /** Starts the stopwatch, if it is not running. */
  public void start() {
    if (!isRunning) {
      // Uses uptime, which does not count deep sleep and is not moved by changes to the wall
      // clock.
      startTime = SystemClock.uptimeMillis();
      isRunning = true;
    }
  }

  /** Stops the stopwatch, if it is running. */
  public void stop() {
    if (isRunning) {
      final long currentTime = SystemClock.uptimeMillis();
      // Adds up across start/stop pairs: runs of 100 ms and 50 ms give a total of 150 ms.
      totalTime += currentTime - startTime;
      isRunning = false;
    }
  }

  /** Resets the clock to zero. */
  public void reset() {
    // Does not change isRunning; a running stopwatch keeps running from zero.
    startTime = SystemClock.uptimeMillis();
    totalTime = 0;
  }

  /** Returns whether or not the clock is running in the background. */
  public boolean isRunning() {
    return isRunning;
  }

  /** Returns the total time on the clock in milliseconds. */
  public long getElapsedMilliseconds() {
    // Moves the running time into totalTime and restarts the lap, so repeated calls do not count
    // the same span twice.
    if (isRunning) {
      // Update the elapsed time.
      final long currentTime = SystemClock.uptimeMillis();
      totalTime += currentTime - startTime;
      startTime = currentTime;
    }

    return totalTime;
  }

  /** Convenience method for printing out the elapsed time. */
  @Override
  public String toString() {
    // Shows the total as of the last stop or getElapsedMilliseconds call, not the live time.
    return name != null ? "[" + name + ": " + totalTime + "ms]" : totalTime
        + "ms";
  }
}
