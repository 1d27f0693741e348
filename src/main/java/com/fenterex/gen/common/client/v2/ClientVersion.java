/*
 * Holds a client version as three unsigned integer parts (major, minor, bugfix) and two text parts
 * (build, dev build) in a message that does not change once built. A nested Builder is used to
 * create and edit messages, and a parser reads them from the protobuf wire format. Values enter a
 * Builder through its setters or through mergeFrom, which reads tagged fields from a stream.
 * buildPartial then copies into a new message only the fields whose bits are set in bitField0_.
 * Serialization skips every field that holds its default (0 or empty text), so a default value and
 * an absent one read back the same. The text fields are kept as either a String or a UTF-8
 * ByteString and converted only when the other form is asked for.
 */
package com.fenterex.gen.common.client.v2;

/**
 * Protobuf type {@code common.client.v2.ClientVersion}
 */
public final class ClientVersion extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:common.client.v2.ClientVersion)
    ClientVersionOrBuilder {
private static final long serialVersionUID = 0L;
  // Use ClientVersion.newBuilder() to construct.
  private ClientVersion(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Called only from buildPartial; the field values are copied in afterwards by buildPartial0,
    // so any field whose bit is clear keeps the default from its initializer.
    super(builder);
  }
  /**
   * Builds the shared default instance and the empty instances returned by newInstance; numeric
   * fields start at 0 from their initializers.
   */
  private ClientVersion() {
    build_ = "";
    devBuild_ = "";
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new ClientVersion();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    // Tags that match none of the five known fields are kept here during parsing and written back
    // by writeTo, so data from a newer schema survives a parse and write round trip.
    return this.unknownFields;
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ClientModelProto.clientVersionDescriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessor table to this class and its Builder on first use; the generic
    // setField and clearField paths in Builder depend on it.
    return ClientModelProto.clientVersionFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.fenterex.gen.common.client.v2.ClientVersion.class, com.fenterex.gen.common.client.v2.ClientVersion.Builder.class);
  }

  /**
   * Field numbers are the keys written on the wire and are also mixed into hashCode; changing one
   * makes already serialized data read into the wrong field.
   */
  public static final int MAJOR_FIELD_NUMBER = 1;
  /**
   * Declared uint32 but held in a Java int, so values above 2^31−1 show as negative here and are
   * written back with the same bits.
   */
  private int major_ = 0;
  /**
   * <code>uint32 major = 1;</code>
   * @return The major.
   */
  @java.lang.Override
  public int getMajor() {
    return major_;
  }

  public static final int MINOR_FIELD_NUMBER = 2;
  private int minor_ = 0;
  /**
   * <code>uint32 minor = 2;</code>
   * @return The minor.
   */
  @java.lang.Override
  public int getMinor() {
    return minor_;
  }

  public static final int BUGFIX_FIELD_NUMBER = 3;
  private int bugfix_ = 0;
  /**
   * <code>uint32 bugfix = 3;</code>
   * @return The bugfix.
   */
  @java.lang.Override
  public int getBugfix() {
    return bugfix_;
  }

  public static final int BUILD_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private volatile java.lang.Object build_ = "";
  /**
   * <code>string build = 4;</code>
   * @return The build.
   */
  @java.lang.Override
  public java.lang.String getBuild() {
    // If the field still holds the raw bytes from parsing, they are decoded as UTF-8 once and the
    // String is stored back, so the next call returns it without decoding.
    java.lang.Object ref = build_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      build_ = s;
      return s;
    }
  }
  /**
   * <code>string build = 4;</code>
   * @return The bytes for build.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBuildBytes() {
    // The inverse of getBuild: the String is encoded and the ByteString is cached instead. Only
    // the last form asked for is kept, so alternating getBuild and getBuildBytes converts on every
    // call.
    java.lang.Object ref = build_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      build_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int DEV_BUILD_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private volatile java.lang.Object devBuild_ = "";
  /**
   * <code>string dev_build = 5;</code>
   * @return The devBuild.
   */
  @java.lang.Override
  public java.lang.String getDevBuild() {
    // Same lazy decode and cache as getBuild, applied to devBuild_.
    java.lang.Object ref = devBuild_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      devBuild_ = s;
      return s;
    }
  }
  /**
   * <code>string dev_build = 5;</code>
   * @return The bytes for devBuild.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDevBuildBytes() {
    // Same encode and cache as getBuildBytes; the ByteString replaces the String in devBuild_.
    java.lang.Object ref = devBuild_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      devBuild_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not; only -1 and 1 are ever stored
   * here.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so there is nothing to check: the first call records 1
    // and every path returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending number order and a zero is skipped. Example: major 0, minor
    // 4 writes only field 2, and a reader gets major back as 0 anyway.
    if (major_ != 0) {
      output.writeUInt32(1, major_);
    }
    if (minor_ != 0) {
      output.writeUInt32(2, minor_);
    }
    if (bugfix_ != 0) {
      output.writeUInt32(3, bugfix_);
    }
    // isStringEmpty accepts either form of build_, so this test does not force a UTF-8 conversion.
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(build_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 4, build_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(devBuild_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 5, devBuild_);
    }
    // Unknown fields go last, after the known fields.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not computed. Caching holds because the field contents do not change after
    // building; only the String or ByteString form of the text fields does.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each term counts the tag plus the value, and must use exactly the skip tests of writeTo or
    // the size would not match the bytes written. Example: major 1 adds computeUInt32Size(1, 1) =
    // 2, one tag byte and one value byte.
    if (major_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(1, major_);
    }
    if (minor_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(2, minor_);
    }
    if (bugfix_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(3, bugfix_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(build_)) {
      // Counts the tag, the varint length prefix and the UTF-8 bytes. Example: build "abc" adds 1
      // + 1 + 3 = 5.
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, build_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(devBuild_)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, devBuild_);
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
    if (!(obj instanceof com.fenterex.gen.common.client.v2.ClientVersion)) {
      // Any object that is not a ClientVersion goes to the superclass comparison.
      return super.equals(obj);
    }
    com.fenterex.gen.common.client.v2.ClientVersion other = (com.fenterex.gen.common.client.v2.ClientVersion) obj;

    // Text fields are compared through their getters, so one side holding bytes and the other a
    // String still compare by content. Unknown fields must match as well, so two versions that
    // differ only in an unrecognized field are not equal.
    if (getMajor()
        != other.getMajor()) return false;
    if (getMinor()
        != other.getMinor()) return false;
    if (getBugfix()
        != other.getBugfix()) return false;
    if (!getBuild()
        .equals(other.getBuild())) return false;
    if (!getDevBuild()
        .equals(other.getDevBuild())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means not yet computed; a hash that really comes out as 0 is recomputed on each call, with
    // the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The descriptor is mixed in first, then each field adds its number and then its value with
    // different multipliers. Overflow wraps as Java int arithmetic does.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + MAJOR_FIELD_NUMBER;
    hash = (53 * hash) + getMajor();
    hash = (37 * hash) + MINOR_FIELD_NUMBER;
    hash = (53 * hash) + getMinor();
    hash = (37 * hash) + BUGFIX_FIELD_NUMBER;
    hash = (53 * hash) + getBugfix();
    hash = (37 * hash) + BUILD_FIELD_NUMBER;
    hash = (53 * hash) + getBuild().hashCode();
    hash = (37 * hash) + DEV_BUILD_FIELD_NUMBER;
    hash = (53 * hash) + getDevBuild().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands off to PARSER. These in-memory forms report bad input as
   * InvalidProtocolBufferException.
   */
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream forms use parseWithIOException, so a read failure from the stream comes out as
    // the IOException itself rather than wrapped.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // sit one after another in a single stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.gen.common.client.v2.ClientVersion parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, whose toBuilder gives an empty Builder without merging
    // anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.fenterex.gen.common.client.v2.ClientVersion prototype) {
    // The prototype's non-default fields are copied in by the typed mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a bare Builder. Any other message is
    // merged into a new Builder, and later edits to that Builder leave this message unchanged.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // Used when this message sits inside another message's builder, so that edits here reach that
    // parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code common.client.v2.ClientVersion}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:common.client.v2.ClientVersion)
      com.fenterex.gen.common.client.v2.ClientVersionOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ClientModelProto.clientVersionDescriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ClientModelProto.clientVersionFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.gen.common.client.v2.ClientVersion.class, com.fenterex.gen.common.client.v2.ClientVersion.Builder.class);
    }

    // Construct using com.fenterex.gen.common.client.v2.ClientVersion.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // Clearing bitField0_ too means a buildPartial right after clear copies nothing and yields
      // all defaults.
      super.clear();
      bitField0_ = 0;
      major_ = 0;
      minor_ = 0;
      bugfix_ = 0;
      build_ = "";
      devBuild_ = "";
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ClientModelProto.clientVersionDescriptor;
    }

    @java.lang.Override
    public com.fenterex.gen.common.client.v2.ClientVersion getDefaultInstanceForType() {
      return com.fenterex.gen.common.client.v2.ClientVersion.getDefaultInstance();
    }

    @java.lang.Override
    public com.fenterex.gen.common.client.v2.ClientVersion build() {
      // isInitialized returns true on every path, so for this message build does not throw and
      // gives the same result as buildPartial.
      com.fenterex.gen.common.client.v2.ClientVersion result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.fenterex.gen.common.client.v2.ClientVersion buildPartial() {
      // The message starts with defaults and gets only the fields marked in bitField0_; onBuilt is
      // called before it is returned.
      com.fenterex.gen.common.client.v2.ClientVersion result = new com.fenterex.gen.common.client.v2.ClientVersion(this);
      // With no bits set there is nothing to copy, so the call is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.fenterex.gen.common.client.v2.ClientVersion result) {
      // Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for major, minor, bugfix, build and devBuild.
      // Example: 0x5 copies major and bugfix only.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.major_ = major_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.minor_ = minor_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.bugfix_ = bugfix_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // Copied in whichever form it has, String or ByteString; the message converts it later if
        // asked.
        result.build_ = build_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.devBuild_ = devBuild_;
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
      // A ClientVersion takes the typed field by field path. Any other message goes through the
      // superclass's reflective merge.
      if (other instanceof com.fenterex.gen.common.client.v2.ClientVersion) {
        return mergeFrom((com.fenterex.gen.common.client.v2.ClientVersion)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.fenterex.gen.common.client.v2.ClientVersion other) {
      // The default instance has nothing to add, so it returns at once.
      if (other == com.fenterex.gen.common.client.v2.ClientVersion.getDefaultInstance()) return this;
      // Only non-default values overwrite, so a 0 or empty value in other cannot clear this
      // builder. Example: builder major 3, other major 0 and minor 2 gives major 3, minor 2.
      if (other.getMajor() != 0) {
        setMajor(other.getMajor());
      }
      if (other.getMinor() != 0) {
        setMinor(other.getMinor());
      }
      if (other.getBugfix() != 0) {
        setBugfix(other.getBugfix());
      }
      if (!other.getBuild().isEmpty()) {
        // The raw field is copied without decoding, and its bit is set here directly instead of
        // going through setBuild.
        build_ = other.build_;
        bitField0_ |= 0x00000008;
        onChanged();
      }
      if (!other.getDevBuild().isEmpty()) {
        devBuild_ = other.devBuild_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      // Unknown fields from other are added to this builder's own.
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
      if (extensionRegistry == null) {
        // A null registry is rejected before any input is read.
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        // Loops until readTag returns 0 at the end of input, or an end-group tag stops the loop in
        // the default branch.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Each tag is the field number shifted left by three, combined with the wire type.
            // Example: 8 is field 1 as a varint, and 34 is field 4 as a length-delimited value (4
            // << 3 | 2). A field that appears twice keeps its last value.
            case 8: {
              major_ = input.readUInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              minor_ = input.readUInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              bugfix_ = input.readUInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              // readStringRequireUtf8 fails the parse with InvalidProtocolBufferException when the
              // bytes are not valid UTF-8.
              build_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              devBuild_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            default: {
              // Unrecognized tags are kept as unknown fields. A false return means an end-group
              // tag closed this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the protocol exception wraps an IOException, that IOException is rethrown in its
        // place.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder is told about fields already read before the
        // error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Marks which fields were set since the last clear. A bit can be set while its value is the
     * default, as after setMajor(0), and buildPartial then copies that 0.
     */
    private int bitField0_;

    private int major_ ;
    /**
     * <code>uint32 major = 1;</code>
     * @return The major.
     */
    @java.lang.Override
    public int getMajor() {
      return major_;
    }
    /**
     * <code>uint32 major = 1;</code>
     * @param value The major to set.
     * @return This builder for chaining.
     */
    public Builder setMajor(int value) {
      
      // There is no range check: any int is accepted, and negative ints stand for uint32 values
      // above 2^31−1.
      major_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 major = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMajor() {
      // Drops the presence bit as well as the value, so buildPartial leaves the message default in
      // place.
      bitField0_ = (bitField0_ & ~0x00000001);
      major_ = 0;
      onChanged();
      return this;
    }

    private int minor_ ;
    /**
     * <code>uint32 minor = 2;</code>
     * @return The minor.
     */
    @java.lang.Override
    public int getMinor() {
      return minor_;
    }
    /**
     * <code>uint32 minor = 2;</code>
     * @param value The minor to set.
     * @return This builder for chaining.
     */
    public Builder setMinor(int value) {
      
      minor_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 minor = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMinor() {
      bitField0_ = (bitField0_ & ~0x00000002);
      minor_ = 0;
      onChanged();
      return this;
    }

    private int bugfix_ ;
    /**
     * <code>uint32 bugfix = 3;</code>
     * @return The bugfix.
     */
    @java.lang.Override
    public int getBugfix() {
      return bugfix_;
    }
    /**
     * <code>uint32 bugfix = 3;</code>
     * @param value The bugfix to set.
     * @return This builder for chaining.
     */
    public Builder setBugfix(int value) {
      
      bugfix_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 bugfix = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearBugfix() {
      bitField0_ = (bitField0_ & ~0x00000004);
      bugfix_ = 0;
      onChanged();
      return this;
    }

    private java.lang.Object build_ = "";
    /**
     * <code>string build = 4;</code>
     * @return The build.
     */
    public java.lang.String getBuild() {
      java.lang.Object ref = build_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        build_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string build = 4;</code>
     * @return The bytes for build.
     */
    public com.google.protobuf.ByteString
        getBuildBytes() {
      java.lang.Object ref = build_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        build_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string build = 4;</code>
     * @param value The build to set.
     * @return This builder for chaining.
     */
    public Builder setBuild(
        java.lang.String value) {
      // Null is rejected. An empty string is accepted and marks the field set, but writeTo will
      // not write it.
      if (value == null) { throw new NullPointerException(); }
      build_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>string build = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearBuild() {
      // Resets to the default instance's value, which is empty.
      build_ = getDefaultInstance().getBuild();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <code>string build = 4;</code>
     * @param value The bytes for build to set.
     * @return This builder for chaining.
     */
    public Builder setBuildBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // checkByteStringIsUtf8 throws before anything is stored, so invalid bytes never reach
      // build_.
      checkByteStringIsUtf8(value);
      build_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    private java.lang.Object devBuild_ = "";
    /**
     * <code>string dev_build = 5;</code>
     * @return The devBuild.
     */
    public java.lang.String getDevBuild() {
      java.lang.Object ref = devBuild_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        devBuild_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string dev_build = 5;</code>
     * @return The bytes for devBuild.
     */
    public com.google.protobuf.ByteString
        getDevBuildBytes() {
      java.lang.Object ref = devBuild_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        devBuild_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string dev_build = 5;</code>
     * @param value The devBuild to set.
     * @return This builder for chaining.
     */
    public Builder setDevBuild(
        java.lang.String value) {
      // Same rules as setBuild: null is rejected, and empty is kept but never written.
      if (value == null) { throw new NullPointerException(); }
      devBuild_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>string dev_build = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDevBuild() {
      // Resets to the default instance's empty value and drops bit 0x10.
      devBuild_ = getDefaultInstance().getDevBuild();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>string dev_build = 5;</code>
     * @param value The bytes for devBuild to set.
     * @return This builder for chaining.
     */
    public Builder setDevBuildBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected before devBuild_ changes.
      checkByteStringIsUtf8(value);
      devBuild_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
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


    // @@protoc_insertion_point(builder_scope:common.client.v2.ClientVersion)
  }

  // @@protoc_insertion_point(class_scope:common.client.v2.ClientVersion)
  private static final com.fenterex.gen.common.client.v2.ClientVersion DEFAULT_INSTANCE;
  static {
    // Created once when the class loads. newBuilder, toBuilder, clearBuild and clearDevBuild rely
    // on it, and getDefaultInstance returns it.
    DEFAULT_INSTANCE = new com.fenterex.gen.common.client.v2.ClientVersion();
  }

  public static com.fenterex.gen.common.client.v2.ClientVersion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<ClientVersion>
      PARSER = new com.google.protobuf.AbstractParser<ClientVersion>() {
    @java.lang.Override
    public ClientVersion parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a fresh Builder. On any failure, the part already read is attached to the
      // thrown exception through buildPartial, so callers can inspect it.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Both the uninitialized case and plain IOExceptions are turned into
        // InvalidProtocolBufferException, the only checked type this method declares.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the same PARSER instance that every parseFrom overload uses.
   */
  public static com.google.protobuf.Parser<ClientVersion> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<ClientVersion> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.fenterex.gen.common.client.v2.ClientVersion getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

