package com.fenterex.gen.edge.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.DurationProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.xiphias.rpc.CommonRpcProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class KikxEdgeTestService {
    private KikxEdgeTestService() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface InfiniteStreamResponseOrBuilder extends MessageOrBuilder {
        int getMessageNum();
    }

    public interface InfiniteStreamRequestOrBuilder extends MessageOrBuilder {
        boolean hasInterval();

        Duration getInterval();

        DurationOrBuilder getIntervalOrBuilder();

        int getMaxMessages();
    }

    public interface TimeoutRequestOrBuilder extends MessageOrBuilder {
        boolean hasSleepDuration();

        Duration getSleepDuration();

        DurationOrBuilder getSleepDurationOrBuilder();
    }

    public interface ErrorRequestOrBuilder extends MessageOrBuilder {
        int getStatusCode();

        String getDescription();

        ByteString getDescriptionBytes();
    }

    public interface PingResponseOrBuilder extends MessageOrBuilder {
        String getMessage();

        ByteString getMessageBytes();

        int getRootHeadersCount();

        boolean containsRootHeaders(String key);

        @Deprecated
        Map<String, ByteString> getRootHeaders();

        Map<String, ByteString> getRootHeadersMap();

        ByteString getRootHeadersOrDefault(String key, ByteString defaultValue);

        ByteString getRootHeadersOrThrow(String key);

        int getPropagatingHeadersCount();

        boolean containsPropagatingHeaders(String key);

        @Deprecated
        Map<String, ByteString> getPropagatingHeaders();

        Map<String, ByteString> getPropagatingHeadersMap();

        ByteString getPropagatingHeadersOrDefault(String key, ByteString defaultValue);

        ByteString getPropagatingHeadersOrThrow(String key);

        int getDefaultHeadersCount();

        boolean containsDefaultHeaders(String key);

        @Deprecated
        Map<String, ByteString> getDefaultHeaders();

        Map<String, ByteString> getDefaultHeadersMap();

        ByteString getDefaultHeadersOrDefault(String key, ByteString defaultValue);

        ByteString getDefaultHeadersOrThrow(String key);
    }

    public interface PingRequestOrBuilder extends MessageOrBuilder {
        String getMessage();

        ByteString getMessageBytes();
    }

    public static final class InfiniteStreamResponse extends GeneratedMessageV3 implements InfiniteStreamResponseOrBuilder {
        public static final int MESSAGE_NUM_FIELD_NUMBER = 1;
        private static final InfiniteStreamResponse DEFAULT_INSTANCE;
        private static final Parser<InfiniteStreamResponse> PARSER;
        private byte memoizedIsInitialized;
        private int messageNum;

        private InfiniteStreamResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private InfiniteStreamResponse() {
            memoizedIsInitialized = -1;
            messageNum = 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private InfiniteStreamResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:

                            messageNum = input.readUInt32();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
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
            return KikxEdgeTestService.infiniteStreamResponseDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return KikxEdgeTestService.infiniteStreamResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                    InfiniteStreamResponse.class, Builder.class);
        }

        public int getMessageNum() {
            return messageNum;
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (messageNum != 0) {
                output.writeUInt32(1, messageNum);
            }

        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (messageNum != 0) {
                size += CodedOutputStream.computeUInt32Size(1, messageNum);
            }

            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof InfiniteStreamResponse)) {
                return super.equals(obj);

            }
            InfiniteStreamResponse other = (InfiniteStreamResponse) obj;

            boolean result = true;
            result = result && (getMessageNum()
                    == other.getMessageNum());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;

            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + MESSAGE_NUM_FIELD_NUMBER;
            hash = 53 * hash + getMessageNum();

            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static InfiniteStreamResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfiniteStreamResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfiniteStreamResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfiniteStreamResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfiniteStreamResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfiniteStreamResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfiniteStreamResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfiniteStreamResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfiniteStreamResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InfiniteStreamResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfiniteStreamResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfiniteStreamResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfiniteStreamResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static InfiniteStreamResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InfiniteStreamResponse> parser() {
            return PARSER;
        }

        public Parser<InfiniteStreamResponse> getParserForType() {
            return PARSER;
        }

        public InfiniteStreamResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InfiniteStreamResponseOrBuilder {
            private int messageNum;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return KikxEdgeTestService.infiniteStreamResponseDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return KikxEdgeTestService.infiniteStreamResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                        InfiniteStreamResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (InfiniteStreamResponse.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                messageNum = 0;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return KikxEdgeTestService.infiniteStreamResponseDescriptor;
            }

            public InfiniteStreamResponse getDefaultInstanceForType() {
                return InfiniteStreamResponse.getDefaultInstance();
            }

            public InfiniteStreamResponse build() {
                InfiniteStreamResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public InfiniteStreamResponse buildPartial() {
                InfiniteStreamResponse result = new InfiniteStreamResponse(this);
                result.messageNum = messageNum;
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

            public Builder mergeFrom(Message other) {
                if (other instanceof InfiniteStreamResponse) {
                    return mergeFrom((InfiniteStreamResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(InfiniteStreamResponse other) {
                if (other == InfiniteStreamResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.getMessageNum() != 0) {
                    setMessageNum(other.getMessageNum());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                InfiniteStreamResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (InfiniteStreamResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getMessageNum() {
                return messageNum;
            }

            public Builder setMessageNum(int value) {

                messageNum = value;
                onChanged();
                return this;
            }

            public Builder clearMessageNum() {

                messageNum = 0;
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

        static {
            DEFAULT_INSTANCE = new InfiniteStreamResponse();
            PARSER = new AbstractParser<InfiniteStreamResponse>() {

                public InfiniteStreamResponse parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new InfiniteStreamResponse(input, extensionRegistry);
                }
            };
        }
    }

    public static final class InfiniteStreamRequest extends GeneratedMessageV3 implements InfiniteStreamRequestOrBuilder {
        public static final int INTERVAL_FIELD_NUMBER = 1;
        public static final int MAX_MESSAGES_FIELD_NUMBER = 2;
        private static final InfiniteStreamRequest DEFAULT_INSTANCE;
        private static final Parser<InfiniteStreamRequest> PARSER;
        private byte memoizedIsInitialized;
        private Duration interval;
        private int maxMessages;

        private InfiniteStreamRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private InfiniteStreamRequest() {
            memoizedIsInitialized = -1;
            maxMessages = 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private InfiniteStreamRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            Duration.Builder subBuilder = null;
                            if (interval != null) {
                                subBuilder = interval.toBuilder();
                            }
                            interval = input.readMessage(Duration.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(interval);
                                interval = subBuilder.buildPartial();
                            }
                            break;
                        case 16:

                            maxMessages = input.readUInt32();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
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
            return KikxEdgeTestService.infiniteStreamRequestDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return KikxEdgeTestService.infiniteStreamRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    InfiniteStreamRequest.class, Builder.class);
        }

        public boolean hasInterval() {
            return interval != null;
        }

        public Duration getInterval() {
            return interval == null ? Duration.getDefaultInstance() : interval;
        }

        public DurationOrBuilder getIntervalOrBuilder() {
            return getInterval();
        }

        public int getMaxMessages() {
            return maxMessages;
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (interval != null) {
                output.writeMessage(1, getInterval());
            }
            if (maxMessages != 0) {
                output.writeUInt32(2, maxMessages);
            }

        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (interval != null) {
                size += CodedOutputStream.computeMessageSize(1, getInterval());
            }
            if (maxMessages != 0) {
                size += CodedOutputStream.computeUInt32Size(2, maxMessages);
            }

            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof InfiniteStreamRequest)) {
                return super.equals(obj);

            }
            InfiniteStreamRequest other = (InfiniteStreamRequest) obj;

            boolean result = true;
            result = result && (hasInterval() == other.hasInterval());
            if (hasInterval()) {
                result = result && getInterval()
                        .equals(other.getInterval());
            }
            result = result && (getMaxMessages()
                    == other.getMaxMessages());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;

            hash = hash + getDescriptor().hashCode();
            if (hasInterval()) {
                hash = 37 * hash + INTERVAL_FIELD_NUMBER;
                hash = 53 * hash + getInterval().hashCode();
            }
            hash = 37 * hash + MAX_MESSAGES_FIELD_NUMBER;
            hash = 53 * hash + getMaxMessages();

            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static InfiniteStreamRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfiniteStreamRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfiniteStreamRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfiniteStreamRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfiniteStreamRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfiniteStreamRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfiniteStreamRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfiniteStreamRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfiniteStreamRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InfiniteStreamRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfiniteStreamRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfiniteStreamRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfiniteStreamRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static InfiniteStreamRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InfiniteStreamRequest> parser() {
            return PARSER;
        }

        public Parser<InfiniteStreamRequest> getParserForType() {
            return PARSER;
        }

        public InfiniteStreamRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InfiniteStreamRequestOrBuilder {
            private Duration interval = null;
            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> intervalBuilder_;
            private int maxMessages;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return KikxEdgeTestService.infiniteStreamRequestDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return KikxEdgeTestService.infiniteStreamRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        InfiniteStreamRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (InfiniteStreamRequest.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                if (intervalBuilder_ == null) {
                    interval = null;
                } else {
                    interval = null;
                    intervalBuilder_ = null;
                }
                maxMessages = 0;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return KikxEdgeTestService.infiniteStreamRequestDescriptor;
            }

            public InfiniteStreamRequest getDefaultInstanceForType() {
                return InfiniteStreamRequest.getDefaultInstance();
            }

            public InfiniteStreamRequest build() {
                InfiniteStreamRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public InfiniteStreamRequest buildPartial() {
                InfiniteStreamRequest result = new InfiniteStreamRequest(this);
                if (intervalBuilder_ == null) {
                    result.interval = interval;
                } else {
                    result.interval = intervalBuilder_.build();
                }
                result.maxMessages = maxMessages;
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

            public Builder mergeFrom(Message other) {
                if (other instanceof InfiniteStreamRequest) {
                    return mergeFrom((InfiniteStreamRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(InfiniteStreamRequest other) {
                if (other == InfiniteStreamRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasInterval()) {
                    mergeInterval(other.getInterval());
                }
                if (other.getMaxMessages() != 0) {
                    setMaxMessages(other.getMaxMessages());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                InfiniteStreamRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (InfiniteStreamRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasInterval() {
                return intervalBuilder_ != null || interval != null;
            }

            public Duration getInterval() {
                if (intervalBuilder_ == null) {
                    return interval == null ? Duration.getDefaultInstance() : interval;
                } else {
                    return intervalBuilder_.getMessage();
                }
            }

            public Builder setInterval(Duration value) {
                if (intervalBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    interval = value;
                    onChanged();
                } else {
                    intervalBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setInterval(
                    Duration.Builder builderForValue) {
                if (intervalBuilder_ == null) {
                    interval = builderForValue.build();
                    onChanged();
                } else {
                    intervalBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeInterval(Duration value) {
                if (intervalBuilder_ == null) {
                    if (interval != null) {
                        interval =
                                Duration.newBuilder(interval).mergeFrom(value).buildPartial();
                    } else {
                        interval = value;
                    }
                    onChanged();
                } else {
                    intervalBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearInterval() {
                if (intervalBuilder_ == null) {
                    interval = null;
                    onChanged();
                } else {
                    interval = null;
                    intervalBuilder_ = null;
                }

                return this;
            }

            public Duration.Builder getIntervalBuilder() {

                onChanged();
                return getIntervalFieldBuilder().getBuilder();
            }

            public DurationOrBuilder getIntervalOrBuilder() {
                if (intervalBuilder_ != null) {
                    return intervalBuilder_.getMessageOrBuilder();
                } else {
                    return interval == null ?
                            Duration.getDefaultInstance() : interval;
                }
            }

            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>
            getIntervalFieldBuilder() {
                if (intervalBuilder_ == null) {
                    intervalBuilder_ = new SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>(getInterval(), getParentForChildren(), isClean());
                    interval = null;
                }
                return intervalBuilder_;
            }

            public int getMaxMessages() {
                return maxMessages;
            }

            public Builder setMaxMessages(int value) {

                maxMessages = value;
                onChanged();
                return this;
            }

            public Builder clearMaxMessages() {

                maxMessages = 0;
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

        static {
            DEFAULT_INSTANCE = new InfiniteStreamRequest();
            PARSER = new AbstractParser<InfiniteStreamRequest>() {

                public InfiniteStreamRequest parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new InfiniteStreamRequest(input, extensionRegistry);
                }
            };
        }
    }

    public static final class TimeoutRequest extends GeneratedMessageV3 implements TimeoutRequestOrBuilder {
        public static final int SLEEP_DURATION_FIELD_NUMBER = 1;
        private static final TimeoutRequest DEFAULT_INSTANCE;
        private static final Parser<TimeoutRequest> PARSER;
        private byte memoizedIsInitialized;
        private Duration sleepDuration;

        private TimeoutRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private TimeoutRequest() {
            memoizedIsInitialized = -1;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private TimeoutRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            Duration.Builder subBuilder = null;
                            if (sleepDuration != null) {
                                subBuilder = sleepDuration.toBuilder();
                            }
                            sleepDuration = input.readMessage(Duration.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(sleepDuration);
                                sleepDuration = subBuilder.buildPartial();
                            }
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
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
            return KikxEdgeTestService.timeoutRequestDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return KikxEdgeTestService.timeoutRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    TimeoutRequest.class, Builder.class);
        }

        public boolean hasSleepDuration() {
            return sleepDuration != null;
        }

        public Duration getSleepDuration() {
            return sleepDuration == null ? Duration.getDefaultInstance() : sleepDuration;
        }

        public DurationOrBuilder getSleepDurationOrBuilder() {
            return getSleepDuration();
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (sleepDuration != null) {
                output.writeMessage(1, getSleepDuration());
            }

        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (sleepDuration != null) {
                size += CodedOutputStream.computeMessageSize(1, getSleepDuration());
            }

            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof TimeoutRequest)) {
                return super.equals(obj);

            }
            TimeoutRequest other = (TimeoutRequest) obj;

            boolean result = true;
            result = result && (hasSleepDuration() == other.hasSleepDuration());
            if (hasSleepDuration()) {
                result = result && getSleepDuration()
                        .equals(other.getSleepDuration());
            }
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;

            hash = hash + getDescriptor().hashCode();
            if (hasSleepDuration()) {
                hash = 37 * hash + SLEEP_DURATION_FIELD_NUMBER;
                hash = 53 * hash + getSleepDuration().hashCode();
            }

            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TimeoutRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TimeoutRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimeoutRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TimeoutRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimeoutRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TimeoutRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimeoutRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TimeoutRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TimeoutRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TimeoutRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TimeoutRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TimeoutRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TimeoutRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static TimeoutRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TimeoutRequest> parser() {
            return PARSER;
        }

        public Parser<TimeoutRequest> getParserForType() {
            return PARSER;
        }

        public TimeoutRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TimeoutRequestOrBuilder {
            private Duration sleepDuration = null;
            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> sleepDurationBuilder_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return KikxEdgeTestService.timeoutRequestDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return KikxEdgeTestService.timeoutRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        TimeoutRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TimeoutRequest.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                if (sleepDurationBuilder_ == null) {
                    sleepDuration = null;
                } else {
                    sleepDuration = null;
                    sleepDurationBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return KikxEdgeTestService.timeoutRequestDescriptor;
            }

            public TimeoutRequest getDefaultInstanceForType() {
                return TimeoutRequest.getDefaultInstance();
            }

            public TimeoutRequest build() {
                TimeoutRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public TimeoutRequest buildPartial() {
                TimeoutRequest result = new TimeoutRequest(this);
                if (sleepDurationBuilder_ == null) {
                    result.sleepDuration = sleepDuration;
                } else {
                    result.sleepDuration = sleepDurationBuilder_.build();
                }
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

            public Builder mergeFrom(Message other) {
                if (other instanceof TimeoutRequest) {
                    return mergeFrom((TimeoutRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TimeoutRequest other) {
                if (other == TimeoutRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSleepDuration()) {
                    mergeSleepDuration(other.getSleepDuration());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TimeoutRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TimeoutRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasSleepDuration() {
                return sleepDurationBuilder_ != null || sleepDuration != null;
            }

            public Duration getSleepDuration() {
                if (sleepDurationBuilder_ == null) {
                    return sleepDuration == null ? Duration.getDefaultInstance() : sleepDuration;
                } else {
                    return sleepDurationBuilder_.getMessage();
                }
            }

            public Builder setSleepDuration(Duration value) {
                if (sleepDurationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sleepDuration = value;
                    onChanged();
                } else {
                    sleepDurationBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setSleepDuration(
                    Duration.Builder builderForValue) {
                if (sleepDurationBuilder_ == null) {
                    sleepDuration = builderForValue.build();
                    onChanged();
                } else {
                    sleepDurationBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeSleepDuration(Duration value) {
                if (sleepDurationBuilder_ == null) {
                    if (sleepDuration != null) {
                        sleepDuration =
                                Duration.newBuilder(sleepDuration).mergeFrom(value).buildPartial();
                    } else {
                        sleepDuration = value;
                    }
                    onChanged();
                } else {
                    sleepDurationBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearSleepDuration() {
                if (sleepDurationBuilder_ == null) {
                    sleepDuration = null;
                    onChanged();
                } else {
                    sleepDuration = null;
                    sleepDurationBuilder_ = null;
                }

                return this;
            }

            public Duration.Builder getSleepDurationBuilder() {

                onChanged();
                return getSleepDurationFieldBuilder().getBuilder();
            }

            public DurationOrBuilder getSleepDurationOrBuilder() {
                if (sleepDurationBuilder_ != null) {
                    return sleepDurationBuilder_.getMessageOrBuilder();
                } else {
                    return sleepDuration == null ?
                            Duration.getDefaultInstance() : sleepDuration;
                }
            }

            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>
            getSleepDurationFieldBuilder() {
                if (sleepDurationBuilder_ == null) {
                    sleepDurationBuilder_ = new SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>(getSleepDuration(), getParentForChildren(), isClean());
                    sleepDuration = null;
                }
                return sleepDurationBuilder_;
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

        static {
            DEFAULT_INSTANCE = new TimeoutRequest();
            PARSER = new AbstractParser<TimeoutRequest>() {

                public TimeoutRequest parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new TimeoutRequest(input, extensionRegistry);
                }
            };
        }
    }

    public static final class ErrorRequest extends GeneratedMessageV3 implements ErrorRequestOrBuilder {
        public static final int STATUS_CODE_FIELD_NUMBER = 1;
        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        private static final ErrorRequest DEFAULT_INSTANCE;
        private static final Parser<ErrorRequest> PARSER;
        private byte memoizedIsInitialized;
        private int statusCode;
        private volatile Object description;

        private ErrorRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private ErrorRequest() {
            memoizedIsInitialized = -1;
            statusCode = 0;
            description = "";
        }

        @SuppressWarnings("unchecked")
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ErrorRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:

                            statusCode = input.readUInt32();
                            break;
                        case 18:
                            String s = input.readStringRequireUtf8();

                            description = s;
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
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
            return KikxEdgeTestService.errorRequestDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return KikxEdgeTestService.errorRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    ErrorRequest.class, Builder.class);
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getDescription() {
            Object ref = description;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                description = s;
                return s;
            }
        }

        public ByteString getDescriptionBytes() {
            Object ref = description;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (statusCode != 0) {
                output.writeUInt32(1, statusCode);
            }
            if (!getDescriptionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, description);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (statusCode != 0) {
                size += CodedOutputStream.computeUInt32Size(1, statusCode);
            }
            if (!getDescriptionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, description);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof ErrorRequest)) {
                return super.equals(obj);

            }
            ErrorRequest other = (ErrorRequest) obj;

            boolean result = true;
            result = result && (getStatusCode()
                    == other.getStatusCode());
            result = result && getDescription()
                    .equals(other.getDescription());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;

            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + STATUS_CODE_FIELD_NUMBER;
            hash = 53 * hash + getStatusCode();

            hash = 37 * hash + DESCRIPTION_FIELD_NUMBER;
            hash = 53 * hash + getDescription().hashCode();

            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ErrorRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ErrorRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ErrorRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ErrorRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ErrorRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ErrorRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ErrorRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ErrorRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ErrorRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ErrorRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ErrorRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ErrorRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ErrorRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ErrorRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ErrorRequest> parser() {
            return PARSER;
        }

        public Parser<ErrorRequest> getParserForType() {
            return PARSER;
        }

        public ErrorRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ErrorRequestOrBuilder {
            private int statusCode;
            private Object description = "";

            public static final Descriptors.Descriptor
            getDescriptor() {
                return KikxEdgeTestService.errorRequestDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return KikxEdgeTestService.errorRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        ErrorRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ErrorRequest.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                statusCode = 0;

                description = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return KikxEdgeTestService.errorRequestDescriptor;
            }

            public ErrorRequest getDefaultInstanceForType() {
                return ErrorRequest.getDefaultInstance();
            }

            public ErrorRequest build() {
                ErrorRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ErrorRequest buildPartial() {
                ErrorRequest result = new ErrorRequest(this);
                result.statusCode = statusCode;
                result.description = description;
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

            public Builder mergeFrom(Message other) {
                if (other instanceof ErrorRequest) {
                    return mergeFrom((ErrorRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ErrorRequest other) {
                if (other == ErrorRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.getStatusCode() != 0) {
                    setStatusCode(other.getStatusCode());
                }
                if (!other.getDescription().isEmpty()) {
                    description = other.description;

                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ErrorRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ErrorRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getStatusCode() {
                return statusCode;
            }

            public Builder setStatusCode(int value) {

                statusCode = value;
                onChanged();
                return this;
            }

            public Builder clearStatusCode() {

                statusCode = 0;
                onChanged();
                return this;
            }

            public String getDescription() {
                Object ref = description;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    description = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getDescriptionBytes() {
                Object ref = description;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    description = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDescription(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                description = value;
                onChanged();
                return this;
            }

            public Builder clearDescription() {

                description = getDefaultInstance().getDescription();
                onChanged();
                return this;
            }

            public Builder setDescriptionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                description = value;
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

        static {
            DEFAULT_INSTANCE = new ErrorRequest();
            PARSER = new AbstractParser<ErrorRequest>() {

                public ErrorRequest parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ErrorRequest(input, extensionRegistry);
                }
            };
        }
    }

    public static final class PingResponse extends GeneratedMessageV3 implements PingResponseOrBuilder {
        public static final int MESSAGE_FIELD_NUMBER = 1;
        public static final int ROOT_HEADERS_FIELD_NUMBER = 2;
        public static final int PROPAGATING_HEADERS_FIELD_NUMBER = 3;
        public static final int DEFAULT_HEADERS_FIELD_NUMBER = 4;
        private static final PingResponse DEFAULT_INSTANCE;
        private static final Parser<PingResponse> PARSER;
        private byte memoizedIsInitialized;
        private int bitField0;
        private volatile Object message;
        private MapField<String, ByteString> rootHeaders;
        private MapField<String, ByteString> propagatingHeaders;
        private MapField<String, ByteString> defaultHeaders;

        private PingResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private PingResponse() {
            memoizedIsInitialized = -1;
            message = "";
        }

        @SuppressWarnings("unchecked")
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private PingResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String s = input.readStringRequireUtf8();

                            message = s;
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                                rootHeaders =
                                        MapField.newMapField(HeadersDefaultEntryHolder.rootEntry);
                                mutable_bitField0_ |= 0x00000002;
                            }
                            com.google.protobuf.MapEntry<String, ByteString> root =
                                    input.readMessage(HeadersDefaultEntryHolder.rootEntry.getParserForType(), extensionRegistry);
                            rootHeaders.getMutableMap().put(root.getKey(), root.getValue());
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                propagatingHeaders =
                                        MapField.newMapField(HeadersDefaultEntryHolder.propagatingEntry);
                                mutable_bitField0_ |= 0x00000004;
                            }
                            com.google.protobuf.MapEntry<String, ByteString> propagating =
                                    input.readMessage(HeadersDefaultEntryHolder.propagatingEntry.getParserForType(), extensionRegistry);
                            propagatingHeaders.getMutableMap().put(propagating.getKey(), propagating.getValue());
                            break;
                        case 34:
                            if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                                defaultHeaders =
                                        MapField.newMapField(HeadersDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000008;
                            }
                            com.google.protobuf.MapEntry<String, ByteString> defaultData =
                                    input.readMessage(HeadersDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            defaultHeaders.getMutableMap().put(defaultData.getKey(), defaultData.getValue());
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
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
            return KikxEdgeTestService.pingResponseDescriptor;
        }

        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMapField(
                int number) {
            switch (number) {
                case 2:
                    return internalGetRootHeaders();
                case 3:
                    return internalGetPropagatingHeaders();
                case 4:
                    return internalGetDefaultHeaders();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return KikxEdgeTestService.pingResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                    PingResponse.class, Builder.class);
        }

        public String getMessage() {
            Object ref = message;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                message = s;
                return s;
            }
        }

        public ByteString getMessageBytes() {
            Object ref = message;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                message = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private MapField<String, ByteString>
        internalGetRootHeaders() {
            if (rootHeaders == null) {
                return MapField.emptyMapField(
                        HeadersDefaultEntryHolder.rootEntry);
            }
            return rootHeaders;
        }

        public int getRootHeadersCount() {
            return internalGetRootHeaders().getMap().size();
        }

        public boolean containsRootHeaders(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetRootHeaders().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, ByteString> getRootHeaders() {
            return getRootHeadersMap();
        }

        public Map<String, ByteString> getRootHeadersMap() {
            return internalGetRootHeaders().getMap();
        }

        public ByteString getRootHeadersOrDefault(
                String key,
                ByteString defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, ByteString> map =
                    internalGetRootHeaders().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public ByteString getRootHeadersOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, ByteString> map =
                    internalGetRootHeaders().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private MapField<String, ByteString>
        internalGetPropagatingHeaders() {
            if (propagatingHeaders == null) {
                return MapField.emptyMapField(
                        HeadersDefaultEntryHolder.propagatingEntry);
            }
            return propagatingHeaders;
        }

        public int getPropagatingHeadersCount() {
            return internalGetPropagatingHeaders().getMap().size();
        }

        public boolean containsPropagatingHeaders(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetPropagatingHeaders().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, ByteString> getPropagatingHeaders() {
            return getPropagatingHeadersMap();
        }

        public Map<String, ByteString> getPropagatingHeadersMap() {
            return internalGetPropagatingHeaders().getMap();
        }

        public ByteString getPropagatingHeadersOrDefault(
                String key,
                ByteString defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, ByteString> map =
                    internalGetPropagatingHeaders().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public ByteString getPropagatingHeadersOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, ByteString> map =
                    internalGetPropagatingHeaders().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private MapField<String, ByteString>
        internalGetDefaultHeaders() {
            if (defaultHeaders == null) {
                return MapField.emptyMapField(
                        HeadersDefaultEntryHolder.defaultEntry);
            }
            return defaultHeaders;
        }

        public int getDefaultHeadersCount() {
            return internalGetDefaultHeaders().getMap().size();
        }

        public boolean containsDefaultHeaders(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetDefaultHeaders().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, ByteString> getDefaultHeaders() {
            return getDefaultHeadersMap();
        }

        public Map<String, ByteString> getDefaultHeadersMap() {
            return internalGetDefaultHeaders().getMap();
        }

        public ByteString getDefaultHeadersOrDefault(
                String key,
                ByteString defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, ByteString> map =
                    internalGetDefaultHeaders().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public ByteString getDefaultHeadersOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, ByteString> map =
                    internalGetDefaultHeaders().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getMessageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, message);
            }
            GeneratedMessageV3
                    .serializeStringMapTo(output,
                            internalGetRootHeaders(),
                            HeadersDefaultEntryHolder.rootEntry,
                            2);
            GeneratedMessageV3
                    .serializeStringMapTo(output,
                            internalGetPropagatingHeaders(),
                            HeadersDefaultEntryHolder.propagatingEntry,
                            3);
            GeneratedMessageV3
                    .serializeStringMapTo(output,
                            internalGetDefaultHeaders(),
                            HeadersDefaultEntryHolder.defaultEntry,
                            4);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getMessageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, message);
            }
            for (Map.Entry<String, ByteString> entry : internalGetRootHeaders().getMap().entrySet())

            {
                com.google.protobuf.MapEntry<String, ByteString>
                        headers =
                        HeadersDefaultEntryHolder.rootEntry.newBuilderForType()
                                .setKey(entry.getKey())
                                .setValue(entry.getValue())
                                .build();
                size += CodedOutputStream.computeMessageSize(2, headers);
            }
            for (Map.Entry<String, ByteString> entry : internalGetPropagatingHeaders().getMap().entrySet())

            {
                com.google.protobuf.MapEntry<String, ByteString>
                        headers =
                        HeadersDefaultEntryHolder.propagatingEntry.newBuilderForType()
                                .setKey(entry.getKey())
                                .setValue(entry.getValue())
                                .build();
                size += CodedOutputStream.computeMessageSize(3, headers);
            }
            for (Map.Entry<String, ByteString> entry : internalGetDefaultHeaders().getMap().entrySet())

            {
                com.google.protobuf.MapEntry<String, ByteString>
                        headers =
                        HeadersDefaultEntryHolder.defaultEntry.newBuilderForType()
                                .setKey(entry.getKey())
                                .setValue(entry.getValue())
                                .build();
                size += CodedOutputStream.computeMessageSize(4, headers);
            }

            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof PingResponse)) {
                return super.equals(obj);

            }
            PingResponse other = (PingResponse) obj;

            boolean result = true;
            result = result && getMessage()
                    .equals(other.getMessage());
            result = result && internalGetRootHeaders().equals(
                    other.internalGetRootHeaders());
            result = result && internalGetPropagatingHeaders().equals(
                    other.internalGetPropagatingHeaders());
            result = result && internalGetDefaultHeaders().equals(
                    other.internalGetDefaultHeaders());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;

            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + MESSAGE_FIELD_NUMBER;
            hash = 53 * hash + getMessage().hashCode();

            if (!internalGetRootHeaders().getMap().isEmpty()) {
                hash = 37 * hash + ROOT_HEADERS_FIELD_NUMBER;
                hash = 53 * hash + internalGetRootHeaders().hashCode();
            }
            if (!internalGetPropagatingHeaders().getMap().isEmpty()) {
                hash = 37 * hash + PROPAGATING_HEADERS_FIELD_NUMBER;
                hash = 53 * hash + internalGetPropagatingHeaders().hashCode();
            }
            if (!internalGetDefaultHeaders().getMap().isEmpty()) {
                hash = 37 * hash + DEFAULT_HEADERS_FIELD_NUMBER;
                hash = 53 * hash + internalGetDefaultHeaders().hashCode();
            }

            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PingResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PingResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PingResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PingResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PingResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static PingResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PingResponse> parser() {
            return PARSER;
        }

        public Parser<PingResponse> getParserForType() {
            return PARSER;
        }

        public PingResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PingResponseOrBuilder {
            private int bitField0;
            private Object message = "";
            private MapField<String, ByteString> rootHeaders;
            private MapField<String, ByteString> propagatingHeaders;
            private MapField<String, ByteString> defaultHeaders;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return KikxEdgeTestService.pingResponseDescriptor;
            }

            @SuppressWarnings({"rawtypes"})
            protected MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 2:
                        return internalGetRootHeaders();
                    case 3:
                        return internalGetPropagatingHeaders();
                    case 4:
                        return internalGetDefaultHeaders();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @SuppressWarnings({"rawtypes"})
            protected MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 2:
                        return internalGetMutableRootHeaders();
                    case 3:
                        return internalGetMutablePropagatingHeaders();
                    case 4:
                        return internalGetMutableDefaultHeaders();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return KikxEdgeTestService.pingResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                        PingResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PingResponse.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                message = "";

                internalGetMutableRootHeaders().clear();
                internalGetMutablePropagatingHeaders().clear();
                internalGetMutableDefaultHeaders().clear();
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return KikxEdgeTestService.pingResponseDescriptor;
            }

            public PingResponse getDefaultInstanceForType() {
                return PingResponse.getDefaultInstance();
            }

            public PingResponse build() {
                PingResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public PingResponse buildPartial() {
                PingResponse result = new PingResponse(this);
                int from_bitField0_ = bitField0;
                result.message = message;
                result.rootHeaders = internalGetRootHeaders();
                result.rootHeaders.makeImmutable();
                result.propagatingHeaders = internalGetPropagatingHeaders();
                result.propagatingHeaders.makeImmutable();
                result.defaultHeaders = internalGetDefaultHeaders();
                result.defaultHeaders.makeImmutable();
                result.bitField0 = 0;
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

            public Builder mergeFrom(Message other) {
                if (other instanceof PingResponse) {
                    return mergeFrom((PingResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PingResponse other) {
                if (other == PingResponse.getDefaultInstance()) {
                    return this;
                }
                if (!other.getMessage().isEmpty()) {
                    message = other.message;

                    onChanged();
                }
                internalGetMutableRootHeaders().mergeFrom(other.internalGetRootHeaders());
                internalGetMutablePropagatingHeaders().mergeFrom(other.internalGetPropagatingHeaders());
                internalGetMutableDefaultHeaders().mergeFrom(other.internalGetDefaultHeaders());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PingResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PingResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public String getMessage() {
                Object ref = message;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    message = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMessageBytes() {
                Object ref = message;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    message = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMessage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                message = value;
                onChanged();
                return this;
            }

            public Builder clearMessage() {

                message = getDefaultInstance().getMessage();
                onChanged();
                return this;
            }

            public Builder setMessageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                message = value;
                onChanged();
                return this;
            }

            private MapField<String, ByteString>
            internalGetRootHeaders() {
                if (rootHeaders == null) {
                    return MapField.emptyMapField(
                            HeadersDefaultEntryHolder.rootEntry);
                }
                return rootHeaders;
            }

            private MapField<String, ByteString>
            internalGetMutableRootHeaders() {
                onChanged();
                if (rootHeaders == null) {
                    rootHeaders = MapField.newMapField(
                            HeadersDefaultEntryHolder.rootEntry);
                }
                if (!rootHeaders.isMutable()) {
                    rootHeaders = rootHeaders.copy();
                }
                return rootHeaders;
            }

            public int getRootHeadersCount() {
                return internalGetRootHeaders().getMap().size();
            }

            public boolean containsRootHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetRootHeaders().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, ByteString> getRootHeaders() {
                return getRootHeadersMap();
            }

            public Map<String, ByteString> getRootHeadersMap() {
                return internalGetRootHeaders().getMap();
            }

            public ByteString getRootHeadersOrDefault(
                    String key,
                    ByteString defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, ByteString> map =
                        internalGetRootHeaders().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public ByteString getRootHeadersOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, ByteString> map =
                        internalGetRootHeaders().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearRootHeaders() {
                internalGetMutableRootHeaders().getMutableMap()
                        .clear();
                return this;
            }

            public Builder removeRootHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableRootHeaders().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<String, ByteString>
            getMutableRootHeaders() {
                return internalGetMutableRootHeaders().getMutableMap();
            }

            public Builder putRootHeaders(
                    String key,
                    ByteString value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableRootHeaders().getMutableMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllRootHeaders(
                    Map<String, ByteString> values) {
                internalGetMutableRootHeaders().getMutableMap()
                        .putAll(values);
                return this;
            }

            private MapField<String, ByteString>
            internalGetPropagatingHeaders() {
                if (propagatingHeaders == null) {
                    return MapField.emptyMapField(
                            HeadersDefaultEntryHolder.propagatingEntry);
                }
                return propagatingHeaders;
            }

            private MapField<String, ByteString>
            internalGetMutablePropagatingHeaders() {
                onChanged();
                if (propagatingHeaders == null) {
                    propagatingHeaders = MapField.newMapField(
                            HeadersDefaultEntryHolder.propagatingEntry);
                }
                if (!propagatingHeaders.isMutable()) {
                    propagatingHeaders = propagatingHeaders.copy();
                }
                return propagatingHeaders;
            }

            public int getPropagatingHeadersCount() {
                return internalGetPropagatingHeaders().getMap().size();
            }

            public boolean containsPropagatingHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetPropagatingHeaders().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, ByteString> getPropagatingHeaders() {
                return getPropagatingHeadersMap();
            }

            public Map<String, ByteString> getPropagatingHeadersMap() {
                return internalGetPropagatingHeaders().getMap();
            }

            public ByteString getPropagatingHeadersOrDefault(
                    String key,
                    ByteString defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, ByteString> map =
                        internalGetPropagatingHeaders().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public ByteString getPropagatingHeadersOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, ByteString> map =
                        internalGetPropagatingHeaders().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearPropagatingHeaders() {
                internalGetMutablePropagatingHeaders().getMutableMap()
                        .clear();
                return this;
            }

            public Builder removePropagatingHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutablePropagatingHeaders().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<String, ByteString>
            getMutablePropagatingHeaders() {
                return internalGetMutablePropagatingHeaders().getMutableMap();
            }

            public Builder putPropagatingHeaders(
                    String key,
                    ByteString value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutablePropagatingHeaders().getMutableMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllPropagatingHeaders(
                    Map<String, ByteString> values) {
                internalGetMutablePropagatingHeaders().getMutableMap()
                        .putAll(values);
                return this;
            }

            private MapField<String, ByteString>
            internalGetDefaultHeaders() {
                if (defaultHeaders == null) {
                    return MapField.emptyMapField(
                            HeadersDefaultEntryHolder.defaultEntry);
                }
                return defaultHeaders;
            }

            private MapField<String, ByteString>
            internalGetMutableDefaultHeaders() {
                onChanged();
                if (defaultHeaders == null) {
                    defaultHeaders = MapField.newMapField(
                            HeadersDefaultEntryHolder.defaultEntry);
                }
                if (!defaultHeaders.isMutable()) {
                    defaultHeaders = defaultHeaders.copy();
                }
                return defaultHeaders;
            }

            public int getDefaultHeadersCount() {
                return internalGetDefaultHeaders().getMap().size();
            }

            public boolean containsDefaultHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetDefaultHeaders().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, ByteString> getDefaultHeaders() {
                return getDefaultHeadersMap();
            }

            public Map<String, ByteString> getDefaultHeadersMap() {
                return internalGetDefaultHeaders().getMap();
            }

            public ByteString getDefaultHeadersOrDefault(
                    String key,
                    ByteString defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, ByteString> map =
                        internalGetDefaultHeaders().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public ByteString getDefaultHeadersOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, ByteString> map =
                        internalGetDefaultHeaders().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearDefaultHeaders() {
                internalGetMutableDefaultHeaders().getMutableMap()
                        .clear();
                return this;
            }

            public Builder removeDefaultHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableDefaultHeaders().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<String, ByteString>
            getMutableDefaultHeaders() {
                return internalGetMutableDefaultHeaders().getMutableMap();
            }

            public Builder putDefaultHeaders(
                    String key,
                    ByteString value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableDefaultHeaders().getMutableMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllDefaultHeaders(
                    Map<String, ByteString> values) {
                internalGetMutableDefaultHeaders().getMutableMap()
                        .putAll(values);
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

        private static final class HeadersDefaultEntryHolder {
            static final com.google.protobuf.MapEntry<String, ByteString> rootEntry =
                    com.google.protobuf.MapEntry.

                            newDefaultInstance(KikxEdgeTestService.rootHeadersEntryDescriptor,
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.BYTES,
                                    ByteString.EMPTY);
            static final com.google.protobuf.MapEntry<String, ByteString> propagatingEntry =
                    com.google.protobuf.MapEntry.

                            newDefaultInstance(KikxEdgeTestService.propagatingHeadersEntryDescriptor,
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.BYTES,
                                    ByteString.EMPTY);
            static final com.google.protobuf.MapEntry<String, ByteString> defaultEntry =
                    com.google.protobuf.MapEntry.

                            newDefaultInstance(KikxEdgeTestService.defaultHeadersEntryDescriptor,
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.BYTES,
                                    ByteString.EMPTY);
        }

        static {
            DEFAULT_INSTANCE = new PingResponse();
            PARSER = new AbstractParser<PingResponse>() {

                public PingResponse parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PingResponse(input, extensionRegistry);
                }
            };
        }
    }

    public static final class PingRequest extends GeneratedMessageV3 implements PingRequestOrBuilder {
        public static final int MESSAGE_FIELD_NUMBER = 1;
        private static final PingRequest DEFAULT_INSTANCE;
        private static final Parser<PingRequest> PARSER;
        private byte memoizedIsInitialized;
        private volatile Object message;

        private PingRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private PingRequest() {
            memoizedIsInitialized = -1;
            message = "";
        }

        @SuppressWarnings("unchecked")
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private PingRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String s = input.readStringRequireUtf8();

                            message = s;
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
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
            return KikxEdgeTestService.pingRequestDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return KikxEdgeTestService.pingRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    PingRequest.class, Builder.class);
        }

        public String getMessage() {
            Object ref = message;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                message = s;
                return s;
            }
        }

        public ByteString getMessageBytes() {
            Object ref = message;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                message = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getMessageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, message);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getMessageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, message);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof PingRequest)) {
                return super.equals(obj);

            }
            PingRequest other = (PingRequest) obj;

            boolean result = true;
            result = result && getMessage()
                    .equals(other.getMessage());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;

            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + MESSAGE_FIELD_NUMBER;
            hash = 53 * hash + getMessage().hashCode();

            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PingRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PingRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PingRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PingRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PingRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static PingRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PingRequest> parser() {
            return PARSER;
        }

        public Parser<PingRequest> getParserForType() {
            return PARSER;
        }

        public PingRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PingRequestOrBuilder {
            private Object message = "";

            public static final Descriptors.Descriptor
            getDescriptor() {
                return KikxEdgeTestService.pingRequestDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return KikxEdgeTestService.pingRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        PingRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PingRequest.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                message = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return KikxEdgeTestService.pingRequestDescriptor;
            }

            public PingRequest getDefaultInstanceForType() {
                return PingRequest.getDefaultInstance();
            }

            public PingRequest build() {
                PingRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public PingRequest buildPartial() {
                PingRequest result = new PingRequest(this);
                result.message = message;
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

            public Builder mergeFrom(Message other) {
                if (other instanceof PingRequest) {
                    return mergeFrom((PingRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PingRequest other) {
                if (other == PingRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getMessage().isEmpty()) {
                    message = other.message;

                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PingRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PingRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public String getMessage() {
                Object ref = message;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    message = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMessageBytes() {
                Object ref = message;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    message = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMessage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                message = value;
                onChanged();
                return this;
            }

            public Builder clearMessage() {

                message = getDefaultInstance().getMessage();
                onChanged();
                return this;
            }

            public Builder setMessageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                message = value;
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

        static {
            DEFAULT_INSTANCE = new PingRequest();
            PARSER = new AbstractParser<PingRequest>() {

                public PingRequest parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PingRequest(input, extensionRegistry);
                }
            };
        }
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor pingRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable pingRequestFieldAccessorTable;
    private static final Descriptors.Descriptor pingResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable pingResponseFieldAccessorTable;
    private static final Descriptors.Descriptor rootHeadersEntryDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable rootHeadersEntryFieldAccessorTable;
    private static final Descriptors.Descriptor propagatingHeadersEntryDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable propagatingHeadersEntryFieldAccessorTable;
    private static final Descriptors.Descriptor defaultHeadersEntryDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable defaultHeadersEntryFieldAccessorTable;
    private static final Descriptors.Descriptor errorRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable errorRequestFieldAccessorTable;
    private static final Descriptors.Descriptor timeoutRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable timeoutRequestFieldAccessorTable;
    private static final Descriptors.Descriptor infiniteStreamRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable infiniteStreamRequestFieldAccessorTable;
    private static final Descriptors.Descriptor infiniteStreamResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable infiniteStreamResponseFieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {
                "\n$edge/v2/kikx_edge_test_service.proto\u0012\u000emobile.edge.v2\u001a\u0010common_rpc.proto\u001a\u0019protobuf_validation.proto\u001a\u001egoogle/protobuf/duration.proto\"'\n\u000bPingRequest\u0012\u0018\n\u0007message\u0018\u0001 \u0001(\tB\u0007\u00ca\u009d%\u00030\u0080\b\"\u00b1\u0003\n\fPingResponse\u0012\u0018\n\u0007message\u0018\u0001 \u0001(\tB\u0007\u00ca\u009d%\u00030\u0080\b\u0012C\n\froot_headers\u0018\u0002 \u0003(\u000b2-.mobile.edge.v2.PingResponse.RootHeadersEntry\u0012Q\n\u0013propagating_headers\u0018\u0003 \u0003(\u000b24.mobile.edge.v2.PingResponse.PropagatingHeadersEntry\u0012I\n\u000fdefault_headers\u0018\u0004 \u0003(\u000b20.mobil",
                "e.edge.v2.PingResponse.DefaultHeadersEntry\u001a2\n\u0010RootHeadersEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\f:\u00028\u0001\u001a9\n\u0017PropagatingHeadersEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\f:\u00028\u0001\u001a5\n\u0013DefaultHeadersEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\f:\u00028\u0001\"P\n\fErrorRequest\u0012\"\n\u000bstatus_code\u0018\u0001 \u0001(\rB\r\u00ca\u009d%\tA\u0010\0\0\0\0\0\0\0\u0012\u001c\n\u000bdescription\u0018\u0002 \u0001(\tB\u0007\u00ca\u009d%\u00030\u0080\b\"K\n\u000eTimeoutRequest\u00129\n\u000esleep_duration\u0018\u0001 \u0001(\u000b2\u0019.google.protobuf.DurationB\u0006\u00ca\u009d%\u0002\b\u0001\"b\n\u0015InfiniteStreamRequest\u00123\n\binte",
                "rval\u0018\u0001 \u0001(\u000b2\u0019.google.protobuf.DurationB\u0006\u00ca\u009d%\u0002\b\u0001\u0012\u0014\n\fmax_messages\u0018\u0002 \u0001(\r\"-\n\u0016InfiniteStreamResponse\u0012\u0013\n\u000bmessage_num\u0018\u0001 \u0001(\r2\u00c1\u0002\n\fKikxEdgeTest\u0012C\n\u0004Ping\u0012\u001b.mobile.edge.v2.PingRequest\u001a\u001c.mobile.edge.v2.PingResponse\"\0\u0012D\n\fRequestError\u0012\u001c.mobile.edge.v2.ErrorRequest\u001a\u0014.common.VoidResponse\"\0\u0012A\n\u0007Timeout\u0012\u001e.mobile.edge.v2.TimeoutRequest\u001a\u0014.common.VoidResponse\"\0\u0012c\n\u000eInfiniteStream\u0012%.mobile.edge.v2.InfiniteStreamRequest\u001a&.mob",
                "ile.edge.v2.InfiniteStreamResponse\"\u00000\u0001B]\n\u0013com.kik.gen.edge.v2ZFgit.example/sample-org/sample-api-definition/generated/go/edge/v2;edgeb\u0006proto3",
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                        CommonRpcProto.getDescriptor(),
                        ProtobufValidation.getDescriptor(),
                        DurationProto.getDescriptor(),
                }, assigner);
        pingRequestDescriptor =
                getDescriptor().getMessageTypes().get(0);
        pingRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pingRequestDescriptor, new String[]{"Message",});
        pingResponseDescriptor =
                getDescriptor().getMessageTypes().get(1);
        pingResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pingResponseDescriptor, new String[]{"Message", "RootHeaders", "PropagatingHeaders", "DefaultHeaders",});
        rootHeadersEntryDescriptor = pingResponseDescriptor.getNestedTypes().get(0);
        rootHeadersEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(rootHeadersEntryDescriptor, new String[]{"Key", "Value",});
        propagatingHeadersEntryDescriptor = pingResponseDescriptor.getNestedTypes().get(1);
        propagatingHeadersEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(propagatingHeadersEntryDescriptor, new String[]{"Key", "Value",});
        defaultHeadersEntryDescriptor = pingResponseDescriptor.getNestedTypes().get(2);
        defaultHeadersEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(defaultHeadersEntryDescriptor, new String[]{"Key", "Value",});
        errorRequestDescriptor =
                getDescriptor().getMessageTypes().get(2);
        errorRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(errorRequestDescriptor, new String[]{"StatusCode", "Description",});
        timeoutRequestDescriptor =
                getDescriptor().getMessageTypes().get(3);
        timeoutRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(timeoutRequestDescriptor, new String[]{"SleepDuration",});
        infiniteStreamRequestDescriptor =
                getDescriptor().getMessageTypes().get(4);
        infiniteStreamRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(infiniteStreamRequestDescriptor, new String[]{"Interval", "MaxMessages",});
        infiniteStreamResponseDescriptor =
                getDescriptor().getMessageTypes().get(5);
        infiniteStreamResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(infiniteStreamResponseDescriptor, new String[]{"MessageNum",});
        ExtensionRegistry registry = ExtensionRegistry
                .newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        CommonRpcProto.getDescriptor();
        ProtobufValidation.getDescriptor();
        DurationProto.getDescriptor();
    }
}
