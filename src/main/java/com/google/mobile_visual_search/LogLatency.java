/*
 * Defines two protocol buffer lite messages for logging latency: a request with optional client
 * info and request state, and a response with an optional response state. Each message is fixed
 * once built. Its Builder owns one mutable instance, fills it through setters, merges or wire
 * parsing, and hands it out from buildPartial, after which that builder is spent. The static
 * parseFrom helpers all run newBuilder, then a mergeFrom overload, then buildParsed, so a decoded
 * message that fails isInitialized surfaces as InvalidProtocolBufferException. A static
 * initializer in each message class builds a shared default instance that stands in for unset
 * fields and lets merges return early.
 */
package com.google.mobile_visual_search;

/**
 * Holder class with no instances; only its nested message classes and static hooks are used.
 */
public final class LogLatency {
  private LogLatency() {}
  /**
   * Has no extensions to add, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Reports the latency logs of finished requests, carried in the request state.
   */
  public static final class LogLatencyRequest extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Builder-side constructor: fields start at the nested default instances, so the getters never
     * return null even while the has-flags are false.
     */
    private LogLatencyRequest() {
      initFields();
    }
    /**
     * Skips initFields; the static initializer calls it later, after forcing the outer class to
     * load.
     */
    private LogLatencyRequest(boolean noInit) {}
    
    /**
     * Shared empty message; Builder.mergeFrom compares against it by identity to skip work.
     */
    private static final LogLatencyRequest defaultInstance;
    public static LogLatencyRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public LogLatencyRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional .ClientInfo client = 1;
    public static final int CLIENT_FIELD_NUMBER = 1;
    /**
     * Presence is kept apart from client_ because client_ holds the default instance rather than
     * null when unset, so only hasClient tells an unset field from one set to an empty ClientInfo.
     */
    private boolean hasClient;
    private com.google.mobile_visual_search.Common.ClientInfo client_;
    public boolean hasClient() { return hasClient; }
    public com.google.mobile_visual_search.Common.ClientInfo getClient() { return client_; }
    
    // optional .RequestState request_state = 2;
    public static final int REQUEST_STATE_FIELD_NUMBER = 2;
    private boolean hasRequestState;
    private com.google.mobile_visual_search.Common.RequestState requestState_;
    public boolean hasRequestState() { return hasRequestState; }
    public com.google.mobile_visual_search.Common.RequestState getRequestState() { return requestState_; }
    
