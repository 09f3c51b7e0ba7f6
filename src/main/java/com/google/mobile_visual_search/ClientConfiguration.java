/*
 * Holds ClientConfig, a protocol-buffer lite message that declares no fields, together with the
 * usual parse methods, Builder and shared default instance. Parsing reads tags until the input
 * ends and hands every one to parseUnknownField, so well-formed input of any content is accepted,
 * but no field of this class stores any of it. Serializing writes no bytes, and the reported size
 * is always 0.
 */
package com.google.mobile_visual_search;

public final class ClientConfiguration {
  private ClientConfiguration() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Settings the front end hands the client in a ResponseState. It has no fields yet.
   */
  public static final class ClientConfig extends
      com.google.protobuf.GeneratedMessageLite {
    private ClientConfig() {
      initFields();
    }
    private ClientConfig(boolean noInit) {}
    
    /**
     * Shared empty instance. Because writeTo writes nothing, every ClientConfig serializes to the
     * same zero bytes as this one.
     */
    private static final ClientConfig defaultInstance;
    public static ClientConfig getDefaultInstance() {
      return defaultInstance;
    }
    
    public ClientConfig getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Empty because there are no fields to default; the static block and the constructor still
     * call it.
     */
    private void initFields() {
    }
    /**
     * Always true, so build and buildParsed never throw for a missing field in this message.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only fills the size cache; there is no field to write.
      getSerializedSize();
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // The size is always 0. A message parsed from bytes that carried unknown fields still
      // reports 0, because those bytes are not stored in any field of this class.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }
    
    public static ClientConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ClientConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ClientConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ClientConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ClientConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ClientConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static ClientConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ClientConfig parseDelimitedFrom(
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
    public static ClientConfig parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ClientConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ClientConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ClientConfig, Builder> {
      /**
       * The message being built; it becomes null once build or buildPartial has handed it out.
       */
      private ClientConfig result;
      
      // Construct using com.google.mobile_visual_search.ClientConfiguration.ClientConfig.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new ClientConfig();
        return builder;
      }
      
      protected ClientConfig internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new ClientConfig();
        return this;
      }
      
      /**
       * With no fields to copy, the clone is simply a fresh empty message; it does not share the
       * original's object.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public ClientConfig getDefaultInstanceForType() {
        return ClientConfig.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public ClientConfig build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private ClientConfig buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Returns the builder's own message object, not a copy, and nulls the field, so a second
       * build or a clear fails instead of handing out or replacing a message already given away.
       */
      public ClientConfig buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        ClientConfig returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Merging copies nothing, since other has no fields; the reference test only short-cuts the
       * default instance.
       */
      public Builder mergeFrom(ClientConfig other) {
        if (other == ClientConfig.getDefaultInstance()) return this;
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          // Every nonzero tag falls to the default branch. The loop ends on tag 0, which marks the
          // end of the input, or when parseUnknownField meets an end-group tag.
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
          }
        }
      }
    }
    
    static {
      // Created with the constructor that skips initFields, then initialized after
      // internalForceInit has caused the outer ClientConfiguration class to be initialized.
      defaultInstance = new ClientConfig(true);
      com.google.mobile_visual_search.ClientConfiguration.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Has an empty body; calling it only makes the JVM initialize ClientConfiguration if that has
   * not happened yet.
   */
  public static void internalForceInit() {}
  
}
