package com.fenterex.groups;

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
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.ximodel.XiGroupJidOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupSearchService {
    private static final Descriptors.Descriptor internal_static_mobile_groups_v1_PublicGroupJoinToken_descriptor;
    private static final Descriptors.Descriptor internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_descriptor;
    private static final Descriptors.Descriptor internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_descriptor;
    private static final Descriptors.Descriptor internal_static_mobile_groups_v1_FindGroupsRequest_descriptor;
    private static final Descriptors.Descriptor internal_static_mobile_groups_v1_FindGroupsResponse_descriptor;
    private static final Descriptors.Descriptor internal_static_mobile_groups_v1_LimitedGroupDetails_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mobile_groups_v1_PublicGroupJoinToken_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mobile_groups_v1_FindGroupsRequest_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mobile_groups_v1_FindGroupsResponse_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mobile_groups_v1_LimitedGroupDetails_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n$groups/v1/group_search_service.proto\u0012\u0010mobile.groups.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\u001a\u001dgroups/v1/groups_common.proto\u001a\u001fgoogle/protobuf/timestamp.proto\"2\n\u0014PublicGroupJoinToken\u0012\u001a\n\u0005token\u0018\u0001 \u0001(\fB\u000b\u00ca\u009d%\u0007\b\u0001(\u00010\u0080(\"\u001c\n\u001aGetGroupSuggestionsRequest\"\u00d5\u0001\n\u001bGetGroupSuggestionsResponse\u0012D\n\u0006result\u0018\u0001 \u0001(\u000e24.mobile.groups.v1.GetGroupSuggestionsResponse.Result\u0012E\n\nsuggestion\u0018\u0002 \u0003(\u000b2%.mobile.groups.v1.LimitedGr",
                "oupDetailsB\n\u00ca\u009d%\u0006\b\0\u0080\u0001\u0080\b\")\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u0017\n\u0013RATE_LIMIT_EXCEEDED\u0010\u0001\"A\n\u0011FindGroupsRequest\u0012,\n\u0005query\u0018\u0001 \u0001(\tB\u001d\u00ca\u009d%\u0019\b\u0001\u0012\u0015^[A-Za-z0-9._]{1,32}$\"\u00e0\u0001\n\u0012FindGroupsResponse\u0012;\n\u0006result\u0018\u0001 \u0001(\u000e2+.mobile.groups.v1.FindGroupsResponse.Result\u0012?\n\u0005match\u0018\u0002 \u0003(\u000b2%.mobile.groups.v1.LimitedGroupDetailsB\t\u00ca\u009d%\u0005\b\0\u0080\u0001\u0019\u0012!\n\u0019is_available_for_creation\u0018\u0003 \u0001(\b\")\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u0017\n\u0013RATE_LIMIT_EXCEEDED\u0010\u0001\"\u00c8\u0002\n\u0013LimitedGroupDetails\u0012'\n\u0003jid\u0018\u0001 \u0001(\u000b2\u0012.c",
                "ommon.XiGroupJidB\u0006\u00ca\u009d%\u0002\b\0\u0012@\n\fdisplay_data\u0018\u0002 \u0001(\u000b2\".common.groups.v1.GroupDisplayDataB\u0006\u00ca\u009d%\u0002\b\0\u0012\u0014\n\fmember_count\u0018\u0003 \u0001(\r\u0012>\n\u0012last_activity_time\u0018\u0004 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0006\u00ca\u009d%\u0002\b\0\u0012\u0016\n\u000emax_group_size\u0018\u0005 \u0001(\r\u0012\u0016\n\u000eactive_members\u0018\u0006 \u0001(\r\u0012@\n\u0010group_join_token\u0018d \u0001(\u000b2&.mobile.groups.v1.PublicGroupJoinToken2\u00de\u0001\n\u000bGroupSearch\u0012Y\n\nFindGroups\u0012#.mobile.groups.v1.FindGroupsRequest\u001a$.mobile.groups.v1.FindGroupsResponse\"\0\u0012t\n",
                "\u0013GetGroupSuggestions\u0012,.mobile.groups.v1.GetGroupSuggestionsRequest\u001a-.mobile.groups.v1.GetGroupSuggestionsResponse\"\0B\\\n\u000ecom.kik.groupsZJrepo.example/exampleteam/example-apis-mobile/generated/go/groups/v1;groupsb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                GroupSearchService.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonModelProto.getDescriptor(), ProtobufValidation.getDescriptor(), GroupsCommon.getDescriptor(), TimestampProto.getDescriptor()}, assigner);
        internal_static_mobile_groups_v1_PublicGroupJoinToken_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mobile_groups_v1_PublicGroupJoinToken_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mobile_groups_v1_PublicGroupJoinToken_descriptor, new String[]{"Token"});
        internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_descriptor, new String[0]);
        internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_descriptor, new String[]{"Result", "Suggestion"});
        internal_static_mobile_groups_v1_FindGroupsRequest_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_mobile_groups_v1_FindGroupsRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mobile_groups_v1_FindGroupsRequest_descriptor, new String[]{"Query"});
        internal_static_mobile_groups_v1_FindGroupsResponse_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_mobile_groups_v1_FindGroupsResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mobile_groups_v1_FindGroupsResponse_descriptor, new String[]{"Result", "Match", "IsAvailableForCreation"});
        internal_static_mobile_groups_v1_LimitedGroupDetails_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_mobile_groups_v1_LimitedGroupDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mobile_groups_v1_LimitedGroupDetails_descriptor, new String[]{"Jid", "DisplayData", "MemberCount", "LastActivityTime", "MaxGroupSize", "ActiveMembers", "GroupJoinToken"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(GroupSearchService.descriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
        GroupsCommon.getDescriptor();
        TimestampProto.getDescriptor();
    }

    private GroupSearchService() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class LimitedGroupDetails extends GeneratedMessageV3 implements LimitedGroupDetailsOrBuilder {
        public static final int JID_FIELD_NUMBER = 1;
        public static final int DISPLAY_DATA_FIELD_NUMBER = 2;
        public static final int MEMBER_COUNT_FIELD_NUMBER = 3;
        public static final int LAST_ACTIVITY_TIME_FIELD_NUMBER = 4;
        public static final int MAX_GROUP_SIZE_FIELD_NUMBER = 5;
        public static final int ACTIVE_MEMBERS_FIELD_NUMBER = 6;
        public static final int GROUP_JOIN_TOKEN_FIELD_NUMBER = 100;
        private static final long serialVersionUID = 0L;
        private static final LimitedGroupDetails DEFAULT_INSTANCE = new LimitedGroupDetails();
        private static final Parser<LimitedGroupDetails> PARSER = new AbstractParser<LimitedGroupDetails>() {
            public LimitedGroupDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LimitedGroupDetails(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private XiGroupJid jid_;
        private GroupsCommon.GroupDisplayData displayData_;
        private int memberCount_;
        private Timestamp lastActivityTime_;
        private int maxGroupSize_;
        private int activeMembers_;
        private PublicGroupJoinToken groupJoinToken_;

        private LimitedGroupDetails(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private LimitedGroupDetails() {
            this.memoizedIsInitialized = -1;
            this.memberCount_ = 0;
            this.maxGroupSize_ = 0;
            this.activeMembers_ = 0;
        }

        private LimitedGroupDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            XiGroupJid.Builder subBuilder = null;
                            if (this.jid_ != null) {
                                subBuilder = this.jid_.toBuilder();
                            }

                            this.jid_ = input.readMessage(XiGroupJid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.jid_);
                                this.jid_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            GroupsCommon.GroupDisplayData.Builder subBuilder = null;
                            if (this.displayData_ != null) {
                                subBuilder = this.displayData_.toBuilder();
                            }

                            this.displayData_ = input.readMessage(GroupsCommon.GroupDisplayData.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.displayData_);
                                this.displayData_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 24:
                            this.memberCount_ = input.readUInt32();
                            break;
                        case 34: {
                            Timestamp.Builder subBuilder = null;
                            if (this.lastActivityTime_ != null) {
                                subBuilder = this.lastActivityTime_.toBuilder();
                            }

                            this.lastActivityTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.lastActivityTime_);
                                this.lastActivityTime_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 40:
                            this.maxGroupSize_ = input.readUInt32();
                            break;
                        case 48:
                            this.activeMembers_ = input.readUInt32();
                            break;
                        case 802: {
                            PublicGroupJoinToken.Builder subBuilder = null;
                            if (this.groupJoinToken_ != null) {
                                subBuilder = this.groupJoinToken_.toBuilder();
                            }

                            this.groupJoinToken_ = input.readMessage(PublicGroupJoinToken.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.groupJoinToken_);
                                this.groupJoinToken_ = subBuilder.buildPartial();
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.internal_static_mobile_groups_v1_LimitedGroupDetails_descriptor;
        }

        public static LimitedGroupDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LimitedGroupDetails> parser() {
            return PARSER;
        }

        public static LimitedGroupDetails parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LimitedGroupDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LimitedGroupDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LimitedGroupDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LimitedGroupDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LimitedGroupDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LimitedGroupDetails parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LimitedGroupDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LimitedGroupDetails parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LimitedGroupDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LimitedGroupDetails parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LimitedGroupDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public LimitedGroupDetails.Builder newBuilderForType() {
            return newBuilder();
        }

        public static LimitedGroupDetails.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LimitedGroupDetails.Builder newBuilder(LimitedGroupDetails prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public LimitedGroupDetails.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new LimitedGroupDetails.Builder() : new LimitedGroupDetails.Builder().mergeFrom(this);
        }

        public Parser<LimitedGroupDetails> getParserForType() {
            return PARSER;
        }

        public LimitedGroupDetails getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected LimitedGroupDetails.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            LimitedGroupDetails.Builder builder = new LimitedGroupDetails.Builder(parent);
            return builder;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.internal_static_mobile_groups_v1_LimitedGroupDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(LimitedGroupDetails.class, LimitedGroupDetails.Builder.class);
        }

        public boolean hasJid() {
            return this.jid_ != null;
        }

        public XiGroupJid getJid() {
            return this.jid_ == null ? XiGroupJid.getDefaultInstance() : this.jid_;
        }

        public XiGroupJidOrBuilder getJidOrBuilder() {
            return this.getJid();
        }

        public boolean hasDisplayData() {
            return this.displayData_ != null;
        }

        public GroupsCommon.GroupDisplayData getDisplayData() {
            return this.displayData_ == null ? GroupsCommon.GroupDisplayData.getDefaultInstance() : this.displayData_;
        }

        public GroupsCommon.GroupDisplayDataOrBuilder getDisplayDataOrBuilder() {
            return this.getDisplayData();
        }

        public int getMemberCount() {
            return this.memberCount_;
        }

        public boolean hasLastActivityTime() {
            return this.lastActivityTime_ != null;
        }

        public Timestamp getLastActivityTime() {
            return this.lastActivityTime_ == null ? Timestamp.getDefaultInstance() : this.lastActivityTime_;
        }

        public TimestampOrBuilder getLastActivityTimeOrBuilder() {
            return this.getLastActivityTime();
        }

        public int getMaxGroupSize() {
            return this.maxGroupSize_;
        }

        public int getActiveMembers() {
            return this.activeMembers_;
        }

        public boolean hasGroupJoinToken() {
            return this.groupJoinToken_ != null;
        }

        public PublicGroupJoinToken getGroupJoinToken() {
            return this.groupJoinToken_ == null ? PublicGroupJoinToken.getDefaultInstance() : this.groupJoinToken_;
        }

        public PublicGroupJoinTokenOrBuilder getGroupJoinTokenOrBuilder() {
            return this.getGroupJoinToken();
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
            if (this.jid_ != null) {
                output.writeMessage(1, this.getJid());
            }

            if (this.displayData_ != null) {
                output.writeMessage(2, this.getDisplayData());
            }

            if (this.memberCount_ != 0) {
                output.writeUInt32(3, this.memberCount_);
            }

            if (this.lastActivityTime_ != null) {
                output.writeMessage(4, this.getLastActivityTime());
            }

            if (this.maxGroupSize_ != 0) {
                output.writeUInt32(5, this.maxGroupSize_);
            }

            if (this.activeMembers_ != 0) {
                output.writeUInt32(6, this.activeMembers_);
            }

            if (this.groupJoinToken_ != null) {
                output.writeMessage(100, this.getGroupJoinToken());
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.jid_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getJid());
                }

                if (this.displayData_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getDisplayData());
                }

                if (this.memberCount_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(3, this.memberCount_);
                }

                if (this.lastActivityTime_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, this.getLastActivityTime());
                }

                if (this.maxGroupSize_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(5, this.maxGroupSize_);
                }

                if (this.activeMembers_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(6, this.activeMembers_);
                }

                if (this.groupJoinToken_ != null) {
                    size += CodedOutputStream.computeMessageSize(100, this.getGroupJoinToken());
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LimitedGroupDetails)) {
                return super.equals(obj);
            } else {
                LimitedGroupDetails other = (LimitedGroupDetails)obj;
                boolean result = true;
                result = result && this.hasJid() == other.hasJid();
                if (this.hasJid()) {
                    result = result && this.getJid().equals(other.getJid());
                }

                result = result && this.hasDisplayData() == other.hasDisplayData();
                if (this.hasDisplayData()) {
                    result = result && this.getDisplayData().equals(other.getDisplayData());
                }

                result = result && this.getMemberCount() == other.getMemberCount();
                result = result && this.hasLastActivityTime() == other.hasLastActivityTime();
                if (this.hasLastActivityTime()) {
                    result = result && this.getLastActivityTime().equals(other.getLastActivityTime());
                }

                result = result && this.getMaxGroupSize() == other.getMaxGroupSize();
                result = result && this.getActiveMembers() == other.getActiveMembers();
                result = result && this.hasGroupJoinToken() == other.hasGroupJoinToken();
                if (this.hasGroupJoinToken()) {
                    result = result && this.getGroupJoinToken().equals(other.getGroupJoinToken());
                }

                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasJid()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getJid().hashCode();
                }

                if (this.hasDisplayData()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getDisplayData().hashCode();
                }

                hash = 37 * hash + 3;
                hash = 53 * hash + this.getMemberCount();
                if (this.hasLastActivityTime()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getLastActivityTime().hashCode();
                }

                hash = 37 * hash + 5;
                hash = 53 * hash + this.getMaxGroupSize();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getActiveMembers();
                if (this.hasGroupJoinToken()) {
                    hash = 37 * hash + 100;
                    hash = 53 * hash + this.getGroupJoinToken().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<LimitedGroupDetails.Builder> implements LimitedGroupDetailsOrBuilder {
            private XiGroupJid jid_ = null;
            private SingleFieldBuilderV3<XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> jidBuilder_;
            private GroupsCommon.GroupDisplayData displayData_ = null;
            private SingleFieldBuilderV3<GroupsCommon.GroupDisplayData, GroupsCommon.GroupDisplayData.Builder, GroupsCommon.GroupDisplayDataOrBuilder> displayDataBuilder_;
            private int memberCount_;
            private Timestamp lastActivityTime_ = null;
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> lastActivityTimeBuilder_;
            private int maxGroupSize_;
            private int activeMembers_;
            private PublicGroupJoinToken groupJoinToken_ = null;
            private SingleFieldBuilderV3<PublicGroupJoinToken, PublicGroupJoinToken.Builder, PublicGroupJoinTokenOrBuilder> groupJoinTokenBuilder_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = LimitedGroupDetails.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GroupSearchService.internal_static_mobile_groups_v1_LimitedGroupDetails_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.internal_static_mobile_groups_v1_LimitedGroupDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(LimitedGroupDetails.class, LimitedGroupDetails.Builder.class);
            }

            public LimitedGroupDetails.Builder clear() {
                super.clear();
                if (this.jidBuilder_ == null) {
                    this.jid_ = null;
                } else {
                    this.jid_ = null;
                    this.jidBuilder_ = null;
                }

                if (this.displayDataBuilder_ == null) {
                    this.displayData_ = null;
                } else {
                    this.displayData_ = null;
                    this.displayDataBuilder_ = null;
                }

                this.memberCount_ = 0;
                if (this.lastActivityTimeBuilder_ == null) {
                    this.lastActivityTime_ = null;
                } else {
                    this.lastActivityTime_ = null;
                    this.lastActivityTimeBuilder_ = null;
                }

                this.maxGroupSize_ = 0;
                this.activeMembers_ = 0;
                if (this.groupJoinTokenBuilder_ == null) {
                    this.groupJoinToken_ = null;
                } else {
                    this.groupJoinToken_ = null;
                    this.groupJoinTokenBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GroupSearchService.internal_static_mobile_groups_v1_LimitedGroupDetails_descriptor;
            }

            public LimitedGroupDetails getDefaultInstanceForType() {
                return LimitedGroupDetails.getDefaultInstance();
            }

            public LimitedGroupDetails build() {
                LimitedGroupDetails result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public LimitedGroupDetails buildPartial() {
                LimitedGroupDetails result = new LimitedGroupDetails(this);
                if (this.jidBuilder_ == null) {
                    result.jid_ = this.jid_;
                } else {
                    result.jid_ = this.jidBuilder_.build();
                }

                if (this.displayDataBuilder_ == null) {
                    result.displayData_ = this.displayData_;
                } else {
                    result.displayData_ = this.displayDataBuilder_.build();
                }

                result.memberCount_ = this.memberCount_;
                if (this.lastActivityTimeBuilder_ == null) {
                    result.lastActivityTime_ = this.lastActivityTime_;
                } else {
                    result.lastActivityTime_ = this.lastActivityTimeBuilder_.build();
                }

                result.maxGroupSize_ = this.maxGroupSize_;
                result.activeMembers_ = this.activeMembers_;
                if (this.groupJoinTokenBuilder_ == null) {
                    result.groupJoinToken_ = this.groupJoinToken_;
                } else {
                    result.groupJoinToken_ = this.groupJoinTokenBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public LimitedGroupDetails.Builder clone() {
                return super.clone();
            }

            public LimitedGroupDetails.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public LimitedGroupDetails.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public LimitedGroupDetails.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public LimitedGroupDetails.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public LimitedGroupDetails.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public LimitedGroupDetails.Builder mergeFrom(Message other) {
                if (other instanceof LimitedGroupDetails) {
                    return this.mergeFrom((LimitedGroupDetails)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public LimitedGroupDetails.Builder mergeFrom(LimitedGroupDetails other) {
                if (other == LimitedGroupDetails.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasJid()) {
                        this.mergeJid(other.getJid());
                    }

                    if (other.hasDisplayData()) {
                        this.mergeDisplayData(other.getDisplayData());
                    }

                    if (other.getMemberCount() != 0) {
                        this.setMemberCount(other.getMemberCount());
                    }

                    if (other.hasLastActivityTime()) {
                        this.mergeLastActivityTime(other.getLastActivityTime());
                    }

                    if (other.getMaxGroupSize() != 0) {
                        this.setMaxGroupSize(other.getMaxGroupSize());
                    }

                    if (other.getActiveMembers() != 0) {
                        this.setActiveMembers(other.getActiveMembers());
                    }

                    if (other.hasGroupJoinToken()) {
                        this.mergeGroupJoinToken(other.getGroupJoinToken());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public LimitedGroupDetails.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LimitedGroupDetails parsedMessage = null;

                try {
                    parsedMessage = LimitedGroupDetails.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LimitedGroupDetails)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasJid() {
                return this.jidBuilder_ != null || this.jid_ != null;
            }

            public XiGroupJid getJid() {
                if (this.jidBuilder_ == null) {
                    return this.jid_ == null ? XiGroupJid.getDefaultInstance() : this.jid_;
                } else {
                    return this.jidBuilder_.getMessage();
                }
            }

            public LimitedGroupDetails.Builder setJid(XiGroupJid value) {
                if (this.jidBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.jid_ = value;
                    this.onChanged();
                } else {
                    this.jidBuilder_.setMessage(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder setJid(XiGroupJid.Builder builderForValue) {
                if (this.jidBuilder_ == null) {
                    this.jid_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.jidBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public LimitedGroupDetails.Builder mergeJid(XiGroupJid value) {
                if (this.jidBuilder_ == null) {
                    if (this.jid_ != null) {
                        this.jid_ = XiGroupJid.newBuilder(this.jid_).mergeFrom(value).buildPartial();
                    } else {
                        this.jid_ = value;
                    }

                    this.onChanged();
                } else {
                    this.jidBuilder_.mergeFrom(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder clearJid() {
                if (this.jidBuilder_ == null) {
                    this.jid_ = null;
                    this.onChanged();
                } else {
                    this.jid_ = null;
                    this.jidBuilder_ = null;
                }

                return this;
            }

            public XiGroupJid.Builder getJidBuilder() {
                this.onChanged();
                return this.getJidFieldBuilder().getBuilder();
            }

            public XiGroupJidOrBuilder getJidOrBuilder() {
                if (this.jidBuilder_ != null) {
                    return this.jidBuilder_.getMessageOrBuilder();
                } else {
                    return this.jid_ == null ? XiGroupJid.getDefaultInstance() : this.jid_;
                }
            }

            private SingleFieldBuilderV3<XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> getJidFieldBuilder() {
                if (this.jidBuilder_ == null) {
                    this.jidBuilder_ = new SingleFieldBuilderV3<>(this.getJid(), this.getParentForChildren(), this.isClean());
                    this.jid_ = null;
                }

                return this.jidBuilder_;
            }

            public boolean hasDisplayData() {
                return this.displayDataBuilder_ != null || this.displayData_ != null;
            }

            public GroupsCommon.GroupDisplayData getDisplayData() {
                if (this.displayDataBuilder_ == null) {
                    return this.displayData_ == null ? GroupsCommon.GroupDisplayData.getDefaultInstance() : this.displayData_;
                } else {
                    return this.displayDataBuilder_.getMessage();
                }
            }

            public LimitedGroupDetails.Builder setDisplayData(GroupsCommon.GroupDisplayData value) {
                if (this.displayDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.displayData_ = value;
                    this.onChanged();
                } else {
                    this.displayDataBuilder_.setMessage(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder setDisplayData(GroupsCommon.GroupDisplayData.Builder builderForValue) {
                if (this.displayDataBuilder_ == null) {
                    this.displayData_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.displayDataBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public LimitedGroupDetails.Builder mergeDisplayData(GroupsCommon.GroupDisplayData value) {
                if (this.displayDataBuilder_ == null) {
                    if (this.displayData_ != null) {
                        this.displayData_ = GroupsCommon.GroupDisplayData.newBuilder(this.displayData_).mergeFrom(value).buildPartial();
                    } else {
                        this.displayData_ = value;
                    }

                    this.onChanged();
                } else {
                    this.displayDataBuilder_.mergeFrom(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder clearDisplayData() {
                if (this.displayDataBuilder_ == null) {
                    this.displayData_ = null;
                    this.onChanged();
                } else {
                    this.displayData_ = null;
                    this.displayDataBuilder_ = null;
                }

                return this;
            }

            public GroupsCommon.GroupDisplayData.Builder getDisplayDataBuilder() {
                this.onChanged();
                return this.getDisplayDataFieldBuilder().getBuilder();
            }

            public GroupsCommon.GroupDisplayDataOrBuilder getDisplayDataOrBuilder() {
                if (this.displayDataBuilder_ != null) {
                    return this.displayDataBuilder_.getMessageOrBuilder();
                } else {
                    return this.displayData_ == null ? GroupsCommon.GroupDisplayData.getDefaultInstance() : this.displayData_;
                }
            }

            private SingleFieldBuilderV3<GroupsCommon.GroupDisplayData, GroupsCommon.GroupDisplayData.Builder, GroupsCommon.GroupDisplayDataOrBuilder> getDisplayDataFieldBuilder() {
                if (this.displayDataBuilder_ == null) {
                    this.displayDataBuilder_ = new SingleFieldBuilderV3<>(this.getDisplayData(), this.getParentForChildren(), this.isClean());
                    this.displayData_ = null;
                }

                return this.displayDataBuilder_;
            }

            public int getMemberCount() {
                return this.memberCount_;
            }

            public LimitedGroupDetails.Builder setMemberCount(int value) {
                this.memberCount_ = value;
                this.onChanged();
                return this;
            }

            public LimitedGroupDetails.Builder clearMemberCount() {
                this.memberCount_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasLastActivityTime() {
                return this.lastActivityTimeBuilder_ != null || this.lastActivityTime_ != null;
            }

            public Timestamp getLastActivityTime() {
                if (this.lastActivityTimeBuilder_ == null) {
                    return this.lastActivityTime_ == null ? Timestamp.getDefaultInstance() : this.lastActivityTime_;
                } else {
                    return this.lastActivityTimeBuilder_.getMessage();
                }
            }

            public LimitedGroupDetails.Builder setLastActivityTime(Timestamp value) {
                if (this.lastActivityTimeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.lastActivityTime_ = value;
                    this.onChanged();
                } else {
                    this.lastActivityTimeBuilder_.setMessage(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder setLastActivityTime(Timestamp.Builder builderForValue) {
                if (this.lastActivityTimeBuilder_ == null) {
                    this.lastActivityTime_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.lastActivityTimeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public LimitedGroupDetails.Builder mergeLastActivityTime(Timestamp value) {
                if (this.lastActivityTimeBuilder_ == null) {
                    if (this.lastActivityTime_ != null) {
                        this.lastActivityTime_ = Timestamp.newBuilder(this.lastActivityTime_).mergeFrom(value).buildPartial();
                    } else {
                        this.lastActivityTime_ = value;
                    }

                    this.onChanged();
                } else {
                    this.lastActivityTimeBuilder_.mergeFrom(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder clearLastActivityTime() {
                if (this.lastActivityTimeBuilder_ == null) {
                    this.lastActivityTime_ = null;
                    this.onChanged();
                } else {
                    this.lastActivityTime_ = null;
                    this.lastActivityTimeBuilder_ = null;
                }

                return this;
            }

            public Timestamp.Builder getLastActivityTimeBuilder() {
                this.onChanged();
                return this.getLastActivityTimeFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getLastActivityTimeOrBuilder() {
                if (this.lastActivityTimeBuilder_ != null) {
                    return this.lastActivityTimeBuilder_.getMessageOrBuilder();
                } else {
                    return this.lastActivityTime_ == null ? Timestamp.getDefaultInstance() : this.lastActivityTime_;
                }
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getLastActivityTimeFieldBuilder() {
                if (this.lastActivityTimeBuilder_ == null) {
                    this.lastActivityTimeBuilder_ = new SingleFieldBuilderV3<>(this.getLastActivityTime(), this.getParentForChildren(), this.isClean());
                    this.lastActivityTime_ = null;
                }

                return this.lastActivityTimeBuilder_;
            }

            public int getMaxGroupSize() {
                return this.maxGroupSize_;
            }

            public LimitedGroupDetails.Builder setMaxGroupSize(int value) {
                this.maxGroupSize_ = value;
                this.onChanged();
                return this;
            }

            public LimitedGroupDetails.Builder clearMaxGroupSize() {
                this.maxGroupSize_ = 0;
                this.onChanged();
                return this;
            }

            public int getActiveMembers() {
                return this.activeMembers_;
            }

            public LimitedGroupDetails.Builder setActiveMembers(int value) {
                this.activeMembers_ = value;
                this.onChanged();
                return this;
            }

            public LimitedGroupDetails.Builder clearActiveMembers() {
                this.activeMembers_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasGroupJoinToken() {
                return this.groupJoinTokenBuilder_ != null || this.groupJoinToken_ != null;
            }

            public PublicGroupJoinToken getGroupJoinToken() {
                if (this.groupJoinTokenBuilder_ == null) {
                    return this.groupJoinToken_ == null ? PublicGroupJoinToken.getDefaultInstance() : this.groupJoinToken_;
                } else {
                    return this.groupJoinTokenBuilder_.getMessage();
                }
            }

            public LimitedGroupDetails.Builder setGroupJoinToken(PublicGroupJoinToken value) {
                if (this.groupJoinTokenBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.groupJoinToken_ = value;
                    this.onChanged();
                } else {
                    this.groupJoinTokenBuilder_.setMessage(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder setGroupJoinToken(PublicGroupJoinToken.Builder builderForValue) {
                if (this.groupJoinTokenBuilder_ == null) {
                    this.groupJoinToken_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.groupJoinTokenBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public LimitedGroupDetails.Builder mergeGroupJoinToken(PublicGroupJoinToken value) {
                if (this.groupJoinTokenBuilder_ == null) {
                    if (this.groupJoinToken_ != null) {
                        this.groupJoinToken_ = PublicGroupJoinToken.newBuilder(this.groupJoinToken_).mergeFrom(value).buildPartial();
                    } else {
                        this.groupJoinToken_ = value;
                    }

                    this.onChanged();
                } else {
                    this.groupJoinTokenBuilder_.mergeFrom(value);
                }

                return this;
            }

            public LimitedGroupDetails.Builder clearGroupJoinToken() {
                if (this.groupJoinTokenBuilder_ == null) {
                    this.groupJoinToken_ = null;
                    this.onChanged();
                } else {
                    this.groupJoinToken_ = null;
                    this.groupJoinTokenBuilder_ = null;
                }

                return this;
            }

            public PublicGroupJoinToken.Builder getGroupJoinTokenBuilder() {
                this.onChanged();
                return this.getGroupJoinTokenFieldBuilder().getBuilder();
            }

            public PublicGroupJoinTokenOrBuilder getGroupJoinTokenOrBuilder() {
                if (this.groupJoinTokenBuilder_ != null) {
                    return this.groupJoinTokenBuilder_.getMessageOrBuilder();
                } else {
                    return this.groupJoinToken_ == null ? PublicGroupJoinToken.getDefaultInstance() : this.groupJoinToken_;
                }
            }

            private SingleFieldBuilderV3<PublicGroupJoinToken, PublicGroupJoinToken.Builder, PublicGroupJoinTokenOrBuilder> getGroupJoinTokenFieldBuilder() {
                if (this.groupJoinTokenBuilder_ == null) {
                    this.groupJoinTokenBuilder_ = new SingleFieldBuilderV3<>(this.getGroupJoinToken(), this.getParentForChildren(), this.isClean());
                    this.groupJoinToken_ = null;
                }

                return this.groupJoinTokenBuilder_;
            }

            public final LimitedGroupDetails.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final LimitedGroupDetails.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface LimitedGroupDetailsOrBuilder extends MessageOrBuilder {
        boolean hasJid();

        XiGroupJid getJid();

        XiGroupJidOrBuilder getJidOrBuilder();

        boolean hasDisplayData();

        GroupsCommon.GroupDisplayData getDisplayData();

        GroupsCommon.GroupDisplayDataOrBuilder getDisplayDataOrBuilder();

        int getMemberCount();

        boolean hasLastActivityTime();

        Timestamp getLastActivityTime();

        TimestampOrBuilder getLastActivityTimeOrBuilder();

        int getMaxGroupSize();

        int getActiveMembers();

        boolean hasGroupJoinToken();

        PublicGroupJoinToken getGroupJoinToken();

        PublicGroupJoinTokenOrBuilder getGroupJoinTokenOrBuilder();
    }

    public static final class FindGroupsResponse extends GeneratedMessageV3 implements FindGroupsResponseOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int MATCH_FIELD_NUMBER = 2;
        public static final int IS_AVAILABLE_FOR_CREATION_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final FindGroupsResponse DEFAULT_INSTANCE = new FindGroupsResponse();
        private static final Parser<FindGroupsResponse> PARSER = new AbstractParser<FindGroupsResponse>() {
            public FindGroupsResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FindGroupsResponse(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int result_;
        private List<LimitedGroupDetails> match_;
        private boolean isAvailableForCreation_;

        private FindGroupsResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private FindGroupsResponse() {
            this.memoizedIsInitialized = -1;
            this.result_ = 0;
            this.match_ = Collections.emptyList();
            this.isAvailableForCreation_ = false;
        }

        private FindGroupsResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.result_ = input.readEnum();
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.match_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }

                            this.match_.add(input.readMessage(LimitedGroupDetails.parser(), extensionRegistry));
                            break;
                        case 24:
                            this.isAvailableForCreation_ = input.readBool();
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 2) == 2) {
                    this.match_ = Collections.unmodifiableList(this.match_);
                }

                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsResponse_descriptor;
        }

        public static FindGroupsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FindGroupsResponse> parser() {
            return PARSER;
        }

        public static FindGroupsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindGroupsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindGroupsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindGroupsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindGroupsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindGroupsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindGroupsResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FindGroupsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindGroupsResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FindGroupsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindGroupsResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FindGroupsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public FindGroupsResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FindGroupsResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FindGroupsResponse.Builder newBuilder(FindGroupsResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public FindGroupsResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new FindGroupsResponse.Builder() : new FindGroupsResponse.Builder().mergeFrom(this);
        }

        public Parser<FindGroupsResponse> getParserForType() {
            return PARSER;
        }

        public FindGroupsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected FindGroupsResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            FindGroupsResponse.Builder builder = new FindGroupsResponse.Builder(parent);
            return builder;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(FindGroupsResponse.class, FindGroupsResponse.Builder.class);
        }

        public int getResultValue() {
            return this.result_;
        }

        public FindGroupsResponse.Result getResult() {
            FindGroupsResponse.Result result = FindGroupsResponse.Result.valueOf(this.result_);
            return result == null ? FindGroupsResponse.Result.UNRECOGNIZED : result;
        }

        public List<LimitedGroupDetails> getMatchList() {
            return this.match_;
        }

        public List<? extends LimitedGroupDetailsOrBuilder> getMatchOrBuilderList() {
            return this.match_;
        }

        public int getMatchCount() {
            return this.match_.size();
        }

        public LimitedGroupDetails getMatch(int index) {
            return this.match_.get(index);
        }

        public LimitedGroupDetailsOrBuilder getMatchOrBuilder(int index) {
            return (LimitedGroupDetailsOrBuilder)this.match_.get(index);
        }

        public boolean getIsAvailableForCreation() {
            return this.isAvailableForCreation_;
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
            if (this.result_ != FindGroupsResponse.Result.OK.getNumber()) {
                output.writeEnum(1, this.result_);
            }

            for(int i = 0; i < this.match_.size(); ++i) {
                output.writeMessage(2, this.match_.get(i));
            }

            if (this.isAvailableForCreation_) {
                output.writeBool(3, this.isAvailableForCreation_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.result_ != FindGroupsResponse.Result.OK.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_);
                }

                for(int i = 0; i < this.match_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.match_.get(i));
                }

                if (this.isAvailableForCreation_) {
                    size += CodedOutputStream.computeBoolSize(3, this.isAvailableForCreation_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof FindGroupsResponse)) {
                return super.equals(obj);
            } else {
                FindGroupsResponse other = (FindGroupsResponse)obj;
                boolean result = true;
                result = result && this.result_ == other.result_;
                result = result && this.getMatchList().equals(other.getMatchList());
                result = result && this.getIsAvailableForCreation() == other.getIsAvailableForCreation();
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
                if (this.getMatchCount() > 0) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getMatchList().hashCode();
                }

                hash = 37 * hash + 3;
                hash = 53 * hash + Internal.hashBoolean(this.getIsAvailableForCreation());
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<FindGroupsResponse.Builder> implements FindGroupsResponseOrBuilder {
            private int bitField0_;
            private int result_ = 0;
            private List<LimitedGroupDetails> match_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<LimitedGroupDetails, LimitedGroupDetails.Builder, LimitedGroupDetailsOrBuilder> matchBuilder_;
            private boolean isAvailableForCreation_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FindGroupsResponse.alwaysUseFieldBuilders) {
                    this.getMatchFieldBuilder();
                }

            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(FindGroupsResponse.class, FindGroupsResponse.Builder.class);
            }

            public FindGroupsResponse.Builder clear() {
                super.clear();
                this.result_ = 0;
                if (this.matchBuilder_ == null) {
                    this.match_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.matchBuilder_.clear();
                }

                this.isAvailableForCreation_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsResponse_descriptor;
            }

            public FindGroupsResponse getDefaultInstanceForType() {
                return FindGroupsResponse.getDefaultInstance();
            }

            public FindGroupsResponse build() {
                FindGroupsResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public FindGroupsResponse buildPartial() {
                FindGroupsResponse result = new FindGroupsResponse(this);
                int from_bitField0_ = this.bitField0_;
                result.result_ = this.result_;
                if (this.matchBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.match_ = Collections.unmodifiableList(this.match_);
                        this.bitField0_ &= -3;
                    }

                    result.match_ = this.match_;
                } else {
                    result.match_ = this.matchBuilder_.build();
                }

                result.isAvailableForCreation_ = this.isAvailableForCreation_;
                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            public FindGroupsResponse.Builder clone() {
                return super.clone();
            }

            public FindGroupsResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public FindGroupsResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public FindGroupsResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public FindGroupsResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public FindGroupsResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public FindGroupsResponse.Builder mergeFrom(Message other) {
                if (other instanceof FindGroupsResponse) {
                    return this.mergeFrom((FindGroupsResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public FindGroupsResponse.Builder mergeFrom(FindGroupsResponse other) {
                if (other == FindGroupsResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.result_ != 0) {
                        this.setResultValue(other.getResultValue());
                    }

                    if (this.matchBuilder_ == null) {
                        if (!other.match_.isEmpty()) {
                            if (this.match_.isEmpty()) {
                                this.match_ = other.match_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureMatchIsMutable();
                                this.match_.addAll(other.match_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.match_.isEmpty()) {
                        if (this.matchBuilder_.isEmpty()) {
                            this.matchBuilder_.dispose();
                            this.matchBuilder_ = null;
                            this.match_ = other.match_;
                            this.bitField0_ &= -3;
                            this.matchBuilder_ = FindGroupsResponse.alwaysUseFieldBuilders ? this.getMatchFieldBuilder() : null;
                        } else {
                            this.matchBuilder_.addAllMessages(other.match_);
                        }
                    }

                    if (other.getIsAvailableForCreation()) {
                        this.setIsAvailableForCreation(other.getIsAvailableForCreation());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public FindGroupsResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                FindGroupsResponse parsedMessage = null;

                try {
                    parsedMessage = FindGroupsResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FindGroupsResponse)e.getUnfinishedMessage();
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

            public FindGroupsResponse.Builder setResultValue(int value) {
                this.result_ = value;
                this.onChanged();
                return this;
            }

            public FindGroupsResponse.Result getResult() {
                FindGroupsResponse.Result result = FindGroupsResponse.Result.valueOf(this.result_);
                return result == null ? FindGroupsResponse.Result.UNRECOGNIZED : result;
            }

            public FindGroupsResponse.Builder setResult(FindGroupsResponse.Result value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public FindGroupsResponse.Builder clearResult() {
                this.result_ = 0;
                this.onChanged();
                return this;
            }

            private void ensureMatchIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.match_ = new ArrayList<>(this.match_);
                    this.bitField0_ |= 2;
                }

            }

            public List<LimitedGroupDetails> getMatchList() {
                return this.matchBuilder_ == null ? Collections.unmodifiableList(this.match_) : this.matchBuilder_.getMessageList();
            }

            public int getMatchCount() {
                return this.matchBuilder_ == null ? this.match_.size() : this.matchBuilder_.getCount();
            }

            public LimitedGroupDetails getMatch(int index) {
                return this.matchBuilder_ == null ? this.match_.get(index) : this.matchBuilder_.getMessage(index);
            }

            public FindGroupsResponse.Builder setMatch(int index, LimitedGroupDetails value) {
                if (this.matchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMatchIsMutable();
                    this.match_.set(index, value);
                    this.onChanged();
                } else {
                    this.matchBuilder_.setMessage(index, value);
                }

                return this;
            }

            public FindGroupsResponse.Builder setMatch(int index, LimitedGroupDetails.Builder builderForValue) {
                if (this.matchBuilder_ == null) {
                    this.ensureMatchIsMutable();
                    this.match_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.matchBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public FindGroupsResponse.Builder addMatch(LimitedGroupDetails value) {
                if (this.matchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMatchIsMutable();
                    this.match_.add(value);
                    this.onChanged();
                } else {
                    this.matchBuilder_.addMessage(value);
                }

                return this;
            }

            public FindGroupsResponse.Builder addMatch(int index, LimitedGroupDetails value) {
                if (this.matchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMatchIsMutable();
                    this.match_.add(index, value);
                    this.onChanged();
                } else {
                    this.matchBuilder_.addMessage(index, value);
                }

                return this;
            }

            public FindGroupsResponse.Builder addMatch(LimitedGroupDetails.Builder builderForValue) {
                if (this.matchBuilder_ == null) {
                    this.ensureMatchIsMutable();
                    this.match_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.matchBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public FindGroupsResponse.Builder addMatch(int index, LimitedGroupDetails.Builder builderForValue) {
                if (this.matchBuilder_ == null) {
                    this.ensureMatchIsMutable();
                    this.match_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.matchBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public FindGroupsResponse.Builder addAllMatch(Iterable<? extends LimitedGroupDetails> values) {
                if (this.matchBuilder_ == null) {
                    this.ensureMatchIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.match_);
                    this.onChanged();
                } else {
                    this.matchBuilder_.addAllMessages(values);
                }

                return this;
            }

            public FindGroupsResponse.Builder clearMatch() {
                if (this.matchBuilder_ == null) {
                    this.match_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.matchBuilder_.clear();
                }

                return this;
            }

            public FindGroupsResponse.Builder removeMatch(int index) {
                if (this.matchBuilder_ == null) {
                    this.ensureMatchIsMutable();
                    this.match_.remove(index);
                    this.onChanged();
                } else {
                    this.matchBuilder_.remove(index);
                }

                return this;
            }

            public LimitedGroupDetails.Builder getMatchBuilder(int index) {
                return this.getMatchFieldBuilder().getBuilder(index);
            }

            public LimitedGroupDetailsOrBuilder getMatchOrBuilder(int index) {
                return this.matchBuilder_ == null ? (LimitedGroupDetailsOrBuilder)this.match_.get(index) : this.matchBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends LimitedGroupDetailsOrBuilder> getMatchOrBuilderList() {
                return this.matchBuilder_ != null ? this.matchBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.match_);
            }

            public LimitedGroupDetails.Builder addMatchBuilder() {
                return this.getMatchFieldBuilder().addBuilder(LimitedGroupDetails.getDefaultInstance());
            }

            public LimitedGroupDetails.Builder addMatchBuilder(int index) {
                return this.getMatchFieldBuilder().addBuilder(index, LimitedGroupDetails.getDefaultInstance());
            }

            public List<LimitedGroupDetails.Builder> getMatchBuilderList() {
                return this.getMatchFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<LimitedGroupDetails, LimitedGroupDetails.Builder, LimitedGroupDetailsOrBuilder> getMatchFieldBuilder() {
                if (this.matchBuilder_ == null) {
                    this.matchBuilder_ = new RepeatedFieldBuilderV3<>(this.match_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.match_ = null;
                }

                return this.matchBuilder_;
            }

            public boolean getIsAvailableForCreation() {
                return this.isAvailableForCreation_;
            }

            public FindGroupsResponse.Builder setIsAvailableForCreation(boolean value) {
                this.isAvailableForCreation_ = value;
                this.onChanged();
                return this;
            }

            public FindGroupsResponse.Builder clearIsAvailableForCreation() {
                this.isAvailableForCreation_ = false;
                this.onChanged();
                return this;
            }

            public final FindGroupsResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final FindGroupsResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public static enum Result implements ProtocolMessageEnum {
            OK(0),
            RATE_LIMIT_EXCEEDED(1),
            UNRECOGNIZED(-1);

            public static final int OK_VALUE = 0;
            public static final int RATE_LIMIT_EXCEEDED_VALUE = 1;
            private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };
            private static final FindGroupsResponse.Result[] VALUES = values();
            private final int value;

            private Result(int value) {
                this.value = value;
            }

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            @Deprecated
            public static FindGroupsResponse.Result valueOf(int value) {
                return forNumber(value);
            }

            public static FindGroupsResponse.Result forNumber(int value) {
                switch(value) {
                    case 0:
                        return OK;
                    case 1:
                        return RATE_LIMIT_EXCEEDED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<FindGroupsResponse.Result> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return FindGroupsResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static FindGroupsResponse.Result valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
            }
        }
    }

    public interface FindGroupsResponseOrBuilder extends MessageOrBuilder {
        int getResultValue();

        FindGroupsResponse.Result getResult();

        List<LimitedGroupDetails> getMatchList();

        LimitedGroupDetails getMatch(int index);

        int getMatchCount();

        List<? extends LimitedGroupDetailsOrBuilder> getMatchOrBuilderList();

        LimitedGroupDetailsOrBuilder getMatchOrBuilder(int index);

        boolean getIsAvailableForCreation();
    }

    public static final class FindGroupsRequest extends GeneratedMessageV3 implements FindGroupsRequestOrBuilder {
        public static final int QUERY_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final FindGroupsRequest DEFAULT_INSTANCE = new FindGroupsRequest();
        private static final Parser<FindGroupsRequest> PARSER = new AbstractParser<FindGroupsRequest>() {
            public FindGroupsRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FindGroupsRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private volatile Object query_;

        private FindGroupsRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private FindGroupsRequest() {
            this.memoizedIsInitialized = -1;
            this.query_ = "";
        }

        private FindGroupsRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.query_ = input.readStringRequireUtf8();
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsRequest_descriptor;
        }

        public static FindGroupsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FindGroupsRequest> parser() {
            return PARSER;
        }

        public static FindGroupsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindGroupsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindGroupsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindGroupsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindGroupsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindGroupsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindGroupsRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FindGroupsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindGroupsRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FindGroupsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindGroupsRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FindGroupsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public FindGroupsRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FindGroupsRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FindGroupsRequest.Builder newBuilder(FindGroupsRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public FindGroupsRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new FindGroupsRequest.Builder() : new FindGroupsRequest.Builder().mergeFrom(this);
        }

        public Parser<FindGroupsRequest> getParserForType() {
            return PARSER;
        }

        public FindGroupsRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected FindGroupsRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            FindGroupsRequest.Builder builder = new FindGroupsRequest.Builder(parent);
            return builder;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FindGroupsRequest.class, FindGroupsRequest.Builder.class);
        }

        public String getQuery() {
            Object ref = this.query_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.query_ = s;
                return s;
            }
        }

        public ByteString getQueryBytes() {
            Object ref = this.query_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.query_ = b;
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
            if (!this.getQueryBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.query_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getQueryBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.query_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof FindGroupsRequest)) {
                return super.equals(obj);
            } else {
                FindGroupsRequest other = (FindGroupsRequest)obj;
                boolean result = true;
                result = result && this.getQuery().equals(other.getQuery());
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getQuery().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<FindGroupsRequest.Builder> implements FindGroupsRequestOrBuilder {
            private Object query_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = FindGroupsRequest.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FindGroupsRequest.class, FindGroupsRequest.Builder.class);
            }

            public FindGroupsRequest.Builder clear() {
                super.clear();
                this.query_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GroupSearchService.internal_static_mobile_groups_v1_FindGroupsRequest_descriptor;
            }

            public FindGroupsRequest getDefaultInstanceForType() {
                return FindGroupsRequest.getDefaultInstance();
            }

            public FindGroupsRequest build() {
                FindGroupsRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public FindGroupsRequest buildPartial() {
                FindGroupsRequest result = new FindGroupsRequest(this);
                result.query_ = this.query_;
                this.onBuilt();
                return result;
            }

            public FindGroupsRequest.Builder clone() {
                return super.clone();
            }

            public FindGroupsRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public FindGroupsRequest.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public FindGroupsRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public FindGroupsRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public FindGroupsRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public FindGroupsRequest.Builder mergeFrom(Message other) {
                if (other instanceof FindGroupsRequest) {
                    return this.mergeFrom((FindGroupsRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public FindGroupsRequest.Builder mergeFrom(FindGroupsRequest other) {
                if (other == FindGroupsRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getQuery().isEmpty()) {
                        this.query_ = other.query_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public FindGroupsRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                FindGroupsRequest parsedMessage = null;

                try {
                    parsedMessage = FindGroupsRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FindGroupsRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getQuery() {
                Object ref = this.query_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.query_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getQueryBytes() {
                Object ref = this.query_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.query_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public FindGroupsRequest.Builder setQuery(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.query_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FindGroupsRequest.Builder clearQuery() {
                this.query_ = FindGroupsRequest.getDefaultInstance().getQuery();
                this.onChanged();
                return this;
            }

            public FindGroupsRequest.Builder setQueryBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    FindGroupsRequest.checkByteStringIsUtf8(value);
                    this.query_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final FindGroupsRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final FindGroupsRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface FindGroupsRequestOrBuilder extends MessageOrBuilder {
        String getQuery();

        ByteString getQueryBytes();
    }

    public static final class GetGroupSuggestionsResponse extends GeneratedMessageV3 implements GetGroupSuggestionsResponseOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int SUGGESTION_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final GetGroupSuggestionsResponse DEFAULT_INSTANCE = new GetGroupSuggestionsResponse();
        private static final Parser<GetGroupSuggestionsResponse> PARSER = new AbstractParser<GetGroupSuggestionsResponse>() {
            public GetGroupSuggestionsResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetGroupSuggestionsResponse(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int result_;
        private List<LimitedGroupDetails> suggestion_;

        private GetGroupSuggestionsResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GetGroupSuggestionsResponse() {
            this.memoizedIsInitialized = -1;
            this.result_ = 0;
            this.suggestion_ = Collections.emptyList();
        }

        private GetGroupSuggestionsResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.result_ = input.readEnum();
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.suggestion_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }

                            this.suggestion_.add(input.readMessage(LimitedGroupDetails.parser(), extensionRegistry));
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 2) == 2) {
                    this.suggestion_ = Collections.unmodifiableList(this.suggestion_);
                }

                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_descriptor;
        }

        public static GetGroupSuggestionsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetGroupSuggestionsResponse> parser() {
            return PARSER;
        }

        public static GetGroupSuggestionsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetGroupSuggestionsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetGroupSuggestionsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetGroupSuggestionsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetGroupSuggestionsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetGroupSuggestionsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetGroupSuggestionsResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetGroupSuggestionsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetGroupSuggestionsResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetGroupSuggestionsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetGroupSuggestionsResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetGroupSuggestionsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GetGroupSuggestionsResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GetGroupSuggestionsResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GetGroupSuggestionsResponse.Builder newBuilder(GetGroupSuggestionsResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GetGroupSuggestionsResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GetGroupSuggestionsResponse.Builder() : new GetGroupSuggestionsResponse.Builder().mergeFrom(this);
        }

        public Parser<GetGroupSuggestionsResponse> getParserForType() {
            return PARSER;
        }

        public GetGroupSuggestionsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected GetGroupSuggestionsResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GetGroupSuggestionsResponse.Builder builder = new GetGroupSuggestionsResponse.Builder(parent);
            return builder;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetGroupSuggestionsResponse.class, GetGroupSuggestionsResponse.Builder.class);
        }

        public int getResultValue() {
            return this.result_;
        }

        public GetGroupSuggestionsResponse.Result getResult() {
            GetGroupSuggestionsResponse.Result result = GetGroupSuggestionsResponse.Result.valueOf(this.result_);
            return result == null ? GetGroupSuggestionsResponse.Result.UNRECOGNIZED : result;
        }

        public List<LimitedGroupDetails> getSuggestionList() {
            return this.suggestion_;
        }

        public List<? extends LimitedGroupDetailsOrBuilder> getSuggestionOrBuilderList() {
            return this.suggestion_;
        }

        public int getSuggestionCount() {
            return this.suggestion_.size();
        }

        public LimitedGroupDetails getSuggestion(int index) {
            return this.suggestion_.get(index);
        }

        public LimitedGroupDetailsOrBuilder getSuggestionOrBuilder(int index) {
            return (LimitedGroupDetailsOrBuilder)this.suggestion_.get(index);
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
            if (this.result_ != GetGroupSuggestionsResponse.Result.OK.getNumber()) {
                output.writeEnum(1, this.result_);
            }

            for(int i = 0; i < this.suggestion_.size(); ++i) {
                output.writeMessage(2, this.suggestion_.get(i));
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.result_ != GetGroupSuggestionsResponse.Result.OK.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_);
                }

                for(int i = 0; i < this.suggestion_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.suggestion_.get(i));
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GetGroupSuggestionsResponse)) {
                return super.equals(obj);
            } else {
                GetGroupSuggestionsResponse other = (GetGroupSuggestionsResponse)obj;
                boolean result = true;
                result = result && this.result_ == other.result_;
                result = result && this.getSuggestionList().equals(other.getSuggestionList());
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
                if (this.getSuggestionCount() > 0) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getSuggestionList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GetGroupSuggestionsResponse.Builder> implements GetGroupSuggestionsResponseOrBuilder {
            private int bitField0_;
            private int result_;
            private List<LimitedGroupDetails> suggestion_;
            private RepeatedFieldBuilderV3<LimitedGroupDetails, LimitedGroupDetails.Builder, LimitedGroupDetailsOrBuilder> suggestionBuilder_;

            private Builder() {
                this.result_ = 0;
                this.suggestion_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.result_ = 0;
                this.suggestion_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GetGroupSuggestionsResponse.alwaysUseFieldBuilders) {
                    this.getSuggestionFieldBuilder();
                }

            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetGroupSuggestionsResponse.class, GetGroupSuggestionsResponse.Builder.class);
            }

            public GetGroupSuggestionsResponse.Builder clear() {
                super.clear();
                this.result_ = 0;
                if (this.suggestionBuilder_ == null) {
                    this.suggestion_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.suggestionBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsResponse_descriptor;
            }

            public GetGroupSuggestionsResponse getDefaultInstanceForType() {
                return GetGroupSuggestionsResponse.getDefaultInstance();
            }

            public GetGroupSuggestionsResponse build() {
                GetGroupSuggestionsResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetGroupSuggestionsResponse buildPartial() {
                GetGroupSuggestionsResponse result = new GetGroupSuggestionsResponse(this);
                int from_bitField0_ = this.bitField0_;
                result.result_ = this.result_;
                if (this.suggestionBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.suggestion_ = Collections.unmodifiableList(this.suggestion_);
                        this.bitField0_ &= -3;
                    }

                    result.suggestion_ = this.suggestion_;
                } else {
                    result.suggestion_ = this.suggestionBuilder_.build();
                }

                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            public GetGroupSuggestionsResponse.Builder clone() {
                return super.clone();
            }

            public GetGroupSuggestionsResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public GetGroupSuggestionsResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public GetGroupSuggestionsResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetGroupSuggestionsResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetGroupSuggestionsResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetGroupSuggestionsResponse.Builder mergeFrom(Message other) {
                if (other instanceof GetGroupSuggestionsResponse) {
                    return this.mergeFrom((GetGroupSuggestionsResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetGroupSuggestionsResponse.Builder mergeFrom(GetGroupSuggestionsResponse other) {
                if (other == GetGroupSuggestionsResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.result_ != 0) {
                        this.setResultValue(other.getResultValue());
                    }

                    if (this.suggestionBuilder_ == null) {
                        if (!other.suggestion_.isEmpty()) {
                            if (this.suggestion_.isEmpty()) {
                                this.suggestion_ = other.suggestion_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureSuggestionIsMutable();
                                this.suggestion_.addAll(other.suggestion_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.suggestion_.isEmpty()) {
                        if (this.suggestionBuilder_.isEmpty()) {
                            this.suggestionBuilder_.dispose();
                            this.suggestionBuilder_ = null;
                            this.suggestion_ = other.suggestion_;
                            this.bitField0_ &= -3;
                            this.suggestionBuilder_ = GetGroupSuggestionsResponse.alwaysUseFieldBuilders ? this.getSuggestionFieldBuilder() : null;
                        } else {
                            this.suggestionBuilder_.addAllMessages(other.suggestion_);
                        }
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public GetGroupSuggestionsResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetGroupSuggestionsResponse parsedMessage = null;

                try {
                    parsedMessage = GetGroupSuggestionsResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetGroupSuggestionsResponse)e.getUnfinishedMessage();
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

            public GetGroupSuggestionsResponse.Builder setResultValue(int value) {
                this.result_ = value;
                this.onChanged();
                return this;
            }

            public GetGroupSuggestionsResponse.Result getResult() {
                GetGroupSuggestionsResponse.Result result = GetGroupSuggestionsResponse.Result.valueOf(this.result_);
                return result == null ? GetGroupSuggestionsResponse.Result.UNRECOGNIZED : result;
            }

            public GetGroupSuggestionsResponse.Builder setResult(GetGroupSuggestionsResponse.Result value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public GetGroupSuggestionsResponse.Builder clearResult() {
                this.result_ = 0;
                this.onChanged();
                return this;
            }

            private void ensureSuggestionIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.suggestion_ = new ArrayList<>(this.suggestion_);
                    this.bitField0_ |= 2;
                }

            }

            public List<LimitedGroupDetails> getSuggestionList() {
                return this.suggestionBuilder_ == null ? Collections.unmodifiableList(this.suggestion_) : this.suggestionBuilder_.getMessageList();
            }

            public int getSuggestionCount() {
                return this.suggestionBuilder_ == null ? this.suggestion_.size() : this.suggestionBuilder_.getCount();
            }

            public LimitedGroupDetails getSuggestion(int index) {
                return this.suggestionBuilder_ == null ? this.suggestion_.get(index) : this.suggestionBuilder_.getMessage(index);
            }

            public GetGroupSuggestionsResponse.Builder setSuggestion(int index, LimitedGroupDetails value) {
                if (this.suggestionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSuggestionIsMutable();
                    this.suggestion_.set(index, value);
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.setMessage(index, value);
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder setSuggestion(int index, LimitedGroupDetails.Builder builderForValue) {
                if (this.suggestionBuilder_ == null) {
                    this.ensureSuggestionIsMutable();
                    this.suggestion_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder addSuggestion(LimitedGroupDetails value) {
                if (this.suggestionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSuggestionIsMutable();
                    this.suggestion_.add(value);
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.addMessage(value);
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder addSuggestion(int index, LimitedGroupDetails value) {
                if (this.suggestionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSuggestionIsMutable();
                    this.suggestion_.add(index, value);
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.addMessage(index, value);
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder addSuggestion(LimitedGroupDetails.Builder builderForValue) {
                if (this.suggestionBuilder_ == null) {
                    this.ensureSuggestionIsMutable();
                    this.suggestion_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder addSuggestion(int index, LimitedGroupDetails.Builder builderForValue) {
                if (this.suggestionBuilder_ == null) {
                    this.ensureSuggestionIsMutable();
                    this.suggestion_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder addAllSuggestion(Iterable<? extends LimitedGroupDetails> values) {
                if (this.suggestionBuilder_ == null) {
                    this.ensureSuggestionIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.suggestion_);
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.addAllMessages(values);
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder clearSuggestion() {
                if (this.suggestionBuilder_ == null) {
                    this.suggestion_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.clear();
                }

                return this;
            }

            public GetGroupSuggestionsResponse.Builder removeSuggestion(int index) {
                if (this.suggestionBuilder_ == null) {
                    this.ensureSuggestionIsMutable();
                    this.suggestion_.remove(index);
                    this.onChanged();
                } else {
                    this.suggestionBuilder_.remove(index);
                }

                return this;
            }

            public LimitedGroupDetails.Builder getSuggestionBuilder(int index) {
                return this.getSuggestionFieldBuilder().getBuilder(index);
            }

            public LimitedGroupDetailsOrBuilder getSuggestionOrBuilder(int index) {
                return this.suggestionBuilder_ == null ? (LimitedGroupDetailsOrBuilder)this.suggestion_.get(index) : this.suggestionBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends LimitedGroupDetailsOrBuilder> getSuggestionOrBuilderList() {
                return this.suggestionBuilder_ != null ? this.suggestionBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.suggestion_);
            }

            public LimitedGroupDetails.Builder addSuggestionBuilder() {
                return this.getSuggestionFieldBuilder().addBuilder(LimitedGroupDetails.getDefaultInstance());
            }

            public LimitedGroupDetails.Builder addSuggestionBuilder(int index) {
                return this.getSuggestionFieldBuilder().addBuilder(index, LimitedGroupDetails.getDefaultInstance());
            }

            public List<LimitedGroupDetails.Builder> getSuggestionBuilderList() {
                return this.getSuggestionFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<LimitedGroupDetails, LimitedGroupDetails.Builder, LimitedGroupDetailsOrBuilder> getSuggestionFieldBuilder() {
                if (this.suggestionBuilder_ == null) {
                    this.suggestionBuilder_ = new RepeatedFieldBuilderV3<>(this.suggestion_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.suggestion_ = null;
                }

                return this.suggestionBuilder_;
            }

            public final GetGroupSuggestionsResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final GetGroupSuggestionsResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public static enum Result implements ProtocolMessageEnum {
            OK(0),
            RATE_LIMIT_EXCEEDED(1),
            UNRECOGNIZED(-1);

            public static final int OK_VALUE = 0;
            public static final int RATE_LIMIT_EXCEEDED_VALUE = 1;
            private static final Internal.EnumLiteMap<GetGroupSuggestionsResponse.Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
                public GetGroupSuggestionsResponse.Result findValueByNumber(int number) {
                    return GetGroupSuggestionsResponse.Result.forNumber(number);
                }
            };
            private static final GetGroupSuggestionsResponse.Result[] VALUES = values();
            private final int value;

            private Result(int value) {
                this.value = value;
            }

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            @Deprecated
            public static GetGroupSuggestionsResponse.Result valueOf(int value) {
                return forNumber(value);
            }

            public static GetGroupSuggestionsResponse.Result forNumber(int value) {
                switch(value) {
                    case 0:
                        return OK;
                    case 1:
                        return RATE_LIMIT_EXCEEDED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<GetGroupSuggestionsResponse.Result> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return GetGroupSuggestionsResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static GetGroupSuggestionsResponse.Result valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
            }
        }
    }

    public interface GetGroupSuggestionsResponseOrBuilder extends MessageOrBuilder {
        int getResultValue();

        GetGroupSuggestionsResponse.Result getResult();

        List<LimitedGroupDetails> getSuggestionList();

        LimitedGroupDetails getSuggestion(int index);

        int getSuggestionCount();

        List<? extends LimitedGroupDetailsOrBuilder> getSuggestionOrBuilderList();

        LimitedGroupDetailsOrBuilder getSuggestionOrBuilder(int index);
    }

    public static final class GetGroupSuggestionsRequest extends GeneratedMessageV3 implements GetGroupSuggestionsRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final GetGroupSuggestionsRequest DEFAULT_INSTANCE = new GetGroupSuggestionsRequest();
        private static final Parser<GetGroupSuggestionsRequest> PARSER = new AbstractParser<GetGroupSuggestionsRequest>() {
            public GetGroupSuggestionsRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetGroupSuggestionsRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;

        private GetGroupSuggestionsRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GetGroupSuggestionsRequest() {
            this.memoizedIsInitialized = -1;
        }

        private GetGroupSuggestionsRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    if (tag == 0 || !input.skipField(tag)) {
                        done = true;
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
            return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_descriptor;
        }

        public static GetGroupSuggestionsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetGroupSuggestionsRequest> parser() {
            return PARSER;
        }

        public static GetGroupSuggestionsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetGroupSuggestionsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetGroupSuggestionsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetGroupSuggestionsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetGroupSuggestionsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetGroupSuggestionsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetGroupSuggestionsRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetGroupSuggestionsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetGroupSuggestionsRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetGroupSuggestionsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetGroupSuggestionsRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetGroupSuggestionsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GetGroupSuggestionsRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GetGroupSuggestionsRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GetGroupSuggestionsRequest.Builder newBuilder(GetGroupSuggestionsRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GetGroupSuggestionsRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GetGroupSuggestionsRequest.Builder() : new GetGroupSuggestionsRequest.Builder().mergeFrom(this);
        }

        public Parser<GetGroupSuggestionsRequest> getParserForType() {
            return PARSER;
        }

        public GetGroupSuggestionsRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected GetGroupSuggestionsRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GetGroupSuggestionsRequest.Builder builder = new GetGroupSuggestionsRequest.Builder(parent);
            return builder;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GetGroupSuggestionsRequest.class, GetGroupSuggestionsRequest.Builder.class);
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
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GetGroupSuggestionsRequest)) {
                return super.equals(obj);
            } else {
                GetGroupSuggestionsRequest other = (GetGroupSuggestionsRequest)obj;
                boolean result = true;
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GetGroupSuggestionsRequest.Builder> implements GetGroupSuggestionsRequestOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = GetGroupSuggestionsRequest.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GetGroupSuggestionsRequest.class, GetGroupSuggestionsRequest.Builder.class);
            }

            public GetGroupSuggestionsRequest.Builder clear() {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GroupSearchService.internal_static_mobile_groups_v1_GetGroupSuggestionsRequest_descriptor;
            }

            public GetGroupSuggestionsRequest getDefaultInstanceForType() {
                return GetGroupSuggestionsRequest.getDefaultInstance();
            }

            public GetGroupSuggestionsRequest build() {
                GetGroupSuggestionsRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetGroupSuggestionsRequest buildPartial() {
                GetGroupSuggestionsRequest result = new GetGroupSuggestionsRequest(this);
                this.onBuilt();
                return result;
            }

            public GetGroupSuggestionsRequest.Builder clone() {
                return super.clone();
            }

            public GetGroupSuggestionsRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public GetGroupSuggestionsRequest.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public GetGroupSuggestionsRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetGroupSuggestionsRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetGroupSuggestionsRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetGroupSuggestionsRequest.Builder mergeFrom(Message other) {
                if (other instanceof GetGroupSuggestionsRequest) {
                    return this.mergeFrom((GetGroupSuggestionsRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetGroupSuggestionsRequest.Builder mergeFrom(GetGroupSuggestionsRequest other) {
                if (other == GetGroupSuggestionsRequest.getDefaultInstance()) {
                    return this;
                } else {
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public GetGroupSuggestionsRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetGroupSuggestionsRequest parsedMessage = null;

                try {
                    parsedMessage = GetGroupSuggestionsRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetGroupSuggestionsRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final GetGroupSuggestionsRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final GetGroupSuggestionsRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface GetGroupSuggestionsRequestOrBuilder extends MessageOrBuilder {
    }

    public static final class PublicGroupJoinToken extends GeneratedMessageV3 implements PublicGroupJoinTokenOrBuilder {
        public static final int TOKEN_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final PublicGroupJoinToken DEFAULT_INSTANCE = new PublicGroupJoinToken();
        private static final Parser<PublicGroupJoinToken> PARSER = new AbstractParser<PublicGroupJoinToken>() {
            public PublicGroupJoinToken parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PublicGroupJoinToken(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private ByteString token_;

        private PublicGroupJoinToken(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PublicGroupJoinToken() {
            this.memoizedIsInitialized = -1;
            this.token_ = ByteString.EMPTY;
        }

        private PublicGroupJoinToken(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.token_ = input.readBytes();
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.internal_static_mobile_groups_v1_PublicGroupJoinToken_descriptor;
        }

        public static PublicGroupJoinToken getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PublicGroupJoinToken> parser() {
            return PARSER;
        }

        public static PublicGroupJoinToken parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PublicGroupJoinToken parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PublicGroupJoinToken parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PublicGroupJoinToken parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PublicGroupJoinToken parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PublicGroupJoinToken parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PublicGroupJoinToken parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PublicGroupJoinToken parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PublicGroupJoinToken parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PublicGroupJoinToken parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PublicGroupJoinToken parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PublicGroupJoinToken parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public PublicGroupJoinToken.Builder newBuilderForType() {
            return newBuilder();
        }

        public static PublicGroupJoinToken.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PublicGroupJoinToken.Builder newBuilder(PublicGroupJoinToken prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public PublicGroupJoinToken.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new PublicGroupJoinToken.Builder() : new PublicGroupJoinToken.Builder().mergeFrom(this);
        }

        public Parser<PublicGroupJoinToken> getParserForType() {
            return PARSER;
        }

        public PublicGroupJoinToken getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected PublicGroupJoinToken.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            PublicGroupJoinToken.Builder builder = new PublicGroupJoinToken.Builder(parent);
            return builder;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.internal_static_mobile_groups_v1_PublicGroupJoinToken_fieldAccessorTable.ensureFieldAccessorsInitialized(PublicGroupJoinToken.class, PublicGroupJoinToken.Builder.class);
        }

        public ByteString getToken() {
            return this.token_;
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
            if (!this.token_.isEmpty()) {
                output.writeBytes(1, this.token_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.token_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(1, this.token_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PublicGroupJoinToken)) {
                return super.equals(obj);
            } else {
                PublicGroupJoinToken other = (PublicGroupJoinToken)obj;
                boolean result = true;
                result = result && this.getToken().equals(other.getToken());
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getToken().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<PublicGroupJoinToken.Builder> implements PublicGroupJoinTokenOrBuilder {
            private ByteString token_ ;

            private Builder() {
                this.token_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.token_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = PublicGroupJoinToken.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GroupSearchService.internal_static_mobile_groups_v1_PublicGroupJoinToken_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.internal_static_mobile_groups_v1_PublicGroupJoinToken_fieldAccessorTable.ensureFieldAccessorsInitialized(PublicGroupJoinToken.class, PublicGroupJoinToken.Builder.class);
            }

            public PublicGroupJoinToken.Builder clear() {
                super.clear();
                this.token_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GroupSearchService.internal_static_mobile_groups_v1_PublicGroupJoinToken_descriptor;
            }

            public PublicGroupJoinToken getDefaultInstanceForType() {
                return PublicGroupJoinToken.getDefaultInstance();
            }

            public PublicGroupJoinToken build() {
                PublicGroupJoinToken result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PublicGroupJoinToken buildPartial() {
                PublicGroupJoinToken result = new PublicGroupJoinToken(this);
                result.token_ = this.token_;
                this.onBuilt();
                return result;
            }

            public PublicGroupJoinToken.Builder clone() {
                return super.clone();
            }

            public PublicGroupJoinToken.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public PublicGroupJoinToken.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public PublicGroupJoinToken.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public PublicGroupJoinToken.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public PublicGroupJoinToken.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public PublicGroupJoinToken.Builder mergeFrom(Message other) {
                if (other instanceof PublicGroupJoinToken) {
                    return this.mergeFrom((PublicGroupJoinToken)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PublicGroupJoinToken.Builder mergeFrom(PublicGroupJoinToken other) {
                if (other == PublicGroupJoinToken.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getToken() != ByteString.EMPTY) {
                        this.setToken(other.getToken());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public PublicGroupJoinToken.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PublicGroupJoinToken parsedMessage = null;

                try {
                    parsedMessage = PublicGroupJoinToken.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PublicGroupJoinToken)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public ByteString getToken() {
                return this.token_;
            }

            public PublicGroupJoinToken.Builder setToken(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.token_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public PublicGroupJoinToken.Builder clearToken() {
                this.token_ = PublicGroupJoinToken.getDefaultInstance().getToken();
                this.onChanged();
                return this;
            }

            public final PublicGroupJoinToken.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final PublicGroupJoinToken.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface PublicGroupJoinTokenOrBuilder extends MessageOrBuilder {
        ByteString getToken();
    }
}
