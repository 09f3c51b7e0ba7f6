package com.google.android.apps.unveil.network;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Container for a decoded Unveil response protocol buffer and its size.
 *
 */
public final class UnveilResponse<ResponseType extends GeneratedMessageLite> {
  private final ResponseType response;
  /**
   * This is the Content-Length as sent, so gzip responses give their compressed size. It is -1
   * when the header is missing or not a number.
   */
  private final int responseSize;

  /**
   * @param response the decoded response protocol buffer
   * @param responseSize the size of the response as sent by the server, or -1 if unknown.
   */
  public UnveilResponse(ResponseType response, int responseSize) {
    this.response = response;
    this.responseSize = responseSize;
  }

  public ResponseType getProtocolBuffer() {
    return response;
  }

  public int getResponseSize() {
    return responseSize;
  }
}
