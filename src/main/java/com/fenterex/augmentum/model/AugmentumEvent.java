/*
 * Defines an immutable protocol-buffer event message, `AugmentumEvent`, and two nested message
 * types it carries, `EventId` and `AugmentumAttributes`. Each type has a mutable Builder, a static
 * PARSER and a shared DEFAULT_INSTANCE. Bytes come in through the static parseFrom methods, which
 * hand a CodedInputStream to PARSER. PARSER calls the private parsing constructor, which reads
 * tags until the input ends, merges repeated nested messages and drops unknown tags. Output goes
 * through writeTo, which emits only present or non-default fields in ascending field-number order,
 * and through getSerializedSize, which caches the byte count. Builders come from DEFAULT_INSTANCE
 * or from toBuilder, are changed with set, merge and clear calls, and produce a new message
 * through build or buildPartial.
 */
package com.fenterex.augmentum.model;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;
import com.fenterex.ximodel.XiDeviceId;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.ximodel.XiGroupJidOrBuilder;
import com.fenterex.ximodel.XiUuid;
import com.fenterex.ximodel.XiUuidOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each instance holds fifteen fields: ten nested messages, where a null reference means absent;
 * four strings, where "" means unset; and one enum kept as its raw number. All constructors are
 * private. They are reached from Builder.buildPartial, from PARSER and from the static
 * DEFAULT_INSTANCE initializer. After construction the field values do not change, apart from the
 * cached String/ByteString form of each string and the memoized size, hash and initialization
 * flag.
 */
