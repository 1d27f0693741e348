/*
 * Defines a protobuf message that holds two optional Timestamp fields, ingress time and egress
 * time, together with its builder, its parser and the file-level descriptor that reflection relies
 * on. Wire bytes come in through the static parseFrom overloads or Builder.mergeFrom, and all of
 * these reach the shared PARSER and its tag-reading constructor. Output goes out through writeTo,
 * with the size taken from getSerializedSize. A field counts as present only when its Timestamp
 * reference is non-null, so presence decides serialization, equality and hashing alike. The static
 * block at the end assigns the descriptor fields that getDescriptor and
 * internalGetFieldAccessorTable read.
 */
package com.fenterex.gen.edge.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.options.KikOptions;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class with a private constructor, so it is never instantiated; it only carries the
 * message type and the static descriptor state.
 */
public final class MobileModel {
  private MobileModel() {}

  /**
   * Widens the full registry to its lite type and forwards it, so both overloads behave the same.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty, so registering through either overload leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by Trailers and its Builder, so callers can read either without knowing
   * which one they hold; each has method reports presence separately from its getter, which
   * returns a default Timestamp when the field is unset.
   */
  public interface TrailersOrBuilder extends
      MessageOrBuilder {

    boolean hasIngressTime();
    Timestamp getIngressTime();
    TimestampOrBuilder getIngressTimeOrBuilder();

    boolean hasEgressTime();
    Timestamp getEgressTime();
    TimestampOrBuilder getEgressTimeOrBuilder();
  }
  /**
   * Protobuf type {@code mobile.edge.v2.Trailers}
   */
  public  static final class Trailers extends
      GeneratedMessageV3 implements
      TrailersOrBuilder {
    // Use Trailers.newBuilder() to construct.
    private Trailers(GeneratedMessageV3.Builder<?> builder) {
      // Copies no field values itself; buildPartial assigns them after this constructor returns.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and as the starting point for parsing; both fields stay null,
     * meaning absent.
     */
    private Trailers() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always reports an empty set; the parsing constructor skips unrecognized tags instead of
      // keeping them.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Parsing constructor, called only by PARSER; it reads tags until the end of input (tag 0) or
     * an end-group tag and fills the fields in place.
     */
    private Trailers(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as (number << 3) | type, so field 1 as a
          // length-delimited message is 1<<3|2 = 10 and field 2 is 2<<3|2 = 18.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // skipField returns false for an end-group tag, which ends this message; any other
              // unrecognized field is consumed and dropped.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              Timestamp.Builder subBuilder = null;
              // If field 1 appears more than once, the later occurrence is merged into the earlier
              // one instead of replacing it; for example, seconds=5 followed by nanos=7 gives
              // seconds=5, nanos=7.
              if (ingressTime_ != null) {
                subBuilder = ingressTime_.toBuilder();
              }
              ingressTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ingressTime_);
                ingressTime_ = subBuilder.buildPartial();
              }

              break;
            }
            case 18: {
              Timestamp.Builder subBuilder = null;
              // Same merge-on-repeat handling as field 1.
              if (egressTime_ != null) {
                subBuilder = egressTime_.toBuilder();
              }
              egressTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(egressTime_);
                egressTime_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets Builder.mergeFrom recover the fields read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped, so callers see one exception type that still carries the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so the message is frozen before any caller can see it.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor assigned in the outer class's static block, so reflection and this
     * class describe the same type.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.fenterex.gen.edge.v2.MobileModel.trailersDescriptor;
    }

    /**
     * Binds the shared accessor table to this class and its Builder on first use; later calls
     * reuse that binding.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.fenterex.gen.edge.v2.MobileModel.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.gen.edge.v2.MobileModel.Trailers.class, com.fenterex.gen.edge.v2.MobileModel.Trailers.Builder.class);
    }

    /**
     * Forms the upper bits of the wire tag and is mixed into hashCode.
     */
    public static final int INGRESS_TIME_FIELD_NUMBER = 1;
    /**
     * Null means absent; only the parsing constructor and buildPartial write this field, so a
     * finished message does not change.
     */
    private Timestamp ingressTime_;
    public boolean hasIngressTime() {
      return ingressTime_ != null;
    }
    /**
     * Never returns null; an absent field reads as the default Timestamp, so use hasIngressTime to
     * tell an absent field from a zero value.
     */
    public Timestamp getIngressTime() {
      return ingressTime_ == null ? Timestamp.getDefaultInstance() : ingressTime_;
    }
    public TimestampOrBuilder getIngressTimeOrBuilder() {
      return getIngressTime();
    }

