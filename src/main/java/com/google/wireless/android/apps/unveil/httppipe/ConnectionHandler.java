/*
 * Gets told when a Connection gets its network connection and when it disconnects.
 */
package com.google.wireless.android.apps.unveil.httppipe;

interface ConnectionHandler {
  public void connected();
  public void disconnected();
}
