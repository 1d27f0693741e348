package com.fenterex.bridgetest;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;
import com.fenterex.ximodel.XiDeviceId;
import com.fenterex.ximodel.XiDeviceIdOrBuilder;
import com.fenterex.xiphias.rpc.XiRequestId;
import com.fenterex.xiphias.rpc.XiRequestIdOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BridgetestCommon {
    private BridgetestCommon() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface EchoRequestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * @return The message.
         */
        String getMessage();

        /**
         * @return The bytes for message.
         */
        com.google.protobuf.ByteString
        getMessageBytes();
    }

    /**
     * Protobuf type {@code common.bridgetest.v1.EchoRequest}
     */
    public static final class EchoRequest extends com.google.protobuf.GeneratedMessageV3 implements
            EchoRequestOrBuilder {
        public static final int MESSAGE_FIELD_NUMBER = 1;
        private static final Parser<EchoRequest> parser = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFromStream(input, extensionRegistry);
            }

            public EchoRequest parseFromStream(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new EchoRequest(input, extensionRegistry);
            }
        };
        private static final EchoRequest defaultInstance = new EchoRequest();

        // Use EchoRequest.newBuilder() to construct.
        private EchoRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private EchoRequest() {
            message_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private EchoRequest(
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
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            message_ = s;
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

        public static final Descriptors.Descriptor getDescriptor() {
            return BridgetestCommon.echoRequestDescriptor;
        }

        public static EchoRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<EchoRequest> parser() {
            return parser;
        }

        public static EchoRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static EchoRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static EchoRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static EchoRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static EchoRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static EchoRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static EchoRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static EchoRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static EchoRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input);
        }

        public static EchoRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static EchoRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static EchoRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static EchoRequest.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static EchoRequest.Builder newBuilder(EchoRequest prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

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
            if (!getMessageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, message_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getMessageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, message_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EchoRequest)) {
                return super.equals(obj);
            }
            EchoRequest other = (EchoRequest) obj;
            return getMessage().equals(other.getMessage());
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37 + MESSAGE_FIELD_NUMBER) * 53 + getMessage().hashCode();
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public EchoRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public EchoRequest.Builder toBuilder() {
            return this == defaultInstance
                    ? new EchoRequest.Builder() : new EchoRequest.Builder().mergeFrom(this);
        }

        @Override
        protected EchoRequest.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new EchoRequest.Builder(parent);
        }

        @Override
        public Parser<EchoRequest> getParserForType() {
            return parser;
        }

        @Override
        public EchoRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BridgetestCommon.echoRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EchoRequest.class, EchoRequest.Builder.class);
        }

        /**
         * @return The message.
         */
        public String getMessage() {
            Object ref = message_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            message_ = s;
            return s;
        }

        /**
         * @return The bytes for message.
         */
        public com.google.protobuf.ByteString
        getMessageBytes() {
            Object ref = message_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                message_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Protobuf type {@code common.bridgetest.v1.EchoRequest}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                EchoRequestOrBuilder {
            private Object message_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return BridgetestCommon.echoRequestDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BridgetestCommon.echoRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EchoRequest.class, EchoRequest.Builder.class);
            }

            public String getMessage() {
                Object ref = message_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    message_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString
            getMessageBytes() {
                Object ref = message_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    message_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * @param value The message to set.
             * @return This builder for chaining.
             */
            public Builder setMessage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                message_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearMessage() {

                message_ = getDefaultInstance().getMessage();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for message to set.
             * @return This builder for chaining.
             */
            public Builder setMessageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                message_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public EchoRequest.Builder clear() {
                super.clear();
                message_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return BridgetestCommon.echoRequestDescriptor;
            }

            @Override
            public EchoRequest getDefaultInstanceForType() {
                return EchoRequest.getDefaultInstance();
            }

            @Override
            public EchoRequest build() {
                EchoRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EchoRequest buildPartial() {
                EchoRequest result = new EchoRequest(this);
                result.message_ = message_;
                onBuilt();
                return result;
            }

            @Override
            public EchoRequest.Builder clone() {
                return super.clone();
            }

            @Override
            public EchoRequest.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public EchoRequest.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public EchoRequest.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public EchoRequest.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public EchoRequest.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public EchoRequest.Builder mergeFrom(Message other) {
                if (other instanceof EchoRequest) {
                    return mergeFrom((EchoRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EchoRequest.Builder mergeFrom(EchoRequest other) {
                if (other == EchoRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getMessage().isEmpty()) {
                    message_ = other.message_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public EchoRequest.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                EchoRequest parsedMessage = null;
                try {
                    parsedMessage = EchoRequest.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (EchoRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final EchoRequest.Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final EchoRequest.Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private byte memoizedIsInitialized = -1;

        private volatile Object message_;

    }

    public interface EchoResponseOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * @return The message.
         */
        String getMessage();

        /**
         * @return The bytes for message.
         */
        com.google.protobuf.ByteString
        getMessageBytes();
    }

    /**
     * Protobuf type {@code common.bridgetest.v1.EchoResponse}
     */
    public static final class EchoResponse extends GeneratedMessageV3 implements
            EchoResponseOrBuilder {
        public static final int MESSAGE_FIELD_NUMBER = 1;
        private static final Parser<EchoResponse> parser = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFromStream(input, extensionRegistry);
            }

            public EchoResponse parseFromStream(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new EchoResponse(input, extensionRegistry);
            }
        };
        private static final EchoResponse defaultInstance = new EchoResponse();

        // Use EchoResponse.newBuilder() to construct.
        private EchoResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private EchoResponse() {
            message_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private EchoResponse(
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
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            message_ = s;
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

        public static final Descriptors.Descriptor getDescriptor() {
            return BridgetestCommon.echoResponseDescriptor;
        }

        public static EchoResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<EchoResponse> parser() {
            return parser;
        }

        public static EchoResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static EchoResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static EchoResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static EchoResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static EchoResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static EchoResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static EchoResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static EchoResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static EchoResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input);
        }

        public static EchoResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static EchoResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static EchoResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static EchoResponse.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static EchoResponse.Builder newBuilder(EchoResponse prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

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
            if (!getMessageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, message_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getMessageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, message_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EchoResponse)) {
                return super.equals(obj);
            }
            EchoResponse other = (EchoResponse) obj;
            return getMessage().equals(other.getMessage());
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37 + MESSAGE_FIELD_NUMBER) * 53 + getMessage().hashCode();
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public EchoResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public EchoResponse.Builder toBuilder() {
            return this == defaultInstance
                    ? new EchoResponse.Builder() : new EchoResponse.Builder().mergeFrom(this);
        }

        @Override
        protected EchoResponse.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new EchoResponse.Builder(parent);
        }

        @Override
        public Parser<EchoResponse> getParserForType() {
            return parser;
        }

        @Override
        public EchoResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BridgetestCommon.echoResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EchoResponse.class, EchoResponse.Builder.class);
        }

        /**
         * @return The message.
         */
        public String getMessage() {
            Object ref = message_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            message_ = s;
            return s;
        }

        /**
         * @return The bytes for message.
         */
        public com.google.protobuf.ByteString
        getMessageBytes() {
            Object ref = message_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                message_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;

        private volatile Object message_;

        /**
         * Protobuf type {@code common.bridgetest.v1.EchoResponse}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                EchoResponseOrBuilder {
            private Object message_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return BridgetestCommon.echoResponseDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BridgetestCommon.echoResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EchoResponse.class, EchoResponse.Builder.class);
            }

            public String getMessage() {
                Object ref = message_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    message_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString
            getMessageBytes() {
                Object ref = message_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    message_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * @param value The message to set.
             * @return This builder for chaining.
             */
            public Builder setMessage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                message_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearMessage() {

                message_ = getDefaultInstance().getMessage();
                onChanged();
                return this;
            }

            /**
             * @param value The bytes for message to set.
             * @return This builder for chaining.
             */
            public Builder setMessageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                message_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public EchoResponse.Builder clear() {
                super.clear();
                message_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return BridgetestCommon.echoResponseDescriptor;
            }

            @Override
            public EchoResponse getDefaultInstanceForType() {
                return EchoResponse.getDefaultInstance();
            }

            @Override
            public EchoResponse build() {
                EchoResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EchoResponse buildPartial() {
                EchoResponse result = new EchoResponse(this);
                result.message_ = message_;
                onBuilt();
                return result;
            }

            @Override
            public EchoResponse.Builder clone() {
                return super.clone();
            }

            @Override
            public EchoResponse.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public EchoResponse.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public EchoResponse.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public EchoResponse.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public EchoResponse.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public EchoResponse.Builder mergeFrom(Message other) {
                if (other instanceof EchoResponse) {
                    return mergeFrom((EchoResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EchoResponse.Builder mergeFrom(EchoResponse other) {
                if (other == EchoResponse.getDefaultInstance()) {
                    return this;
                }
                if (!other.getMessage().isEmpty()) {
                    message_ = other.message_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public EchoResponse.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                EchoResponse parsedMessage = null;
                try {
                    parsedMessage = EchoResponse.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (EchoResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final EchoResponse.Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final EchoResponse.Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public interface WorkoutRequestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * @return Whether the duration field is set.
         */
        boolean hasDuration();

        /**
         * @return The duration.
         */
        Duration getDuration();

        DurationOrBuilder getDurationOrBuilder();
    }

    /**
     * Protobuf type {@code common.bridgetest.v1.WorkoutRequest}
     */
    public static final class WorkoutRequest extends GeneratedMessageV3 implements
            WorkoutRequestOrBuilder {
        public static final int DURATION_FIELD_NUMBER = 1;
        private static final Parser<WorkoutRequest> parser = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFromStream(input, extensionRegistry);
            }

            public WorkoutRequest parseFromStream(CodedInputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new WorkoutRequest(input, extensionRegistry);
            }
        };
        private static final WorkoutRequest defaultInstance = new WorkoutRequest();

        // Use WorkoutRequest.newBuilder() to construct.
        private WorkoutRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private WorkoutRequest() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private WorkoutRequest(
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
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            Duration.Builder subBuilder = null;
                            if (duration_ != null) {
                                subBuilder = duration_.toBuilder();
                            }
                            duration_ = input.readMessage(Duration.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(duration_);
                                duration_ = subBuilder.buildPartial();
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

        public static final Descriptors.Descriptor getDescriptor() {
            return BridgetestCommon.workoutRequestDescriptor;
        }

        public static WorkoutRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<WorkoutRequest> parser() {
            return parser;
        }

        public static WorkoutRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static WorkoutRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static WorkoutRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static WorkoutRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static WorkoutRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static WorkoutRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static WorkoutRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static WorkoutRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static WorkoutRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input);
        }

        public static WorkoutRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static WorkoutRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static WorkoutRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static WorkoutRequest.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static WorkoutRequest.Builder newBuilder(WorkoutRequest prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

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
            if (duration_ != null) {
                output.writeMessage(1, getDuration());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (duration_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getDuration());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof WorkoutRequest)) {
                return super.equals(obj);
            }
            WorkoutRequest other = (WorkoutRequest) obj;
            boolean result = hasDuration() == other.hasDuration();
            if (hasDuration()) {
                result = result && getDuration().equals(other.getDuration());
            }
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasDuration()) {
                hash = (hash * 37 + DURATION_FIELD_NUMBER) * 53 + getDuration().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public WorkoutRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public WorkoutRequest.Builder toBuilder() {
            return this == defaultInstance
                    ? new WorkoutRequest.Builder() : new WorkoutRequest.Builder().mergeFrom(this);
        }

        @Override
        protected WorkoutRequest.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new WorkoutRequest.Builder(parent);
        }

        @Override
        public Parser<WorkoutRequest> getParserForType() {
            return parser;
        }

        @Override
        public WorkoutRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BridgetestCommon.workoutRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            WorkoutRequest.class, WorkoutRequest.Builder.class);
        }

        /**
         * @return Whether the duration field is set.
         */
        public boolean hasDuration() {
            return duration_ != null;
        }

        /**
         * @return The duration.
         */
        public com.google.protobuf.Duration getDuration() {
            return duration_ == null ? Duration.getDefaultInstance() : duration_;
        }

        public com.google.protobuf.DurationOrBuilder getDurationOrBuilder() {
            return getDuration();
        }

        private byte memoizedIsInitialized = -1;

        private com.google.protobuf.Duration duration_;

        /**
         * Protobuf type {@code common.bridgetest.v1.WorkoutRequest}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                WorkoutRequestOrBuilder {
            private com.google.protobuf.Duration duration_ = null;

            public static final Descriptors.Descriptor getDescriptor() {
                return BridgetestCommon.workoutRequestDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BridgetestCommon.workoutRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                WorkoutRequest.class, WorkoutRequest.Builder.class);
            }

            /**
             * @return Whether the duration field is set.
             */
            public boolean hasDuration() {
                return durationBuilder_ != null || duration_ != null;
            }

            /**
             * @return The duration.
             */
            public com.google.protobuf.Duration getDuration() {
                if (durationBuilder_ == null) {
                    return duration_ == null ? Duration.getDefaultInstance() : duration_;
                } else {
                    return durationBuilder_.getMessage();
                }
            }

            public Builder setDuration(com.google.protobuf.Duration value) {
                if (durationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    duration_ = value;
                    onChanged();
                } else {
                    durationBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setDuration(
                    Duration.Builder builderForValue) {
                if (durationBuilder_ == null) {
                    duration_ = builderForValue.build();
                    onChanged();
                } else {
                    durationBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeDuration(com.google.protobuf.Duration value) {
                if (durationBuilder_ == null) {
                    if (duration_ != null) {
                        duration_ =
                                Duration.newBuilder(duration_).mergeFrom(value).buildPartial();
                    } else {
                        duration_ = value;
                    }
                    onChanged();
                } else {
                    durationBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearDuration() {
                if (durationBuilder_ == null) {
                    duration_ = null;
                    onChanged();
                } else {
                    duration_ = null;
                    durationBuilder_ = null;
                }

                return this;
            }

            public Duration.Builder getDurationBuilder() {

                onChanged();
                return getDurationFieldBuilder().getBuilder();
            }

            public com.google.protobuf.DurationOrBuilder getDurationOrBuilder() {
                if (durationBuilder_ != null) {
                    return durationBuilder_.getMessageOrBuilder();
                } else {
                    return duration_ == null ? Duration.getDefaultInstance() : duration_;
                }
            }

            private SingleFieldBuilderV3<com.google.protobuf.Duration, Duration.Builder, DurationOrBuilder>
            getDurationFieldBuilder() {
                if (durationBuilder_ == null) {
                    durationBuilder_ = new SingleFieldBuilderV3<>(getDuration(), getParentForChildren(), isClean());
                    duration_ = null;
                }
                return durationBuilder_;
            }

            private SingleFieldBuilderV3<
                    com.google.protobuf.Duration, Duration.Builder, com.google.protobuf.DurationOrBuilder> durationBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (durationBuilder_ == null) {
                    duration_ = null;
                } else {
                    duration_ = null;
                    durationBuilder_ = null;
                }

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return BridgetestCommon.workoutRequestDescriptor;
            }

            @Override
            public WorkoutRequest getDefaultInstanceForType() {
                return WorkoutRequest.getDefaultInstance();
            }

            @Override
            public WorkoutRequest build() {
                WorkoutRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WorkoutRequest buildPartial() {
                WorkoutRequest result = new WorkoutRequest(this);
                if (durationBuilder_ == null) {
                    result.duration_ = duration_;
                } else {
                    result.duration_ = durationBuilder_.build();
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
                    int index,
                    Object value) {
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
                if (other instanceof WorkoutRequest) {
                    return mergeFrom((WorkoutRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(WorkoutRequest other) {
                if (other == WorkoutRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDuration()) {
                    mergeDuration(other.getDuration());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                WorkoutRequest parsedMessage = null;
                try {
                    parsedMessage = WorkoutRequest.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (WorkoutRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public interface ValidateHeadersResponseOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * @return The isValid.
         */
        boolean getIsValid();
    }

    /**
     * Protobuf type {@code common.bridgetest.v1.ValidateHeadersResponse}
     */
    public static final class ValidateHeadersResponse extends GeneratedMessageV3 implements
            ValidateHeadersResponseOrBuilder {
        public static final int IS_VALID_FIELD_NUMBER = 1;
        private static final Parser<ValidateHeadersResponse> parser = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFromStream(input, extensionRegistry);
            }

            public ValidateHeadersResponse parseFromStream(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ValidateHeadersResponse(input, extensionRegistry);
            }
        };
        private static final ValidateHeadersResponse defaultInstance = new ValidateHeadersResponse();

        // Use ValidateHeadersResponse.newBuilder() to construct.
        private ValidateHeadersResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ValidateHeadersResponse() {
            isValid_ = false;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ValidateHeadersResponse(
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
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            isValid_ = input.readBool();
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

        public static final Descriptors.Descriptor getDescriptor() {
            return BridgetestCommon.validateHeadersResponseDescriptor;
        }

        public static ValidateHeadersResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<ValidateHeadersResponse> parser() {
            return parser;
        }

        public static ValidateHeadersResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static ValidateHeadersResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static ValidateHeadersResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static ValidateHeadersResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static ValidateHeadersResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static ValidateHeadersResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static ValidateHeadersResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static ValidateHeadersResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static ValidateHeadersResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input);
        }

        public static ValidateHeadersResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static ValidateHeadersResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static ValidateHeadersResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static ValidateHeadersResponse.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static ValidateHeadersResponse.Builder newBuilder(ValidateHeadersResponse prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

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
            if (isValid_) {
                output.writeBool(1, isValid_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (isValid_) {
                size += CodedOutputStream
                        .computeBoolSize(1, isValid_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ValidateHeadersResponse)) {
                return super.equals(obj);
            }
            ValidateHeadersResponse other = (ValidateHeadersResponse) obj;
            return getIsValid() == other.getIsValid();
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37 + IS_VALID_FIELD_NUMBER) * 53 + Internal.hashBoolean(getIsValid());
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public ValidateHeadersResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public ValidateHeadersResponse.Builder toBuilder() {
            return this == defaultInstance
                    ? new ValidateHeadersResponse.Builder() : new ValidateHeadersResponse.Builder().mergeFrom(this);
        }

        @Override
        protected ValidateHeadersResponse.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new ValidateHeadersResponse.Builder(parent);
        }

        @Override
        public Parser<ValidateHeadersResponse> getParserForType() {
            return parser;
        }

        @Override
        public ValidateHeadersResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BridgetestCommon.validateHeadersResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ValidateHeadersResponse.class, ValidateHeadersResponse.Builder.class);
        }

        /**
         * @return The isValid.
         */
        public boolean getIsValid() {
            return isValid_;
        }

        private byte memoizedIsInitialized = -1;

        private boolean isValid_;

        /**
         * Protobuf type {@code common.bridgetest.v1.ValidateHeadersResponse}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                ValidateHeadersResponseOrBuilder {
            private boolean isValid_;

            public static final Descriptors.Descriptor getDescriptor() {
                return BridgetestCommon.validateHeadersResponseDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BridgetestCommon.validateHeadersResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ValidateHeadersResponse.class, ValidateHeadersResponse.Builder.class);
            }

            /**
             * @return The isValid.
             */
            public boolean getIsValid() {
                return isValid_;
            }

            /**
             * @param value The isValid to set.
             * @return This builder for chaining.
             */
            public Builder setIsValid(boolean value) {

                isValid_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearIsValid() {

                isValid_ = false;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                isValid_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return BridgetestCommon.validateHeadersResponseDescriptor;
            }

            @Override
            public ValidateHeadersResponse getDefaultInstanceForType() {
                return ValidateHeadersResponse.getDefaultInstance();
            }

            @Override
            public ValidateHeadersResponse build() {
                ValidateHeadersResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ValidateHeadersResponse buildPartial() {
                ValidateHeadersResponse result = new ValidateHeadersResponse(this);
                result.isValid_ = isValid_;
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
                    int index,
                    Object value) {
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
                if (other instanceof ValidateHeadersResponse) {
                    return mergeFrom((ValidateHeadersResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ValidateHeadersResponse other) {
                if (other == ValidateHeadersResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.getIsValid() != false) {
                    setIsValid(other.getIsValid());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ValidateHeadersResponse parsedMessage = null;
                try {
                    parsedMessage = ValidateHeadersResponse.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ValidateHeadersResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public interface ValidateHeadersRequestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * @return The isAuth.
         */
        boolean getIsAuth();

        /**
         * @return Whether the jid field is set.
         */
        boolean hasJid();

        /**
         * @return The jid.
         */
        XiBareUserJid getJid();

        XiBareUserJidOrBuilder getJidOrBuilder();

        /**
         * @return Whether the deviceId field is set.
         */
        boolean hasDeviceId();

        /**
         * @return The deviceId.
         */
        XiDeviceId getDeviceId();

        XiDeviceIdOrBuilder getDeviceIdOrBuilder();

        /**
         * @return Whether the requestId field is set.
         */
        boolean hasRequestId();

        /**
         * @return The requestId.
         */
        XiRequestId getRequestId();

        XiRequestIdOrBuilder getRequestIdOrBuilder();
    }

    /**
     * Protobuf type {@code common.bridgetest.v1.ValidateHeadersRequest}
     */
    public static final class ValidateHeadersRequest extends GeneratedMessageV3 implements
            ValidateHeadersRequestOrBuilder {
        public static final int IS_AUTH_FIELD_NUMBER = 1;
        public static final int JID_FIELD_NUMBER = 2;
        public static final int DEVICE_ID_FIELD_NUMBER = 3;
        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        private static final Parser<ValidateHeadersRequest> parser = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFromStream(input, extensionRegistry);
            }

            public ValidateHeadersRequest parseFromStream(CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ValidateHeadersRequest(input, extensionRegistry);
            }
        };
        private static final ValidateHeadersRequest defaultInstance = new ValidateHeadersRequest();

        // Use ValidateHeadersRequest.newBuilder() to construct.
        private ValidateHeadersRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ValidateHeadersRequest() {
            isAuth_ = false;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ValidateHeadersRequest(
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
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            isAuth_ = input.readBool();
                            break;
                        }
                        case 18: {
                            XiBareUserJid.Builder subBuilder = null;
                            if (jid_ != null) {
                                subBuilder = jid_.toBuilder();
                            }
                            jid_ = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(jid_);
                                jid_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 26: {
                            XiDeviceId.Builder subBuilder = null;
                            if (deviceId_ != null) {
                                subBuilder = deviceId_.toBuilder();
                            }
                            deviceId_ = input.readMessage(XiDeviceId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(deviceId_);
                                deviceId_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 34: {
                            XiRequestId.Builder subBuilder = null;
                            if (requestId_ != null) {
                                subBuilder = requestId_.toBuilder();
                            }
                            requestId_ = input.readMessage(XiRequestId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(requestId_);
                                requestId_ = subBuilder.buildPartial();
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

        public static final Descriptors.Descriptor getDescriptor() {
            return BridgetestCommon.validateHeadersRequestDescriptor;
        }

        public static ValidateHeadersRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<ValidateHeadersRequest> parser() {
            return parser;
        }

        public static ValidateHeadersRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static ValidateHeadersRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static ValidateHeadersRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static ValidateHeadersRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static ValidateHeadersRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static ValidateHeadersRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static ValidateHeadersRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static ValidateHeadersRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static ValidateHeadersRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input);
        }

        public static ValidateHeadersRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static ValidateHeadersRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }

        public static ValidateHeadersRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }

        public static ValidateHeadersRequest.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static ValidateHeadersRequest.Builder newBuilder(ValidateHeadersRequest prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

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
            if (isAuth_) {
                output.writeBool(1, isAuth_);
            }
            if (jid_ != null) {
                output.writeMessage(2, getJid());
            }
            if (deviceId_ != null) {
                output.writeMessage(3, getDeviceId());
            }
            if (requestId_ != null) {
                output.writeMessage(4, getRequestId());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (isAuth_) {
                size += CodedOutputStream
                        .computeBoolSize(1, isAuth_);
            }
            if (jid_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getJid());
            }
            if (deviceId_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getDeviceId());
            }
            if (requestId_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getRequestId());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ValidateHeadersRequest)) {
                return super.equals(obj);
            }
            ValidateHeadersRequest other = (ValidateHeadersRequest) obj;
            boolean result = getIsAuth() == other.getIsAuth();
            result = result && (hasJid() == other.hasJid());
            if (hasJid()) {
                result = result && getJid().equals(other.getJid());
            }
            result = result && (hasDeviceId() == other.hasDeviceId());
            if (hasDeviceId()) {
                result = result && getDeviceId().equals(other.getDeviceId());
            }
            result = result && (hasRequestId() == other.hasRequestId());
            if (hasRequestId()) {
                result = result && getRequestId().equals(other.getRequestId());
            }
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37 + IS_AUTH_FIELD_NUMBER) * 53 + Internal.hashBoolean(getIsAuth());
            if (hasJid()) {
                hash = (hash * 37 + JID_FIELD_NUMBER) * 53 + getJid().hashCode();
            }
            if (hasDeviceId()) {
                hash = (hash * 37 + DEVICE_ID_FIELD_NUMBER) * 53 + getDeviceId().hashCode();
            }
            if (hasRequestId()) {
                hash = (hash * 37 + REQUEST_ID_FIELD_NUMBER) * 53 + getRequestId().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public ValidateHeadersRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public ValidateHeadersRequest.Builder toBuilder() {
            return this == defaultInstance
                    ? new ValidateHeadersRequest.Builder() : new ValidateHeadersRequest.Builder().mergeFrom(this);
        }

        @Override
        protected ValidateHeadersRequest.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new ValidateHeadersRequest.Builder(parent);
        }

        @Override
        public Parser<ValidateHeadersRequest> getParserForType() {
            return parser;
        }

        @Override
        public ValidateHeadersRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BridgetestCommon.validateHeadersRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ValidateHeadersRequest.class, ValidateHeadersRequest.Builder.class);
        }

        /**
         * @return The isAuth.
         */
        public boolean getIsAuth() {
            return isAuth_;
        }

        /**
         * @return Whether the jid field is set.
         */
        public boolean hasJid() {
            return jid_ != null;
        }

        /**
         * @return The jid.
         */
        public XiBareUserJid getJid() {
            return jid_ == null ? XiBareUserJid.getDefaultInstance() : jid_;
        }

        public XiBareUserJidOrBuilder getJidOrBuilder() {
            return getJid();
        }

        /**
         * @return Whether the deviceId field is set.
         */
        public boolean hasDeviceId() {
            return deviceId_ != null;
        }

        /**
         * @return The deviceId.
         */
        public XiDeviceId getDeviceId() {
            return deviceId_ == null ? XiDeviceId.getDefaultInstance() : deviceId_;
        }

        public XiDeviceIdOrBuilder getDeviceIdOrBuilder() {
            return getDeviceId();
        }

        /**
         * @return Whether the requestId field is set.
         */
        public boolean hasRequestId() {
            return requestId_ != null;
        }

        /**
         * @return The requestId.
         */
        public XiRequestId getRequestId() {
            return requestId_ == null ? XiRequestId.getDefaultInstance() : requestId_;
        }

        public XiRequestIdOrBuilder getRequestIdOrBuilder() {
            return getRequestId();
        }

        private byte memoizedIsInitialized = -1;

        private boolean isAuth_;

        private XiBareUserJid jid_;

        private XiDeviceId deviceId_;

        private XiRequestId requestId_;

        /**
         * Protobuf type {@code common.bridgetest.v1.ValidateHeadersRequest}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements
                ValidateHeadersRequestOrBuilder {
            private boolean isAuth_;
            private SingleFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> jidBuilder_;
            private SingleFieldBuilderV3<XiDeviceId, XiDeviceId.Builder, XiDeviceIdOrBuilder> deviceIdBuilder_;
            private SingleFieldBuilderV3<XiRequestId, XiRequestId.Builder, XiRequestIdOrBuilder> requestIdBuilder_;
            private XiBareUserJid jid_ = null;
            private XiDeviceId deviceId_ = null;
            private XiRequestId requestId_ = null;

            public static final Descriptors.Descriptor getDescriptor() {
                return BridgetestCommon.validateHeadersRequestDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BridgetestCommon.validateHeadersRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ValidateHeadersRequest.class, ValidateHeadersRequest.Builder.class);
            }

            /**
             * @return The isAuth.
             */
            public boolean getIsAuth() {
                return isAuth_;
            }

            /**
             * @param value The isAuth to set.
             * @return This builder for chaining.
             */
            public Builder setIsAuth(boolean value) {

                isAuth_ = value;
                onChanged();
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearIsAuth() {

                isAuth_ = false;
                onChanged();
                return this;
            }

            /**
             * @return Whether the jid field is set.
             */
            public boolean hasJid() {
                return jidBuilder_ != null || jid_ != null;
            }

            /**
             * @return The jid.
             */
            public XiBareUserJid getJid() {
                if (jidBuilder_ == null) {
                    return jid_ == null ? XiBareUserJid.getDefaultInstance() : jid_;
                } else {
                    return jidBuilder_.getMessage();
                }
            }

            public Builder setJid(XiBareUserJid value) {
                if (jidBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    jid_ = value;
                    onChanged();
                } else {
                    jidBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setJid(
                    XiBareUserJid.Builder builderForValue) {
                if (jidBuilder_ == null) {
                    jid_ = builderForValue.build();
                    onChanged();
                } else {
                    jidBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeJid(XiBareUserJid value) {
                if (jidBuilder_ == null) {
                    if (jid_ != null) {
                        jid_ =
                                XiBareUserJid.newBuilder(jid_).mergeFrom(value).buildPartial();
                    } else {
                        jid_ = value;
                    }
                    onChanged();
                } else {
                    jidBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearJid() {
                if (jidBuilder_ == null) {
                    jid_ = null;
                    onChanged();
                } else {
                    jid_ = null;
                    jidBuilder_ = null;
                }

                return this;
            }

            public XiBareUserJid.Builder getJidBuilder() {

                onChanged();
                return getJidFieldBuilder().getBuilder();
            }

            public XiBareUserJidOrBuilder getJidOrBuilder() {
                if (jidBuilder_ != null) {
                    return jidBuilder_.getMessageOrBuilder();
                } else {
                    return jid_ == null ? XiBareUserJid.getDefaultInstance() : jid_;
                }
            }

            private SingleFieldBuilderV3<
                    XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>
            getJidFieldBuilder() {
                if (jidBuilder_ == null) {
                    jidBuilder_ = new SingleFieldBuilderV3<>(
                            getJid(), getParentForChildren(), isClean());
                    jid_ = null;
                }
                return jidBuilder_;
            }

            /**
             * @return Whether the deviceId field is set.
             */
            public boolean hasDeviceId() {
                return deviceIdBuilder_ != null || deviceId_ != null;
            }

            /**
             * @return The deviceId.
             */
            public XiDeviceId getDeviceId() {
                if (deviceIdBuilder_ == null) {
                    return deviceId_ == null ? XiDeviceId.getDefaultInstance() : deviceId_;
                } else {
                    return deviceIdBuilder_.getMessage();
                }
            }

            public Builder setDeviceId(XiDeviceId value) {
                if (deviceIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    deviceId_ = value;
                    onChanged();
                } else {
                    deviceIdBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setDeviceId(
                    XiDeviceId.Builder builderForValue) {
                if (deviceIdBuilder_ == null) {
                    deviceId_ = builderForValue.build();
                    onChanged();
                } else {
                    deviceIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeDeviceId(XiDeviceId value) {
                if (deviceIdBuilder_ == null) {
                    if (deviceId_ != null) {
                        deviceId_ =
                                XiDeviceId.newBuilder(deviceId_).mergeFrom(value).buildPartial();
                    } else {
                        deviceId_ = value;
                    }
                    onChanged();
                } else {
                    deviceIdBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearDeviceId() {
                if (deviceIdBuilder_ == null) {
                    deviceId_ = null;
                    onChanged();
                } else {
                    deviceId_ = null;
                    deviceIdBuilder_ = null;
                }

                return this;
            }

            public XiDeviceId.Builder getDeviceIdBuilder() {

                onChanged();
                return getDeviceIdFieldBuilder().getBuilder();
            }

            public XiDeviceIdOrBuilder getDeviceIdOrBuilder() {
                if (deviceIdBuilder_ != null) {
                    return deviceIdBuilder_.getMessageOrBuilder();
                } else {
                    return deviceId_ == null ? XiDeviceId.getDefaultInstance() : deviceId_;
                }
            }

            private SingleFieldBuilderV3<
                    XiDeviceId, XiDeviceId.Builder, XiDeviceIdOrBuilder>
            getDeviceIdFieldBuilder() {
                if (deviceIdBuilder_ == null) {
                    deviceIdBuilder_ = new SingleFieldBuilderV3<>(
                            getDeviceId(), getParentForChildren(), isClean());
                    deviceId_ = null;
                }
                return deviceIdBuilder_;
            }

            /**
             * @return Whether the requestId field is set.
             */
            public boolean hasRequestId() {
                return requestIdBuilder_ != null || requestId_ != null;
            }

            /**
             * @return The requestId.
             */
            public XiRequestId getRequestId() {
                if (requestIdBuilder_ == null) {
                    return requestId_ == null ? XiRequestId.getDefaultInstance() : requestId_;
                } else {
                    return requestIdBuilder_.getMessage();
                }
            }

            public Builder setRequestId(XiRequestId value) {
                if (requestIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    requestId_ = value;
                    onChanged();
                } else {
                    requestIdBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setRequestId(
                    XiRequestId.Builder builderForValue) {
                if (requestIdBuilder_ == null) {
                    requestId_ = builderForValue.build();
                    onChanged();
                } else {
                    requestIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeRequestId(XiRequestId value) {
                if (requestIdBuilder_ == null) {
                    if (requestId_ != null) {
                        requestId_ =
                                XiRequestId.newBuilder(requestId_).mergeFrom(value).buildPartial();
                    } else {
                        requestId_ = value;
                    }
                    onChanged();
                } else {
                    requestIdBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearRequestId() {
                if (requestIdBuilder_ == null) {
                    requestId_ = null;
                    onChanged();
                } else {
                    requestId_ = null;
                    requestIdBuilder_ = null;
                }

                return this;
            }

            public XiRequestId.Builder getRequestIdBuilder() {

                onChanged();
                return getRequestIdFieldBuilder().getBuilder();
            }

            public XiRequestIdOrBuilder getRequestIdOrBuilder() {
                if (requestIdBuilder_ != null) {
                    return requestIdBuilder_.getMessageOrBuilder();
                } else {
                    return requestId_ == null ? XiRequestId.getDefaultInstance() : requestId_;
                }
            }

            private SingleFieldBuilderV3<
                    XiRequestId, XiRequestId.Builder, XiRequestIdOrBuilder>
            getRequestIdFieldBuilder() {
                if (requestIdBuilder_ == null) {
                    requestIdBuilder_ = new SingleFieldBuilderV3<>(
                            getRequestId(), getParentForChildren(), isClean());
                    requestId_ = null;
                }
                return requestIdBuilder_;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                isAuth_ = false;

                if (jidBuilder_ == null) {
                    jid_ = null;
                } else {
                    jid_ = null;
                    jidBuilder_ = null;
                }

                if (deviceIdBuilder_ == null) {
                    deviceId_ = null;
                } else {
                    deviceId_ = null;
                    deviceIdBuilder_ = null;
                }

                if (requestIdBuilder_ == null) {
                    requestId_ = null;
                } else {
                    requestId_ = null;
                    requestIdBuilder_ = null;
                }

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return BridgetestCommon.validateHeadersRequestDescriptor;
            }

            @Override
            public ValidateHeadersRequest getDefaultInstanceForType() {
                return ValidateHeadersRequest.getDefaultInstance();
            }

            @Override
            public ValidateHeadersRequest build() {
                ValidateHeadersRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ValidateHeadersRequest buildPartial() {
                ValidateHeadersRequest result = new ValidateHeadersRequest(this);
                result.isAuth_ = isAuth_;
                if (jidBuilder_ == null) {
                    result.jid_ = jid_;
                } else {
                    result.jid_ = jidBuilder_.build();
                }
                if (deviceIdBuilder_ == null) {
                    result.deviceId_ = deviceId_;
                } else {
                    result.deviceId_ = deviceIdBuilder_.build();
                }
                if (requestIdBuilder_ == null) {
                    result.requestId_ = requestId_;
                } else {
                    result.requestId_ = requestIdBuilder_.build();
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
                    int index,
                    Object value) {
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
                if (other instanceof ValidateHeadersRequest) {
                    return mergeFrom((ValidateHeadersRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ValidateHeadersRequest other) {
                if (other == ValidateHeadersRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.getIsAuth() != false) {
                    setIsAuth(other.getIsAuth());
                }
                if (other.hasJid()) {
                    mergeJid(other.getJid());
                }
                if (other.hasDeviceId()) {
                    mergeDeviceId(other.getDeviceId());
                }
                if (other.hasRequestId()) {
                    mergeRequestId(other.getRequestId());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ValidateHeadersRequest parsedMessage = null;
                try {
                    parsedMessage = ValidateHeadersRequest.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ValidateHeadersRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    private static final Descriptors.Descriptor echoRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable echoRequestFieldAccessorTable;
    private static final Descriptors.Descriptor echoResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable echoResponseFieldAccessorTable;
    private static final Descriptors.Descriptor workoutRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable workoutRequestFieldAccessorTable;
    private static final Descriptors.Descriptor validateHeadersRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable validateHeadersRequestFieldAccessorTable;
    private static final Descriptors.Descriptor validateHeadersResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable validateHeadersResponseFieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    // Serialized file descriptor of bridgetest/v1/bridgetest_common.proto
    private static final String[] descriptorData = {
            "\n%bridgetest/v1/bridgetest_common.proto\u0012\u0014common.bridgetest.v1\u001a\u0019protobuf_validation.proto\u001a\u001egoogle/protobuf/duration.proto\u001a\u0012common_model.proto\u001a\u0010common_rpc.proto\u001a\u0011kik_options.proto\"(\n\u000bEchoRequest\u0012\u0019\n\u0007message\u0018\u0001 \u0001(\tB\b\u00ca\u009d%\u00040\u00a0\u008d\u0006\")\n\fEchoResponse\u0012\u0019\n\u0007message\u0018\u0001 \u0001(\tB\b\u00ca\u009d%\u00040\u00a0\u008d\u0006\"E\n\u000eWorkoutRequest\u00123\n\bduration\u0018\u0001 \u0001(\u000b2\u0019.google.protobuf.DurationB\u0006\u00ca\u009d%\u0002\b\u0001\"\u009d\u0001\n\u0016ValidateHeadersRequest\u0012\u000f\n\u0007is_auth\u0018\u0001 \u0001(\b\u0012\"\n\u0003jid\u0018\u0002 \u0001(\u000b2\u0015.common.",
            "XiBareUserJid\u0012%\n\tdevice_id\u0018\u0003 \u0001(\u000b2\u0012.common.XiDeviceId\u0012'\n\nrequest_id\u0018\u0004 \u0001(\u000b2\u0013.common.XiRequestId\"+\n\u0017ValidateHeadersResponse\u0012\u0010\n\bis_valid\u0018\u0001 \u0001(\bBn\n\u0012com.kik.bridgetestZRsource.example/exampleorg/xiphias-api-mobile/generated/go/bridgetest/v1;bridgetest\u00aa\u00a3*\u0002\u0018\u0001b\u0006proto3"
    };

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                        com.fenterex.protovalidation.ProtobufValidation.getDescriptor(),
                        com.google.protobuf.DurationProto.getDescriptor(),
                        com.fenterex.ximodel.CommonModelProto.getDescriptor(),
                        com.fenterex.xiphias.rpc.CommonRpcProto.getDescriptor(),
                        com.fenterex.options.KikOptions.getDescriptor(),},
                assigner);
        echoRequestDescriptor = getDescriptor().getMessageTypes().get(0);
        echoRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                echoRequestDescriptor,
                new String[]{"Message",});
        echoResponseDescriptor = getDescriptor().getMessageTypes().get(1);
        echoResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                echoResponseDescriptor,
                new String[]{"Message",});
        workoutRequestDescriptor = getDescriptor().getMessageTypes().get(2);
        workoutRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                workoutRequestDescriptor,
                new String[]{"Duration",});
        validateHeadersRequestDescriptor = getDescriptor().getMessageTypes().get(3);
        validateHeadersRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                validateHeadersRequestDescriptor,
                new String[]{"IsAuth", "Jid", "DeviceId", "RequestId",});
        validateHeadersResponseDescriptor = getDescriptor().getMessageTypes().get(4);
        validateHeadersResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                validateHeadersResponseDescriptor,
                new String[]{"IsValid",});
        ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
        extensionRegistry.add(com.fenterex.options.KikOptions.checkstyle);
        extensionRegistry.add(com.fenterex.protovalidation.ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
        com.fenterex.protovalidation.ProtobufValidation.getDescriptor();
        com.google.protobuf.DurationProto.getDescriptor();
        com.fenterex.ximodel.CommonModelProto.getDescriptor();
        com.fenterex.xiphias.rpc.CommonRpcProto.getDescriptor();
        com.fenterex.options.KikOptions.getDescriptor();
    }
}