    /**
     * Forms the upper bits of tag 18 and is mixed into hashCode.
     */
    public static final int EGRESS_TIME_FIELD_NUMBER = 2;
    private Timestamp egressTime_;
    public boolean hasEgressTime() {
      return egressTime_ != null;
    }
    /**
     * Never returns null; use hasEgressTime to tell an absent field from a default value.
     */
    public Timestamp getEgressTime() {
      return egressTime_ == null ? Timestamp.getDefaultInstance() : egressTime_;
    }
    public TimestampOrBuilder getEgressTimeOrBuilder() {
      return getEgressTime();
    }

    /**
     * Cached result, where -1 means unknown, 1 true and 0 false; the method below only ever stores
     * 1, so the message always reports itself initialized.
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
     * Writes only the fields that are present, in field-number order; a present but all-zero
     * Timestamp is still written, as its tag and a zero length.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (ingressTime_ != null) {
        output.writeMessage(1, getIngressTime());
      }
      if (egressTime_ != null) {
        output.writeMessage(2, getEgressTime());
      }
    }

    /**
     * memoizedSize starts at -1, so the first call computes the size and later calls return the
     * cached value, which holds because the message is immutable. For example, with both fields
     * set to the default Timestamp, each field costs one tag byte plus one length byte, for 4
     * bytes in total.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (ingressTime_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getIngressTime());
      }
      if (egressTime_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getEgressTime());
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Presence is compared before values, so a message whose ingress time is set to the default
     * Timestamp differs from one where it is unset, even though both getters return equal values;
     * any object that is not a Trailers falls back to the base comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.fenterex.gen.edge.v2.MobileModel.Trailers)) {
        return super.equals(obj);
      }
      com.fenterex.gen.edge.v2.MobileModel.Trailers other = (com.fenterex.gen.edge.v2.MobileModel.Trailers) obj;

      boolean result = true;
      result = result && (hasIngressTime() == other.hasIngressTime());
      if (hasIngressTime()) {
        result = result && getIngressTime()
            .equals(other.getIngressTime());
      }
      result = result && (hasEgressTime() == other.hasEgressTime());
      if (hasEgressTime()) {
        result = result && getEgressTime()
            .equals(other.getEgressTime());
      }
      return result;
    }

    @Override
    public int hashCode() {
      // A stored 0 means not yet computed; a real hash of 0 would simply be recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 779 plus the descriptor hash; each present field mixes in 37*hash + field
      // number and then 53*hash + value hash, so both presence and field position affect the
      // result.
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      if (hasIngressTime()) {
        hash = (37 * hash) + INGRESS_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getIngressTime().hashCode();
      }
      if (hasEgressTime()) {
        hash = (37 * hash) + EGRESS_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getEgressTime().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER; the byte-based ones throw
     * InvalidProtocolBufferException on malformed input.
     */
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, which lets underlying I/O errors reach the
     * caller as IOException.
     */
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length prefix and then that many bytes, so several
     * messages can be read one after another from one stream.
     */
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.fenterex.gen.edge.v2.MobileModel.Trailers parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder returns an empty Builder without merging anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, so only its present fields are copied.
     */
    public static Builder newBuilder(com.fenterex.gen.edge.v2.MobileModel.Trailers prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Skips the merge for the default instance, since none of its fields are present.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent forwards its change notices to the enclosing builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code mobile.edge.v2.Trailers}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.fenterex.gen.edge.v2.MobileModel.TrailersOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.fenterex.gen.edge.v2.MobileModel.trailersDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.fenterex.gen.edge.v2.MobileModel.fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.fenterex.gen.edge.v2.MobileModel.Trailers.class, com.fenterex.gen.edge.v2.MobileModel.Trailers.Builder.class);
      }

      // Construct using com.fenterex.gen.edge.v2.MobileModel.Trailers.newBuilder()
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
       * Resets both fields to absent and drops any nested field builder, so the next
       * getIngressTimeBuilder or getEgressTimeBuilder starts a fresh one.
       */
      public Builder clear() {
        super.clear();
        if (ingressTimeBuilder_ == null) {
          ingressTime_ = null;
        } else {
          ingressTime_ = null;
          ingressTimeBuilder_ = null;
        }
        if (egressTimeBuilder_ == null) {
          egressTime_ = null;
        } else {
          egressTime_ = null;
          egressTimeBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.fenterex.gen.edge.v2.MobileModel.trailersDescriptor;
      }

      public com.fenterex.gen.edge.v2.MobileModel.Trailers getDefaultInstanceForType() {
        return com.fenterex.gen.edge.v2.MobileModel.Trailers.getDefaultInstance();
      }

      /**
       * Trailers.isInitialized always returns true, so build never throws here and behaves like
       * buildPartial.
       */
      public com.fenterex.gen.edge.v2.MobileModel.Trailers build() {
        com.fenterex.gen.edge.v2.MobileModel.Trailers result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Each field comes from the plain value or, once a nested builder exists, from building that
       * builder; the two never both hold data, because the field-builder getters clear the plain
       * value when they take over. onBuilt tells the base class that a message was produced.
       */
      public com.fenterex.gen.edge.v2.MobileModel.Trailers buildPartial() {
        com.fenterex.gen.edge.v2.MobileModel.Trailers result = new com.fenterex.gen.edge.v2.MobileModel.Trailers(this);
        if (ingressTimeBuilder_ == null) {
          result.ingressTime_ = ingressTime_;
        } else {
          result.ingressTime_ = ingressTimeBuilder_.build();
        }
        if (egressTimeBuilder_ == null) {
          result.egressTime_ = egressTime_;
        } else {
          result.egressTime_ = egressTimeBuilder_.build();
        }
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
      /**
       * Uses the typed merge when possible; otherwise the reflective base merge copies fields by
       * descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof com.fenterex.gen.edge.v2.MobileModel.Trailers) {
          return mergeFrom((com.fenterex.gen.edge.v2.MobileModel.Trailers)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.fenterex.gen.edge.v2.MobileModel.Trailers other) {
        // The identity check against the default instance is a shortcut; only the fields present
        // in other are merged, so absent fields never erase values already in this builder.
        if (other == com.fenterex.gen.edge.v2.MobileModel.Trailers.getDefaultInstance()) return this;
        if (other.hasIngressTime()) {
          mergeIngressTime(other.getIngressTime());
        }
        if (other.hasEgressTime()) {
          mergeEgressTime(other.getEgressTime());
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
        // If parsing fails partway, the catch takes the partial message and the finally merges it
        // before the exception leaves, so fields read before the error still land in this builder.
        com.fenterex.gen.edge.v2.MobileModel.Trailers parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.fenterex.gen.edge.v2.MobileModel.Trailers) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Each field has two storage modes: this plain value, or a SingleFieldBuilderV3 once a
       * nested builder has been requested; getters check the builder first.
       */
      private Timestamp ingressTime_ = null;
      private SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> ingressTimeBuilder_;
      public boolean hasIngressTime() {
        // An existing nested builder counts as present even if nothing was set on it.
        return ingressTimeBuilder_ != null || ingressTime_ != null;
      }
      public Timestamp getIngressTime() {
        if (ingressTimeBuilder_ == null) {
          return ingressTime_ == null ? Timestamp.getDefaultInstance() : ingressTime_;
        } else {
          return ingressTimeBuilder_.getMessage();
        }
      }
      /**
       * Plain mode rejects null here; in nested-builder mode the value is passed to the field
       * builder instead.
       */
      public Builder setIngressTime(Timestamp value) {
        if (ingressTimeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ingressTime_ = value;
          onChanged();
        } else {
          ingressTimeBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setIngressTime(
          Timestamp.Builder builderForValue) {
        if (ingressTimeBuilder_ == null) {
          // The given builder is built now, so later edits to it do not reach this builder.
          ingressTime_ = builderForValue.build();
          onChanged();
        } else {
          ingressTimeBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Merges instead of replacing when a value is already stored; for example, seconds=5 nanos=0
       * merged with seconds=0 nanos=7 gives seconds=5 nanos=7, because a proto3 merge copies only
       * non-zero scalars. With no prior value, the argument is stored as it is.
       */
      public Builder mergeIngressTime(Timestamp value) {
        if (ingressTimeBuilder_ == null) {
          if (ingressTime_ != null) {
            ingressTime_ =
              Timestamp.newBuilder(ingressTime_).mergeFrom(value).buildPartial();
          } else {
            ingressTime_ = value;
          }
          onChanged();
        } else {
          ingressTimeBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * In nested-builder mode both references are dropped, which returns the field to plain mode.
       */
      public Builder clearIngressTime() {
        if (ingressTimeBuilder_ == null) {
          ingressTime_ = null;
          onChanged();
        } else {
          ingressTime_ = null;
          ingressTimeBuilder_ = null;
        }

        return this;
      }
      /**
       * Switches the field to nested-builder mode, so from here on the field reads as present,
       * even before any setter runs on the returned builder.
       */
      public Timestamp.Builder getIngressTimeBuilder() {
        
        onChanged();
        return getIngressTimeFieldBuilder().getBuilder();
      }
      public TimestampOrBuilder getIngressTimeOrBuilder() {
        // Returns the live nested view when one exists, so reads see edits that are still in
        // progress.
        if (ingressTimeBuilder_ != null) {
          return ingressTimeBuilder_.getMessageOrBuilder();
        } else {
          return ingressTime_ == null ?
              Timestamp.getDefaultInstance() : ingressTime_;
        }
      }
      /**
       * Seeds the nested builder with the current value or the default, registers this builder as
       * the parent for change notices, and then clears the plain value so only one copy holds the
       * field.
       */
      private SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder>
          getIngressTimeFieldBuilder() {
        if (ingressTimeBuilder_ == null) {
          ingressTimeBuilder_ = new SingleFieldBuilderV3<
              Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                  getIngressTime(),
                  getParentForChildren(),
                  isClean());
          ingressTime_ = null;
        }
        return ingressTimeBuilder_;
      }

      /**
       * Egress time uses the same two storage modes and rules as ingress time.
       */
      private Timestamp egressTime_ = null;
      private SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> egressTimeBuilder_;
      public boolean hasEgressTime() {
        return egressTimeBuilder_ != null || egressTime_ != null;
      }
      public Timestamp getEgressTime() {
        if (egressTimeBuilder_ == null) {
          return egressTime_ == null ? Timestamp.getDefaultInstance() : egressTime_;
        } else {
          return egressTimeBuilder_.getMessage();
        }
      }
      public Builder setEgressTime(Timestamp value) {
        if (egressTimeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          egressTime_ = value;
          onChanged();
        } else {
          egressTimeBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setEgressTime(
          Timestamp.Builder builderForValue) {
        if (egressTimeBuilder_ == null) {
          egressTime_ = builderForValue.build();
          onChanged();
        } else {
          egressTimeBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Merges into an existing value in the same way as mergeIngressTime.
       */
      public Builder mergeEgressTime(Timestamp value) {
        if (egressTimeBuilder_ == null) {
          if (egressTime_ != null) {
            egressTime_ =
              Timestamp.newBuilder(egressTime_).mergeFrom(value).buildPartial();
          } else {
            egressTime_ = value;
          }
          onChanged();
        } else {
          egressTimeBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearEgressTime() {
        if (egressTimeBuilder_ == null) {
          egressTime_ = null;
          onChanged();
        } else {
          egressTime_ = null;
          egressTimeBuilder_ = null;
        }

        return this;
      }
      /**
       * After this call the field reads as present, even if the returned builder is never changed.
       */
      public Timestamp.Builder getEgressTimeBuilder() {
        
        onChanged();
        return getEgressTimeFieldBuilder().getBuilder();
      }
      public TimestampOrBuilder getEgressTimeOrBuilder() {
        if (egressTimeBuilder_ != null) {
          return egressTimeBuilder_.getMessageOrBuilder();
        } else {
          return egressTime_ == null ?
              Timestamp.getDefaultInstance() : egressTime_;
        }
      }
      /**
       * Seeds from the current value, then clears the plain copy so the nested builder is the only
       * copy.
       */
      private SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder>
          getEgressTimeFieldBuilder() {
        if (egressTimeBuilder_ == null) {
          egressTimeBuilder_ = new SingleFieldBuilderV3<
              Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                  getEgressTime(),
                  getParentForChildren(),
                  isClean());
          egressTime_ = null;
        }
        return egressTimeBuilder_;
      }
      /**
       * Both unknown-field hooks return this without storing anything, in line with
       * getUnknownFields on the message, which always reports an empty set.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared empty instance with both fields absent; newBuilder and the mergeFrom shortcut compare
     * against it by identity.
     */
    private static final com.fenterex.gen.edge.v2.MobileModel.Trailers DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.fenterex.gen.edge.v2.MobileModel.Trailers();
    }

    public static com.fenterex.gen.edge.v2.MobileModel.Trailers getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stateless parser shared by every parse path; it leaves the isInitialized check to its
     * callers, and for this message that check always passes.
     */
    private static final Parser<Trailers>
        PARSER = new AbstractParser<Trailers>() {
      public Trailers parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Trailers(input, extensionRegistry);
      }
    };

    public static Parser<Trailers> parser() {
      return PARSER;
    }

    @Override
    public Parser<Trailers> getParserForType() {
      return PARSER;
    }

    public com.fenterex.gen.edge.v2.MobileModel.Trailers getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are assigned once in the static block below; Trailers and Builder read them for
   * descriptors and reflective field access.
   */
  private static final Descriptors.Descriptor
    trailersDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file, split into string pieces; its entries are length-prefixed,
    // so hand-editing any piece breaks the lengths around it.
    String[] descriptorData = {
      "\n\032edge/v2/mobile_model.proto\022\016mobile.edg" +
      "e.v2\032\037google/protobuf/timestamp.proto\032\021k" +
      "ik_options.proto\032\031protobuf_validation.pr" +
      "oto\"}\n\010Trailers\0228\n\014ingress_time\030\001 \001(\0132\032." +
      "google.protobuf.TimestampB\006\312\235%\002\010\001\0227\n\013eg" +
      "ress_time\030\002 \001(\0132\032.google.protobuf.Timest" +
      "ampB\006\312\235%\002\010\001B]\n\023com.kik.gen.edge.v2ZFcode" +
      ".example/sample-org/sample-proto-library" +
      "/generated/go/edge/v2;edgeb\006proto3"
    };
    // Called back with the finished FileDescriptor; storing it here is what makes getDescriptor
    // non-null for the lines below, and returning null asks for no extension registry at this
    // step.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The dependency descriptors are passed in so that type references such as
    // google.protobuf.Timestamp resolve while the file is built.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          TimestampProto.getDescriptor(),
          KikOptions.getDescriptor(),
          ProtobufValidation.getDescriptor(),
        }, assigner);
    // Index 0 because Trailers is the only message type this file uses.
    trailersDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the CamelCase field names that the table uses to find getIngressTime,
    // hasIngressTime and the like by reflection, so renaming the accessors breaks reflective
    // access.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        trailersDescriptor,
        new String[] { "IngressTime", "EgressTime", });
    // Reprocesses the descriptor's options with the fieldValidation extension registered, so
    // custom options on the fields can be read as typed values instead of unknown bytes.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(com.fenterex.protovalidation.ProtobufValidation.fieldValidation);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor, registry);
    // Reading each dependency's descriptor forces that class to initialize.
    TimestampProto.getDescriptor();
    KikOptions.getDescriptor();
    ProtobufValidation.getDescriptor();
  }


}
