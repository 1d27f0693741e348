/*
 * Defines one protocol-buffer message type holding a Target enum, an amount, sender and recipient
 * identifiers and user offer data, together with its Builder and the descriptor the runtime uses
 * for reflection. Bytes come in through the static parseFrom methods, which all go through PARSER
 * into a constructor that reads tags one at a time, merges repeated message fields and drops tags
 * it does not know. writeTo and getSerializedSize walk the same five fields in number order,
 * skipping a zero target and absent message fields. The message class has no setters, so changes
 * go through Builder, which keeps each message field either as a plain value or as a nested field
 * builder. The static block at the end must run before any descriptor or reflection accessor is
 * used, because those read the fields it sets.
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
import com.fenterex.kin.payment.model.PaymentCommon;
import com.fenterex.offer.model.KikOfferCommon;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the message type and its descriptor state; the private constructor below keeps it
 * from being instantiated, so every member is reached statically.
 */
public final class FeaturePayment {
  private FeaturePayment() {}
  /**
   * No extensions are declared for this file, so registration adds nothing to the given registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Full-registry overload; it widens the registry to the lite type and delegates, so both
   * overloads behave the same.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so code can inspect either one through
   * the same getters; on a Builder, the get...OrBuilder methods may return a live nested builder
   * instead of a built message.
   */
  public interface TransactionDetailsAttachmentOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
     */
    int getTargetValue();
    /**
     * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
     */
    FeaturePayment.TransactionDetailsAttachment.Target getTarget();

    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    boolean hasAmount();
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    PaymentCommon.KinAmount getAmount();
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    PaymentCommon.KinAmountOrBuilder getAmountOrBuilder();

    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    boolean hasSenderJid();
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    XiBareUserJidOrAliasJid getSenderJid();
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    XiBareUserJidOrAliasJidOrBuilder getSenderJidOrBuilder();

    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    boolean hasRecipientJid();
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    XiBareUserJidOrAliasJid getRecipientJid();
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    XiBareUserJidOrAliasJidOrBuilder getRecipientJidOrBuilder();

    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    boolean hasUserOfferData();
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    KikOfferCommon.UserOfferData getUserOfferData();
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    KikOfferCommon.UserOfferDataOrBuilder getUserOfferDataOrBuilder();
  }
  /**
   * Protobuf type {@code common.messagepath.v1.TransactionDetailsAttachment}
   */
  public  static final class TransactionDetailsAttachment extends
      GeneratedMessageV3 implements
      TransactionDetailsAttachmentOrBuilder {
    // Use TransactionDetailsAttachment.newBuilder() to construct.
    private TransactionDetailsAttachment(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial, which copies each field into the new instance afterwards;
      // nothing field-specific happens in this constructor.
      super(builder);
    }
    /**
     * Empty state used for DEFAULT_INSTANCE and as the start of parsing: target is 0, which is
     * UNKNOWN, and every message field stays null, which the has... methods report as absent.
     */
    private TransactionDetailsAttachment() {
      targetValue_ = 0;
    }

    /**
     * Unknown fields are not kept: this always returns the empty set and the parsing constructor
     * skips unrecognized tags, so re-serializing a parsed message drops any field numbers other
     * than 1 to 5.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    private TransactionDetailsAttachment(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the empty state so that any field missing from the input keeps its default.
      this();
      try {
      boolean done = false;
      while (!done) {
        // Each tag packs the field number and wire type as number * 8 + type, so 8 is field 1 as a
        // varint and 18, 26, 34 and 42 are fields 2 to 5 as length-delimited messages; readTag
        // returns 0 once the input ends.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Any other tag is skipped, including a known field number sent with the wrong wire
            // type, such as 16 for field 2 as a varint; skipField returns false on an end-group
            // tag, which also stops the loop.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // The raw number is stored without checking it against Target, so a value such as 7
            // survives parsing, reads back as UNRECOGNIZED from getTarget and is written out again
            // as 7 by writeTo.
            int rawValue = input.readEnum();

            targetValue_ = rawValue;
            break;
          }
          case 18: {
            // When field 2 appears more than once, the later message is merged into the earlier
            // one instead of replacing it, following the nested type's own mergeFrom rules.
            PaymentCommon.KinAmount.Builder subBuilder = null;
            if (amount_ != null) {
              subBuilder = amount_.toBuilder();
            }
            amount_ = input.readMessage(PaymentCommon.KinAmount.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(amount_);
              amount_ = subBuilder.buildPartial();
            }

            break;
          }
          case 26: {
            // Sender, recipient and offer data below follow the same merge-on-repeat pattern as
            // amount.
            XiBareUserJidOrAliasJid.Builder subBuilder = null;
            if (senderJid_ != null) {
              subBuilder = senderJid_.toBuilder();
            }
            senderJid_ = input.readMessage(XiBareUserJidOrAliasJid.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(senderJid_);
              senderJid_ = subBuilder.buildPartial();
            }

            break;
          }
          case 34: {
            XiBareUserJidOrAliasJid.Builder subBuilder = null;
            if (recipientJid_ != null) {
              subBuilder = recipientJid_.toBuilder();
            }
            recipientJid_ = input.readMessage(XiBareUserJidOrAliasJid.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(recipientJid_);
              recipientJid_ = subBuilder.buildPartial();
            }

            break;
          }
          case 42: {
            KikOfferCommon.UserOfferData.Builder subBuilder = null;
            if (userOfferData_ != null) {
              subBuilder = userOfferData_.toBuilder();
            }
            userOfferData_ = input.readMessage(KikOfferCommon.UserOfferData.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userOfferData_);
              userOfferData_ = subBuilder.buildPartial();
            }

            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this half-filled instance lets Builder.mergeFrom recover the fields that were
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Stream failures are wrapped so callers get a single exception type, again carrying the
      // partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Sits in finally so it runs whether parsing completes or throws.
      makeExtensionsImmutable();
    }
  }
  /**
   * Reads the static descriptor that the outer class's static block assigns; touching any static
   * member of FeaturePayment runs that block first.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return FeaturePayment.transactionDetailsAttachmentDescriptor;
  }

  /**
   * Reflection accessors are bound on first use; ensureFieldAccessorsInitialized matches the names
   * in the outer table with this class's and Builder's accessor methods.
   */
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return FeaturePayment.internalFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FeaturePayment.TransactionDetailsAttachment.class, FeaturePayment.TransactionDetailsAttachment.Builder.class);
  }

  /**
   * Protobuf enum {@code common.messagepath.v1.TransactionDetailsAttachment.Target}
   */
  public enum Target
      implements ProtocolMessageEnum {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>SENDER = 1;</code>
     */
    SENDER(1),
    /**
     * <code>RECIPIENT = 2;</code>
     */
    RECIPIENT(2),
    /**
     * Stands for any wire number not listed above; it has no usable number, and getNumber throws
     * for it, so it can be read from a message but cannot be set through setTarget.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>SENDER = 1;</code>
     */
    public static final int SENDER_VALUE = 1;
    /**
     * <code>RECIPIENT = 2;</code>
     */
    public static final int RECIPIENT_VALUE = 2;


    /**
     * Example: SENDER returns 1, while UNRECOGNIZED throws IllegalArgumentException instead of
     * returning its placeholder -1.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Behaves exactly like forNumber, including the null result for unlisted numbers.
     */
    @Deprecated
    public static Target valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2; the getTarget accessors
     * turn that null into UNRECOGNIZED.
     */
    public static Target forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return SENDER;
        case 2: return RECIPIENT;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Target>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Number-to-constant lookup handed to the protobuf runtime; it delegates to forNumber, so an
     * unlisted number yields null here too.
     */
    private static final Internal.EnumLiteMap<
        Target> internalValueMap =
          new Internal.EnumLiteMap<Target>() {
            public Target findValueByNumber(int number) {
              return Target.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Indexes by ordinal, so this depends on the constants being declared in the same order as
      // the descriptor's values.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Target is the first enum nested in the message descriptor, hence index 0.
      return FeaturePayment.TransactionDetailsAttachment.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached copy of values(), so valueOf(descriptor) can index into it without allocating a new
     * array on each call.
     */
    private static final Target[] VALUES = values();

    public static Target valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Rejects value descriptors that belong to any other enum type; the types are compared by
      // identity.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a value not declared in the schema and maps to UNRECOGNIZED; any
      // other index picks the constant at that position.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Target(int value) {
      this.value = value;
    }
  }

  /**
   * Field numbers match the case labels in the parsing constructor: tag = number * 8 + wire type,
   * for example 1 * 8 + 0 = 8 for the target.
   */
  public static final int TARGET_FIELD_NUMBER = 1;
  /**
   * Kept as the raw int rather than the enum so that unlisted numbers are preserved through parse
   * and write.
   */
  private int targetValue_;
  /**
   * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
   */
  public int getTargetValue() {
    return targetValue_;
  }
  /**
   * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
   */
  public FeaturePayment.TransactionDetailsAttachment.Target getTarget() {
    // Maps the stored number through the deprecated valueOf, so 2 gives RECIPIENT and 9 gives
    // UNRECOGNIZED rather than null.
    FeaturePayment.TransactionDetailsAttachment.Target result = FeaturePayment.TransactionDetailsAttachment.Target.valueOf(targetValue_);
    return result == null ? FeaturePayment.TransactionDetailsAttachment.Target.UNRECOGNIZED : result;
  }

  public static final int AMOUNT_FIELD_NUMBER = 2;
  /**
   * Null means absent; the getter substitutes the nested default instance so callers never receive
   * null, which leaves hasAmount as the only way to tell an empty amount from a missing one.
   */
  private PaymentCommon.KinAmount amount_;
  /**
   * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
   */
  public boolean hasAmount() {
    return amount_ != null;
  }
  /**
   * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
   */
  public PaymentCommon.KinAmount getAmount() {
    return amount_ == null ? PaymentCommon.KinAmount.getDefaultInstance() : amount_;
  }
  /**
   * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
   */
  public PaymentCommon.KinAmountOrBuilder getAmountOrBuilder() {
    // A built message keeps no nested builders, so its OrBuilder view is simply the message.
    return getAmount();
  }

  public static final int SENDER_JID_FIELD_NUMBER = 3;
  /**
   * Presence is tracked by null in the same way as amount, and the same holds for recipient and
   * offer data below.
   */
  private XiBareUserJidOrAliasJid senderJid_;
  /**
   * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
   */
  public boolean hasSenderJid() {
    return senderJid_ != null;
  }
  /**
   * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
   */
  public XiBareUserJidOrAliasJid getSenderJid() {
    return senderJid_ == null ? XiBareUserJidOrAliasJid.getDefaultInstance() : senderJid_;
  }
  /**
   * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
   */
  public XiBareUserJidOrAliasJidOrBuilder getSenderJidOrBuilder() {
    return getSenderJid();
  }

  public static final int RECIPIENT_JID_FIELD_NUMBER = 4;
  private XiBareUserJidOrAliasJid recipientJid_;
  /**
   * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
   */
  public boolean hasRecipientJid() {
    return recipientJid_ != null;
  }
  /**
   * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
   */
  public XiBareUserJidOrAliasJid getRecipientJid() {
    return recipientJid_ == null ? XiBareUserJidOrAliasJid.getDefaultInstance() : recipientJid_;
  }
  /**
   * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
   */
  public XiBareUserJidOrAliasJidOrBuilder getRecipientJidOrBuilder() {
    return getRecipientJid();
  }

  public static final int USER_OFFER_DATA_FIELD_NUMBER = 5;
  private KikOfferCommon.UserOfferData userOfferData_;
  /**
   * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
   */
  public boolean hasUserOfferData() {
    return userOfferData_ != null;
  }
  /**
   * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
   */
  public KikOfferCommon.UserOfferData getUserOfferData() {
    return userOfferData_ == null ? KikOfferCommon.UserOfferData.getDefaultInstance() : userOfferData_;
  }
  /**
   * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
   */
  public KikOfferCommon.UserOfferDataOrBuilder getUserOfferDataOrBuilder() {
    return getUserOfferData();
  }

  /**
   * Cache for the initialization check: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The type has no required fields to inspect, so the first call stores true and every later
    // call returns it from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields are written in ascending number order, and a proto3 scalar at its default is left out:
   * target 0 writes nothing, while target 2 writes tag 8 followed by the varint 2.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (targetValue_ != FeaturePayment.TransactionDetailsAttachment.Target.UNKNOWN.getNumber()) {
      output.writeEnum(1, targetValue_);
    }
    // A message field is written whenever it is set, even if the nested message is empty, so its
    // presence survives a round trip.
    if (amount_ != null) {
      output.writeMessage(2, getAmount());
    }
    if (senderJid_ != null) {
      output.writeMessage(3, getSenderJid());
    }
    if (recipientJid_ != null) {
      output.writeMessage(4, getRecipientJid());
    }
    if (userOfferData_ != null) {
      output.writeMessage(5, getUserOfferData());
    }
  }

  /**
   * Has to count exactly the bytes that writeTo produces, under the same conditions and in the
   * same order, because callers use it to size buffers and length prefixes.
   */
  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize starts at -1, so any other value is a result kept from an earlier call; the
    // cache relies on the fields not changing after construction.
    if (size != -1) return size;

    size = 0;
    // Example: target SENDER alone takes 1 tag byte plus 1 varint byte, so the total is 2.
    if (targetValue_ != FeaturePayment.TransactionDetailsAttachment.Target.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, targetValue_);
    }
    if (amount_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getAmount());
    }
    if (senderJid_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getSenderJid());
    }
    if (recipientJid_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getRecipientJid());
    }
    if (userOfferData_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getUserOfferData());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Two messages are equal when their raw target numbers match and each message field is either
    // absent in both or present and equal in both; an absent field and a present empty one are not
    // equal.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof FeaturePayment.TransactionDetailsAttachment)) {
      // Objects of other types go to the superclass comparison instead of returning false
      // directly.
      return super.equals(obj);
    }
    FeaturePayment.TransactionDetailsAttachment other = (FeaturePayment.TransactionDetailsAttachment) obj;

    boolean result = true;
    result = result && targetValue_ == other.targetValue_;
    result = result && (hasAmount() == other.hasAmount());
    if (hasAmount()) {
      result = result && getAmount()
          .equals(other.getAmount());
    }
    result = result && (hasSenderJid() == other.hasSenderJid());
    if (hasSenderJid()) {
      result = result && getSenderJid()
          .equals(other.getSenderJid());
    }
    result = result && (hasRecipientJid() == other.hasRecipientJid());
    if (hasRecipientJid()) {
      result = result && getRecipientJid()
          .equals(other.getRecipientJid());
    }
    result = result && (hasUserOfferData() == other.hasUserOfferData());
    if (hasUserOfferData()) {
      result = result && getUserOfferData()
          .equals(other.getUserOfferData());
    }
    return result;
  }

  @Override
  public int hashCode() {
    // The hash is cached in memoizedHashCode with 0 meaning not yet computed, so a hash that
    // really comes out as 0 is computed again on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor so that equal values in different message types still hash apart;
    // each present field adds its number times 37 and its value times 53, and absent message
    // fields add nothing, which mirrors equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TARGET_FIELD_NUMBER;
    hash = (53 * hash) + targetValue_;
    if (hasAmount()) {
      hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getAmount().hashCode();
    }
    if (hasSenderJid()) {
      hash = (37 * hash) + SENDER_JID_FIELD_NUMBER;
      hash = (53 * hash) + getSenderJid().hashCode();
    }
    if (hasRecipientJid()) {
      hash = (37 * hash) + RECIPIENT_JID_FIELD_NUMBER;
      hash = (53 * hash) + getRecipientJid().hashCode();
    }
    if (hasUserOfferData()) {
      hash = (37 * hash) + USER_OFFER_DATA_FIELD_NUMBER;
      hash = (53 * hash) + getUserOfferData().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload hands its input to PARSER, which runs the parsing constructor;
   * malformed bytes surface as InvalidProtocolBufferException.
   */
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException so that an IOException raised by the stream
    // reaches the caller as itself rather than wrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can
   * follow one another on one stream; at a clean end of stream it returns null.
   */
  public static FeaturePayment.TransactionDetailsAttachment parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static FeaturePayment.TransactionDetailsAttachment parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public FeaturePayment.TransactionDetailsAttachment.Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starting from DEFAULT_INSTANCE takes the short branch of toBuilder and yields a fresh empty
   * Builder.
   */
  public static FeaturePayment.TransactionDetailsAttachment.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's set fields into a new empty builder; the prototype itself is left as it
   * is.
   */
  public static FeaturePayment.TransactionDetailsAttachment.Builder newBuilder(FeaturePayment.TransactionDetailsAttachment prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so it skips the merge; any other instance is merged
   * field by field into a new Builder.
   */
  public FeaturePayment.TransactionDetailsAttachment.Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new FeaturePayment.TransactionDetailsAttachment.Builder() : new FeaturePayment.TransactionDetailsAttachment.Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested inside another builder, so edits to the child can be reported
   * to the parent.
   */
  @Override
  protected FeaturePayment.TransactionDetailsAttachment.Builder newBuilderForType(
      BuilderParent parent) {
    FeaturePayment.TransactionDetailsAttachment.Builder builder = new FeaturePayment.TransactionDetailsAttachment.Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code common.messagepath.v1.TransactionDetailsAttachment}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<FeaturePayment.TransactionDetailsAttachment.Builder> implements
      FeaturePayment.TransactionDetailsAttachmentOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FeaturePayment.transactionDetailsAttachmentDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FeaturePayment.internalFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FeaturePayment.TransactionDetailsAttachment.class, FeaturePayment.TransactionDetailsAttachment.Builder.class);
    }

    /**
     * Builder keeps each message field in one of two forms, a plain value or a
     * SingleFieldBuilderV3 created on demand by get...Builder; at most one of each pair is
     * non-null, and every accessor checks the field builder first.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    /**
     * Parent-aware constructor; changes made in this builder are reported through the parent
     * passed in.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets target to 0 and drops both forms of every message field, after which each has...
     * method returns false.
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder clear() {
      super.clear();
      targetValue_ = 0;

      if (amountBuilder_ == null) {
        amount_ = null;
      } else {
        amount_ = null;
        amountBuilder_ = null;
      }
      if (senderJidBuilder_ == null) {
        senderJid_ = null;
      } else {
        senderJid_ = null;
        senderJidBuilder_ = null;
      }
      if (recipientJidBuilder_ == null) {
        recipientJid_ = null;
      } else {
        recipientJid_ = null;
        recipientJidBuilder_ = null;
      }
      if (userOfferDataBuilder_ == null) {
        userOfferData_ = null;
      } else {
        userOfferData_ = null;
        userOfferDataBuilder_ = null;
      }
      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return FeaturePayment.transactionDetailsAttachmentDescriptor;
    }

    public FeaturePayment.TransactionDetailsAttachment getDefaultInstanceForType() {
      return FeaturePayment.TransactionDetailsAttachment.getDefaultInstance();
    }

    /**
     * Differs from buildPartial only by the isInitialized check, which always passes for this
     * type, so the exception is never thrown here.
     */
    public FeaturePayment.TransactionDetailsAttachment build() {
      FeaturePayment.TransactionDetailsAttachment result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the current state into a new message, building any active nested field builder into a
     * message at this point; onBuilt then tells the runtime that a result has been handed out.
     */
    public FeaturePayment.TransactionDetailsAttachment buildPartial() {
      FeaturePayment.TransactionDetailsAttachment result = new FeaturePayment.TransactionDetailsAttachment(this);
      result.targetValue_ = targetValue_;
      if (amountBuilder_ == null) {
        result.amount_ = amount_;
      } else {
        result.amount_ = amountBuilder_.build();
      }
      if (senderJidBuilder_ == null) {
        result.senderJid_ = senderJid_;
      } else {
        result.senderJid_ = senderJidBuilder_.build();
      }
      if (recipientJidBuilder_ == null) {
        result.recipientJid_ = recipientJid_;
      } else {
        result.recipientJid_ = recipientJidBuilder_.build();
      }
      if (userOfferDataBuilder_ == null) {
        result.userOfferData_ = userOfferData_;
      } else {
        result.userOfferData_ = userOfferDataBuilder_.build();
      }
      onBuilt();
      return result;
    }

    public FeaturePayment.TransactionDetailsAttachment.Builder clone() {
      return super.clone();
    }
    public FeaturePayment.TransactionDetailsAttachment.Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    public FeaturePayment.TransactionDetailsAttachment.Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    public FeaturePayment.TransactionDetailsAttachment.Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    public FeaturePayment.TransactionDetailsAttachment.Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    public FeaturePayment.TransactionDetailsAttachment.Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A message of this exact type takes the typed merge below; any other message goes through the
     * superclass's reflection-based merge.
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder mergeFrom(Message other) {
      if (other instanceof FeaturePayment.TransactionDetailsAttachment) {
        return mergeFrom((FeaturePayment.TransactionDetailsAttachment)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public FeaturePayment.TransactionDetailsAttachment.Builder mergeFrom(FeaturePayment.TransactionDetailsAttachment other) {
      // Merging the default instance changes nothing, so it returns early, checked by identity
      // before any field is read.
      if (other == FeaturePayment.TransactionDetailsAttachment.getDefaultInstance()) return this;
      // Target is copied only when non-zero, so a merge never resets it: with this builder at
      // SENDER (1) and other at 0 the result stays SENDER, and with other at 2 it becomes
      // RECIPIENT.
      if (other.targetValue_ != 0) {
        setTargetValue(other.getTargetValue());
      }
      // Message fields are merged, not replaced, so sub-fields that the other message leaves unset
      // keep this builder's values.
      if (other.hasAmount()) {
        mergeAmount(other.getAmount());
      }
      if (other.hasSenderJid()) {
        mergeSenderJid(other.getSenderJid());
      }
      if (other.hasRecipientJid()) {
        mergeRecipientJid(other.getRecipientJid());
      }
      if (other.hasUserOfferData()) {
        mergeUserOfferData(other.getUserOfferData());
      }
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so a builder is always ready to build.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message and then merges it in; if parsing fails partway, the finally block
     * still merges whatever partial message the exception carried, so the builder keeps the fields
     * read before the error while the exception propagates.
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      FeaturePayment.TransactionDetailsAttachment parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (FeaturePayment.TransactionDetailsAttachment) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from the
        // stream rather than from malformed bytes.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Raw number, as in the message, so setTargetValue can store numbers that Target does not
     * list.
     */
    private int targetValue_ = 0;
    /**
     * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
     */
    public int getTargetValue() {
      return targetValue_;
    }
    /**
     * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setTargetValue(int value) {
      // No range check: any int is accepted and written out as is, unless it is 0.
      targetValue_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Target getTarget() {
      FeaturePayment.TransactionDetailsAttachment.Target result = FeaturePayment.TransactionDetailsAttachment.Target.valueOf(targetValue_);
      return result == null ? FeaturePayment.TransactionDetailsAttachment.Target.UNRECOGNIZED : result;
    }
    /**
     * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setTarget(FeaturePayment.TransactionDetailsAttachment.Target value) {
      // Null is rejected up front, and passing UNRECOGNIZED fails in getNumber with
      // IllegalArgumentException, so only the listed constants can be set this way.
      if (value == null) {
        throw new NullPointerException();
      }

      targetValue_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.TransactionDetailsAttachment.Target target = 1;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder clearTarget() {

      // 0 is UNKNOWN, the proto3 default, which writeTo leaves out.
      targetValue_ = 0;
      onChanged();
      return this;
    }

    /**
     * Plain-value form of field 2, used until getAmountBuilder moves the field into
     * amountBuilder_.
     */
    private PaymentCommon.KinAmount amount_ = null;
    private SingleFieldBuilderV3<
        PaymentCommon.KinAmount, PaymentCommon.KinAmount.Builder, PaymentCommon.KinAmountOrBuilder> amountBuilder_;
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public boolean hasAmount() {
      // Having a field builder counts as set even if nothing was written through it: after
      // getAmountBuilder() on a fresh builder this returns true, and build() then emits field 2 as
      // an empty message.
      return amountBuilder_ != null || amount_ != null;
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public PaymentCommon.KinAmount getAmount() {
      if (amountBuilder_ == null) {
        return amount_ == null ? PaymentCommon.KinAmount.getDefaultInstance() : amount_;
      } else {
        return amountBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setAmount(PaymentCommon.KinAmount value) {
      // Null is checked only in the plain-value branch; with a field builder active, the value
      // goes straight to setMessage.
      if (amountBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        amount_ = value;
        onChanged();
      } else {
        amountBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setAmount(
        PaymentCommon.KinAmount.Builder builderForValue) {
      // builderForValue is built right away, so later changes to that builder are not seen by this
      // one.
      if (amountBuilder_ == null) {
        amount_ = builderForValue.build();
        onChanged();
      } else {
        amountBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder mergeAmount(PaymentCommon.KinAmount value) {
      // An existing amount is merged with value into a new message; with no amount yet, value is
      // adopted as it is.
      if (amountBuilder_ == null) {
        if (amount_ != null) {
          amount_ =
            PaymentCommon.KinAmount.newBuilder(amount_).mergeFrom(value).buildPartial();
        } else {
          amount_ = value;
        }
        onChanged();
      } else {
        amountBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder clearAmount() {
      // With a field builder active, both forms are dropped so the field reads as absent, and the
      // next getAmountBuilder starts again from the default instance.
      if (amountBuilder_ == null) {
        amount_ = null;
        onChanged();
      } else {
        amount_ = null;
        amountBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public PaymentCommon.KinAmount.Builder getAmountBuilder() {

      // onChanged comes first so a parent builder learns of the pending edit; the returned builder
      // is live, and edits through it appear in getAmount and in the next build.
      onChanged();
      return getAmountFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    public PaymentCommon.KinAmountOrBuilder getAmountOrBuilder() {
      // Prefers the live field builder's view, so callers see edits that have not been built yet.
      if (amountBuilder_ != null) {
        return amountBuilder_.getMessageOrBuilder();
      } else {
        return amount_ == null ?
            PaymentCommon.KinAmount.getDefaultInstance() : amount_;
      }
    }
    /**
     * <code>.common.kin.payment.v1.KinAmount amount = 2;</code>
     */
    private SingleFieldBuilderV3<
        PaymentCommon.KinAmount, PaymentCommon.KinAmount.Builder, PaymentCommon.KinAmountOrBuilder>
        getAmountFieldBuilder() {
      // Created once and seeded with the current value, or the default instance when unset;
      // amount_ is then nulled so the field builder holds the only copy, and isClean passes on
      // this builder's clean state.
      if (amountBuilder_ == null) {
        amountBuilder_ = new SingleFieldBuilderV3<
            PaymentCommon.KinAmount, PaymentCommon.KinAmount.Builder, PaymentCommon.KinAmountOrBuilder>(
                getAmount(),
                getParentForChildren(),
                isClean());
        amount_ = null;
      }
      return amountBuilder_;
    }

    /**
     * Sender, recipient and offer data repeat amount's two-form pattern, with the same presence
     * rule, null checks, merge and clear behaviour.
     */
    private XiBareUserJidOrAliasJid senderJid_ = null;
    private SingleFieldBuilderV3<
        XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder> senderJidBuilder_;
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public boolean hasSenderJid() {
      // True as soon as a sender field builder exists, even an untouched one, as with amount.
      return senderJidBuilder_ != null || senderJid_ != null;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public XiBareUserJidOrAliasJid getSenderJid() {
      if (senderJidBuilder_ == null) {
        return senderJid_ == null ? XiBareUserJidOrAliasJid.getDefaultInstance() : senderJid_;
      } else {
        return senderJidBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setSenderJid(XiBareUserJidOrAliasJid value) {
      if (senderJidBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        senderJid_ = value;
        onChanged();
      } else {
        senderJidBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setSenderJid(
        XiBareUserJidOrAliasJid.Builder builderForValue) {
      if (senderJidBuilder_ == null) {
        senderJid_ = builderForValue.build();
        onChanged();
      } else {
        senderJidBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder mergeSenderJid(XiBareUserJidOrAliasJid value) {
      // With a sender already set, value's set sub-fields are merged over it into a new message;
      // otherwise value is taken as it is.
      if (senderJidBuilder_ == null) {
        if (senderJid_ != null) {
          senderJid_ =
            XiBareUserJidOrAliasJid.newBuilder(senderJid_).mergeFrom(value).buildPartial();
        } else {
          senderJid_ = value;
        }
        onChanged();
      } else {
        senderJidBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder clearSenderJid() {
      if (senderJidBuilder_ == null) {
        senderJid_ = null;
        onChanged();
      } else {
        senderJid_ = null;
        senderJidBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public XiBareUserJidOrAliasJid.Builder getSenderJidBuilder() {

      // Switching to the field builder here makes hasSenderJid true from now on, until
      // clearSenderJid drops it.
      onChanged();
      return getSenderJidFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    public XiBareUserJidOrAliasJidOrBuilder getSenderJidOrBuilder() {
      if (senderJidBuilder_ != null) {
        return senderJidBuilder_.getMessageOrBuilder();
      } else {
        return senderJid_ == null ?
            XiBareUserJidOrAliasJid.getDefaultInstance() : senderJid_;
      }
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid sender_jid = 3;</code>
     */
    private SingleFieldBuilderV3<
        XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder>
        getSenderJidFieldBuilder() {
      // After this runs, senderJid_ stays null and all reads and writes for field 3 go through
      // senderJidBuilder_.
      if (senderJidBuilder_ == null) {
        senderJidBuilder_ = new SingleFieldBuilderV3<
            XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder>(
                getSenderJid(),
                getParentForChildren(),
                isClean());
        senderJid_ = null;
      }
      return senderJidBuilder_;
    }

    private XiBareUserJidOrAliasJid recipientJid_ = null;
    private SingleFieldBuilderV3<
        XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder> recipientJidBuilder_;
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public boolean hasRecipientJid() {
      // Same rule as sender: a recipient field builder alone makes the field count as present.
      return recipientJidBuilder_ != null || recipientJid_ != null;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public XiBareUserJidOrAliasJid getRecipientJid() {
      if (recipientJidBuilder_ == null) {
        return recipientJid_ == null ? XiBareUserJidOrAliasJid.getDefaultInstance() : recipientJid_;
      } else {
        return recipientJidBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setRecipientJid(XiBareUserJidOrAliasJid value) {
      if (recipientJidBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        recipientJid_ = value;
        onChanged();
      } else {
        recipientJidBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setRecipientJid(
        XiBareUserJidOrAliasJid.Builder builderForValue) {
      if (recipientJidBuilder_ == null) {
        recipientJid_ = builderForValue.build();
        onChanged();
      } else {
        recipientJidBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder mergeRecipientJid(XiBareUserJidOrAliasJid value) {
      // Merging a recipient combines with any existing one rather than overwriting it, matching
      // how repeated field 4 is handled during parsing.
      if (recipientJidBuilder_ == null) {
        if (recipientJid_ != null) {
          recipientJid_ =
            XiBareUserJidOrAliasJid.newBuilder(recipientJid_).mergeFrom(value).buildPartial();
        } else {
          recipientJid_ = value;
        }
        onChanged();
      } else {
        recipientJidBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder clearRecipientJid() {
      if (recipientJidBuilder_ == null) {
        recipientJid_ = null;
        onChanged();
      } else {
        recipientJid_ = null;
        recipientJidBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public XiBareUserJidOrAliasJid.Builder getRecipientJidBuilder() {

      onChanged();
      return getRecipientJidFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    public XiBareUserJidOrAliasJidOrBuilder getRecipientJidOrBuilder() {
      if (recipientJidBuilder_ != null) {
        return recipientJidBuilder_.getMessageOrBuilder();
      } else {
        return recipientJid_ == null ?
            XiBareUserJidOrAliasJid.getDefaultInstance() : recipientJid_;
      }
    }
    /**
     * <code>.common.v1.XiBareUserJidOrAliasJid recipient_jid = 4;</code>
     */
    private SingleFieldBuilderV3<
        XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder>
        getRecipientJidFieldBuilder() {
      // Seeds the field builder from getRecipientJid before nulling recipientJid_, so the current
      // value carries over.
      if (recipientJidBuilder_ == null) {
        recipientJidBuilder_ = new SingleFieldBuilderV3<
            XiBareUserJidOrAliasJid, XiBareUserJidOrAliasJid.Builder, XiBareUserJidOrAliasJidOrBuilder>(
                getRecipientJid(),
                getParentForChildren(),
                isClean());
        recipientJid_ = null;
      }
      return recipientJidBuilder_;
    }

    /**
     * Plain-value form of field 5, used until getUserOfferDataBuilder moves it into
     * userOfferDataBuilder_.
     */
    private KikOfferCommon.UserOfferData userOfferData_ = null;
    private SingleFieldBuilderV3<
        KikOfferCommon.UserOfferData, KikOfferCommon.UserOfferData.Builder, KikOfferCommon.UserOfferDataOrBuilder> userOfferDataBuilder_;
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public boolean hasUserOfferData() {
      // True when either form is present, so a requested but unused offer-data builder still
      // writes field 5 as an empty message.
      return userOfferDataBuilder_ != null || userOfferData_ != null;
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public KikOfferCommon.UserOfferData getUserOfferData() {
      if (userOfferDataBuilder_ == null) {
        return userOfferData_ == null ? KikOfferCommon.UserOfferData.getDefaultInstance() : userOfferData_;
      } else {
        return userOfferDataBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setUserOfferData(KikOfferCommon.UserOfferData value) {
      if (userOfferDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        userOfferData_ = value;
        onChanged();
      } else {
        userOfferDataBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder setUserOfferData(
        KikOfferCommon.UserOfferData.Builder builderForValue) {
      if (userOfferDataBuilder_ == null) {
        userOfferData_ = builderForValue.build();
        onChanged();
      } else {
        userOfferDataBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder mergeUserOfferData(KikOfferCommon.UserOfferData value) {
      // Same merge rule as the other message fields: combine with an existing value, or adopt
      // value when none is set.
      if (userOfferDataBuilder_ == null) {
        if (userOfferData_ != null) {
          userOfferData_ =
            KikOfferCommon.UserOfferData.newBuilder(userOfferData_).mergeFrom(value).buildPartial();
        } else {
          userOfferData_ = value;
        }
        onChanged();
      } else {
        userOfferDataBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public FeaturePayment.TransactionDetailsAttachment.Builder clearUserOfferData() {
      if (userOfferDataBuilder_ == null) {
        userOfferData_ = null;
        onChanged();
      } else {
        userOfferData_ = null;
        userOfferDataBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public KikOfferCommon.UserOfferData.Builder getUserOfferDataBuilder() {

      // Marks the builder changed before handing out the live nested builder for field 5.
      onChanged();
      return getUserOfferDataFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    public KikOfferCommon.UserOfferDataOrBuilder getUserOfferDataOrBuilder() {
      if (userOfferDataBuilder_ != null) {
        return userOfferDataBuilder_.getMessageOrBuilder();
      } else {
        return userOfferData_ == null ?
            KikOfferCommon.UserOfferData.getDefaultInstance() : userOfferData_;
      }
    }
    /**
     * <code>.common.offer.v1.UserOfferData user_offer_data = 5;</code>
     */
    private SingleFieldBuilderV3<
        KikOfferCommon.UserOfferData, KikOfferCommon.UserOfferData.Builder, KikOfferCommon.UserOfferDataOrBuilder>
        getUserOfferDataFieldBuilder() {
      // Once created, this field builder stays in place until clearUserOfferData or clear sets it
      // back to null.
      if (userOfferDataBuilder_ == null) {
        userOfferDataBuilder_ = new SingleFieldBuilderV3<
            KikOfferCommon.UserOfferData, KikOfferCommon.UserOfferData.Builder, KikOfferCommon.UserOfferDataOrBuilder>(
                getUserOfferData(),
                getParentForChildren(),
                isClean());
        userOfferData_ = null;
      }
      return userOfferDataBuilder_;
    }
    /**
     * Unknown fields given to the builder are discarded and the builder is returned unchanged,
     * matching the parsing constructor, which skips them.
     */
    public final FeaturePayment.TransactionDetailsAttachment.Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    /**
     * Merging unknown fields is ignored in the same way.
     */
    public final FeaturePayment.TransactionDetailsAttachment.Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }
  }

  /**
   * Shared empty message, built once with the no-argument constructor; newBuilder, toBuilder and
   * mergeFrom compare against it by identity.
   */
  private static final FeaturePayment.TransactionDetailsAttachment DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new FeaturePayment.TransactionDetailsAttachment();
  }

  public static FeaturePayment.TransactionDetailsAttachment getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single parser for this type; parsePartialFrom runs the parsing constructor, and the
   * AbstractParser base supplies the byte-array, ByteString, ByteBuffer and delimited entry points
   * used by the parseFrom methods.
   */
  private static final Parser<TransactionDetailsAttachment>
      PARSER = new AbstractParser<TransactionDetailsAttachment>() {
    public TransactionDetailsAttachment parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new TransactionDetailsAttachment(input, extensionRegistry);
    }
  };

  public static Parser<TransactionDetailsAttachment> parser() {
    return PARSER;
  }

  /**
   * Returns the same shared PARSER as parser(), so runtime code that starts from an instance
   * parses the same way.
   */
  @Override
  public Parser<TransactionDetailsAttachment> getParserForType() {
    return PARSER;
  }

  public FeaturePayment.TransactionDetailsAttachment getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

  /**
   * Assigned once by the static block below and read by the getDescriptor methods of both the
   * message and Builder.
   */
  private static final Descriptors.Descriptor
    transactionDetailsAttachmentDescriptor;
  /**
   * Reflection table for the five fields, built in the static block and bound to each class on
   * first use.
   */
  private static final 
    GeneratedMessageV3.FieldAccessorTable internalFieldAccessorTable;

  /**
   * File-level descriptor; fileDescriptor is filled through the assigner callback during static
   * initialization.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  private static  Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Serialized schema for the file, split across string literals; it is handed to the runtime as
    // it is and not interpreted here.
    String[] descriptorData = {
      "\n$messagepath/v1/feature_payment.proto\022\025common.messagepath.v1\032\031protobuf_validation.proto\032\025common/v1/model.proto\032#kin/payment/v1/payment_common.proto\032\037offer/v1/kik_offer_common.proto\"\372\002\n" +
      "\034TransactionDetailsAttachment\022J\n" +
      "\006target\030\001 \001(\0162:.common.messagepath.v1.TransactionDetailsAttachment.Target\0220\n" +
      "\006amount\030\002 \001(\0132 .common.kin.payment.v1.KinAmount\0226\n" +
      "\n" +
      "sender_jid\030\003 \001(\0132\".common.v1.XiBareUserJidOrAliasJid\0229\n\r" +
      "recipient_jid\030\004 \001(\0132\".common.v1.XiBareUserJidOrAliasJid\0227\n" +
      "\017user_offer_data\030\005 \001(\0132\036.common.offer.v1.UserOfferData\"0\n" +
      "\006Target\022\013\n" +
      "\007UNKNOWN\020\000\022\n\n" +
      "\006SENDER\020\001\022\r\n" +
      "\tRECIPIENT\020\002By\n" +
      "\031com.kik.messagepath.modelZVgit.example/sample-vendor/xiphias-model-common/generated/go/messagepath/v1;messagepath\242\002\003KPBb\006proto3"
    };
    // The runtime calls this back with the built descriptor; storing it is what makes
    // getDescriptor work, and returning null means no extension registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from the data above, resolving referenced types against the four
    // dependency descriptors, whose getDescriptor calls here also make sure those are built first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ProtobufValidation.getDescriptor(),
          ModelProto.getDescriptor(),
          PaymentCommon.getDescriptor(),
          KikOfferCommon.getDescriptor(),
        }, assigner);
    // The message is the first top-level type in the file, hence index 0; this has to follow the
    // build call, because getDescriptor returns the fileDescriptor that the assigner sets.
    transactionDetailsAttachmentDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names must line up one-to-one with the descriptor's fields in order, since the table uses
    // them to find the matching accessor methods such as getTarget and getAmount.
    internalFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(transactionDetailsAttachmentDescriptor,
        new String[] { "Target", "Amount", "SenderJid", "RecipientJid", "UserOfferData", });
    // Each dependency's getDescriptor is called again after setup; the results are not used, so
    // these calls only make sure those classes are initialized.
    ProtobufValidation.getDescriptor();
    ModelProto.getDescriptor();
    PaymentCommon.getDescriptor();
    KikOfferCommon.getDescriptor();
  }
}
