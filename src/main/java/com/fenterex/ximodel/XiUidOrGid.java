/*
 * Holds a one-of choice between a user identifier message (XiUid) and a group identifier message
 * (XiGid), with a case number recording which one is present, and converts it to and from the
 * protobuf wire format. All static parseFrom variants go through the shared PARSER, which runs a
 * private constructor that reads tagged fields from a CodedInputStream. The immutable message
 * keeps the chosen value in one Object slot plus a case int, and the field getters, writeTo,
 * getSerializedSize, equals and hashCode all branch on that case. The nested Builder mirrors the
 * same slot-and-case pair. When a nested builder is first requested, the Builder hands the value
 * to a SingleFieldBuilderV3, leaves the slot null, and the field builder owns the value from then
 * on; buildPartial copies whichever form is live into a new message. Unknown fields are skipped
 * when reading and ignored by the builder.
 */
package com.fenterex.ximodel;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * Used to represent either a user or group
 * </pre>
 * <p>
 * Protobuf type {@code com.fenterex.ximodel.XiUidOrGid}
 */
public final class XiUidOrGid extends GeneratedMessageV3 implements XiUidOrGidOrBuilder {

    /**
     * Field numbers from the schema. Each wire tag is the field number shifted left three bits
     * plus wire type 2 for a length-delimited message, which gives 10 for uid and 18 for gid, the
     * values matched in the parsing constructor.
     */
    public static final int UID_FIELD_NUMBER = 1;
    public static final int GID_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance with case 0. Getters fall back to it, and toBuilder compares against
     * it by identity so it can skip a needless merge.
     */
    private static final XiUidOrGid DEFAULT_INSTANCE = new XiUidOrGid();
    /**
     * Single parser behind every static parse method. It only forwards to the stream-reading
     * constructor, so all parse paths share that constructor's merge and error handling.
     */
    private static final Parser<XiUidOrGid> PARSER = new AbstractParser<XiUidOrGid>() {
        @Override
        public XiUidOrGid parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new XiUidOrGid(input, extensionRegistry);
        }
    };
    /**
     * Which member of the one-of is held: 0 for none, 1 for uid, 2 for gid. The shown code only
     * ever stores these three values, so forNumber never yields null for it.
     */
    private int uidOrGidCase_ = 0;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds an XiUid when the case is 1 and an XiGid when it is 2. Every read casts according to
     * the case, so this slot and the case must always be updated together.
     */
    private Object uidOrGid_;

    // Use XiUidOrGid.newBuilder() to construct.
    private XiUidOrGid(GeneratedMessageV3.Builder<?> builder) {
        // The caller, buildPartial, fills in uidOrGid_ and the case after this returns.
        super(builder);
    }

    private XiUidOrGid() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always reports no unknown fields, because the parser skips them instead of keeping them.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until the input ends. A second occurrence of the same member is merged into the
     * first through its builder, so two uid records combine field by field. A member of the other
     * kind replaces the stored value, and the last one read sets the case; for example, uid
     * followed by gid leaves case 2 holding only the gid.
     */
    private XiUidOrGid(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown tags are skipped; skipField returns false for an end-group tag,
                        // which also ends this message.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        XiUid.Builder subBuilder = null;
                        // If a uid was already read, keep a builder of it so that the new uid is
                        // merged into it rather than overwriting it.
                        if (uidOrGidCase_ == 1) {
                            subBuilder = ((XiUid) uidOrGid_).toBuilder();
                        }
                        uidOrGid_ = input.readMessage(XiUid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((XiUid) uidOrGid_);
                            uidOrGid_ = subBuilder.buildPartial();
                        }
                        uidOrGidCase_ = 1;
                        break;
                    }
                    case 18: {
                        XiGid.Builder subBuilder = null;
                        // Same merge rule for a repeated gid record.
                        if (uidOrGidCase_ == 2) {
                            subBuilder = ((XiGid) uidOrGid_).toBuilder();
                        }
                        uidOrGid_ = input.readMessage(XiGid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((XiGid) uidOrGid_);
                            uidOrGid_ = subBuilder.buildPartial();
                        }
                        uidOrGidCase_ = 2;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partially parsed message so that callers such as Builder.mergeFrom can
            // still recover what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O errors are wrapped so that only InvalidProtocolBufferException leaves the
            // constructor, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on every exit path, including failures.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CommonModelProto.internal_static_common_XiUidOrGid_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return CommonModelProto.internal_static_common_XiUidOrGid_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        XiUidOrGid.class, Builder.class);
    }

    public static XiUidOrGid getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Goes through toBuilder on the default instance, which returns a fresh Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(XiUidOrGid prototype) {
        // Starts empty and merges the prototype, so the returned builder holds the prototype's uid
        // or gid.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Parser<XiUidOrGid> parser() {
        return PARSER;
    }

    public static XiUidOrGid parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static XiUidOrGid parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static XiUidOrGid parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static XiUidOrGid parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static XiUidOrGid parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static XiUidOrGid parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static XiUidOrGid parseFrom(InputStream input) throws IOException {
        // parseWithIOException reports stream errors as IOException instead of wrapping them.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static XiUidOrGid parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static XiUidOrGid parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read one after another from the same stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static XiUidOrGid parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static XiUidOrGid parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static XiUidOrGid parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public UidOrGidCase getUidOrGidCase() {
        // Maps the stored case number to its enum constant.
        return UidOrGidCase.forNumber(uidOrGidCase_);
    }

    /**
     * <code>.common.XiUid uid = 1;</code>
     */
    @Override
    public XiUid getUid() {
        // When gid or nothing is set, returns XiUid's empty default instead of null. Callers must
        // therefore check getUidOrGidCase to tell an unset uid from an empty one.
        if (uidOrGidCase_ == 1) {
            return (XiUid) uidOrGid_;
        }
        return XiUid.getDefaultInstance();
    }

    /**
     * <code>.common.XiUid uid = 1;</code>
     */
    @Override
    public XiUidOrBuilder getUidOrBuilder() {
        // Same rule as getUid, returned as the read-only view type.
        if (uidOrGidCase_ == 1) {
            return (XiUid) uidOrGid_;
        }
        return XiUid.getDefaultInstance();
    }

    /**
     * <code>.common.XiGid gid = 2;</code>
     */
    @Override
    public XiGid getGid() {
        // Same rule for gid: when the case is not 2, the empty XiGid default comes back.
        if (uidOrGidCase_ == 2) {
            return (XiGid) uidOrGid_;
        }
        return XiGid.getDefaultInstance();
    }

    /**
     * <code>.common.XiGid gid = 2;</code>
     */
    @Override
    public XiGidOrBuilder getGidOrBuilder() {
        if (uidOrGidCase_ == 2) {
            return (XiGid) uidOrGid_;
        }
        return XiGid.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // This message has no required fields, so there is nothing to check; the first call stores
        // 1 and later calls return it.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes at most one member, since the case holds only one value. With case 0 nothing is
        // written and the encoded message is empty.
        if (uidOrGidCase_ == 1) {
            output.writeMessage(1, (XiUid) uidOrGid_);
        }
        if (uidOrGidCase_ == 2) {
            output.writeMessage(2, (XiGid) uidOrGid_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means the size is not yet computed. The message is immutable, so
        // the cached size stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (uidOrGidCase_ == 1) {
            // computeMessageSize counts the tag, the length prefix and the nested message bytes.
            size += CodedOutputStream.computeMessageSize(1, (XiUid) uidOrGid_);
        }
        if (uidOrGidCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (XiGid) uidOrGid_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof XiUidOrGid)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        }
        XiUidOrGid other = (XiUidOrGid) obj;

        boolean result = true;
        // The case is compared first, so a uid and a gid never compare equal even when both are
        // empty defaults.
        result = result && getUidOrGidCase().equals(
                other.getUidOrGidCase());
        if (!result) return false;
        switch (uidOrGidCase_) {
            case 1:
                result = result && getUid()
                        .equals(other.getUid());
                break;
            case 2:
                result = result && getGid()
                        .equals(other.getGid());
                break;
            case 0:
            default:
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed; a real hash of 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starts at 41, multiplies by 19 and adds the descriptor hash. For a set member it then
        // multiplies by 37 and adds the field number (1 or 2), and multiplies by 53 and adds the
        // member's hash. Adding the field number keeps a uid and a gid with equal content apart.
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (uidOrGidCase_) {
            case 1:
                hash = (37 * hash) + UID_FIELD_NUMBER;
                hash = (53 * hash) + getUid().hashCode();
                break;
            case 2:
                hash = (37 * hash) + GID_FIELD_NUMBER;
                hash = (53 * hash) + getGid().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The builder is linked to a parent so that its changes can be reported upward through
        // onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Builder toBuilder() {
        // The identity check on the default instance avoids merging an empty message.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Parser<XiUidOrGid> getParserForType() {
        return PARSER;
    }

    @Override
    public XiUidOrGid getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Enum of one-of cases; UID and GID carry their field numbers and UIDORGID_NOT_SET carries 0.
     */
    public enum UidOrGidCase
            implements Internal.EnumLite {
        UID(1),
        GID(2),
        UIDORGID_NOT_SET(0);
        private final int value;

        UidOrGidCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static UidOrGidCase valueOf(int value) {
            return forNumber(value);
        }

        public static UidOrGidCase forNumber(int value) {
            // Returns null for any number other than 0, 1 or 2.
            switch (value) {
                case 1:
                    return UID;
                case 2:
                    return GID;
                case 0:
                    return UIDORGID_NOT_SET;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * <pre>
     * Used to represent either a user or group
     * </pre>
     * <p>
     * Protobuf type {@code com.fenterex.ximodel.XiUidOrGid}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements XiUidOrGidOrBuilder {
        /**
         * Same case encoding as in the message: 0 none, 1 uid, 2 gid.
         */
        private int uidOrGidCase_ = 0;
        /**
         * Holds the plain member value while no field builder exists for it. It is set to null
         * once getUidFieldBuilder or getGidFieldBuilder takes the value over.
         */
        private Object uidOrGid_;
        /**
         * Created lazily by getUidFieldBuilder; once it exists, it owns the uid value and every
         * uid accessor reads or writes through it.
         */
        private SingleFieldBuilderV3<
                XiUid, XiUid.Builder, XiUidOrBuilder> uidBuilder_;
        /**
         * Gid counterpart of uidBuilder_, created lazily by getGidFieldBuilder.
         */
        private SingleFieldBuilderV3<
                XiGid, XiGid.Builder, XiGidOrBuilder> gidBuilder_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return CommonModelProto.internal_static_common_XiUidOrGid_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CommonModelProto.internal_static_common_XiUidOrGid_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            XiUidOrGid.class, Builder.class);
        }

        // Construct using XiUidOrGid.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Drops whichever member was set, leaving case 0.
            uidOrGidCase_ = 0;
            uidOrGid_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return CommonModelProto.internal_static_common_XiUidOrGid_descriptor;
        }

        @Override
        public XiUidOrGid getDefaultInstanceForType() {
            return XiUidOrGid.getDefaultInstance();
        }

        @Override
        public XiUidOrGid build() {
            // The message's isInitialized always returns true, so build returns what buildPartial
            // produced.
            XiUidOrGid result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public XiUidOrGid buildPartial() {
            XiUidOrGid result = new XiUidOrGid(this);
            // Takes the value from the field builder if one was created, otherwise from the plain
            // slot. Only the member matching the case is copied.
            if (uidOrGidCase_ == 1) {
                if (uidBuilder_ == null) {
                    result.uidOrGid_ = uidOrGid_;
                } else {
                    result.uidOrGid_ = uidBuilder_.build();
                }
            }
            if (uidOrGidCase_ == 2) {
                if (gidBuilder_ == null) {
                    result.uidOrGid_ = uidOrGid_;
                } else {
                    result.uidOrGid_ = gidBuilder_.build();
                }
            }
            // Copies the case, so the new message's case matches the value just copied.
            result.uidOrGidCase_ = uidOrGidCase_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of the same type use the typed merge; any other message goes through the
            // descriptor-based merge in the superclass.
            if (other instanceof XiUidOrGid) {
                return mergeFrom((XiUidOrGid) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(XiUidOrGid other) {
            // Identity check: merging the shared empty instance changes nothing.
            if (other == XiUidOrGid.getDefaultInstance()) return this;
            switch (other.getUidOrGidCase()) {
                case UID: {
                    // A uid from other merges into a held uid or replaces whatever else was held;
                    // see mergeUid.
                    mergeUid(other.getUid());
                    break;
                }
                case GID: {
                    mergeGid(other.getGid());
                    break;
                }
                case UIDORGID_NOT_SET: {
                    break;
                }
            }
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            XiUidOrGid parsedMessage = null;
            // Parses as far as it can. On failure, the finally block still merges the partially
            // read message before the underlying IOException is rethrown, so the builder keeps
            // what was read.
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (XiUidOrGid) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public UidOrGidCase getUidOrGidCase() {
            return UidOrGidCase.forNumber(uidOrGidCase_);
        }

        public Builder clearUidOrGid() {
            // Clears whichever member was set without creating or touching a field builder.
            uidOrGidCase_ = 0;
            uidOrGid_ = null;
            onChanged();
            return this;
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        @Override
        public XiUid getUid() {
            // Reads from the field builder once it exists, otherwise from the plain slot; in
            // either form, any case other than uid yields the empty default.
            if (uidBuilder_ == null) {
                if (uidOrGidCase_ == 1) {
                    return (XiUid) uidOrGid_;
                }
                return XiUid.getDefaultInstance();
            } else {
                if (uidOrGidCase_ == 1) {
                    return uidBuilder_.getMessage();
                }
                return XiUid.getDefaultInstance();
            }
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        public Builder setUid(XiUid value) {
            // Without a field builder, a null value is rejected here; with one, the value is
            // handed to the field builder. Setting uid discards any held gid, because both share
            // the slot and the case.
            if (uidBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uidOrGid_ = value;
                onChanged();
            } else {
                uidBuilder_.setMessage(value);
            }
            uidOrGidCase_ = 1;
            return this;
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        public Builder setUid(
                XiUid.Builder builderForValue) {
            if (uidBuilder_ == null) {
                // The given builder is built immediately, so later changes to it do not affect
                // this builder.
                uidOrGid_ = builderForValue.build();
                onChanged();
            } else {
                uidBuilder_.setMessage(builderForValue.build());
            }
            uidOrGidCase_ = 1;
            return this;
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        public Builder mergeUid(XiUid value) {
            if (uidBuilder_ == null) {
                // Merges only into a real held uid. If uid is not set, or the held uid is the
                // shared empty instance, the incoming value is stored as it is; for example, with
                // a gid held, mergeUid(u) drops the gid and stores u.
                if (uidOrGidCase_ == 1 &&
                        uidOrGid_ != XiUid.getDefaultInstance()) {
                    uidOrGid_ = XiUid.newBuilder((XiUid) uidOrGid_)
                            .mergeFrom(value).buildPartial();
                } else {
                    uidOrGid_ = value;
                }
                onChanged();
            } else {
                // With a field builder, the value is merged when uid is the current member and
                // replaces the builder's content otherwise.
                if (uidOrGidCase_ == 1) {
                    uidBuilder_.mergeFrom(value);
                } else {
                    uidBuilder_.setMessage(value);
                }
            }
            uidOrGidCase_ = 1;
            return this;
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        public Builder clearUid() {
            // Does nothing when the held member is gid or none, so clearing uid never removes a
            // gid.
            if (uidBuilder_ == null) {
                if (uidOrGidCase_ == 1) {
                    uidOrGidCase_ = 0;
                    uidOrGid_ = null;
                    onChanged();
                }
            } else {
                if (uidOrGidCase_ == 1) {
                    uidOrGidCase_ = 0;
                    uidOrGid_ = null;
                }
                // The field builder is reset even when uid was not the current member.
                uidBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        public XiUid.Builder getUidBuilder() {
            // Creating the nested builder marks uid as set. Calling this alone therefore gives
            // case 1 with an empty uid and replaces any held gid.
            return getUidFieldBuilder().getBuilder();
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        @Override
        public XiUidOrBuilder getUidOrBuilder() {
            // Prefers the live field builder's view when uid is the current member.
            if ((uidOrGidCase_ == 1) && (uidBuilder_ != null)) {
                return uidBuilder_.getMessageOrBuilder();
            } else {
                if (uidOrGidCase_ == 1) {
                    return (XiUid) uidOrGid_;
                }
                return XiUid.getDefaultInstance();
            }
        }

        /**
         * <code>.common.XiUid uid = 1;</code>
         */
        private SingleFieldBuilderV3<
                XiUid, XiUid.Builder, XiUidOrBuilder>
        getUidFieldBuilder() {
            // On the first call, a slot not holding a uid is replaced by the empty XiUid, the
            // value moves into a new SingleFieldBuilderV3, and the slot is nulled because the
            // field builder now owns the value.
            if (uidBuilder_ == null) {
                if (!(uidOrGidCase_ == 1)) {
                    uidOrGid_ = XiUid.getDefaultInstance();
                }
                uidBuilder_ = new SingleFieldBuilderV3<
                        XiUid, XiUid.Builder, XiUidOrBuilder>(
                        (XiUid) uidOrGid_,
                        getParentForChildren(),
                        isClean());
                uidOrGid_ = null;
            }
            // Runs on every call, even when the field builder already existed, so fetching it
            // always selects uid.
            uidOrGidCase_ = 1;
            onChanged();
            return uidBuilder_;
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        @Override
        public XiGid getGid() {
            // Gid twin of getUid: field builder first, then the plain slot, with the empty default
            // for any case other than 2.
            if (gidBuilder_ == null) {
                if (uidOrGidCase_ == 2) {
                    return (XiGid) uidOrGid_;
                }
                return XiGid.getDefaultInstance();
            } else {
                if (uidOrGidCase_ == 2) {
                    return gidBuilder_.getMessage();
                }
                return XiGid.getDefaultInstance();
            }
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        public Builder setGid(XiGid value) {
            // Rejects null only in plain-slot mode; setting gid discards any held uid.
            if (gidBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                uidOrGid_ = value;
                onChanged();
            } else {
                gidBuilder_.setMessage(value);
            }
            uidOrGidCase_ = 2;
            return this;
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        public Builder setGid(
                XiGid.Builder builderForValue) {
            if (gidBuilder_ == null) {
                // The given builder is built at once, so later edits to it are not seen here.
                uidOrGid_ = builderForValue.build();
                onChanged();
            } else {
                gidBuilder_.setMessage(builderForValue.build());
            }
            uidOrGidCase_ = 2;
            return this;
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        public Builder mergeGid(XiGid value) {
            if (gidBuilder_ == null) {
                // Merges only into a real held gid; otherwise the incoming value replaces whatever
                // was held, a uid included.
                if (uidOrGidCase_ == 2 &&
                        uidOrGid_ != XiGid.getDefaultInstance()) {
                    uidOrGid_ = XiGid.newBuilder((XiGid) uidOrGid_)
                            .mergeFrom(value).buildPartial();
                } else {
                    uidOrGid_ = value;
                }
                onChanged();
            } else {
                if (uidOrGidCase_ == 2) {
                    gidBuilder_.mergeFrom(value);
                } else {
                    gidBuilder_.setMessage(value);
                }
            }
            uidOrGidCase_ = 2;
            return this;
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        public Builder clearGid() {
            // A held uid is left untouched; only case 2 is cleared.
            if (gidBuilder_ == null) {
                if (uidOrGidCase_ == 2) {
                    uidOrGidCase_ = 0;
                    uidOrGid_ = null;
                    onChanged();
                }
            } else {
                if (uidOrGidCase_ == 2) {
                    uidOrGidCase_ = 0;
                    uidOrGid_ = null;
                }
                gidBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        public XiGid.Builder getGidBuilder() {
            // Marks gid as set with an empty value when nothing was held, replacing any uid.
            return getGidFieldBuilder().getBuilder();
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        @Override
        public XiGidOrBuilder getGidOrBuilder() {
            if ((uidOrGidCase_ == 2) && (gidBuilder_ != null)) {
                return gidBuilder_.getMessageOrBuilder();
            } else {
                if (uidOrGidCase_ == 2) {
                    return (XiGid) uidOrGid_;
                }
                return XiGid.getDefaultInstance();
            }
        }

        /**
         * <code>.common.XiGid gid = 2;</code>
         */
        private SingleFieldBuilderV3<
                XiGid, XiGid.Builder, XiGidOrBuilder>
        getGidFieldBuilder() {
            // Same hand-over as getUidFieldBuilder: seed with the empty XiGid if gid is not
            // current, then null the slot.
            if (gidBuilder_ == null) {
                if (!(uidOrGidCase_ == 2)) {
                    uidOrGid_ = XiGid.getDefaultInstance();
                }
                gidBuilder_ = new SingleFieldBuilderV3<
                        XiGid, XiGid.Builder, XiGidOrBuilder>(
                        (XiGid) uidOrGid_,
                        getParentForChildren(),
                        isClean());
                uidOrGid_ = null;
            }
            uidOrGidCase_ = 2;
            onChanged();
            return gidBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Unknown fields passed in are ignored, matching a message that never stores them.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Likewise, nothing is merged and the builder is returned unchanged.
            return this;
        }
    }
}
