/*
 * Holds one protocol buffer message type with two optional embedded message fields, field 1 of
 * type ElementCommon.ChatThemeElement and field 2 of type ElementCommon.ChatThemeLockElement,
 * together with its reflection metadata. Bytes enter through the static parseFrom methods or
 * Builder.mergeFrom, which call PARSER, which runs the private parsing constructor tag by tag.
 * Values leave through writeTo, whose byte count getSerializedSize computes and caches. A Builder
 * collects field values and buildPartial copies them into a new immutable message. The outer
 * class's static block must run first, because getDescriptor, internalGetFieldAccessorTable and
 * the reflective Builder methods all read the descriptor and accessor table it builds.
 */
package com.fenterex.messagepath.model;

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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class for the file descriptor, the message descriptor and the accessor table; the
 * private constructor keeps it from being instantiated.
 */
public final class ChatTheme {
  private ChatTheme() {}
  /**
   * The body is empty, so registering adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload, so both registry kinds end up in that
    // one empty body.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder. Each has method reports whether the
   * field is present, and each get method returns the field type's default instance when it is
   * absent, so it never returns null.
   */
  public interface ChatThemeAttachmentOrBuilder extends
      // @@protoc_insertion_point(interface_extends:common.messagepath.v1.ChatThemeAttachment)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
     */
    boolean hasNewChatTheme();
    /**
     * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
     */
    com.fenterex.entity.model.ElementCommon.ChatThemeElement getNewChatTheme();
    /**
     * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
     */
    com.fenterex.entity.model.ElementCommon.ChatThemeElementOrBuilder getNewChatThemeOrBuilder();

