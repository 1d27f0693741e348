package com.fenterex.gen.chats.v2;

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
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.gen.common.v2.ChatId;
import com.fenterex.gen.common.v2.ChatIdOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatInfoService {
  private ChatInfoService() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public interface GetChatInfoRequestOrBuilder
      extends MessageOrBuilder {

    // repeated .common.v2.ChatId chat_ids = 1;
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    List<ChatId> 
        getChatIdsList();
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    ChatId getChatIds(int index);
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    int getChatIdsCount();
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    List<? extends ChatIdOrBuilder> 
        getChatIdsOrBuilderList();
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    ChatIdOrBuilder getChatIdsOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code mobile.chats.v2.GetChatInfoRequest}
   */
  public static final class GetChatInfoRequest extends
      GeneratedMessageV3 implements
      GetChatInfoRequestOrBuilder {
    // Use GetChatInfoRequest.newBuilder() to construct.
    private GetChatInfoRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private GetChatInfoRequest() {
      chatIds_ = Collections.emptyList();
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    private GetChatInfoRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                chatIds_ = new ArrayList<ChatId>();
                mutable_bitField0_ |= 0x00000001;
              }
              chatIds_.add(input.readMessage(ChatId.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          chatIds_ = Collections.unmodifiableList(chatIds_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoRequestDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoRequestAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest.class, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest.Builder.class);
    }

    public static final int CHAT_IDS_FIELD_NUMBER = 1;
    private List<ChatId> chatIds_;
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    public List<ChatId> getChatIdsList() {
      return chatIds_;
    }
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    public List<? extends ChatIdOrBuilder> 
        getChatIdsOrBuilderList() {
      return chatIds_;
    }
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    public int getChatIdsCount() {
      return chatIds_.size();
    }
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    public ChatId getChatIds(int index) {
      return chatIds_.get(index);
    }
    /**
     * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
     */
    public ChatIdOrBuilder getChatIdsOrBuilder(
        int index) {
      return chatIds_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < chatIds_.size(); i++) {
        output.writeMessage(1, chatIds_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < chatIds_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, chatIds_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest)) {
        return super.equals(obj);
      }
      com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest other = (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest) obj;

      boolean result = true;
      result = result && getChatIdsList()
          .equals(other.getChatIdsList());
      return result;
    }

    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getChatIdsCount() > 0) {
        hash = (37 * hash) + CHAT_IDS_FIELD_NUMBER;
        hash = (53 * hash) + getChatIdsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code mobile.chats.v2.GetChatInfoRequest}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoRequestDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoRequestAccessorTable
            .ensureFieldAccessorsInitialized(
                com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest.class, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest.alwaysUseFieldBuilders) {
          getChatIdsFieldBuilder();
        }
      }
      public Builder clear() {
        super.clear();
        if (chatIdsBuilder_ == null) {
          chatIds_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          chatIdsBuilder_.clear();
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoRequestDescriptor;
      }

      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest getDefaultInstanceForType() {
        return com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest.getDefaultInstance();
      }

      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest build() {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest buildPartial() {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest result = new com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest(this);
        int from_bitField0_ = bitField0_;
        if (chatIdsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            chatIds_ = Collections.unmodifiableList(chatIds_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.chatIds_ = chatIds_;
        } else {
          result.chatIds_ = chatIdsBuilder_.build();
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
        if (other instanceof com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest) {
          return mergeFrom((com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest other) {
        if (other == com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest.getDefaultInstance()) return this;
        if (chatIdsBuilder_ == null) {
          if (!other.chatIds_.isEmpty()) {
            if (chatIds_.isEmpty()) {
              chatIds_ = other.chatIds_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureChatIdsIsMutable();
              chatIds_.addAll(other.chatIds_);
            }
            onChanged();
          }
        } else {
          if (!other.chatIds_.isEmpty()) {
            if (chatIdsBuilder_.isEmpty()) {
              chatIdsBuilder_.dispose();
              chatIdsBuilder_ = null;
              chatIds_ = other.chatIds_;
              bitField0_ = (bitField0_ & ~0x00000001);
              chatIdsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getChatIdsFieldBuilder() : null;
            } else {
              chatIdsBuilder_.addAllMessages(other.chatIds_);
            }
          }
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private List<ChatId> chatIds_ =
        Collections.emptyList();
      private void ensureChatIdsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          chatIds_ = new ArrayList<ChatId>(chatIds_);
          bitField0_ |= 0x00000001;
         }
      }

      private RepeatedFieldBuilderV3<
          ChatId, ChatId.Builder, ChatIdOrBuilder> chatIdsBuilder_;

      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public List<ChatId> getChatIdsList() {
        if (chatIdsBuilder_ == null) {
          return Collections.unmodifiableList(chatIds_);
        } else {
          return chatIdsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public int getChatIdsCount() {
        if (chatIdsBuilder_ == null) {
          return chatIds_.size();
        } else {
          return chatIdsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public ChatId getChatIds(int index) {
        if (chatIdsBuilder_ == null) {
          return chatIds_.get(index);
        } else {
          return chatIdsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder setChatIds(
          int index, ChatId value) {
        if (chatIdsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChatIdsIsMutable();
          chatIds_.set(index, value);
          onChanged();
        } else {
          chatIdsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder setChatIds(
          int index, ChatId.Builder builderForValue) {
        if (chatIdsBuilder_ == null) {
          ensureChatIdsIsMutable();
          chatIds_.set(index, builderForValue.build());
          onChanged();
        } else {
          chatIdsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder addChatIds(ChatId value) {
        if (chatIdsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChatIdsIsMutable();
          chatIds_.add(value);
          onChanged();
        } else {
          chatIdsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder addChatIds(
          int index, ChatId value) {
        if (chatIdsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChatIdsIsMutable();
          chatIds_.add(index, value);
          onChanged();
        } else {
          chatIdsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder addChatIds(
          ChatId.Builder builderForValue) {
        if (chatIdsBuilder_ == null) {
          ensureChatIdsIsMutable();
          chatIds_.add(builderForValue.build());
          onChanged();
        } else {
          chatIdsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder addChatIds(
          int index, ChatId.Builder builderForValue) {
        if (chatIdsBuilder_ == null) {
          ensureChatIdsIsMutable();
          chatIds_.add(index, builderForValue.build());
          onChanged();
        } else {
          chatIdsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder addAllChatIds(
          Iterable<? extends ChatId> values) {
        if (chatIdsBuilder_ == null) {
          ensureChatIdsIsMutable();
          AbstractMessageLite.Builder.addAll(values, chatIds_);
          onChanged();
        } else {
          chatIdsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder clearChatIds() {
        if (chatIdsBuilder_ == null) {
          chatIds_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          chatIdsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public Builder removeChatIds(int index) {
        if (chatIdsBuilder_ == null) {
          ensureChatIdsIsMutable();
          chatIds_.remove(index);
          onChanged();
        } else {
          chatIdsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public ChatId.Builder getChatIdsBuilder(
          int index) {
        return getChatIdsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public ChatIdOrBuilder getChatIdsOrBuilder(
          int index) {
        if (chatIdsBuilder_ == null) {
          return chatIds_.get(index);
        } else {
          return chatIdsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public List<? extends ChatIdOrBuilder> 
           getChatIdsOrBuilderList() {
        if (chatIdsBuilder_ != null) {
          return chatIdsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(chatIds_);
        }
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public ChatId.Builder addChatIdsBuilder() {
        return getChatIdsFieldBuilder().addBuilder(
            ChatId.getDefaultInstance());
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public ChatId.Builder addChatIdsBuilder(
          int index) {
        return getChatIdsFieldBuilder().addBuilder(
            index, ChatId.getDefaultInstance());
      }
      /**
       * <code>repeated .common.v2.ChatId chat_ids = 1;</code>
       */
      public List<ChatId.Builder> 
           getChatIdsBuilderList() {
        return getChatIdsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          ChatId, ChatId.Builder, ChatIdOrBuilder> 
          getChatIdsFieldBuilder() {
        if (chatIdsBuilder_ == null) {
          chatIdsBuilder_ = new RepeatedFieldBuilderV3<
              ChatId, ChatId.Builder, ChatIdOrBuilder>(
                  chatIds_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          chatIds_ = null;
        }
        return chatIdsBuilder_;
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

    private static final com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest();
    }

    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<GetChatInfoRequest>
        PARSER = new AbstractParser<GetChatInfoRequest>() {
      public GetChatInfoRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GetChatInfoRequest(input, extensionRegistry);
      }
    };

    public static Parser<GetChatInfoRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<GetChatInfoRequest> getParserForType() {
      return PARSER;
    }

    public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface GetChatInfoResponseOrBuilder
      extends MessageOrBuilder {

    // .mobile.chats.v2.GetChatInfoResponse.Result result = 1;
    /**
     * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
     */
    int getResultValue();
    /**
     * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
     */
    com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result getResult();

    // repeated .common.chats.v2.Chat chats = 2;
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    List<com.fenterex.gen.chats.v2.Model.Chat> 
        getChatsList();
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    com.fenterex.gen.chats.v2.Model.Chat getChats(int index);
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    int getChatsCount();
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    List<? extends com.fenterex.gen.chats.v2.Model.ChatOrBuilder> 
        getChatsOrBuilderList();
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    com.fenterex.gen.chats.v2.Model.ChatOrBuilder getChatsOrBuilder(
        int index);

    // repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    List<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails> 
        getFailureDetailsList();
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails getFailureDetails(int index);
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    int getFailureDetailsCount();
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    List<? extends com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder> 
        getFailureDetailsOrBuilderList();
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder getFailureDetailsOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code mobile.chats.v2.GetChatInfoResponse}
   */
  public static final class GetChatInfoResponse extends
      GeneratedMessageV3 implements
      GetChatInfoResponseOrBuilder {
    // Use GetChatInfoResponse.newBuilder() to construct.
    private GetChatInfoResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private GetChatInfoResponse() {
      result_ = 0;
      chats_ = Collections.emptyList();
      failureDetails_ = Collections.emptyList();
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    private GetChatInfoResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();

              result_ = rawValue;
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                chats_ = new ArrayList<com.fenterex.gen.chats.v2.Model.Chat>();
                mutable_bitField0_ |= 0x00000002;
              }
              chats_.add(input.readMessage(com.fenterex.gen.chats.v2.Model.Chat.parser(), extensionRegistry));
              break;
            }
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                failureDetails_ = new ArrayList<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails>();
                mutable_bitField0_ |= 0x00000004;
              }
              failureDetails_.add(input.readMessage(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          chats_ = Collections.unmodifiableList(chats_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          failureDetails_ = Collections.unmodifiableList(failureDetails_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoResponseDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoResponseAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.class, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Builder.class);
    }

    public interface FailureDetailsOrBuilder
        extends MessageOrBuilder {

      /**
       * <code>.common.v2.ChatId chat_id = 1;</code>
       */
      boolean hasChatId();
      /**
       * <code>.common.v2.ChatId chat_id = 1;</code>
       */
      ChatId getChatId();
      /**
       * <code>.common.v2.ChatId chat_id = 1;</code>
       */
      ChatIdOrBuilder getChatIdOrBuilder();

      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
       */
      int getReasonValue();
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
       */
      com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason getReason();
    }

    /**
     * Protobuf type {@code mobile.chats.v2.GetChatInfoResponse.FailureDetails}
     */
    public static final class FailureDetails extends
        GeneratedMessageV3 implements
        FailureDetailsOrBuilder {
      // Use FailureDetails.newBuilder() to construct.
      private FailureDetails(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      private FailureDetails() {
        reason_ = 0;
      }
      
      @Override
      public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
      }
      private FailureDetails(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                ChatId.Builder subBuilder = null;
                if (chatId_ != null) {
                  subBuilder = chatId_.toBuilder();
                }
                chatId_ = input.readMessage(ChatId.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(chatId_);
                  chatId_ = subBuilder.buildPartial();
                }

                break;
              }
              case 16: {
                int rawValue = input.readEnum();

                reason_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.fenterex.gen.chats.v2.ChatInfoService.failureDetailsDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.fenterex.gen.chats.v2.ChatInfoService.failureDetailsAccessorTable
            .ensureFieldAccessorsInitialized(
                com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.class, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder.class);
      }

      /**
       * Protobuf enum {@code mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason}
       */
      public enum Reason
          implements ProtocolMessageEnum {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>NOT_FOUND = 1;</code>
         */
        NOT_FOUND(1),
        /**
         * <code>INTERNAL = 2;</code>
         */
        INTERNAL(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>NOT_FOUND = 1;</code>
         */
        public static final int NOT_FOUND_VALUE = 1;
        /**
         * <code>INTERNAL = 2;</code>
         */
        public static final int INTERNAL_VALUE = 2;


        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Reason valueOf(int value) {
          return forNumber(value);
        }

        public static Reason forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN;
            case 1: return NOT_FOUND;
            case 2: return INTERNAL;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<Reason>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
            Reason> internalValueMap =
              new Internal.EnumLiteMap<Reason>() {
                public Reason findValueByNumber(int number) {
                  return Reason.forNumber(number);
                }
              };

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
          return com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.getDescriptor().getEnumTypes().get(0);
        }

        private static final Reason[] VALUES = values();

        public static Reason valueOf(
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

        private final int value;

        private Reason(int value) {
          this.value = value;
        }
      }

      public static final int CHAT_ID_FIELD_NUMBER = 1;
      private ChatId chatId_;
      /**
       * <code>.common.v2.ChatId chat_id = 1;</code>
       */
      public boolean hasChatId() {
        return chatId_ != null;
      }
      /**
       * <code>.common.v2.ChatId chat_id = 1;</code>
       */
      public ChatId getChatId() {
        return chatId_ == null ? ChatId.getDefaultInstance() : chatId_;
      }
      /**
       * <code>.common.v2.ChatId chat_id = 1;</code>
       */
      public ChatIdOrBuilder getChatIdOrBuilder() {
        return getChatId();
      }

      public static final int REASON_FIELD_NUMBER = 2;
      private int reason_;
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
       */
      public int getReasonValue() {
        return reason_;
      }
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
       */
      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason getReason() {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason result = com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason.valueOf(reason_);
        return result == null ? com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason.UNRECOGNIZED : result;
      }

      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (chatId_ != null) {
          output.writeMessage(1, getChatId());
        }
        if (reason_ != com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason.UNKNOWN.getNumber()) {
          output.writeEnum(2, reason_);
        }
      }

      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (chatId_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getChatId());
        }
        if (reason_ != com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason.UNKNOWN.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(2, reason_);
        }
        memoizedSize = size;
        return size;
      }

      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails)) {
          return super.equals(obj);
        }
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails other = (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails) obj;

        boolean result = true;
        result = result && (hasChatId() == other.hasChatId());
        if (hasChatId()) {
          result = result && getChatId()
              .equals(other.getChatId());
        }
        result = result && reason_ == other.reason_;
        return result;
      }

      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasChatId()) {
          hash = (37 * hash) + CHAT_ID_FIELD_NUMBER;
          hash = (53 * hash) + getChatId().hashCode();
        }
        hash = (37 * hash) + REASON_FIELD_NUMBER;
        hash = (53 * hash) + reason_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code mobile.chats.v2.GetChatInfoResponse.FailureDetails}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return com.fenterex.gen.chats.v2.ChatInfoService.failureDetailsDescriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.fenterex.gen.chats.v2.ChatInfoService.failureDetailsAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.class, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.alwaysUseFieldBuilders) {
          }
        }
        public Builder clear() {
          super.clear();
          if (chatIdBuilder_ == null) {
            chatId_ = null;
          } else {
            chatId_ = null;
            chatIdBuilder_ = null;
          }
          reason_ = 0;

          return this;
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return com.fenterex.gen.chats.v2.ChatInfoService.failureDetailsDescriptor;
        }

        public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails getDefaultInstanceForType() {
          return com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.getDefaultInstance();
        }

        public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails build() {
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails buildPartial() {
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails result = new com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails(this);
          if (chatIdBuilder_ == null) {
            result.chatId_ = chatId_;
          } else {
            result.chatId_ = chatIdBuilder_.build();
          }
          result.reason_ = reason_;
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
          if (other instanceof com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails) {
            return mergeFrom((com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails other) {
          if (other == com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.getDefaultInstance()) return this;
          if (other.hasChatId()) {
            mergeChatId(other.getChatId());
          }
          if (other.reason_ != 0) {
            setReasonValue(other.getReasonValue());
          }
          onChanged();
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        private ChatId chatId_ = null;
        private com.google.protobuf.SingleFieldBuilderV3<
            ChatId, ChatId.Builder, ChatIdOrBuilder> chatIdBuilder_;
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public boolean hasChatId() {
          return chatIdBuilder_ != null || chatId_ != null;
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public ChatId getChatId() {
          if (chatIdBuilder_ == null) {
            return chatId_ == null ? ChatId.getDefaultInstance() : chatId_;
          } else {
            return chatIdBuilder_.getMessage();
          }
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public Builder setChatId(ChatId value) {
          if (chatIdBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            chatId_ = value;
            onChanged();
          } else {
            chatIdBuilder_.setMessage(value);
          }

          return this;
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public Builder setChatId(
            ChatId.Builder builderForValue) {
          if (chatIdBuilder_ == null) {
            chatId_ = builderForValue.build();
            onChanged();
          } else {
            chatIdBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public Builder mergeChatId(ChatId value) {
          if (chatIdBuilder_ == null) {
            if (chatId_ != null) {
              chatId_ =
                ChatId.newBuilder(chatId_).mergeFrom(value).buildPartial();
            } else {
              chatId_ = value;
            }
            onChanged();
          } else {
            chatIdBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public Builder clearChatId() {
          if (chatIdBuilder_ == null) {
            chatId_ = null;
            onChanged();
          } else {
            chatId_ = null;
            chatIdBuilder_ = null;
          }

          return this;
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public ChatId.Builder getChatIdBuilder() {
          
          onChanged();
          return getChatIdFieldBuilder().getBuilder();
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        public ChatIdOrBuilder getChatIdOrBuilder() {
          if (chatIdBuilder_ != null) {
            return chatIdBuilder_.getMessageOrBuilder();
          } else {
            return chatId_ == null ?
                ChatId.getDefaultInstance() : chatId_;
          }
        }
        /**
         * <code>.common.v2.ChatId chat_id = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            ChatId, ChatId.Builder, ChatIdOrBuilder> 
            getChatIdFieldBuilder() {
          if (chatIdBuilder_ == null) {
            chatIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                ChatId, ChatId.Builder, ChatIdOrBuilder>(
                    getChatId(),
                    getParentForChildren(),
                    isClean());
            chatId_ = null;
          }
          return chatIdBuilder_;
        }

        private int reason_ = 0;
        /**
         * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
         */
        public int getReasonValue() {
          return reason_;
        }
        /**
         * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
         */
        public Builder setReasonValue(int value) {
          reason_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
         */
        public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason getReason() {
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason result = com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason.valueOf(reason_);
          return result == null ? com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason.UNRECOGNIZED : result;
        }
        /**
         * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
         */
        public Builder setReason(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Reason value) {
          if (value == null) {
            throw new NullPointerException();
          }
          
          reason_ = value.getNumber();
          onChanged();
          return this;
        }
        /**
         * <code>.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason reason = 2;</code>
         */
        public Builder clearReason() {
          
          reason_ = 0;
          onChanged();
          return this;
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

      private static final com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails();
      }

      public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static final Parser<FailureDetails>
          PARSER = new AbstractParser<FailureDetails>() {
        public FailureDetails parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new FailureDetails(input, extensionRegistry);
        }
      };

      public static Parser<FailureDetails> parser() {
        return PARSER;
      }

      @Override
      public Parser<FailureDetails> getParserForType() {
        return PARSER;
      }

      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Protobuf enum {@code mobile.chats.v2.GetChatInfoResponse.Result}
     */
    public enum Result
        implements ProtocolMessageEnum {
      /**
       * <code>OK = 0;</code>
       */
      OK(0),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>OK = 0;</code>
       */
      public static final int OK_VALUE = 0;


      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Result valueOf(int value) {
        return forNumber(value);
      }

      public static Result forNumber(int value) {
        switch (value) {
          case 0: return OK;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Result>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Result> internalValueMap =
            new Internal.EnumLiteMap<Result>() {
              public Result findValueByNumber(int number) {
                return Result.forNumber(number);
              }
            };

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
        return com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.getDescriptor().getEnumTypes().get(0);
      }

      private static final Result[] VALUES = values();

      public static Result valueOf(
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

      private final int value;

      private Result(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
     */
    public int getResultValue() {
      return result_;
    }
    /**
     * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
     */
    public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result getResult() {
      com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result result = com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result.valueOf(result_);
      return result == null ? com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result.UNRECOGNIZED : result;
    }

    public static final int CHATS_FIELD_NUMBER = 2;
    private List<com.fenterex.gen.chats.v2.Model.Chat> chats_;
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    public List<com.fenterex.gen.chats.v2.Model.Chat> getChatsList() {
      return chats_;
    }
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    public List<? extends com.fenterex.gen.chats.v2.Model.ChatOrBuilder> 
        getChatsOrBuilderList() {
      return chats_;
    }
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    public int getChatsCount() {
      return chats_.size();
    }
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    public com.fenterex.gen.chats.v2.Model.Chat getChats(int index) {
      return chats_.get(index);
    }
    /**
     * <code>repeated .common.chats.v2.Chat chats = 2;</code>
     */
    public com.fenterex.gen.chats.v2.Model.ChatOrBuilder getChatsOrBuilder(
        int index) {
      return chats_.get(index);
    }

    public static final int FAILURE_DETAILS_FIELD_NUMBER = 3;
    private List<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails> failureDetails_;
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    public List<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails> getFailureDetailsList() {
      return failureDetails_;
    }
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    public List<? extends com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder> 
        getFailureDetailsOrBuilderList() {
      return failureDetails_;
    }
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    public int getFailureDetailsCount() {
      return failureDetails_.size();
    }
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails getFailureDetails(int index) {
      return failureDetails_.get(index);
    }
    /**
     * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
     */
    public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder getFailureDetailsOrBuilder(
        int index) {
      return failureDetails_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (result_ != com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result.OK.getNumber()) {
        output.writeEnum(1, result_);
      }
      for (int i = 0; i < chats_.size(); i++) {
        output.writeMessage(2, chats_.get(i));
      }
      for (int i = 0; i < failureDetails_.size(); i++) {
        output.writeMessage(3, failureDetails_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (result_ != com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result.OK.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, result_);
      }
      for (int i = 0; i < chats_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, chats_.get(i));
      }
      for (int i = 0; i < failureDetails_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, failureDetails_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse)) {
        return super.equals(obj);
      }
      com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse other = (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse) obj;

      boolean result = true;
      result = result && result_ == other.result_;
      result = result && getChatsList()
          .equals(other.getChatsList());
      result = result && getFailureDetailsList()
          .equals(other.getFailureDetailsList());
      return result;
    }

    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + RESULT_FIELD_NUMBER;
      hash = (53 * hash) + result_;
      if (getChatsCount() > 0) {
        hash = (37 * hash) + CHATS_FIELD_NUMBER;
        hash = (53 * hash) + getChatsList().hashCode();
      }
      if (getFailureDetailsCount() > 0) {
        hash = (37 * hash) + FAILURE_DETAILS_FIELD_NUMBER;
        hash = (53 * hash) + getFailureDetailsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code mobile.chats.v2.GetChatInfoResponse}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponseOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoResponseDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoResponseAccessorTable
            .ensureFieldAccessorsInitialized(
                com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.class, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.alwaysUseFieldBuilders) {
          getChatsFieldBuilder();
          getFailureDetailsFieldBuilder();
        }
      }
      public Builder clear() {
        super.clear();
        result_ = 0;

        if (chatsBuilder_ == null) {
          chats_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          chatsBuilder_.clear();
        }
        if (failureDetailsBuilder_ == null) {
          failureDetails_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          failureDetailsBuilder_.clear();
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.fenterex.gen.chats.v2.ChatInfoService.chatInfoResponseDescriptor;
      }

      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse getDefaultInstanceForType() {
        return com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.getDefaultInstance();
      }

      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse build() {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse buildPartial() {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse result = new com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.result_ = result_;
        if (chatsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            chats_ = Collections.unmodifiableList(chats_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.chats_ = chats_;
        } else {
          result.chats_ = chatsBuilder_.build();
        }
        if (failureDetailsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            failureDetails_ = Collections.unmodifiableList(failureDetails_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.failureDetails_ = failureDetails_;
        } else {
          result.failureDetails_ = failureDetailsBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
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
        if (other instanceof com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse) {
          return mergeFrom((com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse other) {
        if (other == com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.getDefaultInstance()) return this;
        if (other.result_ != 0) {
          setResultValue(other.getResultValue());
        }
        if (chatsBuilder_ == null) {
          if (!other.chats_.isEmpty()) {
            if (chats_.isEmpty()) {
              chats_ = other.chats_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureChatsIsMutable();
              chats_.addAll(other.chats_);
            }
            onChanged();
          }
        } else {
          if (!other.chats_.isEmpty()) {
            if (chatsBuilder_.isEmpty()) {
              chatsBuilder_.dispose();
              chatsBuilder_ = null;
              chats_ = other.chats_;
              bitField0_ = (bitField0_ & ~0x00000002);
              chatsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getChatsFieldBuilder() : null;
            } else {
              chatsBuilder_.addAllMessages(other.chats_);
            }
          }
        }
        if (failureDetailsBuilder_ == null) {
          if (!other.failureDetails_.isEmpty()) {
            if (failureDetails_.isEmpty()) {
              failureDetails_ = other.failureDetails_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureFailureDetailsIsMutable();
              failureDetails_.addAll(other.failureDetails_);
            }
            onChanged();
          }
        } else {
          if (!other.failureDetails_.isEmpty()) {
            if (failureDetailsBuilder_.isEmpty()) {
              failureDetailsBuilder_.dispose();
              failureDetailsBuilder_ = null;
              failureDetails_ = other.failureDetails_;
              bitField0_ = (bitField0_ & ~0x00000004);
              failureDetailsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getFailureDetailsFieldBuilder() : null;
            } else {
              failureDetailsBuilder_.addAllMessages(other.failureDetails_);
            }
          }
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int result_ = 0;
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
       */
      public int getResultValue() {
        return result_;
      }
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
       */
      public Builder setResultValue(int value) {
        result_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
       */
      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result getResult() {
        com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result result = com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result.valueOf(result_);
        return result == null ? com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result.UNRECOGNIZED : result;
      }
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
       */
      public Builder setResult(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.Result value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        result_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.mobile.chats.v2.GetChatInfoResponse.Result result = 1;</code>
       */
      public Builder clearResult() {
        
        result_ = 0;
        onChanged();
        return this;
      }

      private List<com.fenterex.gen.chats.v2.Model.Chat> chats_ =
        Collections.emptyList();
      private void ensureChatsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          chats_ = new ArrayList<com.fenterex.gen.chats.v2.Model.Chat>(chats_);
          bitField0_ |= 0x00000002;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          com.fenterex.gen.chats.v2.Model.Chat, com.fenterex.gen.chats.v2.Model.Chat.Builder, com.fenterex.gen.chats.v2.Model.ChatOrBuilder> chatsBuilder_;

      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public List<com.fenterex.gen.chats.v2.Model.Chat> getChatsList() {
        if (chatsBuilder_ == null) {
          return Collections.unmodifiableList(chats_);
        } else {
          return chatsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public int getChatsCount() {
        if (chatsBuilder_ == null) {
          return chats_.size();
        } else {
          return chatsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public com.fenterex.gen.chats.v2.Model.Chat getChats(int index) {
        if (chatsBuilder_ == null) {
          return chats_.get(index);
        } else {
          return chatsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder setChats(
          int index, com.fenterex.gen.chats.v2.Model.Chat value) {
        if (chatsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChatsIsMutable();
          chats_.set(index, value);
          onChanged();
        } else {
          chatsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder setChats(
          int index, com.fenterex.gen.chats.v2.Model.Chat.Builder builderForValue) {
        if (chatsBuilder_ == null) {
          ensureChatsIsMutable();
          chats_.set(index, builderForValue.build());
          onChanged();
        } else {
          chatsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder addChats(com.fenterex.gen.chats.v2.Model.Chat value) {
        if (chatsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChatsIsMutable();
          chats_.add(value);
          onChanged();
        } else {
          chatsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder addChats(
          int index, com.fenterex.gen.chats.v2.Model.Chat value) {
        if (chatsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChatsIsMutable();
          chats_.add(index, value);
          onChanged();
        } else {
          chatsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder addChats(
          com.fenterex.gen.chats.v2.Model.Chat.Builder builderForValue) {
        if (chatsBuilder_ == null) {
          ensureChatsIsMutable();
          chats_.add(builderForValue.build());
          onChanged();
        } else {
          chatsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder addChats(
          int index, com.fenterex.gen.chats.v2.Model.Chat.Builder builderForValue) {
        if (chatsBuilder_ == null) {
          ensureChatsIsMutable();
          chats_.add(index, builderForValue.build());
          onChanged();
        } else {
          chatsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder addAllChats(
          Iterable<? extends com.fenterex.gen.chats.v2.Model.Chat> values) {
        if (chatsBuilder_ == null) {
          ensureChatsIsMutable();
          AbstractMessageLite.Builder.addAll(values, chats_);
          onChanged();
        } else {
          chatsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder clearChats() {
        if (chatsBuilder_ == null) {
          chats_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          chatsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public Builder removeChats(int index) {
        if (chatsBuilder_ == null) {
          ensureChatsIsMutable();
          chats_.remove(index);
          onChanged();
        } else {
          chatsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public com.fenterex.gen.chats.v2.Model.Chat.Builder getChatsBuilder(
          int index) {
        return getChatsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public com.fenterex.gen.chats.v2.Model.ChatOrBuilder getChatsOrBuilder(
          int index) {
        if (chatsBuilder_ == null) {
          return chats_.get(index);  } else {
          return chatsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public List<? extends com.fenterex.gen.chats.v2.Model.ChatOrBuilder> 
           getChatsOrBuilderList() {
        if (chatsBuilder_ != null) {
          return chatsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(chats_);
        }
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public com.fenterex.gen.chats.v2.Model.Chat.Builder addChatsBuilder() {
        return getChatsFieldBuilder().addBuilder(
            com.fenterex.gen.chats.v2.Model.Chat.getDefaultInstance());
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public com.fenterex.gen.chats.v2.Model.Chat.Builder addChatsBuilder(
          int index) {
        return getChatsFieldBuilder().addBuilder(
            index, com.fenterex.gen.chats.v2.Model.Chat.getDefaultInstance());
      }
      /**
       * <code>repeated .common.chats.v2.Chat chats = 2;</code>
       */
      public List<com.fenterex.gen.chats.v2.Model.Chat.Builder> 
           getChatsBuilderList() {
        return getChatsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          com.fenterex.gen.chats.v2.Model.Chat, com.fenterex.gen.chats.v2.Model.Chat.Builder, com.fenterex.gen.chats.v2.Model.ChatOrBuilder> 
          getChatsFieldBuilder() {
        if (chatsBuilder_ == null) {
          chatsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              com.fenterex.gen.chats.v2.Model.Chat, com.fenterex.gen.chats.v2.Model.Chat.Builder, com.fenterex.gen.chats.v2.Model.ChatOrBuilder>(
                  chats_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          chats_ = null;
        }
        return chatsBuilder_;
      }

      private List<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails> failureDetails_ =
        Collections.emptyList();
      private void ensureFailureDetailsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          failureDetails_ = new ArrayList<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails>(failureDetails_);
          bitField0_ |= 0x00000004;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder> failureDetailsBuilder_;

      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public List<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails> getFailureDetailsList() {
        if (failureDetailsBuilder_ == null) {
          return Collections.unmodifiableList(failureDetails_);
        } else {
          return failureDetailsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public int getFailureDetailsCount() {
        if (failureDetailsBuilder_ == null) {
          return failureDetails_.size();
        } else {
          return failureDetailsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails getFailureDetails(int index) {
        if (failureDetailsBuilder_ == null) {
          return failureDetails_.get(index);
        } else {
          return failureDetailsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder setFailureDetails(
          int index, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails value) {
        if (failureDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFailureDetailsIsMutable();
          failureDetails_.set(index, value);
          onChanged();
        } else {
          failureDetailsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder setFailureDetails(
          int index, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder builderForValue) {
        if (failureDetailsBuilder_ == null) {
          ensureFailureDetailsIsMutable();
          failureDetails_.set(index, builderForValue.build());
          onChanged();
        } else {
          failureDetailsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder addFailureDetails(com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails value) {
        if (failureDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFailureDetailsIsMutable();
          failureDetails_.add(value);
          onChanged();
        } else {
          failureDetailsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder addFailureDetails(
          int index, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails value) {
        if (failureDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFailureDetailsIsMutable();
          failureDetails_.add(index, value);
          onChanged();
        } else {
          failureDetailsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder addFailureDetails(
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder builderForValue) {
        if (failureDetailsBuilder_ == null) {
          ensureFailureDetailsIsMutable();
          failureDetails_.add(builderForValue.build());
          onChanged();
        } else {
          failureDetailsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder addFailureDetails(
          int index, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder builderForValue) {
        if (failureDetailsBuilder_ == null) {
          ensureFailureDetailsIsMutable();
          failureDetails_.add(index, builderForValue.build());
          onChanged();
        } else {
          failureDetailsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder addAllFailureDetails(
          Iterable<? extends com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails> values) {
        if (failureDetailsBuilder_ == null) {
          ensureFailureDetailsIsMutable();
          AbstractMessageLite.Builder.addAll(values, failureDetails_);
          onChanged();
        } else {
          failureDetailsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder clearFailureDetails() {
        if (failureDetailsBuilder_ == null) {
          failureDetails_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          failureDetailsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public Builder removeFailureDetails(int index) {
        if (failureDetailsBuilder_ == null) {
          ensureFailureDetailsIsMutable();
          failureDetails_.remove(index);
          onChanged();
        } else {
          failureDetailsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder getFailureDetailsBuilder(
          int index) {
        return getFailureDetailsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder getFailureDetailsOrBuilder(
          int index) {
        if (failureDetailsBuilder_ == null) {
          return failureDetails_.get(index);  } else {
          return failureDetailsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public List<? extends com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder> 
           getFailureDetailsOrBuilderList() {
        if (failureDetailsBuilder_ != null) {
          return failureDetailsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(failureDetails_);
        }
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder addFailureDetailsBuilder() {
        return getFailureDetailsFieldBuilder().addBuilder(
            com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.getDefaultInstance());
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder addFailureDetailsBuilder(
          int index) {
        return getFailureDetailsFieldBuilder().addBuilder(
            index, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.getDefaultInstance());
      }
      /**
       * <code>repeated .mobile.chats.v2.GetChatInfoResponse.FailureDetails failure_details = 3;</code>
       */
      public List<com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder> 
           getFailureDetailsBuilderList() {
        return getFailureDetailsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder> 
          getFailureDetailsFieldBuilder() {
        if (failureDetailsBuilder_ == null) {
          failureDetailsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetails.Builder, com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse.FailureDetailsOrBuilder>(
                  failureDetails_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          failureDetails_ = null;
        }
        return failureDetailsBuilder_;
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

    private static final com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse();
    }

    public static com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<GetChatInfoResponse>
        PARSER = new AbstractParser<GetChatInfoResponse>() {
      public GetChatInfoResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GetChatInfoResponse(input, extensionRegistry);
      }
    };

    public static Parser<GetChatInfoResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<GetChatInfoResponse> getParserForType() {
      return PARSER;
    }

    public com.fenterex.gen.chats.v2.ChatInfoService.GetChatInfoResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n chats/v2/chat_info_service.proto\u0012\u000fmobile.chats.v2\u001a\u0019protobuf_validation.proto\u001a\u0015common/v2/model.proto\u001a\u0014chats/v2/model.proto\"G\n\u0012GetChatInfoRequest\u00121\n\bchat_ids\u0018\u0001 \u0003(\u000b2\u0011.common.v2.ChatIdB\f\u00ca\u009d%\b\b\u0001x\u0001\u0080\u0001\u0080\b\"\u008f\u0003\n\u0013GetChatInfoResponse\u0012;\n\u0006result\u0018\u0001 \u0001(\u000e2+.mobile.chats.v2.GetChatInfoResponse.Result\u0012$\n\u0005chats\u0018\u0002 \u0003(\u000b2\u0015.common.chats.v2.Chat\u0012L\n\u000ffailure_details\u0018\u0003 \u0003(\u000b23.mobile.chats.v2.GetChatInfoResponse.FailureDetails\u001a\u00b4\u0001",
      "\n\u000eFailureDetails\u0012\"\n\u0007chat_id\u0018\u0001 \u0001(\u000b2\u0011.common.v2.ChatId\u0012J\n\u0006reason\u0018\u0002 \u0001(\u000e2:.mobile.chats.v2.GetChatInfoResponse.FailureDetails.Reason\"2\n\u0006Reason\u0012\u000b\n\u0007UNKNOWN\u0010\0\u0012\r\n\tNOT_FOUND\u0010\u0001\u0012\f\n\bINTERNAL\u0010\u0002\"\u0010\n\u0006Result\u0012\u0006\n\u0002OK\u0010\u00002f\n\bChatInfo\u0012Z\n\u000bGetChatInfo\u0012#.mobile.chats.v2.GetChatInfoRequest\u001a$.mobile.chats.v2.GetChatInfoResponse\"\0Bs\n\u0014com.kik.gen.chats.v2ZHgithub.com/kikinteractive/xiphias-api-mobile/generated/go/chats/v2;chats",
      "\u00a2\u0002\u0010KPBMobileChatsV2b\u0006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ProtobufValidation.getDescriptor(),
          com.fenterex.gen.common.v2.Model.getDescriptor(),
          Model.getDescriptor(),
        }, assigner);
  }
  private static final Descriptors.Descriptor
    chatInfoRequestDescriptor =
      getDescriptor().getMessageTypes().get(0);
  private static final 
    GeneratedMessageV3.FieldAccessorTable chatInfoRequestAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(chatInfoRequestDescriptor,
        new String[] { "ChatIds", });
  private static final Descriptors.Descriptor
    chatInfoResponseDescriptor =
      getDescriptor().getMessageTypes().get(1);
  private static final 
    GeneratedMessageV3.FieldAccessorTable chatInfoResponseAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(chatInfoResponseDescriptor,
        new String[] { "Result", "Chats", "FailureDetails", });
  private static final Descriptors.Descriptor
    failureDetailsDescriptor =
      chatInfoResponseDescriptor.getNestedTypes().get(0);
  private static final 
    GeneratedMessageV3.FieldAccessorTable failureDetailsAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(failureDetailsDescriptor,
        new String[] { "ChatId", "Reason", });

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  static {
    // This static block is added to process the custom options.
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    registry.add(ProtobufValidation.fieldValidation);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    ProtobufValidation.getDescriptor();
    com.fenterex.gen.common.v2.Model.getDescriptor();
    Model.getDescriptor();
  }
}
