/*
 * Describes a visual search exchange as lite protocol buffer messages: a VisualSearchRequest
 * holding an ImageSet (image bytes plus lists of CameraStats and CropStats), client, device and
 * request-state parts, client annotations, and a UserLocation or its encrypted bytes; and a
 * VisualSearchResponse carrying an id, a FrontendStatusCode, timing, HTML results and a response
 * state. Every message follows one pattern: a private Builder fills a single instance, setters
 * raise a presence flag beside each value, and build hands the instance over once. Parsing reads
 * tags from a CodedInputStream into the Builder and checks initialization only at the end. Writing
 * first sizes everything through getSerializedSize, which caches its result, then emits each
 * present field in field-number order.
 */
package com.google.mobile_visual_search;

public final class VisualSearch {
  private VisualSearch() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * A search: the images with their camera data, who asks and from what device,
   * annotations the client already made, and the user's location, which goes
   * encrypted.
   */
  public static final class VisualSearchRequest extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Builder-made instances start here; initFields puts the default instance of each of the five
     * message types into its field, so their getters return a default, not null, while unset.
     */
    private VisualSearchRequest() {
      initFields();
    }
    /**
     * Skips initFields so the static block can create the default instance before the field types'
     * defaults are looked up.
     */
    private VisualSearchRequest(boolean noInit) {}
    
    /**
     * Shared empty request; mergeFrom compares against it with == and returns early, so it must
     * keep the state the static block gives it.
     */
    private static final VisualSearchRequest defaultInstance;
    public static VisualSearchRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public VisualSearchRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional .ImageSet image_set = 1;
    public static final int IMAGE_SET_FIELD_NUMBER = 1;
    private boolean hasImageSet;
    private com.google.mobile_visual_search.VisualSearch.ImageSet imageSet_;
    public boolean hasImageSet() { return hasImageSet; }
    public com.google.mobile_visual_search.VisualSearch.ImageSet getImageSet() { return imageSet_; }
    
    // optional string local_query_image_uri = 2;
    public static final int LOCAL_QUERY_IMAGE_URI_FIELD_NUMBER = 2;
    private boolean hasLocalQueryImageUri;
    /**
     * Holds the default until set. The presence flag, not the content, decides whether field 2 is
     * written, so a value set equal to the default is still sent.
     */
    private java.lang.String localQueryImageUri_ = "";
    public boolean hasLocalQueryImageUri() { return hasLocalQueryImageUri; }
    public java.lang.String getLocalQueryImageUri() { return localQueryImageUri_; }
    
    // optional bool internal_only_public = 3;
    public static final int INTERNAL_ONLY_PUBLIC_FIELD_NUMBER = 3;
    private boolean hasInternalOnlyPublic;
    /**
     * Defaults to false; because presence is tracked apart, an explicit false is still written (2
     * bytes: tag 24 and a 0 byte) while an unset false is not.
     */
    private boolean internalOnlyPublic_ = false;
    public boolean hasInternalOnlyPublic() { return hasInternalOnlyPublic; }
    public boolean getInternalOnlyPublic() { return internalOnlyPublic_; }
    
    // optional .ClientInfo client = 4;
    public static final int CLIENT_FIELD_NUMBER = 4;
    private boolean hasClient;
    private com.google.mobile_visual_search.Common.ClientInfo client_;
    public boolean hasClient() { return hasClient; }
    public com.google.mobile_visual_search.Common.ClientInfo getClient() { return client_; }
    
    // optional .DeviceInfo device = 5;
    public static final int DEVICE_FIELD_NUMBER = 5;
    private boolean hasDevice;
    private com.google.mobile_visual_search.Common.DeviceInfo device_;
    public boolean hasDevice() { return hasDevice; }
    public com.google.mobile_visual_search.Common.DeviceInfo getDevice() { return device_; }
    
    // optional .RequestState request_state = 6;
    public static final int REQUEST_STATE_FIELD_NUMBER = 6;
    private boolean hasRequestState;
    private com.google.mobile_visual_search.Common.RequestState requestState_;
    public boolean hasRequestState() { return hasRequestState; }
    public com.google.mobile_visual_search.Common.RequestState getRequestState() { return requestState_; }
    
    // repeated .ImageAnnotation client_annotations = 7;
    public static final int CLIENT_ANNOTATIONS_FIELD_NUMBER = 7;
    /**
     * Starts as the shared immutable empty list. The Builder swaps in an ArrayList on the first
     * add, and buildPartial wraps it read-only, so a built message's list can't be changed through
     * getClientAnnotationsList.
     */
    private java.util.List<com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation> clientAnnotations_ =
      java.util.Collections.emptyList();
    public java.util.List<com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation> getClientAnnotationsList() {
      return clientAnnotations_;
    }
    public int getClientAnnotationsCount() { return clientAnnotations_.size(); }
    /**
     * The index must lie in 0 to count − 1; List.get throws IndexOutOfBoundsException otherwise.
     */
    public com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation getClientAnnotations(int index) {
      return clientAnnotations_.get(index);
    }
    
    // optional bool location_storage_permitted = 8;
    public static final int LOCATION_STORAGE_PERMITTED_FIELD_NUMBER = 8;
    private boolean hasLocationStoragePermitted;
    private boolean locationStoragePermitted_ = false;
    public boolean hasLocationStoragePermitted() { return hasLocationStoragePermitted; }
    public boolean getLocationStoragePermitted() { return locationStoragePermitted_; }
    
    // optional bytes encrypted_user_location = 9;
    public static final int ENCRYPTED_USER_LOCATION_FIELD_NUMBER = 9;
    private boolean hasEncryptedUserLocation;
    /**
     * Opaque bytes: this class stores and forwards them without looking inside, writing them as
     * field 9 with a length prefix.
     */
    private com.google.protobuf.ByteString encryptedUserLocation_ = com.google.protobuf.ByteString.EMPTY;
    public boolean hasEncryptedUserLocation() { return hasEncryptedUserLocation; }
    public com.google.protobuf.ByteString getEncryptedUserLocation() { return encryptedUserLocation_; }
    
    // optional .UserLocation user_location = 10;
    public static final int USER_LOCATION_FIELD_NUMBER = 10;
    private boolean hasUserLocation;
    private com.google.mobile_visual_search.VisualSearch.UserLocation userLocation_;
    public boolean hasUserLocation() { return hasUserLocation; }
    public com.google.mobile_visual_search.VisualSearch.UserLocation getUserLocation() { return userLocation_; }
    
