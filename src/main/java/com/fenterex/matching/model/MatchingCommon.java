package com.fenterex.matching.model;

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
import com.fenterex.common.XiAliasJid;
import com.fenterex.common.XiAliasJidOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiUuid;
import com.fenterex.ximodel.XiUuidOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchingCommon {
	private MatchingCommon() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}

	private static final Descriptors.Descriptor internal_static_common_matching_v1_AnonMatchingSessionKey_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_common_matching_v1_AnonMatchingSessionKey_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;

	static {
		String[] descriptorData = {
				"\n!matching/v1/matching_common.proto\u0012\u0012common.matching.v1\u001a\u0019protobuf_validation.proto\u001a\u0012common_model.proto\u001a\u0015common/v1/model.proto\"\u0086\u0001\n\u0016AnonMatchingSessionKey\u0012$\n\nsession_id\u0018\u0001 \u0001(\u000b2\u000e.common.XiUuidH\0\u00123\n\u0012chat_partner_alias\u0018\u0002 \u0001(\u000b2\u0015.common.v1.XiAliasJidH\0B\u0011\n\u000fchat_session_id*>\n\u0010ChatSessionState\u0012\u000f\n\u000bCHAT_ACTIVE\u0010\0\u0012\u000b\n\u0007EXPIRED\u0010\u0002\u0012\f\n\bUPGRADED\u0010\u0003Bs\n\u0016com.kik.matching.modelZPgithub.com/kikinteractive/xiphias-model-common",
				"/generated/go/matching/v1;matching\u00a0\u0001\u0001\u00a2\u0002\u0003MATb\u0006proto3"
		};
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					public ExtensionRegistry assignDescriptors(
							Descriptors.FileDescriptor root) {
						descriptor = root;
						return null;
					}
				};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[]{
						ProtobufValidation.getDescriptor(),
						CommonModelProto.getDescriptor(),
						ModelProto.getDescriptor(),
				}, assigner);
		internal_static_common_matching_v1_AnonMatchingSessionKey_descriptor =
				getDescriptor().getMessageTypes().get(0);
		internal_static_common_matching_v1_AnonMatchingSessionKey_fieldAccessorTable = new
				GeneratedMessageV3.FieldAccessorTable(
				internal_static_common_matching_v1_AnonMatchingSessionKey_descriptor,
				new String[]{"SessionId", "ChatPartnerAlias", "ChatSessionId",});
		ProtobufValidation.getDescriptor();
		CommonModelProto.getDescriptor();
		ModelProto.getDescriptor();
	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	/**
	 * Protobuf enum {@code common.matching.v1.ChatSessionState}
	 */
	public enum ChatSessionState
			implements ProtocolMessageEnum {
		/**
		 * <code>CHAT_ACTIVE = 0;</code>
		 */
		CHAT_ACTIVE(0),
		/**
		 * <code>EXPIRED = 2;</code>
		 */
		EXPIRED(2),
		/**
		 * <code>UPGRADED = 3;</code>
		 */
		UPGRADED(3),
		UNRECOGNIZED(-1);

		private static final Internal.EnumLiteMap<ChatSessionState> internalValueMap =
				new Internal.EnumLiteMap<ChatSessionState>() {
					public ChatSessionState findValueByNumber(int number) {
						return ChatSessionState.forNumber(number);
					}
				};
		private static final ChatSessionState[] VALUES = values();
		/**
		 * <code>CHAT_ACTIVE = 0;</code>
		 */
		public static final int CHAT_ACTIVE_VALUE = 0;
		/**
		 * <code>EXPIRED = 2;</code>
		 */
		public static final int EXPIRED_VALUE = 2;
		/**
		 * <code>UPGRADED = 3;</code>
		 */
		public static final int UPGRADED_VALUE = 3;
		private final int value;

		private ChatSessionState(int value) {
			this.value = value;
		}

		/**
		 * @Deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static ChatSessionState valueOf(int value) {
			return forNumber(value);
		}

		public static ChatSessionState forNumber(int value) {
			switch (value) {
				case 0:
					return CHAT_ACTIVE;
				case 2:
					return EXPIRED;
				case 3:
					return UPGRADED;
				default:
					return null;
			}
		}

		public static Internal.EnumLiteMap<ChatSessionState>
		internalGetValueMap() {
			return internalValueMap;
		}

		public static final Descriptors.EnumDescriptor
		getDescriptor() {
			return MatchingCommon.getDescriptor().getEnumTypes().get(0);
		}

		public static ChatSessionState valueOf(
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

		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
						"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public final Descriptors.EnumValueDescriptor
		getValueDescriptor() {
			return getDescriptor().getValues().get(ordinal());
		}

		public final Descriptors.EnumDescriptor
		getDescriptorForType() {
			return getDescriptor();
		}
	}

	public interface AnonMatchingSessionKeyOrBuilder extends
			MessageOrBuilder {

		/**
		 * <code>.common.XiUuid session_id = 1;</code>
		 */
		XiUuid getSessionId();

		/**
		 * <code>.common.XiUuid session_id = 1;</code>
		 */
		XiUuidOrBuilder getSessionIdOrBuilder();

		/**
		 * <code>.common.v1.XiAliasJid chat_partner_alias = 2;</code>
		 */
		XiAliasJid getChatPartnerAlias();

		/**
		 * <code>.common.v1.XiAliasJid chat_partner_alias = 2;</code>
		 */
		XiAliasJidOrBuilder getChatPartnerAliasOrBuilder();

		AnonMatchingSessionKey.ChatSessionIdCase getChatSessionIdCase();
	}

	/**
	 * Protobuf type {@code common.matching.v1.AnonMatchingSessionKey}
	 */
	public static final class AnonMatchingSessionKey extends
			GeneratedMessageV3 implements AnonMatchingSessionKeyOrBuilder {

		public static final int SESSION_ID_FIELD_NUMBER = 1;
		public static final int CHAT_PARTNER_ALIAS_FIELD_NUMBER = 2;
		private static final AnonMatchingSessionKey DEFAULT_INSTANCE;
		private static final Parser<AnonMatchingSessionKey> PARSER =
				new AbstractParser<AnonMatchingSessionKey>() {
					public AnonMatchingSessionKey parsePartialFrom(
							CodedInputStream input,
							ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
						return new AnonMatchingSessionKey(input,
								extensionRegistry);
					}
				};

		static {
			DEFAULT_INSTANCE = new AnonMatchingSessionKey();
		}

		private int chatSessionIdCase_ = 0;
		private byte memoizedIsInitialized = -1;
		private Object chatSessionId_;

		// Use AnonMatchingSessionKey.newBuilder() to construct.
		private AnonMatchingSessionKey(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private AnonMatchingSessionKey() {
		}

		@java.lang.SuppressWarnings({"unused"})
		private AnonMatchingSessionKey(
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
							XiUuid.Builder subBuilder = null;
							if (chatSessionIdCase_ == 1) {
								subBuilder = ((XiUuid) chatSessionId_).toBuilder();
							}
							chatSessionId_ =
									input.readMessage(XiUuid.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom((XiUuid) chatSessionId_);
								chatSessionId_ = subBuilder.buildPartial();
							}
							chatSessionIdCase_ = 1;
							break;
						}
						case 18: {
							XiAliasJid.Builder subBuilder = null;
							if (chatSessionIdCase_ == 2) {
								subBuilder = ((XiAliasJid) chatSessionId_).toBuilder();
							}
							chatSessionId_ =
									input.readMessage(XiAliasJid.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom((XiAliasJid) chatSessionId_);
								chatSessionId_ = subBuilder.buildPartial();
							}
							chatSessionIdCase_ = 2;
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
			return internal_static_common_matching_v1_AnonMatchingSessionKey_descriptor;
		}

		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return internal_static_common_matching_v1_AnonMatchingSessionKey_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							AnonMatchingSessionKey.class,
							AnonMatchingSessionKey.Builder.class);
		}

		public ChatSessionIdCase
		getChatSessionIdCase() {
			return ChatSessionIdCase.forNumber(
					chatSessionIdCase_);
		}

		public final UnknownFieldSet
		getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		public XiUuid getSessionId() {
			if (chatSessionIdCase_ == 1) {
				return (XiUuid) chatSessionId_;
			}
			return XiUuid.getDefaultInstance();
		}

		public XiUuidOrBuilder getSessionIdOrBuilder() {
			if (chatSessionIdCase_ == 1) {
				return (XiUuid) chatSessionId_;
			}
			return XiUuid.getDefaultInstance();
		}

		public XiAliasJid getChatPartnerAlias() {
			if (chatSessionIdCase_ == 2) {
				return (XiAliasJid) chatSessionId_;
			}
			return XiAliasJid.getDefaultInstance();
		}

		public XiAliasJidOrBuilder getChatPartnerAliasOrBuilder() {
			if (chatSessionIdCase_ == 2) {
				return (XiAliasJid) chatSessionId_;
			}
			return XiAliasJid.getDefaultInstance();
		}

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output)
				throws IOException {
			if (chatSessionIdCase_ == 1) {
				output.writeMessage(1, (XiUuid) chatSessionId_);
			}
			if (chatSessionIdCase_ == 2) {
				output.writeMessage(2, (XiAliasJid) chatSessionId_);
			}
		}

		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (chatSessionIdCase_ == 1) {
				size += CodedOutputStream
						.computeMessageSize(1, (XiUuid) chatSessionId_);
			}
			if (chatSessionIdCase_ == 2) {
				size += CodedOutputStream
						.computeMessageSize(2, (XiAliasJid) chatSessionId_);
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof AnonMatchingSessionKey)) {
				return super.equals(obj);
			}
			AnonMatchingSessionKey other = (AnonMatchingSessionKey) obj;

			boolean result = true;
			result = result && getChatSessionIdCase().equals(
					other.getChatSessionIdCase());
			if (!result) {
				return false;
			}
			switch (chatSessionIdCase_) {
				case 1:
					result = result && getSessionId()
							.equals(other.getSessionId());
					break;
				case 2:
					result = result && getChatPartnerAlias()
							.equals(other.getChatPartnerAlias());
					break;
				case 0:
				default:
			}
			return result;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			switch (chatSessionIdCase_) {
				case 1:
					hash = (37 * hash) + SESSION_ID_FIELD_NUMBER;
					hash = (53 * hash) + getSessionId()
							.hashCode();
					break;
				case 2:
					hash = (37 * hash) + CHAT_PARTNER_ALIAS_FIELD_NUMBER;
					hash = (53 * hash) + getChatPartnerAlias()
							.hashCode();
					break;
				case 0:
				default:
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static AnonMatchingSessionKey parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnonMatchingSessionKey parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnonMatchingSessionKey parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnonMatchingSessionKey parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnonMatchingSessionKey parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnonMatchingSessionKey parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnonMatchingSessionKey parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static AnonMatchingSessionKey parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static AnonMatchingSessionKey parseDelimitedFrom(
				InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input);
		}

		public static AnonMatchingSessionKey parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static AnonMatchingSessionKey parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static AnonMatchingSessionKey parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder
		newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(
				AnonMatchingSessionKey prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder
		toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder
		newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static AnonMatchingSessionKey getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<AnonMatchingSessionKey> parser() {
			return PARSER;
		}

		public Parser<AnonMatchingSessionKey>
		getParserForType() {
			return PARSER;
		}

		public AnonMatchingSessionKey getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public enum ChatSessionIdCase
				implements Internal.EnumLite {
			SESSION_ID(1),
			CHAT_PARTNER_ALIAS(2),
			CHATSESSIONID_NOT_SET(0);
			private final int value;

			private ChatSessionIdCase(int value) {
				this.value = value;
			}

			/**
			 * @Deprecated Use {@link #forNumber(int)} instead.
			 */
			@Deprecated
			public static ChatSessionIdCase valueOf(int value) {
				return forNumber(value);
			}

			public static ChatSessionIdCase forNumber(int value) {
				switch (value) {
					case 1:
						return SESSION_ID;
					case 2:
						return CHAT_PARTNER_ALIAS;
					case 0:
						return CHATSESSIONID_NOT_SET;
					default:
						return null;
				}
			}

			public int getNumber() {
				return this.value;
			}
		}

		/**
		 * Protobuf type {@code common.matching.v1
		 * .AnonMatchingSessionKey}
		 */
		public static final class Builder extends
				GeneratedMessageV3.Builder<Builder> implements
				AnonMatchingSessionKeyOrBuilder {

			private int chatSessionIdCase_ = 0;
			private Object chatSessionId_;
			private SingleFieldBuilderV3<
					XiUuid, XiUuid.Builder, XiUuidOrBuilder> sessionIdBuilder_;
			private SingleFieldBuilderV3<
					XiAliasJid, XiAliasJid.Builder, XiAliasJidOrBuilder> chatPartnerAliasBuilder_;

			public static final Descriptors.Descriptor
			getDescriptor() {
				return internal_static_common_matching_v1_AnonMatchingSessionKey_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return internal_static_common_matching_v1_AnonMatchingSessionKey_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								AnonMatchingSessionKey.class,
								AnonMatchingSessionKey.Builder.class);
			}

			// Construct using MatchingCommon.AnonMatchingSessionKey.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (AnonMatchingSessionKey.alwaysUseFieldBuilders) {
				}
			}

			public Builder clear() {
				super.clear();
				chatSessionIdCase_ = 0;
				chatSessionId_ = null;
				return this;
			}

			public Descriptors.Descriptor
			getDescriptorForType() {
				return internal_static_common_matching_v1_AnonMatchingSessionKey_descriptor;
			}

			public AnonMatchingSessionKey getDefaultInstanceForType() {
				return AnonMatchingSessionKey.getDefaultInstance();
			}

			public AnonMatchingSessionKey build() {
				AnonMatchingSessionKey result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public AnonMatchingSessionKey buildPartial() {
				AnonMatchingSessionKey result = new AnonMatchingSessionKey(this);
				if (chatSessionIdCase_ == 1) {
					if (sessionIdBuilder_ == null) {
						result.chatSessionId_ = chatSessionId_;
					} else {
						result.chatSessionId_ = sessionIdBuilder_.build();
					}
				}
				if (chatSessionIdCase_ == 2) {
					if (chatPartnerAliasBuilder_ == null) {
						result.chatSessionId_ = chatSessionId_;
					} else {
						result.chatSessionId_ = chatPartnerAliasBuilder_.build();
					}
				}
				result.chatSessionIdCase_ = chatSessionIdCase_;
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
				if (other instanceof AnonMatchingSessionKey) {
					return mergeFrom((AnonMatchingSessionKey) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(AnonMatchingSessionKey other) {
				if (other == AnonMatchingSessionKey.getDefaultInstance()) {
					return this;
				}
				switch (other.getChatSessionIdCase()) {
					case SESSION_ID: {
						mergeSessionId(other.getSessionId());
						break;
					}
					case CHAT_PARTNER_ALIAS: {
						mergeChatPartnerAlias(other.getChatPartnerAlias());
						break;
					}
					case CHATSESSIONID_NOT_SET: {
						break;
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
				AnonMatchingSessionKey parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (AnonMatchingSessionKey) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public ChatSessionIdCase
			getChatSessionIdCase() {
				return ChatSessionIdCase.forNumber(
						chatSessionIdCase_);
			}

			public Builder clearChatSessionId() {
				chatSessionIdCase_ = 0;
				chatSessionId_ = null;
				onChanged();
				return this;
			}

			public XiUuid getSessionId() {
				if (sessionIdBuilder_ == null) {
					if (chatSessionIdCase_ == 1) {
						return (XiUuid) chatSessionId_;
					}
					return XiUuid.getDefaultInstance();
				} else {
					if (chatSessionIdCase_ == 1) {
						return sessionIdBuilder_.getMessage();
					}
					return XiUuid.getDefaultInstance();
				}
			}

			public Builder setSessionId(XiUuid value) {
				if (sessionIdBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					chatSessionId_ = value;
					onChanged();
				} else {
					sessionIdBuilder_.setMessage(value);
				}
				chatSessionIdCase_ = 1;
				return this;
			}

			public Builder setSessionId(
					XiUuid.Builder builderForValue) {
				if (sessionIdBuilder_ == null) {
					chatSessionId_ = builderForValue.build();
					onChanged();
				} else {
					sessionIdBuilder_.setMessage(builderForValue.build());
				}
				chatSessionIdCase_ = 1;
				return this;
			}

			public Builder mergeSessionId(XiUuid value) {
				if (sessionIdBuilder_ == null) {
					if (chatSessionIdCase_ == 1 &&
							chatSessionId_ != XiUuid.getDefaultInstance()) {
						chatSessionId_ = XiUuid.newBuilder(
								(XiUuid) chatSessionId_)
								.mergeFrom(value).buildPartial();
					} else {
						chatSessionId_ = value;
					}
					onChanged();
				} else {
					if (chatSessionIdCase_ == 1) {
						sessionIdBuilder_.mergeFrom(value);
					} else {
						sessionIdBuilder_.setMessage(value);
					}
				}
				chatSessionIdCase_ = 1;
				return this;
			}

			public Builder clearSessionId() {
				if (sessionIdBuilder_ == null) {
					if (chatSessionIdCase_ == 1) {
						chatSessionIdCase_ = 0;
						chatSessionId_ = null;
						onChanged();
					}
				} else {
					if (chatSessionIdCase_ == 1) {
						chatSessionIdCase_ = 0;
						chatSessionId_ = null;
					}
					sessionIdBuilder_.clear();
				}
				return this;
			}

			public XiUuid.Builder getSessionIdBuilder() {
				return getSessionIdFieldBuilder().getBuilder();
			}

			public XiUuidOrBuilder getSessionIdOrBuilder() {
				if ((chatSessionIdCase_ == 1) && (sessionIdBuilder_ != null)) {
					return sessionIdBuilder_.getMessageOrBuilder();
				} else {
					if (chatSessionIdCase_ == 1) {
						return (XiUuid) chatSessionId_;
					}
					return XiUuid.getDefaultInstance();
				}
			}

			private SingleFieldBuilderV3<
					XiUuid, XiUuid.Builder, XiUuidOrBuilder>
			getSessionIdFieldBuilder() {
				if (sessionIdBuilder_ == null) {
					if (!(chatSessionIdCase_ == 1)) {
						chatSessionId_ = XiUuid.getDefaultInstance();
					}
					sessionIdBuilder_ = new SingleFieldBuilderV3<
							XiUuid, XiUuid.Builder, XiUuidOrBuilder>(
							(XiUuid) chatSessionId_,
							getParentForChildren(),
							isClean());
					chatSessionId_ = null;
				}
				chatSessionIdCase_ = 1;
				onChanged();
				return sessionIdBuilder_;
			}

			public XiAliasJid getChatPartnerAlias() {
				if (chatPartnerAliasBuilder_ == null) {
					if (chatSessionIdCase_ == 2) {
						return (XiAliasJid) chatSessionId_;
					}
					return XiAliasJid.getDefaultInstance();
				} else {
					if (chatSessionIdCase_ == 2) {
						return chatPartnerAliasBuilder_.getMessage();
					}
					return XiAliasJid.getDefaultInstance();
				}
			}

			public Builder setChatPartnerAlias(XiAliasJid value) {
				if (chatPartnerAliasBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					chatSessionId_ = value;
					onChanged();
				} else {
					chatPartnerAliasBuilder_.setMessage(value);
				}
				chatSessionIdCase_ = 2;
				return this;
			}

			public Builder setChatPartnerAlias(
					XiAliasJid.Builder builderForValue) {
				if (chatPartnerAliasBuilder_ == null) {
					chatSessionId_ = builderForValue.build();
					onChanged();
				} else {
					chatPartnerAliasBuilder_.setMessage(builderForValue.build());
				}
				chatSessionIdCase_ = 2;
				return this;
			}

			public Builder mergeChatPartnerAlias(XiAliasJid value) {
				if (chatPartnerAliasBuilder_ == null) {
					if (chatSessionIdCase_ == 2 &&
							chatSessionId_ != XiAliasJid.getDefaultInstance()) {
						chatSessionId_ = XiAliasJid.newBuilder(
								(XiAliasJid) chatSessionId_)
								.mergeFrom(value).buildPartial();
					} else {
						chatSessionId_ = value;
					}
					onChanged();
				} else {
					if (chatSessionIdCase_ == 2) {
						chatPartnerAliasBuilder_.mergeFrom(value);
					} else {
						chatPartnerAliasBuilder_.setMessage(value);
					}
				}
				chatSessionIdCase_ = 2;
				return this;
			}

			public Builder clearChatPartnerAlias() {
				if (chatPartnerAliasBuilder_ == null) {
					if (chatSessionIdCase_ == 2) {
						chatSessionIdCase_ = 0;
						chatSessionId_ = null;
						onChanged();
					}
				} else {
					if (chatSessionIdCase_ == 2) {
						chatSessionIdCase_ = 0;
						chatSessionId_ = null;
					}
					chatPartnerAliasBuilder_.clear();
				}
				return this;
			}

			public XiAliasJid.Builder getChatPartnerAliasBuilder() {
				return getChatPartnerAliasFieldBuilder().getBuilder();
			}

			public XiAliasJidOrBuilder getChatPartnerAliasOrBuilder() {
				if ((chatSessionIdCase_ == 2) &&
						(chatPartnerAliasBuilder_ != null)) {
					return chatPartnerAliasBuilder_.getMessageOrBuilder();
				} else {
					if (chatSessionIdCase_ == 2) {
						return (XiAliasJid) chatSessionId_;
					}
					return XiAliasJid.getDefaultInstance();
				}
			}

			private SingleFieldBuilderV3<
					XiAliasJid, XiAliasJid.Builder, XiAliasJidOrBuilder>
			getChatPartnerAliasFieldBuilder() {
				if (chatPartnerAliasBuilder_ == null) {
					if (!(chatSessionIdCase_ == 2)) {
						chatSessionId_ = XiAliasJid.getDefaultInstance();
					}
					chatPartnerAliasBuilder_ = new SingleFieldBuilderV3<
							XiAliasJid, XiAliasJid.Builder, XiAliasJidOrBuilder>(
							(XiAliasJid) chatSessionId_,
							getParentForChildren(),
							isClean());
					chatSessionId_ = null;
				}
				chatSessionIdCase_ = 2;
				onChanged();
				return chatPartnerAliasBuilder_;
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
}
