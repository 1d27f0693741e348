/*
 * Defines the protocol buffer messages for a group search exchange: a request carrying one query
 * string, a response with a result code, a list of matching group summaries and a creation flag, a
 * response listing suggested search terms, and the summary and term records those responses
 * contain. Each message type pairs an immutable class with a mutable Builder. The immutable class
 * parses itself from a CodedInputStream one tag at a time and writes back only fields that differ
 * from their defaults. The Builder collects values and copies them into a new message in
 * buildPartial. Every class reads its descriptor and reflection table from static fields of the
 * outer class, which its static block fills from a serialized file descriptor before any
 * descriptor or reflection call can be served.
 */
package com.fenterex.gen.groups.v2;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message classes and for the descriptor state they share. The private constructor
 * keeps it from being instantiated, so it is used only through its static members and nested
 * types.
 */
public final class GroupSearchService {
    private GroupSearchService() {

    }

    /**
     * Read-only view shared by FindGroupsRequest and its Builder, so code can read the query from
     * either one without knowing which it holds. getQuery gives decoded text and getQueryBytes
     * gives the UTF-8 bytes.
     */
    public interface FindGroupsRequestOrBuilder extends MessageOrBuilder {

        String getQuery();
        ByteString getQueryBytes();
    }

    /**
     * Immutable request with a single string field, number 1. The value is stored as either a
     * String or a ByteString and converted to the other form on demand, with the converted form
     * cached back into the same field.
     */
    public static final class FindGroupsRequest extends GeneratedMessageV3 implements FindGroupsRequestOrBuilder {

        /**
         * Used only by Builder.buildPartial. The base constructor takes the builder's shared
         * state, and buildPartial then assigns query_ directly on the new object.
         */
        private FindGroupsRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts the query at the empty string, the proto3 default for strings. DEFAULT_INSTANCE
         * and the parsing constructor both start from this state, so query_ is never null.
         */
        private FindGroupsRequest() {
            query_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reached only through PARSER.parsePartialFrom. It reads tags until the stream reports end
         * of input and stores each recognized field, leaving the rest at their defaults.
         */
        private FindGroupsRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Running the no-argument constructor first means a stream that never sends field 1
            // still yields an empty query rather than a null field.
            this();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type. Field
                    // 1 sent as a length-delimited string arrives as (1 << 3) | 2 = 10, and
                    // readTag returns 0 at end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any unrecognized tag is skipped and its contents discarded. skipField
                        // returns false on an end-group tag, which also ends the loop.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10:
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, so query_ only ever holds decodable text.
                            // If field 1 appears more than once, each occurrence overwrites query_
                            // and the last one wins.
                            String s = input.readStringRequireUtf8();

                            query_ = s;
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception, so a caller such as
                // Builder.mergeFrom(CodedInputStream) can still keep the fields read before the
                // failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                // Plain I/O failures are wrapped in InvalidProtocolBufferException, which keeps
                // the constructor's throws clause narrow while still carrying the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            }
            finally {
                // Sits in finally, so it runs on every exit path, including the two failing ones
                // above.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor that the outer static block assigned. This type is message index
         * 0 in the file descriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.findGroupsRequestDescriptor;
        }

        /**
         * Binds the reflection table to this class and its Builder on first use. The single
         * camel-case name "Query" is what lets reflective access find getQuery and the Builder's
         * setter.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.findGroupsRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    FindGroupsRequest.class, Builder.class);
        }

        /**
         * Wire number of the query field. It must agree with the tag 10 handled in parsing, the 1
         * passed to writeString and computeStringSize, and the value folded into hashCode.
         */
        public static final int QUERY_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString carrying the same text, and either getter may swap
         * one form for the other. It is volatile so a cached conversion written on one thread is
         * seen on others.
         */
        private volatile Object query_;

        @Override
        public String getQuery() {
            Object ref = query_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                query_ = s;
                return s;
            }
        }

        @Override
        public ByteString getQueryBytes() {
            Object ref = query_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                query_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tri-state cache: -1 means not yet checked, 1 means initialized and 0 means not. This
         * type has no required fields, so the first check always settles on 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 omits default values, so an empty query writes nothing and the whole message
            // serializes to zero bytes.
            if (!getQueryBytes().isEmpty()) {
                // Passes query_ itself, which the check above has just turned into a ByteString,
                // so the text is not encoded a second time.
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, query_);
            }
        }

