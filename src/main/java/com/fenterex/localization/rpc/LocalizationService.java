package com.fenterex.localization.rpc;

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
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;
import com.fenterex.ximodel.XiLocale;
import com.fenterex.ximodel.XiLocaleOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalizationService {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor stringRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stringRequestFieldAccessorTable;
    private static final Descriptors.Descriptor stringResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stringResponseFieldAccessorTable;
    private static final Descriptors.Descriptor stringsRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stringsRequestFieldAccessorTable;
    private static final Descriptors.Descriptor stringIdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stringIdFieldAccessorTable;
    private static final Descriptors.Descriptor stringTextDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stringTextFieldAccessorTable;
    private static final Descriptors.Descriptor experimentSubjectIdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable experimentSubjectIdFieldAccessorTable;

    private LocalizationService() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        // Serialized descriptor of localization/v1/localization_service.proto
        String[] descriptorData = new String[]{"\n*localization/v1/localization_service.proto\u0012\u0016mobile.localization.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\"w\n\u0010GetStringRequest\u0012;\n\tstring_id\u0018\u0001 \u0001(\u000b2 .mobile.localization.v1.StringIdB\u0006\u00ca\u009d%\u0002\b\u0001\u0012 \n\u0006locale\u0018\u0002 \u0001(\u000b2\u0010.common.XiLocaleJ\u0004\b\u0003\u0010\u0004\"\u008e\u0002\n\u0011GetStringResponse\u0012@\n\u0006result\u0018\u0001 \u0001(\u000e20.mobile.localization.v1.GetStringResponse.Result\u0012;\n\tstring_id\u0018\u0002 \u0001(\u000b2 .mobile.localization.v1.StringIdB\u0006\u00ca\u009d%\u0002\b\u0001\u00128\n\fstring_valu",
                "e\u0018\u0003 \u0001(\u000b2\".mobile.localization.v1.StringText\"@\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u0014\n\u0010STRING_NOT_FOUND\u0010\u0001\u0012\u0018\n\u0014LOCALE_NOT_AVAILABLE\u0010\u0002\"\u007f\n\u0011GetStringsRequest\u0012B\n\nstring_ids\u0018\u0001 \u0003(\u000b2 .mobile.localization.v1.StringIdB\f\u00ca\u009d%\b\b\u0001x\u0001\u0080\u0001\u0080\b\u0012 \n\u0006locale\u0018\u0002 \u0001(\u000b2\u0010.common.XiLocaleJ\u0004\b\u0003\u0010\u0004\"#\n\bStringId\u0012\u0017\n\u0002id\u0018\u0001 \u0001(\tB\u000b\u00ca\u009d%\u0007\b\u0001(\u00010\u00ff\u0001\"(\n\nStringText\u0012\u001a\n\u0004text\u0018\u0001 \u0001(\tB\f\u00ca\u009d%\b\b\u0001(\u00010\u00ff\u00ff\u0003\"N\n\u0013ExperimentSubjectId\u0012)\n\buser_jid\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidH\0B\f\n\nsubject_id2\u00da\u0001",
                "\n\fLocalization\u0012b\n\tGetString\u0012(.mobile.localization.v1.GetStringRequest\u001a).mobile.localization.v1.GetStringResponse\"\0\u0012f\n\nGetStrings\u0012).mobile.localization.v1.GetStringsRequest\u001a).mobile.localization.v1.GetStringResponse\"\u00000\u0001Br\n\u0018com.kik.localization.rpcZVgithub.com/example-org/example-api-protos-go/generated/go/localization/v1;localizationb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                LocalizationService.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonModelProto.getDescriptor(), ProtobufValidation.getDescriptor()}, assigner);
        stringRequestDescriptor = getDescriptor().getMessageTypes().get(0);
        stringRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stringRequestDescriptor, new String[]{"StringId", "Locale"});
        stringResponseDescriptor = getDescriptor().getMessageTypes().get(1);
        stringResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stringResponseDescriptor, new String[]{"Result", "StringId", "StringValue"});
        stringsRequestDescriptor = getDescriptor().getMessageTypes().get(2);
        stringsRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stringsRequestDescriptor, new String[]{"StringIds", "Locale"});
        stringIdDescriptor = getDescriptor().getMessageTypes().get(3);
        stringIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stringIdDescriptor, new String[]{"Id"});
        stringTextDescriptor = getDescriptor().getMessageTypes().get(4);
        stringTextFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stringTextDescriptor, new String[]{"Text"});
        experimentSubjectIdDescriptor = getDescriptor().getMessageTypes().get(5);
        experimentSubjectIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(experimentSubjectIdDescriptor, new String[]{"UserJid", "SubjectId"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
    }

    public static final class ExperimentSubjectId extends GeneratedMessageV3 implements ExperimentSubjectIdOrBuilder {
        private int subjectIdCase_ = 0;
        private Object subjectId_;
        public static final int USER_JID_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private static final ExperimentSubjectId defaultInstance = new ExperimentSubjectId();
        private static final Parser<ExperimentSubjectId> PARSER = new AbstractParser<ExperimentSubjectId>() {
            public ExperimentSubjectId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ExperimentSubjectId(input, extensionRegistry);
            }
        };

        private ExperimentSubjectId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ExperimentSubjectId() {
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ExperimentSubjectId(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    XiBareUserJid.Builder subBuilder;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            subBuilder = null;
                            if (this.subjectIdCase_ == 1) {
                                subBuilder = ((XiBareUserJid)this.subjectId_).toBuilder();
                            }

                            this.subjectId_ = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((XiBareUserJid)this.subjectId_);
                                this.subjectId_ = subBuilder.buildPartial();
                            }

                            this.subjectIdCase_ = 1;
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocalizationService.experimentSubjectIdDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LocalizationService.experimentSubjectIdFieldAccessorTable.ensureFieldAccessorsInitialized(ExperimentSubjectId.class, ExperimentSubjectId.Builder.class);
        }

        public SubjectIdCase getSubjectIdCase() {
            return SubjectIdCase.forNumber(this.subjectIdCase_);
        }

        public XiBareUserJid getUserJid() {
            return this.subjectIdCase_ == 1 ? (XiBareUserJid)this.subjectId_ : XiBareUserJid.getDefaultInstance();
        }

        public XiBareUserJidOrBuilder getUserJidOrBuilder() {
            return this.subjectIdCase_ == 1 ? (XiBareUserJid)this.subjectId_ : XiBareUserJid.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.subjectIdCase_ == 1) {
                output.writeMessage(1, (XiBareUserJid)this.subjectId_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.subjectIdCase_ == 1) {
                    size += CodedOutputStream.computeMessageSize(1, (XiBareUserJid)this.subjectId_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ExperimentSubjectId)) {
                return super.equals(obj);
            } else {
                ExperimentSubjectId other = (ExperimentSubjectId)obj;
                boolean result = true;
                result = result && this.getSubjectIdCase().equals(other.getSubjectIdCase());
                if (!result) {
                    return false;
                } else {
                    switch(this.subjectIdCase_) {
                        case 1:
                            result = result && this.getUserJid().equals(other.getUserJid());
                    }

                    return result;
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                switch(this.subjectIdCase_) {
                    case 1:
                        hash = 37 * hash + 1;
                        hash = 53 * hash + this.getUserJid().hashCode();
                    default:
                        hash = 29 * hash + this.unknownFields.hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                }
            }
        }

        public static ExperimentSubjectId parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExperimentSubjectId parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExperimentSubjectId parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExperimentSubjectId parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExperimentSubjectId parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExperimentSubjectId parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExperimentSubjectId parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ExperimentSubjectId parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ExperimentSubjectId parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ExperimentSubjectId parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ExperimentSubjectId parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ExperimentSubjectId parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public ExperimentSubjectId.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ExperimentSubjectId.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static ExperimentSubjectId.Builder newBuilder(ExperimentSubjectId prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public ExperimentSubjectId.Builder toBuilder() {
            return this == defaultInstance ? new ExperimentSubjectId.Builder() : (new ExperimentSubjectId.Builder()).mergeFrom(this);
        }

        protected ExperimentSubjectId.Builder newBuilderForType(BuilderParent parent) {
            ExperimentSubjectId.Builder builder = new ExperimentSubjectId.Builder(parent);
            return builder;
        }

        public static ExperimentSubjectId getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<ExperimentSubjectId> parser() {
            return PARSER;
        }

        public Parser<ExperimentSubjectId> getParserForType() {
            return PARSER;
        }

        public ExperimentSubjectId getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ExperimentSubjectId.Builder> implements ExperimentSubjectIdOrBuilder {
            private int subjectIdCase_ = 0;
            private Object subjectId_;
            private SingleFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> userJidBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LocalizationService.experimentSubjectIdDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LocalizationService.experimentSubjectIdFieldAccessorTable.ensureFieldAccessorsInitialized(ExperimentSubjectId.class, ExperimentSubjectId.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean b = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public ExperimentSubjectId.Builder clear() {
                super.clear();
                this.subjectIdCase_ = 0;
                this.subjectId_ = null;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LocalizationService.experimentSubjectIdDescriptor;
            }

            public ExperimentSubjectId getDefaultInstanceForType() {
                return ExperimentSubjectId.getDefaultInstance();
            }

            public ExperimentSubjectId build() {
                ExperimentSubjectId result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ExperimentSubjectId buildPartial() {
                ExperimentSubjectId result = new ExperimentSubjectId(this);
                if (this.subjectIdCase_ == 1) {
                    if (this.userJidBuilder_ == null) {
                        result.subjectId_ = this.subjectId_;
                    } else {
                        result.subjectId_ = this.userJidBuilder_.build();
                    }
                }

                result.subjectIdCase_ = this.subjectIdCase_;
                this.onBuilt();
                return result;
            }

            public ExperimentSubjectId.Builder clone() {
                return super.clone();
            }

            public ExperimentSubjectId.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public ExperimentSubjectId.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public ExperimentSubjectId.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public ExperimentSubjectId.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public ExperimentSubjectId.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public ExperimentSubjectId.Builder mergeFrom(Message other) {
                if (other instanceof ExperimentSubjectId) {
                    return this.mergeFrom((ExperimentSubjectId)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ExperimentSubjectId.Builder mergeFrom(ExperimentSubjectId other) {
                if (other == ExperimentSubjectId.getDefaultInstance()) {
                    return this;
                } else {
                    switch(other.getSubjectIdCase()) {
                        case USER_JID:
                            this.mergeUserJid(other.getUserJid());
                        case SUBJECTID_NOT_SET:
                        default:
                            this.onChanged();
                            return this;
                    }
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ExperimentSubjectId.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ExperimentSubjectId parsedMessage = null;

                try {
                    parsedMessage = ExperimentSubjectId.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ExperimentSubjectId)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public SubjectIdCase getSubjectIdCase() {
                return SubjectIdCase.forNumber(this.subjectIdCase_);
            }

            public ExperimentSubjectId.Builder clearSubjectId() {
                this.subjectIdCase_ = 0;
                this.subjectId_ = null;
                this.onChanged();
                return this;
            }

            public XiBareUserJid getUserJid() {
                if (this.userJidBuilder_ == null) {
                    return this.subjectIdCase_ == 1 ? (XiBareUserJid)this.subjectId_ : XiBareUserJid.getDefaultInstance();
                } else {
                    return this.subjectIdCase_ == 1 ? this.userJidBuilder_.getMessage() : XiBareUserJid.getDefaultInstance();
                }
            }

            public ExperimentSubjectId.Builder setUserJid(XiBareUserJid value) {
                if (this.userJidBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.subjectId_ = value;
                    this.onChanged();
                } else {
                    this.userJidBuilder_.setMessage(value);
                }

                this.subjectIdCase_ = 1;
                return this;
            }

            public ExperimentSubjectId.Builder setUserJid(XiBareUserJid.Builder builderForValue) {
                if (this.userJidBuilder_ == null) {
                    this.subjectId_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.userJidBuilder_.setMessage(builderForValue.build());
                }

                this.subjectIdCase_ = 1;
                return this;
            }

            public ExperimentSubjectId.Builder mergeUserJid(XiBareUserJid value) {
                if (this.userJidBuilder_ == null) {
                    if (this.subjectIdCase_ == 1 && this.subjectId_ != XiBareUserJid.getDefaultInstance()) {
                        this.subjectId_ = XiBareUserJid.newBuilder((XiBareUserJid)this.subjectId_).mergeFrom(value).buildPartial();
                    } else {
                        this.subjectId_ = value;
                    }

                    this.onChanged();
                } else {
                    if (this.subjectIdCase_ == 1) {
                        this.userJidBuilder_.mergeFrom(value);
                    } else {
                        this.userJidBuilder_.setMessage(value);
                    }
                }

                this.subjectIdCase_ = 1;
                return this;
            }

            public ExperimentSubjectId.Builder clearUserJid() {
                if (this.userJidBuilder_ == null) {
                    if (this.subjectIdCase_ == 1) {
                        this.subjectIdCase_ = 0;
                        this.subjectId_ = null;
                        this.onChanged();
                    }
                } else {
                    if (this.subjectIdCase_ == 1) {
                        this.subjectIdCase_ = 0;
                        this.subjectId_ = null;
                    }

                    this.userJidBuilder_.clear();
                }

                return this;
            }

            public XiBareUserJid.Builder getUserJidBuilder() {
                return this.getUserJidFieldBuilder().getBuilder();
            }

            public XiBareUserJidOrBuilder getUserJidOrBuilder() {
                if (this.subjectIdCase_ == 1 && this.userJidBuilder_ != null) {
                    return this.userJidBuilder_.getMessageOrBuilder();
                } else {
                    return this.subjectIdCase_ == 1 ? (XiBareUserJid)this.subjectId_ : XiBareUserJid.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> getUserJidFieldBuilder() {
                if (this.userJidBuilder_ == null) {
                    if (this.subjectIdCase_ != 1) {
                        this.subjectId_ = XiBareUserJid.getDefaultInstance();
                    }

                    this.userJidBuilder_ = new SingleFieldBuilderV3<>((XiBareUserJid)this.subjectId_, this.getParentForChildren(), this.isClean());
                    this.subjectId_ = null;
                }

                this.subjectIdCase_ = 1;
                this.onChanged();
                return this.userJidBuilder_;
            }

            public final ExperimentSubjectId.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }

            public final ExperimentSubjectId.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public static enum SubjectIdCase implements Internal.EnumLite {
            USER_JID(1),
            SUBJECTID_NOT_SET(0);

            private final int value;

            private SubjectIdCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static SubjectIdCase valueOf(int value) {
                return forNumber(value);
            }

            public static SubjectIdCase forNumber(int value) {
                switch(value) {
                    case 0:
                        return SUBJECTID_NOT_SET;
                    case 1:
                        return USER_JID;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }
    }

    public interface ExperimentSubjectIdOrBuilder extends MessageOrBuilder {
        XiBareUserJid getUserJid();

        XiBareUserJidOrBuilder getUserJidOrBuilder();

        ExperimentSubjectId.SubjectIdCase getSubjectIdCase();
    }

    public static final class StringText extends GeneratedMessageV3 implements StringTextOrBuilder {
        public static final int TEXT_FIELD_NUMBER = 1;
        private volatile Object text_;
        private byte memoizedIsInitialized;
        private static final StringText defaultInstance = new StringText();
        private static final Parser<StringText> PARSER = new AbstractParser<StringText>() {
            public StringText parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StringText(input, extensionRegistry);
            }
        };

        private StringText(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private StringText() {
            this.memoizedIsInitialized = -1;
            this.text_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private StringText(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.text_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocalizationService.stringTextDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LocalizationService.stringTextFieldAccessorTable.ensureFieldAccessorsInitialized(StringText.class, StringText.Builder.class);
        }

        public String getText() {
            Object ref = this.text_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.text_ = s;
                return s;
            }
        }

        public ByteString getTextBytes() {
            Object ref = this.text_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.text_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getTextBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.text_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getTextBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.text_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof StringText)) {
                return super.equals(obj);
            } else {
                StringText other = (StringText)obj;
                boolean result = true;
                result = result && this.getText().equals(other.getText());
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getText().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static StringText parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringText parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringText parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringText parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringText parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringText parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringText parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StringText parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StringText parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StringText parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StringText parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StringText parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public StringText.Builder newBuilderForType() {
            return newBuilder();
        }

        public static StringText.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static StringText.Builder newBuilder(StringText prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public StringText.Builder toBuilder() {
            return this == defaultInstance ? new StringText.Builder() : (new StringText.Builder()).mergeFrom(this);
        }

        protected StringText.Builder newBuilderForType(BuilderParent parent) {
            StringText.Builder builder = new StringText.Builder(parent);
            return builder;
        }

        public static StringText getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<StringText> parser() {
            return PARSER;
        }

        public Parser<StringText> getParserForType() {
            return PARSER;
        }

        public StringText getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<StringText.Builder> implements StringTextOrBuilder {
            private Object text_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LocalizationService.stringTextDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LocalizationService.stringTextFieldAccessorTable.ensureFieldAccessorsInitialized(StringText.class, StringText.Builder.class);
            }

            private Builder() {
                this.text_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.text_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean b = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public StringText.Builder clear() {
                super.clear();
                this.text_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LocalizationService.stringTextDescriptor;
            }

            public StringText getDefaultInstanceForType() {
                return StringText.getDefaultInstance();
            }

            public StringText build() {
                StringText result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public StringText buildPartial() {
                StringText result = new StringText(this);
                result.text_ = this.text_;
                this.onBuilt();
                return result;
            }

            public StringText.Builder clone() {
                return super.clone();
            }

            public StringText.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public StringText.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public StringText.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public StringText.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public StringText.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public StringText.Builder mergeFrom(Message other) {
                if (other instanceof StringText) {
                    return this.mergeFrom((StringText)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public StringText.Builder mergeFrom(StringText other) {
                if (other == StringText.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getText().isEmpty()) {
                        this.text_ = other.text_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public StringText.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StringText parsedMessage = null;

                try {
                    parsedMessage = StringText.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StringText)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getText() {
                Object ref = this.text_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.text_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getTextBytes() {
                Object ref = this.text_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.text_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public StringText.Builder setText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.text_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public StringText.Builder clearText() {
                this.text_ = StringText.getDefaultInstance().getText();
                this.onChanged();
                return this;
            }

            public StringText.Builder setTextBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    StringText.checkByteStringIsUtf8(value);
                    this.text_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final StringText.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }

            public final StringText.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface StringTextOrBuilder extends MessageOrBuilder {
        String getText();

        ByteString getTextBytes();
    }

    public static final class StringId extends GeneratedMessageV3 implements StringIdOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private volatile Object id_;
        private byte memoizedIsInitialized;
        private static final StringId defaultInstance = new StringId();
        private static final Parser<StringId> PARSER = new AbstractParser<StringId>() {
            public StringId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StringId(input, extensionRegistry);
            }
        };

        private StringId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private StringId() {
            this.memoizedIsInitialized = -1;
            this.id_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private StringId(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.id_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocalizationService.stringIdDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LocalizationService.stringIdFieldAccessorTable.ensureFieldAccessorsInitialized(StringId.class, StringId.Builder.class);
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.id_ = s;
                return s;
            }
        }

        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.id_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.id_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.id_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof StringId)) {
                return super.equals(obj);
            } else {
                StringId other = (StringId)obj;
                boolean result = true;
                result = result && this.getId().equals(other.getId());
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getId().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static StringId parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringId parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringId parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringId parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringId parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringId parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringId parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StringId parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StringId parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StringId parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StringId parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StringId parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public StringId.Builder newBuilderForType() {
            return newBuilder();
        }

        public static StringId.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static StringId.Builder newBuilder(StringId prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public StringId.Builder toBuilder() {
            return this == defaultInstance ? new StringId.Builder() : (new StringId.Builder()).mergeFrom(this);
        }

        protected StringId.Builder newBuilderForType(BuilderParent parent) {
            StringId.Builder builder = new StringId.Builder(parent);
            return builder;
        }

        public static StringId getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<StringId> parser() {
            return PARSER;
        }

        public Parser<StringId> getParserForType() {
            return PARSER;
        }

        public StringId getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<StringId.Builder> implements StringIdOrBuilder {
            private Object id_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LocalizationService.stringIdDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LocalizationService.stringIdFieldAccessorTable.ensureFieldAccessorsInitialized(StringId.class, StringId.Builder.class);
            }

            private Builder() {
                this.id_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.id_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean b = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public StringId.Builder clear() {
                super.clear();
                this.id_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LocalizationService.stringIdDescriptor;
            }

            public StringId getDefaultInstanceForType() {
                return StringId.getDefaultInstance();
            }

            public StringId build() {
                StringId result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public StringId buildPartial() {
                StringId result = new StringId(this);
                result.id_ = this.id_;
                this.onBuilt();
                return result;
            }

            public StringId.Builder clone() {
                return super.clone();
            }

            public StringId.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public StringId.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public StringId.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public StringId.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public StringId.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public StringId.Builder mergeFrom(Message other) {
                if (other instanceof StringId) {
                    return this.mergeFrom((StringId)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public StringId.Builder mergeFrom(StringId other) {
                if (other == StringId.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getId().isEmpty()) {
                        this.id_ = other.id_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public StringId.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StringId parsedMessage = null;

                try {
                    parsedMessage = StringId.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StringId)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getId() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.id_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.id_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public StringId.Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.id_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public StringId.Builder clearId() {
                this.id_ = StringId.getDefaultInstance().getId();
                this.onChanged();
                return this;
            }

            public StringId.Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    StringId.checkByteStringIsUtf8(value);
                    this.id_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final StringId.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }

            public final StringId.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface StringIdOrBuilder extends MessageOrBuilder {
        String getId();

        ByteString getIdBytes();
    }

    public static final class GetStringsRequest extends GeneratedMessageV3 implements GetStringsRequestOrBuilder {
        private int bitField0_;
        public static final int STRING_IDS_FIELD_NUMBER = 1;
        private List<StringId> stringIds_;
        public static final int LOCALE_FIELD_NUMBER = 2;
        private XiLocale locale_;
        private byte memoizedIsInitialized;
        private static final GetStringsRequest defaultInstance = new GetStringsRequest();
        private static final Parser<GetStringsRequest> PARSER = new AbstractParser<GetStringsRequest>() {
            public GetStringsRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetStringsRequest(input, extensionRegistry);
            }
        };

        private GetStringsRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GetStringsRequest() {
            this.memoizedIsInitialized = -1;
            this.stringIds_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GetStringsRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutableBitField = 0;
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    XiLocale.Builder subBuilder;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutableBitField & 1) != 1) {
                                this.stringIds_ = new ArrayList<>();
                                mutableBitField |= 1;
                            }

                            this.stringIds_.add(input.readMessage(StringId.parser(), extensionRegistry));
                            break;
                        case 18:
                            subBuilder = null;
                            if (this.locale_ != null) {
                                subBuilder = this.locale_.toBuilder();
                            }

                            this.locale_ = input.readMessage(XiLocale.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.locale_);
                                this.locale_ = subBuilder.buildPartial();
                            }
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField & 1) == 1) {
                    this.stringIds_ = Collections.unmodifiableList(this.stringIds_);
                }

                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocalizationService.stringsRequestDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LocalizationService.stringsRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetStringsRequest.class, GetStringsRequest.Builder.class);
        }

        public List<StringId> getStringIdsList() {
            return this.stringIds_;
        }

        public List<? extends StringIdOrBuilder> getStringIdsOrBuilderList() {
            return this.stringIds_;
        }

        public int getStringIdsCount() {
            return this.stringIds_.size();
        }

        public StringId getStringIds(int index) {
            return this.stringIds_.get(index);
        }

        public StringIdOrBuilder getStringIdsOrBuilder(int index) {
            return (StringIdOrBuilder)this.stringIds_.get(index);
        }

        public boolean hasLocale() {
            return this.locale_ != null;
        }

        public XiLocale getLocale() {
            return this.locale_ == null ? XiLocale.getDefaultInstance() : this.locale_;
        }

        public XiLocaleOrBuilder getLocaleOrBuilder() {
            return this.getLocale();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.stringIds_.size(); ++i) {
                output.writeMessage(1, this.stringIds_.get(i));
            }

            if (this.locale_ != null) {
                output.writeMessage(2, this.getLocale());
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.stringIds_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.stringIds_.get(i));
                }

                if (this.locale_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getLocale());
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GetStringsRequest)) {
                return super.equals(obj);
            } else {
                GetStringsRequest other = (GetStringsRequest)obj;
                boolean result = true;
                result = result && this.getStringIdsList().equals(other.getStringIdsList());
                result = result && this.hasLocale() == other.hasLocale();
                if (this.hasLocale()) {
                    result = result && this.getLocale().equals(other.getLocale());
                }

                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getStringIdsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getStringIdsList().hashCode();
                }

                if (this.hasLocale()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getLocale().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static GetStringsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringsRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetStringsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetStringsRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetStringsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetStringsRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetStringsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GetStringsRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GetStringsRequest.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static GetStringsRequest.Builder newBuilder(GetStringsRequest prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public GetStringsRequest.Builder toBuilder() {
            return this == defaultInstance ? new GetStringsRequest.Builder() : (new GetStringsRequest.Builder()).mergeFrom(this);
        }

        protected GetStringsRequest.Builder newBuilderForType(BuilderParent parent) {
            GetStringsRequest.Builder builder = new GetStringsRequest.Builder(parent);
            return builder;
        }

        public static GetStringsRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<GetStringsRequest> parser() {
            return PARSER;
        }

        public Parser<GetStringsRequest> getParserForType() {
            return PARSER;
        }

        public GetStringsRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GetStringsRequest.Builder> implements GetStringsRequestOrBuilder {
            private int bitField0_;
            private List<StringId> stringIds_;
            private RepeatedFieldBuilderV3<StringId, StringId.Builder, StringIdOrBuilder> stringIdsBuilder_;
            private XiLocale locale_;
            private SingleFieldBuilderV3<XiLocale, XiLocale.Builder, XiLocaleOrBuilder> localeBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LocalizationService.stringsRequestDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LocalizationService.stringsRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetStringsRequest.class, GetStringsRequest.Builder.class);
            }

            private Builder() {
                this.stringIds_ = Collections.emptyList();
                this.locale_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.stringIds_ = Collections.emptyList();
                this.locale_ = null;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getStringIdsFieldBuilder();
                }

            }

            public GetStringsRequest.Builder clear() {
                super.clear();
                if (this.stringIdsBuilder_ == null) {
                    this.stringIds_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.stringIdsBuilder_.clear();
                }

                if (this.localeBuilder_ == null) {
                    this.locale_ = null;
                } else {
                    this.locale_ = null;
                    this.localeBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LocalizationService.stringsRequestDescriptor;
            }

            public GetStringsRequest getDefaultInstanceForType() {
                return GetStringsRequest.getDefaultInstance();
            }

            public GetStringsRequest build() {
                GetStringsRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetStringsRequest buildPartial() {
                GetStringsRequest result = new GetStringsRequest(this);
                int fromBitField = this.bitField0_;
                if (this.stringIdsBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.stringIds_ = Collections.unmodifiableList(this.stringIds_);
                        this.bitField0_ &= -2;
                    }

                    result.stringIds_ = this.stringIds_;
                } else {
                    result.stringIds_ = this.stringIdsBuilder_.build();
                }

                if (this.localeBuilder_ == null) {
                    result.locale_ = this.locale_;
                } else {
                    result.locale_ = this.localeBuilder_.build();
                }

                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            public GetStringsRequest.Builder clone() {
                return super.clone();
            }

            public GetStringsRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public GetStringsRequest.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public GetStringsRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetStringsRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetStringsRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetStringsRequest.Builder mergeFrom(Message other) {
                if (other instanceof GetStringsRequest) {
                    return this.mergeFrom((GetStringsRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetStringsRequest.Builder mergeFrom(GetStringsRequest other) {
                if (other == GetStringsRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.stringIdsBuilder_ == null) {
                        if (!other.stringIds_.isEmpty()) {
                            if (this.stringIds_.isEmpty()) {
                                this.stringIds_ = other.stringIds_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureStringIdsIsMutable();
                                this.stringIds_.addAll(other.stringIds_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.stringIds_.isEmpty()) {
                        if (this.stringIdsBuilder_.isEmpty()) {
                            this.stringIdsBuilder_.dispose();
                            this.stringIdsBuilder_ = null;
                            this.stringIds_ = other.stringIds_;
                            this.bitField0_ &= -2;
                            this.stringIdsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getStringIdsFieldBuilder() : null;
                        } else {
                            this.stringIdsBuilder_.addAllMessages(other.stringIds_);
                        }
                    }

                    if (other.hasLocale()) {
                        this.mergeLocale(other.getLocale());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public GetStringsRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetStringsRequest parsedMessage = null;

                try {
                    parsedMessage = GetStringsRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetStringsRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureStringIdsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.stringIds_ = new ArrayList<>(this.stringIds_);
                    this.bitField0_ |= 1;
                }

            }

            public List<StringId> getStringIdsList() {
                return this.stringIdsBuilder_ == null ? Collections.unmodifiableList(this.stringIds_) : this.stringIdsBuilder_.getMessageList();
            }

            public int getStringIdsCount() {
                return this.stringIdsBuilder_ == null ? this.stringIds_.size() : this.stringIdsBuilder_.getCount();
            }

            public StringId getStringIds(int index) {
                return this.stringIdsBuilder_ == null ? this.stringIds_.get(index) : this.stringIdsBuilder_.getMessage(index);
            }

            public GetStringsRequest.Builder setStringIds(int index, StringId value) {
                if (this.stringIdsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureStringIdsIsMutable();
                    this.stringIds_.set(index, value);
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public GetStringsRequest.Builder setStringIds(int index, StringId.Builder builderForValue) {
                if (this.stringIdsBuilder_ == null) {
                    this.ensureStringIdsIsMutable();
                    this.stringIds_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public GetStringsRequest.Builder addStringIds(StringId value) {
                if (this.stringIdsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureStringIdsIsMutable();
                    this.stringIds_.add(value);
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.addMessage(value);
                }

                return this;
            }

            public GetStringsRequest.Builder addStringIds(int index, StringId value) {
                if (this.stringIdsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureStringIdsIsMutable();
                    this.stringIds_.add(index, value);
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public GetStringsRequest.Builder addStringIds(StringId.Builder builderForValue) {
                if (this.stringIdsBuilder_ == null) {
                    this.ensureStringIdsIsMutable();
                    this.stringIds_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public GetStringsRequest.Builder addStringIds(int index, StringId.Builder builderForValue) {
                if (this.stringIdsBuilder_ == null) {
                    this.ensureStringIdsIsMutable();
                    this.stringIds_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public GetStringsRequest.Builder addAllStringIds(Iterable<? extends StringId> values) {
                if (this.stringIdsBuilder_ == null) {
                    this.ensureStringIdsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.stringIds_);
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public GetStringsRequest.Builder clearStringIds() {
                if (this.stringIdsBuilder_ == null) {
                    this.stringIds_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.clear();
                }

                return this;
            }

            public GetStringsRequest.Builder removeStringIds(int index) {
                if (this.stringIdsBuilder_ == null) {
                    this.ensureStringIdsIsMutable();
                    this.stringIds_.remove(index);
                    this.onChanged();
                } else {
                    this.stringIdsBuilder_.remove(index);
                }

                return this;
            }

            public StringId.Builder getStringIdsBuilder(int index) {
                return this.getStringIdsFieldBuilder().getBuilder(index);
            }

            public StringIdOrBuilder getStringIdsOrBuilder(int index) {
                return this.stringIdsBuilder_ == null ? (StringIdOrBuilder)this.stringIds_.get(index) : this.stringIdsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends StringIdOrBuilder> getStringIdsOrBuilderList() {
                return this.stringIdsBuilder_ != null ? this.stringIdsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.stringIds_);
            }

            public StringId.Builder addStringIdsBuilder() {
                return this.getStringIdsFieldBuilder().addBuilder(StringId.getDefaultInstance());
            }

            public StringId.Builder addStringIdsBuilder(int index) {
                return this.getStringIdsFieldBuilder().addBuilder(index, StringId.getDefaultInstance());
            }

            public List<StringId.Builder> getStringIdsBuilderList() {
                return this.getStringIdsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<StringId, StringId.Builder, StringIdOrBuilder> getStringIdsFieldBuilder() {
                if (this.stringIdsBuilder_ == null) {
                    this.stringIdsBuilder_ = new RepeatedFieldBuilderV3<>(this.stringIds_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.stringIds_ = null;
                }

                return this.stringIdsBuilder_;
            }

            public boolean hasLocale() {
                return this.localeBuilder_ != null || this.locale_ != null;
            }

            public XiLocale getLocale() {
                if (this.localeBuilder_ == null) {
                    return this.locale_ == null ? XiLocale.getDefaultInstance() : this.locale_;
                } else {
                    return this.localeBuilder_.getMessage();
                }
            }

            public GetStringsRequest.Builder setLocale(XiLocale value) {
                if (this.localeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.locale_ = value;
                    this.onChanged();
                } else {
                    this.localeBuilder_.setMessage(value);
                }

                return this;
            }

            public GetStringsRequest.Builder setLocale(XiLocale.Builder builderForValue) {
                if (this.localeBuilder_ == null) {
                    this.locale_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.localeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public GetStringsRequest.Builder mergeLocale(XiLocale value) {
                if (this.localeBuilder_ == null) {
                    if (this.locale_ != null) {
                        this.locale_ = XiLocale.newBuilder(this.locale_).mergeFrom(value).buildPartial();
                    } else {
                        this.locale_ = value;
                    }

                    this.onChanged();
                } else {
                    this.localeBuilder_.mergeFrom(value);
                }

                return this;
            }

            public GetStringsRequest.Builder clearLocale() {
                if (this.localeBuilder_ == null) {
                    this.locale_ = null;
                    this.onChanged();
                } else {
                    this.locale_ = null;
                    this.localeBuilder_ = null;
                }

                return this;
            }

            public XiLocale.Builder getLocaleBuilder() {
                this.onChanged();
                return this.getLocaleFieldBuilder().getBuilder();
            }

            public XiLocaleOrBuilder getLocaleOrBuilder() {
                if (this.localeBuilder_ != null) {
                    return this.localeBuilder_.getMessageOrBuilder();
                } else {
                    return this.locale_ == null ? XiLocale.getDefaultInstance() : this.locale_;
                }
            }

            private SingleFieldBuilderV3<XiLocale, XiLocale.Builder, XiLocaleOrBuilder> getLocaleFieldBuilder() {
                if (this.localeBuilder_ == null) {
                    this.localeBuilder_ = new SingleFieldBuilderV3<>(this.getLocale(), this.getParentForChildren(), this.isClean());
                    this.locale_ = null;
                }

                return this.localeBuilder_;
            }

            public final GetStringsRequest.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }

            public final GetStringsRequest.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface GetStringsRequestOrBuilder extends MessageOrBuilder {
        List<StringId> getStringIdsList();

        StringId getStringIds(int index);

        int getStringIdsCount();

        List<? extends StringIdOrBuilder> getStringIdsOrBuilderList();

        StringIdOrBuilder getStringIdsOrBuilder(int index);

        boolean hasLocale();

        XiLocale getLocale();

        XiLocaleOrBuilder getLocaleOrBuilder();
    }

    public static final class GetStringResponse extends GeneratedMessageV3 implements GetStringResponseOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        public static final int STRING_ID_FIELD_NUMBER = 2;
        private StringId stringId_;
        public static final int STRING_VALUE_FIELD_NUMBER = 3;
        private StringText stringValue_;
        private byte memoizedIsInitialized;
        private static final GetStringResponse defaultInstance = new GetStringResponse();
        private static final Parser<GetStringResponse> PARSER = new AbstractParser<GetStringResponse>() {
            public GetStringResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetStringResponse(input, extensionRegistry);
            }
        };

        private GetStringResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GetStringResponse() {
            this.memoizedIsInitialized = -1;
            this.result_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GetStringResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    StringId.Builder stringIdBuilder;
                    StringText.Builder stringValueBuilder;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.result_ = input.readEnum();
                            break;
                        case 18:
                            stringIdBuilder = null;
                            if (this.stringId_ != null) {
                                stringIdBuilder = this.stringId_.toBuilder();
                            }

                            this.stringId_ = input.readMessage(StringId.parser(), extensionRegistry);
                            if (stringIdBuilder != null) {
                                stringIdBuilder.mergeFrom(this.stringId_);
                                this.stringId_ = stringIdBuilder.buildPartial();
                            }
                            break;
                        case 26:
                            stringValueBuilder = null;
                            if (this.stringValue_ != null) {
                                stringValueBuilder = this.stringValue_.toBuilder();
                            }

                            this.stringValue_ = input.readMessage(StringText.parser(), extensionRegistry);
                            if (stringValueBuilder != null) {
                                stringValueBuilder.mergeFrom(this.stringValue_);
                                this.stringValue_ = stringValueBuilder.buildPartial();
                            }
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocalizationService.stringResponseDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LocalizationService.stringResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetStringResponse.class, GetStringResponse.Builder.class);
        }

        public int getResultValue() {
            return this.result_;
        }

        public Result getResult() {
            Result result = Result.valueOf(this.result_);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        public boolean hasStringId() {
            return this.stringId_ != null;
        }

        public StringId getStringId() {
            return this.stringId_ == null ? StringId.getDefaultInstance() : this.stringId_;
        }

        public StringIdOrBuilder getStringIdOrBuilder() {
            return this.getStringId();
        }

        public boolean hasStringValue() {
            return this.stringValue_ != null;
        }

        public StringText getStringValue() {
            return this.stringValue_ == null ? StringText.getDefaultInstance() : this.stringValue_;
        }

        public StringTextOrBuilder getStringValueOrBuilder() {
            return this.getStringValue();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.result_ != Result.OK.getNumber()) {
                output.writeEnum(1, this.result_);
            }

            if (this.stringId_ != null) {
                output.writeMessage(2, this.getStringId());
            }

            if (this.stringValue_ != null) {
                output.writeMessage(3, this.getStringValue());
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.result_ != Result.OK.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_);
                }

                if (this.stringId_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getStringId());
                }

                if (this.stringValue_ != null) {
                    size += CodedOutputStream.computeMessageSize(3, this.getStringValue());
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GetStringResponse)) {
                return super.equals(obj);
            } else {
                GetStringResponse other = (GetStringResponse)obj;
                boolean result = true;
                result = result && this.result_ == other.result_;
                result = result && this.hasStringId() == other.hasStringId();
                if (this.hasStringId()) {
                    result = result && this.getStringId().equals(other.getStringId());
                }

                result = result && this.hasStringValue() == other.hasStringValue();
                if (this.hasStringValue()) {
                    result = result && this.getStringValue().equals(other.getStringValue());
                }

                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.result_;
                if (this.hasStringId()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getStringId().hashCode();
                }

                if (this.hasStringValue()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getStringValue().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static GetStringResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetStringResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetStringResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetStringResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetStringResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetStringResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GetStringResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GetStringResponse.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static GetStringResponse.Builder newBuilder(GetStringResponse prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public GetStringResponse.Builder toBuilder() {
            return this == defaultInstance ? new GetStringResponse.Builder() : (new GetStringResponse.Builder()).mergeFrom(this);
        }

        protected GetStringResponse.Builder newBuilderForType(BuilderParent parent) {
            GetStringResponse.Builder builder = new GetStringResponse.Builder(parent);
            return builder;
        }

        public static GetStringResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<GetStringResponse> parser() {
            return PARSER;
        }

        public Parser<GetStringResponse> getParserForType() {
            return PARSER;
        }

        public GetStringResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GetStringResponse.Builder> implements GetStringResponseOrBuilder {
            private int result_;
            private StringId stringId_;
            private SingleFieldBuilderV3<StringId, StringId.Builder, StringIdOrBuilder> stringIdBuilder_;
            private StringText stringValue_;
            private SingleFieldBuilderV3<StringText, StringText.Builder, StringTextOrBuilder> stringValueBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LocalizationService.stringResponseDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LocalizationService.stringResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetStringResponse.class, GetStringResponse.Builder.class);
            }

            private Builder() {
                this.result_ = 0;
                this.stringId_ = null;
                this.stringValue_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.result_ = 0;
                this.stringId_ = null;
                this.stringValue_ = null;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean b = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public GetStringResponse.Builder clear() {
                super.clear();
                this.result_ = 0;
                if (this.stringIdBuilder_ == null) {
                    this.stringId_ = null;
                } else {
                    this.stringId_ = null;
                    this.stringIdBuilder_ = null;
                }

                if (this.stringValueBuilder_ == null) {
                    this.stringValue_ = null;
                } else {
                    this.stringValue_ = null;
                    this.stringValueBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LocalizationService.stringResponseDescriptor;
            }

            public GetStringResponse getDefaultInstanceForType() {
                return GetStringResponse.getDefaultInstance();
            }

            public GetStringResponse build() {
                GetStringResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetStringResponse buildPartial() {
                GetStringResponse result = new GetStringResponse(this);
                result.result_ = this.result_;
                if (this.stringIdBuilder_ == null) {
                    result.stringId_ = this.stringId_;
                } else {
                    result.stringId_ = this.stringIdBuilder_.build();
                }

                if (this.stringValueBuilder_ == null) {
                    result.stringValue_ = this.stringValue_;
                } else {
                    result.stringValue_ = this.stringValueBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public GetStringResponse.Builder clone() {
                return super.clone();
            }

            public GetStringResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public GetStringResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public GetStringResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetStringResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetStringResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetStringResponse.Builder mergeFrom(Message other) {
                if (other instanceof GetStringResponse) {
                    return this.mergeFrom((GetStringResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetStringResponse.Builder mergeFrom(GetStringResponse other) {
                if (other == GetStringResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.result_ != 0) {
                        this.setResultValue(other.getResultValue());
                    }

                    if (other.hasStringId()) {
                        this.mergeStringId(other.getStringId());
                    }

                    if (other.hasStringValue()) {
                        this.mergeStringValue(other.getStringValue());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public GetStringResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetStringResponse parsedMessage = null;

                try {
                    parsedMessage = GetStringResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetStringResponse)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getResultValue() {
                return this.result_;
            }

            public GetStringResponse.Builder setResultValue(int value) {
                this.result_ = value;
                this.onChanged();
                return this;
            }

            public Result getResult() {
                Result result = Result.valueOf(this.result_);
                return result == null ? Result.UNRECOGNIZED : result;
            }

            public GetStringResponse.Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public GetStringResponse.Builder clearResult() {
                this.result_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasStringId() {
                return this.stringIdBuilder_ != null || this.stringId_ != null;
            }

            public StringId getStringId() {
                if (this.stringIdBuilder_ == null) {
                    return this.stringId_ == null ? StringId.getDefaultInstance() : this.stringId_;
                } else {
                    return this.stringIdBuilder_.getMessage();
                }
            }

            public GetStringResponse.Builder setStringId(StringId value) {
                if (this.stringIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.stringId_ = value;
                    this.onChanged();
                } else {
                    this.stringIdBuilder_.setMessage(value);
                }

                return this;
            }

            public GetStringResponse.Builder setStringId(StringId.Builder builderForValue) {
                if (this.stringIdBuilder_ == null) {
                    this.stringId_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.stringIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public GetStringResponse.Builder mergeStringId(StringId value) {
                if (this.stringIdBuilder_ == null) {
                    if (this.stringId_ != null) {
                        this.stringId_ = StringId.newBuilder(this.stringId_).mergeFrom(value).buildPartial();
                    } else {
                        this.stringId_ = value;
                    }

                    this.onChanged();
                } else {
                    this.stringIdBuilder_.mergeFrom(value);
                }

                return this;
            }

            public GetStringResponse.Builder clearStringId() {
                if (this.stringIdBuilder_ == null) {
                    this.stringId_ = null;
                    this.onChanged();
                } else {
                    this.stringId_ = null;
                    this.stringIdBuilder_ = null;
                }

                return this;
            }

            public StringId.Builder getStringIdBuilder() {
                this.onChanged();
                return this.getStringIdFieldBuilder().getBuilder();
            }

            public StringIdOrBuilder getStringIdOrBuilder() {
                if (this.stringIdBuilder_ != null) {
                    return this.stringIdBuilder_.getMessageOrBuilder();
                } else {
                    return this.stringId_ == null ? StringId.getDefaultInstance() : this.stringId_;
                }
            }

            private SingleFieldBuilderV3<StringId, StringId.Builder, StringIdOrBuilder> getStringIdFieldBuilder() {
                if (this.stringIdBuilder_ == null) {
                    this.stringIdBuilder_ = new SingleFieldBuilderV3<>(this.getStringId(), this.getParentForChildren(), this.isClean());
                    this.stringId_ = null;
                }

                return this.stringIdBuilder_;
            }

            public boolean hasStringValue() {
                return this.stringValueBuilder_ != null || this.stringValue_ != null;
            }

            public StringText getStringValue() {
                if (this.stringValueBuilder_ == null) {
                    return this.stringValue_ == null ? StringText.getDefaultInstance() : this.stringValue_;
                } else {
                    return this.stringValueBuilder_.getMessage();
                }
            }

            public GetStringResponse.Builder setStringValue(StringText value) {
                if (this.stringValueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.stringValue_ = value;
                    this.onChanged();
                } else {
                    this.stringValueBuilder_.setMessage(value);
                }

                return this;
            }

            public GetStringResponse.Builder setStringValue(StringText.Builder builderForValue) {
                if (this.stringValueBuilder_ == null) {
                    this.stringValue_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.stringValueBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public GetStringResponse.Builder mergeStringValue(StringText value) {
                if (this.stringValueBuilder_ == null) {
                    if (this.stringValue_ != null) {
                        this.stringValue_ = StringText.newBuilder(this.stringValue_).mergeFrom(value).buildPartial();
                    } else {
                        this.stringValue_ = value;
                    }

                    this.onChanged();
                } else {
                    this.stringValueBuilder_.mergeFrom(value);
                }

                return this;
            }

            public GetStringResponse.Builder clearStringValue() {
                if (this.stringValueBuilder_ == null) {
                    this.stringValue_ = null;
                    this.onChanged();
                } else {
                    this.stringValue_ = null;
                    this.stringValueBuilder_ = null;
                }

                return this;
            }

            public StringText.Builder getStringValueBuilder() {
                this.onChanged();
                return this.getStringValueFieldBuilder().getBuilder();
            }

            public StringTextOrBuilder getStringValueOrBuilder() {
                if (this.stringValueBuilder_ != null) {
                    return this.stringValueBuilder_.getMessageOrBuilder();
                } else {
                    return this.stringValue_ == null ? StringText.getDefaultInstance() : this.stringValue_;
                }
            }

            private SingleFieldBuilderV3<StringText, StringText.Builder, StringTextOrBuilder> getStringValueFieldBuilder() {
                if (this.stringValueBuilder_ == null) {
                    this.stringValueBuilder_ = new SingleFieldBuilderV3<>(this.getStringValue(), this.getParentForChildren(), this.isClean());
                    this.stringValue_ = null;
                }

                return this.stringValueBuilder_;
            }

            public final GetStringResponse.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }

            public final GetStringResponse.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public static enum Result implements ProtocolMessageEnum {
            OK(0),
            STRING_NOT_FOUND(1),
            LOCALE_NOT_AVAILABLE(2),
            UNRECOGNIZED(-1);

            public static final int OK_VALUE = 0;
            public static final int STRING_NOT_FOUND_VALUE = 1;
            public static final int LOCALE_NOT_AVAILABLE_VALUE = 2;
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };
            private static final Result[] VALUES = values();
            private final int value;

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            public static Result forNumber(int value) {
                switch(value) {
                    case 0:
                        return OK;
                    case 1:
                        return STRING_NOT_FOUND;
                    case 2:
                        return LOCALE_NOT_AVAILABLE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Result> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return GetStringResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static Result valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
            }

            private Result(int value) {
                this.value = value;
            }
        }
    }

    public interface GetStringResponseOrBuilder extends MessageOrBuilder {
        int getResultValue();

        GetStringResponse.Result getResult();

        boolean hasStringId();

        StringId getStringId();

        StringIdOrBuilder getStringIdOrBuilder();

        boolean hasStringValue();

        StringText getStringValue();

        StringTextOrBuilder getStringValueOrBuilder();
    }

    public static final class GetStringRequest extends GeneratedMessageV3 implements GetStringRequestOrBuilder {
        public static final int STRING_ID_FIELD_NUMBER = 1;
        private StringId stringId_;
        public static final int LOCALE_FIELD_NUMBER = 2;
        private XiLocale locale_;
        private byte memoizedIsInitialized;
        private static final GetStringRequest defaultInstance = new GetStringRequest();
        private static final Parser<GetStringRequest> PARSER = new AbstractParser<GetStringRequest>() {
            public GetStringRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetStringRequest(input, extensionRegistry);
            }
        };

        private GetStringRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GetStringRequest() {
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GetStringRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    StringId.Builder stringIdBuilder;
                    XiLocale.Builder localeBuilder;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            stringIdBuilder = null;
                            if (this.stringId_ != null) {
                                stringIdBuilder = this.stringId_.toBuilder();
                            }

                            this.stringId_ = input.readMessage(StringId.parser(), extensionRegistry);
                            if (stringIdBuilder != null) {
                                stringIdBuilder.mergeFrom(this.stringId_);
                                this.stringId_ = stringIdBuilder.buildPartial();
                            }
                            break;
                        case 18:
                            localeBuilder = null;
                            if (this.locale_ != null) {
                                localeBuilder = this.locale_.toBuilder();
                            }

                            this.locale_ = input.readMessage(XiLocale.parser(), extensionRegistry);
                            if (localeBuilder != null) {
                                localeBuilder.mergeFrom(this.locale_);
                                this.locale_ = localeBuilder.buildPartial();
                            }
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LocalizationService.stringRequestDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LocalizationService.stringRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetStringRequest.class, GetStringRequest.Builder.class);
        }

        public boolean hasStringId() {
            return this.stringId_ != null;
        }

        public StringId getStringId() {
            return this.stringId_ == null ? StringId.getDefaultInstance() : this.stringId_;
        }

        public StringIdOrBuilder getStringIdOrBuilder() {
            return this.getStringId();
        }

        public boolean hasLocale() {
            return this.locale_ != null;
        }

        public XiLocale getLocale() {
            return this.locale_ == null ? XiLocale.getDefaultInstance() : this.locale_;
        }

        public XiLocaleOrBuilder getLocaleOrBuilder() {
            return this.getLocale();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.stringId_ != null) {
                output.writeMessage(1, this.getStringId());
            }

            if (this.locale_ != null) {
                output.writeMessage(2, this.getLocale());
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.stringId_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getStringId());
                }

                if (this.locale_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getLocale());
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GetStringRequest)) {
                return super.equals(obj);
            } else {
                GetStringRequest other = (GetStringRequest)obj;
                boolean result = true;
                result = result && this.hasStringId() == other.hasStringId();
                if (this.hasStringId()) {
                    result = result && this.getStringId().equals(other.getStringId());
                }

                result = result && this.hasLocale() == other.hasLocale();
                if (this.hasLocale()) {
                    result = result && this.getLocale().equals(other.getLocale());
                }

                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasStringId()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getStringId().hashCode();
                }

                if (this.hasLocale()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getLocale().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static GetStringRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetStringRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetStringRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetStringRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetStringRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetStringRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetStringRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetStringRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GetStringRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GetStringRequest.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static GetStringRequest.Builder newBuilder(GetStringRequest prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public GetStringRequest.Builder toBuilder() {
            return this == defaultInstance ? new GetStringRequest.Builder() : (new GetStringRequest.Builder()).mergeFrom(this);
        }

        protected GetStringRequest.Builder newBuilderForType(BuilderParent parent) {
            GetStringRequest.Builder builder = new GetStringRequest.Builder(parent);
            return builder;
        }

        public static GetStringRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<GetStringRequest> parser() {
            return PARSER;
        }

        public Parser<GetStringRequest> getParserForType() {
            return PARSER;
        }

        public GetStringRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GetStringRequest.Builder> implements GetStringRequestOrBuilder {
            private StringId stringId_;
            private SingleFieldBuilderV3<StringId, StringId.Builder, StringIdOrBuilder> stringIdBuilder_;
            private XiLocale locale_;
            private SingleFieldBuilderV3<XiLocale, XiLocale.Builder, XiLocaleOrBuilder> localeBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LocalizationService.stringRequestDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LocalizationService.stringRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetStringRequest.class, GetStringRequest.Builder.class);
            }

            private Builder() {
                this.stringId_ = null;
                this.locale_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.stringId_ = null;
                this.locale_ = null;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean b = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public GetStringRequest.Builder clear() {
                super.clear();
                if (this.stringIdBuilder_ == null) {
                    this.stringId_ = null;
                } else {
                    this.stringId_ = null;
                    this.stringIdBuilder_ = null;
                }

                if (this.localeBuilder_ == null) {
                    this.locale_ = null;
                } else {
                    this.locale_ = null;
                    this.localeBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LocalizationService.stringRequestDescriptor;
            }

            public GetStringRequest getDefaultInstanceForType() {
                return GetStringRequest.getDefaultInstance();
            }

            public GetStringRequest build() {
                GetStringRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetStringRequest buildPartial() {
                GetStringRequest result = new GetStringRequest(this);
                if (this.stringIdBuilder_ == null) {
                    result.stringId_ = this.stringId_;
                } else {
                    result.stringId_ = this.stringIdBuilder_.build();
                }

                if (this.localeBuilder_ == null) {
                    result.locale_ = this.locale_;
                } else {
                    result.locale_ = this.localeBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public GetStringRequest.Builder clone() {
                return super.clone();
            }

            public GetStringRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public GetStringRequest.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public GetStringRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetStringRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetStringRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetStringRequest.Builder mergeFrom(Message other) {
                if (other instanceof GetStringRequest) {
                    return this.mergeFrom((GetStringRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetStringRequest.Builder mergeFrom(GetStringRequest other) {
                if (other == GetStringRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasStringId()) {
                        this.mergeStringId(other.getStringId());
                    }

                    if (other.hasLocale()) {
                        this.mergeLocale(other.getLocale());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public GetStringRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetStringRequest parsedMessage = null;

                try {
                    parsedMessage = GetStringRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetStringRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasStringId() {
                return this.stringIdBuilder_ != null || this.stringId_ != null;
            }

            public StringId getStringId() {
                if (this.stringIdBuilder_ == null) {
                    return this.stringId_ == null ? StringId.getDefaultInstance() : this.stringId_;
                } else {
                    return this.stringIdBuilder_.getMessage();
                }
            }

            public GetStringRequest.Builder setStringId(StringId value) {
                if (this.stringIdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.stringId_ = value;
                    this.onChanged();
                } else {
                    this.stringIdBuilder_.setMessage(value);
                }

                return this;
            }

            public GetStringRequest.Builder setStringId(StringId.Builder builderForValue) {
                if (this.stringIdBuilder_ == null) {
                    this.stringId_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.stringIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public GetStringRequest.Builder mergeStringId(StringId value) {
                if (this.stringIdBuilder_ == null) {
                    if (this.stringId_ != null) {
                        this.stringId_ = StringId.newBuilder(this.stringId_).mergeFrom(value).buildPartial();
                    } else {
                        this.stringId_ = value;
                    }

                    this.onChanged();
                } else {
                    this.stringIdBuilder_.mergeFrom(value);
                }

                return this;
            }

            public GetStringRequest.Builder clearStringId() {
                if (this.stringIdBuilder_ == null) {
                    this.stringId_ = null;
                    this.onChanged();
                } else {
                    this.stringId_ = null;
                    this.stringIdBuilder_ = null;
                }

                return this;
            }

            public StringId.Builder getStringIdBuilder() {
                this.onChanged();
                return this.getStringIdFieldBuilder().getBuilder();
            }

            public StringIdOrBuilder getStringIdOrBuilder() {
                if (this.stringIdBuilder_ != null) {
                    return this.stringIdBuilder_.getMessageOrBuilder();
                } else {
                    return this.stringId_ == null ? StringId.getDefaultInstance() : this.stringId_;
                }
            }

            private SingleFieldBuilderV3<StringId, StringId.Builder, StringIdOrBuilder> getStringIdFieldBuilder() {
                if (this.stringIdBuilder_ == null) {
                    this.stringIdBuilder_ = new SingleFieldBuilderV3<>(this.getStringId(), this.getParentForChildren(), this.isClean());
                    this.stringId_ = null;
                }

                return this.stringIdBuilder_;
            }

            public boolean hasLocale() {
                return this.localeBuilder_ != null || this.locale_ != null;
            }

            public XiLocale getLocale() {
                if (this.localeBuilder_ == null) {
                    return this.locale_ == null ? XiLocale.getDefaultInstance() : this.locale_;
                } else {
                    return this.localeBuilder_.getMessage();
                }
            }

            public GetStringRequest.Builder setLocale(XiLocale value) {
                if (this.localeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.locale_ = value;
                    this.onChanged();
                } else {
                    this.localeBuilder_.setMessage(value);
                }

                return this;
            }

            public GetStringRequest.Builder setLocale(XiLocale.Builder builderForValue) {
                if (this.localeBuilder_ == null) {
                    this.locale_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.localeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public GetStringRequest.Builder mergeLocale(XiLocale value) {
                if (this.localeBuilder_ == null) {
                    if (this.locale_ != null) {
                        this.locale_ = XiLocale.newBuilder(this.locale_).mergeFrom(value).buildPartial();
                    } else {
                        this.locale_ = value;
                    }

                    this.onChanged();
                } else {
                    this.localeBuilder_.mergeFrom(value);
                }

                return this;
            }

            public GetStringRequest.Builder clearLocale() {
                if (this.localeBuilder_ == null) {
                    this.locale_ = null;
                    this.onChanged();
                } else {
                    this.locale_ = null;
                    this.localeBuilder_ = null;
                }

                return this;
            }

            public XiLocale.Builder getLocaleBuilder() {
                this.onChanged();
                return this.getLocaleFieldBuilder().getBuilder();
            }

            public XiLocaleOrBuilder getLocaleOrBuilder() {
                if (this.localeBuilder_ != null) {
                    return this.localeBuilder_.getMessageOrBuilder();
                } else {
                    return this.locale_ == null ? XiLocale.getDefaultInstance() : this.locale_;
                }
            }

            private SingleFieldBuilderV3<XiLocale, XiLocale.Builder, XiLocaleOrBuilder> getLocaleFieldBuilder() {
                if (this.localeBuilder_ == null) {
                    this.localeBuilder_ = new SingleFieldBuilderV3<>(this.getLocale(), this.getParentForChildren(), this.isClean());
                    this.locale_ = null;
                }

                return this.localeBuilder_;
            }

            public final GetStringRequest.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }

            public final GetStringRequest.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface GetStringRequestOrBuilder extends MessageOrBuilder {
        boolean hasStringId();

        StringId getStringId();

        StringIdOrBuilder getStringIdOrBuilder();

        boolean hasLocale();

        XiLocale getLocale();

        XiLocaleOrBuilder getLocaleOrBuilder();
    }
}
