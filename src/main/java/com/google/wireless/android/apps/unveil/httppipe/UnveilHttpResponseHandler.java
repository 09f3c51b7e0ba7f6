/*
 * Receives one submitted request's response, or null if the connection dropped first.
 */
package com.google.wireless.android.apps.unveil.httppipe;

import org.apache.http.HttpResponse;

public interface UnveilHttpResponseHandler {
  void handleResponse(HttpResponse response);
}
