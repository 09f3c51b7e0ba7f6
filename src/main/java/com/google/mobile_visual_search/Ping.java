/*
 * Defines the two small lite protocol buffer messages of a reachability check: a request that may
 * carry a request state and a response that may carry a response state, both as field 1. A caller
 * fills a message through its nested Builder, which writes into one private instance and hands
 * that instance over on build; parsing runs the same Builder over a CodedInputStream and ends in
 * buildParsed, which adds the initialization check. Each message caches its encoded size on the
 * first getSerializedSize call, and writeTo makes that call before writing so nested sizes are
 * known. A shared default instance per type, set up in a static block, stands for an empty message
 * and lets merges skip work.
 */
package com.google.mobile_visual_search;

public final class Ping {
  private Ping() {}
  /**
   * Leaves the registry unchanged, since nothing in this file declares extensions for it to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Checks that the front end is reachable.
   */
  public static final class PingRequest extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Every instance the Builder makes starts here, so initFields puts the default RequestState in
     * the field before any getter runs, and getRequestState returns that default rather than null
     * while the field is unset.
     */
    private PingRequest() {
      initFields();
    }
    /**
     * Skips initFields so the static block can create the default instance first and fill its
     * field afterwards; until then requestState_ is null.
     */
    private PingRequest(boolean noInit) {}
    
    /**
     * One shared empty message. Merges compare against it with == to return early, so its state
     * has to stay as the static block leaves it.
     */
    private static final PingRequest defaultInstance;
    public static PingRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public PingRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional .RequestState request_state = 1;
    public static final int REQUEST_STATE_FIELD_NUMBER = 1;
    /**
     * The presence flag is kept apart from the value: an unset field still holds the default
     * RequestState, and this flag alone decides whether writeTo and getSerializedSize emit field
     * 1.
     */
    private boolean hasRequestState;
    private com.google.mobile_visual_search.Common.RequestState requestState_;
    public boolean hasRequestState() { return hasRequestState; }
    public com.google.mobile_visual_search.Common.RequestState getRequestState() { return requestState_; }
    
