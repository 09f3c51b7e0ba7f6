/*
 * Defines the protocol buffer lite messages that describe annotations on an image, along with the
 * builders that create and parse them. ImageAnnotation holds a type, an image index, a
 * BoundingBox, a score, icon asset indexes and debug text, and it can also carry one nested
 * message for each of six annotation kinds as an extension bound in the outer static block. Each
 * message keeps a has-flag beside each field, caches its encoded size, and writes its fields in
 * ascending field number. Each Builder mutates one private result instance and hands that same
 * object out on build, after which the builder is spent. Parsing reads tags in a loop and
 * dispatches on the tag value; the parseFrom paths check required fields only at the end, through
 * buildParsed.
 */
package com.google.mobile_visual_search;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holder for the message and enum types; it is never instantiated. Its static initializer must run
 * before any extension is used, because that is where each extension handle receives its
 * containing type, default value and field number.
 */
public final class ImageAnnotations {

    // Binds each annotation extension to its field number on ImageAnnotation.
    static {
        // The arguments, in order, are: the containing message's default instance, the extension's
        // default value, the default instance used to parse it, no enum map (the value is a
        // message), the field number (equal to ObjectAnnotation.OBJECT_ANNOTATION_FIELD_NUMBER)
        // and the wire type. Reading ObjectAnnotation.objectAnnotation here also triggers that
        // nested class's own initialization.
        ObjectAnnotation.objectAnnotation.internalInitSingular(ImageAnnotation.getDefaultInstance(),
                ObjectAnnotation.getDefaultInstance(), ObjectAnnotation.getDefaultInstance(), null, 10948539,
                WireFormat.FieldType.MESSAGE);
        SpaceAnnotation.spaceAnnotation.internalInitSingular(ImageAnnotation.getDefaultInstance(),
                SpaceAnnotation.getDefaultInstance(), SpaceAnnotation.getDefaultInstance(), null, 11168852,
                WireFormat.FieldType.MESSAGE);
        TextAnnotation.textAnnotation.internalInitSingular(ImageAnnotation.getDefaultInstance(),
                TextAnnotation.getDefaultInstance(), TextAnnotation.getDefaultInstance(), null, 11165272,
                WireFormat.FieldType.MESSAGE);
        BarcodeAnnotation.barcodeAnnotation.internalInitSingular(ImageAnnotation.getDefaultInstance(),
                BarcodeAnnotation.getDefaultInstance(), BarcodeAnnotation.getDefaultInstance(), null, 10946937,
                WireFormat.FieldType.MESSAGE);
        PlaceAnnotation.placeAnnotation.internalInitSingular(ImageAnnotation.getDefaultInstance(),
                PlaceAnnotation.getDefaultInstance(), PlaceAnnotation.getDefaultInstance(), null, 11252404,
                WireFormat.FieldType.MESSAGE);
        // The six calls differ only in the nested class and its number. A new annotation kind
        // needs both a matching call here and a matching registry.add in registerAllExtensions, or
        // it will not be recognized when parsing.
        SimilarImageAnnotation.similarImageAnnotation.internalInitSingular(ImageAnnotation.getDefaultInstance(),
                SimilarImageAnnotation.getDefaultInstance(), SimilarImageAnnotation.getDefaultInstance(), null,
                10887835, WireFormat.FieldType.MESSAGE);
    }

    /**
     * Private and empty so the holder cannot be instantiated; only its static members are used.
     */
    private ImageAnnotations() {}

    /**
     * Adds all six extension handles to the caller's registry. Parsing an ImageAnnotation with
     * that registry lets its Builder recognize the extension field numbers and decode the nested
     * annotation messages. The parseFrom overloads without a registry parse with none of them
     * registered.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(ObjectAnnotation.objectAnnotation);
        registry.add(SpaceAnnotation.spaceAnnotation);
        registry.add(TextAnnotation.textAnnotation);
        registry.add(BarcodeAnnotation.barcodeAnnotation);
        registry.add(PlaceAnnotation.placeAnnotation);
        registry.add(SimilarImageAnnotation.similarImageAnnotation);
    }

    /**
     * The body is empty. The call alone makes the JVM run this class's static initializer if it
     * has not run yet, so each nested class calls it to have its extension bound before it is
     * used.
     */
    public static void internalForceInit() {}

    /**
     * Text annotation message with a required text string, an optional language string, and an
     * optional nested TextAnnotation of the same type at field 4, so instances can nest to any
     * depth. It is attached to ImageAnnotation as the textAnnotation extension.
     */
    public static final class TextAnnotation extends GeneratedMessageLite {
        /**
         * Shared default, created with the constructor that skips initFields; the static block
         * below fills its message field afterwards. Getters of an unset nested field return it,
         * and mergeFrom compares against it by identity.
         */
        private static final TextAnnotation defaultInstance = new TextAnnotation(true);
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int LANGUAGE_FIELD_NUMBER = 2;
        public static final int TRANSLATED_TEXT_ANNOTATION_FIELD_NUMBER = 4;
        /**
         * Handle used with ImageAnnotation's extension accessors. It stays unbound until the outer
         * class's static block calls internalInitSingular on it.
         */
        public static final GeneratedMessageLite.GeneratedExtension<ImageAnnotation, TextAnnotation> textAnnotation = GeneratedMessageLite.newGeneratedExtension();
        /**
         * Must equal the number passed for textAnnotation in the outer static initializer; nothing
         * in the code links the two values.
         */
        public static final int TEXT_ANNOTATION_FIELD_NUMBER = 11165272;
        /**
         * Cached result of getSerializedSize, where -1 means not yet computed. Once set it is kept
         * for the object's lifetime, so it is only right if no field changes after the first size
         * computation.
         */
        private int memoizedSerializedSize;
        /**
         * Points at the default instance while unset, so the getter never returns null on a
         * message built through the Builder.
         */
        private TextAnnotation translatedTextAnnotation_;
        private String language_;
        private String text_;
        /**
         * Presence flags. A field counts as set only through its flag, so an explicitly set empty
         * string is still written and still satisfies the required-field check.
         */
        private boolean hasTranslatedTextAnnotation;
        private boolean hasLanguage;
        private boolean hasText;

        static {
            // internalForceInit runs the outer static block, which reads this class's
            // defaultInstance and textAnnotation. Both are assigned above this block, so they are
            // non-null when read even if this class began initializing first. initFields runs only
            // after that.
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Used only for defaultInstance. It skips initFields because initFields reads
         * getDefaultInstance, which is still null while this constructor runs during static
         * initialization.
         */
        private TextAnnotation(boolean noInit) {
            this.text_ = "";
            this.language_ = "";
            this.memoizedSerializedSize = -1;
        }

        /**
         * Used by the Builder for every fresh result. initFields points translatedTextAnnotation_
         * at the already existing default instance.
         */
        private TextAnnotation() {
            this.text_ = "";
            this.language_ = "";
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        public static TextAnnotation getDefaultInstance() {
            return defaultInstance;
        }

        public TextAnnotation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasText() {
            return this.hasText;
        }

        public String getText() {
            return this.text_;
        }

        public boolean hasLanguage() {
            return this.hasLanguage;
        }

        public String getLanguage() {
            return this.language_;
        }

        public boolean hasTranslatedTextAnnotation() {
            return this.hasTranslatedTextAnnotation;
        }

        /**
         * Returns the default instance when the field is unset, so callers must check
         * hasTranslatedTextAnnotation to tell absence apart from an empty nested message.
         */
        public ImageAnnotations.TextAnnotation getTranslatedTextAnnotation() {
            return this.translatedTextAnnotation_;
        }

        /**
         * When this runs on the default instance from the static block, it makes that instance's
         * nested field point at the instance itself.
         */
        private void initFields() {
            this.translatedTextAnnotation_ = getDefaultInstance();
        }

        /**
         * Requires text. If a nested annotation is set, it must also have text, and this is
         * checked recursively down the chain. Example: an outer message with text whose nested
         * message holds only a language returns false. Language is never required.
         */
        public final boolean isInitialized() {
            if(!this.hasText) {
                return false;
            } else {
                return !this.hasTranslatedTextAnnotation() ||this.getTranslatedTextAnnotation().isInitialized();
            }
        }

        /**
         * Writes the present fields in ascending field number. The size call at the top caches the
         * sizes of this message and, through computeMessageSize, of the nested one. writeMessage
         * then prefixes the nested message with that cached length.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasText()) {
                output.writeString(1, this.getText());
            }

            if(this.hasLanguage()) {
                output.writeString(2, this.getLanguage());
            }

            if(this.hasTranslatedTextAnnotation()) {
                output.writeMessage(4, this.getTranslatedTextAnnotation());
            }

        }

        /**
         * Adds the tag plus payload size of each present field. Example: text "hi" and language
         * "en" each cost 1 tag byte + 1 length byte + 2 bytes, 8 in total. A nested annotation
         * with text "a" adds 1 + 1 + 3 = 5, giving 13.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasText()) {
                    size += CodedOutputStream.computeStringSize(1, this.getText());
                }

                if(this.hasLanguage()) {
                    size += CodedOutputStream.computeStringSize(2, this.getLanguage());
                }

                if(this.hasTranslatedTextAnnotation()) {
                    size += CodedOutputStream.computeMessageSize(4, this.getTranslatedTextAnnotation());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        /**
         * Each parseFrom overload fills a fresh Builder from the input and finishes with
         * buildParsed. A missing required field therefore surfaces as
         * InvalidProtocolBufferException rather than the unchecked exception that build throws.
         */
        public static ImageAnnotations.TextAnnotation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.TextAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * The registry is passed down to nested readMessage calls; this message declares no
         * extensions of its own.
         */
        public static ImageAnnotations.TextAnnotation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.TextAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.TextAnnotation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.TextAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.TextAnnotation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.TextAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads the stream to its end as one message. It does not stop at a message boundary, so
         * streams holding several messages need parseDelimitedFrom.
         */
        public static ImageAnnotations.TextAnnotation parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.TextAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.TextAnnotation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.TextAnnotation.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. It returns null, not an
         * exception, when the stream is already at its end before the prefix, which lets callers
         * loop until null.
         */
        public static ImageAnnotations.TextAnnotation parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.TextAnnotation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        /**
         * Reads from a stream the caller owns, which the caller may have limited with pushLimit.
         * Parsing stops where readTag returns 0.
         */
        public static ImageAnnotations.TextAnnotation parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.TextAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.TextAnnotation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Each call yields an independent Builder with its own fresh result instance.
         */
        public static ImageAnnotations.TextAnnotation.Builder newBuilder() {
            return ImageAnnotations.TextAnnotation.Builder.create();
        }

        public ImageAnnotations.TextAnnotation.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies every set field of prototype into a new builder through mergeFrom. A set nested
         * annotation is shared by reference; no method here changes a message once its builder has
         * handed it over.
         */
        public static ImageAnnotations.TextAnnotation.Builder newBuilder(ImageAnnotations.TextAnnotation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Starts a builder preloaded with this message's set fields. Changes made through it do
         * not touch this instance, because the builder mutates its own fresh result.
         */
        public ImageAnnotations.TextAnnotation.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Collects field values directly in a private TextAnnotation and hands that same object
         * out on build. After that the builder is spent: clear and the build methods throw
         * IllegalStateException, and the accessors and setters, which all go through result, must
         * not be called.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageAnnotations.TextAnnotation, ImageAnnotations.TextAnnotation.Builder> {
            /**
             * Owned only by this builder until buildPartial returns it and sets this field to
             * null.
             */
            private ImageAnnotations.TextAnnotation result;

            private Builder() {
            }

            /**
             * The builder's only factory. Pairing it with a new TextAnnotation here is what every
             * other method relies on when it assumes result is non-null.
             */
            private static com.google.mobile_visual_search.ImageAnnotations.TextAnnotation.Builder create() {
                Builder builder = new Builder();
                builder.result = new ImageAnnotations.TextAnnotation();
                return builder;
            }

            /**
             * Hook declared by the base builder class; it returns the live result object, not a
             * copy.
             */
            protected ImageAnnotations.TextAnnotation internalGetResult() {
                return this.result;
            }

            /**
             * Replaces result with a fresh empty message instead of clearing fields one by one.
             * After build it throws, because the builder no longer owns a message.
             */
            public ImageAnnotations.TextAnnotation.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new ImageAnnotations.TextAnnotation();
                    return this;
                }
            }

            /**
             * Copies the current state into a new builder through mergeFrom, so later changes to
             * either builder stay separate. Requires that build has not been called yet, since it
             * reads result.
             */
            public ImageAnnotations.TextAnnotation.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ImageAnnotations.TextAnnotation getDefaultInstanceForType() {
                return ImageAnnotations.TextAnnotation.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            /**
             * Throws the library's unchecked uninitialized-message exception when text is missing
             * here or in any nested annotation. If build was already called, result is null, the
             * check is skipped, and buildPartial reports the IllegalStateException instead.
             */
            public ImageAnnotations.TextAnnotation build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            /**
             * Variant of build for the parse path. It runs the same required-field check but
             * converts the failure into the checked InvalidProtocolBufferException that the
             * parseFrom methods declare.
             */
            private ImageAnnotations.TextAnnotation buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            /**
             * Returns result without any required-field check and detaches it, so this builder
             * cannot change the message after handing it out. Parsing uses it directly for nested
             * messages, whose required fields the outer buildParsed checks later.
             */
            public ImageAnnotations.TextAnnotation buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    ImageAnnotations.TextAnnotation built = this.result;
                    this.result = null;
                    return built;
                }
            }

            /**
             * Overlays other onto this builder. Each field set in other replaces the value here,
             * while the nested annotation is merged field by field instead of replaced. The
             * identity test skips the shared default; a different message with nothing set passes
             * through every check and changes nothing.
             */
            public ImageAnnotations.TextAnnotation.Builder mergeFrom(ImageAnnotations.TextAnnotation other) {
                if(other == ImageAnnotations.TextAnnotation.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasText()) {
                        this.setText(other.getText());
                    }

                    if(other.hasLanguage()) {
                        this.setLanguage(other.getLanguage());
                    }

                    if(other.hasTranslatedTextAnnotation()) {
                        this.mergeTranslatedTextAnnotation(other.getTranslatedTextAnnotation());
                    }

                    return this;
                }
            }

            /**
             * Parse loop. Each tag is (field number << 3) | wire type, so 10 is field 1 and 18 is
             * field 2 as length-delimited strings, and 34 is field 4 as a nested message. When a
             * string field occurs again its value overwrites the earlier one; the nested message
             * is merged instead.
             */
            public ImageAnnotations.TextAnnotation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        // readTag returns 0 at the end of input or at a limit pushed by an
                        // enclosing readMessage, and that ends this message.
                        case 0:
                            return this;
                        case 10:
                            this.setText(input.readString());
                            break;
                        case 18:
                            this.setLanguage(input.readString());
                            break;
                        case 34:
                            ImageAnnotations.TextAnnotation.Builder subBuilder = ImageAnnotations.TextAnnotation.newBuilder();
                            // The sub-builder starts from a copy of any nested annotation already
                            // read, so if field 4 occurs twice the two occurrences combine rather
                            // than the second replacing the first.
                            if(this.hasTranslatedTextAnnotation()) {
                                subBuilder.mergeFrom(this.getTranslatedTextAnnotation());
                            }

                            // readMessage reads the length prefix, limits the stream to it and
                            // parses into subBuilder. It enforces the stream's recursion limit,
                            // which bounds how deeply nested annotations can be read.
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial, not build: a nested annotation lacking text is stored
                            // without error here, and the outer isInitialized rejects it when
                            // buildParsed runs.
                            this.setTranslatedTextAnnotation(subBuilder.buildPartial());
                            break;
                        // Tags with other field numbers go to parseUnknownField, which skips them;
                        // a false return ends parsing of this message.
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasText() {
                return this.result.hasText();
            }

