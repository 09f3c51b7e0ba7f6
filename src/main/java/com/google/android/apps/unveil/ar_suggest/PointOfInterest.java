/*
 * Holds one search result placed around the viewer: its location, title, bearing from north,
 * distance, rank in the result list and icon slot. When overlapping markers are merged, one
 * instance absorbs others and takes on the display fields of whichever member ranks highest.
 */
package com.google.android.apps.unveil.ar_suggest;

import android.location.Location;

import com.google.android.apps.unveil.env.Angle;

/**
 * Point of interest to display.
 */
public class PointOfInterest {
  private Location location;
  private String title;
  private Angle angleFromNorth;
  private double distance;
  private final String searchResultsHtml;
  private int searchResultsOrdinal;
  private int clusterCount;
  private int iconIndex;
  /**
   * SuggestView treats this value as no icon and lets the label fall back to the default
   * placemark.
   */
  public static final int INVALID_ICON_INDEX = -1;

  public PointOfInterest(Location location,
      String title, Angle angleFromNorth, String searchResultsHtml,
      int searchResultsOrdinal, int iconIndex) {
    this.location = location;
    this.title = title;
    this.angleFromNorth = angleFromNorth;
    this.searchResultsHtml = searchResultsHtml;
    this.searchResultsOrdinal = searchResultsOrdinal;
    this.iconIndex = iconIndex;
  }

  /**
   * A lower ordinal wins, so the cluster shows the best-ranked member's title, bearing, location
   * and icon, while its own results HTML stays fixed.
   */
  public void addToCluster(PointOfInterest other) {
    clusterCount++;
    if (other.searchResultsOrdinal < searchResultsOrdinal) {
      location = other.location;
      title = other.title;
      angleFromNorth = other.angleFromNorth;
      distance = other.distance;
      searchResultsOrdinal = other.searchResultsOrdinal;
      clusterCount = other.clusterCount;
      iconIndex = other.iconIndex;
    }
  }

  public Location getLocation() {
    return location;
  }

  public String getTitle() {
    return title;
  }

  public String getSearchResultsHtml() {
    return searchResultsHtml;
  }

  public int getSearchResultsOridinal() {
    return searchResultsOrdinal;
  }

  public Angle getAngle() {
    return angleFromNorth;
  }

  public double getDistance() {
    return distance;
  }

  public void setDistance(double distance) {
    // Clamps to at least half a unit; for example, 0.2 or a negative value both store 0.5.
    if (distance <= 0.5) {
      this.distance = 0.5;
    } else {
      this.distance = distance;
    }
  }

  public int getIconIndex() {
    return iconIndex;
  }
}
