package com.fenterex.offer.rpc;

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
import com.fenterex.kin.payment.model.PaymentCommon;
import com.fenterex.kin.payment.model.PaymentCommon.TransactionType;
import com.fenterex.offer.model.KikOfferCommon;
import com.fenterex.offer.model.KikOfferCommon.FeatureGroup;
import com.fenterex.offer.model.KikOfferCommon.KikOffer;
import com.fenterex.offer.model.KikOfferCommon.KikOfferOrBuilder;
import com.fenterex.offer.model.KikOfferCommon.KikUserOfferId;
import com.fenterex.offer.model.KikOfferCommon.KikUserOfferIdOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KikOfferService {
    private KikOfferService() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor getKikOffersByFeatureRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable getKikOffersByFeatureRequestFieldAccessorTable;
    private static final Descriptors.Descriptor getKikOffersByFeatureResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable getKikOffersByFeatureResponseFieldAccessorTable;
    private static final Descriptors.Descriptor cancelKikUserOfferRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable cancelKikUserOfferRequestFieldAccessorTable;
    private static final Descriptors.Descriptor cancelKikUserOfferResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable cancelKikUserOfferResponseFieldAccessorTable;
    private static final Descriptors.Descriptor pageTokenDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable pageTokenFieldAccessorTable;

    // Builds the file descriptor, the message descriptors and registers the validation extension.
    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n offer/v1/kik_offer_service.proto\u0012\u000fmobile.offer.v1\u001a\u0019protobuf_validation.proto\u001a\u001foffer/v1/kik_offer_common.proto\u001a#kin/payment/v1/payment_common.proto\"\u0096\u0001\n\u001cGetKikOffersByFeatureRequest\u00124\n\rfeature_group\u0018\u0001 \u0001(\u000e2\u001d.common.offer.v1.FeatureGroup\u0012@\n\u0010transaction_type\u0018\u0002 \u0001(\u000e2&.common.kin.payment.v1.TransactionType\"\u00de\u0001\n\u001dGetKikOffersByFeatureResponse\u0012E\n\u0006result\u0018\u0001 \u0001(\u000e25.mobile.offer.v1.GetKikOffersByFeatureResponse.Result\u00124\n\u0006offers\u0018\u0002 \u0003(\u000b2\u0019.common.offer.v1.KikOfferB\t\u00ca\u009d%\u0005\b\u0000\u0080\u0001d\u0012.\n\npage_token\u0018\u0003 \u0001(\u000b2\u001a.mobile.offer.v1.PageToken\"\u0010\n\u0006Result\u0012\u0006\n\u0002OK\u0010\u0000\"_\n\u0019CancelKikUserOfferRequest\u0012B\n\u0011kik_user_offer_id\u0018\u0001 \u0001(\u000b2\u001f.common.offer.v1.KikUserOfferIdB\u0006\u00ca\u009d%\u0002\b\u0001\"\u0087\u0001\n\u001aCancelKikUserOfferResponse\u0012B\n\u0006result\u0018\u0001 \u0001(\u000e22.mobile.offer.v1.CancelKikUserOfferResponse.Result\"%\n\u0006Result\u0012\u0006\n\u0002OK\u0010\u0000\u0012\u0013\n\u000fOFFER_NOT_FOUND\u0010\u0001\"#\n\tPageToken\u0012\u0016\n\u0005token\u0018\u0001 \u0001(\fB\u0007\u00ca\u009d%\u00030\u0080\u00022\u00f1\u0001\n\bKikOffer\u0012v\n\u0015GetKikOffersByFeature\u0012-.mobile.offer.v1.GetKikOffersByFeatureRequest\u001a..mobile.offer.v1.GetKikOffersByFeatureResponse\u0012m\n\u0012CancelKikUserOffer\u0012*.mobile.offer.v1.CancelKikUserOfferRequest\u001a+.mobile.offer.v1.CancelKikUserOfferResponseB]\n\u0011com.kik.offer.rpcZHrepos.example/mobile-team/xiphias-api-mobile/generated/go/offer/v1;offerb\u0006proto3"}, new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor(), KikOfferCommon.getDescriptor(), PaymentCommon.getDescriptor()}, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                KikOfferService.descriptor = root;
                return null;
            }
        });
        getKikOffersByFeatureRequestDescriptor = getDescriptor().getMessageTypes().get(0);
        getKikOffersByFeatureRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getKikOffersByFeatureRequestDescriptor, new String[]{"FeatureGroup", "TransactionType"});
        getKikOffersByFeatureResponseDescriptor = getDescriptor().getMessageTypes().get(1);
        getKikOffersByFeatureResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getKikOffersByFeatureResponseDescriptor, new String[]{"Result", "Offers", "PageToken"});
        cancelKikUserOfferRequestDescriptor = getDescriptor().getMessageTypes().get(2);
        cancelKikUserOfferRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(cancelKikUserOfferRequestDescriptor, new String[]{"KikUserOfferId"});
        cancelKikUserOfferResponseDescriptor = getDescriptor().getMessageTypes().get(3);
        cancelKikUserOfferResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(cancelKikUserOfferResponseDescriptor, new String[]{"Result"});
        pageTokenDescriptor = getDescriptor().getMessageTypes().get(4);
        pageTokenFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pageTokenDescriptor, new String[]{"Token"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        ProtobufValidation.getDescriptor();
        KikOfferCommon.getDescriptor();
        PaymentCommon.getDescriptor();
    }

    public interface CancelKikUserOfferRequestOrBuilder extends MessageOrBuilder {
        KikUserOfferId getKikUserOfferId();

        KikUserOfferIdOrBuilder getKikUserOfferIdOrBuilder();

        boolean hasKikUserOfferId();
    }

    public interface CancelKikUserOfferResponseOrBuilder extends MessageOrBuilder {
        CancelKikUserOfferResponse.Result getResult();

        int getResultValue();
    }

    public interface GetKikOffersByFeatureRequestOrBuilder extends MessageOrBuilder {
        FeatureGroup getFeatureGroup();

        int getFeatureGroupValue();

        TransactionType getTransactionType();

        int getTransactionTypeValue();
    }

    public interface GetKikOffersByFeatureResponseOrBuilder extends MessageOrBuilder {
        KikOffer getOffers(int i);

        int getOffersCount();

        List<KikOffer> getOffersList();

        KikOfferOrBuilder getOffersOrBuilder(int i);

        List<? extends KikOfferOrBuilder> getOffersOrBuilderList();

        PageToken getPageToken();

        PageTokenOrBuilder getPageTokenOrBuilder();

        GetKikOffersByFeatureResponse.Result getResult();

        int getResultValue();

        boolean hasPageToken();
    }

    public interface PageTokenOrBuilder extends MessageOrBuilder {
        ByteString getToken();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class GetKikOffersByFeatureRequest extends GeneratedMessageV3 implements GetKikOffersByFeatureRequestOrBuilder {
        public static final int FEATURE_GROUP_FIELD_NUMBER = 1;
        public static final int TRANSACTION_TYPE_FIELD_NUMBER = 2;
        private byte memoizedIsInitialized;
        private int transactionTypeValue;
        private static final GetKikOffersByFeatureRequest DEFAULT_INSTANCE = new GetKikOffersByFeatureRequest();
        private static final Parser<GetKikOffersByFeatureRequest> PARSER = new AbstractParser<GetKikOffersByFeatureRequest>() {
            @Override
            public GetKikOffersByFeatureRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetKikOffersByFeatureRequest(input, extensionRegistry);
            }
        };
        private int featureGroupValue;

        private GetKikOffersByFeatureRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            this.featureGroupValue = input.readEnum();
                            break;
                        case 16:
                            this.transactionTypeValue = input.readEnum();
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

        private GetKikOffersByFeatureRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private GetKikOffersByFeatureRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.featureGroupValue = 0;
            this.transactionTypeValue = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KikOfferService.getKikOffersByFeatureRequestDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KikOfferService.getKikOffersByFeatureRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetKikOffersByFeatureRequest.class, Builder.class);
        }

        @Override
        public int getFeatureGroupValue() {
            return this.featureGroupValue;
        }

        @Override
        public FeatureGroup getFeatureGroup() {
            FeatureGroup result = FeatureGroup.valueOf(this.featureGroupValue);
            return result == null ? FeatureGroup.UNRECOGNIZED : result;
        }

        @Override
        public int getTransactionTypeValue() {
            return this.transactionTypeValue;
        }

        @Override
        public TransactionType getTransactionType() {
            TransactionType result = TransactionType.valueOf(this.transactionTypeValue);
            return result == null ? TransactionType.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.featureGroupValue != FeatureGroup.UNKNOWN.getNumber()) {
                output.writeEnum(1, this.featureGroupValue);
            }
            if (this.transactionTypeValue != TransactionType.UNKNOWN_TYPE.getNumber()) {
                output.writeEnum(2, this.transactionTypeValue);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.featureGroupValue != FeatureGroup.UNKNOWN.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.featureGroupValue);
            }
            if (this.transactionTypeValue != TransactionType.UNKNOWN_TYPE.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(2, this.transactionTypeValue);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetKikOffersByFeatureRequest)) {
                return super.equals(obj);
            }
            GetKikOffersByFeatureRequest other = (GetKikOffersByFeatureRequest) obj;
            if (this.featureGroupValue != other.featureGroupValue || this.transactionTypeValue != other.transactionTypeValue) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.featureGroupValue;
            int hash2 = (((((hash * 37) + 2) * 53) + this.transactionTypeValue) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static GetKikOffersByFeatureRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetKikOffersByFeatureRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetKikOffersByFeatureRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetKikOffersByFeatureRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetKikOffersByFeatureRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetKikOffersByFeatureRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetKikOffersByFeatureRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetKikOffersByFeatureRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetKikOffersByFeatureRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetKikOffersByFeatureRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetKikOffersByFeatureRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetKikOffersByFeatureRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetKikOffersByFeatureRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static GetKikOffersByFeatureRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetKikOffersByFeatureRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetKikOffersByFeatureRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public GetKikOffersByFeatureRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetKikOffersByFeatureRequestOrBuilder {
            private int featureGroupValue;
            private int transactionTypeValue;

            public static final Descriptors.Descriptor getDescriptor() {
                return KikOfferService.getKikOffersByFeatureRequestDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KikOfferService.getKikOffersByFeatureRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetKikOffersByFeatureRequest.class, Builder.class);
            }

            private Builder() {
                this.featureGroupValue = 0;
                this.transactionTypeValue = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.featureGroupValue = 0;
                this.transactionTypeValue = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.featureGroupValue = 0;
                this.transactionTypeValue = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return KikOfferService.getKikOffersByFeatureRequestDescriptor;
            }

            @Override
            public GetKikOffersByFeatureRequest getDefaultInstanceForType() {
                return GetKikOffersByFeatureRequest.getDefaultInstance();
            }

            @Override
            public GetKikOffersByFeatureRequest build() {
                GetKikOffersByFeatureRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public GetKikOffersByFeatureRequest buildPartial() {
                GetKikOffersByFeatureRequest result = new GetKikOffersByFeatureRequest(this);
                result.featureGroupValue = this.featureGroupValue;
                result.transactionTypeValue = this.transactionTypeValue;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetKikOffersByFeatureRequest) {
                    return mergeFrom((GetKikOffersByFeatureRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(GetKikOffersByFeatureRequest other) {
                if (other == GetKikOffersByFeatureRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.featureGroupValue != 0) {
                    setFeatureGroupValue(other.getFeatureGroupValue());
                }
                if (other.transactionTypeValue != 0) {
                    setTransactionTypeValue(other.getTransactionTypeValue());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetKikOffersByFeatureRequest parsedMessage = null;
                try {
                    parsedMessage = GetKikOffersByFeatureRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetKikOffersByFeatureRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getFeatureGroupValue() {
                return this.featureGroupValue;
            }

            public Builder setFeatureGroupValue(int value) {
                this.featureGroupValue = value;
                onChanged();
                return this;
            }

            @Override
            public FeatureGroup getFeatureGroup() {
                FeatureGroup result = FeatureGroup.valueOf(this.featureGroupValue);
                return result == null ? FeatureGroup.UNRECOGNIZED : result;
            }

            public Builder setFeatureGroup(FeatureGroup value) {
                if (value != null) {
                    this.featureGroupValue = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFeatureGroup() {
                this.featureGroupValue = 0;
                onChanged();
                return this;
            }

            @Override
            public int getTransactionTypeValue() {
                return this.transactionTypeValue;
            }

            public Builder setTransactionTypeValue(int value) {
                this.transactionTypeValue = value;
                onChanged();
                return this;
            }

            @Override
            public TransactionType getTransactionType() {
                TransactionType result = TransactionType.valueOf(this.transactionTypeValue);
                return result == null ? TransactionType.UNRECOGNIZED : result;
            }

            public Builder setTransactionType(TransactionType value) {
                if (value != null) {
                    this.transactionTypeValue = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTransactionType() {
                this.transactionTypeValue = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class GetKikOffersByFeatureResponse extends GeneratedMessageV3 implements GetKikOffersByFeatureResponseOrBuilder {
        public static final int OFFERS_FIELD_NUMBER = 2;
        public static final int PAGE_TOKEN_FIELD_NUMBER = 3;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int bitField0;
        private byte memoizedIsInitialized;
        private List<KikOffer> offers;
        private PageToken pageToken;
        private int resultValue;
        private static final GetKikOffersByFeatureResponse DEFAULT_INSTANCE = new GetKikOffersByFeatureResponse();
        private static final Parser<GetKikOffersByFeatureResponse> PARSER = new AbstractParser<GetKikOffersByFeatureResponse>() {
            @Override
            public GetKikOffersByFeatureResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetKikOffersByFeatureResponse(input, extensionRegistry);
            }
        };

        private GetKikOffersByFeatureResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        case 8:
                            this.resultValue = input.readEnum();
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.offers = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.offers.add(input.readMessage(KikOffer.parser(), extensionRegistry));
                            break;
                        case 26: {
                            PageToken.Builder subBuilder = this.pageToken != null ? this.pageToken.toBuilder() : null;
                            this.pageToken = input.readMessage(PageToken.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.pageToken);
                                this.pageToken = subBuilder.buildPartial();
                            }
                            break;
                        }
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
                if ((mutable_bitField0_ & 2) == 2) {
                    this.offers = Collections.unmodifiableList(this.offers);
                }
                makeExtensionsImmutable();
            }
        }

        private GetKikOffersByFeatureResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private GetKikOffersByFeatureResponse() {
            this.memoizedIsInitialized = (byte) -1;
            this.resultValue = 0;
            this.offers = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KikOfferService.getKikOffersByFeatureResponseDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KikOfferService.getKikOffersByFeatureResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetKikOffersByFeatureResponse.class, Builder.class);
        }

        @Override
        public int getResultValue() {
            return this.resultValue;
        }

        @Override
        public Result getResult() {
            Result result = Result.valueOf(this.resultValue);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        @Override
        public List<KikOffer> getOffersList() {
            return this.offers;
        }

        @Override
        public List<? extends KikOfferOrBuilder> getOffersOrBuilderList() {
            return this.offers;
        }

        @Override
        public int getOffersCount() {
            return this.offers.size();
        }

        @Override
        public KikOffer getOffers(int index) {
            return this.offers.get(index);
        }

        @Override
        public KikOfferOrBuilder getOffersOrBuilder(int index) {
            return this.offers.get(index);
        }

        @Override
        public boolean hasPageToken() {
            return this.pageToken != null;
        }

        @Override
        public PageToken getPageToken() {
            PageToken pageToken = this.pageToken;
            return pageToken == null ? PageToken.getDefaultInstance() : pageToken;
        }

        @Override
        public PageTokenOrBuilder getPageTokenOrBuilder() {
            return getPageToken();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.resultValue != Result.OK.getNumber()) {
                output.writeEnum(1, this.resultValue);
            }
            for (int i = 0; i < this.offers.size(); i++) {
                output.writeMessage(2, this.offers.get(i));
            }
            if (this.pageToken != null) {
                output.writeMessage(3, getPageToken());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.resultValue != Result.OK.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.resultValue);
            }
            for (int i = 0; i < this.offers.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.offers.get(i));
            }
            if (this.pageToken != null) {
                size2 += CodedOutputStream.computeMessageSize(3, getPageToken());
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetKikOffersByFeatureResponse)) {
                return super.equals(obj);
            }
            GetKikOffersByFeatureResponse other = (GetKikOffersByFeatureResponse) obj;
            if (this.resultValue != other.resultValue || !getOffersList().equals(other.getOffersList()) || hasPageToken() != other.hasPageToken()) {
                return false;
            }
            return !hasPageToken() || getPageToken().equals(other.getPageToken());
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.resultValue;
            if (getOffersCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getOffersList().hashCode();
            }
            if (hasPageToken()) {
                hash = (((hash * 37) + 3) * 53) + getPageToken().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static GetKikOffersByFeatureResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetKikOffersByFeatureResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetKikOffersByFeatureResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetKikOffersByFeatureResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetKikOffersByFeatureResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetKikOffersByFeatureResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetKikOffersByFeatureResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetKikOffersByFeatureResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetKikOffersByFeatureResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetKikOffersByFeatureResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetKikOffersByFeatureResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetKikOffersByFeatureResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetKikOffersByFeatureResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static GetKikOffersByFeatureResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetKikOffersByFeatureResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetKikOffersByFeatureResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public GetKikOffersByFeatureResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetKikOffersByFeatureResponseOrBuilder {
            private int bitField0;
            private RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> offersBuilder;
            private SingleFieldBuilderV3<PageToken, PageToken.Builder, PageTokenOrBuilder> pageTokenBuilder;
            private int resultValue;
            private List<KikOffer> offers = Collections.emptyList();
            private PageToken pageToken = null;

            public static final Descriptors.Descriptor getDescriptor() {
                return KikOfferService.getKikOffersByFeatureResponseDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KikOfferService.getKikOffersByFeatureResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetKikOffersByFeatureResponse.class, Builder.class);
            }

            private Builder() {
                this.resultValue = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.resultValue = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getOffersFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.resultValue = 0;
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    this.offers = Collections.emptyList();
                    this.bitField0 &= -3;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                if (this.pageTokenBuilder == null) {
                    this.pageToken = null;
                } else {
                    this.pageToken = null;
                    this.pageTokenBuilder = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return KikOfferService.getKikOffersByFeatureResponseDescriptor;
            }

            @Override
            public GetKikOffersByFeatureResponse getDefaultInstanceForType() {
                return GetKikOffersByFeatureResponse.getDefaultInstance();
            }

            @Override
            public GetKikOffersByFeatureResponse build() {
                GetKikOffersByFeatureResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public GetKikOffersByFeatureResponse buildPartial() {
                GetKikOffersByFeatureResponse result = new GetKikOffersByFeatureResponse(this);
                int fromBitField0 = this.bitField0;
                result.resultValue = this.resultValue;
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0 & 2) == 2) {
                        this.offers = Collections.unmodifiableList(this.offers);
                        this.bitField0 &= -3;
                    }
                    result.offers = this.offers;
                } else {
                    result.offers = repeatedFieldBuilderV3.build();
                }
                if (this.pageTokenBuilder == null) {
                    result.pageToken = this.pageToken;
                } else {
                    result.pageToken = this.pageTokenBuilder.build();
                }
                result.bitField0 = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetKikOffersByFeatureResponse) {
                    return mergeFrom((GetKikOffersByFeatureResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(GetKikOffersByFeatureResponse other) {
                if (other == GetKikOffersByFeatureResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.resultValue != 0) {
                    setResultValue(other.getResultValue());
                }
                if (this.offersBuilder == null) {
                    if (!other.offers.isEmpty()) {
                        if (this.offers.isEmpty()) {
                            this.offers = other.offers;
                            this.bitField0 &= -3;
                        } else {
                            ensureOffersIsMutable();
                            this.offers.addAll(other.offers);
                        }
                        onChanged();
                    }
                } else if (!other.offers.isEmpty()) {
                    if (this.offersBuilder.isEmpty()) {
                        this.offersBuilder.dispose();
                        this.offersBuilder = null;
                        this.offers = other.offers;
                        this.bitField0 &= -3;
                        this.offersBuilder = GetKikOffersByFeatureResponse.alwaysUseFieldBuilders ? getOffersFieldBuilder() : null;
                    } else {
                        this.offersBuilder.addAllMessages(other.offers);
                    }
                }
                if (other.hasPageToken()) {
                    mergePageToken(other.getPageToken());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetKikOffersByFeatureResponse parsedMessage = null;
                try {
                    parsedMessage = GetKikOffersByFeatureResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetKikOffersByFeatureResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getResultValue() {
                return this.resultValue;
            }

            public Builder setResultValue(int value) {
                this.resultValue = value;
                onChanged();
                return this;
            }

            @Override
            public Result getResult() {
                Result result = Result.valueOf(this.resultValue);
                return result == null ? Result.UNRECOGNIZED : result;
            }

            public Builder setResult(Result value) {
                if (value != null) {
                    this.resultValue = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearResult() {
                this.resultValue = 0;
                onChanged();
                return this;
            }

            private void ensureOffersIsMutable() {
                if ((this.bitField0 & 2) != 2) {
                    this.offers = new ArrayList<>(this.offers);
                    this.bitField0 |= 2;
                }
            }

            @Override
            public List<KikOffer> getOffersList() {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.offers);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getOffersCount() {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    return this.offers.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public KikOffer getOffers(int index) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    return this.offers.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setOffers(int index, KikOffer value) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureOffersIsMutable();
                        this.offers.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setOffers(int index, KikOffer.Builder builderForValue) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOffersIsMutable();
                    this.offers.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addOffers(KikOffer value) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureOffersIsMutable();
                        this.offers.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addOffers(int index, KikOffer value) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureOffersIsMutable();
                        this.offers.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addOffers(KikOffer.Builder builderForValue) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOffersIsMutable();
                    this.offers.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addOffers(int index, KikOffer.Builder builderForValue) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOffersIsMutable();
                    this.offers.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllOffers(Iterable<? extends KikOffer> values) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOffersIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.offers);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearOffers() {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    this.offers = Collections.emptyList();
                    this.bitField0 &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeOffers(int index) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOffersIsMutable();
                    this.offers.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public KikOffer.Builder getOffersBuilder(int index) {
                return getOffersFieldBuilder().getBuilder(index);
            }

            @Override
            public KikOfferOrBuilder getOffersOrBuilder(int index) {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 == null) {
                    return this.offers.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends KikOfferOrBuilder> getOffersOrBuilderList() {
                RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> repeatedFieldBuilderV3 = this.offersBuilder;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.offers);
            }

            public KikOffer.Builder addOffersBuilder() {
                return getOffersFieldBuilder().addBuilder(KikOffer.getDefaultInstance());
            }

            public KikOffer.Builder addOffersBuilder(int index) {
                return getOffersFieldBuilder().addBuilder(index, KikOffer.getDefaultInstance());
            }

            public List<KikOffer.Builder> getOffersBuilderList() {
                return getOffersFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<KikOffer, KikOffer.Builder, KikOfferOrBuilder> getOffersFieldBuilder() {
                if (this.offersBuilder == null) {
                    this.offersBuilder = new RepeatedFieldBuilderV3<>(this.offers, (this.bitField0 & 2) == 2, getParentForChildren(), isClean());
                    this.offers = null;
                }
                return this.offersBuilder;
            }

            @Override
            public boolean hasPageToken() {
                return (this.pageTokenBuilder == null && this.pageToken == null) ? false : true;
            }

            @Override
            public PageToken getPageToken() {
                if (this.pageTokenBuilder == null) {
                    PageToken pageToken = this.pageToken;
                    return pageToken == null ? PageToken.getDefaultInstance() : pageToken;
                }
                return this.pageTokenBuilder.getMessage();
            }

            public Builder setPageToken(PageToken value) {
                SingleFieldBuilderV3<PageToken, PageToken.Builder, PageTokenOrBuilder> singleFieldBuilderV3 = this.pageTokenBuilder;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.pageToken = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setPageToken(PageToken.Builder builderForValue) {
                SingleFieldBuilderV3<PageToken, PageToken.Builder, PageTokenOrBuilder> singleFieldBuilderV3 = this.pageTokenBuilder;
                if (singleFieldBuilderV3 == null) {
                    this.pageToken = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergePageToken(PageToken value) {
                SingleFieldBuilderV3<PageToken, PageToken.Builder, PageTokenOrBuilder> singleFieldBuilderV3 = this.pageTokenBuilder;
                if (singleFieldBuilderV3 == null) {
                    PageToken pageToken = this.pageToken;
                    if (pageToken != null) {
                        this.pageToken = PageToken.newBuilder(pageToken).mergeFrom(value).buildPartial();
                    } else {
                        this.pageToken = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearPageToken() {
                if (this.pageTokenBuilder == null) {
                    this.pageToken = null;
                    onChanged();
                } else {
                    this.pageToken = null;
                    this.pageTokenBuilder = null;
                }
                return this;
            }

            public PageToken.Builder getPageTokenBuilder() {
                onChanged();
                return getPageTokenFieldBuilder().getBuilder();
            }

            @Override
            public PageTokenOrBuilder getPageTokenOrBuilder() {
                SingleFieldBuilderV3<PageToken, PageToken.Builder, PageTokenOrBuilder> singleFieldBuilderV3 = this.pageTokenBuilder;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PageToken pageToken = this.pageToken;
                return pageToken == null ? PageToken.getDefaultInstance() : pageToken;
            }

            private SingleFieldBuilderV3<PageToken, PageToken.Builder, PageTokenOrBuilder> getPageTokenFieldBuilder() {
                if (this.pageTokenBuilder == null) {
                    this.pageTokenBuilder = new SingleFieldBuilderV3<>(getPageToken(), getParentForChildren(), isClean());
                    this.pageToken = null;
                }
                return this.pageTokenBuilder;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public enum Result implements ProtocolMessageEnum {
            OK(0),
            UNRECOGNIZED(-1);

            public static final int OK_VALUE = 0;
            private static final Result[] VALUES = values();
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                @Override
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            public static Result forNumber(int value) {
                if (value != 0) {
                    return null;
                }
                return OK;
            }

            public static Internal.EnumLiteMap<Result> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return GetKikOffersByFeatureResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static Result valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            Result(int value) {
                this.value = value;
            }
        }
    }

    public static final class CancelKikUserOfferResponse extends GeneratedMessageV3 implements CancelKikUserOfferResponseOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private int resultValue;
        private static final CancelKikUserOfferResponse DEFAULT_INSTANCE = new CancelKikUserOfferResponse();
        private static final Parser<CancelKikUserOfferResponse> PARSER = new AbstractParser<CancelKikUserOfferResponse>() {
            @Override
            public CancelKikUserOfferResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CancelKikUserOfferResponse(input, extensionRegistry);
            }
        };

        private CancelKikUserOfferResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            this.resultValue = input.readEnum();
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

        private CancelKikUserOfferResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private CancelKikUserOfferResponse() {
            this.memoizedIsInitialized = (byte) -1;
            this.resultValue = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KikOfferService.cancelKikUserOfferResponseDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KikOfferService.cancelKikUserOfferResponseFieldAccessorTable.ensureFieldAccessorsInitialized(CancelKikUserOfferResponse.class, Builder.class);
        }

        @Override
        public int getResultValue() {
            return this.resultValue;
        }

        @Override
        public Result getResult() {
            Result result = Result.valueOf(this.resultValue);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.resultValue != Result.OK.getNumber()) {
                output.writeEnum(1, this.resultValue);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.resultValue != Result.OK.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.resultValue);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CancelKikUserOfferResponse)) {
                return super.equals(obj);
            }
            CancelKikUserOfferResponse other = (CancelKikUserOfferResponse) obj;
            return this.resultValue == other.resultValue;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.resultValue;
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static CancelKikUserOfferResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelKikUserOfferResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelKikUserOfferResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelKikUserOfferResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelKikUserOfferResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelKikUserOfferResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelKikUserOfferResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CancelKikUserOfferResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CancelKikUserOfferResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CancelKikUserOfferResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CancelKikUserOfferResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CancelKikUserOfferResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CancelKikUserOfferResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CancelKikUserOfferResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CancelKikUserOfferResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<CancelKikUserOfferResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public CancelKikUserOfferResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CancelKikUserOfferResponseOrBuilder {
            private int resultValue;

            public static final Descriptors.Descriptor getDescriptor() {
                return KikOfferService.cancelKikUserOfferResponseDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KikOfferService.cancelKikUserOfferResponseFieldAccessorTable.ensureFieldAccessorsInitialized(CancelKikUserOfferResponse.class, Builder.class);
            }

            private Builder() {
                this.resultValue = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.resultValue = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.resultValue = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return KikOfferService.cancelKikUserOfferResponseDescriptor;
            }

            @Override
            public CancelKikUserOfferResponse getDefaultInstanceForType() {
                return CancelKikUserOfferResponse.getDefaultInstance();
            }

            @Override
            public CancelKikUserOfferResponse build() {
                CancelKikUserOfferResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CancelKikUserOfferResponse buildPartial() {
                CancelKikUserOfferResponse result = new CancelKikUserOfferResponse(this);
                result.resultValue = this.resultValue;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CancelKikUserOfferResponse) {
                    return mergeFrom((CancelKikUserOfferResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CancelKikUserOfferResponse other) {
                if (other == CancelKikUserOfferResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.resultValue != 0) {
                    setResultValue(other.getResultValue());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CancelKikUserOfferResponse parsedMessage = null;
                try {
                    parsedMessage = CancelKikUserOfferResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CancelKikUserOfferResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getResultValue() {
                return this.resultValue;
            }

            public Builder setResultValue(int value) {
                this.resultValue = value;
                onChanged();
                return this;
            }

            @Override
            public Result getResult() {
                Result result = Result.valueOf(this.resultValue);
                return result == null ? Result.UNRECOGNIZED : result;
            }

            public Builder setResult(Result value) {
                if (value != null) {
                    this.resultValue = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearResult() {
                this.resultValue = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public enum Result implements ProtocolMessageEnum {
            OK(0),
            OFFER_NOT_FOUND(1),
            UNRECOGNIZED(-1);

            public static final int OFFER_NOT_FOUND_VALUE = 1;
            public static final int OK_VALUE = 0;
            private static final Result[] VALUES = values();
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                @Override
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            public static Result forNumber(int value) {
                if (value == 0) {
                    return OK;
                }
                if (value != 1) {
                    return null;
                }
                return OFFER_NOT_FOUND;
            }

            public static Internal.EnumLiteMap<Result> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return CancelKikUserOfferResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static Result valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            Result(int value) {
                this.value = value;
            }
        }
    }

    public static final class CancelKikUserOfferRequest extends GeneratedMessageV3 implements CancelKikUserOfferRequestOrBuilder {
        public static final int KIK_USER_OFFER_ID_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private KikUserOfferId kikUserOfferId;
        private static final CancelKikUserOfferRequest DEFAULT_INSTANCE = new CancelKikUserOfferRequest();
        private static final Parser<CancelKikUserOfferRequest> PARSER = new AbstractParser<CancelKikUserOfferRequest>() {
            @Override
            public CancelKikUserOfferRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CancelKikUserOfferRequest(input, extensionRegistry);
            }
        };

        private CancelKikUserOfferRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            KikUserOfferId.Builder subBuilder = this.kikUserOfferId != null ? this.kikUserOfferId.toBuilder() : null;
                            this.kikUserOfferId = input.readMessage(KikUserOfferId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.kikUserOfferId);
                                this.kikUserOfferId = subBuilder.buildPartial();
                            }
                            break;
                        }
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

        private CancelKikUserOfferRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private CancelKikUserOfferRequest() {
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KikOfferService.cancelKikUserOfferRequestDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KikOfferService.cancelKikUserOfferRequestFieldAccessorTable.ensureFieldAccessorsInitialized(CancelKikUserOfferRequest.class, Builder.class);
        }

        @Override
        public boolean hasKikUserOfferId() {
            return this.kikUserOfferId != null;
        }

        @Override
        public KikUserOfferId getKikUserOfferId() {
            KikUserOfferId kikUserOfferId = this.kikUserOfferId;
            return kikUserOfferId == null ? KikUserOfferId.getDefaultInstance() : kikUserOfferId;
        }

        @Override
        public KikUserOfferIdOrBuilder getKikUserOfferIdOrBuilder() {
            return getKikUserOfferId();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.kikUserOfferId != null) {
                output.writeMessage(1, getKikUserOfferId());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.kikUserOfferId != null) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getKikUserOfferId());
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CancelKikUserOfferRequest)) {
                return super.equals(obj);
            }
            CancelKikUserOfferRequest other = (CancelKikUserOfferRequest) obj;
            if (hasKikUserOfferId() != other.hasKikUserOfferId()) {
                return false;
            }
            return !hasKikUserOfferId() || getKikUserOfferId().equals(other.getKikUserOfferId());
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasKikUserOfferId()) {
                hash = (((hash * 37) + 1) * 53) + getKikUserOfferId().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static CancelKikUserOfferRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelKikUserOfferRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelKikUserOfferRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelKikUserOfferRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelKikUserOfferRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelKikUserOfferRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelKikUserOfferRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CancelKikUserOfferRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CancelKikUserOfferRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CancelKikUserOfferRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CancelKikUserOfferRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CancelKikUserOfferRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CancelKikUserOfferRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CancelKikUserOfferRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CancelKikUserOfferRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<CancelKikUserOfferRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public CancelKikUserOfferRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CancelKikUserOfferRequestOrBuilder {
            private SingleFieldBuilderV3<KikUserOfferId, KikUserOfferId.Builder, KikUserOfferIdOrBuilder> kikUserOfferIdBuilder;
            private KikUserOfferId kikUserOfferId;

            public static final Descriptors.Descriptor getDescriptor() {
                return KikOfferService.cancelKikUserOfferRequestDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KikOfferService.cancelKikUserOfferRequestFieldAccessorTable.ensureFieldAccessorsInitialized(CancelKikUserOfferRequest.class, Builder.class);
            }

            private Builder() {
                this.kikUserOfferId = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.kikUserOfferId = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.kikUserOfferIdBuilder == null) {
                    this.kikUserOfferId = null;
                } else {
                    this.kikUserOfferId = null;
                    this.kikUserOfferIdBuilder = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return KikOfferService.cancelKikUserOfferRequestDescriptor;
            }

            @Override
            public CancelKikUserOfferRequest getDefaultInstanceForType() {
                return CancelKikUserOfferRequest.getDefaultInstance();
            }

            @Override
            public CancelKikUserOfferRequest build() {
                CancelKikUserOfferRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CancelKikUserOfferRequest buildPartial() {
                CancelKikUserOfferRequest result = new CancelKikUserOfferRequest(this);
                SingleFieldBuilderV3<KikUserOfferId, KikUserOfferId.Builder, KikUserOfferIdOrBuilder> singleFieldBuilderV3 = this.kikUserOfferIdBuilder;
                if (singleFieldBuilderV3 == null) {
                    result.kikUserOfferId = this.kikUserOfferId;
                } else {
                    result.kikUserOfferId = singleFieldBuilderV3.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CancelKikUserOfferRequest) {
                    return mergeFrom((CancelKikUserOfferRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CancelKikUserOfferRequest other) {
                if (other == CancelKikUserOfferRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKikUserOfferId()) {
                    mergeKikUserOfferId(other.getKikUserOfferId());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CancelKikUserOfferRequest parsedMessage = null;
                try {
                    parsedMessage = CancelKikUserOfferRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CancelKikUserOfferRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasKikUserOfferId() {
                return (this.kikUserOfferIdBuilder == null && this.kikUserOfferId == null) ? false : true;
            }

            @Override
            public KikUserOfferId getKikUserOfferId() {
                if (this.kikUserOfferIdBuilder == null) {
                    KikUserOfferId kikUserOfferId = this.kikUserOfferId;
                    return kikUserOfferId == null ? KikUserOfferId.getDefaultInstance() : kikUserOfferId;
                }
                return this.kikUserOfferIdBuilder.getMessage();
            }

            public Builder setKikUserOfferId(KikUserOfferId value) {
                SingleFieldBuilderV3<KikUserOfferId, KikUserOfferId.Builder, KikUserOfferIdOrBuilder> singleFieldBuilderV3 = this.kikUserOfferIdBuilder;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.kikUserOfferId = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setKikUserOfferId(KikUserOfferId.Builder builderForValue) {
                SingleFieldBuilderV3<KikUserOfferId, KikUserOfferId.Builder, KikUserOfferIdOrBuilder> singleFieldBuilderV3 = this.kikUserOfferIdBuilder;
                if (singleFieldBuilderV3 == null) {
                    this.kikUserOfferId = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeKikUserOfferId(KikUserOfferId value) {
                SingleFieldBuilderV3<KikUserOfferId, KikUserOfferId.Builder, KikUserOfferIdOrBuilder> singleFieldBuilderV3 = this.kikUserOfferIdBuilder;
                if (singleFieldBuilderV3 == null) {
                    KikUserOfferId kikUserOfferId = this.kikUserOfferId;
                    if (kikUserOfferId != null) {
                        this.kikUserOfferId = KikUserOfferId.newBuilder(kikUserOfferId).mergeFrom(value).buildPartial();
                    } else {
                        this.kikUserOfferId = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearKikUserOfferId() {
                if (this.kikUserOfferIdBuilder == null) {
                    this.kikUserOfferId = null;
                    onChanged();
                } else {
                    this.kikUserOfferId = null;
                    this.kikUserOfferIdBuilder = null;
                }
                return this;
            }

            public KikUserOfferId.Builder getKikUserOfferIdBuilder() {
                onChanged();
                return getKikUserOfferIdFieldBuilder().getBuilder();
            }

            @Override
            public KikUserOfferIdOrBuilder getKikUserOfferIdOrBuilder() {
                SingleFieldBuilderV3<KikUserOfferId, KikUserOfferId.Builder, KikUserOfferIdOrBuilder> singleFieldBuilderV3 = this.kikUserOfferIdBuilder;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                KikUserOfferId kikUserOfferId = this.kikUserOfferId;
                return kikUserOfferId == null ? KikUserOfferId.getDefaultInstance() : kikUserOfferId;
            }

            private SingleFieldBuilderV3<KikUserOfferId, KikUserOfferId.Builder, KikUserOfferIdOrBuilder> getKikUserOfferIdFieldBuilder() {
                if (this.kikUserOfferIdBuilder == null) {
                    this.kikUserOfferIdBuilder = new SingleFieldBuilderV3<>(getKikUserOfferId(), getParentForChildren(), isClean());
                    this.kikUserOfferId = null;
                }
                return this.kikUserOfferIdBuilder;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class PageToken extends GeneratedMessageV3 implements PageTokenOrBuilder {
        private static final PageToken DEFAULT_INSTANCE = new PageToken();
        private static final Parser<PageToken> PARSER = new AbstractParser<PageToken>() {
            @Override
            public PageToken parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PageToken(input, extensionRegistry);
            }
        };
        public static final int TOKEN_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private ByteString token;

        private PageToken(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            this.token = input.readBytes();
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

        private PageToken(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private PageToken() {
            this.memoizedIsInitialized = (byte) -1;
            this.token = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KikOfferService.pageTokenDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KikOfferService.pageTokenFieldAccessorTable.ensureFieldAccessorsInitialized(PageToken.class, Builder.class);
        }

        @Override
        public ByteString getToken() {
            return this.token;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.token.isEmpty()) {
                output.writeBytes(1, this.token);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.token.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.token);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PageToken)) {
                return super.equals(obj);
            }
            PageToken other = (PageToken) obj;
            return getToken().equals(other.getToken());
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getToken().hashCode();
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static PageToken parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PageToken parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PageToken parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PageToken parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PageToken parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PageToken parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PageToken parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PageToken parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PageToken parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PageToken parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PageToken parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PageToken parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PageToken prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static PageToken getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PageToken> parser() {
            return PARSER;
        }

        @Override
        public Parser<PageToken> getParserForType() {
            return PARSER;
        }

        @Override
        public PageToken getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PageTokenOrBuilder {
            private ByteString token;

            public static final Descriptors.Descriptor getDescriptor() {
                return KikOfferService.pageTokenDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KikOfferService.pageTokenFieldAccessorTable.ensureFieldAccessorsInitialized(PageToken.class, Builder.class);
            }

            private Builder() {
                this.token = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.token = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.token = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return KikOfferService.pageTokenDescriptor;
            }

            @Override
            public PageToken getDefaultInstanceForType() {
                return PageToken.getDefaultInstance();
            }

            @Override
            public PageToken build() {
                PageToken result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public PageToken buildPartial() {
                PageToken result = new PageToken(this);
                result.token = this.token;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PageToken) {
                    return mergeFrom((PageToken) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PageToken other) {
                if (other == PageToken.getDefaultInstance()) {
                    return this;
                }
                if (other.getToken() != ByteString.EMPTY) {
                    setToken(other.getToken());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PageToken parsedMessage = null;
                try {
                    parsedMessage = PageToken.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PageToken) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ByteString getToken() {
                return this.token;
            }

            public Builder setToken(ByteString value) {
                if (value != null) {
                    this.token = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearToken() {
                this.token = PageToken.getDefaultInstance().getToken();
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
