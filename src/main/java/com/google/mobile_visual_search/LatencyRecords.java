/*
 * Defines four Protocol Buffers lite messages: LocationAccuracyTime, MobileNetwork with its
 * CellIdStatus and NetworkType enums, CoarseOrientationTime, and LatencyLog. LatencyLog embeds one
 * MobileNetwork, one CoarseOrientationTime and a list of LocationAccuracyTime. Each message is
 * immutable once built, because its nested Builder writes straight into a private result instance
 * and gives that instance up on build. Parsing runs a Builder's tag-switch mergeFrom and then
 * buildParsed, which rejects messages missing required fields. Writing first calls the memoized
 * getSerializedSize and then emits each set field in field-number order.
 */
package com.google.mobile_visual_search;

/**
 * Holder class that cannot be instantiated because its constructor is private. It scopes the four
 * message types and the two static hooks, registerAllExtensions and internalForceInit.
 */
public final class LatencyRecords {
  private LatencyRecords() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged; nothing here adds an
   * extension to it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Pairs an int32 meters_upper_bound with a float time_secs. Both fields are required, so
   * isInitialized stays false until each has been set, and every parse path rejects input that
   * lacks either one. Only the nested Builder writes the private fields, and no Builder still
   * refers to a message once it is built, so a built instance does not change.
   */
  public static final class LocationAccuracyTime extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Regular constructor, used by Builder.create and Builder.clear. It runs initFields, which is
     * empty here because both value fields already have literal initializers.
     */
    private LocationAccuracyTime() {
      initFields();
    }
    /**
     * Skips initFields. The static block at the end of the class uses it once to make the default
     * instance, before it forces the outer class to initialize.
     */
    private LocationAccuracyTime(boolean noInit) {}
    
    /**
     * Shared instance with no has-flag set, returned by both getDefaultInstance methods.
     * Builder.mergeFrom compares against it by identity and returns early, because merging it
     * would change nothing.
     */
    private static final LocationAccuracyTime defaultInstance;
    public static LocationAccuracyTime getDefaultInstance() {
      return defaultInstance;
    }
    
    public LocationAccuracyTime getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // required int32 meters_upper_bound = 1;
    public static final int METERS_UPPER_BOUND_FIELD_NUMBER = 1;
    /**
     * Presence flag kept apart from the value so that an explicit 0 can be told apart from unset.
     * writeTo, getSerializedSize, isInitialized and mergeFrom all test the flag rather than the
     * value.
     */
    private boolean hasMetersUpperBound;
    private int metersUpperBound_ = 0;
    public boolean hasMetersUpperBound() { return hasMetersUpperBound; }
    public int getMetersUpperBound() { return metersUpperBound_; }
    
    // required float time_secs = 2;
    public static final int TIME_SECS_FIELD_NUMBER = 2;
    /**
     * Presence flag for time_secs. A value of 0.0 with the flag set is still written, as one tag
     * byte plus four float bytes.
     */
    private boolean hasTimeSecs;
    private float timeSecs_ = 0F;
    public boolean hasTimeSecs() { return hasTimeSecs; }
    public float getTimeSecs() { return timeSecs_; }
    
    private void initFields() {
    }
    /**
     * Returns true only when both required flags are set. Builder.build, Builder.buildParsed and
     * LatencyLog.isInitialized all rely on this check.
     */
    public final boolean isInitialized() {
      if (!hasMetersUpperBound) return false;
      if (!hasTimeSecs) return false;
      return true;
    }
    
    /**
     * Calls getSerializedSize first so the size is memoized before any bytes go out. Unset fields
     * are skipped, so a message with neither flag set writes zero bytes. writeTo does not check
     * required fields itself; only build and the parse methods do.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasMetersUpperBound()) {
        output.writeInt32(1, getMetersUpperBound());
      }
      if (hasTimeSecs()) {
        output.writeFloat(2, getTimeSecs());
      }
    }
    
    /**
     * -1 means not yet computed. Real sizes are zero or more, so the sentinel cannot clash with
     * one. The cached value stays valid because a built message no longer changes after its
     * Builder has given it up.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds tag plus payload for each set field. With meters_upper_bound 100 and time_secs set,
     * field 1 takes one tag byte plus a one-byte varint and field 2 takes one tag byte plus four
     * bytes, for a total of 7. At 300 the varint needs two bytes, giving 8. A negative int32 is
     * sign-extended into a ten-byte varint, giving 16.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasMetersUpperBound()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getMetersUpperBound());
      }
      if (hasTimeSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, getTimeSecs());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Each parseFrom feeds a fresh Builder through mergeFrom and finishes with buildParsed. A
     * missing required field therefore surfaces as InvalidProtocolBufferException rather than
     * UninitializedMessageException. Example: bytes holding only field 2 throw here.
     */
    public static LocationAccuracyTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    /**
     * Same as the previous method, but passes the registry through to the handling of unknown
     * fields. This message declares no extensions of its own.
     */
    public static LocationAccuracyTime parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    /**
     * Byte-array overload. It parses the whole array as one message and applies the same
     * required-field check.
     */
    public static LocationAccuracyTime parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static LocationAccuracyTime parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    /**
     * Consumes the stream up to its end as a single message. To read several messages from one
     * stream, use parseDelimitedFrom, which reads a length prefix first.
     */
    public static LocationAccuracyTime parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static LocationAccuracyTime parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message. It returns null when mergeDelimitedFrom reports false,
     * which the library does when the stream is already at its end, so a caller can loop until
     * null to read a sequence.
     */
    public static LocationAccuracyTime parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Registry variant of the delimited read. It returns null on an exhausted stream in the same
     * way.
     */
    public static LocationAccuracyTime parseDelimitedFrom(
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
    /**
     * Reads from an already open CodedInputStream until a zero tag or a stop from
     * parseUnknownField, then applies the required-field check.
     */
    public static LocationAccuracyTime parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    /**
     * This overload calls the Builder's own mergeFrom, whose declared return type is Builder, so
     * buildParsed can be chained without a cast.
     */
    public static LocationAccuracyTime parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns an independent builder with its own fresh result instance.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from prototype's set fields. Because mergeFrom returns early on the default instance,
     * newBuilder(getDefaultInstance()) behaves like newBuilder().
     */
    public static Builder newBuilder(LocationAccuracyTime prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this message into a new builder so that changes go into a new instance; this one
     * stays as it is.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable front end for one message. Setters write into result's private fields, and
     * buildPartial hands result out and sets it to null. A builder therefore produces one message:
     * after that, clear and build throw IllegalStateException, and the other accessors dereference
     * the null result.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LocationAccuracyTime, Builder> {
      /**
       * Message under construction. It is null once buildPartial has handed it out.
       */
      private LocationAccuracyTime result;
      
      // Construct using com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime.newBuilder()
      private Builder() {}
      
      /**
       * The only place builders are created. It pairs the builder with a new message whose
       * constructor ran initFields.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new LocationAccuracyTime();
        return builder;
      }
      
      /**
       * Exposes the message being built to the base class. It returns null after build.
       */
      protected LocationAccuracyTime internalGetResult() {
        return result;
      }
      
      /**
       * Replaces result with a new instance instead of clearing flags one by one, so no value from
       * earlier setters survives. It throws once the builder is spent, because a null result marks
       * that state.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new LocationAccuracyTime();
        return this;
      }
      
      /**
       * Copies by merging result into a newly created builder. Only fields whose has-flag is set
       * carry over, and the copy can then change without affecting this builder.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public LocationAccuracyTime getDefaultInstanceForType() {
        return LocationAccuracyTime.getDefaultInstance();
      }
      
      /**
       * Delegates to the message's required-field check. build tests result for null before
       * calling this, so a second build does not fail here.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The required-field check runs only while result exists. On a second call result is null,
       * the check is skipped, and buildPartial throws IllegalStateException. Example: a builder
       * given only setTimeSecs(1.5f) fails here with UninitializedMessageException.
       */
      public LocationAccuracyTime build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Parse-side form of build. It makes the same check but converts the failure to
       * InvalidProtocolBufferException, so every parse method reports bad input through one
       * checked type. It is only called on builders the parse methods have just created, so result
       * is not null here.
       */
      private LocationAccuracyTime buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands over result without checking required fields. build and buildParsed use it after
       * their checks, and LatencyLog's parser uses it for list elements. Setting result to null
       * afterwards means this builder cannot change a message that may already be in use
       * elsewhere.
       */
      public LocationAccuracyTime buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        LocationAccuracyTime returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Copies each set field of other over result and leaves fields that other lacks untouched.
       * Example: result has meters 50 and other has only time 2.0, so result ends with meters 50
       * and time 2.0. If both carry meters, other's value wins.
       */
      public Builder mergeFrom(LocationAccuracyTime other) {
        if (other == LocationAccuracyTime.getDefaultInstance()) return this;
        if (other.hasMetersUpperBound()) {
          setMetersUpperBound(other.getMetersUpperBound());
        }
        if (other.hasTimeSecs()) {
          setTimeSecs(other.getTimeSecs());
        }
        return this;
      }
      
      /**
       * Loops reading tags until the stream ends (tag 0) or parseUnknownField says to stop, and
       * returns the builder with whatever was merged so far. When a field appears twice, the later
       * value overwrites the earlier one through the setter.
       */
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
              // Tags without a case, including a known field number arriving with an unexpected
              // wire type, go to the library, which skips them. A false return ends this message
              // and leaves the builder as it stands.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type (1*8+0).
            case 8: {
              setMetersUpperBound(input.readInt32());
              break;
            }
            // Tag 21 is field 2 with 32-bit wire type (2*8+5), holding a four-byte float.
            case 21: {
              setTimeSecs(input.readFloat());
              break;
            }
          }
        }
      }
      
      
      // required int32 meters_upper_bound = 1;
      public boolean hasMetersUpperBound() {
        return result.hasMetersUpperBound();
      }
      public int getMetersUpperBound() {
        return result.getMetersUpperBound();
      }
      /**
       * Setting the flag along with the value makes even 0 count as present, so it is serialized
       * and satisfies isInitialized.
       */
      public Builder setMetersUpperBound(int value) {
        result.hasMetersUpperBound = true;
        result.metersUpperBound_ = value;
        return this;
      }
      /**
       * Resets both flag and value. The builder then fails build again until the field is set.
       */
      public Builder clearMetersUpperBound() {
        result.hasMetersUpperBound = false;
        result.metersUpperBound_ = 0;
        return this;
      }
      