public final class AugmentumEvent extends
        GeneratedMessageV3 implements AugmentumEventOrBuilder {
    /**
     * Passes the builder to the base class. The field values are not read here;
     * Builder.buildPartial assigns each field of the new object directly once this constructor
     * returns.
     */
    private AugmentumEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Gives the four strings "" and devicePrefix_ 0, so the string getters never meet null.
     * Message fields stay null, which means absent. This constructor builds DEFAULT_INSTANCE and
     * is also the first step of the parsing constructor.
     */
    private AugmentumEvent() {
        deviceId_ = "";
        username_ = "";
        oauthedEmail_ = "";
        clientVersion_ = "";
        devicePrefix_ = 0;
    }

    /**
     * Returns the empty set rather than any stored unknown fields. The parser discards
     * unrecognised tags, and the Builder ignores setUnknownFields. Together these mean that fields
     * this class does not know are lost on a parse and re-serialize round trip.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads one complete message from the stream. Each loop pass reads a tag and dispatches on it.
     * A message-typed field is read with the nested type's parser, a string is read with UTF-8
     * validation, and the enum is read as a raw varint. The loop ends at tag 0 or when skipField
     * reports an end-group tag. This constructor is reached only through PARSER.parsePartialFrom.
     */
    private AugmentumEvent(CodedInputStream input,
                           ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the default state, so fields missing from the input keep "" or 0 rather than
        // null.
        this();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                int tag = input.readTag();
                // Java matches case labels by value, so the default label placed first still
                // catches only the tags no case names. Tag 122, for example, is field 15 with wire
                // type 2 and has no case here, so it goes to default.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // skipField consumes the bytes of an unrecognised field and returns true.
                        // It returns false for an end-group tag, which ends this message. The
                        // skipped bytes are not kept anywhere.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 (timestamp) with wire type 2, length-delimited. If the
                    // field occurs twice, the second copy is merged into the first rather than
                    // replacing it. The earlier value becomes a builder, the new one is read, and
                    // then it is merged on top, the same result as decoding two concatenated
                    // encodings.
                    case 10: {
                        Timestamp.Builder subBuilder = null;
                        if (timestamp_ != null) {
                            subBuilder = timestamp_.toBuilder();
                        }
                        timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                        // buildPartial is used so that the merged value is stored without an
                        // initialization check; that check belongs to build.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(timestamp_);
                            timestamp_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 18 is field 2 (event, an EventId). It uses the same merge-on-repeat rule
                    // as the timestamp.
                    case 18: {
                        EventId.Builder subBuilder = null;
                        if (event_ != null) {
                            subBuilder = event_.toBuilder();
                        }
                        event_ = input.readMessage(EventId.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(event_);
                            event_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 26 is field 3 (instanceId). Fields 3, 6 and 21 all use XiUuid.parser(),
                    // but each keeps its own slot and its own presence.
                    case 26: {
                        XiUuid.Builder subBuilder = null;
                        if (instanceId_ != null) {
                            subBuilder = instanceId_.toBuilder();
                        }
                        instanceId_ = input.readMessage(XiUuid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(instanceId_);
                            instanceId_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 34 is field 4 (userJid). A repeated occurrence is merged into the first,
                    // as for the other nested messages.
                    case 34: {
                        XiBareUserJid.Builder subBuilder = null;
                        if (userJid_ != null) {
                            subBuilder = userJid_.toBuilder();
                        }
                        userJid_ = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(userJid_);
                            userJid_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 42 is field 5 (deviceId). Unlike a nested message, a repeated string
                    // occurrence simply overwrites the earlier value, so the last one wins.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                    // UTF-8. The catch below then attaches the partly filled message to that
                    // error.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        deviceId_ = s;
                        break;
                    }
                    // Tag 50 is field 6 (packetId), another XiUuid merged on repeat.
                    case 50: {
                        XiUuid.Builder subBuilder = null;
                        if (packetId_ != null) {
                            subBuilder = packetId_.toBuilder();
                        }
                        packetId_ = input.readMessage(XiUuid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(packetId_);
                            packetId_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 58 is field 7 (groupJid).
                    case 58: {
                        XiGroupJid.Builder subBuilder = null;
                        if (groupJid_ != null) {
                            subBuilder = groupJid_.toBuilder();
                        }
                        groupJid_ = input.readMessage(XiGroupJid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(groupJid_);
                            groupJid_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 66 is field 8 (clientVersion). As with the other strings, the last
                    // occurrence wins.
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        clientVersion_ = s;
                        break;
                    }
                    // Tag 72 is field 9 with wire type 0, a varint. The number is stored as read,
                    // with no check against XiDeviceId.DevicePrefix. Numbers this code does not
                    // know are therefore kept: getDevicePrefix later reports them as UNRECOGNIZED,
                    // while getDevicePrefixValue still returns the raw number.
                    case 72: {
                        int rawValue = input.readEnum();

                        devicePrefix_ = rawValue;
                        break;
                    }
                    // Tag 82 is field 10 (commonData), parsed as an AugStruct.
                    case 82: {
                        AugStruct.Builder subBuilder = null;
                        if (commonData_ != null) {
                            subBuilder = commonData_.toBuilder();
                        }
                        commonData_ = input.readMessage(AugStruct.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(commonData_);
                            commonData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 90 is field 11 (eventData). It is the same AugStruct type as commonData,
                    // but a separate field.
                    case 90: {
                        AugStruct.Builder subBuilder = null;
                        if (eventData_ != null) {
                            subBuilder = eventData_.toBuilder();
                        }
                        eventData_ = input.readMessage(AugStruct.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(eventData_);
                            eventData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 98 is field 12 (augmentum), parsed by the nested AugmentumAttributes
                    // parser below.
                    case 98: {
                        AugmentumAttributes.Builder subBuilder = null;
                        if (augmentum_ != null) {
                            subBuilder = augmentum_.toBuilder();
                        }
                        augmentum_ = input.readMessage(AugmentumAttributes.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(augmentum_);
                            augmentum_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 162 is field 20 with wire type 2 (20 × 8 + 2). Varint values from 128
                    // upward need a second byte, so this tag takes two bytes on the wire, while
                    // tags for fields 1 to 15 take one.
                    case 162: {
                        String s = input.readStringRequireUtf8();

                        username_ = s;
                        break;
                    }
                    // Tag 170 is field 21 (contentId), merged on repeat like the other XiUuid
                    // fields.
                    case 170: {
                        XiUuid.Builder subBuilder = null;
                        if (contentId_ != null) {
                            subBuilder = contentId_.toBuilder();
                        }
                        contentId_ = input.readMessage(XiUuid.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(contentId_);
                            contentId_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 178 is field 22 (oauthedEmail). The last occurrence wins.
                    case 178: {
                        String s = input.readStringRequireUtf8();

                        oauthedEmail_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this half-filled object lets Builder.mergeFrom(CodedInputStream) recover,
            // through getUnfinishedMessage, the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped, so callers of the parser see a single exception
            // type, again with the partial message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Returns the descriptor held in AugmentumEventProto. hashCode mixes its hash in, and the
     * reflection-based operations of the base classes rely on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AugmentumEventProto.augmentumEventDescriptor;
    }

    /**
     * Supplies the table that maps descriptor fields to the accessor methods of this class and its
     * Builder. ensureFieldAccessorsInitialized fills the table on first use. After that, the
     * generic setField, clearField and descriptor-based merge in the base classes work through it.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AugmentumEventProto.augmentumEventFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        AugmentumEvent.class, AugmentumEvent.Builder.class);
    }

    /**
     * Field numbers are exposed as constants. hashCode mixes each one in before the field's value,
     * so equal values in different fields still change the hash differently.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * null means the field was never set. Getters substitute the default instance, so callers who
     * need to tell absent from set-to-an-empty-Timestamp must use hasTimestamp.
     */
    private Timestamp timestamp_;

    public boolean hasTimestamp() {
        return timestamp_ != null;
    }

    /**
     * Never returns null: an absent field reads as Timestamp.getDefaultInstance().
     */
    public Timestamp getTimestamp() {
        return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    /**
     * On the message, the OrBuilder view is simply the message itself.
     */
    public TimestampOrBuilder getTimestampOrBuilder() {
        return getTimestamp();
    }

    public static final int EVENT_FIELD_NUMBER = 2;
    /**
     * Holds the nested EventId (origin, namespace and name), or null when absent.
     */
    private EventId event_;

    public boolean hasEvent() {
        return event_ != null;
    }

    public EventId getEvent() {
        return event_ == null ? EventId.getDefaultInstance() : event_;
    }

    public EventIdOrBuilder getEventOrBuilder() {
        return getEvent();
    }

    public static final int INSTANCE_ID_FIELD_NUMBER = 3;
    /**
     * instanceId_, packetId_ and contentId_ are all XiUuid values, and each has its own presence.
     */
    private XiUuid instanceId_;

    public boolean hasInstanceId() {
        return instanceId_ != null;
    }

    public XiUuid getInstanceId() {
        return instanceId_ == null ? XiUuid.getDefaultInstance() : instanceId_;
    }

    public XiUuidOrBuilder getInstanceIdOrBuilder() {
        return getInstanceId();
    }

    public static final int USER_JID_FIELD_NUMBER = 4;
    private XiBareUserJid userJid_;

    public boolean hasUserJid() {
        return userJid_ != null;
    }

    public XiBareUserJid getUserJid() {
        return userJid_ == null ? XiBareUserJid.getDefaultInstance() : userJid_;
    }

    public XiBareUserJidOrBuilder getUserJidOrBuilder() {
        return getUserJid();
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 5;
    /**
     * Holds either a String or a ByteString carrying the same UTF-8 text. The field is volatile,
     * so a conversion cached by one thread is seen by others. After parsing it is a String. It
     * becomes a ByteString when getDeviceIdBytes runs, or when buildPartial copies a builder value
     * that was set through setDeviceIdBytes.
     */
    private volatile Object deviceId_;

    /**
     * Decodes the text on the first String request and stores the String back, so later calls skip
     * the decode. Two threads racing here may each decode, but both store equal Strings, so
     * callers see the same text either way.
     */
    public String getDeviceId() {
        Object ref = deviceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            deviceId_ = s;
            return s;
        }
    }

    /**
     * The reverse of getDeviceId: it encodes to UTF-8 once and caches the ByteString. writeTo and
     * getSerializedSize call it to test for emptiness, which switches the cached form to bytes. A
     * later getDeviceId then decodes again, so the field may alternate between the two forms.
     */
    public ByteString
    getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            deviceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PACKET_ID_FIELD_NUMBER = 6;
    private XiUuid packetId_;

    public boolean hasPacketId() {
        return packetId_ != null;
    }

    public XiUuid getPacketId() {
        return packetId_ == null ? XiUuid.getDefaultInstance() : packetId_;
    }

    public XiUuidOrBuilder getPacketIdOrBuilder() {
        return getPacketId();
    }

    public static final int GROUP_JID_FIELD_NUMBER = 7;
    private XiGroupJid groupJid_;

    public boolean hasGroupJid() {
        return groupJid_ != null;
    }

    public XiGroupJid getGroupJid() {
        return groupJid_ == null ? XiGroupJid.getDefaultInstance() : groupJid_;
    }

    public XiGroupJidOrBuilder getGroupJidOrBuilder() {
        return getGroupJid();
    }

    public static final int USERNAME_FIELD_NUMBER = 20;
    /**
     * Field number 20, although it is declared between fields 7 and 21. Wire order is decided by
     * writeTo, not by declaration order. It uses the same String/ByteString caching as deviceId_.
     */
    private volatile Object username_;

    public String getUsername() {
        Object ref = username_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            username_ = s;
            return s;
        }
    }

    public ByteString
    getUsernameBytes() {
        Object ref = username_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            username_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CONTENT_ID_FIELD_NUMBER = 21;
    /**
     * Field 21, arriving on input as tag 170.
     */
    private XiUuid contentId_;

    public boolean hasContentId() {
        return contentId_ != null;
    }

    public XiUuid getContentId() {
        return contentId_ == null ? XiUuid.getDefaultInstance() : contentId_;
    }

    public XiUuidOrBuilder getContentIdOrBuilder() {
        return getContentId();
    }

    public static final int OAUTHED_EMAIL_FIELD_NUMBER = 22;
    /**
     * Field 22, arriving as tag 178. It uses the same dual-form caching as the other strings.
     */
    private volatile Object oauthedEmail_;

    public String getOauthedEmail() {
        Object ref = oauthedEmail_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            oauthedEmail_ = s;
            return s;
        }
    }

    public ByteString
    getOauthedEmailBytes() {
        Object ref = oauthedEmail_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            oauthedEmail_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CLIENT_VERSION_FIELD_NUMBER = 8;
    /**
     * Field 8, declared after field 22. It uses the same String/ByteString caching as deviceId_.
     */
    private volatile Object clientVersion_;

    public String getClientVersion() {
        Object ref = clientVersion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            clientVersion_ = s;
            return s;
        }
    }

    public ByteString
    getClientVersionBytes() {
        Object ref = clientVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            clientVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DEVICE_PREFIX_FIELD_NUMBER = 9;
    /**
     * Holds the raw enum number rather than the enum constant. Numbers outside
     * XiDeviceId.DevicePrefix therefore survive parsing, copying and re-serializing unchanged.
     */
    private int devicePrefix_;

    public int getDevicePrefixValue() {
        return devicePrefix_;
    }

    /**
     * valueOf(int) returns null for a number it does not know, and that case maps to UNRECOGNIZED.
     * Example: if the input carried 999 and no constant has that number, this method returns
     * UNRECOGNIZED and getDevicePrefixValue returns 999.
     */
    public XiDeviceId.DevicePrefix getDevicePrefix() {
        XiDeviceId.DevicePrefix result = XiDeviceId.DevicePrefix.valueOf(devicePrefix_);
        return result == null ? XiDeviceId.DevicePrefix.UNRECOGNIZED : result;
    }

    public static final int COMMON_DATA_FIELD_NUMBER = 10;
    /**
     * commonData_ and eventData_ share the AugStruct type but are separate fields, 10 and 11, each
     * with its own presence.
     */
    private AugStruct commonData_;

    public boolean hasCommonData() {
        return commonData_ != null;
    }

    public AugStruct getCommonData() {
        return commonData_ == null ? AugStruct.getDefaultInstance() : commonData_;
    }

    public AugStructOrBuilder getCommonDataOrBuilder() {
        return getCommonData();
    }

    public static final int EVENT_DATA_FIELD_NUMBER = 11;
    private AugStruct eventData_;

    public boolean hasEventData() {
        return eventData_ != null;
    }

    public AugStruct getEventData() {
        return eventData_ == null ? AugStruct.getDefaultInstance() : eventData_;
    }

    public AugStructOrBuilder getEventDataOrBuilder() {
        return getEventData();
    }

    public static final int AUGMENTUM_FIELD_NUMBER = 12;
    /**
     * Field 12, holding the nested AugmentumAttributes, or null when absent.
     */
    private AugmentumAttributes augmentum_;

    public boolean hasAugmentum() {
        return augmentum_ != null;
    }

    public AugmentumAttributes getAugmentum() {
        return augmentum_ == null ? AugmentumAttributes.getDefaultInstance() : augmentum_;
    }

    public AugmentumAttributesOrBuilder getAugmentumOrBuilder() {
        return getAugmentum();
    }

    /**
     * -1 means not yet computed and 1 means initialized. No field here is checked, so the first
     * call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes only fields that carry data: message fields when non-null, strings when non-empty,
     * and the enum when it differs from NONE's number. Fields go out in ascending order, 1 through
     * 12, then 20, 21 and 22. The number of bytes written matches getSerializedSize, because both
     * methods apply the same tests.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (timestamp_ != null) {
            output.writeMessage(1, getTimestamp());
        }
        if (event_ != null) {
            output.writeMessage(2, getEvent());
        }
        if (instanceId_ != null) {
            output.writeMessage(3, getInstanceId());
        }
        if (userJid_ != null) {
            output.writeMessage(4, getUserJid());
        }
        // The emptiness test goes through the byte form, which leaves the encoding cached for
        // writeString; writeString accepts either a String or a ByteString. A string set to "" is
        // therefore not written, and on the wire it looks the same as an unset one.
        if (!getDeviceIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, deviceId_);
        }
        if (packetId_ != null) {
            output.writeMessage(6, getPacketId());
        }
        if (groupJid_ != null) {
            output.writeMessage(7, getGroupJid());
        }
        if (!getClientVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, clientVersion_);
        }
        // The enum is left out when it equals NONE's number, so a reader cannot tell a field set
        // to NONE from one never set.
        if (devicePrefix_ != XiDeviceId.DevicePrefix.NONE.getNumber()) {
            output.writeEnum(9, devicePrefix_);
        }
        if (commonData_ != null) {
            output.writeMessage(10, getCommonData());
        }
        if (eventData_ != null) {
            output.writeMessage(11, getEventData());
        }
        if (augmentum_ != null) {
            output.writeMessage(12, getAugmentum());
        }
        if (!getUsernameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 20, username_);
        }
        if (contentId_ != null) {
            output.writeMessage(21, getContentId());
        }
        if (!getOauthedEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 22, oauthedEmail_);
        }
    }

    /**
     * -1 marks a size not yet computed. The field values do not change after construction, so the
     * first result is stored and returned on later calls. The tests below match writeTo one for
     * one, so the count equals the number of bytes writeTo produces.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (timestamp_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getTimestamp());
        }
        if (event_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getEvent());
        }
        if (instanceId_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getInstanceId());
        }
        if (userJid_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getUserJid());
        }
        // Example: deviceId "abc" costs 1 tag byte (42), 1 length byte (3) and 3 data bytes, so
        // computeStringSize(5, ...) adds 5.
        if (!getDeviceIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, deviceId_);
        }
        if (packetId_ != null) {
            size += CodedOutputStream.computeMessageSize(6, getPacketId());
        }
        if (groupJid_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getGroupJid());
        }
        if (!getClientVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, clientVersion_);
        }
        if (devicePrefix_ != XiDeviceId.DevicePrefix.NONE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(9, devicePrefix_);
        }
        if (commonData_ != null) {
            size += CodedOutputStream.computeMessageSize(10, getCommonData());
        }
        if (eventData_ != null) {
            size += CodedOutputStream.computeMessageSize(11, getEventData());
        }
        if (augmentum_ != null) {
            size += CodedOutputStream.computeMessageSize(12, getAugmentum());
        }
        // Example: username "ab" costs 2 tag bytes (162 needs two varint bytes), 1 length byte and
        // 2 data bytes, 5 in all. That equals a three-character deviceId, because of the wider
        // tag.
        if (!getUsernameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(20, username_);
        }
        if (contentId_ != null) {
            size += CodedOutputStream.computeMessageSize(21, getContentId());
        }
        if (!getOauthedEmailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(22, oauthedEmail_);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, and the short-circuit && skips the remaining work once result is
     * false. Message fields must agree on presence first and then on value. Strings are compared
     * as decoded text, and the enum is compared by raw number.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other class are handed to the base class comparison.
        if (!(obj instanceof AugmentumEvent)) {
            return super.equals(obj);
        }
        AugmentumEvent other = (AugmentumEvent) obj;

        boolean result = true;
        // An unset timestamp and one set to Timestamp.getDefaultInstance() are unequal here, even
        // though getTimestamp returns equal values for both.
        result = result && (hasTimestamp() == other.hasTimestamp());
        if (hasTimestamp()) {
            result = result && getTimestamp()
                    .equals(other.getTimestamp());
        }
        result = result && (hasEvent() == other.hasEvent());
        if (hasEvent()) {
            result = result && getEvent()
                    .equals(other.getEvent());
        }
        result = result && (hasInstanceId() == other.hasInstanceId());
        if (hasInstanceId()) {
            result = result && getInstanceId()
                    .equals(other.getInstanceId());
        }
        result = result && (hasUserJid() == other.hasUserJid());
        if (hasUserJid()) {
            result = result && getUserJid()
                    .equals(other.getUserJid());
        }
        // String fields have no presence, so unset and "" compare equal. Calling getDeviceId may
        // decode and cache the text on either object.
        result = result && getDeviceId()
                .equals(other.getDeviceId());
        result = result && (hasPacketId() == other.hasPacketId());
        if (hasPacketId()) {
            result = result && getPacketId()
                    .equals(other.getPacketId());
        }
        result = result && (hasGroupJid() == other.hasGroupJid());
        if (hasGroupJid()) {
            result = result && getGroupJid()
                    .equals(other.getGroupJid());
        }
        result = result && getUsername()
                .equals(other.getUsername());
        result = result && (hasContentId() == other.hasContentId());
        if (hasContentId()) {
            result = result && getContentId()
                    .equals(other.getContentId());
        }
        result = result && getOauthedEmail()
                .equals(other.getOauthedEmail());
        result = result && getClientVersion()
                .equals(other.getClientVersion());
        // Raw numbers are compared, so two messages holding different unknown enum numbers are
        // unequal, even though both read back as UNRECOGNIZED.
        result = result && devicePrefix_ == other.devicePrefix_;
        result = result && (hasCommonData() == other.hasCommonData());
        if (hasCommonData()) {
            result = result && getCommonData()
                    .equals(other.getCommonData());
        }
        result = result && (hasEventData() == other.hasEventData());
        if (hasEventData()) {
            result = result && getEventData()
                    .equals(other.getEventData());
        }
        result = result && (hasAugmentum() == other.hasAugmentum());
        if (hasAugmentum()) {
            result = result && getAugmentum()
                    .equals(other.getAugmentum());
        }
        return result;
    }

    /**
     * The hash is cached in memoizedHashCode, with 0 meaning not yet computed. If the computed
     * hash happens to be 0, it is recomputed on every call.
     */
    @java.lang.Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each present message field adds 37·h + field number and then 53·h + the value's hash.
        // Example: from a running value h, a present timestamp gives h1 = 37·h + 1 and then 53·h1
        // + getTimestamp().hashCode(). Integer overflow simply wraps around.
        if (hasTimestamp()) {
            hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getTimestamp().hashCode();
        }
        if (hasEvent()) {
            hash = (37 * hash) + EVENT_FIELD_NUMBER;
            hash = (53 * hash) + getEvent().hashCode();
        }
        if (hasInstanceId()) {
            hash = (37 * hash) + INSTANCE_ID_FIELD_NUMBER;
            hash = (53 * hash) + getInstanceId().hashCode();
        }
        if (hasUserJid()) {
            hash = (37 * hash) + USER_JID_FIELD_NUMBER;
            hash = (53 * hash) + getUserJid().hashCode();
        }
        // Strings are mixed in unconditionally because they have no presence. An unset deviceId
        // contributes the hash of "".
        hash = (37 * hash) + DEVICE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceId().hashCode();
        if (hasPacketId()) {
            hash = (37 * hash) + PACKET_ID_FIELD_NUMBER;
            hash = (53 * hash) + getPacketId().hashCode();
        }
        if (hasGroupJid()) {
            hash = (37 * hash) + GROUP_JID_FIELD_NUMBER;
            hash = (53 * hash) + getGroupJid().hashCode();
        }
        hash = (37 * hash) + USERNAME_FIELD_NUMBER;
        hash = (53 * hash) + getUsername().hashCode();
        if (hasContentId()) {
            hash = (37 * hash) + CONTENT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getContentId().hashCode();
        }
        hash = (37 * hash) + OAUTHED_EMAIL_FIELD_NUMBER;
        hash = (53 * hash) + getOauthedEmail().hashCode();
        hash = (37 * hash) + CLIENT_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getClientVersion().hashCode();
        hash = (37 * hash) + DEVICE_PREFIX_FIELD_NUMBER;
        // The enum adds its raw number, in line with equals, which compares raw numbers.
        hash = (53 * hash) + devicePrefix_;
        if (hasCommonData()) {
            hash = (37 * hash) + COMMON_DATA_FIELD_NUMBER;
            hash = (53 * hash) + getCommonData().hashCode();
        }
        if (hasEventData()) {
            hash = (37 * hash) + EVENT_DATA_FIELD_NUMBER;
            hash = (53 * hash) + getEventData().hashCode();
        }
        if (hasAugmentum()) {
            hash = (37 * hash) + AUGMENTUM_FIELD_NUMBER;
            hash = (53 * hash) + getAugmentum().hashCode();
        }
        // unknownFields is the base class field. It is mixed in last, with factor 29.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands the data to PARSER. PARSER's parseFrom adds an isInitialized
     * check and throws InvalidProtocolBufferException on malformed input. The overloads that take
     * an ExtensionRegistryLite pass it down to the nested parsers; this class itself declares no
     * extensions.
     */
    public static AugmentumEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AugmentumEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AugmentumEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AugmentumEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AugmentumEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AugmentumEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, so a failure of the stream itself reaches
     * the caller as an IOException. The stream is read up to its end, so it must hold exactly one
     * message.
     */
    public static AugmentumEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AugmentumEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then only that many bytes, so several messages can be read
     * one after another from the same stream. At a clean end of stream, these variants return null
     * instead of a message.
     */
    public static AugmentumEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static AugmentumEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * With a CodedInputStream the caller controls limits and position. Parsing stops when the
     * stream reports tag 0, which happens at the end of the current limit.
     */
    public static AugmentumEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AugmentumEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance form of newBuilder, used by the base classes when they need a builder of this type.
     */
    public AugmentumEvent.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a fresh, empty builder. toBuilder on the default instance skips the merge step.
     */
    public static AugmentumEvent.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The builder starts with the prototype's values, copied through mergeFrom. That copies
     * present messages, non-empty strings and a non-zero enum, which covers every value that can
     * differ from a fresh builder.
     */
    public static AugmentumEvent.Builder newBuilder(AugmentumEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Identity check: the default instance has nothing to copy, so an empty builder is returned
     * directly. Any other message is merged into a new builder, and the message itself is left
     * untouched.
     */
    public AugmentumEvent.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new AugmentumEvent.Builder() : new AugmentumEvent.Builder().mergeFrom(this);
    }

    /**
     * Used by the base classes when this message sits inside another builder. The new builder
     * reports its changes to the parent, so the parent's built state is refreshed.
     */
    @Override
    protected AugmentumEvent.Builder newBuilderForType(
            BuilderParent parent) {
        AugmentumEvent.Builder builder = new AugmentumEvent.Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of AugmentumEvent. For each message field it keeps either a plain value
     * (x_) or, once getXBuilder has been called, a SingleFieldBuilderV3 (xBuilder_) that owns the
     * value. From then on x_ stays null and every accessor goes through the field builder.
     * Mutators call onChanged so that a parent builder holding this one is notified. There is no
     * locking.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<AugmentumEvent.Builder> implements
            AugmentumEventOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AugmentumEventProto.augmentumEventDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AugmentumEventProto.augmentumEventFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AugmentumEvent.class, AugmentumEvent.Builder.class);
        }

        /**
         * A top-level builder, with no parent to notify.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * A child builder: its changes are reported to the given parent.
         */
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

        /**
         * Resets every field to the default-instance state. Message fields end up null in both
         * branches. Dropping the field builder also detaches any nested builder handed out
         * earlier, so later edits made through it no longer affect this builder.
         */
        public AugmentumEvent.Builder clear() {
            super.clear();
            if (timestampBuilder_ == null) {
                timestamp_ = null;
            } else {
                timestamp_ = null;
                timestampBuilder_ = null;
            }

            if (eventBuilder_ == null) {
                event_ = null;
            } else {
                event_ = null;
                eventBuilder_ = null;
            }

            if (instanceIdBuilder_ == null) {
                instanceId_ = null;
            } else {
                instanceId_ = null;
                instanceIdBuilder_ = null;
            }

            if (userJidBuilder_ == null) {
                userJid_ = null;
            } else {
                userJid_ = null;
                userJidBuilder_ = null;
            }

            // Strings go back to "", the value the default instance holds.
            deviceId_ = "";

            if (packetIdBuilder_ == null) {
                packetId_ = null;
            } else {
                packetId_ = null;
                packetIdBuilder_ = null;
            }

            if (groupJidBuilder_ == null) {
                groupJid_ = null;
            } else {
                groupJid_ = null;
                groupJidBuilder_ = null;
            }

            username_ = "";

            if (contentIdBuilder_ == null) {
                contentId_ = null;
            } else {
                contentId_ = null;
                contentIdBuilder_ = null;
            }

            oauthedEmail_ = "";

            clientVersion_ = "";

            // 0 is the raw enum default, the same value the message's no-argument constructor
            // sets.
            devicePrefix_ = 0;

            if (commonDataBuilder_ == null) {
                commonData_ = null;
            } else {
                commonData_ = null;
                commonDataBuilder_ = null;
            }

            if (eventDataBuilder_ == null) {
                eventData_ = null;
            } else {
                eventData_ = null;
                eventDataBuilder_ = null;
            }

            if (augmentumBuilder_ == null) {
                augmentum_ = null;
            } else {
                augmentum_ = null;
                augmentumBuilder_ = null;
            }

            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return AugmentumEventProto.augmentumEventDescriptor;
        }

        public AugmentumEvent getDefaultInstanceForType() {
            return AugmentumEvent.getDefaultInstance();
        }

        /**
         * Runs buildPartial and then the initialization check. The message's isInitialized always
         * returns true, so this method never throws here.
         */
        public AugmentumEvent build() {
            AugmentumEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates the message and copies every field into it. A message field with an active field
         * builder gets its value from that builder's build(); otherwise the plain reference is
         * shared. Messages never change after building, so later builder edits replace the
         * reference rather than alter the shared object. Strings and the enum are copied as they
         * are, in String or ByteString form. The builder stays usable afterwards.
         */
        public AugmentumEvent buildPartial() {
            AugmentumEvent result = new AugmentumEvent(this);
            if (timestampBuilder_ == null) {
                result.timestamp_ = timestamp_;
            } else {
                result.timestamp_ = timestampBuilder_.build();
            }
            if (eventBuilder_ == null) {
                result.event_ = event_;
            } else {
                result.event_ = eventBuilder_.build();
            }
            if (instanceIdBuilder_ == null) {
                result.instanceId_ = instanceId_;
            } else {
                result.instanceId_ = instanceIdBuilder_.build();
            }
            if (userJidBuilder_ == null) {
                result.userJid_ = userJid_;
            } else {
                result.userJid_ = userJidBuilder_.build();
            }
            result.deviceId_ = deviceId_;
            if (packetIdBuilder_ == null) {
                result.packetId_ = packetId_;
            } else {
                result.packetId_ = packetIdBuilder_.build();
            }
            if (groupJidBuilder_ == null) {
                result.groupJid_ = groupJid_;
            } else {
                result.groupJid_ = groupJidBuilder_.build();
            }
            result.username_ = username_;
            if (contentIdBuilder_ == null) {
                result.contentId_ = contentId_;
            } else {
                result.contentId_ = contentIdBuilder_.build();
            }
            result.oauthedEmail_ = oauthedEmail_;
            result.clientVersion_ = clientVersion_;
            result.devicePrefix_ = devicePrefix_;
            if (commonDataBuilder_ == null) {
                result.commonData_ = commonData_;
            } else {
                result.commonData_ = commonDataBuilder_.build();
            }
            if (eventDataBuilder_ == null) {
                result.eventData_ = eventData_;
            } else {
                result.eventData_ = eventDataBuilder_.build();
            }
            if (augmentumBuilder_ == null) {
                result.augmentum_ = augmentum_;
            } else {
                result.augmentum_ = augmentumBuilder_.build();
            }
            // Tells the base class that the current state has been built, so the next change
            // notifies the parent again.
            onBuilt();
            return result;
        }

        /**
         * The base class builds the current state and merges it into a new builder, so the copy
         * shares no field builders with this one.
         */
        public AugmentumEvent.Builder clone() {
            return super.clone();
        }

        /**
         * The descriptor-driven mutators pass straight through to the base class, which uses the
         * accessor table. They are overridden only to return this builder type for chaining.
         */
        public AugmentumEvent.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        public AugmentumEvent.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public AugmentumEvent.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public AugmentumEvent.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public AugmentumEvent.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the fast path when other is the same class. Any other Message goes to the base
         * class's descriptor-based merge.
         */
        public AugmentumEvent.Builder mergeFrom(Message other) {
            if (other instanceof AugmentumEvent) {
                return mergeFrom((AugmentumEvent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges the non-default content of other into this builder. Message fields are merged
         * recursively through mergeX, so sub-fields set in other override and sub-fields it lacks
         * leave existing values alone. Strings and the enum replace the current value only when
         * other's value is non-empty or non-zero. A merge can therefore never clear a field; the
         * clear methods exist for that.
         */
        public AugmentumEvent.Builder mergeFrom(AugmentumEvent other) {
            // Reference comparison: skipping the default instance saves the walk, since nothing in
            // it would be copied anyway.
            if (other == AugmentumEvent.getDefaultInstance()) return this;
            if (other.hasTimestamp()) {
                mergeTimestamp(other.getTimestamp());
            }
            if (other.hasEvent()) {
                mergeEvent(other.getEvent());
            }
            if (other.hasInstanceId()) {
                mergeInstanceId(other.getInstanceId());
            }
            if (other.hasUserJid()) {
                mergeUserJid(other.getUserJid());
            }
            // Copies the raw field, which can be a String or a ByteString. The getDeviceId call in
            // the test has already cached the decoded String on other.
            if (!other.getDeviceId().isEmpty()) {
                deviceId_ = other.deviceId_;
                onChanged();
            }
            if (other.hasPacketId()) {
                mergePacketId(other.getPacketId());
            }
            if (other.hasGroupJid()) {
                mergeGroupJid(other.getGroupJid());
            }
            if (!other.getUsername().isEmpty()) {
                username_ = other.username_;
                onChanged();
            }
            if (other.hasContentId()) {
                mergeContentId(other.getContentId());
            }
            if (!other.getOauthedEmail().isEmpty()) {
                oauthedEmail_ = other.oauthedEmail_;
                onChanged();
            }
            if (!other.getClientVersion().isEmpty()) {
                clientVersion_ = other.clientVersion_;
                onChanged();
            }
            // Goes through setDevicePrefixValue so that onChanged fires. Unknown numbers are
            // copied too.
            if (other.devicePrefix_ != 0) {
                setDevicePrefixValue(other.getDevicePrefixValue());
            }
            if (other.hasCommonData()) {
                mergeCommonData(other.getCommonData());
            }
            if (other.hasEventData()) {
                mergeEventData(other.getEventData());
            }
            if (other.hasAugmentum()) {
                mergeAugmentum(other.getAugmentum());
            }
            // Fires even when nothing was copied.
            onChanged();
            return this;
        }

        /**
         * No field needs checking, so build never fails on initialization.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a full message from the stream and merges it into this builder. Values already
         * present are kept wherever the input does not set them.
         */
        public AugmentumEvent.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AugmentumEvent parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read so far are taken from the exception and merged
                // in the finally block before the error propagates. The builder therefore keeps
                // the partial data.
                parsedMessage = (AugmentumEvent) e.getUnfinishedMessage();
                // unwrapIOException returns the original IOException when the error wraps one, and
                // the exception itself otherwise.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The two slots for field 1, of which at most one holds the value. timestamp_ is used
         * until getTimestampBuilder creates timestampBuilder_. From then on the field builder
         * holds the value and timestamp_ stays null, until clear or clearTimestamp drops the field
         * builder.
         */
        private Timestamp timestamp_;
        private SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;

        /**
         * An existing field builder counts as present even if nothing was put into it. Calling
         * getTimestampBuilder alone therefore makes the field present, and it will then be written
         * out.
         */
        public boolean hasTimestamp() {
            return timestampBuilder_ != null || timestamp_ != null;
        }

        /**
         * With a field builder active, getMessage builds and returns the current nested value.
         */
        public Timestamp getTimestamp() {
            if (timestampBuilder_ == null) {
                return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
            } else {
                return timestampBuilder_.getMessage();
            }
        }

        /**
         * null is rejected explicitly only on the plain path. When a field builder exists, the
         * value is handed to its setMessage.
         */
        public AugmentumEvent.Builder setTimestamp(Timestamp value) {
            if (timestampBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                timestamp_ = value;
                onChanged();
            } else {
                timestampBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * The given builder is built at once, so later edits to builderForValue are not seen here.
         */
        public AugmentumEvent.Builder setTimestamp(
                Timestamp.Builder builderForValue) {
            if (timestampBuilder_ == null) {
                timestamp_ = builderForValue.build();
                onChanged();
            } else {
                timestampBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges value into the current timestamp. Example: current {seconds 5, nanos 0} merged
         * with {seconds 0, nanos 7} gives {seconds 5, nanos 7}, because zero scalars in value
         * count as unset and do not overwrite. With no current value, value is stored as it is.
         */
        public AugmentumEvent.Builder mergeTimestamp(Timestamp value) {
            if (timestampBuilder_ == null) {
                if (timestamp_ != null) {
                    timestamp_ =
                            Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
                } else {
                    timestamp_ = value;
                }
                onChanged();
            } else {
                timestampBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Only the plain path calls onChanged. Dropping the field builder fires no notice of its
         * own.
         */
        public AugmentumEvent.Builder clearTimestamp() {
            if (timestampBuilder_ == null) {
                timestamp_ = null;
                onChanged();
            } else {
                timestamp_ = null;
                timestampBuilder_ = null;
            }

            return this;
        }

        /**
         * onChanged runs before the field builder is created. From then on, edits to the returned
         * Timestamp.Builder show up in this builder, and hasTimestamp returns true.
         */
        public Timestamp.Builder getTimestampBuilder() {

            onChanged();
            return getTimestampFieldBuilder().getBuilder();
        }

        /**
         * A read-only view that does not create a field builder.
         */
        public TimestampOrBuilder getTimestampOrBuilder() {
            if (timestampBuilder_ != null) {
                return timestampBuilder_.getMessageOrBuilder();
            } else {
                return timestamp_ == null ?
                        Timestamp.getDefaultInstance() : timestamp_;
            }
        }

        /**
         * Creates the field builder on first use, seeded with the current value (or the default
         * instance) and with this builder as parent for change notices. timestamp_ is then
         * cleared, so the value lives in one place only.
         */
        private SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getTimestampFieldBuilder() {
            if (timestampBuilder_ == null) {
                timestampBuilder_ = new SingleFieldBuilderV3<
                        Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                        getTimestamp(),
                        getParentForChildren(),
                        isClean());
                timestamp_ = null;
            }
            return timestampBuilder_;
        }

        /**
         * The same pair of slots, for field 2.
         */
        private EventId event_;
        private SingleFieldBuilderV3<
                EventId, EventId.Builder, EventIdOrBuilder> eventBuilder_;

        public boolean hasEvent() {
            return eventBuilder_ != null || event_ != null;
        }

        public EventId getEvent() {
            if (eventBuilder_ == null) {
                return event_ == null ? EventId.getDefaultInstance() : event_;
            } else {
                return eventBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setEvent(EventId value) {
            if (eventBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                event_ = value;
                onChanged();
            } else {
                eventBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setEvent(
                EventId.Builder builderForValue) {
            if (eventBuilder_ == null) {
                event_ = builderForValue.build();
                onChanged();
            } else {
                eventBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * EventId.mergeFrom skips empty strings. Example: a current {origin "a", name "n"} merged
         * with {namespace "x"} gives all three values, while merging {origin ""} leaves origin "a"
         * unchanged.
         */
        public AugmentumEvent.Builder mergeEvent(EventId value) {
            if (eventBuilder_ == null) {
                if (event_ != null) {
                    event_ =
                            EventId.newBuilder(event_).mergeFrom(value).buildPartial();
                } else {
                    event_ = value;
                }
                onChanged();
            } else {
                eventBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearEvent() {
            if (eventBuilder_ == null) {
                event_ = null;
                onChanged();
            } else {
                event_ = null;
                eventBuilder_ = null;
            }

            return this;
        }

        public EventId.Builder getEventBuilder() {

            onChanged();
            return getEventFieldBuilder().getBuilder();
        }

        public EventIdOrBuilder getEventOrBuilder() {
            if (eventBuilder_ != null) {
                return eventBuilder_.getMessageOrBuilder();
            } else {
                return event_ == null ?
                        EventId.getDefaultInstance() : event_;
            }
        }

        private SingleFieldBuilderV3<
                EventId, EventId.Builder, EventIdOrBuilder>
        getEventFieldBuilder() {
            if (eventBuilder_ == null) {
                eventBuilder_ = new SingleFieldBuilderV3<
                        EventId, EventId.Builder, EventIdOrBuilder>(
                        getEvent(),
                        getParentForChildren(),
                        isClean());
                event_ = null;
            }
            return eventBuilder_;
        }

        /**
         * The slots for field 3. A default XiUuid is kept apart from an absent one by
         * hasInstanceId.
         */
        private XiUuid instanceId_;
        private SingleFieldBuilderV3<
                XiUuid, XiUuid.Builder, XiUuidOrBuilder> instanceIdBuilder_;

        public boolean hasInstanceId() {
            return instanceIdBuilder_ != null || instanceId_ != null;
        }

        public XiUuid getInstanceId() {
            if (instanceIdBuilder_ == null) {
                return instanceId_ == null ? XiUuid.getDefaultInstance() : instanceId_;
            } else {
                return instanceIdBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setInstanceId(XiUuid value) {
            if (instanceIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                instanceId_ = value;
                onChanged();
            } else {
                instanceIdBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setInstanceId(
                XiUuid.Builder builderForValue) {
            if (instanceIdBuilder_ == null) {
                instanceId_ = builderForValue.build();
                onChanged();
            } else {
                instanceIdBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergeInstanceId(XiUuid value) {
            if (instanceIdBuilder_ == null) {
                if (instanceId_ != null) {
                    instanceId_ =
                            XiUuid.newBuilder(instanceId_).mergeFrom(value).buildPartial();
                } else {
                    instanceId_ = value;
                }
                onChanged();
            } else {
                instanceIdBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearInstanceId() {
            if (instanceIdBuilder_ == null) {
                instanceId_ = null;
                onChanged();
            } else {
                instanceId_ = null;
                instanceIdBuilder_ = null;
            }

            return this;
        }

        public XiUuid.Builder getInstanceIdBuilder() {

            onChanged();
            return getInstanceIdFieldBuilder().getBuilder();
        }

        public XiUuidOrBuilder getInstanceIdOrBuilder() {
            if (instanceIdBuilder_ != null) {
                return instanceIdBuilder_.getMessageOrBuilder();
            } else {
                return instanceId_ == null ?
                        XiUuid.getDefaultInstance() : instanceId_;
            }
        }

        private SingleFieldBuilderV3<
                XiUuid, XiUuid.Builder, XiUuidOrBuilder>
        getInstanceIdFieldBuilder() {
            if (instanceIdBuilder_ == null) {
                instanceIdBuilder_ = new SingleFieldBuilderV3<
                        XiUuid, XiUuid.Builder, XiUuidOrBuilder>(
                        getInstanceId(),
                        getParentForChildren(),
                        isClean());
                instanceId_ = null;
            }
            return instanceIdBuilder_;
        }

        /**
         * The slots for field 4, following the same plain-value or field-builder rule.
         */
        private XiBareUserJid userJid_;
        private SingleFieldBuilderV3<
                XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> userJidBuilder_;

        public boolean hasUserJid() {
            return userJidBuilder_ != null || userJid_ != null;
        }

        public XiBareUserJid getUserJid() {
            if (userJidBuilder_ == null) {
                return userJid_ == null ? XiBareUserJid.getDefaultInstance() : userJid_;
            } else {
                return userJidBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setUserJid(XiBareUserJid value) {
            if (userJidBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                userJid_ = value;
                onChanged();
            } else {
                userJidBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setUserJid(
                XiBareUserJid.Builder builderForValue) {
            if (userJidBuilder_ == null) {
                userJid_ = builderForValue.build();
                onChanged();
            } else {
                userJidBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergeUserJid(XiBareUserJid value) {
            if (userJidBuilder_ == null) {
                if (userJid_ != null) {
                    userJid_ =
                            XiBareUserJid.newBuilder(userJid_).mergeFrom(value).buildPartial();
                } else {
                    userJid_ = value;
                }
                onChanged();
            } else {
                userJidBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearUserJid() {
            if (userJidBuilder_ == null) {
                userJid_ = null;
                onChanged();
            } else {
                userJid_ = null;
                userJidBuilder_ = null;
            }

            return this;
        }

        public XiBareUserJid.Builder getUserJidBuilder() {

            onChanged();
            return getUserJidFieldBuilder().getBuilder();
        }

        public XiBareUserJidOrBuilder getUserJidOrBuilder() {
            if (userJidBuilder_ != null) {
                return userJidBuilder_.getMessageOrBuilder();
            } else {
                return userJid_ == null ?
                        XiBareUserJid.getDefaultInstance() : userJid_;
            }
        }

        private SingleFieldBuilderV3<
                XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>
        getUserJidFieldBuilder() {
            if (userJidBuilder_ == null) {
                userJidBuilder_ = new SingleFieldBuilderV3<
                        XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder>(
                        getUserJid(),
                        getParentForChildren(),
                        isClean());
                userJid_ = null;
            }
            return userJidBuilder_;
        }

        /**
         * The builder's string slot starts as "". It uses the same String/ByteString dual form as
         * on the message, but without volatile.
         */
        private Object deviceId_ = "";

        /**
         * Same as the message getter with the branches reversed: a ByteString is decoded once and
         * the String is cached.
         */
        public String getDeviceId() {
            Object ref = deviceId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getDeviceIdBytes() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                deviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Any non-null String is accepted, including "". Setting "" makes the field count as unset
         * when the message is written.
         */
        public AugmentumEvent.Builder setDeviceId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceId_ = value;
            onChanged();
            return this;
        }

        /**
         * Restores "" by reading it from the default instance, which gives the same result as a
         * literal.
         */
        public AugmentumEvent.Builder clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so text set through this
         * method is valid UTF-8. The ByteString is stored without being decoded.
         */
        public AugmentumEvent.Builder setDeviceIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            deviceId_ = value;
            onChanged();
            return this;
        }

        /**
         * The slots for field 6, built from XiUuid like fields 3 and 21.
         */
        private XiUuid packetId_;
        private SingleFieldBuilderV3<
                XiUuid, XiUuid.Builder, XiUuidOrBuilder> packetIdBuilder_;

        public boolean hasPacketId() {
            return packetIdBuilder_ != null || packetId_ != null;
        }

        public XiUuid getPacketId() {
            if (packetIdBuilder_ == null) {
                return packetId_ == null ? XiUuid.getDefaultInstance() : packetId_;
            } else {
                return packetIdBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setPacketId(XiUuid value) {
            if (packetIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                packetId_ = value;
                onChanged();
            } else {
                packetIdBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setPacketId(
                XiUuid.Builder builderForValue) {
            if (packetIdBuilder_ == null) {
                packetId_ = builderForValue.build();
                onChanged();
            } else {
                packetIdBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergePacketId(XiUuid value) {
            if (packetIdBuilder_ == null) {
                if (packetId_ != null) {
                    packetId_ =
                            XiUuid.newBuilder(packetId_).mergeFrom(value).buildPartial();
                } else {
                    packetId_ = value;
                }
                onChanged();
            } else {
                packetIdBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearPacketId() {
            if (packetIdBuilder_ == null) {
                packetId_ = null;
                onChanged();
            } else {
                packetId_ = null;
                packetIdBuilder_ = null;
            }

            return this;
        }

        public XiUuid.Builder getPacketIdBuilder() {

            onChanged();
            return getPacketIdFieldBuilder().getBuilder();
        }

        public XiUuidOrBuilder getPacketIdOrBuilder() {
            if (packetIdBuilder_ != null) {
                return packetIdBuilder_.getMessageOrBuilder();
            } else {
                return packetId_ == null ?
                        XiUuid.getDefaultInstance() : packetId_;
            }
        }

        private SingleFieldBuilderV3<
                XiUuid, XiUuid.Builder, XiUuidOrBuilder>
        getPacketIdFieldBuilder() {
            if (packetIdBuilder_ == null) {
                packetIdBuilder_ = new SingleFieldBuilderV3<
                        XiUuid, XiUuid.Builder, XiUuidOrBuilder>(
                        getPacketId(),
                        getParentForChildren(),
                        isClean());
                packetId_ = null;
            }
            return packetIdBuilder_;
        }

        /**
         * The slots for field 7.
         */
        private XiGroupJid groupJid_;
        private SingleFieldBuilderV3<
                XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> groupJidBuilder_;

        public boolean hasGroupJid() {
            return groupJidBuilder_ != null || groupJid_ != null;
        }

        public XiGroupJid getGroupJid() {
            if (groupJidBuilder_ == null) {
                return groupJid_ == null ? XiGroupJid.getDefaultInstance() : groupJid_;
            } else {
                return groupJidBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setGroupJid(XiGroupJid value) {
            if (groupJidBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                groupJid_ = value;
                onChanged();
            } else {
                groupJidBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setGroupJid(
                XiGroupJid.Builder builderForValue) {
            if (groupJidBuilder_ == null) {
                groupJid_ = builderForValue.build();
                onChanged();
            } else {
                groupJidBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergeGroupJid(XiGroupJid value) {
            if (groupJidBuilder_ == null) {
                if (groupJid_ != null) {
                    groupJid_ =
                            XiGroupJid.newBuilder(groupJid_).mergeFrom(value).buildPartial();
                } else {
                    groupJid_ = value;
                }
                onChanged();
            } else {
                groupJidBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearGroupJid() {
            if (groupJidBuilder_ == null) {
                groupJid_ = null;
                onChanged();
            } else {
                groupJid_ = null;
                groupJidBuilder_ = null;
            }

            return this;
        }

        public XiGroupJid.Builder getGroupJidBuilder() {

            onChanged();
            return getGroupJidFieldBuilder().getBuilder();
        }

        public XiGroupJidOrBuilder getGroupJidOrBuilder() {
            if (groupJidBuilder_ != null) {
                return groupJidBuilder_.getMessageOrBuilder();
            } else {
                return groupJid_ == null ?
                        XiGroupJid.getDefaultInstance() : groupJid_;
            }
        }

        private SingleFieldBuilderV3<
                XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder>
        getGroupJidFieldBuilder() {
            if (groupJidBuilder_ == null) {
                groupJidBuilder_ = new SingleFieldBuilderV3<
                        XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder>(
                        getGroupJid(),
                        getParentForChildren(),
                        isClean());
                groupJid_ = null;
            }
            return groupJidBuilder_;
        }

        /**
         * Builder slot for field 20, with the same String/ByteString handling as deviceId_.
         */
        private Object username_ = "";

        public String getUsername() {
            Object ref = username_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                username_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getUsernameBytes() {
            Object ref = username_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                username_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public AugmentumEvent.Builder setUsername(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            username_ = value;
            onChanged();
            return this;
        }

        public AugmentumEvent.Builder clearUsername() {

            username_ = getDefaultInstance().getUsername();
            onChanged();
            return this;
        }

        public AugmentumEvent.Builder setUsernameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            username_ = value;
            onChanged();
            return this;
        }

        /**
         * The slots for field 21, the third XiUuid field.
         */
        private XiUuid contentId_;
        private SingleFieldBuilderV3<
                XiUuid, XiUuid.Builder, XiUuidOrBuilder> contentIdBuilder_;

        public boolean hasContentId() {
            return contentIdBuilder_ != null || contentId_ != null;
        }

        public XiUuid getContentId() {
            if (contentIdBuilder_ == null) {
                return contentId_ == null ? XiUuid.getDefaultInstance() : contentId_;
            } else {
                return contentIdBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setContentId(XiUuid value) {
            if (contentIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentId_ = value;
                onChanged();
            } else {
                contentIdBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setContentId(
                XiUuid.Builder builderForValue) {
            if (contentIdBuilder_ == null) {
                contentId_ = builderForValue.build();
                onChanged();
            } else {
                contentIdBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergeContentId(XiUuid value) {
            if (contentIdBuilder_ == null) {
                if (contentId_ != null) {
                    contentId_ =
                            XiUuid.newBuilder(contentId_).mergeFrom(value).buildPartial();
                } else {
                    contentId_ = value;
                }
                onChanged();
            } else {
                contentIdBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearContentId() {
            if (contentIdBuilder_ == null) {
                contentId_ = null;
                onChanged();
            } else {
                contentId_ = null;
                contentIdBuilder_ = null;
            }

            return this;
        }

        public XiUuid.Builder getContentIdBuilder() {

            onChanged();
            return getContentIdFieldBuilder().getBuilder();
        }

        public XiUuidOrBuilder getContentIdOrBuilder() {
            if (contentIdBuilder_ != null) {
                return contentIdBuilder_.getMessageOrBuilder();
            } else {
                return contentId_ == null ?
                        XiUuid.getDefaultInstance() : contentId_;
            }
        }

        private SingleFieldBuilderV3<
                XiUuid, XiUuid.Builder, XiUuidOrBuilder>
        getContentIdFieldBuilder() {
            if (contentIdBuilder_ == null) {
                contentIdBuilder_ = new SingleFieldBuilderV3<
                        XiUuid, XiUuid.Builder, XiUuidOrBuilder>(
                        getContentId(),
                        getParentForChildren(),
                        isClean());
                contentId_ = null;
            }
            return contentIdBuilder_;
        }

        /**
         * Builder slot for field 22.
         */
        private Object oauthedEmail_ = "";

        public String getOauthedEmail() {
            Object ref = oauthedEmail_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                oauthedEmail_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getOauthedEmailBytes() {
            Object ref = oauthedEmail_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                oauthedEmail_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public AugmentumEvent.Builder setOauthedEmail(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            oauthedEmail_ = value;
            onChanged();
            return this;
        }

        public AugmentumEvent.Builder clearOauthedEmail() {

            oauthedEmail_ = getDefaultInstance().getOauthedEmail();
            onChanged();
            return this;
        }

        public AugmentumEvent.Builder setOauthedEmailBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            oauthedEmail_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder slot for field 8.
         */
        private Object clientVersion_ = "";

        public String getClientVersion() {
            Object ref = clientVersion_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clientVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getClientVersionBytes() {
            Object ref = clientVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                clientVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public AugmentumEvent.Builder setClientVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            clientVersion_ = value;
            onChanged();
            return this;
        }

        public AugmentumEvent.Builder clearClientVersion() {

            clientVersion_ = getDefaultInstance().getClientVersion();
            onChanged();
            return this;
        }

        public AugmentumEvent.Builder setClientVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            clientVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number, 0 by default, matching the message's initial value.
         */
        private int devicePrefix_ = 0;

        public int getDevicePrefixValue() {
            return devicePrefix_;
        }

        /**
         * No range check: any int is stored, and getDevicePrefix turns numbers it does not know
         * into UNRECOGNIZED.
         */
        public AugmentumEvent.Builder setDevicePrefixValue(int value) {
            devicePrefix_ = value;
            onChanged();
            return this;
        }

        /**
         * Maps the raw number to a constant, giving UNRECOGNIZED when valueOf finds none.
         */
        public XiDeviceId.DevicePrefix getDevicePrefix() {
            XiDeviceId.DevicePrefix result = XiDeviceId.DevicePrefix.valueOf(devicePrefix_);
            return result == null ? XiDeviceId.DevicePrefix.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number, and null is rejected.
         */
        public AugmentumEvent.Builder setDevicePrefix(XiDeviceId.DevicePrefix value) {
            if (value == null) {
                throw new NullPointerException();
            }

            devicePrefix_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Back to 0, the same value clear uses.
         */
        public AugmentumEvent.Builder clearDevicePrefix() {

            devicePrefix_ = 0;
            onChanged();
            return this;
        }

        /**
         * The slots for field 10. commonData and eventData are separate fields of the same
         * AugStruct type.
         */
        private AugStruct commonData_;
        private SingleFieldBuilderV3<
                AugStruct, AugStruct.Builder, AugStructOrBuilder> commonDataBuilder_;

        public boolean hasCommonData() {
            return commonDataBuilder_ != null || commonData_ != null;
        }

        public AugStruct getCommonData() {
            if (commonDataBuilder_ == null) {
                return commonData_ == null ? AugStruct.getDefaultInstance() : commonData_;
            } else {
                return commonDataBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setCommonData(AugStruct value) {
            if (commonDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                commonData_ = value;
                onChanged();
            } else {
                commonDataBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setCommonData(
                AugStruct.Builder builderForValue) {
            if (commonDataBuilder_ == null) {
                commonData_ = builderForValue.build();
                onChanged();
            } else {
                commonDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergeCommonData(AugStruct value) {
            if (commonDataBuilder_ == null) {
                if (commonData_ != null) {
                    commonData_ =
                            AugStruct.newBuilder(commonData_).mergeFrom(value).buildPartial();
                } else {
                    commonData_ = value;
                }
                onChanged();
            } else {
                commonDataBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearCommonData() {
            if (commonDataBuilder_ == null) {
                commonData_ = null;
                onChanged();
            } else {
                commonData_ = null;
                commonDataBuilder_ = null;
            }

            return this;
        }

        public AugStruct.Builder getCommonDataBuilder() {

            onChanged();
            return getCommonDataFieldBuilder().getBuilder();
        }

        public AugStructOrBuilder getCommonDataOrBuilder() {
            if (commonDataBuilder_ != null) {
                return commonDataBuilder_.getMessageOrBuilder();
            } else {
                return commonData_ == null ?
                        AugStruct.getDefaultInstance() : commonData_;
            }
        }

        private SingleFieldBuilderV3<
                AugStruct, AugStruct.Builder, AugStructOrBuilder>
        getCommonDataFieldBuilder() {
            if (commonDataBuilder_ == null) {
                commonDataBuilder_ = new SingleFieldBuilderV3<
                        AugStruct, AugStruct.Builder, AugStructOrBuilder>(
                        getCommonData(),
                        getParentForChildren(),
                        isClean());
                commonData_ = null;
            }
            return commonDataBuilder_;
        }

        /**
         * The slots for field 11.
         */
        private AugStruct eventData_;
        private SingleFieldBuilderV3<
                AugStruct, AugStruct.Builder, AugStructOrBuilder> eventDataBuilder_;

        public boolean hasEventData() {
            return eventDataBuilder_ != null || eventData_ != null;
        }

        public AugStruct getEventData() {
            if (eventDataBuilder_ == null) {
                return eventData_ == null ? AugStruct.getDefaultInstance() : eventData_;
            } else {
                return eventDataBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setEventData(AugStruct value) {
            if (eventDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                eventData_ = value;
                onChanged();
            } else {
                eventDataBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setEventData(
                AugStruct.Builder builderForValue) {
            if (eventDataBuilder_ == null) {
                eventData_ = builderForValue.build();
                onChanged();
            } else {
                eventDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergeEventData(AugStruct value) {
            if (eventDataBuilder_ == null) {
                if (eventData_ != null) {
                    eventData_ =
                            AugStruct.newBuilder(eventData_).mergeFrom(value).buildPartial();
                } else {
                    eventData_ = value;
                }
                onChanged();
            } else {
                eventDataBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearEventData() {
            if (eventDataBuilder_ == null) {
                eventData_ = null;
                onChanged();
            } else {
                eventData_ = null;
                eventDataBuilder_ = null;
            }

            return this;
        }

        public AugStruct.Builder getEventDataBuilder() {

            onChanged();
            return getEventDataFieldBuilder().getBuilder();
        }

        public AugStructOrBuilder getEventDataOrBuilder() {
            if (eventDataBuilder_ != null) {
                return eventDataBuilder_.getMessageOrBuilder();
            } else {
                return eventData_ == null ?
                        AugStruct.getDefaultInstance() : eventData_;
            }
        }

        private SingleFieldBuilderV3<
                AugStruct, AugStruct.Builder, AugStructOrBuilder>
        getEventDataFieldBuilder() {
            if (eventDataBuilder_ == null) {
                eventDataBuilder_ = new SingleFieldBuilderV3<
                        AugStruct, AugStruct.Builder, AugStructOrBuilder>(
                        getEventData(),
                        getParentForChildren(),
                        isClean());
                eventData_ = null;
            }
            return eventDataBuilder_;
        }

        /**
         * The slots for field 12. getAugmentumBuilder lets a caller edit AugmentumAttributes in
         * place through a nested builder.
         */
        private AugmentumAttributes augmentum_;
        private SingleFieldBuilderV3<
                AugmentumAttributes, AugmentumAttributes.Builder, AugmentumAttributesOrBuilder> augmentumBuilder_;

        public boolean hasAugmentum() {
            return augmentumBuilder_ != null || augmentum_ != null;
        }

        public AugmentumAttributes getAugmentum() {
            if (augmentumBuilder_ == null) {
                return augmentum_ == null ? AugmentumAttributes.getDefaultInstance() : augmentum_;
            } else {
                return augmentumBuilder_.getMessage();
            }
        }

        public AugmentumEvent.Builder setAugmentum(AugmentumAttributes value) {
            if (augmentumBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                augmentum_ = value;
                onChanged();
            } else {
                augmentumBuilder_.setMessage(value);
            }

            return this;
        }

        public AugmentumEvent.Builder setAugmentum(
                AugmentumAttributes.Builder builderForValue) {
            if (augmentumBuilder_ == null) {
                augmentum_ = builderForValue.build();
                onChanged();
            } else {
                augmentumBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AugmentumEvent.Builder mergeAugmentum(AugmentumAttributes value) {
            if (augmentumBuilder_ == null) {
                if (augmentum_ != null) {
                    augmentum_ =
                            AugmentumAttributes.newBuilder(augmentum_).mergeFrom(value).buildPartial();
                } else {
                    augmentum_ = value;
                }
                onChanged();
            } else {
                augmentumBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AugmentumEvent.Builder clearAugmentum() {
            if (augmentumBuilder_ == null) {
                augmentum_ = null;
                onChanged();
            } else {
                augmentum_ = null;
                augmentumBuilder_ = null;
            }

            return this;
        }

        public AugmentumAttributes.Builder getAugmentumBuilder() {

            onChanged();
            return getAugmentumFieldBuilder().getBuilder();
        }

        public AugmentumAttributesOrBuilder getAugmentumOrBuilder() {
            if (augmentumBuilder_ != null) {
                return augmentumBuilder_.getMessageOrBuilder();
            } else {
                return augmentum_ == null ?
                        AugmentumAttributes.getDefaultInstance() : augmentum_;
            }
        }

        private SingleFieldBuilderV3<
                AugmentumAttributes, AugmentumAttributes.Builder, AugmentumAttributesOrBuilder>
        getAugmentumFieldBuilder() {
            if (augmentumBuilder_ == null) {
                augmentumBuilder_ = new SingleFieldBuilderV3<
                        AugmentumAttributes, AugmentumAttributes.Builder, AugmentumAttributesOrBuilder>(
                        getAugmentum(),
                        getParentForChildren(),
                        isClean());
                augmentum_ = null;
            }
            return augmentumBuilder_;
        }

        /**
         * Ignores the given set and returns this builder, so unknown fields cannot be attached
         * through the builder. This matches the message's getUnknownFields, which always returns
         * the empty set.
         */
        public final AugmentumEvent.Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Likewise ignores its argument and returns this builder.
         */
        public final AugmentumEvent.Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * A nested message with two Timestamp fields (1, and 2, which is deprecated) and one string
     * (5). It follows the same parse, write, equals and builder rules as the outer message.
     * AugmentumEvent carries it as field 12.
     */
    public static final class AugmentumAttributes extends
            GeneratedMessageV3 implements
            AugmentumAttributesOrBuilder {
        private AugmentumAttributes(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * sourceIp_ starts as "". Both Timestamp fields start as null, meaning absent.
         */
        private AugmentumAttributes() {
            sourceIp_ = "";
        }

        /**
         * Always returns the empty set, as in the outer message, because unknown tags are skipped
         * rather than stored.
         */
        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * The handled tags are 10 (field 1), 18 (field 2) and 42 (field 5). Fields 3 and 4 have no
         * case, so they are skipped and discarded.
         */
        private AugmentumAttributes(CodedInputStream input,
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
                            Timestamp.Builder subBuilder = null;
                            if (ingestionTime_ != null) {
                                subBuilder = ingestionTime_.toBuilder();
                            }
                            ingestionTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ingestionTime_);
                                ingestionTime_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // The deprecated field is still read, written, compared and hashed exactly
                        // like ingestionTime; only the annotations differ.
                        case 18: {
                            Timestamp.Builder subBuilder = null;
                            if (injestionTime_ != null) {
                                subBuilder = injestionTime_.toBuilder();
                            }
                            injestionTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(injestionTime_);
                                injestionTime_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Field 5 is a string, so the last occurrence wins, and malformed UTF-8
                        // aborts the parse.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            sourceIp_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AugmentumEventProto.augmentumAttributesDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AugmentumEventProto.augmentumAttributesFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AugmentumAttributes.class, AugmentumAttributes.Builder.class);
        }

        /**
         * Field 1. A null reference means absent, and the getter then returns the default
         * Timestamp.
         */
        public static final int INGESTION_TIME_FIELD_NUMBER = 1;
        private Timestamp ingestionTime_;

        public boolean hasIngestionTime() {
            return ingestionTime_ != null;
        }

        public Timestamp getIngestionTime() {
            return ingestionTime_ == null ? Timestamp.getDefaultInstance() : ingestionTime_;
        }

        public TimestampOrBuilder getIngestionTimeOrBuilder() {
            return getIngestionTime();
        }

        /**
         * Field 2, with presence tracked separately from field 1. Both timestamps can be set at
         * once.
         */
        public static final int INJESTION_TIME_FIELD_NUMBER = 2;
        private Timestamp injestionTime_;

        @java.lang.Deprecated
        public boolean hasInjestionTime() {
            return injestionTime_ != null;
        }

        @java.lang.Deprecated
        public Timestamp getInjestionTime() {
            return injestionTime_ == null ? Timestamp.getDefaultInstance() : injestionTime_;
        }

        @java.lang.Deprecated
        public TimestampOrBuilder getInjestionTimeOrBuilder() {
            return getInjestionTime();
        }

        public static final int SOURCE_IP_FIELD_NUMBER = 5;
        /**
         * Holds a String or a ByteString, converted and cached by the two getters below.
         */
        private volatile Object sourceIp_;

        public String getSourceIp() {
            Object ref = sourceIp_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sourceIp_ = s;
                return s;
            }
        }

        public ByteString
        getSourceIpBytes() {
            Object ref = sourceIp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sourceIp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Starts at -1 and becomes 1 on the first call; nothing here can make it 0.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1, 2 and 5 in that order, each only when present or non-empty.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (ingestionTime_ != null) {
                output.writeMessage(1, getIngestionTime());
            }
            if (injestionTime_ != null) {
                output.writeMessage(2, getInjestionTime());
            }
            if (!getSourceIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, sourceIp_);
            }
        }

        /**
         * Example: with only sourceIp set to a seven-character ASCII string, the size is 1 + 1 + 7
         * = 9 bytes. Inside the outer message, field 12 then adds a 1-byte tag (98) and a 1-byte
         * length, 11 bytes in all.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (ingestionTime_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getIngestionTime());
            }
            if (injestionTime_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getInjestionTime());
            }
            if (!getSourceIpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, sourceIp_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Presence must match for both timestamps, while sourceIp compares as text, with unset
         * equal to "".
         */
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AugmentumAttributes)) {
                return super.equals(obj);
            }
            AugmentumAttributes other = (AugmentumAttributes) obj;

            boolean result = true;
            result = result && (hasIngestionTime() == other.hasIngestionTime());
            if (hasIngestionTime()) {
                result = result && getIngestionTime()
                        .equals(other.getIngestionTime());
            }
            result = result && (hasInjestionTime() == other.hasInjestionTime());
            if (hasInjestionTime()) {
                result = result && getInjestionTime()
                        .equals(other.getInjestionTime());
            }
            result = result && getSourceIp()
                    .equals(other.getSourceIp());
            return result;
        }

        /**
         * Cached with 0 meaning not yet computed. sourceIp is always mixed in, even when it is "".
         */
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasIngestionTime()) {
                hash = (37 * hash) + INGESTION_TIME_FIELD_NUMBER;
                hash = (53 * hash) + getIngestionTime().hashCode();
            }
            if (hasInjestionTime()) {
                hash = (37 * hash) + INJESTION_TIME_FIELD_NUMBER;
                hash = (53 * hash) + getInjestionTime().hashCode();
            }
            hash = (37 * hash) + SOURCE_IP_FIELD_NUMBER;
            hash = (53 * hash) + getSourceIp().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every overload delegates to this class's PARSER; the rules are the same as for the outer
         * message's parseFrom family.
         */
        public static AugmentumAttributes parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AugmentumAttributes parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AugmentumAttributes parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AugmentumAttributes parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AugmentumAttributes parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AugmentumAttributes parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AugmentumAttributes parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AugmentumAttributes parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AugmentumAttributes parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AugmentumAttributes parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AugmentumAttributes parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AugmentumAttributes parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public AugmentumAttributes.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder, taken from the default instance without a merge.
         */
        public static AugmentumAttributes.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AugmentumAttributes.Builder newBuilder(AugmentumAttributes prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gives an empty builder directly; any other instance is merged into
         * a new one.
         */
        public AugmentumAttributes.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new AugmentumAttributes.Builder() : new AugmentumAttributes.Builder().mergeFrom(this);
        }

        @Override
        protected AugmentumAttributes.Builder newBuilderForType(
                BuilderParent parent) {
            AugmentumAttributes.Builder builder = new AugmentumAttributes.Builder(parent);
            return builder;
        }

        /**
         * Builder for AugmentumAttributes. Its two Timestamp fields each use the plain-value or
         * field-builder pair, and sourceIp uses the String/ByteString slot.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<AugmentumAttributes.Builder> implements
                AugmentumAttributesOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AugmentumEventProto.augmentumAttributesDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AugmentumEventProto.augmentumAttributesFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AugmentumAttributes.class, AugmentumAttributes.Builder.class);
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
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets both timestamps to absent, detaching any field builders, and sourceIp to "".
             */
            public AugmentumAttributes.Builder clear() {
                super.clear();
                if (ingestionTimeBuilder_ == null) {
                    ingestionTime_ = null;
                } else {
                    ingestionTime_ = null;
                    ingestionTimeBuilder_ = null;
                }

                if (injestionTimeBuilder_ == null) {
                    injestionTime_ = null;
                } else {
                    injestionTime_ = null;
                    injestionTimeBuilder_ = null;
                }

                sourceIp_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return AugmentumEventProto.augmentumAttributesDescriptor;
            }

            public AugmentumAttributes getDefaultInstanceForType() {
                return AugmentumAttributes.getDefaultInstance();
            }

            public AugmentumAttributes build() {
                AugmentumAttributes result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three fields into a new message, building the timestamps from their field
             * builders when those exist.
             */
            public AugmentumAttributes buildPartial() {
                AugmentumAttributes result = new AugmentumAttributes(this);
                if (ingestionTimeBuilder_ == null) {
                    result.ingestionTime_ = ingestionTime_;
                } else {
                    result.ingestionTime_ = ingestionTimeBuilder_.build();
                }
                if (injestionTimeBuilder_ == null) {
                    result.injestionTime_ = injestionTime_;
                } else {
                    result.injestionTime_ = injestionTimeBuilder_.build();
                }
                result.sourceIp_ = sourceIp_;
                onBuilt();
                return result;
            }

            public AugmentumAttributes.Builder clone() {
                return super.clone();
            }

            public AugmentumAttributes.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public AugmentumAttributes.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public AugmentumAttributes.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public AugmentumAttributes.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public AugmentumAttributes.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public AugmentumAttributes.Builder mergeFrom(Message other) {
                if (other instanceof AugmentumAttributes) {
                    return mergeFrom((AugmentumAttributes) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Timestamps are merged recursively, while sourceIp is replaced only by a non-empty
             * value, so a merge cannot clear it.
             */
            public AugmentumAttributes.Builder mergeFrom(AugmentumAttributes other) {
                if (other == AugmentumAttributes.getDefaultInstance()) return this;
                if (other.hasIngestionTime()) {
                    mergeIngestionTime(other.getIngestionTime());
                }
                if (other.hasInjestionTime()) {
                    mergeInjestionTime(other.getInjestionTime());
                }
                if (!other.getSourceIp().isEmpty()) {
                    sourceIp_ = other.sourceIp_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges whatever was parsed, even on failure, then rethrows, so the builder keeps the
             * fields read before the error.
             */
            public AugmentumAttributes.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AugmentumAttributes parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AugmentumAttributes) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Pair of slots for ingestionTime, at most one of which holds the value.
             */
            private Timestamp ingestionTime_;
            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder> ingestionTimeBuilder_;

            public boolean hasIngestionTime() {
                return ingestionTimeBuilder_ != null || ingestionTime_ != null;
            }

            public Timestamp getIngestionTime() {
                if (ingestionTimeBuilder_ == null) {
                    return ingestionTime_ == null ? Timestamp.getDefaultInstance() : ingestionTime_;
                } else {
                    return ingestionTimeBuilder_.getMessage();
                }
            }

            public AugmentumAttributes.Builder setIngestionTime(Timestamp value) {
                if (ingestionTimeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ingestionTime_ = value;
                    onChanged();
                } else {
                    ingestionTimeBuilder_.setMessage(value);
                }

                return this;
            }

            public AugmentumAttributes.Builder setIngestionTime(
                    Timestamp.Builder builderForValue) {
                if (ingestionTimeBuilder_ == null) {
                    ingestionTime_ = builderForValue.build();
                    onChanged();
                } else {
                    ingestionTimeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges as for the outer timestamp: non-zero seconds or nanos in value override, zero
             * ones are left alone.
             */
            public AugmentumAttributes.Builder mergeIngestionTime(Timestamp value) {
                if (ingestionTimeBuilder_ == null) {
                    if (ingestionTime_ != null) {
                        ingestionTime_ =
                                Timestamp.newBuilder(ingestionTime_).mergeFrom(value).buildPartial();
                    } else {
                        ingestionTime_ = value;
                    }
                    onChanged();
                } else {
                    ingestionTimeBuilder_.mergeFrom(value);
                }

                return this;
            }

            public AugmentumAttributes.Builder clearIngestionTime() {
                if (ingestionTimeBuilder_ == null) {
                    ingestionTime_ = null;
                    onChanged();
                } else {
                    ingestionTime_ = null;
                    ingestionTimeBuilder_ = null;
                }

                return this;
            }

            public Timestamp.Builder getIngestionTimeBuilder() {

                onChanged();
                return getIngestionTimeFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getIngestionTimeOrBuilder() {
                if (ingestionTimeBuilder_ != null) {
                    return ingestionTimeBuilder_.getMessageOrBuilder();
                } else {
                    return ingestionTime_ == null ?
                            Timestamp.getDefaultInstance() : ingestionTime_;
                }
            }

            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getIngestionTimeFieldBuilder() {
                // Created on first use from the current value, after which ingestionTime_ is
                // cleared.
                if (ingestionTimeBuilder_ == null) {
                    ingestionTimeBuilder_ = new SingleFieldBuilderV3<
                            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                            getIngestionTime(),
                            getParentForChildren(),
                            isClean());
                    ingestionTime_ = null;
                }
                return ingestionTimeBuilder_;
            }

            /**
             * Pair of slots for the deprecated field 2.
             */
            private Timestamp injestionTime_;
            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder> injestionTimeBuilder_;

            @java.lang.Deprecated
            public boolean hasInjestionTime() {
                return injestionTimeBuilder_ != null || injestionTime_ != null;
            }

            @java.lang.Deprecated
            public Timestamp getInjestionTime() {
                if (injestionTimeBuilder_ == null) {
                    return injestionTime_ == null ? Timestamp.getDefaultInstance() : injestionTime_;
                } else {
                    return injestionTimeBuilder_.getMessage();
                }
            }

            @java.lang.Deprecated
            public AugmentumAttributes.Builder setInjestionTime(Timestamp value) {
                if (injestionTimeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    injestionTime_ = value;
                    onChanged();
                } else {
                    injestionTimeBuilder_.setMessage(value);
                }

                return this;
            }

            @java.lang.Deprecated
            public AugmentumAttributes.Builder setInjestionTime(
                    Timestamp.Builder builderForValue) {
                if (injestionTimeBuilder_ == null) {
                    injestionTime_ = builderForValue.build();
                    onChanged();
                } else {
                    injestionTimeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Same merge rule as mergeIngestionTime, applied to field 2.
             */
            @java.lang.Deprecated
            public AugmentumAttributes.Builder mergeInjestionTime(Timestamp value) {
                if (injestionTimeBuilder_ == null) {
                    if (injestionTime_ != null) {
                        injestionTime_ =
                                Timestamp.newBuilder(injestionTime_).mergeFrom(value).buildPartial();
                    } else {
                        injestionTime_ = value;
                    }
                    onChanged();
                } else {
                    injestionTimeBuilder_.mergeFrom(value);
                }

                return this;
            }

            @java.lang.Deprecated
            public AugmentumAttributes.Builder clearInjestionTime() {
                if (injestionTimeBuilder_ == null) {
                    injestionTime_ = null;
                    onChanged();
                } else {
                    injestionTime_ = null;
                    injestionTimeBuilder_ = null;
                }

                return this;
            }

            @java.lang.Deprecated
            public Timestamp.Builder getInjestionTimeBuilder() {

                onChanged();
                return getInjestionTimeFieldBuilder().getBuilder();
            }

            @java.lang.Deprecated
            public TimestampOrBuilder getInjestionTimeOrBuilder() {
                if (injestionTimeBuilder_ != null) {
                    return injestionTimeBuilder_.getMessageOrBuilder();
                } else {
                    return injestionTime_ == null ?
                            Timestamp.getDefaultInstance() : injestionTime_;
                }
            }

            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getInjestionTimeFieldBuilder() {
                if (injestionTimeBuilder_ == null) {
                    injestionTimeBuilder_ = new SingleFieldBuilderV3<
                            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                            getInjestionTime(),
                            getParentForChildren(),
                            isClean());
                    injestionTime_ = null;
                }
                return injestionTimeBuilder_;
            }

            /**
             * Builder slot for field 5, starting as "".
             */
            private Object sourceIp_ = "";

            public String getSourceIp() {
                Object ref = sourceIp_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    sourceIp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSourceIpBytes() {
                Object ref = sourceIp_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    sourceIp_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Any non-null String is accepted, and "" leaves the field unwritten.
             */
            public AugmentumAttributes.Builder setSourceIp(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sourceIp_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores "" from the default instance.
             */
            public AugmentumAttributes.Builder clearSourceIp() {

                sourceIp_ = getDefaultInstance().getSourceIp();
                onChanged();
                return this;
            }

            /**
             * Rejects bytes that are not valid UTF-8 before storing them.
             */
            public AugmentumAttributes.Builder setSourceIpBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sourceIp_ = value;
                onChanged();
                return this;
            }

            /**
             * Discards the given set, so unknown fields never attach through this builder.
             */
            public final AugmentumAttributes.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            public final AugmentumAttributes.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Created in the static block below, before PARSER is assigned. The no-argument
         * constructor uses neither.
         */
        private static final AugmentumAttributes DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AugmentumAttributes();
        }

        public static AugmentumAttributes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom builds through the parsing constructor. The base AbstractParser adds
         * the initialization check for parseFrom and supplies the byte-array, ByteString and
         * stream overloads.
         */
        private static final Parser<AugmentumAttributes>
                PARSER = new AbstractParser<AugmentumAttributes>() {
            public AugmentumAttributes parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AugmentumAttributes(input, extensionRegistry);
            }
        };

        public static Parser<AugmentumAttributes> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<AugmentumAttributes> getParserForType() {
            return PARSER;
        }

        public AugmentumAttributes getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * The read view shared by AugmentumAttributes and its Builder, so code can accept either one.
     */
    public interface AugmentumAttributesOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasIngestionTime();

        Timestamp getIngestionTime();

        TimestampOrBuilder getIngestionTimeOrBuilder();

        @java.lang.Deprecated
        boolean hasInjestionTime();

        @java.lang.Deprecated
        Timestamp getInjestionTime();

        @java.lang.Deprecated
        TimestampOrBuilder getInjestionTimeOrBuilder();

        String getSourceIp();

        ByteString
        getSourceIpBytes();
    }

    /**
     * A nested message of three strings: origin (field 1), namespace (field 2) and name (field 5).
     * It has no presence tracking, so an unset field and "" are the same. AugmentumEvent carries
     * it as field 2.
     */
    public static final class EventId extends
            GeneratedMessageV3 implements
            EventIdOrBuilder {
        private EventId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * All three strings start as "", so the getters never return null.
         */
        private EventId() {
            origin_ = "";
            namespace_ = "";
            name_ = "";
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * The handled tags are 10, 18 and 42, for fields 1, 2 and 5. For each string the last
         * occurrence wins, and unlisted fields such as 3 or 4 are skipped.
         */
        private EventId(CodedInputStream input,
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
                            String s = input.readStringRequireUtf8();

                            origin_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            namespace_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            name_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AugmentumEventProto.eventIdDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AugmentumEventProto.eventIdFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EventId.class, EventId.Builder.class);
        }

        /**
         * Field 1, cached as a String or a ByteString like every string field in this file.
         */
        public static final int ORIGIN_FIELD_NUMBER = 1;
        private volatile Object origin_;

        public String getOrigin() {
            Object ref = origin_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                origin_ = s;
                return s;
            }
        }

        public ByteString
        getOriginBytes() {
            Object ref = origin_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                origin_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NAMESPACE_FIELD_NUMBER = 2;
        private volatile Object namespace_;

        public String getNamespace() {
            Object ref = namespace_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                namespace_ = s;
                return s;
            }
        }

        public ByteString
        getNamespaceBytes() {
            Object ref = namespace_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                namespace_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NAME_FIELD_NUMBER = 5;
        private volatile Object name_;

        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Starts at -1 and becomes 1 on the first call; no field is checked.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the non-empty strings in the order 1, 2, 5.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getOriginBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, origin_);
            }
            if (!getNamespaceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, namespace_);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, name_);
            }
        }

        /**
         * Example: origin "ab", namespace "" and name "xyz" give (1 + 1 + 2) + 0 + (1 + 1 + 3) = 9
         * bytes, because the empty namespace is not written.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getOriginBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, origin_);
            }
            if (!getNamespaceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, namespace_);
            }
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, name_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * All three strings are compared as decoded text; nothing else is compared.
         */
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EventId)) {
                return super.equals(obj);
            }
            EventId other = (EventId) obj;

            boolean result = true;
            result = result && getOrigin()
                    .equals(other.getOrigin());
            result = result && getNamespace()
                    .equals(other.getNamespace());
            result = result && getName()
                    .equals(other.getName());
            return result;
        }

        /**
         * Each string contributes its field number and its text hash, including "", so the result
         * depends on all three values.
         */
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ORIGIN_FIELD_NUMBER;
            hash = (53 * hash) + getOrigin().hashCode();
            hash = (37 * hash) + NAMESPACE_FIELD_NUMBER;
            hash = (53 * hash) + getNamespace().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static EventId parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventId parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventId parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventId parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventId parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventId parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventId parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static EventId parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EventId parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static EventId parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EventId parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static EventId parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public EventId.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder from the default instance.
         */
        public static EventId.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EventId.Builder newBuilder(EventId prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance yields an empty builder; any other instance is merged into a new
         * one.
         */
        public EventId.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new EventId.Builder() : new EventId.Builder().mergeFrom(this);
        }

        @Override
        protected EventId.Builder newBuilderForType(
                BuilderParent parent) {
            EventId.Builder builder = new EventId.Builder(parent);
            return builder;
        }

        /**
         * Builder for EventId: three String/ByteString slots, with no nested field builders.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<EventId.Builder> implements
                EventIdOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AugmentumEventProto.eventIdDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AugmentumEventProto.eventIdFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EventId.class, EventId.Builder.class);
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
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets all three strings to "".
             */
            public EventId.Builder clear() {
                super.clear();
                origin_ = "";

                namespace_ = "";

                name_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return AugmentumEventProto.eventIdDescriptor;
            }

            public EventId getDefaultInstanceForType() {
                return EventId.getDefaultInstance();
            }

            public EventId build() {
                EventId result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three slots into a new message, in whichever of String or ByteString form
             * they currently hold.
             */
            public EventId buildPartial() {
                EventId result = new EventId(this);
                result.origin_ = origin_;
                result.namespace_ = namespace_;
                result.name_ = name_;
                onBuilt();
                return result;
            }

            public EventId.Builder clone() {
                return super.clone();
            }

            public EventId.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public EventId.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public EventId.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public EventId.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public EventId.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public EventId.Builder mergeFrom(Message other) {
                if (other instanceof EventId) {
                    return mergeFrom((EventId) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each string is replaced only when other's value is non-empty. Example: builder
             * {origin "a"} merged with {origin "", name "n"} gives {origin "a", name "n"}.
             */
            public EventId.Builder mergeFrom(EventId other) {
                if (other == EventId.getDefaultInstance()) return this;
                if (!other.getOrigin().isEmpty()) {
                    origin_ = other.origin_;
                    onChanged();
                }
                if (!other.getNamespace().isEmpty()) {
                    namespace_ = other.namespace_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges the partly parsed message in the finally block before rethrowing, so the
             * builder keeps the fields read before a failure.
             */
            public EventId.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                EventId parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (EventId) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private Object origin_ = "";

            public String getOrigin() {
                Object ref = origin_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    origin_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getOriginBytes() {
                Object ref = origin_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    origin_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Any non-null String is accepted; "" leaves the field unwritten.
             */
            public EventId.Builder setOrigin(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                origin_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores "" from the default instance.
             */
            public EventId.Builder clearOrigin() {

                origin_ = getDefaultInstance().getOrigin();
                onChanged();
                return this;
            }

            /**
             * Validates the bytes as UTF-8 before storing them.
             */
            public EventId.Builder setOriginBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                origin_ = value;
                onChanged();
                return this;
            }

            private Object namespace_ = "";

            public String getNamespace() {
                Object ref = namespace_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    namespace_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNamespaceBytes() {
                Object ref = namespace_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    namespace_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public EventId.Builder setNamespace(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                namespace_ = value;
                onChanged();
                return this;
            }

            public EventId.Builder clearNamespace() {

                namespace_ = getDefaultInstance().getNamespace();
                onChanged();
                return this;
            }

            public EventId.Builder setNamespaceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                namespace_ = value;
                onChanged();
                return this;
            }

            private Object name_ = "";

            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public EventId.Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            public EventId.Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public EventId.Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Discards the given set, in line with getUnknownFields always being empty.
             */
            public final EventId.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            public final EventId.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Built in the static block below, before PARSER is assigned.
         */
        private static final EventId DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new EventId();
        }

        public static EventId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Hands each stream to the parsing constructor, which is the path for every
         * EventId.parseFrom overload and for nested reads from AugmentumEvent.
         */
        private static final Parser<EventId>
                PARSER = new AbstractParser<EventId>() {
            public EventId parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new EventId(input, extensionRegistry);
            }
        };

        public static Parser<EventId> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<EventId> getParserForType() {
            return PARSER;
        }

        public EventId getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * The read view shared by EventId and its Builder.
     */
    public interface EventIdOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        String getOrigin();

        ByteString
        getOriginBytes();

        String getNamespace();

        ByteString
        getNamespaceBytes();

        String getName();

        ByteString
        getNameBytes();
    }

    /**
     * The one shared empty AugmentumEvent. Builder.mergeFrom and toBuilder compare against it by
     * reference to skip needless copying.
     */
    private static final AugmentumEvent DEFAULT_INSTANCE;

    static {
        // Runs before PARSER is assigned, which works because the no-argument constructor touches
        // neither PARSER nor the nested default instances.
        DEFAULT_INSTANCE = new AugmentumEvent();
    }

    public static AugmentumEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom creates a message through the parsing constructor. The base AbstractParser
     * supplies the other input forms and the isInitialized check that parseFrom applies.
     */
    private static final Parser<AugmentumEvent>
            PARSER = new AbstractParser<AugmentumEvent>() {
        public AugmentumEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new AugmentumEvent(input, extensionRegistry);
        }
    };

    /**
     * Exposes the same PARSER instance that the static parseFrom methods use.
     */
    public static Parser<AugmentumEvent> parser() {
        return PARSER;
    }

    /**
     * The instance-side route to the same PARSER, used by base class code that holds only a
     * message.
     */
    @java.lang.Override
    public Parser<AugmentumEvent> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared empty instance, whatever message this is called on.
     */
    public AugmentumEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
