package com.fenterex.protovalidation;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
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
import java.nio.ByteBuffer;

public final class ProtobufValidation {
    public static final int FIELD_VALIDATION_FIELD_NUMBER = 76249;
    public static final int MAP_KEY_FIELD_NUMBER = 76250;
    private static Descriptors.FileDescriptor fileDescriptor;
    public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FieldOptions, FieldValidation> fieldValidation = GeneratedMessage.newFileScopedGeneratedExtension(FieldValidation.class, FieldValidation.getDefaultInstance());
    public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FieldOptions, FieldValidation> mapKey = GeneratedMessage.newFileScopedGeneratedExtension(FieldValidation.class, FieldValidation.getDefaultInstance());
    private static final Descriptors.Descriptor messageDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    private ProtobufValidation() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
        extensionRegistryLite.add(fieldValidation);
        extensionRegistryLite.add(mapKey);
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        // Serialized descriptor of protobuf_validation.proto
        String[] descriptorData = new String[]{"\n\u0019protobuf_validation.proto\u0012\u000ekik.validation\u001a google/protobuf/descriptor.proto\"\u00f4\u0002\n\u000fFieldValidation\u0012\u0018\n\tmandatory\u0018\u0001 \u0001(\b:\u0005false\u0012\r\n\u0005regex\u0018\u0002 \u0001(\t\u0012\u0016\n\u000emin_codepoints\u0018\u0003 \u0001(\u0005\u0012\u0016\n\u000emax_codepoints\u0018\u0004 \u0001(\u0005\u0012\u0017\n\u000fmin_byte_length\u0018\u0005 \u0001(\u0005\u0012\u0017\n\u000fmax_byte_length\u0018\u0006 \u0001(\u0005\u0012\u000f\n\u0007min_val\u0018\u0007 \u0001(\u0010\u0012\u000f\n\u0007max_val\u0018\b \u0001(\u0010\u0012\u0016\n\u000emin_double_val\u0018\u000b \u0001(\u0001\u0012\u0016\n\u000emax_double_val\u0018\f \u0001(\u0001\u0012\u0017\n\u000fmin_repetitions\u0018\u000f \u0001(\r\u0012\u0017\n\u000fmax_repetitions\u0018\u0010 \u0001(\r\u00126\n\u0007ordered\u0018\u0011 \u0001(\u000e2%.kik.validati",
                "on.FieldValidation.Order\"\u001a\n\u0005Order\u0012\u0007\n\u0003ASC\u0010\u0000\u0012\b\n\u0004DESC\u0010\u0001:Z\n\u0010field_validation\u0012\u001d.google.protobuf.FieldOptions\u0018\u00d9\u00d3\u0004 \u0001(\u000b2\u001f.kik.validation.FieldValidation:Q\n\u0007map_key\u0012\u001d.google.protobuf.FieldOptions\u0018\u00da\u00d3\u0004 \u0001(\u000b2\u001f.kik.validation.FieldValidationBl\n\u0017com.kik.protovalidationZQgithub.com/kikinteractive/xiphias-model-common/generated/go/kikoptions;kikoptions"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ProtobufValidation.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{DescriptorProtos.getDescriptor()}, assigner);
        messageDescriptor = getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Mandatory", "Regex", "MinCodepoints", "MaxCodepoints", "MinByteLength", "MaxByteLength", "MinVal", "MaxVal", "MinDoubleVal", "MaxDoubleVal", "MinRepetitions", "MaxRepetitions", "Ordered"});
        fieldValidation.internalInit(fileDescriptor.getExtensions().get(0));
        mapKey.internalInit(fileDescriptor.getExtensions().get(1));
        DescriptorProtos.getDescriptor();
    }

    public interface FieldValidationOrBuilder extends MessageOrBuilder {
        boolean hasMandatory();

        boolean getMandatory();

        boolean hasRegex();

        String getRegex();

        ByteString getRegexBytes();

        boolean hasMinCodepoints();

        int getMinCodepoints();

        boolean hasMaxCodepoints();

        int getMaxCodepoints();

        boolean hasMinByteLength();

        int getMinByteLength();

        boolean hasMaxByteLength();

        int getMaxByteLength();

        boolean hasMinVal();

        long getMinVal();

        boolean hasMaxVal();

        long getMaxVal();

        boolean hasMinDoubleVal();

        double getMinDoubleVal();

        boolean hasMaxDoubleVal();

        double getMaxDoubleVal();

        boolean hasMinRepetitions();

        int getMinRepetitions();

        boolean hasMaxRepetitions();

        int getMaxRepetitions();

        boolean hasOrdered();

        FieldValidation.Order getOrdered();
    }

    public static final class FieldValidation extends GeneratedMessageV3 implements FieldValidationOrBuilder {
        private int bitField;
        public static final int MANDATORY_FIELD_NUMBER = 1;
        private boolean mandatory;
        public static final int REGEX_FIELD_NUMBER = 2;
        private volatile Object regex;
        public static final int MIN_CODEPOINTS_FIELD_NUMBER = 3;
        private int minCodepoints;
        public static final int MAX_CODEPOINTS_FIELD_NUMBER = 4;
        private int maxCodepoints;
        public static final int MIN_BYTE_LENGTH_FIELD_NUMBER = 5;
        private int minByteLength;
        public static final int MAX_BYTE_LENGTH_FIELD_NUMBER = 6;
        private int maxByteLength;
        public static final int MIN_VAL_FIELD_NUMBER = 7;
        private long minVal;
        public static final int MAX_VAL_FIELD_NUMBER = 8;
        private long maxVal;
        public static final int MIN_DOUBLE_VAL_FIELD_NUMBER = 11;
        private double minDoubleVal;
        public static final int MAX_DOUBLE_VAL_FIELD_NUMBER = 12;
        private double maxDoubleVal;
        public static final int MIN_REPETITIONS_FIELD_NUMBER = 15;
        private int minRepetitions;
        public static final int MAX_REPETITIONS_FIELD_NUMBER = 16;
        private int maxRepetitions;
        public static final int ORDERED_FIELD_NUMBER = 17;
        private int ordered;
        private byte memoizedInitialized;
        private static final FieldValidation DEFAULT_INSTANCE = new FieldValidation();
        @Deprecated
        public static final Parser<FieldValidation> PARSER = new AbstractParser<FieldValidation>() {
            public FieldValidation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FieldValidation(input, extensionRegistry);
            }
        };

        private FieldValidation(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedInitialized = -1;
        }

        private FieldValidation() {
            this.mandatory = false;
            this.regex = "";
            this.minCodepoints = 0;
            this.maxCodepoints = 0;
            this.minByteLength = 0;
            this.maxByteLength = 0;
            this.minVal = 0L;
            this.maxVal = 0L;
            this.minDoubleVal = 0.0D;
            this.maxDoubleVal = 0.0D;
            this.minRepetitions = 0;
            this.maxRepetitions = 0;
            this.ordered = 0;
            this.memoizedInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private FieldValidation(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    ByteString bs;
                    int rawValue;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField |= 1;
                            this.mandatory = input.readBool();
                            break;
                        case 18:
                            bs = input.readBytes();
                            this.bitField |= 2;
                            this.regex = bs;
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.minCodepoints = input.readInt32();
                            break;
                        case 32:
                            this.bitField |= 8;
                            this.maxCodepoints = input.readInt32();
                            break;
                        case 40:
                            this.bitField |= 16;
                            this.minByteLength = input.readInt32();
                            break;
                        case 48:
                            this.bitField |= 32;
                            this.maxByteLength = input.readInt32();
                            break;
                        case 57:
                            this.bitField |= 64;
                            this.minVal = input.readSFixed64();
                            break;
                        case 65:
                            this.bitField |= 128;
                            this.maxVal = input.readSFixed64();
                            break;
                        case 89:
                            this.bitField |= 256;
                            this.minDoubleVal = input.readDouble();
                            break;
                        case 97:
                            this.bitField |= 512;
                            this.maxDoubleVal = input.readDouble();
                            break;
                        case 120:
                            this.bitField |= 1024;
                            this.minRepetitions = input.readUInt32();
                            break;
                        case 128:
                            this.bitField |= 2048;
                            this.maxRepetitions = input.readUInt32();
                            break;
                        case 136:
                            rawValue = input.readEnum();
                            if (FieldValidation.Order.valueOf(rawValue) == null) {
                                unknownFields.mergeVarintField(17, rawValue);
                            } else {
                                this.bitField |= 4096;
                                this.ordered = rawValue;
                            }
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return messageDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return fieldAccessorTable.ensureFieldAccessorsInitialized(FieldValidation.class, FieldValidation.Builder.class);
        }

        public boolean hasMandatory() {
            return (this.bitField & 1) == 1;
        }

        public boolean getMandatory() {
            return this.mandatory;
        }

        public boolean hasRegex() {
            return (this.bitField & 2) == 2;
        }

        public String getRegex() {
            Object ref = this.regex;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.regex = s;
                }

                return s;
            }
        }

        public ByteString getRegexBytes() {
            Object ref = this.regex;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.regex = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasMinCodepoints() {
            return (this.bitField & 4) == 4;
        }

        public int getMinCodepoints() {
            return this.minCodepoints;
        }

        public boolean hasMaxCodepoints() {
            return (this.bitField & 8) == 8;
        }

        public int getMaxCodepoints() {
            return this.maxCodepoints;
        }

        public boolean hasMinByteLength() {
            return (this.bitField & 16) == 16;
        }

        public int getMinByteLength() {
            return this.minByteLength;
        }

        public boolean hasMaxByteLength() {
            return (this.bitField & 32) == 32;
        }

        public int getMaxByteLength() {
            return this.maxByteLength;
        }

        public boolean hasMinVal() {
            return (this.bitField & 64) == 64;
        }

        public long getMinVal() {
            return this.minVal;
        }

        public boolean hasMaxVal() {
            return (this.bitField & 128) == 128;
        }

        public long getMaxVal() {
            return this.maxVal;
        }

        public boolean hasMinDoubleVal() {
            return (this.bitField & 256) == 256;
        }

        public double getMinDoubleVal() {
            return this.minDoubleVal;
        }

        public boolean hasMaxDoubleVal() {
            return (this.bitField & 512) == 512;
        }

        public double getMaxDoubleVal() {
            return this.maxDoubleVal;
        }

        public boolean hasMinRepetitions() {
            return (this.bitField & 1024) == 1024;
        }

        public int getMinRepetitions() {
            return this.minRepetitions;
        }

        public boolean hasMaxRepetitions() {
            return (this.bitField & 2048) == 2048;
        }

        public int getMaxRepetitions() {
            return this.maxRepetitions;
        }

        public boolean hasOrdered() {
            return (this.bitField & 4096) == 4096;
        }

        public FieldValidation.Order getOrdered() {
            FieldValidation.Order result = FieldValidation.Order.valueOf(this.ordered);
            return result == null ? FieldValidation.Order.ASC : result;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField & 1) == 1) {
                output.writeBool(1, this.mandatory);
            }

            if ((this.bitField & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.regex);
            }

            if ((this.bitField & 4) == 4) {
                output.writeInt32(3, this.minCodepoints);
            }

            if ((this.bitField & 8) == 8) {
                output.writeInt32(4, this.maxCodepoints);
            }

            if ((this.bitField & 16) == 16) {
                output.writeInt32(5, this.minByteLength);
            }

            if ((this.bitField & 32) == 32) {
                output.writeInt32(6, this.maxByteLength);
            }

            if ((this.bitField & 64) == 64) {
                output.writeSFixed64(7, this.minVal);
            }

            if ((this.bitField & 128) == 128) {
                output.writeSFixed64(8, this.maxVal);
            }

            if ((this.bitField & 256) == 256) {
                output.writeDouble(11, this.minDoubleVal);
            }

            if ((this.bitField & 512) == 512) {
                output.writeDouble(12, this.maxDoubleVal);
            }

            if ((this.bitField & 1024) == 1024) {
                output.writeUInt32(15, this.minRepetitions);
            }

            if ((this.bitField & 2048) == 2048) {
                output.writeUInt32(16, this.maxRepetitions);
            }

            if ((this.bitField & 4096) == 4096) {
                output.writeEnum(17, this.ordered);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField & 1) == 1) {
                    size += CodedOutputStream.computeBoolSize(1, this.mandatory);
                }

                if ((this.bitField & 2) == 2) {
                    size += GeneratedMessageV3.computeStringSize(2, this.regex);
                }

                if ((this.bitField & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.minCodepoints);
                }

                if ((this.bitField & 8) == 8) {
                    size += CodedOutputStream.computeInt32Size(4, this.maxCodepoints);
                }

                if ((this.bitField & 16) == 16) {
                    size += CodedOutputStream.computeInt32Size(5, this.minByteLength);
                }

                if ((this.bitField & 32) == 32) {
                    size += CodedOutputStream.computeInt32Size(6, this.maxByteLength);
                }

                if ((this.bitField & 64) == 64) {
                    size += CodedOutputStream.computeSFixed64Size(7, this.minVal);
                }

                if ((this.bitField & 128) == 128) {
                    size += CodedOutputStream.computeSFixed64Size(8, this.maxVal);
                }

                if ((this.bitField & 256) == 256) {
                    size += CodedOutputStream.computeDoubleSize(11, this.minDoubleVal);
                }

                if ((this.bitField & 512) == 512) {
                    size += CodedOutputStream.computeDoubleSize(12, this.maxDoubleVal);
                }

                if ((this.bitField & 1024) == 1024) {
                    size += CodedOutputStream.computeUInt32Size(15, this.minRepetitions);
                }

                if ((this.bitField & 2048) == 2048) {
                    size += CodedOutputStream.computeUInt32Size(16, this.maxRepetitions);
                }

                if ((this.bitField & 4096) == 4096) {
                    size += CodedOutputStream.computeEnumSize(17, this.ordered);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof FieldValidation)) {
                return super.equals(obj);
            } else {
                FieldValidation other = (FieldValidation)obj;
                boolean result = this.hasMandatory() == other.hasMandatory();
                if (this.hasMandatory()) {
                    result = result && this.getMandatory() == other.getMandatory();
                }

                result = result && this.hasRegex() == other.hasRegex();
                if (this.hasRegex()) {
                    result = result && this.getRegex().equals(other.getRegex());
                }

                result = result && this.hasMinCodepoints() == other.hasMinCodepoints();
                if (this.hasMinCodepoints()) {
                    result = result && this.getMinCodepoints() == other.getMinCodepoints();
                }

                result = result && this.hasMaxCodepoints() == other.hasMaxCodepoints();
                if (this.hasMaxCodepoints()) {
                    result = result && this.getMaxCodepoints() == other.getMaxCodepoints();
                }

                result = result && this.hasMinByteLength() == other.hasMinByteLength();
                if (this.hasMinByteLength()) {
                    result = result && this.getMinByteLength() == other.getMinByteLength();
                }

                result = result && this.hasMaxByteLength() == other.hasMaxByteLength();
                if (this.hasMaxByteLength()) {
                    result = result && this.getMaxByteLength() == other.getMaxByteLength();
                }

                result = result && this.hasMinVal() == other.hasMinVal();
                if (this.hasMinVal()) {
                    result = result && this.getMinVal() == other.getMinVal();
                }

                result = result && this.hasMaxVal() == other.hasMaxVal();
                if (this.hasMaxVal()) {
                    result = result && this.getMaxVal() == other.getMaxVal();
                }

                result = result && this.hasMinDoubleVal() == other.hasMinDoubleVal();
                if (this.hasMinDoubleVal()) {
                    result = result && Double.doubleToLongBits(this.getMinDoubleVal()) == Double.doubleToLongBits(other.getMinDoubleVal());
                }

                result = result && this.hasMaxDoubleVal() == other.hasMaxDoubleVal();
                if (this.hasMaxDoubleVal()) {
                    result = result && Double.doubleToLongBits(this.getMaxDoubleVal()) == Double.doubleToLongBits(other.getMaxDoubleVal());
                }

                result = result && this.hasMinRepetitions() == other.hasMinRepetitions();
                if (this.hasMinRepetitions()) {
                    result = result && this.getMinRepetitions() == other.getMinRepetitions();
                }

                result = result && this.hasMaxRepetitions() == other.hasMaxRepetitions();
                if (this.hasMaxRepetitions()) {
                    result = result && this.getMaxRepetitions() == other.getMaxRepetitions();
                }

                result = result && this.hasOrdered() == other.hasOrdered();
                if (this.hasOrdered()) {
                    result = result && this.ordered == other.ordered;
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasMandatory()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + Internal.hashBoolean(this.getMandatory());
                }

                if (this.hasRegex()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getRegex().hashCode();
                }

                if (this.hasMinCodepoints()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getMinCodepoints();
                }

                if (this.hasMaxCodepoints()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getMaxCodepoints();
                }

                if (this.hasMinByteLength()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getMinByteLength();
                }

                if (this.hasMaxByteLength()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getMaxByteLength();
                }

                if (this.hasMinVal()) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + Internal.hashLong(this.getMinVal());
                }

                if (this.hasMaxVal()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + Internal.hashLong(this.getMaxVal());
                }

                if (this.hasMinDoubleVal()) {
                    hash = 37 * hash + 11;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMinDoubleVal()));
                }

                if (this.hasMaxDoubleVal()) {
                    hash = 37 * hash + 12;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMaxDoubleVal()));
                }

                if (this.hasMinRepetitions()) {
                    hash = 37 * hash + 15;
                    hash = 53 * hash + this.getMinRepetitions();
                }

                if (this.hasMaxRepetitions()) {
                    hash = 37 * hash + 16;
                    hash = 53 * hash + this.getMaxRepetitions();
                }

                if (this.hasOrdered()) {
                    hash = 37 * hash + 17;
                    hash = 53 * hash + this.ordered;
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static FieldValidation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FieldValidation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FieldValidation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FieldValidation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FieldValidation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FieldValidation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FieldValidation parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FieldValidation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FieldValidation parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FieldValidation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FieldValidation parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FieldValidation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public FieldValidation.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FieldValidation.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FieldValidation.Builder newBuilder(FieldValidation prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public FieldValidation.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new FieldValidation.Builder() : (new FieldValidation.Builder()).mergeFrom(this);
        }

        protected FieldValidation.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            FieldValidation.Builder builder = new FieldValidation.Builder(parent);
            return builder;
        }

        public static FieldValidation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FieldValidation> parser() {
            return PARSER;
        }

        public Parser<FieldValidation> getParserForType() {
            return PARSER;
        }

        public FieldValidation getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<FieldValidation.Builder> implements ProtobufValidation.FieldValidationOrBuilder {
            private int bitField;
            private boolean mandatory;
            private Object regex;
            private int minCodepoints;
            private int maxCodepoints;
            private int minByteLength;
            private int maxByteLength;
            private long minVal;
            private long maxVal;
            private double minDoubleVal;
            private double maxDoubleVal;
            private int minRepetitions;
            private int maxRepetitions;
            private int ordered;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtobufValidation.messageDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtobufValidation.fieldAccessorTable.ensureFieldAccessorsInitialized(FieldValidation.class, FieldValidation.Builder.class);
            }

            private Builder() {
                this.regex = "";
                this.ordered = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.regex = "";
                this.ordered = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = FieldValidation.alwaysUseFieldBuilders;
            }

            public FieldValidation.Builder clear() {
                super.clear();
                this.mandatory = false;
                this.bitField &= -2;
                this.regex = "";
                this.bitField &= -3;
                this.minCodepoints = 0;
                this.bitField &= -5;
                this.maxCodepoints = 0;
                this.bitField &= -9;
                this.minByteLength = 0;
                this.bitField &= -17;
                this.maxByteLength = 0;
                this.bitField &= -33;
                this.minVal = 0L;
                this.bitField &= -65;
                this.maxVal = 0L;
                this.bitField &= -129;
                this.minDoubleVal = 0.0D;
                this.bitField &= -257;
                this.maxDoubleVal = 0.0D;
                this.bitField &= -513;
                this.minRepetitions = 0;
                this.bitField &= -1025;
                this.maxRepetitions = 0;
                this.bitField &= -2049;
                this.ordered = 0;
                this.bitField &= -4097;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtobufValidation.messageDescriptor;
            }

            public FieldValidation getDefaultInstanceForType() {
                return FieldValidation.getDefaultInstance();
            }

            public FieldValidation build() {
                FieldValidation result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public FieldValidation buildPartial() {
                FieldValidation result = new FieldValidation(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }

                result.mandatory = this.mandatory;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }

                result.regex = this.regex;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }

                result.minCodepoints = this.minCodepoints;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }

                result.maxCodepoints = this.maxCodepoints;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 16;
                }

                result.minByteLength = this.minByteLength;
                if ((from_bitField & 32) == 32) {
                    to_bitField |= 32;
                }

                result.maxByteLength = this.maxByteLength;
                if ((from_bitField & 64) == 64) {
                    to_bitField |= 64;
                }

                result.minVal = this.minVal;
                if ((from_bitField & 128) == 128) {
                    to_bitField |= 128;
                }

                result.maxVal = this.maxVal;
                if ((from_bitField & 256) == 256) {
                    to_bitField |= 256;
                }

                result.minDoubleVal = this.minDoubleVal;
                if ((from_bitField & 512) == 512) {
                    to_bitField |= 512;
                }

                result.maxDoubleVal = this.maxDoubleVal;
                if ((from_bitField & 1024) == 1024) {
                    to_bitField |= 1024;
                }

                result.minRepetitions = this.minRepetitions;
                if ((from_bitField & 2048) == 2048) {
                    to_bitField |= 2048;
                }

                result.maxRepetitions = this.maxRepetitions;
                if ((from_bitField & 4096) == 4096) {
                    to_bitField |= 4096;
                }

                result.ordered = this.ordered;
                result.bitField = to_bitField;
                this.onBuilt();
                return result;
            }

            public FieldValidation.Builder clone() {
                return super.clone();
            }

            public FieldValidation.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public FieldValidation.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public FieldValidation.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public FieldValidation.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public FieldValidation.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public FieldValidation.Builder mergeFrom(Message other) {
                if (other instanceof FieldValidation) {
                    return this.mergeFrom((FieldValidation)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public FieldValidation.Builder mergeFrom(FieldValidation other) {
                if (other == FieldValidation.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasMandatory()) {
                        this.setMandatory(other.getMandatory());
                    }

                    if (other.hasRegex()) {
                        this.bitField |= 2;
                        this.regex = other.regex;
                        this.onChanged();
                    }

                    if (other.hasMinCodepoints()) {
                        this.setMinCodepoints(other.getMinCodepoints());
                    }

                    if (other.hasMaxCodepoints()) {
                        this.setMaxCodepoints(other.getMaxCodepoints());
                    }

                    if (other.hasMinByteLength()) {
                        this.setMinByteLength(other.getMinByteLength());
                    }

                    if (other.hasMaxByteLength()) {
                        this.setMaxByteLength(other.getMaxByteLength());
                    }

                    if (other.hasMinVal()) {
                        this.setMinVal(other.getMinVal());
                    }

                    if (other.hasMaxVal()) {
                        this.setMaxVal(other.getMaxVal());
                    }

                    if (other.hasMinDoubleVal()) {
                        this.setMinDoubleVal(other.getMinDoubleVal());
                    }

                    if (other.hasMaxDoubleVal()) {
                        this.setMaxDoubleVal(other.getMaxDoubleVal());
                    }

                    if (other.hasMinRepetitions()) {
                        this.setMinRepetitions(other.getMinRepetitions());
                    }

                    if (other.hasMaxRepetitions()) {
                        this.setMaxRepetitions(other.getMaxRepetitions());
                    }

                    if (other.hasOrdered()) {
                        this.setOrdered(other.getOrdered());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public FieldValidation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                FieldValidation parsedMessage = null;

                try {
                    parsedMessage = FieldValidation.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FieldValidation)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasMandatory() {
                return (this.bitField & 1) == 1;
            }

            public boolean getMandatory() {
                return this.mandatory;
            }

            public FieldValidation.Builder setMandatory(boolean value) {
                this.bitField |= 1;
                this.mandatory = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMandatory() {
                this.bitField &= -2;
                this.mandatory = false;
                this.onChanged();
                return this;
            }

            public boolean hasRegex() {
                return (this.bitField & 2) == 2;
            }

            public String getRegex() {
                Object ref = this.regex;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.regex = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRegexBytes() {
                Object ref = this.regex;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.regex = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public FieldValidation.Builder setRegex(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 2;
                    this.regex = value;
                    this.onChanged();
                    return this;
                }
            }

            public FieldValidation.Builder clearRegex() {
                this.bitField &= -3;
                this.regex = FieldValidation.getDefaultInstance().getRegex();
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder setRegexBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 2;
                    this.regex = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasMinCodepoints() {
                return (this.bitField & 4) == 4;
            }

            public int getMinCodepoints() {
                return this.minCodepoints;
            }

            public FieldValidation.Builder setMinCodepoints(int value) {
                this.bitField |= 4;
                this.minCodepoints = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMinCodepoints() {
                this.bitField &= -5;
                this.minCodepoints = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMaxCodepoints() {
                return (this.bitField & 8) == 8;
            }

            public int getMaxCodepoints() {
                return this.maxCodepoints;
            }

            public FieldValidation.Builder setMaxCodepoints(int value) {
                this.bitField |= 8;
                this.maxCodepoints = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMaxCodepoints() {
                this.bitField &= -9;
                this.maxCodepoints = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMinByteLength() {
                return (this.bitField & 16) == 16;
            }

            public int getMinByteLength() {
                return this.minByteLength;
            }

            public FieldValidation.Builder setMinByteLength(int value) {
                this.bitField |= 16;
                this.minByteLength = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMinByteLength() {
                this.bitField &= -17;
                this.minByteLength = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMaxByteLength() {
                return (this.bitField & 32) == 32;
            }

            public int getMaxByteLength() {
                return this.maxByteLength;
            }

            public FieldValidation.Builder setMaxByteLength(int value) {
                this.bitField |= 32;
                this.maxByteLength = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMaxByteLength() {
                this.bitField &= -33;
                this.maxByteLength = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMinVal() {
                return (this.bitField & 64) == 64;
            }

            public long getMinVal() {
                return this.minVal;
            }

            public FieldValidation.Builder setMinVal(long value) {
                this.bitField |= 64;
                this.minVal = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMinVal() {
                this.bitField &= -65;
                this.minVal = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasMaxVal() {
                return (this.bitField & 128) == 128;
            }

            public long getMaxVal() {
                return this.maxVal;
            }

            public FieldValidation.Builder setMaxVal(long value) {
                this.bitField |= 128;
                this.maxVal = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMaxVal() {
                this.bitField &= -129;
                this.maxVal = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasMinDoubleVal() {
                return (this.bitField & 256) == 256;
            }

            public double getMinDoubleVal() {
                return this.minDoubleVal;
            }

            public FieldValidation.Builder setMinDoubleVal(double value) {
                this.bitField |= 256;
                this.minDoubleVal = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMinDoubleVal() {
                this.bitField &= -257;
                this.minDoubleVal = 0.0D;
                this.onChanged();
                return this;
            }

            public boolean hasMaxDoubleVal() {
                return (this.bitField & 512) == 512;
            }

            public double getMaxDoubleVal() {
                return this.maxDoubleVal;
            }

            public FieldValidation.Builder setMaxDoubleVal(double value) {
                this.bitField |= 512;
                this.maxDoubleVal = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMaxDoubleVal() {
                this.bitField &= -513;
                this.maxDoubleVal = 0.0D;
                this.onChanged();
                return this;
            }

            public boolean hasMinRepetitions() {
                return (this.bitField & 1024) == 1024;
            }

            public int getMinRepetitions() {
                return this.minRepetitions;
            }

            public FieldValidation.Builder setMinRepetitions(int value) {
                this.bitField |= 1024;
                this.minRepetitions = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMinRepetitions() {
                this.bitField &= -1025;
                this.minRepetitions = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMaxRepetitions() {
                return (this.bitField & 2048) == 2048;
            }

            public int getMaxRepetitions() {
                return this.maxRepetitions;
            }

            public FieldValidation.Builder setMaxRepetitions(int value) {
                this.bitField |= 2048;
                this.maxRepetitions = value;
                this.onChanged();
                return this;
            }

            public FieldValidation.Builder clearMaxRepetitions() {
                this.bitField &= -2049;
                this.maxRepetitions = 0;
                this.onChanged();
                return this;
            }

            public boolean hasOrdered() {
                return (this.bitField & 4096) == 4096;
            }

            public FieldValidation.Order getOrdered() {
                FieldValidation.Order result = FieldValidation.Order.valueOf(this.ordered);
                return result == null ? FieldValidation.Order.ASC : result;
            }

            public FieldValidation.Builder setOrdered(FieldValidation.Order value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField |= 4096;
                    this.ordered = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public FieldValidation.Builder clearOrdered() {
                this.bitField &= -4097;
                this.ordered = 0;
                this.onChanged();
                return this;
            }

            public final FieldValidation.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final FieldValidation.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }
        }

        public static enum Order implements ProtocolMessageEnum {
            ASC(0),
            DESC(1);

            public static final int ASC_VALUE = 0;
            public static final int DESC_VALUE = 1;
            private static final Internal.EnumLiteMap<FieldValidation.Order> internalValueMap = new Internal.EnumLiteMap<FieldValidation.Order>() {
                public FieldValidation.Order findValueByNumber(int number) {
                    return FieldValidation.Order.forNumber(number);
                }
            };
            private static final FieldValidation.Order[] VALUES = values();
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static FieldValidation.Order valueOf(int value) {
                return forNumber(value);
            }

            public static FieldValidation.Order forNumber(int value) {
                switch(value) {
                    case 0:
                        return ASC;
                    case 1:
                        return DESC;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<FieldValidation.Order> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return FieldValidation.getDescriptor().getEnumTypes().get(0);
            }

            public static FieldValidation.Order valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return VALUES[desc.getIndex()];
                }
            }

            private Order(int value) {
                this.value = value;
            }
        }
    }
}