            public String getText() {
                return this.result.getText();
            }

            /**
             * Sets the value and its presence flag together. Null is rejected with
             * NullPointerException, so a set flag never pairs with a null string.
             */
            public ImageAnnotations.TextAnnotation.Builder setText(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasText = true;
                    this.result.text_ = value;
                    return this;
                }
            }

            /**
             * Resets the value to the default instance's, an empty string, and clears the flag.
             * The message then fails isInitialized until text is set again.
             */
            public ImageAnnotations.TextAnnotation.Builder clearText() {
                this.result.hasText = false;
                this.result.text_ = ImageAnnotations.TextAnnotation.getDefaultInstance().getText();
                return this;
            }

            public boolean hasLanguage() {
                return this.result.hasLanguage();
            }

            public String getLanguage() {
                return this.result.getLanguage();
            }

            public ImageAnnotations.TextAnnotation.Builder setLanguage(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasLanguage = true;
                    this.result.language_ = value;
                    return this;
                }
            }

            public ImageAnnotations.TextAnnotation.Builder clearLanguage() {
                this.result.hasLanguage = false;
                this.result.language_ = ImageAnnotations.TextAnnotation.getDefaultInstance().getLanguage();
                return this;
            }

            public boolean hasTranslatedTextAnnotation() {
                return this.result.hasTranslatedTextAnnotation();
            }

            public ImageAnnotations.TextAnnotation getTranslatedTextAnnotation() {
                return this.result.getTranslatedTextAnnotation();
            }

            /**
             * Replaces any nested annotation outright; mergeTranslatedTextAnnotation combines
             * fields instead.
             */
            public ImageAnnotations.TextAnnotation.Builder setTranslatedTextAnnotation(ImageAnnotations.TextAnnotation value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasTranslatedTextAnnotation = true;
                    this.result.translatedTextAnnotation_ = value;
                    return this;
                }
            }

            /**
             * Calls build on the given builder, so this throws if that builder lacks text. It also
             * consumes that builder, which cannot be built again afterwards.
             */
            public ImageAnnotations.TextAnnotation.Builder setTranslatedTextAnnotation(ImageAnnotations.TextAnnotation.Builder builderForValue) {
                this.result.hasTranslatedTextAnnotation = true;
                this.result.translatedTextAnnotation_ = builderForValue.build();
                return this;
            }

            /**
             * Merges into the existing nested value only when one is set and is not the shared
             * default; otherwise the given value is stored as is. Example: existing {text "a"}
             * merged with {language "en"} yields {text "a", language "en"}. With nothing set
             * before, the stored value is the given instance itself.
             */
            public ImageAnnotations.TextAnnotation.Builder mergeTranslatedTextAnnotation(ImageAnnotations.TextAnnotation value) {
                if(this.result.hasTranslatedTextAnnotation() && this.result.translatedTextAnnotation_ != ImageAnnotations.TextAnnotation.getDefaultInstance()) {
                    // Builds a new nested message from a copy of the old one instead of changing
                    // the old one, which may be shared with messages already built.
                    this.result.translatedTextAnnotation_ = ImageAnnotations.TextAnnotation.newBuilder(this.result.translatedTextAnnotation_).mergeFrom(value).buildPartial();
                } else {
                    this.result.translatedTextAnnotation_ = value;
                }

                this.result.hasTranslatedTextAnnotation = true;
                return this;
            }

            /**
             * Points the field back at the default instance so that the getter still returns a
             * non-null message.
             */
            public ImageAnnotations.TextAnnotation.Builder clearTranslatedTextAnnotation() {
                this.result.hasTranslatedTextAnnotation = false;
                this.result.translatedTextAnnotation_ = ImageAnnotations.TextAnnotation.getDefaultInstance();
                return this;
            }
        }
    }

    /**
     * Space annotation message with a required name, repeated URI strings at field 2 and an
     * optional thumbnail URL. It is attached to ImageAnnotation as the spaceAnnotation extension.
     */
    public static final class SpaceAnnotation extends GeneratedMessageLite {
        private static final SpaceAnnotation defaultInstance = new SpaceAnnotation(true);
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int URIS_FIELD_NUMBER = 2;
        public static final int THUMBNAIL_URL_FIELD_NUMBER = 3;
        /**
         * Handle bound to SPACE_ANNOTATION_FIELD_NUMBER by the outer static initializer; until
         * that runs it has no containing type or number.
         */
        public static final GeneratedMessageLite.GeneratedExtension<ImageAnnotation, SpaceAnnotation> spaceAnnotation = GeneratedMessageLite.newGeneratedExtension();
        public static final int SPACE_ANNOTATION_FIELD_NUMBER = 11168852;
        private int memoizedSerializedSize;
        private boolean hasThumbnailUrl;
        private String thumbnailUrl_;
        /**
         * Starts as the shared Collections.emptyList, which cannot grow. Builders swap in an
         * ArrayList on the first add, and buildPartial wraps it unmodifiable, so a built message's
         * list cannot be changed through getUrisList.
         */
        private List<String> uris_;
        private boolean hasName;
        private String name_;

        public static SpaceAnnotation getDefaultInstance() {
            return defaultInstance;
        }

        public SpaceAnnotation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasName() {
            return this.hasName;
        }

        public String getName() {
            return this.name_;
        }

        /**
         * Returns the stored list itself. On a built message it is unmodifiable, so callers that
         * need to edit it must copy it.
         */
        public List<String> getUrisList() {
            return this.uris_;
        }

        public int getUrisCount() {
            return this.uris_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getUrisCount() - 1.
         */
        public String getUris(int index) {
            return this.uris_.get(index);
        }

        public boolean hasThumbnailUrl() {
            return this.hasThumbnailUrl;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl_;
        }

        private void initFields() {
        }

        /**
         * Only name is required. URIs and thumbnail may be absent, and an empty URI list is valid.
         */
        public final boolean isInitialized() {
            return this.hasName;
        }

        /**
         * Writes the name, then each URI as its own field-2 entry in list order, then the
         * thumbnail. Duplicates and empty strings in the list are written as they are.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasName()) {
                output.writeString(1, this.getName());
            }

            Iterator<String> iterator = this.getUrisList().iterator();

            while(iterator.hasNext()) {
                String uri = iterator.next();
                output.writeString(2, uri);
            }

            if(this.hasThumbnailUrl()) {
                output.writeString(3, this.getThumbnailUrl());
            }

        }

        /**
         * Repeated strings are sized as payload bytes plus one tag byte per element. Example: name
         * "n" and URIs "ab" and "cde" give 3 for the name, 3 + 4 = 7 of payload and 2 tag bytes,
         * 12 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasName()) {
                    size += CodedOutputStream.computeStringSize(1, this.getName());
                }

                int dataSize = 0;

                String uri;
                // Adds each element's length-prefixed size without a tag. The increment clause
                // runs after the body has assigned uri.
                for(Iterator<String> iterator = this.getUrisList().iterator(); iterator.hasNext(); dataSize += CodedOutputStream.computeStringSizeNoTag(uri)) {
                    uri = iterator.next();
                }

                size += dataSize;
                // The multiplier is the tag length of field 2, which is one byte. Field numbers
                // from 16 up to 2047 would need two.
                size += 1 * this.getUrisList().size();
                if(this.hasThumbnailUrl()) {
                    size += CodedOutputStream.computeStringSize(3, this.getThumbnailUrl());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        public static SpaceAnnotation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((SpaceAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static SpaceAnnotation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((SpaceAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static SpaceAnnotation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((SpaceAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static SpaceAnnotation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((SpaceAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static SpaceAnnotation parseFrom(InputStream input) throws IOException {
            return ((SpaceAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static SpaceAnnotation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((SpaceAnnotation.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Same contract as the other delimited parsers: null when the stream is at its end,
         * otherwise exactly one length-prefixed message.
         */
        public static SpaceAnnotation parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static SpaceAnnotation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static SpaceAnnotation parseFrom(CodedInputStream input) throws IOException {
            return ((SpaceAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static SpaceAnnotation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SpaceAnnotation.Builder newBuilder() {
            return SpaceAnnotation.Builder.create();
        }

        public SpaceAnnotation.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SpaceAnnotation.Builder newBuilder(SpaceAnnotation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public SpaceAnnotation.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            // Forces the outer static initializer so that spaceAnnotation is bound.
            // defaultInstance and the extension field are assigned above, so the outer block finds
            // them even if this class began initializing first.
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Constructor for defaultInstance only. The list and strings start empty, so the default
         * reports zero URIs and empty strings.
         */
        private SpaceAnnotation(boolean noInit) {
            this.name_ = "";
            this.uris_ = Collections.emptyList();
            this.thumbnailUrl_ = "";
            this.memoizedSerializedSize = -1;
        }

        private SpaceAnnotation() {
            this.name_ = "";
            this.uris_ = Collections.emptyList();
            this.thumbnailUrl_ = "";
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        /**
         * Builder that owns one SpaceAnnotation until build; every mutator writes straight into
         * that instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<SpaceAnnotation, SpaceAnnotation.Builder> {
            private SpaceAnnotation result;

            private Builder() {
            }

            private static SpaceAnnotation.Builder create() {
                Builder builder = new Builder();
                builder.result = new SpaceAnnotation();
                return builder;
            }

            protected SpaceAnnotation internalGetResult() {
                return this.result;
            }

            public SpaceAnnotation.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new SpaceAnnotation();
                    return this;
                }
            }

            public SpaceAnnotation.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public SpaceAnnotation getDefaultInstanceForType() {
                return SpaceAnnotation.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public SpaceAnnotation build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private SpaceAnnotation buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            /**
             * Freezes the URI list if this builder grew it, then detaches result so that the
             * message handed out cannot change through the builder.
             */
            public SpaceAnnotation buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    // Identity comparison with the shared empty list, which Collections.emptyList
                    // returns for every type argument. Only an ArrayList created by an add gets
                    // wrapped; untouched messages keep the shared list.
                    if(this.result.uris_ != Collections.<String>emptyList()) {
                        this.result.uris_ = Collections.unmodifiableList(this.result.uris_);
                    }

                    SpaceAnnotation built = this.result;
                    this.result = null;
                    return built;
                }
            }

            /**
             * Scalar fields set in other replace the ones here, and URIs from other are appended
             * after the existing ones with duplicates kept. Example: a builder holding [a] merged
             * with a message holding [a, b] ends with [a, a, b].
             */
            public SpaceAnnotation.Builder mergeFrom(SpaceAnnotation other) {
                if(other == SpaceAnnotation.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasName()) {
                        this.setName(other.getName());
                    }

                    if(!other.uris_.isEmpty()) {
                        // An empty list here may be the shared emptyList, which rejects additions,
                        // so it is swapped for an ArrayList before addAll.
                        if(this.result.uris_.isEmpty()) {
                            this.result.uris_ = new ArrayList<>();
                        }

                        this.result.uris_.addAll(other.uris_);
                    }

                    if(other.hasThumbnailUrl()) {
                        this.setThumbnailUrl(other.getThumbnailUrl());
                    }

                    return this;
                }
            }

            /**
             * Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited strings. Each tag-18
             * occurrence appends, so the list keeps wire order.
             */
            public SpaceAnnotation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            this.setName(input.readString());
                            break;
                        case 18:
                            this.addUris(input.readString());
                            break;
                        case 26:
                            this.setThumbnailUrl(input.readString());
                            break;
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasName() {
                return this.result.hasName();
            }

            public String getName() {
                return this.result.getName();
            }

            public SpaceAnnotation.Builder setName(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasName = true;
                    this.result.name_ = value;
                    return this;
                }
            }

            public SpaceAnnotation.Builder clearName() {
                this.result.hasName = false;
                this.result.name_ = SpaceAnnotation.getDefaultInstance().getName();
                return this;
            }

            /**
             * Read-only view over the live list: it shows later adds on this builder but rejects
             * changes made through it. If the list is replaced, as by the first add or by
             * clearUris, an earlier view keeps showing the old list.
             */
            public List<String> getUrisList() {
                return Collections.unmodifiableList(this.result.uris_);
            }

            public int getUrisCount() {
                return this.result.getUrisCount();
            }

            public String getUris(int index) {
                return this.result.getUris(index);
            }

            /**
             * Replaces an existing element. The index must already exist, so an empty list rejects
             * every index.
             */
            public SpaceAnnotation.Builder setUris(int index, String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.uris_.set(index, value);
                    return this;
                }
            }

            /**
             * Switches from the shared empty list to a private ArrayList on first use, since
             * Collections.emptyList rejects add.
             */
            public SpaceAnnotation.Builder addUris(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    if(this.result.uris_.isEmpty()) {
                        this.result.uris_ = new ArrayList<>();
                    }

                    this.result.uris_.add(value);
                    return this;
                }
            }

            /**
             * Makes sure the list can grow, then appends every element of values through the base
             * builder's addAll helper.
             */
            public SpaceAnnotation.Builder addAllUris(Iterable<? extends String> values) {
                if(this.result.uris_.isEmpty()) {
                    this.result.uris_ = new ArrayList<>();
                }

                addAll(values, this.result.uris_);
                return this;
            }

            /**
             * Restores the shared empty list instead of clearing in place, so a list already
             * wrapped or viewed elsewhere is left as it was.
             */
            public SpaceAnnotation.Builder clearUris() {
                this.result.uris_ = Collections.emptyList();
                return this;
            }

            public boolean hasThumbnailUrl() {
                return this.result.hasThumbnailUrl();
            }

            public String getThumbnailUrl() {
                return this.result.getThumbnailUrl();
            }

            public SpaceAnnotation.Builder setThumbnailUrl(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasThumbnailUrl = true;
                    this.result.thumbnailUrl_ = value;
                    return this;
                }
            }

            public SpaceAnnotation.Builder clearThumbnailUrl() {
                this.result.hasThumbnailUrl = false;
                this.result.thumbnailUrl_ = SpaceAnnotation.getDefaultInstance().getThumbnailUrl();
                return this;
            }
        }
    }

    /**
     * Object annotation message. It has a required name; optional strings for language, type,
     * display type, subtitle and thumbnail URL; float latDegrees and lngDegrees; repeated URIs;
     * and repeated ObjectIdentifier entries. It is attached to ImageAnnotation as the
     * objectAnnotation extension.
     */
    public static final class ObjectAnnotation extends GeneratedMessageLite {
        private static final ObjectAnnotation defaultInstance = new ObjectAnnotation(true);
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int LANGUAGE_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int DISPLAY_TYPE_FIELD_NUMBER = 9;
        public static final int SUBTITLE_FIELD_NUMBER = 11;
        public static final int IDENTIFIERS_FIELD_NUMBER = 10;
        public static final int URIS_FIELD_NUMBER = 5;
        public static final int THUMBNAIL_URL_FIELD_NUMBER = 6;
        public static final int LAT_DEGREES_FIELD_NUMBER = 7;
        public static final int LNG_DEGREES_FIELD_NUMBER = 8;
        /**
         * Handle bound to OBJECT_ANNOTATION_FIELD_NUMBER by the outer static initializer.
         */
        public static final GeneratedMessageLite.GeneratedExtension<ImageAnnotation, ObjectAnnotation> objectAnnotation = GeneratedMessageLite.newGeneratedExtension();
        public static final int OBJECT_ANNOTATION_FIELD_NUMBER = 10948539;
        private int memoizedSerializedSize;
        private boolean hasLngDegrees;
        private float lngDegrees_;
        private boolean hasLatDegrees;
        private float latDegrees_;
        private boolean hasThumbnailUrl;
        private String thumbnailUrl_;
        /**
         * Both repeated fields follow the same scheme: the shared empty list until the first add,
         * an ArrayList while building, and an unmodifiable wrapper once built.
         */
        private List<String> uris_;
        private List<ObjectIdentifier> identifiers_;
        private boolean hasSubtitle;
        private String subtitle_;
        private boolean hasDisplayType;
        private String displayType_;
        private boolean hasType;
        private String type_;
        private boolean hasLanguage;
        private String language_;
        private boolean hasName;
        private String name_;

        public static ObjectAnnotation getDefaultInstance() {
            return defaultInstance;
        }

        public ObjectAnnotation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasName() {
            return this.hasName;
        }

        public String getName() {
            return this.name_;
        }

        public boolean hasLanguage() {
            return this.hasLanguage;
        }

        public String getLanguage() {
            return this.language_;
        }

        public boolean hasType() {
            return this.hasType;
        }

        public String getType() {
            return this.type_;
        }

        public boolean hasDisplayType() {
            return this.hasDisplayType;
        }

        public String getDisplayType() {
            return this.displayType_;
        }

        public boolean hasSubtitle() {
            return this.hasSubtitle;
        }

        public String getSubtitle() {
            return this.subtitle_;
        }

        /**
         * Each element is a complete ObjectIdentifier. Parsing stores elements without checking
         * them; isInitialized does that check.
         */
        public List<ObjectIdentifier> getIdentifiersList() {
            return this.identifiers_;
        }

        public int getIdentifiersCount() {
            return this.identifiers_.size();
        }

        public ImageAnnotations.ObjectIdentifier getIdentifiers(int index) {
            return this.identifiers_.get(index);
        }

        public List<String> getUrisList() {
            return this.uris_;
        }

        public int getUrisCount() {
            return this.uris_.size();
        }

        public String getUris(int index) {
            return this.uris_.get(index);
        }

        public boolean hasThumbnailUrl() {
            return this.hasThumbnailUrl;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl_;
        }

        public boolean hasLatDegrees() {
            return this.hasLatDegrees;
        }

        public float getLatDegrees() {
            return this.latDegrees_;
        }

        public boolean hasLngDegrees() {
            return this.hasLngDegrees;
        }

        public float getLngDegrees() {
            return this.lngDegrees_;
        }

        private void initFields() {
        }

        /**
         * Requires name, and requires every identifier to pass its own check. URIs and the other
         * strings are optional.
         */
        public final boolean isInitialized() {
            if(!this.hasName) {
                return false;
            } else {
                Iterator<ImageAnnotations.ObjectIdentifier> iterator = this.getIdentifiersList().iterator();

                ImageAnnotations.ObjectIdentifier identifier;
                // Stops at the first identifier that fails its own check. Example: identifiers
                // [{type, id}, {type only}] return false on the second element. An empty list
                // fails hasNext at once and returns true.
                do {
                    if(!iterator.hasNext()) {
                        return true;
                    }

                    identifier = iterator.next();
                } while(identifier.isInitialized());

                return false;
            }
        }

        /**
         * Writes fields in ascending number from 1 to 11, with no field 4, which is not the order
         * in which the FIELD_NUMBER constants are declared. Each write must have a matching term
         * in getSerializedSize, or an enclosing writeMessage would announce the wrong length.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasName()) {
                output.writeString(1, this.getName());
            }

            if(this.hasLanguage()) {
                output.writeString(2, this.getLanguage());
            }

            if(this.hasType()) {
                output.writeString(3, this.getType());
            }

            Iterator<String> uriIterator = this.getUrisList().iterator();

            String uri;
            while(uriIterator.hasNext()) {
                uri = uriIterator.next();
                output.writeString(5, uri);
            }

            if(this.hasThumbnailUrl()) {
                output.writeString(6, this.getThumbnailUrl());
            }

            // Floats use the fixed 32-bit encoding: a tag byte and four data bytes whatever the
            // value, so a set 0.0F still costs five bytes.
            if(this.hasLatDegrees()) {
                output.writeFloat(7, this.getLatDegrees());
            }

            if(this.hasLngDegrees()) {
                output.writeFloat(8, this.getLngDegrees());
            }

            if(this.hasDisplayType()) {
                output.writeString(9, this.getDisplayType());
            }

            // Each identifier becomes its own length-prefixed field 10, whose size the
            // getSerializedSize call at the top has already cached.
            Iterator<ImageAnnotations.ObjectIdentifier> identifierIterator = this.getIdentifiersList().iterator();

            while(identifierIterator.hasNext()) {
                ImageAnnotations.ObjectIdentifier identifier = identifierIterator.next();
                output.writeMessage(10, identifier);
            }

            if(this.hasSubtitle()) {
                output.writeString(11, this.getSubtitle());
            }

        }

        /**
         * Example: name "cup" alone gives 1 + 1 + 3 = 5. Setting latDegrees adds 5, and one URI
         * "u" adds 2 bytes of payload plus 1 tag byte, for 13 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasName()) {
                    size += CodedOutputStream.computeStringSize(1, this.getName());
                }

                if(this.hasLanguage()) {
                    size += CodedOutputStream.computeStringSize(2, this.getLanguage());
                }

                if(this.hasType()) {
                    size += CodedOutputStream.computeStringSize(3, this.getType());
                }

                int dataSize = 0;

                String uri;
                for(Iterator<String> iterator = this.getUrisList().iterator(); iterator.hasNext(); dataSize += CodedOutputStream.computeStringSizeNoTag(uri)) {
                    uri = iterator.next();
                }

                size += dataSize;
                // One tag byte per URI, since field 5's tag, 42, is below 128.
                size += 1 * this.getUrisList().size();
                if(this.hasThumbnailUrl()) {
                    size += CodedOutputStream.computeStringSize(6, this.getThumbnailUrl());
                }

                if(this.hasLatDegrees()) {
                    size += CodedOutputStream.computeFloatSize(7, this.getLatDegrees());
                }

                if(this.hasLngDegrees()) {
                    size += CodedOutputStream.computeFloatSize(8, this.getLngDegrees());
                }

                if(this.hasDisplayType()) {
                    size += CodedOutputStream.computeStringSize(9, this.getDisplayType());
                }

                // Unlike URIs, identifiers are sized with computeMessageSize, which already
                // includes each element's tag and length prefix, so no separate tag count follows.
                Iterator<ImageAnnotations.ObjectIdentifier> identifierIterator = this.getIdentifiersList().iterator();

                while(identifierIterator.hasNext()) {
                    ImageAnnotations.ObjectIdentifier identifier = identifierIterator.next();
                    size += CodedOutputStream.computeMessageSize(10, identifier);
                }

                if(this.hasSubtitle()) {
                    size += CodedOutputStream.computeStringSize(11, this.getSubtitle());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.ObjectAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.ObjectAnnotation.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.ObjectAnnotation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.ObjectAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ImageAnnotations.ObjectAnnotation.Builder newBuilder() {
            return ImageAnnotations.ObjectAnnotation.Builder.create();
        }

        public ImageAnnotations.ObjectAnnotation.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ImageAnnotations.ObjectAnnotation.Builder newBuilder(ImageAnnotations.ObjectAnnotation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ImageAnnotations.ObjectAnnotation.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * There is no enum or message field here to point at a default, so initFields is empty and
         * both constructors give the same starting values.
         */
        private ObjectAnnotation(boolean noInit) {
            this.name_ = "";
            this.language_ = "";
            this.type_ = "";
            this.displayType_ = "";
            this.subtitle_ = "";
            this.identifiers_ = Collections.emptyList();
            this.uris_ = Collections.emptyList();
            this.thumbnailUrl_ = "";
            this.latDegrees_ = 0.0F;
            this.lngDegrees_ = 0.0F;
            this.memoizedSerializedSize = -1;
        }

        private ObjectAnnotation() {
            this.name_ = "";
            this.language_ = "";
            this.type_ = "";
            this.displayType_ = "";
            this.subtitle_ = "";
            this.identifiers_ = Collections.emptyList();
            this.uris_ = Collections.emptyList();
            this.thumbnailUrl_ = "";
            this.latDegrees_ = 0.0F;
            this.lngDegrees_ = 0.0F;
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        /**
         * Builder that owns one ObjectAnnotation until build; every mutator writes straight into
         * that instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ObjectAnnotation, ObjectAnnotation.Builder> {
            private ObjectAnnotation result;

            private Builder() {
            }

            private static ObjectAnnotation.Builder create() {
                Builder builder = new Builder();
                builder.result = new ObjectAnnotation();
                return builder;
            }

            protected ObjectAnnotation internalGetResult() {
                return this.result;
            }

            public ObjectAnnotation.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new ObjectAnnotation();
                    return this;
                }
            }

            public ObjectAnnotation.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ObjectAnnotation getDefaultInstanceForType() {
                return ObjectAnnotation.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ObjectAnnotation build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ObjectAnnotation buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            public ObjectAnnotation buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    // Freezes whichever of the two repeated fields this builder grew. Lists still
                    // identical to the shared empty list are left as they are.
                    if(this.result.identifiers_ != Collections.<ObjectIdentifier>emptyList()) {
                        this.result.identifiers_ = Collections.unmodifiableList(this.result.identifiers_);
                    }

                    if(this.result.uris_ != Collections.<String>emptyList()) {
                        this.result.uris_ = Collections.unmodifiableList(this.result.uris_);
                    }

                    ObjectAnnotation built = this.result;
                    this.result = null;
                    return built;
                }
            }

            /**
             * Scalars set in other overwrite the ones here, latDegrees and lngDegrees included.
             * Identifiers and URIs from other are appended after the existing ones, and the
             * ObjectIdentifier elements are shared by reference, not copied.
             */
            public ObjectAnnotation.Builder mergeFrom(ObjectAnnotation other) {
                if(other == ObjectAnnotation.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasName()) {
                        this.setName(other.getName());
                    }

                    if(other.hasLanguage()) {
                        this.setLanguage(other.getLanguage());
                    }

                    if(other.hasType()) {
                        this.setType(other.getType());
                    }

                    if(other.hasDisplayType()) {
                        this.setDisplayType(other.getDisplayType());
                    }

                    if(other.hasSubtitle()) {
                        this.setSubtitle(other.getSubtitle());
                    }

                    if(!other.identifiers_.isEmpty()) {
                        if(this.result.identifiers_.isEmpty()) {
                            this.result.identifiers_ = new ArrayList<>();
                        }

                        this.result.identifiers_.addAll(other.identifiers_);
                    }

                    if(!other.uris_.isEmpty()) {
                        if(this.result.uris_.isEmpty()) {
                            this.result.uris_ = new ArrayList<>();
                        }

                        this.result.uris_.addAll(other.uris_);
                    }

                    if(other.hasThumbnailUrl()) {
                        this.setThumbnailUrl(other.getThumbnailUrl());
                    }

                    if(other.hasLatDegrees()) {
                        this.setLatDegrees(other.getLatDegrees());
                    }

                    if(other.hasLngDegrees()) {
                        this.setLngDegrees(other.getLngDegrees());
                    }

                    return this;
                }
            }

            /**
             * Tags encode field and wire type: 10, 18 and 26 are fields 1 to 3 as strings; 61 and
             * 69 are fields 7 and 8 as fixed 32-bit floats ((7 << 3) | 5 = 61); 74 and 90 are the
             * strings at fields 9 and 11.
             */
            public ObjectAnnotation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            this.setName(input.readString());
                            break;
                        case 18:
                            this.setLanguage(input.readString());
                            break;
                        case 26:
                            this.setType(input.readString());
                            break;
                        // Tag 42 is field 5; each occurrence appends one URI in wire order.
                        case 42:
                            this.addUris(input.readString());
                            break;
                        case 50:
                            this.setThumbnailUrl(input.readString());
                            break;
                        case 61:
                            this.setLatDegrees(input.readFloat());
                            break;
                        case 69:
                            this.setLngDegrees(input.readFloat());
                            break;
                        case 74:
                            this.setDisplayType(input.readString());
                            break;
                        case 82:
                            // Each occurrence gets a fresh sub-builder, not one seeded from
                            // earlier entries, because every field-10 entry is a separate list
                            // element.
                            ImageAnnotations.ObjectIdentifier.Builder subBuilder = ImageAnnotations.ObjectIdentifier.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // Added unchecked through buildPartial. An identifier missing its type
                            // or id makes the outer buildParsed fail through isInitialized.
                            this.addIdentifiers(subBuilder.buildPartial());
                            break;
                        case 90:
                            this.setSubtitle(input.readString());
                            break;
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasName() {
                return this.result.hasName();
            }

            public String getName() {
                return this.result.getName();
            }

            public ObjectAnnotation.Builder setName(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasName = true;
                    this.result.name_ = value;
                    return this;
                }
            }

            public ObjectAnnotation.Builder clearName() {
                this.result.hasName = false;
                this.result.name_ = ObjectAnnotation.getDefaultInstance().getName();
                return this;
            }

            public boolean hasLanguage() {
                return this.result.hasLanguage();
            }

            public String getLanguage() {
                return this.result.getLanguage();
            }

            public ObjectAnnotation.Builder setLanguage(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasLanguage = true;
                    this.result.language_ = value;
                    return this;
                }
            }

            public ObjectAnnotation.Builder clearLanguage() {
                this.result.hasLanguage = false;
                this.result.language_ = ObjectAnnotation.getDefaultInstance().getLanguage();
                return this;
            }

            public boolean hasType() {
                return this.result.hasType();
            }

            public String getType() {
                return this.result.getType();
            }

            public ObjectAnnotation.Builder setType(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasType = true;
                    this.result.type_ = value;
                    return this;
                }
            }

            public ObjectAnnotation.Builder clearType() {
                this.result.hasType = false;
                this.result.type_ = ObjectAnnotation.getDefaultInstance().getType();
                return this;
            }

            public boolean hasDisplayType() {
                return this.result.hasDisplayType();
            }

            public String getDisplayType() {
                return this.result.getDisplayType();
            }

            public ObjectAnnotation.Builder setDisplayType(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasDisplayType = true;
                    this.result.displayType_ = value;
                    return this;
                }
            }

            public ObjectAnnotation.Builder clearDisplayType() {
                this.result.hasDisplayType = false;
                this.result.displayType_ = ObjectAnnotation.getDefaultInstance().getDisplayType();
                return this;
            }

            public boolean hasSubtitle() {
                return this.result.hasSubtitle();
            }

            public String getSubtitle() {
                return this.result.getSubtitle();
            }

            public ObjectAnnotation.Builder setSubtitle(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasSubtitle = true;
                    this.result.subtitle_ = value;
                    return this;
                }
            }

            public ObjectAnnotation.Builder clearSubtitle() {
                this.result.hasSubtitle = false;
                this.result.subtitle_ = ObjectAnnotation.getDefaultInstance().getSubtitle();
                return this;
            }

            /**
             * Read-only view over the live identifier list; it stops following the builder once
             * the list object is replaced by the first add or by clearIdentifiers.
             */
            public List<ObjectIdentifier> getIdentifiersList() {
                return Collections.unmodifiableList(this.result.identifiers_);
            }

            public int getIdentifiersCount() {
                return this.result.getIdentifiersCount();
            }

            public ImageAnnotations.ObjectIdentifier getIdentifiers(int index) {
                return this.result.getIdentifiers(index);
            }

            /**
             * Replaces an existing element; the index must be within the current count, and null
             * is rejected.
             */
            public ObjectAnnotation.Builder setIdentifiers(int index, ImageAnnotations.ObjectIdentifier value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.identifiers_.set(index, value);
                    return this;
                }
            }

            /**
             * Calls build on builderForValue, so that builder must hold both type and id and
             * cannot be built again afterwards.
             */
            public ObjectAnnotation.Builder setIdentifiers(int index, ImageAnnotations.ObjectIdentifier.Builder builderForValue) {
                this.result.identifiers_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Rejects null so that the list never holds a null element from this path; the first
             * add swaps the shared empty list for an ArrayList.
             */
            public ObjectAnnotation.Builder addIdentifiers(ImageAnnotations.ObjectIdentifier value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    if(this.result.identifiers_.isEmpty()) {
                        this.result.identifiers_ = new ArrayList<>();
                    }

                    this.result.identifiers_.add(value);
                    return this;
                }
            }

            /**
             * build on builderForValue throws when the identifier lacks its type or id; in that
             * case nothing is appended.
             */
            public ObjectAnnotation.Builder addIdentifiers(ImageAnnotations.ObjectIdentifier.Builder builderForValue) {
                if(this.result.identifiers_.isEmpty()) {
                    this.result.identifiers_ = new ArrayList<>();
                }

                this.result.identifiers_.add(builderForValue.build());
                return this;
            }

            /**
             * Makes sure the list can grow, then appends every element of values through the base
             * builder's addAll helper.
             */
            public ObjectAnnotation.Builder addAllIdentifiers(Iterable<? extends ImageAnnotations.ObjectIdentifier> values) {
                if(this.result.identifiers_.isEmpty()) {
                    this.result.identifiers_ = new ArrayList<>();
                }

                addAll(values, this.result.identifiers_);
                return this;
            }

            /**
             * Restores the shared empty list instead of clearing in place; earlier views keep
             * their old contents.
             */
            public ObjectAnnotation.Builder clearIdentifiers() {
                this.result.identifiers_ = Collections.emptyList();
                return this;
            }

            public List<String> getUrisList() {
                return Collections.unmodifiableList(this.result.uris_);
            }

            public int getUrisCount() {
                return this.result.getUrisCount();
            }

            public String getUris(int index) {
                return this.result.getUris(index);
            }

            public ObjectAnnotation.Builder setUris(int index, String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.uris_.set(index, value);
                    return this;
                }
            }

            public ObjectAnnotation.Builder addUris(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    if(this.result.uris_.isEmpty()) {
                        this.result.uris_ = new ArrayList<>();
                    }

                    this.result.uris_.add(value);
                    return this;
                }
            }

            public ObjectAnnotation.Builder addAllUris(Iterable<? extends String> values) {
                if(this.result.uris_.isEmpty()) {
                    this.result.uris_ = new ArrayList<>();
                }

                addAll(values, this.result.uris_);
                return this;
            }

            public ObjectAnnotation.Builder clearUris() {
                this.result.uris_ = Collections.emptyList();
                return this;
            }

            public boolean hasThumbnailUrl() {
                return this.result.hasThumbnailUrl();
            }

            public String getThumbnailUrl() {
                return this.result.getThumbnailUrl();
            }

            public ObjectAnnotation.Builder setThumbnailUrl(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasThumbnailUrl = true;
                    this.result.thumbnailUrl_ = value;
                    return this;
                }
            }

            public ObjectAnnotation.Builder clearThumbnailUrl() {
                this.result.hasThumbnailUrl = false;
                this.result.thumbnailUrl_ = ObjectAnnotation.getDefaultInstance().getThumbnailUrl();
                return this;
            }

            public boolean hasLatDegrees() {
                return this.result.hasLatDegrees();
            }

            public float getLatDegrees() {
                return this.result.getLatDegrees();
            }

            /**
             * No range check: any float, including NaN, is stored as given and written as is.
             */
            public ObjectAnnotation.Builder setLatDegrees(float value) {
                this.result.hasLatDegrees = true;
                this.result.latDegrees_ = value;
                return this;
            }

            /**
             * Resets the value to 0.0F and clears the flag, so getLatDegrees returns 0.0F both
             * when unset and when set to zero; only hasLatDegrees tells the two apart.
             */
            public ObjectAnnotation.Builder clearLatDegrees() {
                this.result.hasLatDegrees = false;
                this.result.latDegrees_ = 0.0F;
                return this;
            }

            public boolean hasLngDegrees() {
                return this.result.hasLngDegrees();
            }

            public float getLngDegrees() {
                return this.result.getLngDegrees();
            }

            public ObjectAnnotation.Builder setLngDegrees(float value) {
                this.result.hasLngDegrees = true;
                this.result.lngDegrees_ = value;
                return this;
            }

            public ObjectAnnotation.Builder clearLngDegrees() {
                this.result.hasLngDegrees = false;
                this.result.lngDegrees_ = 0.0F;
                return this;
            }
        }
    }

    /**
     * Message pairing a required IdentifierType with a required id string. It appears only as the
     * repeated elements of ObjectAnnotation and is not an extension.
     */
    public static final class ObjectIdentifier extends GeneratedMessageLite {
        private static final ObjectIdentifier defaultInstance = new ObjectIdentifier(true);
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int ID_FIELD_NUMBER = 2;
        private int memoizedSerializedSize;
        private String id_;
        private boolean hasId;
        /**
         * Null only on the default instance, until its static block runs initFields, which sets
         * ISBN.
         */
        private ImageAnnotations.ObjectIdentifier.IdentifierType type_;
        private boolean hasType;

        public static ObjectIdentifier getDefaultInstance() {
            return defaultInstance;
        }

        public ObjectIdentifier getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasType() {
            return this.hasType;
        }

        public ImageAnnotations.ObjectIdentifier.IdentifierType getType() {
            return this.type_;
        }

        public boolean hasId() {
            return this.hasId;
        }

        public String getId() {
            return this.id_;
        }

        /**
         * ISBN is the first declared constant and serves as the value reported while the type is
         * unset.
         */
        private void initFields() {
            this.type_ = ImageAnnotations.ObjectIdentifier.IdentifierType.ISBN;
        }

        /**
         * Both fields are required; a type without an id, or an id without a type, fails.
         */
        public final boolean isInitialized() {
            if(!this.hasType) {
                return false;
            } else {
                return this.hasId;
            }
        }

        /**
         * Writes the enum as its wire number from getNumber, not its declaration position; for
         * example, CID is written as 15.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasType()) {
                output.writeEnum(1, this.getType().getNumber());
            }

            if(this.hasId()) {
                output.writeString(2, this.getId());
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasType()) {
                    // Enum size uses the wire number: computeEnumSize(1, 15) is 1 tag byte plus 1
                    // varint byte.
                    size += CodedOutputStream.computeEnumSize(1, this.getType().getNumber());
                }

                if(this.hasId()) {
                    size += CodedOutputStream.computeStringSize(2, this.getId());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectIdentifier.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectIdentifier.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectIdentifier.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ObjectIdentifier.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.ObjectIdentifier.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.ObjectIdentifier.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.ObjectIdentifier parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.ObjectIdentifier.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ImageAnnotations.ObjectIdentifier.Builder newBuilder() {
            return ImageAnnotations.ObjectIdentifier.Builder.create();
        }

        public ImageAnnotations.ObjectIdentifier.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ImageAnnotations.ObjectIdentifier.Builder newBuilder(ImageAnnotations.ObjectIdentifier prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ImageAnnotations.ObjectIdentifier.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        private ObjectIdentifier(boolean noInit) {
            this.id_ = "";
            this.memoizedSerializedSize = -1;
        }

        private ObjectIdentifier() {
            this.id_ = "";
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ObjectIdentifier, ObjectIdentifier.Builder> {
            private ObjectIdentifier result;

            private Builder() {
            }

            private static ImageAnnotations.ObjectIdentifier.Builder create() {
                Builder builder = new Builder();
                builder.result = new ObjectIdentifier();
                return builder;
            }

            protected ImageAnnotations.ObjectIdentifier internalGetResult() {
                return this.result;
            }

            public ImageAnnotations.ObjectIdentifier.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new ObjectIdentifier();
                    return this;
                }
            }

            public ImageAnnotations.ObjectIdentifier.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ImageAnnotations.ObjectIdentifier getDefaultInstanceForType() {
                return ImageAnnotations.ObjectIdentifier.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ImageAnnotations.ObjectIdentifier build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ImageAnnotations.ObjectIdentifier buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            public ImageAnnotations.ObjectIdentifier buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    ImageAnnotations.ObjectIdentifier built = this.result;
                    this.result = null;
                    return built;
                }
            }

            /**
             * Fields set in other replace the ones here; the identity test skips the shared
             * default.
             */
            public ImageAnnotations.ObjectIdentifier.Builder mergeFrom(ImageAnnotations.ObjectIdentifier other) {
                if(other == ImageAnnotations.ObjectIdentifier.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasType()) {
                        this.setType(other.getType());
                    }

                    if(other.hasId()) {
                        this.setId(other.getId());
                    }

                    return this;
                }
            }

            /**
             * Tag 8 is field 1 as an enum varint, and 18 is field 2 as a length-delimited string.
             */
            public ImageAnnotations.ObjectIdentifier.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            ImageAnnotations.ObjectIdentifier.IdentifierType type = ImageAnnotations.ObjectIdentifier.IdentifierType.valueOf(input.readEnum());
                            // valueOf returns null for numbers it does not list. Such a value is
                            // dropped and the type stays as it was before this tag. Example: wire
                            // number 7 leaves hasType false on a fresh builder, so buildParsed
                            // then rejects the message.
                            if(type != null) {
                                this.setType(type);
                            }
                            break;
                        case 18:
                            this.setId(input.readString());
                            break;
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasType() {
                return this.result.hasType();
            }

            public ImageAnnotations.ObjectIdentifier.IdentifierType getType() {
                return this.result.getType();
            }

            /**
             * Null is rejected, so a set type is always one of the declared constants.
             */
            public ImageAnnotations.ObjectIdentifier.Builder setType(ImageAnnotations.ObjectIdentifier.IdentifierType value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasType = true;
                    this.result.type_ = value;
                    return this;
                }
            }

            /**
             * Resets to ISBN, the same value initFields uses, and clears the flag.
             */
            public ImageAnnotations.ObjectIdentifier.Builder clearType() {
                this.result.hasType = false;
                this.result.type_ = ImageAnnotations.ObjectIdentifier.IdentifierType.ISBN;
                return this;
            }

            public boolean hasId() {
                return this.result.hasId();
            }

            public String getId() {
                return this.result.getId();
            }

            public ImageAnnotations.ObjectIdentifier.Builder setId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasId = true;
                    this.result.id_ = value;
                    return this;
                }
            }

            public ImageAnnotations.ObjectIdentifier.Builder clearId() {
                this.result.hasId = false;
                this.result.id_ = ImageAnnotations.ObjectIdentifier.getDefaultInstance().getId();
                return this;
            }
        }

        /**
         * Kinds of identifier. Each constant pairs its declaration position with a wire number,
         * and the wire numbers jump from 6 to 15.
         */
        public static enum IdentifierType implements Internal.EnumLite {
            ISBN(0, 1),
            UPC(1, 2),
            MFPN(2, 3),
            GTIN(3, 4),
            EAN(4, 5),
            ASIN(5, 6),
            CID(6, 15);

            /**
             * Number-to-constant lookup handed to the protocol buffer library; it delegates to
             * valueOf so both give the same answers.
             */
            private static Internal.EnumLiteMap<ImageAnnotations.ObjectIdentifier.IdentifierType> internalValueMap = new Internal.EnumLiteMap<ImageAnnotations.ObjectIdentifier.IdentifierType>() {
                public ImageAnnotations.ObjectIdentifier.IdentifierType findValueByNumber(int number) {
                    return ImageAnnotations.ObjectIdentifier.IdentifierType.valueOf(number);
                }
            };
            /**
             * Position of the constant in declaration order, passed in explicitly; getNumber
             * returns value, not this.
             */
            private final int index;
            private final int value;

            /**
             * Returns the wire number, which is what writeTo and getSerializedSize encode.
             */
            public final int getNumber() {
                return this.value;
            }

            /**
             * Overloads the built-in valueOf(String) with a lookup by wire number. Numbers 1 to 6
             * and 15 map to constants; every other number, including 0 and 7 to 14, yields null,
             * and the parser drops such values.
             */
            public static ImageAnnotations.ObjectIdentifier.IdentifierType valueOf(int value) {
                switch(value) {
                    case 1:
                        return ISBN;
                    case 2:
                        return UPC;
                    case 3:
                        return MFPN;
                    case 4:
                        return GTIN;
                    case 5:
                        return EAN;
                    case 6:
                        return ASIN;
                    case 15:
                        return CID;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ImageAnnotations.ObjectIdentifier.IdentifierType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * The two arguments come from the constant list; for example, UPC stores position 1
             * and wire number 2.
             */
            private IdentifierType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

    /**
     * Top-level annotation message and the only extendable type here. Besides its own fields,
     * numbered 1 to 5 and 16, it carries the annotation messages as extensions, stored by the
     * library's ExtendableMessage base class.
     */
    public static final class ImageAnnotation extends GeneratedMessageLite.ExtendableMessage<ImageAnnotation> {
        private static final ImageAnnotation defaultInstance = new ImageAnnotation(true);
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int IMAGE_INDEX_FIELD_NUMBER = 2;
        public static final int BOUNDING_BOX_FIELD_NUMBER = 3;
        public static final int SCORE_FIELD_NUMBER = 4;
        public static final int ICON_ASSET_INDEX_FIELD_NUMBER = 5;
        public static final int DEBUG_FIELD_NUMBER = 16;
        private int memoizedSerializedSize;
        private String debug_;
        private boolean hasDebug;
        /**
         * Boxed Integers, following the same scheme as the other repeated fields: the shared empty
         * list until the first add, then an ArrayList, then frozen on build.
         */
        private List<Integer> iconAssetIndex_;
        private float score_;
        private boolean hasScore;
        /**
         * The shared empty BoundingBox while unset, so the getter returns a non-null value;
         * hasBoundingBox tells the two apart.
         */
        private ImageAnnotations.BoundingBox boundingBox_;
        private boolean hasBoundingBox;
        private int imageIndex_;
        private boolean hasImageIndex;
        /**
         * Required. It holds ANNOT_OBJECT until it is set, so getType alone cannot tell an unset
         * type from ANNOT_OBJECT.
         */
        private ImageAnnotations.ImageAnnotationType type_;
        private boolean hasType;

        public static ImageAnnotation getDefaultInstance() {
            return defaultInstance;
        }

        public ImageAnnotation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasType() {
            return this.hasType;
        }

        public ImageAnnotations.ImageAnnotationType getType() {
            return this.type_;
        }

        public boolean hasImageIndex() {
            return this.hasImageIndex;
        }

        public int getImageIndex() {
            return this.imageIndex_;
        }

        public boolean hasBoundingBox() {
            return this.hasBoundingBox;
        }

        public ImageAnnotations.BoundingBox getBoundingBox() {
            return this.boundingBox_;
        }

        public boolean hasScore() {
            return this.hasScore;
        }

        public float getScore() {
            return this.score_;
        }

        public List<Integer> getIconAssetIndexList() {
            return this.iconAssetIndex_;
        }

        public int getIconAssetIndexCount() {
            return this.iconAssetIndex_.size();
        }

        /**
         * Unboxes the Integer stored at index; the index must be within getIconAssetIndexCount().
         */
        public int getIconAssetIndex(int index) {
            return this.iconAssetIndex_.get(index).intValue();
        }

        public boolean hasDebug() {
            return this.hasDebug;
        }

        public String getDebug() {
            return this.debug_;
        }

        /**
         * Sets the two reference fields: type becomes ANNOT_OBJECT, the first declared constant,
         * and the bounding box the shared empty BoundingBox, so the getters return non-null values
         * before anything is set.
         */
        private void initFields() {
            this.type_ = ImageAnnotations.ImageAnnotationType.ANNOT_OBJECT;
            this.boundingBox_ = ImageAnnotations.BoundingBox.getDefaultInstance();
        }

        /**
         * Requires a type. A bounding box that is set must carry all four of its fields, and each
         * set extension message must pass its own check through extensionsAreInitialized. Example:
         * a set type plus a textAnnotation extension without text returns false.
         */
        public final boolean isInitialized() {
            if(!this.hasType) {
                return false;
            } else if(this.hasBoundingBox() && !this.getBoundingBox().isInitialized()) {
                return false;
            } else {
                return this.extensionsAreInitialized();
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            // The writer walks the stored extensions in field-number order. The six extensions
            // bound here all have numbers far above 16, so writing them after the regular fields
            // keeps the output in ascending order.
            GeneratedMessageLite.ExtendableMessage<ImageAnnotation>.ExtensionWriter extensionWriter = this.newExtensionWriter();
            if(this.hasType()) {
                output.writeEnum(1, this.getType().getNumber());
            }

            if(this.hasImageIndex()) {
                output.writeInt32(2, this.getImageIndex());
            }

            if(this.hasBoundingBox()) {
                output.writeMessage(3, this.getBoundingBox());
            }

            if(this.hasScore()) {
                output.writeFloat(4, this.getScore());
            }

            // Each index is written unpacked, as its own field-5 varint with tag 40. The parser
            // accepts both this form and the packed one.
            Iterator<Integer> iterator = this.getIconAssetIndexList().iterator();

            while(iterator.hasNext()) {
                Integer iconAssetIndex = iterator.next();
                output.writeInt32(5, iconAssetIndex.intValue());
            }

            if(this.hasDebug()) {
                output.writeString(16, this.getDebug());
            }

            // 536870912 is one past the largest legal field number, so all extensions are written
            extensionWriter.writeUntil(536870912, output);
        }

        /**
         * Example: type ANNOT_TEXT (3), image index 2 and icon indexes 1 and 300 give 2 + 2 + (1 +
         * 2 + 2 tag bytes) = 9, before any extension size.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasType()) {
                    size += CodedOutputStream.computeEnumSize(1, this.getType().getNumber());
                }

                if(this.hasImageIndex()) {
                    size += CodedOutputStream.computeInt32Size(2, this.getImageIndex());
                }

                if(this.hasBoundingBox()) {
                    size += CodedOutputStream.computeMessageSize(3, this.getBoundingBox());
                }

                if(this.hasScore()) {
                    size += CodedOutputStream.computeFloatSize(4, this.getScore());
                }

                int dataSize = 0;

                Integer iconAssetIndex;
                // A negative index costs ten bytes, because int32 values are sign-extended to 64
                // bits before varint encoding.
                for(Iterator<Integer> iterator = this.getIconAssetIndexList().iterator(); iterator.hasNext(); dataSize += CodedOutputStream.computeInt32SizeNoTag(iconAssetIndex.intValue())) {
                    iconAssetIndex = iterator.next();
                }

                size += dataSize;
                // One tag byte per index, since tag 40 is below 128; this matches the unpacked
                // form that writeTo emits.
                size += 1 * this.getIconAssetIndexList().size();
                if(this.hasDebug()) {
                    size += CodedOutputStream.computeStringSize(16, this.getDebug());
                }

                // Adds the encoded size of all set extensions as the base class computes it; their
                // large field numbers make each tag several bytes long.
                size += this.extensionsSerializedSize();
                this.memoizedSerializedSize = size;
            }

            return size;
        }

        /**
         * Decodes extensions only when given a registry that holds them; this overload and the
         * other registry-free ones parse with none registered.
         */
        public static ImageAnnotations.ImageAnnotation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ImageAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ImageAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ImageAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.ImageAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.ImageAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.ImageAnnotation.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.ImageAnnotation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static ImageAnnotations.ImageAnnotation parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.ImageAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ImageAnnotations.ImageAnnotation.Builder newBuilder() {
            return ImageAnnotations.ImageAnnotation.Builder.create();
        }

        public ImageAnnotations.ImageAnnotation.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ImageAnnotations.ImageAnnotation.Builder newBuilder(ImageAnnotations.ImageAnnotation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ImageAnnotations.ImageAnnotation.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Constructor for defaultInstance only; type and bounding box stay null until the static
         * block runs initFields.
         */
        private ImageAnnotation(boolean noInit) {
            this.imageIndex_ = 0;
            this.score_ = 0.0F;
            this.iconAssetIndex_ = Collections.emptyList();
            this.debug_ = "";
            this.memoizedSerializedSize = -1;
        }

        private ImageAnnotation() {
            this.imageIndex_ = 0;
            this.score_ = 0.0F;
            this.iconAssetIndex_ = Collections.emptyList();
            this.debug_ = "";
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        /**
         * Extendable builder. Besides the regular fields below, it accepts the annotation
         * extensions through the base class's extension setters, which work on the same result
         * object.
         */
        public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<ImageAnnotation, ImageAnnotation.Builder> {
            private ImageAnnotation result;

            private Builder() {
            }

            private static ImageAnnotation.Builder create() {
                Builder builder = new Builder();
                builder.result = new ImageAnnotation();
                return builder;
            }

            protected ImageAnnotation internalGetResult() {
                return this.result;
            }

            public ImageAnnotation.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new ImageAnnotation();
                    return this;
                }
            }

            public ImageAnnotation.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ImageAnnotation getDefaultInstanceForType() {
                return ImageAnnotation.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ImageAnnotation build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ImageAnnotation buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            /**
             * Freezes the icon index list if this builder grew it, then detaches result so the
             * handed-out message cannot change through the builder.
             */
            public ImageAnnotation buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    if(this.result.iconAssetIndex_ != Collections.<Integer>emptyList()) {
                        this.result.iconAssetIndex_ = Collections.unmodifiableList(this.result.iconAssetIndex_);
                    }

                    ImageAnnotation built = this.result;
                    this.result = null;
                    return built;
                }
            }

            /**
             * Scalars and debug text set in other overwrite the ones here, the bounding box merges
             * field by field, icon indexes are appended, and mergeExtensionFields copies other's
             * extensions into this builder.
             */
            public ImageAnnotation.Builder mergeFrom(ImageAnnotation other) {
                if(other == ImageAnnotation.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasType()) {
                        this.setType(other.getType());
                    }

                    if(other.hasImageIndex()) {
                        this.setImageIndex(other.getImageIndex());
                    }

                    // Merges rather than replaces, so a box partly filled here keeps the fields
                    // that other's box does not set.
                    if(other.hasBoundingBox()) {
                        this.mergeBoundingBox(other.getBoundingBox());
                    }

                    if(other.hasScore()) {
                        this.setScore(other.getScore());
                    }

                    if(!other.iconAssetIndex_.isEmpty()) {
                        if(this.result.iconAssetIndex_.isEmpty()) {
                            this.result.iconAssetIndex_ = new ArrayList<>();
                        }

                        this.result.iconAssetIndex_.addAll(other.iconAssetIndex_);
                    }

                    if(other.hasDebug()) {
                        this.setDebug(other.getDebug());
                    }

                    this.mergeExtensionFields(other);
                    return this;
                }
            }

            /**
             * Tag 8 is field 1 as an enum varint, 16 the image index, 26 the bounding box message,
             * and 37 the score as a fixed 32-bit float ((4 << 3) | 5). Tags 40 and 42 are the icon
             * indexes, unpacked and packed. Tag 130 is field 16 and is the only two-byte tag here.
             */
            public ImageAnnotation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            ImageAnnotations.ImageAnnotationType type = ImageAnnotations.ImageAnnotationType.valueOf(input.readEnum());
                            // valueOf returns null for an unlisted number such as 4 or 6, and the
                            // value is dropped. Because type is required, a message whose only
                            // type value is unlisted fails buildParsed.
                            if(type != null) {
                                this.setType(type);
                            }
                            break;
                        case 16:
                            this.setImageIndex(input.readInt32());
                            break;
                        case 26:
                            ImageAnnotations.BoundingBox.Builder subBuilder = ImageAnnotations.BoundingBox.newBuilder();
                            // Seeds the sub-builder with any box already read, so a repeated field
                            // 3 merges into it instead of replacing it.
                            if(this.hasBoundingBox()) {
                                subBuilder.mergeFrom(this.getBoundingBox());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial lets a box with missing fields through here; the outer
                            // isInitialized rejects it when buildParsed runs.
                            this.setBoundingBox(subBuilder.buildPartial());
                            break;
                        case 37:
                            this.setScore(input.readFloat());
                            break;
                        case 40:
                            // Unpacked form: each tag-40 occurrence appends one index in wire
                            // order.
                            this.addIconAssetIndex(input.readInt32());
                            break;
                        case 42:
                            // packed encoding of the repeated icon asset indexes
                            int oldLimit = input.pushLimit(input.readRawVarint32());

                            // Reads varints until the pushed limit is used up. Example: a length
                            // of 3 covering the varints 1 and 300, one byte and two bytes, appends
                            // two indexes and then stops at the limit.
                            while(input.getBytesUntilLimit() > 0) {
                                this.addIconAssetIndex(input.readInt32());
                            }

                            // Restores the outer limit so that parsing continues with the tags
                            // after the packed block.
                            input.popLimit(oldLimit);
                            break;
                        case 130:
                            this.setDebug(input.readString());
                            break;
                        default:
                            // Extension field numbers arrive here. The extendable base class
                            // decodes those present in the registry passed in and skips the rest.
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasType() {
                return this.result.hasType();
            }

            public ImageAnnotations.ImageAnnotationType getType() {
                return this.result.getType();
            }

            public ImageAnnotation.Builder setType(ImageAnnotations.ImageAnnotationType value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasType = true;
                    this.result.type_ = value;
                    return this;
                }
            }

            public ImageAnnotation.Builder clearType() {
                this.result.hasType = false;
                this.result.type_ = ImageAnnotations.ImageAnnotationType.ANNOT_OBJECT;
                return this;
            }

            public boolean hasImageIndex() {
                return this.result.hasImageIndex();
            }

            public int getImageIndex() {
                return this.result.getImageIndex();
            }

            public ImageAnnotation.Builder setImageIndex(int value) {
                this.result.hasImageIndex = true;
                this.result.imageIndex_ = value;
                return this;
            }

            public ImageAnnotation.Builder clearImageIndex() {
                this.result.hasImageIndex = false;
                this.result.imageIndex_ = 0;
                return this;
            }

            public boolean hasBoundingBox() {
                return this.result.hasBoundingBox();
            }

            public ImageAnnotations.BoundingBox getBoundingBox() {
                return this.result.getBoundingBox();
            }

            public ImageAnnotation.Builder setBoundingBox(ImageAnnotations.BoundingBox value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasBoundingBox = true;
                    this.result.boundingBox_ = value;
                    return this;
                }
            }

            /**
             * Calls build on builderForValue, so all four box fields must be set, and that builder
             * cannot be built again afterwards.
             */
            public ImageAnnotation.Builder setBoundingBox(ImageAnnotations.BoundingBox.Builder builderForValue) {
                this.result.hasBoundingBox = true;
                this.result.boundingBox_ = builderForValue.build();
                return this;
            }

            /**
             * Example: an existing box {x 1, width 2, y 3, height 4} merged with {width 5} becomes
             * {x 1, width 5, y 3, height 4}. When no box is set, or the shared default is stored,
             * value is stored as is.
             */
            public ImageAnnotation.Builder mergeBoundingBox(ImageAnnotations.BoundingBox value) {
                if(this.result.hasBoundingBox() && this.result.boundingBox_ != ImageAnnotations.BoundingBox.getDefaultInstance()) {
                    this.result.boundingBox_ = ImageAnnotations.BoundingBox.newBuilder(this.result.boundingBox_).mergeFrom(value).buildPartial();
                } else {
                    this.result.boundingBox_ = value;
                }

                this.result.hasBoundingBox = true;
                return this;
            }

            public ImageAnnotation.Builder clearBoundingBox() {
                this.result.hasBoundingBox = false;
                this.result.boundingBox_ = ImageAnnotations.BoundingBox.getDefaultInstance();
                return this;
            }

            public boolean hasScore() {
                return this.result.hasScore();
            }

            public float getScore() {
                return this.result.getScore();
            }

            public ImageAnnotation.Builder setScore(float value) {
                this.result.hasScore = true;
                this.result.score_ = value;
                return this;
            }

            public ImageAnnotation.Builder clearScore() {
                this.result.hasScore = false;
                this.result.score_ = 0.0F;
                return this;
            }

            public List<Integer> getIconAssetIndexList() {
                return Collections.unmodifiableList(this.result.iconAssetIndex_);
            }

            public int getIconAssetIndexCount() {
                return this.result.getIconAssetIndexCount();
            }

            public int getIconAssetIndex(int index) {
                return this.result.getIconAssetIndex(index);
            }

            /**
             * Replaces an existing element, autoboxing the int; the index must be within the
             * current count.
             */
            public ImageAnnotation.Builder setIconAssetIndex(int index, int value) {
                this.result.iconAssetIndex_.set(index, value);
                return this;
            }

            /**
             * The first add swaps the shared empty list for an ArrayList, since the shared list
             * rejects add.
             */
            public ImageAnnotation.Builder addIconAssetIndex(int value) {
                if(this.result.iconAssetIndex_.isEmpty()) {
                    this.result.iconAssetIndex_ = new ArrayList<>();
                }

                this.result.iconAssetIndex_.add(value);
                return this;
            }

            /**
             * Makes sure the list can grow, then appends every element of values through the base
             * builder's addAll helper.
             */
            public ImageAnnotation.Builder addAllIconAssetIndex(Iterable<? extends Integer> values) {
                if(this.result.iconAssetIndex_.isEmpty()) {
                    this.result.iconAssetIndex_ = new ArrayList<>();
                }

                addAll(values, this.result.iconAssetIndex_);
                return this;
            }

            /**
             * Restores the shared empty list instead of clearing in place; earlier views keep
             * their old contents.
             */
            public ImageAnnotation.Builder clearIconAssetIndex() {
                this.result.iconAssetIndex_ = Collections.emptyList();
                return this;
            }

            public boolean hasDebug() {
                return this.result.hasDebug();
            }

            public String getDebug() {
                return this.result.getDebug();
            }

            public ImageAnnotation.Builder setDebug(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasDebug = true;
                    this.result.debug_ = value;
                    return this;
                }
            }

            /**
             * Resets the value to the default's empty string and clears the flag, so nothing is
             * written for field 16.
             */
            public ImageAnnotation.Builder clearDebug() {
                this.result.hasDebug = false;
                this.result.debug_ = ImageAnnotations.ImageAnnotation.getDefaultInstance().getDebug();
                return this;
            }
        }
    }

    /**
     * Kinds of annotation, stored in ImageAnnotation's required type field. Each constant pairs
     * its declaration position with a wire number, and the numbers skip 4 and 6.
     */
    public static enum ImageAnnotationType implements Internal.EnumLite {
        ANNOT_OBJECT(0, 1),
        ANNOT_SPACE(1, 2),
        ANNOT_TEXT(2, 3),
        ANNOT_BARCODE(3, 5),
        ANNOT_PLACE(4, 7),
        ANNOT_SIMILAR_IMAGE(5, 8);

        /**
         * Number-to-constant lookup handed to the protocol buffer library; it delegates to valueOf
         * so both give the same answers.
         */
        private static Internal.EnumLiteMap<ImageAnnotations.ImageAnnotationType> internalValueMap = new Internal.EnumLiteMap<ImageAnnotations.ImageAnnotationType>() {
            public ImageAnnotations.ImageAnnotationType findValueByNumber(int number) {
                return ImageAnnotations.ImageAnnotationType.valueOf(number);
            }
        };
        private final int index;
        private final int value;

        /**
         * Returns the wire number that ImageAnnotation writes for field 1; for example,
         * ANNOT_PLACE gives 7.
         */
        public final int getNumber() {
            return this.value;
        }
        /**
         * Overloads the built-in valueOf(String) with a lookup by wire number; only 1, 2, 3, 5, 7
         * and 8 map to constants.
         */
        public static ImageAnnotations.ImageAnnotationType valueOf(int value) {
            switch(value) {
                case 1:
                    return ANNOT_OBJECT;
                case 2:
                    return ANNOT_SPACE;
                case 3:
                    return ANNOT_TEXT;
                case 5:
                    return ANNOT_BARCODE;
                case 7:
                    return ANNOT_PLACE;
                case 8:
                    return ANNOT_SIMILAR_IMAGE;
                // Any other number, including 0, 4 and 6, yields null, and the parser drops such
                // values.
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ImageAnnotations.ImageAnnotationType> internalGetValueMap() {
            return internalValueMap;
        }

        private ImageAnnotationType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Place annotation message with a required title; optional canonical URL, thumbnail URL,
     * latDegrees and lngDegrees; repeated category strings; and an isOpen flag. Its fields are
     * numbered 2 to 8, and it is attached to ImageAnnotation as the placeAnnotation extension.
     */
    public static final class PlaceAnnotation extends GeneratedMessageLite {
        private static final PlaceAnnotation defaultInstance = new PlaceAnnotation(true);
        /**
         * Title is field 3 although it is declared first; the write, size and parse code order
         * fields by these numbers, not by declaration.
         */
        public static final int TITLE_FIELD_NUMBER = 3;
        public static final int CANONICAL_URL_FIELD_NUMBER = 4;
        public static final int THUMBNAIL_URL_FIELD_NUMBER = 2;
        public static final int LAT_DEGREES_FIELD_NUMBER = 5;
        public static final int LNG_DEGREES_FIELD_NUMBER = 6;
        public static final int CATEGORIES_FIELD_NUMBER = 7;
        public static final int IS_OPEN_FIELD_NUMBER = 8;
        public static final GeneratedMessageLite.GeneratedExtension<ImageAnnotation, PlaceAnnotation> placeAnnotation = GeneratedMessageLite.newGeneratedExtension();
        public static final int PLACE_ANNOTATION_FIELD_NUMBER = 11252404;
        private int memoizedSerializedSize;
        private boolean hasIsOpen;
        private boolean isOpen_;
        private List<String> categories_;
        private boolean hasLngDegrees;
        private float lngDegrees_;
        private boolean hasLatDegrees;
        private float latDegrees_;
        private boolean hasCanonicalUrl;
        private String canonicalUrl_;
        private boolean hasThumbnailUrl;
        private String thumbnailUrl_;
        private boolean hasTitle;
        private String title_;

        public static PlaceAnnotation getDefaultInstance() {
            return defaultInstance;
        }

        public PlaceAnnotation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasTitle() {
            return this.hasTitle;
        }

        public String getTitle() {
            return this.title_;
        }

        public boolean hasCanonicalUrl() {
            return this.hasCanonicalUrl;
        }

        public String getCanonicalUrl() {
            return this.canonicalUrl_;
        }

        public boolean hasThumbnailUrl() {
            return this.hasThumbnailUrl;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl_;
        }

        public boolean hasLatDegrees() {
            return this.hasLatDegrees;
        }

        public float getLatDegrees() {
            return this.latDegrees_;
        }

        public boolean hasLngDegrees() {
            return this.hasLngDegrees;
        }

        public float getLngDegrees() {
            return this.lngDegrees_;
        }

        public List<String> getCategoriesList() {
            return this.categories_;
        }

        public int getCategoriesCount() {
            return this.categories_.size();
        }

        public String getCategories(int index) {
            return this.categories_.get(index);
        }

        public boolean hasIsOpen() {
            return this.hasIsOpen;
        }

        public boolean getIsOpen() {
            return this.isOpen_;
        }

        private void initFields() {
        }

        /**
         * Only title is required; every other field, including the category list, may be absent.
         */
        public final boolean isInitialized() {
            return this.hasTitle;
        }

        /**
         * Writes in field-number order, so the thumbnail URL (field 2) comes before the title
         * (field 3).
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasThumbnailUrl()) {
                output.writeString(2, this.getThumbnailUrl());
            }

            if(this.hasTitle()) {
                output.writeString(3, this.getTitle());
            }

            if(this.hasCanonicalUrl()) {
                output.writeString(4, this.getCanonicalUrl());
            }

            if(this.hasLatDegrees()) {
                output.writeFloat(5, this.getLatDegrees());
            }

            if(this.hasLngDegrees()) {
                output.writeFloat(6, this.getLngDegrees());
            }

            // Each category is written as its own field-7 string in list order, duplicates
            // included.
            Iterator<String> iterator = this.getCategoriesList().iterator();

            while(iterator.hasNext()) {
                String category = iterator.next();
                output.writeString(7, category);
            }

            // Written only when set, so an explicit false is encoded in two bytes while an unset
            // flag adds nothing; getIsOpen returns false in both cases.
            if(this.hasIsOpen()) {
                output.writeBool(8, this.getIsOpen());
            }

        }

        /**
         * Example: title "cafe" (1 + 1 + 4 = 6), categories "a" and "bc" (2 + 3 bytes of payload
         * plus 2 tag bytes = 7) and a set isOpen (2) give 15.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasThumbnailUrl()) {
                    size += CodedOutputStream.computeStringSize(2, this.getThumbnailUrl());
                }

                if(this.hasTitle()) {
                    size += CodedOutputStream.computeStringSize(3, this.getTitle());
                }

                if(this.hasCanonicalUrl()) {
                    size += CodedOutputStream.computeStringSize(4, this.getCanonicalUrl());
                }

                if(this.hasLatDegrees()) {
                    size += CodedOutputStream.computeFloatSize(5, this.getLatDegrees());
                }

                if(this.hasLngDegrees()) {
                    size += CodedOutputStream.computeFloatSize(6, this.getLngDegrees());
                }

                int dataSize = 0;

                String category;
                for(Iterator<String> iterator = this.getCategoriesList().iterator(); iterator.hasNext(); dataSize += CodedOutputStream.computeStringSizeNoTag(category)) {
                    category = iterator.next();
                }

                size += dataSize;
                // One tag byte per category, since field 7's tag, 58, is below 128.
                size += 1 * this.getCategoriesList().size();
                if(this.hasIsOpen()) {
                    size += CodedOutputStream.computeBoolSize(8, this.getIsOpen());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.PlaceAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.PlaceAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.PlaceAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.PlaceAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.PlaceAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.PlaceAnnotation.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.PlaceAnnotation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.PlaceAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ImageAnnotations.PlaceAnnotation.Builder newBuilder() {
            return ImageAnnotations.PlaceAnnotation.Builder.create();
        }

        public ImageAnnotations.PlaceAnnotation.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ImageAnnotations.PlaceAnnotation.Builder newBuilder(ImageAnnotations.PlaceAnnotation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ImageAnnotations.PlaceAnnotation.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        private PlaceAnnotation(boolean noInit) {
            this.title_ = "";
            this.canonicalUrl_ = "";
            this.thumbnailUrl_ = "";
            this.latDegrees_ = 0.0F;
            this.lngDegrees_ = 0.0F;
            this.categories_ = Collections.emptyList();
            this.isOpen_ = false;
            this.memoizedSerializedSize = -1;
        }

        private PlaceAnnotation() {
            this.title_ = "";
            this.canonicalUrl_ = "";
            this.thumbnailUrl_ = "";
            this.latDegrees_ = 0.0F;
            this.lngDegrees_ = 0.0F;
            this.categories_ = Collections.emptyList();
            this.isOpen_ = false;
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PlaceAnnotation, PlaceAnnotation.Builder> {
            private ImageAnnotations.PlaceAnnotation result;

            private Builder() {
            }

            private static ImageAnnotations.PlaceAnnotation.Builder create() {
                Builder builder = new Builder();
                builder.result = new ImageAnnotations.PlaceAnnotation();
                return builder;
            }

            protected ImageAnnotations.PlaceAnnotation internalGetResult() {
                return this.result;
            }

            public ImageAnnotations.PlaceAnnotation.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new ImageAnnotations.PlaceAnnotation();
                    return this;
                }
            }

            public ImageAnnotations.PlaceAnnotation.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ImageAnnotations.PlaceAnnotation getDefaultInstanceForType() {
                return ImageAnnotations.PlaceAnnotation.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ImageAnnotations.PlaceAnnotation build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ImageAnnotations.PlaceAnnotation buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            public ImageAnnotations.PlaceAnnotation buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    if(this.result.categories_ != Collections.<String>emptyList()) {
                        this.result.categories_ = Collections.unmodifiableList(this.result.categories_);
                    }

                    ImageAnnotations.PlaceAnnotation built = this.result;
                    this.result = null;
                    return built;
                }
            }

            public ImageAnnotations.PlaceAnnotation.Builder mergeFrom(ImageAnnotations.PlaceAnnotation other) {
                if(other == ImageAnnotations.PlaceAnnotation.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasTitle()) {
                        this.setTitle(other.getTitle());
                    }

                    if(other.hasCanonicalUrl()) {
                        this.setCanonicalUrl(other.getCanonicalUrl());
                    }

                    if(other.hasThumbnailUrl()) {
                        this.setThumbnailUrl(other.getThumbnailUrl());
                    }

                    if(other.hasLatDegrees()) {
                        this.setLatDegrees(other.getLatDegrees());
                    }

                    if(other.hasLngDegrees()) {
                        this.setLngDegrees(other.getLngDegrees());
                    }

                    if(!other.categories_.isEmpty()) {
                        if(this.result.categories_.isEmpty()) {
                            this.result.categories_ = new ArrayList<>();
                        }

                        this.result.categories_.addAll(other.categories_);
                    }

                    if(other.hasIsOpen()) {
                        this.setIsOpen(other.getIsOpen());
                    }

                    return this;
                }
            }

            /**
             * Fields arrive by number 2 to 8: 18, 26 and 34 are strings, 45 and 53 are fixed
             * 32-bit floats ((5 << 3) | 5 = 45), 58 appends a category, and 64 is the isOpen
             * varint.
             */
            public ImageAnnotations.PlaceAnnotation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 18:
                            this.setThumbnailUrl(input.readString());
                            break;
                        case 26:
                            this.setTitle(input.readString());
                            break;
                        case 34:
                            this.setCanonicalUrl(input.readString());
                            break;
                        case 45:
                            this.setLatDegrees(input.readFloat());
                            break;
                        case 53:
                            this.setLngDegrees(input.readFloat());
                            break;
                        case 58:
                            this.addCategories(input.readString());
                            break;
                        case 64:
                            // readBool treats any nonzero varint as true.
                            this.setIsOpen(input.readBool());
                            break;
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasTitle() {
                return this.result.hasTitle();
            }

            public String getTitle() {
                return this.result.getTitle();
            }

            public ImageAnnotations.PlaceAnnotation.Builder setTitle(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasTitle = true;
                    this.result.title_ = value;
                    return this;
                }
            }

            public ImageAnnotations.PlaceAnnotation.Builder clearTitle() {
                this.result.hasTitle = false;
                this.result.title_ = ImageAnnotations.PlaceAnnotation.getDefaultInstance().getTitle();
                return this;
            }

            public boolean hasCanonicalUrl() {
                return this.result.hasCanonicalUrl();
            }

            public String getCanonicalUrl() {
                return this.result.getCanonicalUrl();
            }

            public ImageAnnotations.PlaceAnnotation.Builder setCanonicalUrl(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasCanonicalUrl = true;
                    this.result.canonicalUrl_ = value;
                    return this;
                }
            }

            public ImageAnnotations.PlaceAnnotation.Builder clearCanonicalUrl() {
                this.result.hasCanonicalUrl = false;
                this.result.canonicalUrl_ = ImageAnnotations.PlaceAnnotation.getDefaultInstance().getCanonicalUrl();
                return this;
            }

            public boolean hasThumbnailUrl() {
                return this.result.hasThumbnailUrl();
            }

            public String getThumbnailUrl() {
                return this.result.getThumbnailUrl();
            }

            public ImageAnnotations.PlaceAnnotation.Builder setThumbnailUrl(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasThumbnailUrl = true;
                    this.result.thumbnailUrl_ = value;
                    return this;
                }
            }

            public ImageAnnotations.PlaceAnnotation.Builder clearThumbnailUrl() {
                this.result.hasThumbnailUrl = false;
                this.result.thumbnailUrl_ = ImageAnnotations.PlaceAnnotation.getDefaultInstance().getThumbnailUrl();
                return this;
            }

            public boolean hasLatDegrees() {
                return this.result.hasLatDegrees();
            }

            public float getLatDegrees() {
                return this.result.getLatDegrees();
            }

            public ImageAnnotations.PlaceAnnotation.Builder setLatDegrees(float value) {
                this.result.hasLatDegrees = true;
                this.result.latDegrees_ = value;
                return this;
            }

            public ImageAnnotations.PlaceAnnotation.Builder clearLatDegrees() {
                this.result.hasLatDegrees = false;
                this.result.latDegrees_ = 0.0F;
                return this;
            }

            public boolean hasLngDegrees() {
                return this.result.hasLngDegrees();
            }

            public float getLngDegrees() {
                return this.result.getLngDegrees();
            }

            public ImageAnnotations.PlaceAnnotation.Builder setLngDegrees(float value) {
                this.result.hasLngDegrees = true;
                this.result.lngDegrees_ = value;
                return this;
            }

            public ImageAnnotations.PlaceAnnotation.Builder clearLngDegrees() {
                this.result.hasLngDegrees = false;
                this.result.lngDegrees_ = 0.0F;
                return this;
            }

            public List<String> getCategoriesList() {
                return Collections.unmodifiableList(this.result.categories_);
            }

            public int getCategoriesCount() {
                return this.result.getCategoriesCount();
            }

            public String getCategories(int index) {
                return this.result.getCategories(index);
            }

            public ImageAnnotations.PlaceAnnotation.Builder setCategories(int index, String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.categories_.set(index, value);
                    return this;
                }
            }

            public ImageAnnotations.PlaceAnnotation.Builder addCategories(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    if(this.result.categories_.isEmpty()) {
                        this.result.categories_ = new ArrayList<>();
                    }

                    this.result.categories_.add(value);
                    return this;
                }
            }

            public ImageAnnotations.PlaceAnnotation.Builder addAllCategories(Iterable<? extends String> values) {
                if(this.result.categories_.isEmpty()) {
                    this.result.categories_ = new ArrayList<>();
                }

                addAll(values, this.result.categories_);
                return this;
            }

            public ImageAnnotations.PlaceAnnotation.Builder clearCategories() {
                this.result.categories_ = Collections.emptyList();
                return this;
            }

            public boolean hasIsOpen() {
                return this.result.hasIsOpen();
            }

            public boolean getIsOpen() {
                return this.result.getIsOpen();
            }

            /**
             * There is no null check for a primitive; the flag and value are set together.
             */
            public ImageAnnotations.PlaceAnnotation.Builder setIsOpen(boolean value) {
                this.result.hasIsOpen = true;
                this.result.isOpen_ = value;
                return this;
            }

            /**
             * Resets to false with the flag off, so the flag is not written.
             */
            public ImageAnnotations.PlaceAnnotation.Builder clearIsOpen() {
                this.result.hasIsOpen = false;
                this.result.isOpen_ = false;
                return this;
            }
        }
    }

    /**
     * Message of four int32 fields named x, width, y and height, numbered 1 to 4 in that order,
     * all required; ImageAnnotation holds one at field 3.
     */
    public static final class BoundingBox extends GeneratedMessageLite {
        private static final BoundingBox defaultInstance = new BoundingBox(true);
        public static final int X_FIELD_NUMBER = 1;
        public static final int WIDTH_FIELD_NUMBER = 2;
        public static final int Y_FIELD_NUMBER = 3;
        public static final int HEIGHT_FIELD_NUMBER = 4;
        private int memoizedSerializedSize;
        private boolean hasHeight;
        private int height_;
        private boolean hasY;
        private int y_;
        private boolean hasWidth;
        private int width_;
        private boolean hasX;
        private int x_;

        public static BoundingBox getDefaultInstance() {
            return defaultInstance;
        }

        public BoundingBox getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasX() {
            return this.hasX;
        }

        public int getX() {
            return this.x_;
        }

        public boolean hasWidth() {
            return this.hasWidth;
        }

        public int getWidth() {
            return this.width_;
        }

        public boolean hasY() {
            return this.hasY;
        }

        public int getY() {
            return this.y_;
        }

        public boolean hasHeight() {
            return this.hasHeight;
        }

        public int getHeight() {
            return this.height_;
        }

        private void initFields() {
        }

        /**
         * All four fields must be present, so a box with only x, width and y fails. Zero is a
         * valid value, since only the has-flags are checked.
         */
        public final boolean isInitialized() {
            if(!this.hasX) {
                return false;
            } else if(!this.hasWidth) {
                return false;
            } else if(!this.hasY) {
                return false;
            } else {
                return this.hasHeight;
            }
        }

        /**
         * Values are written as int32 varints as given. No check relates width or height to x or
         * y, and negative numbers are accepted.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasX()) {
                output.writeInt32(1, this.getX());
            }

            if(this.hasWidth()) {
                output.writeInt32(2, this.getWidth());
            }

            if(this.hasY()) {
                output.writeInt32(3, this.getY());
            }

            if(this.hasHeight()) {
                output.writeInt32(4, this.getHeight());
            }

        }

        /**
         * Example: x 0, width 640, y 0 and height -1 give 2 + 3 + 2 + 11 = 18, because 640 needs
         * two varint bytes and a negative int32 needs ten.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasX()) {
                    size += CodedOutputStream.computeInt32Size(1, this.getX());
                }

                if(this.hasWidth()) {
                    size += CodedOutputStream.computeInt32Size(2, this.getWidth());
                }

                if(this.hasY()) {
                    size += CodedOutputStream.computeInt32Size(3, this.getY());
                }

                if(this.hasHeight()) {
                    size += CodedOutputStream.computeInt32Size(4, this.getHeight());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        public static ImageAnnotations.BoundingBox parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BoundingBox.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.BoundingBox parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BoundingBox.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.BoundingBox parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BoundingBox.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.BoundingBox parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BoundingBox.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.BoundingBox parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.BoundingBox.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.BoundingBox parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.BoundingBox.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.BoundingBox parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.BoundingBox parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static ImageAnnotations.BoundingBox parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.BoundingBox.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.BoundingBox parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ImageAnnotations.BoundingBox.Builder newBuilder() {
            return ImageAnnotations.BoundingBox.Builder.create();
        }

        public ImageAnnotations.BoundingBox.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ImageAnnotations.BoundingBox.Builder newBuilder(ImageAnnotations.BoundingBox prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ImageAnnotations.BoundingBox.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        private BoundingBox(boolean noInit) {
            this.x_ = 0;
            this.width_ = 0;
            this.y_ = 0;
            this.height_ = 0;
            this.memoizedSerializedSize = -1;
        }

        private BoundingBox() {
            this.x_ = 0;
            this.width_ = 0;
            this.y_ = 0;
            this.height_ = 0;
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BoundingBox, Builder> {
            private BoundingBox result;

            private Builder() {
            }

            private static ImageAnnotations.BoundingBox.Builder create() {
                Builder builder = new Builder();
                builder.result = new ImageAnnotations.BoundingBox();
                return builder;
            }

            protected ImageAnnotations.BoundingBox internalGetResult() {
                return this.result;
            }

            public ImageAnnotations.BoundingBox.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new ImageAnnotations.BoundingBox();
                    return this;
                }
            }

            public ImageAnnotations.BoundingBox.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ImageAnnotations.BoundingBox getDefaultInstanceForType() {
                return ImageAnnotations.BoundingBox.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ImageAnnotations.BoundingBox build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ImageAnnotations.BoundingBox buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            public ImageAnnotations.BoundingBox buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    ImageAnnotations.BoundingBox built = this.result;
                    this.result = null;
                    return built;
                }
            }

            /**
             * Fields set in other replace the ones here, which lets mergeBoundingBox update part
             * of a box.
             */
            public ImageAnnotations.BoundingBox.Builder mergeFrom(ImageAnnotations.BoundingBox other) {
                if(other == ImageAnnotations.BoundingBox.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasX()) {
                        this.setX(other.getX());
                    }

                    if(other.hasWidth()) {
                        this.setWidth(other.getWidth());
                    }

                    if(other.hasY()) {
                        this.setY(other.getY());
                    }

                    if(other.hasHeight()) {
                        this.setHeight(other.getHeight());
                    }

                    return this;
                }
            }

            /**
             * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; a field repeated on the wire
             * keeps its last value.
             */
            public ImageAnnotations.BoundingBox.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            this.setX(input.readInt32());
                            break;
                        case 16:
                            this.setWidth(input.readInt32());
                            break;
                        case 24:
                            this.setY(input.readInt32());
                            break;
                        case 32:
                            this.setHeight(input.readInt32());
                            break;
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasX() {
                return this.result.hasX();
            }

            public int getX() {
                return this.result.getX();
            }

            /**
             * There is no range check; any int is stored and marks the field present.
             */
            public ImageAnnotations.BoundingBox.Builder setX(int value) {
                this.result.hasX = true;
                this.result.x_ = value;
                return this;
            }

            public ImageAnnotations.BoundingBox.Builder clearX() {
                this.result.hasX = false;
                this.result.x_ = 0;
                return this;
            }

            public boolean hasWidth() {
                return this.result.hasWidth();
            }

            public int getWidth() {
                return this.result.getWidth();
            }

            public ImageAnnotations.BoundingBox.Builder setWidth(int value) {
                this.result.hasWidth = true;
                this.result.width_ = value;
                return this;
            }

            public ImageAnnotations.BoundingBox.Builder clearWidth() {
                this.result.hasWidth = false;
                this.result.width_ = 0;
                return this;
            }

            public boolean hasY() {
                return this.result.hasY();
            }

            public int getY() {
                return this.result.getY();
            }

            public ImageAnnotations.BoundingBox.Builder setY(int value) {
                this.result.hasY = true;
                this.result.y_ = value;
                return this;
            }

            public ImageAnnotations.BoundingBox.Builder clearY() {
                this.result.hasY = false;
                this.result.y_ = 0;
                return this;
            }

            public boolean hasHeight() {
                return this.result.hasHeight();
            }

            public int getHeight() {
                return this.result.getHeight();
            }

            public ImageAnnotations.BoundingBox.Builder setHeight(int value) {
                this.result.hasHeight = true;
                this.result.height_ = value;
                return this;
            }

            public ImageAnnotations.BoundingBox.Builder clearHeight() {
                this.result.hasHeight = false;
                this.result.height_ = 0;
                return this;
            }
        }
    }

    /**
     * Barcode annotation message with three required fields: a BarcodeType, a BarcodeFormat and
     * the value string. It is attached to ImageAnnotation as the barcodeAnnotation extension.
     */
    public static final class BarcodeAnnotation extends GeneratedMessageLite {
        private static final BarcodeAnnotation defaultInstance = new BarcodeAnnotation(true);
        public static final int BARCODE_TYPE_FIELD_NUMBER = 1;
        public static final int BARCODE_FORMAT_FIELD_NUMBER = 2;
        public static final int VALUE_FIELD_NUMBER = 3;
        public static final GeneratedMessageLite.GeneratedExtension<ImageAnnotation, BarcodeAnnotation> barcodeAnnotation = GeneratedMessageLite.newGeneratedExtension();
        public static final int BARCODE_ANNOTATION_FIELD_NUMBER = 10946937;
        private int memoizedSerializedSize;
        private String value_;
        private boolean hasValue;
        private ImageAnnotations.BarcodeAnnotation.BarcodeFormat barcodeFormat_;
        private boolean hasBarcodeFormat;
        private ImageAnnotations.BarcodeAnnotation.BarcodeType barcodeType_;
        private boolean hasBarcodeType;

        public static BarcodeAnnotation getDefaultInstance() {
            return defaultInstance;
        }

        public BarcodeAnnotation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasBarcodeType() {
            return this.hasBarcodeType;
        }

        public ImageAnnotations.BarcodeAnnotation.BarcodeType getBarcodeType() {
            return this.barcodeType_;
        }

        public boolean hasBarcodeFormat() {
            return this.hasBarcodeFormat;
        }

        public ImageAnnotations.BarcodeAnnotation.BarcodeFormat getBarcodeFormat() {
            return this.barcodeFormat_;
        }

        public boolean hasValue() {
            return this.hasValue;
        }

        public String getValue() {
            return this.value_;
        }

        /**
         * Gives the enum fields their first declared constants, ADDRESS_BOOK and QR_CODE, so the
         * getters return non-null values while the fields are unset.
         */
        private void initFields() {
            this.barcodeType_ = ImageAnnotations.BarcodeAnnotation.BarcodeType.ADDRESS_BOOK;
            this.barcodeFormat_ = ImageAnnotations.BarcodeAnnotation.BarcodeFormat.QR_CODE;
        }

        /**
         * All three fields must be present; a barcode with type and format but no value fails.
         */
        public final boolean isInitialized() {
            if(!this.hasBarcodeType) {
                return false;
            } else if(!this.hasBarcodeFormat) {
                return false;
            } else {
                return this.hasValue;
            }
        }

        /**
         * Writes both enums as their wire numbers from getNumber, followed by the value string.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasBarcodeType()) {
                output.writeEnum(1, this.getBarcodeType().getNumber());
            }

            if(this.hasBarcodeFormat()) {
                output.writeEnum(2, this.getBarcodeFormat().getNumber());
            }

            if(this.hasValue()) {
                output.writeString(3, this.getValue());
            }

        }

        /**
         * Example: type TEXT (5), format UNKNOWN_FORMAT (100) and value "42" give 2 + 2 + 4 = 8;
         * 100 still fits in a one-byte varint.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasBarcodeType()) {
                    size += CodedOutputStream.computeEnumSize(1, this.getBarcodeType().getNumber());
                }

                if(this.hasBarcodeFormat()) {
                    size += CodedOutputStream.computeEnumSize(2, this.getBarcodeFormat().getNumber());
                }

                if(this.hasValue()) {
                    size += CodedOutputStream.computeStringSize(3, this.getValue());
                }

                this.memoizedSerializedSize = size;
            }

            return size;
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BarcodeAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BarcodeAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BarcodeAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.BarcodeAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.BarcodeAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.BarcodeAnnotation.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.BarcodeAnnotation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.BarcodeAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ImageAnnotations.BarcodeAnnotation.Builder newBuilder() {
            return ImageAnnotations.BarcodeAnnotation.Builder.create();
        }

        public ImageAnnotations.BarcodeAnnotation.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ImageAnnotations.BarcodeAnnotation.Builder newBuilder(ImageAnnotations.BarcodeAnnotation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ImageAnnotations.BarcodeAnnotation.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        private BarcodeAnnotation(boolean noInit) {
            this.value_ = "";
            this.memoizedSerializedSize = -1;
        }

        private BarcodeAnnotation() {
            this.value_ = "";
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BarcodeAnnotation, BarcodeAnnotation.Builder> {
            private BarcodeAnnotation result;

            private Builder() {
            }

            private static ImageAnnotations.BarcodeAnnotation.Builder create() {
                Builder builder = new Builder();
                builder.result = new BarcodeAnnotation();
                return builder;
            }

            protected ImageAnnotations.BarcodeAnnotation internalGetResult() {
                return this.result;
            }

            public ImageAnnotations.BarcodeAnnotation.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new BarcodeAnnotation();
                    return this;
                }
            }

            public ImageAnnotations.BarcodeAnnotation.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ImageAnnotations.BarcodeAnnotation getDefaultInstanceForType() {
                return ImageAnnotations.BarcodeAnnotation.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ImageAnnotations.BarcodeAnnotation build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ImageAnnotations.BarcodeAnnotation buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            public ImageAnnotations.BarcodeAnnotation buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    ImageAnnotations.BarcodeAnnotation built = this.result;
                    this.result = null;
                    return built;
                }
            }

            public ImageAnnotations.BarcodeAnnotation.Builder mergeFrom(ImageAnnotations.BarcodeAnnotation other) {
                if(other == ImageAnnotations.BarcodeAnnotation.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasBarcodeType()) {
                        this.setBarcodeType(other.getBarcodeType());
                    }

                    if(other.hasBarcodeFormat()) {
                        this.setBarcodeFormat(other.getBarcodeFormat());
                    }

                    if(other.hasValue()) {
                        this.setValue(other.getValue());
                    }

                    return this;
                }
            }

            /**
             * Tags 8 and 16 are fields 1 and 2 as enum varints, and 26 is the value string.
             */
            public ImageAnnotations.BarcodeAnnotation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            ImageAnnotations.BarcodeAnnotation.BarcodeType type = ImageAnnotations.BarcodeAnnotation.BarcodeType.valueOf(input.readEnum());
                            // An unlisted type number yields null and is dropped, leaving the type
                            // unset on a fresh builder, so buildParsed then rejects the message.
                            if(type != null) {
                                this.setBarcodeType(type);
                            }
                            break;
                        case 16:
                            ImageAnnotations.BarcodeAnnotation.BarcodeFormat format = ImageAnnotations.BarcodeAnnotation.BarcodeFormat.valueOf(input.readEnum());
                            // The format is handled the same way: numbers outside 1 to 10 and 100
                            // are dropped.
                            if(format != null) {
                                this.setBarcodeFormat(format);
                            }
                            break;
                        case 26:
                            this.setValue(input.readString());
                            break;
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasBarcodeType() {
                return this.result.hasBarcodeType();
            }

            public ImageAnnotations.BarcodeAnnotation.BarcodeType getBarcodeType() {
                return this.result.getBarcodeType();
            }

            public ImageAnnotations.BarcodeAnnotation.Builder setBarcodeType(ImageAnnotations.BarcodeAnnotation.BarcodeType value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasBarcodeType = true;
                    this.result.barcodeType_ = value;
                    return this;
                }
            }

            /**
             * Resets to ADDRESS_BOOK, the same value initFields uses, and clears the flag.
             */
            public ImageAnnotations.BarcodeAnnotation.Builder clearBarcodeType() {
                this.result.hasBarcodeType = false;
                this.result.barcodeType_ = ImageAnnotations.BarcodeAnnotation.BarcodeType.ADDRESS_BOOK;
                return this;
            }

            public boolean hasBarcodeFormat() {
                return this.result.hasBarcodeFormat();
            }

            public ImageAnnotations.BarcodeAnnotation.BarcodeFormat getBarcodeFormat() {
                return this.result.getBarcodeFormat();
            }

            public ImageAnnotations.BarcodeAnnotation.Builder setBarcodeFormat(ImageAnnotations.BarcodeAnnotation.BarcodeFormat value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasBarcodeFormat = true;
                    this.result.barcodeFormat_ = value;
                    return this;
                }
            }

            /**
             * Resets to QR_CODE, the same value initFields uses, and clears the flag.
             */
            public ImageAnnotations.BarcodeAnnotation.Builder clearBarcodeFormat() {
                this.result.hasBarcodeFormat = false;
                this.result.barcodeFormat_ = ImageAnnotations.BarcodeAnnotation.BarcodeFormat.QR_CODE;
                return this;
            }

            public boolean hasValue() {
                return this.result.hasValue();
            }

            public String getValue() {
                return this.result.getValue();
            }

            public ImageAnnotations.BarcodeAnnotation.Builder setValue(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasValue = true;
                    this.result.value_ = value;
                    return this;
                }
            }

            public ImageAnnotations.BarcodeAnnotation.Builder clearValue() {
                this.result.hasValue = false;
                this.result.value_ = ImageAnnotations.BarcodeAnnotation.getDefaultInstance().getValue();
                return this;
            }
        }

        /**
         * Barcode formats. The wire numbers run from 1 to 10, and UNKNOWN_FORMAT is 100.
         */
        public static enum BarcodeFormat implements Internal.EnumLite {
            QR_CODE(0, 1),
            DATAMATRIX(1, 2),
            UPC_E(2, 3),
            UPC_A(3, 4),
            EAN_8(4, 5),
            EAN_13(5, 6),
            CODE_128(6, 7),
            CODE_39(7, 8),
            ITF(8, 9),
            PDF417(9, 10),
            UNKNOWN_FORMAT(10, 100);

            private static Internal.EnumLiteMap<ImageAnnotations.BarcodeAnnotation.BarcodeFormat> internalValueMap = new Internal.EnumLiteMap<ImageAnnotations.BarcodeAnnotation.BarcodeFormat>() {
                public ImageAnnotations.BarcodeAnnotation.BarcodeFormat findValueByNumber(int number) {
                    return ImageAnnotations.BarcodeAnnotation.BarcodeFormat.valueOf(number);
                }
            };
            private final int index;
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            /**
             * Overloads the built-in valueOf(String) with a lookup by wire number.
             */
            public static ImageAnnotations.BarcodeAnnotation.BarcodeFormat valueOf(int value) {
                switch(value) {
                    case 1:
                        return QR_CODE;
                    case 2:
                        return DATAMATRIX;
                    case 3:
                        return UPC_E;
                    case 4:
                        return UPC_A;
                    case 5:
                        return EAN_8;
                    case 6:
                        return EAN_13;
                    case 7:
                        return CODE_128;
                    case 8:
                        return CODE_39;
                    case 9:
                        return ITF;
                    case 10:
                        return PDF417;
                    default:
                        // 100 is matched in the default branch; any other number, such as 0 or 11,
                        // yields null.
                        return value == 100?UNKNOWN_FORMAT:null;
                }
            }

            public static Internal.EnumLiteMap<ImageAnnotations.BarcodeAnnotation.BarcodeFormat> internalGetValueMap() {
                return internalValueMap;
            }

            private BarcodeFormat(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Barcode content types. The wire numbers run from 1 to 8, and UNKNOWN_TYPE is 100.
         */
        public static enum BarcodeType implements Internal.EnumLite {
            ADDRESS_BOOK(0, 1),
            EMAIL_ADDRESS(1, 2),
            PRODUCT(2, 3),
            URI(3, 4),
            TEXT(4, 5),
            TEL(5, 6),
            SMS(6, 7),
            ISBN(7, 8),
            UNKNOWN_TYPE(8, 100);

            private static Internal.EnumLiteMap<ImageAnnotations.BarcodeAnnotation.BarcodeType> internalValueMap = new Internal.EnumLiteMap<ImageAnnotations.BarcodeAnnotation.BarcodeType>() {
                public ImageAnnotations.BarcodeAnnotation.BarcodeType findValueByNumber(int number) {
                    return ImageAnnotations.BarcodeAnnotation.BarcodeType.valueOf(number);
                }
            };
            private final int index;
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            public static ImageAnnotations.BarcodeAnnotation.BarcodeType valueOf(int value) {
                switch(value) {
                    case 1:
                        return ADDRESS_BOOK;
                    case 2:
                        return EMAIL_ADDRESS;
                    case 3:
                        return PRODUCT;
                    case 4:
                        return URI;
                    case 5:
                        return TEXT;
                    case 6:
                        return TEL;
                    case 7:
                        return SMS;
                    case 8:
                        return ISBN;
                    default:
                        // As in BarcodeFormat, 100 maps to UNKNOWN_TYPE in the default branch and
                        // every other unlisted number to null.
                        return value == 100?UNKNOWN_TYPE:null;
                }
            }

            public static Internal.EnumLiteMap<ImageAnnotations.BarcodeAnnotation.BarcodeType> internalGetValueMap() {
                return internalValueMap;
            }

            private BarcodeType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

    /**
     * Similar-image annotation message with a required image URL, optional referrer and thumbnail
     * URLs, and repeated label strings at field 4. It is attached to ImageAnnotation as the
     * similarImageAnnotation extension.
     */
    public static final class SimilarImageAnnotation extends GeneratedMessageLite {
        private static final SimilarImageAnnotation defaultInstance = new SimilarImageAnnotation(true);
        public static final int IMAGE_URL_FIELD_NUMBER = 1;
        public static final int REFERRER_URL_FIELD_NUMBER = 2;
        public static final int THUMBNAIL_URL_FIELD_NUMBER = 3;
        public static final int LABELS_FIELD_NUMBER = 4;
        public static final GeneratedMessageLite.GeneratedExtension<ImageAnnotation, SimilarImageAnnotation> similarImageAnnotation = GeneratedMessageLite.newGeneratedExtension();
        public static final int SIMILAR_IMAGE_ANNOTATION_FIELD_NUMBER = 10887835;
        private int memoizedSerializedSize;
        /**
         * Follows the same scheme as the other repeated fields: the shared empty list, then an
         * ArrayList while building, then frozen on build.
         */
        private List<String> labels_;
        private boolean hasThumbnailUrl;
        private String thumbnailUrl_;
        private boolean hasReferrerUrl;
        private String referrerUrl_;
        private boolean hasImageUrl;
        private String imageUrl_;

        public static SimilarImageAnnotation getDefaultInstance() {
            return defaultInstance;
        }

        public SimilarImageAnnotation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasImageUrl() {
            return this.hasImageUrl;
        }

        public String getImageUrl() {
            return this.imageUrl_;
        }

        public boolean hasReferrerUrl() {
            return this.hasReferrerUrl;
        }

        public String getReferrerUrl() {
            return this.referrerUrl_;
        }

        public boolean hasThumbnailUrl() {
            return this.hasThumbnailUrl;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl_;
        }

        public List<String> getLabelsList() {
            return this.labels_;
        }

        public int getLabelsCount() {
            return this.labels_.size();
        }

        public String getLabels(int index) {
            return this.labels_.get(index);
        }

        private void initFields() {
        }

        /**
         * Only the image URL is required; referrer, thumbnail and labels may be absent.
         */
        public final boolean isInitialized() {
            return this.hasImageUrl;
        }

        /**
         * Writes the URLs in field order, then each label as its own field-4 string in list order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasImageUrl()) {
                output.writeString(1, this.getImageUrl());
            }

            if(this.hasReferrerUrl()) {
                output.writeString(2, this.getReferrerUrl());
            }

            if(this.hasThumbnailUrl()) {
                output.writeString(3, this.getThumbnailUrl());
            }

            Iterator<String> iterator = this.getLabelsList().iterator();

            while(iterator.hasNext()) {
                String label = iterator.next();
                output.writeString(4, label);
            }

        }

        /**
         * Example: image URL "i" (3) and labels "x" and "yz" (2 + 3 bytes of payload plus 2 tag
         * bytes = 7) give 10.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size == -1) {
                size = 0;
                if(this.hasImageUrl()) {
                    size += CodedOutputStream.computeStringSize(1, this.getImageUrl());
                }

                if(this.hasReferrerUrl()) {
                    size += CodedOutputStream.computeStringSize(2, this.getReferrerUrl());
                }

                if(this.hasThumbnailUrl()) {
                    size += CodedOutputStream.computeStringSize(3, this.getThumbnailUrl());
                }

                int dataSize = 0;

                String label;
                for(Iterator<String> iterator = this.getLabelsList().iterator(); iterator.hasNext(); dataSize += CodedOutputStream.computeStringSizeNoTag(label)) {
                    label = iterator.next();
                }

                size += dataSize;
                // One tag byte per label, since field 4's tag, 34, is below 128.
                size += 1 * this.getLabelsList().size();
                this.memoizedSerializedSize = size;
            }

            return size;
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.SimilarImageAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.SimilarImageAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.SimilarImageAnnotation.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((ImageAnnotations.SimilarImageAnnotation.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(InputStream input) throws IOException {
            return ((ImageAnnotations.SimilarImageAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((ImageAnnotations.SimilarImageAnnotation.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static ImageAnnotations.SimilarImageAnnotation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(CodedInputStream input) throws IOException {
            return ((ImageAnnotations.SimilarImageAnnotation.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ImageAnnotations.SimilarImageAnnotation.Builder newBuilder() {
            return ImageAnnotations.SimilarImageAnnotation.Builder.create();
        }

        public ImageAnnotations.SimilarImageAnnotation.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ImageAnnotations.SimilarImageAnnotation.Builder newBuilder(ImageAnnotations.SimilarImageAnnotation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ImageAnnotations.SimilarImageAnnotation.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            ImageAnnotations.internalForceInit();
            defaultInstance.initFields();
        }

        private SimilarImageAnnotation(boolean noInit) {
            this.imageUrl_ = "";
            this.referrerUrl_ = "";
            this.thumbnailUrl_ = "";
            this.labels_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
        }

        private SimilarImageAnnotation() {
            this.imageUrl_ = "";
            this.referrerUrl_ = "";
            this.thumbnailUrl_ = "";
            this.labels_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
            this.initFields();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SimilarImageAnnotation, SimilarImageAnnotation.Builder> {
            private SimilarImageAnnotation result;

            private Builder() {
            }

            private static ImageAnnotations.SimilarImageAnnotation.Builder create() {
                Builder builder = new Builder();
                builder.result = new SimilarImageAnnotation();
                return builder;
            }

            protected ImageAnnotations.SimilarImageAnnotation internalGetResult() {
                return this.result;
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new SimilarImageAnnotation();
                    return this;
                }
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public ImageAnnotations.SimilarImageAnnotation getDefaultInstanceForType() {
                return ImageAnnotations.SimilarImageAnnotation.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ImageAnnotations.SimilarImageAnnotation build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ImageAnnotations.SimilarImageAnnotation buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            /**
             * Freezes the label list if this builder grew it, then detaches result.
             */
            public ImageAnnotations.SimilarImageAnnotation buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    if(this.result.labels_ != Collections.<String>emptyList()) {
                        this.result.labels_ = Collections.unmodifiableList(this.result.labels_);
                    }

                    ImageAnnotations.SimilarImageAnnotation built = this.result;
                    this.result = null;
                    return built;
                }
            }

            /**
             * URLs set in other replace the ones here; labels are appended after the existing
             * ones, duplicates kept.
             */
            public ImageAnnotations.SimilarImageAnnotation.Builder mergeFrom(ImageAnnotations.SimilarImageAnnotation other) {
                if(other == ImageAnnotations.SimilarImageAnnotation.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasImageUrl()) {
                        this.setImageUrl(other.getImageUrl());
                    }

                    if(other.hasReferrerUrl()) {
                        this.setReferrerUrl(other.getReferrerUrl());
                    }

                    if(other.hasThumbnailUrl()) {
                        this.setThumbnailUrl(other.getThumbnailUrl());
                    }

                    if(!other.labels_.isEmpty()) {
                        if(this.result.labels_.isEmpty()) {
                            this.result.labels_ = new ArrayList<>();
                        }

                        this.result.labels_.addAll(other.labels_);
                    }

                    return this;
                }
            }

            /**
             * Tags 10, 18 and 26 are the three URL strings at fields 1 to 3, and 34 appends a
             * label.
             */
            public ImageAnnotations.SimilarImageAnnotation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            this.setImageUrl(input.readString());
                            break;
                        case 18:
                            this.setReferrerUrl(input.readString());
                            break;
                        case 26:
                            this.setThumbnailUrl(input.readString());
                            break;
                        // Each occurrence appends, so the labels keep wire order.
                        case 34:
                            this.addLabels(input.readString());
                            break;
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            public boolean hasImageUrl() {
                return this.result.hasImageUrl();
            }

            public String getImageUrl() {
                return this.result.getImageUrl();
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder setImageUrl(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasImageUrl = true;
                    this.result.imageUrl_ = value;
                    return this;
                }
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder clearImageUrl() {
                this.result.hasImageUrl = false;
                this.result.imageUrl_ = ImageAnnotations.SimilarImageAnnotation.getDefaultInstance().getImageUrl();
                return this;
            }

            public boolean hasReferrerUrl() {
                return this.result.hasReferrerUrl();
            }

            public String getReferrerUrl() {
                return this.result.getReferrerUrl();
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder setReferrerUrl(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasReferrerUrl = true;
                    this.result.referrerUrl_ = value;
                    return this;
                }
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder clearReferrerUrl() {
                this.result.hasReferrerUrl = false;
                this.result.referrerUrl_ = ImageAnnotations.SimilarImageAnnotation.getDefaultInstance().getReferrerUrl();
                return this;
            }

            public boolean hasThumbnailUrl() {
                return this.result.hasThumbnailUrl();
            }

            public String getThumbnailUrl() {
                return this.result.getThumbnailUrl();
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder setThumbnailUrl(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasThumbnailUrl = true;
                    this.result.thumbnailUrl_ = value;
                    return this;
                }
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder clearThumbnailUrl() {
                this.result.hasThumbnailUrl = false;
                this.result.thumbnailUrl_ = ImageAnnotations.SimilarImageAnnotation.getDefaultInstance().getThumbnailUrl();
                return this;
            }

            public List<String> getLabelsList() {
                return Collections.unmodifiableList(this.result.labels_);
            }

            public int getLabelsCount() {
                return this.result.getLabelsCount();
            }

            public String getLabels(int index) {
                return this.result.getLabels(index);
            }

            public ImageAnnotations.SimilarImageAnnotation.Builder setLabels(int index, String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.labels_.set(index, value);
                    return this;
                }
            }

            /**
             * Rejects null; the first add swaps the shared empty list for an ArrayList, since the
             * shared list rejects add.
             */
            public ImageAnnotations.SimilarImageAnnotation.Builder addLabels(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    if(this.result.labels_.isEmpty()) {
                        this.result.labels_ = new ArrayList<>();
                    }

                    this.result.labels_.add(value);
                    return this;
                }
            }

            /**
             * Makes sure the list can grow, then appends every element of values through the base
             * builder's addAll helper.
             */
            public ImageAnnotations.SimilarImageAnnotation.Builder addAllLabels(Iterable<? extends String> values) {
                if(this.result.labels_.isEmpty()) {
                    this.result.labels_ = new ArrayList<>();
                }

                addAll(values, this.result.labels_);
                return this;
            }

            /**
             * Restores the shared empty list instead of clearing in place; earlier views keep
             * their old contents.
             */
            public ImageAnnotations.SimilarImageAnnotation.Builder clearLabels() {
                this.result.labels_ = Collections.emptyList();
                return this;
            }
        }
    }
}
