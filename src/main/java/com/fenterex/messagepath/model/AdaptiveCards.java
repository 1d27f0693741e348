package com.fenterex.messagepath.model;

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
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AdaptiveCards {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor adaptiveCardAttachmentDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] descriptorData = {"\n"
                + "#messagepath/v1/adaptive_cards.proto\u0012\u0015common.messagepath.v1"
                + "\u001a\u0019protobuf_validation.proto\"f\n"
                + "\u0016AdaptiveCardAttachment\u0012\u001b\n"
                + "\u0007card_id\u0018\u0001 \u0001(\tB\b\u00ca\u009d%\u0004(\u00010@H\u0000\u0012$\n"
                + "\u000fcard_definition\u0018\u0002 \u0001(\tB\t\u00ca\u009d%\u0005(\u00020\u0090NH\u0000B"
                + "\t\n\u0007contentBz\n" + "\u0019com.kik.messagepath.modelZVgithub.com/kikin"
                + "teractive/xiphias-model-common/generated/go/mess"
                + "agepath/v1;messagepath\u00a2\u0002\u0004MPTHb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor()}, assigner);
        adaptiveCardAttachmentDescriptor = getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adaptiveCardAttachmentDescriptor,
                new String[]{"CardId", "CardDefinition", "Content",});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        ProtobufValidation.getDescriptor();
    }

    private AdaptiveCards() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface AdaptiveCardAttachmentOrBuilder
            extends
            MessageOrBuilder {
        String getCardId();

        ByteString getCardIdBytes();

        String getCardDefinition();

        ByteString getCardDefinitionBytes();

        public AdaptiveCardAttachment.ContentCase getContentCase();
    }

    public static final class AdaptiveCardAttachment extends GeneratedMessageV3
            implements
            AdaptiveCardAttachmentOrBuilder {
        public static final int CARD_ID_FIELD_NUMBER = 1;
        public static final int CARD_DEFINITION_FIELD_NUMBER = 2;
        private static final AdaptiveCardAttachment defaultInstance;
        private static final Parser<AdaptiveCardAttachment> parser;

        static {
            defaultInstance = new AdaptiveCardAttachment();
            parser = new AbstractParser<AdaptiveCardAttachment>() {
                public AdaptiveCardAttachment parsePartialFrom(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new AdaptiveCardAttachment(input, extensionRegistry);
                }
            };
        }

        // Oneof "content": holds card_id when contentCase is 1, card_definition when it is 2.
        private int contentCase = 0;
        private Object content;
        private byte memoizedIsInitialized = -1;

        private AdaptiveCardAttachment(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AdaptiveCardAttachment() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private AdaptiveCardAttachment(CodedInputStream input,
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
                        case 10:
                            String s = input.readStringRequireUtf8();
                            this.contentCase = 1;
                            this.content = s;
                            break;
                        case 18:
                            s = input.readStringRequireUtf8();
                            this.contentCase = 2;
                            this.content = s;
                            break;
                        default:
                            // Unknown fields are skipped; stop when the stream cannot skip further.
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
            return com.fenterex.messagepath.model.AdaptiveCards.adaptiveCardAttachmentDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return com.fenterex.messagepath.model.AdaptiveCards.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(AdaptiveCardAttachment.class,
                            AdaptiveCardAttachment.Builder.class);
        }

        public AdaptiveCardAttachment.ContentCase getContentCase() {
            return AdaptiveCardAttachment.ContentCase.forNumber(this.contentCase);
        }

        public String getCardId() {
            Object ref = "";
            if (this.contentCase == 1) {
                ref = this.content;
            }

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (this.contentCase == 1) {
                    this.content = s;
                }

                return s;
            }
        }

        public ByteString getCardIdBytes() {
            Object ref = "";
            if (this.contentCase == 1) {
                ref = this.content;
            }

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                if (this.contentCase == 1) {
                    this.content = b;
                }

                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getCardDefinition() {
            Object ref = "";
            if (this.contentCase == 2) {
                ref = this.content;
            }

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (this.contentCase == 2) {
                    this.content = s;
                }

                return s;
            }
        }

        public ByteString getCardDefinitionBytes() {
            Object ref = "";
            if (this.contentCase == 2) {
                ref = this.content;
            }

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                if (this.contentCase == 2) {
                    this.content = b;
                }

                return b;
            } else {
                return (ByteString) ref;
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
            if (this.contentCase == 1) {
                writeString(output, 1, this.content);
            }

            if (this.contentCase == 2) {
                writeString(output, 2, this.content);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.contentCase == 1) {
                    size += computeStringSize(1, this.content);
                }

                if (this.contentCase == 2) {
                    size += computeStringSize(2, this.content);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AdaptiveCardAttachment)) {
                return super.equals(obj);
            } else {
                AdaptiveCardAttachment other = (AdaptiveCardAttachment) obj;
                boolean result = true;
                result = result && this.getContentCase().equals(other.getContentCase());
                if (!result) {
                    return false;
                } else {
                    switch (this.contentCase) {
                        case 1:
                            result = result && this.getCardId().equals(other.getCardId());
                            break;
                        case 2:
                            result = result && this.getCardDefinition().equals(other.getCardDefinition());
                    }

                    return result;
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779;
                hash += getDescriptor().hashCode();
                switch (this.contentCase) {
                    case 1:
                        hash = 37 * hash + 1;
                        hash = 53 * hash + this.getCardId().hashCode();
                        break;
                    case 2:
                        hash = 37 * hash + 2;
                        hash = 53 * hash + this.getCardDefinition().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static AdaptiveCardAttachment parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static AdaptiveCardAttachment parseFrom(ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static AdaptiveCardAttachment parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static AdaptiveCardAttachment parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static AdaptiveCardAttachment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static AdaptiveCardAttachment parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static AdaptiveCardAttachment parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static AdaptiveCardAttachment parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static AdaptiveCardAttachment parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
        }

        public static AdaptiveCardAttachment parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static AdaptiveCardAttachment parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static AdaptiveCardAttachment parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(AdaptiveCardAttachment prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static AdaptiveCardAttachment getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<AdaptiveCardAttachment> parser() {
            return parser;
        }

        public Parser<AdaptiveCardAttachment> getParserForType() {
            return parser;
        }

        public AdaptiveCardAttachment getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements
                AdaptiveCardAttachmentOrBuilder {
            private int contentCase = 0;
            private Object content;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return com.fenterex.messagepath.model.AdaptiveCards.adaptiveCardAttachmentDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return com.fenterex.messagepath.model.AdaptiveCards.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(AdaptiveCardAttachment.class,
                                Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders =
                        com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.contentCase = 0;
                this.content = null;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return com.fenterex.messagepath.model.AdaptiveCards.adaptiveCardAttachmentDescriptor;
            }

            public AdaptiveCardAttachment getDefaultInstanceForType() {
                return AdaptiveCardAttachment.getDefaultInstance();
            }

            public AdaptiveCardAttachment build() {
                AdaptiveCardAttachment result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AdaptiveCardAttachment buildPartial() {
                AdaptiveCardAttachment result = new AdaptiveCardAttachment(this);
                if (this.contentCase == 1) {
                    result.content = this.content;
                }

                if (this.contentCase == 2) {
                    result.content = this.content;
                }

                result.contentCase = this.contentCase;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AdaptiveCardAttachment) {
                    return this.mergeFrom((AdaptiveCardAttachment) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AdaptiveCardAttachment other) {
                if (other == AdaptiveCardAttachment.getDefaultInstance()) {
                    return this;
                } else {
                    switch (other.getContentCase()) {
                        case CARD_ID:
                            this.contentCase = 1;
                            this.content = other.content;
                            this.onChanged();
                            break;
                        case CARD_DEFINITION:
                            this.contentCase = 2;
                            this.content = other.content;
                            this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AdaptiveCardAttachment parsedMessage = null;

                try {
                    parsedMessage = AdaptiveCardAttachment.parser
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdaptiveCardAttachment) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public AdaptiveCardAttachment.ContentCase getContentCase() {
                return AdaptiveCardAttachment.ContentCase.forNumber(this.contentCase);
            }

            public Builder clearContent() {
                this.contentCase = 0;
                this.content = null;
                this.onChanged();
                return this;
            }

            public String getCardId() {
                Object ref = "";
                if (this.contentCase == 1) {
                    ref = this.content;
                }

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (this.contentCase == 1) {
                        this.content = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getCardIdBytes() {
                Object ref = "";
                if (this.contentCase == 1) {
                    ref = this.content;
                }

                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    if (this.contentCase == 1) {
                        this.content = b;
                    }

                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setCardId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.contentCase = 1;
                    this.content = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCardId() {
                if (this.contentCase == 1) {
                    this.contentCase = 0;
                    this.content = null;
                    this.onChanged();
                }

                return this;
            }

            public Builder setCardIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdaptiveCardAttachment.checkByteStringIsUtf8(value);
                    this.contentCase = 1;
                    this.content = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getCardDefinition() {
                Object ref = "";
                if (this.contentCase == 2) {
                    ref = this.content;
                }

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (this.contentCase == 2) {
                        this.content = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getCardDefinitionBytes() {
                Object ref = "";
                if (this.contentCase == 2) {
                    ref = this.content;
                }

                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    if (this.contentCase == 2) {
                        this.content = b;
                    }

                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setCardDefinition(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.contentCase = 2;
                    this.content = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCardDefinition() {
                if (this.contentCase == 2) {
                    this.contentCase = 0;
                    this.content = null;
                    this.onChanged();
                }

                return this;
            }

            public Builder setCardDefinitionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AdaptiveCardAttachment.checkByteStringIsUtf8(value);
                    this.contentCase = 2;
                    this.content = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public static enum ContentCase
                implements Internal.EnumLite {
            CARD_ID(1),
            CARD_DEFINITION(2),
            CONTENT_NOT_SET(0);
            private final int value;

            private ContentCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static ContentCase valueOf(int value) {
                return forNumber(value);
            }

            public static ContentCase forNumber(int value) {
                switch (value) {
                    case 0:
                        return CONTENT_NOT_SET;
                    case 1:
                        return CARD_ID;
                    case 2:
                        return CARD_DEFINITION;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }
    }
}
