package com.google.android.apps.unveil.network;

import com.google.android.apps.unveil.UnveilContext;

import org.apache.http.HttpRequest;

/**
 * Provides HTTP clients with user agent information.
 */
public class UserAgentProvider implements DefaultHttpRequestFactory.HeaderProvider {

  public static final String HEADER_NAME = "User-Agent";

  private final UnveilContext application;

  public UserAgentProvider(UnveilContext application) {
    this.application = application;
  }

  /**
   * Returns the {@code User-Agent} value identifying the application calling the server.
   */
  private String getUserAgent() {
    return application.getFullUserAgent();
  }

  /**
   * Uses addHeader, so calling this twice on one request sends two User-Agent headers.
   */
  @Override
  public void attachHeader(HttpRequest request) {
    request.addHeader(HEADER_NAME, getUserAgent());
  }
}
