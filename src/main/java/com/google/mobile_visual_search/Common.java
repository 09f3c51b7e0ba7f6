/*
 * Holds four protocol-buffer lite messages for a visual-search exchange: RequestState goes from
 * the client, ResponseState comes back from the front end, and ClientInfo and DeviceInfo describe
 * the app and the device. Each message is mutable only inside its Builder. The parseFrom methods
 * feed bytes into a fresh Builder's mergeFrom, which dispatches on the wire tag, and buildParsed
 * then hands the message out. RequestState nests LatencyRecords.LatencyLog entries and
 * ResponseState nests a ClientConfiguration.ClientConfig, so their validity and size depend on
 * those classes. Repeated fields start as a shared empty list, are swapped for an ArrayList on the
 * first add, and are frozen by buildPartial.
 */
package com.google.mobile_visual_search;

public final class Common {
  private Common() {}
  /**
   * Empty: none of the four messages here declares extensions to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Per-request bookkeeping the client sends: whether it wants new tracing cookies,
   * when the query started, and the latency logs of earlier requests.
   */
  public static final class RequestState extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Used by Builder.create and clear. initFields is empty for this message, so every field
     * starts at its declared default.
     */
    private RequestState() {
      initFields();
    }
    /**
     * Skips initFields; only the static block uses it, to create the default instance.
     */
    private RequestState(boolean noInit) {}
    
    /**
     * Shared empty instance; Builder.mergeFrom compares against it by reference and skips it
     * outright.
     */
    private static final RequestState defaultInstance;
    public static RequestState getDefaultInstance() {
      return defaultInstance;
    }
    
    public RequestState getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional bool get_tracing_cookies = 1;
    public static final int GET_TRACING_COOKIES_FIELD_NUMBER = 1;
    private boolean hasGetTracingCookies;
    /**
     * This false is what getGetTracingCookies returns when the field is unset; only
     * hasGetTracingCookies tells an explicit false from an absent field.
     */
    private boolean getTracingCookies_ = false;
    public boolean hasGetTracingCookies() { return hasGetTracingCookies; }
    public boolean getGetTracingCookies() { return getTracingCookies_; }
    
    // optional int64 client_query_start_time_ms = 2;
    public static final int CLIENT_QUERY_START_TIME_MS_FIELD_NUMBER = 2;
    private boolean hasClientQueryStartTimeMs;
    /**
     * An unset time reads as 0L. A sender that means 0 has to call the setter, so that the
     * presence flag is true and the value is written.
     */
    private long clientQueryStartTimeMs_ = 0L;
    public boolean hasClientQueryStartTimeMs() { return hasClientQueryStartTimeMs; }
    public long getClientQueryStartTimeMs() { return clientQueryStartTimeMs_; }
    
