/*
 * An immutable protobuf message with one repeated field: an ordered list of AugValue elements
 * under field number 1, plus any unknown fields met while parsing. Messages are made through the
 * nested Builder. The builder keeps the list as a plain list or, once nested element builders are
 * asked for, inside a RepeatedFieldBuilderV3, and build copies that state into a new message.
 * Parsing goes through the shared PARSER, which drives Builder.mergeFrom over the wire bytes.
 * DEFAULT_INSTANCE is the empty message every new builder starts from, and size and hash are
 * cached on the message since it does not change after building.
 */
package com.fenterex.augmentum.model;

/**
 * Protobuf type {@code common.augmentum.v1.AugListValue}
 */
public final class AugListValue extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:common.augmentum.v1.AugListValue)
    AugListValueOrBuilder {
/**
 * Fixed serialization id for Java serialization of the message.
 */
private static final long serialVersionUID = 0L;
  // Use AugListValue.newBuilder() to construct.
  private AugListValue(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for the default instance and newInstance; starts from the shared empty list, so an empty
   * message allocates no list.
   */
  private AugListValue() {
    values_ = java.util.Collections.emptyList();
  }

  /**
   * Called by the protobuf runtime when it needs a fresh empty instance of this type.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new AugListValue();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    // Fields with other numbers read while parsing; they are kept, compared in equals and written
    // back by writeTo.
    return this.unknownFields;
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return AugmentumEventProto.augListValueDescriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Maps descriptor fields to this class's accessors for reflection-based access, set up on
    // first use.
    return AugmentumEventProto.augListValueFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.fenterex.augmentum.model.AugListValue.class, com.fenterex.augmentum.model.AugListValue.Builder.class);
  }

  /**
   * The field's number on the wire, also mixed into hashCode.
   */
  public static final int VALUES_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private java.util.List<com.fenterex.augmentum.model.AugValue> values_;
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  @java.lang.Override
  public java.util.List<com.fenterex.augmentum.model.AugValue> getValuesList() {
    // Returned as held, not copied; when it comes from build's plain-list path it is read-only, so
    // callers cannot change a built message through it.
    return values_;
  }
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.fenterex.augmentum.model.AugValueOrBuilder> 
      getValuesOrBuilderList() {
    // The same list object as getValuesList, typed for read-only access.
    return values_;
  }
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  @java.lang.Override
  public int getValuesCount() {
    return values_.size();
  }
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  @java.lang.Override
  public com.fenterex.augmentum.model.AugValue getValues(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
    return values_.get(index);
  }
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  @java.lang.Override
  public com.fenterex.augmentum.model.AugValueOrBuilder getValuesOrBuilder(
      int index) {
    return values_.get(index);
  }

  /**
   * Cache of isInitialized: -1 not yet checked, 1 initialized, 0 not.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields, the first check always records and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each element is written as its own length-delimited field 1 entry, in list order. Unknown
    // fields follow, so parsing and then writing keeps them.
    for (int i = 0; i < values_.size(); i++) {
      output.writeMessage(1, values_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed; caching holds because the message does not change
    // after build.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each element costs its tag, a length varint and its own serialized size.
    for (int i = 0; i < values_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, values_.get(i));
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
    // Objects of another class go to the superclass's equality check instead of being refused
    // here.
    if (!(obj instanceof com.fenterex.augmentum.model.AugListValue)) {
      return super.equals(obj);
    }
    com.fenterex.augmentum.model.AugListValue other = (com.fenterex.augmentum.model.AugListValue) obj;

    // Equal only with the same elements in the same order and the same unknown fields.
    if (!getValuesList()
        .equals(other.getValuesList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // memoizedHashCode 0 means not yet computed, so a hash that really is 0 is recomputed on each
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field is mixed in only when the list is non-empty. So the default instance hashes to 29
    // * (19 * 41 + descriptor hash) + unknown fields hash, i.e. 29 * (779 + descriptor hash) +
    // unknown fields hash.
    if (getValuesCount() > 0) {
      hash = (37 * hash) + VALUES_FIELD_NUMBER;
      hash = (53 * hash) + getValuesList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom form runs the shared PARSER; the byte forms throw
   * InvalidProtocolBufferException for malformed input.
   */
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream forms go through the runtime helper, so a plain I/O failure surfaces as IOException
    // and is not wrapped as a protocol error.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugListValue parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form first reads a varint length, then exactly that many bytes, so several
    // messages can follow one another in one stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.fenterex.augmentum.model.AugListValue parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.augmentum.model.AugListValue parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every new builder starts from the default instance, an empty list.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.fenterex.augmentum.model.AugListValue prototype) {
    // Copies the prototype's elements into a fresh builder; later builder edits do not reach the
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so a plain empty builder is returned.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // A builder tied to a parent builder, used when this message is edited as a nested field; its
    // changes are reported up to that parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code common.augmentum.v1.AugListValue}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:common.augmentum.v1.AugListValue)
      com.fenterex.augmentum.model.AugListValueOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return AugmentumEventProto.augListValueDescriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AugmentumEventProto.augListValueFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.augmentum.model.AugListValue.class, com.fenterex.augmentum.model.AugListValue.Builder.class);
    }

    // Construct using com.fenterex.augmentum.model.AugListValue.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Returns to the empty state. In list mode this is the shared empty list; in element-builder
      // mode the field builder is emptied and kept.
      bitField0_ = 0;
      if (valuesBuilder_ == null) {
        values_ = java.util.Collections.emptyList();
      } else {
        values_ = null;
        valuesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AugmentumEventProto.augListValueDescriptor;
    }

    @java.lang.Override
    public com.fenterex.augmentum.model.AugListValue getDefaultInstanceForType() {
      // The default for this builder's type is the shared empty message.
      return com.fenterex.augmentum.model.AugListValue.getDefaultInstance();
    }

    @java.lang.Override
    public com.fenterex.augmentum.model.AugListValue build() {
      // build rejects uninitialized results, but with no required fields that check cannot fail
      // here.
      com.fenterex.augmentum.model.AugListValue result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.fenterex.augmentum.model.AugListValue buildPartial() {
      // The repeated field moves over first; buildPartial0 is called only when some bit is set.
      com.fenterex.augmentum.model.AugListValue result = new com.fenterex.augmentum.model.AugListValue(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(com.fenterex.augmentum.model.AugListValue result) {
      if (valuesBuilder_ == null) {
        // When the builder owns a mutable copy (bit 0x1), it is wrapped read-only and the bit
        // cleared. The next builder edit then copies again, leaving alone the list the built
        // message now shares.
        if (((bitField0_ & 0x00000001) != 0)) {
          values_ = java.util.Collections.unmodifiableList(values_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.values_ = values_;
      } else {
        // In element-builder mode the field builder produces the message's list.
        result.values_ = valuesBuilder_.build();
      }
    }

    private void buildPartial0(com.fenterex.augmentum.model.AugListValue result) {
      int from_bitField0_ = bitField0_;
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
      // A message of this exact type takes the typed merge below; any other goes through the
      // generic descriptor-based merge.
      if (other instanceof com.fenterex.augmentum.model.AugListValue) {
        return mergeFrom((com.fenterex.augmentum.model.AugListValue)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.fenterex.augmentum.model.AugListValue other) {
      // Merging the default instance adds nothing and skips even the change report.
      if (other == com.fenterex.augmentum.model.AugListValue.getDefaultInstance()) return this;
      if (valuesBuilder_ == null) {
        if (!other.values_.isEmpty()) {
          // An empty builder list takes the other message's list as is, without copying; the
          // cleared bit marks it as shared, so the first edit copies it. Otherwise the elements
          // are appended; e.g. [a] merged with [b, c] gives [a, b, c].
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }
          onChanged();
        }
      } else {
        if (!other.values_.isEmpty()) {
          // An empty field builder is dropped and the other list shared as above. A new field
          // builder is made again only when the runtime forces field builders everywhere.
          if (valuesBuilder_.isEmpty()) {
            valuesBuilder_.dispose();
            valuesBuilder_ = null;
            values_ = other.values_;
            bitField0_ = (bitField0_ & ~0x00000001);
            valuesBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getValuesFieldBuilder() : null;
          } else {
            valuesBuilder_.addAllMessages(other.values_);
          }
        }
      }
      // The other message's unknown fields are merged in too, then a change is reported.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No required fields, so a builder is always complete.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null extension registry throws NullPointerException before any byte is read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as number * 8 + type; 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 is field 1 with wire type 2 (1 * 8 + 2), a length-delimited AugValue. Each
            // occurrence is appended, so elements keep their wire order.
            case 10: {
              com.fenterex.augmentum.model.AugValue m =
                  input.readMessage(
                      com.fenterex.augmentum.model.AugValue.parser(),
                      extensionRegistry);
              if (valuesBuilder_ == null) {
                ensureValuesIsMutable();
                values_.add(m);
              } else {
                valuesBuilder_.addMessage(m);
              }
              break;
            } // case 10
            default: {
              // Other tags are kept as unknown fields; parseUnknownField returns false only for an
              // end-group tag, which stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A protocol error wrapping a lower I/O failure is rethrown as that IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so whatever was read before the error is still reported as a
        // change.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 set means values_ is a mutable list owned by this builder. Cleared means the list
     * may be shared (the empty list or another message's list) and must be copied before any edit.
     */
    private int bitField0_;

    private java.util.List<com.fenterex.augmentum.model.AugValue> values_ =
      java.util.Collections.emptyList();
    private void ensureValuesIsMutable() {
      // Copy-on-write: one copy per ownership, so later adds cost no extra copies.
      if (!((bitField0_ & 0x00000001) != 0)) {
        values_ = new java.util.ArrayList<com.fenterex.augmentum.model.AugValue>(values_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until nested element builders are asked for; while set, values_ is null and every
     * accessor goes through it.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.fenterex.augmentum.model.AugValue, com.fenterex.augmentum.model.AugValue.Builder, com.fenterex.augmentum.model.AugValueOrBuilder> valuesBuilder_;

    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public java.util.List<com.fenterex.augmentum.model.AugValue> getValuesList() {
      if (valuesBuilder_ == null) {
        // A read-only view of the current list; edits go through the builder's own methods.
        return java.util.Collections.unmodifiableList(values_);
      } else {
        return valuesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public int getValuesCount() {
      if (valuesBuilder_ == null) {
        return values_.size();
      } else {
        return valuesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public com.fenterex.augmentum.model.AugValue getValues(int index) {
      if (valuesBuilder_ == null) {
        return values_.get(index);
      } else {
        return valuesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder setValues(
        int index, com.fenterex.augmentum.model.AugValue value) {
      if (valuesBuilder_ == null) {
        // In list mode a null element throws NullPointerException at once. The index must already
        // exist, since set replaces an element and never grows the list.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.set(index, value);
        onChanged();
      } else {
        valuesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder setValues(
        int index, com.fenterex.augmentum.model.AugValue.Builder builderForValue) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        // The element is built now, so later edits to builderForValue do not change the stored
        // element.
        values_.set(index, builderForValue.build());
        onChanged();
      } else {
        valuesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder addValues(com.fenterex.augmentum.model.AugValue value) {
      if (valuesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.add(value);
        onChanged();
      } else {
        valuesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder addValues(
        int index, com.fenterex.augmentum.model.AugValue value) {
      if (valuesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureValuesIsMutable();
        // Inserting shifts later elements right; an index equal to the count appends.
        values_.add(index, value);
        onChanged();
      } else {
        valuesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder addValues(
        com.fenterex.augmentum.model.AugValue.Builder builderForValue) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        values_.add(builderForValue.build());
        onChanged();
      } else {
        valuesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder addValues(
        int index, com.fenterex.augmentum.model.AugValue.Builder builderForValue) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        values_.add(index, builderForValue.build());
        onChanged();
      } else {
        valuesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder addAllValues(
        java.lang.Iterable<? extends com.fenterex.augmentum.model.AugValue> values) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        // Appends each element of the iterable, in order, to the builder's own copy.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, values_);
        onChanged();
      } else {
        valuesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder clearValues() {
      if (valuesBuilder_ == null) {
        // Goes back to the shared empty list; the owned copy is not emptied in place.
        values_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        valuesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public Builder removeValues(int index) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        // Removing shifts later elements left; an out-of-range index throws.
        values_.remove(index);
        onChanged();
      } else {
        valuesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public com.fenterex.augmentum.model.AugValue.Builder getValuesBuilder(
        int index) {
      // Asking for an element builder switches the field into element-builder mode.
      return getValuesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public com.fenterex.augmentum.model.AugValueOrBuilder getValuesOrBuilder(
        int index) {
      if (valuesBuilder_ == null) {
        return values_.get(index);  } else {
        return valuesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public java.util.List<? extends com.fenterex.augmentum.model.AugValueOrBuilder> 
         getValuesOrBuilderList() {
      if (valuesBuilder_ != null) {
        return valuesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(values_);
      }
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public com.fenterex.augmentum.model.AugValue.Builder addValuesBuilder() {
      // Adds an empty element and returns its builder; edits to it show up in the list built
      // later.
      return getValuesFieldBuilder().addBuilder(
          com.fenterex.augmentum.model.AugValue.getDefaultInstance());
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public com.fenterex.augmentum.model.AugValue.Builder addValuesBuilder(
        int index) {
      return getValuesFieldBuilder().addBuilder(
          index, com.fenterex.augmentum.model.AugValue.getDefaultInstance());
    }
    /**
     * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
     */
    public java.util.List<com.fenterex.augmentum.model.AugValue.Builder> 
         getValuesBuilderList() {
      return getValuesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.fenterex.augmentum.model.AugValue, com.fenterex.augmentum.model.AugValue.Builder, com.fenterex.augmentum.model.AugValueOrBuilder> 
        getValuesFieldBuilder() {
      if (valuesBuilder_ == null) {
        // Hands the current list and its ownership bit to the field builder, which takes over the
        // elements. values_ becomes null so the two modes never hold the list at once.
        valuesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.fenterex.augmentum.model.AugValue, com.fenterex.augmentum.model.AugValue.Builder, com.fenterex.augmentum.model.AugValueOrBuilder>(
                values_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        values_ = null;
      }
      return valuesBuilder_;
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


    // @@protoc_insertion_point(builder_scope:common.augmentum.v1.AugListValue)
  }

  // @@protoc_insertion_point(class_scope:common.augmentum.v1.AugListValue)
  private static final com.fenterex.augmentum.model.AugListValue DEFAULT_INSTANCE;
  static {
    // The single shared empty message, returned by getDefaultInstance and the start of every
    // newBuilder.
    DEFAULT_INSTANCE = new com.fenterex.augmentum.model.AugListValue();
  }

  public static com.fenterex.augmentum.model.AugListValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<AugListValue>
      PARSER = new com.google.protobuf.AbstractParser<AugListValue>() {
    @java.lang.Override
    public AugListValue parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Reads into a fresh builder. On failure the thrown exception carries the part already read,
      // and I/O and uninitialized errors are turned into InvalidProtocolBufferException.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which cannot fail for this type anyway.
      return builder.buildPartial();
    }
  };

  /**
   * The single parser instance; it keeps no state between calls, so it can be shared.
   */
  public static com.google.protobuf.Parser<AugListValue> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<AugListValue> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.fenterex.augmentum.model.AugListValue getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

