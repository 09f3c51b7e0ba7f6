package com.google.android.apps.unveil.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType;

import java.util.List;

/**
 * Abstracts the Android APIs used to get information about the network.
 *
 */
public class NetworkInfoProvider {

  /**
   * Used to get network type when determining the network for a given latency
   * record. Retrieved through {@link Context#getSystemService(String)}.
   */
  private final ConnectivityManager connectivityManager;

  private final TelephonyManager telephonyManager;
  private final WifiManager wifiManager;

  public NetworkInfoProvider(Context context) {
    // getSystemService may return null; getNetworkType checks all three managers before using any
    // of them.
    this.connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  /**
   * Returns the signal strength of the device as the number of bars on the
   * signal indicator in the range 0-10, or -1 if unknown.
   */
  public int getSignalStrength() {
    NetworkType networkType = getNetworkType();
    // A null type means no active network or a missing service, so the strength is reported as
    // unknown.
    if (networkType == null) {
      return -1;
    }

    // Every non-wifi type, including NETWORK_UNKNOWN, reads neighboring cell data.
    if (networkType == NetworkType.NETWORK_WIFI) {
      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      if (wifiInfo != null) {
        // This method returns a value between 0 and 10.
        return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 11);
      }
    } else {

      // For mobile networks, use the strongest RSSI among the neighboring
      // cells, which is reported on the ASU scale.
      List<NeighboringCellInfo> neighboringCellInfo = telephonyManager.getNeighboringCellInfo();
      if (neighboringCellInfo != null) {
        // Stays -1 when the list is empty or every cell is unknown, which falls through to the -1
        // result below.
        int maxSignal = -1;
        for (NeighboringCellInfo cellInfo : neighboringCellInfo) {
          // A cell of unknown strength is left out, as its 99 is not on the ASU scale.
          if (cellInfo.getRssi() != NeighboringCellInfo.UNKNOWN_RSSI) {
            maxSignal = Math.max(maxSignal, cellInfo.getRssi());
          }
        }

        if (maxSignal != -1) {
          // Scales the value from 0-31 to 0-10, rounding down.
          return maxSignal * 10 / 31;
        }
      }
    }

    // Could not get valid signal data.
    return -1;
  }

  /**
   * Returns the network type being used by the current active
   * connection or null on error.
   */
  public NetworkType getNetworkType() {
    if (connectivityManager == null || wifiManager == null || telephonyManager == null) {
      return null;
    }

    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return null;
    }

    switch (networkInfo.getType()) {
      case ConnectivityManager.TYPE_MOBILE:
        // Only GPRS, EDGE and UMTS have their own values; every other mobile technology maps to
        // NETWORK_UNKNOWN.
        switch (telephonyManager.getNetworkType()) {
          case TelephonyManager.NETWORK_TYPE_GPRS:
            return NetworkType.NETWORK_GPRS;
          case TelephonyManager.NETWORK_TYPE_EDGE:
            return NetworkType.NETWORK_EDGE;
          case TelephonyManager.NETWORK_TYPE_UMTS:
            return NetworkType.NETWORK_THREE_G;
          default:
            return NetworkType.NETWORK_UNKNOWN;
        }
      case ConnectivityManager.TYPE_WIFI:
        return NetworkType.NETWORK_WIFI;
      default:
        return NetworkType.NETWORK_UNKNOWN;
    }
  }
}
