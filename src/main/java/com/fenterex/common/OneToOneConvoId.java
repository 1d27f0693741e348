/*
 * Defines a protocol buffer message holding one repeated field: a list of XiBareUserJid users
 * under field number 1. It comes with a mutable Builder and a shared PARSER. Parsing runs from the
 * static parseFrom overloads through PARSER into the stream constructor, which collects each
 * field-1 entry and freezes the list. Building runs from the Builder's setters through
 * buildPartial, which hands its list to the new message. The Builder keeps users either as a plain
 * list or, once a nested builder is requested, inside usersBuilder. Unknown fields are dropped:
 * the message reports an empty set and the Builder ignores any it is given.
 */
package com.fenterex.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OneToOneConvoId extends
		GeneratedMessageV3 implements
		OneToOneConvoIdOrBuilder {

	/**
	 * Used by buildPartial, which then assigns users directly on the new result.
	 */
	private OneToOneConvoId(
			final GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Starts with an empty list, so the default instance and a parse that finds no entries both
	 * report zero users.
	 */
	private OneToOneConvoId() {
		users = Collections.emptyList();
	}

	/**
	 * Always reports an empty set, because the parsing constructor skips unrecognised tags instead
	 * of keeping them.
	 */
	@Override
	public final UnknownFieldSet getUnknownFields() {
		return UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Reads tags until end of input (tag 0) or until skipField signals an end. Tag 10 is field 1
	 * with wire type 2 (1 << 3 | 2 = 10), and each occurrence appends one user.
	 */
	private OneToOneConvoId(
			final CodedInputStream input,
					final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		this();
		// Marks whether users has been replaced by a fresh ArrayList, so the list is allocated
		// once on the first user and only then frozen.
		int mutable_bitField0_ = 0;
		boolean done = false;
		try {
			while (!done) {
				final int tag;
				try {
					tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						// skipField returns false on an end-group tag, which ends this message.
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					case 10: {
						if (!(mutable_bitField0_ == 1)) {
							users = new ArrayList<XiBareUserJid>();
							mutable_bitField0_ = 1;
						}
						users.add(
								input.readMessage(
										XiBareUserJid.parser(),
										extensionRegistry));
						break;
					}
					}
				} catch (InvalidProtocolBufferException e) {
					// Attaching the partly filled message lets Builder.mergeFrom recover the users
					// read before the error.
					throw e.setUnfinishedMessage(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e)
							.setUnfinishedMessage(this);
				}
			}
		} finally {
			// Runs on failure too, so the partial message handed out with the exception also holds
			// an unmodifiable list.
			if (mutable_bitField0_ == 1) {
				users = Collections
						.unmodifiableList(users);
			}
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ModelProto.internal_static_common_v1_OneToOneConvoId_descriptor;
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ModelProto.internal_static_common_v1_OneToOneConvoId_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						OneToOneConvoId.class,
						Builder.class);
	}

	/**
	 * Wire field number of users; writeTo and getSerializedSize pass the literal 1 for the same
	 * field.
	 */
	public static final int USERS_FIELD_NUMBER = 1;
	/**
	 * Not modified after construction by any method here. It holds the shared empty list, a list
	 * frozen by the parsing constructor, or the list handed over by buildPartial.
	 */
	private List<XiBareUserJid> users;

	@Override
	public List<XiBareUserJid> getUsersList() {
		return users;
	}

	/**
	 * The same list serves as the OrBuilder view, since every element is already a built message.
	 */
	@Override
	public List<? extends XiBareUserJidOrBuilder> getUsersOrBuilderList() {
		return users;
	}

	@Override
	public int getUsersCount() {
		return users.size();
	}

	@Override
	public XiBareUserJid getUsers(
			final int index) {
		return users.get(index);
	}

	@Override
	public XiBareUserJidOrBuilder getUsersOrBuilder(
			final int index) {
		return users.get(index);
	}

	/**
	 * -1 means not yet computed, 1 means initialized.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		final byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}

		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes each user as a length-delimited field 1 in list order; an empty list writes zero
	 * bytes.
	 */
	@Override
	public void writeTo(
			final CodedOutputStream output)
					throws IOException {
		for (int i = 0; i < users.size(); i++) {
			output.writeMessage(
					1,
					users.get(
							i));
		}
	}

	@Override
	public int getSerializedSize() {
		// -1 means not yet computed; caching holds because users is not changed after
		// construction.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Each entry costs one tag byte, plus the varint length, plus the user's own size. For
		// example, a 10-byte user adds 1 + 1 + 10 = 12.
		for (int i = 0; i < users.size(); i++) {
			size += CodedOutputStream
					.computeMessageSize(
							1,
							users.get(
									i));
		}
		memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(
			final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof OneToOneConvoId)) {
			// Objects of other types fall back to the superclass comparison.
			return super.equals(obj);
		}
		final OneToOneConvoId other = (OneToOneConvoId) obj;

		boolean result = true;
		// Users are compared element by element in order, so the same users in another order are
		// unequal.
		result = result && getUsersList()
				.equals(
						other.getUsersList());
		return result;
	}

	@Override
	public int hashCode() {
		// 0 marks not computed, so a hash that happens to be 0 is recomputed on every call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		int hash = 41;
		hash = 19 * hash + getDescriptor().hashCode();
		// The field number is mixed in only for a non-empty list, so an empty list adds nothing
		// beyond the descriptor.
		if (getUsersCount() > 0) {
			hash = 37 * hash + 1;
			hash = 53 * hash + getUsersList().hashCode();
		}
		hash = 29 * hash + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * Each parseFrom and parseDelimitedFrom overload delegates to PARSER. The byte-based ones
	 * throw InvalidProtocolBufferException, while the stream ones may also surface a plain
	 * IOException.
	 */
	public static OneToOneConvoId parseFrom(
			final ByteString data)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static OneToOneConvoId parseFrom(
			final ByteString data,
					final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data,
				extensionRegistry);
	}

	public static OneToOneConvoId parseFrom(
			final byte[] data)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static OneToOneConvoId parseFrom(
			final byte[] data,
					final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data,
				extensionRegistry);
	}

	public static OneToOneConvoId parseFrom(
			final InputStream input)
					throws IOException {
		return GeneratedMessageV3
				.parseWithIOException(
						PARSER,
						input);
	}

	public static OneToOneConvoId parseFrom(
			final InputStream input,
					final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3
				.parseWithIOException(
						PARSER,
						input,
						extensionRegistry);
	}

	/**
	 * Reads a varint length prefix first and then that many bytes, so several messages can follow
	 * one another in one stream.
	 */
	public static OneToOneConvoId parseDelimitedFrom(
			final InputStream input)
					throws IOException {
		return GeneratedMessageV3
				.parseDelimitedWithIOException(
						PARSER,
						input);
	}

	public static OneToOneConvoId parseDelimitedFrom(
			final InputStream input,
					final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3
				.parseDelimitedWithIOException(
						PARSER,
						input,
						extensionRegistry);
	}

	public static OneToOneConvoId parseFrom(
			final CodedInputStream input)
					throws IOException {
		return GeneratedMessageV3
				.parseWithIOException(
						PARSER,
						input);
	}

	public static OneToOneConvoId parseFrom(
			final CodedInputStream input,
					final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3
				.parseWithIOException(
						PARSER,
						input,
						extensionRegistry);
	}

	public static OneToOneConvoId parseFrom(
			final ByteBuffer data)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static OneToOneConvoId parseFrom(
			final ByteBuffer data,
					final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data,
				extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts from the empty default, which toBuilder turns into a fresh Builder without merging.
	 */
	public static Builder newBuilder() {
		return defaultInstance.toBuilder();
	}

	public static Builder newBuilder(
			final OneToOneConvoId prototype) {
		return defaultInstance
				.toBuilder()
				.mergeFrom(
						prototype);
	}

	@Override
	public Builder toBuilder() {
		// Skips the merge for the default instance, since it has no users to copy.
		return this == defaultInstance
				? new Builder()
						: new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			final BuilderParent parent) {
		final Builder builder = new Builder(
				parent);
		return builder;
	}

	/**
	 * Mutable counterpart of the message. Bit 0 of bitField0_ records whether users is a private
	 * ArrayList this Builder may change in place; lists borrowed from messages are copied before
	 * the first change.
	 */
	public static final class Builder extends
			GeneratedMessageV3.Builder<Builder> implements
			OneToOneConvoIdOrBuilder {
		public static final Descriptors.Descriptor getDescriptor() {
			return ModelProto.internal_static_common_v1_OneToOneConvoId_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return ModelProto.internal_static_common_v1_OneToOneConvoId_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							OneToOneConvoId.class,
							Builder.class);
		}

		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(
				final BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		/**
		 * When the superclass flag alwaysUseFieldBuilders is set, switches straight into
		 * nested-builder mode.
		 */
		private void maybeForceBuilderInitialization() {
			if (OneToOneConvoId.alwaysUseFieldBuilders) {
				getUsersFieldBuilder();
			}
		}

		/**
		 * Resets users in whichever mode is active. In list mode, clearing bit 0 means the shared
		 * empty list must be copied before any edit.
		 */
		@Override
		public Builder clear() {
			super.clear();
			if (usersBuilder == null) {
				users = Collections.emptyList();
				bitField0_ = bitField0_ & ~0x00000001;
			} else {
				usersBuilder.clear();
			}
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return ModelProto.internal_static_common_v1_OneToOneConvoId_descriptor;
		}

		@Override
		public OneToOneConvoId getDefaultInstanceForType() {
			return OneToOneConvoId.getDefaultInstance();
		}

		/**
		 * Adds the initialization check on top of buildPartial; the message's check has no
		 * required fields to fail on.
		 */
		@Override
		public OneToOneConvoId build() {
			final OneToOneConvoId result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public OneToOneConvoId buildPartial() {
			final OneToOneConvoId result = new OneToOneConvoId(
					this);
			int from_bitField0_ = bitField0_;
			if (usersBuilder == null) {
				// A privately owned list is frozen and its bit cleared, so later edits on this
				// Builder copy it rather than changing the list the message now holds.
				if ((bitField0_ & 0x00000001) == 0x00000001) {
					users = Collections
							.unmodifiableList(
									users);
					bitField0_ = bitField0_ & ~0x00000001;
				}
				result.users = users;
			} else {
				// In nested-builder mode the message list comes from building every nested user
				// builder.
				result.users = usersBuilder.build();
			}
			onBuilt();
			return result;
		}

		@Override
		public Builder clone() {
			return super
					.clone();
		}

		@Override
		public Builder setField(
				final Descriptors.FieldDescriptor field,
				final Object value) {
			return super
					.setField(
							field,
							value);
		}

		@Override
		public Builder clearField(
				final Descriptors.FieldDescriptor field) {
			return super
					.clearField(
							field);
		}

		@Override
		public Builder clearOneof(
				final Descriptors.OneofDescriptor oneof) {
			return super
					.clearOneof(
							oneof);
		}

		@Override
		public Builder setRepeatedField(
				final Descriptors.FieldDescriptor field,
				final int index,
				final Object value) {
			return super
					.setRepeatedField(
							field,
							index,
							value);
		}

		@Override
		public Builder addRepeatedField(
				final Descriptors.FieldDescriptor field,
				final Object value) {
			return super
					.addRepeatedField(
							field,
							value);
		}

		@Override
		public Builder mergeFrom(
				final Message other) {
			if (other instanceof OneToOneConvoId) {
				return mergeFrom(
						(OneToOneConvoId) other);
			} else {
				super.mergeFrom(
						other);
				return this;
			}
		}

		/**
		 * Appends other's users after this Builder's own; the default instance is skipped because
		 * it has none.
		 */
		public Builder mergeFrom(
				final OneToOneConvoId other) {
			if (other == OneToOneConvoId
					.getDefaultInstance()) {
				return this;
			}
			if (usersBuilder == null) {
				if (!other.users.isEmpty()) {
					// With nothing to keep, borrows other's list without copying; clearing bit 0
					// forces a copy on the next edit.
					if (users.isEmpty()) {
						users = other.users;
						bitField0_ = bitField0_ & ~0x00000001;
					} else {
						ensureUsersIsMutable();
						users.addAll(
								other.users);
					}
					onChanged();
				}
			} else {
				if (!other.users.isEmpty()) {
					// An empty nested builder is discarded and other's list is borrowed the same
					// way. The nested builder is recreated only if the flag forces builder mode.
					if (usersBuilder.isEmpty()) {
						usersBuilder.dispose();
						usersBuilder = null;
						users = other.users;
						bitField0_ = bitField0_ & ~0x00000001;
						usersBuilder = OneToOneConvoId.alwaysUseFieldBuilders
								? getUsersFieldBuilder()
										: null;
					} else {
						usersBuilder.addAllMessages(
								other.users);
					}
				}
			}
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Parses into a separate message and merges it. On a parse error, the users read before
		 * the failure are still merged before the exception propagates.
		 */
		@Override
		public Builder mergeFrom(
				final CodedInputStream input,
						final ExtensionRegistryLite extensionRegistry)
								throws IOException {
			OneToOneConvoId parsedMessage = null;
			try {
				parsedMessage = PARSER
						.parsePartialFrom(
								input,
								extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// unwrapIOException rethrows the underlying IOException when the parse failure
				// came from the stream itself.
				parsedMessage = (OneToOneConvoId) e.getUnfinishedMessage();
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(
							parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private List<XiBareUserJid> users = Collections.emptyList();

		/**
		 * Copy-on-write guard. For example, after mergeFrom borrows a message's 3-user list,
		 * addUsers copies those 3 and appends a fourth, leaving the message untouched.
		 */
		private void ensureUsersIsMutable() {
			if (!((bitField0_ & 0x00000001) == 0x00000001)) {
				users = new ArrayList<XiBareUserJid>(
						users);
				bitField0_ |= 0x00000001;
			}
		}

		/**
		 * Null until a nested builder is requested; once created it holds the users, and the users
		 * list is set to null.
		 */
		private RepeatedFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> usersBuilder;

		@Override
		public List<XiBareUserJid> getUsersList() {
			if (usersBuilder == null) {
				return Collections
						.unmodifiableList(
								users);
			} else {
				return usersBuilder
						.getMessageList();
			}
		}

		@Override
		public int getUsersCount() {
			if (usersBuilder == null) {
				return users.size();
			} else {
				return usersBuilder
						.getCount();
			}
		}

		@Override
		public XiBareUserJid getUsers(
				final int index) {
			if (usersBuilder == null) {
				return users.get(
						index);
			} else {
				return usersBuilder
						.getMessage(
								index);
			}
		}

		/**
		 * Replaces the user at index. In list mode, an index outside 0 to size-1 throws
		 * IndexOutOfBoundsException from the list.
		 */
		public Builder setUsers(
				final int index,
				final XiBareUserJid value) {
			if (usersBuilder == null) {
				// In list mode, null is rejected before the list is copied.
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUsersIsMutable();
				users.set(
						index,
						value);
				onChanged();
			} else {
				usersBuilder
						.setMessage(
								index,
								value);
			}
			return this;
		}

		/**
		 * The value is built at call time, so later changes to builderForValue do not reach the
		 * stored user.
		 */
		public Builder setUsers(
				final int index,
				final XiBareUserJid.Builder builderForValue) {
			if (usersBuilder == null) {
				ensureUsersIsMutable();
				users.set(
						index,
						builderForValue
								.build());
				onChanged();
			} else {
				usersBuilder
						.setMessage(
								index,
								builderForValue
										.build());
			}
			return this;
		}

		public Builder addUsers(
				final XiBareUserJid value) {
			if (usersBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUsersIsMutable();
				users.add(value);
				onChanged();
			} else {
				usersBuilder
						.addMessage(
								value);
			}
			return this;
		}

		/**
		 * Inserts at index and shifts later users up; an index equal to the count appends.
		 */
		public Builder addUsers(
				final int index,
				final XiBareUserJid value) {
			if (usersBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureUsersIsMutable();
				users.add(
						index,
						value);
				onChanged();
			} else {
				usersBuilder
						.addMessage(
								index,
								value);
			}
			return this;
		}

		public Builder addUsers(
				final XiBareUserJid.Builder builderForValue) {
			if (usersBuilder == null) {
				ensureUsersIsMutable();
				users.add(
						builderForValue
								.build());
				onChanged();
			} else {
				usersBuilder
						.addMessage(
								builderForValue
										.build());
			}
			return this;
		}

		public Builder addUsers(
				final int index,
				final XiBareUserJid.Builder builderForValue) {
			if (usersBuilder == null) {
				ensureUsersIsMutable();
				users.add(
						index,
						builderForValue
								.build());
				onChanged();
			} else {
				usersBuilder
						.addMessage(
								index,
								builderForValue
										.build());
			}
			return this;
		}

		/**
		 * Appends values in iteration order after making the list private.
		 */
		public Builder addAllUsers(
				final Iterable<? extends XiBareUserJid> values) {
			if (usersBuilder == null) {
				ensureUsersIsMutable();
				AbstractMessageLite.Builder.addAll(
						values,
						users);
				onChanged();
			} else {
				usersBuilder
						.addAllMessages(
								values);
			}
			return this;
		}

		/**
		 * Switches back to the shared empty list rather than clearing in place, because the
		 * current list may be borrowed.
		 */
		public Builder clearUsers() {
			if (usersBuilder == null) {
				users = Collections.emptyList();
				bitField0_ = bitField0_ & ~0x00000001;
				onChanged();
			} else {
				usersBuilder.clear();
			}
			return this;
		}

		public Builder removeUsers(
				final int index) {
			if (usersBuilder == null) {
				ensureUsersIsMutable();
				users.remove(
						index);
				onChanged();
			} else {
				usersBuilder
						.remove(
								index);
			}
			return this;
		}

		/**
		 * Requesting a nested builder moves this Builder into nested-builder mode for good, so
		 * later calls go through usersBuilder.
		 */
		public XiBareUserJid.Builder getUsersBuilder(
				final int index) {
			return getUsersFieldBuilder()
					.getBuilder(
							index);
		}

		@Override
		public XiBareUserJidOrBuilder getUsersOrBuilder(
				final int index) {
			if (usersBuilder == null) {
				return users.get(
						index);
			} else {
				return usersBuilder
						.getMessageOrBuilder(
								index);
			}
		}

		@Override
		public List<? extends XiBareUserJidOrBuilder> getUsersOrBuilderList() {
			if (usersBuilder != null) {
				return usersBuilder
						.getMessageOrBuilderList();
			} else {
				return Collections
						.unmodifiableList(
								users);
			}
		}

		/**
		 * Appends an empty user and returns its builder; edits made through it show up in this
		 * Builder's users.
		 */
		public XiBareUserJid.Builder addUsersBuilder() {
			return getUsersFieldBuilder()
					.addBuilder(
							XiBareUserJid.getDefaultInstance());
		}

		public XiBareUserJid.Builder addUsersBuilder(
				final int index) {
			return getUsersFieldBuilder()
					.addBuilder(
							index,
							XiBareUserJid.getDefaultInstance());
		}

		public List<XiBareUserJid.Builder> getUsersBuilderList() {
			return getUsersFieldBuilder()
					.getBuilderList();
		}

		/**
		 * Hands users to a RepeatedFieldBuilderV3 along with whether the list is privately owned
		 * (bit 0), so it knows whether it must copy. users is then nulled so only one holder
		 * remains.
		 */
		private RepeatedFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> getUsersFieldBuilder() {
			if (usersBuilder == null) {
				usersBuilder = new RepeatedFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>(
						users,
						((bitField0_ & 0x00000001) == 0x00000001),
						getParentForChildren(),
						isClean());
				users = null;
			}
			return usersBuilder;
		}

		/**
		 * Discards the given fields, matching the message's empty getUnknownFields.
		 */
		@Override
		public final Builder setUnknownFields(
				final UnknownFieldSet unknownFields) {
			return this;
		}

		@Override
		public final Builder mergeUnknownFields(
				final UnknownFieldSet unknownFields) {
			return this;
		}

	}

	/**
	 * Built by the no-argument constructor with an empty list. toBuilder and mergeFrom compare
	 * against this single instance by identity.
	 */
	private static final OneToOneConvoId defaultInstance = new OneToOneConvoId();

	public static OneToOneConvoId getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public OneToOneConvoId getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Partial parsing goes through the stream constructor; the base parser's parseFrom adds the
	 * initialization check on top.
	 */
	private static final Parser<OneToOneConvoId> PARSER = new AbstractParser<OneToOneConvoId>() {

		@Override
		public OneToOneConvoId parsePartialFrom(
				final CodedInputStream input,
						final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return new OneToOneConvoId(
					input,
					extensionRegistry);
		}
	};

	public static Parser<OneToOneConvoId> parser() {
		return PARSER;
	}

	@Override
	public Parser<OneToOneConvoId> getParserForType() {
		return PARSER;
	}

}