    private void initFields() {
      client_ = com.google.mobile_visual_search.Common.ClientInfo.getDefaultInstance();
      requestState_ = com.google.mobile_visual_search.Common.RequestState.getDefaultInstance();
    }
    /**
     * Only request_state is checked, and only when present, so an absent request_state or any
     * client value passes; build and buildParsed reject a message for which this returns false.
     */
    public final boolean isInitialized() {
      if (hasRequestState()) {
        if (!getRequestState().isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called first so the sizes of this message and its nested messages are computed and cached
      // before any byte is written; writeMessage needs each nested size for its length prefix.
      getSerializedSize();
      // Fields go out in field-number order and only when their flag is set, so an empty message
      // writes zero bytes.
      if (hasClient()) {
        output.writeMessage(1, getClient());
      }
      if (hasRequestState()) {
        output.writeMessage(2, getRequestState());
      }
    }
    
    /**
     * -1 means not yet computed, since a real size is zero or more; the cache is never cleared, so
     * it relies on the message not changing after its size is first asked for.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Example: with only client set and a ClientInfo body of 5 bytes, size is 1 tag byte + 1
      // length byte + 5 = 7; with neither field set the result is 0, cached like any other value.
      if (hasClient()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getClient());
      }
      if (hasRequestState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getRequestState());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static LogLatencyRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses the whole ByteString into a fresh builder; buildParsed then reports incomplete
      // content as InvalidProtocolBufferException rather than UninitializedMessageException.
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static LogLatencyRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static LogLatencyRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static LogLatencyRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static LogLatencyRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static LogLatencyRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another in one stream; null means the stream was already at its end, which
     * mergeDelimitedFrom reports as false.
     */
    public static LogLatencyRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static LogLatencyRequest parseDelimitedFrom(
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
    public static LogLatencyRequest parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static LogLatencyRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // No cast is needed here because this mergeFrom overload is declared in Builder itself and
      // returns Builder.
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype by merging it into an empty builder; passing the default instance leaves
     * the builder empty.
     */
    public static Builder newBuilder(LogLatencyRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The new builder starts from a fresh message, so edits through it never touch this one;
     * nested messages are shared by reference.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LogLatencyRequest, Builder> {
      /**
       * Message under construction; buildPartial sets it to null, after which setters and getters
       * on this builder fail and clear throws.
       */
      private LogLatencyRequest result;
      
      // Construct using com.google.mobile_visual_search.LogLatency.LogLatencyRequest.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        // Each builder gets its own mutable message, never the shared default instance, so setters
        // may write its fields directly.
        builder.result = new LogLatencyRequest();
        return builder;
      }
      
      protected LogLatencyRequest internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the message instead of resetting fields, dropping everything set or merged so
       * far; refused once build has handed the previous message out.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new LogLatencyRequest();
        return this;
      }
      
      public Builder clone() {
        // Copies the current fields into a second builder; nested values are shared, which holds
        // up because mergeClient and mergeRequestState replace nested values instead of changing
        // them in place.
        return create().mergeFrom(result);
      }
      
      public LogLatencyRequest getDefaultInstanceForType() {
        return LogLatencyRequest.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The null check lets a spent builder fall through to buildPartial, which reports that build
       * was already called instead of failing inside isInitialized.
       */
      public LogLatencyRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Private and called only by the parse helpers; same check as build, but the exception is
       * retyped so parse callers see one checked type.
       */
      private LogLatencyRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public LogLatencyRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Hands over the message and drops the builder's reference, so no later setter can change
        // a message already in use.
        LogLatencyRequest returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(LogLatencyRequest other) {
        // Merging the shared empty message would change nothing, so it returns at once; set fields
        // are merged rather than replaced, through mergeClient and mergeRequestState.
        if (other == LogLatencyRequest.getDefaultInstance()) return this;
        if (other.hasClient()) {
          mergeClient(other.getClient());
        }
        if (other.hasRequestState()) {
          mergeRequestState(other.getRequestState());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads tagged fields until end of input or an end-group tag; each tag is the field number
        // shifted left three bits, plus the wire type.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag yields 0 at end of input, so a clean end of stream finishes the merge here.
            case 0:
              
              return this;
            default: {
              // Unknown fields are skipped and parsing goes on; false means an end-group tag was
              // read, which also ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // 10 is field 1 with wire type 2, that is 1 << 3 | 2: the length-delimited client
            // message.
            case 10: {
              com.google.mobile_visual_search.Common.ClientInfo.Builder subBuilder = com.google.mobile_visual_search.Common.ClientInfo.newBuilder();
              // A repeated occurrence of field 1 is merged into the value already read instead of
              // replacing it, as the wire format requires for embedded messages.
              if (hasClient()) {
                subBuilder.mergeFrom(getClient());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the nested completeness check; buildParsed later checks the
              // whole message, reaching request_state through isInitialized.
              setClient(subBuilder.buildPartial());
              break;
            }
            // 18 is field 2 with wire type 2, that is 2 << 3 | 2: the request_state message.
            case 18: {
              com.google.mobile_visual_search.Common.RequestState.Builder subBuilder = com.google.mobile_visual_search.Common.RequestState.newBuilder();
              if (hasRequestState()) {
                subBuilder.mergeFrom(getRequestState());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setRequestState(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // optional .ClientInfo client = 1;
      public boolean hasClient() {
        return result.hasClient();
      }
      public com.google.mobile_visual_search.Common.ClientInfo getClient() {
        return result.getClient();
      }
      public Builder setClient(com.google.mobile_visual_search.Common.ClientInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The flag is set together with the value, so hasClient reports true even for an empty
        // ClientInfo.
        result.hasClient = true;
        result.client_ = value;
        return this;
      }
      public Builder setClient(com.google.mobile_visual_search.Common.ClientInfo.Builder builderForValue) {
        result.hasClient = true;
        // Stores the message that builderForValue builds at this call; later edits to that builder
        // are not seen here.
        result.client_ = builderForValue.build();
        return this;
      }
      public Builder mergeClient(com.google.mobile_visual_search.Common.ClientInfo value) {
        // Merges field by field only when a non-default value is already present; otherwise value
        // is stored as is. Example: with client unset, mergeClient(x) stores x itself; a later
        // mergeClient(y) stores a new message built from x with y merged over it, leaving x
        // unchanged.
        if (result.hasClient() &&
            result.client_ != com.google.mobile_visual_search.Common.ClientInfo.getDefaultInstance()) {
          result.client_ =
            com.google.mobile_visual_search.Common.ClientInfo.newBuilder(result.client_).mergeFrom(value).buildPartial();
        } else {
          result.client_ = value;
        }
        result.hasClient = true;
        return this;
      }
      public Builder clearClient() {
        // Resets to the default instance rather than null, so getClient stays non-null after
        // clearing.
        result.hasClient = false;
        result.client_ = com.google.mobile_visual_search.Common.ClientInfo.getDefaultInstance();
        return this;
      }
      
      // optional .RequestState request_state = 2;
      public boolean hasRequestState() {
        return result.hasRequestState();
      }
      public com.google.mobile_visual_search.Common.RequestState getRequestState() {
        return result.getRequestState();
      }
      public Builder setRequestState(com.google.mobile_visual_search.Common.RequestState value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasRequestState = true;
        result.requestState_ = value;
        return this;
      }
      public Builder setRequestState(com.google.mobile_visual_search.Common.RequestState.Builder builderForValue) {
        result.hasRequestState = true;
        result.requestState_ = builderForValue.build();
        return this;
      }
      public Builder mergeRequestState(com.google.mobile_visual_search.Common.RequestState value) {
        // Same rule as mergeClient: an existing non-default state is combined with value through a
        // new RequestState builder, otherwise value is stored directly.
        if (result.hasRequestState() &&
            result.requestState_ != com.google.mobile_visual_search.Common.RequestState.getDefaultInstance()) {
          result.requestState_ =
            com.google.mobile_visual_search.Common.RequestState.newBuilder(result.requestState_).mergeFrom(value).buildPartial();
        } else {
          result.requestState_ = value;
        }
        result.hasRequestState = true;
        return this;
      }
      public Builder clearRequestState() {
        result.hasRequestState = false;
        // Back to the default instance, so getRequestState stays non-null and isInitialized no
        // longer checks this field.
        result.requestState_ = com.google.mobile_visual_search.Common.RequestState.getDefaultInstance();
        return this;
      }
    }
    
    static {
      // Order matters: the instance is made without initFields, the outer class is loaded through
      // internalForceInit, then the fields get the nested default instances.
      defaultInstance = new LogLatencyRequest(true);
      com.google.mobile_visual_search.LogLatency.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * The front end's answer to a LogLatencyRequest.
   */
  public static final class LogLatencyResponse extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Builder-side constructor; responseState_ starts at the default ResponseState, so its getter
     * never returns null.
     */
    private LogLatencyResponse() {
      initFields();
    }
    private LogLatencyResponse(boolean noInit) {}
    
    private static final LogLatencyResponse defaultInstance;
    public static LogLatencyResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public LogLatencyResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional .ResponseState response_state = 1;
    public static final int RESPONSE_STATE_FIELD_NUMBER = 1;
    /**
     * Presence flag, needed because responseState_ holds the default instance rather than null
     * when unset.
     */
    private boolean hasResponseState;
    private com.google.mobile_visual_search.Common.ResponseState responseState_;
    public boolean hasResponseState() { return hasResponseState; }
    public com.google.mobile_visual_search.Common.ResponseState getResponseState() { return responseState_; }
    
    private void initFields() {
      responseState_ = com.google.mobile_visual_search.Common.ResponseState.getDefaultInstance();
    }
    /**
     * No field is checked, so build and the parse helpers never reject a response for missing
     * content.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches this size and the nested one before writing, so writeMessage has the length prefix
      // ready.
      getSerializedSize();
      if (hasResponseState()) {
        output.writeMessage(1, getResponseState());
      }
    }
    
    /**
     * -1 marks not yet computed; the cached size is never cleared once set.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Example: a ResponseState body of 3 bytes gives 1 tag byte + 1 length byte + 3 = 5; with
      // the field unset the size is 0.
      if (hasResponseState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getResponseState());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static LogLatencyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static LogLatencyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static LogLatencyResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static LogLatencyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static LogLatencyResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static LogLatencyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Returns null when the stream ends before a length prefix; otherwise reads exactly the
     * prefixed number of bytes.
     */
    public static LogLatencyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static LogLatencyResponse parseDelimitedFrom(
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
    public static LogLatencyResponse parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static LogLatencyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LogLatencyResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LogLatencyResponse, Builder> {
      private LogLatencyResponse result;
      
      // Construct using com.google.mobile_visual_search.LogLatency.LogLatencyResponse.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new LogLatencyResponse();
        return builder;
      }
      
      protected LogLatencyResponse internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Replaces the whole message, dropping all fields set so far; refused once the builder is
        // spent.
        result = new LogLatencyResponse();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public LogLatencyResponse getDefaultInstanceForType() {
        return LogLatencyResponse.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public LogLatencyResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private LogLatencyResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Gives up the message and forgets it, so the built response cannot change through this
       * builder afterwards.
       */
      public LogLatencyResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        LogLatencyResponse returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(LogLatencyResponse other) {
        // The default instance carries nothing to merge, so it returns at once; a set
        // response_state is merged, not replaced.
        if (other == LogLatencyResponse.getDefaultInstance()) return this;
        if (other.hasResponseState()) {
          mergeResponseState(other.getResponseState());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // 10 is field 1 with wire type 2, here the length-delimited response_state message.
            case 10: {
              com.google.mobile_visual_search.Common.ResponseState.Builder subBuilder = com.google.mobile_visual_search.Common.ResponseState.newBuilder();
              // A second occurrence of field 1 is merged into what was already read instead of
              // replacing it.
              if (hasResponseState()) {
                subBuilder.mergeFrom(getResponseState());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setResponseState(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // optional .ResponseState response_state = 1;
      public boolean hasResponseState() {
        return result.hasResponseState();
      }
      public com.google.mobile_visual_search.Common.ResponseState getResponseState() {
        return result.getResponseState();
      }
      public Builder setResponseState(com.google.mobile_visual_search.Common.ResponseState value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasResponseState = true;
        result.responseState_ = value;
        return this;
      }
      public Builder setResponseState(com.google.mobile_visual_search.Common.ResponseState.Builder builderForValue) {
        result.hasResponseState = true;
        result.responseState_ = builderForValue.build();
        return this;
      }
      public Builder mergeResponseState(com.google.mobile_visual_search.Common.ResponseState value) {
        // Combines with an existing non-default state through a new ResponseState builder;
        // otherwise stores value itself, sharing it by reference.
        if (result.hasResponseState() &&
            result.responseState_ != com.google.mobile_visual_search.Common.ResponseState.getDefaultInstance()) {
          result.responseState_ =
            com.google.mobile_visual_search.Common.ResponseState.newBuilder(result.responseState_).mergeFrom(value).buildPartial();
        } else {
          result.responseState_ = value;
        }
        result.hasResponseState = true;
        return this;
      }
      public Builder clearResponseState() {
        // Resets the flag and keeps a non-null default value, so getResponseState stays usable
        // after clearing.
        result.hasResponseState = false;
        result.responseState_ = com.google.mobile_visual_search.Common.ResponseState.getDefaultInstance();
        return this;
      }
    }
    
    static {
      // Built without initFields, then the outer class is forced to load before the response_state
      // default is filled in.
      defaultInstance = new LogLatencyResponse(true);
      com.google.mobile_visual_search.LogLatency.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Empty on purpose: calling it only forces the outer class to initialize from inside each nested
   * static initializer.
   */
  public static void internalForceInit() {}
  
}