    /**
     * Only the message-typed fields need filling here; strings, bools and bytes take defaults from
     * their declarations and the annotation list from its initializer.
     */
    private void initFields() {
      imageSet_ = com.google.mobile_visual_search.VisualSearch.ImageSet.getDefaultInstance();
      client_ = com.google.mobile_visual_search.Common.ClientInfo.getDefaultInstance();
      device_ = com.google.mobile_visual_search.Common.DeviceInfo.getDefaultInstance();
      requestState_ = com.google.mobile_visual_search.Common.RequestState.getDefaultInstance();
      userLocation_ = com.google.mobile_visual_search.VisualSearch.UserLocation.getDefaultInstance();
    }
    /**
     * Checks the image set and the request state when present, and each client annotation; client,
     * device and user location are not consulted. The first failing part ends the check with
     * false, and a request with none of these parts is initialized.
     */
    public final boolean isInitialized() {
      if (hasImageSet()) {
        if (!getImageSet().isInitialized()) return false;
      }
      if (hasRequestState()) {
        if (!getRequestState().isInitialized()) return false;
      }
      for (com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation element : getClientAnnotationsList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches this message's size and, through computeMessageSize, the sizes of the nested
      // messages, which writeMessage then uses as length prefixes.
      getSerializedSize();
      if (hasImageSet()) {
        output.writeMessage(1, getImageSet());
      }
      if (hasLocalQueryImageUri()) {
        output.writeString(2, getLocalQueryImageUri());
      }
      if (hasInternalOnlyPublic()) {
        output.writeBool(3, getInternalOnlyPublic());
      }
      if (hasClient()) {
        output.writeMessage(4, getClient());
      }
      if (hasDevice()) {
        output.writeMessage(5, getDevice());
      }
      if (hasRequestState()) {
        output.writeMessage(6, getRequestState());
      }
      // Repeated field 7 goes out as one tagged, length-prefixed record per annotation, in list
      // order; an empty list writes nothing.
      for (com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation element : getClientAnnotationsList()) {
        output.writeMessage(7, element);
      }
      if (hasLocationStoragePermitted()) {
        output.writeBool(8, getLocationStoragePermitted());
      }
      if (hasEncryptedUserLocation()) {
        output.writeBytes(9, getEncryptedUserLocation());
      }
      if (hasUserLocation()) {
        output.writeMessage(10, getUserLocation());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Worked example: a 10-byte ASCII local_query_image_uri costs 1 tag + 1 length + 10 = 12
      // bytes, internal_only_public and location_storage_permitted 2 bytes each (tag plus one bool
      // byte), 16 in all.
      size = 0;
      if (hasImageSet()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getImageSet());
      }
      if (hasLocalQueryImageUri()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getLocalQueryImageUri());
      }
      if (hasInternalOnlyPublic()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, getInternalOnlyPublic());
      }
      if (hasClient()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getClient());
      }
      if (hasDevice()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getDevice());
      }
      if (hasRequestState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getRequestState());
      }
      // Each annotation adds its own tag, length prefix and body; two annotations of 20 bytes each
      // add 22 + 22 = 44.
      for (com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation element : getClientAnnotationsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, element);
      }
      if (hasLocationStoragePermitted()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, getLocationStoragePermitted());
      }
      if (hasEncryptedUserLocation()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getEncryptedUserLocation());
      }
      if (hasUserLocation()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getUserLocation());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static VisualSearchRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every overload runs a fresh Builder over the input and ends in buildParsed, so a request
      // whose image set, request state or annotations are not initialized fails with
      // InvalidProtocolBufferException.
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static VisualSearchRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static VisualSearchRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static VisualSearchRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static VisualSearchRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static VisualSearchRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * A stream holding two length-prefixed requests yields them on the first two calls and null on
     * the third, when mergeDelimitedFrom finds the stream at its end.
     */
    public static VisualSearchRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static VisualSearchRequest parseDelimitedFrom(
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
    public static VisualSearchRequest parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static VisualSearchRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // This overload needs no cast: the Builder's own mergeFrom(CodedInputStream,
      // ExtensionRegistryLite), declared below, already returns Builder.
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * newBuilder(prototype) and toBuilder go through mergeFrom, so the new Builder starts with the
     * prototype's set fields and its annotations copied into a list of its own.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VisualSearchRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          VisualSearchRequest, Builder> {
      /**
       * The request being filled in. buildPartial hands this object out and sets the field to
       * null, so a Builder yields one request; after that clear and buildPartial throw
       * IllegalStateException and setters throw NullPointerException.
       */
      private VisualSearchRequest result;
      
      // Construct using com.google.mobile_visual_search.VisualSearch.VisualSearchRequest.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new VisualSearchRequest();
        return builder;
      }
      
      protected VisualSearchRequest internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new VisualSearchRequest();
        return this;
      }
      
      /**
       * mergeFrom copies the annotations into a new ArrayList, so adding to the clone's list
       * leaves this Builder's list alone; the annotation objects and other message values are
       * shared by reference.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public VisualSearchRequest getDefaultInstanceForType() {
        return VisualSearchRequest.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * With a null result it skips the check so buildPartial reports the earlier build; otherwise
       * an uninitialized request throws here.
       */
      public VisualSearchRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private VisualSearchRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Wraps the annotation list read-only unless it is still the shared empty list, which is
       * already immutable; the test is by identity against Collections.EMPTY_LIST, the object
       * emptyList() returns.
       */
      public VisualSearchRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.clientAnnotations_ != java.util.Collections.EMPTY_LIST) {
          result.clientAnnotations_ =
            java.util.Collections.unmodifiableList(result.clientAnnotations_);
        }
        VisualSearchRequest returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(VisualSearchRequest other) {
        // Merging the shared default changes nothing. Otherwise strings, bools and bytes from
        // other overwrite, and message fields go through the mergeX methods so their set subfields
        // combine.
        if (other == VisualSearchRequest.getDefaultInstance()) return this;
        if (other.hasImageSet()) {
          mergeImageSet(other.getImageSet());
        }
        if (other.hasLocalQueryImageUri()) {
          setLocalQueryImageUri(other.getLocalQueryImageUri());
        }
        if (other.hasInternalOnlyPublic()) {
          setInternalOnlyPublic(other.getInternalOnlyPublic());
        }
        if (other.hasClient()) {
          mergeClient(other.getClient());
        }
        if (other.hasDevice()) {
          mergeDevice(other.getDevice());
        }
        if (other.hasRequestState()) {
          mergeRequestState(other.getRequestState());
        }
        // Annotations from other are appended after those held: 1 held plus 2 in other gives 3, in
        // that order. A held empty list is replaced by an ArrayList first, since the shared empty
        // list rejects add.
        if (!other.clientAnnotations_.isEmpty()) {
          if (result.clientAnnotations_.isEmpty()) {
            result.clientAnnotations_ = new java.util.ArrayList<com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation>();
          }
          result.clientAnnotations_.addAll(other.clientAnnotations_);
        }
        if (other.hasLocationStoragePermitted()) {
          setLocationStoragePermitted(other.getLocationStoragePermitted());
        }
        if (other.hasEncryptedUserLocation()) {
          setEncryptedUserLocation(other.getEncryptedUserLocation());
        }
        if (other.hasUserLocation()) {
          mergeUserLocation(other.getUserLocation());
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Tag = field number × 8 + wire type. Length-delimited fields (type 2) give 10, 18, 34,
        // 42, 50, 58, 74 and 82 for fields 1, 2, 4, 5, 6, 7, 9 and 10; the varint bools, fields 3
        // and 8, give 24 and 64.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              // An unlisted tag, such as a field number added by a newer sender, is skipped and
              // the loop goes on; a false return, on an end-group tag, ends this merge.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 10: {
              ImageSet.Builder subBuilder = com.google.mobile_visual_search.VisualSearch.ImageSet.newBuilder();
              // A held image set seeds the sub-builder, so a second occurrence of field 1 appends
              // its images and stats to the earlier ones rather than replacing them.
              if (hasImageSet()) {
                subBuilder.mergeFrom(getImageSet());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setImageSet(subBuilder.buildPartial());
              break;
            }
            case 18: {
              // readString decodes the length-prefixed bytes as UTF-8; a later occurrence of field
              // 2 replaces the earlier value.
              setLocalQueryImageUri(input.readString());
              break;
            }
            case 24: {
              setInternalOnlyPublic(input.readBool());
              break;
            }
            case 34: {
              com.google.mobile_visual_search.Common.ClientInfo.Builder subBuilder = com.google.mobile_visual_search.Common.ClientInfo.newBuilder();
              if (hasClient()) {
                subBuilder.mergeFrom(getClient());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setClient(subBuilder.buildPartial());
              break;
            }
            case 42: {
              com.google.mobile_visual_search.Common.DeviceInfo.Builder subBuilder = com.google.mobile_visual_search.Common.DeviceInfo.newBuilder();
              if (hasDevice()) {
                subBuilder.mergeFrom(getDevice());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setDevice(subBuilder.buildPartial());
              break;
            }
            case 50: {
              com.google.mobile_visual_search.Common.RequestState.Builder subBuilder = com.google.mobile_visual_search.Common.RequestState.newBuilder();
              if (hasRequestState()) {
                subBuilder.mergeFrom(getRequestState());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setRequestState(subBuilder.buildPartial());
              break;
            }
            case 58: {
              // No earlier value seeds this sub-builder: each occurrence of tag 58 becomes a new
              // list entry instead of merging into one.
              com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation.Builder subBuilder = com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addClientAnnotations(subBuilder.buildPartial());
              break;
            }
            case 64: {
              setLocationStoragePermitted(input.readBool());
              break;
            }
            case 74: {
              // A later occurrence of field 9 replaces the earlier bytes rather than being joined
              // to them.
              setEncryptedUserLocation(input.readBytes());
              break;
            }
            case 82: {
              // Same seeding as the image set: fields of a second user_location record override
              // only the coordinates it sets and keep the others.
              UserLocation.Builder subBuilder = com.google.mobile_visual_search.VisualSearch.UserLocation.newBuilder();
              if (hasUserLocation()) {
                subBuilder.mergeFrom(getUserLocation());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setUserLocation(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // optional .ImageSet image_set = 1;
      public boolean hasImageSet() {
        return result.hasImageSet();
      }
      public com.google.mobile_visual_search.VisualSearch.ImageSet getImageSet() {
        return result.getImageSet();
      }
      /**
       * Rejects null; the value is stored by reference and replaces, not merges with, any earlier
       * image set.
       */
      public Builder setImageSet(com.google.mobile_visual_search.VisualSearch.ImageSet value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasImageSet = true;
        result.imageSet_ = value;
        return this;
      }
      /**
       * ImageSet.Builder.build throws if a crop stats entry is not initialized, and it takes that
       * builder's result, so passing the same builder a second time throws IllegalStateException.
       */
      public Builder setImageSet(com.google.mobile_visual_search.VisualSearch.ImageSet.Builder builderForValue) {
        result.hasImageSet = true;
        result.imageSet_ = builderForValue.build();
        return this;
      }
      /**
       * Merging into a held, non-default image set appends the new images, camera stats and crop
       * stats after the old ones and lets a set camera mode override; otherwise the given value is
       * stored as is.
       */
      public Builder mergeImageSet(com.google.mobile_visual_search.VisualSearch.ImageSet value) {
        if (result.hasImageSet() &&
            result.imageSet_ != com.google.mobile_visual_search.VisualSearch.ImageSet.getDefaultInstance()) {
          result.imageSet_ =
            com.google.mobile_visual_search.VisualSearch.ImageSet.newBuilder(result.imageSet_).mergeFrom(value).buildPartial();
        } else {
          result.imageSet_ = value;
        }
        result.hasImageSet = true;
        return this;
      }
      /**
       * Resets to the shared default and drops the flag, so field 1 is left out of the next
       * encoding and isInitialized stops checking it.
       */
      public Builder clearImageSet() {
        result.hasImageSet = false;
        result.imageSet_ = com.google.mobile_visual_search.VisualSearch.ImageSet.getDefaultInstance();
        return this;
      }
      
      // optional string local_query_image_uri = 2;
      public boolean hasLocalQueryImageUri() {
        return result.hasLocalQueryImageUri();
      }
      public java.lang.String getLocalQueryImageUri() {
        return result.getLocalQueryImageUri();
      }
      /**
       * Rejects null; the flag goes up even for a value equal to the default, so the field is
       * still written.
       */
      public Builder setLocalQueryImageUri(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLocalQueryImageUri = true;
        result.localQueryImageUri_ = value;
        return this;
      }
      public Builder clearLocalQueryImageUri() {
        result.hasLocalQueryImageUri = false;
        // Takes the default from the shared default instance, which keeps the declared initial
        // value.
        result.localQueryImageUri_ = getDefaultInstance().getLocalQueryImageUri();
        return this;
      }
      
      // optional bool internal_only_public = 3;
      public boolean hasInternalOnlyPublic() {
        return result.hasInternalOnlyPublic();
      }
      public boolean getInternalOnlyPublic() {
        return result.getInternalOnlyPublic();
      }
      /**
       * No null check is needed for a primitive; the flag goes up for false as well as true.
       */
      public Builder setInternalOnlyPublic(boolean value) {
        result.hasInternalOnlyPublic = true;
        result.internalOnlyPublic_ = value;
        return this;
      }
      public Builder clearInternalOnlyPublic() {
        result.hasInternalOnlyPublic = false;
        result.internalOnlyPublic_ = false;
        return this;
      }
      
      // optional .ClientInfo client = 4;
      public boolean hasClient() {
        return result.hasClient();
      }
      public com.google.mobile_visual_search.Common.ClientInfo getClient() {
        return result.getClient();
      }
      /**
       * Rejects null and replaces any held client by reference.
       */
      public Builder setClient(com.google.mobile_visual_search.Common.ClientInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasClient = true;
        result.client_ = value;
        return this;
      }
      public Builder setClient(com.google.mobile_visual_search.Common.ClientInfo.Builder builderForValue) {
        result.hasClient = true;
        result.client_ = builderForValue.build();
        return this;
      }
      /**
       * For a held, non-default client the result is a merged copy, built from the held value with
       * the given one's set fields laid over it; the held object is replaced, not altered.
       */
      public Builder mergeClient(com.google.mobile_visual_search.Common.ClientInfo value) {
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
        result.hasClient = false;
        result.client_ = com.google.mobile_visual_search.Common.ClientInfo.getDefaultInstance();
        return this;
      }
      
      // optional .DeviceInfo device = 5;
      public boolean hasDevice() {
        return result.hasDevice();
      }
      public com.google.mobile_visual_search.Common.DeviceInfo getDevice() {
        return result.getDevice();
      }
      /**
       * Rejects null and replaces any held device by reference.
       */
      public Builder setDevice(com.google.mobile_visual_search.Common.DeviceInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDevice = true;
        result.device_ = value;
        return this;
      }
      public Builder setDevice(com.google.mobile_visual_search.Common.DeviceInfo.Builder builderForValue) {
        result.hasDevice = true;
        result.device_ = builderForValue.build();
        return this;
      }
      /**
       * Same rule as mergeClient: a merged copy when a non-default device is held, the given value
       * itself otherwise.
       */
      public Builder mergeDevice(com.google.mobile_visual_search.Common.DeviceInfo value) {
        if (result.hasDevice() &&
            result.device_ != com.google.mobile_visual_search.Common.DeviceInfo.getDefaultInstance()) {
          result.device_ =
            com.google.mobile_visual_search.Common.DeviceInfo.newBuilder(result.device_).mergeFrom(value).buildPartial();
        } else {
          result.device_ = value;
        }
        result.hasDevice = true;
        return this;
      }
      public Builder clearDevice() {
        result.hasDevice = false;
        result.device_ = com.google.mobile_visual_search.Common.DeviceInfo.getDefaultInstance();
        return this;
      }
      
      // optional .RequestState request_state = 6;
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
      /**
       * A held, non-default request state is combined with the given one into a new value; an
       * unset or default one is simply replaced.
       */
      public Builder mergeRequestState(com.google.mobile_visual_search.Common.RequestState value) {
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
        result.requestState_ = com.google.mobile_visual_search.Common.RequestState.getDefaultInstance();
        return this;
      }
      
      // repeated .ImageAnnotation client_annotations = 7;
      public java.util.List<com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation> getClientAnnotationsList() {
        // Returns a read-only view of the list being built, so callers can't bypass the add
        // methods; the view reflects later adds.
        return java.util.Collections.unmodifiableList(result.clientAnnotations_);
      }
      public int getClientAnnotationsCount() {
        return result.getClientAnnotationsCount();
      }
      public com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation getClientAnnotations(int index) {
        return result.getClientAnnotations(index);
      }
      /**
       * Replaces an existing entry; the index must already exist, since List.set does not grow the
       * list.
       */
      public Builder setClientAnnotations(int index, com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.clientAnnotations_.set(index, value);
        return this;
      }
      public Builder setClientAnnotations(int index, com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation.Builder builderForValue) {
        result.clientAnnotations_.set(index, builderForValue.build());
        return this;
      }
      public Builder addClientAnnotations(com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // isEmpty, not identity, decides the swap, so an empty ArrayList left by an earlier step
        // is replaced too, with no entries lost.
        if (result.clientAnnotations_.isEmpty()) {
          result.clientAnnotations_ = new java.util.ArrayList<com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation>();
        }
        result.clientAnnotations_.add(value);
        return this;
      }
      public Builder addClientAnnotations(com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation.Builder builderForValue) {
        if (result.clientAnnotations_.isEmpty()) {
          result.clientAnnotations_ = new java.util.ArrayList<com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation>();
        }
        result.clientAnnotations_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends the values in iteration order after those held, switching to an ArrayList first
       * when the list is empty.
       */
      public Builder addAllClientAnnotations(
          java.lang.Iterable<? extends com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation> values) {
        if (result.clientAnnotations_.isEmpty()) {
          result.clientAnnotations_ = new java.util.ArrayList<com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation>();
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.clientAnnotations_);
        return this;
      }
      /**
       * Points the field back at the shared empty list; a list already handed out by a built
       * message is a separate object and is unchanged.
       */
      public Builder clearClientAnnotations() {
        result.clientAnnotations_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional bool location_storage_permitted = 8;
      public boolean hasLocationStoragePermitted() {
        return result.hasLocationStoragePermitted();
      }
      public boolean getLocationStoragePermitted() {
        return result.getLocationStoragePermitted();
      }
      /**
       * An explicit false is kept as present and written as field 8, unlike an unset one.
       */
      public Builder setLocationStoragePermitted(boolean value) {
        result.hasLocationStoragePermitted = true;
        result.locationStoragePermitted_ = value;
        return this;
      }
      public Builder clearLocationStoragePermitted() {
        result.hasLocationStoragePermitted = false;
        result.locationStoragePermitted_ = false;
        return this;
      }
      
      // optional bytes encrypted_user_location = 9;
      public boolean hasEncryptedUserLocation() {
        return result.hasEncryptedUserLocation();
      }
      public com.google.protobuf.ByteString getEncryptedUserLocation() {
        return result.getEncryptedUserLocation();
      }
      /**
       * ByteString is immutable, so storing the reference keeps the stored bytes fixed even if the
       * caller builds more ByteStrings from the same source.
       */
      public Builder setEncryptedUserLocation(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEncryptedUserLocation = true;
        result.encryptedUserLocation_ = value;
        return this;
      }
      public Builder clearEncryptedUserLocation() {
        result.hasEncryptedUserLocation = false;
        // Takes the default from the shared default instance and drops the flag, so field 9 is
        // left out of the next encoding.
        result.encryptedUserLocation_ = getDefaultInstance().getEncryptedUserLocation();
        return this;
      }
      
      // optional .UserLocation user_location = 10;
      public boolean hasUserLocation() {
        return result.hasUserLocation();
      }
      public com.google.mobile_visual_search.VisualSearch.UserLocation getUserLocation() {
        return result.getUserLocation();
      }
      /**
       * Rejects null and replaces any held location by reference.
       */
      public Builder setUserLocation(com.google.mobile_visual_search.VisualSearch.UserLocation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUserLocation = true;
        result.userLocation_ = value;
        return this;
      }
      /**
       * UserLocation.Builder.build hands over its result and nulls it, so reusing the same builder
       * for a second call throws IllegalStateException.
       */
      public Builder setUserLocation(com.google.mobile_visual_search.VisualSearch.UserLocation.Builder builderForValue) {
        result.hasUserLocation = true;
        result.userLocation_ = builderForValue.build();
        return this;
      }
      /**
       * Example: with lat and lng held and a value carrying only a heading, the stored location
       * ends with all three; without a held location the given value is taken as is.
       */
      public Builder mergeUserLocation(com.google.mobile_visual_search.VisualSearch.UserLocation value) {
        if (result.hasUserLocation() &&
            result.userLocation_ != com.google.mobile_visual_search.VisualSearch.UserLocation.getDefaultInstance()) {
          result.userLocation_ =
            com.google.mobile_visual_search.VisualSearch.UserLocation.newBuilder(result.userLocation_).mergeFrom(value).buildPartial();
        } else {
          result.userLocation_ = value;
        }
        result.hasUserLocation = true;
        return this;
      }
      /**
       * Resets to the shared default and drops the flag, so field 10 is not written.
       */
      public Builder clearUserLocation() {
        result.hasUserLocation = false;
        result.userLocation_ = com.google.mobile_visual_search.VisualSearch.UserLocation.getDefaultInstance();
        return this;
      }
    }
    
    static {
      // Builds the default without initFields, calls the empty VisualSearch.internalForceInit so
      // the JVM initializes the enclosing class, then fills the message fields with their types'
      // defaults.
      defaultInstance = new VisualSearchRequest(true);
      com.google.mobile_visual_search.VisualSearch.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * The query images (JPEG bytes) with how and where each was taken.
   */
  public static final class ImageSet extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Builder-made instances start here; initFields sets the camera mode to its default so
     * getCameraMode returns STILL, not null, while unset.
     */
    private ImageSet() {
      initFields();
    }
    private ImageSet(boolean noInit) {}
    
    private static final ImageSet defaultInstance;
    public static ImageSet getDefaultInstance() {
      return defaultInstance;
    }
    
    public ImageSet getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * STILL has index 0 and wire number 1; getNumber returns the wire number, so STILL is written
     * as 1.
     */
    public enum CameraMode
        implements com.google.protobuf.Internal.EnumLite {
      STILL(0, 1),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number to a constant: 1 gives STILL, and any other number, 0 included, gives
       * null.
       */
      public static CameraMode valueOf(int value) {
        switch (value) {
          case 1: return STILL;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<CameraMode>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup by number for the protobuf runtime; it delegates to valueOf, so it answers null for
       * the same unlisted numbers.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<CameraMode>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CameraMode>() {
              public CameraMode findValueByNumber(int number) {
                return CameraMode.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      
      private CameraMode(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    // repeated bytes images = 1;
    public static final int IMAGES_FIELD_NUMBER = 1;
    /**
     * One entry per image, held as raw bytes; the order of the list is the order in which images
     * are written and read back.
     */
    private java.util.List<com.google.protobuf.ByteString> images_ =
      java.util.Collections.emptyList();
    public java.util.List<com.google.protobuf.ByteString> getImagesList() {
      return images_;
    }
    public int getImagesCount() { return images_.size(); }
    public com.google.protobuf.ByteString getImages(int index) {
      return images_.get(index);
    }
    
    // optional .ImageSet.CameraMode camera_mode = 2;
    public static final int CAMERA_MODE_FIELD_NUMBER = 2;
    /**
     * Unset by default even though getCameraMode reports STILL; only this flag decides whether
     * field 2 is written.
     */
    private boolean hasCameraMode;
    private com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode cameraMode_;
    public boolean hasCameraMode() { return hasCameraMode; }
    public com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode getCameraMode() { return cameraMode_; }
    
    // repeated .CameraStats camera_stats = 3;
    public static final int CAMERA_STATS_FIELD_NUMBER = 3;
    private java.util.List<com.google.mobile_visual_search.VisualSearch.CameraStats> cameraStats_ =
      java.util.Collections.emptyList();
    public java.util.List<com.google.mobile_visual_search.VisualSearch.CameraStats> getCameraStatsList() {
      return cameraStats_;
    }
    public int getCameraStatsCount() { return cameraStats_.size(); }
    public com.google.mobile_visual_search.VisualSearch.CameraStats getCameraStats(int index) {
      return cameraStats_.get(index);
    }
    
    // repeated .CropStats crop_stats = 4;
    public static final int CROP_STATS_FIELD_NUMBER = 4;
    private java.util.List<com.google.mobile_visual_search.VisualSearch.CropStats> cropStats_ =
      java.util.Collections.emptyList();
    public java.util.List<com.google.mobile_visual_search.VisualSearch.CropStats> getCropStatsList() {
      return cropStats_;
    }
    public int getCropStatsCount() { return cropStats_.size(); }
    public com.google.mobile_visual_search.VisualSearch.CropStats getCropStats(int index) {
      return cropStats_.get(index);
    }
    
    /**
     * The lists start from their initializers, so the camera mode default is the one value
     * initFields must set.
     */
    private void initFields() {
      cameraMode_ = com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode.STILL;
    }
    /**
     * Only crop stats entries are checked; a set with no crop stats, or whose crop stats are all
     * initialized, is initialized.
     */
    public final boolean isInitialized() {
      for (com.google.mobile_visual_search.VisualSearch.CropStats element : getCropStatsList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Each image is its own field 1 record with tag and length prefix, in list order.
      for (com.google.protobuf.ByteString element : getImagesList()) {
        output.writeBytes(1, element);
      }
      if (hasCameraMode()) {
        // Writes the wire number, not the enum index: STILL goes out as 1.
        output.writeEnum(2, getCameraMode().getNumber());
      }
      for (com.google.mobile_visual_search.VisualSearch.CameraStats element : getCameraStatsList()) {
        output.writeMessage(3, element);
      }
      for (com.google.mobile_visual_search.VisualSearch.CropStats element : getCropStatsList()) {
        output.writeMessage(4, element);
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      {
        // Worked example: images of 100 and 200 bytes cost 1 + 100 and 2 + 200 (200 needs a
        // two-byte length varint), so dataSize is 303; adding one tag byte per image gives 305.
        int dataSize = 0;
        for (com.google.protobuf.ByteString element : getImagesList()) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(element);
        }
        size += dataSize;
        // Tag 10 fits in one varint byte, so the tags add exactly one byte per image.
        size += 1 * getImagesList().size();
      }
      // STILL costs 2 bytes, one for tag 16 and one for the value 1.
      if (hasCameraMode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, getCameraMode().getNumber());
      }
      for (com.google.mobile_visual_search.VisualSearch.CameraStats element : getCameraStatsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, element);
      }
      for (com.google.mobile_visual_search.VisualSearch.CropStats element : getCropStatsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static ImageSet parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each overload ends in buildParsed, so an uninitialized crop stats entry makes parsing
      // throw InvalidProtocolBufferException.
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ImageSet parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ImageSet parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static ImageSet parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static ImageSet parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ImageSet parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Returns null when the stream is at its end before a length prefix, which lets a caller read
     * a run of image sets until null.
     */
    public static ImageSet parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ImageSet parseDelimitedFrom(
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
    public static ImageSet parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static ImageSet parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ImageSet prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ImageSet, Builder> {
      /**
       * The image set being filled in; buildPartial hands it out once and leaves null behind,
       * after which clear and buildPartial throw IllegalStateException.
       */
      private ImageSet result;
      
      // Construct using com.google.mobile_visual_search.VisualSearch.ImageSet.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new ImageSet();
        return builder;
      }
      
      protected ImageSet internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new ImageSet();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public ImageSet getDefaultInstanceForType() {
        return ImageSet.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public ImageSet build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private ImageSet buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Wraps each of the three lists read-only unless it is still the shared empty list, so a
       * built image set's lists can't be changed through its getters.
       */
      public ImageSet buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.images_ != java.util.Collections.EMPTY_LIST) {
          result.images_ =
            java.util.Collections.unmodifiableList(result.images_);
        }
        if (result.cameraStats_ != java.util.Collections.EMPTY_LIST) {
          result.cameraStats_ =
            java.util.Collections.unmodifiableList(result.cameraStats_);
        }
        if (result.cropStats_ != java.util.Collections.EMPTY_LIST) {
          result.cropStats_ =
            java.util.Collections.unmodifiableList(result.cropStats_);
        }
        ImageSet returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Example: with 1 image held and 2 in other, the result has 3, old first; camera stats and
       * crop stats are appended the same way, and a set camera mode in other replaces the held
       * one.
       */
      public Builder mergeFrom(ImageSet other) {
        if (other == ImageSet.getDefaultInstance()) return this;
        if (!other.images_.isEmpty()) {
          if (result.images_.isEmpty()) {
            result.images_ = new java.util.ArrayList<com.google.protobuf.ByteString>();
          }
          result.images_.addAll(other.images_);
        }
        if (other.hasCameraMode()) {
          setCameraMode(other.getCameraMode());
        }
        if (!other.cameraStats_.isEmpty()) {
          if (result.cameraStats_.isEmpty()) {
            result.cameraStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CameraStats>();
          }
          result.cameraStats_.addAll(other.cameraStats_);
        }
        if (!other.cropStats_.isEmpty()) {
          if (result.cropStats_.isEmpty()) {
            result.cropStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CropStats>();
          }
          result.cropStats_.addAll(other.cropStats_);
        }
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Tags here: 10 is field 1, an image as length-delimited bytes; 16 is field 2, the camera
        // mode as a varint; 26 and 34 are fields 3 and 4, length-delimited stats records.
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
              addImages(input.readBytes());
              break;
            }
            case 16: {
              // A wire number valueOf does not list, such as 0, returns null, and the camera mode
              // is left as it was.
              int rawValue = input.readEnum();
              com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode value = com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode.valueOf(rawValue);
              if (value != null) {
                setCameraMode(value);
              }
              break;
            }
            case 26: {
              // Each camera stats record becomes a new list entry; nothing is merged into an
              // earlier one.
              CameraStats.Builder subBuilder = com.google.mobile_visual_search.VisualSearch.CameraStats.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addCameraStats(subBuilder.buildPartial());
              break;
            }
            case 34: {
              CropStats.Builder subBuilder = com.google.mobile_visual_search.VisualSearch.CropStats.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addCropStats(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // repeated bytes images = 1;
      public java.util.List<com.google.protobuf.ByteString> getImagesList() {
        // Read-only view of the list being built; later adds show through it.
        return java.util.Collections.unmodifiableList(result.images_);
      }
      public int getImagesCount() {
        return result.getImagesCount();
      }
      public com.google.protobuf.ByteString getImages(int index) {
        return result.getImages(index);
      }
      /**
       * Replaces an image at an existing index; the list is not grown.
       */
      public Builder setImages(int index, com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.images_.set(index, value);
        return this;
      }
      /**
       * Rejects null; on an empty list an ArrayList is swapped in first, because the shared empty
       * list can't take add.
       */
      public Builder addImages(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.images_.isEmpty()) {
          result.images_ = new java.util.ArrayList<com.google.protobuf.ByteString>();
        }
        result.images_.add(value);
        return this;
      }
      public Builder addAllImages(
          java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
        if (result.images_.isEmpty()) {
          result.images_ = new java.util.ArrayList<com.google.protobuf.ByteString>();
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.images_);
        return this;
      }
      /**
       * Points back at the shared empty list; no images are written after this until more are
       * added.
       */
      public Builder clearImages() {
        result.images_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional .ImageSet.CameraMode camera_mode = 2;
      public boolean hasCameraMode() {
        return result.hasCameraMode();
      }
      public com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode getCameraMode() {
        return result.getCameraMode();
      }
      /**
       * Rejects null; setting STILL still raises the flag, so field 2 is written.
       */
      public Builder setCameraMode(com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCameraMode = true;
        result.cameraMode_ = value;
        return this;
      }
      /**
       * Resets to STILL and drops the flag, so field 2 is not written.
       */
      public Builder clearCameraMode() {
        result.hasCameraMode = false;
        result.cameraMode_ = com.google.mobile_visual_search.VisualSearch.ImageSet.CameraMode.STILL;
        return this;
      }
      
      // repeated .CameraStats camera_stats = 3;
      public java.util.List<com.google.mobile_visual_search.VisualSearch.CameraStats> getCameraStatsList() {
        return java.util.Collections.unmodifiableList(result.cameraStats_);
      }
      public int getCameraStatsCount() {
        return result.getCameraStatsCount();
      }
      public com.google.mobile_visual_search.VisualSearch.CameraStats getCameraStats(int index) {
        return result.getCameraStats(index);
      }
      /**
       * Replaces an entry at an existing index; List.set does not grow the list.
       */
      public Builder setCameraStats(int index, com.google.mobile_visual_search.VisualSearch.CameraStats value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.cameraStats_.set(index, value);
        return this;
      }
      public Builder setCameraStats(int index, com.google.mobile_visual_search.VisualSearch.CameraStats.Builder builderForValue) {
        result.cameraStats_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Rejects null; appends after swapping in an ArrayList when the list is empty.
       */
      public Builder addCameraStats(com.google.mobile_visual_search.VisualSearch.CameraStats value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.cameraStats_.isEmpty()) {
          result.cameraStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CameraStats>();
        }
        result.cameraStats_.add(value);
        return this;
      }
      public Builder addCameraStats(com.google.mobile_visual_search.VisualSearch.CameraStats.Builder builderForValue) {
        if (result.cameraStats_.isEmpty()) {
          result.cameraStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CameraStats>();
        }
        result.cameraStats_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends the values in iteration order to the held list, after the same empty-list swap.
       */
      public Builder addAllCameraStats(
          java.lang.Iterable<? extends com.google.mobile_visual_search.VisualSearch.CameraStats> values) {
        if (result.cameraStats_.isEmpty()) {
          result.cameraStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CameraStats>();
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.cameraStats_);
        return this;
      }
      public Builder clearCameraStats() {
        result.cameraStats_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .CropStats crop_stats = 4;
      public java.util.List<com.google.mobile_visual_search.VisualSearch.CropStats> getCropStatsList() {
        return java.util.Collections.unmodifiableList(result.cropStats_);
      }
      public int getCropStatsCount() {
        return result.getCropStatsCount();
      }
      public com.google.mobile_visual_search.VisualSearch.CropStats getCropStats(int index) {
        return result.getCropStats(index);
      }
      /**
       * Replaces an entry at an existing index; the new entry counts toward isInitialized like any
       * other.
       */
      public Builder setCropStats(int index, com.google.mobile_visual_search.VisualSearch.CropStats value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.cropStats_.set(index, value);
        return this;
      }
      public Builder setCropStats(int index, com.google.mobile_visual_search.VisualSearch.CropStats.Builder builderForValue) {
        result.cropStats_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Rejects null; an uninitialized entry is accepted here and only fails at build.
       */
      public Builder addCropStats(com.google.mobile_visual_search.VisualSearch.CropStats value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.cropStats_.isEmpty()) {
          result.cropStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CropStats>();
        }
        result.cropStats_.add(value);
        return this;
      }
      public Builder addCropStats(com.google.mobile_visual_search.VisualSearch.CropStats.Builder builderForValue) {
        if (result.cropStats_.isEmpty()) {
          result.cropStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CropStats>();
        }
        result.cropStats_.add(builderForValue.build());
        return this;
      }
      public Builder addAllCropStats(
          java.lang.Iterable<? extends com.google.mobile_visual_search.VisualSearch.CropStats> values) {
        if (result.cropStats_.isEmpty()) {
          result.cropStats_ = new java.util.ArrayList<com.google.mobile_visual_search.VisualSearch.CropStats>();
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.cropStats_);
        return this;
      }
      /**
       * Points back at the shared empty list, which also lifts any initialization failure those
       * entries caused.
       */
      public Builder clearCropStats() {
        result.cropStats_ = java.util.Collections.emptyList();
        return this;
      }
    }
    
    static {
      // Creates the default first, lets the JVM initialize the enclosing class through
      // internalForceInit, then sets the camera mode default.
      defaultInstance = new ImageSet(true);
      com.google.mobile_visual_search.VisualSearch.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * How the device was held when the picture was taken.
   */
  public static final class CameraStats extends
      com.google.protobuf.GeneratedMessageLite {
    /**
     * Builder-made instances start here; initFields sets the orientation to ZERO_DEGREES so the
     * getter has a value while unset.
     */
    private CameraStats() {
      initFields();
    }
    private CameraStats(boolean noInit) {}
    
    private static final CameraStats defaultInstance;
    public static CameraStats getDefaultInstance() {
      return defaultInstance;
    }
    
    public CameraStats getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * The wire number of each constant equals its angle in degrees (0, 90, 180, 270), while the
     * index counts 0 to 3; getNumber returns the angle.
     */
    public enum CoarseOrientation
        implements com.google.protobuf.Internal.EnumLite {
      ZERO_DEGREES(0, 0),
      NINETY_DEGREES(1, 90),
      ONE_EIGHTY_DEGREES(2, 180),
      TWO_SEVENTY_DEGREES(3, 270),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * Example: 90 gives NINETY_DEGREES, whose index is 1; 1 or 45 gives null, since only the
       * four angles are listed.
       */
      public static CoarseOrientation valueOf(int value) {
        switch (value) {
          case 0: return ZERO_DEGREES;
          case 90: return NINETY_DEGREES;
          case 180: return ONE_EIGHTY_DEGREES;
          case 270: return TWO_SEVENTY_DEGREES;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<CoarseOrientation>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup by number for the protobuf runtime; it delegates to valueOf.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<CoarseOrientation>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CoarseOrientation>() {
              public CoarseOrientation findValueByNumber(int number) {
                return CoarseOrientation.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      
      private CoarseOrientation(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    // optional .CameraStats.CoarseOrientation coarse_orientation = 1;
    public static final int COARSE_ORIENTATION_FIELD_NUMBER = 1;
    /**
     * Unset by default although the getter reports ZERO_DEGREES; this flag alone decides whether
     * field 1 is written.
     */
    private boolean hasCoarseOrientation;
    private com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation coarseOrientation_;
    public boolean hasCoarseOrientation() { return hasCoarseOrientation; }
    public com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation getCoarseOrientation() { return coarseOrientation_; }
    
    private void initFields() {
      coarseOrientation_ = com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation.ZERO_DEGREES;
    }
    /**
     * No required fields and no nested messages, so it returns true.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasCoarseOrientation()) {
        // Writes the angle as a varint: 270 goes out as two bytes after the one-byte tag.
        output.writeEnum(1, getCoarseOrientation().getNumber());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Worked example: ZERO_DEGREES and NINETY_DEGREES cost 2 bytes (tag plus a one-byte varint),
      // ONE_EIGHTY_DEGREES and TWO_SEVENTY_DEGREES 3 bytes, since 180 and 270 exceed 127.
      size = 0;
      if (hasCoarseOrientation()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getCoarseOrientation().getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static CameraStats parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CameraStats parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CameraStats parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CameraStats parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CameraStats parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CameraStats parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static CameraStats parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraStats parseDelimitedFrom(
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
    public static CameraStats parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CameraStats parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CameraStats prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CameraStats, Builder> {
      private CameraStats result;
      
      // Construct using com.google.mobile_visual_search.VisualSearch.CameraStats.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraStats();
        return builder;
      }
      
      protected CameraStats internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CameraStats();
        return this;
      }
      
      /**
       * Copies the orientation into a new Builder; the two Builders then change independently.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public CameraStats getDefaultInstanceForType() {
        return CameraStats.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public CameraStats build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private CameraStats buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public CameraStats buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        CameraStats returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * A set orientation in other replaces the held one; an unset one leaves it alone.
       */
      public Builder mergeFrom(CameraStats other) {
        if (other == CameraStats.getDefaultInstance()) return this;
        if (other.hasCoarseOrientation()) {
          setCoarseOrientation(other.getCoarseOrientation());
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
            // Tag 8 is field 1 with wire type 0, a varint; an angle valueOf does not list is
            // dropped and the held orientation stays.
            case 8: {
              int rawValue = input.readEnum();
              com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation value = com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation.valueOf(rawValue);
              if (value != null) {
                setCoarseOrientation(value);
              }
              break;
            }
          }
        }
      }
      
      
      // optional .CameraStats.CoarseOrientation coarse_orientation = 1;
      public boolean hasCoarseOrientation() {
        return result.hasCoarseOrientation();
      }
      public com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation getCoarseOrientation() {
        return result.getCoarseOrientation();
      }
      /**
       * Rejects null; setting ZERO_DEGREES still raises the flag, so field 1 is written.
       */
      public Builder setCoarseOrientation(com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCoarseOrientation = true;
        result.coarseOrientation_ = value;
        return this;
      }
      /**
       * Resets to ZERO_DEGREES and drops the flag, so the field is not written.
       */
      public Builder clearCoarseOrientation() {
        result.hasCoarseOrientation = false;
        result.coarseOrientation_ = com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation.ZERO_DEGREES;
        return this;
      }
    }
    
    static {
      // Creates the default, lets the JVM initialize the enclosing class, then sets the
      // orientation default.
      defaultInstance = new CameraStats(true);
      com.google.mobile_visual_search.VisualSearch.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * The part of the picture the user chose, and the sizes of the picture and preview.
   */
  public static final class CropStats extends
      com.google.protobuf.GeneratedMessageLite {
    private CropStats() {
      initFields();
    }
    private CropStats(boolean noInit) {}
    
    private static final CropStats defaultInstance;
    public static CropStats getDefaultInstance() {
      return defaultInstance;
    }
    
    public CropStats getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional .BoundingBox crop_roi_box = 1;
    public static final int CROP_ROI_BOX_FIELD_NUMBER = 1;
    /**
     * Holds the default BoundingBox while unset; isInitialized checks it only when the flag is up.
     */
    private boolean hasCropRoiBox;
    private com.google.mobile_visual_search.ImageAnnotations.BoundingBox cropRoiBox_;
    public boolean hasCropRoiBox() { return hasCropRoiBox; }
    public com.google.mobile_visual_search.ImageAnnotations.BoundingBox getCropRoiBox() { return cropRoiBox_; }
    
    // optional int32 acquired_image_width = 2;
    public static final int ACQUIRED_IMAGE_WIDTH_FIELD_NUMBER = 2;
    private boolean hasAcquiredImageWidth;
    /**
     * An int32 with a separate flag: an explicit 0 is written, an unset 0 is not.
     */
    private int acquiredImageWidth_ = 0;
    public boolean hasAcquiredImageWidth() { return hasAcquiredImageWidth; }
    public int getAcquiredImageWidth() { return acquiredImageWidth_; }
    
    // optional int32 acquired_image_height = 3;
    public static final int ACQUIRED_IMAGE_HEIGHT_FIELD_NUMBER = 3;
    private boolean hasAcquiredImageHeight;
    private int acquiredImageHeight_ = 0;
    public boolean hasAcquiredImageHeight() { return hasAcquiredImageHeight; }
    public int getAcquiredImageHeight() { return acquiredImageHeight_; }
    
    // optional int32 preview_width = 4;
    public static final int PREVIEW_WIDTH_FIELD_NUMBER = 4;
    private boolean hasPreviewWidth;
    private int previewWidth_ = 0;
    public boolean hasPreviewWidth() { return hasPreviewWidth; }
    public int getPreviewWidth() { return previewWidth_; }
    
    // optional int32 preview_height = 5;
    public static final int PREVIEW_HEIGHT_FIELD_NUMBER = 5;
    private boolean hasPreviewHeight;
    private int previewHeight_ = 0;
    public boolean hasPreviewHeight() { return hasPreviewHeight; }
    public int getPreviewHeight() { return previewHeight_; }
    
    /**
     * cropRoiBox_ is the one message-typed field, so it is the one set here; the four ints keep
     * their declared defaults.
     */
    private void initFields() {
      cropRoiBox_ = com.google.mobile_visual_search.ImageAnnotations.BoundingBox.getDefaultInstance();
    }
    /**
     * The crop box is the only nested part; the sizes carry no required checks.
     */
    public final boolean isInitialized() {
      if (hasCropRoiBox()) {
        if (!getCropRoiBox().isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasCropRoiBox()) {
        output.writeMessage(1, getCropRoiBox());
      }
      if (hasAcquiredImageWidth()) {
        // writeInt32 encodes as a varint, so small sizes take few bytes.
        output.writeInt32(2, getAcquiredImageWidth());
      }
      if (hasAcquiredImageHeight()) {
        output.writeInt32(3, getAcquiredImageHeight());
      }
      if (hasPreviewWidth()) {
        output.writeInt32(4, getPreviewWidth());
      }
      if (hasPreviewHeight()) {
        output.writeInt32(5, getPreviewHeight());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Worked example: width 640 costs 3 bytes (tag plus a two-byte varint); a negative value
      // such as −1 is sign-extended to a ten-byte varint, 11 bytes with the tag.
      size = 0;
      if (hasCropRoiBox()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCropRoiBox());
      }
      if (hasAcquiredImageWidth()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getAcquiredImageWidth());
      }
      if (hasAcquiredImageHeight()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, getAcquiredImageHeight());
      }
      if (hasPreviewWidth()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, getPreviewWidth());
      }
      if (hasPreviewHeight()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, getPreviewHeight());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static CropStats parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CropStats parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CropStats parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static CropStats parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static CropStats parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CropStats parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static CropStats parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CropStats parseDelimitedFrom(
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
    public static CropStats parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static CropStats parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CropStats prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CropStats, Builder> {
      private CropStats result;
      
      // Construct using com.google.mobile_visual_search.VisualSearch.CropStats.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CropStats();
        return builder;
      }
      
      protected CropStats internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CropStats();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public CropStats getDefaultInstanceForType() {
        return CropStats.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public CropStats build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private CropStats buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * No list fields here, so the result is handed out as is and the field set to null.
       */
      public CropStats buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        CropStats returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * The crop box is merged; the four sizes from other overwrite those held.
       */
      public Builder mergeFrom(CropStats other) {
        if (other == CropStats.getDefaultInstance()) return this;
        if (other.hasCropRoiBox()) {
          mergeCropRoiBox(other.getCropRoiBox());
        }
        if (other.hasAcquiredImageWidth()) {
          setAcquiredImageWidth(other.getAcquiredImageWidth());
        }
        if (other.hasAcquiredImageHeight()) {
          setAcquiredImageHeight(other.getAcquiredImageHeight());
        }
        if (other.hasPreviewWidth()) {
          setPreviewWidth(other.getPreviewWidth());
        }
        if (other.hasPreviewHeight()) {
          setPreviewHeight(other.getPreviewHeight());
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
            // Tags here: 10 is field 1, the crop box, length-delimited; 16, 24, 32 and 40 are
            // fields 2 to 5, varints.
            case 10: {
              com.google.mobile_visual_search.ImageAnnotations.BoundingBox.Builder subBuilder = com.google.mobile_visual_search.ImageAnnotations.BoundingBox.newBuilder();
              // A held crop box seeds the sub-builder, so a second occurrence of field 1 merges
              // into it.
              if (hasCropRoiBox()) {
                subBuilder.mergeFrom(getCropRoiBox());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCropRoiBox(subBuilder.buildPartial());
              break;
            }
            case 16: {
              setAcquiredImageWidth(input.readInt32());
              break;
            }
            case 24: {
              setAcquiredImageHeight(input.readInt32());
              break;
            }
            case 32: {
              setPreviewWidth(input.readInt32());
              break;
            }
            case 40: {
              setPreviewHeight(input.readInt32());
              break;
            }
          }
        }
      }
      
      
      // optional .BoundingBox crop_roi_box = 1;
      public boolean hasCropRoiBox() {
        return result.hasCropRoiBox();
      }
      public com.google.mobile_visual_search.ImageAnnotations.BoundingBox getCropRoiBox() {
        return result.getCropRoiBox();
      }
      public Builder setCropRoiBox(com.google.mobile_visual_search.ImageAnnotations.BoundingBox value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCropRoiBox = true;
        result.cropRoiBox_ = value;
        return this;
      }
      /**
       * Stores whatever builderForValue.build() returns, so an uninitialized box makes this call
       * throw.
       */
      public Builder setCropRoiBox(com.google.mobile_visual_search.ImageAnnotations.BoundingBox.Builder builderForValue) {
        result.hasCropRoiBox = true;
        result.cropRoiBox_ = builderForValue.build();
        return this;
      }
      /**
       * A held, non-default box is combined with the given one into a new value; an unset one is
       * replaced by the given value.
       */
      public Builder mergeCropRoiBox(com.google.mobile_visual_search.ImageAnnotations.BoundingBox value) {
        if (result.hasCropRoiBox() &&
            result.cropRoiBox_ != com.google.mobile_visual_search.ImageAnnotations.BoundingBox.getDefaultInstance()) {
          result.cropRoiBox_ =
            com.google.mobile_visual_search.ImageAnnotations.BoundingBox.newBuilder(result.cropRoiBox_).mergeFrom(value).buildPartial();
        } else {
          result.cropRoiBox_ = value;
        }
        result.hasCropRoiBox = true;
        return this;
      }
      public Builder clearCropRoiBox() {
        result.hasCropRoiBox = false;
        result.cropRoiBox_ = com.google.mobile_visual_search.ImageAnnotations.BoundingBox.getDefaultInstance();
        return this;
      }
      
      // optional int32 acquired_image_width = 2;
      public boolean hasAcquiredImageWidth() {
        return result.hasAcquiredImageWidth();
      }
      public int getAcquiredImageWidth() {
        return result.getAcquiredImageWidth();
      }
      /**
       * No range check: any int, negative included, is stored and written.
       */
      public Builder setAcquiredImageWidth(int value) {
        result.hasAcquiredImageWidth = true;
        result.acquiredImageWidth_ = value;
        return this;
      }
      /**
       * Resets to 0 and drops the flag, so field 2 is not written.
       */
      public Builder clearAcquiredImageWidth() {
        result.hasAcquiredImageWidth = false;
        result.acquiredImageWidth_ = 0;
        return this;
      }
      
      // optional int32 acquired_image_height = 3;
      public boolean hasAcquiredImageHeight() {
        return result.hasAcquiredImageHeight();
      }
      public int getAcquiredImageHeight() {
        return result.getAcquiredImageHeight();
      }
      public Builder setAcquiredImageHeight(int value) {
        result.hasAcquiredImageHeight = true;
        result.acquiredImageHeight_ = value;
        return this;
      }
      public Builder clearAcquiredImageHeight() {
        result.hasAcquiredImageHeight = false;
        result.acquiredImageHeight_ = 0;
        return this;
      }
      
      // optional int32 preview_width = 4;
      public boolean hasPreviewWidth() {
        return result.hasPreviewWidth();
      }
      public int getPreviewWidth() {
        return result.getPreviewWidth();
      }
      /**
       * Stored as given; like the other sizes it takes no part in isInitialized.
       */
      public Builder setPreviewWidth(int value) {
        result.hasPreviewWidth = true;
        result.previewWidth_ = value;
        return this;
      }
      public Builder clearPreviewWidth() {
        result.hasPreviewWidth = false;
        result.previewWidth_ = 0;
        return this;
      }
      
      // optional int32 preview_height = 5;
      public boolean hasPreviewHeight() {
        return result.hasPreviewHeight();
      }
      public int getPreviewHeight() {
        return result.getPreviewHeight();
      }
      /**
       * Stored as given; an explicit 0 is written as field 5.
       */
      public Builder setPreviewHeight(int value) {
        result.hasPreviewHeight = true;
        result.previewHeight_ = value;
        return this;
      }
      public Builder clearPreviewHeight() {
        result.hasPreviewHeight = false;
        result.previewHeight_ = 0;
        return this;
      }
    }
    
    static {
      defaultInstance = new CropStats(true);
      com.google.mobile_visual_search.VisualSearch.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Where the user is, how accurately that is known, and the compass heading the
   * device points to.
   */
  public static final class UserLocation extends
      com.google.protobuf.GeneratedMessageLite {
    private UserLocation() {
      initFields();
    }
    private UserLocation(boolean noInit) {}
    
    private static final UserLocation defaultInstance;
    public static UserLocation getDefaultInstance() {
      return defaultInstance;
    }
    
    public UserLocation getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional double lat_degrees = 1;
    public static final int LAT_DEGREES_FIELD_NUMBER = 1;
    /**
     * A double with a separate flag; an explicit 0.0 is written, an unset one is not.
     */
    private boolean hasLatDegrees;
    private double latDegrees_ = 0D;
    public boolean hasLatDegrees() { return hasLatDegrees; }
    public double getLatDegrees() { return latDegrees_; }
    
    // optional double lng_degrees = 2;
    public static final int LNG_DEGREES_FIELD_NUMBER = 2;
    private boolean hasLngDegrees;
    private double lngDegrees_ = 0D;
    public boolean hasLngDegrees() { return hasLngDegrees; }
    public double getLngDegrees() { return lngDegrees_; }
    
    // optional float lat_lng_accuracy_meters = 3;
    public static final int LAT_LNG_ACCURACY_METERS_FIELD_NUMBER = 3;
    private boolean hasLatLngAccuracyMeters;
    private float latLngAccuracyMeters_ = 0F;
    public boolean hasLatLngAccuracyMeters() { return hasLatLngAccuracyMeters; }
    public float getLatLngAccuracyMeters() { return latLngAccuracyMeters_; }
    
    // optional float heading_degrees = 4;
    public static final int HEADING_DEGREES_FIELD_NUMBER = 4;
    private boolean hasHeadingDegrees;
    private float headingDegrees_ = 0F;
    public boolean hasHeadingDegrees() { return hasHeadingDegrees; }
    public float getHeadingDegrees() { return headingDegrees_; }
    
    /**
     * Empty: UserLocation has no message-typed fields, and its four numbers take their declared
     * defaults.
     */
    private void initFields() {
    }
    /**
     * No required fields and no nested messages, so it returns true.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // writeDouble writes a fixed 8 bytes whatever the value.
      if (hasLatDegrees()) {
        output.writeDouble(1, getLatDegrees());
      }
      if (hasLngDegrees()) {
        output.writeDouble(2, getLngDegrees());
      }
      if (hasLatLngAccuracyMeters()) {
        output.writeFloat(3, getLatLngAccuracyMeters());
      }
      if (hasHeadingDegrees()) {
        output.writeFloat(4, getHeadingDegrees());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Worked example: with all four fields set, each double costs 1 + 8 = 9 bytes and each float
      // 1 + 4 = 5, for 9 + 9 + 5 + 5 = 28; the size does not depend on the values.
      size = 0;
      if (hasLatDegrees()) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, getLatDegrees());
      }
      if (hasLngDegrees()) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, getLngDegrees());
      }
      if (hasLatLngAccuracyMeters()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, getLatLngAccuracyMeters());
      }
      if (hasHeadingDegrees()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, getHeadingDegrees());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static UserLocation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static UserLocation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static UserLocation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static UserLocation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static UserLocation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static UserLocation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static UserLocation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static UserLocation parseDelimitedFrom(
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
    public static UserLocation parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static UserLocation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(UserLocation prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UserLocation, Builder> {
      private UserLocation result;
      
      // Construct using com.google.mobile_visual_search.VisualSearch.UserLocation.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new UserLocation();
        return builder;
      }
      
      protected UserLocation internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new UserLocation();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public UserLocation getDefaultInstanceForType() {
        return UserLocation.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public UserLocation build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private UserLocation buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public UserLocation buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        UserLocation returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Example: with lat and lng held and other setting only the heading, the result has all
       * three; each set field in other overwrites the held one.
       */
      public Builder mergeFrom(UserLocation other) {
        if (other == UserLocation.getDefaultInstance()) return this;
        if (other.hasLatDegrees()) {
          setLatDegrees(other.getLatDegrees());
        }
        if (other.hasLngDegrees()) {
          setLngDegrees(other.getLngDegrees());
        }
        if (other.hasLatLngAccuracyMeters()) {
          setLatLngAccuracyMeters(other.getLatLngAccuracyMeters());
        }
        if (other.hasHeadingDegrees()) {
          setHeadingDegrees(other.getHeadingDegrees());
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
            // Tags here: 9 and 17 are fields 1 and 2 with wire type 1 (fixed 64-bit), 29 and 37
            // are fields 3 and 4 with wire type 5 (fixed 32-bit).
            case 9: {
              setLatDegrees(input.readDouble());
              break;
            }
            case 17: {
              setLngDegrees(input.readDouble());
              break;
            }
            case 29: {
              setLatLngAccuracyMeters(input.readFloat());
              break;
            }
            case 37: {
              setHeadingDegrees(input.readFloat());
              break;
            }
          }
        }
      }
      
      
      // optional double lat_degrees = 1;
      public boolean hasLatDegrees() {
        return result.hasLatDegrees();
      }
      public double getLatDegrees() {
        return result.getLatDegrees();
      }
      /**
       * No range check: any double, NaN included, is stored and written as given.
       */
      public Builder setLatDegrees(double value) {
        result.hasLatDegrees = true;
        result.latDegrees_ = value;
        return this;
      }
      public Builder clearLatDegrees() {
        result.hasLatDegrees = false;
        result.latDegrees_ = 0D;
        return this;
      }
      
      // optional double lng_degrees = 2;
      public boolean hasLngDegrees() {
        return result.hasLngDegrees();
      }
      public double getLngDegrees() {
        return result.getLngDegrees();
      }
      public Builder setLngDegrees(double value) {
        result.hasLngDegrees = true;
        result.lngDegrees_ = value;
        return this;
      }
      public Builder clearLngDegrees() {
        result.hasLngDegrees = false;
        result.lngDegrees_ = 0D;
        return this;
      }
      
      // optional float lat_lng_accuracy_meters = 3;
      public boolean hasLatLngAccuracyMeters() {
        return result.hasLatLngAccuracyMeters();
      }
      public float getLatLngAccuracyMeters() {
        return result.getLatLngAccuracyMeters();
      }
      /**
       * Stored as a float, so a double passed by a caller has to narrow first; there is no range
       * check.
       */
      public Builder setLatLngAccuracyMeters(float value) {
        result.hasLatLngAccuracyMeters = true;
        result.latLngAccuracyMeters_ = value;
        return this;
      }
      public Builder clearLatLngAccuracyMeters() {
        result.hasLatLngAccuracyMeters = false;
        result.latLngAccuracyMeters_ = 0F;
        return this;
      }
      
      // optional float heading_degrees = 4;
      public boolean hasHeadingDegrees() {
        return result.hasHeadingDegrees();
      }
      public float getHeadingDegrees() {
        return result.getHeadingDegrees();
      }
      /**
       * Stored as given; nothing here wraps or limits the angle.
       */
      public Builder setHeadingDegrees(float value) {
        result.hasHeadingDegrees = true;
        result.headingDegrees_ = value;
        return this;
      }
      public Builder clearHeadingDegrees() {
        result.hasHeadingDegrees = false;
        result.headingDegrees_ = 0F;
        return this;
      }
    }
    
    static {
      defaultInstance = new UserLocation(true);
      com.google.mobile_visual_search.VisualSearch.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * The front end's answer to a search: its id and status, how long the server
   * took, and the results as HTML.
   */
  public static final class VisualSearchResponse extends
      com.google.protobuf.GeneratedMessageLite {
    private VisualSearchResponse() {
      initFields();
    }
    private VisualSearchResponse(boolean noInit) {}
    
    private static final VisualSearchResponse defaultInstance;
    public static VisualSearchResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public VisualSearchResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // optional fixed64 visual_search_id = 1;
    public static final int VISUAL_SEARCH_ID_FIELD_NUMBER = 1;
    /**
     * fixed64 costs 8 bytes whatever the value, and a wire value above Long.MAX_VALUE reads back
     * as a negative long.
     */
    private boolean hasVisualSearchId;
    private long visualSearchId_ = 0L;
    public boolean hasVisualSearchId() { return hasVisualSearchId; }
    public long getVisualSearchId() { return visualSearchId_; }
    
    // optional .FrontendStatusCode status = 2;
    public static final int STATUS_FIELD_NUMBER = 2;
    private boolean hasStatus;
    /**
     * Holds FE_SUCCESS while unset, so getStatus alone can't tell a reported success from an
     * absent status; hasStatus can.
     */
    private com.google.mobile_visual_search.StatusCode.FrontendStatusCode status_;
    public boolean hasStatus() { return hasStatus; }
    public com.google.mobile_visual_search.StatusCode.FrontendStatusCode getStatus() { return status_; }
    
    // optional float server_time_secs = 3;
    public static final int SERVER_TIME_SECS_FIELD_NUMBER = 3;
    private boolean hasServerTimeSecs;
    private float serverTimeSecs_ = 0F;
    public boolean hasServerTimeSecs() { return hasServerTimeSecs; }
    public float getServerTimeSecs() { return serverTimeSecs_; }
    
    // optional string html_search_results = 4;
    public static final int HTML_SEARCH_RESULTS_FIELD_NUMBER = 4;
    private boolean hasHtmlSearchResults;
    /**
     * Holds the default until set; its presence flag, not its content, decides whether field 4 is
     * written.
     */
    private java.lang.String htmlSearchResults_ = "";
    public boolean hasHtmlSearchResults() { return hasHtmlSearchResults; }
    public java.lang.String getHtmlSearchResults() { return htmlSearchResults_; }
    
    // optional .ResponseState response_state = 5;
    public static final int RESPONSE_STATE_FIELD_NUMBER = 5;
    private boolean hasResponseState;
    private com.google.mobile_visual_search.Common.ResponseState responseState_;
    public boolean hasResponseState() { return hasResponseState; }
    public com.google.mobile_visual_search.Common.ResponseState getResponseState() { return responseState_; }
    
    /**
     * Sets the status to FE_SUCCESS and the response state to its default so neither getter
     * returns null while unset.
     */
    private void initFields() {
      status_ = com.google.mobile_visual_search.StatusCode.FrontendStatusCode.FE_SUCCESS;
      responseState_ = com.google.mobile_visual_search.Common.ResponseState.getDefaultInstance();
    }
    /**
     * No nested checks are made, so it returns true and parsing a response can't fail the
     * initialization check.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasVisualSearchId()) {
        // Writes the id as 8 little-endian bytes after the tag.
        output.writeFixed64(1, getVisualSearchId());
      }
      if (hasStatus()) {
        output.writeEnum(2, getStatus().getNumber());
      }
      if (hasServerTimeSecs()) {
        output.writeFloat(3, getServerTimeSecs());
      }
      if (hasHtmlSearchResults()) {
        output.writeString(4, getHtmlSearchResults());
      }
      if (hasResponseState()) {
        output.writeMessage(5, getResponseState());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Worked example: id, status FE_CLIENT_API_VERSION_UNSUPPORTED and a server time cost 9 + 2
      // + 5 = 16 bytes; a three-byte ASCII HTML string adds 1 + 1 + 3 = 5, making 21.
      size = 0;
      if (hasVisualSearchId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed64Size(1, getVisualSearchId());
      }
      if (hasStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, getStatus().getNumber());
      }
      if (hasServerTimeSecs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, getServerTimeSecs());
      }
      if (hasHtmlSearchResults()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getHtmlSearchResults());
      }
      if (hasResponseState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getResponseState());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Each overload runs a fresh Builder and ends in buildParsed.
     */
    public static VisualSearchResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static VisualSearchResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static VisualSearchResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static VisualSearchResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static VisualSearchResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static VisualSearchResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static VisualSearchResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static VisualSearchResponse parseDelimitedFrom(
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
    public static VisualSearchResponse parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static VisualSearchResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VisualSearchResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          VisualSearchResponse, Builder> {
      /**
       * The response being filled in; buildPartial hands it out once, after which clear and
       * buildPartial throw IllegalStateException.
       */
      private VisualSearchResponse result;
      
      // Construct using com.google.mobile_visual_search.VisualSearch.VisualSearchResponse.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new VisualSearchResponse();
        return builder;
      }
      
      protected VisualSearchResponse internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new VisualSearchResponse();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public VisualSearchResponse getDefaultInstanceForType() {
        return VisualSearchResponse.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public VisualSearchResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private VisualSearchResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public VisualSearchResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        VisualSearchResponse returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * The id, status, time and HTML from other overwrite those held; the response state is
       * merged.
       */
      public Builder mergeFrom(VisualSearchResponse other) {
        if (other == VisualSearchResponse.getDefaultInstance()) return this;
        if (other.hasVisualSearchId()) {
          setVisualSearchId(other.getVisualSearchId());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasServerTimeSecs()) {
          setServerTimeSecs(other.getServerTimeSecs());
        }
        if (other.hasHtmlSearchResults()) {
          setHtmlSearchResults(other.getHtmlSearchResults());
        }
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
            // Tags here: 9 is field 1, fixed 64-bit; 16 is field 2, a varint; 29 is field 3, fixed
            // 32-bit; 34 and 42 are fields 4 and 5, length-delimited.
            case 9: {
              setVisualSearchId(input.readFixed64());
              break;
            }
            case 16: {
              // A status number FrontendStatusCode does not list, such as 7, makes valueOf return
              // null and is dropped, so hasStatus stays as it was and getStatus may still report
              // FE_SUCCESS.
              int rawValue = input.readEnum();
              com.google.mobile_visual_search.StatusCode.FrontendStatusCode value = com.google.mobile_visual_search.StatusCode.FrontendStatusCode.valueOf(rawValue);
              if (value != null) {
                setStatus(value);
              }
              break;
            }
            case 29: {
              setServerTimeSecs(input.readFloat());
              break;
            }
            case 34: {
              setHtmlSearchResults(input.readString());
              break;
            }
            case 42: {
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
      
      
      // optional fixed64 visual_search_id = 1;
      public boolean hasVisualSearchId() {
        return result.hasVisualSearchId();
      }
      public long getVisualSearchId() {
        return result.getVisualSearchId();
      }
      /**
       * Any long is accepted; negative values are written as their 64-bit pattern.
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
      
      // optional .FrontendStatusCode status = 2;
      public boolean hasStatus() {
        return result.hasStatus();
      }
      public com.google.mobile_visual_search.StatusCode.FrontendStatusCode getStatus() {
        return result.getStatus();
      }
      /**
       * Rejects null; setting FE_SUCCESS raises the flag, so the status is written.
       */
      public Builder setStatus(com.google.mobile_visual_search.StatusCode.FrontendStatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatus = true;
        result.status_ = value;
        return this;
      }
      /**
       * Resets to FE_SUCCESS and drops the flag, so field 2 is left out.
       */
      public Builder clearStatus() {
        result.hasStatus = false;
        result.status_ = com.google.mobile_visual_search.StatusCode.FrontendStatusCode.FE_SUCCESS;
        return this;
      }
      
      // optional float server_time_secs = 3;
      public boolean hasServerTimeSecs() {
        return result.hasServerTimeSecs();
      }
      public float getServerTimeSecs() {
        return result.getServerTimeSecs();
      }
      /**
       * Stored as given, with no range check.
       */
      public Builder setServerTimeSecs(float value) {
        result.hasServerTimeSecs = true;
        result.serverTimeSecs_ = value;
        return this;
      }
      public Builder clearServerTimeSecs() {
        result.hasServerTimeSecs = false;
        result.serverTimeSecs_ = 0F;
        return this;
      }
      
      // optional string html_search_results = 4;
      public boolean hasHtmlSearchResults() {
        return result.hasHtmlSearchResults();
      }
      public java.lang.String getHtmlSearchResults() {
        return result.getHtmlSearchResults();
      }
      /**
       * Rejects null; the string is written as UTF-8, so its encoded length can exceed its char
       * count.
       */
      public Builder setHtmlSearchResults(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHtmlSearchResults = true;
        result.htmlSearchResults_ = value;
        return this;
      }
      public Builder clearHtmlSearchResults() {
        result.hasHtmlSearchResults = false;
        result.htmlSearchResults_ = getDefaultInstance().getHtmlSearchResults();
        return this;
      }
      
      // optional .ResponseState response_state = 5;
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
       * A held, non-default response state is combined with the given one into a new value; an
       * unset one is replaced by the given value.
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
      // Creates the default, lets the JVM initialize the enclosing class, then sets the status and
      // response state defaults.
      defaultInstance = new VisualSearchResponse(true);
      com.google.mobile_visual_search.VisualSearch.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Has no body; calling it from a nested class's static block is enough to make the JVM
   * initialize VisualSearch first.
   */
  public static void internalForceInit() {}
  
}
