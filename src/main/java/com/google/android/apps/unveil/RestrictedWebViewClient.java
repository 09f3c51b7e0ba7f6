package com.google.android.apps.unveil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpURLConnection;

/**
 * This WebViewClient restricts navigation to URLs with the prefix set during
 * construction. This has the effect of keeping the user on the main Unveil
 * page, or pages linked from a sub-path of that page. This serves to prevent
 * links from breaking out of Unveil to an external page.
 * 
 */
public class RestrictedWebViewClient extends WebViewClient {

  private static final String TAG = "RestrictedWebViewClient";

  private final String prefix;

  private final Activity parent;

  private int loadCount;

  private final RestrictedWebViewClientListener listener;

  private final UnveilCommandListener commandListener;

  private Intent browserIntent;

  public RestrictedWebViewClient(String prefix, Activity parent,
      RestrictedWebViewClientListener listener,
      UnveilCommandListener commandListener) {
    this.prefix = prefix;
    this.parent = parent;
    this.listener = listener;
    this.commandListener = commandListener;
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request,
      WebResourceResponse errorResponse) {

    // A 400 BAD_REQUEST from the front-end for the page itself is treated as an unsuccessful
    // authentication.
    if (errorResponse.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST
        && request.isForMainFrame() && listener != null) {
      listener.onAuthError();
    }

    super.onReceivedHttpError(view, request, errorResponse);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {

    if (url.startsWith(prefix + Constants.UNVEIL_COMMAND_URL_PREFIX)) {
      if (commandListener != null) {
        commandListener.onUnveilCommand(url.substring(prefix.length()));
      }
    } else if (url.startsWith(prefix)) {
      // Only in-prefix loads are counted, so command URLs and external links never change the
      // count.
      view.loadUrl(url);
      loadCount++;
    } else {
      // One intent is created lazily and reused, with only its data replaced on each external
      // link.
      if (browserIntent == null) {
        browserIntent = new Intent().setAction(Intent.ACTION_VIEW);
      }
      parent.startActivity(browserIntent.setData(Uri.parse(url)));
    }
    // Always true, so the WebView itself never follows a URL: every navigation goes through one of
    // the branches above.
    return true;
  }

  int getLoadCount() {
    return loadCount;
  }

  void clearLoadCount() {
    loadCount = 0;
  }

  public interface RestrictedWebViewClientListener {
    public void onAuthError();
    public void onPageFinished(String url);
  }

  public interface UnveilCommandListener {
    public void onUnveilCommand(String command);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    if (listener != null) {
      listener.onPageFinished(url);
    }
  }
}
