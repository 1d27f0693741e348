package com.fenterex.options;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class only: the private constructor blocks instances, and all of its fields are static,
 * set once during class initialization.
 */
public final class KikOptions {
  private KikOptions() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
    registry.add(checkstyle);
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the other overload
    // rather than calling this method again.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read the flags from either.
   * Each flag has a has-method for explicit presence and a get-method that returns false when
   * unset.
   */
  public interface CheckStyleOptionsOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional bool ignore_path = 1 [default = false];</code>
     */
    boolean hasIgnorePath();
    /**
     * <code>optional bool ignore_path = 1 [default = false];</code>
     */
    boolean getIgnorePath();

    /**
     * <code>optional bool ignore_version = 2 [default = false];</code>
     */
    boolean hasIgnoreVersion();
    /**
     * <code>optional bool ignore_version = 2 [default = false];</code>
     */
    boolean getIgnoreVersion();

    /**
     * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
     */
    boolean hasIgnorePackagePrefix();
    /**
     * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
     */
    boolean getIgnorePackagePrefix();
  }
  /**
   * Protobuf type {@code kik.CheckStyleOptions}
   */
  public  static final class CheckStyleOptions extends
      GeneratedMessageV3 implements
      CheckStyleOptionsOrBuilder {
    // Use CheckStyleOptions.newBuilder() to construct.
    private CheckStyleOptions(GeneratedMessageV3.Builder<?> builder) {
      // Used by buildPartial, which fills in the flag values and presence bits after this returns.
      super(builder);
    }
    /**
     * Produces the all-false state with no presence bits set; used for DEFAULT_INSTANCE and as the
     * starting point of the parsing constructor.
     */
    private CheckStyleOptions() {
      ignorePath_ = false;
      ignoreVersion_ = false;
      ignorePackagePrefix_ = false;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message by reading tags until the input ends or parseUnknownField stops the loop.
     * Each known field sets its presence bit before storing the value, so a flag sent as false
     * still reports hasX() true. If the same field appears twice, the later value overwrites the
     * earlier one. Fields this code does not know are kept in unknownFields rather than dropped.
     */
    private CheckStyleOptions(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends a normal parse.
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField stores the field in unknownFields or consults extensionRegistry.
              // It returns false only for an end-group tag, which also ends the loop.
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A tag is (field number << 3) | wire type. ignore_path is field 1 with varint wire
            // type 0, so 1 << 3 | 0 = 8; fields 2 and 3 likewise give 16 and 24.
            case 8: {
              bitField0_ |= 0x00000001;
              ignorePath_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              ignoreVersion_ = input.readBool();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              ignorePackagePrefix_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so callers such as Builder.mergeFrom can still
        // recover the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so callers see one exception type, again carrying the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even an unfinished message handed out with an
        // exception has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return KikOptions.checkStyleDescriptor;
    }

    /**
     * Reflective access by field descriptor goes through this table. Its lazy initialization
     * resolves accessor methods on these two classes the first time it is used.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return KikOptions.checkStyleFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CheckStyleOptions.class, CheckStyleOptions.Builder.class);
    }

    /**
     * Presence mask: bit 0x1 is ignore_path, 0x2 is ignore_version, 0x4 is ignore_package_prefix.
     * A set bit means the field was explicitly given, which decides what writeTo emits and what
     * equals and hashCode compare.
     */
    private int bitField0_;
    public static final int IGNORE_PATH_FIELD_NUMBER = 1;
    private boolean ignorePath_;
    /**
     * <code>optional bool ignore_path = 1 [default = false];</code>
     */
    public boolean hasIgnorePath() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bool ignore_path = 1 [default = false];</code>
     */
    public boolean getIgnorePath() {
      // Returns false both when unset and when explicitly false; use hasIgnorePath to tell the two
      // apart.
      return ignorePath_;
    }

    public static final int IGNORE_VERSION_FIELD_NUMBER = 2;
    private boolean ignoreVersion_;
    /**
     * <code>optional bool ignore_version = 2 [default = false];</code>
     */
    public boolean hasIgnoreVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bool ignore_version = 2 [default = false];</code>
     */
    public boolean getIgnoreVersion() {
      return ignoreVersion_;
    }

    public static final int IGNORE_PACKAGE_PREFIX_FIELD_NUMBER = 3;
    private boolean ignorePackagePrefix_;
    /**
     * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
     */
    public boolean hasIgnorePackagePrefix() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
     */
    public boolean getIgnorePackagePrefix() {
      return ignorePackagePrefix_;
    }

    /**
     * Cache for isInitialized, where -1 means not yet checked and 1 means the check passed.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * There are no required fields, so once reached this check records 1 and returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only flags whose presence bit is set, in field-number order, then the preserved
     * unknown fields. A parsed message therefore round-trips even with fields this code does not
     * know, and an unset flag writes nothing though its getter reads false.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, ignorePath_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, ignoreVersion_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, ignorePackagePrefix_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the result in memoizedSize, where -1 means not yet computed. Each present flag costs
     * 2 bytes (one for the tag, one for the bool), so all three set with no unknown fields gives
     * 6.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBoolSize(1, ignorePath_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBoolSize(2, ignoreVersion_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBoolSize(3, ignorePackagePrefix_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Equal only if the same flags are present, present flags hold the same values, and unknown
     * fields match. A message with ignore_path explicitly false therefore differs from one with
     * ignore_path unset, although both getters return false.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof CheckStyleOptions)) {
        // Objects of other types fall back to the superclass comparison.
        return super.equals(obj);
      }
      CheckStyleOptions other = (CheckStyleOptions) obj;

      boolean result = true;
      result = result && (hasIgnorePath() == other.hasIgnorePath());
      if (hasIgnorePath()) {
        result = result && (getIgnorePath()
            == other.getIgnorePath());
      }
      result = result && (hasIgnoreVersion() == other.hasIgnoreVersion());
      if (hasIgnoreVersion()) {
        result = result && (getIgnoreVersion()
            == other.getIgnoreVersion());
      }
      result = result && (hasIgnorePackagePrefix() == other.hasIgnorePackagePrefix());
      if (hasIgnorePackagePrefix()) {
        result = result && (getIgnorePackagePrefix()
            == other.getIgnorePackagePrefix());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Mixes in the descriptor, then the number and value of each present flag, then the unknown
     * fields, following what equals compares so equal messages hash alike. The result is cached in
     * memoizedHashCode, where 0 means not computed, so a hash that is itself 0 is recomputed on
     * each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasIgnorePath()) {
        // Mixing in the field number makes the same value in different flags contribute different
        // amounts.
        hash = (37 * hash) + IGNORE_PATH_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getIgnorePath());
      }
      if (hasIgnoreVersion()) {
        hash = (37 * hash) + IGNORE_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getIgnoreVersion());
      }
      if (hasIgnorePackagePrefix()) {
        hash = (37 * hash) + IGNORE_PACKAGE_PREFIX_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getIgnorePackagePrefix());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom form delegates to PARSER, which runs the parsing constructor. The in-memory
     * forms throw InvalidProtocolBufferException on malformed input.
     */
    public static CheckStyleOptions parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CheckStyleOptions parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CheckStyleOptions parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CheckStyleOptions parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CheckStyleOptions parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CheckStyleOptions parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CheckStyleOptions parseFrom(InputStream input)
        throws IOException {
      // Stream forms go through parseWithIOException, so a read failure surfaces as its
      // IOException instead of the wrapped protocol exception.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static CheckStyleOptions parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static CheckStyleOptions parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can
      // follow one another in one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static CheckStyleOptions parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CheckStyleOptions parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static CheckStyleOptions parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CheckStyleOptions prototype) {
      // Only the prototype's present flags and its unknown fields are copied into the new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Skips the merge for the default instance, since it has nothing present to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // This builder is tied to a parent builder, which onChanged notifies whenever this builder
      // is modified.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code kik.CheckStyleOptions}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        CheckStyleOptionsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return KikOptions.checkStyleDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return KikOptions.checkStyleFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CheckStyleOptions.class, CheckStyleOptions.Builder.class);
      }

      // Construct using com.fenterex.options.KikOptions.CheckStyleOptions.newBuilder()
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
       * Resets each value to false and clears its presence bit; super.clear also drops unknown
       * fields, returning the builder to the default state.
       */
      public Builder clear() {
        super.clear();
        ignorePath_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        ignoreVersion_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        ignorePackagePrefix_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return KikOptions.checkStyleDescriptor;
      }

      public CheckStyleOptions getDefaultInstanceForType() {
        return CheckStyleOptions.getDefaultInstance();
      }

      /**
       * Throws only if isInitialized is false. With no required fields that never happens here, so
       * build and buildPartial yield the same message.
       */
      public CheckStyleOptions build() {
        CheckStyleOptions result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all three values unconditionally but rebuilds the result's mask only from the bits
       * set here. An unset flag therefore arrives with its current value and hasX() false.
       */
      public CheckStyleOptions buildPartial() {
        CheckStyleOptions result = new CheckStyleOptions(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ignorePath_ = ignorePath_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.ignoreVersion_ = ignoreVersion_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.ignorePackagePrefix_ = ignorePackagePrefix_;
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
        if (other instanceof CheckStyleOptions) {
          return mergeFrom((CheckStyleOptions)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the flags present in other and leaves the rest as they are. For example, a
       * builder with ignore_path=true merged with a message whose ignore_path is explicitly false
       * ends with false. Merging a message where ignore_path is unset keeps true.
       */
      public Builder mergeFrom(CheckStyleOptions other) {
        // The default instance has no present flags and no unknown fields, so merging it would
        // change nothing.
        if (other == CheckStyleOptions.getDefaultInstance()) return this;
        if (other.hasIgnorePath()) {
          // Going through the setter also sets the presence bit and fires onChanged.
          setIgnorePath(other.getIgnorePath());
        }
        if (other.hasIgnoreVersion()) {
          setIgnoreVersion(other.getIgnoreVersion());
        }
        if (other.hasIgnorePackagePrefix()) {
          setIgnorePackagePrefix(other.getIgnorePackagePrefix());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a message from the stream and merges it into this builder. If parsing fails midway,
       * the fields read so far are taken from the exception and still merged in the finally block
       * before the error is rethrown, so the builder may end up partly updated.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CheckStyleOptions parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CheckStyleOptions) e.getUnfinishedMessage();
          // unwrapIOException rethrows the original IOException when the protocol exception was
          // only wrapping one.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence mask, with the same bit layout as the message's bitField0_.
       */
      private int bitField0_;

      private boolean ignorePath_ ;
      /**
       * <code>optional bool ignore_path = 1 [default = false];</code>
       */
      public boolean hasIgnorePath() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional bool ignore_path = 1 [default = false];</code>
       */
      public boolean getIgnorePath() {
        return ignorePath_;
      }
      /**
       * <code>optional bool ignore_path = 1 [default = false];</code>
       */
      public Builder setIgnorePath(boolean value) {
        // The bit is set even when value is false, so setIgnorePath(false) makes hasIgnorePath()
        // true and makes the built message write the field.
        bitField0_ |= 0x00000001;
        ignorePath_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool ignore_path = 1 [default = false];</code>
       */
      public Builder clearIgnorePath() {
        // Drops the bit and resets the value, so the built message omits the field when written.
        bitField0_ = (bitField0_ & ~0x00000001);
        ignorePath_ = false;
        onChanged();
        return this;
      }

      private boolean ignoreVersion_ ;
      /**
       * <code>optional bool ignore_version = 2 [default = false];</code>
       */
      public boolean hasIgnoreVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional bool ignore_version = 2 [default = false];</code>
       */
      public boolean getIgnoreVersion() {
        return ignoreVersion_;
      }
      /**
       * <code>optional bool ignore_version = 2 [default = false];</code>
       */
      public Builder setIgnoreVersion(boolean value) {
        bitField0_ |= 0x00000002;
        ignoreVersion_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool ignore_version = 2 [default = false];</code>
       */
      public Builder clearIgnoreVersion() {
        bitField0_ = (bitField0_ & ~0x00000002);
        ignoreVersion_ = false;
        onChanged();
        return this;
      }

      private boolean ignorePackagePrefix_ ;
      /**
       * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
       */
      public boolean hasIgnorePackagePrefix() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
       */
      public boolean getIgnorePackagePrefix() {
        return ignorePackagePrefix_;
      }
      /**
       * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
       */
      public Builder setIgnorePackagePrefix(boolean value) {
        bitField0_ |= 0x00000004;
        ignorePackagePrefix_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool ignore_package_prefix = 3 [default = false];</code>
       */
      public Builder clearIgnorePackagePrefix() {
        bitField0_ = (bitField0_ & ~0x00000004);
        ignorePackagePrefix_ = false;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared all-false instance with no presence bits. newBuilder, toBuilder and mergeFrom compare
     * against it by identity.
     */
    private static final CheckStyleOptions DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CheckStyleOptions();
    }

    public static CheckStyleOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates a new message through the parsing constructor; parsePartialFrom itself
     * does no initialization check.
     */
    @Deprecated public static final com.google.protobuf.Parser<CheckStyleOptions>
        PARSER = new com.google.protobuf.AbstractParser<CheckStyleOptions>() {
      public CheckStyleOptions parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CheckStyleOptions(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<CheckStyleOptions> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<CheckStyleOptions> getParserForType() {
      return PARSER;
    }

    public CheckStyleOptions getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final Descriptors.Descriptor
    checkStyleDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable checkStyleFieldAccessorTable;
  public static final int CHECKSTYLE_FIELD_NUMBER = 86581;
  /**
   * <code>extend .google.protobuf.FileOptions { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.google.protobuf.DescriptorProtos.FileOptions,
      CheckStyleOptions> checkstyle = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
        CheckStyleOptions.class,
        CheckStyleOptions.getDefaultInstance());

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  /**
   * Set only by the assigner callback in the static block.
   */
  private static Descriptors.FileDescriptor
      fileDescriptor;

  static {
    // Serialized file descriptor split across string literals. The message type, field names and
    // numbers it holds must stay in step with the accessors and constants in this class.
    String[] descriptorData = {
      "\n\021kik_options.proto\022\003kik\032 google/protobuf" +
      "/descriptor.proto\"t\n\021CheckStyleOptions\022\032" +
      "\n\013ignore_path\030\001 \001(\010:\005false\022\035\n\016ignore_ver" +
      "sion\030\002 \001(\010:\005false\022$\n\025ignore_package_prefi" +
      "x\030\003 \001(\010:\005false:J\n\ncheckstyle\022\034.google.pr" +
      "otobuf.FileOptions\030\265\244\005 \001(\0132\026.kik.CheckSt" +
      "yleOptionsBd\n\017com.kik.optionsZQmodels.example" +
      "/protocol/model-definitions-core/gen" +
      "erated/go/kikoptions;kikoptions"
    };
    // Called once the descriptor is built: it records the root in fileDescriptor, and returning
    // null supplies no extension registry.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            return null;
          }
        };
    // Parses descriptorData and links it to the descriptor.proto file it depends on.
    // fileDescriptor is set through the assigner before this returns, so the following lines can
    // call getDescriptor().
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.google.protobuf.DescriptorProtos.getDescriptor(),
        }, assigner);
    checkStyleDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are listed in field order. The table finds accessors such as getIgnorePath and
    // setIgnorePath by reflection from them, so renaming those methods without updating this list
    // breaks reflective access.
    checkStyleFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(checkStyleDescriptor,
          new String[] { "IgnorePath", "IgnoreVersion", "IgnorePackagePrefix", });
    // Binds the extension object created earlier to the first extension in the file; until this
    // runs the extension has no descriptor.
    checkstyle.internalInit(fileDescriptor.getExtensions().get(0));
    com.google.protobuf.DescriptorProtos.getDescriptor();
  }
}