    private void initFields() {
      requestState_ = com.google.mobile_visual_search.Common.RequestState.getDefaultInstance();
    }
    /**
     * PingRequest has no required fields of its own; it counts as initialized unless a present
     * request state reports that it is not. The default value sitting in an unset field is not
     * checked.
     */
    public final boolean isInitialized() {
      if (hasRequestState()) {
        if (!getRequestState().isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it caches this message's size and, through computeMessageSize,
      // the nested request state's size, which writeMessage then uses for the length prefix.
      getSerializedSize();
      if (hasRequestState()) {
        output.writeMessage(1, getRequestState());
      }
    }
    
    /**
     * -1 marks a size not yet computed, since a real size is zero or more; once set, later calls
     * return it without reading the fields again.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Worked example: a request state that encodes to 5 bytes costs 1 tag byte (tag 10), 1
      // length byte and 5 payload bytes, 7 in all. Even a request state that encodes to 0 bytes
      // costs 2 when present, so its presence survives a round trip; with no request state the
      // message is 0 bytes.
      size = 0;
      if (hasRequestState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getRequestState());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static PingRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom overload runs a fresh Builder over the input and finishes with buildParsed,
      // so a message with an uninitialized nested part comes back as
      // InvalidProtocolBufferException, not as a partly built object.
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static PingRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static PingRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static PingRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static PingRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static PingRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then that many bytes. mergeDelimitedFrom returns false when
     * the stream is already at its end, which becomes null here, so a loop reading back-to-back
     * messages stops on null.
     */
    public static PingRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static PingRequest parseDelimitedFrom(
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
    public static PingRequest parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static PingRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PingRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PingRequest, Builder> {
      /**
       * The message being filled in. Setters write straight into its fields; buildPartial hands
       * this same object out and sets the field to null, so one Builder yields one message. After
       * that, clear and buildPartial throw IllegalStateException and setters throw
       * NullPointerException.
       */
      private PingRequest result;
      
      // Construct using com.google.mobile_visual_search.Ping.PingRequest.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new PingRequest();
        return builder;
      }
      
      protected PingRequest internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        // Swaps in a fresh PingRequest, dropping the fields set so far; once build has taken the
        // result it throws instead.
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new PingRequest();
        return this;
      }
      
      /**
       * Copies through mergeFrom into a new Builder, so the two hold separate result objects; a
       * request state value itself is shared by reference.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public PingRequest getDefaultInstanceForType() {
        return PingRequest.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public PingRequest build() {
        // Checks initialization only while a result exists; with a null result it falls through so
        // buildPartial reports that build was already called.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * The parse methods end here: the same check as build, but turned into
       * InvalidProtocolBufferException so a parse reports its failures as one checked exception
       * type.
       */
      private PingRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * No initialization check here. The stream mergeFrom calls buildPartial on sub-builders, so
       * nested messages are checked at the outer buildParsed, whose isInitialized reaches into
       * them.
       */
      public PingRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        PingRequest returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(PingRequest other) {
        // Merging the shared default changes nothing, so it returns at once. A present request
        // state in other is merged into the one held here, not swapped in.
        if (other == PingRequest.getDefaultInstance()) return this;
        if (other.hasRequestState()) {
          mergeRequestState(other.getRequestState());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads tag by tag until the input ends. A tag packs field number and wire type as number
        // × 8 + type, so 10 is field 1 with type 2, a length-delimited message: the request state.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the merge.
            case 0:
              
              return this;
            default: {
              // Fields this message does not list are skipped by parseUnknownField; it returns
              // false on an end-group tag, the end of an enclosing group, and the merge stops
              // there.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 10: {
              com.google.mobile_visual_search.Common.RequestState.Builder subBuilder = com.google.mobile_visual_search.Common.RequestState.newBuilder();
              // An earlier value of field 1, from this input or from an earlier set, seeds the
              // sub-builder, so repeated occurrences merge field by field instead of the last one
              // replacing the rest.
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
      
      
      // optional .RequestState request_state = 1;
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
      /**
       * Stores whatever builderForValue.build() returns, so an uninitialized sub-builder makes
       * this call throw rather than the outer build.
       */
      public Builder setRequestState(com.google.mobile_visual_search.Common.RequestState.Builder builderForValue) {
        result.hasRequestState = true;
        result.requestState_ = builderForValue.build();
        return this;
      }
      public Builder mergeRequestState(com.google.mobile_visual_search.Common.RequestState value) {
        // Merges into the held value only when it is set and is not the shared default; otherwise,
        // as on a first call, the given value is adopted as is. Either way the field is then
        // marked present.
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
      /**
       * Resets the value to the default and drops the flag, so the next encoding leaves field 1
       * out.
       */
      public Builder clearRequestState() {
        result.hasRequestState = false;
        result.requestState_ = com.google.mobile_visual_search.Common.RequestState.getDefaultInstance();
        return this;
      }
    }
    
    static {
      // Creates the default with the noInit constructor, then calls the empty internalForceInit,
      // which makes the JVM initialize the enclosing Ping class, and then runs initFields to put
      // the default RequestState in place.
      defaultInstance = new PingRequest(true);
      com.google.mobile_visual_search.Ping.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * The front end's answer to a PingRequest.
   */
  public static final class PingResponse extends
      com.google.protobuf.GeneratedMessageLite {
    private PingResponse() {
      initFields();
    }
    private PingResponse(boolean noInit) {}
    
    private static final PingResponse defaultInstance;
    public static PingResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public PingResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional .ResponseState response_state = 1;
    public static final int RESPONSE_STATE_FIELD_NUMBER = 1;
    private boolean hasResponseState;
    private com.google.mobile_visual_search.Common.ResponseState responseState_;
    public boolean hasResponseState() { return hasResponseState; }
    public com.google.mobile_visual_search.Common.ResponseState getResponseState() { return responseState_; }
    
    private void initFields() {
      responseState_ = com.google.mobile_visual_search.Common.ResponseState.getDefaultInstance();
    }
    /**
     * Returns true without looking at response_state, unlike PingRequest's check of its request
     * state, so parsing a PingResponse can't fail the initialization check.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasResponseState()) {
        output.writeMessage(1, getResponseState());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Worked example: a response state of 12 bytes costs 1 tag byte, 1 length byte and the 12
      // bytes, 14 in all; an unset one costs nothing.
      size = 0;
      if (hasResponseState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getResponseState());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static PingResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static PingResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static PingResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static PingResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static PingResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static PingResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static PingResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static PingResponse parseDelimitedFrom(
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
    public static PingResponse parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static PingResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PingResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PingResponse, Builder> {
      private PingResponse result;
      
      // Construct using com.google.mobile_visual_search.Ping.PingResponse.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        // The private constructor leaves result null, so create is where each Builder gets the
        // PingResponse it fills.
        builder.result = new PingResponse();
        return builder;
      }
      
      protected PingResponse internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new PingResponse();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public PingResponse getDefaultInstanceForType() {
        return PingResponse.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public PingResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private PingResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public PingResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        PingResponse returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(PingResponse other) {
        if (other == PingResponse.getDefaultInstance()) return this;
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
            case 10: {
              com.google.mobile_visual_search.Common.ResponseState.Builder subBuilder = com.google.mobile_visual_search.Common.ResponseState.newBuilder();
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
      /**
       * Example: if response_state is unset, the given value is stored as is; if it holds a
       * non-default value, a new value is built from the held one with the given one merged over
       * it.
       */
      public Builder mergeResponseState(com.google.mobile_visual_search.Common.ResponseState value) {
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
        result.hasResponseState = false;
        result.responseState_ = com.google.mobile_visual_search.Common.ResponseState.getDefaultInstance();
        return this;
      }
    }
    
    static {
      defaultInstance = new PingResponse(true);
      com.google.mobile_visual_search.Ping.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Has no body; a call to any static method of Ping makes the JVM initialize the class, which is
   * what the static blocks above use it for.
   */
  public static void internalForceInit() {}
  
}
