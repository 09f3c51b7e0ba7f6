/*
 * Drives NetworkInfoProvider through Robolectric shadows of the connectivity, telephony and Wi-Fi
 * services, switching the active connection between calls. One provider built before any switch is
 * expected to report Wi-Fi, each mobile radio type in turn, unknown for Bluetooth and null with no
 * connection, so the provider must read the services on each call. Signal strength comes from the
 * Wi-Fi level on Wi-Fi and from the strongest neighbouring cell on mobile. It is -1 with no cells
 * or no connection. Neighbouring cells are supplied by a ContextWrapper that hands out an
 * overriding TelephonyManager.
 */
package com.google.android.apps.unveil.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoProviderTest {
  /**
   * The shadows reached through this context are shared by every provider in a test, so settings
   * persist until they are replaced.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Replaces the active network with a connected, available one of the given type and subtype 0.
   */
  private void connect(int type) {
    NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
        true, NetworkInfo.State.CONNECTED);
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(info);
  }

  /** The device's cell radio reports these neighbouring cells, which the shadow can't. */
  private NetworkInfoProvider withCells(final NeighboringCellInfo... cells) {
    // Only the telephony lookup is intercepted. Every other service name goes to the real context,
    // so the connectivity shadow still decides the connection type.
    return new NetworkInfoProvider(new ContextWrapper(context) {
      @Override
      public Object getSystemService(String name) {
        if (!Context.TELEPHONY_SERVICE.equals(name)) {
          return super.getSystemService(name);
        }
        // A new manager is made on each lookup, and each one returns the cells captured from the
        // varargs.
        return new TelephonyManager(getBaseContext()) {
          @Override
          public List<NeighboringCellInfo> getNeighboringCellInfo() {
            // With no arguments this is an empty list, which is the no-cells case checked below.
            return Arrays.asList(cells);
          }
        };
      }
    });
  }

  @Test
  public void networkTypeFollowsTheActiveConnection() {
    // Built before the first connect, so any value cached at construction would break the later
    // asserts.
    NetworkInfoProvider provider = new NetworkInfoProvider(context);
    connect(ConnectivityManager.TYPE_WIFI);
    assertEquals(NetworkType.NETWORK_WIFI, provider.getNetworkType());

    connect(ConnectivityManager.TYPE_MOBILE);
    // Index i of radios pairs with index i of expected. LTE is expected to come out as
    // NETWORK_UNKNOWN.
    int[] radios = {TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_LTE};
    NetworkType[] expected = {NetworkType.NETWORK_GPRS, NetworkType.NETWORK_EDGE,
        NetworkType.NETWORK_THREE_G, NetworkType.NETWORK_UNKNOWN};
    for (int i = 0; i < radios.length; i++) {
      // Set on the plain context's manager, which the provider built on that same context reads.
      shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
          .setNetworkType(radios[i]);
      assertEquals(expected[i], provider.getNetworkType());
    }

    // A connection type other than Wi-Fi or mobile maps to unknown.
    connect(ConnectivityManager.TYPE_BLUETOOTH);
    assertEquals(NetworkType.NETWORK_UNKNOWN, provider.getNetworkType());

    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    // With no active network the type is null, not NETWORK_UNKNOWN.
    assertNull(provider.getNetworkType());
  }

  @Test
  public void signalStrengthFromWifiRssiOrNeighbouringCells() {
    connect(ConnectivityManager.TYPE_WIFI);
    WifiInfo wifi = ShadowWifiInfo.newInstance();
    // The RSSI of -60 is set so the info is realistic; the asserted level comes from the shadow's
    // percentage below.
    shadowOf(wifi).setRssi(-60);
    shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    // Robolectric's WifiManager rates every RSSI at this share of the top level; 80 % of 0-10.
    ShadowWifiManager.setSignalLevelInPercent(0.8F);
    assertEquals(8, new NetworkInfoProvider(context).getSignalStrength());

    // Mobile strength comes from the neighbouring cells. The cell at RSSI 12 must lose to the one
    // at 20.
    connect(ConnectivityManager.TYPE_MOBILE);
    // The strongest cell, 20 on the 0-31 scale, is 6 of 10 bars.
    assertEquals(6, withCells(new NeighboringCellInfo(12, 1), new NeighboringCellInfo(20, 2))
        .getSignalStrength());
    // An empty cell list yields -1.
    assertEquals(-1, withCells().getSignalStrength());

    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    // With no active connection, -1 comes back even through the real telephony service.
    assertEquals(-1, new NetworkInfoProvider(context).getSignalStrength());
  }
}
