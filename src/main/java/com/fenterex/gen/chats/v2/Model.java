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
import com.fenterex.gen.common.v2.Uuid;
import com.fenterex.gen.common.v2.UuidOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Model {
    private static final Descriptors.Descriptor chatCategoryDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable chatCategoryFieldAccessorTable;

    private static final Descriptors.Descriptor chatDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable chatFieldAccessorTable;

    private static final Descriptors.Descriptor chatThemeIdDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable chatThemeIdFieldAccessorTable;

    private static Descriptors.FileDescriptor fileDescriptor;

    private static final Descriptors.Descriptor muteStatusDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable muteStatusFieldAccessorTable;

    static {
        String[] descriptorData;
        descriptorData = new String[]{"\n\u0014chats/v2/model.proto\u0012\u000fcommon.chats.v2\u001a\u0019protobuf_validation.proto\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u0015common/v2/model.proto\u001a\u0018chats/v2/chat_info.proto\"\u00bb\u0002\n\u0004Chat\u0012\u001d\n\u0002id\u0018\u0001 \u0001(\u000b2\u0011.common.v2.ChatId\u00128\n\u000fone_to_one_info\u0018\u0002 \u0001(\u000b2\u001d.common.chats.v2.OneToOneInfoH\u0000\u00125\n\ngroup_info\u0018\u0003 \u0001(\u000b2\u001f.common.chats.v2.GroupInfoShortH\u0000\u00123\n\rchat_theme_id\u0018\u0004 \u0001(\u000b2\u001c.common.chats.v2.ChatThemeId\u00120\n\u000bmute_status\u0018\u0005 \u0001(\u000b2\u001b.common.chats.v2.MuteStatus\u00124\n\rchat_category\u0018\u0006 \u0001(\u000b2\u001d.common.chats.v2.ChatCategoryB\u0006\n\u0004info\"2\n\u000bChatThemeId\u0012#\n\u0002id\u0018\u0001 \u0001(\u000b2\u000f.common.v2.UuidB\u0006\u00ca\u009d%\u0002\b\u0001\"\u0090\u0001\n\nMuteStatus\u00122\n\u0006status\u0018\u0001 \u0001(\u000e2\".common.chats.v2.MuteStatus.Status\u0012*\n\u0006expiry\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.Timestamp\"\"\n\u0006Status\u0012\r\n\tNOT_MUTED\u0010\u0000\u0012\t\n\u0005MUTED\u0010\u0001\"x\n\fChatCategory\u00128\n\bcategory\u0018\u0001 \u0001(\u000e2&.common.chats.v2.ChatCategory.Category\".\n\bCategory\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\u0007\n\u0003NEW\u0010\u0001\u0012\f\n\bFRIENDLY\u0010\u0002Bu\n\u0014com.kik.gen.chats.v2ZJgithub.com/exampleproject/xiphias-model-common/generated/go/chats/v2;chats\u00a2\u0002\u0010KPBCommonChatsV2b\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner;
        assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Model.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor(), TimestampProto.getDescriptor(), com.fenterex.gen.common.v2.Model.getDescriptor(), ChatInfo.getDescriptor()}, assigner);
        chatDescriptor = Model.getDescriptor().getMessageTypes().get(0);
        chatFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(Model.chatDescriptor, new String[]{"Id", "OneToOneInfo", "GroupInfo", "ChatThemeId", "MuteStatus", "ChatCategory", "Info"});
        chatThemeIdDescriptor = Model.getDescriptor().getMessageTypes().get(1);
        chatThemeIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(Model.chatThemeIdDescriptor, new String[]{"Id"});
        muteStatusDescriptor = Model.getDescriptor().getMessageTypes().get(2);
        muteStatusFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(Model.muteStatusDescriptor, new String[]{"Status", "Expiry"});
        chatCategoryDescriptor = Model.getDescriptor().getMessageTypes().get(3);
        chatCategoryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(Model.chatCategoryDescriptor, new String[]{"Category"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(Model.fileDescriptor, registry);
        ProtobufValidation.getDescriptor();
        TimestampProto.getDescriptor();
        com.fenterex.gen.common.v2.Model.getDescriptor();
        ChatInfo.getDescriptor();
    }

    private Model() {
        super();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return Model.fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        Model.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Chat extends GeneratedMessageV3 implements Model.ChatOrBuilder {
        public static final int CHAT_CATEGORY_FIELD_NUMBER = 6;

        public static final int CHAT_THEME_ID_FIELD_NUMBER = 4;

        public static final int GROUP_INFO_FIELD_NUMBER = 3;

        public static final int ID_FIELD_NUMBER = 1;

        public static final int MUTE_STATUS_FIELD_NUMBER = 5;

        public static final int ONE_TO_ONE_INFO_FIELD_NUMBER = 2;

        private static final Model.Chat defaultInstance = new Model.Chat();

        private Model.ChatCategory chatCategory_;

        private Model.ChatThemeId chatThemeId_;

        private int infoCase_ = 0;

        private Object info_;

        private byte memoizedIsInitialized;

        private Model.MuteStatus muteStatus_;

        private ChatId id_;

        private Chat(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Chat() {
            super();
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private Chat(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            boolean done;
            done = false;
            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ChatId.Builder subBuilder = null;
                            if (this.id_ != null) {
                                subBuilder = this.id_.toBuilder();
                            }
                            this.id_ = input.<ChatId>readMessage(ChatId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.id_);
                                this.id_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            ChatInfo.OneToOneInfo.Builder subBuilder;
                            subBuilder = null;
                            if (this.infoCase_ == 2) {
                                subBuilder = ((ChatInfo.OneToOneInfo)this.info_).toBuilder();
                            }
                            this.info_ = input.<ChatInfo.OneToOneInfo>readMessage(ChatInfo.OneToOneInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ChatInfo.OneToOneInfo)this.info_);
                                this.info_ = subBuilder.buildPartial();
                            }
                            this.infoCase_ = 2;
                        } else if (tag == 26) {
                            ChatInfo.GroupInfoShort.Builder subBuilder3;
                            subBuilder3 = null;
                            if (this.infoCase_ == 3) {
                                subBuilder3 = ((ChatInfo.GroupInfoShort)this.info_).toBuilder();
                            }
                            this.info_ = input.<ChatInfo.GroupInfoShort>readMessage(ChatInfo.GroupInfoShort.parser(), extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom((ChatInfo.GroupInfoShort)this.info_);
                                this.info_ = subBuilder3.buildPartial();
                            }
                            this.infoCase_ = 3;
                        } else if (tag == 34) {
                            ChatThemeId.Builder subBuilder4;
                            subBuilder4 = null;
                            if (this.chatThemeId_ != null) {
                                subBuilder4 = this.chatThemeId_.toBuilder();
                            }
                            this.chatThemeId_ = input.<ChatThemeId>readMessage(ChatThemeId.parser(), extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(this.chatThemeId_);
                                this.chatThemeId_ = subBuilder4.buildPartial();
                            }
                        } else if (tag == 42) {
                            MuteStatus.Builder subBuilder5 = null;
                            if (this.muteStatus_ != null) {
                                subBuilder5 = this.muteStatus_.toBuilder();
                            }
                            this.muteStatus_ = input.<MuteStatus>readMessage(MuteStatus.parser(), extensionRegistry);
                            if (subBuilder5 != null) {
                                subBuilder5.mergeFrom(this.muteStatus_);
                                this.muteStatus_ = subBuilder5.buildPartial();
                            }
                        } else if (tag == 50) {
                            ChatCategory.Builder subBuilder6 = null;
                            if (this.chatCategory_ != null) {
                                subBuilder6 = this.chatCategory_.toBuilder();
                            }
                            this.chatCategory_ = input.<ChatCategory>readMessage(ChatCategory.parser(), extensionRegistry);
                            if (subBuilder6 != null) {
                                subBuilder6.mergeFrom(this.chatCategory_);
                                this.chatCategory_ = subBuilder6.buildPartial();
                            }
                        } else {
                            if (input.skipField(tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }catch(InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }catch(IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static Model.Chat getDefaultInstance() {
            return Model.Chat.defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Model.chatDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Model.chatFieldAccessorTable.ensureFieldAccessorsInitialized(Model.Chat.class, Model.Chat.Builder.class);
        }

        public Model.Chat.InfoCase getInfoCase() {
            return Model.Chat.InfoCase.forNumber(this.infoCase_);
        }

        public Model.ChatCategory getChatCategory() {
            return this.chatCategory_ == null ? Model.ChatCategory.getDefaultInstance() : this.chatCategory_;
        }

        public Model.ChatCategoryOrBuilder getChatCategoryOrBuilder() {
            return this.getChatCategory();
        }

        public Model.ChatThemeId getChatThemeId() {
            return this.chatThemeId_ == null ? Model.ChatThemeId.getDefaultInstance() : this.chatThemeId_;
        }

        public Model.ChatThemeIdOrBuilder getChatThemeIdOrBuilder() {
            return this.getChatThemeId();
        }

        public ChatInfo.GroupInfoShort getGroupInfo() {
            return this.infoCase_ == 3 ? (ChatInfo.GroupInfoShort)this.info_ : ChatInfo.GroupInfoShort.getDefaultInstance();
        }

        public ChatInfo.GroupInfoShortOrBuilder getGroupInfoOrBuilder() {
            return this.infoCase_ == 3 ? (ChatInfo.GroupInfoShort)this.info_ : ChatInfo.GroupInfoShort.getDefaultInstance();
        }

        public ChatId getId() {
            return this.id_ == null ? ChatId.getDefaultInstance() : this.id_;
        }

        public ChatIdOrBuilder getIdOrBuilder() {
            return this.getId();
        }

        public Model.MuteStatus getMuteStatus() {
            return this.muteStatus_ == null ? Model.MuteStatus.getDefaultInstance() : this.muteStatus_;
        }

        public Model.MuteStatusOrBuilder getMuteStatusOrBuilder() {
            return this.getMuteStatus();
        }

        public ChatInfo.OneToOneInfo getOneToOneInfo() {
            return this.infoCase_ == 2 ? (ChatInfo.OneToOneInfo)this.info_ : ChatInfo.OneToOneInfo.getDefaultInstance();
        }

        public ChatInfo.OneToOneInfoOrBuilder getOneToOneInfoOrBuilder() {
            return this.infoCase_ == 2 ? (ChatInfo.OneToOneInfo)this.info_ : ChatInfo.OneToOneInfo.getDefaultInstance();
        }

        public boolean hasChatCategory() {
            return this.chatCategory_ != null;
        }

        public boolean hasChatThemeId() {
            return this.chatThemeId_ != null;
        }

        public boolean hasId() {
            return this.id_ != null;
        }

        public boolean hasMuteStatus() {
            return this.muteStatus_ != null;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Model.Chat parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.Chat.PARSER, input);
        }

        public static Model.Chat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.Chat.PARSER, input, extensionRegistry);
        }

        public static Model.Chat parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return Model.Chat.PARSER.parseFrom(data);
        }

        public static Model.Chat parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.Chat.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.Chat parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return Model.Chat.PARSER.parseFrom(data);
        }

        public static Model.Chat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.Chat.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.Chat parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Model.Chat.PARSER.parseFrom(data);
        }

        public static Model.Chat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.Chat.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.Chat parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.Chat.PARSER, input);
        }

        public static Model.Chat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.Chat.PARSER, input, extensionRegistry);
        }

        public static Model.Chat parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.Chat.PARSER, input);
        }

        public static Model.Chat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.Chat.PARSER, input, extensionRegistry);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.id_ != null) {
                output.writeMessage(1, this.getId());
            }
            if (this.infoCase_ == 2) {
                output.writeMessage(2, (ChatInfo.OneToOneInfo)this.info_);
            }
            if (this.infoCase_ == 3) {
                output.writeMessage(3, (ChatInfo.GroupInfoShort)this.info_);
            }
            if (this.chatThemeId_ != null) {
                output.writeMessage(4, this.getChatThemeId());
            }
            if (this.muteStatus_ != null) {
                output.writeMessage(5, this.getMuteStatus());
            }
            if (this.chatCategory_ != null) {
                output.writeMessage(6, this.getChatCategory());
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.id_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getId());
            }
            if (this.infoCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (ChatInfo.OneToOneInfo)this.info_);
            }
            if (this.infoCase_ == 3) {
                size += CodedOutputStream.computeMessageSize(3, (ChatInfo.GroupInfoShort)this.info_);
            }
            if (this.chatThemeId_ != null) {
                size += CodedOutputStream.computeMessageSize(4, this.getChatThemeId());
            }
            if (this.muteStatus_ != null) {
                size += CodedOutputStream.computeMessageSize(5, this.getMuteStatus());
            }
            if (this.chatCategory_ != null) {
                size += CodedOutputStream.computeMessageSize(6, this.getChatCategory());
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Model.Chat)) {
                return super.equals(obj);
            }
            Model.Chat other = (Model.Chat)obj;
            result = true;
            if (this.hasId() != other.hasId()) {
                result = false;
            } else if (this.hasId()) {
                if (!(result & this.getId().equals(other.getId()))) {
                    result = false;
                }
            }
            if (!(result & this.hasChatThemeId() == other.hasChatThemeId())) {
                result = false;
            } else if (this.hasChatThemeId()) {
                if (!(result & this.getChatThemeId().equals(other.getChatThemeId()))) {
                    result = false;
                }
            }
            if (!(result & this.hasMuteStatus() == other.hasMuteStatus())) {
                result = false;
            } else if (this.hasMuteStatus()) {
                if (!(result & this.getMuteStatus().equals(other.getMuteStatus()))) {
                    result = false;
                }
            }
            if (!(result & this.hasChatCategory() == other.hasChatCategory())) {
                result = false;
            } else if (this.hasChatCategory()) {
                if (!(result & this.getChatCategory().equals(other.getChatCategory()))) {
                    result = false;
                }
            }
            if (!(result & this.getInfoCase().equals(other.getInfoCase()))) {
                result = false;
            } else {
                switch(this.infoCase_) {
                    case 2: {
                        if (!(result & this.getOneToOneInfo().equals(other.getOneToOneInfo()))) {
                            result = false;
                        }
                        break;
                    }
                    case 3: {
                        if (!(result & this.getGroupInfo().equals(other.getGroupInfo()))) {
                            result = false;
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            return result;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41 * 19 + this.getDescriptor().hashCode();
            if (this.hasId()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getId().hashCode();
            }
            if (this.hasChatThemeId()) {
                hash = hash * 37 + 4;
                hash = hash * 53 + this.getChatThemeId().hashCode();
            }
            if (this.hasMuteStatus()) {
                hash = hash * 37 + 5;
                hash = hash * 53 + this.getMuteStatus().hashCode();
            }
            if (this.hasChatCategory()) {
                hash = hash * 37 + 6;
                hash = hash * 53 + this.getChatCategory().hashCode();
            }
            switch(this.infoCase_) {
                case 2: {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.getOneToOneInfo().hashCode();
                    break;
                }
                case 3: {
                    hash = hash * 37 + 3;
                    hash = hash * 53 + this.getGroupInfo().hashCode();
                    break;
                }
                default: {
                    break;
                }
            }
            this.memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        protected Model.Chat.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Model.Chat.Builder(parent);
        }

        public Model.Chat.Builder newBuilderForType() {
            return Model.Chat.newBuilder();
        }

        public static Model.Chat.Builder newBuilder() {
            return Model.Chat.defaultInstance.toBuilder();
        }

        public static Model.Chat.Builder newBuilder(Model.Chat prototype) {
            return Model.Chat.defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Model.Chat.Builder toBuilder() {
            Model.Chat.Builder builder = this == Model.Chat.defaultInstance ? new Model.Chat.Builder() : new Model.Chat.Builder().mergeFrom(this);
            return builder;
        }

        public static Parser<Model.Chat> parser() {
            return Model.Chat.PARSER;
        }

        public Parser<Model.Chat> getParserForType() {
            return Model.Chat.PARSER;
        }

        public Model.Chat getDefaultInstanceForType() {
            return Model.Chat.defaultInstance;
        }

        private static final Parser<Model.Chat> PARSER = new AbstractParser<Model.Chat>() {
            public Model.Chat parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Model.Chat(input, extensionRegistry);
            }
        };

        public enum InfoCase implements Internal.EnumLite {
            ONE_TO_ONE_INFO(2),
            GROUP_INFO(3),
            INFO_NOT_SET(0);

            private final int value;

            private InfoCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static InfoCase valueOf(int value) {
                return InfoCase.forNumber(value);
            }

            public static InfoCase forNumber(int value) {
                InfoCase result = null;
                switch(value) {
                    case 0: {
                        result = InfoCase.INFO_NOT_SET;
                        break;
                    }
                    case 2: {
                        result = InfoCase.ONE_TO_ONE_INFO;
                        break;
                    }
                    case 3: {
                        result = InfoCase.GROUP_INFO;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return result;
            }

            public int getNumber() {
                return this.value;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Model.Chat.Builder> implements Model.ChatOrBuilder {
            private SingleFieldBuilderV3<Model.ChatCategory, Model.ChatCategory.Builder, Model.ChatCategoryOrBuilder> chatCategoryBuilder_;

            private Model.ChatCategory chatCategory_;

            private SingleFieldBuilderV3<Model.ChatThemeId, Model.ChatThemeId.Builder, Model.ChatThemeIdOrBuilder> chatThemeIdBuilder_;

            private Model.ChatThemeId chatThemeId_;

            private SingleFieldBuilderV3<ChatInfo.GroupInfoShort, ChatInfo.GroupInfoShort.Builder, ChatInfo.GroupInfoShortOrBuilder> groupInfoBuilder_;

            private SingleFieldBuilderV3<ChatId, ChatId.Builder, ChatIdOrBuilder> idBuilder_;

            private ChatId id_;

            private int infoCase_ = 0;

            private Object info_;

            private SingleFieldBuilderV3<Model.MuteStatus, Model.MuteStatus.Builder, Model.MuteStatusOrBuilder> muteStatusBuilder_;

            private Model.MuteStatus muteStatus_;

            private SingleFieldBuilderV3<ChatInfo.OneToOneInfo, ChatInfo.OneToOneInfo.Builder, ChatInfo.OneToOneInfoOrBuilder> oneToOneInfoBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Model.chatDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Model.chatFieldAccessorTable.ensureFieldAccessorsInitialized(Model.Chat.class, Model.Chat.Builder.class);
            }

            private Builder() {
                super();
                this.id_ = null;
                this.chatThemeId_ = null;
                this.muteStatus_ = null;
                this.chatCategory_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.id_ = null;
                this.chatThemeId_ = null;
                this.muteStatus_ = null;
                this.chatCategory_ = null;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public Model.Chat.Builder clear() {
                super.clear();
                if (this.idBuilder_ == null) {
                    this.id_ = null;
                } else {
                    this.id_ = null;
                    this.idBuilder_ = null;
                }
                if (this.chatThemeIdBuilder_ == null) {
                    this.chatThemeId_ = null;
                } else {
                    this.chatThemeId_ = null;
                    this.chatThemeIdBuilder_ = null;
                }
                if (this.muteStatusBuilder_ == null) {
                    this.muteStatus_ = null;
                } else {
                    this.muteStatus_ = null;
                    this.muteStatusBuilder_ = null;
                }
                if (this.chatCategoryBuilder_ == null) {
                    this.chatCategory_ = null;
                } else {
                    this.chatCategory_ = null;
                    this.chatCategoryBuilder_ = null;
                }
                this.infoCase_ = 0;
                this.info_ = null;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Model.chatDescriptor;
            }

            public Model.Chat getDefaultInstanceForType() {
                return Model.Chat.getDefaultInstance();
            }

            public Model.Chat build() {
                Model.Chat result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Model.Chat buildPartial() {
                Model.Chat result = new Model.Chat(this);
                if (this.idBuilder_ == null) {
                    result.id_ = this.id_;
                } else {
                    result.id_ = this.idBuilder_.build();
                }
                if (this.infoCase_ == 2) {
                    if (this.oneToOneInfoBuilder_ == null) {
                        result.info_ = this.info_;
                    } else {
                        result.info_ = this.oneToOneInfoBuilder_.build();
                    }
                }
                if (this.infoCase_ == 3) {
                    if (this.groupInfoBuilder_ == null) {
                        result.info_ = this.info_;
                    } else {
                        result.info_ = this.groupInfoBuilder_.build();
                    }
                }
                if (this.chatThemeIdBuilder_ == null) {
                    result.chatThemeId_ = this.chatThemeId_;
                } else {
                    result.chatThemeId_ = this.chatThemeIdBuilder_.build();
                }
                if (this.muteStatusBuilder_ == null) {
                    result.muteStatus_ = this.muteStatus_;
                } else {
                    result.muteStatus_ = this.muteStatusBuilder_.build();
                }
                if (this.chatCategoryBuilder_ == null) {
                    result.chatCategory_ = this.chatCategory_;
                } else {
                    result.chatCategory_ = this.chatCategoryBuilder_.build();
                }
                result.infoCase_ = this.infoCase_;
                this.onBuilt();
                return result;
            }

            public Model.Chat.Builder clone() {
                return super.clone();
            }

            public Model.Chat.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Model.Chat.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Model.Chat.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Model.Chat.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Model.Chat.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Model.Chat.Builder mergeFrom(Message other) {
                if (other instanceof Model.Chat) {
                    return this.mergeFrom(((Model.Chat)other));
                }
                super.mergeFrom(other);
                return this;
            }

            public Model.Chat.Builder mergeFrom(Model.Chat other) {
                if (other == Model.Chat.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.mergeId(other.getId());
                }
                if (other.hasChatThemeId()) {
                    this.mergeChatThemeId(other.getChatThemeId());
                }
                if (other.hasMuteStatus()) {
                    this.mergeMuteStatus(other.getMuteStatus());
                }
                if (other.hasChatCategory()) {
                    this.mergeChatCategory(other.getChatCategory());
                }
                switch(other.getInfoCase()) {
                    case ONE_TO_ONE_INFO: {
                        this.mergeOneToOneInfo(other.getOneToOneInfo());
                        break;
                    }
                    case GROUP_INFO: {
                        this.mergeGroupInfo(other.getGroupInfo());
                        break;
                    }
                    default: {
                        break;
                    }
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Model.Chat.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Model.Chat.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public Model.Chat.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Model.Chat parsedMessage = null;
                try {
                    try {
                        parsedMessage = Model.Chat.PARSER.parsePartialFrom(input, extensionRegistry);
                    }catch(InvalidProtocolBufferException e) {
                        parsedMessage = (Model.Chat)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                }finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Model.Chat.InfoCase getInfoCase() {
                return Model.Chat.InfoCase.forNumber(this.infoCase_);
            }

            public Model.Chat.Builder clearInfo() {
                this.infoCase_ = 0;
                this.info_ = null;
                this.onChanged();
                return this;
            }

            public boolean hasChatCategory() {
                return this.chatCategoryBuilder_ != null || this.chatCategory_ != null;
            }

            public Model.ChatCategory getChatCategory() {
                if (this.chatCategoryBuilder_ == null) {
                    return this.chatCategory_ == null ? Model.ChatCategory.getDefaultInstance() : this.chatCategory_;
                }
                return this.chatCategoryBuilder_.getMessage();
            }

            public Model.Chat.Builder setChatCategory(Model.ChatCategory value) {
                if (this.chatCategoryBuilder_ != null) {
                    this.chatCategoryBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.chatCategory_ = value;
                    this.onChanged();
                }
                return this;
            }

            public Model.Chat.Builder setChatCategory(Model.ChatCategory.Builder builderForValue) {
                if (this.chatCategoryBuilder_ == null) {
                    this.chatCategory_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.chatCategoryBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Model.Chat.Builder mergeChatCategory(Model.ChatCategory value) {
                SingleFieldBuilderV3<Model.ChatCategory, Model.ChatCategory.Builder, Model.ChatCategoryOrBuilder> fieldBuilder = this.chatCategoryBuilder_;
                if (fieldBuilder == null) {
                    if (this.chatCategory_ != null) {
                        this.chatCategory_ = Model.ChatCategory.newBuilder(this.chatCategory_).mergeFrom(value).buildPartial();
                    } else {
                        this.chatCategory_ = value;
                    }
                    this.onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                return this;
            }

            public Model.Chat.Builder clearChatCategory() {
                if (this.chatCategoryBuilder_ == null) {
                    this.chatCategory_ = null;
                    this.onChanged();
                } else {
                    this.chatCategory_ = null;
                    this.chatCategoryBuilder_ = null;
                }
                return this;
            }

            public Model.ChatCategory.Builder getChatCategoryBuilder() {
                this.onChanged();
                return this.getChatCategoryFieldBuilder().getBuilder();
            }

            public Model.ChatCategoryOrBuilder getChatCategoryOrBuilder() {
                SingleFieldBuilderV3<Model.ChatCategory, Model.ChatCategory.Builder, Model.ChatCategoryOrBuilder> fieldBuilder = this.chatCategoryBuilder_;
                return fieldBuilder == null ? (this.chatCategory_ == null ? Model.ChatCategory.getDefaultInstance() : this.chatCategory_) : fieldBuilder.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<Model.ChatCategory, Model.ChatCategory.Builder, Model.ChatCategoryOrBuilder> getChatCategoryFieldBuilder() {
                if (this.chatCategoryBuilder_ == null) {
                    this.chatCategoryBuilder_ = new SingleFieldBuilderV3<>(this.getChatCategory(), this.getParentForChildren(), this.isClean());
                    this.chatCategory_ = null;
                }
                return this.chatCategoryBuilder_;
            }

            public boolean hasChatThemeId() {
                return this.chatThemeIdBuilder_ != null || this.chatThemeId_ != null;
            }

            public Model.ChatThemeId getChatThemeId() {
                if (this.chatThemeIdBuilder_ == null) {
                    return this.chatThemeId_ == null ? Model.ChatThemeId.getDefaultInstance() : this.chatThemeId_;
                }
                return this.chatThemeIdBuilder_.getMessage();
            }

            public Model.Chat.Builder setChatThemeId(Model.ChatThemeId value) {
                if (this.chatThemeIdBuilder_ != null) {
                    this.chatThemeIdBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.chatThemeId_ = value;
                    this.onChanged();
                }
                return this;
            }

            public Model.Chat.Builder setChatThemeId(Model.ChatThemeId.Builder builderForValue) {
                if (this.chatThemeIdBuilder_ == null) {
                    this.chatThemeId_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.chatThemeIdBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Model.Chat.Builder mergeChatThemeId(Model.ChatThemeId value) {
                SingleFieldBuilderV3<Model.ChatThemeId, Model.ChatThemeId.Builder, Model.ChatThemeIdOrBuilder> fieldBuilder = this.chatThemeIdBuilder_;
                if (fieldBuilder == null) {
                    if (this.chatThemeId_ != null) {
                        this.chatThemeId_ = Model.ChatThemeId.newBuilder(this.chatThemeId_).mergeFrom(value).buildPartial();
                    } else {
                        this.chatThemeId_ = value;
                    }
                    this.onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                return this;
            }

            public Model.Chat.Builder clearChatThemeId() {
                if (this.chatThemeIdBuilder_ == null) {
                    this.chatThemeId_ = null;
                    this.onChanged();
                } else {
                    this.chatThemeId_ = null;
                    this.chatThemeIdBuilder_ = null;
                }
                return this;
            }

            public Model.ChatThemeId.Builder getChatThemeIdBuilder() {
                this.onChanged();
                return this.getChatThemeIdFieldBuilder().getBuilder();
            }

            public Model.ChatThemeIdOrBuilder getChatThemeIdOrBuilder() {
                SingleFieldBuilderV3<Model.ChatThemeId, Model.ChatThemeId.Builder, Model.ChatThemeIdOrBuilder> fieldBuilder = this.chatThemeIdBuilder_;
                return fieldBuilder == null ? (this.chatThemeId_ == null ? Model.ChatThemeId.getDefaultInstance() : this.chatThemeId_) : fieldBuilder.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<Model.ChatThemeId, Model.ChatThemeId.Builder, Model.ChatThemeIdOrBuilder> getChatThemeIdFieldBuilder() {
                if (this.chatThemeIdBuilder_ == null) {
                    this.chatThemeIdBuilder_ = new SingleFieldBuilderV3<>(this.getChatThemeId(), this.getParentForChildren(), this.isClean());
                    this.chatThemeId_ = null;
                }
                return this.chatThemeIdBuilder_;
            }

            public ChatInfo.GroupInfoShort getGroupInfo() {
                if (this.groupInfoBuilder_ == null) {
                    return this.infoCase_ == 3 ? (ChatInfo.GroupInfoShort)this.info_ : ChatInfo.GroupInfoShort.getDefaultInstance();
                }
                return this.infoCase_ == 3 ? this.groupInfoBuilder_.getMessage() : ChatInfo.GroupInfoShort.getDefaultInstance();
            }

            public Model.Chat.Builder setGroupInfo(ChatInfo.GroupInfoShort value) {
                if (this.groupInfoBuilder_ != null) {
                    this.groupInfoBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.info_ = value;
                    this.onChanged();
                }
                this.infoCase_ = 3;
                return this;
            }

            public Model.Chat.Builder setGroupInfo(ChatInfo.GroupInfoShort.Builder builderForValue) {
                if (this.groupInfoBuilder_ == null) {
                    this.info_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.groupInfoBuilder_.setMessage(builderForValue.build());
                }
                this.infoCase_ = 3;
                return this;
            }

            public Model.Chat.Builder mergeGroupInfo(ChatInfo.GroupInfoShort value) {
                SingleFieldBuilderV3<ChatInfo.GroupInfoShort, ChatInfo.GroupInfoShort.Builder, ChatInfo.GroupInfoShortOrBuilder> fieldBuilder = this.groupInfoBuilder_;
                if (fieldBuilder == null) {
                    if (this.infoCase_ == 3 && this.info_ != ChatInfo.GroupInfoShort.getDefaultInstance()) {
                        this.info_ = ChatInfo.GroupInfoShort.newBuilder(((ChatInfo.GroupInfoShort)this.info_)).mergeFrom(value).buildPartial();
                    } else {
                        this.info_ = value;
                    }
                    this.onChanged();
                } else if (this.infoCase_ == 3) {
                    fieldBuilder.mergeFrom(value);
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.infoCase_ = 3;
                return this;
            }

            public Model.Chat.Builder clearGroupInfo() {
                SingleFieldBuilderV3<ChatInfo.GroupInfoShort, ChatInfo.GroupInfoShort.Builder, ChatInfo.GroupInfoShortOrBuilder> fieldBuilder = this.groupInfoBuilder_;
                if (fieldBuilder == null) {
                    if (this.infoCase_ == 3) {
                        this.infoCase_ = 0;
                        this.info_ = null;
                        this.onChanged();
                    }
                } else {
                    if (this.infoCase_ == 3) {
                        this.infoCase_ = 0;
                        this.info_ = null;
                    }
                    fieldBuilder.clear();
                }
                return this;
            }

            public ChatInfo.GroupInfoShort.Builder getGroupInfoBuilder() {
                return this.getGroupInfoFieldBuilder().getBuilder();
            }

            public ChatInfo.GroupInfoShortOrBuilder getGroupInfoOrBuilder() {
                if (this.infoCase_ == 3 && this.groupInfoBuilder_ != null) {
                    return this.groupInfoBuilder_.getMessageOrBuilder();
                }
                return this.infoCase_ == 3 ? (ChatInfo.GroupInfoShort)this.info_ : ChatInfo.GroupInfoShort.getDefaultInstance();
            }

            private SingleFieldBuilderV3<ChatInfo.GroupInfoShort, ChatInfo.GroupInfoShort.Builder, ChatInfo.GroupInfoShortOrBuilder> getGroupInfoFieldBuilder() {
                if (this.groupInfoBuilder_ == null) {
                    if (this.infoCase_ != 3) {
                        this.info_ = ChatInfo.GroupInfoShort.getDefaultInstance();
                    }
                    this.groupInfoBuilder_ = new SingleFieldBuilderV3<>(((ChatInfo.GroupInfoShort)this.info_), this.getParentForChildren(), this.isClean());
                    this.info_ = null;
                }
                this.infoCase_ = 3;
                this.onChanged();
                return this.groupInfoBuilder_;
            }

            public boolean hasId() {
                return this.idBuilder_ != null || this.id_ != null;
            }

            public ChatId getId() {
                if (this.idBuilder_ == null) {
                    return this.id_ == null ? ChatId.getDefaultInstance() : this.id_;
                }
                return this.idBuilder_.getMessage();
            }

            public Model.Chat.Builder setId(ChatId value) {
                if (this.idBuilder_ != null) {
                    this.idBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.id_ = value;
                    this.onChanged();
                }
                return this;
            }

            public Model.Chat.Builder setId(ChatId.Builder builderForValue) {
                if (this.idBuilder_ == null) {
                    this.id_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.idBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Model.Chat.Builder mergeId(ChatId value) {
                SingleFieldBuilderV3<ChatId, ChatId.Builder, ChatIdOrBuilder> fieldBuilder = this.idBuilder_;
                if (fieldBuilder == null) {
                    if (this.id_ != null) {
                        this.id_ = ChatId.newBuilder(this.id_).mergeFrom(value).buildPartial();
                    } else {
                        this.id_ = value;
                    }
                    this.onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                return this;
            }

            public Model.Chat.Builder clearId() {
                if (this.idBuilder_ == null) {
                    this.id_ = null;
                    this.onChanged();
                } else {
                    this.id_ = null;
                    this.idBuilder_ = null;
                }
                return this;
            }

            public ChatId.Builder getIdBuilder() {
                this.onChanged();
                return this.getIdFieldBuilder().getBuilder();
            }

            public ChatIdOrBuilder getIdOrBuilder() {
                SingleFieldBuilderV3<ChatId, ChatId.Builder, ChatIdOrBuilder> fieldBuilder = this.idBuilder_;
                return fieldBuilder == null ? (this.id_ == null ? ChatId.getDefaultInstance() : this.id_) : fieldBuilder.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<ChatId, ChatId.Builder, ChatIdOrBuilder> getIdFieldBuilder() {
                if (this.idBuilder_ == null) {
                    this.idBuilder_ = new SingleFieldBuilderV3<>(this.getId(), this.getParentForChildren(), this.isClean());
                    this.id_ = null;
                }
                return this.idBuilder_;
            }

            public boolean hasMuteStatus() {
                return this.muteStatusBuilder_ != null || this.muteStatus_ != null;
            }

            public Model.MuteStatus getMuteStatus() {
                if (this.muteStatusBuilder_ == null) {
                    return this.muteStatus_ == null ? Model.MuteStatus.getDefaultInstance() : this.muteStatus_;
                }
                return this.muteStatusBuilder_.getMessage();
            }

            public Model.Chat.Builder setMuteStatus(Model.MuteStatus value) {
                if (this.muteStatusBuilder_ != null) {
                    this.muteStatusBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.muteStatus_ = value;
                    this.onChanged();
                }
                return this;
            }

            public Model.Chat.Builder setMuteStatus(Model.MuteStatus.Builder builderForValue) {
                if (this.muteStatusBuilder_ == null) {
                    this.muteStatus_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.muteStatusBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Model.Chat.Builder mergeMuteStatus(Model.MuteStatus value) {
                SingleFieldBuilderV3<Model.MuteStatus, Model.MuteStatus.Builder, Model.MuteStatusOrBuilder> fieldBuilder = this.muteStatusBuilder_;
                if (fieldBuilder == null) {
                    if (this.muteStatus_ != null) {
                        this.muteStatus_ = Model.MuteStatus.newBuilder(this.muteStatus_).mergeFrom(value).buildPartial();
                    } else {
                        this.muteStatus_ = value;
                    }
                    this.onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                return this;
            }

            public Model.Chat.Builder clearMuteStatus() {
                if (this.muteStatusBuilder_ == null) {
                    this.muteStatus_ = null;
                    this.onChanged();
                } else {
                    this.muteStatus_ = null;
                    this.muteStatusBuilder_ = null;
                }
                return this;
            }

            public Model.MuteStatus.Builder getMuteStatusBuilder() {
                this.onChanged();
                return this.getMuteStatusFieldBuilder().getBuilder();
            }

            public Model.MuteStatusOrBuilder getMuteStatusOrBuilder() {
                SingleFieldBuilderV3<Model.MuteStatus, Model.MuteStatus.Builder, Model.MuteStatusOrBuilder> fieldBuilder = this.muteStatusBuilder_;
                return fieldBuilder == null ? (this.muteStatus_ == null ? Model.MuteStatus.getDefaultInstance() : this.muteStatus_) : fieldBuilder.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<Model.MuteStatus, Model.MuteStatus.Builder, Model.MuteStatusOrBuilder> getMuteStatusFieldBuilder() {
                if (this.muteStatusBuilder_ == null) {
                    this.muteStatusBuilder_ = new SingleFieldBuilderV3<>(this.getMuteStatus(), this.getParentForChildren(), this.isClean());
                    this.muteStatus_ = null;
                }
                return this.muteStatusBuilder_;
            }

            public ChatInfo.OneToOneInfo getOneToOneInfo() {
                if (this.oneToOneInfoBuilder_ == null) {
                    return this.infoCase_ == 2 ? (ChatInfo.OneToOneInfo)this.info_ : ChatInfo.OneToOneInfo.getDefaultInstance();
                }
                return this.infoCase_ == 2 ? this.oneToOneInfoBuilder_.getMessage() : ChatInfo.OneToOneInfo.getDefaultInstance();
            }

            public Model.Chat.Builder setOneToOneInfo(ChatInfo.OneToOneInfo value) {
                if (this.oneToOneInfoBuilder_ != null) {
                    this.oneToOneInfoBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.info_ = value;
                    this.onChanged();
                }
                this.infoCase_ = 2;
                return this;
            }

            public Model.Chat.Builder setOneToOneInfo(ChatInfo.OneToOneInfo.Builder builderForValue) {
                if (this.oneToOneInfoBuilder_ == null) {
                    this.info_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.oneToOneInfoBuilder_.setMessage(builderForValue.build());
                }
                this.infoCase_ = 2;
                return this;
            }

            public Model.Chat.Builder mergeOneToOneInfo(ChatInfo.OneToOneInfo value) {
                SingleFieldBuilderV3<ChatInfo.OneToOneInfo, ChatInfo.OneToOneInfo.Builder, ChatInfo.OneToOneInfoOrBuilder> fieldBuilder = this.oneToOneInfoBuilder_;
                if (fieldBuilder == null) {
                    if (this.infoCase_ == 2 && this.info_ != ChatInfo.OneToOneInfo.getDefaultInstance()) {
                        this.info_ = ChatInfo.OneToOneInfo.newBuilder(((ChatInfo.OneToOneInfo)this.info_)).mergeFrom(value).buildPartial();
                    } else {
                        this.info_ = value;
                    }
                    this.onChanged();
                } else if (this.infoCase_ == 2) {
                    fieldBuilder.mergeFrom(value);
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.infoCase_ = 2;
                return this;
            }

            public Model.Chat.Builder clearOneToOneInfo() {
                SingleFieldBuilderV3<ChatInfo.OneToOneInfo, ChatInfo.OneToOneInfo.Builder, ChatInfo.OneToOneInfoOrBuilder> fieldBuilder = this.oneToOneInfoBuilder_;
                if (fieldBuilder == null) {
                    if (this.infoCase_ == 2) {
                        this.infoCase_ = 0;
                        this.info_ = null;
                        this.onChanged();
                    }
                } else {
                    if (this.infoCase_ == 2) {
                        this.infoCase_ = 0;
                        this.info_ = null;
                    }
                    fieldBuilder.clear();
                }
                return this;
            }

            public ChatInfo.OneToOneInfo.Builder getOneToOneInfoBuilder() {
                return this.getOneToOneInfoFieldBuilder().getBuilder();
            }

            public ChatInfo.OneToOneInfoOrBuilder getOneToOneInfoOrBuilder() {
                if (this.infoCase_ == 2 && this.oneToOneInfoBuilder_ != null) {
                    return this.oneToOneInfoBuilder_.getMessageOrBuilder();
                }
                return this.infoCase_ == 2 ? (ChatInfo.OneToOneInfo)this.info_ : ChatInfo.OneToOneInfo.getDefaultInstance();
            }

            private SingleFieldBuilderV3<ChatInfo.OneToOneInfo, ChatInfo.OneToOneInfo.Builder, ChatInfo.OneToOneInfoOrBuilder> getOneToOneInfoFieldBuilder() {
                if (this.oneToOneInfoBuilder_ == null) {
                    if (this.infoCase_ != 2) {
                        this.info_ = ChatInfo.OneToOneInfo.getDefaultInstance();
                    }
                    this.oneToOneInfoBuilder_ = new SingleFieldBuilderV3<>(((ChatInfo.OneToOneInfo)this.info_), this.getParentForChildren(), this.isClean());
                    this.info_ = null;
                }
                this.infoCase_ = 2;
                this.onChanged();
                return this.oneToOneInfoBuilder_;
            }
        }
    }


    public interface ChatOrBuilder extends MessageOrBuilder {
        Model.ChatCategory getChatCategory();

        Model.ChatCategoryOrBuilder getChatCategoryOrBuilder();

        Model.ChatThemeId getChatThemeId();

        Model.ChatThemeIdOrBuilder getChatThemeIdOrBuilder();

        ChatInfo.GroupInfoShort getGroupInfo();

        ChatInfo.GroupInfoShortOrBuilder getGroupInfoOrBuilder();

        ChatId getId();

        ChatIdOrBuilder getIdOrBuilder();

        Model.Chat.InfoCase getInfoCase();

        Model.MuteStatus getMuteStatus();

        Model.MuteStatusOrBuilder getMuteStatusOrBuilder();

        ChatInfo.OneToOneInfo getOneToOneInfo();

        ChatInfo.OneToOneInfoOrBuilder getOneToOneInfoOrBuilder();

        boolean hasChatCategory();

        boolean hasChatThemeId();

        boolean hasId();

        boolean hasMuteStatus();
    }
    
    public static final class ChatCategory extends GeneratedMessageV3 implements Model.ChatCategoryOrBuilder {
        public enum Category implements ProtocolMessageEnum {
            UNKNOWN(0),
            NEW(1),
            FRIENDLY(2),
            UNRECOGNIZED(-1);

            public static final int FRIENDLY_VALUE = 2;

            public static final int NEW_VALUE = 1;

            public static final int UNKNOWN_VALUE = 0;

            private static final com.google.protobuf.Internal.EnumLiteMap<Model.ChatCategory.Category> internalValueMap = new Internal.EnumLiteMap<Model.ChatCategory.Category>() {
                public Model.ChatCategory.Category findValueByNumber(int number) {
                    return Model.ChatCategory.Category.forNumber(number);
                }
            };

            private static final Model.ChatCategory.Category[] VALUES = values();

            private final int value;

            private Category(int value) {
                this.value = value;
            }

            @Deprecated
            public static Category valueOf(int value) {
                return Category.forNumber(value);
            }

            public static Category forNumber(int value) {
                switch(value) {
                    case 0: {
                        return Category.UNKNOWN;
                    }
                    case 1: {
                        return Category.NEW;
                    }
                    case 2: {
                        return Category.FRIENDLY;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Model.ChatCategory.Category> internalGetValueMap() {
                return Model.ChatCategory.Category.internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return Category.getDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return Category.getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return Model.ChatCategory.getDescriptor().getEnumTypes().get(0);
            }

            public static Category valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != Category.getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    Category result = desc.getIndex() == -1 ? Category.UNRECOGNIZED : Model.ChatCategory.Category.VALUES[desc.getIndex()];
                    return result;
                }
            }

            public final int getNumber() {
                if (this == Category.UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
                }
                return this.value;
            }
        }

        public static final int CATEGORY_FIELD_NUMBER = 1;

        private static final Model.ChatCategory defaultInstance = new Model.ChatCategory();

        private int category_;

        private byte memoizedIsInitialized;

        private ChatCategory(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ChatCategory() {
            super();
            this.category_ = 0;
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatCategory(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.category_ = input.readEnum();
                        } else {
                            if (input.skipField(tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }catch(InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }catch(IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static Model.ChatCategory getDefaultInstance() {
            return Model.ChatCategory.defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Model.chatCategoryDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Model.chatCategoryFieldAccessorTable.ensureFieldAccessorsInitialized(Model.ChatCategory.class, Model.ChatCategory.Builder.class);
        }

        public Model.ChatCategory.Category getCategory() {
            Model.ChatCategory.Category category = Model.ChatCategory.Category.valueOf(this.category_);
            if (category == null) {
                category = Model.ChatCategory.Category.UNRECOGNIZED;
            }
            return category;
        }

        public int getCategoryValue() {
            return this.category_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Model.ChatCategory parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatCategory.PARSER, input);
        }

        public static Model.ChatCategory parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatCategory.PARSER, input, extensionRegistry);
        }

        public static Model.ChatCategory parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return Model.ChatCategory.PARSER.parseFrom(data);
        }

        public static Model.ChatCategory parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.ChatCategory.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.ChatCategory parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return Model.ChatCategory.PARSER.parseFrom(data);
        }

        public static Model.ChatCategory parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.ChatCategory.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.ChatCategory parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Model.ChatCategory.PARSER.parseFrom(data);
        }

        public static Model.ChatCategory parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.ChatCategory.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.ChatCategory parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.ChatCategory.PARSER, input);
        }

        public static Model.ChatCategory parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.ChatCategory.PARSER, input, extensionRegistry);
        }

        public static Model.ChatCategory parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatCategory.PARSER, input);
        }

        public static Model.ChatCategory parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatCategory.PARSER, input, extensionRegistry);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.category_ != Model.ChatCategory.Category.UNKNOWN.getNumber()) {
                output.writeEnum(1, this.category_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.category_ != Model.ChatCategory.Category.UNKNOWN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.category_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Model.ChatCategory)) {
                return super.equals(obj);
            }
            Model.ChatCategory other = (Model.ChatCategory)obj;
            return this.category_ == other.category_;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41 * 19 + this.getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.category_;
            this.memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        protected Model.ChatCategory.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Model.ChatCategory.Builder(parent);
        }

        public Model.ChatCategory.Builder newBuilderForType() {
            return Model.ChatCategory.newBuilder();
        }

        public static Model.ChatCategory.Builder newBuilder() {
            return Model.ChatCategory.defaultInstance.toBuilder();
        }

        public static Model.ChatCategory.Builder newBuilder(Model.ChatCategory prototype) {
            return Model.ChatCategory.defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Model.ChatCategory.Builder toBuilder() {
            Model.ChatCategory.Builder builder = this == Model.ChatCategory.defaultInstance ? new Model.ChatCategory.Builder() : new Model.ChatCategory.Builder().mergeFrom(this);
            return builder;
        }

        public static Parser<Model.ChatCategory> parser() {
            return Model.ChatCategory.PARSER;
        }

        public Parser<Model.ChatCategory> getParserForType() {
            return Model.ChatCategory.PARSER;
        }

        public Model.ChatCategory getDefaultInstanceForType() {
            return Model.ChatCategory.defaultInstance;
        }

        private static final Parser<Model.ChatCategory> PARSER = new AbstractParser<Model.ChatCategory>() {
            public Model.ChatCategory parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Model.ChatCategory(input, extensionRegistry);
            }
        };

        public static final class Builder extends GeneratedMessageV3.Builder<Model.ChatCategory.Builder> implements Model.ChatCategoryOrBuilder {
            private int category_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Model.chatCategoryDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Model.chatCategoryFieldAccessorTable.ensureFieldAccessorsInitialized(Model.ChatCategory.class, Model.ChatCategory.Builder.class);
            }

            private Builder() {
                super();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public Model.ChatCategory.Builder clear() {
                super.clear();
                this.category_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Model.chatCategoryDescriptor;
            }

            public Model.ChatCategory getDefaultInstanceForType() {
                return Model.ChatCategory.getDefaultInstance();
            }

            public Model.ChatCategory build() {
                Model.ChatCategory result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Model.ChatCategory buildPartial() {
                Model.ChatCategory result = new Model.ChatCategory(this);
                result.category_ = this.category_;
                this.onBuilt();
                return result;
            }

            public Model.ChatCategory.Builder clone() {
                return super.clone();
            }

            public Model.ChatCategory.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Model.ChatCategory.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Model.ChatCategory.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Model.ChatCategory.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Model.ChatCategory.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Model.ChatCategory.Builder mergeFrom(Message other) {
                if (other instanceof Model.ChatCategory) {
                    return this.mergeFrom(((Model.ChatCategory)other));
                }
                super.mergeFrom(other);
                return this;
            }

            public Model.ChatCategory.Builder mergeFrom(Model.ChatCategory other) {
                if (other == Model.ChatCategory.getDefaultInstance()) {
                    return this;
                }
                if (other.category_ != 0) {
                    this.setCategoryValue(other.getCategoryValue());
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Model.ChatCategory.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Model.ChatCategory.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public Model.ChatCategory.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Model.ChatCategory parsedMessage = null;
                try {
                    try {
                        parsedMessage = Model.ChatCategory.PARSER.parsePartialFrom(input, extensionRegistry);
                    }catch(InvalidProtocolBufferException e) {
                        parsedMessage = (Model.ChatCategory)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                }finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getCategoryValue() {
                return this.category_;
            }

            public Model.ChatCategory.Builder setCategoryValue(int value) {
                this.category_ = value;
                this.onChanged();
                return this;
            }

            public Model.ChatCategory.Category getCategory() {
                Model.ChatCategory.Category category;
                category = Model.ChatCategory.Category.valueOf(this.category_);
                if(category == null) {
                    category = Model.ChatCategory.Category.UNRECOGNIZED;
                }

                return category;
            }

            public Model.ChatCategory.Builder setCategory(Model.ChatCategory.Category value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.category_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public Model.ChatCategory.Builder clearCategory() {
                this.category_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    
    public interface ChatCategoryOrBuilder  extends MessageOrBuilder {

        Model.ChatCategory.Category getCategory();

        int getCategoryValue();
    }


    public static final class MuteStatus extends GeneratedMessageV3 implements Model.MuteStatusOrBuilder {
        public enum Status implements ProtocolMessageEnum {
            NOT_MUTED(0),
            MUTED(1),
            UNRECOGNIZED(-1);

        public static final int MUTED_VALUE = 1;

        public static final int NOT_MUTED_VALUE = 0;

        private static final com.google.protobuf.Internal.EnumLiteMap<Model.MuteStatus.Status> internalValueMap = new Internal.EnumLiteMap<Model.MuteStatus.Status>() {
                public Model.MuteStatus.Status findValueByNumber(int number) {
                    return Model.MuteStatus.Status.forNumber(number);
                }
            };

            private static final Model.MuteStatus.Status[] VALUES = values();

            private final int value;

            private Status(int value) {
                this.value = value;
            }

            @Deprecated
            public static Status valueOf(int value) {
                return Status.forNumber(value);
            }

            public static Status forNumber(int value) {
                switch(value) {
                    case 0: {
                        return Status.NOT_MUTED;
                    }
                    case 1: {
                        return Status.MUTED;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Model.MuteStatus.Status> internalGetValueMap() {
                return Model.MuteStatus.Status.internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return Status.getDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return Status.getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return Model.MuteStatus.getDescriptor().getEnumTypes().get(0);
            }

            public static Status valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != Status.getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    Status result = desc.getIndex() == -1 ? Status.UNRECOGNIZED : Model.MuteStatus.Status.VALUES[desc.getIndex()];
                    return result;
                }
            }

            public final int getNumber() {
                if (this == Status.UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
                }
                return this.value;
            }
        }

        public static final int EXPIRY_FIELD_NUMBER = 2;

        public static final int STATUS_FIELD_NUMBER = 1;

        private static final Model.MuteStatus defaultInstance = new Model.MuteStatus();

        private Timestamp expiry_;

        private byte memoizedIsInitialized;

        private int status_;

        private MuteStatus(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MuteStatus() {
            super();
            this.status_ = 0;
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private MuteStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.status_ = input.readEnum();
                        } else if (tag == 18) {
                            Timestamp.Builder subBuilder = null;
                            if (this.expiry_ != null) {
                                subBuilder = this.expiry_.toBuilder();
                            }
                            this.expiry_ = input.<Timestamp>readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder == null) {
                                continue;
                            }
                            subBuilder.mergeFrom(this.expiry_);
                            this.expiry_ = subBuilder.buildPartial();
                        } else {
                            if (input.skipField(tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }catch(InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }catch(IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static Model.MuteStatus getDefaultInstance() {
            return Model.MuteStatus.defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Model.muteStatusDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Model.muteStatusFieldAccessorTable.ensureFieldAccessorsInitialized(Model.MuteStatus.class, Model.MuteStatus.Builder.class);
        }

        public Timestamp getExpiry() {
            return this.expiry_ == null ? Timestamp.getDefaultInstance() : this.expiry_;
        }

        public TimestampOrBuilder getExpiryOrBuilder() {
            return this.getExpiry();
        }

        public Model.MuteStatus.Status getStatus() {
            Model.MuteStatus.Status status = Model.MuteStatus.Status.valueOf(this.status_);
            if (status == null) {
                status = Model.MuteStatus.Status.UNRECOGNIZED;
            }
            return status;
        }

        public int getStatusValue() {
            return this.status_;
        }

        public boolean hasExpiry() {
            return this.expiry_ != null;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Model.MuteStatus parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.MuteStatus.PARSER, input);
        }

        public static Model.MuteStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.MuteStatus.PARSER, input, extensionRegistry);
        }

        public static Model.MuteStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return Model.MuteStatus.PARSER.parseFrom(data);
        }

        public static Model.MuteStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.MuteStatus.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.MuteStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return Model.MuteStatus.PARSER.parseFrom(data);
        }

        public static Model.MuteStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.MuteStatus.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.MuteStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Model.MuteStatus.PARSER.parseFrom(data);
        }

        public static Model.MuteStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.MuteStatus.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.MuteStatus parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.MuteStatus.PARSER, input);
        }

        public static Model.MuteStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.MuteStatus.PARSER, input, extensionRegistry);
        }

        public static Model.MuteStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.MuteStatus.PARSER, input);
        }

        public static Model.MuteStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.MuteStatus.PARSER, input, extensionRegistry);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.status_ != Model.MuteStatus.Status.NOT_MUTED.getNumber()) {
                output.writeEnum(1, this.status_);
            }
            if (this.expiry_ != null) {
                output.writeMessage(2, this.getExpiry());
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.status_ != Model.MuteStatus.Status.NOT_MUTED.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.status_);
            }
            if (this.expiry_ != null) {
                size += CodedOutputStream.computeMessageSize(2, this.getExpiry());
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Model.MuteStatus)) {
                return super.equals(obj);
            }
            Model.MuteStatus other = (Model.MuteStatus)obj;
            result = true;
            if (!(result & this.status_ == other.status_)) {
                result = false;
            }
            if (!(result & this.hasExpiry() == other.hasExpiry())) {
                result = false;
            } else if (this.hasExpiry()) {
                if (!(result & this.getExpiry().equals(other.getExpiry()))) {
                    result = false;
                }
            }
            return result;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41 * 19 + this.getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.status_;
            if (this.hasExpiry()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getExpiry().hashCode();
            }
            this.memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        protected Model.MuteStatus.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Model.MuteStatus.Builder(parent);
        }

        public Model.MuteStatus.Builder newBuilderForType() {
            return Model.MuteStatus.newBuilder();
        }

        public static Model.MuteStatus.Builder newBuilder() {
            return Model.MuteStatus.defaultInstance.toBuilder();
        }

        public static Model.MuteStatus.Builder newBuilder(Model.MuteStatus prototype) {
            return Model.MuteStatus.defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Model.MuteStatus.Builder toBuilder() {
            Model.MuteStatus.Builder builder = this == Model.MuteStatus.defaultInstance ? new Model.MuteStatus.Builder() : new Model.MuteStatus.Builder().mergeFrom(this);
            return builder;
        }

        public static Parser<Model.MuteStatus> parser() {
            return Model.MuteStatus.PARSER;
        }

        public Parser<Model.MuteStatus> getParserForType() {
            return Model.MuteStatus.PARSER;
        }

        public Model.MuteStatus getDefaultInstanceForType() {
            return Model.MuteStatus.defaultInstance;
        }

        private static final Parser<Model.MuteStatus> PARSER = new AbstractParser<Model.MuteStatus>() {
            public Model.MuteStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Model.MuteStatus(input, extensionRegistry);
            }
        };

        public static final class Builder extends GeneratedMessageV3.Builder<com.fenterex.gen.chats.v2.Model.MuteStatus.Builder> implements MuteStatusOrBuilder {
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> expiryBuilder_;

            private Timestamp expiry_;

            private int status_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Model.muteStatusDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Model.muteStatusFieldAccessorTable.ensureFieldAccessorsInitialized(Model.MuteStatus.class, Model.MuteStatus.Builder.class);
            }

            private Builder() {
                super();
                this.status_ = 0;
                this.expiry_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.status_ = 0;
                this.expiry_ = null;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder clear() {
                super.clear();
                this.status_ = 0;
                if (this.expiryBuilder_ == null) {
                    this.expiry_ = null;
                } else {
                    this.expiry_ = null;
                    this.expiryBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Model.muteStatusDescriptor;
            }

            public Model.MuteStatus getDefaultInstanceForType() {
                return Model.MuteStatus.getDefaultInstance();
            }

            public Model.MuteStatus build() {
                Model.MuteStatus result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Model.MuteStatus buildPartial() {
                Model.MuteStatus result = new Model.MuteStatus(this);
                result.status_ = this.status_;
                if (this.expiryBuilder_ == null) {
                    result.expiry_ = this.expiry_;
                } else {
                    result.expiry_ = this.expiryBuilder_.build();
                }
                this.onBuilt();
                return result;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder clone() {
                return super.clone();
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder mergeFrom(Message other) {
                if (other instanceof Model.MuteStatus) {
                    return this.mergeFrom(((Model.MuteStatus)other));
                }
                super.mergeFrom(other);
                return this;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder mergeFrom(Model.MuteStatus other) {
                if (other == Model.MuteStatus.getDefaultInstance()) {
                    return this;
                }
                if (other.status_ != 0) {
                    this.setStatusValue(other.getStatusValue());
                }
                if (other.hasExpiry()) {
                    this.mergeExpiry(other.getExpiry());
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final com.fenterex.gen.chats.v2.Model.MuteStatus.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final com.fenterex.gen.chats.v2.Model.MuteStatus.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Model.MuteStatus parsedMessage = null;
                try {
                    try {
                        parsedMessage = Model.MuteStatus.PARSER.parsePartialFrom(input, extensionRegistry);
                    }catch(InvalidProtocolBufferException e) {
                        parsedMessage = (Model.MuteStatus)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                }finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Timestamp getExpiry() {
                if (this.expiryBuilder_ == null) {
                    return this.expiry_ == null ? Timestamp.getDefaultInstance() : this.expiry_;
                }
                return this.expiryBuilder_.getMessage();
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder setExpiry(Timestamp value) {
                if (this.expiryBuilder_ != null) {
                    this.expiryBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.expiry_ = value;
                    this.onChanged();
                }
                return this;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder setExpiry(Timestamp.Builder builderForValue) {
                if (this.expiryBuilder_ == null) {
                    this.expiry_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.expiryBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder mergeExpiry(Timestamp value) {
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> fieldBuilder = this.expiryBuilder_;
                if (fieldBuilder == null) {
                    if (this.expiry_ != null) {
                        this.expiry_ = Timestamp.newBuilder(this.expiry_).mergeFrom(value).buildPartial();
                    } else {
                        this.expiry_ = value;
                    }
                    this.onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                return this;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder clearExpiry() {
                if (this.expiryBuilder_ == null) {
                    this.expiry_ = null;
                    this.onChanged();
                } else {
                    this.expiry_ = null;
                    this.expiryBuilder_ = null;
                }
                return this;
            }

            public Timestamp.Builder getExpiryBuilder() {
                this.onChanged();
                return this.getExpiryFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getExpiryOrBuilder() {
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> fieldBuilder = this.expiryBuilder_;
                return fieldBuilder == null ? (this.expiry_ == null ? Timestamp.getDefaultInstance() : this.expiry_) : fieldBuilder.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getExpiryFieldBuilder() {
                if (this.expiryBuilder_ == null) {
                    this.expiryBuilder_ = new SingleFieldBuilderV3<>(this.getExpiry(), this.getParentForChildren(), this.isClean());
                    this.expiry_ = null;
                }
                return this.expiryBuilder_;
            }

            public Model.MuteStatus.Status getStatus() {
                Model.MuteStatus.Status status;
                status = Model.MuteStatus.Status.valueOf(this.status_);
                if (status == null) {
                    status = Model.MuteStatus.Status.UNRECOGNIZED;
                }
                return status;
            }

            public int getStatusValue() {
                return this.status_;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder setStatus(Model.MuteStatus.Status value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.status_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder setStatusValue(int value) {
                this.status_ = value;
                this.onChanged();
                return this;
            }

            public com.fenterex.gen.chats.v2.Model.MuteStatus.Builder clearStatus() {
                this.status_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasExpiry() {
                return this.expiryBuilder_ != null || this.expiry_ != null;
            }
        }
    }
    
    
    public interface MuteStatusOrBuilder extends MessageOrBuilder {

        Timestamp getExpiry();

        TimestampOrBuilder getExpiryOrBuilder();

        Model.MuteStatus.Status getStatus();

        int getStatusValue();

        boolean hasExpiry();
    }
    
    
    public static final class ChatThemeId extends GeneratedMessageV3 implements Model.ChatThemeIdOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;

        private static final Model.ChatThemeId defaultInstance = new Model.ChatThemeId();

        private Uuid id_;

        private byte memoizedIsInitialized;

        private ChatThemeId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ChatThemeId() {
            super();
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatThemeId(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Uuid.Builder subBuilder;
            boolean done;
            done = false;
            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            subBuilder = null;
                            if (this.id_ != null) {
                                subBuilder = this.id_.toBuilder();
                            }
                            this.id_ = input.<Uuid>readMessage(Uuid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.id_);
                                this.id_ = subBuilder.buildPartial();
                            }
                        } else {
                            if (input.skipField(tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }catch(InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }catch(IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static Model.ChatThemeId getDefaultInstance() {
            return Model.ChatThemeId.defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Model.chatThemeIdDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Model.chatThemeIdFieldAccessorTable.ensureFieldAccessorsInitialized(Model.ChatThemeId.class, Model.ChatThemeId.Builder.class);
        }

        public Uuid getId() {
            return this.id_ == null ? Uuid.getDefaultInstance() : this.id_;
        }

        public UuidOrBuilder getIdOrBuilder() {
            return this.getId();
        }

        public boolean hasId() {
            return this.id_ != null;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Model.ChatThemeId parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatThemeId.PARSER, input);
        }

        public static Model.ChatThemeId parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatThemeId.PARSER, input, extensionRegistry);
        }

        public static Model.ChatThemeId parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return Model.ChatThemeId.PARSER.parseFrom(data);
        }

        public static Model.ChatThemeId parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.ChatThemeId.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.ChatThemeId parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return Model.ChatThemeId.PARSER.parseFrom(data);
        }

        public static Model.ChatThemeId parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.ChatThemeId.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.ChatThemeId parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Model.ChatThemeId.PARSER.parseFrom(data);
        }

        public static Model.ChatThemeId parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Model.ChatThemeId.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Model.ChatThemeId parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.ChatThemeId.PARSER, input);
        }

        public static Model.ChatThemeId parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Model.ChatThemeId.PARSER, input, extensionRegistry);
        }

        public static Model.ChatThemeId parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatThemeId.PARSER, input);
        }

        public static Model.ChatThemeId parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Model.ChatThemeId.PARSER, input, extensionRegistry);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.id_ != null) {
                output.writeMessage(1, this.getId());
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.id_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getId());
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Model.ChatThemeId)) {
                return super.equals(obj);
            }
            Model.ChatThemeId other = (Model.ChatThemeId)obj;
            result = true;
            if (!(result & this.hasId() == other.hasId())) {
                result = false;
            } else if (this.hasId()) {
                if (!(result & this.getId().equals(other.getId()))) {
                    result = false;
                }
            }
            return result;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41 * 19 + this.getDescriptor().hashCode();
            if (this.hasId()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getId().hashCode();
            }
            this.memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        protected Model.ChatThemeId.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Model.ChatThemeId.Builder(parent);
        }

        public Model.ChatThemeId.Builder newBuilderForType() {
            return Model.ChatThemeId.newBuilder();
        }

        public static Model.ChatThemeId.Builder newBuilder() {
            return Model.ChatThemeId.defaultInstance.toBuilder();
        }

        public static Model.ChatThemeId.Builder newBuilder(Model.ChatThemeId prototype) {
            return Model.ChatThemeId.defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Model.ChatThemeId.Builder toBuilder() {
            Model.ChatThemeId.Builder builder = this == Model.ChatThemeId.defaultInstance ? new Model.ChatThemeId.Builder() : new Model.ChatThemeId.Builder().mergeFrom(this);
            return builder;
        }

        public static Parser<Model.ChatThemeId> parser() {
            return Model.ChatThemeId.PARSER;
        }

        public Parser<Model.ChatThemeId> getParserForType() {
            return Model.ChatThemeId.PARSER;
        }

        public Model.ChatThemeId getDefaultInstanceForType() {
            return Model.ChatThemeId.defaultInstance;
        }

        private static final Parser<Model.ChatThemeId> PARSER = new AbstractParser<Model.ChatThemeId>() {
            public Model.ChatThemeId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Model.ChatThemeId(input, extensionRegistry);
            }
        };

        public static final class Builder extends GeneratedMessageV3.Builder<Model.ChatThemeId.Builder> implements Model.ChatThemeIdOrBuilder {
            private SingleFieldBuilderV3<Uuid, Uuid.Builder, UuidOrBuilder> idBuilder_;

            private Uuid id_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Model.chatThemeIdDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Model.chatThemeIdFieldAccessorTable.ensureFieldAccessorsInitialized(Model.ChatThemeId.class, Model.ChatThemeId.Builder.class);
            }

            private Builder() {
                super();
                this.id_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.id_ = null;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public Model.ChatThemeId.Builder clear() {
                super.clear();
                if (this.idBuilder_ == null) {
                    this.id_ = null;
                } else {
                    this.id_ = null;
                    this.idBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Model.chatThemeIdDescriptor;
            }

            public Model.ChatThemeId getDefaultInstanceForType() {
                return Model.ChatThemeId.getDefaultInstance();
            }

            public Model.ChatThemeId build() {
                Model.ChatThemeId result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Model.ChatThemeId buildPartial() {
                Model.ChatThemeId result = new Model.ChatThemeId(this);
                if (this.idBuilder_ == null) {
                    result.id_ = this.id_;
                } else {
                    result.id_ = this.idBuilder_.build();
                }
                this.onBuilt();
                return result;
            }

            public Model.ChatThemeId.Builder clone() {
                return super.clone();
            }

            public Model.ChatThemeId.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Model.ChatThemeId.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Model.ChatThemeId.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Model.ChatThemeId.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Model.ChatThemeId.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Model.ChatThemeId.Builder mergeFrom(Message other) {
                if (other instanceof Model.ChatThemeId) {
                    return this.mergeFrom(((Model.ChatThemeId)other));
                }
                super.mergeFrom(other);
                return this;
            }

            public Model.ChatThemeId.Builder mergeFrom(Model.ChatThemeId other) {
                if (other == Model.ChatThemeId.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.mergeId(other.getId());
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Model.ChatThemeId.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Model.ChatThemeId.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public Model.ChatThemeId.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Model.ChatThemeId parsedMessage = null;
                try {
                    try {
                        parsedMessage = Model.ChatThemeId.PARSER.parsePartialFrom(input, extensionRegistry);
                    }catch(InvalidProtocolBufferException e) {
                        parsedMessage = (Model.ChatThemeId)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                }finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasId() {
                return this.idBuilder_ != null || this.id_ != null;
            }

            public Uuid getId() {
                if (this.idBuilder_ == null) {
                    return this.id_ == null ? Uuid.getDefaultInstance() : this.id_;
                }
                return this.idBuilder_.getMessage();
            }

            public Model.ChatThemeId.Builder setId(Uuid value) {
                if (this.idBuilder_ != null) {
                    this.idBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.id_ = value;
                    this.onChanged();
                }
                return this;
            }

            public Model.ChatThemeId.Builder setId(Uuid.Builder builderForValue) {
                if (this.idBuilder_ == null) {
                    this.id_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.idBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Model.ChatThemeId.Builder mergeId(Uuid value) {
                SingleFieldBuilderV3<Uuid, Uuid.Builder, UuidOrBuilder> fieldBuilder = this.idBuilder_;
                if (fieldBuilder == null) {
                    if (this.id_ != null) {
                        this.id_ = Uuid.newBuilder(this.id_).mergeFrom(value).buildPartial();
                    } else {
                        this.id_ = value;
                    }
                    this.onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                return this;
            }

            public Model.ChatThemeId.Builder clearId() {
                if (this.idBuilder_ == null) {
                    this.id_ = null;
                    this.onChanged();
                } else {
                    this.id_ = null;
                    this.idBuilder_ = null;
                }
                return this;
            }

            public Uuid.Builder getIdBuilder() {
                this.onChanged();
                return this.getIdFieldBuilder().getBuilder();
            }

            public UuidOrBuilder getIdOrBuilder() {
                SingleFieldBuilderV3<Uuid, Uuid.Builder, UuidOrBuilder> fieldBuilder = this.idBuilder_;
                return fieldBuilder == null ? (this.id_ == null ? Uuid.getDefaultInstance() : this.id_) : fieldBuilder.getMessageOrBuilder();
            }

            private SingleFieldBuilderV3<Uuid, Uuid.Builder, UuidOrBuilder> getIdFieldBuilder() {
                if (this.idBuilder_ == null) {
                    this.idBuilder_ = new SingleFieldBuilderV3<>(this.getId(), this.getParentForChildren(), this.isClean());
                    this.id_ = null;
                }
                return this.idBuilder_;
            }
        }
    }
    
    public interface ChatThemeIdOrBuilder extends MessageOrBuilder {

        Uuid getId();

        UuidOrBuilder getIdOrBuilder();

        boolean hasId();
    }
}
