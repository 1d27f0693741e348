package com.fenterex.entity.model;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.common.ModelProto;
import com.fenterex.common.XiAliasJid;
import com.fenterex.common.XiAliasJidOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SubscriptionCommon {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor rosterSyncTokenDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable rosterSyncTokenFieldAccessorTable;
   private static final Descriptors.Descriptor aliasBlockEntryDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable aliasBlockEntryFieldAccessorTable;
   private static final Descriptors.Descriptor rosterEntryDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable rosterEntryFieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n#entity/v1/subscription_common.proto\u0012\u0010common.entity.v1\u001a\u0019protobuf_validation.proto\u001a\u001dentity/v1/entity_common.proto\u001a\u0015common/v1/model.proto\"/\n\u000fRosterSyncToken\u0012\u001c\n\u0007payload\u0018\u0001 \u0001(\fB\u000b\u00ca\u009d%\u0007\b\u0001(\u00010\u0080(\"C\n\u000fAliasBlockEntry\u00120\n\talias_jid\u0018\u0001 \u0001(\u000b2\u0015.common.v1.XiAliasJidB\u0006\u00ca\u009d%\u0002\b\u0001\"\u00f3\u0001\n\u000bRosterEntry\u0012<\n\tuser_data\u0018\u0001 \u0001(\u000b2'.common.entity.v1.EntityUserRosterEntryH\0\u0012>\n\ngroup_data\u0018\u0002 \u0001(\u000b2(.common.entity.v1.EntityGroupRosterEntryH\0\u0012=\n\u0010",
            "alias_block_data\u0018\u0004 \u0001(\u000b2!.common.entity.v1.AliasBlockEntryH\0\u0012\u0012\n\nis_blocked\u0018\u0003 \u0001(\bB\u0013\n\u0011roster_entry_kindBn\n\u0014com.kik.entity.modelZLgithub.com/kikinteractive/xiphias-model-common/generated/go/entity/v1;entity\u00a0\u0001\u0001\u00a2\u0002\u0004SUBSb\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            SubscriptionCommon.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor(), EntityCommon.getDescriptor(), ModelProto.getDescriptor()};
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies, assigner);
      rosterSyncTokenDescriptor = getDescriptor().getMessageTypes().get(0);
      rosterSyncTokenFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(rosterSyncTokenDescriptor, new String[]{"Payload"});
      aliasBlockEntryDescriptor = getDescriptor().getMessageTypes().get(1);
      aliasBlockEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(aliasBlockEntryDescriptor, new String[]{"AliasJid"});
      rosterEntryDescriptor = getDescriptor().getMessageTypes().get(2);
      rosterEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(rosterEntryDescriptor, new String[]{"UserData", "GroupData", "AliasBlockData", "IsBlocked", "RosterEntryKind"});
      ExtensionRegistry registry = ExtensionRegistry.newInstance();
      registry.add(ProtobufValidation.fieldValidation);
      Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
      ProtobufValidation.getDescriptor();
      EntityCommon.getDescriptor();
      ModelProto.getDescriptor();
   }

   private SubscriptionCommon() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public interface RosterEntryOrBuilder extends MessageOrBuilder {
      EntityCommon.EntityUserRosterEntry getUserData();

      EntityCommon.EntityUserRosterEntryOrBuilder getUserDataOrBuilder();

      EntityCommon.EntityGroupRosterEntry getGroupData();

      EntityCommon.EntityGroupRosterEntryOrBuilder getGroupDataOrBuilder();

      AliasBlockEntry getAliasBlockData();

      AliasBlockEntryOrBuilder getAliasBlockDataOrBuilder();

      boolean getIsBlocked();

      RosterEntry.RosterEntryKindCase getRosterEntryKindCase();
   }

   public static final class RosterEntry extends GeneratedMessageV3 implements SubscriptionCommon.RosterEntryOrBuilder {
      private int kindCase_ = 0;
      private Object kindValue_;
      public static final int USER_DATA_FIELD_NUMBER = 1;
      public static final int GROUP_DATA_FIELD_NUMBER = 2;
      public static final int ALIAS_BLOCK_DATA_FIELD_NUMBER = 4;
      public static final int IS_BLOCKED_FIELD_NUMBER = 3;
      private boolean isBlocked_;
      private byte memoizedIsInitialized;
      private static final SubscriptionCommon.RosterEntry defaultInstance = new SubscriptionCommon.RosterEntry();
      private static final Parser<SubscriptionCommon.RosterEntry> parser = new AbstractParser<SubscriptionCommon.RosterEntry>() {
         public SubscriptionCommon.RosterEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SubscriptionCommon.RosterEntry(input, extensionRegistry);
         }
      };

      private RosterEntry(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RosterEntry() {
         this.memoizedIsInitialized = -1;
         this.isBlocked_ = false;
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private RosterEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  EntityCommon.EntityUserRosterEntry.Builder userDataSubBuilder;
                  EntityCommon.EntityGroupRosterEntry.Builder groupDataSubBuilder;
                  AliasBlockEntry.Builder aliasBlockDataSubBuilder;
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     if (this.kindCase_ == 1) {
                        userDataSubBuilder = ((EntityCommon.EntityUserRosterEntry)this.kindValue_).toBuilder();
                     } else {
                        userDataSubBuilder = null;
                     }

                     this.kindValue_ = input.readMessage(EntityCommon.EntityUserRosterEntry.parser(), extensionRegistry);
                     if (userDataSubBuilder != null) {
                        userDataSubBuilder.mergeFrom((EntityCommon.EntityUserRosterEntry)this.kindValue_);
                        this.kindValue_ = userDataSubBuilder.buildPartial();
                     }

                     this.kindCase_ = 1;
                     break;
                  case 18:
                     if (this.kindCase_ == 2) {
                        groupDataSubBuilder = ((EntityCommon.EntityGroupRosterEntry)this.kindValue_).toBuilder();
                     } else {
                        groupDataSubBuilder = null;
                     }

                     this.kindValue_ = input.readMessage(EntityCommon.EntityGroupRosterEntry.parser(), extensionRegistry);
                     if (groupDataSubBuilder != null) {
                        groupDataSubBuilder.mergeFrom((EntityCommon.EntityGroupRosterEntry)this.kindValue_);
                        this.kindValue_ = groupDataSubBuilder.buildPartial();
                     }

                     this.kindCase_ = 2;
                     break;
                  case 24:
                     this.isBlocked_ = input.readBool();
                     break;
                  case 34:
                     if (this.kindCase_ == 4) {
                        aliasBlockDataSubBuilder = ((AliasBlockEntry)this.kindValue_).toBuilder();
                     } else {
                        aliasBlockDataSubBuilder = null;
                     }

                     this.kindValue_ = input.readMessage(SubscriptionCommon.AliasBlockEntry.parser(), extensionRegistry);
                     if (aliasBlockDataSubBuilder != null) {
                        aliasBlockDataSubBuilder.mergeFrom((AliasBlockEntry)this.kindValue_);
                        this.kindValue_ = aliasBlockDataSubBuilder.buildPartial();
                     }

                     this.kindCase_ = 4;
                     break;
                  default:
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               }
            }
         } finally {
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return SubscriptionCommon.rosterEntryDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SubscriptionCommon.rosterEntryFieldAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.RosterEntry.class, SubscriptionCommon.RosterEntry.Builder.class);
      }

      public SubscriptionCommon.RosterEntry.RosterEntryKindCase getRosterEntryKindCase() {
         return SubscriptionCommon.RosterEntry.RosterEntryKindCase.forNumber(this.kindCase_);
      }

      public EntityCommon.EntityUserRosterEntry getUserData() {
         return this.kindCase_ == 1 ? (EntityCommon.EntityUserRosterEntry)this.kindValue_ : EntityCommon.EntityUserRosterEntry.getDefaultInstance();
      }

      public EntityCommon.EntityUserRosterEntryOrBuilder getUserDataOrBuilder() {
         return this.kindCase_ == 1 ? (EntityCommon.EntityUserRosterEntry)this.kindValue_ : EntityCommon.EntityUserRosterEntry.getDefaultInstance();
      }

      public EntityCommon.EntityGroupRosterEntry getGroupData() {
         return this.kindCase_ == 2 ? (EntityCommon.EntityGroupRosterEntry)this.kindValue_ : EntityCommon.EntityGroupRosterEntry.getDefaultInstance();
      }

      public EntityCommon.EntityGroupRosterEntryOrBuilder getGroupDataOrBuilder() {
         return this.kindCase_ == 2 ? (EntityCommon.EntityGroupRosterEntry)this.kindValue_ : EntityCommon.EntityGroupRosterEntry.getDefaultInstance();
      }

      public AliasBlockEntry getAliasBlockData() {
         return this.kindCase_ == 4 ? (AliasBlockEntry)this.kindValue_ : AliasBlockEntry.getDefaultInstance();
      }

      public AliasBlockEntryOrBuilder getAliasBlockDataOrBuilder() {
         return this.kindCase_ == 4 ? (AliasBlockEntry)this.kindValue_ : AliasBlockEntry.getDefaultInstance();
      }

      public boolean getIsBlocked() {
         return this.isBlocked_;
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
         if (this.kindCase_ == 1) {
            output.writeMessage(1, (EntityCommon.EntityUserRosterEntry)this.kindValue_);
         }

         if (this.kindCase_ == 2) {
            output.writeMessage(2, (EntityCommon.EntityGroupRosterEntry)this.kindValue_);
         }

         if (this.isBlocked_) {
            output.writeBool(3, this.isBlocked_);
         }

         if (this.kindCase_ == 4) {
            output.writeMessage(4, (AliasBlockEntry)this.kindValue_);
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.kindCase_ == 1) {
               size += CodedOutputStream.computeMessageSize(1, (EntityCommon.EntityUserRosterEntry)this.kindValue_);
            }

            if (this.kindCase_ == 2) {
               size += CodedOutputStream.computeMessageSize(2, (EntityCommon.EntityGroupRosterEntry)this.kindValue_);
            }

            if (this.isBlocked_) {
               size += CodedOutputStream.computeBoolSize(3, this.isBlocked_);
            }

            if (this.kindCase_ == 4) {
               size += CodedOutputStream.computeMessageSize(4, (AliasBlockEntry)this.kindValue_);
            }

            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SubscriptionCommon.RosterEntry)) {
            return super.equals(obj);
         } else {
            SubscriptionCommon.RosterEntry other = (SubscriptionCommon.RosterEntry)obj;
            boolean result = true;
            result = result && this.getIsBlocked() == other.getIsBlocked();
            result = result && this.getRosterEntryKindCase().equals(other.getRosterEntryKindCase());
            if (!result) {
               return false;
            } else {
               switch(this.kindCase_) {
               case 1:
                  result = result && this.getUserData().equals(other.getUserData());
                  break;
               case 2:
                  result = result && this.getGroupData().equals(other.getGroupData());
                  break;
               case 3:
               default:
                  result = result && true;
                  break;
               case 4:
                  result = result && this.getAliasBlockData().equals(other.getAliasBlockData());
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
            hash = hash * 37 + getDescriptor().hashCode();
            hash = hash * 37 + 3;
            hash = hash * 53 + Internal.hashBoolean(this.getIsBlocked());
            switch(this.kindCase_) {
            case 1:
               hash = hash * 37 + 1;
               hash = hash * 53 + this.getUserData().hashCode();
               break;
            case 2:
               hash = hash * 37 + 2;
               hash = hash * 53 + this.getGroupData().hashCode();
               break;
            case 3:
            default:
               break;
            case 4:
               hash = hash * 37 + 4;
               hash = hash * 53 + this.getAliasBlockData().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SubscriptionCommon.RosterEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
      }

      public static SubscriptionCommon.RosterEntry parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
      }

      public static SubscriptionCommon.RosterEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input);
      }

      public static SubscriptionCommon.RosterEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
      }

      public SubscriptionCommon.RosterEntry.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SubscriptionCommon.RosterEntry.Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static SubscriptionCommon.RosterEntry.Builder newBuilder(SubscriptionCommon.RosterEntry prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public SubscriptionCommon.RosterEntry.Builder toBuilder() {
         return this == defaultInstance ? new SubscriptionCommon.RosterEntry.Builder() : (new SubscriptionCommon.RosterEntry.Builder()).mergeFrom(this);
      }

      protected SubscriptionCommon.RosterEntry.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SubscriptionCommon.RosterEntry.Builder builder = new SubscriptionCommon.RosterEntry.Builder(parent);
         return builder;
      }

      public static SubscriptionCommon.RosterEntry getDefaultInstance() {
         return defaultInstance;
      }

      public static Parser<SubscriptionCommon.RosterEntry> parser() {
         return parser;
      }

      public Parser<SubscriptionCommon.RosterEntry> getParserForType() {
         return parser;
      }

      public SubscriptionCommon.RosterEntry getDefaultInstanceForType() {
         return defaultInstance;
      }

      public static enum RosterEntryKindCase implements Internal.EnumLite {
         USER_DATA(1),
         GROUP_DATA(2),
         ALIAS_BLOCK_DATA(4),
         ROSTERENTRYKIND_NOT_SET(0);

         private final int value;

         private RosterEntryKindCase(int value) {
            this.value = value;
         }

         @Deprecated
         public static SubscriptionCommon.RosterEntry.RosterEntryKindCase valueOf(int value) {
            return forNumber(value);
         }

         public static SubscriptionCommon.RosterEntry.RosterEntryKindCase forNumber(int value) {
            switch(value) {
            case 0:
               return ROSTERENTRYKIND_NOT_SET;
            case 1:
               return USER_DATA;
            case 2:
               return GROUP_DATA;
            case 3:
            default:
               return null;
            case 4:
               return ALIAS_BLOCK_DATA;
            }
         }

         public int getNumber() {
            return this.value;
         }
      }

      public static final class Builder extends GeneratedMessageV3.Builder<SubscriptionCommon.RosterEntry.Builder> implements SubscriptionCommon.RosterEntryOrBuilder {
         private int kindCase_ = 0;
         private Object kindValue_;
         private SingleFieldBuilderV3<EntityCommon.EntityUserRosterEntry, EntityCommon.EntityUserRosterEntry.Builder, EntityCommon.EntityUserRosterEntryOrBuilder> userDataBuilder_;
         private SingleFieldBuilderV3<EntityCommon.EntityGroupRosterEntry, EntityCommon.EntityGroupRosterEntry.Builder, EntityCommon.EntityGroupRosterEntryOrBuilder> groupDataBuilder_;
         private SingleFieldBuilderV3<AliasBlockEntry, AliasBlockEntry.Builder, AliasBlockEntryOrBuilder> aliasBlockDataBuilder_;
         private boolean isBlocked_;

         public static final Descriptors.Descriptor getDescriptor() {
            return SubscriptionCommon.rosterEntryDescriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SubscriptionCommon.rosterEntryFieldAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.RosterEntry.class, SubscriptionCommon.RosterEntry.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (SubscriptionCommon.RosterEntry.alwaysUseFieldBuilders) {
               ;
            }

         }

         public SubscriptionCommon.RosterEntry.Builder clear() {
            super.clear();
            this.isBlocked_ = false;
            this.kindCase_ = 0;
            this.kindValue_ = null;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return SubscriptionCommon.rosterEntryDescriptor;
         }

         public SubscriptionCommon.RosterEntry getDefaultInstanceForType() {
            return SubscriptionCommon.RosterEntry.getDefaultInstance();
         }

         public SubscriptionCommon.RosterEntry build() {
            SubscriptionCommon.RosterEntry result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public SubscriptionCommon.RosterEntry buildPartial() {
            SubscriptionCommon.RosterEntry result = new SubscriptionCommon.RosterEntry(this);
            if (this.kindCase_ == 1) {
               if (this.userDataBuilder_ == null) {
                  result.kindValue_ = this.kindValue_;
               } else {
                  result.kindValue_ = this.userDataBuilder_.build();
               }
            }

            if (this.kindCase_ == 2) {
               if (this.groupDataBuilder_ == null) {
                  result.kindValue_ = this.kindValue_;
               } else {
                  result.kindValue_ = this.groupDataBuilder_.build();
               }
            }

            if (this.kindCase_ == 4) {
               if (this.aliasBlockDataBuilder_ == null) {
                  result.kindValue_ = this.kindValue_;
               } else {
                  result.kindValue_ = this.aliasBlockDataBuilder_.build();
               }
            }

            result.isBlocked_ = this.isBlocked_;
            result.kindCase_ = this.kindCase_;
            this.onBuilt();
            return result;
         }

         public SubscriptionCommon.RosterEntry.Builder clone() {
            return super.clone();
         }

         public SubscriptionCommon.RosterEntry.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public SubscriptionCommon.RosterEntry.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public SubscriptionCommon.RosterEntry.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public SubscriptionCommon.RosterEntry.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public SubscriptionCommon.RosterEntry.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public SubscriptionCommon.RosterEntry.Builder mergeFrom(Message other) {
            if (other instanceof SubscriptionCommon.RosterEntry) {
               return this.mergeFrom((SubscriptionCommon.RosterEntry)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SubscriptionCommon.RosterEntry.Builder mergeFrom(SubscriptionCommon.RosterEntry other) {
            if (other == SubscriptionCommon.RosterEntry.getDefaultInstance()) {
               return this;
            } else {
               if (other.getIsBlocked()) {
                  this.setIsBlocked(other.getIsBlocked());
               }

               switch(other.getRosterEntryKindCase()) {
               case USER_DATA:
                  this.mergeUserData(other.getUserData());
                  break;
               case GROUP_DATA:
                  this.mergeGroupData(other.getGroupData());
                  break;
               case ALIAS_BLOCK_DATA:
                  this.mergeAliasBlockData(other.getAliasBlockData());
               }

               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public SubscriptionCommon.RosterEntry.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SubscriptionCommon.RosterEntry parsedMessage = null;

            try {
               parsedMessage = SubscriptionCommon.RosterEntry.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (SubscriptionCommon.RosterEntry)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public SubscriptionCommon.RosterEntry.RosterEntryKindCase getRosterEntryKindCase() {
            return SubscriptionCommon.RosterEntry.RosterEntryKindCase.forNumber(this.kindCase_);
         }

         public SubscriptionCommon.RosterEntry.Builder clearRosterEntryKind() {
            this.kindCase_ = 0;
            this.kindValue_ = null;
            this.onChanged();
            return this;
         }

         public EntityCommon.EntityUserRosterEntry getUserData() {
            if (this.userDataBuilder_ == null) {
               return this.kindCase_ == 1 ? (EntityCommon.EntityUserRosterEntry)this.kindValue_ : EntityCommon.EntityUserRosterEntry.getDefaultInstance();
            } else {
               return this.kindCase_ == 1 ? this.userDataBuilder_.getMessage() : EntityCommon.EntityUserRosterEntry.getDefaultInstance();
            }
         }

         public SubscriptionCommon.RosterEntry.Builder setUserData(EntityCommon.EntityUserRosterEntry value) {
            if (this.userDataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.kindValue_ = value;
               this.onChanged();
            } else {
               this.userDataBuilder_.setMessage(value);
            }

            this.kindCase_ = 1;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder setUserData(EntityCommon.EntityUserRosterEntry.Builder builderForValue) {
            if (this.userDataBuilder_ == null) {
               this.kindValue_ = builderForValue.build();
               this.onChanged();
            } else {
               this.userDataBuilder_.setMessage(builderForValue.build());
            }

            this.kindCase_ = 1;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder mergeUserData(EntityCommon.EntityUserRosterEntry value) {
            if (this.userDataBuilder_ == null) {
               if (this.kindCase_ == 1 && this.kindValue_ != EntityCommon.EntityUserRosterEntry.getDefaultInstance()) {
                  this.kindValue_ = EntityCommon.EntityUserRosterEntry.newBuilder((EntityCommon.EntityUserRosterEntry)this.kindValue_).mergeFrom(value).buildPartial();
               } else {
                  this.kindValue_ = value;
               }

               this.onChanged();
            } else {
               if (this.kindCase_ == 1) {
                  this.userDataBuilder_.mergeFrom(value);
               } else {
                  this.userDataBuilder_.setMessage(value);
               }
            }

            this.kindCase_ = 1;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder clearUserData() {
            if (this.userDataBuilder_ == null) {
               if (this.kindCase_ == 1) {
                  this.kindCase_ = 0;
                  this.kindValue_ = null;
                  this.onChanged();
               }
            } else {
               if (this.kindCase_ == 1) {
                  this.kindCase_ = 0;
                  this.kindValue_ = null;
               }

               this.userDataBuilder_.clear();
            }

            return this;
         }

         public EntityCommon.EntityUserRosterEntry.Builder getUserDataBuilder() {
            return this.getUserDataFieldBuilder().getBuilder();
         }

         public EntityCommon.EntityUserRosterEntryOrBuilder getUserDataOrBuilder() {
            return this.kindCase_ == 1 && this.userDataBuilder_ != null ? this.userDataBuilder_.getMessageOrBuilder() : (this.kindCase_ == 1 ? (EntityCommon.EntityUserRosterEntry)this.kindValue_ : EntityCommon.EntityUserRosterEntry.getDefaultInstance());
         }

         private SingleFieldBuilderV3<EntityCommon.EntityUserRosterEntry, EntityCommon.EntityUserRosterEntry.Builder, EntityCommon.EntityUserRosterEntryOrBuilder> getUserDataFieldBuilder() {
            if (this.userDataBuilder_ == null) {
               if (this.kindCase_ != 1) {
                  this.kindValue_ = EntityCommon.EntityUserRosterEntry.getDefaultInstance();
               }

               this.userDataBuilder_ = new SingleFieldBuilderV3<>((EntityCommon.EntityUserRosterEntry)this.kindValue_, this.getParentForChildren(), this.isClean());
               this.kindValue_ = null;
            }

            this.kindCase_ = 1;
            this.onChanged();
            return this.userDataBuilder_;
         }

         public EntityCommon.EntityGroupRosterEntry getGroupData() {
            if (this.groupDataBuilder_ == null) {
               return this.kindCase_ == 2 ? (EntityCommon.EntityGroupRosterEntry)this.kindValue_ : EntityCommon.EntityGroupRosterEntry.getDefaultInstance();
            } else {
               return this.kindCase_ == 2 ? this.groupDataBuilder_.getMessage() : EntityCommon.EntityGroupRosterEntry.getDefaultInstance();
            }
         }

         public SubscriptionCommon.RosterEntry.Builder setGroupData(EntityCommon.EntityGroupRosterEntry value) {
            if (this.groupDataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.kindValue_ = value;
               this.onChanged();
            } else {
               this.groupDataBuilder_.setMessage(value);
            }

            this.kindCase_ = 2;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder setGroupData(EntityCommon.EntityGroupRosterEntry.Builder builderForValue) {
            if (this.groupDataBuilder_ == null) {
               this.kindValue_ = builderForValue.build();
               this.onChanged();
            } else {
               this.groupDataBuilder_.setMessage(builderForValue.build());
            }

            this.kindCase_ = 2;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder mergeGroupData(EntityCommon.EntityGroupRosterEntry value) {
            if (this.groupDataBuilder_ == null) {
               if (this.kindCase_ == 2 && this.kindValue_ != EntityCommon.EntityGroupRosterEntry.getDefaultInstance()) {
                  this.kindValue_ = EntityCommon.EntityGroupRosterEntry.newBuilder((EntityCommon.EntityGroupRosterEntry)this.kindValue_).mergeFrom(value).buildPartial();
               } else {
                  this.kindValue_ = value;
               }

               this.onChanged();
            } else {
               if (this.kindCase_ == 2) {
                  this.groupDataBuilder_.mergeFrom(value);
               } else {
                  this.groupDataBuilder_.setMessage(value);
               }
            }

            this.kindCase_ = 2;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder clearGroupData() {
            if (this.groupDataBuilder_ == null) {
               if (this.kindCase_ == 2) {
                  this.kindCase_ = 0;
                  this.kindValue_ = null;
                  this.onChanged();
               }
            } else {
               if (this.kindCase_ == 2) {
                  this.kindCase_ = 0;
                  this.kindValue_ = null;
               }

               this.groupDataBuilder_.clear();
            }

            return this;
         }

         public EntityCommon.EntityGroupRosterEntry.Builder getGroupDataBuilder() {
            return this.getGroupDataFieldBuilder().getBuilder();
         }

         public EntityCommon.EntityGroupRosterEntryOrBuilder getGroupDataOrBuilder() {
            return this.kindCase_ == 2 && this.groupDataBuilder_ != null ? this.groupDataBuilder_.getMessageOrBuilder() : (this.kindCase_ == 2 ? (EntityCommon.EntityGroupRosterEntry)this.kindValue_ : EntityCommon.EntityGroupRosterEntry.getDefaultInstance());
         }

         private SingleFieldBuilderV3<EntityCommon.EntityGroupRosterEntry, EntityCommon.EntityGroupRosterEntry.Builder, EntityCommon.EntityGroupRosterEntryOrBuilder> getGroupDataFieldBuilder() {
            if (this.groupDataBuilder_ == null) {
               if (this.kindCase_ != 2) {
                  this.kindValue_ = EntityCommon.EntityGroupRosterEntry.getDefaultInstance();
               }

               this.groupDataBuilder_ = new SingleFieldBuilderV3<>((EntityCommon.EntityGroupRosterEntry)this.kindValue_, this.getParentForChildren(), this.isClean());
               this.kindValue_ = null;
            }

            this.kindCase_ = 2;
            this.onChanged();
            return this.groupDataBuilder_;
         }

         public AliasBlockEntry getAliasBlockData() {
            if (this.aliasBlockDataBuilder_ == null) {
               return this.kindCase_ == 4 ? (AliasBlockEntry)this.kindValue_ : AliasBlockEntry.getDefaultInstance();
            } else {
               return this.kindCase_ == 4 ? this.aliasBlockDataBuilder_.getMessage() : AliasBlockEntry.getDefaultInstance();
            }
         }

         public SubscriptionCommon.RosterEntry.Builder setAliasBlockData(AliasBlockEntry value) {
            if (this.aliasBlockDataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.kindValue_ = value;
               this.onChanged();
            } else {
               this.aliasBlockDataBuilder_.setMessage(value);
            }

            this.kindCase_ = 4;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder setAliasBlockData(AliasBlockEntry.Builder builderForValue) {
            if (this.aliasBlockDataBuilder_ == null) {
               this.kindValue_ = builderForValue.build();
               this.onChanged();
            } else {
               this.aliasBlockDataBuilder_.setMessage(builderForValue.build());
            }

            this.kindCase_ = 4;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder mergeAliasBlockData(AliasBlockEntry value) {
            if (this.aliasBlockDataBuilder_ == null) {
               if (this.kindCase_ == 4 && this.kindValue_ != AliasBlockEntry.getDefaultInstance()) {
                  this.kindValue_ = AliasBlockEntry.newBuilder((AliasBlockEntry)this.kindValue_).mergeFrom(value).buildPartial();
               } else {
                  this.kindValue_ = value;
               }

               this.onChanged();
            } else {
               if (this.kindCase_ == 4) {
                  this.aliasBlockDataBuilder_.mergeFrom(value);
               } else {
                  this.aliasBlockDataBuilder_.setMessage(value);
               }
            }

            this.kindCase_ = 4;
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder clearAliasBlockData() {
            if (this.aliasBlockDataBuilder_ == null) {
               if (this.kindCase_ == 4) {
                  this.kindCase_ = 0;
                  this.kindValue_ = null;
                  this.onChanged();
               }
            } else {
               if (this.kindCase_ == 4) {
                  this.kindCase_ = 0;
                  this.kindValue_ = null;
               }

               this.aliasBlockDataBuilder_.clear();
            }

            return this;
         }

         public AliasBlockEntry.Builder getAliasBlockDataBuilder() {
            return this.getAliasBlockDataFieldBuilder().getBuilder();
         }

         public AliasBlockEntryOrBuilder getAliasBlockDataOrBuilder() {
            return this.kindCase_ == 4 && this.aliasBlockDataBuilder_ != null ? this.aliasBlockDataBuilder_.getMessageOrBuilder() : (this.kindCase_ == 4 ? (AliasBlockEntry)this.kindValue_ : AliasBlockEntry.getDefaultInstance());
         }

         private SingleFieldBuilderV3<AliasBlockEntry, AliasBlockEntry.Builder, AliasBlockEntryOrBuilder> getAliasBlockDataFieldBuilder() {
            if (this.aliasBlockDataBuilder_ == null) {
               if (this.kindCase_ != 4) {
                  this.kindValue_ = AliasBlockEntry.getDefaultInstance();
               }

               this.aliasBlockDataBuilder_ = new SingleFieldBuilderV3<>((AliasBlockEntry)this.kindValue_, this.getParentForChildren(), this.isClean());
               this.kindValue_ = null;
            }

            this.kindCase_ = 4;
            this.onChanged();
            return this.aliasBlockDataBuilder_;
         }

         public boolean getIsBlocked() {
            return this.isBlocked_;
         }

         public SubscriptionCommon.RosterEntry.Builder setIsBlocked(boolean value) {
            this.isBlocked_ = value;
            this.onChanged();
            return this;
         }

         public SubscriptionCommon.RosterEntry.Builder clearIsBlocked() {
            this.isBlocked_ = false;
            this.onChanged();
            return this;
         }

         public final SubscriptionCommon.RosterEntry.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final SubscriptionCommon.RosterEntry.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }

   public interface AliasBlockEntryOrBuilder extends MessageOrBuilder {
      boolean hasAliasJid();

      XiAliasJid getAliasJid();

      XiAliasJidOrBuilder getAliasJidOrBuilder();
   }

   public static final class AliasBlockEntry extends GeneratedMessageV3 implements SubscriptionCommon.AliasBlockEntryOrBuilder {
      public static final int ALIAS_JID_FIELD_NUMBER = 1;
      private XiAliasJid aliasJid_;
      private byte memoizedIsInitialized;
      private static final SubscriptionCommon.AliasBlockEntry defaultInstance = new SubscriptionCommon.AliasBlockEntry();
      private static final Parser<SubscriptionCommon.AliasBlockEntry> parser = new AbstractParser<SubscriptionCommon.AliasBlockEntry>() {
         public SubscriptionCommon.AliasBlockEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SubscriptionCommon.AliasBlockEntry(input, extensionRegistry);
         }
      };

      private AliasBlockEntry(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private AliasBlockEntry() {
         this.memoizedIsInitialized = -1;
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private AliasBlockEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  XiAliasJid.Builder aliasJidSubBuilder;
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     if (this.aliasJid_ != null) {
                        aliasJidSubBuilder = this.aliasJid_.toBuilder();
                     } else {
                        aliasJidSubBuilder = null;
                     }

                     this.aliasJid_ = input.readMessage(XiAliasJid.parser(), extensionRegistry);
                     if (aliasJidSubBuilder != null) {
                        aliasJidSubBuilder.mergeFrom(this.aliasJid_);
                        this.aliasJid_ = aliasJidSubBuilder.buildPartial();
                     }
                     break;
                  default:
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               }
            }
         } finally {
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return SubscriptionCommon.aliasBlockEntryDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SubscriptionCommon.aliasBlockEntryFieldAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.AliasBlockEntry.class, SubscriptionCommon.AliasBlockEntry.Builder.class);
      }

      public boolean hasAliasJid() {
         return this.aliasJid_ != null;
      }

      public XiAliasJid getAliasJid() {
         return this.aliasJid_ == null ? XiAliasJid.getDefaultInstance() : this.aliasJid_;
      }

      public XiAliasJidOrBuilder getAliasJidOrBuilder() {
         return this.getAliasJid();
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
         if (this.aliasJid_ != null) {
            output.writeMessage(1, this.getAliasJid());
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.aliasJid_ != null) {
               size += CodedOutputStream.computeMessageSize(1, this.getAliasJid());
            }

            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SubscriptionCommon.AliasBlockEntry)) {
            return super.equals(obj);
         } else {
            SubscriptionCommon.AliasBlockEntry other = (SubscriptionCommon.AliasBlockEntry)obj;
            boolean result = true;
            result = result && this.hasAliasJid() == other.hasAliasJid();
            if (this.hasAliasJid()) {
               result = result && this.getAliasJid().equals(other.getAliasJid());
            }

            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash * 37 + getDescriptor().hashCode();
            if (this.hasAliasJid()) {
               hash = hash * 37 + 1;
               hash = hash * 53 + this.getAliasJid().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
      }

      public static SubscriptionCommon.AliasBlockEntry parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
      }

      public static SubscriptionCommon.AliasBlockEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input);
      }

      public static SubscriptionCommon.AliasBlockEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
      }

      public SubscriptionCommon.AliasBlockEntry.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SubscriptionCommon.AliasBlockEntry.Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static SubscriptionCommon.AliasBlockEntry.Builder newBuilder(SubscriptionCommon.AliasBlockEntry prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public SubscriptionCommon.AliasBlockEntry.Builder toBuilder() {
         return this == defaultInstance ? new SubscriptionCommon.AliasBlockEntry.Builder() : (new SubscriptionCommon.AliasBlockEntry.Builder()).mergeFrom(this);
      }

      protected SubscriptionCommon.AliasBlockEntry.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SubscriptionCommon.AliasBlockEntry.Builder builder = new SubscriptionCommon.AliasBlockEntry.Builder(parent);
         return builder;
      }

      public static SubscriptionCommon.AliasBlockEntry getDefaultInstance() {
         return defaultInstance;
      }

      public static Parser<SubscriptionCommon.AliasBlockEntry> parser() {
         return parser;
      }

      public Parser<SubscriptionCommon.AliasBlockEntry> getParserForType() {
         return parser;
      }

      public SubscriptionCommon.AliasBlockEntry getDefaultInstanceForType() {
         return defaultInstance;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<SubscriptionCommon.AliasBlockEntry.Builder> implements SubscriptionCommon.AliasBlockEntryOrBuilder {
         private XiAliasJid aliasJid_;
         private SingleFieldBuilderV3<XiAliasJid, XiAliasJid.Builder, XiAliasJidOrBuilder> aliasJidBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return SubscriptionCommon.aliasBlockEntryDescriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SubscriptionCommon.aliasBlockEntryFieldAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.AliasBlockEntry.class, SubscriptionCommon.AliasBlockEntry.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (SubscriptionCommon.AliasBlockEntry.alwaysUseFieldBuilders) {
               ;
            }

         }

         public SubscriptionCommon.AliasBlockEntry.Builder clear() {
            super.clear();
            if (this.aliasJidBuilder_ == null) {
               this.aliasJid_ = null;
            } else {
               this.aliasJid_ = null;
               this.aliasJidBuilder_ = null;
            }

            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return SubscriptionCommon.aliasBlockEntryDescriptor;
         }

         public SubscriptionCommon.AliasBlockEntry getDefaultInstanceForType() {
            return SubscriptionCommon.AliasBlockEntry.getDefaultInstance();
         }

         public SubscriptionCommon.AliasBlockEntry build() {
            SubscriptionCommon.AliasBlockEntry result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public SubscriptionCommon.AliasBlockEntry buildPartial() {
            SubscriptionCommon.AliasBlockEntry result = new SubscriptionCommon.AliasBlockEntry(this);
            if (this.aliasJidBuilder_ == null) {
               result.aliasJid_ = this.aliasJid_;
            } else {
               result.aliasJid_ = this.aliasJidBuilder_.build();
            }

            this.onBuilt();
            return result;
         }

         public SubscriptionCommon.AliasBlockEntry.Builder clone() {
            return super.clone();
         }

         public SubscriptionCommon.AliasBlockEntry.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public SubscriptionCommon.AliasBlockEntry.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public SubscriptionCommon.AliasBlockEntry.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public SubscriptionCommon.AliasBlockEntry.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public SubscriptionCommon.AliasBlockEntry.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public SubscriptionCommon.AliasBlockEntry.Builder mergeFrom(Message other) {
            if (other instanceof SubscriptionCommon.AliasBlockEntry) {
               return this.mergeFrom((SubscriptionCommon.AliasBlockEntry)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SubscriptionCommon.AliasBlockEntry.Builder mergeFrom(SubscriptionCommon.AliasBlockEntry other) {
            if (other == SubscriptionCommon.AliasBlockEntry.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasAliasJid()) {
                  this.mergeAliasJid(other.getAliasJid());
               }

               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public SubscriptionCommon.AliasBlockEntry.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SubscriptionCommon.AliasBlockEntry parsedMessage = null;

            try {
               parsedMessage = SubscriptionCommon.AliasBlockEntry.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (SubscriptionCommon.AliasBlockEntry)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasAliasJid() {
            return this.aliasJidBuilder_ != null || this.aliasJid_ != null;
         }

         public XiAliasJid getAliasJid() {
            if (this.aliasJidBuilder_ == null) {
               return this.aliasJid_ == null ? XiAliasJid.getDefaultInstance() : this.aliasJid_;
            } else {
               return this.aliasJidBuilder_.getMessage();
            }
         }

         public SubscriptionCommon.AliasBlockEntry.Builder setAliasJid(XiAliasJid value) {
            if (this.aliasJidBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.aliasJid_ = value;
               this.onChanged();
            } else {
               this.aliasJidBuilder_.setMessage(value);
            }

            return this;
         }

         public SubscriptionCommon.AliasBlockEntry.Builder setAliasJid(XiAliasJid.Builder builderForValue) {
            if (this.aliasJidBuilder_ == null) {
               this.aliasJid_ = builderForValue.build();
               this.onChanged();
            } else {
               this.aliasJidBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public SubscriptionCommon.AliasBlockEntry.Builder mergeAliasJid(XiAliasJid value) {
            if (this.aliasJidBuilder_ == null) {
               if (this.aliasJid_ != null) {
                  this.aliasJid_ = XiAliasJid.newBuilder(this.aliasJid_).mergeFrom(value).buildPartial();
               } else {
                  this.aliasJid_ = value;
               }

               this.onChanged();
            } else {
               this.aliasJidBuilder_.mergeFrom(value);
            }

            return this;
         }

         public SubscriptionCommon.AliasBlockEntry.Builder clearAliasJid() {
            if (this.aliasJidBuilder_ == null) {
               this.aliasJid_ = null;
               this.onChanged();
            } else {
               this.aliasJid_ = null;
               this.aliasJidBuilder_ = null;
            }

            return this;
         }

         public XiAliasJid.Builder getAliasJidBuilder() {
            this.onChanged();
            return this.getAliasJidFieldBuilder().getBuilder();
         }

         public XiAliasJidOrBuilder getAliasJidOrBuilder() {
            if (this.aliasJidBuilder_ != null) {
               return this.aliasJidBuilder_.getMessageOrBuilder();
            } else {
               return this.aliasJid_ == null ? XiAliasJid.getDefaultInstance() : this.aliasJid_;
            }
         }

         private SingleFieldBuilderV3<XiAliasJid, XiAliasJid.Builder, XiAliasJidOrBuilder> getAliasJidFieldBuilder() {
            if (this.aliasJidBuilder_ == null) {
               this.aliasJidBuilder_ = new SingleFieldBuilderV3<>(this.getAliasJid(), this.getParentForChildren(), this.isClean());
               this.aliasJid_ = null;
            }

            return this.aliasJidBuilder_;
         }

         public final SubscriptionCommon.AliasBlockEntry.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final SubscriptionCommon.AliasBlockEntry.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }

   public interface RosterSyncTokenOrBuilder extends MessageOrBuilder {
      ByteString getPayload();
   }

   public static final class RosterSyncToken extends GeneratedMessageV3 implements SubscriptionCommon.RosterSyncTokenOrBuilder {
      public static final int PAYLOAD_FIELD_NUMBER = 1;
      private ByteString payload_;
      private byte memoizedIsInitialized;
      private static final SubscriptionCommon.RosterSyncToken defaultInstance = new SubscriptionCommon.RosterSyncToken();
      private static final Parser<SubscriptionCommon.RosterSyncToken> parser = new AbstractParser<SubscriptionCommon.RosterSyncToken>() {
         public SubscriptionCommon.RosterSyncToken parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SubscriptionCommon.RosterSyncToken(input, extensionRegistry);
         }
      };

      private RosterSyncToken(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RosterSyncToken() {
         this.memoizedIsInitialized = -1;
         this.payload_ = ByteString.EMPTY;
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private RosterSyncToken(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.payload_ = input.readBytes();
                     break;
                  default:
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               }
            }
         } finally {
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return SubscriptionCommon.rosterSyncTokenDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SubscriptionCommon.rosterSyncTokenFieldAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.RosterSyncToken.class, SubscriptionCommon.RosterSyncToken.Builder.class);
      }

      public ByteString getPayload() {
         return this.payload_;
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
         if (!this.payload_.isEmpty()) {
            output.writeBytes(1, this.payload_);
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.payload_.isEmpty()) {
               size += CodedOutputStream.computeBytesSize(1, this.payload_);
            }

            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SubscriptionCommon.RosterSyncToken)) {
            return super.equals(obj);
         } else {
            SubscriptionCommon.RosterSyncToken other = (SubscriptionCommon.RosterSyncToken)obj;
            boolean result = true;
            result = result && this.getPayload().equals(other.getPayload());
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash * 37 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getPayload().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
      }

      public static SubscriptionCommon.RosterSyncToken parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
      }

      public static SubscriptionCommon.RosterSyncToken parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input);
      }

      public static SubscriptionCommon.RosterSyncToken parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
      }

      public SubscriptionCommon.RosterSyncToken.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SubscriptionCommon.RosterSyncToken.Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static SubscriptionCommon.RosterSyncToken.Builder newBuilder(SubscriptionCommon.RosterSyncToken prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public SubscriptionCommon.RosterSyncToken.Builder toBuilder() {
         return this == defaultInstance ? new SubscriptionCommon.RosterSyncToken.Builder() : (new SubscriptionCommon.RosterSyncToken.Builder()).mergeFrom(this);
      }

      protected SubscriptionCommon.RosterSyncToken.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SubscriptionCommon.RosterSyncToken.Builder builder = new SubscriptionCommon.RosterSyncToken.Builder(parent);
         return builder;
      }

      public static SubscriptionCommon.RosterSyncToken getDefaultInstance() {
         return defaultInstance;
      }

      public static Parser<SubscriptionCommon.RosterSyncToken> parser() {
         return parser;
      }

      public Parser<SubscriptionCommon.RosterSyncToken> getParserForType() {
         return parser;
      }

      public SubscriptionCommon.RosterSyncToken getDefaultInstanceForType() {
         return defaultInstance;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<SubscriptionCommon.RosterSyncToken.Builder> implements SubscriptionCommon.RosterSyncTokenOrBuilder {
         private ByteString payload_;

         public static final Descriptors.Descriptor getDescriptor() {
            return SubscriptionCommon.rosterSyncTokenDescriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SubscriptionCommon.rosterSyncTokenFieldAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.RosterSyncToken.class, SubscriptionCommon.RosterSyncToken.Builder.class);
         }

         private Builder() {
            this.payload_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.payload_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (SubscriptionCommon.RosterSyncToken.alwaysUseFieldBuilders) {
               ;
            }

         }

         public SubscriptionCommon.RosterSyncToken.Builder clear() {
            super.clear();
            this.payload_ = ByteString.EMPTY;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return SubscriptionCommon.rosterSyncTokenDescriptor;
         }

         public SubscriptionCommon.RosterSyncToken getDefaultInstanceForType() {
            return SubscriptionCommon.RosterSyncToken.getDefaultInstance();
         }

         public SubscriptionCommon.RosterSyncToken build() {
            SubscriptionCommon.RosterSyncToken result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public SubscriptionCommon.RosterSyncToken buildPartial() {
            SubscriptionCommon.RosterSyncToken result = new SubscriptionCommon.RosterSyncToken(this);
            result.payload_ = this.payload_;
            this.onBuilt();
            return result;
         }

         public SubscriptionCommon.RosterSyncToken.Builder clone() {
            return super.clone();
         }

         public SubscriptionCommon.RosterSyncToken.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public SubscriptionCommon.RosterSyncToken.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public SubscriptionCommon.RosterSyncToken.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public SubscriptionCommon.RosterSyncToken.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public SubscriptionCommon.RosterSyncToken.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public SubscriptionCommon.RosterSyncToken.Builder mergeFrom(Message other) {
            if (other instanceof SubscriptionCommon.RosterSyncToken) {
               return this.mergeFrom((SubscriptionCommon.RosterSyncToken)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SubscriptionCommon.RosterSyncToken.Builder mergeFrom(SubscriptionCommon.RosterSyncToken other) {
            if (other == SubscriptionCommon.RosterSyncToken.getDefaultInstance()) {
               return this;
            } else {
               if (other.getPayload() != ByteString.EMPTY) {
                  this.setPayload(other.getPayload());
               }

               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public SubscriptionCommon.RosterSyncToken.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SubscriptionCommon.RosterSyncToken parsedMessage = null;

            try {
               parsedMessage = SubscriptionCommon.RosterSyncToken.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (SubscriptionCommon.RosterSyncToken)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public ByteString getPayload() {
            return this.payload_;
         }

         public SubscriptionCommon.RosterSyncToken.Builder setPayload(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.payload_ = value;
               this.onChanged();
               return this;
            }
         }

         public SubscriptionCommon.RosterSyncToken.Builder clearPayload() {
            this.payload_ = SubscriptionCommon.RosterSyncToken.getDefaultInstance().getPayload();
            this.onChanged();
            return this;
         }

         public final SubscriptionCommon.RosterSyncToken.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final SubscriptionCommon.RosterSyncToken.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }
}