        @Override
        public int getSerializedSize() {
            // The result is cached in memoizedSize, which starts at -1. The condition below must
            // match writeTo exactly, or an enclosing length prefix would disagree with the bytes
            // actually written.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getQueryBytes().isEmpty()) {
                // Example: the query "ab" costs one tag byte, one length byte and two data bytes,
                // so computeStringSize(1, "ab") is 4.
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, query_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Two requests are equal when their decoded queries match. A query held as bytes and one
         * held as a String with the same text compare equal, because both sides go through
         * getQuery.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FindGroupsRequest)) {
                // Objects of any other type fall back to the base message comparison.
                return super.equals(obj);
            }
            FindGroupsRequest other = (FindGroupsRequest) obj;

            boolean result = true;
            result = result && getQuery()
                    .equals(other.getQuery());
            return result;
        }

        @Override
        public int hashCode() {
            // The hash is cached in memoizedHashCode, where 0 means not yet computed. It folds in
            // the descriptor, then the field number and the query's hash, each step scaled by a
            // fixed prime. The query term is included even when the query is empty.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + QUERY_FIELD_NUMBER;
            hash = (53 * hash) + getQuery().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER. Malformed input raises
         * InvalidProtocolBufferException; otherwise the result is a finished immutable message.
         */
        public static FindGroupsRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FindGroupsRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FindGroupsRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FindGroupsRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FindGroupsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FindGroupsRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The InputStream variants go through parseWithIOException, so a real read failure reaches
         * the caller as IOException instead of being reported as a parse error.
         */
        public static FindGroupsRequest parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FindGroupsRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream. When the stream is already at its end it
         * returns null instead of a message.
         */
        public static FindGroupsRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FindGroupsRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads from the CodedInputStream's current position until the parsing constructor sees
         * tag 0.
         */
        public static FindGroupsRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FindGroupsRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Both newBuilder variants start from DEFAULT_INSTANCE.toBuilder(), which yields a fresh
         * empty Builder. The prototype variant then merges in the prototype's query, and only a
         * non-empty query is copied.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FindGroupsRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance has nothing to copy, so it skips the merge. Any other message
         * yields a Builder preloaded through mergeFrom.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is edited as a nested field of another builder. The parent is
         * then told about changes through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable companion that collects the query and produces FindGroupsRequest instances. Its
         * fields are plain and unsynchronized, and each buildPartial call copies the current state
         * into a new message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                FindGroupsRequestOrBuilder {

            public static final Descriptors.Descriptor
                getDescriptor() {
                return GroupSearchService.findGroupsRequestDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.findGroupsRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        FindGroupsRequest.class, Builder.class);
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
                if (FindGroupsRequest.alwaysUseFieldBuilders) {
                }
            }

            /**
             * The base class clears its own state first, and then the query goes back to the empty
             * default, so the Builder can be reused for a new request.
             */
            @Override
            public Builder clear() {
                super.clear();
                query_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return GroupSearchService.findGroupsRequestDescriptor;
            }

            @Override
            public FindGroupsRequest getDefaultInstanceForType() {
                return FindGroupsRequest.getDefaultInstance();
            }

            /**
             * Delegates to buildPartial and then checks initialization. With no required fields
             * the check always passes, so build and buildPartial return the same result here.
             */
            @Override
            public FindGroupsRequest build() {
                FindGroupsRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies query_ in whatever form it currently has, String or ByteString, so a message
             * built after setQueryBytes starts out holding bytes. onBuilt then marks the Builder
             * clean for change tracking.
             */
            @Override
            public FindGroupsRequest buildPartial() {
                FindGroupsRequest result = new FindGroupsRequest(this);
                result.query_ = query_;
                onBuilt();
                return result;
            }

            /**
             * This override and the four after it only narrow the return type to Builder, so calls
             * can be chained. The base class does the work by reflection through the accessor
             * table.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * Another FindGroupsRequest uses the typed merge below. Any other message goes through
             * the base class's descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof FindGroupsRequest) {
                    return mergeFrom((FindGroupsRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Follows proto3 merge rules: a non-empty query in other replaces this one, and an
             * empty one leaves this one alone. Example: a Builder holding "ab" merged with a
             * message whose query is "" keeps "ab"; merged with "cd" it ends up holding "cd".
             */
            public Builder mergeFrom(FindGroupsRequest other) {
                // Merging the shared default instance would change nothing, so it returns at once.
                if (other == FindGroupsRequest.getDefaultInstance()) return this;
                if (!other.getQuery().isEmpty()) {
                    // Copies the stored form rather than calling getQuery, so no decoding happens
                    // when other holds bytes.
                    query_ = other.query_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            /**
             * There are no required fields, so a Builder is always complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it in. If parsing fails, the
             * partly read message is taken from the exception and still merged in the finally
             * block before the error is rethrown, so fields read before the bad input stay in the
             * Builder.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FindGroupsRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FindGroupsRequest) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream itself rather than from malformed data.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Holds a String or a ByteString, starting at the empty default. It is not volatile,
             * unlike the message's field.
             */
            private Object query_ = "";

            /**
             * Same decode-once-and-cache logic as the message getter, with the branches in the
             * opposite order.
             */
            @Override
            public String getQuery() {
                Object ref = query_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    query_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes to UTF-8 on first request and keeps the bytes, so a following buildPartial
             * hands the message the byte form.
             */
            @Override
            public ByteString getQueryBytes() {
                Object ref = query_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    query_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException. The empty string is accepted, and it
             * later serializes as no field at all.
             */
            public Builder setQuery(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                query_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's query, which is the empty string.
             */
            public Builder clearQuery() {

                query_ = getDefaultInstance().getQuery();
                onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8 before
             * anything is stored. That keeps the rule set by readStringRequireUtf8 that the held
             * bytes always decode.
             */
            public Builder setQueryBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                query_ = value;
                onChanged();
                return this;
            }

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
         * One shared empty message created when the class loads. getDefaultInstance, the toBuilder
         * shortcut and the identity check in mergeFrom all depend on it being this single object.
         */
        private static final FindGroupsRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FindGroupsRequest();
        }

        public static FindGroupsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The single parser for this type. Every static parse method and the Builder's stream
         * merge reach the parsing constructor through its parsePartialFrom.
         */
        private static final Parser<FindGroupsRequest>
                PARSER = new AbstractParser<FindGroupsRequest>() {
            @Override
            public FindGroupsRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FindGroupsRequest(input, extensionRegistry);
            }
        };

        public static Parser<FindGroupsRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<FindGroupsRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public FindGroupsRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view over the response's three fields, shared by the message and its Builder. The
     * match list can be read as finished messages or through OrBuilder views, which in a Builder
     * may be live nested builders.
     */
    public interface FindGroupsResponseOrBuilder extends MessageOrBuilder {

        int getResultValue();
        FindGroupsResponse.Result getResult();

        List<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails>
            getMatchList();
        com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails getMatch(int index);
        int getMatchCount();
        List<? extends com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder>
            getMatchOrBuilderList();
        com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder getMatchOrBuilder(
                int index);

        boolean getIsAvailableForCreation();
    }

    /**
     * Immutable response holding an enum result code (field 1), a repeated list of
     * LimitedGroupDetails (field 2) and a boolean (field 3). The list is unmodifiable once the
     * message is parsed or built, so builders can share it without copying.
     */
    public static final class FindGroupsResponse extends GeneratedMessageV3 implements FindGroupsResponseOrBuilder {

        private FindGroupsResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults: result 0, which is Result.OK; the shared immutable empty list; and false.
         */
        private FindGroupsResponse() {
            result_ = 0;
            match_ = Collections.emptyList();
            isAvailableForCreation_ = false;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private FindGroupsResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Bit 0x2 records that match_ has been swapped from the shared empty list to a fresh
            // ArrayList during this parse. The list is therefore allocated only when the first
            // match arrives.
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
                        // Tag 8 is field 1 sent as a varint: (1 << 3) | 0. The raw number is
                        // stored unchanged, so codes the enum does not define are kept and later
                        // read back through getResult as UNRECOGNIZED.
                        case 8:
                            int rawValue = input.readEnum();

                            result_ = rawValue;
                            break;
                        // Tag 18 is field 2, length-delimited: (2 << 3) | 2. Each occurrence
                        // appends one LimitedGroupDetails parsed by that type's own parser.
                        // Example: three tag-18 records give a list of three, in the order they
                        // were sent.
                        case 18:
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                match_ = new ArrayList<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            match_.add(
                                    input.readMessage(com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.parser(), extensionRegistry));
                            break;
                        // Tag 24 is field 3 sent as a varint: (3 << 3) | 0. A later occurrence
                        // overwrites an earlier one.
                        case 24:

                            isAvailableForCreation_ = input.readBool();
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            }
            finally {
                // Freezes the list only if this parse created it; otherwise match_ is still the
                // immutable empty list from the constructor. Because this is in finally, a partial
                // message attached to an exception also gets a frozen list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    match_ = Collections.unmodifiableList(match_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.findGroupsResponseDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.findGroupsResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                    FindGroupsResponse.class, Builder.class);
        }

        /**
         * Result codes for the search. OK is 0 and is the proto3 default, RATE_LIMIT_EXCEEDED is
         * 1, and UNRECOGNIZED stands for any other number received on the wire.
         */
        public enum Result implements ProtocolMessageEnum {

            OK(0),

            RATE_LIMIT_EXCEEDED(1),
            UNRECOGNIZED(-1),
            ;

            public static final int OK_VALUE = 0;
            public static final int RATE_LIMIT_EXCEEDED_VALUE = 1;

            /**
             * UNRECOGNIZED has no wire number, so asking for its number throws
             * IllegalArgumentException. Code that needs the raw value reads getResultValue
             * instead.
             */
            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * Alias of forNumber, kept under its older name.
             */
            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps wire numbers to constants and returns null for anything else. Example: 7 gives
             * null, which getResult then turns into UNRECOGNIZED.
             */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0: return OK;
                    case 1: return RATE_LIMIT_EXCEEDED;
                    default: return null;
                }
            }

            /**
             * Number-to-constant lookup handed to the protobuf library, backed by forNumber.
             */
            public static Internal.EnumLiteMap<Result>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Result> internalValueMap =
                    new Internal.EnumLiteMap<Result>() {
                        @Override
                        public Result findValueByNumber(int number) {
                            return Result.forNumber(number);
                        }
                    };

            /**
             * Looks up this constant's descriptor by its declaration position. The order of OK and
             * RATE_LIMIT_EXCEEDED here must therefore match the order of values in the enum
             * descriptor.
             */
            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            /**
             * The enum is the first enum type nested in FindGroupsResponse's descriptor, hence
             * index 0.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return com.fenterex.gen.groups.v2.GroupSearchService.FindGroupsResponse.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values(), so lookups by descriptor index do not clone the array on
             * every call.
             */
            private static final Result[] VALUES = values();

            /**
             * Descriptors from any other enum type are rejected. An index of -1 marks a value
             * unknown to this type and maps to UNRECOGNIZED; any other index selects the constant
             * at that position.
             */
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
        /**
         * Raw enum number kept as an int, so an unknown code survives parsing and reserializing
         * unchanged.
         */
        private int result_;

        @Override
        public int getResultValue() {
            return result_;
        }
        /**
         * Example: result_ 1 gives RATE_LIMIT_EXCEEDED, while result_ 5 gives UNRECOGNIZED even
         * though getResultValue still returns 5.
         */
        @Override
        public Result getResult() {
            Result result = Result.valueOf(result_);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        public static final int MATCH_FIELD_NUMBER = 2;
        /**
         * Always an unmodifiable list once the constructor or buildPartial has finished, which is
         * why the list getters below hand it out directly.
         */
        private List<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails> match_;

        @Override
        public List<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails> getMatchList() {
            return match_;
        }

        /**
         * Returns the same list typed as OrBuilder views. On a built message every element is
         * already an immutable LimitedGroupDetails.
         */
        @Override
        public List<? extends com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder>
            getMatchOrBuilderList() {
            return match_;
        }

        @Override
        public int getMatchCount() {
            return match_.size();
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails getMatch(int index) {
            // Throws IndexOutOfBoundsException from the list when index is outside 0 to
            // getMatchCount() - 1.
            return match_.get(index);
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder getMatchOrBuilder(
                int index) {
            return match_.get(index);
        }

        public static final int IS_AVAILABLE_FOR_CREATION_FIELD_NUMBER = 3;
        /**
         * A false value is the default and is never written to the wire.
         */
        private boolean isAvailableForCreation_;

        @Override
        public boolean getIsAvailableForCreation() {
            return isAvailableForCreation_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields are written in ascending number order and defaults are skipped: result 0, an
         * empty list and false produce no bytes at all. Each match is written under field 2 as its
         * own length-delimited record, in list order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The comparison is with OK's number, 0. An unrecognized raw value such as 5 is
            // non-zero, so it is written back unchanged.
            if (result_ != Result.OK.getNumber()) {
                output.writeEnum(1, result_);
            }
            for (int i = 0; i < match_.size(); i++) {
                output.writeMessage(2, match_.get(i));
            }
            if (isAvailableForCreation_ != false) {
                output.writeBool(3, isAvailableForCreation_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Mirrors writeTo field by field, and the result is cached in memoizedSize. Example:
            // result 1, no matches and the flag true cost 2 bytes for field 1 (tag 8, value 1) and
            // 2 bytes for field 3 (tag 24, value 1), 4 in all. Each match adds a tag byte, a
            // length varint and its own serialized size.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (result_ != Result.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, result_);
            }
            for (int i = 0; i < match_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, match_.get(i));
            }
            if (isAvailableForCreation_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(3, isAvailableForCreation_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Compares raw result numbers, so two unknown codes are equal only when their numbers
         * match. The lists compare element by element, in order.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FindGroupsResponse)) {
                return super.equals(obj);
            }
            FindGroupsResponse other = (FindGroupsResponse) obj;

            boolean result = true;
            result = result && result_ == other.result_;
            result = result && getMatchList()
                    .equals(other.getMatchList());
            result = result && (getIsAvailableForCreation()
                    == other.getIsAvailableForCreation());
            return result;
        }

        /**
         * Result and the flag are always folded in, each after its field number. The list is
         * included only when it is non-empty.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RESULT_FIELD_NUMBER;
            hash = (53 * hash) + result_;
            if (getMatchCount() > 0) {
                hash = (37 * hash) + MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getMatchList().hashCode();
            }
            hash = (37 * hash) + IS_AVAILABLE_FOR_CREATION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsAvailableForCreation());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Same parse entry points as the request type. Each one goes through PARSER and returns a
         * message whose match list is unmodifiable.
         */
        public static FindGroupsResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FindGroupsResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FindGroupsResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FindGroupsResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FindGroupsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FindGroupsResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FindGroupsResponse parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FindGroupsResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed response, so several can follow each other in one stream. At
         * end of stream it returns null.
         */
        public static FindGroupsResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FindGroupsResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FindGroupsResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FindGroupsResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from an empty Builder. The prototype variant then merges the prototype in under
         * the rules of mergeFrom(FindGroupsResponse).
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FindGroupsResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * For any message other than the default, the new Builder starts out sharing this
         * message's immutable match list, as mergeFrom allows, and copies it only on its first
         * edit.
         */
        @Override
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
         * Holds the match list in one of two forms. While matchBuilder_ is null it is a plain list
         * in match_. Once nested builders are requested it is a RepeatedFieldBuilderV3, after
         * which match_ is null and every list operation goes through matchBuilder_.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                FindGroupsResponseOrBuilder {

            public static final Descriptors.Descriptor
                getDescriptor() {
                return GroupSearchService.findGroupsResponseDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.findGroupsResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                        FindGroupsResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the repeated nested builder up front only when the library's
             * alwaysUseFieldBuilders switch is on. Otherwise getMatchFieldBuilder creates it on
             * first need.
             */
            private void maybeForceBuilderInitialization() {
                if (FindGroupsResponse.alwaysUseFieldBuilders) {
                    getMatchFieldBuilder();
                }
            }

            /**
             * Each field goes back to its default in whichever form it is held. A plain list is
             * replaced by the shared empty list with its ownership bit cleared, while a nested
             * builder is emptied in place.
             */
            @Override
            public Builder clear() {
                super.clear();
                result_ = 0;

                if (matchBuilder_ == null) {
                    match_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    matchBuilder_.clear();
                }
                isAvailableForCreation_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return GroupSearchService.findGroupsResponseDescriptor;
            }

            @Override
            public FindGroupsResponse getDefaultInstanceForType() {
                return FindGroupsResponse.getDefaultInstance();
            }

            @Override
            public FindGroupsResponse build() {
                FindGroupsResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field into a new message. A plain list is frozen and its ownership bit
             * cleared first, because the message and this Builder then share the same list object,
             * and the next edit here must copy it. Example: add two matches, build, add a third;
             * the built message keeps two and the Builder copies before appending.
             */
            @Override
            public FindGroupsResponse buildPartial() {
                FindGroupsResponse result = new FindGroupsResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.result_ = result_;
                if (matchBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        match_ = Collections.unmodifiableList(match_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.match_ = match_;
                } else {
                    // In builder form, build() returns an immutable list of the elements built
                    // from the nested builders at this moment.
                    result.match_ = matchBuilder_.build();
                }
                result.isAvailableForCreation_ = isAvailableForCreation_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * Another FindGroupsResponse goes through the typed merge below. Any other message is
             * merged reflectively by the base class.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof FindGroupsResponse) {
                    return mergeFrom((FindGroupsResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merge rules: a non-zero result replaces this one, the other's matches are appended
             * after the current ones, and the flag is set only when the other's flag is true.
             * Merging a message whose flag is false therefore never clears a true flag here.
             */
            public Builder mergeFrom(FindGroupsResponse other) {
                if (other == FindGroupsResponse.getDefaultInstance()) return this;
                // Tests the raw number, so an unknown non-zero code from other is copied too.
                if (other.result_ != 0) {
                    setResultValue(other.getResultValue());
                }
                if (matchBuilder_ == null) {
                    if (!other.match_.isEmpty()) {
                        // If this list is empty, the other's immutable list is adopted without
                        // copying and the ownership bit is cleared, so a later add copies it
                        // first. Otherwise this list is made private and the other's elements are
                        // appended. Example: [] merged with [a, b] shares [a, b], and [c] merged
                        // with [a, b] gives [c, a, b].
                        if (match_.isEmpty()) {
                            match_ = other.match_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureMatchIsMutable();
                            match_.addAll(other.match_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.match_.isEmpty()) {
                        // An empty nested builder is thrown away and the other's list is adopted
                        // in plain form. The nested builder is recreated only when
                        // alwaysUseFieldBuilders requires it. A non-empty nested builder appends
                        // the other's messages instead.
                        if (matchBuilder_.isEmpty()) {
                            matchBuilder_.dispose();
                            matchBuilder_ = null;
                            match_ = other.match_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            matchBuilder_ =
                                    FindGroupsResponse.alwaysUseFieldBuilders ?
                                            getMatchFieldBuilder() : null;
                        } else {
                            matchBuilder_.addAllMessages(other.match_);
                        }
                    }
                }
                if (other.getIsAvailableForCreation() != false) {
                    setIsAvailableForCreation(other.getIsAvailableForCreation());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same partial-merge-then-rethrow behaviour as the request Builder, so matches read
             * before a failure stay in this Builder.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FindGroupsResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FindGroupsResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x2 is set while match_ is a private ArrayList this Builder may change. When it
             * is clear, match_ may be shared with a built message or be the shared empty list, and
             * must be copied before any change.
             */
            private int bitField0_;

            private int result_ = 0;

            @Override
            public int getResultValue() {
                return result_;
            }

            /**
             * Accepts any int, including numbers Result does not define. Such values are kept, are
             * written to the wire as they are, and read back as UNRECOGNIZED through getResult.
             */
            public Builder setResultValue(int value) {

                result_ = value;
                onChanged();
                return this;
            }

            @Override
            public Result getResult() {
                Result result = Result.valueOf(result_);
                return result == null ? Result.UNRECOGNIZED : result;
            }

            /**
             * Null is rejected, and passing UNRECOGNIZED throws from getNumber. Only OK and
             * RATE_LIMIT_EXCEEDED can be set through this method.
             */
            public Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                result_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Goes back to 0, which is OK and is left out when the message is serialized.
             */
            public Builder clearResult() {

                result_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list with the ownership bit clear, so the first addition
             * allocates a private copy.
             */
            private List<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails> match_ = Collections.emptyList();

            /**
             * Copy-on-write step. The first change after construction, a build, a clear or a
             * sharing merge copies match_ into a new ArrayList and sets bit 0x2, and later changes
             * reuse that list.
             */
            private void ensureMatchIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    match_ = new ArrayList<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails>(match_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null until a nested builder is requested through getMatchFieldBuilder. Once set, it
             * owns the list and match_ stays null.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder> matchBuilder_;

            /**
             * In plain form this returns an unmodifiable view, so callers cannot change the list
             * without going through ensureMatchIsMutable. In builder form the nested builder
             * supplies its own message list.
             */
            @Override
            public List<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails> getMatchList() {
                if (matchBuilder_ == null) {
                    return Collections.unmodifiableList(match_);
                } else {
                    return matchBuilder_.getMessageList();
                }
            }

            /**
             * Counts from whichever form currently holds the list.
             */
            @Override
            public int getMatchCount() {
                if (matchBuilder_ == null) {
                    return match_.size();
                } else {
                    return matchBuilder_.getCount();
                }
            }

            @Override
            public com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails getMatch(int index) {
                if (matchBuilder_ == null) {
                    return match_.get(index);
                } else {
                    return matchBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the element at index. An index outside 0 to count - 1 throws from the
             * underlying list, and in plain form null is rejected before anything changes.
             */
            public Builder setMatch(
                    int index, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails value) {
                if (matchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMatchIsMutable();
                    match_.set(index, value);
                    onChanged();
                } else {
                    matchBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue is built at call time, so later edits to that builder do not reach
             * this list.
             */
            public Builder setMatch(
                    int index,
                    com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder builderForValue) {
                if (matchBuilder_ == null) {
                    ensureMatchIsMutable();
                    match_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    matchBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends to the end. The list is made private first, so a list still shared with a
             * built message is never changed.
             */
            public Builder addMatch(com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails value) {
                if (matchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMatchIsMutable();
                    match_.add(value);
                    onChanged();
                } else {
                    matchBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts before the element at index, and an index equal to the count appends.
             * Example: with two matches, index 2 adds a third at the end, and index 0 puts the new
             * one first.
             */
            public Builder addMatch(
                    int index, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails value) {
                if (matchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMatchIsMutable();
                    match_.add(index, value);
                    onChanged();
                } else {
                    matchBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Stores a snapshot built from builderForValue when this is called.
             */
            public Builder addMatch(
                    com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder builderForValue) {
                if (matchBuilder_ == null) {
                    ensureMatchIsMutable();
                    match_.add(builderForValue.build());
                    onChanged();
                } else {
                    matchBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMatch(
                    int index,
                    com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder builderForValue) {
                if (matchBuilder_ == null) {
                    ensureMatchIsMutable();
                    match_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    matchBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * AbstractMessageLite.Builder.addAll appends the elements in iteration order and
             * rejects null elements with NullPointerException.
             */
            public Builder addAllMatch(
                    Iterable<? extends com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails> values) {
                if (matchBuilder_ == null) {
                    ensureMatchIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, match_);
                    onChanged();
                } else {
                    matchBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Plain form drops back to the shared empty list instead of clearing a list that a
             * built message may still hold.
             */
            public Builder clearMatch() {
                if (matchBuilder_ == null) {
                    match_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    matchBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, then removes the element. An index out of
             * range throws from the list.
             */
            public Builder removeMatch(int index) {
                if (matchBuilder_ == null) {
                    ensureMatchIsMutable();
                    match_.remove(index);
                    onChanged();
                } else {
                    matchBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches the Builder to nested-builder form if needed and returns a live builder for
             * the element at index. Edits made to it appear in later getMatch calls and in
             * buildPartial.
             */
            public com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder getMatchBuilder(
                    int index) {
                return getMatchFieldBuilder().getBuilder(index);
            }

            /**
             * In plain form this returns the stored message. In builder form it may return the
             * live nested builder, whose contents can still change.
             */
            @Override
            public com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder getMatchOrBuilder(
                    int index) {
                if (matchBuilder_ == null) {
                    return match_.get(index);  } else {
                    return matchBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * In builder form these are live views, so their contents can still change after this
             * call.
             */
            @Override
            public List<? extends com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder>
                getMatchOrBuilderList() {
                if (matchBuilder_ != null) {
                    return matchBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(match_);
                }
            }

            /**
             * Appends a new element that starts as the default LimitedGroupDetails and returns its
             * builder for filling in.
             */
            public com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder addMatchBuilder() {
                return getMatchFieldBuilder().addBuilder(
                        com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.getDefaultInstance());
            }

            /**
             * Inserts the new default element before index and returns its builder. Index equal to
             * the count appends.
             */
            public com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder addMatchBuilder(
                    int index) {
                return getMatchFieldBuilder().addBuilder(
                        index, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.getDefaultInstance());
            }

            /**
             * Forces nested-builder form and returns one builder per element, in list order.
             */
            public List<com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder>
                getMatchBuilderList() {
                return getMatchFieldBuilder().getBuilderList();
            }
            /**
             * Creates the nested builder from the current list and tells it, through bit 0x2,
             * whether that list is privately owned and so may be changed in place. It registers
             * this Builder as the parent for change notices, then sets match_ to null so only
             * matchBuilder_ holds the list.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder>
                    getMatchFieldBuilder() {
                if (matchBuilder_ == null) {
                    matchBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetails.Builder, com.fenterex.gen.groups.v2.GroupSearchService.LimitedGroupDetailsOrBuilder>(
                            match_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    match_ = null;
                }
                return matchBuilder_;
            }

            private boolean isAvailableForCreation_ ;

            @Override
            public boolean getIsAvailableForCreation() {
                return isAvailableForCreation_;
            }

            /**
             * Setting true makes field 3 appear on the wire, while setting false removes it,
             * because false is never written.
             */
            public Builder setIsAvailableForCreation(boolean value) {

                isAvailableForCreation_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsAvailableForCreation() {

                isAvailableForCreation_ = false;
                onChanged();
                return this;
            }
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
         * Shared empty response created once. Its match list is the immutable empty list, so
         * handing it out cannot let callers change it.
         */
        private static final FindGroupsResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FindGroupsResponse();
        }

        public static FindGroupsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser for this type. Nested parsing of matches uses
         * LimitedGroupDetails.parser(), not this one.
         */
        private static final Parser<FindGroupsResponse>
                PARSER = new AbstractParser<FindGroupsResponse>() {
            @Override
            public FindGroupsResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FindGroupsResponse(input, extensionRegistry);
            }
        };

        public static Parser<FindGroupsResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<FindGroupsResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public FindGroupsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of the suggestions response: a result code and a list of SuggestedTerm
     * entries, readable as finished messages or OrBuilder views.
     */
    public interface GetSuggestedGroupSearchTermsResponseOrBuilder extends MessageOrBuilder {

        int getResultValue();
        GetSuggestedGroupSearchTermsResponse.Result getResult();

        List<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm>
            getSuggestedTermList();
        com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm getSuggestedTerm(int index);
        int getSuggestedTermCount();
        List<? extends com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder>
            getSuggestedTermOrBuilderList();
        com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder getSuggestedTermOrBuilder(
                int index);
    }

    /**
     * Immutable response with an enum result code (field 1) and a repeated list of SuggestedTerm
     * (field 2). It uses the same list ownership scheme as FindGroupsResponse, without the boolean
     * field.
     */
    public static final class GetSuggestedGroupSearchTermsResponse extends GeneratedMessageV3 implements GetSuggestedGroupSearchTermsResponseOrBuilder {

        private GetSuggestedGroupSearchTermsResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults: result 0, which is OK, and the shared immutable empty list.
         */
        private GetSuggestedGroupSearchTermsResponse() {
            result_ = 0;
            suggestedTerm_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GetSuggestedGroupSearchTermsResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Bit 0x2 is set once the first term record has replaced the empty list with a fresh
            // ArrayList.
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
                        // Tag 8 is field 1 sent as a varint. The raw number is stored unchanged;
                        // this response's enum names only 0, so any other value reads back as
                        // UNRECOGNIZED.
                        case 8:
                            int rawValue = input.readEnum();

                            result_ = rawValue;
                            break;
                        // Each tag-18 record, (2 << 3) | 2, adds one SuggestedTerm parsed by that
                        // type's parser. The ArrayList is created on the first such record and bit
                        // 0x2 records that.
                        case 18:
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                suggestedTerm_ = new ArrayList<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            suggestedTerm_.add(
                                    input.readMessage(com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.parser(), extensionRegistry));
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            }
            finally {
                // Freezes the list only if this parse created it, and does so in finally, so a
                // partial message attached to an exception also holds an unmodifiable list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    suggestedTerm_ = Collections.unmodifiableList(suggestedTerm_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.getSuggestedGroupSearchTermsResponseDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.getSuggestedGroupSearchTermsResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                    GetSuggestedGroupSearchTermsResponse.class, Builder.class);
        }

        /**
         * Only OK, number 0, is defined here. Every other number received maps to UNRECOGNIZED.
         */
        public enum Result implements ProtocolMessageEnum {

            OK(0),
            UNRECOGNIZED(-1),
            ;

            public static final int OK_VALUE = 0;

            /**
             * UNRECOGNIZED has no wire number, so this throws for it.
             */
            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Example: 0 gives OK, and 1 or any other number gives null, which getResult turns
             * into UNRECOGNIZED.
             */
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
                        @Override
                        public Result findValueByNumber(int number) {
                            return Result.forNumber(number);
                        }
                    };

            /**
             * Uses the constant's declaration position as its index into the enum descriptor's
             * values.
             */
            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            /**
             * The first enum type nested in this response's descriptor.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return com.fenterex.gen.groups.v2.GroupSearchService.GetSuggestedGroupSearchTermsResponse.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values(), used by the descriptor-based lookup below.
             */
            private static final Result[] VALUES = values();

            /**
             * Descriptors of another enum type are rejected, index -1 maps to UNRECOGNIZED, and
             * any other index picks the constant at that position.
             */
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
        /**
         * Raw number kept as an int so unknown codes survive a round trip.
         */
        private int result_;

        @Override
        public int getResultValue() {
            return result_;
        }
        /**
         * Example: result_ 0 gives OK, and result_ 3 gives UNRECOGNIZED while getResultValue still
         * returns 3.
         */
        @Override
        public Result getResult() {
            Result result = Result.valueOf(result_);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        public static final int SUGGESTED_TERM_FIELD_NUMBER = 2;
        /**
         * Unmodifiable once construction or buildPartial has finished, so it is returned directly
         * by the getters below.
         */
        private List<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm> suggestedTerm_;

        @Override
        public List<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm> getSuggestedTermList() {
            return suggestedTerm_;
        }

        @Override
        public List<? extends com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder>
            getSuggestedTermOrBuilderList() {
            return suggestedTerm_;
        }

        @Override
        public int getSuggestedTermCount() {
            return suggestedTerm_.size();
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm getSuggestedTerm(int index) {
            return suggestedTerm_.get(index);
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder getSuggestedTermOrBuilder(
                int index) {
            return suggestedTerm_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * OK is the only named code and is 0, so a response holding it writes no result field and
         * consists only of its term records, in list order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (result_ != Result.OK.getNumber()) {
                output.writeEnum(1, result_);
            }
            for (int i = 0; i < suggestedTerm_.size(); i++) {
                output.writeMessage(2, suggestedTerm_.get(i));
            }
        }

        /**
         * Cached in memoizedSize. Example: one term "ab" is a 4-byte nested message (tag 10,
         * length 2, two data bytes), so its record costs a tag byte, a length byte and those 4
         * bytes, 6 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (result_ != Result.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, result_);
            }
            for (int i = 0; i < suggestedTerm_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, suggestedTerm_.get(i));
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Raw result numbers must match, and the term lists must be equal element by element, in
         * order.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetSuggestedGroupSearchTermsResponse)) {
                return super.equals(obj);
            }
            GetSuggestedGroupSearchTermsResponse other = (GetSuggestedGroupSearchTermsResponse) obj;

            boolean result = true;
            result = result && result_ == other.result_;
            result = result && getSuggestedTermList()
                    .equals(other.getSuggestedTermList());
            return result;
        }

        /**
         * The result is always folded in, and the term list only when it is non-empty.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RESULT_FIELD_NUMBER;
            hash = (53 * hash) + result_;
            if (getSuggestedTermCount() > 0) {
                hash = (37 * hash) + SUGGESTED_TERM_FIELD_NUMBER;
                hash = (53 * hash) + getSuggestedTermList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parse entry point goes through PARSER and returns a message whose term list cannot
         * be changed.
         */
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a length-prefixed message; at end of stream it returns null.
         */
        public static GetSuggestedGroupSearchTermsResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static GetSuggestedGroupSearchTermsResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static GetSuggestedGroupSearchTermsResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(GetSuggestedGroupSearchTermsResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance yields an empty Builder. Any other message yields one that starts
         * out sharing this message's immutable term list.
         */
        @Override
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
         * Holds the term list either as a plain list in suggestedTerm_ or, once nested builders
         * are requested, in suggestedTermBuilder_. Only one of the two is live at a time.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                GetSuggestedGroupSearchTermsResponseOrBuilder {

            public static final Descriptors.Descriptor
                getDescriptor() {
                return GroupSearchService.getSuggestedGroupSearchTermsResponseDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.getSuggestedGroupSearchTermsResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                        GetSuggestedGroupSearchTermsResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The nested builder is created eagerly only when alwaysUseFieldBuilders is on.
             */
            private void maybeForceBuilderInitialization() {
                if (GetSuggestedGroupSearchTermsResponse.alwaysUseFieldBuilders) {
                    getSuggestedTermFieldBuilder();
                }
            }

            /**
             * Result goes back to 0. A plain list is replaced by the shared empty list with its
             * ownership bit cleared, while a nested builder is emptied in place.
             */
            @Override
            public Builder clear() {
                super.clear();
                result_ = 0;

                if (suggestedTermBuilder_ == null) {
                    suggestedTerm_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    suggestedTermBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return GroupSearchService.getSuggestedGroupSearchTermsResponseDescriptor;
            }

            @Override
            public GetSuggestedGroupSearchTermsResponse getDefaultInstanceForType() {
                return GetSuggestedGroupSearchTermsResponse.getDefaultInstance();
            }

            /**
             * No required fields, so this always returns what buildPartial produced.
             */
            @Override
            public GetSuggestedGroupSearchTermsResponse build() {
                GetSuggestedGroupSearchTermsResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * A plain list is frozen and its ownership bit cleared before the message takes it, so
             * the Builder copies on its next edit and the built message stays unchanged.
             */
            @Override
            public GetSuggestedGroupSearchTermsResponse buildPartial() {
                GetSuggestedGroupSearchTermsResponse result = new GetSuggestedGroupSearchTermsResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.result_ = result_;
                if (suggestedTermBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        suggestedTerm_ = Collections.unmodifiableList(suggestedTerm_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.suggestedTerm_ = suggestedTerm_;
                } else {
                    result.suggestedTerm_ = suggestedTermBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * The typed merge handles this type, and any other message goes through the base
             * class's reflective merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetSuggestedGroupSearchTermsResponse) {
                    return mergeFrom((GetSuggestedGroupSearchTermsResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A non-zero result in other replaces this one, and other's terms are appended after
             * the current ones. Example: terms [x] merged with [y, z] give [x, y, z].
             */
            public Builder mergeFrom(GetSuggestedGroupSearchTermsResponse other) {
                if (other == GetSuggestedGroupSearchTermsResponse.getDefaultInstance()) return this;
                if (other.result_ != 0) {
                    setResultValue(other.getResultValue());
                }
                if (suggestedTermBuilder_ == null) {
                    if (!other.suggestedTerm_.isEmpty()) {
                        // An empty list here simply adopts other's immutable list, clearing the
                        // ownership bit so the next edit copies it.
                        if (suggestedTerm_.isEmpty()) {
                            suggestedTerm_ = other.suggestedTerm_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureSuggestedTermIsMutable();
                            suggestedTerm_.addAll(other.suggestedTerm_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.suggestedTerm_.isEmpty()) {
                        // An empty nested builder is discarded in favour of the other's list in
                        // plain form; a non-empty one appends the other's terms.
                        if (suggestedTermBuilder_.isEmpty()) {
                            suggestedTermBuilder_.dispose();
                            suggestedTermBuilder_ = null;
                            suggestedTerm_ = other.suggestedTerm_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            suggestedTermBuilder_ =
                                    GetSuggestedGroupSearchTermsResponse.alwaysUseFieldBuilders ?
                                            getSuggestedTermFieldBuilder() : null;
                        } else {
                            suggestedTermBuilder_.addAllMessages(other.suggestedTerm_);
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
             * Terms parsed before a failure are merged in the finally block before the error is
             * rethrown.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetSuggestedGroupSearchTermsResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetSuggestedGroupSearchTermsResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x2 is set while suggestedTerm_ is a private ArrayList this Builder may change.
             */
            private int bitField0_;

            private int result_ = 0;

            @Override
            public int getResultValue() {
                return result_;
            }

            /**
             * Stores any int unchanged, including numbers without a named constant.
             */
            public Builder setResultValue(int value) {

                result_ = value;
                onChanged();
                return this;
            }

            @Override
            public Result getResult() {
                Result result = Result.valueOf(result_);
                return result == null ? Result.UNRECOGNIZED : result;
            }

            /**
             * Null throws, and UNRECOGNIZED throws from getNumber, so in practice only OK can be
             * set through this method.
             */
            public Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                result_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Back to 0, which is OK and is not written to the wire.
             */
            public Builder clearResult() {

                result_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list, so the first addition allocates a private copy.
             */
            private List<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm> suggestedTerm_ = Collections.emptyList();

            /**
             * Copy-on-write step: the first change after a build, a clear or a sharing merge
             * copies the list into a new ArrayList and sets bit 0x2.
             */
            private void ensureSuggestedTermIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    suggestedTerm_ = new ArrayList<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm>(suggestedTerm_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null until getSuggestedTermFieldBuilder creates it, after which it owns the list and
             * suggestedTerm_ is null.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder> suggestedTermBuilder_;

            /**
             * Plain form returns an unmodifiable view, so every change has to go through the
             * mutators below.
             */
            @Override
            public List<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm> getSuggestedTermList() {
                if (suggestedTermBuilder_ == null) {
                    return Collections.unmodifiableList(suggestedTerm_);
                } else {
                    return suggestedTermBuilder_.getMessageList();
                }
            }

            /**
             * Counts from whichever form currently holds the list.
             */
            @Override
            public int getSuggestedTermCount() {
                if (suggestedTermBuilder_ == null) {
                    return suggestedTerm_.size();
                } else {
                    return suggestedTermBuilder_.getCount();
                }
            }

            @Override
            public com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm getSuggestedTerm(int index) {
                if (suggestedTermBuilder_ == null) {
                    return suggestedTerm_.get(index);
                } else {
                    return suggestedTermBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the term at index. Out-of-range indexes throw from the list, and in plain
             * form null is rejected first.
             */
            public Builder setSuggestedTerm(
                    int index, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm value) {
                if (suggestedTermBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSuggestedTermIsMutable();
                    suggestedTerm_.set(index, value);
                    onChanged();
                } else {
                    suggestedTermBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue is built now; later edits to it are not seen here.
             */
            public Builder setSuggestedTerm(
                    int index,
                    com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder builderForValue) {
                if (suggestedTermBuilder_ == null) {
                    ensureSuggestedTermIsMutable();
                    suggestedTerm_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    suggestedTermBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends after making the list private, so a list shared with a built message is left
             * alone.
             */
            public Builder addSuggestedTerm(com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm value) {
                if (suggestedTermBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSuggestedTermIsMutable();
                    suggestedTerm_.add(value);
                    onChanged();
                } else {
                    suggestedTermBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts before index; an index equal to the count appends, e.g. index 1 on a
             * one-term list adds at the end.
             */
            public Builder addSuggestedTerm(
                    int index, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm value) {
                if (suggestedTermBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSuggestedTermIsMutable();
                    suggestedTerm_.add(index, value);
                    onChanged();
                } else {
                    suggestedTermBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Adds a snapshot built from builderForValue at call time.
             */
            public Builder addSuggestedTerm(
                    com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder builderForValue) {
                if (suggestedTermBuilder_ == null) {
                    ensureSuggestedTermIsMutable();
                    suggestedTerm_.add(builderForValue.build());
                    onChanged();
                } else {
                    suggestedTermBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addSuggestedTerm(
                    int index,
                    com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder builderForValue) {
                if (suggestedTermBuilder_ == null) {
                    ensureSuggestedTermIsMutable();
                    suggestedTerm_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    suggestedTermBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends in iteration order, rejecting null elements with NullPointerException.
             */
            public Builder addAllSuggestedTerm(
                    Iterable<? extends com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm> values) {
                if (suggestedTermBuilder_ == null) {
                    ensureSuggestedTermIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, suggestedTerm_);
                    onChanged();
                } else {
                    suggestedTermBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Plain form drops back to the shared empty list instead of clearing a list a built
             * message may still share.
             */
            public Builder clearSuggestedTerm() {
                if (suggestedTermBuilder_ == null) {
                    suggestedTerm_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    suggestedTermBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes the list private before removing, and throws for an index out of range.
             */
            public Builder removeSuggestedTerm(int index) {
                if (suggestedTermBuilder_ == null) {
                    ensureSuggestedTermIsMutable();
                    suggestedTerm_.remove(index);
                    onChanged();
                } else {
                    suggestedTermBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Forces nested-builder form and returns a live builder for the term at index, whose
             * edits show up in buildPartial.
             */
            public com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder getSuggestedTermBuilder(
                    int index) {
                return getSuggestedTermFieldBuilder().getBuilder(index);
            }

            /**
             * May return a live nested builder in builder form, so the result can still change.
             */
            @Override
            public com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder getSuggestedTermOrBuilder(
                    int index) {
                if (suggestedTermBuilder_ == null) {
                    return suggestedTerm_.get(index);  } else {
                    return suggestedTermBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder>
                getSuggestedTermOrBuilderList() {
                if (suggestedTermBuilder_ != null) {
                    return suggestedTermBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(suggestedTerm_);
                }
            }

            /**
             * Appends a default SuggestedTerm and returns its builder so the term text can be
             * filled in.
             */
            public com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder addSuggestedTermBuilder() {
                return getSuggestedTermFieldBuilder().addBuilder(
                        com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.getDefaultInstance());
            }

            /**
             * Inserts a default SuggestedTerm before index and returns its builder.
             */
            public com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder addSuggestedTermBuilder(
                    int index) {
                return getSuggestedTermFieldBuilder().addBuilder(
                        index, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.getDefaultInstance());
            }

            /**
             * Forces nested-builder form and returns the per-element builders, in list order.
             */
            public List<com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder>
                getSuggestedTermBuilderList() {
                return getSuggestedTermFieldBuilder().getBuilderList();
            }
            /**
             * Builds the nested builder from the current list, passing whether it is privately
             * owned (bit 0x2), and registers this Builder as parent. suggestedTerm_ is then nulled
             * so the nested builder is the only holder.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder>
                    getSuggestedTermFieldBuilder() {
                if (suggestedTermBuilder_ == null) {
                    suggestedTermBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTerm.Builder, com.fenterex.gen.groups.v2.GroupSearchService.SuggestedTermOrBuilder>(
                            suggestedTerm_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    suggestedTerm_ = null;
                }
                return suggestedTermBuilder_;
            }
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
         * Shared empty response created when the class loads; the identity check in mergeFrom and
         * the toBuilder shortcut rely on it.
         */
        private static final GetSuggestedGroupSearchTermsResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new GetSuggestedGroupSearchTermsResponse();
        }

        public static GetSuggestedGroupSearchTermsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser for this type, backing every parse entry point and the Builder's stream
         * merge.
         */
        private static final Parser<GetSuggestedGroupSearchTermsResponse>
                PARSER = new AbstractParser<GetSuggestedGroupSearchTermsResponse>() {
            @Override
            public GetSuggestedGroupSearchTermsResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GetSuggestedGroupSearchTermsResponse(input, extensionRegistry);
            }
        };

        public static Parser<GetSuggestedGroupSearchTermsResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetSuggestedGroupSearchTermsResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public GetSuggestedGroupSearchTermsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of a group summary. Each nested message field has a has-method, and its
     * getter returns that type's default instance when the field is unset, never null.
     */
    public interface LimitedGroupDetailsOrBuilder extends MessageOrBuilder {

        boolean hasChatId();

        com.fenterex.gen.common.v2.ChatId getChatId();

        com.fenterex.gen.common.v2.ChatIdOrBuilder getChatIdOrBuilder();

        boolean hasDisplayName();

        com.fenterex.gen.chats.v2.ChatInfo.DisplayName getDisplayName();

        com.fenterex.gen.chats.v2.ChatInfo.DisplayNameOrBuilder getDisplayNameOrBuilder();

        boolean hasDisplayPic();

        com.fenterex.gen.chats.v2.ChatInfo.DisplayImage getDisplayPic();

        com.fenterex.gen.chats.v2.ChatInfo.DisplayImageOrBuilder getDisplayPicOrBuilder();

        boolean hasHashtag();

        com.fenterex.gen.groups.v2.GroupsCommon.Hashtag getHashtag();

        com.fenterex.gen.groups.v2.GroupsCommon.HashtagOrBuilder getHashtagOrBuilder();

        int getMemberCount();

        boolean hasLastActivityTime();

        com.google.protobuf.Timestamp getLastActivityTime();

        com.google.protobuf.TimestampOrBuilder getLastActivityTimeOrBuilder();

        int getMaxGroupSize();

        int getActiveMembers();

        boolean hasGroupJoinToken();

        com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken getGroupJoinToken();

        com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinTokenOrBuilder getGroupJoinTokenOrBuilder();
    }

    /**
     * Immutable group summary with six nested message fields and three uint32 counters. A nested
     * field is null when absent, which is how its presence is tracked, while a counter uses 0 for
     * absent.
     */
    public static final class LimitedGroupDetails extends GeneratedMessageV3 implements LimitedGroupDetailsOrBuilder {

        private LimitedGroupDetails(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * The counters start at 0, and the nested fields keep Java's null, which means not
         * present.
         */
        private LimitedGroupDetails() {
            memberCount_ = 0;
            maxGroupSize_ = 0;
            activeMembers_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tagged fields until tag 0. Nested messages are read through each type's own
         * parser, and counters are read as varints.
         */
        private LimitedGroupDetails(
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
                        // Field 1 (ChatId) arrives as tag (1 << 3) | 2 = 10. If it appears again,
                        // the new value is merged into the earlier one through a builder rather
                        // than replacing it, so subfields set only in the first occurrence
                        // survive.
                        case 10: {
                            com.fenterex.gen.common.v2.ChatId.Builder subBuilder = null;
                            if (chatId_ != null) {
                                subBuilder = chatId_.toBuilder();
                            }
                            chatId_ = input.readMessage(com.fenterex.gen.common.v2.ChatId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(chatId_);
                                chatId_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Field 2 (DisplayName) arrives as tag (2 << 3) | 2 = 18. Repeats merge
                        // into the earlier value, as for field 1.
                        case 18: {
                            com.fenterex.gen.chats.v2.ChatInfo.DisplayName.Builder subBuilder = null;
                            if (displayName_ != null) {
                                subBuilder = displayName_.toBuilder();
                            }
                            displayName_ = input.readMessage(com.fenterex.gen.chats.v2.ChatInfo.DisplayName.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(displayName_);
                                displayName_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Field 3 (DisplayImage) arrives as tag (3 << 3) | 2 = 26, with the same
                        // merge-on-repeat handling.
                        case 26: {
                            com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.Builder subBuilder = null;
                            if (displayPic_ != null) {
                                subBuilder = displayPic_.toBuilder();
                            }
                            displayPic_ = input.readMessage(com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(displayPic_);
                                displayPic_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Field 4 (Hashtag) arrives as tag (4 << 3) | 2 = 34, merged on repeats.
                        case 34: {
                            com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.Builder subBuilder = null;
                            if (hashtag_ != null) {
                                subBuilder = hashtag_.toBuilder();
                            }
                            hashtag_ = input.readMessage(com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(hashtag_);
                                hashtag_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Field 5 is a varint: (5 << 3) | 0 = 40. readUInt32 returns the value in
                        // a signed int, so counts above 2147483647 read as negative in Java;
                        // 4294967295 becomes -1.
                        case 40:

                            memberCount_ = input.readUInt32();
                            break;
                        // Field 6 (Timestamp) arrives as tag (6 << 3) | 2 = 50. Repeats merge, so
                        // seconds from one occurrence and nanos from another end up combined.
                        case 50: {
                            com.google.protobuf.Timestamp.Builder subBuilder = null;
                            if (lastActivityTime_ != null) {
                                subBuilder = lastActivityTime_.toBuilder();
                            }
                            lastActivityTime_ = input.readMessage(com.google.protobuf.Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(lastActivityTime_);
                                lastActivityTime_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Field 7 arrives as tag (7 << 3) | 0 = 56; the last occurrence wins.
                        case 56:

                            maxGroupSize_ = input.readUInt32();
                            break;
                        // Field 8 arrives as tag (8 << 3) | 0 = 64; the last occurrence wins.
                        case 64:

                            activeMembers_ = input.readUInt32();
                            break;
                        // Field 100 (PublicGroupJoinToken) arrives as tag (100 << 3) | 2 = 802.
                        // That tag needs two varint bytes on the wire, unlike fields 1 to 15,
                        // whose tags fit in one.
                        case 802: {
                            com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.Builder subBuilder = null;
                            if (groupJoinToken_ != null) {
                                subBuilder = groupJoinToken_.toBuilder();
                            }
                            groupJoinToken_ = input.readMessage(com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(groupJoinToken_);
                                groupJoinToken_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            }
            finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * Message index 3 in the file descriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.limitedGroupDetailsDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.limitedGroupDetailsFieldAccessorTable.ensureFieldAccessorsInitialized(
                    LimitedGroupDetails.class, Builder.class);
        }

        /**
         * Wire number of the ChatId field, also mixed into hashCode.
         */
        public static final int CHAT_ID_FIELD_NUMBER = 1;
        private com.fenterex.gen.common.v2.ChatId chatId_;

        /**
         * Presence is only the non-null test. A ChatId set to its own default instance still
         * counts as present and is serialized.
         */
        @Override
        public boolean hasChatId() {
            return chatId_ != null;
        }

        /**
         * Returns the default ChatId when the field is absent, so callers never receive null.
         */
        @Override
        public com.fenterex.gen.common.v2.ChatId getChatId() {
            return chatId_ == null ? com.fenterex.gen.common.v2.ChatId.getDefaultInstance() : chatId_;
        }

        /**
         * An immutable message is its own OrBuilder view, so this forwards to getChatId.
         */
        @Override
        public com.fenterex.gen.common.v2.ChatIdOrBuilder getChatIdOrBuilder() {
            return getChatId();
        }

        public static final int DISPLAY_NAME_FIELD_NUMBER = 2;
        private com.fenterex.gen.chats.v2.ChatInfo.DisplayName displayName_;

        @Override
        public boolean hasDisplayName() {
            // Null means the display name was never sent or set.
            return displayName_ != null;
        }

        @Override
        public com.fenterex.gen.chats.v2.ChatInfo.DisplayName getDisplayName() {
            // Falls back to the default DisplayName when absent, never null.
            return displayName_ == null ? com.fenterex.gen.chats.v2.ChatInfo.DisplayName.getDefaultInstance() : displayName_;
        }

        @Override
        public com.fenterex.gen.chats.v2.ChatInfo.DisplayNameOrBuilder getDisplayNameOrBuilder() {
            return getDisplayName();
        }

        public static final int DISPLAY_PIC_FIELD_NUMBER = 3;
        private com.fenterex.gen.chats.v2.ChatInfo.DisplayImage displayPic_;

        @Override
        public boolean hasDisplayPic() {
            // Presence is the non-null test, as for the other nested fields.
            return displayPic_ != null;
        }

        @Override
        public com.fenterex.gen.chats.v2.ChatInfo.DisplayImage getDisplayPic() {
            // Falls back to the default DisplayImage when absent.
            return displayPic_ == null ? com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.getDefaultInstance() : displayPic_;
        }

        @Override
        public com.fenterex.gen.chats.v2.ChatInfo.DisplayImageOrBuilder getDisplayPicOrBuilder() {
            return getDisplayPic();
        }

        public static final int HASHTAG_FIELD_NUMBER = 4;
        private com.fenterex.gen.groups.v2.GroupsCommon.Hashtag hashtag_;

        @Override
        public boolean hasHashtag() {
            // True only when a Hashtag value was parsed or set.
            return hashtag_ != null;
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupsCommon.Hashtag getHashtag() {
            // Falls back to the default Hashtag when absent.
            return hashtag_ == null ? com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.getDefaultInstance() : hashtag_;
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupsCommon.HashtagOrBuilder getHashtagOrBuilder() {
            return getHashtag();
        }

        /**
         * Unsigned 32-bit on the wire, held in a signed int; 0 means both zero and not sent.
         */
        public static final int MEMBER_COUNT_FIELD_NUMBER = 5;
        private int memberCount_;

        @Override
        public int getMemberCount() {
            // Values above 2147483647 on the wire come back negative here.
            return memberCount_;
        }

        public static final int LAST_ACTIVITY_TIME_FIELD_NUMBER = 6;
        private com.google.protobuf.Timestamp lastActivityTime_;

        @Override
        public boolean hasLastActivityTime() {
            // Tells an unset time apart from a Timestamp whose fields are all zero, which the
            // default-returning getter cannot do.
            return lastActivityTime_ != null;
        }

        @Override
        public com.google.protobuf.Timestamp getLastActivityTime() {
            // Falls back to the default Timestamp when absent.
            return lastActivityTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : lastActivityTime_;
        }

        @Override
        public com.google.protobuf.TimestampOrBuilder getLastActivityTimeOrBuilder() {
            return getLastActivityTime();
        }

        /**
         * Same unsigned-in-int handling as the member count.
         */
        public static final int MAX_GROUP_SIZE_FIELD_NUMBER = 7;
        private int maxGroupSize_;

        @Override
        public int getMaxGroupSize() {
            return maxGroupSize_;
        }

        /**
         * Same unsigned-in-int handling as the member count.
         */
        public static final int ACTIVE_MEMBERS_FIELD_NUMBER = 8;
        private int activeMembers_;

        @Override
        public int getActiveMembers() {
            return activeMembers_;
        }

        /**
         * Field number 100, which is why its tag takes two bytes while the other tags here take
         * one.
         */
        public static final int GROUP_JOIN_TOKEN_FIELD_NUMBER = 100;
        private com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken groupJoinToken_;

        @Override
        public boolean hasGroupJoinToken() {
            // True only when a join token was parsed or set.
            return groupJoinToken_ != null;
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken getGroupJoinToken() {
            // Falls back to the default PublicGroupJoinToken when absent.
            return groupJoinToken_ == null ? com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.getDefaultInstance() : groupJoinToken_;
        }

        @Override
        public com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinTokenOrBuilder getGroupJoinTokenOrBuilder() {
            return getGroupJoinToken();
        }

        /**
         * No required fields, so once checked the cache always holds 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present nested messages and non-zero counters in ascending field order, ending
         * with field 100. Each nested message gets a length prefix taken from its own
         * getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (chatId_ != null) {
                output.writeMessage(1, getChatId());
            }
            if (displayName_ != null) {
                output.writeMessage(2, getDisplayName());
            }
            if (displayPic_ != null) {
                output.writeMessage(3, getDisplayPic());
            }
            if (hashtag_ != null) {
                output.writeMessage(4, getHashtag());
            }
            // Zero counters are omitted, so a reader cannot tell a count of 0 from an absent one.
            if (memberCount_ != 0) {
                output.writeUInt32(5, memberCount_);
            }
            if (lastActivityTime_ != null) {
                output.writeMessage(6, getLastActivityTime());
            }
            if (maxGroupSize_ != 0) {
                output.writeUInt32(7, maxGroupSize_);
            }
            if (activeMembers_ != 0) {
                output.writeUInt32(8, activeMembers_);
            }
            if (groupJoinToken_ != null) {
                output.writeMessage(100, getGroupJoinToken());
            }
        }

        @Override
        public int getSerializedSize() {
            // Mirrors writeTo and caches the total. Example: only memberCount 3 set gives 2 bytes
            // (tag 40, value 3). Adding a join token whose body is 5 bytes adds 2 tag bytes for
            // field 100, 1 length byte and 5, for 10 in all.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (chatId_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getChatId());
            }
            if (displayName_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getDisplayName());
            }
            if (displayPic_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getDisplayPic());
            }
            if (hashtag_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getHashtag());
            }
            if (memberCount_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, memberCount_);
            }
            if (lastActivityTime_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(6, getLastActivityTime());
            }
            if (maxGroupSize_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(7, maxGroupSize_);
            }
            if (activeMembers_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(8, activeMembers_);
            }
            if (groupJoinToken_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(100, getGroupJoinToken());
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Each nested field must be present on both sides or absent on both, and equal when
         * present. The counters compare as plain ints.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LimitedGroupDetails)) {
                return super.equals(obj);
            }
            LimitedGroupDetails other = (LimitedGroupDetails) obj;

            boolean result = true;
            result = result && (hasChatId() == other.hasChatId());
            if (hasChatId()) {
                result = result && getChatId()
                        .equals(other.getChatId());
            }
            result = result && (hasDisplayName() == other.hasDisplayName());
            if (hasDisplayName()) {
                result = result && getDisplayName()
                        .equals(other.getDisplayName());
            }
            result = result && (hasDisplayPic() == other.hasDisplayPic());
            if (hasDisplayPic()) {
                result = result && getDisplayPic()
                        .equals(other.getDisplayPic());
            }
            result = result && (hasHashtag() == other.hasHashtag());
            if (hasHashtag()) {
                result = result && getHashtag()
                        .equals(other.getHashtag());
            }
            result = result && (getMemberCount()
                    == other.getMemberCount());
            result = result && (hasLastActivityTime() == other.hasLastActivityTime());
            if (hasLastActivityTime()) {
                result = result && getLastActivityTime()
                        .equals(other.getLastActivityTime());
            }
            result = result && (getMaxGroupSize()
                    == other.getMaxGroupSize());
            result = result && (getActiveMembers()
                    == other.getActiveMembers());
            result = result && (hasGroupJoinToken() == other.hasGroupJoinToken());
            if (hasGroupJoinToken()) {
                result = result && getGroupJoinToken()
                        .equals(other.getGroupJoinToken());
            }
            return result;
        }

        /**
         * Nested fields add to the hash only when present, while the three counters are always
         * folded in, each after its field number.
         */
        @Override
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
            if (hasDisplayName()) {
                hash = (37 * hash) + DISPLAY_NAME_FIELD_NUMBER;
                hash = (53 * hash) + getDisplayName().hashCode();
            }
            if (hasDisplayPic()) {
                hash = (37 * hash) + DISPLAY_PIC_FIELD_NUMBER;
                hash = (53 * hash) + getDisplayPic().hashCode();
            }
            if (hasHashtag()) {
                hash = (37 * hash) + HASHTAG_FIELD_NUMBER;
                hash = (53 * hash) + getHashtag().hashCode();
            }
            hash = (37 * hash) + MEMBER_COUNT_FIELD_NUMBER;
            hash = (53 * hash) + getMemberCount();
            if (hasLastActivityTime()) {
                hash = (37 * hash) + LAST_ACTIVITY_TIME_FIELD_NUMBER;
                hash = (53 * hash) + getLastActivityTime().hashCode();
            }
            hash = (37 * hash) + MAX_GROUP_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getMaxGroupSize();
            hash = (37 * hash) + ACTIVE_MEMBERS_FIELD_NUMBER;
            hash = (53 * hash) + getActiveMembers();
            if (hasGroupJoinToken()) {
                hash = (37 * hash) + GROUP_JOIN_TOKEN_FIELD_NUMBER;
                hash = (53 * hash) + getGroupJoinToken().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parse entry points go through PARSER, which runs the parsing constructor with its
         * merge-on-repeat rule for nested fields.
         */
        public static LimitedGroupDetails parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static LimitedGroupDetails parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static LimitedGroupDetails parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static LimitedGroupDetails parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static LimitedGroupDetails parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static LimitedGroupDetails parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static LimitedGroupDetails parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static LimitedGroupDetails parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed summary; at end of stream it returns null.
         */
        public static LimitedGroupDetails parseDelimitedFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static LimitedGroupDetails parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static LimitedGroupDetails parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static LimitedGroupDetails parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from an empty Builder. The prototype variant merges the prototype in, which for
         * nested fields means field-by-field merging into empty values.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(LimitedGroupDetails prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * A non-default message yields a Builder preloaded by mergeFrom, so present nested fields
         * and non-zero counters are carried over.
         */
        @Override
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
         * Each nested field is held either as a message in its plain field or, once its nested
         * builder has been requested, in a SingleFieldBuilderV3 whose existence alone marks the
         * field as set. The counters are plain ints.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                LimitedGroupDetailsOrBuilder {

            public static final Descriptors.Descriptor
                getDescriptor() {
                return GroupSearchService.limitedGroupDetailsDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.limitedGroupDetailsFieldAccessorTable.ensureFieldAccessorsInitialized(
                        LimitedGroupDetails.class, Builder.class);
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
                if (LimitedGroupDetails.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Drops every nested value together with any nested builder for it, and zeroes the
             * counters, so every has-method returns false afterwards.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (chatIdBuilder_ == null) {
                    chatId_ = null;
                } else {
                    chatId_ = null;
                    chatIdBuilder_ = null;
                }
                if (displayNameBuilder_ == null) {
                    displayName_ = null;
                } else {
                    displayName_ = null;
                    displayNameBuilder_ = null;
                }
                if (displayPicBuilder_ == null) {
                    displayPic_ = null;
                } else {
                    displayPic_ = null;
                    displayPicBuilder_ = null;
                }
                if (hashtagBuilder_ == null) {
                    hashtag_ = null;
                } else {
                    hashtag_ = null;
                    hashtagBuilder_ = null;
                }
                memberCount_ = 0;

                if (lastActivityTimeBuilder_ == null) {
                    lastActivityTime_ = null;
                } else {
                    lastActivityTime_ = null;
                    lastActivityTimeBuilder_ = null;
                }
                maxGroupSize_ = 0;

                activeMembers_ = 0;

                if (groupJoinTokenBuilder_ == null) {
                    groupJoinToken_ = null;
                } else {
                    groupJoinToken_ = null;
                    groupJoinTokenBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return GroupSearchService.limitedGroupDetailsDescriptor;
            }

            @Override
            public LimitedGroupDetails getDefaultInstanceForType() {
                return LimitedGroupDetails.getDefaultInstance();
            }

            /**
             * No required fields, so this returns what buildPartial produced.
             */
            @Override
            public LimitedGroupDetails build() {
                LimitedGroupDetails result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * For each nested field, takes the plain value, where null means absent, or builds the
             * nested builder's current message. Counters are copied as they are.
             */
            @Override
            public LimitedGroupDetails buildPartial() {
                LimitedGroupDetails result = new LimitedGroupDetails(this);
                if (chatIdBuilder_ == null) {
                    result.chatId_ = chatId_;
                } else {
                    result.chatId_ = chatIdBuilder_.build();
                }
                if (displayNameBuilder_ == null) {
                    result.displayName_ = displayName_;
                } else {
                    result.displayName_ = displayNameBuilder_.build();
                }
                if (displayPicBuilder_ == null) {
                    result.displayPic_ = displayPic_;
                } else {
                    result.displayPic_ = displayPicBuilder_.build();
                }
                if (hashtagBuilder_ == null) {
                    result.hashtag_ = hashtag_;
                } else {
                    result.hashtag_ = hashtagBuilder_.build();
                }
                result.memberCount_ = memberCount_;
                if (lastActivityTimeBuilder_ == null) {
                    result.lastActivityTime_ = lastActivityTime_;
                } else {
                    result.lastActivityTime_ = lastActivityTimeBuilder_.build();
                }
                result.maxGroupSize_ = maxGroupSize_;
                result.activeMembers_ = activeMembers_;
                if (groupJoinTokenBuilder_ == null) {
                    result.groupJoinToken_ = groupJoinToken_;
                } else {
                    result.groupJoinToken_ = groupJoinTokenBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * The typed merge handles this type, and any other message goes through the base
             * class's reflective merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof LimitedGroupDetails) {
                    return mergeFrom((LimitedGroupDetails)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present nested fields in other are merged field by field into this Builder's values
             * rather than substituted, and non-zero counters overwrite. Example: memberCount 5
             * merged with 0 stays 5, and merged with 7 becomes 7.
             */
            public Builder mergeFrom(LimitedGroupDetails other) {
                if (other == LimitedGroupDetails.getDefaultInstance()) return this;
                if (other.hasChatId()) {
                    mergeChatId(other.getChatId());
                }
                if (other.hasDisplayName()) {
                    mergeDisplayName(other.getDisplayName());
                }
                if (other.hasDisplayPic()) {
                    mergeDisplayPic(other.getDisplayPic());
                }
                if (other.hasHashtag()) {
                    mergeHashtag(other.getHashtag());
                }
                if (other.getMemberCount() != 0) {
                    setMemberCount(other.getMemberCount());
                }
                if (other.hasLastActivityTime()) {
                    mergeLastActivityTime(other.getLastActivityTime());
                }
                if (other.getMaxGroupSize() != 0) {
                    setMaxGroupSize(other.getMaxGroupSize());
                }
                if (other.getActiveMembers() != 0) {
                    setActiveMembers(other.getActiveMembers());
                }
                if (other.hasGroupJoinToken()) {
                    mergeGroupJoinToken(other.getGroupJoinToken());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Fields parsed before a failure, nested values included, are merged in before the
             * error is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                LimitedGroupDetails parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LimitedGroupDetails) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Plain value of field 1 while chatIdBuilder_ is null, where null means unset. Once
             * chatIdBuilder_ exists it holds the value and chatId_ stays null.
             */
            private com.fenterex.gen.common.v2.ChatId chatId_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.common.v2.ChatId, com.fenterex.gen.common.v2.ChatId.Builder, com.fenterex.gen.common.v2.ChatIdOrBuilder> chatIdBuilder_;

            /**
             * Also true whenever the nested builder exists, even if nothing was set in it, because
             * creating it through getChatIdBuilder counts as setting the field.
             */
            @Override
            public boolean hasChatId() {
                return chatIdBuilder_ != null || chatId_ != null;
            }

            @Override
            public com.fenterex.gen.common.v2.ChatId getChatId() {
                if (chatIdBuilder_ == null) {
                    return chatId_ == null ? com.fenterex.gen.common.v2.ChatId.getDefaultInstance() : chatId_;
                } else {
                    return chatIdBuilder_.getMessage();
                }
            }

            /**
             * Replaces any earlier value outright, unlike mergeChatId. In plain form null is
             * rejected with NullPointerException.
             */
            public Builder setChatId(com.fenterex.gen.common.v2.ChatId value) {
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
             * Stores a value built from builderForValue now, so later edits to that builder are
             * not seen.
             */
            public Builder setChatId(
                    com.fenterex.gen.common.v2.ChatId.Builder builderForValue) {
                if (chatIdBuilder_ == null) {
                    chatId_ = builderForValue.build();
                    onChanged();
                } else {
                    chatIdBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * When a value is already held, the two are combined by building a copy of the current
             * ChatId merged with value. When none is held, value is stored as it is.
             */
            public Builder mergeChatId(com.fenterex.gen.common.v2.ChatId value) {
                if (chatIdBuilder_ == null) {
                    if (chatId_ != null) {
                        chatId_ =
                                com.fenterex.gen.common.v2.ChatId.newBuilder(chatId_).mergeFrom(value).buildPartial();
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
             * In builder form the nested builder is dropped too, so hasChatId reads false again.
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
             * Marks the field as set and returns a live nested builder, seeded with the current
             * value or the default instance. Edits to it appear in this Builder's getChatId and in
             * buildPartial.
             */
            public com.fenterex.gen.common.v2.ChatId.Builder getChatIdBuilder() {

                onChanged();
                return getChatIdFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder's view when one exists, otherwise the stored value
             * or the default instance.
             */
            @Override
            public com.fenterex.gen.common.v2.ChatIdOrBuilder getChatIdOrBuilder() {
                if (chatIdBuilder_ != null) {
                    return chatIdBuilder_.getMessageOrBuilder();
                } else {
                    return chatId_ == null ?
                            com.fenterex.gen.common.v2.ChatId.getDefaultInstance() : chatId_;
                }
            }

            /**
             * Creates the nested builder from getChatId(), which is the default instance when
             * unset, and registers this Builder as parent for change notices. chatId_ is then
             * nulled so the nested builder is the only holder.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.common.v2.ChatId, com.fenterex.gen.common.v2.ChatId.Builder, com.fenterex.gen.common.v2.ChatIdOrBuilder>
                    getChatIdFieldBuilder() {
                if (chatIdBuilder_ == null) {
                    chatIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.fenterex.gen.common.v2.ChatId, com.fenterex.gen.common.v2.ChatId.Builder, com.fenterex.gen.common.v2.ChatIdOrBuilder>(
                            getChatId(),
                            getParentForChildren(),
                            isClean());
                    chatId_ = null;
                }
                return chatIdBuilder_;
            }

            /**
             * Plain value of field 2 while displayNameBuilder_ is null; null means unset.
             */
            private com.fenterex.gen.chats.v2.ChatInfo.DisplayName displayName_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.chats.v2.ChatInfo.DisplayName, com.fenterex.gen.chats.v2.ChatInfo.DisplayName.Builder, com.fenterex.gen.chats.v2.ChatInfo.DisplayNameOrBuilder> displayNameBuilder_;

            @Override
            public boolean hasDisplayName() {
                // True as soon as the nested builder exists, even before anything is set in it.
                return displayNameBuilder_ != null || displayName_ != null;
            }

            @Override
            public com.fenterex.gen.chats.v2.ChatInfo.DisplayName getDisplayName() {
                if (displayNameBuilder_ == null) {
                    return displayName_ == null ? com.fenterex.gen.chats.v2.ChatInfo.DisplayName.getDefaultInstance() : displayName_;
                } else {
                    return displayNameBuilder_.getMessage();
                }
            }

            /**
             * Replaces the value outright, and in plain form rejects null.
             */
            public Builder setDisplayName(com.fenterex.gen.chats.v2.ChatInfo.DisplayName value) {
                if (displayNameBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    displayName_ = value;
                    onChanged();
                } else {
                    displayNameBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Stores a snapshot built from builderForValue at call time.
             */
            public Builder setDisplayName(
                    com.fenterex.gen.chats.v2.ChatInfo.DisplayName.Builder builderForValue) {
                if (displayNameBuilder_ == null) {
                    displayName_ = builderForValue.build();
                    onChanged();
                } else {
                    displayNameBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Combines with an existing value field by field, or stores value as it is when none
             * is held.
             */
            public Builder mergeDisplayName(com.fenterex.gen.chats.v2.ChatInfo.DisplayName value) {
                if (displayNameBuilder_ == null) {
                    if (displayName_ != null) {
                        displayName_ =
                                com.fenterex.gen.chats.v2.ChatInfo.DisplayName.newBuilder(displayName_).mergeFrom(value).buildPartial();
                    } else {
                        displayName_ = value;
                    }
                    onChanged();
                } else {
                    displayNameBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Drops both the plain value and any nested builder, making the field absent.
             */
            public Builder clearDisplayName() {
                if (displayNameBuilder_ == null) {
                    displayName_ = null;
                    onChanged();
                } else {
                    displayName_ = null;
                    displayNameBuilder_ = null;
                }

                return this;
            }

            /**
             * Marks the field set and hands back a live builder seeded with the current or default
             * DisplayName.
             */
            public com.fenterex.gen.chats.v2.ChatInfo.DisplayName.Builder getDisplayNameBuilder() {

                onChanged();
                return getDisplayNameFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder's view when one exists, otherwise the stored value
             * or the default.
             */
            @Override
            public com.fenterex.gen.chats.v2.ChatInfo.DisplayNameOrBuilder getDisplayNameOrBuilder() {
                if (displayNameBuilder_ != null) {
                    return displayNameBuilder_.getMessageOrBuilder();
                } else {
                    return displayName_ == null ?
                            com.fenterex.gen.chats.v2.ChatInfo.DisplayName.getDefaultInstance() : displayName_;
                }
            }

            /**
             * Seeds the nested builder from getDisplayName(), registers this Builder as parent,
             * and nulls displayName_ so only the nested builder holds the value.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.chats.v2.ChatInfo.DisplayName, com.fenterex.gen.chats.v2.ChatInfo.DisplayName.Builder, com.fenterex.gen.chats.v2.ChatInfo.DisplayNameOrBuilder>
                    getDisplayNameFieldBuilder() {
                if (displayNameBuilder_ == null) {
                    displayNameBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.fenterex.gen.chats.v2.ChatInfo.DisplayName, com.fenterex.gen.chats.v2.ChatInfo.DisplayName.Builder, com.fenterex.gen.chats.v2.ChatInfo.DisplayNameOrBuilder>(
                            getDisplayName(),
                            getParentForChildren(),
                            isClean());
                    displayName_ = null;
                }
                return displayNameBuilder_;
            }

            /**
             * Plain value of field 3 while displayPicBuilder_ is null; null means unset.
             */
            private com.fenterex.gen.chats.v2.ChatInfo.DisplayImage displayPic_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.chats.v2.ChatInfo.DisplayImage, com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.Builder, com.fenterex.gen.chats.v2.ChatInfo.DisplayImageOrBuilder> displayPicBuilder_;

            @Override
            public boolean hasDisplayPic() {
                // True when either the plain value or the nested builder is present.
                return displayPicBuilder_ != null || displayPic_ != null;
            }

            @Override
            public com.fenterex.gen.chats.v2.ChatInfo.DisplayImage getDisplayPic() {
                if (displayPicBuilder_ == null) {
                    return displayPic_ == null ? com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.getDefaultInstance() : displayPic_;
                } else {
                    return displayPicBuilder_.getMessage();
                }
            }

            /**
             * Overwrites any earlier image, and in plain form rejects null.
             */
            public Builder setDisplayPic(com.fenterex.gen.chats.v2.ChatInfo.DisplayImage value) {
                if (displayPicBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    displayPic_ = value;
                    onChanged();
                } else {
                    displayPicBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Takes a snapshot of builderForValue at call time.
             */
            public Builder setDisplayPic(
                    com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.Builder builderForValue) {
                if (displayPicBuilder_ == null) {
                    displayPic_ = builderForValue.build();
                    onChanged();
                } else {
                    displayPicBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges into an existing image field by field, or stores value directly when the
             * field was empty.
             */
            public Builder mergeDisplayPic(com.fenterex.gen.chats.v2.ChatInfo.DisplayImage value) {
                if (displayPicBuilder_ == null) {
                    if (displayPic_ != null) {
                        displayPic_ =
                                com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.newBuilder(displayPic_).mergeFrom(value).buildPartial();
                    } else {
                        displayPic_ = value;
                    }
                    onChanged();
                } else {
                    displayPicBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Makes the field absent again by clearing both the value and the nested builder.
             */
            public Builder clearDisplayPic() {
                if (displayPicBuilder_ == null) {
                    displayPic_ = null;
                    onChanged();
                } else {
                    displayPic_ = null;
                    displayPicBuilder_ = null;
                }

                return this;
            }

            /**
             * Marks the field set and returns a live builder seeded from the current or default
             * DisplayImage.
             */
            public com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.Builder getDisplayPicBuilder() {

                onChanged();
                return getDisplayPicFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view in builder form, otherwise the stored or default image.
             */
            @Override
            public com.fenterex.gen.chats.v2.ChatInfo.DisplayImageOrBuilder getDisplayPicOrBuilder() {
                if (displayPicBuilder_ != null) {
                    return displayPicBuilder_.getMessageOrBuilder();
                } else {
                    return displayPic_ == null ?
                            com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.getDefaultInstance() : displayPic_;
                }
            }

            /**
             * Creates the nested builder from the current or default image, registers this Builder
             * as parent, and nulls displayPic_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.chats.v2.ChatInfo.DisplayImage, com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.Builder, com.fenterex.gen.chats.v2.ChatInfo.DisplayImageOrBuilder>
                    getDisplayPicFieldBuilder() {
                if (displayPicBuilder_ == null) {
                    displayPicBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.fenterex.gen.chats.v2.ChatInfo.DisplayImage, com.fenterex.gen.chats.v2.ChatInfo.DisplayImage.Builder, com.fenterex.gen.chats.v2.ChatInfo.DisplayImageOrBuilder>(
                            getDisplayPic(),
                            getParentForChildren(),
                            isClean());
                    displayPic_ = null;
                }
                return displayPicBuilder_;
            }

            /**
             * Plain value of field 4 while hashtagBuilder_ is null; null means unset.
             */
            private com.fenterex.gen.groups.v2.GroupsCommon.Hashtag hashtag_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupsCommon.Hashtag, com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.Builder, com.fenterex.gen.groups.v2.GroupsCommon.HashtagOrBuilder> hashtagBuilder_;

            @Override
            public boolean hasHashtag() {
                // True when either the plain value or the nested builder is present.
                return hashtagBuilder_ != null || hashtag_ != null;
            }

            @Override
            public com.fenterex.gen.groups.v2.GroupsCommon.Hashtag getHashtag() {
                if (hashtagBuilder_ == null) {
                    return hashtag_ == null ? com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.getDefaultInstance() : hashtag_;
                } else {
                    return hashtagBuilder_.getMessage();
                }
            }

            /**
             * Replaces any earlier hashtag, and in plain form rejects null.
             */
            public Builder setHashtag(com.fenterex.gen.groups.v2.GroupsCommon.Hashtag value) {
                if (hashtagBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    hashtag_ = value;
                    onChanged();
                } else {
                    hashtagBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Stores a snapshot of builderForValue taken at call time.
             */
            public Builder setHashtag(
                    com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.Builder builderForValue) {
                if (hashtagBuilder_ == null) {
                    hashtag_ = builderForValue.build();
                    onChanged();
                } else {
                    hashtagBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges into an existing hashtag field by field, or stores value when none is held.
             */
            public Builder mergeHashtag(com.fenterex.gen.groups.v2.GroupsCommon.Hashtag value) {
                if (hashtagBuilder_ == null) {
                    if (hashtag_ != null) {
                        hashtag_ =
                                com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.newBuilder(hashtag_).mergeFrom(value).buildPartial();
                    } else {
                        hashtag_ = value;
                    }
                    onChanged();
                } else {
                    hashtagBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Clears both the value and the nested builder, so hasHashtag returns false.
             */
            public Builder clearHashtag() {
                if (hashtagBuilder_ == null) {
                    hashtag_ = null;
                    onChanged();
                } else {
                    hashtag_ = null;
                    hashtagBuilder_ = null;
                }

                return this;
            }

            /**
             * Marks the field set and returns a live builder seeded from the current or default
             * Hashtag.
             */
            public com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.Builder getHashtagBuilder() {

                onChanged();
                return getHashtagFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view in builder form, otherwise the stored or default hashtag.
             */
            @Override
            public com.fenterex.gen.groups.v2.GroupsCommon.HashtagOrBuilder getHashtagOrBuilder() {
                if (hashtagBuilder_ != null) {
                    return hashtagBuilder_.getMessageOrBuilder();
                } else {
                    return hashtag_ == null ?
                            com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.getDefaultInstance() : hashtag_;
                }
            }

            /**
             * Seeds the nested builder from getHashtag(), registers this Builder as parent, and
             * nulls hashtag_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupsCommon.Hashtag, com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.Builder, com.fenterex.gen.groups.v2.GroupsCommon.HashtagOrBuilder>
                    getHashtagFieldBuilder() {
                if (hashtagBuilder_ == null) {
                    hashtagBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.fenterex.gen.groups.v2.GroupsCommon.Hashtag, com.fenterex.gen.groups.v2.GroupsCommon.Hashtag.Builder, com.fenterex.gen.groups.v2.GroupsCommon.HashtagOrBuilder>(
                            getHashtag(),
                            getParentForChildren(),
                            isClean());
                    hashtag_ = null;
                }
                return hashtagBuilder_;
            }

            /**
             * Holds the uint32 in a Java int. Any int is accepted, and a negative value is written
             * as its unsigned 32-bit equivalent, so -1 goes out as 4294967295.
             */
            private int memberCount_ ;

            @Override
            public int getMemberCount() {
                return memberCount_;
            }

            /**
             * Setting 0 is the same as clearing, because 0 is never written.
             */
            public Builder setMemberCount(int value) {

                memberCount_ = value;
                onChanged();
                return this;
            }

            public Builder clearMemberCount() {

                memberCount_ = 0;
                onChanged();
                return this;
            }

            /**
             * Plain value of field 6 while lastActivityTimeBuilder_ is null; null means unset.
             */
            private com.google.protobuf.Timestamp lastActivityTime_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder> lastActivityTimeBuilder_;

            @Override
            public boolean hasLastActivityTime() {
                // True when either the plain value or the nested builder is present, even for a
                // Timestamp whose fields are all zero.
                return lastActivityTimeBuilder_ != null || lastActivityTime_ != null;
            }

            @Override
            public com.google.protobuf.Timestamp getLastActivityTime() {
                if (lastActivityTimeBuilder_ == null) {
                    return lastActivityTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : lastActivityTime_;
                } else {
                    return lastActivityTimeBuilder_.getMessage();
                }
            }

            /**
             * Replaces any earlier time, and in plain form rejects null.
             */
            public Builder setLastActivityTime(com.google.protobuf.Timestamp value) {
                if (lastActivityTimeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lastActivityTime_ = value;
                    onChanged();
                } else {
                    lastActivityTimeBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Takes a snapshot of builderForValue at call time.
             */
            public Builder setLastActivityTime(
                    com.google.protobuf.Timestamp.Builder builderForValue) {
                if (lastActivityTimeBuilder_ == null) {
                    lastActivityTime_ = builderForValue.build();
                    onChanged();
                } else {
                    lastActivityTimeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges into an existing Timestamp field by field: non-zero seconds or nanos in value
             * overwrite, and zero ones leave the current parts alone.
             */
            public Builder mergeLastActivityTime(com.google.protobuf.Timestamp value) {
                if (lastActivityTimeBuilder_ == null) {
                    if (lastActivityTime_ != null) {
                        lastActivityTime_ =
                                com.google.protobuf.Timestamp.newBuilder(lastActivityTime_).mergeFrom(value).buildPartial();
                    } else {
                        lastActivityTime_ = value;
                    }
                    onChanged();
                } else {
                    lastActivityTimeBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Clears both the value and the nested builder, making the time absent.
             */
            public Builder clearLastActivityTime() {
                if (lastActivityTimeBuilder_ == null) {
                    lastActivityTime_ = null;
                    onChanged();
                } else {
                    lastActivityTime_ = null;
                    lastActivityTimeBuilder_ = null;
                }

                return this;
            }

            /**
             * Marks the field set and returns a live Timestamp builder seeded from the current or
             * default value.
             */
            public com.google.protobuf.Timestamp.Builder getLastActivityTimeBuilder() {

                onChanged();
                return getLastActivityTimeFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view in builder form, otherwise the stored or default Timestamp.
             */
            @Override
            public com.google.protobuf.TimestampOrBuilder getLastActivityTimeOrBuilder() {
                if (lastActivityTimeBuilder_ != null) {
                    return lastActivityTimeBuilder_.getMessageOrBuilder();
                } else {
                    return lastActivityTime_ == null ?
                            com.google.protobuf.Timestamp.getDefaultInstance() : lastActivityTime_;
                }
            }

            /**
             * Seeds the nested builder from getLastActivityTime(), registers this Builder as
             * parent, and nulls lastActivityTime_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder>
                    getLastActivityTimeFieldBuilder() {
                if (lastActivityTimeBuilder_ == null) {
                    lastActivityTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder>(
                            getLastActivityTime(),
                            getParentForChildren(),
                            isClean());
                    lastActivityTime_ = null;
                }
                return lastActivityTimeBuilder_;
            }

            /**
             * Unsigned 32-bit value held in an int; 0 is never written.
             */
            private int maxGroupSize_ ;

            @Override
            public int getMaxGroupSize() {
                return maxGroupSize_;
            }

            public Builder setMaxGroupSize(int value) {

                maxGroupSize_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaxGroupSize() {

                maxGroupSize_ = 0;
                onChanged();
                return this;
            }

            /**
             * Unsigned 32-bit value held in an int; 0 is never written.
             */
            private int activeMembers_ ;

            @Override
            public int getActiveMembers() {
                return activeMembers_;
            }

            public Builder setActiveMembers(int value) {

                activeMembers_ = value;
                onChanged();
                return this;
            }

            public Builder clearActiveMembers() {

                activeMembers_ = 0;
                onChanged();
                return this;
            }

            /**
             * Plain value of field 100 while groupJoinTokenBuilder_ is null; null means unset.
             */
            private com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken groupJoinToken_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken, com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.Builder, com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinTokenOrBuilder> groupJoinTokenBuilder_;

            @Override
            public boolean hasGroupJoinToken() {
                // True when either the plain value or the nested builder is present.
                return groupJoinTokenBuilder_ != null || groupJoinToken_ != null;
            }

            @Override
            public com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken getGroupJoinToken() {
                if (groupJoinTokenBuilder_ == null) {
                    return groupJoinToken_ == null ? com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.getDefaultInstance() : groupJoinToken_;
                } else {
                    return groupJoinTokenBuilder_.getMessage();
                }
            }

            /**
             * Replaces any earlier token, and in plain form rejects null.
             */
            public Builder setGroupJoinToken(com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken value) {
                if (groupJoinTokenBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    groupJoinToken_ = value;
                    onChanged();
                } else {
                    groupJoinTokenBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Stores a snapshot of builderForValue taken at call time.
             */
            public Builder setGroupJoinToken(
                    com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.Builder builderForValue) {
                if (groupJoinTokenBuilder_ == null) {
                    groupJoinToken_ = builderForValue.build();
                    onChanged();
                } else {
                    groupJoinTokenBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges into an existing token field by field, or stores value as it is when none is
             * held.
             */
            public Builder mergeGroupJoinToken(com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken value) {
                if (groupJoinTokenBuilder_ == null) {
                    if (groupJoinToken_ != null) {
                        groupJoinToken_ =
                                com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.newBuilder(groupJoinToken_).mergeFrom(value).buildPartial();
                    } else {
                        groupJoinToken_ = value;
                    }
                    onChanged();
                } else {
                    groupJoinTokenBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Clears both the value and the nested builder, so the token is absent and field 100
             * is not written.
             */
            public Builder clearGroupJoinToken() {
                if (groupJoinTokenBuilder_ == null) {
                    groupJoinToken_ = null;
                    onChanged();
                } else {
                    groupJoinToken_ = null;
                    groupJoinTokenBuilder_ = null;
                }

                return this;
            }

            /**
             * Marks the field set and returns a live builder seeded from the current or default
             * token.
             */
            public com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.Builder getGroupJoinTokenBuilder() {

                onChanged();
                return getGroupJoinTokenFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view in builder form, otherwise the stored or default token.
             */
            @Override
            public com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinTokenOrBuilder getGroupJoinTokenOrBuilder() {
                if (groupJoinTokenBuilder_ != null) {
                    return groupJoinTokenBuilder_.getMessageOrBuilder();
                } else {
                    return groupJoinToken_ == null ?
                            com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.getDefaultInstance() : groupJoinToken_;
                }
            }

            /**
             * Seeds the nested builder from getGroupJoinToken(), registers this Builder as parent,
             * and nulls groupJoinToken_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken, com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.Builder, com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinTokenOrBuilder>
                    getGroupJoinTokenFieldBuilder() {
                if (groupJoinTokenBuilder_ == null) {
                    groupJoinTokenBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken, com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinToken.Builder, com.fenterex.gen.groups.v2.GroupsCommon.PublicGroupJoinTokenOrBuilder>(
                            getGroupJoinToken(),
                            getParentForChildren(),
                            isClean());
                    groupJoinToken_ = null;
                }
                return groupJoinTokenBuilder_;
            }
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
         * Shared empty summary with every nested field absent and every counter 0.
         */
        private static final LimitedGroupDetails DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LimitedGroupDetails();
        }

        public static LimitedGroupDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser for this type. FindGroupsResponse also uses it, through parser(), to read
         * each match.
         */
        private static final Parser<LimitedGroupDetails>
                PARSER = new AbstractParser<LimitedGroupDetails>() {
            @Override
            public LimitedGroupDetails parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new LimitedGroupDetails(input, extensionRegistry);
            }
        };

        public static Parser<LimitedGroupDetails> parser() {
            return PARSER;
        }

        @Override
        public Parser<LimitedGroupDetails> getParserForType() {
            return PARSER;
        }

        @Override
        public LimitedGroupDetails getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of one suggested term, as decoded text or as UTF-8 bytes.
     */
    public interface SuggestedTermOrBuilder extends MessageOrBuilder {

        String getTerm();
        ByteString getTermBytes();
    }

    /**
     * Immutable message with one string field, number 1, using the same String-or-ByteString
     * storage and lazy conversion as FindGroupsRequest's query.
     */
    public static final class SuggestedTerm extends GeneratedMessageV3 implements SuggestedTermOrBuilder {

        private SuggestedTerm(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * The term starts as the empty string, so it is never null.
         */
        private SuggestedTerm() {
            term_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until tag 0, keeping only field 1 and skipping everything else.
         */
        private SuggestedTerm(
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
                        // Tag 10 is field 1, length-delimited. Invalid UTF-8 throws, and a
                        // repeated field 1 overwrites the earlier one.
                        case 10:
                            String s = input.readStringRequireUtf8();

                            term_ = s;
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // The partly parsed term travels with the exception for callers that want to keep
                // it.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            }
            finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchService.suggestedTermDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupSearchService.suggestedTermFieldAccessorTable.ensureFieldAccessorsInitialized(
                    SuggestedTerm.class, Builder.class);
        }

        public static final int TERM_FIELD_NUMBER = 1;
        /**
         * String or ByteString with the same text; volatile so a cached conversion is seen across
         * threads.
         */
        private volatile Object term_;

        /**
         * Decodes the bytes once when needed and caches the String in their place.
         */
        @Override
        public String getTerm() {
            Object ref = term_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                term_ = s;
                return s;
            }
        }

        /**
         * Encodes once when needed and caches the bytes, so serialization does not re-encode.
         */
        @Override
        public ByteString getTermBytes() {
            Object ref = term_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                term_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * No required fields, so the cached answer is always 1 once checked.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty term writes nothing at all, following proto3's default omission.
            if (!getTermBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, term_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached in memoizedSize. Example: the term "ab" costs 1 tag byte, 1 length byte and 2
            // data bytes, 4 in all.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getTermBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, term_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when the decoded terms match, whichever form each side holds.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SuggestedTerm)) {
                return super.equals(obj);
            }
            SuggestedTerm other = (SuggestedTerm) obj;

            boolean result = true;
            result = result && getTerm()
                    .equals(other.getTerm());
            return result;
        }

        /**
         * The term's hash is folded in after its field number, and the result is cached.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TERM_FIELD_NUMBER;
            hash = (53 * hash) + getTerm().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parse entry point goes through PARSER.
         */
        public static SuggestedTerm parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SuggestedTerm parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SuggestedTerm parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SuggestedTerm parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SuggestedTerm parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SuggestedTerm parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SuggestedTerm parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SuggestedTerm parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed term; at end of stream it returns null.
         */
        public static SuggestedTerm parseDelimitedFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static SuggestedTerm parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static SuggestedTerm parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SuggestedTerm parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from an empty Builder; the prototype variant copies only a non-empty term.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SuggestedTerm prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance gives an empty Builder, and any other message gives one preloaded
         * with its term.
         */
        @Override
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
         * Mutable companion that holds the term as a String or a ByteString until buildPartial
         * copies it.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SuggestedTermOrBuilder {

            public static final Descriptors.Descriptor
                getDescriptor() {
                return GroupSearchService.suggestedTermDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupSearchService.suggestedTermFieldAccessorTable.ensureFieldAccessorsInitialized(
                        SuggestedTerm.class, Builder.class);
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
                if (SuggestedTerm.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets the term to the empty default after the base class clears its own state.
             */
            @Override
            public Builder clear() {
                super.clear();
                term_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return GroupSearchService.suggestedTermDescriptor;
            }

            @Override
            public SuggestedTerm getDefaultInstanceForType() {
                return SuggestedTerm.getDefaultInstance();
            }

            /**
             * No required fields, so this always returns what buildPartial produced.
             */
            @Override
            public SuggestedTerm build() {
                SuggestedTerm result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the term in its current form, so bytes set through setTermBytes reach the
             * message without being decoded.
             */
            @Override
            public SuggestedTerm buildPartial() {
                SuggestedTerm result = new SuggestedTerm(this);
                result.term_ = term_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * The typed merge handles this type, and any other message is merged reflectively.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SuggestedTerm) {
                    return mergeFrom((SuggestedTerm)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A non-empty term in other replaces this one, and an empty one is ignored. Example:
             * "ab" merged with "" stays "ab".
             */
            public Builder mergeFrom(SuggestedTerm other) {
                if (other == SuggestedTerm.getDefaultInstance()) return this;
                if (!other.getTerm().isEmpty()) {
                    term_ = other.term_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * A term parsed before a failure is still merged in before the error is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SuggestedTerm parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SuggestedTerm) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts empty; either form may be held, and the getters convert and cache on demand.
             */
            private Object term_ = "";

            /**
             * Decodes once and caches the String when bytes are held.
             */
            @Override
            public String getTerm() {
                Object ref = term_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    term_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the bytes when a String is held.
             */
            @Override
            public ByteString getTermBytes() {
                Object ref = term_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    term_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; an empty string is accepted and serializes as no field.
             */
            public Builder setTerm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                term_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's term, the empty string.
             */
            public Builder clearTerm() {

                term_ = getDefaultInstance().getTerm();
                onChanged();
                return this;
            }

            /**
             * Rejects malformed UTF-8 with IllegalArgumentException before storing, so the held
             * bytes always decode.
             */
            public Builder setTermBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                term_ = value;
                onChanged();
                return this;
            }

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
         * Shared empty term created when the class loads.
         */
        private static final SuggestedTerm DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SuggestedTerm();
        }

        public static SuggestedTerm getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser for this type, also used by the suggestions response to read each entry.
         */
        private static final Parser<SuggestedTerm>
                PARSER = new AbstractParser<SuggestedTerm>() {
            @Override
            public SuggestedTerm parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SuggestedTerm(input, extensionRegistry);
            }
        };

        public static Parser<SuggestedTerm> parser() {
            return PARSER;
        }

        @Override
        public Parser<SuggestedTerm> getParserForType() {
            return PARSER;
        }

        @Override
        public SuggestedTerm getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once by the assigner callback in the static block below; it is not final because it is
     * written from inside that callback.
     */
    private static Descriptors.FileDescriptor
            fileDescriptor;
    /**
     * The per-type descriptors and reflection tables below are shared by each message class and
     * its Builder. Each is final and assigned once by the static block, in the order the message
     * types appear in the file descriptor.
     */
    private static final Descriptors.Descriptor
            findGroupsRequestDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            findGroupsRequestFieldAccessorTable;
    private static final Descriptors.Descriptor
            findGroupsResponseDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            findGroupsResponseFieldAccessorTable;
    private static final Descriptors.Descriptor
            getSuggestedGroupSearchTermsResponseDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            getSuggestedGroupSearchTermsResponseFieldAccessorTable;
    private static final Descriptors.Descriptor
            limitedGroupDetailsDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            limitedGroupDetailsFieldAccessorTable;
    private static final Descriptors.Descriptor
            suggestedTermDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            suggestedTermFieldAccessorTable;

    /**
     * Forwards to the Lite overload, which adds nothing, because this file declares no extensions
     * of its own.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Returns the file descriptor the static block stored through the assigner.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    static {
        // The serialized file descriptor, split into string pieces that are joined and parsed by
        // internalBuildGeneratedFileFrom together with the dependency descriptors listed below.
        String[] descriptorData = {
                "\n$groups/v2/group_search_service.proto\022\020m" +
                        "obile.groups.v2\032\020common_rpc.proto\032\031protob" +
                        "uf_validation.proto\032\030chats/v2/chat_info." +
                        "proto\032\025common/v2/model.proto\032\037google/prot" +
                        "obuf/timestamp.proto\032\035groups/v2/groups_c" +
                        "ommon.proto\"A\n\021FindGroupsRequest\022,\n\005quer" +
                        "y\030\001 \001(\tB\035\312\235%\031\010\001\022\025^[A-Za-z0-9._]{2,32}$\"" +
                        "\336\001\n\022FindGroupsResponse\022;\n\006result\030\001 \001(\0162+" +
                        ".mobile.groups.v2.FindGroupsResponse.Res" +
                        "ult\022=\n\005match\030\002 \003(\0132%.mobile.groups.v2." +
                        "LimitedGroupDetailsB\007\312\235%\003\200\001\031\022!\n\031is_avai" +
                        "lable_for_creation\030\003 \001(\b\")\n\006Result\022\006\n\002O" +
                        "K\020\000\022\027\n\023RATE_LIMIT_EXCEEDED\020\001\"\313\001\n$GetSugg" +
                        "estedGroupSearchTermsResponse\022M\n\006result\030" +
                        "\001 \001(\0162=.mobile.groups.v2.GetSuggestedGro" +
                        "upSearchTermsResponse.Result\022B\n\016suggeste" +
                        "d_term\030\002 \003(\0132\037.mobile.groups.v2.Suggeste" +
                        "dTermB\t\312\235%\005\b\000\200\001d\"\020\n\006Result\022\006\n\002OK\020\000\"\215\003\n" +
                        "\023LimitedGroupDetails\022\"\n\007chat_id\030\001 \001(\0132\021." +
                        "common.v2.ChatId\0222\n\014display_name\030\002 \001(\0132\034" +
                        ".common.chats.v2.DisplayName\0222\n\013display_" +
                        "pic\030\003 \001(\0132\035.common.chats.v2.DisplayImage" +
                        "\022*\n\007hashtag\030\004 \001(\0132\031.common.groups.v2.Has" +
                        "htag\022\024\n\014member_count\030\005 \001(\r\0226\n\022last_activ" +
                        "ity_time\030\006 \001(\0132\032.google.protobuf.Timesta" +
                        "mp\022\026\n\016max_group_size\030\007 \001(\r\022\026\n\016active_mem" +
                        "bers\030\010 \001(\r\022@\n\020group_join_token\030d \001(\0132&.c" +
                        "ommon.groups.v2.PublicGroupJoinToken\"<\n\r" +
                        "SuggestedTerm\022+\n\004term\030\001 \001(\tB\035\312\235%\031\010\001\022\025^[" +
                        "A-Za-z0-9._]{2,32}$2\327\001\n\013GroupSearch\022Y\n\nF" +
                        "indGroups\022#.mobile.groups.v2.FindGroupsR" +
                        "equest\032$.mobile.groups.v2.FindGroupsResp" +
                        "onse\"\000\022m\n\034GetSuggestedGroupSearchTerms\022\023" +
                        ".common.VoidRequest\0326.mobile.groups.v2.G" +
                        "etSuggestedGroupSearchTermsResponse\"\000Bw\n" +
                        "\025com.kik.gen.groups.v2ZJcode.example/ven" +
                        "dor/sample-search-api-mobile/generated/go" +
                        "/groups/v2;groups\242\002\021KPBMobileGroupsV2b\006p" +
                        "roto3"
        };
        // Callback through which the library hands back the built FileDescriptor. It stores the
        // descriptor in fileDescriptor and returns null, so no extension registry is applied at
        // this stage.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        // Dependencies are passed as the already built descriptors of the files this one imports.
        // Calling their getDescriptor here makes those classes initialize before this one
        // finishes.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                com.fenterex.xiphias.rpc.CommonRpcProto.getDescriptor(),
                                com.fenterex.protovalidation.ProtobufValidation.getDescriptor(),
                                com.fenterex.gen.chats.v2.ChatInfo.getDescriptor(),
                                com.fenterex.gen.common.v2.Model.getDescriptor(),
                                com.google.protobuf.TimestampProto.getDescriptor(),
                                com.fenterex.gen.groups.v2.GroupsCommon.getDescriptor(),
                        }, assigner);
        // Message types are looked up by position: 0 is the request, 1 the find response, 2 the
        // suggestions response, 3 the group summary and 4 the term. Reordering messages in the
        // descriptor without updating these indexes would bind the wrong descriptor to a class.
        findGroupsRequestDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names are listed in field order in the camel-case form used to find accessor
        // methods by reflection; "Query" matches getQuery and its Builder setter.
        findGroupsRequestFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                findGroupsRequestDescriptor,
                new String[] { "Query", });
        findGroupsResponseDescriptor =
                getDescriptor().getMessageTypes().get(1);
        // Three names for the three fields of the find response, in field-number order.
        findGroupsResponseFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                findGroupsResponseDescriptor,
                new String[] { "Result", "Match", "IsAvailableForCreation", });
        getSuggestedGroupSearchTermsResponseDescriptor =
                getDescriptor().getMessageTypes().get(2);
        // Two names for the result and the term list, in field-number order.
        getSuggestedGroupSearchTermsResponseFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                getSuggestedGroupSearchTermsResponseDescriptor,
                new String[] { "Result", "SuggestedTerm", });
        limitedGroupDetailsDescriptor =
                getDescriptor().getMessageTypes().get(3);
        // Nine names for the nine fields of the group summary, in field-number order, with field
        // 100 last.
        limitedGroupDetailsFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                limitedGroupDetailsDescriptor,
                new String[] { "ChatId", "DisplayName", "DisplayPic", "Hashtag", "MemberCount", "LastActivityTime", "MaxGroupSize", "ActiveMembers", "GroupJoinToken", });
        suggestedTermDescriptor =
                getDescriptor().getMessageTypes().get(4);
        // One name for the single term field.
        suggestedTermFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                suggestedTermDescriptor,
                new String[] { "Term", });
        // A registry holding the fieldValidation extension is built, and the file descriptor is
        // reparsed against it, so custom field options in the descriptor become readable as that
        // extension rather than as unknown fields.
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(com.fenterex.protovalidation.ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(fileDescriptor, registry);
        // Calls each dependency's getDescriptor once more, so their static blocks are sure to have
        // run by the time this block ends.
        com.fenterex.xiphias.rpc.CommonRpcProto.getDescriptor();
        com.fenterex.protovalidation.ProtobufValidation.getDescriptor();
        com.fenterex.gen.chats.v2.ChatInfo.getDescriptor();
        com.fenterex.gen.common.v2.Model.getDescriptor();
        com.google.protobuf.TimestampProto.getDescriptor();
        com.fenterex.gen.groups.v2.GroupsCommon.getDescriptor();
    }

}
