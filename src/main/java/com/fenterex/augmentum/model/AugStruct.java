/*
 * Holds one map from string keys to AugValue messages, carried as field 1, and lets it be read,
 * serialized, compared, hashed and parsed. Only the nested Builder changes the map: each mutator
 * goes through internalGetMutableFields, which creates or copies a mutable MapField and sets bit 0
 * of bitField0_. buildPartial then hands that same MapField to the new message and freezes it.
 * Reads go through internalGetFields, which substitutes an empty MapField while fields_ is null,
 * so a message that never had entries behaves like an empty map. PARSER parses by feeding a fresh
 * Builder, and the message caches its serialized size and hash code after the first computation.
 */
package com.fenterex.augmentum.model;

/**
 * Protobuf type {@code common.augmentum.v1.AugStruct}
 */
public final class AugStruct extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:common.augmentum.v1.AugStruct)
    AugStructOrBuilder {
private static final long serialVersionUID = 0L;
  // Use AugStruct.newBuilder() to construct.
  private AugStruct(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields; fields_ is not set here but
    // afterwards by buildPartial0, so it stays null when the builder never touched the map.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance; fields_ stays null, which every read treats as an
   * empty map.
   */
  private AugStruct() {
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new AugStruct();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return AugmentumEventProto.augStructDescriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @java.lang.Override
  protected com.google.protobuf.MapField internalGetMapField(
      int number) {
    // Reflection asks for map fields by number, and only number 1 exists here; any other number
    // throws.
    switch (number) {
      case 1:
        return internalGetFields();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is shared, and ensureFieldAccessorsInitialized binds it to this class and
    // its Builder on first use only.
    return AugmentumEventProto.augStructFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.fenterex.augmentum.model.AugStruct.class, com.fenterex.augmentum.model.AugStruct.Builder.class);
  }

  public static final int FIELDS_FIELD_NUMBER = 1;
  /**
   * The nested holder delays building the entry template until a map is first needed. The template
   * fixes string keys and AugValue message values, and it is reused for empty maps, sizing,
   * writing and parsing each entry.
   */
  private static final class FieldsDefaultEntryHolder {
    static final com.google.protobuf.MapEntry<
        java.lang.String, com.fenterex.augmentum.model.AugValue> defaultEntry =
            com.google.protobuf.MapEntry
            .<java.lang.String, com.fenterex.augmentum.model.AugValue>newDefaultInstance(
                AugmentumEventProto.fieldsEntryDescriptor, 
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                com.fenterex.augmentum.model.AugValue.getDefaultInstance());
  }
  /**
   * Null until a Builder passes a map in buildPartial0; once set on a message it has been made
   * immutable.
   */
  @SuppressWarnings("serial")
  private com.google.protobuf.MapField<
      java.lang.String, com.fenterex.augmentum.model.AugValue> fields_;
  private com.google.protobuf.MapField<java.lang.String, com.fenterex.augmentum.model.AugValue>
  internalGetFields() {
    // Returns a shared empty map field instead of allocating one for messages without entries.
    if (fields_ == null) {
      return com.google.protobuf.MapField.emptyMapField(
          FieldsDefaultEntryHolder.defaultEntry);
    }
    return fields_;
  }
  public int getFieldsCount() {
    return internalGetFields().getMap().size();
  }
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  @java.lang.Override
  public boolean containsFields(
      java.lang.String key) {
    // A null key throws NullPointerException instead of returning false; every keyed lookup below
    // does the same.
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetFields().getMap().containsKey(key);
  }
  /**
   * Use {@link #getFieldsMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> getFields() {
    return getFieldsMap();
  }
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> getFieldsMap() {
    return internalGetFields().getMap();
  }
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  @java.lang.Override
  public /* nullable */
com.fenterex.augmentum.model.AugValue getFieldsOrDefault(
      java.lang.String key,
      /* nullable */
com.fenterex.augmentum.model.AugValue defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> map =
        internalGetFields().getMap();
    // containsKey is checked before get, so an absent key yields defaultValue, which may itself be
    // null. For example, looking up a missing key with a null default returns null.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  @java.lang.Override
  public com.fenterex.augmentum.model.AugValue getFieldsOrThrow(
      java.lang.String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> map =
        internalGetFields().getMap();
    if (!map.containsKey(key)) {
      // An absent key throws IllegalArgumentException without a message, unlike
      // getFieldsOrDefault.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Cache of the initialization check: -1 means not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first check always stores 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each map pair is written as its own length-delimited entry message under field 1. Unknown
    // fields are written afterwards so fields this schema lacks still survive a parse and rewrite.
    com.google.protobuf.GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetFields(),
        FieldsDefaultEntryHolder.defaultEntry,
        1);
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed; caching is sound because a built message never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (java.util.Map.Entry<java.lang.String, com.fenterex.augmentum.model.AugValue> entry
         : internalGetFields().getMap().entrySet()) {
      // Builds a temporary entry message for each pair only to measure it. computeMessageSize adds
      // the tag and length prefix: an entry of 10 bytes costs 1 tag byte + 1 length byte + 10 =
      // 12.
      com.google.protobuf.MapEntry<java.lang.String, com.fenterex.augmentum.model.AugValue>
      fields__ = FieldsDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, fields__);
    }
    size += getUnknownFields().getSerializedSize();
    // Cached so later writeTo calls and parent messages do not repeat the per-entry loop.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.fenterex.augmentum.model.AugStruct)) {
      // Other types fall back to the base class's descriptor-based comparison.
      return super.equals(obj);
    }
    com.fenterex.augmentum.model.AugStruct other = (com.fenterex.augmentum.model.AugStruct) obj;

    // Compares map contents, so two messages built with the same pairs in a different order are
    // equal.
    if (!internalGetFields().equals(
        other.internalGetFields())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed, so a hash that happens to equal 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // An empty map adds nothing, so an empty struct's hash depends only on the descriptor and
    // unknown fields.
    if (!internalGetFields().getMap().isEmpty()) {
      hash = (37 * hash) + FIELDS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetFields().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each in-memory parseFrom delegates to PARSER and reports malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // parseWithIOException rethrows underlying stream failures as plain IOException instead of
    // leaving them wrapped.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugStruct parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Delimited parsing first reads a varint length and then consumes only that many bytes, so
    // several messages can share one stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.fenterex.augmentum.model.AugStruct parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.augmentum.model.AugStruct parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance skips merging, so this yields an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.fenterex.augmentum.model.AugStruct prototype) {
    // Starts empty and copies every map entry and unknown field of prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Nothing needs copying from the default instance, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // A Builder with a parent reports its changes to that parent builder through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code common.augmentum.v1.AugStruct}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:common.augmentum.v1.AugStruct)
      com.fenterex.augmentum.model.AugStructOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return AugmentumEventProto.augStructDescriptor;
    }

    @SuppressWarnings({"rawtypes"})
    protected com.google.protobuf.MapField internalGetMapField(
        int number) {
      switch (number) {
        case 1:
          return internalGetFields();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    protected com.google.protobuf.MapField internalGetMutableMapField(
        int number) {
      // Unlike internalGetMapField, this path goes through internalGetMutableFields, which copies
      // a frozen map before reflection writes to it.
      switch (number) {
        case 1:
          return internalGetMutableFields();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AugmentumEventProto.augStructFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.augmentum.model.AugStruct.class, com.fenterex.augmentum.model.AugStruct.Builder.class);
    }

    // Construct using com.fenterex.augmentum.model.AugStruct.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // internalGetMutableFields sets bit 0 again after it was zeroed, so a later build still
      // passes the now empty map to the message.
      super.clear();
      bitField0_ = 0;
      internalGetMutableFields().clear();
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AugmentumEventProto.augStructDescriptor;
    }

    @java.lang.Override
    public com.fenterex.augmentum.model.AugStruct getDefaultInstanceForType() {
      return com.fenterex.augmentum.model.AugStruct.getDefaultInstance();
    }

    @java.lang.Override
    public com.fenterex.augmentum.model.AugStruct build() {
      com.fenterex.augmentum.model.AugStruct result = buildPartial();
      if (!result.isInitialized()) {
        // isInitialized always returns true for this type, so this branch is never taken with the
        // shown code.
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.fenterex.augmentum.model.AugStruct buildPartial() {
      // The constructor consumes the unknown fields; if no bit is set, fields_ on the result stays
      // null and reads as empty.
      com.fenterex.augmentum.model.AugStruct result = new com.fenterex.augmentum.model.AugStruct(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.fenterex.augmentum.model.AugStruct result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The message shares the builder's MapField rather than a copy.
        result.fields_ = internalGetFields();
        // Freezing it means the builder's next mutation sees an immutable map and copies it in
        // internalGetMutableFields, so the built message never changes afterwards.
        result.fields_.makeImmutable();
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
      // Another AugStruct takes the direct map merge; any other message type goes through the
      // descriptor-based base merge.
      if (other instanceof com.fenterex.augmentum.model.AugStruct) {
        return mergeFrom((com.fenterex.augmentum.model.AugStruct)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.fenterex.augmentum.model.AugStruct other) {
      // The default instance has nothing to add, so returning early also leaves bit 0 and change
      // notification untouched.
      if (other == com.fenterex.augmentum.model.AugStruct.getDefaultInstance()) return this;
      // Keys in both maps take other's value: merging {a:x} with {a:y, b:z} leaves {a:y, b:z}.
      internalGetMutableFields().mergeFrom(
          other.internalGetFields());
      bitField0_ |= 0x00000001;
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // Always true because the type has no required fields.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. Each entry arrives as
            // its own message, and put lets a later entry with a repeated key replace the earlier
            // one.
            case 10: {
              com.google.protobuf.MapEntry<java.lang.String, com.fenterex.augmentum.model.AugValue>
              fields__ = input.readMessage(
                  FieldsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              internalGetMutableFields().getMutableMap().put(
                  fields__.getKey(), fields__.getValue());
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            default: {
              // Unrecognized fields go into the unknown field set; false means an end-group tag,
              // which also ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Unwrapping makes an underlying stream failure surface as an IOException rather than a
        // parse error.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still learns of entries merged before
        // the failure.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x00000001 records that the map was touched and must be passed on in buildPartial0.
     */
    private int bitField0_;

    private com.google.protobuf.MapField<
        java.lang.String, com.fenterex.augmentum.model.AugValue> fields_;
    private com.google.protobuf.MapField<java.lang.String, com.fenterex.augmentum.model.AugValue>
        internalGetFields() {
      if (fields_ == null) {
        return com.google.protobuf.MapField.emptyMapField(
            FieldsDefaultEntryHolder.defaultEntry);
      }
      return fields_;
    }
    private com.google.protobuf.MapField<java.lang.String, com.fenterex.augmentum.model.AugValue>
        internalGetMutableFields() {
      // Lazily creates the map, copies it if a build froze it, then marks bit 0 and notifies;
      // every Builder mutator goes through here.
      if (fields_ == null) {
        fields_ = com.google.protobuf.MapField.newMapField(
            FieldsDefaultEntryHolder.defaultEntry);
      }
      if (!fields_.isMutable()) {
        fields_ = fields_.copy();
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return fields_;
    }
    public int getFieldsCount() {
      return internalGetFields().getMap().size();
    }
    /**
     * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
     */
    @java.lang.Override
    public boolean containsFields(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetFields().getMap().containsKey(key);
    }
    /**
     * Use {@link #getFieldsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> getFields() {
      return getFieldsMap();
    }
    /**
     * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> getFieldsMap() {
      return internalGetFields().getMap();
    }
    /**
     * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
     */
    @java.lang.Override
    public /* nullable */
com.fenterex.augmentum.model.AugValue getFieldsOrDefault(
        java.lang.String key,
        /* nullable */
com.fenterex.augmentum.model.AugValue defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> map =
          internalGetFields().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
     */
    @java.lang.Override
    public com.fenterex.augmentum.model.AugValue getFieldsOrThrow(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> map =
          internalGetFields().getMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearFields() {
      // Clearing the bit is undone at once by internalGetMutableFields, so the build still passes
      // an empty map.
      bitField0_ = (bitField0_ & ~0x00000001);
      internalGetMutableFields().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
     */
    public Builder removeFields(
        java.lang.String key) {
      // Removing a key that is absent changes no entries, though the map is still marked touched.
      if (key == null) { throw new NullPointerException("map key"); }
      internalGetMutableFields().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue>
        getMutableFields() {
      // Writes through this map bypass the null checks in putFields.
      bitField0_ |= 0x00000001;
      return internalGetMutableFields().getMutableMap();
    }
    /**
     * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
     */
    public Builder putFields(
        java.lang.String key,
        com.fenterex.augmentum.model.AugValue value) {
      // Both checks run before the map is touched, so a rejected call leaves the builder
      // unchanged.
      if (key == null) { throw new NullPointerException("map key"); }
      if (value == null) { throw new NullPointerException("map value"); }
      internalGetMutableFields().getMutableMap()
          .put(key, value);
      // Already set by internalGetMutableFields; setting it again changes nothing.
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
     */
    public Builder putAllFields(
        java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue> values) {
      // Copies every entry of values, overwriting any existing value for the same key.
      internalGetMutableFields().getMutableMap()
          .putAll(values);
      bitField0_ |= 0x00000001;
      return this;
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


    // @@protoc_insertion_point(builder_scope:common.augmentum.v1.AugStruct)
  }

  // @@protoc_insertion_point(class_scope:common.augmentum.v1.AugStruct)
  private static final com.fenterex.augmentum.model.AugStruct DEFAULT_INSTANCE;
  static {
    // Built with a null map, so it reads as empty; toBuilder and mergeFrom compare against this
    // exact object.
    DEFAULT_INSTANCE = new com.fenterex.augmentum.model.AugStruct();
  }

  public static com.fenterex.augmentum.model.AugStruct getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<AugStruct>
      PARSER = new com.google.protobuf.AbstractParser<AugStruct>() {
    @java.lang.Override
    public AugStruct parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parsing fills a fresh Builder so that whatever was read before a failure can still be
      // built.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure path attaches the partly built message to the thrown exception so callers
        // can inspect what was read.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converted so callers of a Parser see a single exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which build would also pass since the type
      // has no required fields.
      return builder.buildPartial();
    }
  };

  /**
   * The same shared parser returned by getParserForType; it keeps no state between calls.
   */
  public static com.google.protobuf.Parser<AugStruct> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<AugStruct> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.fenterex.augmentum.model.AugStruct getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