    /**
     * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
     */
    boolean hasNewChatThemeLock();
    /**
     * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
     */
    com.fenterex.entity.model.ElementCommon.ChatThemeLockElement getNewChatThemeLock();
    /**
     * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
     */
    com.fenterex.entity.model.ElementCommon.ChatThemeLockElementOrBuilder getNewChatThemeLockOrBuilder();
  }
  /**
   * Protobuf type {@code common.messagepath.v1.ChatThemeAttachment}
   */
  public  static final class ChatThemeAttachment extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:common.messagepath.v1.ChatThemeAttachment)
      ChatThemeAttachmentOrBuilder {
    /**
     * Used by Builder.buildPartial, which then copies the two field values into the new object.
     */
    private ChatThemeAttachment(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves both fields null, meaning absent; DEFAULT_INSTANCE and the parsing constructor start
     * from this state.
     */
    private ChatThemeAttachment() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Returns the empty default set whatever was parsed, because the parsing constructor skips
      // unrecognized fields without keeping them.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads fields until end of input. A field that appears more than once is merged into the
     * earlier value rather than replacing it.
     */
    private ChatThemeAttachment(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which the case 0 branch turns into loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // An unrecognized tag is skipped and its data is discarded. skipField returns false
              // on an end-group tag, which also ends the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, which means field 1 with the length-delimited wire type used
            // for embedded messages.
            case 10: {
              ElementCommon.ChatThemeElement.Builder subBuilder = null;
              // If field 1 already appeared earlier in the stream, the first value is turned into
              // a builder so the new occurrence can be merged into it. Present subfields of the
              // later value win and the other subfields keep the earlier values.
              if (newChatTheme_ != null) {
                subBuilder = newChatTheme_.toBuilder();
              }
              newChatTheme_ = input.readMessage(ElementCommon.ChatThemeElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(newChatTheme_);
                // buildPartial is used because the merged value still needs no initialization
                // check before it is stored.
                newChatTheme_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is (2 << 3) | 2, which means field 2, length-delimited. The merge of repeated
            // occurrences works the same way as for field 1.
            case 18: {
              ElementCommon.ChatThemeLockElement.Builder subBuilder = null;
              if (newChatThemeLock_ != null) {
                subBuilder = newChatThemeLock_.toBuilder();
              }
              newChatThemeLock_ = input.readMessage(ElementCommon.ChatThemeLockElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(newChatThemeLock_);
                newChatThemeLock_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller such as Builder.mergeFrom can keep the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped so this constructor only throws
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the object is finished even when it travels inside an
        // exception.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Valid only once ChatTheme's static block has run; reading this field from the outer class
      // triggers that block on first use.
      return ChatTheme.messageTypeDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table's field names to this class's and
      // Builder's methods the first time it is called, and later calls reuse that binding.
      return ChatTheme.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChatThemeAttachment.class, Builder.class);
    }

    /**
     * Field number constants; hashCode mixes them in before each field's value.
     */
    public static final int NEW_CHAT_THEME_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent. Nothing else records presence.
     */
    private ElementCommon.ChatThemeElement newChatTheme_;
    /**
     * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
     */
    public boolean hasNewChatTheme() {
      return newChatTheme_ != null;
    }
    /**
     * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
     */
    public ElementCommon.ChatThemeElement getNewChatTheme() {
      // Falls back to the shared default instance, so hasNewChatTheme is the only way to tell an
      // absent field from one set to an empty element.
      return newChatTheme_ == null ? ElementCommon.ChatThemeElement.getDefaultInstance() : newChatTheme_;
    }
    /**
     * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
     */
    public ElementCommon.ChatThemeElementOrBuilder getNewChatThemeOrBuilder() {
      // The message cannot change, so it can serve as its own OrBuilder view.
      return getNewChatTheme();
    }

    public static final int NEW_CHAT_THEME_LOCK_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent, the same convention as newChatTheme_.
     */
    private ElementCommon.ChatThemeLockElement newChatThemeLock_;
    /**
     * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
     */
    public boolean hasNewChatThemeLock() {
      return newChatThemeLock_ != null;
    }
    /**
     * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
     */
    public ElementCommon.ChatThemeLockElement getNewChatThemeLock() {
      return newChatThemeLock_ == null ? ElementCommon.ChatThemeLockElement.getDefaultInstance() : newChatThemeLock_;
    }
    /**
     * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
     */
    public ElementCommon.ChatThemeLockElementOrBuilder getNewChatThemeLockOrBuilder() {
      return getNewChatThemeLock();
    }

    /**
     * Cached result: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No required fields are checked, so the first call stores 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Only present fields are written, field 1 before field 2. getSerializedSize must count
      // exactly the same fields.
      if (newChatTheme_ != null) {
        output.writeMessage(1, getNewChatTheme());
      }
      if (newChatThemeLock_ != null) {
        output.writeMessage(2, getNewChatThemeLock());
      }
    }

    public int getSerializedSize() {
      // memoizedSize comes from the base class and holds -1 until the first computation. The
      // cached value stays correct because the fields never change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (newChatTheme_ != null) {
        // computeMessageSize counts the tag, the length prefix and the encoded sub-message.
        size += CodedOutputStream
          .computeMessageSize(1, getNewChatTheme());
      }
      if (newChatThemeLock_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getNewChatThemeLock());
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity is checked first, which is cheap and covers comparison with the same instance.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ChatThemeAttachment)) {
        // A value of another type goes to the superclass comparison instead of being rejected
        // here.
        return super.equals(obj);
      }
      ChatThemeAttachment other = (ChatThemeAttachment) obj;

      boolean result = true;
      // Presence must match before values are compared, so an absent field and one set to an empty
      // element are not equal.
      result = result && (hasNewChatTheme() == other.hasNewChatTheme());
      if (hasNewChatTheme()) {
        result = result && getNewChatTheme()
            .equals(other.getNewChatTheme());
      }
      result = result && (hasNewChatThemeLock() == other.hasNewChatThemeLock());
      if (hasNewChatThemeLock()) {
        result = result && getNewChatThemeLock()
            .equals(other.getNewChatThemeLock());
      }
      return result;
    }

    @Override
    public int hashCode() {
      // A stored 0 means not computed yet, so a hash that happens to come out as 0 is recomputed
      // on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // With neither field present the hash is 19 * 41 + d = 779 + d, where d is the descriptor's
      // hash, and then 29 * (779 + d) + u, where u is the unknown-field hash.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasNewChatTheme()) {
        // The field number is mixed in before the value, so the same element stored under a
        // different field gives a different hash.
        hash = (37 * hash) + NEW_CHAT_THEME_FIELD_NUMBER;
        hash = (53 * hash) + getNewChatTheme().hashCode();
      }
      if (hasNewChatThemeLock()) {
        hash = (37 * hash) + NEW_CHAT_THEME_LOCK_FIELD_NUMBER;
        hash = (53 * hash) + getNewChatThemeLock().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ChatThemeAttachment parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each byte-source overload hands the input to PARSER. The registry variants pass the
      // registry on to nested message parsing.
      return PARSER.parseFrom(data);
    }
    public static ChatThemeAttachment parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatThemeAttachment parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatThemeAttachment parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatThemeAttachment parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatThemeAttachment parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatThemeAttachment parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // parseWithIOException lets a stream's own IOException surface unwrapped instead of inside
      // InvalidProtocolBufferException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatThemeAttachment parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatThemeAttachment parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can share one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ChatThemeAttachment parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatThemeAttachment parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatThemeAttachment parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh, empty Builder.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the empty default instance gives a Builder with both fields absent.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ChatThemeAttachment prototype) {
      // Copies the prototype's present fields into the new Builder by merging.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh Builder skips a merge that would add
      // nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message sits inside another builder; the parent is told about changes
      // through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code common.messagepath.v1.ChatThemeAttachment}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:common.messagepath.v1.ChatThemeAttachment)
        ChatThemeAttachmentOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ChatTheme.messageTypeDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChatTheme.fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChatThemeAttachment.class, Builder.class);
      }

      // Construct using com.fenterex.messagepath.model.ChatTheme.ChatThemeAttachment.Builder()
      private Builder() {
        // No field builders are made here; they are created on demand by the get...FieldBuilder
        // methods.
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
        // Both branches null the plain value, and the second also drops the field builder, so the
        // field returns to plain storage and reads as absent.
        if (newChatThemeBuilder_ == null) {
          newChatTheme_ = null;
        } else {
          newChatTheme_ = null;
          newChatThemeBuilder_ = null;
        }
        if (newChatThemeLockBuilder_ == null) {
          newChatThemeLock_ = null;
        } else {
          newChatThemeLock_ = null;
          newChatThemeLockBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ChatTheme.messageTypeDescriptor;
      }

      public ChatThemeAttachment getDefaultInstanceForType() {
        return ChatThemeAttachment.getDefaultInstance();
      }

      public ChatThemeAttachment build() {
        // isInitialized on the message returns true, so this check does not throw for this type.
        ChatThemeAttachment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ChatThemeAttachment buildPartial() {
        // Values are taken from whichever storage currently holds them. A field builder's build()
        // captures the nested builder's current state.
        ChatThemeAttachment result = new ChatThemeAttachment(this);
        if (newChatThemeBuilder_ == null) {
          result.newChatTheme_ = newChatTheme_;
        } else {
          result.newChatTheme_ = newChatThemeBuilder_.build();
        }
        if (newChatThemeLockBuilder_ == null) {
          result.newChatThemeLock_ = newChatThemeLock_;
        } else {
          result.newChatThemeLock_ = newChatThemeLockBuilder_.build();
        }
        // Lets the base class record that the current state has been handed out, so later edits
        // are reported to any parent again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        // These overrides forward to the reflection-based base implementations, which rely on the
        // accessor table bound through internalGetFieldAccessorTable.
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
        // The typed overload handles this message type directly; any other message type goes to
        // the reflective merge in the base class.
        if (other instanceof ChatThemeAttachment) {
          return mergeFrom((ChatThemeAttachment)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ChatThemeAttachment other) {
        // Merging the shared default instance is skipped by an identity check, since it has no
        // fields present.
        if (other == ChatThemeAttachment.getDefaultInstance()) return this;
        if (other.hasNewChatTheme()) {
          // Present fields are merged into existing values rather than replacing them, which
          // matches how the parser treats repeated occurrences.
          mergeNewChatTheme(other.getNewChatTheme());
        }
        if (other.hasNewChatThemeLock()) {
          mergeNewChatThemeLock(other.getNewChatThemeLock());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        // No field is required, so a Builder is always ready to build.
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ChatThemeAttachment parsedMessage = null;
        try {
          // parsePartialFrom skips the initialization check; the parsed message is merged into
          // this Builder in the finally block.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partly read message is recovered and still merged by the finally
          // block before the exception leaves, so this Builder keeps every field read before the
          // failure.
          parsedMessage = (ChatThemeAttachment) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying stream IOException when there is one,
          // otherwise the parse exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Plain storage for field 1, used until getNewChatThemeFieldBuilder switches the field to
       * field-builder storage.
       */
      private ElementCommon.ChatThemeElement newChatTheme_ = null;
      private SingleFieldBuilderV3<
          ElementCommon.ChatThemeElement, ElementCommon.ChatThemeElement.Builder, ElementCommon.ChatThemeElementOrBuilder> newChatThemeBuilder_;
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public boolean hasNewChatTheme() {
        // A field builder counts as present even if its message is empty. For example, calling
        // getNewChatThemeBuilder on a new Builder makes this return true.
        return newChatThemeBuilder_ != null || newChatTheme_ != null;
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public ElementCommon.ChatThemeElement getNewChatTheme() {
        if (newChatThemeBuilder_ == null) {
          return newChatTheme_ == null ? ElementCommon.ChatThemeElement.getDefaultInstance() : newChatTheme_;
        } else {
          return newChatThemeBuilder_.getMessage();
        }
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public Builder setNewChatTheme(ElementCommon.ChatThemeElement value) {
        // In plain storage a null value is rejected here. In field-builder storage the value goes
        // to the field builder instead.
        if (newChatThemeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          newChatTheme_ = value;
          // onChanged tells a parent builder, if there is one, that this Builder was modified.
          onChanged();
        } else {
          newChatThemeBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public Builder setNewChatTheme(
          ElementCommon.ChatThemeElement.Builder builderForValue) {
        if (newChatThemeBuilder_ == null) {
          // The given builder is built at once, so later edits to it do not reach this field.
          newChatTheme_ = builderForValue.build();
          onChanged();
        } else {
          newChatThemeBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public Builder mergeNewChatTheme(ElementCommon.ChatThemeElement value) {
        if (newChatThemeBuilder_ == null) {
          // With a value already set, the two are combined into a new message in which value's
          // present subfields win. With none set, value is stored as it is.
          if (newChatTheme_ != null) {
            newChatTheme_ =
              ElementCommon.ChatThemeElement.newBuilder(newChatTheme_).mergeFrom(value).buildPartial();
          } else {
            newChatTheme_ = value;
          }
          onChanged();
        } else {
          newChatThemeBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public Builder clearNewChatTheme() {
        if (newChatThemeBuilder_ == null) {
          newChatTheme_ = null;
          onChanged();
        } else {
          // Dropping the field builder returns the field to plain storage, and with both holders
          // null the field reads as absent.
          newChatTheme_ = null;
          newChatThemeBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public ElementCommon.ChatThemeElement.Builder getNewChatThemeBuilder() {
        
        // Switches the field to field-builder storage. Edits made through the returned builder
        // stay live and show up at the next buildPartial.
        onChanged();
        return getNewChatThemeFieldBuilder().getBuilder();
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      public ElementCommon.ChatThemeElementOrBuilder getNewChatThemeOrBuilder() {
        // Returns a read view without building a message, which spares a copy while the field is
        // being edited.
        if (newChatThemeBuilder_ != null) {
          return newChatThemeBuilder_.getMessageOrBuilder();
        } else {
          return newChatTheme_ == null ?
              ElementCommon.ChatThemeElement.getDefaultInstance() : newChatTheme_;
        }
      }
      /**
       * <code>.common.entity.v1.ChatThemeElement new_chat_theme = 1;</code>
       */
      private SingleFieldBuilderV3<
          ElementCommon.ChatThemeElement, ElementCommon.ChatThemeElement.Builder, ElementCommon.ChatThemeElementOrBuilder>
          getNewChatThemeFieldBuilder() {
        // Created once, seeded with the current value (the default instance when absent), the
        // parent link and this Builder's clean flag.
        if (newChatThemeBuilder_ == null) {
          newChatThemeBuilder_ = new SingleFieldBuilderV3<
              ElementCommon.ChatThemeElement, ElementCommon.ChatThemeElement.Builder, ElementCommon.ChatThemeElementOrBuilder>(
                  getNewChatTheme(),
                  getParentForChildren(),
                  isClean());
          // The plain value is cleared because the field builder now owns it, so the two holders
          // never disagree.
          newChatTheme_ = null;
        }
        return newChatThemeBuilder_;
      }

      /**
       * Field 2 uses the same two-storage scheme as field 1, with its own plain value and field
       * builder.
       */
      private ElementCommon.ChatThemeLockElement newChatThemeLock_ = null;
      private SingleFieldBuilderV3<
          ElementCommon.ChatThemeLockElement, ElementCommon.ChatThemeLockElement.Builder, ElementCommon.ChatThemeLockElementOrBuilder> newChatThemeLockBuilder_;
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public boolean hasNewChatThemeLock() {
        // Present if either holder is set. Requesting the nested builder alone is enough to make
        // field 2 present.
        return newChatThemeLockBuilder_ != null || newChatThemeLock_ != null;
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public ElementCommon.ChatThemeLockElement getNewChatThemeLock() {
        if (newChatThemeLockBuilder_ == null) {
          return newChatThemeLock_ == null ? ElementCommon.ChatThemeLockElement.getDefaultInstance() : newChatThemeLock_;
        } else {
          return newChatThemeLockBuilder_.getMessage();
        }
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public Builder setNewChatThemeLock(ElementCommon.ChatThemeLockElement value) {
        if (newChatThemeLockBuilder_ == null) {
          // Null is rejected in plain storage, as for field 1.
          if (value == null) {
            throw new NullPointerException();
          }
          newChatThemeLock_ = value;
          onChanged();
        } else {
          newChatThemeLockBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public Builder setNewChatThemeLock(
          ElementCommon.ChatThemeLockElement.Builder builderForValue) {
        if (newChatThemeLockBuilder_ == null) {
          // Built immediately, so the caller's builder stays independent of this field.
          newChatThemeLock_ = builderForValue.build();
          onChanged();
        } else {
          newChatThemeLockBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public Builder mergeNewChatThemeLock(ElementCommon.ChatThemeLockElement value) {
        if (newChatThemeLockBuilder_ == null) {
          // Merges into an existing value, with value's present subfields winning, or else stores
          // value directly.
          if (newChatThemeLock_ != null) {
            newChatThemeLock_ =
              ElementCommon.ChatThemeLockElement.newBuilder(newChatThemeLock_).mergeFrom(value).buildPartial();
          } else {
            newChatThemeLock_ = value;
          }
          onChanged();
        } else {
          newChatThemeLockBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public Builder clearNewChatThemeLock() {
        if (newChatThemeLockBuilder_ == null) {
          newChatThemeLock_ = null;
          onChanged();
        } else {
          // Nulls both holders, so field 2 reads as absent and returns to plain storage.
          newChatThemeLock_ = null;
          newChatThemeLockBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public ElementCommon.ChatThemeLockElement.Builder getNewChatThemeLockBuilder() {
        
        // Switches field 2 to field-builder storage and returns its live nested builder.
        onChanged();
        return getNewChatThemeLockFieldBuilder().getBuilder();
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      public ElementCommon.ChatThemeLockElementOrBuilder getNewChatThemeLockOrBuilder() {
        // Reads through the field builder without building when one exists.
        if (newChatThemeLockBuilder_ != null) {
          return newChatThemeLockBuilder_.getMessageOrBuilder();
        } else {
          return newChatThemeLock_ == null ?
              ElementCommon.ChatThemeLockElement.getDefaultInstance() : newChatThemeLock_;
        }
      }
      /**
       * <code>.common.entity.v1.ChatThemeLockElement new_chat_theme_lock = 2;</code>
       */
      private SingleFieldBuilderV3<
          ElementCommon.ChatThemeLockElement, ElementCommon.ChatThemeLockElement.Builder, ElementCommon.ChatThemeLockElementOrBuilder>
          getNewChatThemeLockFieldBuilder() {
        // Seeded with the current field 2 value, the parent link and the clean flag; the plain
        // value is then cleared so only one holder keeps field 2.
        if (newChatThemeLockBuilder_ == null) {
          newChatThemeLockBuilder_ = new SingleFieldBuilderV3<
              ElementCommon.ChatThemeLockElement, ElementCommon.ChatThemeLockElement.Builder, ElementCommon.ChatThemeLockElementOrBuilder>(
                  getNewChatThemeLock(),
                  getParentForChildren(),
                  isClean());
          newChatThemeLock_ = null;
        }
        return newChatThemeLockBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // The given set is not stored; the Builder is returned unchanged.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Also returns without keeping anything, which matches the message reporting an empty
        // unknown-field set.
        return this;
      }


      // @@protoc_insertion_point(builder_scope:common.messagepath.v1.ChatThemeAttachment)
    }

    // @@protoc_insertion_point(class_scope:common.messagepath.v1.ChatThemeAttachment)
    private static final ChatThemeAttachment DEFAULT_INSTANCE;
    static {
      // Both fields are null. mergeFrom and toBuilder recognize this shared instance by identity.
      DEFAULT_INSTANCE = new ChatThemeAttachment();
    }

    public static ChatThemeAttachment getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ChatThemeAttachment>
        PARSER = new AbstractParser<ChatThemeAttachment>() {
      public ChatThemeAttachment parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse creates a new message through the parsing constructor, which reads until end
        // of input or until it fails.
        return new ChatThemeAttachment(input, extensionRegistry);
      }
    };

    public static Parser<ChatThemeAttachment> parser() {
      // Exposed so messages that embed this type can parse it, in the same way this file uses
      // ElementCommon's parsers.
      return PARSER;
    }

    @Override
    public Parser<ChatThemeAttachment> getParserForType() {
      return PARSER;
    }

    public ChatThemeAttachment getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once in the static block below; the message and Builder getDescriptor methods return it.
   */
  private static final Descriptors.Descriptor
    messageTypeDescriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, because the assigner callback rather than the static block itself writes it.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into concatenated literals; internalBuildGeneratedFileFrom
    // parses it below.
    String[] descriptorData = {
      "\n\037messagepath/v1/chat_theme.proto\022\025commo" +
      "n.messagepath.v1\032\031protobuf_validation.pr" +
      "oto\032\036entity/v1/element_common.proto\"\226\001\n\023" +
      "ChatThemeAttachment\022:\n\016new_chat_theme\030\001 " +
      "\001(\0132\".common.entity.v1.ChatThemeElement\022" +
      "C\n\023new_chat_theme_lock\030\002 \001(\0132&.common.en" +
      "tity.v1.ChatThemeLockElementBy\n\031com.kik." +
      "messagepath.modelZVmodels.example/exampl" +
      "e-org/common-proto-models/generated/go/m" +
      "essagepath/v1;messagepath\242\002\003KPBb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          // Stores the built root in descriptor. Returning null means there is no extension
          // registry to fill in.
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Links the parsed descriptor to its two dependency descriptors. Those classes must be
    // initialized first, and calling their getDescriptor here does that.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ProtobufValidation.getDescriptor(),
          ElementCommon.getDescriptor(),
        }, assigner);
    // Must follow the build above, since getDescriptor reads the descriptor that the assigner has
    // just set.
    messageTypeDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Reflection uses these names to find accessors such as getNewChatTheme and hasNewChatTheme.
    // The array order follows field numbers 1 and 2.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        messageTypeDescriptor,
        new String[] { "NewChatTheme", "NewChatThemeLock", });
    // Touches both dependency classes again so their static initialization has finished once this
    // block ends.
    com.fenterex.protovalidation.ProtobufValidation.getDescriptor();
    com.fenterex.entity.model.ElementCommon.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
