package com.fenterex.contactlist.v1.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.ximodel.XiGroupJidOrBuilder;

import java.io.IOException;

public final class ContactListCommon {

    private ContactListCommon() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    static final Descriptors.Descriptor userRelationKeyDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable userRelationKeyFieldAccessorTable;
    static final Descriptors.Descriptor userRelationMemberKeyDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable userRelationMemberKeyFieldAccessorTable;
    static final Descriptors.Descriptor userFriendContextDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable userFriendContextFieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = {"\n(contactlist/v1/contact_list_common.proto\u0012\u0015common.contactlist.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\"\u008f\u0001\n\u000fUserRelationKey\u00125\n\u000erelation_owner\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\u0006\u00ca\u009d%\u0002\b\u0001\u0012E\n\u000frelation_member\u0018\u0002 \u0001(\u000b2,.common.contactlist.v1.UserRelationMemberKey\"z\n\u0015UserRelationMemberKey\u0012)\n\buser_jid\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidH\0\u0012'\n\tgroup_jid\u0018\u0002 \u0001(\u000b2\u0012.common.XiGroupJidH\0B\r\n\u000bmember_kind\"\u0086\u0007\n\u0011UserFriendCon",
                "text\u0012!\n\u0010context_type_str\u0018\u0005 \u0001(\tB\u0007\u00ca\u009d%\u00030\u00c8\u0001\u0012J\n\fcontext_type\u0018\u0001 \u0001(\u000e24.common.contactlist.v1.UserFriendContext.ContextType\u0012\"\n\u0011related_card_name\u0018\u0002 \u0001(\tB\u0007\u00ca\u009d%\u00030\u0080(\u0012\u001c\n\u000brelated_url\u0018\u0003 \u0001(\tB\u0007\u00ca\u009d%\u00030\u0088'\u0012)\n\rrelated_group\u0018\u0004 \u0001(\u000b2\u0012.common.XiGroupJid\"\u0094\u0005\n\u000bContextType\u0012\u000b\n\u0007DEFAULT\u0010\0\u0012\u001c\n\u0018EXPLICIT_USERNAME_SEARCH\u0010\u0001\u0012\u001a\n\u0016INLINE_USERNAME_SEARCH\u0010\u0002\u0012\u0013\n\u000fINLINE_PROMOTED\u0010\u0003\u0012\u0012\n\u000eFUZZY_MATCHING\u0010\u0004\u0012\u0019\n\u0015ADDRESS_BOOK_MATCHING\u0010\u0005\u0012\u0017\n\u0013PROMOTED_CHATS_LI",
                "ST\u0010\u0006\u0012\u000e\n\nTALK_TO_AD\u0010\u0007\u0012\u0012\n\u000eFIND_PEOPLE_AD\u0010\b\u0012\u0011\n\rGROUP_ADD_ALL\u0010\t\u0012\u0012\n\u000eGROUP_INFO_ADD\u0010\n\u0012\u000e\n\nWEB_KIK_ME\u0010\u000b\u0012\u0016\n\u0012WEB_PROFILE_KIK_ME\u0010\f\u0012\u001d\n\u0019CARD_PROFILE_KIK_PROTOCOL\u0010\r\u0012\u0019\n\u0015CARD_SEND_KIK_TO_USER\u0010\u000e\u0012\u001a\n\u0016CARD_OPEN_CONVERSATION\u0010\u000f\u0012\u0015\n\u0011CARD_OPEN_PROFILE\u0010\u0010\u0012\u0011\n\rFRIEND_PICKER\u0010\u0011\u0012\u0014\n\u0010USERNAME_MENTION\u0010\u0012\u0012\u000f\n\u000bBOT_MENTION\u0010\u0013\u0012\u0015\n\u0011BOT_MENTION_REPLY\u0010\u0014\u0012\f\n\bBOT_SHOP\u0010\u0015\u0012\u0014\n\u0010GROUP_MEMBER_ADD\u0010\u0016\u0012\u0017\n\u0013GROUP_INFO_MENU_ADD\u0010\u0017\u0012\u0012\n\u000eGROUP_MENU_ADD\u0010\u0018\u0012\u0018\n\u0014PULL_U",
                "SERNAME_SEARCH\u0010\u0019\u0012\u001b\n\u0017SEND_TO_USERNAME_SEARCH\u0010\u001a\u0012\u0014\n\u0010LINK_ATTRIBUTION\u0010\u001b\u0012\u0012\n\u000eSUGGEST_FRIEND\u0010\u001cB\u007f\n\u001ccom.kik.contactlist.v1.modelZVgithub.com/kikinteractive/xiphias-model-common/generated/go/contactlist/v1;contactlist\u00a0\u0001\u0001\u00a2\u0002\u0003CNLb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        CommonModelProto.getDescriptor(),
                        ProtobufValidation.getDescriptor(),
                }, assigner);
        userRelationKeyDescriptor = getDescriptor().getMessageTypes().get(0);
        userRelationKeyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userRelationKeyDescriptor,
                new String[]{"RelationOwner", "RelationMember", });
        userRelationMemberKeyDescriptor = getDescriptor().getMessageTypes().get(1);
        userRelationMemberKeyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userRelationMemberKeyDescriptor,
                new String[]{"UserJid", "GroupJid", "MemberKind", });
        userFriendContextDescriptor = getDescriptor().getMessageTypes().get(2);
        userFriendContextFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userFriendContextDescriptor,
                new String[]{"ContextTypeStr", "ContextType", "RelatedCardName", "RelatedUrl", "RelatedGroup", });
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Protobuf type {@code common.contactlist.v1.UserRelationKey}
     */
    public static final class UserRelationKey extends
            GeneratedMessageV3 implements UserRelationKeyOrBuilder {
        public static final int RELATION_OWNER_FIELD_NUMBER = 1;
        public static final int RELATION_MEMBER_FIELD_NUMBER = 2;
        private static final UserRelationKey defaultInstance = new UserRelationKey();
        private static final Parser<UserRelationKey> PARSER = new AbstractParser<UserRelationKey>() {
            public UserRelationKey parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UserRelationKey(input, extensionRegistry);
            }
        };
        private XiBareUserJid relationOwner;
        private UserRelationMemberKey relationMember;
        private byte memoizedIsInitialized = -1;

        // Use UserRelationKey.newBuilder() to construct.
        private UserRelationKey(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        // Used to initialize the singleton default instance.
        private UserRelationKey() {
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private UserRelationKey(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:done = true;
                        break;
                    default:
                    {
                        if (!input.skipField(tag))
                            done = true;
                        break;
                    }
                    case 10:
                    {
                        XiBareUserJid.Builder subBuilder = null;
                        if (relationOwner != null) {
                            subBuilder = relationOwner.toBuilder();
                        }
                        relationOwner = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(relationOwner);
                            relationOwner = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18:
                    {
                        UserRelationMemberKey.Builder subBuilder = null;
                        if (relationMember != null) {
                            subBuilder = relationMember.toBuilder();
                        }
                        relationMember = input.readMessage(UserRelationMemberKey.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(relationMember);
                            relationMember = subBuilder.buildPartial();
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
            return ContactListCommon.userRelationKeyDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ContactListCommon.userRelationKeyFieldAccessorTable.ensureFieldAccessorsInitialized(
                    UserRelationKey.class, Builder.class);
        }

        /**
         * <code>.common.XiBareUserJid relation_owner = 1</code>
         */
        public boolean hasRelationOwner() {
            return relationOwner != null;
        }

        /**
         * <code>.common.XiBareUserJid relation_owner = 1</code>
         */
        public XiBareUserJid getRelationOwner() {
            return relationOwner == null ? XiBareUserJid.getDefaultInstance() : relationOwner;
        }

        /**
         * <code>.common.XiBareUserJid relation_owner = 1</code>
         */
        public XiBareUserJidOrBuilder getRelationOwnerOrBuilder() {
            return getRelationOwner();
        }

        /**
         * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
         */
        public boolean hasRelationMember() {
            return relationMember != null;
        }

        /**
         * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
         */
        public UserRelationMemberKey getRelationMember() {
            return relationMember == null ? UserRelationMemberKey.getDefaultInstance() : relationMember;
        }

        /**
         * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
         */
        public UserRelationMemberKeyOrBuilder getRelationMemberOrBuilder() {
            return getRelationMember();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (relationOwner != null) {
                output.writeMessage(1, getRelationOwner());
            }
            if (relationMember != null) {
                output.writeMessage(2, getRelationMember());
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (relationOwner != null) {
                size += CodedOutputStream
                    .computeMessageSize(1, getRelationOwner());
            }
            if (relationMember != null) {
                size += CodedOutputStream
                    .computeMessageSize(2, getRelationMember());
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UserRelationKey)) {
                return super.equals(obj);
            }
            UserRelationKey other = (UserRelationKey) obj;

            boolean result = true;
            result = result && (hasRelationOwner() == other.hasRelationOwner());
            if (hasRelationOwner()) {
                result = result && getRelationOwner()
                    .equals(other.getRelationOwner());
            }
            result = result && (hasRelationMember() == other.hasRelationMember());
            if (hasRelationMember()) {
                result = result && getRelationMember()
                    .equals(other.getRelationMember());
            }
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRelationOwner()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getRelationOwner().hashCode();
            }
            if (hasRelationMember()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getRelationMember().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static UserRelationKey parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserRelationKey parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserRelationKey parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserRelationKey parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserRelationKey parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserRelationKey parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserRelationKey parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static UserRelationKey parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserRelationKey parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static UserRelationKey parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserRelationKey parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static UserRelationKey parseFrom(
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
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(UserRelationKey prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == defaultInstance
                ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static UserRelationKey getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<UserRelationKey> parser() {
            return PARSER;
        }

        public Parser<UserRelationKey> getParserForType() {
            return PARSER;
        }

        public UserRelationKey getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Protobuf type {@code common.contactlist.v1.UserRelationKey}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements UserRelationKeyOrBuilder {
            private XiBareUserJid relationOwner = null;
            private SingleFieldBuilderV3<
                    XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> relationOwnerBuilder;
            private UserRelationMemberKey relationMember = null;
            private SingleFieldBuilderV3<
                    UserRelationMemberKey, UserRelationMemberKey.Builder, UserRelationMemberKeyOrBuilder> relationMemberBuilder;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ContactListCommon.userRelationKeyDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ContactListCommon.userRelationKeyFieldAccessorTable.ensureFieldAccessorsInitialized(
                        UserRelationKey.class, Builder.class);
            }

            // Construct using com.fenterex.contactlist.v1.model.ContactListCommon.UserRelationKey.newBuilder()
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

            public Builder clear() {
                super.clear();
                if (relationOwnerBuilder == null) {
                    relationOwner = null;
                } else {
                    relationOwner = null;
                    relationOwnerBuilder = null;
                }
                if (relationMemberBuilder == null) {
                    relationMember = null;
                } else {
                    relationMember = null;
                    relationMemberBuilder = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ContactListCommon.userRelationKeyDescriptor;
            }

            public UserRelationKey getDefaultInstanceForType() {
                return UserRelationKey.getDefaultInstance();
            }

            public UserRelationKey build() {
                UserRelationKey result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UserRelationKey buildPartial() {
                UserRelationKey result = new UserRelationKey(this);
                if (relationOwnerBuilder == null) {
                    result.relationOwner = relationOwner;
                } else {
                    result.relationOwner = relationOwnerBuilder.build();
                }
                if (relationMemberBuilder == null) {
                    result.relationMember = relationMember;
                } else {
                    result.relationMember = relationMemberBuilder.build();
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
                if (other instanceof UserRelationKey) {
                    return mergeFrom((UserRelationKey) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UserRelationKey other) {
                if (other == UserRelationKey.getDefaultInstance()) return this;
                if (other.hasRelationOwner()) {
                    mergeRelationOwner(other.getRelationOwner());
                }
                if (other.hasRelationMember()) {
                    mergeRelationMember(other.getRelationMember());
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UserRelationKey parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserRelationKey) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public boolean hasRelationOwner() {
                return relationOwnerBuilder != null || relationOwner != null;
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public XiBareUserJid getRelationOwner() {
                if (relationOwnerBuilder == null) {
                    return relationOwner == null ? XiBareUserJid.getDefaultInstance() : relationOwner;
                } else {
                    return relationOwnerBuilder.getMessage();
                }
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public Builder setRelationOwner(XiBareUserJid value) {
                if (relationOwnerBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    relationOwner = value;
                    onChanged();
                } else {
                    relationOwnerBuilder.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public Builder setRelationOwner(
                    XiBareUserJid.Builder builderForValue) {
                if (relationOwnerBuilder == null) {
                    relationOwner = builderForValue.build();
                    onChanged();
                } else {
                    relationOwnerBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public Builder mergeRelationOwner(XiBareUserJid value) {
                if (relationOwnerBuilder == null) {
                    if (relationOwner != null) {
                        relationOwner =
                            XiBareUserJid.newBuilder(relationOwner).mergeFrom(value).buildPartial();
                    } else {
                        relationOwner = value;
                    }
                    onChanged();
                } else {
                    relationOwnerBuilder.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public Builder clearRelationOwner() {
                if (relationOwnerBuilder == null) {
                    relationOwner = null;
                    onChanged();
                } else {
                    relationOwner = null;
                    relationOwnerBuilder = null;
                }

                return this;
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public XiBareUserJid.Builder getRelationOwnerBuilder() {

                onChanged();
                return getRelationOwnerFieldBuilder().getBuilder();
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            public XiBareUserJidOrBuilder getRelationOwnerOrBuilder() {
                if (relationOwnerBuilder != null) {
                    return relationOwnerBuilder.getMessageOrBuilder();
                } else {
                    return relationOwner == null ?
                        XiBareUserJid.getDefaultInstance() : relationOwner;
                }
            }

            /**
             * <code>.common.XiBareUserJid relation_owner = 1</code>
             */
            private SingleFieldBuilderV3<
                    XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>
            getRelationOwnerFieldBuilder() {
                if (relationOwnerBuilder == null) {
                    relationOwnerBuilder = new SingleFieldBuilderV3<
                        XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>(
                        getRelationOwner(),
                        getParentForChildren(),
                        isClean());
                    relationOwner = null;
                }
                return relationOwnerBuilder;
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public boolean hasRelationMember() {
                return relationMemberBuilder != null || relationMember != null;
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public UserRelationMemberKey getRelationMember() {
                if (relationMemberBuilder == null) {
                    return relationMember == null ? UserRelationMemberKey.getDefaultInstance() : relationMember;
                } else {
                    return relationMemberBuilder.getMessage();
                }
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public Builder setRelationMember(UserRelationMemberKey value) {
                if (relationMemberBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    relationMember = value;
                    onChanged();
                } else {
                    relationMemberBuilder.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public Builder setRelationMember(
                    UserRelationMemberKey.Builder builderForValue) {
                if (relationMemberBuilder == null) {
                    relationMember = builderForValue.build();
                    onChanged();
                } else {
                    relationMemberBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public Builder mergeRelationMember(UserRelationMemberKey value) {
                if (relationMemberBuilder == null) {
                    if (relationMember != null) {
                        relationMember =
                            UserRelationMemberKey.newBuilder(relationMember).mergeFrom(value).buildPartial();
                    } else {
                        relationMember = value;
                    }
                    onChanged();
                } else {
                    relationMemberBuilder.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public Builder clearRelationMember() {
                if (relationMemberBuilder == null) {
                    relationMember = null;
                    onChanged();
                } else {
                    relationMember = null;
                    relationMemberBuilder = null;
                }

                return this;
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public UserRelationMemberKey.Builder getRelationMemberBuilder() {

                onChanged();
                return getRelationMemberFieldBuilder().getBuilder();
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            public UserRelationMemberKeyOrBuilder getRelationMemberOrBuilder() {
                if (relationMemberBuilder != null) {
                    return relationMemberBuilder.getMessageOrBuilder();
                } else {
                    return relationMember == null ?
                        UserRelationMemberKey.getDefaultInstance() : relationMember;
                }
            }

            /**
             * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
             */
            private SingleFieldBuilderV3<
                    UserRelationMemberKey, UserRelationMemberKey.Builder, UserRelationMemberKeyOrBuilder>
            getRelationMemberFieldBuilder() {
                if (relationMemberBuilder == null) {
                    relationMemberBuilder = new SingleFieldBuilderV3<
                        UserRelationMemberKey, UserRelationMemberKey.Builder, UserRelationMemberKeyOrBuilder>(
                        getRelationMember(),
                        getParentForChildren(),
                        isClean());
                    relationMember = null;
                }
                return relationMemberBuilder;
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
    }
    public interface UserRelationKeyOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

        /**
         * <code>.common.XiBareUserJid relation_owner = 1</code>
         */
        boolean hasRelationOwner();

        /**
         * <code>.common.XiBareUserJid relation_owner = 1</code>
         */
        XiBareUserJid getRelationOwner();

        /**
         * <code>.common.XiBareUserJid relation_owner = 1</code>
         */
        XiBareUserJidOrBuilder getRelationOwnerOrBuilder();

        /**
         * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
         */
        boolean hasRelationMember();

        /**
         * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
         */
        UserRelationMemberKey getRelationMember();

        /**
         * <code>.common.contactlist.v1.UserRelationMemberKey relation_member = 2;</code>
         */
        UserRelationMemberKeyOrBuilder getRelationMemberOrBuilder();
    }

    /**
     * Protobuf type {@code common.contactlist.v1.UserRelationMemberKey}
     */
    public static final class UserRelationMemberKey extends
            GeneratedMessageV3 implements UserRelationMemberKeyOrBuilder {
        public static final int USER_JID_FIELD_NUMBER = 1;
        public static final int GROUP_JID_FIELD_NUMBER = 2;
        private static final UserRelationMemberKey defaultInstance = new UserRelationMemberKey();
        private static final Parser<UserRelationMemberKey> PARSER = new AbstractParser<UserRelationMemberKey>() {
            public UserRelationMemberKey parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UserRelationMemberKey(input, extensionRegistry);
            }
        };
        private int memberKindCase = 0;
        private Object memberKind;
        private byte memoizedIsInitialized = -1;

        // Use UserRelationMemberKey.newBuilder() to construct.
        private UserRelationMemberKey(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        // Used to initialize the singleton default instance.
        private UserRelationMemberKey() {
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private UserRelationMemberKey(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:done = true;
                        break;
                    default:
                    {
                        if (!input.skipField(tag))
                            done = true;
                        break;
                    }
                    case 10:
                    {
                        XiBareUserJid.Builder subBuilder = null;
                        if (memberKindCase == 1) {
                            subBuilder = ((XiBareUserJid) memberKind).toBuilder();
                        }
                        memberKind = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((XiBareUserJid) memberKind);
                            memberKind = subBuilder.buildPartial();
                        }
                        memberKindCase = 1;

                        break;
                    }
                    case 18:
                    {
                        XiGroupJid.Builder subBuilder = null;
                        if (memberKindCase == 2) {
                            subBuilder = ((XiGroupJid) memberKind).toBuilder();
                        }
                        memberKind = input.readMessage(XiGroupJid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((XiGroupJid) memberKind);
                            memberKind = subBuilder.buildPartial();
                        }
                        memberKindCase = 2;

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
            return ContactListCommon.userRelationMemberKeyDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ContactListCommon.userRelationMemberKeyFieldAccessorTable.ensureFieldAccessorsInitialized(
                    UserRelationMemberKey.class, Builder.class);
        }

        public MemberKindCase getMemberKindCase() {
            return MemberKindCase.forNumber(
                memberKindCase);
        }

        /**
         * <code>.common.XiBareUserJid user_jid = 1;</code>
         */
        public XiBareUserJid getUserJid() {
            if (memberKindCase == 1) {
                return (XiBareUserJid) memberKind;
            }
            return XiBareUserJid.getDefaultInstance();
        }

        /**
         * <code>.common.XiBareUserJid user_jid = 1;</code>
         */
        public XiBareUserJidOrBuilder getUserJidOrBuilder() {
            if (memberKindCase == 1) {
                return (XiBareUserJid) memberKind;
            }
            return XiBareUserJid.getDefaultInstance();
        }

        /**
         * <code>.common.XiGroupJid group_jid = 2;</code>
         */
        public XiGroupJid getGroupJid() {
            if (memberKindCase == 2) {
                return (XiGroupJid) memberKind;
            }
            return XiGroupJid.getDefaultInstance();
        }

        /**
         * <code>.common.XiGroupJid group_jid = 2;</code>
         */
        public XiGroupJidOrBuilder getGroupJidOrBuilder() {
            if (memberKindCase == 2) {
                return (XiGroupJid) memberKind;
            }
            return XiGroupJid.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (memberKindCase == 1) {
                output.writeMessage(1, (XiBareUserJid) memberKind);
            }
            if (memberKindCase == 2) {
                output.writeMessage(2, (XiGroupJid) memberKind);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (memberKindCase == 1) {
                size += CodedOutputStream
                    .computeMessageSize(1, (XiBareUserJid) memberKind);
            }
            if (memberKindCase == 2) {
                size += CodedOutputStream
                    .computeMessageSize(2, (XiGroupJid) memberKind);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UserRelationMemberKey)) {
                return super.equals(obj);
            }
            UserRelationMemberKey other = (UserRelationMemberKey) obj;

            boolean result = true;
            result = result && getMemberKindCase().equals(
                other.getMemberKindCase());
            if (!result) return false;
            switch (memberKindCase) {
            case 1:
                result = result && getUserJid()
                    .equals(other.getUserJid());
                break;
            case 2:
                result = result && getGroupJid()
                    .equals(other.getGroupJid());
                break;
            case 0:
            default:
            }
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            switch (memberKindCase) {
            case 1:
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getUserJid().hashCode();
                break;
            case 2:
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getGroupJid().hashCode();
                break;
            case 0:
            default:
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static UserRelationMemberKey parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserRelationMemberKey parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserRelationMemberKey parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserRelationMemberKey parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserRelationMemberKey parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserRelationMemberKey parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserRelationMemberKey parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static UserRelationMemberKey parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserRelationMemberKey parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static UserRelationMemberKey parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserRelationMemberKey parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static UserRelationMemberKey parseFrom(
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
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(UserRelationMemberKey prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == defaultInstance
                ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static UserRelationMemberKey getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<UserRelationMemberKey> parser() {
            return PARSER;
        }

        public Parser<UserRelationMemberKey> getParserForType() {
            return PARSER;
        }

        public UserRelationMemberKey getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Protobuf type {@code common.contactlist.v1.UserRelationMemberKey}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements UserRelationMemberKeyOrBuilder {
            private int memberKindCase = 0;
            private Object memberKind;
            private SingleFieldBuilderV3<
                    XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> userJidBuilder;
            private SingleFieldBuilderV3<
                    XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> groupJidBuilder;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ContactListCommon.userRelationMemberKeyDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ContactListCommon.userRelationMemberKeyFieldAccessorTable.ensureFieldAccessorsInitialized(
                        UserRelationMemberKey.class, Builder.class);
            }

            // Construct using com.fenterex.contactlist.v1.model.ContactListCommon.UserRelationMemberKey.newBuilder()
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

            public Builder clear() {
                super.clear();
                memberKindCase = 0;
                memberKind = null;
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ContactListCommon.userRelationMemberKeyDescriptor;
            }

            public UserRelationMemberKey getDefaultInstanceForType() {
                return UserRelationMemberKey.getDefaultInstance();
            }

            public UserRelationMemberKey build() {
                UserRelationMemberKey result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UserRelationMemberKey buildPartial() {
                UserRelationMemberKey result = new UserRelationMemberKey(this);
                if (memberKindCase == 1) {
                    if (userJidBuilder == null) {
                        result.memberKind = memberKind;
                    } else {
                        result.memberKind = userJidBuilder.build();
                    }
                }
                if (memberKindCase == 2) {
                    if (groupJidBuilder == null) {
                        result.memberKind = memberKind;
                    } else {
                        result.memberKind = groupJidBuilder.build();
                    }
                }
                result.memberKindCase = memberKindCase;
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
                if (other instanceof UserRelationMemberKey) {
                    return mergeFrom((UserRelationMemberKey) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UserRelationMemberKey other) {
                if (other == UserRelationMemberKey.getDefaultInstance()) return this;
                switch (other.getMemberKindCase()) {
                case USER_JID:
                {
                    mergeUserJid(other.getUserJid());
                    break;
                }
                case GROUP_JID:
                {
                    mergeGroupJid(other.getGroupJid());
                    break;
                }
                case MEMBERKIND_NOT_SET:
                {
                    break;
                }
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UserRelationMemberKey parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserRelationMemberKey) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public MemberKindCase getMemberKindCase() {
                return MemberKindCase.forNumber(
                    memberKindCase);
            }

            public Builder clearMemberKind() {
                memberKindCase = 0;
                memberKind = null;
                onChanged();
                return this;
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            public XiBareUserJid getUserJid() {
                if (userJidBuilder == null) {
                    if (memberKindCase == 1) {
                        return (XiBareUserJid) memberKind;
                    }
                    return XiBareUserJid.getDefaultInstance();
                } else {
                    if (memberKindCase == 1) {
                        return userJidBuilder.getMessage();
                    }
                    return XiBareUserJid.getDefaultInstance();
                }
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            public Builder setUserJid(XiBareUserJid value) {
                if (userJidBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    memberKind = value;
                    onChanged();
                } else {
                    userJidBuilder.setMessage(value);
                }
                memberKindCase = 1;
                return this;
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            public Builder setUserJid(
                    XiBareUserJid.Builder builderForValue) {
                if (userJidBuilder == null) {
                    memberKind = builderForValue.build();
                    onChanged();
                } else {
                    userJidBuilder.setMessage(builderForValue.build());
                }
                memberKindCase = 1;
                return this;
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            public Builder mergeUserJid(XiBareUserJid value) {
                if (userJidBuilder == null) {
                    if (memberKindCase == 1 &&
                        memberKind != XiBareUserJid.getDefaultInstance()) {
                        memberKind = XiBareUserJid.newBuilder((XiBareUserJid) memberKind)
                            .mergeFrom(value).buildPartial();
                    } else {
                        memberKind = value;
                    }
                    onChanged();
                } else {
                    if (memberKindCase == 1) {
                        userJidBuilder.mergeFrom(value);
                    } else {
                        userJidBuilder.setMessage(value);
                    }
                }
                memberKindCase = 1;
                return this;
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            public Builder clearUserJid() {
                if (userJidBuilder == null) {
                    if (memberKindCase == 1) {
                        memberKindCase = 0;
                        memberKind = null;
                        onChanged();
                    }
                } else {
                    if (memberKindCase == 1) {
                        memberKindCase = 0;
                        memberKind = null;
                    }
                    userJidBuilder.clear();
                }
                return this;
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            public XiBareUserJid.Builder getUserJidBuilder() {
                return getUserJidFieldBuilder().getBuilder();
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            public XiBareUserJidOrBuilder getUserJidOrBuilder() {
                if ((memberKindCase == 1) && (userJidBuilder != null)) {
                    return userJidBuilder.getMessageOrBuilder();
                } else {
                    if (memberKindCase == 1) {
                        return (XiBareUserJid) memberKind;
                    }
                    return XiBareUserJid.getDefaultInstance();
                }
            }

            /**
             * <code>.common.XiBareUserJid user_jid = 1;</code>
             */
            private SingleFieldBuilderV3<
                    XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>
            getUserJidFieldBuilder() {
                if (userJidBuilder == null) {
                    if (!(memberKindCase == 1)) {
                        memberKind = XiBareUserJid.getDefaultInstance();
                    }
                    userJidBuilder = new SingleFieldBuilderV3<
                        XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>(
                        (XiBareUserJid) memberKind,
                        getParentForChildren(),
                        isClean());
                    memberKind = null;
                }
                memberKindCase = 1;
                onChanged();
                return userJidBuilder;
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            public XiGroupJid getGroupJid() {
                if (groupJidBuilder == null) {
                    if (memberKindCase == 2) {
                        return (XiGroupJid) memberKind;
                    }
                    return XiGroupJid.getDefaultInstance();
                } else {
                    if (memberKindCase == 2) {
                        return groupJidBuilder.getMessage();
                    }
                    return XiGroupJid.getDefaultInstance();
                }
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            public Builder setGroupJid(XiGroupJid value) {
                if (groupJidBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    memberKind = value;
                    onChanged();
                } else {
                    groupJidBuilder.setMessage(value);
                }
                memberKindCase = 2;
                return this;
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            public Builder setGroupJid(
                    XiGroupJid.Builder builderForValue) {
                if (groupJidBuilder == null) {
                    memberKind = builderForValue.build();
                    onChanged();
                } else {
                    groupJidBuilder.setMessage(builderForValue.build());
                }
                memberKindCase = 2;
                return this;
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            public Builder mergeGroupJid(XiGroupJid value) {
                if (groupJidBuilder == null) {
                    if (memberKindCase == 2 &&
                        memberKind != XiGroupJid.getDefaultInstance()) {
                        memberKind = XiGroupJid.newBuilder((XiGroupJid) memberKind)
                            .mergeFrom(value).buildPartial();
                    } else {
                        memberKind = value;
                    }
                    onChanged();
                } else {
                    if (memberKindCase == 2) {
                        groupJidBuilder.mergeFrom(value);
                    } else {
                        groupJidBuilder.setMessage(value);
                    }
                }
                memberKindCase = 2;
                return this;
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            public Builder clearGroupJid() {
                if (groupJidBuilder == null) {
                    if (memberKindCase == 2) {
                        memberKindCase = 0;
                        memberKind = null;
                        onChanged();
                    }
                } else {
                    if (memberKindCase == 2) {
                        memberKindCase = 0;
                        memberKind = null;
                    }
                    groupJidBuilder.clear();
                }
                return this;
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            public XiGroupJid.Builder getGroupJidBuilder() {
                return getGroupJidFieldBuilder().getBuilder();
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            public XiGroupJidOrBuilder getGroupJidOrBuilder() {
                if ((memberKindCase == 2) && (groupJidBuilder != null)) {
                    return groupJidBuilder.getMessageOrBuilder();
                } else {
                    if (memberKindCase == 2) {
                        return (XiGroupJid) memberKind;
                    }
                    return XiGroupJid.getDefaultInstance();
                }
            }

            /**
             * <code>.common.XiGroupJid group_jid = 2;</code>
             */
            private SingleFieldBuilderV3<
                    XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder>
            getGroupJidFieldBuilder() {
                if (groupJidBuilder == null) {
                    if (!(memberKindCase == 2)) {
                        memberKind = XiGroupJid.getDefaultInstance();
                    }
                    groupJidBuilder = new SingleFieldBuilderV3<
                        XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder>(
                        (XiGroupJid) memberKind,
                        getParentForChildren(),
                        isClean());
                    memberKind = null;
                }
                memberKindCase = 2;
                onChanged();
                return groupJidBuilder;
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

        public enum MemberKindCase
            implements com.google.protobuf.Internal.EnumLite {
            USER_JID(1),
            GROUP_JID(2),
            MEMBERKIND_NOT_SET(0);
            private final int value;

            private MemberKindCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static MemberKindCase valueOf(int value) {
                return forNumber(value);
            }

            public static MemberKindCase forNumber(int value) {
                switch (value) {
                case 1:
                    return USER_JID;
                case 2:
                    return GROUP_JID;
                case 0:
                    return MEMBERKIND_NOT_SET;
                default:
                    return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }
    }
    public interface UserRelationMemberKeyOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

        /**
         * <code>.common.XiBareUserJid user_jid = 1;</code>
         */
        XiBareUserJid getUserJid();

        /**
         * <code>.common.XiBareUserJid user_jid = 1;</code>
         */
        XiBareUserJidOrBuilder getUserJidOrBuilder();

        /**
         * <code>.common.XiGroupJid group_jid = 2;</code>
         */
        XiGroupJid getGroupJid();

        /**
         * <code>.common.XiGroupJid group_jid = 2;</code>
         */
        XiGroupJidOrBuilder getGroupJidOrBuilder();

        UserRelationMemberKey.MemberKindCase getMemberKindCase();
    }

    /**
     * Protobuf type {@code common.contactlist.v1.UserFriendContext}
     */
    public static final class UserFriendContext extends
            GeneratedMessageV3 implements UserFriendContextOrBuilder {
        public static final int CONTEXT_TYPE_STR_FIELD_NUMBER = 5;
        public static final int CONTEXT_TYPE_FIELD_NUMBER = 1;
        public static final int RELATED_CARD_NAME_FIELD_NUMBER = 2;
        public static final int RELATED_URL_FIELD_NUMBER = 3;
        public static final int RELATED_GROUP_FIELD_NUMBER = 4;
        private static final UserFriendContext defaultInstance = new UserFriendContext();
        private static final Parser<UserFriendContext> PARSER = new AbstractParser<UserFriendContext>() {
            public UserFriendContext parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UserFriendContext(input, extensionRegistry);
            }
        };
        private volatile Object contextTypeStr;
        private int contextTypeValue;
        private volatile Object relatedCardName;
        private volatile Object relatedUrl;
        private XiGroupJid relatedGroup;
        private byte memoizedIsInitialized = -1;

        // Use UserFriendContext.newBuilder() to construct.
        private UserFriendContext(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        // Used to initialize the singleton default instance.
        private UserFriendContext() {
            contextTypeStr = "";
            contextTypeValue = 0;
            relatedCardName = "";
            relatedUrl = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private UserFriendContext(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:done = true;
                        break;
                    default:
                    {
                        if (!input.skipField(tag))
                            done = true;
                        break;
                    }
                    case 8:
                    {
                        contextTypeValue = input.readEnum();
                        break;
                    }
                    case 18:
                    {
                        relatedCardName = input.readStringRequireUtf8();
                        break;
                    }
                    case 26:
                    {
                        relatedUrl = input.readStringRequireUtf8();
                        break;
                    }
                    case 34:
                    {
                        XiGroupJid.Builder subBuilder = null;
                        if (relatedGroup != null) {
                            subBuilder = relatedGroup.toBuilder();
                        }
                        relatedGroup = input.readMessage(XiGroupJid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(relatedGroup);
                            relatedGroup = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 42:
                    {
                        contextTypeStr = input.readStringRequireUtf8();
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
            return ContactListCommon.userFriendContextDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ContactListCommon.userFriendContextFieldAccessorTable.ensureFieldAccessorsInitialized(
                    UserFriendContext.class, Builder.class);
        }

        /**
         * <code>string context_type_str = 5</code>
         */
        public String getContextTypeStr() {
            Object ref = contextTypeStr;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                contextTypeStr = s;
                return s;
            }
        }

        /**
         * <code>string context_type_str = 5</code>
         */
        public ByteString
        getContextTypeStrBytes() {
            Object ref = contextTypeStr;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
                contextTypeStr = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
         */
        public int getContextTypeValue() {
            return contextTypeValue;
        }

        /**
         * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
         */
        public ContextType getContextType() {
            ContextType result = ContextType.valueOf(contextTypeValue);
            return result == null ?
                ContextType.UNRECOGNIZED : result;
        }

        /**
         * <code>string related_card_name = 2</code>
         */
        public String getRelatedCardName() {
            Object ref = relatedCardName;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                relatedCardName = s;
                return s;
            }
        }

        /**
         * <code>string related_card_name = 2</code>
         */
        public ByteString
        getRelatedCardNameBytes() {
            Object ref = relatedCardName;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
                relatedCardName = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string related_url = 3</code>
         */
        public String getRelatedUrl() {
            Object ref = relatedUrl;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                relatedUrl = s;
                return s;
            }
        }

        /**
         * <code>string related_url = 3</code>
         */
        public ByteString
        getRelatedUrlBytes() {
            Object ref = relatedUrl;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
                relatedUrl = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>.common.XiGroupJid related_group = 4;</code>
         */
        public boolean hasRelatedGroup() {
            return relatedGroup != null;
        }

        /**
         * <code>.common.XiGroupJid related_group = 4;</code>
         */
        public XiGroupJid getRelatedGroup() {
            return relatedGroup == null ? XiGroupJid.getDefaultInstance() : relatedGroup;
        }

        /**
         * <code>.common.XiGroupJid related_group = 4;</code>
         */
        public XiGroupJidOrBuilder getRelatedGroupOrBuilder() {
            return getRelatedGroup();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (contextTypeValue
                != ContextType.DEFAULT.getNumber()) {
                output.writeEnum(1, contextTypeValue);
            }
            if (!getRelatedCardNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, relatedCardName);
            }
            if (!getRelatedUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, relatedUrl);
            }
            if (relatedGroup != null) {
                output.writeMessage(4, getRelatedGroup());
            }
            if (!getContextTypeStrBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, contextTypeStr);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (contextTypeValue
                != ContextType.DEFAULT.getNumber()) {
                size += CodedOutputStream
                    .computeEnumSize(1, contextTypeValue);
            }
            if (!getRelatedCardNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, relatedCardName);
            }
            if (!getRelatedUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, relatedUrl);
            }
            if (relatedGroup != null) {
                size += CodedOutputStream
                    .computeMessageSize(4, getRelatedGroup());
            }
            if (!getContextTypeStrBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, contextTypeStr);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UserFriendContext)) {
                return super.equals(obj);
            }
            UserFriendContext other = (UserFriendContext) obj;

            boolean result = true;
            result = result && getContextTypeStr()
                .equals(other.getContextTypeStr());
            result = result && contextTypeValue == other.contextTypeValue;
            result = result && getRelatedCardName()
                .equals(other.getRelatedCardName());
            result = result && getRelatedUrl()
                .equals(other.getRelatedUrl());
            result = result && (hasRelatedGroup() == other.hasRelatedGroup());
            if (hasRelatedGroup()) {
                result = result && getRelatedGroup()
                    .equals(other.getRelatedGroup());
            }
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CONTEXT_TYPE_STR_FIELD_NUMBER;
            hash = (53 * hash) + getContextTypeStr().hashCode();
            hash = (37 * hash) + CONTEXT_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + contextTypeValue;
            hash = (37 * hash) + RELATED_CARD_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getRelatedCardName().hashCode();
            hash = (37 * hash) + RELATED_URL_FIELD_NUMBER;
            hash = (53 * hash) + getRelatedUrl().hashCode();
            if (hasRelatedGroup()) {
                hash = (37 * hash) + RELATED_GROUP_FIELD_NUMBER;
                hash = (53 * hash) + getRelatedGroup().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static UserFriendContext parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserFriendContext parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserFriendContext parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserFriendContext parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserFriendContext parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserFriendContext parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserFriendContext parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static UserFriendContext parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserFriendContext parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static UserFriendContext parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserFriendContext parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static UserFriendContext parseFrom(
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
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(UserFriendContext prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == defaultInstance
                ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static UserFriendContext getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<UserFriendContext> parser() {
            return PARSER;
        }

        public Parser<UserFriendContext> getParserForType() {
            return PARSER;
        }

        public UserFriendContext getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Protobuf enum {@code common.contactlist.v1.UserFriendContext.ContextType}
         */
        public enum ContextType
            implements ProtocolMessageEnum {
            /**
             * <code>DEFAULT = 0;</code>
             */
            DEFAULT(0),
            /**
             * <code>EXPLICIT_USERNAME_SEARCH = 1;</code>
             */
            EXPLICIT_USERNAME_SEARCH(1),
            /**
             * <code>INLINE_USERNAME_SEARCH = 2;</code>
             */
            INLINE_USERNAME_SEARCH(2),
            /**
             * <code>INLINE_PROMOTED = 3;</code>
             */
            INLINE_PROMOTED(3),
            /**
             * <code>FUZZY_MATCHING = 4;</code>
             */
            FUZZY_MATCHING(4),
            /**
             * <code>ADDRESS_BOOK_MATCHING = 5;</code>
             */
            ADDRESS_BOOK_MATCHING(5),
            /**
             * <code>PROMOTED_CHATS_LIST = 6;</code>
             */
            PROMOTED_CHATS_LIST(6),
            /**
             * <code>TALK_TO_AD = 7;</code>
             */
            TALK_TO_AD(7),
            /**
             * <code>FIND_PEOPLE_AD = 8;</code>
             */
            FIND_PEOPLE_AD(8),
            /**
             * <code>GROUP_ADD_ALL = 9;</code>
             */
            GROUP_ADD_ALL(9),
            /**
             * <code>GROUP_INFO_ADD = 10;</code>
             */
            GROUP_INFO_ADD(10),
            /**
             * <code>WEB_KIK_ME = 11;</code>
             */
            WEB_KIK_ME(11),
            /**
             * <code>WEB_PROFILE_KIK_ME = 12;</code>
             */
            WEB_PROFILE_KIK_ME(12),
            /**
             * <code>CARD_PROFILE_KIK_PROTOCOL = 13;</code>
             */
            CARD_PROFILE_KIK_PROTOCOL(13),
            /**
             * <code>CARD_SEND_KIK_TO_USER = 14;</code>
             */
            CARD_SEND_KIK_TO_USER(14),
            /**
             * <code>CARD_OPEN_CONVERSATION = 15;</code>
             */
            CARD_OPEN_CONVERSATION(15),
            /**
             * <code>CARD_OPEN_PROFILE = 16;</code>
             */
            CARD_OPEN_PROFILE(16),
            /**
             * <code>FRIEND_PICKER = 17;</code>
             */
            FRIEND_PICKER(17),
            /**
             * <code>USERNAME_MENTION = 18;</code>
             */
            USERNAME_MENTION(18),
            /**
             * <code>BOT_MENTION = 19;</code>
             */
            BOT_MENTION(19),
            /**
             * <code>BOT_MENTION_REPLY = 20;</code>
             */
            BOT_MENTION_REPLY(20),
            /**
             * <code>BOT_SHOP = 21;</code>
             */
            BOT_SHOP(21),
            /**
             * <code>GROUP_MEMBER_ADD = 22;</code>
             */
            GROUP_MEMBER_ADD(22),
            /**
             * <code>GROUP_INFO_MENU_ADD = 23;</code>
             */
            GROUP_INFO_MENU_ADD(23),
            /**
             * <code>GROUP_MENU_ADD = 24;</code>
             */
            GROUP_MENU_ADD(24),
            /**
             * <code>PULL_USERNAME_SEARCH = 25;</code>
             */
            PULL_USERNAME_SEARCH(25),
            /**
             * <code>SEND_TO_USERNAME_SEARCH = 26;</code>
             */
            SEND_TO_USERNAME_SEARCH(26),
            /**
             * <code>LINK_ATTRIBUTION = 27;</code>
             */
            LINK_ATTRIBUTION(27),
            /**
             * <code>SUGGEST_FRIEND = 28;</code>
             */
            SUGGEST_FRIEND(28),
            UNRECOGNIZED(-1);

            /**
             * <code>DEFAULT = 0;</code>
             */
            public static final int DEFAULT_VALUE = 0;
            /**
             * <code>EXPLICIT_USERNAME_SEARCH = 1;</code>
             */
            public static final int EXPLICIT_USERNAME_SEARCH_VALUE = 1;
            /**
             * <code>INLINE_USERNAME_SEARCH = 2;</code>
             */
            public static final int INLINE_USERNAME_SEARCH_VALUE = 2;
            /**
             * <code>INLINE_PROMOTED = 3;</code>
             */
            public static final int INLINE_PROMOTED_VALUE = 3;
            /**
             * <code>FUZZY_MATCHING = 4;</code>
             */
            public static final int FUZZY_MATCHING_VALUE = 4;
            /**
             * <code>ADDRESS_BOOK_MATCHING = 5;</code>
             */
            public static final int ADDRESS_BOOK_MATCHING_VALUE = 5;
            /**
             * <code>PROMOTED_CHATS_LIST = 6;</code>
             */
            public static final int PROMOTED_CHATS_LIST_VALUE = 6;
            /**
             * <code>TALK_TO_AD = 7;</code>
             */
            public static final int TALK_TO_AD_VALUE = 7;
            /**
             * <code>FIND_PEOPLE_AD = 8;</code>
             */
            public static final int FIND_PEOPLE_AD_VALUE = 8;
            /**
             * <code>GROUP_ADD_ALL = 9;</code>
             */
            public static final int GROUP_ADD_ALL_VALUE = 9;
            /**
             * <code>GROUP_INFO_ADD = 10;</code>
             */
            public static final int GROUP_INFO_ADD_VALUE = 10;
            /**
             * <code>WEB_KIK_ME = 11;</code>
             */
            public static final int WEB_KIK_ME_VALUE = 11;
            /**
             * <code>WEB_PROFILE_KIK_ME = 12;</code>
             */
            public static final int WEB_PROFILE_KIK_ME_VALUE = 12;
            /**
             * <code>CARD_PROFILE_KIK_PROTOCOL = 13;</code>
             */
            public static final int CARD_PROFILE_KIK_PROTOCOL_VALUE = 13;
            /**
             * <code>CARD_SEND_KIK_TO_USER = 14;</code>
             */
            public static final int CARD_SEND_KIK_TO_USER_VALUE = 14;
            /**
             * <code>CARD_OPEN_CONVERSATION = 15;</code>
             */
            public static final int CARD_OPEN_CONVERSATION_VALUE = 15;
            /**
             * <code>CARD_OPEN_PROFILE = 16;</code>
             */
            public static final int CARD_OPEN_PROFILE_VALUE = 16;
            /**
             * <code>FRIEND_PICKER = 17;</code>
             */
            public static final int FRIEND_PICKER_VALUE = 17;
            /**
             * <code>USERNAME_MENTION = 18;</code>
             */
            public static final int USERNAME_MENTION_VALUE = 18;
            /**
             * <code>BOT_MENTION = 19;</code>
             */
            public static final int BOT_MENTION_VALUE = 19;
            /**
             * <code>BOT_MENTION_REPLY = 20;</code>
             */
            public static final int BOT_MENTION_REPLY_VALUE = 20;
            /**
             * <code>BOT_SHOP = 21;</code>
             */
            public static final int BOT_SHOP_VALUE = 21;
            /**
             * <code>GROUP_MEMBER_ADD = 22;</code>
             */
            public static final int GROUP_MEMBER_ADD_VALUE = 22;
            /**
             * <code>GROUP_INFO_MENU_ADD = 23;</code>
             */
            public static final int GROUP_INFO_MENU_ADD_VALUE = 23;
            /**
             * <code>GROUP_MENU_ADD = 24;</code>
             */
            public static final int GROUP_MENU_ADD_VALUE = 24;
            /**
             * <code>PULL_USERNAME_SEARCH = 25;</code>
             */
            public static final int PULL_USERNAME_SEARCH_VALUE = 25;
            /**
             * <code>SEND_TO_USERNAME_SEARCH = 26;</code>
             */
            public static final int SEND_TO_USERNAME_SEARCH_VALUE = 26;
            /**
             * <code>LINK_ATTRIBUTION = 27;</code>
             */
            public static final int LINK_ATTRIBUTION_VALUE = 27;
            /**
             * <code>SUGGEST_FRIEND = 28;</code>
             */
            public static final int SUGGEST_FRIEND_VALUE = 28;
            private static final com.google.protobuf.Internal.EnumLiteMap<
                ContextType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ContextType>() {
                    public ContextType findValueByNumber(int number) {
                        return ContextType.forNumber(number);
                    }
                };

            private static final ContextType[] VALUES = values();

            private final int value;

            private ContextType(int value) {
                this.value = value;
            }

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
            public static ContextType valueOf(int value) {
                return forNumber(value);
            }

            public static ContextType forNumber(int value) {
                switch (value) {
                case 0:
                    return DEFAULT;
                case 1:
                    return EXPLICIT_USERNAME_SEARCH;
                case 2:
                    return INLINE_USERNAME_SEARCH;
                case 3:
                    return INLINE_PROMOTED;
                case 4:
                    return FUZZY_MATCHING;
                case 5:
                    return ADDRESS_BOOK_MATCHING;
                case 6:
                    return PROMOTED_CHATS_LIST;
                case 7:
                    return TALK_TO_AD;
                case 8:
                    return FIND_PEOPLE_AD;
                case 9:
                    return GROUP_ADD_ALL;
                case 10:
                    return GROUP_INFO_ADD;
                case 11:
                    return WEB_KIK_ME;
                case 12:
                    return WEB_PROFILE_KIK_ME;
                case 13:
                    return CARD_PROFILE_KIK_PROTOCOL;
                case 14:
                    return CARD_SEND_KIK_TO_USER;
                case 15:
                    return CARD_OPEN_CONVERSATION;
                case 16:
                    return CARD_OPEN_PROFILE;
                case 17:
                    return FRIEND_PICKER;
                case 18:
                    return USERNAME_MENTION;
                case 19:
                    return BOT_MENTION;
                case 20:
                    return BOT_MENTION_REPLY;
                case 21:
                    return BOT_SHOP;
                case 22:
                    return GROUP_MEMBER_ADD;
                case 23:
                    return GROUP_INFO_MENU_ADD;
                case 24:
                    return GROUP_MENU_ADD;
                case 25:
                    return PULL_USERNAME_SEARCH;
                case 26:
                    return SEND_TO_USERNAME_SEARCH;
                case 27:
                    return LINK_ATTRIBUTION;
                case 28:
                    return SUGGEST_FRIEND;
                default:
                    return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ContextType>
            internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return UserFriendContext.getDescriptor().getEnumTypes().get(0);
            }

            public static ContextType valueOf(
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
        }

        /**
         * Protobuf type {@code common.contactlist.v1.UserFriendContext}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements UserFriendContextOrBuilder {
            private Object contextTypeStr = "";
            private int contextTypeValue = 0;
            private Object relatedCardName = "";
            private Object relatedUrl = "";
            private XiGroupJid relatedGroup = null;
            private SingleFieldBuilderV3<
                    XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> relatedGroupBuilder;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ContactListCommon.userFriendContextDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ContactListCommon.userFriendContextFieldAccessorTable.ensureFieldAccessorsInitialized(
                        UserFriendContext.class, Builder.class);
            }

            // Construct using com.fenterex.contactlist.v1.model.ContactListCommon.UserFriendContext.newBuilder()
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

            public Builder clear() {
                super.clear();
                contextTypeStr = "";
                contextTypeValue = 0;
                relatedCardName = "";
                relatedUrl = "";
                if (relatedGroupBuilder == null) {
                    relatedGroup = null;
                } else {
                    relatedGroup = null;
                    relatedGroupBuilder = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ContactListCommon.userFriendContextDescriptor;
            }

            public UserFriendContext getDefaultInstanceForType() {
                return UserFriendContext.getDefaultInstance();
            }

            public UserFriendContext build() {
                UserFriendContext result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UserFriendContext buildPartial() {
                UserFriendContext result = new UserFriendContext(this);
                result.contextTypeStr = contextTypeStr;
                result.contextTypeValue = contextTypeValue;
                result.relatedCardName = relatedCardName;
                result.relatedUrl = relatedUrl;
                if (relatedGroupBuilder == null) {
                    result.relatedGroup = relatedGroup;
                } else {
                    result.relatedGroup = relatedGroupBuilder.build();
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
                if (other instanceof UserFriendContext) {
                    return mergeFrom((UserFriendContext) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UserFriendContext other) {
                if (other == UserFriendContext.getDefaultInstance()) return this;
                if (!other.getContextTypeStr().isEmpty()) {
                    contextTypeStr = other.contextTypeStr;
                    onChanged();
                }
                if (other.contextTypeValue != 0) {
                    setContextTypeValue(other.getContextTypeValue());
                }
                if (!other.getRelatedCardName().isEmpty()) {
                    relatedCardName = other.relatedCardName;
                    onChanged();
                }
                if (!other.getRelatedUrl().isEmpty()) {
                    relatedUrl = other.relatedUrl;
                    onChanged();
                }
                if (other.hasRelatedGroup()) {
                    mergeRelatedGroup(other.getRelatedGroup());
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UserFriendContext parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserFriendContext) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>string context_type_str = 5</code>
             */
            public String getContextTypeStr() {
                Object ref = contextTypeStr;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    contextTypeStr = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string context_type_str = 5</code>
             */
            public ByteString
            getContextTypeStrBytes() {
                Object ref = contextTypeStr;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                    contextTypeStr = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string context_type_str = 5</code>
             */
            public Builder setContextTypeStr(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                contextTypeStr = value;
                onChanged();
                return this;
            }

            /**
             * <code>string context_type_str = 5</code>
             */
            public Builder clearContextTypeStr() {

                contextTypeStr = getDefaultInstance().getContextTypeStr();
                onChanged();
                return this;
            }

            /**
             * <code>string context_type_str = 5</code>
             */
            public Builder setContextTypeStrBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                contextTypeStr = value;
                onChanged();
                return this;
            }

            /**
             * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
             */
            public int getContextTypeValue() {
                return contextTypeValue;
            }

            /**
             * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
             */
            public Builder setContextTypeValue(int value) {
                contextTypeValue = value;
                onChanged();
                return this;
            }

            /**
             * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
             */
            public ContextType getContextType() {
                ContextType result = ContextType.valueOf(contextTypeValue);
                return result == null ?
                    ContextType.UNRECOGNIZED : result;
            }

            /**
             * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
             */
            public Builder setContextType(
                    ContextType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                contextTypeValue = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
             */
            public Builder clearContextType() {

                contextTypeValue = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string related_card_name = 2</code>
             */
            public String getRelatedCardName() {
                Object ref = relatedCardName;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    relatedCardName = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string related_card_name = 2</code>
             */
            public ByteString
            getRelatedCardNameBytes() {
                Object ref = relatedCardName;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                    relatedCardName = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string related_card_name = 2</code>
             */
            public Builder setRelatedCardName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                relatedCardName = value;
                onChanged();
                return this;
            }

            /**
             * <code>string related_card_name = 2</code>
             */
            public Builder clearRelatedCardName() {

                relatedCardName = getDefaultInstance().getRelatedCardName();
                onChanged();
                return this;
            }

            /**
             * <code>string related_card_name = 2</code>
             */
            public Builder setRelatedCardNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                relatedCardName = value;
                onChanged();
                return this;
            }

            /**
             * <code>string related_url = 3</code>
             */
            public String getRelatedUrl() {
                Object ref = relatedUrl;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    relatedUrl = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string related_url = 3</code>
             */
            public ByteString
            getRelatedUrlBytes() {
                Object ref = relatedUrl;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                    relatedUrl = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string related_url = 3</code>
             */
            public Builder setRelatedUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                relatedUrl = value;
                onChanged();
                return this;
            }

            /**
             * <code>string related_url = 3</code>
             */
            public Builder clearRelatedUrl() {

                relatedUrl = getDefaultInstance().getRelatedUrl();
                onChanged();
                return this;
            }

            /**
             * <code>string related_url = 3</code>
             */
            public Builder setRelatedUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                relatedUrl = value;
                onChanged();
                return this;
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public boolean hasRelatedGroup() {
                return relatedGroupBuilder != null || relatedGroup != null;
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public XiGroupJid getRelatedGroup() {
                if (relatedGroupBuilder == null) {
                    return relatedGroup == null ? XiGroupJid.getDefaultInstance() : relatedGroup;
                } else {
                    return relatedGroupBuilder.getMessage();
                }
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public Builder setRelatedGroup(XiGroupJid value) {
                if (relatedGroupBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    relatedGroup = value;
                    onChanged();
                } else {
                    relatedGroupBuilder.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public Builder setRelatedGroup(
                    XiGroupJid.Builder builderForValue) {
                if (relatedGroupBuilder == null) {
                    relatedGroup = builderForValue.build();
                    onChanged();
                } else {
                    relatedGroupBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public Builder mergeRelatedGroup(XiGroupJid value) {
                if (relatedGroupBuilder == null) {
                    if (relatedGroup != null) {
                        relatedGroup =
                            XiGroupJid.newBuilder(relatedGroup).mergeFrom(value).buildPartial();
                    } else {
                        relatedGroup = value;
                    }
                    onChanged();
                } else {
                    relatedGroupBuilder.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public Builder clearRelatedGroup() {
                if (relatedGroupBuilder == null) {
                    relatedGroup = null;
                    onChanged();
                } else {
                    relatedGroup = null;
                    relatedGroupBuilder = null;
                }

                return this;
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public XiGroupJid.Builder getRelatedGroupBuilder() {

                onChanged();
                return getRelatedGroupFieldBuilder().getBuilder();
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            public XiGroupJidOrBuilder getRelatedGroupOrBuilder() {
                if (relatedGroupBuilder != null) {
                    return relatedGroupBuilder.getMessageOrBuilder();
                } else {
                    return relatedGroup == null ?
                        XiGroupJid.getDefaultInstance() : relatedGroup;
                }
            }

            /**
             * <code>.common.XiGroupJid related_group = 4;</code>
             */
            private SingleFieldBuilderV3<
                    XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder>
            getRelatedGroupFieldBuilder() {
                if (relatedGroupBuilder == null) {
                    relatedGroupBuilder = new SingleFieldBuilderV3<
                        XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder>(
                        getRelatedGroup(),
                        getParentForChildren(),
                        isClean());
                    relatedGroup = null;
                }
                return relatedGroupBuilder;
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
    }
    public interface UserFriendContextOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string context_type_str = 5</code>
         */
        String getContextTypeStr();

        /**
         * <code>string context_type_str = 5</code>
         */
        ByteString
        getContextTypeStrBytes();

        /**
         * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
         */
        int getContextTypeValue();

        /**
         * <code>.common.contactlist.v1.UserFriendContext.ContextType context_type = 1;</code>
         */
        UserFriendContext.ContextType getContextType();

        /**
         * <code>string related_card_name = 2</code>
         */
        String getRelatedCardName();

        /**
         * <code>string related_card_name = 2</code>
         */
        ByteString
        getRelatedCardNameBytes();

        /**
         * <code>string related_url = 3</code>
         */
        String getRelatedUrl();

        /**
         * <code>string related_url = 3</code>
         */
        ByteString
        getRelatedUrlBytes();

        /**
         * <code>.common.XiGroupJid related_group = 4;</code>
         */
        boolean hasRelatedGroup();

        /**
         * <code>.common.XiGroupJid related_group = 4;</code>
         */
        XiGroupJid getRelatedGroup();

        /**
         * <code>.common.XiGroupJid related_group = 4;</code>
         */
        XiGroupJidOrBuilder getRelatedGroupOrBuilder();
    }
}
