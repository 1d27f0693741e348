package com.fenterex.gen.push.v2;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PushTokenService {
    private PushTokenService() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface AddPushTokensRequestOrBuilder extends
            MessageOrBuilder {
        List<PushCommon.PushToken> getTokensList();

        PushCommon.PushToken getTokens(int i);

        int getTokensCount();

        List<? extends PushCommon.PushTokenOrBuilder> getTokensOrBuilderList();

        PushCommon.PushTokenOrBuilder getTokensOrBuilder(int i);
    }

    public interface AddPushTokensResponseOrBuilder extends
            MessageOrBuilder {
        int getResultValue();

        AddPushTokensResponse.Result getResult();
    }

    public static final class AddPushTokensRequest extends
            GeneratedMessageV3 implements
            AddPushTokensRequestOrBuilder {
        public static final int TOKENS_FIELD_NUMBER = 1;
        private static final AddPushTokensRequest DEFAULT_INSTANCE = new AddPushTokensRequest();
        private static final Parser<AddPushTokensRequest> PARSER = new AbstractParser<AddPushTokensRequest>() {
            public AddPushTokensRequest parsePartialFrom(CodedInputStream codedInputStream,
                                                         ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AddPushTokensRequest(codedInputStream,
                        extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List<PushCommon.PushToken> tokens_;

        private AddPushTokensRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AddPushTokensRequest() {
            tokens_ = Collections.emptyList();
        }

        public static AddPushTokensRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AddPushTokensRequest parseFrom(ByteString byteString,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString,
                    extensionRegistryLite);
        }

        public static AddPushTokensRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AddPushTokensRequest parseFrom(byte[] bytes,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes,
                    extensionRegistryLite);
        }

        public static AddPushTokensRequest parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AddPushTokensRequest parseFrom(InputStream inputStream,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static AddPushTokensRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static AddPushTokensRequest parseFrom(ByteBuffer byteBuffer,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer,
                    extensionRegistryLite);
        }

        public static AddPushTokensRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AddPushTokensRequest parseDelimitedFrom(InputStream inputStream,
                                                              ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static AddPushTokensRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static AddPushTokensRequest parseFrom(CodedInputStream codedInputStream,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream,
                    extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AddPushTokensRequest addPushTokensRequest) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(
                    addPushTokensRequest);
        }

        public static AddPushTokensRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return addPushTokensRequestDescriptor;
        }

        public static Parser<AddPushTokensRequest> parser() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        // Reads fields until the end of input; tag 10 is the repeated tokens field.
        private AddPushTokensRequest(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            int mutableBitField = 0;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            if ((mutableBitField & 1) != 1) {
                                this.tokens_ = new ArrayList<>();
                                mutableBitField |= 1;
                            }
                            this.tokens_.add(
                                    codedInputStream.readMessage(
                                            PushCommon.PushToken.parser(),
                                            extensionRegistryLite));
                        } else if (!codedInputStream.skipField(readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    if ((mutableBitField & 1) == 1) {
                        this.tokens_ = Collections.unmodifiableList(this.tokens_);
                    }
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            if ((mutableBitField & 1) == 1) {
                this.tokens_ = Collections.unmodifiableList(this.tokens_);
            }
            makeExtensionsImmutable();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return addPushTokensRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    AddPushTokensRequest.class,
                    Builder.class);
        }

        public List<PushCommon.PushToken> getTokensList() {
            return this.tokens_;
        }

        public List<? extends PushCommon.PushTokenOrBuilder> getTokensOrBuilderList() {
            return this.tokens_;
        }

        public int getTokensCount() {
            return this.tokens_.size();
        }

        public PushCommon.PushToken getTokens(int i) {
            return this.tokens_.get(i);
        }

        public PushCommon.PushTokenOrBuilder getTokensOrBuilder(int i) {
            return this.tokens_.get(i);
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.tokens_.size(); i++) {
                codedOutputStream.writeMessage(1,
                        this.tokens_.get(i));
            }
        }

        public int getSerializedSize() {
            int cachedSize = this.memoizedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            for (int index = 0; index < this.tokens_.size(); index++) {
                size += CodedOutputStream.computeMessageSize(1,
                        this.tokens_.get(index));
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AddPushTokensRequest)) {
                return super.equals(obj);
            }
            AddPushTokensRequest addPushTokensRequest = (AddPushTokensRequest) obj;
            if (!getTokensList().equals(
                    addPushTokensRequest.getTokensList())) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            int cachedHashCode = this.memoizedHashCode;
            if (cachedHashCode != 0) {
                return cachedHashCode;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (getTokensCount() > 0) {
                hashCode = (((hashCode * 37) + 1) * 53) + getTokensList().hashCode();
            }
            int withUnknownFields = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = withUnknownFields;
            return withUnknownFields;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public AddPushTokensRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<AddPushTokensRequest> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AddPushTokensRequestOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<PushCommon.PushToken, PushCommon.PushToken.Builder, PushCommon.PushTokenOrBuilder> tokensBuilder_;
            private List<PushCommon.PushToken> tokens_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return addPushTokensRequestDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (AddPushTokensRequest.alwaysUseFieldBuilders) {
                    getTokensFieldBuilder();
                }
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return addPushTokensRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        AddPushTokensRequest.class,
                        Builder.class);
            }

            public Builder clear() {
                super.clear();
                if (this.tokensBuilder_ == null) {
                    this.tokens_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.tokensBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return addPushTokensRequestDescriptor;
            }

            public AddPushTokensRequest getDefaultInstanceForType() {
                return AddPushTokensRequest.getDefaultInstance();
            }

            public AddPushTokensRequest build() {
                AddPushTokensRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public AddPushTokensRequest buildPartial() {
                List<PushCommon.PushToken> build;
                AddPushTokensRequest addPushTokensRequest = new AddPushTokensRequest(this);
                int fromBitField0 = this.bitField0_;
                if (this.tokensBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.tokens_ = Collections.unmodifiableList(this.tokens_);
                        this.bitField0_ &= -2;
                    }
                    build = this.tokens_;
                } else {
                    build = this.tokensBuilder_.build();
                }
                addPushTokensRequest.tokens_ = build;
                onBuilt();
                return addPushTokensRequest;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                                            Object obj) {
                return super.setRepeatedField(fieldDescriptor,
                        i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor,
                        obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof AddPushTokensRequest) {
                    return mergeFrom((AddPushTokensRequest) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(AddPushTokensRequest addPushTokensRequest) {
                if (addPushTokensRequest == AddPushTokensRequest.getDefaultInstance()) {
                    return this;
                }
                if (this.tokensBuilder_ == null) {
                    if (!addPushTokensRequest.tokens_.isEmpty()) {
                        if (this.tokens_.isEmpty()) {
                            this.tokens_ = addPushTokensRequest.tokens_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureTokensIsMutable();
                            this.tokens_.addAll(addPushTokensRequest.tokens_);
                        }
                        onChanged();
                    }
                } else if (!addPushTokensRequest.tokens_.isEmpty()) {
                    if (this.tokensBuilder_.isEmpty()) {
                        this.tokensBuilder_.dispose();
                        this.tokensBuilder_ = null;
                        this.tokens_ = addPushTokensRequest.tokens_;
                        this.bitField0_ &= -2;
                        this.tokensBuilder_ = AddPushTokensRequest.alwaysUseFieldBuilders
                                ? getTokensFieldBuilder() : null;
                    } else {
                        this.tokensBuilder_.addAllMessages(addPushTokensRequest.tokens_);
                    }
                }
                onChanged();
                return this;
            }

            // On a parse failure, whatever was read before the error is still merged in.
            public Builder mergeFrom(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
                AddPushTokensRequest addPushTokensRequest = null;
                AddPushTokensRequest parsedRequest;
                try {
                    try {
                        parsedRequest = AddPushTokensRequest.PARSER.parsePartialFrom(
                                codedInputStream,
                                extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        addPushTokensRequest = (AddPushTokensRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (addPushTokensRequest != null) {
                        mergeFrom(addPushTokensRequest);
                    }
                    throw t;
                }
                if (parsedRequest != null) {
                    mergeFrom(parsedRequest);
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            private void ensureTokensIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.tokens_ = new ArrayList<>(this.tokens_);
                    this.bitField0_ |= 1;
                }
            }

            public List<PushCommon.PushToken> getTokensList() {
                if (this.tokensBuilder_ == null) {
                    return Collections.unmodifiableList(this.tokens_);
                }
                return this.tokensBuilder_.getMessageList();
            }

            public int getTokensCount() {
                if (this.tokensBuilder_ == null) {
                    return this.tokens_.size();
                }
                return this.tokensBuilder_.getCount();
            }

            public PushCommon.PushToken getTokens(int i) {
                if (this.tokensBuilder_ == null) {
                    return this.tokens_.get(i);
                }
                return this.tokensBuilder_.getMessage(i);
            }

            public Builder setTokens(int i, PushCommon.PushToken pushToken) {
                if (this.tokensBuilder_ != null) {
                    this.tokensBuilder_.setMessage(i, pushToken);
                } else if (pushToken == null) {
                    throw new NullPointerException();
                } else {
                    ensureTokensIsMutable();
                    this.tokens_.set(i, pushToken);
                    onChanged();
                }
                return this;
            }

            public Builder setTokens(int i, PushCommon.PushToken.Builder builder) {
                if (this.tokensBuilder_ == null) {
                    ensureTokensIsMutable();
                    this.tokens_.set(i, builder.build());
                    onChanged();
                } else {
                    this.tokensBuilder_.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addTokens(PushCommon.PushToken pushToken) {
                if (this.tokensBuilder_ != null) {
                    this.tokensBuilder_.addMessage(pushToken);
                } else if (pushToken == null) {
                    throw new NullPointerException();
                } else {
                    ensureTokensIsMutable();
                    this.tokens_.add(pushToken);
                    onChanged();
                }
                return this;
            }

            public Builder addTokens(int i, PushCommon.PushToken pushToken) {
                if (this.tokensBuilder_ != null) {
                    this.tokensBuilder_.addMessage(i, pushToken);
                } else if (pushToken == null) {
                    throw new NullPointerException();
                } else {
                    ensureTokensIsMutable();
                    this.tokens_.add(i, pushToken);
                    onChanged();
                }
                return this;
            }

            public Builder addTokens(PushCommon.PushToken.Builder builder) {
                if (this.tokensBuilder_ == null) {
                    ensureTokensIsMutable();
                    this.tokens_.add(builder.build());
                    onChanged();
                } else {
                    this.tokensBuilder_.addMessage(builder.build());
                }
                return this;
            }

            public Builder addTokens(int i, PushCommon.PushToken.Builder builder) {
                if (this.tokensBuilder_ == null) {
                    ensureTokensIsMutable();
                    this.tokens_.add(i, builder.build());
                    onChanged();
                } else {
                    this.tokensBuilder_.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllTokens(Iterable<? extends PushCommon.PushToken> iterable) {
                if (this.tokensBuilder_ == null) {
                    ensureTokensIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.tokens_);
                    onChanged();
                } else {
                    this.tokensBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearTokens() {
                if (this.tokensBuilder_ == null) {
                    this.tokens_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.tokensBuilder_.clear();
                }
                return this;
            }

            public Builder removeTokens(int i) {
                if (this.tokensBuilder_ == null) {
                    ensureTokensIsMutable();
                    this.tokens_.remove(i);
                    onChanged();
                } else {
                    this.tokensBuilder_.remove(i);
                }
                return this;
            }

            public PushCommon.PushToken.Builder getTokensBuilder(int i) {
                return getTokensFieldBuilder().getBuilder(i);
            }

            public PushCommon.PushTokenOrBuilder getTokensOrBuilder(int i) {
                if (this.tokensBuilder_ == null) {
                    return this.tokens_.get(i);
                }
                return this.tokensBuilder_.getMessageOrBuilder(i);
            }

            public List<? extends PushCommon.PushTokenOrBuilder> getTokensOrBuilderList() {
                if (this.tokensBuilder_ != null) {
                    return this.tokensBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.tokens_);
            }

            public PushCommon.PushToken.Builder addTokensBuilder() {
                return getTokensFieldBuilder().addBuilder(PushCommon.PushToken.getDefaultInstance());
            }

            public PushCommon.PushToken.Builder addTokensBuilder(int i) {
                return getTokensFieldBuilder().addBuilder(i, PushCommon.PushToken.getDefaultInstance());
            }

            public List<PushCommon.PushToken.Builder> getTokensBuilderList() {
                return getTokensFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PushCommon.PushToken, PushCommon.PushToken.Builder, PushCommon.PushTokenOrBuilder> getTokensFieldBuilder() {
                if (this.tokensBuilder_ == null) {
                    this.tokensBuilder_ = new RepeatedFieldBuilderV3<>(this.tokens_, (this.bitField0_ & 1) == 1,
                            getParentForChildren(), isClean());
                    this.tokens_ = null;
                }
                return this.tokensBuilder_;
            }
        }
    }

    public static final class AddPushTokensResponse extends
            GeneratedMessageV3 implements
            AddPushTokensResponseOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        private static final AddPushTokensResponse DEFAULT_INSTANCE = new AddPushTokensResponse();
        private static final Parser<AddPushTokensResponse> PARSER = new AbstractParser<AddPushTokensResponse>() {
            public AddPushTokensResponse parsePartialFrom(CodedInputStream codedInputStream,
                                                          ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AddPushTokensResponse(codedInputStream,
                        extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int result_;

        private AddPushTokensResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AddPushTokensResponse() {
            this.result_ = 0;
        }

        public static AddPushTokensResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static AddPushTokensResponse parseFrom(ByteBuffer byteBuffer,
                                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer,
                    extensionRegistryLite);
        }

        public static AddPushTokensResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AddPushTokensResponse parseFrom(ByteString byteString,
                                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(
                    byteString,
                    extensionRegistryLite);
        }

        public static AddPushTokensResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AddPushTokensResponse parseFrom(byte[] bytes,
                                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes,
                    extensionRegistryLite);
        }

        public static AddPushTokensResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AddPushTokensResponse parseFrom(InputStream inputStream,
                                                      ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    inputStream,
                    extensionRegistryLite);
        }

        public static AddPushTokensResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AddPushTokensResponse parseDelimitedFrom(InputStream inputStream,
                                                               ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    inputStream, extensionRegistryLite);
        }

        public static AddPushTokensResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static AddPushTokensResponse parseFrom(CodedInputStream codedInputStream,
                                                      ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream,
                    extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AddPushTokensResponse addPushTokensResponse) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(addPushTokensResponse);
        }

        public static AddPushTokensResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return addPushTokensResponseDescriptor;
        }

        public static Parser<AddPushTokensResponse> parser() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        // Reads fields until the end of input; tag 8 is the result enum.
        private AddPushTokensResponse(CodedInputStream codedInputStream,
                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.result_ = codedInputStream.readEnum();
                        } else if (!codedInputStream.skipField(readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            makeExtensionsImmutable();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return addPushTokensResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                    AddPushTokensResponse.class,
                    Builder.class);
        }

        public int getResultValue() {
            return this.result_;
        }

        public Result getResult() {
            Result valueOf = Result.valueOf(this.result_);
            if (valueOf == null) {
                return Result.UNRECOGNIZED;
            }
            return valueOf;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.result_ != Result.OK.getNumber()) {
                codedOutputStream.writeEnum(1, this.result_);
            }
        }

        public int getSerializedSize() {
            int cachedSize = this.memoizedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if (this.result_ != Result.OK.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.result_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AddPushTokensResponse)) {
                return super.equals(obj);
            }
            AddPushTokensResponse addPushTokensResponse = (AddPushTokensResponse) obj;
            if (this.result_ != addPushTokensResponse.result_) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            int cachedHashCode = this.memoizedHashCode;
            if (cachedHashCode != 0) {
                return cachedHashCode;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            int withResult = (((hashCode * 37) + 1) * 53) + this.result_;
            hashCode = (withResult * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public AddPushTokensResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<AddPushTokensResponse> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AddPushTokensResponseOrBuilder {
            private int result_;

            private Builder() {
                this.result_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.result_ = 0;
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return addPushTokensResponseDescriptor;
            }

            // This message has no nested message fields, so there are no field builders to create.
            private void maybeForceBuilderInitialization() {
                if (AddPushTokensResponse.alwaysUseFieldBuilders) {
                }
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return addPushTokensResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                        AddPushTokensResponse.class,
                        Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.result_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return addPushTokensResponseDescriptor;
            }

            public AddPushTokensResponse getDefaultInstanceForType() {
                return AddPushTokensResponse.getDefaultInstance();
            }

            public AddPushTokensResponse build() {
                AddPushTokensResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public AddPushTokensResponse buildPartial() {
                AddPushTokensResponse addPushTokensResponse = new AddPushTokensResponse(this);
                addPushTokensResponse.result_ = this.result_;
                onBuilt();
                return addPushTokensResponse;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                                            Object obj) {
                return super.setRepeatedField(fieldDescriptor,
                        i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor,
                        obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof AddPushTokensResponse) {
                    return mergeFrom((AddPushTokensResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(AddPushTokensResponse addPushTokensResponse) {
                if (addPushTokensResponse == AddPushTokensResponse.getDefaultInstance()) {
                    return this;
                }
                if (addPushTokensResponse.result_ != 0) {
                    setResultValue(addPushTokensResponse.getResultValue());
                }
                onChanged();
                return this;
            }

            // On a parse failure, whatever was read before the error is still merged in.
            public Builder mergeFrom(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
                AddPushTokensResponse addPushTokensResponse = null;
                AddPushTokensResponse parsedResponse;
                try {
                    try {
                        parsedResponse = AddPushTokensResponse.PARSER.parsePartialFrom(codedInputStream,
                                extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        addPushTokensResponse = (AddPushTokensResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (addPushTokensResponse != null) {
                        mergeFrom(addPushTokensResponse);
                    }
                    throw t;
                }
                if (parsedResponse != null) {
                    mergeFrom(parsedResponse);
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public int getResultValue() {
                return this.result_;
            }

            public Builder setResultValue(int i) {
                this.result_ = i;
                onChanged();
                return this;
            }

            public Result getResult() {
                Result valueOf = Result.valueOf(this.result_);
                if (valueOf == null) {
                    return Result.UNRECOGNIZED;
                }
                return valueOf;
            }

            public Builder setResult(Result result) {
                if (result == null) {
                    throw new NullPointerException();
                }
                this.result_ = result.getNumber();
                onChanged();
                return this;
            }

            public Builder clearResult() {
                this.result_ = 0;
                onChanged();
                return this;
            }
        }

        public enum Result implements ProtocolMessageEnum {
            OK(0),
            UNRECOGNIZED(-1);

            public static final int OK_VALUE = 0;
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                public Result findValueByNumber(int i) {
                    return Result.forNumber(i);
                }
            };
            private static final Result[] VALUES = values();
            private final int value;

            Result(int i) {
                this.value = i;
            }

            @Deprecated
            public static Result valueOf(int i) {
                return forNumber(i);
            }

            public static Result forNumber(int i) {
                if (i != 0) {
                    return null;
                }
                return OK;
            }

            public static Internal.EnumLiteMap<Result> internalGetValueMap() {
                return internalValueMap;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return AddPushTokensResponse.getDescriptor().getEnumTypes().get(0);
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Result valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() == getDescriptor()) {
                    return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
                } else {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }
        }
    }

    private static final Descriptors.Descriptor addPushTokensRequestDescriptor;
    private static final Descriptors.Descriptor addPushTokensResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable addPushTokensRequestFieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable addPushTokensResponseFieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    // Builds the file descriptor from its serialized form and registers the validation extension.
    static {
        String[] strArr = new String[]{"\n push/v2/push_token_service.proto\u0012\u000emobile.push.v2\u001a\u0019protobuf_validation.proto\u001a\u0019push/v2/push_common.proto\"L\n\u0014AddPushTokensRequest\u00124\n\u0006tokens\u0018\u0001 \u0003(\u000b2\u0019.common.push.v2.PushTokenB\t\u00ca\u009d%\u0005x\u0001\u0080\u0001d\"g\n\u0015AddPushTokensResponse\u0012<\n\u0006result\u0018\u0001 \u0001(\u000e2,.mobile.push.v2.AddPushTokensResponse.Result\"\u0010\n\u0006Result\u0012\u0006\n\u0002OK\u0010\u00002k\n\tPushToken\u0012^\n\rAddPushTokens\u0012$.mobile.push.v2.AddPushTokensRequest\u001a%.mobile.push.v2.AddPushTokensResponse\"\u0000Bo\n\u0013com.kik.gen.push.v2ZFgithub.com/kikinteractive/xiphias-api-mobile/generated/go/push/v2;push\u00a2\u0002\u000fKPBMobilePushV2b\u0006proto3"};

        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PushTokenService.fileDescriptor = fileDescriptor;
                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor(), PushCommon.getDescriptor()}, internalDescriptorAssigner);
        addPushTokensRequestDescriptor = getDescriptor().getMessageTypes().get(0);
        addPushTokensRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(addPushTokensRequestDescriptor,
                new String[]{"Tokens"});
        addPushTokensResponseDescriptor = getDescriptor().getMessageTypes().get(1);
        addPushTokensResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(addPushTokensResponseDescriptor,
                new String[]{"Result"});
        ExtensionRegistry instance = ExtensionRegistry.newInstance();
        instance.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, instance);
        ProtobufValidation.getDescriptor();
        PushCommon.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
}
