package com.fenterex.gen.chats.v2;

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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.gen.common.v2.ChatId;
import com.fenterex.gen.common.v2.ChatIdOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;

public final class ChatSettingsService {
    private ChatSettingsService() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    public interface MuteChatRequestOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return Whether the id field is set.
         */
        boolean hasId();
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return The id.
         */
        ChatId getId();
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         */
        ChatIdOrBuilder getIdOrBuilder();

        /**
         * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
         * @return Whether the muteExpiry field is set.
         */
        boolean hasMuteExpiry();
        /**
         * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
         * @return The muteExpiry.
         */
        Timestamp getMuteExpiry();
        /**
         * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
         */
        TimestampOrBuilder getMuteExpiryOrBuilder();
    }



    /**
     * Protobuf type {@code mobile.chats.v2.MuteChatRequest}
     */
    public static final class MuteChatRequest extends
            GeneratedMessageV3 implements
            MuteChatRequestOrBuilder {
        // Use MuteChatRequest.newBuilder() to construct.
        private MuteChatRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private MuteChatRequest() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private MuteChatRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ChatId.Builder subBuilder = null;
                            if (id != null) {
                                subBuilder = id.toBuilder();
                            }
                            id = input.readMessage(ChatId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(id);
                                id = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {
                            Timestamp.Builder subBuilder = null;
                            if (muteExpiry != null) {
                                subBuilder = muteExpiry.toBuilder();
                            }
                            muteExpiry = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(muteExpiry);
                                muteExpiry = subBuilder.buildPartial();
                            }

                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatSettingsService.muteChatRequestDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatSettingsService.muteChatRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MuteChatRequest.class, MuteChatRequest.Builder.class);
        }

        public static final int ID_FIELD_NUMBER = 1;
        private ChatId id;
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return Whether the id field is set.
         */
        @Override
        public boolean hasId() {
            return id != null;
        }
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return The id.
         */
        @Override
        public ChatId getId() {
            return id == null ? ChatId.getDefaultInstance() : id;
        }
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         */
        @Override
        public ChatIdOrBuilder getIdOrBuilder() {
            return getId();
        }

        public static final int MUTE_EXPIRY_FIELD_NUMBER = 2;
        private Timestamp muteExpiry;
        /**
         * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
         * @return Whether the muteExpiry field is set.
         */
        @Override
        public boolean hasMuteExpiry() {
            return muteExpiry != null;
        }
        /**
         * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
         * @return The muteExpiry.
         */
        @Override
        public Timestamp getMuteExpiry() {
            return muteExpiry == null ? Timestamp.getDefaultInstance() : muteExpiry;
        }
        /**
         * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
         */
        @Override
        public TimestampOrBuilder getMuteExpiryOrBuilder() {
            return getMuteExpiry();
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id != null) {
                output.writeMessage(1, getId());
            }
            if (muteExpiry != null) {
                output.writeMessage(2, getMuteExpiry());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (id != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getId());
            }
            if (muteExpiry != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getMuteExpiry());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MuteChatRequest)) {
                return super.equals(obj);
            }
            MuteChatRequest other = (MuteChatRequest) obj;

            if (hasId() != other.hasId()) {
                return false;
            }
            if (hasId()) {
                if (!getId()
                        .equals(other.getId())) {
                    return false;
                }
            }
            if (hasMuteExpiry() != other.hasMuteExpiry()) {
                return false;
            }
            if (hasMuteExpiry()) {
                if (!getMuteExpiry()
                        .equals(other.getMuteExpiry())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + getId().hashCode();
            }
            if (hasMuteExpiry()) {
                hash = (37 * hash) + MUTE_EXPIRY_FIELD_NUMBER;
                hash = (53 * hash) + getMuteExpiry().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static MuteChatRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MuteChatRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MuteChatRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MuteChatRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MuteChatRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MuteChatRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MuteChatRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MuteChatRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static MuteChatRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static MuteChatRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static MuteChatRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MuteChatRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MuteChatRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mobile.chats.v2.MuteChatRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MuteChatRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ChatSettingsService.muteChatRequestDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ChatSettingsService.muteChatRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                MuteChatRequest.class, MuteChatRequest.Builder.class);
            }

            // Construct using com.fenterex.gen.chats.v2.ChatSettingsService.MuteChatRequest.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (MuteChatRequest.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                if (idBuilder_ == null) {
                    id = null;
                } else {
                    id = null;
                    idBuilder_ = null;
                }
                if (muteExpiryBuilder_ == null) {
                    muteExpiry = null;
                } else {
                    muteExpiry = null;
                    muteExpiryBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ChatSettingsService.muteChatRequestDescriptor;
            }

            @Override
            public MuteChatRequest getDefaultInstanceForType() {
                return MuteChatRequest.getDefaultInstance();
            }

            @Override
            public MuteChatRequest build() {
                MuteChatRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public MuteChatRequest buildPartial() {
                MuteChatRequest result = new MuteChatRequest(this);
                if (idBuilder_ == null) {
                    result.id = id;
                } else {
                    result.id = idBuilder_.build();
                }
                if (muteExpiryBuilder_ == null) {
                    result.muteExpiry = muteExpiry;
                } else {
                    result.muteExpiry = muteExpiryBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MuteChatRequest) {
                    return mergeFrom((MuteChatRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MuteChatRequest other) {
                if (other == MuteChatRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    mergeId(other.getId());
                }
                if (other.hasMuteExpiry()) {
                    mergeMuteExpiry(other.getMuteExpiry());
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
                MuteChatRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MuteChatRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private ChatId id;
            private SingleFieldBuilderV3<
                    ChatId, ChatId.Builder, ChatIdOrBuilder> idBuilder_;
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             * @return Whether the id field is set.
             */
            public boolean hasId() {
                return idBuilder_ != null || id != null;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             * @return The id.
             */
            public ChatId getId() {
                if (idBuilder_ == null) {
                    return id == null ? ChatId.getDefaultInstance() : id;
                } else {
                    return idBuilder_.getMessage();
                }
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder setId(ChatId value) {
                if (idBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    id = value;
                    onChanged();
                } else {
                    idBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder setId(
                    ChatId.Builder builderForValue) {
                if (idBuilder_ == null) {
                    id = builderForValue.build();
                    onChanged();
                } else {
                    idBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder mergeId(ChatId value) {
                if (idBuilder_ == null) {
                    if (id != null) {
                        id =
                                ChatId.newBuilder(id).mergeFrom(value).buildPartial();
                    } else {
                        id = value;
                    }
                    onChanged();
                } else {
                    idBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder clearId() {
                if (idBuilder_ == null) {
                    id = null;
                    onChanged();
                } else {
                    id = null;
                    idBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public ChatId.Builder getIdBuilder() {

                onChanged();
                return getIdFieldBuilder().getBuilder();
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public ChatIdOrBuilder getIdOrBuilder() {
                if (idBuilder_ != null) {
                    return idBuilder_.getMessageOrBuilder();
                } else {
                    return id == null ?
                            ChatId.getDefaultInstance() : id;
                }
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            private SingleFieldBuilderV3<
                    ChatId, ChatId.Builder, ChatIdOrBuilder>
            getIdFieldBuilder() {
                if (idBuilder_ == null) {
                    idBuilder_ = new SingleFieldBuilderV3<
                            ChatId, ChatId.Builder, ChatIdOrBuilder>(
                            getId(),
                            getParentForChildren(),
                            isClean());
                    id = null;
                }
                return idBuilder_;
            }

            private Timestamp muteExpiry;
            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder> muteExpiryBuilder_;
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             * @return Whether the muteExpiry field is set.
             */
            public boolean hasMuteExpiry() {
                return muteExpiryBuilder_ != null || muteExpiry != null;
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             * @return The muteExpiry.
             */
            public Timestamp getMuteExpiry() {
                if (muteExpiryBuilder_ == null) {
                    return muteExpiry == null ? Timestamp.getDefaultInstance() : muteExpiry;
                } else {
                    return muteExpiryBuilder_.getMessage();
                }
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             */
            public Builder setMuteExpiry(Timestamp value) {
                if (muteExpiryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    muteExpiry = value;
                    onChanged();
                } else {
                    muteExpiryBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             */
            public Builder setMuteExpiry(
                    Timestamp.Builder builderForValue) {
                if (muteExpiryBuilder_ == null) {
                    muteExpiry = builderForValue.build();
                    onChanged();
                } else {
                    muteExpiryBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             */
            public Builder mergeMuteExpiry(Timestamp value) {
                if (muteExpiryBuilder_ == null) {
                    if (muteExpiry != null) {
                        muteExpiry =
                                Timestamp.newBuilder(muteExpiry).mergeFrom(value).buildPartial();
                    } else {
                        muteExpiry = value;
                    }
                    onChanged();
                } else {
                    muteExpiryBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             */
            public Builder clearMuteExpiry() {
                if (muteExpiryBuilder_ == null) {
                    muteExpiry = null;
                    onChanged();
                } else {
                    muteExpiry = null;
                    muteExpiryBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             */
            public Timestamp.Builder getMuteExpiryBuilder() {

                onChanged();
                return getMuteExpiryFieldBuilder().getBuilder();
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             */
            public TimestampOrBuilder getMuteExpiryOrBuilder() {
                if (muteExpiryBuilder_ != null) {
                    return muteExpiryBuilder_.getMessageOrBuilder();
                } else {
                    return muteExpiry == null ?
                            Timestamp.getDefaultInstance() : muteExpiry;
                }
            }
            /**
             * <code>.google.protobuf.Timestamp mute_expiry = 2;</code>
             */
            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getMuteExpiryFieldBuilder() {
                if (muteExpiryBuilder_ == null) {
                    muteExpiryBuilder_ = new SingleFieldBuilderV3<
                            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                            getMuteExpiry(),
                            getParentForChildren(),
                            isClean());
                    muteExpiry = null;
                }
                return muteExpiryBuilder_;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final MuteChatRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MuteChatRequest();
        }

        public static MuteChatRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<MuteChatRequest>
                PARSER = new AbstractParser<MuteChatRequest>() {
            @Override
            public MuteChatRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MuteChatRequest(input, extensionRegistry);
            }
        };

        public static Parser<MuteChatRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<MuteChatRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public MuteChatRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface MuteChatResponseOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
         * @return The enum numeric value on the wire for result.
         */
        int getResultValue();
        /**
         * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
         * @return The result.
         */
        MuteChatResponse.Result getResult();
    }



    /**
     * Protobuf type {@code mobile.chats.v2.MuteChatResponse}
     */
    public static final class MuteChatResponse extends
            GeneratedMessageV3 implements
            MuteChatResponseOrBuilder {
        // Use MuteChatResponse.newBuilder() to construct.
        private MuteChatResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private MuteChatResponse() {
            result = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private MuteChatResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.readEnum();

                            result = rawValue;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatSettingsService.muteChatResponseDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatSettingsService.muteChatResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MuteChatResponse.class, MuteChatResponse.Builder.class);
        }

        /**
         * Protobuf enum {@code mobile.chats.v2.MuteChatResponse.Result}
         */
        public enum Result
                implements ProtocolMessageEnum {
            /**
             * <code>OK = 0;</code>
             */
            OK(0),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>OK = 0;</code>
             */
            public static final int OK_VALUE = 0;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Result>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Result> internalValueMap =
                    new Internal.EnumLiteMap<Result>() {
                        @Override
                        public Result findValueByNumber(int number) {
                            return Result.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return MuteChatResponse.getDescriptor().getEnumTypes().get(0);
            }

            private static final Result[] VALUES = values();

            public static Result valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Result(int value) {
                this.value = value;
            }

        }

        public static final int RESULT_FIELD_NUMBER = 1;
        private int result;
        /**
         * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
         * @return The enum numeric value on the wire for result.
         */
        @Override
        public int getResultValue() {
            return result;
        }
        /**
         * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
         * @return The result.
         */
        @Override
        public Result getResult() {
            @SuppressWarnings("deprecation")
            Result result = Result.valueOf(this.result);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (result != Result.OK.getNumber()) {
                output.writeEnum(1, result);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (result != Result.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, result);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MuteChatResponse)) {
                return super.equals(obj);
            }
            MuteChatResponse other = (MuteChatResponse) obj;

            if (result != other.result) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RESULT_FIELD_NUMBER;
            hash = (53 * hash) + result;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static MuteChatResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MuteChatResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MuteChatResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MuteChatResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MuteChatResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MuteChatResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MuteChatResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MuteChatResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static MuteChatResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static MuteChatResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static MuteChatResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MuteChatResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MuteChatResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mobile.chats.v2.MuteChatResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MuteChatResponseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ChatSettingsService.muteChatResponseDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ChatSettingsService.muteChatResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                MuteChatResponse.class, MuteChatResponse.Builder.class);
            }

            // Construct using com.fenterex.gen.chats.v2.ChatSettingsService.MuteChatResponse.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (MuteChatResponse.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                result = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ChatSettingsService.muteChatResponseDescriptor;
            }

            @Override
            public MuteChatResponse getDefaultInstanceForType() {
                return MuteChatResponse.getDefaultInstance();
            }

            @Override
            public MuteChatResponse build() {
                MuteChatResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public MuteChatResponse buildPartial() {
                MuteChatResponse result = new MuteChatResponse(this);
                result.result = this.result;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MuteChatResponse) {
                    return mergeFrom((MuteChatResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MuteChatResponse other) {
                if (other == MuteChatResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.result != 0) {
                    setResultValue(other.getResultValue());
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
                MuteChatResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MuteChatResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int result = 0;
            /**
             * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
             * @return The enum numeric value on the wire for result.
             */
            @Override
            public int getResultValue() {
                return result;
            }
            /**
             * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
             * @param value The enum numeric value on the wire for result to set.
             * @return This builder for chaining.
             */
            public Builder setResultValue(int value) {

                result = value;
                onChanged();
                return this;
            }
            /**
             * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
             * @return The result.
             */
            @Override
            public Result getResult() {
                @SuppressWarnings("deprecation")
                Result result = Result.valueOf(this.result);
                return result == null ? Result.UNRECOGNIZED : result;
            }
            /**
             * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
             * @param value The result to set.
             * @return This builder for chaining.
             */
            public Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                result = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>.mobile.chats.v2.MuteChatResponse.Result result = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearResult() {

                result = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final MuteChatResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MuteChatResponse();
        }

        public static MuteChatResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<MuteChatResponse>
                PARSER = new AbstractParser<MuteChatResponse>() {
            @Override
            public MuteChatResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MuteChatResponse(input, extensionRegistry);
            }
        };

        public static Parser<MuteChatResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<MuteChatResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public MuteChatResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface UnmuteChatRequestOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return Whether the id field is set.
         */
        boolean hasId();
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return The id.
         */
        ChatId getId();
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         */
        ChatIdOrBuilder getIdOrBuilder();
    }



    /**
     * Protobuf type {@code mobile.chats.v2.UnmuteChatRequest}
     */
    public static final class UnmuteChatRequest extends
            GeneratedMessageV3 implements
            UnmuteChatRequestOrBuilder {
        // Use UnmuteChatRequest.newBuilder() to construct.
        private UnmuteChatRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private UnmuteChatRequest() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private UnmuteChatRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ChatId.Builder subBuilder = null;
                            if (id != null) {
                                subBuilder = id.toBuilder();
                            }
                            id = input.readMessage(ChatId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(id);
                                id = subBuilder.buildPartial();
                            }

                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatSettingsService.unmuteChatRequestDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatSettingsService.unmuteChatRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UnmuteChatRequest.class, UnmuteChatRequest.Builder.class);
        }

        public static final int ID_FIELD_NUMBER = 1;
        private ChatId id;
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return Whether the id field is set.
         */
        @Override
        public boolean hasId() {
            return id != null;
        }
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         * @return The id.
         */
        @Override
        public ChatId getId() {
            return id == null ? ChatId.getDefaultInstance() : id;
        }
        /**
         * <code>.common.v2.ChatId id = 1;</code>
         */
        @Override
        public ChatIdOrBuilder getIdOrBuilder() {
            return getId();
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id != null) {
                output.writeMessage(1, getId());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (id != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getId());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UnmuteChatRequest)) {
                return super.equals(obj);
            }
            UnmuteChatRequest other = (UnmuteChatRequest) obj;

            if (hasId() != other.hasId()) {
                return false;
            }
            if (hasId()) {
                if (!getId()
                        .equals(other.getId())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + getId().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static UnmuteChatRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnmuteChatRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnmuteChatRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnmuteChatRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnmuteChatRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnmuteChatRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnmuteChatRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static UnmuteChatRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static UnmuteChatRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static UnmuteChatRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static UnmuteChatRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static UnmuteChatRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(UnmuteChatRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mobile.chats.v2.UnmuteChatRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                UnmuteChatRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ChatSettingsService.unmuteChatRequestDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ChatSettingsService.unmuteChatRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                UnmuteChatRequest.class, UnmuteChatRequest.Builder.class);
            }

            // Construct using com.fenterex.gen.chats.v2.ChatSettingsService.UnmuteChatRequest.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (UnmuteChatRequest.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                if (idBuilder_ == null) {
                    id = null;
                } else {
                    id = null;
                    idBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ChatSettingsService.unmuteChatRequestDescriptor;
            }

            @Override
            public UnmuteChatRequest getDefaultInstanceForType() {
                return UnmuteChatRequest.getDefaultInstance();
            }

            @Override
            public UnmuteChatRequest build() {
                UnmuteChatRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UnmuteChatRequest buildPartial() {
                UnmuteChatRequest result = new UnmuteChatRequest(this);
                if (idBuilder_ == null) {
                    result.id = id;
                } else {
                    result.id = idBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof UnmuteChatRequest) {
                    return mergeFrom((UnmuteChatRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UnmuteChatRequest other) {
                if (other == UnmuteChatRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    mergeId(other.getId());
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
                UnmuteChatRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UnmuteChatRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private ChatId id;
            private SingleFieldBuilderV3<
                    ChatId, ChatId.Builder, ChatIdOrBuilder> idBuilder_;
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             * @return Whether the id field is set.
             */
            public boolean hasId() {
                return idBuilder_ != null || id != null;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             * @return The id.
             */
            public ChatId getId() {
                if (idBuilder_ == null) {
                    return id == null ? ChatId.getDefaultInstance() : id;
                } else {
                    return idBuilder_.getMessage();
                }
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder setId(ChatId value) {
                if (idBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    id = value;
                    onChanged();
                } else {
                    idBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder setId(
                    ChatId.Builder builderForValue) {
                if (idBuilder_ == null) {
                    id = builderForValue.build();
                    onChanged();
                } else {
                    idBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder mergeId(ChatId value) {
                if (idBuilder_ == null) {
                    if (id != null) {
                        id =
                                ChatId.newBuilder(id).mergeFrom(value).buildPartial();
                    } else {
                        id = value;
                    }
                    onChanged();
                } else {
                    idBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public Builder clearId() {
                if (idBuilder_ == null) {
                    id = null;
                    onChanged();
                } else {
                    id = null;
                    idBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public ChatId.Builder getIdBuilder() {

                onChanged();
                return getIdFieldBuilder().getBuilder();
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            public ChatIdOrBuilder getIdOrBuilder() {
                if (idBuilder_ != null) {
                    return idBuilder_.getMessageOrBuilder();
                } else {
                    return id == null ?
                            ChatId.getDefaultInstance() : id;
                }
            }
            /**
             * <code>.common.v2.ChatId id = 1;</code>
             */
            private SingleFieldBuilderV3<
                    ChatId, ChatId.Builder, ChatIdOrBuilder>
            getIdFieldBuilder() {
                if (idBuilder_ == null) {
                    idBuilder_ = new SingleFieldBuilderV3<
                            ChatId, ChatId.Builder, ChatIdOrBuilder>(
                            getId(),
                            getParentForChildren(),
                            isClean());
                    id = null;
                }
                return idBuilder_;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final UnmuteChatRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UnmuteChatRequest();
        }

        public static UnmuteChatRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<UnmuteChatRequest>
                PARSER = new AbstractParser<UnmuteChatRequest>() {
            @Override
            public UnmuteChatRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UnmuteChatRequest(input, extensionRegistry);
            }
        };

        public static Parser<UnmuteChatRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<UnmuteChatRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public UnmuteChatRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface UnmuteChatResponseOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
         * @return The enum numeric value on the wire for result.
         */
        int getResultValue();
        /**
         * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
         * @return The result.
         */
        UnmuteChatResponse.Result getResult();
    }



    /**
     * Protobuf type {@code mobile.chats.v2.UnmuteChatResponse}
     */
    public static final class UnmuteChatResponse extends
            GeneratedMessageV3 implements
            UnmuteChatResponseOrBuilder {
        // Use UnmuteChatResponse.newBuilder() to construct.
        private UnmuteChatResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private UnmuteChatResponse() {
            result = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private UnmuteChatResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.readEnum();

                            result = rawValue;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatSettingsService.unmuteChatResponseDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatSettingsService.unmuteChatResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UnmuteChatResponse.class, UnmuteChatResponse.Builder.class);
        }

        /**
         * Protobuf enum {@code mobile.chats.v2.UnmuteChatResponse.Result}
         */
        public enum Result
                implements ProtocolMessageEnum {
            /**
             * <code>OK = 0;</code>
             */
            OK(0),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>OK = 0;</code>
             */
            public static final int OK_VALUE = 0;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Result>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Result> internalValueMap =
                    new Internal.EnumLiteMap<Result>() {
                        @Override
                        public Result findValueByNumber(int number) {
                            return Result.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return UnmuteChatResponse.getDescriptor().getEnumTypes().get(0);
            }

            private static final Result[] VALUES = values();

            public static Result valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Result(int value) {
                this.value = value;
            }

        }

        public static final int RESULT_FIELD_NUMBER = 1;
        private int result;
        /**
         * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
         * @return The enum numeric value on the wire for result.
         */
        @Override
        public int getResultValue() {
            return result;
        }
        /**
         * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
         * @return The result.
         */
        @Override
        public Result getResult() {
            @SuppressWarnings("deprecation")
            Result result = Result.valueOf(this.result);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (result != Result.OK.getNumber()) {
                output.writeEnum(1, result);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (result != Result.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, result);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UnmuteChatResponse)) {
                return super.equals(obj);
            }
            UnmuteChatResponse other = (UnmuteChatResponse) obj;

            if (result != other.result) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RESULT_FIELD_NUMBER;
            hash = (53 * hash) + result;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static UnmuteChatResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnmuteChatResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnmuteChatResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnmuteChatResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnmuteChatResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnmuteChatResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnmuteChatResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static UnmuteChatResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static UnmuteChatResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static UnmuteChatResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static UnmuteChatResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static UnmuteChatResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(UnmuteChatResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mobile.chats.v2.UnmuteChatResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                UnmuteChatResponseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ChatSettingsService.unmuteChatResponseDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ChatSettingsService.unmuteChatResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                UnmuteChatResponse.class, UnmuteChatResponse.Builder.class);
            }

            // Construct using com.fenterex.gen.chats.v2.ChatSettingsService.UnmuteChatResponse.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (UnmuteChatResponse.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                result = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ChatSettingsService.unmuteChatResponseDescriptor;
            }

            @Override
            public UnmuteChatResponse getDefaultInstanceForType() {
                return UnmuteChatResponse.getDefaultInstance();
            }

            @Override
            public UnmuteChatResponse build() {
                UnmuteChatResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UnmuteChatResponse buildPartial() {
                UnmuteChatResponse result = new UnmuteChatResponse(this);
                result.result = this.result;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof UnmuteChatResponse) {
                    return mergeFrom((UnmuteChatResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UnmuteChatResponse other) {
                if (other == UnmuteChatResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.result != 0) {
                    setResultValue(other.getResultValue());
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
                UnmuteChatResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UnmuteChatResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int result = 0;
            /**
             * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
             * @return The enum numeric value on the wire for result.
             */
            @Override
            public int getResultValue() {
                return result;
            }
            /**
             * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
             * @param value The enum numeric value on the wire for result to set.
             * @return This builder for chaining.
             */
            public Builder setResultValue(int value) {

                result = value;
                onChanged();
                return this;
            }
            /**
             * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
             * @return The result.
             */
            @Override
            public Result getResult() {
                @SuppressWarnings("deprecation")
                Result result = Result.valueOf(this.result);
                return result == null ? Result.UNRECOGNIZED : result;
            }
            /**
             * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
             * @param value The result to set.
             * @return This builder for chaining.
             */
            public Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                result = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>.mobile.chats.v2.UnmuteChatResponse.Result result = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearResult() {

                result = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final UnmuteChatResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UnmuteChatResponse();
        }

        public static UnmuteChatResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<UnmuteChatResponse>
                PARSER = new AbstractParser<UnmuteChatResponse>() {
            @Override
            public UnmuteChatResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UnmuteChatResponse(input, extensionRegistry);
            }
        };

        public static Parser<UnmuteChatResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<UnmuteChatResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public UnmuteChatResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface SetChatCategoryRequestOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         * @return Whether the chatId field is set.
         */
        boolean hasChatId();
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         * @return The chatId.
         */
        ChatId getChatId();
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        ChatIdOrBuilder getChatIdOrBuilder();

        /**
         * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
         * @return Whether the newCategory field is set.
         */
        boolean hasNewCategory();
        /**
         * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
         * @return The newCategory.
         */
        Model.ChatCategory getNewCategory();
        /**
         * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
         */
        Model.ChatCategoryOrBuilder getNewCategoryOrBuilder();
    }



    /**
     * Protobuf type {@code mobile.chats.v2.SetChatCategoryRequest}
     */
    public static final class SetChatCategoryRequest extends
            GeneratedMessageV3 implements
            SetChatCategoryRequestOrBuilder {
        // Use SetChatCategoryRequest.newBuilder() to construct.
        private SetChatCategoryRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private SetChatCategoryRequest() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private SetChatCategoryRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ChatId.Builder subBuilder = null;
                            if (chatId != null) {
                                subBuilder = chatId.toBuilder();
                            }
                            chatId = input.readMessage(ChatId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(chatId);
                                chatId = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {
                            Model.ChatCategory.Builder subBuilder = null;
                            if (newCategory != null) {
                                subBuilder = newCategory.toBuilder();
                            }
                            newCategory = input.readMessage(Model.ChatCategory.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(newCategory);
                                newCategory = subBuilder.buildPartial();
                            }

                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatSettingsService.setChatCategoryRequestDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatSettingsService.setChatCategoryRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SetChatCategoryRequest.class, SetChatCategoryRequest.Builder.class);
        }

        public static final int CHAT_ID_FIELD_NUMBER = 1;
        private ChatId chatId;
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         * @return Whether the chatId field is set.
         */
        @Override
        public boolean hasChatId() {
            return chatId != null;
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         * @return The chatId.
         */
        @Override
        public ChatId getChatId() {
            return chatId == null ? ChatId.getDefaultInstance() : chatId;
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        @Override
        public ChatIdOrBuilder getChatIdOrBuilder() {
            return getChatId();
        }

        public static final int NEW_CATEGORY_FIELD_NUMBER = 2;
        private Model.ChatCategory newCategory;
        /**
         * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
         * @return Whether the newCategory field is set.
         */
        @Override
        public boolean hasNewCategory() {
            return newCategory != null;
        }
        /**
         * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
         * @return The newCategory.
         */
        @Override
        public Model.ChatCategory getNewCategory() {
            return newCategory == null ? Model.ChatCategory.getDefaultInstance() : newCategory;
        }
        /**
         * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
         */
        @Override
        public Model.ChatCategoryOrBuilder getNewCategoryOrBuilder() {
            return getNewCategory();
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (chatId != null) {
                output.writeMessage(1, getChatId());
            }
            if (newCategory != null) {
                output.writeMessage(2, getNewCategory());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (chatId != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getChatId());
            }
            if (newCategory != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getNewCategory());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetChatCategoryRequest)) {
                return super.equals(obj);
            }
            SetChatCategoryRequest other = (SetChatCategoryRequest) obj;

            if (hasChatId() != other.hasChatId()) {
                return false;
            }
            if (hasChatId()) {
                if (!getChatId()
                        .equals(other.getChatId())) {
                    return false;
                }
            }
            if (hasNewCategory() != other.hasNewCategory()) {
                return false;
            }
            if (hasNewCategory()) {
                if (!getNewCategory()
                        .equals(other.getNewCategory())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasChatId()) {
                hash = (37 * hash) + CHAT_ID_FIELD_NUMBER;
                hash = (53 * hash) + getChatId().hashCode();
            }
            if (hasNewCategory()) {
                hash = (37 * hash) + NEW_CATEGORY_FIELD_NUMBER;
                hash = (53 * hash) + getNewCategory().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static SetChatCategoryRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SetChatCategoryRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SetChatCategoryRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SetChatCategoryRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SetChatCategoryRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SetChatCategoryRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SetChatCategoryRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SetChatCategoryRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static SetChatCategoryRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static SetChatCategoryRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static SetChatCategoryRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SetChatCategoryRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SetChatCategoryRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mobile.chats.v2.SetChatCategoryRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SetChatCategoryRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ChatSettingsService.setChatCategoryRequestDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ChatSettingsService.setChatCategoryRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SetChatCategoryRequest.class, SetChatCategoryRequest.Builder.class);
            }

            // Construct using com.fenterex.gen.chats.v2.ChatSettingsService.SetChatCategoryRequest.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (SetChatCategoryRequest.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                if (chatIdBuilder_ == null) {
                    chatId = null;
                } else {
                    chatId = null;
                    chatIdBuilder_ = null;
                }
                if (newCategoryBuilder_ == null) {
                    newCategory = null;
                } else {
                    newCategory = null;
                    newCategoryBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ChatSettingsService.setChatCategoryRequestDescriptor;
            }

            @Override
            public SetChatCategoryRequest getDefaultInstanceForType() {
                return SetChatCategoryRequest.getDefaultInstance();
            }

            @Override
            public SetChatCategoryRequest build() {
                SetChatCategoryRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetChatCategoryRequest buildPartial() {
                SetChatCategoryRequest result = new SetChatCategoryRequest(this);
                if (chatIdBuilder_ == null) {
                    result.chatId = chatId;
                } else {
                    result.chatId = chatIdBuilder_.build();
                }
                if (newCategoryBuilder_ == null) {
                    result.newCategory = newCategory;
                } else {
                    result.newCategory = newCategoryBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SetChatCategoryRequest) {
                    return mergeFrom((SetChatCategoryRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SetChatCategoryRequest other) {
                if (other == SetChatCategoryRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatId()) {
                    mergeChatId(other.getChatId());
                }
                if (other.hasNewCategory()) {
                    mergeNewCategory(other.getNewCategory());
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
                SetChatCategoryRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetChatCategoryRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private ChatId chatId;
            private SingleFieldBuilderV3<
                    ChatId, ChatId.Builder, ChatIdOrBuilder> chatIdBuilder_;
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             * @return Whether the chatId field is set.
             */
            public boolean hasChatId() {
                return chatIdBuilder_ != null || chatId != null;
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             * @return The chatId.
             */
            public ChatId getChatId() {
                if (chatIdBuilder_ == null) {
                    return chatId == null ? ChatId.getDefaultInstance() : chatId;
                } else {
                    return chatIdBuilder_.getMessage();
                }
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             */
            public Builder setChatId(ChatId value) {
                if (chatIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    chatId = value;
                    onChanged();
                } else {
                    chatIdBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             */
            public Builder setChatId(
                    ChatId.Builder builderForValue) {
                if (chatIdBuilder_ == null) {
                    chatId = builderForValue.build();
                    onChanged();
                } else {
                    chatIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             */
            public Builder mergeChatId(ChatId value) {
                if (chatIdBuilder_ == null) {
                    if (chatId != null) {
                        chatId =
                                ChatId.newBuilder(chatId).mergeFrom(value).buildPartial();
                    } else {
                        chatId = value;
                    }
                    onChanged();
                } else {
                    chatIdBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             */
            public Builder clearChatId() {
                if (chatIdBuilder_ == null) {
                    chatId = null;
                    onChanged();
                } else {
                    chatId = null;
                    chatIdBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             */
            public ChatId.Builder getChatIdBuilder() {

                onChanged();
                return getChatIdFieldBuilder().getBuilder();
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             */
            public ChatIdOrBuilder getChatIdOrBuilder() {
                if (chatIdBuilder_ != null) {
                    return chatIdBuilder_.getMessageOrBuilder();
                } else {
                    return chatId == null ?
                            ChatId.getDefaultInstance() : chatId;
                }
            }
            /**
             * <code>.common.v2.ChatId chat_id = 1;</code>
             */
            private SingleFieldBuilderV3<
                    ChatId, ChatId.Builder, ChatIdOrBuilder>
            getChatIdFieldBuilder() {
                if (chatIdBuilder_ == null) {
                    chatIdBuilder_ = new SingleFieldBuilderV3<
                            ChatId, ChatId.Builder, ChatIdOrBuilder>(
                            getChatId(),
                            getParentForChildren(),
                            isClean());
                    chatId = null;
                }
                return chatIdBuilder_;
            }

            private Model.ChatCategory newCategory;
            private SingleFieldBuilderV3<
                    Model.ChatCategory, Model.ChatCategory.Builder, Model.ChatCategoryOrBuilder> newCategoryBuilder_;
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             * @return Whether the newCategory field is set.
             */
            public boolean hasNewCategory() {
                return newCategoryBuilder_ != null || newCategory != null;
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             * @return The newCategory.
             */
            public Model.ChatCategory getNewCategory() {
                if (newCategoryBuilder_ == null) {
                    return newCategory == null ? Model.ChatCategory.getDefaultInstance() : newCategory;
                } else {
                    return newCategoryBuilder_.getMessage();
                }
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             */
            public Builder setNewCategory(Model.ChatCategory value) {
                if (newCategoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    newCategory = value;
                    onChanged();
                } else {
                    newCategoryBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             */
            public Builder setNewCategory(
                    Model.ChatCategory.Builder builderForValue) {
                if (newCategoryBuilder_ == null) {
                    newCategory = builderForValue.build();
                    onChanged();
                } else {
                    newCategoryBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             */
            public Builder mergeNewCategory(Model.ChatCategory value) {
                if (newCategoryBuilder_ == null) {
                    if (newCategory != null) {
                        newCategory =
                                Model.ChatCategory.newBuilder(newCategory).mergeFrom(value).buildPartial();
                    } else {
                        newCategory = value;
                    }
                    onChanged();
                } else {
                    newCategoryBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             */
            public Builder clearNewCategory() {
                if (newCategoryBuilder_ == null) {
                    newCategory = null;
                    onChanged();
                } else {
                    newCategory = null;
                    newCategoryBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             */
            public Model.ChatCategory.Builder getNewCategoryBuilder() {

                onChanged();
                return getNewCategoryFieldBuilder().getBuilder();
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             */
            public Model.ChatCategoryOrBuilder getNewCategoryOrBuilder() {
                if (newCategoryBuilder_ != null) {
                    return newCategoryBuilder_.getMessageOrBuilder();
                } else {
                    return newCategory == null ?
                            Model.ChatCategory.getDefaultInstance() : newCategory;
                }
            }
            /**
             * <code>.common.chats.v2.ChatCategory new_category = 2;</code>
             */
            private SingleFieldBuilderV3<
                    Model.ChatCategory, Model.ChatCategory.Builder, Model.ChatCategoryOrBuilder>
            getNewCategoryFieldBuilder() {
                if (newCategoryBuilder_ == null) {
                    newCategoryBuilder_ = new SingleFieldBuilderV3<
                            Model.ChatCategory, Model.ChatCategory.Builder, Model.ChatCategoryOrBuilder>(
                            getNewCategory(),
                            getParentForChildren(),
                            isClean());
                    newCategory = null;
                }
                return newCategoryBuilder_;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final SetChatCategoryRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SetChatCategoryRequest();
        }

        public static SetChatCategoryRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<SetChatCategoryRequest>
                PARSER = new AbstractParser<SetChatCategoryRequest>() {
            @Override
            public SetChatCategoryRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SetChatCategoryRequest(input, extensionRegistry);
            }
        };

        public static Parser<SetChatCategoryRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetChatCategoryRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public SetChatCategoryRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface SetChatCategoryResponseOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
         * @return The enum numeric value on the wire for result.
         */
        int getResultValue();
        /**
         * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
         * @return The result.
         */
        SetChatCategoryResponse.Result getResult();
    }



    /**
     * Protobuf type {@code mobile.chats.v2.SetChatCategoryResponse}
     */
    public static final class SetChatCategoryResponse extends
            GeneratedMessageV3 implements
            SetChatCategoryResponseOrBuilder {
        // Use SetChatCategoryResponse.newBuilder() to construct.
        private SetChatCategoryResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private SetChatCategoryResponse() {
            result = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private SetChatCategoryResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.readEnum();

                            result = rawValue;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatSettingsService.setChatCategoryResponseDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatSettingsService.setChatCategoryResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SetChatCategoryResponse.class, SetChatCategoryResponse.Builder.class);
        }

        /**
         * Protobuf enum {@code mobile.chats.v2.SetChatCategoryResponse.Result}
         */
        public enum Result
                implements ProtocolMessageEnum {
            /**
             * <code>OK = 0;</code>
             */
            OK(0),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>OK = 0;</code>
             */
            public static final int OK_VALUE = 0;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Result>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Result> internalValueMap =
                    new Internal.EnumLiteMap<Result>() {
                        @Override
                        public Result findValueByNumber(int number) {
                            return Result.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return SetChatCategoryResponse.getDescriptor().getEnumTypes().get(0);
            }

            private static final Result[] VALUES = values();

            public static Result valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Result(int value) {
                this.value = value;
            }

        }

        public static final int RESULT_FIELD_NUMBER = 1;
        private int result;
        /**
         * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
         * @return The enum numeric value on the wire for result.
         */
        @Override
        public int getResultValue() {
            return result;
        }
        /**
         * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
         * @return The result.
         */
        @Override
        public Result getResult() {
            @SuppressWarnings("deprecation")
            Result result = Result.valueOf(this.result);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (result != Result.OK.getNumber()) {
                output.writeEnum(1, result);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (result != Result.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, result);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetChatCategoryResponse)) {
                return super.equals(obj);
            }
            SetChatCategoryResponse other = (SetChatCategoryResponse) obj;

            if (result != other.result) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RESULT_FIELD_NUMBER;
            hash = (53 * hash) + result;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static SetChatCategoryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SetChatCategoryResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SetChatCategoryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SetChatCategoryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SetChatCategoryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SetChatCategoryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SetChatCategoryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SetChatCategoryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static SetChatCategoryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static SetChatCategoryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static SetChatCategoryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SetChatCategoryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SetChatCategoryResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mobile.chats.v2.SetChatCategoryResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SetChatCategoryResponseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ChatSettingsService.setChatCategoryResponseDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ChatSettingsService.setChatCategoryResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SetChatCategoryResponse.class, SetChatCategoryResponse.Builder.class);
            }

            // Construct using com.fenterex.gen.chats.v2.ChatSettingsService.SetChatCategoryResponse.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (SetChatCategoryResponse.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                result = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ChatSettingsService.setChatCategoryResponseDescriptor;
            }

            @Override
            public SetChatCategoryResponse getDefaultInstanceForType() {
                return SetChatCategoryResponse.getDefaultInstance();
            }

            @Override
            public SetChatCategoryResponse build() {
                SetChatCategoryResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetChatCategoryResponse buildPartial() {
                SetChatCategoryResponse result = new SetChatCategoryResponse(this);
                result.result = this.result;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SetChatCategoryResponse) {
                    return mergeFrom((SetChatCategoryResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SetChatCategoryResponse other) {
                if (other == SetChatCategoryResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.result != 0) {
                    setResultValue(other.getResultValue());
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
                SetChatCategoryResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetChatCategoryResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int result = 0;
            /**
             * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
             * @return The enum numeric value on the wire for result.
             */
            @Override
            public int getResultValue() {
                return result;
            }
            /**
             * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
             * @param value The enum numeric value on the wire for result to set.
             * @return This builder for chaining.
             */
            public Builder setResultValue(int value) {

                result = value;
                onChanged();
                return this;
            }
            /**
             * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
             * @return The result.
             */
            @Override
            public Result getResult() {
                @SuppressWarnings("deprecation")
                Result result = Result.valueOf(this.result);
                return result == null ? Result.UNRECOGNIZED : result;
            }
            /**
             * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
             * @param value The result to set.
             * @return This builder for chaining.
             */
            public Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                result = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>.mobile.chats.v2.SetChatCategoryResponse.Result result = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearResult() {

                result = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final SetChatCategoryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SetChatCategoryResponse();
        }

        public static SetChatCategoryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<SetChatCategoryResponse>
                PARSER = new AbstractParser<SetChatCategoryResponse>() {
            @Override
            public SetChatCategoryResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SetChatCategoryResponse(input, extensionRegistry);
            }
        };

        public static Parser<SetChatCategoryResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetChatCategoryResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public SetChatCategoryResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }


    private static final Descriptors.Descriptor
            muteChatRequestDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable muteChatRequestFieldAccessorTable;

    private static final Descriptors.Descriptor
            muteChatResponseDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable muteChatResponseFieldAccessorTable;

    private static final Descriptors.Descriptor
            unmuteChatRequestDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable unmuteChatRequestFieldAccessorTable;

    private static final Descriptors.Descriptor
            unmuteChatResponseDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable unmuteChatResponseFieldAccessorTable;

    private static final Descriptors.Descriptor
            setChatCategoryRequestDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable setChatCategoryRequestFieldAccessorTable;

    private static final Descriptors.Descriptor
            setChatCategoryResponseDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable setChatCategoryResponseFieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    private static  Descriptors.FileDescriptor
            fileDescriptor;
    static {
        String[] descriptorData = {"\n$chats/v2/chat_settings_service.proto\u0012\u000fmobile.chats.v2\u001a\u0019protobuf_validation.proto\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u0015common/v2/model.proto\u001a\u0014chats/v2/model.proto\"q\n\u000fMuteChatRequest\u0012%\n\u0002id\u0018\u0001 \u0001(\u000b2\u0011.common.v2.ChatIdB\u0006\u00ca\u009d%\u0002\b\u0001\u00127\n\u000bmute_expiry\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0006\u00ca\u009d%\u0002\b\0\"^\n\u0010MuteChatResponse\u00128\n\u0006result\u0018\u0001 \u0001(\u000e2(.mobile.chats.v2.MuteChatResponse.Result\"\u0010\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\":\n\u0011UnmuteChatRequest\u0012%\n\u0002id\u0018\u0001",
                " \u0001(\u000b2\u0011.common.v2.ChatIdB\u0006\u00ca\u009d%\u0002\b\u0001\"b\n\u0012UnmuteChatResponse\u0012:\n\u0006result\u0018\u0001 \u0001(\u000e2*.mobile.chats.v2.UnmuteChatResponse.Result\"\u0010\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\"\u0081\u0001\n\u0016SetChatCategoryRequest\u0012*\n\u0007chat_id\u0018\u0001 \u0001(\u000b2\u0011.common.v2.ChatIdB\u0006\u00ca\u009d%\u0002\b\u0001\u0012;\n\fnew_category\u0018\u0002 \u0001(\u000b2\u001d.common.chats.v2.ChatCategoryB\u0006\u00ca\u009d%\u0002\b\u0001\"l\n\u0017SetChatCategoryResponse\u0012?\n\u0006result\u0018\u0001 \u0001(\u000e2/.mobile.chats.v2.SetChatCategoryResponse.Result\"\u0010\n\u0006Result\u0012\u0006\n\u0002OK\u0010\u00002\u00a2\u0002\n\fChatSettings\u0012Q\n\bMuteCh",
                "at\u0012 .mobile.chats.v2.MuteChatRequest\u001a!.mobile.chats.v2.MuteChatResponse\"\0\u0012W\n\nUnmuteChat\u0012\".mobile.chats.v2.UnmuteChatRequest\u001a#.mobile.chats.v2.UnmuteChatResponse\"\0\u0012f\n\u000fSetChatCategory\u0012'.mobile.chats.v2.SetChatCategoryRequest\u001a(.mobile.chats.v2.SetChatCategoryResponse\"\0Bs\n\u0014com.kik.gen.chats.v2ZHgithub.com/kikinteractive/xiphias-api-mobile/generated/go/chats/v2;chats\u00a2\u0002\u0010KPBMobileChatsV2b\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        ProtobufValidation.getDescriptor(),
                        TimestampProto.getDescriptor(),
                        com.fenterex.gen.common.v2.Model.getDescriptor(),
                        Model.getDescriptor(),
                }, assigner);
        muteChatRequestDescriptor =
                getDescriptor().getMessageTypes().get(0);
        muteChatRequestFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                muteChatRequestDescriptor,
                new String[] { "Id", "MuteExpiry", });
        muteChatResponseDescriptor =
                getDescriptor().getMessageTypes().get(1);
        muteChatResponseFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                muteChatResponseDescriptor,
                new String[] { "Result", });
        unmuteChatRequestDescriptor =
                getDescriptor().getMessageTypes().get(2);
        unmuteChatRequestFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                unmuteChatRequestDescriptor,
                new String[] { "Id", });
        unmuteChatResponseDescriptor =
                getDescriptor().getMessageTypes().get(3);
        unmuteChatResponseFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                unmuteChatResponseDescriptor,
                new String[] { "Result", });
        setChatCategoryRequestDescriptor =
                getDescriptor().getMessageTypes().get(4);
        setChatCategoryRequestFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                setChatCategoryRequestDescriptor,
                new String[] { "ChatId", "NewCategory", });
        setChatCategoryResponseDescriptor =
                getDescriptor().getMessageTypes().get(5);
        setChatCategoryResponseFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                setChatCategoryResponseDescriptor,
                new String[] { "Result", });
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        ProtobufValidation.getDescriptor();
        TimestampProto.getDescriptor();
        com.fenterex.gen.common.v2.Model.getDescriptor();
        Model.getDescriptor();
    }

}
