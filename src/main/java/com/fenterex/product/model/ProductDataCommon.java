/*
 * Defines three protobuf message types and the descriptor state they share. PriceData carries one
 * uint64 value, PurchaseData carries one bool flag, and PaymentConfirmation pairs an OfferId
 * message with an XiJWT message. For each type, parsing runs from the static parseFrom overloads
 * through a shared PARSER into a private constructor that reads tags until the input ends.
 * Serialization runs through writeTo, with getSerializedSize cached on the instance. Builders hold
 * mutable field copies and turn them into immutable instances in buildPartial. Reflection over all
 * three types depends on descriptors and accessor tables that the outer static initializer builds
 * from an embedded serialized schema.
 */
package com.fenterex.product.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProductDataCommon {
    /**
     * Private, so the outer class is only a namespace for the nested message types and the static
     * descriptor fields set in the initializer at the end.
     */
    private ProductDataCommon() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Casts down to the lite overload so that a full ExtensionRegistry and a lite one go
        // through the same registration path.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view that both the immutable PriceData and its Builder implement, so code that
     * only reads kinValue can take either without building a message first.
     */
    public interface PriceDataOrBuilder extends MessageOrBuilder {

        /**
         * uint64 kin_value = 1;
         *
         * @return The kinValue.
         */
        long getKinValue();
    }

    /**
     * Protobuf type {@code common.product.v1.PriceData}
     */
    public static final class PriceData extends GeneratedMessageV3 implements PriceDataOrBuilder {
        /**
         * Instance with every field at its zero value, built through the no-argument constructor.
         * getDefaultInstance hands it out, and toBuilder and Builder.mergeFrom use it as an
         * identity shortcut for empty messages.
         */
        private static final PriceData defaultInstance = new PriceData();
        /**
         * Field number 1 from the schema. The parsing switch matches it as wire tag 8, which is (1
         * << 3) | 0, meaning field 1 with varint wire type. hashCode mixes the number in as well.
         */
        public static final int KIN_VALUE_FIELD_NUMBER = 1;
        /**
         * Shared, stateless parser used by every static parse method and by getParserForType.
         * parsePartialFrom builds a new message through the parsing constructor, and the library's
         * parseFrom wrappers then add the completeness check on top.
         */
        private static final Parser<PriceData> PARSER = new AbstractParser<PriceData>() {
            @Override
            public PriceData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PriceData(input, extensionRegistry);
            }
        };
        /**
         * Holds the uint64 in a signed Java long, so the bit pattern is kept but large values read
         * back negative: 2^64 - 1 comes back from getKinValue as -1.
         */
        private long kinValue_ = 0L;
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized. Only those
         * two values are ever stored here.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used only by Builder.buildPartial. The field values are copied onto the new instance by
         * the builder right after this constructor returns.
         */
        private PriceData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts every field at zero. It serves both the default instance and, through this(), the
         * parsing constructor before any tag is read.
         */
        private PriceData() {
            kinValue_ = 0L;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads the outer class's static descriptor, so the first call here starts the outer
            // static initializer if it has not run yet.
            return ProductDataCommon.priceDataDescriptor;
        }

        public static PriceData getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<PriceData> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            // Goes through toBuilder on the default instance, which takes the cheap branch and
            // returns an empty Builder without merging anything.
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(com.fenterex.product.model.ProductDataCommon.PriceData prototype) {
            // Starts empty and merges the prototype. Because the merge copies only non-zero
            // values, a prototype with kinValue 0 yields a builder that is still at 0, which is
            // the same thing.
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each overload that takes an in-memory byte source hands off to PARSER.parseFrom. That
         * call parses the bytes and then checks isInitialized. This type has no required fields,
         * so errors can only come from malformed input.
         */
        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * InputStream reads go through parseWithIOException, which unwraps a wrapped I/O failure
         * so a stream error reaches the caller as a plain IOException rather than
         * InvalidProtocolBufferException.
         */
        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes, so several
         * messages can share one stream. The library returns null when the stream is already at
         * end before the prefix.
         */
        public static com.fenterex.product.model.ProductDataCommon.PriceData parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from a caller-owned CodedInputStream, whose position moves past the bytes
         * consumed. This lets the caller read further data after the message.
         */
        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PriceData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns the shared empty set. Fields that the parsing constructor does not recognise are
         * skipped there and never stored on the instance.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Fills the message straight from the wire. It first zeroes the fields through this(),
         * then loops over tags until readTag reports the end of the input or a skip fails.
         */
        private PriceData(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, or at the end of the current
                    // length limit when this message sits inside another.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means no more data, so the loop stops and the fields keep whatever
                        // has been read so far.
                        case 0: {
                            done = true;
                            break;
                        }
                        // Any tag not matched below is skipped by its wire type. skipField returns
                        // false on an end-group tag, which also ends the loop.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Field 1 as a varint. If it occurs twice, the last value wins: the bytes
                        // for 5 followed by the bytes for 7 leave kinValue_ at 7.
                        case 8: {

                            kinValue_ = input.readUInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // Attaches the partly filled instance to the exception so that Builder.mergeFrom
                // can still merge the fields read before the error.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                // Wraps other I/O failures so this constructor only throws
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                // Placed in finally so it runs whether parsing succeeds or fails.
                makeExtensionsImmutable();
            }
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessors to PriceData and its Builder on first use, using the
            // field names given to the table in the outer static initializer.
            return ProductDataCommon.priceDataFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PriceData.class, Builder.class);
        }

        public Parser<PriceData> getParserForType() {
            return PARSER;
        }

        /**
         * Returns 0 both when the field was never set and when it was set to 0 explicitly, because
         * this field has no presence bit.
         */
        public long getKinValue() {
            return kinValue_;
        }

        /**
         * Caches its result. There are no required fields to check, so the first call stores 1 and
         * every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes nothing for a zero value, so the default instance serializes to zero bytes. A
            // non-zero value goes out as tag 8 followed by the varint.
            if (kinValue_ != 0L) {
                output.writeUInt64(1, kinValue_);
            }
        }

        /**
         * memoizedSize starts at -1 in the library base class, so the first call computes the size
         * and later calls return the cached value. For kinValue 300 this is 1 tag byte plus 2
         * varint bytes, 3 in total; for 0 it is 0.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (kinValue_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(1, kinValue_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Two PriceData instances are equal when their kinValue matches. Any other object falls
         * back to the base class's descriptor-based comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.fenterex.product.model.ProductDataCommon.PriceData)) {
                return super.equals(obj);
            }
            com.fenterex.product.model.ProductDataCommon.PriceData other = (com.fenterex.product.model.ProductDataCommon.PriceData) obj;

            if (getKinValue()
                    != other.getKinValue()) return false;
            return true;
        }

        /**
         * Cached in memoizedHashCode, where 0 stands for not yet computed, so a hash that happens
         * to come out as 0 is recomputed on every call. The steps mix the descriptor, the field
         * number and the value. Internal.hashLong folds the long to an int by XOR-ing its high and
         * low halves, so a kinValue of 5 contributes 5.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + KIN_VALUE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getKinValue());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance gets a fresh Builder with nothing to merge. Any other instance is
         * copied in through mergeFrom, which copies only non-zero values.
         */
        public Builder toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent builder, so edits made through it notify the parent
         * when this message is nested inside another.
         */
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public com.fenterex.product.model.ProductDataCommon.PriceData getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Mutable counterpart of PriceData. It keeps its own kinValue_, and buildPartial copies
         * that into a new message, so setter calls after a build do not change messages already
         * built.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                com.fenterex.product.model.ProductDataCommon.PriceDataOrBuilder {
            private long kinValue_;

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProductDataCommon.priceDataDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProductDataCommon.priceDataFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.fenterex.product.model.ProductDataCommon.PriceData.class,
                                Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.fenterex.product.model.ProductDataCommon.PriceData.alwaysUseFieldBuilders) {
                }
            }

            /**
             * super.clear resets the base builder state, such as unknown-field handling, before
             * the field goes back to zero.
             */
            public Builder clear() {
                super.clear();
                kinValue_ = 0L;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProductDataCommon.priceDataDescriptor;
            }

            public com.fenterex.product.model.ProductDataCommon.PriceData getDefaultInstanceForType() {
                return com.fenterex.product.model.ProductDataCommon.PriceData.getDefaultInstance();
            }

            /**
             * Runs the same isInitialized check as parsing. It always passes for this type, so
             * build and buildPartial return equivalent messages.
             */
            public com.fenterex.product.model.ProductDataCommon.PriceData build() {
                com.fenterex.product.model.ProductDataCommon.PriceData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            public com.fenterex.product.model.ProductDataCommon.PriceData buildPartial() {
                // Creates the message through the builder constructor, copies the field, and then
                // calls onBuilt, which tells the library the builder's current state has been
                // handed out.
                com.fenterex.product.model.ProductDataCommon.PriceData result = new com.fenterex.product.model.ProductDataCommon.PriceData(this);
                result.kinValue_ = kinValue_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            /**
             * This method and the other descriptor-based mutators pass straight to the base class,
             * which reaches kinValue through the accessor table. That is why the table's field
             * names must match the schema.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Same-type input takes the typed merge below. Any other Message goes through the base
             * class's reflective merge, which rejects a message whose descriptor differs.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof com.fenterex.product.model.ProductDataCommon.PriceData) {
                    return mergeFrom((com.fenterex.product.model.ProductDataCommon.PriceData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Returns at once for the default instance. Otherwise only a non-zero value is copied,
             * so merging a message with kinValue 0 into a builder that holds 42 leaves 42.
             */
            public Builder mergeFrom(com.fenterex.product.model.ProductDataCommon.PriceData other) {
                if (other == com.fenterex.product.model.ProductDataCommon.PriceData.getDefaultInstance()) {
                    return this;
                }
                if (other.getKinValue() != 0L) {
                    setKinValue(other.getKinValue());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole PriceData and merges it in. The finally block merges even a partial
             * result recovered from the exception, so fields read before a failure stay in the
             * builder while the error still reaches the caller.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.fenterex.product.model.ProductDataCommon.PriceData parsedMessage = null;
                try {
                    parsedMessage = com.fenterex.product.model.ProductDataCommon.PriceData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (com.fenterex.product.model.ProductDataCommon.PriceData) ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public long getKinValue() {
                return kinValue_;
            }

            /**
             * Any long is accepted, including 0, which makes the field indistinguishable from
             * unset. onChanged tells a parent builder, if there is one, that this nested value
             * changed.
             */
            public Builder setKinValue(long value) {

                kinValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Puts the field back to 0, the same state a newly created builder starts in.
             */
            public Builder clearKinValue() {

                kinValue_ = 0L;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Read-only view shared by PurchaseData and its Builder, exposing only the purchased flag.
     */
    public interface PurchaseDataOrBuilder extends MessageOrBuilder {

        /**
         * bool purchased = 1;
         *
         * @return The purchased.
         */
        boolean getPurchased();
    }

    /**
     * Protobuf type {@code common.product.v1.PurchaseData}
     */
    public static final class PurchaseData extends GeneratedMessageV3 implements PurchaseDataOrBuilder {
        /**
         * Default instance with purchased false. It is the identity that toBuilder and
         * Builder.mergeFrom check against.
         */
        private static final PurchaseData defaultInstance = new PurchaseData();
        /**
         * Field 1, matched in parsing as tag 8: field 1 with varint wire type, since a bool is
         * sent as a varint.
         */
        public static final int PURCHASED_FIELD_NUMBER = 1;
        /**
         * Shared parser for PurchaseData. Each call builds a fresh instance through the parsing
         * constructor, so the parser itself holds no state between calls.
         */
        private static final Parser<PurchaseData> PARSER = new AbstractParser<PurchaseData>() {
            @Override
            public PurchaseData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PurchaseData(input, extensionRegistry);
            }
        };
        /**
         * False is both the default and the value for an unset field, and the two cannot be told
         * apart.
         */
        private boolean purchased_ = false;
        /**
         * Cache for isInitialized, which is -1 until the first call and 1 after it.
         */
        private byte memoizedIsInitialized = -1;

        private PurchaseData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PurchaseData() {
            purchased_ = false;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProductDataCommon.purchaseDataDescriptor;
        }

        public static PurchaseData getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<PurchaseData> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(com.fenterex.product.model.ProductDataCommon.PurchaseData prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every byte-buffer, byte-string and byte-array overload hands off to PARSER, which parses
         * and then runs the isInitialized check. That check always passes for this type.
         */
        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads unwrap I/O failures into plain IOException. The delimited variants read
         * a varint length prefix before parsing the body.
         */
        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PurchaseData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Same loop as PriceData's parsing constructor. It starts from false and reads until tag
         * 0, with unrecognised fields skipped rather than kept.
         */
        private PurchaseData(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1. readBool treats any non-zero varint as true, so a
                        // sender writing 2 still yields true, and a repeated field keeps its last
                        // value.
                        case 8: {

                            purchased_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // Hands the partly read instance to the exception, so a builder that merges from a
                // stream keeps the flag if it was read before the failure.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProductDataCommon.purchaseDataFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PurchaseData.class, Builder.class);
        }

        public Parser<PurchaseData> getParserForType() {
            return PARSER;
        }

        public boolean getPurchased() {
            return purchased_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // A false flag is not written, so the default instance is zero bytes long. True takes
            // 2 bytes: tag 8 and the value 1.
            if (purchased_ != false) {
                output.writeBool(1, purchased_);
            }
        }

        /**
         * Computed once and cached in memoizedSize: 2 when purchased is true, 0 when false.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (purchased_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(1, purchased_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Compares only the flag when both objects are PurchaseData. Any other type is passed to
         * the base class comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.fenterex.product.model.ProductDataCommon.PurchaseData)) {
                return super.equals(obj);
            }
            com.fenterex.product.model.ProductDataCommon.PurchaseData other = (com.fenterex.product.model.ProductDataCommon.PurchaseData) obj;

            if (getPurchased()
                    != other.getPurchased()) return false;
            return true;
        }

        /**
         * Internal.hashBoolean maps true to 1231 and false to 1237, the same values as
         * Boolean.hashCode. The result is cached unless it comes out as 0.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PURCHASED_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getPurchased());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public com.fenterex.product.model.ProductDataCommon.PurchaseData getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Mutable builder for PurchaseData. The flag is a primitive copied into each built
         * message, so later edits leave built messages unchanged.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                com.fenterex.product.model.ProductDataCommon.PurchaseDataOrBuilder {
            private boolean purchased_;

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProductDataCommon.purchaseDataDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProductDataCommon.purchaseDataFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.fenterex.product.model.ProductDataCommon.PurchaseData.class,
                                Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.fenterex.product.model.ProductDataCommon.PurchaseData.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                purchased_ = false;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProductDataCommon.purchaseDataDescriptor;
            }

            public com.fenterex.product.model.ProductDataCommon.PurchaseData getDefaultInstanceForType() {
                return com.fenterex.product.model.ProductDataCommon.PurchaseData.getDefaultInstance();
            }

            /**
             * Builds through buildPartial and then checks isInitialized, which cannot fail here
             * because the type has no required fields.
             */
            public com.fenterex.product.model.ProductDataCommon.PurchaseData build() {
                com.fenterex.product.model.ProductDataCommon.PurchaseData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            public com.fenterex.product.model.ProductDataCommon.PurchaseData buildPartial() {
                com.fenterex.product.model.ProductDataCommon.PurchaseData result = new com.fenterex.product.model.ProductDataCommon.PurchaseData(this);
                result.purchased_ = purchased_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A PurchaseData input takes the typed merge. Other Message types go through
             * reflective merging, which requires a matching descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof com.fenterex.product.model.ProductDataCommon.PurchaseData) {
                    return mergeFrom((com.fenterex.product.model.ProductDataCommon.PurchaseData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only a true value is copied. Merging a message with false into a builder holding
             * true leaves true, so clearPurchased is the only way to reset the flag.
             */
            public Builder mergeFrom(com.fenterex.product.model.ProductDataCommon.PurchaseData other) {
                if (other == com.fenterex.product.model.ProductDataCommon.PurchaseData.getDefaultInstance()) {
                    return this;
                }
                if (other.getPurchased() != false) {
                    setPurchased(other.getPurchased());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges whatever was parsed before any exception, in the finally block, and lets the
             * exception carry on to the caller as an IOException.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.fenterex.product.model.ProductDataCommon.PurchaseData parsedMessage = null;
                try {
                    parsedMessage = com.fenterex.product.model.ProductDataCommon.PurchaseData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (com.fenterex.product.model.ProductDataCommon.PurchaseData) ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean getPurchased() {
                return purchased_;
            }

            /**
             * Stores the flag and notifies any parent builder through onChanged.
             */
            public Builder setPurchased(boolean value) {

                purchased_ = value;
                onChanged();
                return this;
            }

            public Builder clearPurchased() {

                purchased_ = false;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Read-only view shared by PaymentConfirmation and its Builder. Each sub-message comes with a
     * has method, because for message-typed fields an unset field differs from an empty one.
     */
    public interface PaymentConfirmationOrBuilder extends MessageOrBuilder {

        /**
         * .common.kin.authentication.v1.OfferId offer_id = 1;
         *
         * @return Whether the offerId field is set.
         */
        boolean hasOfferId();

        /**
         * .common.kin.authentication.v1.OfferId offer_id = 1;
         *
         * @return The offerId.
         */
        com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId getOfferId();

        /**
         * .common.kin.authentication.v1.OfferId offer_id = 1;
         */
        com.fenterex.kin.authentication.model.AuthenticationCommon.OfferIdOrBuilder getOfferIdOrBuilder();

        /**
         * .common.v1.XiJWT jwt = 2;
         *
         * @return Whether the jwt field is set.
         */
        boolean hasJwt();

        /**
         * .common.v1.XiJWT jwt = 2;
         *
         * @return The jwt.
         */
        com.fenterex.common.XiJWT getJwt();

        /**
         * .common.v1.XiJWT jwt = 2;
         */
        com.fenterex.common.XiJWTOrBuilder getJwtOrBuilder();
    }

    /**
     * Protobuf type {@code common.product.v1.PaymentConfirmation}
     */
    public static final class PaymentConfirmation extends GeneratedMessageV3 implements PaymentConfirmationOrBuilder {
        /**
         * Field 1 holds OfferId. It is length-delimited, so it is matched as tag 10, which is (1
         * << 3) | 2.
         */
        public static final int OFFER_ID_FIELD_NUMBER = 1;
        /**
         * Field 2 holds XiJWT, matched as tag 18, which is (2 << 3) | 2.
         */
        public static final int JWT_FIELD_NUMBER = 2;
        /**
         * Default instance with both sub-messages null, which the has methods report as absent.
         */
        private static final PaymentConfirmation defaultInstance = new PaymentConfirmation();
        /**
         * Shared parser. Each sub-message is read through that type's own parser inside the
         * parsing constructor.
         */
        private static final Parser<PaymentConfirmation> PARSER = new AbstractParser<PaymentConfirmation>() {
            @Override
            public PaymentConfirmation parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PaymentConfirmation(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized. No required fields are checked, even inside the sub-messages,
         * so it only ever moves from -1 to 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Null means the field is absent. The public getters swap in OfferId's default instance,
         * so callers never receive null.
         */
        private com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId offerId_;
        /**
         * Null means the field is absent. getJwt swaps in XiJWT's default instance instead of
         * returning null.
         */
        private com.fenterex.common.XiJWT jwt_;

        private PaymentConfirmation(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves both sub-message fields null, so a newly created or default instance has neither
         * field present.
         */
        private PaymentConfirmation() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProductDataCommon.paymentConfirmationDescriptor;
        }

        public static PaymentConfirmation getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<PaymentConfirmation> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(com.fenterex.product.model.ProductDataCommon.PaymentConfirmation prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        /**
         * Byte-source overloads hand off to PARSER, which also reads both nested messages through
         * their own parsers within the same input.
         */
        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants report I/O failure as IOException. parseDelimitedFrom expects a varint
         * length prefix before each message.
         */
        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the input ends. Sub-messages are parsed inside a length limit, and
         * unrecognised fields are skipped.
         */
        private PaymentConfirmation(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // If OfferId appears more than once, the occurrences are merged rather
                        // than replaced. The earlier value is turned into a builder, the new one
                        // is merged over it, and the result is rebuilt, so a field set only in the
                        // first occurrence survives.
                        case 10: {
                            com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.Builder subBuilder = null;
                            if (offerId_ != null) {
                                subBuilder = offerId_.toBuilder();
                            }
                            // readMessage reads the length prefix, limits the stream to that many
                            // bytes, parses OfferId, and then restores the outer limit.
                            offerId_ = input.readMessage(com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(offerId_);
                                offerId_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Same merge-on-repeat handling as for OfferId, applied to the XiJWT field
                        // under tag 18.
                        case 18: {
                            com.fenterex.common.XiJWT.Builder subBuilder = null;
                            if (jwt_ != null) {
                                subBuilder = jwt_.toBuilder();
                            }
                            jwt_ = input.readMessage(com.fenterex.common.XiJWT.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(jwt_);
                                jwt_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // Attaches the partial instance, including any sub-messages already read, so a
                // builder merging from the stream can keep them.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProductDataCommon.paymentConfirmationFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PaymentConfirmation.class, Builder.class);
        }

        public Parser<PaymentConfirmation> getParserForType() {
            return PARSER;
        }

        /**
         * Presence is tracked by null alone. A present but empty OfferId still reports true.
         */
        public boolean hasOfferId() {
            return offerId_ != null;
        }

        /**
         * Never returns null: an absent field reads as OfferId's default instance, which is why
         * hasOfferId is needed to tell absent from empty.
         */
        public com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId getOfferId() {
            return offerId_ == null ? com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.getDefaultInstance() : offerId_;
        }

        public com.fenterex.kin.authentication.model.AuthenticationCommon.OfferIdOrBuilder getOfferIdOrBuilder() {
            return getOfferId();
        }

        /**
         * True once field 2 has been read or set, even if the XiJWT it holds is empty.
         */
        public boolean hasJwt() {
            return jwt_ != null;
        }

        /**
         * Never returns null; an absent field reads as XiJWT's default instance.
         */
        public com.fenterex.common.XiJWT getJwt() {
            return jwt_ == null ? com.fenterex.common.XiJWT.getDefaultInstance() : jwt_;
        }

        public com.fenterex.common.XiJWTOrBuilder getJwtOrBuilder() {
            return getJwt();
        }

        /**
         * Returns true on every call. Nothing is checked inside the OfferId or XiJWT sub-messages.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the fields that are present, in field-number order. A present but empty
         * sub-message still costs 2 bytes: its tag and a zero length.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (offerId_ != null) {
                output.writeMessage(1, getOfferId());
            }
            if (jwt_ != null) {
                output.writeMessage(2, getJwt());
            }
        }

        /**
         * Each present sub-message adds its tag, its length varint and its body. An OfferId whose
         * own size is 5 adds 1 + 1 + 5 = 7 bytes. The total is cached in memoizedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (offerId_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getOfferId());
            }
            if (jwt_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getJwt());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.fenterex.product.model.ProductDataCommon.PaymentConfirmation)) {
                return super.equals(obj);
            }
            com.fenterex.product.model.ProductDataCommon.PaymentConfirmation other = (com.fenterex.product.model.ProductDataCommon.PaymentConfirmation) obj;

            // Presence has to match before content is compared, so an absent OfferId and a present
            // but empty one make the messages unequal even though both getters return equal
            // defaults.
            boolean result = true;
            result = result && (hasOfferId() == other.hasOfferId());
            if (hasOfferId()) {
                result = result && getOfferId()
                        .equals(other.getOfferId());
            }
            result = result && (hasJwt() == other.hasJwt());
            if (hasJwt()) {
                result = result && getJwt()
                        .equals(other.getJwt());
            }
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // A field contributes to the hash only when present, which matches equals treating
            // absence as part of the value. The result is cached unless it comes out as 0.
            if (hasOfferId()) {
                hash = (37 * hash) + OFFER_ID_FIELD_NUMBER;
                hash = (53 * hash) + getOfferId().hashCode();
            }
            if (hasJwt()) {
                hash = (37 * hash) + JWT_FIELD_NUMBER;
                hash = (53 * hash) + getJwt().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            // The default instance gets an empty builder. Any other instance is merged in, which
            // copies each present sub-message into the builder.
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public com.fenterex.product.model.ProductDataCommon.PaymentConfirmation getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Mutable builder for PaymentConfirmation. Each sub-message lives in one of two places:
         * either the plain field or a SingleFieldBuilderV3 created on demand for nested editing.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                com.fenterex.product.model.ProductDataCommon.PaymentConfirmationOrBuilder {
            /**
             * Holds OfferId while no nested builder exists. Once getOfferIdFieldBuilder runs, the
             * value moves into offerIdBuilder_ and this field goes back to null.
             */
            private com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId offerId_;
            /**
             * Created lazily by getOfferIdFieldBuilder. While it is non-null it owns the OfferId
             * value, and every accessor reads through it.
             */
            private SingleFieldBuilderV3<
                    com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId, com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.Builder, com.fenterex.kin.authentication.model.AuthenticationCommon.OfferIdOrBuilder> offerIdBuilder_;
            /**
             * Plain storage for XiJWT, nulled once jwtBuilder_ takes over the value.
             */
            private com.fenterex.common.XiJWT jwt_;
            /**
             * Lazy nested builder for XiJWT. While it is non-null it owns the value in place of
             * jwt_.
             */
            private SingleFieldBuilderV3<
                    com.fenterex.common.XiJWT, com.fenterex.common.XiJWT.Builder, com.fenterex.common.XiJWTOrBuilder> jwtBuilder_;

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProductDataCommon.paymentConfirmationDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProductDataCommon.paymentConfirmationFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.fenterex.product.model.ProductDataCommon.PaymentConfirmation.class,
                                Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.fenterex.product.model.ProductDataCommon.PaymentConfirmation.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Both branches null the plain value. The second also drops the nested builder, so a
             * later getOfferIdBuilder or getJwtBuilder starts again from the default instance.
             */
            public Builder clear() {
                super.clear();
                if (offerIdBuilder_ == null) {
                    offerId_ = null;
                } else {
                    offerId_ = null;
                    offerIdBuilder_ = null;
                }
                if (jwtBuilder_ == null) {
                    jwt_ = null;
                } else {
                    jwt_ = null;
                    jwtBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProductDataCommon.paymentConfirmationDescriptor;
            }

            public com.fenterex.product.model.ProductDataCommon.PaymentConfirmation getDefaultInstanceForType() {
                return com.fenterex.product.model.ProductDataCommon.PaymentConfirmation.getDefaultInstance();
            }

            /**
             * Creates the message through buildPartial and then checks isInitialized, which this
             * type always passes.
             */
            public com.fenterex.product.model.ProductDataCommon.PaymentConfirmation build() {
                com.fenterex.product.model.ProductDataCommon.PaymentConfirmation result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * A nested builder is snapshotted with build, while a plain value is shared by
             * reference because messages are immutable. A null plain value leaves the field absent
             * in the result.
             */
            public com.fenterex.product.model.ProductDataCommon.PaymentConfirmation buildPartial() {
                com.fenterex.product.model.ProductDataCommon.PaymentConfirmation result = new com.fenterex.product.model.ProductDataCommon.PaymentConfirmation(this);
                if (offerIdBuilder_ == null) {
                    result.offerId_ = offerId_;
                } else {
                    result.offerId_ = offerIdBuilder_.build();
                }
                if (jwtBuilder_ == null) {
                    result.jwt_ = jwt_;
                } else {
                    result.jwt_ = jwtBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            /**
             * Descriptor-based setters and clearers pass through to the base class, which finds
             * offer_id and jwt through the accessor table built from the names OfferId and Jwt.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * PaymentConfirmation inputs take the typed merge. Other messages use reflective
             * merging, which needs the same descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof com.fenterex.product.model.ProductDataCommon.PaymentConfirmation) {
                    return mergeFrom((com.fenterex.product.model.ProductDataCommon.PaymentConfirmation) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Sub-messages are merged, not replaced. If the builder's OfferId has one field set
             * and the incoming one sets a different field, the result carries both.
             */
            public Builder mergeFrom(com.fenterex.product.model.ProductDataCommon.PaymentConfirmation other) {
                if (other == com.fenterex.product.model.ProductDataCommon.PaymentConfirmation.getDefaultInstance()) {
                    return this;
                }
                if (other.hasOfferId()) {
                    mergeOfferId(other.getOfferId());
                }
                if (other.hasJwt()) {
                    mergeJwt(other.getJwt());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges a parsed message, even a partial one from the exception, in the finally
             * block, then lets the error reach the caller.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.fenterex.product.model.ProductDataCommon.PaymentConfirmation parsedMessage = null;
                try {
                    parsedMessage = com.fenterex.product.model.ProductDataCommon.PaymentConfirmation.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (com.fenterex.product.model.ProductDataCommon.PaymentConfirmation) ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Also true whenever a nested builder exists. Just calling getOfferIdBuilder makes the
             * field present, and buildPartial will then include an OfferId even if nothing was set
             * on it.
             */
            public boolean hasOfferId() {
                return offerIdBuilder_ != null || offerId_ != null;
            }

            /**
             * Reads through the nested builder when there is one. Otherwise it returns the plain
             * value or the default instance.
             */
            public com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId getOfferId() {
                if (offerIdBuilder_ == null) {
                    return offerId_ == null ? com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.getDefaultInstance() : offerId_;
                } else {
                    return offerIdBuilder_.getMessage();
                }
            }

            /**
             * Throws NullPointerException on null in the plain-field branch. Otherwise it replaces
             * the value held by the nested builder.
             */
            public Builder setOfferId(com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId value) {
                if (offerIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    offerId_ = value;
                    onChanged();
                } else {
                    offerIdBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Builds the passed builder immediately, so later edits to that builder do not reach
             * this one.
             */
            public Builder setOfferId(com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.Builder builderForValue) {
                if (offerIdBuilder_ == null) {
                    offerId_ = builderForValue.build();
                    onChanged();
                } else {
                    offerIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * With no existing value, takes the argument as it is. With one, it builds a merged
             * copy so fields already set survive. With a nested builder, the merge happens inside
             * it.
             */
            public Builder mergeOfferId(com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId value) {
                if (offerIdBuilder_ == null) {
                    if (offerId_ != null) {
                        offerId_ = com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.newBuilder(offerId_).mergeFrom(value).buildPartial();
                    } else {
                        offerId_ = value;
                    }
                    onChanged();
                } else {
                    offerIdBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Removes the value and any nested builder, so hasOfferId turns false and the next
             * getOfferIdBuilder starts again from the default instance.
             */
            public Builder clearOfferId() {
                if (offerIdBuilder_ == null) {
                    offerId_ = null;
                    onChanged();
                } else {
                    offerId_ = null;
                    offerIdBuilder_ = null;
                }

                return this;
            }

            /**
             * Returns a mutable builder whose edits show up in this builder's next build. Calling
             * it makes the field present.
             */
            public com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.Builder getOfferIdBuilder() {

                onChanged();
                return getOfferIdFieldBuilder().getBuilder();
            }

            /**
             * Reads the current value without creating a nested builder, so presence stays as it
             * is.
             */
            public com.fenterex.kin.authentication.model.AuthenticationCommon.OfferIdOrBuilder getOfferIdOrBuilder() {
                if (offerIdBuilder_ != null) {
                    return offerIdBuilder_.getMessageOrBuilder();
                } else {
                    return offerId_ == null ?
                            com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.getDefaultInstance() : offerId_;
                }
            }

            /**
             * The first call seeds the nested builder with the current value (the default instance
             * if absent), links it to this builder so changes propagate, and nulls offerId_ to
             * keep a single owner.
             */
            private SingleFieldBuilderV3<
                    com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId, com.fenterex.kin.authentication.model.AuthenticationCommon.OfferId.Builder, com.fenterex.kin.authentication.model.AuthenticationCommon.OfferIdOrBuilder>
            getOfferIdFieldBuilder() {
                if (offerIdBuilder_ == null) {
                    offerIdBuilder_ = new SingleFieldBuilderV3<>(
                            getOfferId(),
                            getParentForChildren(),
                            isClean());
                    offerId_ = null;
                }
                return offerIdBuilder_;
            }

            /**
             * Like hasOfferId, this is true as soon as a nested builder exists, even an untouched
             * one.
             */
            public boolean hasJwt() {
                return jwtBuilder_ != null || jwt_ != null;
            }

            /**
             * Reads from jwtBuilder_ when present, and otherwise from jwt_ or XiJWT's default
             * instance.
             */
            public com.fenterex.common.XiJWT getJwt() {
                if (jwtBuilder_ == null) {
                    return jwt_ == null ? com.fenterex.common.XiJWT.getDefaultInstance() : jwt_;
                } else {
                    return jwtBuilder_.getMessage();
                }
            }

            /**
             * A null argument throws NullPointerException when no nested builder exists. Otherwise
             * the value goes into jwtBuilder_.
             */
            public Builder setJwt(com.fenterex.common.XiJWT value) {
                if (jwtBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    jwt_ = value;
                    onChanged();
                } else {
                    jwtBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Takes a snapshot of builderForValue at call time, so later edits to it are not seen.
             */
            public Builder setJwt(com.fenterex.common.XiJWT.Builder builderForValue) {
                if (jwtBuilder_ == null) {
                    jwt_ = builderForValue.build();
                    onChanged();
                } else {
                    jwtBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges field by field into an existing XiJWT, adopts the value as-is when none is
             * set, or merges inside jwtBuilder_ when it exists.
             */
            public Builder mergeJwt(com.fenterex.common.XiJWT value) {
                if (jwtBuilder_ == null) {
                    if (jwt_ != null) {
                        jwt_ = com.fenterex.common.XiJWT.newBuilder(jwt_).mergeFrom(value).buildPartial();
                    } else {
                        jwt_ = value;
                    }
                    onChanged();
                } else {
                    jwtBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Nulls both jwt_ and jwtBuilder_, leaving the field absent.
             */
            public Builder clearJwt() {
                if (jwtBuilder_ == null) {
                    jwt_ = null;
                    onChanged();
                } else {
                    jwt_ = null;
                    jwtBuilder_ = null;
                }

                return this;
            }

            /**
             * Creates jwtBuilder_ if needed and returns its inner builder, which marks the field
             * present.
             */
            public com.fenterex.common.XiJWT.Builder getJwtBuilder() {

                onChanged();
                return getJwtFieldBuilder().getBuilder();
            }

            /**
             * Gives a read view without creating jwtBuilder_, so calling it does not change
             * hasJwt.
             */
            public com.fenterex.common.XiJWTOrBuilder getJwtOrBuilder() {
                if (jwtBuilder_ != null) {
                    return jwtBuilder_.getMessageOrBuilder();
                } else {
                    return jwt_ == null ?
                            com.fenterex.common.XiJWT.getDefaultInstance() : jwt_;
                }
            }

            /**
             * Moves the current XiJWT, or its default, into a new nested builder tied to this
             * builder as parent, and nulls jwt_ so only one place holds the value.
             */
            private SingleFieldBuilderV3<
                    com.fenterex.common.XiJWT, com.fenterex.common.XiJWT.Builder, com.fenterex.common.XiJWTOrBuilder>
            getJwtFieldBuilder() {
                if (jwtBuilder_ == null) {
                    jwtBuilder_ = new SingleFieldBuilderV3<>(
                            getJwt(),
                            getParentForChildren(),
                            isClean());
                    jwt_ = null;
                }
                return jwtBuilder_;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Each descriptor and accessor table below is assigned exactly once in the static initializer.
     * The nested classes read them through their getDescriptor and internalGetFieldAccessorTable
     * methods.
     */
    private static final Descriptors.Descriptor
            priceDataDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            priceDataFieldAccessorTable;
    private static final Descriptors.Descriptor
            purchaseDataDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            purchaseDataFieldAccessorTable;
    private static final Descriptors.Descriptor
            paymentConfirmationDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            paymentConfirmationFieldAccessorTable;
    /**
     * Left non-final because it is filled from inside the assigner callback during the static
     * initializer rather than by a direct assignment.
     */
    private static Descriptors.FileDescriptor
            fileDescriptor;

    /**
     * Returns the file-level descriptor. The static initializer sets it before any message
     * descriptor is taken from it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }

    static {
        // Schema for this file in serialized descriptor form, split over concatenated string
        // literals. Its message order, field numbers and types must agree with the nested classes
        // and with the indexes and accessor names used below.
        java.lang.String[] descriptorData = {
                "\n$product/v1/product_data_common.proto\022" +
                        "\021common.product.v1\032\031protobuf_validation" +
                        ".proto\032\025common/v1/model.proto\0321kin/authe" +
                        "ntication/v1/authentication_co" +
                        "mmon.proto\"\036\n\tPriceData\022\021\n\tkin_value\030" +
                        "\001 \001(\004\"!\n\014PurchaseData\022\021\n\tpurchased\030\001 \001(" +
                        "\010\"}\n\023PaymentConfirmation\022?\n\010offer_id\030\001 \001" +
                        "(\0132%.common.kin.authentication.v1.OfferI" +
                        "dB\006\312\235%\002\010\001\022%\n\003jwt\030\002 \001(\0132\020.common.v1.XiJW" +
                        "TB\006\312\235%\002\010\001Bg\n\025com.kik.product.modelZNgit." +
                        "example/example-org/protocol-models-shar" +
                        "ed/generated/go/product/v1;productb\006pro" +
                        "to3"
        };
        // Callback that receives the built file descriptor and stores it. Returning null means no
        // extension registry is used while the descriptor is built; the options are updated later
        // instead.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data against the descriptors of the three
        // files it depends on. Calling their getDescriptor here makes sure those classes are
        // initialized first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                com.fenterex.protovalidation.ProtobufValidation.getDescriptor(),
                                com.fenterex.common.ModelProto.getDescriptor(),
                                com.fenterex.kin.authentication.model.AuthenticationCommon.getDescriptor(),
                        }, assigner);
        // Index 0 is the first message declared in the schema. The indexes 0, 1 and 2 have to
        // follow the schema's declaration order.
        priceDataDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // The name KinValue is resolved by reflection to getKinValue, setKinValue and
        // clearKinValue on the message and Builder classes, so renaming those methods breaks
        // reflective access.
        priceDataFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                priceDataDescriptor,
                new java.lang.String[]{"KinValue",});
        // Index 1 is the second message in the schema, matching PurchaseData.
        purchaseDataDescriptor =
                getDescriptor().getMessageTypes().get(1);
        // Maps the name Purchased to getPurchased and setPurchased for reflective access to field
        // 1.
        purchaseDataFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                purchaseDataDescriptor,
                new java.lang.String[]{"Purchased",});
        // Index 2 is the third message in the schema, matching PaymentConfirmation.
        paymentConfirmationDescriptor =
                getDescriptor().getMessageTypes().get(2);
        // The names OfferId and Jwt map to the has, get, set and clear methods of both sub-message
        // fields, in field-number order.
        paymentConfirmationFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                paymentConfirmationDescriptor,
                new java.lang.String[]{"OfferId", "Jwt",});
        // Registers the validation field extension and then re-parses the descriptor options.
        // Without this, that extension in the field options would show up only as unknown option
        // data instead of a typed value.
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(com.fenterex.protovalidation.ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(fileDescriptor, registry);
        // Each call's result is discarded. The calls only make sure the dependency classes are
        // initialized together with this one.
        com.fenterex.protovalidation.ProtobufValidation.getDescriptor();
        com.fenterex.common.ModelProto.getDescriptor();
        com.fenterex.kin.authentication.model.AuthenticationCommon.getDescriptor();
    }
}