      // required float time_secs = 2;
      public boolean hasTimeSecs() {
        return result.hasTimeSecs();
      }
      public float getTimeSecs() {
        return result.getTimeSecs();
      }
      /**
       * Any float is accepted, including NaN and negatives; only presence matters to
       * isInitialized.
       */
      public Builder setTimeSecs(float value) {
        result.hasTimeSecs = true;
        result.timeSecs_ = value;
        return this;
      }
      /**
       * Clears presence, so build fails again until setTimeSecs is called.
       */
      public Builder clearTimeSecs() {
        result.hasTimeSecs = false;
        result.timeSecs_ = 0F;
        return this;
      }
    }
    
    static {
      // Builds the default instance with the constructor that skips initFields. It then calls the
      // empty internalForceInit, which makes the JVM initialize LatencyRecords, and only after
      // that runs initFields on the instance.
      defaultInstance = new LocationAccuracyTime(true);
      com.google.mobile_visual_search.LatencyRecords.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Five optional network fields, two of them enums. With nothing required and no embedded
   * messages, isInitialized returns true for any instance, so only malformed bytes can make
   * parsing fail. The enum getters return CELL_SAME and NETWORK_WIFI, set by initFields, until a
   * value is set.
   */
  public static final class MobileNetwork extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Runs initFields so that both enum fields start at their first constant instead of null.
     */
    private MobileNetwork() {
      initFields();
    }
    /**
     * Skips initFields; the static block uses it to create the default instance and then runs
     * initFields on it itself.
     */
    private MobileNetwork(boolean noInit) {}
    
    /**
     * Shared instance with every has-flag false. mergeFrom and mergeMobileNetwork in LatencyLog
     * compare against it by identity.
     */
    private static final MobileNetwork defaultInstance;
    public static MobileNetwork getDefaultInstance() {
      return defaultInstance;
    }
    
    public MobileNetwork getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Each constant carries a position (first argument) and a wire number (second). getNumber,
     * writeTo and valueOf deal only in the wire number.
     */
    public enum CellIdStatus
        implements com.google.protobuf.Internal.EnumLite {
      CELL_SAME(0, 1),
      CELL_CHANGED(1, 2),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number to its constant. 0 and every number other than 1 and 2 give null, and
       * the parser then leaves the field unset.
       */
      public static CellIdStatus valueOf(int value) {
        switch (value) {
          case 1: return CELL_SAME;
          case 2: return CELL_CHANGED;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<CellIdStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Adapter that lets library code look up constants by number. It just calls valueOf, so it
       * returns null for the same numbers.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<CellIdStatus>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CellIdStatus>() {
              public CellIdStatus findValueByNumber(int number) {
                return CellIdStatus.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      
      private CellIdStatus(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    /**
     * Wire numbers run 1 to 5 and then 15. All are below 128, so each fits in a one-byte varint
     * and a set network_type costs two bytes with its tag.
     */
    public enum NetworkType
        implements com.google.protobuf.Internal.EnumLite {
      NETWORK_WIFI(0, 1),
      NETWORK_EDGE(1, 2),
      NETWORK_THREE_G(2, 3),
      NETWORK_GPRS(3, 4),
      NETWORK_CDMA(4, 5),
      NETWORK_UNKNOWN(5, 15),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * The wire numbers are not contiguous: 15 follows 5, so NETWORK_UNKNOWN, at index 5, is 15
       * on the wire.
       */
      public static NetworkType valueOf(int value) {
        switch (value) {
          case 1: return NETWORK_WIFI;
          case 2: return NETWORK_EDGE;
          case 3: return NETWORK_THREE_G;
          case 4: return NETWORK_GPRS;
          case 5: return NETWORK_CDMA;
          case 15: return NETWORK_UNKNOWN;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<NetworkType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Library-facing lookup that defers to valueOf, so unknown numbers yield null here as well.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<NetworkType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<NetworkType>() {
              public NetworkType findValueByNumber(int number) {
                return NetworkType.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      
      /**
       * Stores the position and the wire number given in each constant declaration above.
       */
      private NetworkType(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    // optional .MobileNetwork.CellIdStatus cell_id_status = 1;
    public static final int CELL_ID_STATUS_FIELD_NUMBER = 1;
    /**
     * Presence flag for cell_id_status. It is set only by setCellIdStatus, including when a parsed
     * number maps to a known constant.
     */
    private boolean hasCellIdStatus;
    /**
     * Holds CELL_SAME from initFields until set. Through the Builder it never becomes null,
     * because setCellIdStatus rejects null and clearCellIdStatus restores CELL_SAME.
     */
    private com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus cellIdStatus_;
    public boolean hasCellIdStatus() { return hasCellIdStatus; }
    public com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus getCellIdStatus() { return cellIdStatus_; }
    
    // optional int32 signal_strength = 2;
    public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 2;
    /**
     * Presence flag for signal_strength. Values 0 to 127 take one varint byte, while any negative
     * value takes ten.
     */
    private boolean hasSignalStrength;
    private int signalStrength_ = 0;
    public boolean hasSignalStrength() { return hasSignalStrength; }
    public int getSignalStrength() { return signalStrength_; }
    
    // optional float bandwidth_bps = 3;
    public static final int BANDWIDTH_BPS_FIELD_NUMBER = 3;
    /**
     * Presence flag for bandwidth_bps. A set value takes five bytes, one tag byte plus four,
     * whatever the float.
     */
    private boolean hasBandwidthBps;
    private float bandwidthBps_ = 0F;
    public boolean hasBandwidthBps() { return hasBandwidthBps; }
    public float getBandwidthBps() { return bandwidthBps_; }
    
    // optional .MobileNetwork.NetworkType network_type = 4;
    public static final int NETWORK_TYPE_FIELD_NUMBER = 4;
    /**
     * Presence flag for network_type. It is set only through setNetworkType.
     */
    private boolean hasNetworkType;
    /**
     * Holds NETWORK_WIFI from initFields until set. getNetworkType therefore returns a constant
     * even when hasNetworkType is false.
     */
    private com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType networkType_;
    public boolean hasNetworkType() { return hasNetworkType; }
    public com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType getNetworkType() { return networkType_; }
    
    // optional bool is_roaming = 5;
    public static final int IS_ROAMING_FIELD_NUMBER = 5;
    /**
     * Presence flag for is_roaming. A false value with the flag set is still written, as two
     * bytes.
     */
    private boolean hasIsRoaming;
    private boolean isRoaming_ = false;
    public boolean hasIsRoaming() { return hasIsRoaming; }
    public boolean getIsRoaming() { return isRoaming_; }
    
    /**
     * Gives the two enum fields their first constants as defaults; the scalar fields already have
     * literal initializers. The default instance receives these values in the static block.
     */
    private void initFields() {
      cellIdStatus_ = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus.CELL_SAME;
      networkType_ = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType.NETWORK_WIFI;
    }
    /**
     * Nothing in this message is required. LatencyLog's own isInitialized does not look inside its
     * MobileNetwork, and nothing there could fail.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Enum fields are written as the wire number from getNumber, not the Java ordinal, so
     * NETWORK_UNKNOWN goes out as 15. With all five flags clear, the message writes zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasCellIdStatus()) {
        output.writeEnum(1, getCellIdStatus().getNumber());
      }
      if (hasSignalStrength()) {
        output.writeInt32(2, getSignalStrength());
      }
      if (hasBandwidthBps()) {
        output.writeFloat(3, getBandwidthBps());
      }
      if (hasNetworkType()) {
        output.writeEnum(4, getNetworkType().getNumber());
      }
      if (hasIsRoaming()) {
        output.writeBool(5, getIsRoaming());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: cell_id_status CELL_CHANGED takes 2 bytes, bandwidth_bps 5, network_type
     * NETWORK_UNKNOWN (15) 2 and is_roaming true 2, for a total of 11. A signal_strength of -1
     * would add 11 more, one tag byte plus ten varint bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasCellIdStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getCellIdStatus().getNumber());
      }
      if (hasSignalStrength()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getSignalStrength());
      }
      if (hasBandwidthBps()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, getBandwidthBps());
      }
      if (hasNetworkType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, getNetworkType().getNumber());
      }
      if (hasIsRoaming()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, getIsRoaming());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Same parse pattern as LocationAccuracyTime. Here the required-field check in buildParsed
     * always passes, so errors come only from malformed input or the stream.
     */
    public static MobileNetwork parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static MobileNetwork parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static MobileNetwork parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static MobileNetwork parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static MobileNetwork parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static MobileNetwork parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads one length-prefixed MobileNetwork, or returns null when the stream is already
     * exhausted.
     */
    public static MobileNetwork parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static MobileNetwork parseDelimitedFrom(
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
    /**
     * Parses until the zero tag; unknown fields are skipped rather than rejected.
     */
    public static MobileNetwork parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static MobileNetwork parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MobileNetwork prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Same single-use builder pattern as LocationAccuracyTime.Builder. Enum setters reject null,
     * while clear methods restore the first constant.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MobileNetwork, Builder> {
      /**
       * Message under construction, or null once build or buildPartial has handed it out.
       */
      private MobileNetwork result;
      
      // Construct using com.google.mobile_visual_search.LatencyRecords.MobileNetwork.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new MobileNetwork();
        return builder;
      }
      
      protected MobileNetwork internalGetResult() {
        return result;
      }
      
      /**
       * After clear, the enum getters report CELL_SAME and NETWORK_WIFI again, because the new
       * instance runs initFields.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new MobileNetwork();
        return this;
      }
      
      /**
       * Copies only the fields whose has-flags are set into a fresh builder.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public MobileNetwork getDefaultInstanceForType() {
        return MobileNetwork.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * isInitialized is always true here, so build fails only when called on a spent builder,
       * through buildPartial's IllegalStateException.
       */
      public MobileNetwork build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Cannot fail its required-field check for this message. It exists so the parse methods can
       * share one shape.
       */
      private MobileNetwork buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out result and sets it to null. Unlike LatencyLog, there is no list to wrap.
       */
      public MobileNetwork buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        MobileNetwork returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Enum values are copied as constants, so they pass the setters' null checks. Fields unset
       * in other keep this builder's values.
       */
      public Builder mergeFrom(MobileNetwork other) {
        if (other == MobileNetwork.getDefaultInstance()) return this;
        if (other.hasCellIdStatus()) {
          setCellIdStatus(other.getCellIdStatus());
        }
        if (other.hasSignalStrength()) {
          setSignalStrength(other.getSignalStrength());
        }
        if (other.hasBandwidthBps()) {
          setBandwidthBps(other.getBandwidthBps());
        }
        if (other.hasNetworkType()) {
          setNetworkType(other.getNetworkType());
        }
        if (other.hasIsRoaming()) {
          setIsRoaming(other.getIsRoaming());
        }
        return this;
      }
      
      /**
       * Reads tags until end of input or a stop from parseUnknownField. Each case value is the
       * field number times 8 plus the wire type.
       */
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
            // Tag 8 = 1*8+0, cell_id_status sent as a varint enum number.
            case 8: {
              int rawValue = input.readEnum();
              com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus value = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus.valueOf(rawValue);
              // Unknown enum numbers are dropped.
              if (value != null) {
                setCellIdStatus(value);
              }
              break;
            }
            // Tag 16 = 2*8+0, signal_strength as a varint.
            case 16: {
              setSignalStrength(input.readInt32());
              break;
            }
            // Tag 29 = 3*8+5, bandwidth_bps as a four-byte float.
            case 29: {
              setBandwidthBps(input.readFloat());
              break;
            }
            // Tag 32 = 4*8+0. A raw number such as 7 maps to null and leaves network_type as it
            // was, so an earlier valid value or the NETWORK_WIFI default still shows; 15 becomes
            // NETWORK_UNKNOWN.
            case 32: {
              int rawValue = input.readEnum();
              com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType value = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType.valueOf(rawValue);
              if (value != null) {
                setNetworkType(value);
              }
              break;
            }
            // Tag 40 = 5*8+0. Any nonzero varint reads as true.
            case 40: {
              setIsRoaming(input.readBool());
              break;
            }
          }
        }
      }
      
      
      // optional .MobileNetwork.CellIdStatus cell_id_status = 1;
      public boolean hasCellIdStatus() {
        return result.hasCellIdStatus();
      }
      public com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus getCellIdStatus() {
        return result.getCellIdStatus();
      }
      /**
       * Null is rejected so the field never holds null. To unset the field, call clearCellIdStatus
       * instead.
       */
      public Builder setCellIdStatus(com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCellIdStatus = true;
        result.cellIdStatus_ = value;
        return this;
      }
      /**
       * Drops presence and restores CELL_SAME, so the getter still returns a constant.
       */
      public Builder clearCellIdStatus() {
        result.hasCellIdStatus = false;
        result.cellIdStatus_ = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.CellIdStatus.CELL_SAME;
        return this;
      }
      
      // optional int32 signal_strength = 2;
      public boolean hasSignalStrength() {
        return result.hasSignalStrength();
      }
      public int getSignalStrength() {
        return result.getSignalStrength();
      }
      /**
       * Any int is accepted. A negative value costs ten varint bytes when written.
       */
      public Builder setSignalStrength(int value) {
        result.hasSignalStrength = true;
        result.signalStrength_ = value;
        return this;
      }
      /**
       * Clears presence, so the field is no longer written.
       */
      public Builder clearSignalStrength() {
        result.hasSignalStrength = false;
        result.signalStrength_ = 0;
        return this;
      }
      
      // optional float bandwidth_bps = 3;
      public boolean hasBandwidthBps() {
        return result.hasBandwidthBps();
      }
      public float getBandwidthBps() {
        return result.getBandwidthBps();
      }
      /**
       * Any float is stored; only the presence flag controls whether it is written.
       */
      public Builder setBandwidthBps(float value) {
        result.hasBandwidthBps = true;
        result.bandwidthBps_ = value;
        return this;
      }
      public Builder clearBandwidthBps() {
        result.hasBandwidthBps = false;
        result.bandwidthBps_ = 0F;
        return this;
      }
      
      // optional .MobileNetwork.NetworkType network_type = 4;
      public boolean hasNetworkType() {
        return result.hasNetworkType();
      }
      public com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType getNetworkType() {
        return result.getNetworkType();
      }
      /**
       * Same null rule as setCellIdStatus. A parsed number outside 1 to 5 and 15 never reaches
       * this method.
       */
      public Builder setNetworkType(com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNetworkType = true;
        result.networkType_ = value;
        return this;
      }
      /**
       * Restores NETWORK_WIFI so getNetworkType does not return null, while hasNetworkType turns
       * false and nothing is written.
       */
      public Builder clearNetworkType() {
        result.hasNetworkType = false;
        result.networkType_ = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.NetworkType.NETWORK_WIFI;
        return this;
      }
      
      // optional bool is_roaming = 5;
      public boolean hasIsRoaming() {
        return result.hasIsRoaming();
      }
      public boolean getIsRoaming() {
        return result.getIsRoaming();
      }
      /**
       * Setting false still marks the field present and costs two bytes on the wire.
       */
      public Builder setIsRoaming(boolean value) {
        result.hasIsRoaming = true;
        result.isRoaming_ = value;
        return this;
      }
      public Builder clearIsRoaming() {
        result.hasIsRoaming = false;
        result.isRoaming_ = false;
        return this;
      }
    }
    
    static {
      // Same order as the other messages: create without initFields, force the outer class to
      // initialize, then apply the enum defaults to the default instance.
      defaultInstance = new MobileNetwork(true);
      com.google.mobile_visual_search.LatencyRecords.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Four optional float fields numbered 1 to 4, with nothing required. A set field always takes
   * five bytes, a tag byte plus four, so a full message is 20 bytes and an empty one 0.
   */
  public static final class CoarseOrientationTime extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Runs initFields, which is empty here because every field has a literal initializer.
     */
    private CoarseOrientationTime() {
      initFields();
    }
    /**
     * Used only by the static block to make the default instance.
     */
    private CoarseOrientationTime(boolean noInit) {}
    
    /**
     * Shared instance with no field set. mergeFrom and LatencyLog.mergeCoarseOrientationTime test
     * against it by identity.
     */
    private static final CoarseOrientationTime defaultInstance;
    public static CoarseOrientationTime getDefaultInstance() {
      return defaultInstance;
    }
    
    public CoarseOrientationTime getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional float zero_degrees_secs = 1;
    public static final int ZERO_DEGREES_SECS_FIELD_NUMBER = 1;
    /**
     * Presence flag for field 1. Every float field here has one, so an explicit 0.0 is still
     * written.
     */
    private boolean hasZeroDegreesSecs;
    private float zeroDegreesSecs_ = 0F;
    public boolean hasZeroDegreesSecs() { return hasZeroDegreesSecs; }
    public float getZeroDegreesSecs() { return zeroDegreesSecs_; }
    
    // optional float ninety_degrees_secs = 2;
    public static final int NINETY_DEGREES_SECS_FIELD_NUMBER = 2;
    private boolean hasNinetyDegreesSecs;
    private float ninetyDegreesSecs_ = 0F;
    public boolean hasNinetyDegreesSecs() { return hasNinetyDegreesSecs; }
    public float getNinetyDegreesSecs() { return ninetyDegreesSecs_; }
    
    // optional float one_eighty_degrees_secs = 3;
    public static final int ONE_EIGHTY_DEGREES_SECS_FIELD_NUMBER = 3;
    private boolean hasOneEightyDegreesSecs;
    private float oneEightyDegreesSecs_ = 0F;
    public boolean hasOneEightyDegreesSecs() { return hasOneEightyDegreesSecs; }
    public float getOneEightyDegreesSecs() { return oneEightyDegreesSecs_; }
    
    // optional float two_seventy_degrees_secs = 4;
    public static final int TWO_SEVENTY_DEGREES_SECS_FIELD_NUMBER = 4;
    private boolean hasTwoSeventyDegreesSecs;
    private float twoSeventyDegreesSecs_ = 0F;
    public boolean hasTwoSeventyDegreesSecs() { return hasTwoSeventyDegreesSecs; }
    public float getTwoSeventyDegreesSecs() { return twoSeventyDegreesSecs_; }
    
    private void initFields() {
    }
    /**
     * No required fields, so every instance counts as initialized and buildParsed cannot fail on
     * content.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes each set float under its own tag in order 1 to 4 and skips unset ones.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasZeroDegreesSecs()) {
        output.writeFloat(1, getZeroDegreesSecs());
      }
      if (hasNinetyDegreesSecs()) {
        output.writeFloat(2, getNinetyDegreesSecs());
      }
      if (hasOneEightyDegreesSecs()) {
        output.writeFloat(3, getOneEightyDegreesSecs());
      }
      if (hasTwoSeventyDegreesSecs()) {
        output.writeFloat(4, getTwoSeventyDegreesSecs());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Each set field adds 1 tag byte plus 4 payload bytes: two set fields give 10, all four give
     * 20, none gives 0. The float values themselves do not affect the size.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasZeroDegreesSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, getZeroDegreesSecs());
      }
      if (hasNinetyDegreesSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, getNinetyDegreesSecs());
      }
      if (hasOneEightyDegreesSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, getOneEightyDegreesSecs());
      }
      if (hasTwoSeventyDegreesSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, getTwoSeventyDegreesSecs());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Same parse pattern as the other messages. Only malformed input or stream errors can make it
     * throw.
     */
    public static CoarseOrientationTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CoarseOrientationTime parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CoarseOrientationTime parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CoarseOrientationTime parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CoarseOrientationTime parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CoarseOrientationTime parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message, or returns null at the end of the stream.
     */
    public static CoarseOrientationTime parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CoarseOrientationTime parseDelimitedFrom(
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
    public static CoarseOrientationTime parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CoarseOrientationTime parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CoarseOrientationTime prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder; after build, clear and build throw IllegalStateException.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CoarseOrientationTime, Builder> {
      /**
       * Message under construction, or null once handed out.
       */
      private CoarseOrientationTime result;
      
      // Construct using com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CoarseOrientationTime();
        return builder;
      }
      
      protected CoarseOrientationTime internalGetResult() {
        return result;
      }
      
      /**
       * Starts over with a fresh instance, so every presence flag is false again.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CoarseOrientationTime();
        return this;
      }
      
      /**
       * Copies the set fields into a new, independent builder.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public CoarseOrientationTime getDefaultInstanceForType() {
        return CoarseOrientationTime.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Fails only on a spent builder, because isInitialized is always true for this message.
       */
      public CoarseOrientationTime build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Kept for the parse methods; its required-field check always passes here.
       */
      private CoarseOrientationTime buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out result and sets it to null. Later builder calls cannot reach the returned
       * message.
       */
      public CoarseOrientationTime buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        CoarseOrientationTime returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Keeps values only where other has them set. Example: result has field 1 = 0.5 and field 2
       * = 0.3, and other has field 1 = 0.7 and field 3 = 1.2. Result ends with 0.7, 0.3 and 1.2.
       */
      public Builder mergeFrom(CoarseOrientationTime other) {
        if (other == CoarseOrientationTime.getDefaultInstance()) return this;
        if (other.hasZeroDegreesSecs()) {
          setZeroDegreesSecs(other.getZeroDegreesSecs());
        }
        if (other.hasNinetyDegreesSecs()) {
          setNinetyDegreesSecs(other.getNinetyDegreesSecs());
        }
        if (other.hasOneEightyDegreesSecs()) {
          setOneEightyDegreesSecs(other.getOneEightyDegreesSecs());
        }
        if (other.hasTwoSeventyDegreesSecs()) {
          setTwoSeventyDegreesSecs(other.getTwoSeventyDegreesSecs());
        }
        return this;
      }
      
      /**
       * Tag loop over the four float fields. Each float field uses wire type 5, so its tag is the
       * field number times 8 plus 5.
       */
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
            // Tag 13 = 1*8+5.
            case 13: {
              setZeroDegreesSecs(input.readFloat());
              break;
            }
            // Tag 21 = 2*8+5.
            case 21: {
              setNinetyDegreesSecs(input.readFloat());
              break;
            }
            // Tag 29 = 3*8+5.
            case 29: {
              setOneEightyDegreesSecs(input.readFloat());
              break;
            }
            // Tag 37 = 4*8+5.
            case 37: {
              setTwoSeventyDegreesSecs(input.readFloat());
              break;
            }
          }
        }
      }
      
      
      // optional float zero_degrees_secs = 1;
      public boolean hasZeroDegreesSecs() {
        return result.hasZeroDegreesSecs();
      }
      public float getZeroDegreesSecs() {
        return result.getZeroDegreesSecs();
      }
      /**
       * Marks field 1 present even for 0.0, so it is written.
       */
      public Builder setZeroDegreesSecs(float value) {
        result.hasZeroDegreesSecs = true;
        result.zeroDegreesSecs_ = value;
        return this;
      }
      /**
       * Clears presence for field 1; the value is reset to 0.
       */
      public Builder clearZeroDegreesSecs() {
        result.hasZeroDegreesSecs = false;
        result.zeroDegreesSecs_ = 0F;
        return this;
      }
      
      // optional float ninety_degrees_secs = 2;
      public boolean hasNinetyDegreesSecs() {
        return result.hasNinetyDegreesSecs();
      }
      public float getNinetyDegreesSecs() {
        return result.getNinetyDegreesSecs();
      }
      /**
       * Marks field 2 present with the given float.
       */
      public Builder setNinetyDegreesSecs(float value) {
        result.hasNinetyDegreesSecs = true;
        result.ninetyDegreesSecs_ = value;
        return this;
      }
      public Builder clearNinetyDegreesSecs() {
        result.hasNinetyDegreesSecs = false;
        result.ninetyDegreesSecs_ = 0F;
        return this;
      }
      
      // optional float one_eighty_degrees_secs = 3;
      public boolean hasOneEightyDegreesSecs() {
        return result.hasOneEightyDegreesSecs();
      }
      public float getOneEightyDegreesSecs() {
        return result.getOneEightyDegreesSecs();
      }
      /**
       * Marks field 3 present with the given float.
       */
      public Builder setOneEightyDegreesSecs(float value) {
        result.hasOneEightyDegreesSecs = true;
        result.oneEightyDegreesSecs_ = value;
        return this;
      }
      public Builder clearOneEightyDegreesSecs() {
        result.hasOneEightyDegreesSecs = false;
        result.oneEightyDegreesSecs_ = 0F;
        return this;
      }
      
      // optional float two_seventy_degrees_secs = 4;
      public boolean hasTwoSeventyDegreesSecs() {
        return result.hasTwoSeventyDegreesSecs();
      }
      public float getTwoSeventyDegreesSecs() {
        return result.getTwoSeventyDegreesSecs();
      }
      /**
       * Marks field 4 present with the given float.
       */
      public Builder setTwoSeventyDegreesSecs(float value) {
        result.hasTwoSeventyDegreesSecs = true;
        result.twoSeventyDegreesSecs_ = value;
        return this;
      }
      public Builder clearTwoSeventyDegreesSecs() {
        result.hasTwoSeventyDegreesSecs = false;
        result.twoSeventyDegreesSecs_ = 0F;
        return this;
      }
    }
    
    static {
      // Creates the default instance without initFields, forces outer-class initialization, and
      // then runs the empty initFields.
      defaultInstance = new CoarseOrientationTime(true);
      com.google.mobile_visual_search.LatencyRecords.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Top-level record with thirteen fields: a fixed64, a status enum from StatusCode, five floats,
   * two int32s, two embedded messages, a repeated LocationAccuracyTime list and a string. It is
   * initialized unless some list element lacks a required field. Its Builder merges embedded
   * messages field by field instead of replacing them, and appends list entries.
   */
  public static final class LatencyLog extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Runs initFields so that the enum and both embedded-message fields start non-null.
     */
    private LatencyLog() {
      initFields();
    }
    /**
     * Skips initFields for the default instance; the static block fills its defaults afterwards.
     */
    private LatencyLog(boolean noInit) {}
    
    /**
     * Shared instance with every flag clear and an empty list. mergeFrom returns early when given
     * it.
     */
    private static final LatencyLog defaultInstance;
    public static LatencyLog getDefaultInstance() {
      return defaultInstance;
    }
    
    public LatencyLog getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional fixed64 visual_search_id = 1;
    public static final int VISUAL_SEARCH_ID_FIELD_NUMBER = 1;
    /**
     * Presence flag for field 1. fixed64 always takes eight bytes whatever the value, so a set
     * field costs nine with its tag.
     */
    private boolean hasVisualSearchId;
    private long visualSearchId_ = 0L;
    public boolean hasVisualSearchId() { return hasVisualSearchId; }
    public long getVisualSearchId() { return visualSearchId_; }
    
    // optional .FrontendStatusCode visual_search_status = 2;
    public static final int VISUAL_SEARCH_STATUS_FIELD_NUMBER = 2;
    private boolean hasVisualSearchStatus;
    /**
     * Holds FE_SUCCESS from initFields until set, so getVisualSearchStatus returns a constant even
     * when hasVisualSearchStatus is false.
     */
    private com.google.mobile_visual_search.StatusCode.FrontendStatusCode visualSearchStatus_;
    public boolean hasVisualSearchStatus() { return hasVisualSearchStatus; }
    public com.google.mobile_visual_search.StatusCode.FrontendStatusCode getVisualSearchStatus() { return visualSearchStatus_; }
    
    // optional .MobileNetwork mobile_network = 3;
    public static final int MOBILE_NETWORK_FIELD_NUMBER = 3;
    private boolean hasMobileNetwork;
    /**
     * Points at MobileNetwork's default instance until set, so getMobileNetwork does not return
     * null. hasMobileNetwork is what tells a real value from that default.
     */
    private com.google.mobile_visual_search.LatencyRecords.MobileNetwork mobileNetwork_;
    public boolean hasMobileNetwork() { return hasMobileNetwork; }
    public com.google.mobile_visual_search.LatencyRecords.MobileNetwork getMobileNetwork() { return mobileNetwork_; }
    
    // optional float end_to_end_secs = 4;
    public static final int END_TO_END_SECS_FIELD_NUMBER = 4;
    private boolean hasEndToEndSecs;
    /**
     * Presence flag and value for field 4. Each float field here costs five bytes when set.
     */
    private float endToEndSecs_ = 0F;
    public boolean hasEndToEndSecs() { return hasEndToEndSecs; }
    public float getEndToEndSecs() { return endToEndSecs_; }
    
    // optional float network_secs = 5;
    public static final int NETWORK_SECS_FIELD_NUMBER = 5;
    private boolean hasNetworkSecs;
    private float networkSecs_ = 0F;
    public boolean hasNetworkSecs() { return hasNetworkSecs; }
    public float getNetworkSecs() { return networkSecs_; }
    
    // optional float app_startup_time_secs = 6;
    public static final int APP_STARTUP_TIME_SECS_FIELD_NUMBER = 6;
    private boolean hasAppStartupTimeSecs;
    private float appStartupTimeSecs_ = 0F;
    public boolean hasAppStartupTimeSecs() { return hasAppStartupTimeSecs; }
    public float getAppStartupTimeSecs() { return appStartupTimeSecs_; }
    
    // optional float user_shoot_time_secs = 7;
    public static final int USER_SHOOT_TIME_SECS_FIELD_NUMBER = 7;
    private boolean hasUserShootTimeSecs;
    private float userShootTimeSecs_ = 0F;
    public boolean hasUserShootTimeSecs() { return hasUserShootTimeSecs; }
    public float getUserShootTimeSecs() { return userShootTimeSecs_; }
    
    // optional int32 request_bytes = 8;
    public static final int REQUEST_BYTES_FIELD_NUMBER = 8;
    private boolean hasRequestBytes;
    /**
     * int32 byte count for field 8. A negative value would take ten varint bytes, and 0 to 127
     * take one.
     */
    private int requestBytes_ = 0;
    public boolean hasRequestBytes() { return hasRequestBytes; }
    public int getRequestBytes() { return requestBytes_; }
    
    // optional int32 response_bytes = 9;
    public static final int RESPONSE_BYTES_FIELD_NUMBER = 9;
    private boolean hasResponseBytes;
    private int responseBytes_ = 0;
    public boolean hasResponseBytes() { return hasResponseBytes; }
    public int getResponseBytes() { return responseBytes_; }
    
    // optional .CoarseOrientationTime coarse_orientation_time = 10;
    public static final int COARSE_ORIENTATION_TIME_FIELD_NUMBER = 10;
    private boolean hasCoarseOrientationTime;
    /**
     * Like mobileNetwork_, starts at the embedded type's default instance so the getter never
     * returns null before a set.
     */
    private com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime coarseOrientationTime_;
    public boolean hasCoarseOrientationTime() { return hasCoarseOrientationTime; }
    public com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime getCoarseOrientationTime() { return coarseOrientationTime_; }
    
    // optional float overlays_shown_time_secs = 11;
    public static final int OVERLAYS_SHOWN_TIME_SECS_FIELD_NUMBER = 11;
    private boolean hasOverlaysShownTimeSecs;
    private float overlaysShownTimeSecs_ = 0F;
    public boolean hasOverlaysShownTimeSecs() { return hasOverlaysShownTimeSecs; }
    public float getOverlaysShownTimeSecs() { return overlaysShownTimeSecs_; }
    
    // repeated .LocationAccuracyTime location_accuracy_times = 12;
    public static final int LOCATION_ACCURACY_TIMES_FIELD_NUMBER = 12;
    /**
     * Starts as the shared immutable empty list. The Builder swaps in an ArrayList on the first
     * add, and buildPartial wraps it as unmodifiable, so a built message's list cannot be changed
     * through the getter.
     */
    private java.util.List<com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime> locationAccuracyTimes_ =
      java.util.Collections.emptyList();
    public java.util.List<com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime> getLocationAccuracyTimesList() {
      return locationAccuracyTimes_;
    }
    /**
     * Element count. It is 0 for a fresh message because of the shared empty list.
     */
    public int getLocationAccuracyTimesCount() { return locationAccuracyTimes_.size(); }
    /**
     * Index must lie in 0 to count-1; out-of-range indexes fail in the list's get.
     */
    public com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime getLocationAccuracyTimes(int index) {
      return locationAccuracyTimes_.get(index);
    }
    
    // optional string csi_request_line = 13;
    public static final int CSI_REQUEST_LINE_FIELD_NUMBER = 13;
    private boolean hasCsiRequestLine;
    private java.lang.String csiRequestLine_ = "";
    public boolean hasCsiRequestLine() { return hasCsiRequestLine; }
    public java.lang.String getCsiRequestLine() { return csiRequestLine_; }
    
    /**
     * Sets non-null defaults for the status enum and both embedded messages. Calling
     * MobileNetwork.getDefaultInstance and CoarseOrientationTime.getDefaultInstance makes the JVM
     * initialize those classes first, so their default instances already exist.
     */
    private void initFields() {
      visualSearchStatus_ = com.google.mobile_visual_search.StatusCode.FrontendStatusCode.FE_SUCCESS;
      mobileNetwork_ = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.getDefaultInstance();
      coarseOrientationTime_ = com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime.getDefaultInstance();
    }
    /**
     * Checks only the list elements, because they are the only part with required fields; an empty
     * list passes. Example: one element with meters set but no time makes build throw and parsing
     * fail for the whole log.
     */
    public final boolean isInitialized() {
      for (com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime element : getLocationAccuracyTimesList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }
    
    /**
     * Calling getSerializedSize first also memoizes the size of each embedded message and list
     * element, which writeMessage writes as the length prefix before the bytes. List entries are
     * written in list order, each under its own field-12 tag, between fields 11 and 13.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasVisualSearchId()) {
        output.writeFixed64(1, getVisualSearchId());
      }
      if (hasVisualSearchStatus()) {
        output.writeEnum(2, getVisualSearchStatus().getNumber());
      }
      if (hasMobileNetwork()) {
        output.writeMessage(3, getMobileNetwork());
      }
      if (hasEndToEndSecs()) {
        output.writeFloat(4, getEndToEndSecs());
      }
      if (hasNetworkSecs()) {
        output.writeFloat(5, getNetworkSecs());
      }
      if (hasAppStartupTimeSecs()) {
        output.writeFloat(6, getAppStartupTimeSecs());
      }
      if (hasUserShootTimeSecs()) {
        output.writeFloat(7, getUserShootTimeSecs());
      }
      if (hasRequestBytes()) {
        output.writeInt32(8, getRequestBytes());
      }
      if (hasResponseBytes()) {
        output.writeInt32(9, getResponseBytes());
      }
      if (hasCoarseOrientationTime()) {
        output.writeMessage(10, getCoarseOrientationTime());
      }
      if (hasOverlaysShownTimeSecs()) {
        output.writeFloat(11, getOverlaysShownTimeSecs());
      }
      for (com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime element : getLocationAccuracyTimesList()) {
        output.writeMessage(12, element);
      }
      if (hasCsiRequestLine()) {
        output.writeString(13, getCsiRequestLine());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * An embedded message costs tag plus length varint plus its own size: a MobileNetwork holding
     * only is_roaming is 2 bytes inside and 4 in total. Each list element counts separately, so
     * three 7-byte LocationAccuracyTime entries add 3 × (1+1+7) = 27.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // fixed64 adds 1 + 8 = 9 bytes regardless of the id.
      if (hasVisualSearchId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed64Size(1, getVisualSearchId());
      }
      if (hasVisualSearchStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, getVisualSearchStatus().getNumber());
      }
      // computeMessageSize asks the embedded MobileNetwork for its own size, which that message
      // memoizes in turn.
      if (hasMobileNetwork()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getMobileNetwork());
      }
      if (hasEndToEndSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, getEndToEndSecs());
      }
      if (hasNetworkSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(5, getNetworkSecs());
      }
      if (hasAppStartupTimeSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(6, getAppStartupTimeSecs());
      }
      if (hasUserShootTimeSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(7, getUserShootTimeSecs());
      }
      if (hasRequestBytes()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, getRequestBytes());
      }
      if (hasResponseBytes()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, getResponseBytes());
      }
      if (hasCoarseOrientationTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getCoarseOrientationTime());
      }
      if (hasOverlaysShownTimeSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(11, getOverlaysShownTimeSecs());
      }
      // One tag, one length varint and the element's size per entry. Repeated fields have no
      // presence flag; an empty list adds 0.
      for (com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime element : getLocationAccuracyTimesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, element);
      }
      // computeStringSize counts UTF-8 bytes plus the length prefix. For a 5-character ASCII
      // string in field 13, that is 1+1+5 = 7 bytes.
      if (hasCsiRequestLine()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getCsiRequestLine());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Any list element missing a required field makes buildParsed throw
     * InvalidProtocolBufferException. Elements are built with buildPartial during parsing, and the
     * check runs here once for the whole log.
     */
    public static LatencyLog parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static LatencyLog parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static LatencyLog parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static LatencyLog parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static LatencyLog parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static LatencyLog parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads one length-prefixed LatencyLog, or returns null when the stream is already exhausted.
     */
    public static LatencyLog parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static LatencyLog parseDelimitedFrom(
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
    /**
     * Parses to the zero tag and then runs the list-element check in buildParsed.
     */
    public static LatencyLog parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static LatencyLog parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LatencyLog prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Besides scalar setters, offers set and merge pairs for the two embedded messages and add,
     * set, addAll and clear for the field-12 list. Single-use like the other builders.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LatencyLog, Builder> {
      /**
       * Message under construction. Its list may be the shared empty list or an ArrayList owned by
       * this builder.
       */
      private LatencyLog result;
      
      // Construct using com.google.mobile_visual_search.LatencyRecords.LatencyLog.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new LatencyLog();
        return builder;
      }
      
      protected LatencyLog internalGetResult() {
        return result;
      }
      
      /**
       * Also drops the list, because the new instance starts with the shared empty list.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new LatencyLog();
        return this;
      }
      
      /**
       * The new builder gets its own ArrayList, but the embedded messages and list elements are
       * the same built objects, not copies.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public LatencyLog getDefaultInstanceForType() {
        return LatencyLog.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Runs the list-element check while result exists. A second call goes straight to
       * buildPartial and throws IllegalStateException.
       */
      public LatencyLog build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used by the parse methods. It reports incomplete list elements as
       * InvalidProtocolBufferException.
       */
      private LatencyLog buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Wraps the list as unmodifiable unless it is still the shared empty list, identified by
       * comparing against EMPTY_LIST, which emptyList returns. Either way, the built message's
       * list is read-only.
       */
      public LatencyLog buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.locationAccuracyTimes_ != java.util.Collections.EMPTY_LIST) {
          result.locationAccuracyTimes_ =
            java.util.Collections.unmodifiableList(result.locationAccuracyTimes_);
        }
        LatencyLog returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Scalars overwrite, embedded messages merge field by field through mergeMobileNetwork and
       * mergeCoarseOrientationTime, and list entries from other are appended after existing ones.
       * Merging a log with entries [a, b] into one with [c] gives [c, a, b].
       */
      public Builder mergeFrom(LatencyLog other) {
        if (other == LatencyLog.getDefaultInstance()) return this;
        if (other.hasVisualSearchId()) {
          setVisualSearchId(other.getVisualSearchId());
        }
        if (other.hasVisualSearchStatus()) {
          setVisualSearchStatus(other.getVisualSearchStatus());
        }
        if (other.hasMobileNetwork()) {
          mergeMobileNetwork(other.getMobileNetwork());
        }
        if (other.hasEndToEndSecs()) {
          setEndToEndSecs(other.getEndToEndSecs());
        }
        if (other.hasNetworkSecs()) {
          setNetworkSecs(other.getNetworkSecs());
        }
        if (other.hasAppStartupTimeSecs()) {
          setAppStartupTimeSecs(other.getAppStartupTimeSecs());
        }
        if (other.hasUserShootTimeSecs()) {
          setUserShootTimeSecs(other.getUserShootTimeSecs());
        }
        if (other.hasRequestBytes()) {
          setRequestBytes(other.getRequestBytes());
        }
        if (other.hasResponseBytes()) {
          setResponseBytes(other.getResponseBytes());
        }
        if (other.hasCoarseOrientationTime()) {
          mergeCoarseOrientationTime(other.getCoarseOrientationTime());
        }
        if (other.hasOverlaysShownTimeSecs()) {
          setOverlaysShownTimeSecs(other.getOverlaysShownTimeSecs());
        }
        if (!other.locationAccuracyTimes_.isEmpty()) {
          // The list may still be the shared immutable empty list, so a fresh ArrayList is put in
          // place before addAll.
          if (result.locationAccuracyTimes_.isEmpty()) {
            result.locationAccuracyTimes_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime>();
          }
          result.locationAccuracyTimes_.addAll(other.locationAccuracyTimes_);
        }
        if (other.hasCsiRequestLine()) {
          setCsiRequestLine(other.getCsiRequestLine());
        }
        return this;
      }
      
      /**
       * Tag loop for all thirteen fields. Case value = field number × 8 + wire type (0 varint, 1
       * 64-bit, 2 length-delimited, 5 32-bit).
       */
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
            // Tag 9 = 1*8+1, an eight-byte fixed64.
            case 9: {
              setVisualSearchId(input.readFixed64());
              break;
            }
            // Tag 16 = 2*8+0, the status enum as a varint number.
            case 16: {
              int rawValue = input.readEnum();
              com.google.mobile_visual_search.StatusCode.FrontendStatusCode value = com.google.mobile_visual_search.StatusCode.FrontendStatusCode.valueOf(rawValue);
              // Unknown enum numbers are dropped.
              if (value != null) {
                setVisualSearchStatus(value);
              }
              break;
            }
            // Tag 26 = 3*8+2, a length-delimited embedded message. Starting the sub-builder from
            // the current value makes a second field-3 occurrence merge into the first instead of
            // replacing it.
            case 26: {
              MobileNetwork.Builder subBuilder = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.newBuilder();
              if (hasMobileNetwork()) {
                subBuilder.mergeFrom(getMobileNetwork());
              }
              // readMessage reads the length prefix and lets the sub-builder consume only that
              // many bytes.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the required-field check, which MobileNetwork always passes
              // anyway.
              setMobileNetwork(subBuilder.buildPartial());
              break;
            }
            // Tags 37, 45, 53 and 61 are fields 4 to 7 with wire type 5 (4*8+5 = 37, and so on up
            // to 7*8+5 = 61).
            case 37: {
              setEndToEndSecs(input.readFloat());
              break;
            }
            case 45: {
              setNetworkSecs(input.readFloat());
              break;
            }
            case 53: {
              setAppStartupTimeSecs(input.readFloat());
              break;
            }
            case 61: {
              setUserShootTimeSecs(input.readFloat());
              break;
            }
            // Tags 64 and 72 are fields 8 and 9 as varints (8*8+0, 9*8+0).
            case 64: {
              setRequestBytes(input.readInt32());
              break;
            }
            case 72: {
              setResponseBytes(input.readInt32());
              break;
            }
            // Tag 82 = 10*8+2. A repeated occurrence merges into the existing value, as with field
            // 3.
            case 82: {
              CoarseOrientationTime.Builder subBuilder = com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime.newBuilder();
              if (hasCoarseOrientationTime()) {
                subBuilder.mergeFrom(getCoarseOrientationTime());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCoarseOrientationTime(subBuilder.buildPartial());
              break;
            }
            // Tag 93 = 11*8+5, a four-byte float.
            case 93: {
              setOverlaysShownTimeSecs(input.readFloat());
              break;
            }
            // Tag 98 = 12*8+2. Each occurrence appends one element built from a fresh sub-builder,
            // so three occurrences give three entries. An element missing required fields is
            // accepted here and rejected later by build or buildParsed through isInitialized.
            case 98: {
              LocationAccuracyTime.Builder subBuilder = com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addLocationAccuracyTimes(subBuilder.buildPartial());
              break;
            }
            // Tag 106 = 13*8+2, a length-delimited string decoded as UTF-8.
            case 106: {
              setCsiRequestLine(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional fixed64 visual_search_id = 1;
      public boolean hasVisualSearchId() {
        return result.hasVisualSearchId();
      }
      public long getVisualSearchId() {
        return result.getVisualSearchId();
      }
      /**
       * Any 64-bit value, negative ones included, encodes in eight bytes.
       */
      public Builder setVisualSearchId(long value) {
        result.hasVisualSearchId = true;
        result.visualSearchId_ = value;
        return this;
      }
      public Builder clearVisualSearchId() {
        result.hasVisualSearchId = false;
        result.visualSearchId_ = 0L;
        return this;
      }
      
      // optional .FrontendStatusCode visual_search_status = 2;
      public boolean hasVisualSearchStatus() {
        return result.hasVisualSearchStatus();
      }
      public com.google.mobile_visual_search.StatusCode.FrontendStatusCode getVisualSearchStatus() {
        return result.getVisualSearchStatus();
      }
      /**
       * Rejects null, so the field always holds a constant. Parsed unknown numbers are dropped
       * before reaching here.
       */
      public Builder setVisualSearchStatus(com.google.mobile_visual_search.StatusCode.FrontendStatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasVisualSearchStatus = true;
        result.visualSearchStatus_ = value;
        return this;
      }
      /**
       * Restores FE_SUCCESS so the getter returns a constant, while the field is no longer
       * written.
       */
      public Builder clearVisualSearchStatus() {
        result.hasVisualSearchStatus = false;
        result.visualSearchStatus_ = com.google.mobile_visual_search.StatusCode.FrontendStatusCode.FE_SUCCESS;
        return this;
      }
      
      // optional .MobileNetwork mobile_network = 3;
      public boolean hasMobileNetwork() {
        return result.hasMobileNetwork();
      }
      public com.google.mobile_visual_search.LatencyRecords.MobileNetwork getMobileNetwork() {
        return result.getMobileNetwork();
      }
      /**
       * Replaces the whole embedded message, unlike mergeMobileNetwork, which combines fields.
       */
      public Builder setMobileNetwork(com.google.mobile_visual_search.LatencyRecords.MobileNetwork value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMobileNetwork = true;
        result.mobileNetwork_ = value;
        return this;
      }
      /**
       * Calls build on the given builder, which spends it; passing the same builder a second time
       * throws IllegalStateException.
       */
      public Builder setMobileNetwork(com.google.mobile_visual_search.LatencyRecords.MobileNetwork.Builder builderForValue) {
        result.hasMobileNetwork = true;
        result.mobileNetwork_ = builderForValue.build();
        return this;
      }
      /**
       * If a non-default value is already set, builds a new MobileNetwork from it with value's set
       * fields laid over it; otherwise stores value itself. The existing message is not modified.
       * Example: existing signal_strength 3 merged with a value carrying only is_roaming true
       * gives both, and a value with signal_strength 5 would replace the 3.
       */
      public Builder mergeMobileNetwork(com.google.mobile_visual_search.LatencyRecords.MobileNetwork value) {
        if (result.hasMobileNetwork() &&
            result.mobileNetwork_ != com.google.mobile_visual_search.LatencyRecords.MobileNetwork.getDefaultInstance()) {
          result.mobileNetwork_ =
            com.google.mobile_visual_search.LatencyRecords.MobileNetwork.newBuilder(result.mobileNetwork_).mergeFrom(value).buildPartial();
        } else {
          result.mobileNetwork_ = value;
        }
        result.hasMobileNetwork = true;
        return this;
      }
      /**
       * Clears presence and points back at the default instance, so the getter stays non-null.
       */
      public Builder clearMobileNetwork() {
        result.hasMobileNetwork = false;
        result.mobileNetwork_ = com.google.mobile_visual_search.LatencyRecords.MobileNetwork.getDefaultInstance();
        return this;
      }
      
      // optional float end_to_end_secs = 4;
      public boolean hasEndToEndSecs() {
        return result.hasEndToEndSecs();
      }
      public float getEndToEndSecs() {
        return result.getEndToEndSecs();
      }
      /**
       * Marks field 4 present even for 0.0.
       */
      public Builder setEndToEndSecs(float value) {
        result.hasEndToEndSecs = true;
        result.endToEndSecs_ = value;
        return this;
      }
      public Builder clearEndToEndSecs() {
        result.hasEndToEndSecs = false;
        result.endToEndSecs_ = 0F;
        return this;
      }
      
      // optional float network_secs = 5;
      public boolean hasNetworkSecs() {
        return result.hasNetworkSecs();
      }
      public float getNetworkSecs() {
        return result.getNetworkSecs();
      }
      /**
       * Marks field 5 present with the given float.
       */
      public Builder setNetworkSecs(float value) {
        result.hasNetworkSecs = true;
        result.networkSecs_ = value;
        return this;
      }
      public Builder clearNetworkSecs() {
        result.hasNetworkSecs = false;
        result.networkSecs_ = 0F;
        return this;
      }
      
      // optional float app_startup_time_secs = 6;
      public boolean hasAppStartupTimeSecs() {
        return result.hasAppStartupTimeSecs();
      }
      public float getAppStartupTimeSecs() {
        return result.getAppStartupTimeSecs();
      }
      /**
       * Marks field 6 present with the given float.
       */
      public Builder setAppStartupTimeSecs(float value) {
        result.hasAppStartupTimeSecs = true;
        result.appStartupTimeSecs_ = value;
        return this;
      }
      public Builder clearAppStartupTimeSecs() {
        result.hasAppStartupTimeSecs = false;
        result.appStartupTimeSecs_ = 0F;
        return this;
      }
      
      // optional float user_shoot_time_secs = 7;
      public boolean hasUserShootTimeSecs() {
        return result.hasUserShootTimeSecs();
      }
      public float getUserShootTimeSecs() {
        return result.getUserShootTimeSecs();
      }
      /**
       * Marks field 7 present with the given float.
       */
      public Builder setUserShootTimeSecs(float value) {
        result.hasUserShootTimeSecs = true;
        result.userShootTimeSecs_ = value;
        return this;
      }
      public Builder clearUserShootTimeSecs() {
        result.hasUserShootTimeSecs = false;
        result.userShootTimeSecs_ = 0F;
        return this;
      }
      
      // optional int32 request_bytes = 8;
      public boolean hasRequestBytes() {
        return result.hasRequestBytes();
      }
      public int getRequestBytes() {
        return result.getRequestBytes();
      }
      /**
       * Any int is stored. A negative count would still encode, as ten varint bytes.
       */
      public Builder setRequestBytes(int value) {
        result.hasRequestBytes = true;
        result.requestBytes_ = value;
        return this;
      }
      public Builder clearRequestBytes() {
        result.hasRequestBytes = false;
        result.requestBytes_ = 0;
        return this;
      }
      
      // optional int32 response_bytes = 9;
      public boolean hasResponseBytes() {
        return result.hasResponseBytes();
      }
      public int getResponseBytes() {
        return result.getResponseBytes();
      }
      /**
       * Same encoding rules as setRequestBytes, for field 9.
       */
      public Builder setResponseBytes(int value) {
        result.hasResponseBytes = true;
        result.responseBytes_ = value;
        return this;
      }
      public Builder clearResponseBytes() {
        result.hasResponseBytes = false;
        result.responseBytes_ = 0;
        return this;
      }
      
      // optional .CoarseOrientationTime coarse_orientation_time = 10;
      public boolean hasCoarseOrientationTime() {
        return result.hasCoarseOrientationTime();
      }
      public com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime getCoarseOrientationTime() {
        return result.getCoarseOrientationTime();
      }
      /**
       * Replaces the whole embedded message and rejects null.
       */
      public Builder setCoarseOrientationTime(com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCoarseOrientationTime = true;
        result.coarseOrientationTime_ = value;
        return this;
      }
      /**
       * Spends the given builder through build; reusing it later throws IllegalStateException.
       */
      public Builder setCoarseOrientationTime(com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime.Builder builderForValue) {
        result.hasCoarseOrientationTime = true;
        result.coarseOrientationTime_ = builderForValue.build();
        return this;
      }
      /**
       * Example: an existing value with field 1 = 0.5 merged with a value holding field 2 = 0.8
       * yields a new message with both. If nothing or only the default instance was set, value is
       * stored as is.
       */
      public Builder mergeCoarseOrientationTime(com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime value) {
        if (result.hasCoarseOrientationTime() &&
            result.coarseOrientationTime_ != com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime.getDefaultInstance()) {
          result.coarseOrientationTime_ =
            com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime.newBuilder(result.coarseOrientationTime_).mergeFrom(value).buildPartial();
        } else {
          result.coarseOrientationTime_ = value;
        }
        result.hasCoarseOrientationTime = true;
        return this;
      }
      /**
       * Clears presence and restores the default instance as the held value.
       */
      public Builder clearCoarseOrientationTime() {
        result.hasCoarseOrientationTime = false;
        result.coarseOrientationTime_ = com.google.mobile_visual_search.LatencyRecords.CoarseOrientationTime.getDefaultInstance();
        return this;
      }
      
      // optional float overlays_shown_time_secs = 11;
      public boolean hasOverlaysShownTimeSecs() {
        return result.hasOverlaysShownTimeSecs();
      }
      public float getOverlaysShownTimeSecs() {
        return result.getOverlaysShownTimeSecs();
      }
      /**
       * Marks field 11 present with the given float.
       */
      public Builder setOverlaysShownTimeSecs(float value) {
        result.hasOverlaysShownTimeSecs = true;
        result.overlaysShownTimeSecs_ = value;
        return this;
      }
      public Builder clearOverlaysShownTimeSecs() {
        result.hasOverlaysShownTimeSecs = false;
        result.overlaysShownTimeSecs_ = 0F;
        return this;
      }
      
      // repeated .LocationAccuracyTime location_accuracy_times = 12;
      public java.util.List<com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime> getLocationAccuracyTimesList() {
        return java.util.Collections.unmodifiableList(result.locationAccuracyTimes_);
      }
      /**
       * Count of entries currently held by the message under construction.
       */
      public int getLocationAccuracyTimesCount() {
        return result.getLocationAccuracyTimesCount();
      }
      public com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime getLocationAccuracyTimes(int index) {
        return result.getLocationAccuracyTimes(index);
      }
      /**
       * Index must lie within the current count. On the shared empty list any index fails, because
       * that list cannot be changed.
       */
      public Builder setLocationAccuracyTimes(int index, com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.locationAccuracyTimes_.set(index, value);
        return this;
      }
      /**
       * Builds the given builder first, which spends it, then replaces the entry at index.
       */
      public Builder setLocationAccuracyTimes(int index, com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime.Builder builderForValue) {
        result.locationAccuracyTimes_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Swaps in a mutable ArrayList whenever the current list is empty, because the shared empty
       * list cannot take add. The new entry goes at the end.
       */
      public Builder addLocationAccuracyTimes(com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.locationAccuracyTimes_.isEmpty()) {
          result.locationAccuracyTimes_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime>();
        }
        result.locationAccuracyTimes_.add(value);
        return this;
      }
      /**
       * Same as the single-value add but builds the given builder first, which checks its required
       * fields and spends it.
       */
      public Builder addLocationAccuracyTimes(com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime.Builder builderForValue) {
        if (result.locationAccuracyTimes_.isEmpty()) {
          result.locationAccuracyTimes_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime>();
        }
        result.locationAccuracyTimes_.add(builderForValue.build());
        return this;
      }
      /**
       * Makes sure the list is mutable, then passes values to the library's addAll helper, which
       * appends them after any existing entries.
       */
      public Builder addAllLocationAccuracyTimes(
          java.lang.Iterable<? extends com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime> values) {
        if (result.locationAccuracyTimes_.isEmpty()) {
          result.locationAccuracyTimes_ = new java.util.ArrayList<com.google.mobile_visual_search.LatencyRecords.LocationAccuracyTime>();
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.locationAccuracyTimes_);
        return this;
      }
      /**
       * Goes back to the shared empty list, so the next add installs a new ArrayList.
       */
      public Builder clearLocationAccuracyTimes() {
        result.locationAccuracyTimes_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string csi_request_line = 13;
      public boolean hasCsiRequestLine() {
        return result.hasCsiRequestLine();
      }
      public java.lang.String getCsiRequestLine() {
        return result.getCsiRequestLine();
      }
      /**
       * Rejects null. The string is encoded as UTF-8 on write, with a length prefix.
       */
      public Builder setCsiRequestLine(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCsiRequestLine = true;
        result.csiRequestLine_ = value;
        return this;
      }
      /**
       * Restores the value held by the default instance, so a cleared field reads the same as one
       * never set.
       */
      public Builder clearCsiRequestLine() {
        result.hasCsiRequestLine = false;
        result.csiRequestLine_ = getDefaultInstance().getCsiRequestLine();
        return this;
      }
    }
    
    static {
      // Creates the default instance without initFields and forces outer-class initialization.
      // initFields then pulls in the other classes' default instances and FE_SUCCESS.
      defaultInstance = new LatencyLog(true);
      com.google.mobile_visual_search.LatencyRecords.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Empty; calling it is enough for the JVM to initialize LatencyRecords. Each message's static
   * block does this before running initFields on its default instance.
   */
  public static void internalForceInit() {}
  
}
