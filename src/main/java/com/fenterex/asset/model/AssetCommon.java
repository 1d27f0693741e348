package com.fenterex.asset.model;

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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class AssetCommon {
    private AssetCommon() {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code common.asset.v1.PixelDensity}
     */
    public enum PixelDensity
            implements ProtocolMessageEnum {
        /**
         * <code>NODPI = 0;</code>
         */
        NODPI(0),
        /**
         * <code>ANDROID_LDPI = 1;</code>
         */
        ANDROID_LDPI(1),
        /**
         * <code>ANDROID_MDPI = 2;</code>
         */
        ANDROID_MDPI(2),
        /**
         * <code>ANDROID_HDPI = 3;</code>
         */
        ANDROID_HDPI(3),
        /**
         * <code>ANDROID_XHDPI = 4;</code>
         */
        ANDROID_XHDPI(4),
        /**
         * <code>ANDROID_XXHDPI = 5;</code>
         */
        ANDROID_XXHDPI(5),
        /**
         * <code>ANDROID_XXXHDPI = 6;</code>
         */
        ANDROID_XXXHDPI(6),
        /**
         * <code>IOS_X1 = 7;</code>
         */
        IOS_X1(7),
        /**
         * <code>IOS_X2 = 8;</code>
         */
        IOS_X2(8),
        /**
         * <code>IOS_X3 = 9;</code>
         */
        IOS_X3(9),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NODPI = 0;</code>
         */
        public static final int NODPI_VALUE = 0;
        /**
         * <code>ANDROID_LDPI = 1;</code>
         */
        public static final int ANDROID_LDPI_VALUE = 1;
        /**
         * <code>ANDROID_MDPI = 2;</code>
         */
        public static final int ANDROID_MDPI_VALUE = 2;
        /**
         * <code>ANDROID_HDPI = 3;</code>
         */
        public static final int ANDROID_HDPI_VALUE = 3;
        /**
         * <code>ANDROID_XHDPI = 4;</code>
         */
        public static final int ANDROID_XHDPI_VALUE = 4;
        /**
         * <code>ANDROID_XXHDPI = 5;</code>
         */
        public static final int ANDROID_XXHDPI_VALUE = 5;
        /**
         * <code>ANDROID_XXXHDPI = 6;</code>
         */
        public static final int ANDROID_XXXHDPI_VALUE = 6;
        /**
         * <code>IOS_X1 = 7;</code>
         */
        public static final int IOS_X1_VALUE = 7;
        /**
         * <code>IOS_X2 = 8;</code>
         */
        public static final int IOS_X2_VALUE = 8;
        /**
         * <code>IOS_X3 = 9;</code>
         */
        public static final int IOS_X3_VALUE = 9;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PixelDensity valueOf(int value) {
            return forNumber(value);
        }

        public static PixelDensity forNumber(int value) {
            switch (value) {
                case 0:
                    return NODPI;
                case 1:
                    return ANDROID_LDPI;
                case 2:
                    return ANDROID_MDPI;
                case 3:
                    return ANDROID_HDPI;
                case 4:
                    return ANDROID_XHDPI;
                case 5:
                    return ANDROID_XXHDPI;
                case 6:
                    return ANDROID_XXXHDPI;
                case 7:
                    return IOS_X1;
                case 8:
                    return IOS_X2;
                case 9:
                    return IOS_X3;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PixelDensity>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                PixelDensity> internalValueMap =
                new Internal.EnumLiteMap<PixelDensity>() {
                    public PixelDensity findValueByNumber(int number) {
                        return PixelDensity.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return AssetCommon.getDescriptor().getEnumTypes().get(0);
        }

        private static final PixelDensity[] VALUES = values();

        public static PixelDensity valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private PixelDensity(int value) {
            this.value = value;
        }
    }

    public interface ProductContentOrBuilder extends MessageOrBuilder {
        int getAssetsCount();

        boolean containsAssets(String key);

        /**
         * Use {@link #getAssetsMap()} instead.
         */
        @Deprecated
        Map<String, Asset> getAssets();

        Map<String, Asset> getAssetsMap();

        Asset getAssetsOrDefault(String key, Asset defaultValue);

        Asset getAssetsOrThrow(String key);

        int getTypeValue();

        ProductContent.Type getType();
    }

    /**
     * Protobuf type {@code common.asset.v1.ProductContent}
     */
    public  static final class ProductContent extends
            GeneratedMessageV3 implements
            ProductContentOrBuilder {
        private ProductContent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private ProductContent() {
            type_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private ProductContent(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                assets_ = MapField.newMapField(
                                        AssetsEntryDefaults.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            MapEntry<String, Asset>
                                    assets__ = input.readMessage(
                                    AssetsEntryDefaults.defaultEntry.getParserForType(), extensionRegistry);
                            assets_.getMutableMap().put(
                                    assets__.getKey(), assets__.getValue());
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();

                            type_ = rawValue;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AssetCommon.productContentDescriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(
                int number) {
            switch (number) {
                case 1:
                    return internalGetAssets();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AssetCommon.productContentFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProductContent.class, Builder.class);
        }

        /**
         * Protobuf enum {@code common.asset.v1.ProductContent.Type}
         */
        public enum Type
                implements ProtocolMessageEnum {
            /**
             * <code>UNKNOWN = 0;</code>
             */
            UNKNOWN(0),
            /**
             * <code>CHAT_THEME = 1;</code>
             */
            CHAT_THEME(1),
            /**
             * <code>AVATAR = 2;</code>
             */
            AVATAR(2),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>UNKNOWN = 0;</code>
             */
            public static final int UNKNOWN_VALUE = 0;
            /**
             * <code>CHAT_THEME = 1;</code>
             */
            public static final int CHAT_THEME_VALUE = 1;
            /**
             * <code>AVATAR = 2;</code>
             */
            public static final int AVATAR_VALUE = 2;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return CHAT_THEME;
                    case 2:
                        return AVATAR;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Type>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Type> internalValueMap =
                    new Internal.EnumLiteMap<Type>() {
                        public Type findValueByNumber(int number) {
                            return Type.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return ProductContent.getDescriptor().getEnumTypes().get(0);
            }

            private static final Type[] VALUES = values();

            public static Type valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Type(int value) {
                this.value = value;
            }
        }

        private int bitField0_;
        public static final int ASSETS_FIELD_NUMBER = 1;
        private static final class AssetsEntryDefaults {
            static final MapEntry<
                    String, Asset> defaultEntry =
                    MapEntry.newDefaultInstance(
                            AssetCommon.assetsEntryDescriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.MESSAGE,
                            Asset.getDefaultInstance());
        }
        private MapField<
                String, Asset> assets_;
        private MapField<String, Asset>
        internalGetAssets() {
            if (assets_ == null) {
                return MapField.emptyMapField(
                        AssetsEntryDefaults.defaultEntry);
            }
            return assets_;
        }

        public int getAssetsCount() {
            return internalGetAssets().getMap().size();
        }
        /**
         * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
         */

        @Override
        public boolean containsAssets(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetAssets().getMap().containsKey(key);
        }
        /**
         * Use {@link #getAssetsMap()} instead.
         */
        @Override
        @Deprecated
        public java.util.Map<String, Asset> getAssets() {
            return getAssetsMap();
        }
        /**
         * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
         */
        @Override

        public java.util.Map<String, Asset> getAssetsMap() {
            return internalGetAssets().getMap();
        }
        /**
         * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
         */
        @Override

        public Asset getAssetsOrDefault(
                String key,

                Asset defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, Asset> map =
                    internalGetAssets().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
         */
        @Override

        public Asset getAssetsOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, Asset> map =
                    internalGetAssets().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;
        /**
         * <code>.common.asset.v1.ProductContent.Type type = 2;</code>
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <code>.common.asset.v1.ProductContent.Type type = 2;</code>
         */
        @Override
        public Type getType() {
            Type result = Type.valueOf(type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetAssets(),
                            AssetsEntryDefaults.defaultEntry,
                            1);
            if (type_ != Type.UNKNOWN.getNumber()) {
                output.writeEnum(2, type_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) { return size; }

            size = 0;
            for (java.util.Map.Entry<String, Asset> entry
                    : internalGetAssets().getMap().entrySet()) {
                MapEntry<String, Asset>
                        assets__ = AssetsEntryDefaults.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream
                        .computeMessageSize(1, assets__);
            }
            if (type_ != Type.UNKNOWN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, type_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProductContent)) {
                return super.equals(obj);
            }
            ProductContent other = (ProductContent) obj;

            boolean result = true;
            result = result && internalGetAssets().equals(
                    other.internalGetAssets());
            result = result && type_ == other.type_;
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (!internalGetAssets().getMap().isEmpty()) {
                hash = (37 * hash) + ASSETS_FIELD_NUMBER;
                hash = (53 * hash) + internalGetAssets().hashCode();
            }
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + type_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ProductContent parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ProductContent parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ProductContent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ProductContent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ProductContent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ProductContent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ProductContent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static ProductContent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static ProductContent parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static ProductContent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ProductContent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static ProductContent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ProductContent prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code common.asset.v1.ProductContent}
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ProductContentOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AssetCommon.productContentDescriptor;
            }

            @SuppressWarnings({"rawtypes"})
            @Override
            protected MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 1:
                        return internalGetAssets();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @SuppressWarnings({"rawtypes"})
            @Override
            protected MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 1:
                        return internalGetMutableAssets();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AssetCommon.productContentFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ProductContent.class, Builder.class);
            }

            // Construct using ProductContent.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (ProductContent.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                internalGetMutableAssets().clear();
                type_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AssetCommon.productContentDescriptor;
            }

            @Override
            public ProductContent getDefaultInstanceForType() {
                return ProductContent.getDefaultInstance();
            }

            @Override
            public ProductContent build() {
                ProductContent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ProductContent buildPartial() {
                ProductContent result = new ProductContent(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.assets_ = internalGetAssets();
                result.assets_.makeImmutable();
                result.type_ = type_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ProductContent) {
                    return mergeFrom((ProductContent)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ProductContent other) {
                if (other == ProductContent.getDefaultInstance()) return this;
                internalGetMutableAssets().mergeFrom(
                        other.internalGetAssets());
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ProductContent parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (ProductContent) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private MapField<String, Asset>
                    assets_;
            private MapField<String, Asset>
            internalGetAssets() {
                if (assets_ == null) {
                    return MapField.emptyMapField(
                            AssetsEntryDefaults.defaultEntry);
                }
                return assets_;
            }
            private MapField<String, Asset>
            internalGetMutableAssets() {
                onChanged();;
                if (assets_ == null) {
                    assets_ = MapField.newMapField(
                            AssetsEntryDefaults.defaultEntry);
                }
                if (!assets_.isMutable()) {
                    assets_ = assets_.copy();
                }
                return assets_;
            }

            public int getAssetsCount() {
                return internalGetAssets().getMap().size();
            }
            /**
             * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
             */

            @Override
            public boolean containsAssets(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return internalGetAssets().getMap().containsKey(key);
            }
            /**
             * Use {@link #getAssetsMap()} instead.
             */
            @Override
            @Deprecated
            public java.util.Map<String, Asset> getAssets() {
                return getAssetsMap();
            }
            /**
             * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
             */
            @Override

            public java.util.Map<String, Asset> getAssetsMap() {
                return internalGetAssets().getMap();
            }
            /**
             * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
             */
            @Override

            public Asset getAssetsOrDefault(
                    String key,

                    Asset defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, Asset> map =
                        internalGetAssets().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
             */
            @Override

            public Asset getAssetsOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, Asset> map =
                        internalGetAssets().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearAssets() {
                internalGetMutableAssets().getMutableMap()
                        .clear();
                return this;
            }
            /**
             * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
             */

            public Builder removeAssets(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                internalGetMutableAssets().getMutableMap()
                        .remove(key);
                return this;
            }
            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public java.util.Map<String, Asset>
            getMutableAssets() {
                return internalGetMutableAssets().getMutableMap();
            }
            /**
             * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
             */
            public Builder putAssets(
                    String key,

                    Asset value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                internalGetMutableAssets().getMutableMap()
                        .put(key, value);
                return this;
            }
            /**
             * <code>map&lt;string, .common.asset.v1.Asset&gt; assets = 1;</code>
             */

            public Builder putAllAssets(
                    java.util.Map<String, Asset> values) {
                internalGetMutableAssets().getMutableMap()
                        .putAll(values);
                return this;
            }

            private int type_ = 0;
            /**
             * <code>.common.asset.v1.ProductContent.Type type = 2;</code>
             */
            @Override
            public int getTypeValue() {
                return type_;
            }
            /**
             * <code>.common.asset.v1.ProductContent.Type type = 2;</code>
             */
            public Builder setTypeValue(int value) {
                type_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>.common.asset.v1.ProductContent.Type type = 2;</code>
             */
            @Override
            public Type getType() {
                Type result = Type.valueOf(type_);
                return result == null ? Type.UNRECOGNIZED : result;
            }
            /**
             * <code>.common.asset.v1.ProductContent.Type type = 2;</code>
             */
            public Builder setType(Type value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                type_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>.common.asset.v1.ProductContent.Type type = 2;</code>
             */
            public Builder clearType() {

                type_ = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        private static final ProductContent DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ProductContent();
        }

        public static ProductContent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<ProductContent>
                PARSER = new AbstractParser<ProductContent>() {
            @Override
            public ProductContent parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ProductContent(input, extensionRegistry);
            }
        };

        public static Parser<ProductContent> parser() {
            return PARSER;
        }

        @Override
        public Parser<ProductContent> getParserForType() {
            return PARSER;
        }

        @Override
        public ProductContent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface AssetOrBuilder extends MessageOrBuilder {
        boolean hasMediaContent();

        MediaContent getMediaContent();

        MediaContentOrBuilder getMediaContentOrBuilder();

        boolean hasMediaContentPreview();

        MediaContent getMediaContentPreview();

        MediaContentOrBuilder getMediaContentPreviewOrBuilder();

        int getSimpleContentCount();

        boolean containsSimpleContent(String key);

        /**
         * Use {@link #getSimpleContentMap()} instead.
         */
        @Deprecated
        Map<String, String> getSimpleContent();

        Map<String, String> getSimpleContentMap();

        String getSimpleContentOrDefault(String key, String defaultValue);

        String getSimpleContentOrThrow(String key);
    }

    /**
     * Protobuf type {@code common.asset.v1.Asset}
     */
    public  static final class Asset extends
            GeneratedMessageV3 implements
            AssetOrBuilder {
        private Asset(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private Asset() {
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private Asset(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 82: {
                            MediaContent.Builder subBuilder = null;
                            if (mediaContent_ != null) {
                                subBuilder = mediaContent_.toBuilder();
                            }
                            mediaContent_ = input.readMessage(MediaContent.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(mediaContent_);
                                mediaContent_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 90: {
                            MediaContent.Builder subBuilder = null;
                            if (mediaContentPreview_ != null) {
                                subBuilder = mediaContentPreview_.toBuilder();
                            }
                            mediaContentPreview_ = input.readMessage(MediaContent.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(mediaContentPreview_);
                                mediaContentPreview_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 98: {
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                simpleContent_ = MapField.newMapField(
                                        SimpleContentEntryDefaults.defaultEntry);
                                mutable_bitField0_ |= 0x00000004;
                            }
                            MapEntry<String, String>
                                    simpleContent__ = input.readMessage(
                                    SimpleContentEntryDefaults.defaultEntry.getParserForType(), extensionRegistry);
                            simpleContent_.getMutableMap().put(
                                    simpleContent__.getKey(), simpleContent__.getValue());
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AssetCommon.assetDescriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(
                int number) {
            switch (number) {
                case 12:
                    return internalGetSimpleContent();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AssetCommon.assetFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Asset.class, Builder.class);
        }

        private int bitField0_;
        public static final int MEDIA_CONTENT_FIELD_NUMBER = 10;
        private MediaContent mediaContent_;
        /**
         * <code>.common.asset.v1.MediaContent media_content = 10;</code>
         */
        @Override
        public boolean hasMediaContent() {
            return mediaContent_ != null;
        }
        /**
         * <code>.common.asset.v1.MediaContent media_content = 10;</code>
         */
        @Override
        public MediaContent getMediaContent() {
            return mediaContent_ == null ? MediaContent.getDefaultInstance() : mediaContent_;
        }
        /**
         * <code>.common.asset.v1.MediaContent media_content = 10;</code>
         */
        @Override
        public MediaContentOrBuilder getMediaContentOrBuilder() {
            return getMediaContent();
        }

        public static final int MEDIA_CONTENT_PREVIEW_FIELD_NUMBER = 11;
        private MediaContent mediaContentPreview_;
        /**
         * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
         */
        @Override
        public boolean hasMediaContentPreview() {
            return mediaContentPreview_ != null;
        }
        /**
         * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
         */
        @Override
        public MediaContent getMediaContentPreview() {
            return mediaContentPreview_ == null ? MediaContent.getDefaultInstance() : mediaContentPreview_;
        }
        /**
         * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
         */
        @Override
        public MediaContentOrBuilder getMediaContentPreviewOrBuilder() {
            return getMediaContentPreview();
        }

        public static final int SIMPLE_CONTENT_FIELD_NUMBER = 12;
        private static final class SimpleContentEntryDefaults {
            static final MapEntry<
                    String, String> defaultEntry =
                    MapEntry.newDefaultInstance(
                            AssetCommon.simpleContentEntryDescriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }
        private MapField<
                String, String> simpleContent_;
        private MapField<String, String>
        internalGetSimpleContent() {
            if (simpleContent_ == null) {
                return MapField.emptyMapField(
                        SimpleContentEntryDefaults.defaultEntry);
            }
            return simpleContent_;
        }

        public int getSimpleContentCount() {
            return internalGetSimpleContent().getMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; simple_content = 12;</code>
         */

        @Override
        public boolean containsSimpleContent(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetSimpleContent().getMap().containsKey(key);
        }
        /**
         * Use {@link #getSimpleContentMap()} instead.
         */
        @Override
        @Deprecated
        public java.util.Map<String, String> getSimpleContent() {
            return getSimpleContentMap();
        }
        /**
         * <code>map&lt;string, string&gt; simple_content = 12;</code>
         */
        @Override

        public java.util.Map<String, String> getSimpleContentMap() {
            return internalGetSimpleContent().getMap();
        }
        /**
         * <code>map&lt;string, string&gt; simple_content = 12;</code>
         */
        @Override

        public String getSimpleContentOrDefault(
                String key,

                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    internalGetSimpleContent().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; simple_content = 12;</code>
         */
        @Override

        public String getSimpleContentOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    internalGetSimpleContent().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (mediaContent_ != null) {
                output.writeMessage(10, getMediaContent());
            }
            if (mediaContentPreview_ != null) {
                output.writeMessage(11, getMediaContentPreview());
            }
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetSimpleContent(),
                            SimpleContentEntryDefaults.defaultEntry,
                            12);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) { return size; }

            size = 0;
            if (mediaContent_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(10, getMediaContent());
            }
            if (mediaContentPreview_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(11, getMediaContentPreview());
            }
            for (java.util.Map.Entry<String, String> entry
                    : internalGetSimpleContent().getMap().entrySet()) {
                MapEntry<String, String>
                        simpleContent__ = SimpleContentEntryDefaults.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream
                        .computeMessageSize(12, simpleContent__);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Asset)) {
                return super.equals(obj);
            }
            Asset other = (Asset) obj;

            boolean result = true;
            result = result && (hasMediaContent() == other.hasMediaContent());
            if (hasMediaContent()) {
                result = result && getMediaContent()
                        .equals(other.getMediaContent());
            }
            result = result && (hasMediaContentPreview() == other.hasMediaContentPreview());
            if (hasMediaContentPreview()) {
                result = result && getMediaContentPreview()
                        .equals(other.getMediaContentPreview());
            }
            result = result && internalGetSimpleContent().equals(
                    other.internalGetSimpleContent());
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasMediaContent()) {
                hash = (37 * hash) + MEDIA_CONTENT_FIELD_NUMBER;
                hash = (53 * hash) + getMediaContent().hashCode();
            }
            if (hasMediaContentPreview()) {
                hash = (37 * hash) + MEDIA_CONTENT_PREVIEW_FIELD_NUMBER;
                hash = (53 * hash) + getMediaContentPreview().hashCode();
            }
            if (!internalGetSimpleContent().getMap().isEmpty()) {
                hash = (37 * hash) + SIMPLE_CONTENT_FIELD_NUMBER;
                hash = (53 * hash) + internalGetSimpleContent().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Asset parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Asset parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Asset parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Asset parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Asset parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Asset parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Asset parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Asset parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static Asset parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Asset parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Asset parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Asset parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Asset prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code common.asset.v1.Asset}
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AssetOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AssetCommon.assetDescriptor;
            }

            @SuppressWarnings({"rawtypes"})
            @Override
            protected MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 12:
                        return internalGetSimpleContent();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @SuppressWarnings({"rawtypes"})
            @Override
            protected MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 12:
                        return internalGetMutableSimpleContent();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AssetCommon.assetFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Asset.class, Builder.class);
            }

            // Construct using Asset.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (Asset.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                if (mediaContentBuilder_ == null) {
                    mediaContent_ = null;
                } else {
                    mediaContent_ = null;
                    mediaContentBuilder_ = null;
                }
                if (mediaContentPreviewBuilder_ == null) {
                    mediaContentPreview_ = null;
                } else {
                    mediaContentPreview_ = null;
                    mediaContentPreviewBuilder_ = null;
                }
                internalGetMutableSimpleContent().clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AssetCommon.assetDescriptor;
            }

            @Override
            public Asset getDefaultInstanceForType() {
                return Asset.getDefaultInstance();
            }

            @Override
            public Asset build() {
                Asset result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Asset buildPartial() {
                Asset result = new Asset(this);
                int from_bitField0_ = bitField0_;
                if (mediaContentBuilder_ == null) {
                    result.mediaContent_ = mediaContent_;
                } else {
                    result.mediaContent_ = mediaContentBuilder_.build();
                }
                if (mediaContentPreviewBuilder_ == null) {
                    result.mediaContentPreview_ = mediaContentPreview_;
                } else {
                    result.mediaContentPreview_ = mediaContentPreviewBuilder_.build();
                }
                result.simpleContent_ = internalGetSimpleContent();
                result.simpleContent_.makeImmutable();
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Asset) {
                    return mergeFrom((Asset)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Asset other) {
                if (other == Asset.getDefaultInstance()) return this;
                if (other.hasMediaContent()) {
                    mergeMediaContent(other.getMediaContent());
                }
                if (other.hasMediaContentPreview()) {
                    mergeMediaContentPreview(other.getMediaContentPreview());
                }
                internalGetMutableSimpleContent().mergeFrom(
                        other.internalGetSimpleContent());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Asset parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (Asset) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private MediaContent mediaContent_ = null;
            private SingleFieldBuilderV3<
                    MediaContent, MediaContent.Builder, MediaContentOrBuilder> mediaContentBuilder_;
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            @Override
            public boolean hasMediaContent() {
                return mediaContentBuilder_ != null || mediaContent_ != null;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            @Override
            public MediaContent getMediaContent() {
                if (mediaContentBuilder_ == null) {
                    return mediaContent_ == null ? MediaContent.getDefaultInstance() : mediaContent_;
                } else {
                    return mediaContentBuilder_.getMessage();
                }
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            public Builder setMediaContent(MediaContent value) {
                if (mediaContentBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    mediaContent_ = value;
                    onChanged();
                } else {
                    mediaContentBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            public Builder setMediaContent(
                    MediaContent.Builder builderForValue) {
                if (mediaContentBuilder_ == null) {
                    mediaContent_ = builderForValue.build();
                    onChanged();
                } else {
                    mediaContentBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            public Builder mergeMediaContent(MediaContent value) {
                if (mediaContentBuilder_ == null) {
                    if (mediaContent_ != null) {
                        mediaContent_ =
                                MediaContent.newBuilder(mediaContent_).mergeFrom(value).buildPartial();
                    } else {
                        mediaContent_ = value;
                    }
                    onChanged();
                } else {
                    mediaContentBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            public Builder clearMediaContent() {
                if (mediaContentBuilder_ == null) {
                    mediaContent_ = null;
                    onChanged();
                } else {
                    mediaContent_ = null;
                    mediaContentBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            public MediaContent.Builder getMediaContentBuilder() {

                onChanged();
                return getMediaContentFieldBuilder().getBuilder();
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            @Override
            public MediaContentOrBuilder getMediaContentOrBuilder() {
                if (mediaContentBuilder_ != null) {
                    return mediaContentBuilder_.getMessageOrBuilder();
                } else {
                    return mediaContent_ == null ?
                            MediaContent.getDefaultInstance() : mediaContent_;
                }
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content = 10;</code>
             */
            private SingleFieldBuilderV3<
                    MediaContent, MediaContent.Builder, MediaContentOrBuilder>
            getMediaContentFieldBuilder() {
                if (mediaContentBuilder_ == null) {
                    mediaContentBuilder_ = new SingleFieldBuilderV3<
                            MediaContent, MediaContent.Builder, MediaContentOrBuilder>(
                            getMediaContent(),
                            getParentForChildren(),
                            isClean());
                    mediaContent_ = null;
                }
                return mediaContentBuilder_;
            }

            private MediaContent mediaContentPreview_ = null;
            private SingleFieldBuilderV3<
                    MediaContent, MediaContent.Builder, MediaContentOrBuilder> mediaContentPreviewBuilder_;
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            @Override
            public boolean hasMediaContentPreview() {
                return mediaContentPreviewBuilder_ != null || mediaContentPreview_ != null;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            @Override
            public MediaContent getMediaContentPreview() {
                if (mediaContentPreviewBuilder_ == null) {
                    return mediaContentPreview_ == null ? MediaContent.getDefaultInstance() : mediaContentPreview_;
                } else {
                    return mediaContentPreviewBuilder_.getMessage();
                }
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            public Builder setMediaContentPreview(MediaContent value) {
                if (mediaContentPreviewBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    mediaContentPreview_ = value;
                    onChanged();
                } else {
                    mediaContentPreviewBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            public Builder setMediaContentPreview(
                    MediaContent.Builder builderForValue) {
                if (mediaContentPreviewBuilder_ == null) {
                    mediaContentPreview_ = builderForValue.build();
                    onChanged();
                } else {
                    mediaContentPreviewBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            public Builder mergeMediaContentPreview(MediaContent value) {
                if (mediaContentPreviewBuilder_ == null) {
                    if (mediaContentPreview_ != null) {
                        mediaContentPreview_ =
                                MediaContent.newBuilder(mediaContentPreview_).mergeFrom(value).buildPartial();
                    } else {
                        mediaContentPreview_ = value;
                    }
                    onChanged();
                } else {
                    mediaContentPreviewBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            public Builder clearMediaContentPreview() {
                if (mediaContentPreviewBuilder_ == null) {
                    mediaContentPreview_ = null;
                    onChanged();
                } else {
                    mediaContentPreview_ = null;
                    mediaContentPreviewBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            public MediaContent.Builder getMediaContentPreviewBuilder() {

                onChanged();
                return getMediaContentPreviewFieldBuilder().getBuilder();
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            @Override
            public MediaContentOrBuilder getMediaContentPreviewOrBuilder() {
                if (mediaContentPreviewBuilder_ != null) {
                    return mediaContentPreviewBuilder_.getMessageOrBuilder();
                } else {
                    return mediaContentPreview_ == null ?
                            MediaContent.getDefaultInstance() : mediaContentPreview_;
                }
            }
            /**
             * <code>.common.asset.v1.MediaContent media_content_preview = 11;</code>
             */
            private SingleFieldBuilderV3<
                    MediaContent, MediaContent.Builder, MediaContentOrBuilder>
            getMediaContentPreviewFieldBuilder() {
                if (mediaContentPreviewBuilder_ == null) {
                    mediaContentPreviewBuilder_ = new SingleFieldBuilderV3<
                            MediaContent, MediaContent.Builder, MediaContentOrBuilder>(
                            getMediaContentPreview(),
                            getParentForChildren(),
                            isClean());
                    mediaContentPreview_ = null;
                }
                return mediaContentPreviewBuilder_;
            }

            private MapField<String, String>
                    simpleContent_;
            private MapField<String, String>
            internalGetSimpleContent() {
                if (simpleContent_ == null) {
                    return MapField.emptyMapField(
                            SimpleContentEntryDefaults.defaultEntry);
                }
                return simpleContent_;
            }
            private MapField<String, String>
            internalGetMutableSimpleContent() {
                onChanged();;
                if (simpleContent_ == null) {
                    simpleContent_ = MapField.newMapField(
                            SimpleContentEntryDefaults.defaultEntry);
                }
                if (!simpleContent_.isMutable()) {
                    simpleContent_ = simpleContent_.copy();
                }
                return simpleContent_;
            }

            public int getSimpleContentCount() {
                return internalGetSimpleContent().getMap().size();
            }
            /**
             * <code>map&lt;string, string&gt; simple_content = 12;</code>
             */

            @Override
            public boolean containsSimpleContent(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return internalGetSimpleContent().getMap().containsKey(key);
            }
            /**
             * Use {@link #getSimpleContentMap()} instead.
             */
            @Override
            @Deprecated
            public java.util.Map<String, String> getSimpleContent() {
                return getSimpleContentMap();
            }
            /**
             * <code>map&lt;string, string&gt; simple_content = 12;</code>
             */
            @Override

            public java.util.Map<String, String> getSimpleContentMap() {
                return internalGetSimpleContent().getMap();
            }
            /**
             * <code>map&lt;string, string&gt; simple_content = 12;</code>
             */
            @Override

            public String getSimpleContentOrDefault(
                    String key,

                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        internalGetSimpleContent().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <code>map&lt;string, string&gt; simple_content = 12;</code>
             */
            @Override

            public String getSimpleContentOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        internalGetSimpleContent().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearSimpleContent() {
                internalGetMutableSimpleContent().getMutableMap()
                        .clear();
                return this;
            }
            /**
             * <code>map&lt;string, string&gt; simple_content = 12;</code>
             */

            public Builder removeSimpleContent(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                internalGetMutableSimpleContent().getMutableMap()
                        .remove(key);
                return this;
            }
            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public java.util.Map<String, String>
            getMutableSimpleContent() {
                return internalGetMutableSimpleContent().getMutableMap();
            }
            /**
             * <code>map&lt;string, string&gt; simple_content = 12;</code>
             */
            public Builder putSimpleContent(
                    String key,

                    String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                internalGetMutableSimpleContent().getMutableMap()
                        .put(key, value);
                return this;
            }
            /**
             * <code>map&lt;string, string&gt; simple_content = 12;</code>
             */

            public Builder putAllSimpleContent(
                    java.util.Map<String, String> values) {
                internalGetMutableSimpleContent().getMutableMap()
                        .putAll(values);
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        private static final Asset DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Asset();
        }

        public static Asset getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Asset>
                PARSER = new AbstractParser<Asset>() {
            @Override
            public Asset parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Asset(input, extensionRegistry);
            }
        };

        public static Parser<Asset> parser() {
            return PARSER;
        }

        @Override
        public Parser<Asset> getParserForType() {
            return PARSER;
        }

        @Override
        public Asset getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface MediaContentOrBuilder extends MessageOrBuilder {
        String getContentUrl();

        ByteString getContentUrlBytes();

        int getMimetypeValue();

        MediaContent.Mimetype getMimetype();
    }

    /**
     * Protobuf type {@code common.asset.v1.MediaContent}
     */
    public  static final class MediaContent extends
            GeneratedMessageV3 implements
            MediaContentOrBuilder {
        private MediaContent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private MediaContent() {
            contentUrl_ = "";
            mimetype_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private MediaContent(
                CodedInputStream input,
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
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            contentUrl_ = s;
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();

                            mimetype_ = rawValue;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AssetCommon.mediaContentDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AssetCommon.mediaContentFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MediaContent.class, Builder.class);
        }

        /**
         * Protobuf enum {@code common.asset.v1.MediaContent.Mimetype}
         */
        public enum Mimetype
                implements ProtocolMessageEnum {
            /**
             * <code>UNKNOWN = 0;</code>
             */
            UNKNOWN(0),
            /**
             * <code>IMAGE_JPEG = 1;</code>
             */
            IMAGE_JPEG(1),
            /**
             * <code>IMAGE_PNG = 2;</code>
             */
            IMAGE_PNG(2),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>UNKNOWN = 0;</code>
             */
            public static final int UNKNOWN_VALUE = 0;
            /**
             * <code>IMAGE_JPEG = 1;</code>
             */
            public static final int IMAGE_JPEG_VALUE = 1;
            /**
             * <code>IMAGE_PNG = 2;</code>
             */
            public static final int IMAGE_PNG_VALUE = 2;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Mimetype valueOf(int value) {
                return forNumber(value);
            }

            public static Mimetype forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return IMAGE_JPEG;
                    case 2:
                        return IMAGE_PNG;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Mimetype>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Mimetype> internalValueMap =
                    new Internal.EnumLiteMap<Mimetype>() {
                        public Mimetype findValueByNumber(int number) {
                            return Mimetype.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return MediaContent.getDescriptor().getEnumTypes().get(0);
            }

            private static final Mimetype[] VALUES = values();

            public static Mimetype valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Mimetype(int value) {
                this.value = value;
            }
        }

        public static final int CONTENT_URL_FIELD_NUMBER = 1;
        private volatile Object contentUrl_;
        /**
         * <code>string content_url = 1;</code>
         */
        @Override
        public String getContentUrl() {
            Object ref = contentUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                contentUrl_ = s;
                return s;
            }
        }
        /**
         * <code>string content_url = 1;</code>
         */
        @Override
        public ByteString
        getContentUrlBytes() {
            Object ref = contentUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                contentUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MIMETYPE_FIELD_NUMBER = 2;
        private int mimetype_;
        /**
         * <code>.common.asset.v1.MediaContent.Mimetype mimetype = 2;</code>
         */
        @Override
        public int getMimetypeValue() {
            return mimetype_;
        }
        /**
         * <code>.common.asset.v1.MediaContent.Mimetype mimetype = 2;</code>
         */
        @Override
        public Mimetype getMimetype() {
            Mimetype result = Mimetype.valueOf(mimetype_);
            return result == null ? Mimetype.UNRECOGNIZED : result;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getContentUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, contentUrl_);
            }
            if (mimetype_ != Mimetype.UNKNOWN.getNumber()) {
                output.writeEnum(2, mimetype_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) { return size; }

            size = 0;
            if (!getContentUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, contentUrl_);
            }
            if (mimetype_ != Mimetype.UNKNOWN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, mimetype_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MediaContent)) {
                return super.equals(obj);
            }
            MediaContent other = (MediaContent) obj;

            boolean result = true;
            result = result && getContentUrl()
                    .equals(other.getContentUrl());
            result = result && mimetype_ == other.mimetype_;
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CONTENT_URL_FIELD_NUMBER;
            hash = (53 * hash) + getContentUrl().hashCode();
            hash = (37 * hash) + MIMETYPE_FIELD_NUMBER;
            hash = (53 * hash) + mimetype_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static MediaContent parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MediaContent parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MediaContent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MediaContent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MediaContent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MediaContent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MediaContent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MediaContent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static MediaContent parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static MediaContent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static MediaContent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MediaContent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MediaContent prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code common.asset.v1.MediaContent}
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MediaContentOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AssetCommon.mediaContentDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AssetCommon.mediaContentFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                MediaContent.class, Builder.class);
            }

            // Construct using MediaContent.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (MediaContent.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                contentUrl_ = "";

                mimetype_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AssetCommon.mediaContentDescriptor;
            }

            @Override
            public MediaContent getDefaultInstanceForType() {
                return MediaContent.getDefaultInstance();
            }

            @Override
            public MediaContent build() {
                MediaContent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public MediaContent buildPartial() {
                MediaContent result = new MediaContent(this);
                result.contentUrl_ = contentUrl_;
                result.mimetype_ = mimetype_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MediaContent) {
                    return mergeFrom((MediaContent)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MediaContent other) {
                if (other == MediaContent.getDefaultInstance()) return this;
                if (!other.getContentUrl().isEmpty()) {
                    contentUrl_ = other.contentUrl_;
                    onChanged();
                }
                if (other.mimetype_ != 0) {
                    setMimetypeValue(other.getMimetypeValue());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MediaContent parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (MediaContent) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private Object contentUrl_ = "";
            /**
             * <code>string content_url = 1;</code>
             */
            public String getContentUrl() {
                Object ref = contentUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    contentUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string content_url = 1;</code>
             */
            public ByteString
            getContentUrlBytes() {
                Object ref = contentUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    contentUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string content_url = 1;</code>
             */
            public Builder setContentUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                contentUrl_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string content_url = 1;</code>
             */
            public Builder clearContentUrl() {

                contentUrl_ = getDefaultInstance().getContentUrl();
                onChanged();
                return this;
            }
            /**
             * <code>string content_url = 1;</code>
             */
            public Builder setContentUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                contentUrl_ = value;
                onChanged();
                return this;
            }

            private int mimetype_ = 0;
            /**
             * <code>.common.asset.v1.MediaContent.Mimetype mimetype = 2;</code>
             */
            @Override
            public int getMimetypeValue() {
                return mimetype_;
            }
            /**
             * <code>.common.asset.v1.MediaContent.Mimetype mimetype = 2;</code>
             */
            public Builder setMimetypeValue(int value) {
                mimetype_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent.Mimetype mimetype = 2;</code>
             */
            @Override
            public Mimetype getMimetype() {
                Mimetype result = Mimetype.valueOf(mimetype_);
                return result == null ? Mimetype.UNRECOGNIZED : result;
            }
            /**
             * <code>.common.asset.v1.MediaContent.Mimetype mimetype = 2;</code>
             */
            public Builder setMimetype(Mimetype value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                mimetype_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>.common.asset.v1.MediaContent.Mimetype mimetype = 2;</code>
             */
            public Builder clearMimetype() {

                mimetype_ = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        private static final MediaContent DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MediaContent();
        }

        public static MediaContent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<MediaContent>
                PARSER = new AbstractParser<MediaContent>() {
            @Override
            public MediaContent parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MediaContent(input, extensionRegistry);
            }
        };

        public static Parser<MediaContent> parser() {
            return PARSER;
        }

        @Override
        public Parser<MediaContent> getParserForType() {
            return PARSER;
        }

        @Override
        public MediaContent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    private static final Descriptors.Descriptor
            productContentDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            productContentFieldAccessorTable;
    private static final Descriptors.Descriptor
            assetsEntryDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            assetsEntryFieldAccessorTable;
    private static final Descriptors.Descriptor
            assetDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            assetFieldAccessorTable;
    private static final Descriptors.Descriptor
            simpleContentEntryDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            simpleContentEntryFieldAccessorTable;
    private static final Descriptors.Descriptor
            mediaContentDescriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            mediaContentFieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    private static  Descriptors.FileDescriptor
            fileDescriptor;

    // Builds the file descriptor from its serialized form and registers the validation extensions.
    static {
        String[] descriptorData = {"\n\u001basset/v1/asset_common.proto\u0012\u000fcommon.asset.v1\u001a\u0019protobuf_validation.proto\"\u0084\u0002\n\u000eProductContent\u0012F\n\u0006assets\u0018\u0001 \u0003(\u000b2+.common.asset.v1.ProductContent.AssetsEntryB\t\u00d2\u009d%\u0005(\u00010\u0080\u0001\u00122\n\u0004type\u0018\u0002 \u0001(\u000e2$.common.asset.v1.ProductContent.Type\u001aE\n\u000bAssetsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012%\n\u0005value\u0018\u0002 \u0001(\u000b2\u0016.common.asset.v1.Asset:\u00028\u0001\"/\n\u0004Type\u0012\u000b\n\u0007UNKNOWN\u0010\0\u0012\u000e\n\nCHAT_THEME\u0010\u0001\u0012\n\n\u0006AVATAR\u0010\u0002\"\u00fe\u0001\n\u0005Asset\u00124\n\rmedia_content\u0018\n \u0001(\u000b2\u001d.common.asset.v1.MediaContent",
                "\u0012<\n\u0015media_content_preview\u0018\u000b \u0001(\u000b2\u001d.common.asset.v1.MediaContent\u0012K\n\u000esimple_content\u0018\f \u0003(\u000b2).common.asset.v1.Asset.SimpleContentEntryB\b\u00d2\u009d%\u0004(\u00010@\u001a4\n\u0012SimpleContentEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"\u00a0\u0001\n\fMediaContent\u0012\u001e\n\u000bcontent_url\u0018\u0001 \u0001(\tB\t\u00ca\u009d%\u0005(\u00010\u00ff\u0001\u00128\n\bmimetype\u0018\u0002 \u0001(\u000e2&.common.asset.v1.MediaContent.Mimetype\"6\n\bMimetype\u0012\u000b\n\u0007UNKNOWN\u0010\0\u0012\u000e\n\nIMAGE_JPEG\u0010\u0001\u0012\r\n\tIMAGE_PNG\u0010\u0002*\u00af\u0001\n\fPixelDensity\u0012\t\n\u0005NODPI\u0010\0\u0012\u0010\n\fANDROID_LDPI",
                "\u0010\u0001\u0012\u0010\n\fANDROID_MDPI\u0010\u0002\u0012\u0010\n\fANDROID_HDPI\u0010\u0003\u0012\u0011\n\rANDROID_XHDPI\u0010\u0004\u0012\u0012\n\u000eANDROID_XXHDPI\u0010\u0005\u0012\u0013\n\u000fANDROID_XXXHDPI\u0010\u0006\u0012\n\n\u0006IOS_X1\u0010\u0007\u0012\n\n\u0006IOS_X2\u0010\b\u0012\n\n\u0006IOS_X3\u0010\tBa\n\u0013com.kik.asset.modelZJgithub.com/exampleorgname/xiphias-model-common/generated/go/asset/v1;assetb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                ProtobufValidation.getDescriptor(),
                        }, assigner);
        productContentDescriptor =
                getDescriptor().getMessageTypes().get(0);
        productContentFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                productContentDescriptor,
                new String[] { "Assets", "Type", });
        assetsEntryDescriptor =
                productContentDescriptor.getNestedTypes().get(0);
        assetsEntryFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                assetsEntryDescriptor,
                new String[] { "Key", "Value", });
        assetDescriptor =
                getDescriptor().getMessageTypes().get(1);
        assetFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                assetDescriptor,
                new String[] { "MediaContent", "MediaContentPreview", "SimpleContent", });
        simpleContentEntryDescriptor =
                assetDescriptor.getNestedTypes().get(0);
        simpleContentEntryFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                simpleContentEntryDescriptor,
                new String[] { "Key", "Value", });
        mediaContentDescriptor =
                getDescriptor().getMessageTypes().get(2);
        mediaContentFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                mediaContentDescriptor,
                new String[] { "ContentUrl", "Mimetype", });
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        registry.add(ProtobufValidation.mapKey);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(fileDescriptor, registry);
        ProtobufValidation.getDescriptor();
    }
}
