/*
 * Checks the request line CsiBeacon.formRequestLine builds from a time range, an id, two labels
 * and a list of intervals. The tests cover which intervals are kept and in what order, when the id
 * appears in hex, and that a negative or reversed range gives null.
 */
package com.google.wireless.android.apps.unveil.csibeacon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Tests CsiBeacon.formRequestLine.
 */
public class CsiBeaconTest {

  private final CsiBeacon beacon = new CsiBeacon();

  /**
   * Sets the start and end fields directly, so each case has exact times.
   */
  private static CsiBeacon.Interval interval(String name, long start, long end) {
    CsiBeacon.Interval interval = new CsiBeacon.Interval(name);
    interval.startMillis = start;
    interval.endMillis = end;
    return interval;
  }

  /** Kept intervals pair name.duration in it with the end relative to the start in irt. */
  @Test
  public void keepsSaneIntervalsInOrderAndDropsTheRest() {
    Vector<CsiBeacon.Interval> intervals = new Vector<CsiBeacon.Interval>();
    // With the range 1000 to 2000, a lasts 1500 - 1200 = 300 and ends 500 after the start, giving
    // a.300 and irt 500. Later intervals are dropped for a zero start (unstarted), a zero end
    // (unended), an end before the start (reversed) and a start before the range (early). b, which
    // starts and ends at 1000, is kept as b.0 with irt 0.
    intervals.add(interval("a", 1200, 1500));
    intervals.add(interval("unstarted", 0, 1300));
    intervals.add(interval("unended", 1100, 0));
    intervals.add(interval("reversed", 1400, 1300));
    intervals.add(interval("early", 900, 1100));
    intervals.add(interval("b", 1000, 1000));
    // Kept even though it ends after the range's end: 2500 - 1900 = 600, and its end is 1500 after
    // the start.
    intervals.add(interval("c", 1900, 2500));
    // 255 shows up as vsid=FF, and rt=ol.1000 is the range length, 2000 - 1000.
    String line = beacon.formRequestLine(1000, 2000, 255, "lbl", "query", intervals, 0);
    // The line prefix is checked separately because the s= value between prefix and suffix isn't
    // pinned down.
    assertTrue(line, line.startsWith("/csi?s="));
    assertTrue(line, line.endsWith(
        "&v=2&action=s&rls=lbl&query,ol&rt=ol.1000&vsid=FF&it=a.300,b.0,c.600&irt=500,0,1500"));
  }

  @Test
  public void writesTraceIdInHexOnlyWhenSetAndLeavesOutEmptyIntervals() {
    Vector<CsiBeacon.Interval> none = new Vector<CsiBeacon.Interval>();
    // An id of -2 is written as its 64-bit two's-complement hex, FFFFFFFFFFFFFFFE. Equal start and
    // end give ol.0.
    String line = beacon.formRequestLine(5, 5, -2, null, null, none, 0);
    assertTrue(line, line.endsWith("&action=s&rt=ol.0&vsid=FFFFFFFFFFFFFFFE"));
    // An id of 0 leaves out vsid, and an empty interval list leaves out it=.
    line = beacon.formRequestLine(5, 5, 0, null, null, none, 0);
    assertFalse(line, line.contains("vsid") || line.contains("it="));
  }

  @Test
  public void refusesNegativeOrReversedRange() {
    Vector<CsiBeacon.Interval> none = new Vector<CsiBeacon.Interval>();
    // Either time negative, or a start after the end, gives null instead of a line.
    assertNull(beacon.formRequestLine(-1, 5, 1, null, null, none, 0));
    assertNull(beacon.formRequestLine(5, -1, 1, null, null, none, 0));
    assertNull(beacon.formRequestLine(6, 5, 1, null, null, none, 0));
  }
}