    // repeated .LatencyLog latency_logs = 3;
    public static final int LATENCY_LOGS_FIELD_NUMBER = 3;
    /**
     * Starts as the shared immutable empty list. The Builder replaces it with an ArrayList on the
     * first add, and buildPartial wraps that list in an unmodifiable view, so the list of a built
     * message cannot be changed through getLatencyLogsList.
     */
    private java.util.List<com.google.mobile_visual_search.LatencyRecords.LatencyLog> latencyLogs_ =
      java.util.Collections.emptyList();
    public java.util.List<com.google.mobile_visual_search.LatencyRecords.LatencyLog> getLatencyLogsList() {
      return latencyLogs_;
    }
    public int getLatencyLogsCount() { return latencyLogs_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1, as List.get does.
     */
    public com.google.mobile_visual_search.LatencyRecords.LatencyLog getLatencyLogs(int index) {
      return latencyLogs_.get(index);
    }
    
    private void initFields() {
    }
    /**
     * The only message in this file whose check can fail: it is valid only if every latency log
     * is, so one invalid log makes build throw and the parse methods reject the input. An empty
     * list passes.
     */
    public final boolean isInitialized() {
      for (com.google.mobile_visual_search.LatencyRecords.LatencyLog element : getLatencyLogsList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches sizes first, including each log's size through computeMessageSize in
      // getSerializedSize, so writeMessage can take the length prefixes from the cache.
      getSerializedSize();
      // Fields are written in field-number order: the tracing flag, the start time, then each log
      // as field 3 in list order.
      if (hasGetTracingCookies()) {
        output.writeBool(1, getGetTracingCookies());
      }
      if (hasClientQueryStartTimeMs()) {
        output.writeInt64(2, getClientQueryStartTimeMs());
      }
      for (com.google.mobile_visual_search.LatencyRecords.LatencyLog element : getLatencyLogsList()) {
        output.writeMessage(3, element);
      }
    }
    
    /**
     * -1 marks a size not yet computed; once set, the same number is returned by every later call.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // A set flag costs 2 bytes: tag byte 8 and then varint 1 for true or 0 for false. An
      // explicitly set false is still written.
      if (hasGetTracingCookies()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, getGetTracingCookies());
      }
      // An int64 varint carries 7 bits per byte: a value below 128 takes 1 byte after the tag,
      // while any negative value takes the full 10 bytes after the tag.
      if (hasClientQueryStartTimeMs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, getClientQueryStartTimeMs());
      }
      // Each log adds one tag byte (26), a varint of its length, and its own size: a log of 10
      // bytes adds 1 + 1 + 10 = 12.
      for (com.google.mobile_visual_search.LatencyRecords.LatencyLog element : getLatencyLogsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, element);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static RequestState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static RequestState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static RequestState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static RequestState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static RequestState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static RequestState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Returns null instead of throwing when the stream is already at its end, so a reader can take
     * RequestStates one after another until null.
     */
    public static RequestState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static RequestState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static RequestState parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static RequestState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestState prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RequestState, Builder> {
      /**
       * The message in progress. The setters below write its private fields directly, and
       * buildPartial sets this to null to mark the builder as spent.
       */
      private RequestState result;
      
      // Construct using com.google.mobile_visual_search.Common.RequestState.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new RequestState();
        return builder;
      }
      
      protected RequestState internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the message with a fresh one instead of resetting each field; once the builder
       * has built, it throws instead.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new RequestState();
        return this;
      }
      
      /**
       * Copies into a new builder through mergeFrom, which gives the clone its own log list; the
       * log objects in it are the same ones this builder holds.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public RequestState getDefaultInstanceForType() {
        return RequestState.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * When result is already null the check is skipped, and buildPartial throws
       * IllegalStateException for the reuse.
       */
      public RequestState build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Parse path only. The parser adds nested logs with buildPartial, which does not check them
       * as they are read, so an invalid log surfaces here as InvalidProtocolBufferException.
       */
      private RequestState buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public RequestState buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Freezes a real list; the shared empty list is skipped because it is already immutable.
        if (result.latencyLogs_ != java.util.Collections.EMPTY_LIST) {
          result.latencyLogs_ =
            java.util.Collections.unmodifiableList(result.latencyLogs_);
        }
        RequestState returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(RequestState other) {
        // The default instance has nothing set, so the reference test avoids walking its fields.
        if (other == RequestState.getDefaultInstance()) return this;
        // A scalar from other overwrites ours only when other has it set; fields that other lacks
        // keep their current values.
        if (other.hasGetTracingCookies()) {
          setGetTracingCookies(other.getGetTracingCookies());
        }
        if (other.hasClientQueryStartTimeMs()) {
          setClientQueryStartTimeMs(other.getClientQueryStartTimeMs());
        }
        // Logs are appended, not replaced: merging 3 logs into a builder holding 2 gives 5, ours
        // first.
        if (!other.latencyLogs_.isEmpty()) {
          // The shared empty list cannot take addAll, so an ArrayList is put in first.
          if (result.latencyLogs_.isEmpty()) {
            result.latencyLogs_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LatencyLog>();
          }
          result.latencyLogs_.addAll(other.latencyLogs_);
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, 16 is
          // field 2 as a varint, 26 is field 3 length-delimited, and 0 means the input ended.
          switch (tag) {
            case 0:
              
              return this;
            // Tags of other fields are skipped, so input with extra fields still parses; a false
            // return from parseUnknownField marks an end-group tag that closes this message. Java
            // matches cases by value, so putting default first does not shadow the cases below.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              // If the field occurs twice, the last value read wins, since each occurrence calls
              // the setter again.
              setGetTracingCookies(input.readBool());
              break;
            }
            case 16: {
              setClientQueryStartTimeMs(input.readInt64());
              break;
            }
            case 26: {
              // Each field-3 occurrence is parsed into a new LatencyLog builder and appended
              // without a validity check; buildParsed checks the whole list afterwards.
              com.google.mobile_visual_search.LatencyRecords.LatencyLog.Builder subBuilder = com.google.mobile_visual_search.LatencyRecords.LatencyLog.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addLatencyLogs(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // optional bool get_tracing_cookies = 1;
      public boolean hasGetTracingCookies() {
        return result.hasGetTracingCookies();
      }
      public boolean getGetTracingCookies() {
        return result.getGetTracingCookies();
      }
      /**
       * Sets the presence flag along with the value, so even false is written to the output.
       */
      public Builder setGetTracingCookies(boolean value) {
        result.hasGetTracingCookies = true;
        result.getTracingCookies_ = value;
        return this;
      }
      /**
       * Resets both the flag and the value, so the field is left out of the output and reads
       * false.
       */
      public Builder clearGetTracingCookies() {
        result.hasGetTracingCookies = false;
        result.getTracingCookies_ = false;
        return this;
      }
      
      // optional int64 client_query_start_time_ms = 2;
      public boolean hasClientQueryStartTimeMs() {
        return result.hasClientQueryStartTimeMs();
      }
      public long getClientQueryStartTimeMs() {
        return result.getClientQueryStartTimeMs();
      }
      public Builder setClientQueryStartTimeMs(long value) {
        result.hasClientQueryStartTimeMs = true;
        result.clientQueryStartTimeMs_ = value;
        return this;
      }
      /**
       * Unsets the time: it is no longer written and reads 0L.
       */
      public Builder clearClientQueryStartTimeMs() {
        result.hasClientQueryStartTimeMs = false;
        result.clientQueryStartTimeMs_ = 0L;
        return this;
      }
      
      // repeated .LatencyLog latency_logs = 3;
      public java.util.List<com.google.mobile_visual_search.LatencyRecords.LatencyLog> getLatencyLogsList() {
        // A read-only view of the list the builder holds at this moment. The first add replaces
        // the shared empty list, so a view taken before that add stays empty.
        return java.util.Collections.unmodifiableList(result.latencyLogs_);
      }
      public int getLatencyLogsCount() {
        return result.getLatencyLogsCount();
      }
      public com.google.mobile_visual_search.LatencyRecords.LatencyLog getLatencyLogs(int index) {
        return result.getLatencyLogs(index);
      }
      /**
       * Replaces an existing element, so the index must be below getLatencyLogsCount; null is
       * refused, so every element can be written.
       */
      public Builder setLatencyLogs(int index, com.google.mobile_visual_search.LatencyRecords.LatencyLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.latencyLogs_.set(index, value);
        return this;
      }
      /**
       * Builds the given builder, which spends it, and stores the result at the given index.
       */
      public Builder setLatencyLogs(int index, com.google.mobile_visual_search.LatencyRecords.LatencyLog.Builder builderForValue) {
        result.latencyLogs_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Null is refused because writeTo writes every element; the first add swaps the shared empty
       * list for an ArrayList.
       */
      public Builder addLatencyLogs(com.google.mobile_visual_search.LatencyRecords.LatencyLog value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.latencyLogs_.isEmpty()) {
          result.latencyLogs_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LatencyLog>();
        }
        result.latencyLogs_.add(value);
        return this;
      }
      /**
       * Like the add above, but builds the log from its builder first; that builder cannot be
       * built again afterwards.
       */
      public Builder addLatencyLogs(com.google.mobile_visual_search.LatencyRecords.LatencyLog.Builder builderForValue) {
        if (result.latencyLogs_.isEmpty()) {
          result.latencyLogs_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LatencyLog>();
        }
        result.latencyLogs_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends every value of the iterable in its order, after the same empty-list swap as the
       * single add.
       */
      public Builder addAllLatencyLogs(
          java.lang.Iterable<? extends com.google.mobile_visual_search.LatencyRecords.LatencyLog> values) {
        if (result.latencyLogs_.isEmpty()) {
          result.latencyLogs_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LatencyLog>();
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.latencyLogs_);
        return this;
      }
      /**
       * Puts back the shared empty list instead of clearing the ArrayList, so a list view handed
       * out earlier keeps its elements.
       */
      public Builder clearLatencyLogs() {
        result.latencyLogs_ = java.util.Collections.emptyList();
        return this;
      }
    }
    
    static {
      // The default instance skips initFields when it is created; internalForceInit then causes
      // Common to be initialized before initFields runs.
      defaultInstance = new RequestState(true);
      com.google.mobile_visual_search.Common.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * What the front end sends back with every answer: fresh tracing cookies, an
   * optional client configuration, and when it started and ended the query.
   */
  public static final class ResponseState extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Used for every builder's message. initFields points client_config at the empty ClientConfig,
     * so getClientConfig returns non-null even when the field is unset.
     */
    private ResponseState() {
      initFields();
    }
    private ResponseState(boolean noInit) {}
    
    /**
     * Shared empty instance, which is also the one mergeFrom skips by reference.
     */
    private static final ResponseState defaultInstance;
    public static ResponseState getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseState getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // repeated string tracing_cookies = 1;
    public static final int TRACING_COOKIES_FIELD_NUMBER = 1;
    /**
     * Begins as the shared empty list; the first addTracingCookies swaps in an ArrayList, and
     * buildPartial freezes it.
     */
    private java.util.List<java.lang.String> tracingCookies_ =
      java.util.Collections.emptyList();
    public java.util.List<java.lang.String> getTracingCookiesList() {
      return tracingCookies_;
    }
    public int getTracingCookiesCount() { return tracingCookies_.size(); }
    public java.lang.String getTracingCookies(int index) {
      return tracingCookies_.get(index);
    }
    
    // optional .ClientConfig client_config = 2;
    public static final int CLIENT_CONFIG_FIELD_NUMBER = 2;
    private boolean hasClientConfig;
    /**
     * An unset config reads as ClientConfig's default instance after initFields; hasClientConfig
     * tells whether the front end actually sent one.
     */
    private com.google.mobile_visual_search.ClientConfiguration.ClientConfig clientConfig_;
    public boolean hasClientConfig() { return hasClientConfig; }
    public com.google.mobile_visual_search.ClientConfiguration.ClientConfig getClientConfig() { return clientConfig_; }
    
    // optional int64 frontend_query_start_time_ms = 3;
    public static final int FRONTEND_QUERY_START_TIME_MS_FIELD_NUMBER = 3;
    private boolean hasFrontendQueryStartTimeMs;
    /**
     * The start and end times read 0L when absent; only their has methods separate a missing time
     * from a real 0.
     */
    private long frontendQueryStartTimeMs_ = 0L;
    public boolean hasFrontendQueryStartTimeMs() { return hasFrontendQueryStartTimeMs; }
    public long getFrontendQueryStartTimeMs() { return frontendQueryStartTimeMs_; }
    
    // optional int64 frontend_query_end_time_ms = 4;
    public static final int FRONTEND_QUERY_END_TIME_MS_FIELD_NUMBER = 4;
    private boolean hasFrontendQueryEndTimeMs;
    private long frontendQueryEndTimeMs_ = 0L;
    public boolean hasFrontendQueryEndTimeMs() { return hasFrontendQueryEndTimeMs; }
    public long getFrontendQueryEndTimeMs() { return frontendQueryEndTimeMs_; }
    
    private void initFields() {
      clientConfig_ = com.google.mobile_visual_search.ClientConfiguration.ClientConfig.getDefaultInstance();
    }
    /**
     * Always true: no field is required, and ClientConfig's own check is always true, so the
     * nested config is not visited.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches sizes first, so the length prefix of the nested config comes from the cache.
      getSerializedSize();
      // Each cookie is written as its own field-1 entry, in list order, before the other fields.
      for (java.lang.String element : getTracingCookiesList()) {
        output.writeString(1, element);
      }
      if (hasClientConfig()) {
        output.writeMessage(2, getClientConfig());
      }
      if (hasFrontendQueryStartTimeMs()) {
        output.writeInt64(3, getFrontendQueryStartTimeMs());
      }
      if (hasFrontendQueryEndTimeMs()) {
        output.writeInt64(4, getFrontendQueryEndTimeMs());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      {
        // Cookies are sized in a block: each string's length varint plus its UTF-8 bytes, with one
        // tag byte per cookie added after the loop. Two ASCII cookies of 5 and 300 bytes cost (1 +
        // 5) + (2 + 300) + 2 = 310.
        int dataSize = 0;
        for (java.lang.String element : getTracingCookiesList()) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(element);
        }
        size += dataSize;
        // Field 1 with wire type 2 makes tag 10, which fits in one byte, hence 1 byte per cookie.
        size += 1 * getTracingCookiesList().size();
      }
      // A set config adds tag byte 18 and a length varint; ClientConfig's own size is always 0, so
      // a set config costs 2 bytes.
      if (hasClientConfig()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getClientConfig());
      }
      if (hasFrontendQueryStartTimeMs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, getFrontendQueryStartTimeMs());
      }
      // Both times are int64 varints: 1 to 10 bytes each after a one-byte tag, and 10 bytes for
      // any negative number.
      if (hasFrontendQueryEndTimeMs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, getFrontendQueryEndTimeMs());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static ResponseState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ResponseState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ResponseState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ResponseState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ResponseState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ResponseState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Null means the stream ended before a length prefix, not that the message was empty.
     */
    public static ResponseState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ResponseState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ResponseState parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ResponseState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseState prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ResponseState, Builder> {
      /**
       * The message in progress, null once built; the setters below reach its private fields
       * directly.
       */
      private ResponseState result;
      
      // Construct using com.google.mobile_visual_search.Common.ResponseState.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new ResponseState();
        return builder;
      }
      
      protected ResponseState internalGetResult() {
        return result;
      }
      
      /**
       * Starts over with a new message, whose initFields points the config back at the empty one;
       * it throws once the builder has built.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new ResponseState();
        return this;
      }
      
      /**
       * The clone gets its own cookie list through mergeFrom, while the config object and the
       * strings in the list are the same ones this builder holds.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public ResponseState getDefaultInstanceForType() {
        return ResponseState.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * When result is null the check is skipped, and buildPartial reports the reuse.
       */
      public ResponseState build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * For the parse path; the check never fails for this message, since isInitialized is always
       * true.
       */
      private ResponseState buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public ResponseState buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The shared empty list is already immutable; any ArrayList is wrapped so that the built
        // message's cookie list is read-only.
        if (result.tracingCookies_ != java.util.Collections.EMPTY_LIST) {
          result.tracingCookies_ =
            java.util.Collections.unmodifiableList(result.tracingCookies_);
        }
        // Hands out the builder's own object and nulls the field, so this builder can no longer
        // alter a message it has returned.
        ResponseState returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(ResponseState other) {
        if (other == ResponseState.getDefaultInstance()) return this;
        // Cookies from other are appended after ours: merging 2 cookies into a builder holding 1
        // gives 3 in that order.
        if (!other.tracingCookies_.isEmpty()) {
          if (result.tracingCookies_.isEmpty()) {
            result.tracingCookies_ = new java.util.ArrayList<java.lang.String>();
          }
          result.tracingCookies_.addAll(other.tracingCookies_);
        }
        // A config from other is merged into ours rather than simply substituted;
        // mergeClientConfig decides how.
        if (other.hasClientConfig()) {
          mergeClientConfig(other.getClientConfig());
        }
        // A start or end time from other overwrites ours only when other has it set.
        if (other.hasFrontendQueryStartTimeMs()) {
          setFrontendQueryStartTimeMs(other.getFrontendQueryStartTimeMs());
        }
        if (other.hasFrontendQueryEndTimeMs()) {
          setFrontendQueryEndTimeMs(other.getFrontendQueryEndTimeMs());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          // Tags 10 and 18 are fields 1 and 2, both length-delimited; 24 and 32 are fields 3 and 4
          // as varints; 0 ends the input.
          switch (tag) {
            case 0:
              
              return this;
            default: {
              // Unlisted fields are skipped, and a false return marks an end-group tag. Placing
              // default first does not catch the tags matched by the cases below.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 10: {
              // Each occurrence of field 1 adds one cookie, so the list keeps the order the bytes
              // carried them in.
              addTracingCookies(input.readString());
              break;
            }
            case 18: {
              com.google.mobile_visual_search.ClientConfiguration.ClientConfig.Builder subBuilder = com.google.mobile_visual_search.ClientConfiguration.ClientConfig.newBuilder();
              // A second client_config in the same input is merged over the first instead of
              // replacing it, because the sub-builder starts from the existing config before
              // reading.
              if (hasClientConfig()) {
                subBuilder.mergeFrom(getClientConfig());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the validity check, which for ClientConfig always passes
              // anyway.
              setClientConfig(subBuilder.buildPartial());
              break;
            }
            case 24: {
              // If a start time appears twice, the last one read is kept; the end time below
              // behaves the same.
              setFrontendQueryStartTimeMs(input.readInt64());
              break;
            }
            case 32: {
              setFrontendQueryEndTimeMs(input.readInt64());
              break;
            }
          }
        }
      }
      
      
      // repeated string tracing_cookies = 1;
      public java.util.List<java.lang.String> getTracingCookiesList() {
        return java.util.Collections.unmodifiableList(result.tracingCookies_);
      }
      public int getTracingCookiesCount() {
        return result.getTracingCookiesCount();
      }
      public java.lang.String getTracingCookies(int index) {
        return result.getTracingCookies(index);
      }
      /**
       * Replaces an existing cookie, so the index must be below the count; null is refused because
       * writeString needs a string.
       */
      public Builder setTracingCookies(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.tracingCookies_.set(index, value);
        return this;
      }
      /**
       * Null is refused; the first add swaps the shared empty list for an ArrayList the builder
       * can grow.
       */
      public Builder addTracingCookies(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.tracingCookies_.isEmpty()) {
          result.tracingCookies_ = new java.util.ArrayList<java.lang.String>();
        }
        result.tracingCookies_.add(value);
        return this;
      }
      /**
       * Appends every string of the iterable in order, after the same swap for the empty list.
       */
      public Builder addAllTracingCookies(
          java.lang.Iterable<? extends java.lang.String> values) {
        if (result.tracingCookies_.isEmpty()) {
          result.tracingCookies_ = new java.util.ArrayList<java.lang.String>();
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.tracingCookies_);
        return this;
      }
      /**
       * Restores the shared empty list instead of clearing in place, so a list view taken earlier
       * keeps its contents.
       */
      public Builder clearTracingCookies() {
        result.tracingCookies_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional .ClientConfig client_config = 2;
      public boolean hasClientConfig() {
        return result.hasClientConfig();
      }
      public com.google.mobile_visual_search.ClientConfiguration.ClientConfig getClientConfig() {
        return result.getClientConfig();
      }
      /**
       * Null is refused; clearClientConfig is the way to unset the field.
       */
      public Builder setClientConfig(com.google.mobile_visual_search.ClientConfiguration.ClientConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasClientConfig = true;
        result.clientConfig_ = value;
        return this;
      }
      /**
       * Builds, and so spends, the given builder before storing its message.
       */
      public Builder setClientConfig(com.google.mobile_visual_search.ClientConfiguration.ClientConfig.Builder builderForValue) {
        result.hasClientConfig = true;
        result.clientConfig_ = builderForValue.build();
        return this;
      }
      /**
       * Merges only when a non-default config is already present; otherwise value is stored as it
       * is, so merging into an empty state keeps the very object passed in, not a copy.
       */
      public Builder mergeClientConfig(com.google.mobile_visual_search.ClientConfiguration.ClientConfig value) {
        if (result.hasClientConfig() &&
            result.clientConfig_ != com.google.mobile_visual_search.ClientConfiguration.ClientConfig.getDefaultInstance()) {
          // Builds a new object from the present config and value, leaving both inputs unchanged.
          result.clientConfig_ =
            com.google.mobile_visual_search.ClientConfiguration.ClientConfig.newBuilder(result.clientConfig_).mergeFrom(value).buildPartial();
        } else {
          result.clientConfig_ = value;
        }
        // Marks the field present even when value is the empty default instance, so it is then
        // written as tag 18 followed by length 0.
        result.hasClientConfig = true;
        return this;
      }
      /**
       * Clears presence and points back at the empty config, so getClientConfig still returns
       * non-null.
       */
      public Builder clearClientConfig() {
        result.hasClientConfig = false;
        result.clientConfig_ = com.google.mobile_visual_search.ClientConfiguration.ClientConfig.getDefaultInstance();
        return this;
      }
      
      // optional int64 frontend_query_start_time_ms = 3;
      public boolean hasFrontendQueryStartTimeMs() {
        return result.hasFrontendQueryStartTimeMs();
      }
      public long getFrontendQueryStartTimeMs() {
        return result.getFrontendQueryStartTimeMs();
      }
      /**
       * Presence is set together with the value, so a start time of 0 is still written.
       */
      public Builder setFrontendQueryStartTimeMs(long value) {
        result.hasFrontendQueryStartTimeMs = true;
        result.frontendQueryStartTimeMs_ = value;
        return this;
      }
      public Builder clearFrontendQueryStartTimeMs() {
        result.hasFrontendQueryStartTimeMs = false;
        result.frontendQueryStartTimeMs_ = 0L;
        return this;
      }
      
      // optional int64 frontend_query_end_time_ms = 4;
      public boolean hasFrontendQueryEndTimeMs() {
        return result.hasFrontendQueryEndTimeMs();
      }
      public long getFrontendQueryEndTimeMs() {
        return result.getFrontendQueryEndTimeMs();
      }
      /**
       * Same as the start time: the presence flag and the value are set together, so 0 is written
       * too.
       */
      public Builder setFrontendQueryEndTimeMs(long value) {
        result.hasFrontendQueryEndTimeMs = true;
        result.frontendQueryEndTimeMs_ = value;
        return this;
      }
      public Builder clearFrontendQueryEndTimeMs() {
        result.hasFrontendQueryEndTimeMs = false;
        result.frontendQueryEndTimeMs_ = 0L;
        return this;
      }
    }
    
    static {
      // internalForceInit makes sure Common is initialized first; initFields then reads
      // ClientConfig's default instance, which initializing that class creates.
      defaultInstance = new ResponseState(true);
      com.google.mobile_visual_search.Common.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * The application that sends the request: its id, version name and version code.
   */
  public static final class ClientInfo extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Used for every builder's message; initFields is empty here, so fields keep their declared
     * defaults.
     */
    private ClientInfo() {
      initFields();
    }
    private ClientInfo(boolean noInit) {}
    
    /**
     * Shared empty instance; its getters supply the values that clearApplicationId and
     * clearVersionName restore.
     */
    private static final ClientInfo defaultInstance;
    public static ClientInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public ClientInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional string application_id = 1;
    public static final int APPLICATION_ID_FIELD_NUMBER = 1;
    private boolean hasApplicationId;
    /**
     * An unset id reads as this default; hasApplicationId separates it from a sender that set the
     * same text.
     */
    private java.lang.String applicationId_ = "";
    public boolean hasApplicationId() { return hasApplicationId; }
    public java.lang.String getApplicationId() { return applicationId_; }
    
    // optional string version_name = 2;
    public static final int VERSION_NAME_FIELD_NUMBER = 2;
    private boolean hasVersionName;
    private java.lang.String versionName_ = "";
    public boolean hasVersionName() { return hasVersionName; }
    public java.lang.String getVersionName() { return versionName_; }
    
    // optional int32 version_code = 3;
    public static final int VERSION_CODE_FIELD_NUMBER = 3;
    private boolean hasVersionCode;
    /**
     * An unset code reads as 0, just like a code set to 0; only hasVersionCode tells them apart.
     */
    private int versionCode_ = 0;
    public boolean hasVersionCode() { return hasVersionCode; }
    public int getVersionCode() { return versionCode_; }
    
    private void initFields() {
    }
    /**
     * Always true: all three fields are optional.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Only fields marked present are written, in field-number order.
      if (hasApplicationId()) {
        output.writeString(1, getApplicationId());
      }
      if (hasVersionName()) {
        output.writeString(2, getVersionName());
      }
      if (hasVersionCode()) {
        output.writeInt32(3, getVersionCode());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // A string field costs its tag byte, a length varint and its UTF-8 bytes: an ASCII id of 20
      // characters takes 1 + 1 + 20 = 22 bytes.
      if (hasApplicationId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getApplicationId());
      }
      if (hasVersionName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getVersionName());
      }
      // int32 is written as a varint sign-extended to 64 bits, so a negative code takes 10 bytes
      // after the tag and a code under 128 just 1.
      if (hasVersionCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, getVersionCode());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static ClientInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ClientInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ClientInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ClientInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ClientInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ClientInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Null when the stream is at its end before any length prefix.
     */
    public static ClientInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ClientInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ClientInfo parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ClientInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ClientInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ClientInfo, Builder> {
      /**
       * The message in progress, nulled by buildPartial to mark the builder as spent.
       */
      private ClientInfo result;
      
      // Construct using com.google.mobile_visual_search.Common.ClientInfo.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new ClientInfo();
        return builder;
      }
      
      protected ClientInfo internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new ClientInfo();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public ClientInfo getDefaultInstanceForType() {
        return ClientInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public ClientInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private ClientInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out this builder's own object; afterwards clear, build and buildPartial throw
       * IllegalStateException.
       */
      public ClientInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        ClientInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Each field set in other overwrites ours, while unset ones leave ours alone, so merging
       * goes field by field rather than replacing the whole message.
       */
      public Builder mergeFrom(ClientInfo other) {
        if (other == ClientInfo.getDefaultInstance()) return this;
        if (other.hasApplicationId()) {
          setApplicationId(other.getApplicationId());
        }
        if (other.hasVersionName()) {
          setVersionName(other.getVersionName());
        }
        if (other.hasVersionCode()) {
          setVersionCode(other.getVersionCode());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          // Tags 10 and 18 are fields 1 and 2 as length-delimited strings, 24 is field 3 as a
          // varint, and 0 means the input ended.
          switch (tag) {
            case 0:
              
              return this;
            default: {
              // Other fields are skipped, and a false return marks an end-group tag. Listing
              // default first does not keep the cases below from matching.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 10: {
              // A duplicated field ends with the last value read, since each call overwrites the
              // previous one.
              setApplicationId(input.readString());
              break;
            }
            case 18: {
              setVersionName(input.readString());
              break;
            }
            case 24: {
              setVersionCode(input.readInt32());
              break;
            }
          }
        }
      }
      
      
      // optional string application_id = 1;
      public boolean hasApplicationId() {
        return result.hasApplicationId();
      }
      public java.lang.String getApplicationId() {
        return result.getApplicationId();
      }
      /**
       * Null is refused, so a present field always has a string to write; clearApplicationId is
       * the way to unset it.
       */
      public Builder setApplicationId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasApplicationId = true;
        result.applicationId_ = value;
        return this;
      }
      /**
       * Takes the default from the shared instance instead of repeating the literal, so both stay
       * the same.
       */
      public Builder clearApplicationId() {
        result.hasApplicationId = false;
        result.applicationId_ = getDefaultInstance().getApplicationId();
        return this;
      }
      
      // optional string version_name = 2;
      public boolean hasVersionName() {
        return result.hasVersionName();
      }
      public java.lang.String getVersionName() {
        return result.getVersionName();
      }
      public Builder setVersionName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasVersionName = true;
        result.versionName_ = value;
        return this;
      }
      public Builder clearVersionName() {
        result.hasVersionName = false;
        result.versionName_ = getDefaultInstance().getVersionName();
        return this;
      }
      
      // optional int32 version_code = 3;
      public boolean hasVersionCode() {
        return result.hasVersionCode();
      }
      public int getVersionCode() {
        return result.getVersionCode();
      }
      /**
       * An int needs no null test; any value, negatives included, marks the field present.
       */
      public Builder setVersionCode(int value) {
        result.hasVersionCode = true;
        result.versionCode_ = value;
        return this;
      }
      public Builder clearVersionCode() {
        result.hasVersionCode = false;
        result.versionCode_ = 0;
        return this;
      }
    }
    
    static {
      // The default instance is created without initFields; internalForceInit initializes Common,
      // then initFields runs.
      defaultInstance = new ClientInfo(true);
      com.google.mobile_visual_search.Common.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * The device the request comes from: its model and SDK level.
   */
  public static final class DeviceInfo extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Used for every builder's message; no field needs a default beyond its declaration.
     */
    private DeviceInfo() {
      initFields();
    }
    private DeviceInfo(boolean noInit) {}
    
    /**
     * Shared empty instance; mergeFrom skips it by reference, and clearModel takes its model as
     * the default.
     */
    private static final DeviceInfo defaultInstance;
    public static DeviceInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public DeviceInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional string model = 1;
    public static final int MODEL_FIELD_NUMBER = 1;
    private boolean hasModel;
    /**
     * An unset model reads as this default; hasModel separates it from an explicitly set value.
     */
    private java.lang.String model_ = "";
    public boolean hasModel() { return hasModel; }
    public java.lang.String getModel() { return model_; }
    
    // optional int32 sdk_level = 2;
    public static final int SDK_LEVEL_FIELD_NUMBER = 2;
    private boolean hasSdkLevel;
    /**
     * 0 is both the unset reading and a value that can be set; hasSdkLevel decides whether it is
     * sent.
     */
    private int sdkLevel_ = 0;
    public boolean hasSdkLevel() { return hasSdkLevel; }
    public int getSdkLevel() { return sdkLevel_; }
    
    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size first; each present field is then written in field-number order.
      getSerializedSize();
      if (hasModel()) {
        output.writeString(1, getModel());
      }
      if (hasSdkLevel()) {
        output.writeInt32(2, getSdkLevel());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // The model is sized as tag, length varint and UTF-8 bytes, so a 7-character ASCII model
      // adds 1 + 1 + 7 = 9 bytes.
      if (hasModel()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getModel());
      }
      // An SDK level from 0 to 127 costs 2 bytes with its tag.
      if (hasSdkLevel()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getSdkLevel());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static DeviceInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static DeviceInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static DeviceInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static DeviceInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Null when the stream ends before a length prefix.
     */
    public static DeviceInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static DeviceInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static DeviceInfo parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DeviceInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeviceInfo, Builder> {
      /**
       * The message in progress; null once it has been built.
       */
      private DeviceInfo result;
      
      // Construct using com.google.mobile_visual_search.Common.DeviceInfo.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new DeviceInfo();
        return builder;
      }
      
      protected DeviceInfo internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new DeviceInfo();
        return this;
      }
      
      /**
       * The clone starts from a fresh message and copies in this builder's present fields.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public DeviceInfo getDefaultInstanceForType() {
        return DeviceInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public DeviceInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private DeviceInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out this builder's object and nulls the reference; build and clear afterwards throw
       * IllegalStateException.
       */
      public DeviceInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        DeviceInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * The model and SDK level from other overwrite ours only when they are present in other.
       */
      public Builder mergeFrom(DeviceInfo other) {
        if (other == DeviceInfo.getDefaultInstance()) return this;
        if (other.hasModel()) {
          setModel(other.getModel());
        }
        if (other.hasSdkLevel()) {
          setSdkLevel(other.getSdkLevel());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          // Tag 10 is field 1 as a length-delimited string, 16 is field 2 as a varint, and 0 ends
          // the input; any other tag goes to parseUnknownField, whose false return marks an
          // end-group tag. Placing default first in the switch does not change which case matches.
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 10: {
              setModel(input.readString());
              break;
            }
            case 16: {
              setSdkLevel(input.readInt32());
              break;
            }
          }
        }
      }
      
      
      // optional string model = 1;
      public boolean hasModel() {
        return result.hasModel();
      }
      public java.lang.String getModel() {
        return result.getModel();
      }
      /**
       * Null is refused; clearModel is the way to unset the field.
       */
      public Builder setModel(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasModel = true;
        result.model_ = value;
        return this;
      }
      public Builder clearModel() {
        result.hasModel = false;
        result.model_ = getDefaultInstance().getModel();
        return this;
      }
      
      // optional int32 sdk_level = 2;
      public boolean hasSdkLevel() {
        return result.hasSdkLevel();
      }
      public int getSdkLevel() {
        return result.getSdkLevel();
      }
      public Builder setSdkLevel(int value) {
        result.hasSdkLevel = true;
        result.sdkLevel_ = value;
        return this;
      }
      /**
       * Unsets the level, so it is not written and reads 0.
       */
      public Builder clearSdkLevel() {
        result.hasSdkLevel = false;
        result.sdkLevel_ = 0;
        return this;
      }
    }
    
    static {
      // The default instance is created without initFields; internalForceInit initializes Common,
      // then initFields runs.
      defaultInstance = new DeviceInfo(true);
      com.google.mobile_visual_search.Common.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Has an empty body; a call from a message's static block only makes sure Common is initialized.
   */
  public static void internalForceInit() {}
  
}
