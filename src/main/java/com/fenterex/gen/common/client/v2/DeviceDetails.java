/*
 * Holds a device's type and an optional nested ClientInstanceId as an immutable message, and
 * converts it to and from the protobuf wire format. New values are assembled in the nested
 * Builder, which records each field it was given in a bit mask; buildPartial then copies only
 * those fields into a fresh message. Parsing goes through PARSER, which feeds the input to
 * Builder.mergeFrom and returns the partially built result. Writing skips a device type of 0
 * (ANDROID) and an unset client id, so the default instance encodes to nothing beyond its unknown
 * fields. Encoded size and hash code are computed once and cached, which is sound only because a
 * built message never changes.
 */
package com.fenterex.gen.common.client.v2;

/**
 * Protobuf type {@code common.client.v2.DeviceDetails}
 */
public final class DeviceDetails extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:common.client.v2.DeviceDetails)
    DeviceDetailsOrBuilder {
private static final long serialVersionUID = 0L;
  // Use DeviceDetails.newBuilder() to construct.
  private DeviceDetails(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes only the builder's unknown fields; the declared fields are copied
    // afterwards by Builder.buildPartial0.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and for reflective creation; device type 0 is ANDROID, and clientId_
   * stays null, which means unset.
   */
  private DeviceDetails() {
    deviceType_ = 0;
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new DeviceDetails();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    // Holds fields read from the wire that this message does not declare, so writeTo can emit them
    // again and a parse-then-write round trip keeps them.
    return this.unknownFields;
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ClientModelProto.deviceDetailsDescriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors on first use; later calls return the same table.
    return ClientModelProto.deviceDetailsFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.fenterex.gen.common.client.v2.DeviceDetails.class, com.fenterex.gen.common.client.v2.DeviceDetails.Builder.class);
  }

  /**
   * Protobuf enum {@code common.client.v2.DeviceDetails.DeviceType}
   */
  public enum DeviceType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>ANDROID = 0;</code>
     */
    ANDROID(0),
    /**
     * <code>IOS = 1;</code>
     */
    IOS(1),
    /**
     * <code>TEST = 2;</code>
     */
    TEST(2),
    /**
     * Stands for any wire number missing from this enum, for example 7. getDeviceType returns it
     * while the message still stores the raw 7, so nothing is lost when the message is written
     * again.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ANDROID = 0;</code>
     */
    public static final int ANDROID_VALUE = 0;
    /**
     * <code>IOS = 1;</code>
     */
    public static final int IOS_VALUE = 1;
    /**
     * <code>TEST = 2;</code>
     */
    public static final int TEST_VALUE = 2;


    public final int getNumber() {
      // UNRECOGNIZED has no real wire number (its -1 is only a marker), so asking for one throws;
      // this is also why Builder.setDeviceType(UNRECOGNIZED) fails.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static DeviceType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static DeviceType forNumber(int value) {
      // Returns null rather than UNRECOGNIZED for unknown numbers such as 3 or -1; getDeviceType
      // in both the message and the builder turns that null into UNRECOGNIZED.
      switch (value) {
        case 0: return ANDROID;
        case 1: return IOS;
        case 2: return TEST;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets the protobuf runtime resolve wire numbers to constants without reflection; it simply
     * defers to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DeviceType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DeviceType>() {
            public DeviceType findValueByNumber(int number) {
              return DeviceType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // The ordinal is used as the index into the descriptor's values, so ANDROID, IOS and TEST
      // must stay declared in the same order as the schema. UNRECOGNIZED has ordinal 3 and no
      // descriptor entry, which is why it is rejected first.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // The first enum nested in the DeviceDetails descriptor, which must be this one for the
      // index 0 to hold.
      return com.fenterex.gen.common.client.v2.DeviceDetails.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a new array copy on every call.
     */
    private static final DeviceType[] VALUES = values();

    public static DeviceType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a value descriptor that is not declared in the schema; any other
      // index is used directly, so a descriptor at index 1 gives VALUES[1], which is IOS.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private DeviceType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:common.client.v2.DeviceDetails.DeviceType)
  }

  public static final int DEVICE_TYPE_FIELD_NUMBER = 1;
  /**
   * Stores the raw wire number rather than the enum, so an unknown number survives reading and
   * writing unchanged.
   */
  private int deviceType_ = 0;
  /**
   * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
   * @return The enum numeric value on the wire for deviceType.
   */
  @java.lang.Override public int getDeviceTypeValue() {
    return deviceType_;
  }
  /**
   * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
   * @return The deviceType.
   */
  @java.lang.Override public com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType getDeviceType() {
    com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType result = com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType.forNumber(deviceType_);
    // A stored number of 2 gives TEST; a stored 9 makes forNumber return null and the result
    // becomes UNRECOGNIZED.
    return result == null ? com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType.UNRECOGNIZED : result;
  }

  public static final int CLIENT_ID_FIELD_NUMBER = 2;
  /**
   * Null means the field is unset; hasClientId and writeTo both test for null.
   */
  private com.fenterex.gen.common.v2.ClientInstanceId clientId_;
  /**
   * <code>.common.v2.ClientInstanceId client_id = 2;</code>
   * @return Whether the clientId field is set.
   */
  @java.lang.Override
  public boolean hasClientId() {
    return clientId_ != null;
  }
  /**
   * <code>.common.v2.ClientInstanceId client_id = 2;</code>
   * @return The clientId.
   */
  @java.lang.Override
  public com.fenterex.gen.common.v2.ClientInstanceId getClientId() {
    // Returns the shared empty ClientInstanceId instead of null when unset, so callers can read
    // its fields without null checks; hasClientId is the only way to tell unset from a present
    // empty value.
    return clientId_ == null ? com.fenterex.gen.common.v2.ClientInstanceId.getDefaultInstance() : clientId_;
  }
  /**
   * <code>.common.v2.ClientInstanceId client_id = 2;</code>
   */
  @java.lang.Override
  public com.fenterex.gen.common.v2.ClientInstanceIdOrBuilder getClientIdOrBuilder() {
    return clientId_ == null ? com.fenterex.gen.common.v2.ClientInstanceId.getDefaultInstance() : clientId_;
  }

  /**
   * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields the check always passes, so the answer is stored as 1 on first call.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // The field has no presence of its own, so 0 (ANDROID) is never written and a reader treats
    // its absence as ANDROID. IOS is written as tag byte 8 followed by the varint 1.
    if (deviceType_ != com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType.ANDROID.getNumber()) {
      output.writeEnum(1, deviceType_);
    }
    if (clientId_ != null) {
      // Written as tag 18 (field 2 shifted left by three, plus wire type 2), then a length and the
      // nested bytes; an empty but present client id still costs those two bytes.
      output.writeMessage(2, getClientId());
    }
    // Unknown fields go last, after the declared fields.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; the cached value stays correct because the message is
    // immutable.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (deviceType_ != com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType.ANDROID.getNumber()) {
      // For IOS this adds 2 bytes: one for tag 8 and one for the varint 1; a negative number would
      // take ten varint bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, deviceType_);
    }
    if (clientId_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getClientId());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.fenterex.gen.common.client.v2.DeviceDetails)) {
      // Objects of other types fall through to the base comparison rather than simply returning
      // false.
      return super.equals(obj);
    }
    com.fenterex.gen.common.client.v2.DeviceDetails other = (com.fenterex.gen.common.client.v2.DeviceDetails) obj;

    // The raw numbers are compared, so two messages holding the different unknown numbers 5 and 6
    // differ even though both report UNRECOGNIZED.
    if (deviceType_ != other.deviceType_) return false;
    // Presence is compared before content, so an unset client id never equals a present empty one.
    if (hasClientId() != other.hasClientId()) return false;
    if (hasClientId()) {
      if (!getClientId()
          .equals(other.getClientId())) return false;
    }
    // Unknown fields take part in equality, so messages differing only in undeclared fields are
    // not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A zero cache means not computed; a hash that happens to be 0 is simply recomputed each call,
    // which still gives the same answer.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each present field mixes in its field number and then its value; client id is mixed in only
    // when present, which keeps hashCode consistent with equals.
    hash = (37 * hash) + DEVICE_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + deviceType_;
    if (hasClientId()) {
      hash = (37 * hash) + CLIENT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getClientId().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // All parseFrom overloads hand the input to PARSER; malformed input raises
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream inputs go through parseWithIOException so that an I/O failure surfaces as a plain
    // IOException rather than a wrapped protocol error.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, which lets several messages
    // share one stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.gen.common.client.v2.DeviceDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance takes the shortcut to an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.fenterex.gen.common.client.v2.DeviceDetails prototype) {
    // Copies only the prototype's non-default fields into the new builder, following the rules of
    // Builder.mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it gets a bare builder; any other
    // message is copied in through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // The parent is told about changes made through this builder, which lets a builder for an
    // enclosing message track edits to this nested part.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code common.client.v2.DeviceDetails}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:common.client.v2.DeviceDetails)
      com.fenterex.gen.common.client.v2.DeviceDetailsOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ClientModelProto.deviceDetailsDescriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ClientModelProto.deviceDetailsFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.gen.common.client.v2.DeviceDetails.class, com.fenterex.gen.common.client.v2.DeviceDetails.Builder.class);
    }

    // Construct using com.fenterex.gen.common.client.v2.DeviceDetails.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // Resets both set-bits and values; the nested field builder is disposed so it stops
      // reporting changes to this builder.
      super.clear();
      bitField0_ = 0;
      deviceType_ = 0;
      clientId_ = null;
      if (clientIdBuilder_ != null) {
        clientIdBuilder_.dispose();
        clientIdBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ClientModelProto.deviceDetailsDescriptor;
    }

    @java.lang.Override
    public com.fenterex.gen.common.client.v2.DeviceDetails getDefaultInstanceForType() {
      return com.fenterex.gen.common.client.v2.DeviceDetails.getDefaultInstance();
    }

    @java.lang.Override
    public com.fenterex.gen.common.client.v2.DeviceDetails build() {
      com.fenterex.gen.common.client.v2.DeviceDetails result = buildPartial();
      // isInitialized always returns true for this type, so build gives the same result as
      // buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.fenterex.gen.common.client.v2.DeviceDetails buildPartial() {
      // The constructor copies the unknown fields; when no bit is set the declared fields keep the
      // empty defaults of 0 and null.
      com.fenterex.gen.common.client.v2.DeviceDetails result = new com.fenterex.gen.common.client.v2.DeviceDetails(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.fenterex.gen.common.client.v2.DeviceDetails result) {
      int from_bitField0_ = bitField0_;
      // Bit 0x1 tracks device type and bit 0x2 tracks client id; only fields whose bit is set are
      // copied into the result.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.deviceType_ = deviceType_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // When a nested field builder is active it holds the value, so it is built now; otherwise
        // the plain clientId_ is used.
        result.clientId_ = clientIdBuilder_ == null
            ? clientId_
            : clientIdBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of this exact type takes the typed merge below; any other message is merged
      // field by field through descriptors.
      if (other instanceof com.fenterex.gen.common.client.v2.DeviceDetails) {
        return mergeFrom((com.fenterex.gen.common.client.v2.DeviceDetails)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.fenterex.gen.common.client.v2.DeviceDetails other) {
      // Merging the shared default instance is a no-op, so it returns at once.
      if (other == com.fenterex.gen.common.client.v2.DeviceDetails.getDefaultInstance()) return this;
      // Only a non-zero device type overwrites; a builder holding IOS that merges a message
      // holding ANDROID keeps IOS.
      if (other.deviceType_ != 0) {
        setDeviceTypeValue(other.getDeviceTypeValue());
      }
      if (other.hasClientId()) {
        // A present client id is merged into the existing one field by field instead of replacing
        // it.
        mergeClientId(other.getClientId());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front instead of failing later inside nested parsing.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input. A tag is the field number shifted left by
          // three plus the wire type, so 8 is field 1 as a varint and 18 is field 2 as a
          // length-delimited message.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // Any number is stored, including unknown ones, and the bit is set even for an
              // explicit 0 read from the wire.
              deviceType_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // The nested message is merged into the field builder, so if field 2 appears twice
              // on the wire the two occurrences combine rather than the second replacing the
              // first.
              input.readMessage(
                  getClientIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            default: {
              // Undeclared fields are kept as unknown fields; a false return means an end-group
              // tag was read, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Unwraps an I/O failure that was wrapped as a protocol error so callers see the original
        // IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder learns of fields merged before an error was
        // raised.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Set-bits for this builder only; they decide what buildPartial copies and what the builder's
     * hasClientId reports.
     */
    private int bitField0_;

    private int deviceType_ = 0;
    /**
     * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
     * @return The enum numeric value on the wire for deviceType.
     */
    @java.lang.Override public int getDeviceTypeValue() {
      return deviceType_;
    }
    /**
     * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
     * @param value The enum numeric value on the wire for deviceType to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceTypeValue(int value) {
      // No range check: any int is accepted, and unknown numbers later read back as UNRECOGNIZED.
      deviceType_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
     * @return The deviceType.
     */
    @java.lang.Override
    public com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType getDeviceType() {
      com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType result = com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType.forNumber(deviceType_);
      return result == null ? com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType.UNRECOGNIZED : result;
    }
    /**
     * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
     * @param value The deviceType to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceType(com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType value) {
      // Null is rejected here; UNRECOGNIZED is rejected by getNumber, which throws
      // IllegalArgumentException.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      deviceType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceType() {
      // Clearing resets the value to 0 (ANDROID) and drops the set-bit, so buildPartial leaves the
      // result at its default.
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceType_ = 0;
      onChanged();
      return this;
    }

    private com.fenterex.gen.common.v2.ClientInstanceId clientId_;
    /**
     * Only one of clientId_ and this field builder holds the value at a time; once the field
     * builder exists, clientId_ is set to null and all reads go through the builder.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.gen.common.v2.ClientInstanceId, com.fenterex.gen.common.v2.ClientInstanceId.Builder, com.fenterex.gen.common.v2.ClientInstanceIdOrBuilder> clientIdBuilder_;
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     * @return Whether the clientId field is set.
     */
    public boolean hasClientId() {
      // Unlike the message, the builder decides presence by its set-bit rather than by a null
      // check.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     * @return The clientId.
     */
    public com.fenterex.gen.common.v2.ClientInstanceId getClientId() {
      if (clientIdBuilder_ == null) {
        // Without a field builder the plain value is read, falling back to the empty default when
        // unset.
        return clientId_ == null ? com.fenterex.gen.common.v2.ClientInstanceId.getDefaultInstance() : clientId_;
      } else {
        return clientIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     */
    public Builder setClientId(com.fenterex.gen.common.v2.ClientInstanceId value) {
      if (clientIdBuilder_ == null) {
        // The null check applies only on this path; with an active field builder, setMessage
        // receives the value directly.
        if (value == null) {
          throw new NullPointerException();
        }
        clientId_ = value;
      } else {
        clientIdBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     */
    public Builder setClientId(
        com.fenterex.gen.common.v2.ClientInstanceId.Builder builderForValue) {
      if (clientIdBuilder_ == null) {
        // Takes a snapshot through build(), so later edits to builderForValue do not reach this
        // builder.
        clientId_ = builderForValue.build();
      } else {
        clientIdBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     */
    public Builder mergeClientId(com.fenterex.gen.common.v2.ClientInstanceId value) {
      if (clientIdBuilder_ == null) {
        // Merges only into an already set, non-default value; if nothing is set yet, the incoming
        // value is stored as is without a copy.
        if (((bitField0_ & 0x00000002) != 0) &&
          clientId_ != null &&
          clientId_ != com.fenterex.gen.common.v2.ClientInstanceId.getDefaultInstance()) {
          // getClientIdBuilder moves the current value into a new field builder before the merge,
          // and sets the bit that is set again just below.
          getClientIdBuilder().mergeFrom(value);
        } else {
          clientId_ = value;
        }
      } else {
        clientIdBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     */
    public Builder clearClientId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Drops both holders so the next read falls back to the empty default.
      clientId_ = null;
      if (clientIdBuilder_ != null) {
        clientIdBuilder_.dispose();
        clientIdBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     */
    public com.fenterex.gen.common.v2.ClientInstanceId.Builder getClientIdBuilder() {
      // Marks the field as set even if the returned builder is never touched, so the built message
      // carries a present, empty client id that is written as tag 18 with length 0.
      bitField0_ |= 0x00000002;
      onChanged();
      return getClientIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     */
    public com.fenterex.gen.common.v2.ClientInstanceIdOrBuilder getClientIdOrBuilder() {
      if (clientIdBuilder_ != null) {
        // Returns the live nested builder view when one exists, so callers can see edits still in
        // progress.
        return clientIdBuilder_.getMessageOrBuilder();
      } else {
        return clientId_ == null ?
            com.fenterex.gen.common.v2.ClientInstanceId.getDefaultInstance() : clientId_;
      }
    }
    /**
     * <code>.common.v2.ClientInstanceId client_id = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.gen.common.v2.ClientInstanceId, com.fenterex.gen.common.v2.ClientInstanceId.Builder, com.fenterex.gen.common.v2.ClientInstanceIdOrBuilder> 
        getClientIdFieldBuilder() {
      if (clientIdBuilder_ == null) {
        // Created on first use and seeded with the current value; it reports changes to this
        // builder through getParentForChildren and starts in this builder's clean state.
        clientIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.gen.common.v2.ClientInstanceId, com.fenterex.gen.common.v2.ClientInstanceId.Builder, com.fenterex.gen.common.v2.ClientInstanceIdOrBuilder>(
                getClientId(),
                getParentForChildren(),
                isClean());
        // Ownership passes to the field builder here, which keeps the rule that only one holder is
        // active.
        clientId_ = null;
      }
      return clientIdBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:common.client.v2.DeviceDetails)
  }

  // @@protoc_insertion_point(class_scope:common.client.v2.DeviceDetails)
  private static final com.fenterex.gen.common.client.v2.DeviceDetails DEFAULT_INSTANCE;
  static {
    // The shared all-default message; toBuilder and mergeFrom recognise it by identity to skip
    // work.
    DEFAULT_INSTANCE = new com.fenterex.gen.common.client.v2.DeviceDetails();
  }

  public static com.fenterex.gen.common.client.v2.DeviceDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<DeviceDetails>
      PARSER = new com.google.protobuf.AbstractParser<DeviceDetails>() {
    @java.lang.Override
    public DeviceDetails parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parsing runs in a fresh builder, and the message is assembled from whatever that builder
      // has gathered.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure path attaches the partly built message to the exception, so callers can
        // inspect the fields read before the error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped as a protocol error, still with the partial message
        // attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returned without the initialization check that build() makes; for this type that check
      // would always pass anyway.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<DeviceDetails> parser() {
    // The same single parser instance backs every parseFrom overload and getParserForType.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<DeviceDetails> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.fenterex.gen.common.client.v2.DeviceDetails getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

