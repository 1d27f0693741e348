package com.fenterex.gen.iam.v2;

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
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.gen.common.v2.Email;
import com.fenterex.gen.common.v2.EmailOrBuilder;
import com.fenterex.gen.common.v2.Model;
import com.fenterex.gen.common.v2.Username;
import com.fenterex.gen.common.v2.UsernameOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IamCommon {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor usernameCredentialsDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable usernameCredentialsAccessorTable;
    private static final Descriptors.Descriptor emailCredentialsDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable emailCredentialsAccessorTable;

    // Builds the file descriptor from its serialized form and wires up the message descriptors
    static {
        String[] descriptorData = {"\n\u0017iam/v2/iam_common.proto\u0012\rcommon.iam.v2\u001a\u0019protobuf_validation.proto\u001a\u0015common/v2/model.proto\"`\n\u0013UsernameCredentials\u0012-\n\busername\u0018\u0001 \u0001(\u000b2\u0013.common.v2.UsernameB\u0006\u00ca\u009d%\u0002\b\u0001\u0012\u001a\n\u0007passkey\u0018\u0002 \u0001(\fB\t\u00ca\u009d%\u0005\b\u00010\u0080\b\"W\n\u0010EmailCredentials\u0012'\n\u0005email\u0018\u0001 \u0001(\u000b2\u0010.common.v2.EmailB\u0006\u00ca\u009d%\u0002\b\u0001\u0012\u001a\n\u0007passkey\u0018\u0002 \u0001(\fB\t\u00ca\u009d%\u0005\b\u00010\u0080\bBm\n\u0012com.kik.gen.iam.v2ZFcode.example/exampleteam1/xiphias-model-common/generated/go/iam/v2;iam\u00a2\u0002\u000eKPBCommonIamV2b\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor(), Model.getDescriptor()}, assigner);
        usernameCredentialsDescriptor = getDescriptor().getMessageTypes().get(0);
        usernameCredentialsAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                usernameCredentialsDescriptor,
                new String[]{"Username", "Passkey",});
        emailCredentialsDescriptor = getDescriptor().getMessageTypes().get(1);
        emailCredentialsAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                emailCredentialsDescriptor,
                new String[]{"Email", "Passkey",});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        ProtobufValidation.getDescriptor();
        Model.getDescriptor();
    }

    private IamCommon() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface EmailCredentialsOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * The email
         * </pre>
         *
         * <code>.common.v2.Email email = 1;</code>
         */
        boolean hasEmail();

        /**
         * <pre>
         * The email
         * </pre>
         *
         * <code>.common.v2.Email email = 1;</code>
         */
        Email getEmail();

        /**
         * <pre>
         * The email
         * </pre>
         *
         * <code>.common.v2.Email email = 1;</code>
         */
        EmailOrBuilder getEmailOrBuilder();

        /**
         * <code>bytes passkey = 2;</code>
         */
        ByteString getPasskey();
    }

    /**
     * Protobuf type {@code common.iam.v2.EmailCredentials}
     */
    public static final class EmailCredentials extends
            GeneratedMessageV3 implements
            EmailCredentialsOrBuilder {
        private static final Parser<EmailCredentials> PARSER =
                new AbstractParser<EmailCredentials>() {
                    @Override
                    public EmailCredentials parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new EmailCredentials(input, extensionRegistry);
                    }
                };
        private static final EmailCredentials DEFAULT_INSTANCE;
        public static final int EMAIL_FIELD_NUMBER = 1;
        public static final int PASSKEY_FIELD_NUMBER = 2;

        static {
            DEFAULT_INSTANCE = new EmailCredentials();
        }

        private Email email;
        private ByteString passkey;
        private byte memoizedIsInitialized = -1;

        // Use EmailCredentials.newBuilder() to construct.
        private EmailCredentials(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private EmailCredentials() {
            passkey = ByteString.EMPTY;
        }

        private EmailCredentials(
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
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        case 10: {
                            Email.Builder subBuilder = null;
                            if (email != null) {
                                subBuilder = email.toBuilder();
                            }
                            email = input.readMessage(Email.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(email);
                                email = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {

                            passkey = input.readBytes();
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

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static EmailCredentials parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EmailCredentials parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EmailCredentials parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Descriptors.Descriptor getDescriptor() {
            return emailCredentialsDescriptor;
        }

        public static EmailCredentials parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EmailCredentials parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EmailCredentials parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return emailCredentialsAccessorTable.ensureFieldAccessorsInitialized(
                    EmailCredentials.class, EmailCredentials.Builder.class);
        }

        public static Parser<EmailCredentials> parser() {
            return PARSER;
        }

        /**
         * <pre>
         * The email
         * </pre>
         *
         * <code>.common.v2.Email email = 1;</code>
         */
        public boolean hasEmail() {
            return email != null;
        }

        /**
         * <pre>
         * The email
         * </pre>
         *
         * <code>.common.v2.Email email = 1;</code>
         */
        public Email getEmail() {
            return email == null ? Email.getDefaultInstance() : email;
        }

        /**
         * <pre>
         * The email
         * </pre>
         *
         * <code>.common.v2.Email email = 1;</code>
         */
        public EmailOrBuilder getEmailOrBuilder() {
            return getEmail();
        }

        /**
         * <code>bytes passkey = 2;</code>
         */
        public ByteString getPasskey() {
            return passkey;
        }

        @Override
        public Parser<EmailCredentials> getParserForType() {
            return PARSER;
        }

        @Override
        public EmailCredentials getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (email != null) {
                output.writeMessage(1, getEmail());
            }
            if (!passkey.isEmpty()) {
                output.writeBytes(2, passkey);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (email != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getEmail());
            }
            if (!passkey.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, passkey);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EmailCredentials)) {
                return super.equals(obj);
            }
            EmailCredentials other = (EmailCredentials) obj;

            boolean result = true;
            result = result && (hasEmail() == other.hasEmail());
            if (hasEmail()) {
                result = result && getEmail()
                        .equals(other.getEmail());
            }
            result = result && getPasskey()
                    .equals(other.getPasskey());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEmail()) {
                hash = (37 * hash) + EMAIL_FIELD_NUMBER;
                hash = (53 * hash) + getEmail().hashCode();
            }
            hash = (37 * hash) + PASSKEY_FIELD_NUMBER;
            hash = (53 * hash) + getPasskey().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static EmailCredentials parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EmailCredentials parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EmailCredentials parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EmailCredentials parseDelimitedFrom(java.io.InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EmailCredentials parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EmailCredentials parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EmailCredentials prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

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

        public static EmailCredentials getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code common.iam.v2.EmailCredentials}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                EmailCredentialsOrBuilder {
            private Email email = null;
            private SingleFieldBuilderV3<
                    Email, Email.Builder, EmailOrBuilder> emailBuilder_;
            private ByteString passkey = ByteString.EMPTY;

            // Construct using com.fenterex.gen.iam.v2.IamCommon.EmailCredentials.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return IamCommon.emailCredentialsDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return IamCommon.emailCredentialsAccessorTable.ensureFieldAccessorsInitialized(
                        EmailCredentials.class, EmailCredentials.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                if (emailBuilder_ == null) {
                    email = null;
                } else {
                    email = null;
                    emailBuilder_ = null;
                }
                passkey = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IamCommon.emailCredentialsDescriptor;
            }

            public EmailCredentials getDefaultInstanceForType() {
                return EmailCredentials.getDefaultInstance();
            }

            public EmailCredentials build() {
                EmailCredentials result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public EmailCredentials buildPartial() {
                EmailCredentials result = new EmailCredentials(this);
                if (emailBuilder_ == null) {
                    result.email = email;
                } else {
                    result.email = emailBuilder_.build();
                }
                result.passkey = passkey;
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
                if (other instanceof EmailCredentials) {
                    return mergeFrom((EmailCredentials) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(EmailCredentials other) {
                if (other == EmailCredentials.getDefaultInstance()) return this;
                if (other.hasEmail()) {
                    mergeEmail(other.getEmail());
                }
                if (other.getPasskey() != ByteString.EMPTY) {
                    setPasskey(other.getPasskey());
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
                EmailCredentials parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (EmailCredentials) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public boolean hasEmail() {
                return emailBuilder_ != null || email != null;
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public Email getEmail() {
                if (emailBuilder_ == null) {
                    return email == null ? Email.getDefaultInstance() : email;
                } else {
                    return emailBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public Builder setEmail(Email value) {
                if (emailBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    email = value;
                    onChanged();
                } else {
                    emailBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public Builder setEmail(
                    Email.Builder builderForValue) {
                if (emailBuilder_ == null) {
                    email = builderForValue.build();
                    onChanged();
                } else {
                    emailBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public Builder mergeEmail(Email value) {
                if (emailBuilder_ == null) {
                    if (email != null) {
                        email =
                                Email.newBuilder(email).mergeFrom(value).buildPartial();
                    } else {
                        email = value;
                    }
                    onChanged();
                } else {
                    emailBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public Builder clearEmail() {
                if (emailBuilder_ == null) {
                    email = null;
                    onChanged();
                } else {
                    email = null;
                    emailBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public Email.Builder getEmailBuilder() {

                onChanged();
                return getEmailFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            public EmailOrBuilder getEmailOrBuilder() {
                if (emailBuilder_ != null) {
                    return emailBuilder_.getMessageOrBuilder();
                } else {
                    return email == null ?
                            Email.getDefaultInstance() : email;
                }
            }

            /**
             * <pre>
             * The email
             * </pre>
             *
             * <code>.common.v2.Email email = 1;</code>
             */
            private SingleFieldBuilderV3<
                    Email, Email.Builder, EmailOrBuilder>
            getEmailFieldBuilder() {
                if (emailBuilder_ == null) {
                    emailBuilder_ = new SingleFieldBuilderV3<
                            Email, Email.Builder, EmailOrBuilder>(
                            getEmail(),
                            getParentForChildren(),
                            isClean());
                    email = null;
                }
                return emailBuilder_;
            }

            /**
             * <code>bytes passkey = 2;</code>
             */
            public ByteString getPasskey() {
                return passkey;
            }

            /**
             * <code>bytes passkey = 2;</code>
             */
            public Builder setPasskey(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                passkey = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes passkey = 2;</code>
             */
            public Builder clearPasskey() {

                passkey = getDefaultInstance().getPasskey();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface UsernameCredentialsOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * The username
         * </pre>
         *
         * <code>.common.v2.Username username = 1;</code>
         */
        boolean hasUsername();

        /**
         * <pre>
         * The username
         * </pre>
         *
         * <code>.common.v2.Username username = 1;</code>
         */
        Username getUsername();

        /**
         * <pre>
         * The username
         * </pre>
         *
         * <code>.common.v2.Username username = 1;</code>
         */
        UsernameOrBuilder getUsernameOrBuilder();

        /**
         * <code>bytes passkey = 2;</code>
         */
        ByteString getPasskey();
    }

    /**
     * Protobuf type {@code common.iam.v2.UsernameCredentials}
     */
    public static final class UsernameCredentials extends
            GeneratedMessageV3 implements
            UsernameCredentialsOrBuilder {
        private static final Parser<UsernameCredentials> PARSER =
                new AbstractParser<UsernameCredentials>() {
                    @Override
                    public UsernameCredentials parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new UsernameCredentials(input, extensionRegistry);
                    }
                };
        private static final UsernameCredentials DEFAULT_INSTANCE;
        public static final int USERNAME_FIELD_NUMBER = 1;
        public static final int PASSKEY_FIELD_NUMBER = 2;

        static {
            DEFAULT_INSTANCE = new UsernameCredentials();
        }

        private Username username;
        private ByteString passkey;
        private byte memoizedIsInitialized = -1;

        // Use UsernameCredentials.newBuilder() to construct.
        private UsernameCredentials(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private UsernameCredentials() {
            passkey = ByteString.EMPTY;
        }

        private UsernameCredentials(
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
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        case 10: {
                            Username.Builder subBuilder = null;
                            if (username != null) {
                                subBuilder = username.toBuilder();
                            }
                            username = input.readMessage(Username.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(username);
                                username = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {

                            passkey = input.readBytes();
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

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static UsernameCredentials parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UsernameCredentials parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UsernameCredentials parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Descriptors.Descriptor getDescriptor() {
            return usernameCredentialsDescriptor;
        }

        public static UsernameCredentials parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UsernameCredentials parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UsernameCredentials parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return usernameCredentialsAccessorTable.ensureFieldAccessorsInitialized(
                    UsernameCredentials.class, UsernameCredentials.Builder.class);
        }

        public static Parser<UsernameCredentials> parser() {
            return PARSER;
        }

        /**
         * <pre>
         * The username
         * </pre>
         *
         * <code>.common.v2.Username username = 1;</code>
         */
        public boolean hasUsername() {
            return username != null;
        }

        /**
         * <pre>
         * The username
         * </pre>
         *
         * <code>.common.v2.Username username = 1;</code>
         */
        public Username getUsername() {
            return username == null ? Username.getDefaultInstance() : username;
        }

        /**
         * <pre>
         * The username
         * </pre>
         *
         * <code>.common.v2.Username username = 1;</code>
         */
        public UsernameOrBuilder getUsernameOrBuilder() {
            return getUsername();
        }

        /**
         * <code>bytes passkey = 2;</code>
         */
        public ByteString getPasskey() {
            return passkey;
        }

        @Override
        public Parser<UsernameCredentials> getParserForType() {
            return PARSER;
        }

        @Override
        public UsernameCredentials getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (username != null) {
                output.writeMessage(1, getUsername());
            }
            if (!passkey.isEmpty()) {
                output.writeBytes(2, passkey);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (username != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getUsername());
            }
            if (!passkey.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, passkey);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UsernameCredentials)) {
                return super.equals(obj);
            }
            UsernameCredentials other = (UsernameCredentials) obj;

            boolean result = true;
            result = result && (hasUsername() == other.hasUsername());
            if (hasUsername()) {
                result = result && getUsername()
                        .equals(other.getUsername());
            }
            result = result && getPasskey()
                    .equals(other.getPasskey());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasUsername()) {
                hash = (37 * hash) + USERNAME_FIELD_NUMBER;
                hash = (53 * hash) + getUsername().hashCode();
            }
            hash = (37 * hash) + PASSKEY_FIELD_NUMBER;
            hash = (53 * hash) + getPasskey().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static UsernameCredentials parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UsernameCredentials parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UsernameCredentials parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UsernameCredentials parseDelimitedFrom(java.io.InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static UsernameCredentials parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UsernameCredentials parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UsernameCredentials prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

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

        public static UsernameCredentials getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code common.iam.v2.UsernameCredentials}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                UsernameCredentialsOrBuilder {
            private Username username = null;
            private SingleFieldBuilderV3<
                    Username, Username.Builder, UsernameOrBuilder> usernameBuilder_;
            private ByteString passkey = ByteString.EMPTY;

            // Construct using com.fenterex.gen.iam.v2.IamCommon.UsernameCredentials.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return IamCommon.usernameCredentialsDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return IamCommon.usernameCredentialsAccessorTable.ensureFieldAccessorsInitialized(
                        UsernameCredentials.class, UsernameCredentials.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                if (usernameBuilder_ == null) {
                    username = null;
                } else {
                    username = null;
                    usernameBuilder_ = null;
                }
                passkey = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return IamCommon.usernameCredentialsDescriptor;
            }

            public UsernameCredentials getDefaultInstanceForType() {
                return UsernameCredentials.getDefaultInstance();
            }

            public UsernameCredentials build() {
                UsernameCredentials result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UsernameCredentials buildPartial() {
                UsernameCredentials result = new UsernameCredentials(this);
                if (usernameBuilder_ == null) {
                    result.username = username;
                } else {
                    result.username = usernameBuilder_.build();
                }
                result.passkey = passkey;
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
                if (other instanceof UsernameCredentials) {
                    return mergeFrom((UsernameCredentials) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UsernameCredentials other) {
                if (other == UsernameCredentials.getDefaultInstance()) return this;
                if (other.hasUsername()) {
                    mergeUsername(other.getUsername());
                }
                if (other.getPasskey() != ByteString.EMPTY) {
                    setPasskey(other.getPasskey());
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
                UsernameCredentials parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UsernameCredentials) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public boolean hasUsername() {
                return usernameBuilder_ != null || username != null;
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public Username getUsername() {
                if (usernameBuilder_ == null) {
                    return username == null ? Username.getDefaultInstance() : username;
                } else {
                    return usernameBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public Builder setUsername(Username value) {
                if (usernameBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    username = value;
                    onChanged();
                } else {
                    usernameBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public Builder setUsername(
                    Username.Builder builderForValue) {
                if (usernameBuilder_ == null) {
                    username = builderForValue.build();
                    onChanged();
                } else {
                    usernameBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public Builder mergeUsername(Username value) {
                if (usernameBuilder_ == null) {
                    if (username != null) {
                        username =
                                Username.newBuilder(username).mergeFrom(value).buildPartial();
                    } else {
                        username = value;
                    }
                    onChanged();
                } else {
                    usernameBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public Builder clearUsername() {
                if (usernameBuilder_ == null) {
                    username = null;
                    onChanged();
                } else {
                    username = null;
                    usernameBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public Username.Builder getUsernameBuilder() {

                onChanged();
                return getUsernameFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            public UsernameOrBuilder getUsernameOrBuilder() {
                if (usernameBuilder_ != null) {
                    return usernameBuilder_.getMessageOrBuilder();
                } else {
                    return username == null ?
                            Username.getDefaultInstance() : username;
                }
            }

            /**
             * <pre>
             * The username
             * </pre>
             *
             * <code>.common.v2.Username username = 1;</code>
             */
            private SingleFieldBuilderV3<
                    Username, Username.Builder, UsernameOrBuilder>
            getUsernameFieldBuilder() {
                if (usernameBuilder_ == null) {
                    usernameBuilder_ = new SingleFieldBuilderV3<
                            Username, Username.Builder, UsernameOrBuilder>(
                            getUsername(),
                            getParentForChildren(),
                            isClean());
                    username = null;
                }
                return usernameBuilder_;
            }

            /**
             * <code>bytes passkey = 2;</code>
             */
            public ByteString getPasskey() {
                return passkey;
            }

            /**
             * <code>bytes passkey = 2;</code>
             */
            public Builder setPasskey(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                passkey = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes passkey = 2;</code>
             */
            public Builder clearPasskey() {

                passkey = getDefaultInstance().getPasskey();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
