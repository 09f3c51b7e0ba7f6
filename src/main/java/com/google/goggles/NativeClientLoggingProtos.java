/*
 * Holds NativeClientClick, a protocol-buffer lite message with one optional enum field that names
 * what was clicked. A message is mutable only inside its Builder. The static parseFrom and
 * parseDelimitedFrom methods feed bytes or a stream into a fresh Builder's mergeFrom and then call
 * buildParsed; newBuilder, toBuilder and the setters build one by hand. A Builder owns one message
 * object, hands that same object out on build, and is spent afterwards. The shared default
 * instance, set up in the static block, stands for the empty message in merges.
 */
package com.google.goggles;

public final class NativeClientLoggingProtos {
  private NativeClientLoggingProtos() {}
  /**
   * Has an empty body: no extensions are declared here for the registry to learn.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * A click in the client on one of the targets below.
   */
  public static final class NativeClientClick extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Builder.create and clear use this constructor, so every builder's message starts with the
     * initFields defaults.
     */
    private NativeClientClick() {
      initFields();
    }
    /**
     * Skips initFields so the static block can create the default instance first and fill it
     * later; only that block uses it.
     */
    private NativeClientClick(boolean noInit) {}
    
    /**
     * Shared empty message, compared by reference in Builder.mergeFrom so that it is skipped
     * without reading its fields.
     */
    private static final NativeClientClick defaultInstance;
    public static NativeClientClick getDefaultInstance() {
      return defaultInstance;
    }
    
    public NativeClientClick getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Each constant carries its position (index) and its wire number (value). Only value is
     * written and read, so a constant keeps its meaning on the wire only while its number stays
     * the same.
     */
    public enum CLICK_TARGET
        implements com.google.protobuf.Internal.EnumLite {
      ADDED_PROMPTED_TEXT_RESTRICT_TYPE(0, 1),
      ADDED_PROMPTED_TEXT_RESTRICT_TYPE_AUTOCOMPLETED(1, 2),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number back to a constant: 1 and 2 have constants, and any other number, such
       * as 0 or 3, gives null, which the parser below treats as a value to drop.
       */
      public static CLICK_TARGET valueOf(int value) {
        switch (value) {
          case 1: return ADDED_PROMPTED_TEXT_RESTRICT_TYPE;
          case 2: return ADDED_PROMPTED_TEXT_RESTRICT_TYPE_AUTOCOMPLETED;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<CLICK_TARGET>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup the protobuf library can use to turn wire numbers into constants; it calls valueOf,
       * so unknown numbers map to null here too.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<CLICK_TARGET>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CLICK_TARGET>() {
              public CLICK_TARGET findValueByNumber(int number) {
                return CLICK_TARGET.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      
      private CLICK_TARGET(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    // optional .NativeClientClick.CLICK_TARGET target = 1;
    public static final int TARGET_FIELD_NUMBER = 1;
    private boolean hasTarget;
    /**
     * After initFields this holds ADDED_PROMPTED_TEXT_RESTRICT_TYPE even when the field is unset,
     * so getTarget does not return null on these messages; only hasTarget tells a sent value from
     * this fallback.
     */
    private com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET target_;
    public boolean hasTarget() { return hasTarget; }
    public com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET getTarget() { return target_; }
    
    private void initFields() {
      target_ = com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET.ADDED_PROMPTED_TEXT_RESTRICT_TYPE;
    }
    /**
     * Always true: the only field is optional, so nothing can be missing and buildParsed never
     * rejects this message.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before writing; the bytes written do not depend on the
      // returned number.
      getSerializedSize();
      // A set target of ADDED_PROMPTED_TEXT_RESTRICT_TYPE is written as tag byte 8 and then varint
      // 1, two bytes in all; an unset target writes nothing.
      if (hasTarget()) {
        output.writeEnum(1, getTarget().getNumber());
      }
    }
    
    /**
     * -1 means not yet computed; a real size is never negative, so it cannot clash with a cached
     * value.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // For an unset target the size stays 0, and that 0 is cached like any other size, so later
      // calls return at once.
      size = 0;
      if (hasTarget()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getTarget().getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static NativeClientClick parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static NativeClientClick parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static NativeClientClick parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static NativeClientClick parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static NativeClientClick parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static NativeClientClick parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a length-prefixed message. Null means the stream ended before any length prefix, so a
     * caller can read messages one after another until null.
     */
    public static NativeClientClick parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static NativeClientClick parseDelimitedFrom(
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
    public static NativeClientClick parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static NativeClientClick parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(NativeClientClick prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NativeClientClick, Builder> {
      /**
       * The message under construction. buildPartial hands it out and sets this to null, which is
       * how clear, build and buildPartial detect a spent builder.
       */
      private NativeClientClick result;
      
      // Construct using com.google.goggles.NativeClientLoggingProtos.NativeClientClick.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new NativeClientClick();
        return builder;
      }
      
      protected NativeClientClick internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new NativeClientClick();
        return this;
      }
      
      /**
       * Copies by merging the current fields into a fresh builder, so the clone and the original
       * no longer share a message object.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public NativeClientClick getDefaultInstanceForType() {
        return NativeClientClick.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * When result is already null the check is skipped, and buildPartial then reports the reuse
       * as an IllegalStateException.
       */
      public NativeClientClick build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used by the parse methods so that a message missing a required part comes out as
       * InvalidProtocolBufferException, the type they declare; for this message the check always
       * passes.
       */
      private NativeClientClick buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public NativeClientClick buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        NativeClientClick returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(NativeClientClick other) {
        // The default instance has no field set, so it is recognized by reference and nothing is
        // copied.
        if (other == NativeClientClick.getDefaultInstance()) return this;
        if (other.hasTarget()) {
          setTarget(other.getTarget());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, and 0
          // means the input is exhausted.
          switch (tag) {
            case 0:
              
              return this;
            // Skips every tag not listed; a false return from parseUnknownField marks an end-group
            // tag, which ends this message. Java matches cases by value, so case 8 below is still
            // reached even though it follows default.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();
              // A number without a constant, say 5, gives null and is dropped: the varint is
              // consumed, but target keeps its earlier state, so hasTarget stays false if it was
              // unset.
              com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET value = com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET.valueOf(rawValue);
              if (value != null) {
                setTarget(value);
              }
              break;
            }
          }
        }
      }
      
      
      // optional .NativeClientClick.CLICK_TARGET target = 1;
      public boolean hasTarget() {
        return result.hasTarget();
      }
      public com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET getTarget() {
        return result.getTarget();
      }
      /**
       * Null is refused because a set field needs a constant to write; clearTarget is the way to
       * unset it.
       */
      public Builder setTarget(com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTarget = true;
        result.target_ = value;
        return this;
      }
      /**
       * Restores the same fallback that initFields sets, so getTarget still returns a constant
       * after clearing.
       */
      public Builder clearTarget() {
        result.hasTarget = false;
        result.target_ = com.google.goggles.NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET.ADDED_PROMPTED_TEXT_RESTRICT_TYPE;
        return this;
      }
    }
    
    static {
      // The default instance is created without initFields; internalForceInit then makes sure the
      // outer holder class is initialized before initFields fills in the fallback target.
      defaultInstance = new NativeClientClick(true);
      com.google.goggles.NativeClientLoggingProtos.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Has an empty body; a call from a message's static block only causes this holder class to be
   * initialized if it is not already.
   */
  public static void internalForceInit() {}
  
}
