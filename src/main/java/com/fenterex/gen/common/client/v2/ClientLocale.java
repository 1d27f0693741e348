/*
 * Protobuf message with a single string field, locale, as field number 1, plus its parsing,
 * serialization, equality and builder logic. The private parsing constructor reads tags from a
 * CodedInputStream, the Builder copies its field into a new instance in buildPartial, and
 * descriptors and reflection tables come from ClientModelProto's static state. The locale value is
 * held as either a String or a UTF-8 ByteString and converted lazily, caching whichever form was
 * last requested. Unknown fields are not retained: the message reports an empty set and the
 * builder ignores any it is given.
 */
package com.fenterex.gen.common.client.v2;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientLocale extends GeneratedMessageV3 implements ClientLocaleOrBuilder {

  private ClientLocale(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    
  }

  private ClientLocale() {
    // Starting value for the default instance and for parsing: an empty locale, which proto3
    // treats as unset.
    locale_ = "";
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    // Always reports an empty set, so fields outside the schema are neither kept nor written back
    // out.
    return UnknownFieldSet.getDefaultInstance();
  }

  private ClientLocale(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the empty default means a stream without field 1 yields an empty locale.
    this();
    boolean done = false;
    try {
      while(done == false) {
        int tag = input.readTag();
        switch(tag) {
        // Tag 0 means the input has ended.
        case 0: done = true; break;
        // Tag 10 is field 1 with wire type 2, computed as 1 << 3 | 2, the length-delimited string
        // encoding; a repeated occurrence overwrites the earlier value.
        case 10: {

                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException.
                locale_ = input.readStringRequireUtf8();
        // Continues the while loop, not the switch, to read the next tag.
        continue;
        }
        default: {
          // Other fields are skipped; skipField returns false on an end-group tag, which also
          // stops the loop.
          if (!input.skipField(tag)) {
            done = true;
          }
        }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches what was parsed so far so that callers such as Builder.mergeFrom can recover the
      // partial message.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ClientModelProto.clientLocaleDescriptor;
  }

  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ClientModelProto.clientLocaleFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ClientLocale.class, ClientLocale.Builder.class);
  }

  public static final int LOCALE_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; volatile so a cached conversion written by one getter
   * is visible to other threads.
   */
  private volatile Object locale_;
  public String getLocale() {
    Object ref = locale_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The first String read of a byte-form value decodes it and caches the String for later
      // calls.
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      locale_ = s;
      return s;
    }
  }
  public ByteString
      getLocaleBytes() {
    Object ref = locale_;
    if (ref instanceof String) {
      // Encodes to UTF-8 once and caches the ByteString, which serialization then reuses.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      locale_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 true, 0 false; with no required fields this only ever becomes 1.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The field is omitted when empty, the proto3 default, so an empty locale serializes to zero
    // bytes.
    if (!getLocaleBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, locale_);
    }
  }

  public int getSerializedSize() {
    // memoizedSize starts at -1 and the message is immutable, so the size is computed once; for
    // "en_US", one tag byte, one length byte and five bytes of text give 7.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getLocaleBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, locale_);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ClientLocale)) {
      // Objects that are not ClientLocale go to the superclass comparison.
      return super.equals(obj);
    }
    ClientLocale other = (ClientLocale) obj;

    boolean result = true;
    // Compares the decoded strings, so the cached String or ByteString form on either side does
    // not matter.
    result = result && getLocale()
        .equals(other.getLocale());
    return result;
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not yet computed; a hash that works out to 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes descriptor, field number and value, so messages equal by locale hash alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + LOCALE_FIELD_NUMBER;
    hash = (53 * hash) + getLocale().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ClientLocale parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ClientLocale parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ClientLocale parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ClientLocale parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ClientLocale parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ClientLocale parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ClientLocale parseFrom(InputStream input)
      throws IOException {
    // Stream variants go through parseWithIOException, which reports plain I/O failures as
    // IOException rather than as a protobuf parse error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ClientLocale parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ClientLocale parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes as one message.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ClientLocale parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ClientLocale parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ClientLocale parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Going through toBuilder on the default instance yields a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ClientLocale prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // The default has nothing to copy, so only other instances are merged in.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Builder linked to a parent builder, used when this message is nested, so changes are
    // reported upward through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.fenterex.gen.common.client.v2.ClientLocale}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.fenterex.gen.common.client.v2.ClientLocale)
      ClientLocaleOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ClientModelProto.clientLocaleDescriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ClientModelProto.clientLocaleFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ClientLocale.class, ClientLocale.Builder.class);
    }

    // Construct using com.fenterex.gen.common.client.v2.ClientLocale.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The message has no message-typed fields, so there are no nested field builders to create
     * even when the flag is set.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    public Builder clear() {
      super.clear();
      // Resets the field to the proto3 default, the empty string.
      locale_ = "";

      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return ClientModelProto.clientLocaleDescriptor;
    }

    public ClientLocale getDefaultInstanceForType() {
      return ClientLocale.getDefaultInstance();
    }

    public ClientLocale build() {
      ClientLocale result = buildPartial();
      // Cannot throw here, because isInitialized on this message always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public ClientLocale buildPartial() {
      ClientLocale result = new ClientLocale(this);
      // Shares the builder's current String or ByteString; both are immutable, so later builder
      // changes do not reach the built message.
      result.locale_ = locale_;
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
      // Same-type messages take the field-wise merge below; other types fall back to
      // descriptor-based merging.
      if (other instanceof ClientLocale) {
        return mergeFrom((ClientLocale)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ClientLocale other) {
      // Merging the empty default changes nothing, so it returns at once.
      if (other == ClientLocale.getDefaultInstance()) return this;
      // Under proto3 merge rules an empty locale in other counts as unset and leaves this
      // builder's value alone.
      if (!other.getLocale().isEmpty()) {
        locale_ = other.locale_;
        onChanged();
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
      ClientLocale parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the partly parsed message is still merged in the finally block before
        // rethrowing, so the builder keeps the fields read before the error.
        parsedMessage = (ClientLocale) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private Object locale_ = "";
    /**
     * <code>string locale = 1;</code> Validated against the pattern ^(?i)[a-z]{2,8}(?:_([a-z]{2}|[0-9]{2,3}))?$
     */
    public String getLocale() {
      Object ref = locale_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        locale_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string locale = 1;</code> Validated against the pattern ^(?i)[a-z]{2,8}(?:_([a-z]{2}|[0-9]{2,3}))?$
     */
    public ByteString
        getLocaleBytes() {
      Object ref = locale_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        locale_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string locale = 1;</code> Validated against the pattern ^(?i)[a-z]{2,8}(?:_([a-z]{2}|[0-9]{2,3}))?$
     */
    public Builder setLocale(
        String value) {
      // Null is rejected; clearLocale resets to the empty value instead.
      if (value == null) {
    throw new NullPointerException();
  }
  
      locale_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string locale = 1;</code> Validated against the pattern ^(?i)[a-z]{2,8}(?:_([a-z]{2}|[0-9]{2,3}))?$
     */
    public Builder clearLocale() {
      
      // The default instance's locale is the empty string.
      locale_ = getDefaultInstance().getLocale();
      onChanged();
      return this;
    }
    /**
     * <code>string locale = 1;</code> Validated against the pattern ^(?i)[a-z]{2,8}(?:_([a-z]{2}|[0-9]{2,3}))?$
     */
    public Builder setLocaleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws if the bytes are not valid UTF-8, so this setter only ever stores valid UTF-8.
  checkByteStringIsUtf8(value);
      
      locale_ = value;
      onChanged();
      return this;
    }
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Unknown fields are dropped, matching getUnknownFields on the message.
      return this;
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }


    // @@protoc_insertion_point(builder_scope:com.fenterex.gen.common.client.v2.ClientLocale)
  }

  // @@protoc_insertion_point(class_scope:com.fenterex.gen.common.client.v2.ClientLocale)
  private static final ClientLocale DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so its locale is empty; newBuilder, toBuilder and
    // clearLocale rely on it.
    DEFAULT_INSTANCE = new ClientLocale();
  }

  public static ClientLocale getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ClientLocale>
      PARSER = new AbstractParser<ClientLocale>() {
    public ClientLocale parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parses straight into a new message; on error the exception carries the unfinished message
      // set in the constructor's catch blocks.
      return new ClientLocale(input, extensionRegistry);
    }
  };

  public static Parser<ClientLocale> parser() {
    return PARSER;
  }

  @Override
  public Parser<ClientLocale> getParserForType() {
    return PARSER;
  }

  public ClientLocale getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
