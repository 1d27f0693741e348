package com.fenterex.entity.subscription.mobile;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.entity.model.SubscriptionCommon;
import com.fenterex.entity.model.SubscriptionCommon.RosterEntry;
import com.fenterex.entity.model.SubscriptionCommon.RosterEntryOrBuilder;
import com.fenterex.entity.model.SubscriptionCommon.RosterSyncToken;
import com.fenterex.entity.model.SubscriptionCommon.RosterSyncTokenOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubscriptionService {
    private static final Descriptors.Descriptor syncMyRosterDataRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable syncMyRosterDataRequestAccessorTable;
    private static final Descriptors.Descriptor syncMyRosterDataResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable syncMyRosterDataResponseAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    private SubscriptionService() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static final class SyncMyRosterDataRequest extends GeneratedMessageV3 implements SyncMyRosterDataRequestOrBuilder {
        private static final SyncMyRosterDataRequest defaultInstance = new SyncMyRosterDataRequest();
        public static final int TOKEN_FIELD_NUMBER = 1;
        private static final Parser<SyncMyRosterDataRequest> parser = new AbstractParser<SyncMyRosterDataRequest>() {
            public SyncMyRosterDataRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SyncMyRosterDataRequest(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private RosterSyncToken token;

        private SyncMyRosterDataRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SyncMyRosterDataRequest() {
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SyncMyRosterDataRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag != 10) {
                            if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            RosterSyncToken.Builder builder = null;
                            if (this.token != null) {
                                builder = this.token.toBuilder();
                            }
                            this.token = codedInputStream.readMessage(RosterSyncToken.parser(), extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.token);
                                this.token = builder.buildPartial();
                            }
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

        public static final Descriptors.Descriptor getDescriptor() {
            return syncMyRosterDataRequestDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return syncMyRosterDataRequestAccessorTable.ensureFieldAccessorsInitialized(SyncMyRosterDataRequest.class, Builder.class);
        }

        public boolean hasToken() {
            return this.token != null;
        }

        public RosterSyncToken getToken() {
            return this.token == null ? RosterSyncToken.getDefaultInstance() : this.token;
        }

        public RosterSyncTokenOrBuilder getTokenOrBuilder() {
            return getToken();
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.token != null) {
                codedOutputStream.writeMessage(1, getToken());
            }
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (this.token != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getToken());
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SyncMyRosterDataRequest)) {
                return super.equals(obj);
            }
            SyncMyRosterDataRequest syncMyRosterDataRequest = (SyncMyRosterDataRequest) obj;
            boolean isEqual = hasToken() == syncMyRosterDataRequest.hasToken();
            if (hasToken()) {
                isEqual = isEqual && getToken().equals(syncMyRosterDataRequest.getToken());
            }
            return isEqual;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasToken()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getToken().hashCode();
            }
            int hash = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static SyncMyRosterDataRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer);
        }

        public static SyncMyRosterDataRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SyncMyRosterDataRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString);
        }

        public static SyncMyRosterDataRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        public static SyncMyRosterDataRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static SyncMyRosterDataRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistryLite);
        }

        public static SyncMyRosterDataRequest parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream);
        }

        public static SyncMyRosterDataRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static SyncMyRosterDataRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream);
        }

        public static SyncMyRosterDataRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static SyncMyRosterDataRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream);
        }

        public static SyncMyRosterDataRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(SyncMyRosterDataRequest syncMyRosterDataRequest) {
            return defaultInstance.toBuilder().mergeFrom(syncMyRosterDataRequest);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static SyncMyRosterDataRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<SyncMyRosterDataRequest> parser() {
            return parser;
        }

        public Parser<SyncMyRosterDataRequest> getParserForType() {
            return parser;
        }

        public SyncMyRosterDataRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SyncMyRosterDataRequestOrBuilder {
            private SingleFieldBuilderV3<RosterSyncToken, RosterSyncToken.Builder, RosterSyncTokenOrBuilder> tokenBuilder_;
            private RosterSyncToken token_;

            public static final Descriptors.Descriptor getDescriptor() {
                return syncMyRosterDataRequestDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return syncMyRosterDataRequestAccessorTable.ensureFieldAccessorsInitialized(SyncMyRosterDataRequest.class, Builder.class);
            }

            private Builder() {
                this.token_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.token_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = SyncMyRosterDataRequest.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                if (this.tokenBuilder_ == null) {
                    this.token_ = null;
                } else {
                    this.token_ = null;
                    this.tokenBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return syncMyRosterDataRequestDescriptor;
            }

            public SyncMyRosterDataRequest getDefaultInstanceForType() {
                return SyncMyRosterDataRequest.getDefaultInstance();
            }

            public SyncMyRosterDataRequest build() {
                SyncMyRosterDataRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public SyncMyRosterDataRequest buildPartial() {
                SyncMyRosterDataRequest syncMyRosterDataRequest = new SyncMyRosterDataRequest((GeneratedMessageV3.Builder<?>) this);
                if (this.tokenBuilder_ == null) {
                    syncMyRosterDataRequest.token = this.token_;
                } else {
                    syncMyRosterDataRequest.token = this.tokenBuilder_.build();
                }
                onBuilt();
                return syncMyRosterDataRequest;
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

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof SyncMyRosterDataRequest) {
                    return mergeFrom((SyncMyRosterDataRequest) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SyncMyRosterDataRequest syncMyRosterDataRequest) {
                if (syncMyRosterDataRequest == SyncMyRosterDataRequest.getDefaultInstance()) {
                    return this;
                }
                if (syncMyRosterDataRequest.hasToken()) {
                    mergeToken(syncMyRosterDataRequest.getToken());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SyncMyRosterDataRequest syncMyRosterDataRequest = null;
                SyncMyRosterDataRequest parsedRequest;
                try {
                    try {
                        parsedRequest = SyncMyRosterDataRequest.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        syncMyRosterDataRequest = (SyncMyRosterDataRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (syncMyRosterDataRequest != null) {
                        mergeFrom(syncMyRosterDataRequest);
                    }
                    throw t;
                }
                if (parsedRequest != null) {
                    mergeFrom(parsedRequest);
                }
                return this;
            }

            public boolean hasToken() {
                return (this.tokenBuilder_ == null && this.token_ == null) ? false : true;
            }

            public RosterSyncToken getToken() {
                if (this.tokenBuilder_ == null) {
                    return this.token_ == null ? RosterSyncToken.getDefaultInstance() : this.token_;
                }
                return this.tokenBuilder_.getMessage();
            }

            public Builder setToken(RosterSyncToken rosterSyncToken) {
                if (this.tokenBuilder_ != null) {
                    this.tokenBuilder_.setMessage(rosterSyncToken);
                } else if (rosterSyncToken != null) {
                    this.token_ = rosterSyncToken;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setToken(RosterSyncToken.Builder builder) {
                if (this.tokenBuilder_ == null) {
                    this.token_ = builder.build();
                    onChanged();
                } else {
                    this.tokenBuilder_.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeToken(RosterSyncToken rosterSyncToken) {
                if (this.tokenBuilder_ == null) {
                    if (this.token_ != null) {
                        this.token_ = RosterSyncToken.newBuilder(this.token_).mergeFrom(rosterSyncToken).buildPartial();
                    } else {
                        this.token_ = rosterSyncToken;
                    }
                    onChanged();
                } else {
                    this.tokenBuilder_.mergeFrom(rosterSyncToken);
                }
                return this;
            }

            public Builder clearToken() {
                if (this.tokenBuilder_ == null) {
                    this.token_ = null;
                    onChanged();
                } else {
                    this.token_ = null;
                    this.tokenBuilder_ = null;
                }
                return this;
            }

            public RosterSyncToken.Builder getTokenBuilder() {
                onChanged();
                return getTokenFieldBuilder().getBuilder();
            }

            public RosterSyncTokenOrBuilder getTokenOrBuilder() {
                if (this.tokenBuilder_ != null) {
                    return this.tokenBuilder_.getMessageOrBuilder();
                }
                return this.token_ == null ? RosterSyncToken.getDefaultInstance() : this.token_;
            }

            private SingleFieldBuilderV3<RosterSyncToken, RosterSyncToken.Builder, RosterSyncTokenOrBuilder> getTokenFieldBuilder() {
                if (this.tokenBuilder_ == null) {
                    this.tokenBuilder_ = new SingleFieldBuilderV3<>(getToken(), getParentForChildren(), isClean());
                    this.token_ = null;
                }
                return this.tokenBuilder_;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }
        }
    }

    public interface SyncMyRosterDataRequestOrBuilder extends MessageOrBuilder {
        RosterSyncToken getToken();

        RosterSyncTokenOrBuilder getTokenOrBuilder();

        boolean hasToken();
    }

    public static final class SyncMyRosterDataResponse extends GeneratedMessageV3 implements SyncMyRosterDataResponseOrBuilder {
        private static final SyncMyRosterDataResponse defaultInstance = new SyncMyRosterDataResponse();
        public static final int HAS_MORE_FIELD_NUMBER = 4;
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int ROSTER_DATA_FIELD_NUMBER = 2;
        public static final int TOKEN_FIELD_NUMBER = 3;
        private static final Parser<SyncMyRosterDataResponse> parser = new AbstractParser<SyncMyRosterDataResponse>() {
            public SyncMyRosterDataResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SyncMyRosterDataResponse(codedInputStream, extensionRegistryLite);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private boolean hasMore_;
        private int result_;
        private List<RosterEntry> rosterData_;
        private RosterSyncToken token_;

        private SyncMyRosterDataResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SyncMyRosterDataResponse() {
            this.memoizedIsInitialized = -1;
            this.result_ = 0;
            this.rosterData_ = Collections.emptyList();
            this.hasMore_ = false;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SyncMyRosterDataResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            int mutableBitField0 = 0;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.result_ = codedInputStream.readEnum();
                        } else if (readTag == 18) {
                            if ((mutableBitField0 & 1) != 1) {
                                this.rosterData_ = new ArrayList();
                                mutableBitField0 |= 1;
                            }
                            this.rosterData_.add(codedInputStream.readMessage(RosterEntry.parser(), extensionRegistryLite));
                        } else if (readTag == 26) {
                            RosterSyncToken.Builder builder = null;
                            if (this.token_ != null) {
                                builder = this.token_.toBuilder();
                            }
                            this.token_ = codedInputStream.readMessage(RosterSyncToken.parser(), extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.token_);
                                this.token_ = builder.buildPartial();
                            }
                        } else if (readTag == 32) {
                            this.hasMore_ = codedInputStream.readBool();
                        } else if (!codedInputStream.skipField(readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    if ((mutableBitField0 & 1) == 1) {
                        this.rosterData_ = Collections.unmodifiableList(this.rosterData_);
                    }
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            if ((mutableBitField0 & 1) == 1) {
                this.rosterData_ = Collections.unmodifiableList(this.rosterData_);
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return syncMyRosterDataResponseDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return syncMyRosterDataResponseAccessorTable.ensureFieldAccessorsInitialized(SyncMyRosterDataResponse.class, Builder.class);
        }

        public enum Result implements ProtocolMessageEnum {
            OK(0),
            NOT_ALLOWED(1),
            DELAYED(2),
            UNRECOGNIZED(-1);
            
            public static final int DELAYED_VALUE = 2;
            public static final int NOT_ALLOWED_VALUE = 1;
            public static final int OK_VALUE = 0;
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                public Result findValueByNumber(int i) {
                    return Result.forNumber(i);
                }
            };
            private static final Result[] VALUES = values();
            private final int value;

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Result valueOf(int i) {
                return forNumber(i);
            }

            public static Result forNumber(int i) {
                if (i == 0) {
                    return OK;
                }
                if (i == 1) {
                    return NOT_ALLOWED;
                }
                if (i == 2) {
                    return DELAYED;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Result> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return SyncMyRosterDataResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static Result valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else if (enumValueDescriptor.getIndex() == -1) {
                    return UNRECOGNIZED;
                } else {
                    return VALUES[enumValueDescriptor.getIndex()];
                }
            }

            private Result(int i) {
                this.value = i;
            }
        }

        public int getResultValue() {
            return this.result_;
        }

        public Result getResult() {
            Result result = Result.valueOf(this.result_);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        public List<RosterEntry> getRosterDataList() {
            return this.rosterData_;
        }

        public List<? extends RosterEntryOrBuilder> getRosterDataOrBuilderList() {
            return this.rosterData_;
        }

        public int getRosterDataCount() {
            return this.rosterData_.size();
        }

        public RosterEntry getRosterData(int i) {
            return this.rosterData_.get(i);
        }

        public RosterEntryOrBuilder getRosterDataOrBuilder(int i) {
            return this.rosterData_.get(i);
        }

        public boolean hasToken() {
            return this.token_ != null;
        }

        public RosterSyncToken getToken() {
            return this.token_ == null ? RosterSyncToken.getDefaultInstance() : this.token_;
        }

        public RosterSyncTokenOrBuilder getTokenOrBuilder() {
            return getToken();
        }

        public boolean getHasMore() {
            return this.hasMore_;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.result_ != Result.OK.getNumber()) {
                codedOutputStream.writeEnum(1, this.result_);
            }
            for (int i = 0; i < this.rosterData_.size(); i++) {
                codedOutputStream.writeMessage(2, this.rosterData_.get(i));
            }
            if (this.token_ != null) {
                codedOutputStream.writeMessage(3, getToken());
            }
            boolean hasMore = this.hasMore_;
            if (hasMore) {
                codedOutputStream.writeBool(4, hasMore);
            }
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (this.result_ != Result.OK.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.result_);
            }
            for (int index = 0; index < this.rosterData_.size(); index++) {
                size += CodedOutputStream.computeMessageSize(2, this.rosterData_.get(index));
            }
            if (this.token_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getToken());
            }
            boolean hasMore = this.hasMore_;
            if (hasMore) {
                size += CodedOutputStream.computeBoolSize(4, hasMore);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SyncMyRosterDataResponse)) {
                return super.equals(obj);
            }
            SyncMyRosterDataResponse syncMyRosterDataResponse = (SyncMyRosterDataResponse) obj;
            boolean isEqual = this.result_ == syncMyRosterDataResponse.result_;
            if (!isEqual || !getRosterDataList().equals(syncMyRosterDataResponse.getRosterDataList())) {
                isEqual = false;
            }
            if (hasToken() != syncMyRosterDataResponse.hasToken()) {
                isEqual = false;
            }
            if (hasToken() && isEqual) {
                isEqual = getToken().equals(syncMyRosterDataResponse.getToken());
            }
            if (!isEqual || getHasMore() != syncMyRosterDataResponse.getHasMore()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            int i = (((hashCode * 37) + 1) * 53) + this.result_;
            if (getRosterDataCount() > 0) {
                i = (((i * 37) + 2) * 53) + getRosterDataList().hashCode();
            }
            if (hasToken()) {
                i = (((i * 37) + 3) * 53) + getToken().hashCode();
            }
            int hash = (((((i * 37) + 4) * 53) + Internal.hashBoolean(getHasMore())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static SyncMyRosterDataResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer);
        }

        public static SyncMyRosterDataResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SyncMyRosterDataResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString);
        }

        public static SyncMyRosterDataResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        public static SyncMyRosterDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static SyncMyRosterDataResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistryLite);
        }

        public static SyncMyRosterDataResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream);
        }

        public static SyncMyRosterDataResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static SyncMyRosterDataResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream);
        }

        public static SyncMyRosterDataResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static SyncMyRosterDataResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream);
        }

        public static SyncMyRosterDataResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(SyncMyRosterDataResponse syncMyRosterDataResponse) {
            return defaultInstance.toBuilder().mergeFrom(syncMyRosterDataResponse);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static SyncMyRosterDataResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<SyncMyRosterDataResponse> parser() {
            return parser;
        }

        public Parser<SyncMyRosterDataResponse> getParserForType() {
            return parser;
        }

        public SyncMyRosterDataResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SyncMyRosterDataResponseOrBuilder {
            private int bitField0_;
            private boolean hasMore_;
            private int result_ = 0;
            private RepeatedFieldBuilderV3<RosterEntry, RosterEntry.Builder, RosterEntryOrBuilder> rosterDataBuilder_;
            private List<RosterEntry> rosterData_ = Collections.emptyList();
            private SingleFieldBuilderV3<RosterSyncToken, RosterSyncToken.Builder, RosterSyncTokenOrBuilder> tokenBuilder_;
            private RosterSyncToken token_ = null;

            public static final Descriptors.Descriptor getDescriptor() {
                return syncMyRosterDataResponseDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return syncMyRosterDataResponseAccessorTable.ensureFieldAccessorsInitialized(SyncMyRosterDataResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (SyncMyRosterDataResponse.alwaysUseFieldBuilders) {
                    getRosterDataFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.result_ = 0;
                if (this.rosterDataBuilder_ == null) {
                    this.rosterData_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.rosterDataBuilder_.clear();
                }
                if (this.tokenBuilder_ == null) {
                    this.token_ = null;
                } else {
                    this.token_ = null;
                    this.tokenBuilder_ = null;
                }
                this.hasMore_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return syncMyRosterDataResponseDescriptor;
            }

            public SyncMyRosterDataResponse getDefaultInstanceForType() {
                return SyncMyRosterDataResponse.getDefaultInstance();
            }

            public SyncMyRosterDataResponse build() {
                SyncMyRosterDataResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public SyncMyRosterDataResponse buildPartial() {
                SyncMyRosterDataResponse syncMyRosterDataResponse = new SyncMyRosterDataResponse((GeneratedMessageV3.Builder<?>) this);
                int i = this.bitField0_;
                syncMyRosterDataResponse.result_ = this.result_;
                if (this.rosterDataBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.rosterData_ = Collections.unmodifiableList(this.rosterData_);
                        this.bitField0_ &= -2;
                    }
                    syncMyRosterDataResponse.rosterData_ = this.rosterData_;
                } else {
                    syncMyRosterDataResponse.rosterData_ = this.rosterDataBuilder_.build();
                }
                if (this.tokenBuilder_ == null) {
                    syncMyRosterDataResponse.token_ = this.token_;
                } else {
                    syncMyRosterDataResponse.token_ = this.tokenBuilder_.build();
                }
                syncMyRosterDataResponse.hasMore_ = this.hasMore_;
                syncMyRosterDataResponse.bitField0_ = 0;
                onBuilt();
                return syncMyRosterDataResponse;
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

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof SyncMyRosterDataResponse) {
                    return mergeFrom((SyncMyRosterDataResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SyncMyRosterDataResponse syncMyRosterDataResponse) {
                if (syncMyRosterDataResponse == SyncMyRosterDataResponse.getDefaultInstance()) {
                    return this;
                }
                if (syncMyRosterDataResponse.result_ != 0) {
                    setResultValue(syncMyRosterDataResponse.getResultValue());
                }
                if (this.rosterDataBuilder_ == null) {
                    if (!syncMyRosterDataResponse.rosterData_.isEmpty()) {
                        if (this.rosterData_.isEmpty()) {
                            this.rosterData_ = syncMyRosterDataResponse.rosterData_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureRosterDataIsMutable();
                            this.rosterData_.addAll(syncMyRosterDataResponse.rosterData_);
                        }
                        onChanged();
                    }
                } else if (!syncMyRosterDataResponse.rosterData_.isEmpty()) {
                    if (this.rosterDataBuilder_.isEmpty()) {
                        this.rosterDataBuilder_.dispose();
                        this.rosterDataBuilder_ = null;
                        this.rosterData_ = syncMyRosterDataResponse.rosterData_;
                        this.bitField0_ &= -2;
                        this.rosterDataBuilder_ = SyncMyRosterDataResponse.alwaysUseFieldBuilders ? getRosterDataFieldBuilder() : null;
                    } else {
                        this.rosterDataBuilder_.addAllMessages(syncMyRosterDataResponse.rosterData_);
                    }
                }
                if (syncMyRosterDataResponse.hasToken()) {
                    mergeToken(syncMyRosterDataResponse.getToken());
                }
                if (syncMyRosterDataResponse.getHasMore()) {
                    setHasMore(syncMyRosterDataResponse.getHasMore());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SyncMyRosterDataResponse syncMyRosterDataResponse = null;
                SyncMyRosterDataResponse parsedResponse;
                try {
                    try {
                        parsedResponse = SyncMyRosterDataResponse.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        syncMyRosterDataResponse = (SyncMyRosterDataResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (syncMyRosterDataResponse != null) {
                        mergeFrom(syncMyRosterDataResponse);
                    }
                    throw t;
                }
                if (parsedResponse != null) {
                    mergeFrom(parsedResponse);
                }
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
                Result result = Result.valueOf(this.result_);
                return result == null ? Result.UNRECOGNIZED : result;
            }

            public Builder setResult(Result result) {
                if (result != null) {
                    this.result_ = result.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearResult() {
                this.result_ = 0;
                onChanged();
                return this;
            }

            private void ensureRosterDataIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.rosterData_ = new ArrayList(this.rosterData_);
                    this.bitField0_ |= 1;
                }
            }

            public List<RosterEntry> getRosterDataList() {
                if (this.rosterDataBuilder_ == null) {
                    return Collections.unmodifiableList(this.rosterData_);
                }
                return this.rosterDataBuilder_.getMessageList();
            }

            public int getRosterDataCount() {
                if (this.rosterDataBuilder_ == null) {
                    return this.rosterData_.size();
                }
                return this.rosterDataBuilder_.getCount();
            }

            public RosterEntry getRosterData(int i) {
                if (this.rosterDataBuilder_ == null) {
                    return this.rosterData_.get(i);
                }
                return this.rosterDataBuilder_.getMessage(i);
            }

            public Builder setRosterData(int i, RosterEntry rosterEntry) {
                if (this.rosterDataBuilder_ != null) {
                    this.rosterDataBuilder_.setMessage(i, rosterEntry);
                } else if (rosterEntry != null) {
                    ensureRosterDataIsMutable();
                    this.rosterData_.set(i, rosterEntry);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setRosterData(int i, RosterEntry.Builder builder) {
                if (this.rosterDataBuilder_ == null) {
                    ensureRosterDataIsMutable();
                    this.rosterData_.set(i, builder.build());
                    onChanged();
                } else {
                    this.rosterDataBuilder_.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addRosterData(RosterEntry rosterEntry) {
                if (this.rosterDataBuilder_ != null) {
                    this.rosterDataBuilder_.addMessage(rosterEntry);
                } else if (rosterEntry != null) {
                    ensureRosterDataIsMutable();
                    this.rosterData_.add(rosterEntry);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addRosterData(int i, RosterEntry rosterEntry) {
                if (this.rosterDataBuilder_ != null) {
                    this.rosterDataBuilder_.addMessage(i, rosterEntry);
                } else if (rosterEntry != null) {
                    ensureRosterDataIsMutable();
                    this.rosterData_.add(i, rosterEntry);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addRosterData(RosterEntry.Builder builder) {
                if (this.rosterDataBuilder_ == null) {
                    ensureRosterDataIsMutable();
                    this.rosterData_.add(builder.build());
                    onChanged();
                } else {
                    this.rosterDataBuilder_.addMessage(builder.build());
                }
                return this;
            }

            public Builder addRosterData(int i, RosterEntry.Builder builder) {
                if (this.rosterDataBuilder_ == null) {
                    ensureRosterDataIsMutable();
                    this.rosterData_.add(i, builder.build());
                    onChanged();
                } else {
                    this.rosterDataBuilder_.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllRosterData(Iterable<? extends RosterEntry> iterable) {
                if (this.rosterDataBuilder_ == null) {
                    ensureRosterDataIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.rosterData_);
                    onChanged();
                } else {
                    this.rosterDataBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearRosterData() {
                if (this.rosterDataBuilder_ == null) {
                    this.rosterData_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.rosterDataBuilder_.clear();
                }
                return this;
            }

            public Builder removeRosterData(int i) {
                if (this.rosterDataBuilder_ == null) {
                    ensureRosterDataIsMutable();
                    this.rosterData_.remove(i);
                    onChanged();
                } else {
                    this.rosterDataBuilder_.remove(i);
                }
                return this;
            }

            public RosterEntry.Builder getRosterDataBuilder(int i) {
                return getRosterDataFieldBuilder().getBuilder(i);
            }

            public RosterEntryOrBuilder getRosterDataOrBuilder(int i) {
                if (this.rosterDataBuilder_ == null) {
                    return this.rosterData_.get(i);
                }
                return this.rosterDataBuilder_.getMessageOrBuilder(i);
            }

            public List<? extends RosterEntryOrBuilder> getRosterDataOrBuilderList() {
                if (this.rosterDataBuilder_ != null) {
                    return this.rosterDataBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.rosterData_);
            }

            public RosterEntry.Builder addRosterDataBuilder() {
                return getRosterDataFieldBuilder().addBuilder(RosterEntry.getDefaultInstance());
            }

            public RosterEntry.Builder addRosterDataBuilder(int i) {
                return getRosterDataFieldBuilder().addBuilder(i, RosterEntry.getDefaultInstance());
            }

            public List<RosterEntry.Builder> getRosterDataBuilderList() {
                return getRosterDataFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<RosterEntry, RosterEntry.Builder, RosterEntryOrBuilder> getRosterDataFieldBuilder() {
                if (this.rosterDataBuilder_ == null) {
                    this.rosterDataBuilder_ = new RepeatedFieldBuilderV3<>(this.rosterData_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.rosterData_ = null;
                }
                return this.rosterDataBuilder_;
            }

            public boolean hasToken() {
                return (this.tokenBuilder_ == null && this.token_ == null) ? false : true;
            }

            public RosterSyncToken getToken() {
                if (this.tokenBuilder_ == null) {
                    return this.token_ == null ? RosterSyncToken.getDefaultInstance() : this.token_;
                }
                return this.tokenBuilder_.getMessage();
            }

            public Builder setToken(RosterSyncToken rosterSyncToken) {
                if (this.tokenBuilder_ != null) {
                    this.tokenBuilder_.setMessage(rosterSyncToken);
                } else if (rosterSyncToken != null) {
                    this.token_ = rosterSyncToken;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setToken(RosterSyncToken.Builder builder) {
                if (this.tokenBuilder_ == null) {
                    this.token_ = builder.build();
                    onChanged();
                } else {
                    this.tokenBuilder_.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeToken(RosterSyncToken rosterSyncToken) {
                if (this.tokenBuilder_ == null) {
                    if (this.token_ != null) {
                        this.token_ = RosterSyncToken.newBuilder(this.token_).mergeFrom(rosterSyncToken).buildPartial();
                    } else {
                        this.token_ = rosterSyncToken;
                    }
                    onChanged();
                } else {
                    this.tokenBuilder_.mergeFrom(rosterSyncToken);
                }
                return this;
            }

            public Builder clearToken() {
                if (this.tokenBuilder_ == null) {
                    this.token_ = null;
                    onChanged();
                } else {
                    this.token_ = null;
                    this.tokenBuilder_ = null;
                }
                return this;
            }

            public RosterSyncToken.Builder getTokenBuilder() {
                onChanged();
                return getTokenFieldBuilder().getBuilder();
            }

            public RosterSyncTokenOrBuilder getTokenOrBuilder() {
                if (this.tokenBuilder_ != null) {
                    return this.tokenBuilder_.getMessageOrBuilder();
                }
                return this.token_ == null ? RosterSyncToken.getDefaultInstance() : this.token_;
            }

            private SingleFieldBuilderV3<RosterSyncToken, RosterSyncToken.Builder, RosterSyncTokenOrBuilder> getTokenFieldBuilder() {
                if (this.tokenBuilder_ == null) {
                    this.tokenBuilder_ = new SingleFieldBuilderV3<>(getToken(), getParentForChildren(), isClean());
                    this.token_ = null;
                }
                return this.tokenBuilder_;
            }

            public boolean getHasMore() {
                return this.hasMore_;
            }

            public Builder setHasMore(boolean hasMore) {
                this.hasMore_ = hasMore;
                onChanged();
                return this;
            }

            public Builder clearHasMore() {
                this.hasMore_ = false;
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }
        }
    }

    public interface SyncMyRosterDataResponseOrBuilder extends MessageOrBuilder {
        boolean getHasMore();

        SyncMyRosterDataResponse.Result getResult();

        int getResultValue();

        RosterEntry getRosterData(int i);

        int getRosterDataCount();

        List<RosterEntry> getRosterDataList();

        RosterEntryOrBuilder getRosterDataOrBuilder(int i);

        List<? extends RosterEntryOrBuilder> getRosterDataOrBuilderList();

        RosterSyncToken getToken();

        RosterSyncTokenOrBuilder getTokenOrBuilder();

        boolean hasToken();
    }

    static {
        String[] descriptorData = {"\n$entity/v1/subscription_service.proto\u0012\u0010mobile.entity.v1\u001a\u0019protobuf_validation.proto\u001a#entity/v1/subscription_common.proto\"K\n\u0017SyncMyRosterDataRequest\u00120\n\u0005token\u0018\u0001 \u0001(\u000b2!.common.entity.v1.RosterSyncToken\"\u008f\u0002\n\u0018SyncMyRosterDataResponse\u0012A\n\u0006result\u0018\u0001 \u0001(\u000e21.mobile.entity.v1.SyncMyRosterDataResponse.Result\u0012<\n\u000broster_data\u0018\u0002 \u0003(\u000b2\u001d.common.entity.v1.RosterEntryB\b\u00ca\u009d%\u0004\u0080\u0001\u00f4\u0003\u00120\n\u0005token\u0018\u0003 \u0001(\u000b2!.common.entity.v1.RosterSync",
                "Token\u0012\u0010\n\bhas_more\u0018\u0004 \u0001(\b\".\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u000f\n\u000bNOT_ALLOWED\u0010\u0001\u0012\u000b\n\u0007DELAYED\u0010\u00022y\n\fSubscription\u0012i\n\u0010SyncMyRosterData\u0012).mobile.entity.v1.SyncMyRosterDataRequest\u001a*.mobile.entity.v1.SyncMyRosterDataResponseBp\n\"com.kik.entity.subscription.mobileZJcode.example/example-team/example-api-mobile/generated/go/entity/v1;entityb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
                SubscriptionService.fileDescriptor = descriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor(), SubscriptionCommon.getDescriptor()},
                assigner);
        Descriptors.Descriptor requestDescriptor = getDescriptor().getMessageTypes().get(0);
        syncMyRosterDataRequestDescriptor = requestDescriptor;
        syncMyRosterDataRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestDescriptor, new String[]{"Token"});
        Descriptors.Descriptor responseDescriptor = getDescriptor().getMessageTypes().get(1);
        syncMyRosterDataResponseDescriptor = responseDescriptor;
        syncMyRosterDataResponseAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseDescriptor, new String[]{"Result", "RosterData", "Token", "HasMore"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        ProtobufValidation.getDescriptor();
        SubscriptionCommon.getDescriptor();
    }
}
