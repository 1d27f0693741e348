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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.common.ModelProto;
import com.fenterex.common.XiBareUserJidOrAliasJid;
import com.fenterex.common.XiBareUserJidOrAliasJidOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VisibilityRules {
  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor attachmentDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  private VisibilityRules() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  static {
    String[] descriptorData = new String[]{"\n%messagepath/v1/visibility_rules.proto\u0012\u0015common.messagepath.v1\u001a\u0012common_model.proto\u001a\u0015common/v1/model.proto\u001a\u0019protobuf_validation.proto\"\u00bd\u0002\n\u0019VisibilityRulesAttachment\u00122\n\tinitiator\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\b\u0018\u0001\u00ca\u009d%\u0002\b\0\u00128\n\finitiator_v2\u0018\u0004 \u0001(\u000b2\".common.v1.XiBareUserJidOrAliasJid\u0012$\n\u001cdrop_if_initiator_not_friend\u0018\u0002 \u0001(\b\u0012C\n\u0004rule\u0018\u0003 \u0001(\u000e25.common.messagepath.v1.VisibilityRulesAttachment.Rule\"G\n\u0004Rule\u0012\u001d\n\u0019USE_SENDE",
        "R_FOR_VISIBILITY\u0010\0\u0012 \n\u001cUSE_INITIATOR_FOR_VISIBILITY\u0010\u0001Bz\n\u0019com.kik.messagepath.modelZVgithub.com/kikinteractive/xiphias-model-common/generated/go/messagepath/v1;messagepath\u00a2\u0002\u0004MPTHb\u0006proto3"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        VisibilityRules.descriptor = root;
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonModelProto.getDescriptor(), ModelProto.getDescriptor(), ProtobufValidation.getDescriptor()}, assigner);
    attachmentDescriptor = getDescriptor().getMessageTypes().get(0);
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(attachmentDescriptor, new String[]{"Initiator", "InitiatorV2", "DropIfInitiatorNotFriend", "Rule"});
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(ProtobufValidation.fieldValidation);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    CommonModelProto.getDescriptor();
    ModelProto.getDescriptor();
    ProtobufValidation.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final class VisibilityRulesAttachment extends GeneratedMessageV3 implements VisibilityRules.VisibilityRulesAttachmentOrBuilder {
    public static final int INITIATOR_FIELD_NUMBER = 1;
    private XiBareUserJid initiator;
    public static final int INITIATOR_V2_FIELD_NUMBER = 4;
    private XiBareUserJidOrAliasJid initiatorV2;
    public static final int DROP_IF_INITIATOR_NOT_FRIEND_FIELD_NUMBER = 2;
    private boolean dropIfInitiatorNotFriend;
    public static final int RULE_FIELD_NUMBER = 3;
    private int ruleValue;
    private byte memoizedIsInitialized;
    private static final VisibilityRules.VisibilityRulesAttachment defaultInstance = new VisibilityRules.VisibilityRulesAttachment();
    private static final Parser<VisibilityRules.VisibilityRulesAttachment> attachmentParser = new AbstractParser<VisibilityRules.VisibilityRulesAttachment>() {
      public VisibilityRules.VisibilityRulesAttachment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new VisibilityRules.VisibilityRulesAttachment(input, extensionRegistry);
      }
    };

    private VisibilityRulesAttachment(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    private VisibilityRulesAttachment() {
      this.memoizedIsInitialized = -1;
      this.dropIfInitiatorNotFriend = false;
      this.ruleValue = 0;
    }

    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    private VisibilityRulesAttachment(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
              XiBareUserJid.Builder subBuilder = null;
              if (this.initiator != null) {
                subBuilder = this.initiator.toBuilder();
              }
              this.initiator = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.initiator);
                this.initiator = subBuilder.buildPartial();
              }
              break;
            }
            case 16:
              this.dropIfInitiatorNotFriend = input.readBool();
              break;
            case 24:
              this.ruleValue = input.readEnum();
              break;
            case 34: {
              XiBareUserJidOrAliasJid.Builder subBuilder = null;
              if (this.initiatorV2 != null) {
                subBuilder = this.initiatorV2.toBuilder();
              }
              this.initiatorV2 = input.readMessage(XiBareUserJidOrAliasJid.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.initiatorV2);
                this.initiatorV2 = subBuilder.buildPartial();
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
      return VisibilityRules.attachmentDescriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return VisibilityRules.fieldAccessorTable.ensureFieldAccessorsInitialized(VisibilityRules.VisibilityRulesAttachment.class, VisibilityRules.VisibilityRulesAttachment.Builder.class);
    }

    @Deprecated
    public boolean hasInitiator() {
      return this.initiator != null;
    }

    @Deprecated
    public XiBareUserJid getInitiator() {
      return this.initiator == null ? XiBareUserJid.getDefaultInstance() : this.initiator;
    }

    @Deprecated
    public XiBareUserJidOrBuilder getInitiatorOrBuilder() {
      return this.getInitiator();
    }

    public boolean hasInitiatorV2() {
      return this.initiatorV2 != null;
    }

    public XiBareUserJidOrAliasJid getInitiatorV2() {
      return this.initiatorV2 == null ? XiBareUserJidOrAliasJid.getDefaultInstance() : this.initiatorV2;
    }

    public XiBareUserJidOrAliasJidOrBuilder getInitiatorV2OrBuilder() {
      return this.getInitiatorV2();
    }

    public boolean getDropIfInitiatorNotFriend() {
      return this.dropIfInitiatorNotFriend;
    }

    public int getRuleValue() {
      return this.ruleValue;
    }

    public VisibilityRules.VisibilityRulesAttachment.Rule getRule() {
      VisibilityRules.VisibilityRulesAttachment.Rule result = VisibilityRules.VisibilityRulesAttachment.Rule.valueOf(this.ruleValue);
      return result == null ? VisibilityRules.VisibilityRulesAttachment.Rule.UNRECOGNIZED : result;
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
      if (this.initiator != null) {
        output.writeMessage(1, this.getInitiator());
      }

      if (this.dropIfInitiatorNotFriend) {
        output.writeBool(2, this.dropIfInitiatorNotFriend);
      }

      if (this.ruleValue != VisibilityRules.VisibilityRulesAttachment.Rule.USE_SENDER_FOR_VISIBILITY.getNumber()) {
        output.writeEnum(3, this.ruleValue);
      }

      if (this.initiatorV2 != null) {
        output.writeMessage(4, this.getInitiatorV2());
      }

    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (this.initiator != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getInitiator());
        }

        if (this.dropIfInitiatorNotFriend) {
          size += CodedOutputStream.computeBoolSize(2, this.dropIfInitiatorNotFriend);
        }

        if (this.ruleValue != VisibilityRules.VisibilityRulesAttachment.Rule.USE_SENDER_FOR_VISIBILITY.getNumber()) {
          size += CodedOutputStream.computeEnumSize(3, this.ruleValue);
        }

        if (this.initiatorV2 != null) {
          size += CodedOutputStream.computeMessageSize(4, this.getInitiatorV2());
        }

        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof VisibilityRules.VisibilityRulesAttachment)) {
        return super.equals(obj);
      } else {
        VisibilityRules.VisibilityRulesAttachment other = (VisibilityRules.VisibilityRulesAttachment)obj;
        boolean result = true;
        result = result && this.hasInitiator() == other.hasInitiator();
        if (this.hasInitiator()) {
          result = result && this.getInitiator().equals(other.getInitiator());
        }

        result = result && this.hasInitiatorV2() == other.hasInitiatorV2();
        if (this.hasInitiatorV2()) {
          result = result && this.getInitiatorV2().equals(other.getInitiatorV2());
        }

        result = result && this.getDropIfInitiatorNotFriend() == other.getDropIfInitiatorNotFriend();
        result = result && this.ruleValue == other.ruleValue;

        return result;
      }
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 779 + getDescriptor().hashCode();
        if (this.hasInitiator()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + this.getInitiator().hashCode();
        }

        if (this.hasInitiatorV2()) {
          hash = 37 * hash + 4;
          hash = 53 * hash + this.getInitiatorV2().hashCode();
        }

        hash = 37 * hash + 2;
        hash = 53 * hash + Internal.hashBoolean(this.getDropIfInitiatorNotFriend());
        hash = 37 * hash + 3;
        hash = 53 * hash + this.ruleValue;
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return attachmentParser.parseFrom(data);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return attachmentParser.parseFrom(data, extensionRegistry);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return attachmentParser.parseFrom(data);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return attachmentParser.parseFrom(data, extensionRegistry);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return attachmentParser.parseFrom(data);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return attachmentParser.parseFrom(data, extensionRegistry);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(InputStream input) throws IOException {
      return parseWithIOException(attachmentParser, input);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(attachmentParser, input, extensionRegistry);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedWithIOException(attachmentParser, input);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedWithIOException(attachmentParser, input, extensionRegistry);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(CodedInputStream input) throws IOException {
      return parseWithIOException(attachmentParser, input);
    }

    public static VisibilityRules.VisibilityRulesAttachment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(attachmentParser, input, extensionRegistry);
    }

    public VisibilityRules.VisibilityRulesAttachment.Builder newBuilderForType() {
      return newBuilder();
    }

    public static VisibilityRules.VisibilityRulesAttachment.Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static VisibilityRules.VisibilityRulesAttachment.Builder newBuilder(VisibilityRules.VisibilityRulesAttachment prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    public VisibilityRules.VisibilityRulesAttachment.Builder toBuilder() {
      return this == defaultInstance ? new VisibilityRules.VisibilityRulesAttachment.Builder() : (new VisibilityRules.VisibilityRulesAttachment.Builder()).mergeFrom(this);
    }

    protected VisibilityRules.VisibilityRulesAttachment.Builder newBuilderForType(BuilderParent parent) {
      VisibilityRules.VisibilityRulesAttachment.Builder builder = new VisibilityRules.VisibilityRulesAttachment.Builder(parent);
      return builder;
    }

    public static VisibilityRules.VisibilityRulesAttachment getDefaultInstance() {
      return defaultInstance;
    }

    public static Parser<VisibilityRules.VisibilityRulesAttachment> parser() {
      return attachmentParser;
    }

    public Parser<VisibilityRules.VisibilityRulesAttachment> getParserForType() {
      return attachmentParser;
    }

    public VisibilityRules.VisibilityRulesAttachment getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<VisibilityRules.VisibilityRulesAttachment.Builder> implements VisibilityRules.VisibilityRulesAttachmentOrBuilder {

      private XiBareUserJid initiator;
      private SingleFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> initiatorFieldBuilder;
      private XiBareUserJidOrAliasJid initiatorV2;
      private SingleFieldBuilderV3<XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder> initiatorV2FieldBuilder;
      private boolean dropIfInitiatorNotFriend;
      private int ruleValue;

      public static final Descriptors.Descriptor getDescriptor() {
        return VisibilityRules.attachmentDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return VisibilityRules.fieldAccessorTable.ensureFieldAccessorsInitialized(VisibilityRules.VisibilityRulesAttachment.class, VisibilityRules.VisibilityRulesAttachment.Builder.class);
      }

      private Builder() {
        this.initiator = null;
        this.initiatorV2 = null;
        this.ruleValue = 0;
        this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        this.initiator = null;
        this.initiatorV2 = null;
        this.ruleValue = 0;
        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (VisibilityRules.VisibilityRulesAttachment.alwaysUseFieldBuilders) {
        }

      }

      public VisibilityRules.VisibilityRulesAttachment.Builder clear() {
        super.clear();
        if (this.initiatorFieldBuilder == null) {
          this.initiator = null;
        } else {
          this.initiator = null;
          this.initiatorFieldBuilder = null;
        }

        if (this.initiatorV2FieldBuilder == null) {
          this.initiatorV2 = null;
        } else {
          this.initiatorV2 = null;
          this.initiatorV2FieldBuilder = null;
        }

        this.dropIfInitiatorNotFriend = false;
        this.ruleValue = 0;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return VisibilityRules.attachmentDescriptor;
      }

      public VisibilityRules.VisibilityRulesAttachment getDefaultInstanceForType() {
        return VisibilityRules.VisibilityRulesAttachment.getDefaultInstance();
      }

      public VisibilityRules.VisibilityRulesAttachment build() {
        VisibilityRules.VisibilityRulesAttachment result = this.buildPartial();
        if (result.isInitialized()) {
          return result;
        } else {
          throw newUninitializedMessageException(result);
        }
      }

      public VisibilityRules.VisibilityRulesAttachment buildPartial() {
        VisibilityRules.VisibilityRulesAttachment result = new VisibilityRules.VisibilityRulesAttachment(this);
        if (this.initiatorFieldBuilder == null) {
          result.initiator = this.initiator;
        } else {
          result.initiator = this.initiatorFieldBuilder.build();
        }

        if (this.initiatorV2FieldBuilder == null) {
          result.initiatorV2 = this.initiatorV2;
        } else {
          result.initiatorV2 = this.initiatorV2FieldBuilder.build();
        }

        result.dropIfInitiatorNotFriend = this.dropIfInitiatorNotFriend;
        result.ruleValue = this.ruleValue;
        this.onBuilt();
        return result;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder clone() {
        return super.clone();
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder mergeFrom(Message other) {
        if (other instanceof VisibilityRules.VisibilityRulesAttachment) {
          return this.mergeFrom((VisibilityRules.VisibilityRulesAttachment)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder mergeFrom(VisibilityRules.VisibilityRulesAttachment other) {
        if (other == VisibilityRules.VisibilityRulesAttachment.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasInitiator()) {
            this.mergeInitiator(other.getInitiator());
          }

          if (other.hasInitiatorV2()) {
            this.mergeInitiatorV2(other.getInitiatorV2());
          }

          if (other.getDropIfInitiatorNotFriend()) {
            this.setDropIfInitiatorNotFriend(other.getDropIfInitiatorNotFriend());
          }

          if (other.ruleValue != 0) {
            this.setRuleValue(other.getRuleValue());
          }

          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        VisibilityRules.VisibilityRulesAttachment parsedMessage = null;

        try {
          parsedMessage = VisibilityRules.VisibilityRulesAttachment.attachmentParser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (VisibilityRules.VisibilityRulesAttachment)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      @Deprecated
      public boolean hasInitiator() {
        return this.initiatorFieldBuilder != null || this.initiator != null;
      }

      @Deprecated
      public XiBareUserJid getInitiator() {
        if (this.initiatorFieldBuilder == null) {
          return this.initiator == null ? XiBareUserJid.getDefaultInstance() : this.initiator;
        } else {
          return this.initiatorFieldBuilder.getMessage();
        }
      }

      @Deprecated
      public VisibilityRules.VisibilityRulesAttachment.Builder setInitiator(XiBareUserJid value) {
        if (this.initiatorFieldBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.initiator = value;
          this.onChanged();
        } else {
          this.initiatorFieldBuilder.setMessage(value);
        }

        return this;
      }

      @Deprecated
      public VisibilityRules.VisibilityRulesAttachment.Builder setInitiator(XiBareUserJid.Builder builderForValue) {
        if (this.initiatorFieldBuilder == null) {
          this.initiator = builderForValue.build();
          this.onChanged();
        } else {
          this.initiatorFieldBuilder.setMessage(builderForValue.build());
        }

        return this;
      }

      @Deprecated
      public VisibilityRules.VisibilityRulesAttachment.Builder mergeInitiator(XiBareUserJid value) {
        if (this.initiatorFieldBuilder == null) {
          if (this.initiator != null) {
            this.initiator = XiBareUserJid.newBuilder(this.initiator).mergeFrom(value).buildPartial();
          } else {
            this.initiator = value;
          }

          this.onChanged();
        } else {
          this.initiatorFieldBuilder.mergeFrom(value);
        }

        return this;
      }

      @Deprecated
      public VisibilityRules.VisibilityRulesAttachment.Builder clearInitiator() {
        if (this.initiatorFieldBuilder == null) {
          this.initiator = null;
          this.onChanged();
        } else {
          this.initiator = null;
          this.initiatorFieldBuilder = null;
        }

        return this;
      }

      @Deprecated
      public XiBareUserJid.Builder getInitiatorBuilder() {
        this.onChanged();
        return this.getInitiatorFieldBuilder().getBuilder();
      }

      @Deprecated
      public XiBareUserJidOrBuilder getInitiatorOrBuilder() {
        if (this.initiatorFieldBuilder != null) {
          return this.initiatorFieldBuilder.getMessageOrBuilder();
        } else {
          return this.initiator == null ? XiBareUserJid.getDefaultInstance() : this.initiator;
        }
      }

      private SingleFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> getInitiatorFieldBuilder() {
        if (this.initiatorFieldBuilder == null) {
          this.initiatorFieldBuilder = new SingleFieldBuilderV3<>(this.getInitiator(), this.getParentForChildren(), this.isClean());
          this.initiator = null;
        }

        return this.initiatorFieldBuilder;
      }

      public boolean hasInitiatorV2() {
        return this.initiatorV2FieldBuilder != null || this.initiatorV2 != null;
      }

      public XiBareUserJidOrAliasJid getInitiatorV2() {
        if (this.initiatorV2FieldBuilder == null) {
          return this.initiatorV2 == null ? XiBareUserJidOrAliasJid.getDefaultInstance() : this.initiatorV2;
        } else {
          return this.initiatorV2FieldBuilder.getMessage();
        }
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder setInitiatorV2(XiBareUserJidOrAliasJid value) {
        if (this.initiatorV2FieldBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.initiatorV2 = value;
          this.onChanged();
        } else {
          this.initiatorV2FieldBuilder.setMessage(value);
        }

        return this;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder setInitiatorV2(XiBareUserJidOrAliasJid.Builder builderForValue) {
        if (this.initiatorV2FieldBuilder == null) {
          this.initiatorV2 = builderForValue.build();
          this.onChanged();
        } else {
          this.initiatorV2FieldBuilder.setMessage(builderForValue.build());
        }

        return this;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder mergeInitiatorV2(XiBareUserJidOrAliasJid value) {
        if (this.initiatorV2FieldBuilder == null) {
          if (this.initiatorV2 != null) {
            this.initiatorV2 = XiBareUserJidOrAliasJid.newBuilder(this.initiatorV2).mergeFrom(value).buildPartial();
          } else {
            this.initiatorV2 = value;
          }

          this.onChanged();
        } else {
          this.initiatorV2FieldBuilder.mergeFrom(value);
        }

        return this;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder clearInitiatorV2() {
        if (this.initiatorV2FieldBuilder == null) {
          this.initiatorV2 = null;
          this.onChanged();
        } else {
          this.initiatorV2 = null;
          this.initiatorV2FieldBuilder = null;
        }

        return this;
      }

      public XiBareUserJidOrAliasJid.Builder getInitiatorV2Builder() {
        this.onChanged();
        return this.getInitiatorV2FieldBuilder().getBuilder();
      }

      public XiBareUserJidOrAliasJidOrBuilder getInitiatorV2OrBuilder() {
        if (this.initiatorV2FieldBuilder != null) {
          return this.initiatorV2FieldBuilder.getMessageOrBuilder();
        } else {
          return this.initiatorV2 == null ? XiBareUserJidOrAliasJid.getDefaultInstance() : this.initiatorV2;
        }
      }

      private SingleFieldBuilderV3<XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder> getInitiatorV2FieldBuilder() {
        if (this.initiatorV2FieldBuilder == null) {
          this.initiatorV2FieldBuilder = new SingleFieldBuilderV3<>(this.getInitiatorV2(), this.getParentForChildren(), this.isClean());
          this.initiatorV2 = null;
        }

        return this.initiatorV2FieldBuilder;
      }

      public boolean getDropIfInitiatorNotFriend() {
        return this.dropIfInitiatorNotFriend;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder setDropIfInitiatorNotFriend(boolean value) {
        this.dropIfInitiatorNotFriend = value;
        this.onChanged();
        return this;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder clearDropIfInitiatorNotFriend() {
        this.dropIfInitiatorNotFriend = false;
        this.onChanged();
        return this;
      }

      public int getRuleValue() {
        return this.ruleValue;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder setRuleValue(int value) {
        this.ruleValue = value;
        this.onChanged();
        return this;
      }

      public VisibilityRules.VisibilityRulesAttachment.Rule getRule() {
        VisibilityRules.VisibilityRulesAttachment.Rule result = VisibilityRules.VisibilityRulesAttachment.Rule.valueOf(this.ruleValue);
        return result == null ? VisibilityRules.VisibilityRulesAttachment.Rule.UNRECOGNIZED : result;
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder setRule(VisibilityRules.VisibilityRulesAttachment.Rule value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ruleValue = value.getNumber();
          this.onChanged();
          return this;
        }
      }

      public VisibilityRules.VisibilityRulesAttachment.Builder clearRule() {
        this.ruleValue = 0;
        this.onChanged();
        return this;
      }

      public final VisibilityRules.VisibilityRulesAttachment.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }

      public final VisibilityRules.VisibilityRulesAttachment.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }
    }

    public static enum Rule implements ProtocolMessageEnum {
      USE_SENDER_FOR_VISIBILITY(0),
      USE_INITIATOR_FOR_VISIBILITY(1),
      UNRECOGNIZED(-1);

      public static final int USE_SENDER_FOR_VISIBILITY_VALUE = 0;
      public static final int USE_INITIATOR_FOR_VISIBILITY_VALUE = 1;
      private static final VisibilityRules.VisibilityRulesAttachment.Rule[] VALUES = values();
      private static final Internal.EnumLiteMap<VisibilityRules.VisibilityRulesAttachment.Rule> internalValueMap = new Internal.EnumLiteMap<VisibilityRules.VisibilityRulesAttachment.Rule>() {
        public VisibilityRules.VisibilityRulesAttachment.Rule findValueByNumber(int number) {
          return VisibilityRules.VisibilityRulesAttachment.Rule.forNumber(number);
        }
      };
      private final int value;

      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
          return this.value;
        }
      }

      @Deprecated
      public static VisibilityRules.VisibilityRulesAttachment.Rule valueOf(int value) {
        return forNumber(value);
      }

      public static VisibilityRules.VisibilityRulesAttachment.Rule forNumber(int value) {
        switch(value) {
          case 0:
            return USE_SENDER_FOR_VISIBILITY;
          case 1:
            return USE_INITIATOR_FOR_VISIBILITY;
          default:
            return null;
        }
      }

      public static Internal.EnumLiteMap<VisibilityRules.VisibilityRulesAttachment.Rule> internalGetValueMap() {
        return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(this.ordinal());
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
        return VisibilityRules.VisibilityRulesAttachment.getDescriptor().getEnumTypes().get(0);
      }

      public static VisibilityRules.VisibilityRulesAttachment.Rule valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        } else {
          return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
        }
      }

      private Rule(int value) {
        this.value = value;
      }
    }
  }

  public interface VisibilityRulesAttachmentOrBuilder extends MessageOrBuilder {
    @Deprecated
    boolean hasInitiator();

    @Deprecated
    XiBareUserJid getInitiator();

    @Deprecated
    XiBareUserJidOrBuilder getInitiatorOrBuilder();

    boolean hasInitiatorV2();

    XiBareUserJidOrAliasJid getInitiatorV2();

    XiBareUserJidOrAliasJidOrBuilder getInitiatorV2OrBuilder();

    boolean getDropIfInitiatorNotFriend();

    int getRuleValue();

    VisibilityRules.VisibilityRulesAttachment.Rule getRule();

  }
}
