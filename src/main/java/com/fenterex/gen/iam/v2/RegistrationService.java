package com.fenterex.gen.iam.v2;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.gen.common.client.v2.ClientLocale;
import com.fenterex.gen.common.client.v2.ClientLocaleOrBuilder;
import com.fenterex.gen.common.client.v2.ClientModelProto;
import com.fenterex.gen.common.client.v2.ClientVersion;
import com.fenterex.gen.common.client.v2.ClientVersionOrBuilder;
import com.fenterex.gen.common.client.v2.DeviceDetails;
import com.fenterex.gen.common.client.v2.DeviceDetailsOrBuilder;
import com.fenterex.gen.common.v2.Email;
import com.fenterex.gen.common.v2.EmailOrBuilder;
import com.fenterex.gen.common.v2.Model;
import com.fenterex.gen.common.v2.Username;
import com.fenterex.gen.common.v2.UsernameOrBuilder;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RegistrationService {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor validateForRegisterRequestDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable validateForRegisterRequestFieldAccessorTable;
   private static final Descriptors.Descriptor validateForRegisterResponseDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable validateForRegisterResponseFieldAccessorTable;
   private static final Descriptors.Descriptor registerRequestDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable registerRequestFieldAccessorTable;
   private static final Descriptors.Descriptor registerResponseDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable registerResponseFieldAccessorTable;

   static {
      String[] descriptorData = {"\n!iam/v2/registration_service.proto\u0012\rmobile.iam.v2\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u0019protobuf_validation.proto\u001a\u001bclient/v2/client_meta.proto\u001a\u0015common/v2/model.proto\"t\n\u001aValidateForRegisterRequest\u0012'\n\u0005email\u0018\u0001 \u0001(\u000b2\u0010.common.v2.EmailB\u0006\u00ca\u009d%\u0002\b\0\u0012-\n\busername\u0018\u0002 \u0001(\u000b2\u0013.common.v2.UsernameB\u0006\u00ca\u009d%\u0002\b\0\"\u0091\u0002\n\u001bValidateForRegisterResponse\u0012A\n\u0006result\u0018\u0001 \u0001(\u000e21.mobile.iam.v2.ValidateForRegisterResponse.Result\u0012S\n\u0010invalid_elements\u0018",
            "\u0002 \u0003(\u000e29.mobile.iam.v2.ValidateForRegisterResponse.InvalidElement\"/\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\n\n\u0006FAILED\u0010\u0001\u0012\u0011\n\rMISSING_INPUT\u0010\u0002\")\n\u000eInvalidElement\u0012\t\n\u0005EMAIL\u0010\0\u0012\f\n\bUSERNAME\u0010\u0001\"\u00fb\u0003\n\u000fRegisterRequest\u0012\u001d\n\nfirst_name\u0018\u0001 \u0001(\tB\t\u00ca\u009d%\u0005\b\u0001 \u00ff\u0001\u0012\u001c\n\tlast_name\u0018\u0002 \u0001(\tB\t\u00ca\u009d%\u0005\b\u0001 \u00ff\u0001\u0012-\n\busername\u0018\u0003 \u0001(\u000b2\u0013.common.v2.UsernameB\u0006\u00ca\u009d%\u0002\b\u0001\u0012'\n\u0005email\u0018\u0004 \u0001(\u000b2\u0010.common.v2.EmailB\u0006\u00ca\u009d%\u0002\b\u0001\u0012?\n\u000edevice_details\u0018\u0005 \u0001(\u000b2\u001f.common.client.v2.DeviceDetailsB\u0006\u00ca\u009d%\u0002\b\u0001\u00126\n\u0006locale",
            "\u0018\u0006 \u0001(\u000b2\u001e.common.client.v2.ClientLocaleB\u0006\u00ca\u009d%\u0002\b\u0001\u00128\n\u0007version\u0018\u0007 \u0001(\u000b2\u001f.common.client.v2.ClientVersionB\u0006\u00ca\u009d%\u0002\b\u0001\u00124\n\bbirthday\u0018\b \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0006\u00ca\u009d%\u0002\b\u0001\u0012#\n\u0010username_passkey\u0018\t \u0001(\fB\t\u00ca\u009d%\u0005\b\u00010\u0080\b\u0012 \n\remail_passkey\u0018\n \u0001(\fB\t\u00ca\u009d%\u0005\b\u00010\u0080\b\u0012#\n\u0010captcha_solution\u0018\u000b \u0001(\tB\t\u00ca\u009d%\u0005\b\u00000\u0080\u0010\"\u00ef\u0004\n\u0010RegisterResponse\u00126\n\u0006result\u0018\u0001 \u0001(\u000e2&.mobile.iam.v2.RegisterResponse.Result\u0012H\n\u0010invalid_elements\u0018\u0002 \u0003(\u000e2..mobile.iam.v2.RegisterRespon",
            "se.RequestElement\u0012Q\n\u0019policy_violation_elements\u0018\u0003 \u0003(\u000e2..mobile.iam.v2.RegisterResponse.RequestElement\u0012 \n\u000bcaptcha_url\u0018\u0004 \u0001(\tB\u000b\u00ca\u009d%\u0007\b\0(\u00010\u0080\u0010\"\u009f\u0001\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u0019\n\u0015VERIFICATION_REQUIRED\u0010\u0001\u0012\u001d\n\u0019ERROR_VERIFICATION_FAILED\u0010\u0002\u0012\u0018\n\u0014ERROR_NOT_ACCEPTABLE\u0010\u0003\u0012\u001b\n\u0017ERROR_VALIDATION_FAILED\u0010\u0004\u0012\u001c\n\u0018ERROR_ALREADY_REGISTERED\u0010\u0005\"\u00c1\u0001\n\u000eRequestElement\u0012\t\n\u0005OTHER\u0010\0\u0012\u000e\n\nFIRST_NAME\u0010\u0001\u0012\r\n\tLAST_NAME\u0010\u0002\u0012\r\n\tFULL_NAME\u0010\u0003\u0012\f\n\bUSERNAME\u0010\u0004\u0012\t\n\u0005EMAIL\u0010\u0005\u0012\r\n",
            "\tDEVICE_ID\u0010\u0006\u0012\n\n\u0006LOCALE\u0010\u0007\u0012\u000b\n\u0007VERSION\u0010\b\u0012\f\n\bBIRTHDAY\u0010\t\u0012\u0014\n\u0010USERNAME_PASSKEY\u0010\n\u0012\u0011\n\rEMAIL_PASSKEY\u0010\u000b2\u00cd\u0001\n\fRegistration\u0012n\n\u0013ValidateForRegister\u0012).mobile.iam.v2.ValidateForRegisterRequest\u001a*.mobile.iam.v2.ValidateForRegisterResponse\"\0\u0012M\n\bRegister\u0012\u001e.mobile.iam.v2.RegisterRequest\u001a\u001f.mobile.iam.v2.RegisterResponse\"\0Bk\n\u0012com.kik.gen.iam.v2ZDgit.example/example-team/example-apis-mobile/generated/go/iam/v2;iam\u00a2\u0002\u000eKPBMo",
            "bileIAMV2b\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            RegistrationService.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{TimestampProto.getDescriptor(), ProtobufValidation.getDescriptor(), ClientModelProto.getDescriptor(), Model.getDescriptor()}, assigner);
      validateForRegisterRequestDescriptor = getDescriptor().getMessageTypes().get(0);
      validateForRegisterRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(validateForRegisterRequestDescriptor, new String[]{"Email", "Username"});
      validateForRegisterResponseDescriptor = getDescriptor().getMessageTypes().get(1);
      validateForRegisterResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(validateForRegisterResponseDescriptor, new String[]{"Result", "InvalidElements"});
      registerRequestDescriptor = getDescriptor().getMessageTypes().get(2);
      registerRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(registerRequestDescriptor, new String[]{"FirstName", "LastName", "Username", "Email", "DeviceDetails", "Locale", "Version", "Birthday", "UsernamePasskey", "EmailPasskey", "CaptchaSolution"});
      registerResponseDescriptor = getDescriptor().getMessageTypes().get(3);
      registerResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(registerResponseDescriptor, new String[]{"Result", "InvalidElements", "PolicyViolationElements", "CaptchaUrl"});
      ExtensionRegistry registry = ExtensionRegistry.newInstance();
      registry.add(ProtobufValidation.fieldValidation);
      Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
      TimestampProto.getDescriptor();
      ProtobufValidation.getDescriptor();
      ClientModelProto.getDescriptor();
      Model.getDescriptor();
   }

   private RegistrationService() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public interface RegisterResponseOrBuilder extends MessageOrBuilder {
      int getResultValue();

      RegisterResponse.Result getResult();

      List<RegisterResponse.RequestElement> getInvalidElementsList();

      int getInvalidElementsCount();

      RegisterResponse.RequestElement getInvalidElements(int index);

      List<Integer> getInvalidElementsValueList();

      int getInvalidElementsValue(int index);

      List<RegisterResponse.RequestElement> getPolicyViolationElementsList();

      int getPolicyViolationElementsCount();

      RegisterResponse.RequestElement getPolicyViolationElements(int index);

      List<Integer> getPolicyViolationElementsValueList();

      int getPolicyViolationElementsValue(int index);

      String getCaptchaUrl();

      ByteString getCaptchaUrlBytes();
   }

   public static final class RegisterResponse extends GeneratedMessageV3 implements RegisterResponseOrBuilder {
      private int bitField0;
      public static final int RESULT_FIELD_NUMBER = 1;
      private int resultValue;
      public static final int INVALID_ELEMENTS_FIELD_NUMBER = 2;
      private List<Integer> invalidElements;
      private static final Internal.ListAdapter.Converter<Integer, RequestElement> invalidElementsConverter;
      private int invalidElementsSerializedSize;
      public static final int POLICY_VIOLATION_ELEMENTS_FIELD_NUMBER = 3;
      private List<Integer> policyViolationElements;
      private static final Internal.ListAdapter.Converter<Integer, RequestElement> policyViolationElementsConverter;
      private int policyViolationElementsSerializedSize;
      public static final int CAPTCHA_URL_FIELD_NUMBER = 4;
      private volatile Object captchaUrl;
      private byte memoizedIsInitialized;
      private static final RegisterResponse defaultInstance;
      private static final Parser<RegisterResponse> parserInstance;

      private RegisterResponse(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RegisterResponse() {
         this.memoizedIsInitialized = -1;
         this.resultValue = 0;
         this.invalidElements = Collections.emptyList();
         this.policyViolationElements = Collections.emptyList();
         this.captchaUrl = "";
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private RegisterResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;
         int mutable_bitField0_ = 0;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.resultValue = input.readEnum();
                  break;
               case 16: {
                  int rawValue = input.readEnum();
                  if ((mutable_bitField0_ & 2) != 2) {
                     this.invalidElements = new ArrayList();
                     mutable_bitField0_ |= 2;
                  }

                  this.invalidElements.add(rawValue);
                  break;
               }
               case 18: {
                  int length = input.readRawVarint32();
                  int oldLimit = input.pushLimit(length);

                  while(input.getBytesUntilLimit() > 0) {
                     int rawValue = input.readEnum();
                     if ((mutable_bitField0_ & 2) != 2) {
                        this.invalidElements = new ArrayList();
                        mutable_bitField0_ |= 2;
                     }

                     this.invalidElements.add(rawValue);
                  }

                  input.popLimit(oldLimit);
                  break;
               }
               case 24: {
                  int rawValue = input.readEnum();
                  if ((mutable_bitField0_ & 4) != 4) {
                     this.policyViolationElements = new ArrayList();
                     mutable_bitField0_ |= 4;
                  }

                  this.policyViolationElements.add(rawValue);
                  break;
               }
               case 26: {
                  int length = input.readRawVarint32();
                  int oldLimit = input.pushLimit(length);

                  while(input.getBytesUntilLimit() > 0) {
                     int rawValue = input.readEnum();
                     if ((mutable_bitField0_ & 4) != 4) {
                        this.policyViolationElements = new ArrayList();
                        mutable_bitField0_ |= 4;
                     }

                     this.policyViolationElements.add(rawValue);
                  }

                  input.popLimit(oldLimit);
                  break;
               }
               case 34:
                  this.captchaUrl = input.readStringRequireUtf8();
                  break;
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if ((mutable_bitField0_ & 2) == 2) {
               this.invalidElements = Collections.unmodifiableList(this.invalidElements);
            }

            if ((mutable_bitField0_ & 4) == 4) {
               this.policyViolationElements = Collections.unmodifiableList(this.policyViolationElements);
            }

            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return RegistrationService.registerResponseDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return RegistrationService.registerResponseFieldAccessorTable.ensureFieldAccessorsInitialized(RegisterResponse.class, Builder.class);
      }

      public int getResultValue() {
         return this.resultValue;
      }

      public Result getResult() {
         Result result = RegistrationService.RegisterResponse.Result.valueOf(this.resultValue);
         return result == null ? RegistrationService.RegisterResponse.Result.UNRECOGNIZED : result;
      }

      public List<RequestElement> getInvalidElementsList() {
         return new Internal.ListAdapter(this.invalidElements, invalidElementsConverter);
      }

      public int getInvalidElementsCount() {
         return this.invalidElements.size();
      }

      public RequestElement getInvalidElements(int index) {
         return invalidElementsConverter.convert(this.invalidElements.get(index));
      }

      public List<Integer> getInvalidElementsValueList() {
         return this.invalidElements;
      }

      public int getInvalidElementsValue(int index) {
         return this.invalidElements.get(index);
      }

      public List<RequestElement> getPolicyViolationElementsList() {
         return new Internal.ListAdapter(this.policyViolationElements, policyViolationElementsConverter);
      }

      public int getPolicyViolationElementsCount() {
         return this.policyViolationElements.size();
      }

      public RequestElement getPolicyViolationElements(int index) {
         return policyViolationElementsConverter.convert(this.policyViolationElements.get(index));
      }

      public List<Integer> getPolicyViolationElementsValueList() {
         return this.policyViolationElements;
      }

      public int getPolicyViolationElementsValue(int index) {
         return this.policyViolationElements.get(index);
      }

      public String getCaptchaUrl() {
         Object ref = this.captchaUrl;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.captchaUrl = s;
            return s;
         }
      }

      public ByteString getCaptchaUrlBytes() {
         Object ref = this.captchaUrl;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.captchaUrl = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if (this.resultValue != RegistrationService.RegisterResponse.Result.OK.getNumber()) {
            output.writeEnum(1, this.resultValue);
         }

         if (this.getInvalidElementsList().size() > 0) {
            output.writeUInt32NoTag(18);
            output.writeUInt32NoTag(this.invalidElementsSerializedSize);
         }

         int i;
         for(i = 0; i < this.invalidElements.size(); ++i) {
            output.writeEnumNoTag(this.invalidElements.get(i));
         }

         if (this.getPolicyViolationElementsList().size() > 0) {
            output.writeUInt32NoTag(26);
            output.writeUInt32NoTag(this.policyViolationElementsSerializedSize);
         }

         for(i = 0; i < this.policyViolationElements.size(); ++i) {
            output.writeEnumNoTag(this.policyViolationElements.get(i));
         }

         if (!this.getCaptchaUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.captchaUrl);
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.resultValue != RegistrationService.RegisterResponse.Result.OK.getNumber()) {
               size += CodedOutputStream.computeEnumSize(1, this.resultValue);
            }

            int dataSize = 0;

            int i;
            for(i = 0; i < this.invalidElements.size(); ++i) {
               dataSize += CodedOutputStream.computeEnumSizeNoTag(this.invalidElements.get(i));
            }

            size += dataSize;
            if (!this.getInvalidElementsList().isEmpty()) {
               size += 1;
               size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
            }

            this.invalidElementsSerializedSize = dataSize;
            dataSize = 0;

            for(i = 0; i < this.policyViolationElements.size(); ++i) {
               dataSize += CodedOutputStream.computeEnumSizeNoTag(this.policyViolationElements.get(i));
            }

            size += dataSize;
            if (!this.getPolicyViolationElementsList().isEmpty()) {
               size += 1;
               size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
            }

            this.policyViolationElementsSerializedSize = dataSize;
            if (!this.getCaptchaUrlBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(4, this.captchaUrl);
            }

            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof RegisterResponse)) {
            return super.equals(obj);
         } else {
            RegisterResponse other = (RegisterResponse)obj;
            boolean result = true;
            result = result && this.resultValue == other.resultValue;
            result = result && this.invalidElements.equals(other.invalidElements);
            result = result && this.policyViolationElements.equals(other.policyViolationElements);
            result = result && this.getCaptchaUrl().equals(other.getCaptchaUrl());
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.resultValue;
            if (this.getInvalidElementsCount() > 0) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.invalidElements.hashCode();
            }

            if (this.getPolicyViolationElementsCount() > 0) {
               hash = hash * 37 + 3;
               hash = hash * 53 + this.policyViolationElements.hashCode();
            }

            hash = hash * 37 + 4;
            hash = hash * 53 + this.getCaptchaUrl().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static RegisterResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static RegisterResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static RegisterResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static RegisterResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static RegisterResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static RegisterResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static RegisterResponse parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static RegisterResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public static RegisterResponse parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input);
      }

      public static RegisterResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
      }

      public static RegisterResponse parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static RegisterResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static Builder newBuilder(RegisterResponse prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      }

      protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent);
      }

      public static RegisterResponse getDefaultInstance() {
         return defaultInstance;
      }

      public static Parser<RegisterResponse> parser() {
         return parserInstance;
      }

      public Parser<RegisterResponse> getParserForType() {
         return parserInstance;
      }

      public RegisterResponse getDefaultInstanceForType() {
         return defaultInstance;
      }

      static {
         invalidElementsConverter = new Internal.ListAdapter.Converter<Integer, RequestElement>() {
            public RequestElement convert(Integer from) {
               RequestElement result = RegistrationService.RegisterResponse.RequestElement.valueOf(from);
               return result == null ? RegistrationService.RegisterResponse.RequestElement.UNRECOGNIZED : result;
            }
         };
         policyViolationElementsConverter = new Internal.ListAdapter.Converter<Integer, RequestElement>() {
            public RequestElement convert(Integer from) {
               RequestElement result = RegistrationService.RegisterResponse.RequestElement.valueOf(from);
               return result == null ? RegistrationService.RegisterResponse.RequestElement.UNRECOGNIZED : result;
            }
         };
         defaultInstance = new RegisterResponse();
         parserInstance = new AbstractParser<RegisterResponse>() {
            public RegisterResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new RegisterResponse(input, extensionRegistry);
            }
         };
      }

      public static enum RequestElement implements ProtocolMessageEnum {
         OTHER(0),
         FIRST_NAME(1),
         LAST_NAME(2),
         FULL_NAME(3),
         USERNAME(4),
         EMAIL(5),
         DEVICE_ID(6),
         LOCALE(7),
         VERSION(8),
         BIRTHDAY(9),
         USERNAME_PASSKEY(10),
         EMAIL_PASSKEY(11),
         UNRECOGNIZED(-1);

         public static final int OTHER_VALUE = 0;
         public static final int FIRST_NAME_VALUE = 1;
         public static final int LAST_NAME_VALUE = 2;
         public static final int FULL_NAME_VALUE = 3;
         public static final int USERNAME_VALUE = 4;
         public static final int EMAIL_VALUE = 5;
         public static final int DEVICE_ID_VALUE = 6;
         public static final int LOCALE_VALUE = 7;
         public static final int VERSION_VALUE = 8;
         public static final int BIRTHDAY_VALUE = 9;
         public static final int USERNAME_PASSKEY_VALUE = 10;
         public static final int EMAIL_PASSKEY_VALUE = 11;
         private static final Internal.EnumLiteMap<RequestElement> internalValueMap = new Internal.EnumLiteMap<RequestElement>() {
            public RequestElement findValueByNumber(int number) {
               return RegistrationService.RegisterResponse.RequestElement.forNumber(number);
            }
         };
         private static final RequestElement[] VALUES = values();
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static RequestElement valueOf(int value) {
            return forNumber(value);
         }

         public static RequestElement forNumber(int value) {
            switch (value) {
            case 0:
               return OTHER;
            case 1:
               return FIRST_NAME;
            case 2:
               return LAST_NAME;
            case 3:
               return FULL_NAME;
            case 4:
               return USERNAME;
            case 5:
               return EMAIL;
            case 6:
               return DEVICE_ID;
            case 7:
               return LOCALE;
            case 8:
               return VERSION;
            case 9:
               return BIRTHDAY;
            case 10:
               return USERNAME_PASSKEY;
            case 11:
               return EMAIL_PASSKEY;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<RequestElement> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return RegistrationService.RegisterResponse.getDescriptor().getEnumTypes().get(1);
         }

         public static RequestElement valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
         }

         private RequestElement(int value) {
            this.value = value;
         }
      }

      public static enum Result implements ProtocolMessageEnum {
         OK(0),
         VERIFICATION_REQUIRED(1),
         ERROR_VERIFICATION_FAILED(2),
         ERROR_NOT_ACCEPTABLE(3),
         ERROR_VALIDATION_FAILED(4),
         ERROR_ALREADY_REGISTERED(5),
         UNRECOGNIZED(-1);

         public static final int OK_VALUE = 0;
         public static final int VERIFICATION_REQUIRED_VALUE = 1;
         public static final int ERROR_VERIFICATION_FAILED_VALUE = 2;
         public static final int ERROR_NOT_ACCEPTABLE_VALUE = 3;
         public static final int ERROR_VALIDATION_FAILED_VALUE = 4;
         public static final int ERROR_ALREADY_REGISTERED_VALUE = 5;
         private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            public Result findValueByNumber(int number) {
               return RegistrationService.RegisterResponse.Result.forNumber(number);
            }
         };
         private static final Result[] VALUES = values();
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static Result valueOf(int value) {
            return forNumber(value);
         }

         public static Result forNumber(int value) {
            switch (value) {
            case 0:
               return OK;
            case 1:
               return VERIFICATION_REQUIRED;
            case 2:
               return ERROR_VERIFICATION_FAILED;
            case 3:
               return ERROR_NOT_ACCEPTABLE;
            case 4:
               return ERROR_VALIDATION_FAILED;
            case 5:
               return ERROR_ALREADY_REGISTERED;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<Result> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return RegistrationService.RegisterResponse.getDescriptor().getEnumTypes().get(0);
         }

         public static Result valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
         }

         private Result(int value) {
            this.value = value;
         }
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RegisterResponseOrBuilder {
         private int bitField0;
         private int resultValue;
         private List<Integer> invalidElements;
         private List<Integer> policyViolationElements;
         private Object captchaUrl;

         public static final Descriptors.Descriptor getDescriptor() {
            return RegistrationService.registerResponseDescriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RegistrationService.registerResponseFieldAccessorTable.ensureFieldAccessorsInitialized(RegisterResponse.class, Builder.class);
         }

         private Builder() {
            this.resultValue = 0;
            this.invalidElements = Collections.emptyList();
            this.policyViolationElements = Collections.emptyList();
            this.captchaUrl = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.resultValue = 0;
            this.invalidElements = Collections.emptyList();
            this.policyViolationElements = Collections.emptyList();
            this.captchaUrl = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (RegisterResponse.alwaysUseFieldBuilders) {
            }

         }

         public Builder clear() {
            super.clear();
            this.resultValue = 0;
            this.invalidElements = Collections.emptyList();
            this.bitField0 &= -3;
            this.policyViolationElements = Collections.emptyList();
            this.bitField0 &= -5;
            this.captchaUrl = "";
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RegistrationService.registerResponseDescriptor;
         }

         public RegisterResponse getDefaultInstanceForType() {
            return RegistrationService.RegisterResponse.getDefaultInstance();
         }

         public RegisterResponse build() {
            RegisterResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public RegisterResponse buildPartial() {
            RegisterResponse result = new RegisterResponse(this);
            int from_bitField0_ = this.bitField0;
            result.resultValue = this.resultValue;
            if ((this.bitField0 & 2) == 2) {
               this.invalidElements = Collections.unmodifiableList(this.invalidElements);
               this.bitField0 &= -3;
            }

            result.invalidElements = this.invalidElements;
            if ((this.bitField0 & 4) == 4) {
               this.policyViolationElements = Collections.unmodifiableList(this.policyViolationElements);
               this.bitField0 &= -5;
            }

            result.policyViolationElements = this.policyViolationElements;
            result.captchaUrl = this.captchaUrl;
            result.bitField0 = 0;
            this.onBuilt();
            return result;
         }

         public Builder clone() {
            return super.clone();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof RegisterResponse) {
               return this.mergeFrom((RegisterResponse)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(RegisterResponse other) {
            if (other == RegistrationService.RegisterResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.resultValue != 0) {
                  this.setResultValue(other.getResultValue());
               }

               if (!other.invalidElements.isEmpty()) {
                  if (this.invalidElements.isEmpty()) {
                     this.invalidElements = other.invalidElements;
                     this.bitField0 &= -3;
                  } else {
                     this.ensureInvalidElementsIsMutable();
                     this.invalidElements.addAll(other.invalidElements);
                  }

                  this.onChanged();
               }

               if (!other.policyViolationElements.isEmpty()) {
                  if (this.policyViolationElements.isEmpty()) {
                     this.policyViolationElements = other.policyViolationElements;
                     this.bitField0 &= -5;
                  } else {
                     this.ensurePolicyViolationElementsIsMutable();
                     this.policyViolationElements.addAll(other.policyViolationElements);
                  }

                  this.onChanged();
               }

               if (!other.getCaptchaUrl().isEmpty()) {
                  this.captchaUrl = other.captchaUrl;
                  this.onChanged();
               }

               this.onChanged();
               return this;
            }
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RegisterResponse parsedMessage = null;

            try {
               parsedMessage = RegistrationService.RegisterResponse.parserInstance.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (RegisterResponse)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public int getResultValue() {
            return this.resultValue;
         }

         public Builder setResultValue(int value) {
            this.resultValue = value;
            this.onChanged();
            return this;
         }

         public Result getResult() {
            Result result = RegistrationService.RegisterResponse.Result.valueOf(this.resultValue);
            return result == null ? RegistrationService.RegisterResponse.Result.UNRECOGNIZED : result;
         }

         public Builder setResult(Result value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.resultValue = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public Builder clearResult() {
            this.resultValue = 0;
            this.onChanged();
            return this;
         }

         private void ensureInvalidElementsIsMutable() {
            if ((this.bitField0 & 2) != 2) {
               this.invalidElements = new ArrayList(this.invalidElements);
               this.bitField0 |= 2;
            }

         }

         public List<RequestElement> getInvalidElementsList() {
            return new Internal.ListAdapter(this.invalidElements, RegisterResponse.invalidElementsConverter);
         }

         public int getInvalidElementsCount() {
            return this.invalidElements.size();
         }

         public RequestElement getInvalidElements(int index) {
            return RegisterResponse.invalidElementsConverter.convert(this.invalidElements.get(index));
         }

         public Builder setInvalidElements(int index, RequestElement value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureInvalidElementsIsMutable();
               this.invalidElements.set(index, value.getNumber());
               this.onChanged();
               return this;
            }
         }

         public Builder addInvalidElements(RequestElement value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureInvalidElementsIsMutable();
               this.invalidElements.add(value.getNumber());
               this.onChanged();
               return this;
            }
         }

         public Builder addAllInvalidElements(Iterable<? extends RequestElement> values) {
            this.ensureInvalidElementsIsMutable();

            RequestElement value;
            for(Iterator iterator = values.iterator(); iterator.hasNext(); this.invalidElements.add(value.getNumber())) {
               value = (RequestElement)iterator.next();
            }

            this.onChanged();
            return this;
         }

         public Builder clearInvalidElements() {
            this.invalidElements = Collections.emptyList();
            this.bitField0 &= -3;
            this.onChanged();
            return this;
         }

         public List<Integer> getInvalidElementsValueList() {
            return Collections.unmodifiableList(this.invalidElements);
         }

         public int getInvalidElementsValue(int index) {
            return this.invalidElements.get(index);
         }

         public Builder setInvalidElementsValue(int index, int value) {
            this.ensureInvalidElementsIsMutable();
            this.invalidElements.set(index, value);
            this.onChanged();
            return this;
         }

         public Builder addInvalidElementsValue(int value) {
            this.ensureInvalidElementsIsMutable();
            this.invalidElements.add(value);
            this.onChanged();
            return this;
         }

         public Builder addAllInvalidElementsValue(Iterable<Integer> values) {
            this.ensureInvalidElementsIsMutable();
            Iterator iterator = values.iterator();

            while(iterator.hasNext()) {
               Integer value = (Integer)iterator.next();
               this.invalidElements.add(value.intValue());
            }

            this.onChanged();
            return this;
         }

         private void ensurePolicyViolationElementsIsMutable() {
            if ((this.bitField0 & 4) != 4) {
               this.policyViolationElements = new ArrayList(this.policyViolationElements);
               this.bitField0 |= 4;
            }

         }

         public List<RequestElement> getPolicyViolationElementsList() {
            return new Internal.ListAdapter(this.policyViolationElements, RegisterResponse.policyViolationElementsConverter);
         }

         public int getPolicyViolationElementsCount() {
            return this.policyViolationElements.size();
         }

         public RequestElement getPolicyViolationElements(int index) {
            return RegisterResponse.policyViolationElementsConverter.convert(this.policyViolationElements.get(index));
         }

         public Builder setPolicyViolationElements(int index, RequestElement value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensurePolicyViolationElementsIsMutable();
               this.policyViolationElements.set(index, value.getNumber());
               this.onChanged();
               return this;
            }
         }

         public Builder addPolicyViolationElements(RequestElement value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensurePolicyViolationElementsIsMutable();
               this.policyViolationElements.add(value.getNumber());
               this.onChanged();
               return this;
            }
         }

         public Builder addAllPolicyViolationElements(Iterable<? extends RequestElement> values) {
            this.ensurePolicyViolationElementsIsMutable();

            RequestElement value;
            for(Iterator iterator = values.iterator(); iterator.hasNext(); this.policyViolationElements.add(value.getNumber())) {
               value = (RequestElement)iterator.next();
            }

            this.onChanged();
            return this;
         }

         public Builder clearPolicyViolationElements() {
            this.policyViolationElements = Collections.emptyList();
            this.bitField0 &= -5;
            this.onChanged();
            return this;
         }

         public List<Integer> getPolicyViolationElementsValueList() {
            return Collections.unmodifiableList(this.policyViolationElements);
         }

         public int getPolicyViolationElementsValue(int index) {
            return this.policyViolationElements.get(index);
         }

         public Builder setPolicyViolationElementsValue(int index, int value) {
            this.ensurePolicyViolationElementsIsMutable();
            this.policyViolationElements.set(index, value);
            this.onChanged();
            return this;
         }

         public Builder addPolicyViolationElementsValue(int value) {
            this.ensurePolicyViolationElementsIsMutable();
            this.policyViolationElements.add(value);
            this.onChanged();
            return this;
         }

         public Builder addAllPolicyViolationElementsValue(Iterable<Integer> values) {
            this.ensurePolicyViolationElementsIsMutable();
            Iterator iterator = values.iterator();

            while(iterator.hasNext()) {
               Integer value = (Integer)iterator.next();
               this.policyViolationElements.add(value.intValue());
            }

            this.onChanged();
            return this;
         }

         public String getCaptchaUrl() {
            Object ref = this.captchaUrl;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.captchaUrl = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getCaptchaUrlBytes() {
            Object ref = this.captchaUrl;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.captchaUrl = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setCaptchaUrl(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.captchaUrl = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearCaptchaUrl() {
            this.captchaUrl = RegisterResponse.getDefaultInstance().getCaptchaUrl();
            this.onChanged();
            return this;
         }

         public Builder setCaptchaUrlBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               RegisterResponse.checkByteStringIsUtf8(value);
               this.captchaUrl = value;
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }

   public interface RegisterRequestOrBuilder extends MessageOrBuilder {
      String getFirstName();

      ByteString getFirstNameBytes();

      String getLastName();

      ByteString getLastNameBytes();

      boolean hasUsername();

      Username getUsername();

      UsernameOrBuilder getUsernameOrBuilder();

      boolean hasEmail();

      Email getEmail();

      EmailOrBuilder getEmailOrBuilder();

      boolean hasDeviceDetails();

      DeviceDetails getDeviceDetails();

      DeviceDetailsOrBuilder getDeviceDetailsOrBuilder();

      boolean hasLocale();

      ClientLocale getLocale();

      ClientLocaleOrBuilder getLocaleOrBuilder();

      boolean hasVersion();

      ClientVersion getVersion();

      ClientVersionOrBuilder getVersionOrBuilder();

      boolean hasBirthday();

      Timestamp getBirthday();

      TimestampOrBuilder getBirthdayOrBuilder();

      ByteString getUsernamePasskey();

      ByteString getEmailPasskey();

      String getCaptchaSolution();

      ByteString getCaptchaSolutionBytes();
   }

   public static final class RegisterRequest extends GeneratedMessageV3 implements RegisterRequestOrBuilder {
      public static final int FIRST_NAME_FIELD_NUMBER = 1;
      private volatile Object firstName;
      public static final int LAST_NAME_FIELD_NUMBER = 2;
      private volatile Object lastName;
      public static final int USERNAME_FIELD_NUMBER = 3;
      private Username username;
      public static final int EMAIL_FIELD_NUMBER = 4;
      private Email email;
      public static final int DEVICE_DETAILS_FIELD_NUMBER = 5;
      private DeviceDetails deviceDetails;
      public static final int LOCALE_FIELD_NUMBER = 6;
      private ClientLocale locale;
      public static final int VERSION_FIELD_NUMBER = 7;
      private ClientVersion version;
      public static final int BIRTHDAY_FIELD_NUMBER = 8;
      private Timestamp birthday;
      public static final int USERNAME_PASSKEY_FIELD_NUMBER = 9;
      private ByteString usernamePasskey;
      public static final int EMAIL_PASSKEY_FIELD_NUMBER = 10;
      private ByteString emailPasskey;
      public static final int CAPTCHA_SOLUTION_FIELD_NUMBER = 11;
      private volatile Object captchaSolution;
      private byte memoizedIsInitialized;
      private static final RegisterRequest defaultInstance;
      private static final Parser<RegisterRequest> parserInstance;

      private RegisterRequest(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RegisterRequest() {
         this.memoizedIsInitialized = -1;
         this.firstName = "";
         this.lastName = "";
         this.usernamePasskey = ByteString.EMPTY;
         this.emailPasskey = ByteString.EMPTY;
         this.captchaSolution = "";
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private RegisterRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.firstName = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.lastName = input.readStringRequireUtf8();
                  break;
               case 26: {
                  Username.Builder subBuilder = null;
                  if (this.username != null) {
                     subBuilder = this.username.toBuilder();
                  }

                  this.username = input.readMessage(Username.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.username);
                     this.username = subBuilder.buildPartial();
                  }
                  break;
               }
               case 34: {
                  Email.Builder subBuilder = null;
                  if (this.email != null) {
                     subBuilder = this.email.toBuilder();
                  }

                  this.email = input.readMessage(Email.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.email);
                     this.email = subBuilder.buildPartial();
                  }
                  break;
               }
               case 42: {
                  DeviceDetails.Builder subBuilder = null;
                  if (this.deviceDetails != null) {
                     subBuilder = this.deviceDetails.toBuilder();
                  }

                  this.deviceDetails = input.readMessage(DeviceDetails.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.deviceDetails);
                     this.deviceDetails = subBuilder.buildPartial();
                  }
                  break;
               }
               case 50: {
                  ClientLocale.Builder subBuilder = null;
                  if (this.locale != null) {
                     subBuilder = this.locale.toBuilder();
                  }

                  this.locale = input.readMessage(ClientLocale.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.locale);
                     this.locale = subBuilder.buildPartial();
                  }
                  break;
               }
               case 58: {
                  ClientVersion.Builder subBuilder = null;
                  if (this.version != null) {
                     subBuilder = this.version.toBuilder();
                  }

                  this.version = input.readMessage(ClientVersion.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.version);
                     this.version = subBuilder.buildPartial();
                  }
                  break;
               }
               case 66: {
                  Timestamp.Builder subBuilder = null;
                  if (this.birthday != null) {
                     subBuilder = this.birthday.toBuilder();
                  }

                  this.birthday = input.readMessage(Timestamp.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.birthday);
                     this.birthday = subBuilder.buildPartial();
                  }
                  break;
               }
               case 74:
                  this.usernamePasskey = input.readBytes();
                  break;
               case 82:
                  this.emailPasskey = input.readBytes();
                  break;
               case 90:
                  this.captchaSolution = input.readStringRequireUtf8();
                  break;
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return RegistrationService.registerRequestDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return RegistrationService.registerRequestFieldAccessorTable.ensureFieldAccessorsInitialized(RegisterRequest.class, Builder.class);
      }

      public String getFirstName() {
         Object ref = this.firstName;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.firstName = s;
            return s;
         }
      }

      public ByteString getFirstNameBytes() {
         Object ref = this.firstName;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.firstName = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getLastName() {
         Object ref = this.lastName;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.lastName = s;
            return s;
         }
      }

      public ByteString getLastNameBytes() {
         Object ref = this.lastName;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.lastName = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasUsername() {
         return this.username != null;
      }

      public Username getUsername() {
         return this.username == null ? Username.getDefaultInstance() : this.username;
      }

      public UsernameOrBuilder getUsernameOrBuilder() {
         return this.getUsername();
      }

      public boolean hasEmail() {
         return this.email != null;
      }

      public Email getEmail() {
         return this.email == null ? Email.getDefaultInstance() : this.email;
      }

      public EmailOrBuilder getEmailOrBuilder() {
         return this.getEmail();
      }

      public boolean hasDeviceDetails() {
         return this.deviceDetails != null;
      }

      public DeviceDetails getDeviceDetails() {
         return this.deviceDetails == null ? DeviceDetails.getDefaultInstance() : this.deviceDetails;
      }

      public DeviceDetailsOrBuilder getDeviceDetailsOrBuilder() {
         return this.getDeviceDetails();
      }

      public boolean hasLocale() {
         return this.locale != null;
      }

      public ClientLocale getLocale() {
         return this.locale == null ? ClientLocale.getDefaultInstance() : this.locale;
      }

      public ClientLocaleOrBuilder getLocaleOrBuilder() {
         return this.getLocale();
      }

      public boolean hasVersion() {
         return this.version != null;
      }

      public ClientVersion getVersion() {
         return this.version == null ? ClientVersion.getDefaultInstance() : this.version;
      }

      public ClientVersionOrBuilder getVersionOrBuilder() {
         return this.getVersion();
      }

      public boolean hasBirthday() {
         return this.birthday != null;
      }

      public Timestamp getBirthday() {
         return this.birthday == null ? Timestamp.getDefaultInstance() : this.birthday;
      }

      public TimestampOrBuilder getBirthdayOrBuilder() {
         return this.getBirthday();
      }

      public ByteString getUsernamePasskey() {
         return this.usernamePasskey;
      }

      public ByteString getEmailPasskey() {
         return this.emailPasskey;
      }

      public String getCaptchaSolution() {
         Object ref = this.captchaSolution;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.captchaSolution = s;
            return s;
         }
      }

      public ByteString getCaptchaSolutionBytes() {
         Object ref = this.captchaSolution;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.captchaSolution = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (!this.getFirstNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.firstName);
         }

         if (!this.getLastNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.lastName);
         }

         if (this.username != null) {
            output.writeMessage(3, this.getUsername());
         }

         if (this.email != null) {
            output.writeMessage(4, this.getEmail());
         }

         if (this.deviceDetails != null) {
            output.writeMessage(5, this.getDeviceDetails());
         }

         if (this.locale != null) {
            output.writeMessage(6, this.getLocale());
         }

         if (this.version != null) {
            output.writeMessage(7, this.getVersion());
         }

         if (this.birthday != null) {
            output.writeMessage(8, this.getBirthday());
         }

         if (!this.usernamePasskey.isEmpty()) {
            output.writeBytes(9, this.usernamePasskey);
         }

         if (!this.emailPasskey.isEmpty()) {
            output.writeBytes(10, this.emailPasskey);
         }

         if (!this.getCaptchaSolutionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, this.captchaSolution);
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getFirstNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.firstName);
            }

            if (!this.getLastNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.lastName);
            }

            if (this.username != null) {
               size += CodedOutputStream.computeMessageSize(3, this.getUsername());
            }

            if (this.email != null) {
               size += CodedOutputStream.computeMessageSize(4, this.getEmail());
            }

            if (this.deviceDetails != null) {
               size += CodedOutputStream.computeMessageSize(5, this.getDeviceDetails());
            }

            if (this.locale != null) {
               size += CodedOutputStream.computeMessageSize(6, this.getLocale());
            }

            if (this.version != null) {
               size += CodedOutputStream.computeMessageSize(7, this.getVersion());
            }

            if (this.birthday != null) {
               size += CodedOutputStream.computeMessageSize(8, this.getBirthday());
            }

            if (!this.usernamePasskey.isEmpty()) {
               size += CodedOutputStream.computeBytesSize(9, this.usernamePasskey);
            }

            if (!this.emailPasskey.isEmpty()) {
               size += CodedOutputStream.computeBytesSize(10, this.emailPasskey);
            }

            if (!this.getCaptchaSolutionBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(11, this.captchaSolution);
            }

            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof RegisterRequest)) {
            return super.equals(obj);
         } else {
            RegisterRequest other = (RegisterRequest)obj;
            boolean result = true;
            result = result && this.getFirstName().equals(other.getFirstName());
            result = result && this.getLastName().equals(other.getLastName());
            result = result && this.hasUsername() == other.hasUsername();
            if (this.hasUsername()) {
               result = result && this.getUsername().equals(other.getUsername());
            }

            result = result && this.hasEmail() == other.hasEmail();
            if (this.hasEmail()) {
               result = result && this.getEmail().equals(other.getEmail());
            }

            result = result && this.hasDeviceDetails() == other.hasDeviceDetails();
            if (this.hasDeviceDetails()) {
               result = result && this.getDeviceDetails().equals(other.getDeviceDetails());
            }

            result = result && this.hasLocale() == other.hasLocale();
            if (this.hasLocale()) {
               result = result && this.getLocale().equals(other.getLocale());
            }

            result = result && this.hasVersion() == other.hasVersion();
            if (this.hasVersion()) {
               result = result && this.getVersion().equals(other.getVersion());
            }

            result = result && this.hasBirthday() == other.hasBirthday();
            if (this.hasBirthday()) {
               result = result && this.getBirthday().equals(other.getBirthday());
            }

            result = result && this.getUsernamePasskey().equals(other.getUsernamePasskey());
            result = result && this.getEmailPasskey().equals(other.getEmailPasskey());
            result = result && this.getCaptchaSolution().equals(other.getCaptchaSolution());
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getFirstName().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getLastName().hashCode();
            if (this.hasUsername()) {
               hash = hash * 37 + 3;
               hash = hash * 53 + this.getUsername().hashCode();
            }

            if (this.hasEmail()) {
               hash = hash * 37 + 4;
               hash = hash * 53 + this.getEmail().hashCode();
            }

            if (this.hasDeviceDetails()) {
               hash = hash * 37 + 5;
               hash = hash * 53 + this.getDeviceDetails().hashCode();
            }

            if (this.hasLocale()) {
               hash = hash * 37 + 6;
               hash = hash * 53 + this.getLocale().hashCode();
            }

            if (this.hasVersion()) {
               hash = hash * 37 + 7;
               hash = hash * 53 + this.getVersion().hashCode();
            }

            if (this.hasBirthday()) {
               hash = hash * 37 + 8;
               hash = hash * 53 + this.getBirthday().hashCode();
            }

            hash = hash * 37 + 9;
            hash = hash * 53 + this.getUsernamePasskey().hashCode();
            hash = hash * 37 + 10;
            hash = hash * 53 + this.getEmailPasskey().hashCode();
            hash = hash * 37 + 11;
            hash = hash * 53 + this.getCaptchaSolution().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static RegisterRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static RegisterRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static RegisterRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static RegisterRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static RegisterRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static RegisterRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static RegisterRequest parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static RegisterRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public static RegisterRequest parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input);
      }

      public static RegisterRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
      }

      public static RegisterRequest parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static RegisterRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static Builder newBuilder(RegisterRequest prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      }

      protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent);
      }

      public static RegisterRequest getDefaultInstance() {
         return defaultInstance;
      }

      public static Parser<RegisterRequest> parser() {
         return parserInstance;
      }

      public Parser<RegisterRequest> getParserForType() {
         return parserInstance;
      }

      public RegisterRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      static {
         defaultInstance = new RegisterRequest();
         parserInstance = new AbstractParser<RegisterRequest>() {
            public RegisterRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new RegisterRequest(input, extensionRegistry);
            }
         };
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RegisterRequestOrBuilder {
         private Object firstName;
         private Object lastName;
         private Username username;
         private SingleFieldBuilderV3<Username, Username.Builder, UsernameOrBuilder> usernameBuilder_;
         private Email email;
         private SingleFieldBuilderV3<Email, Email.Builder, EmailOrBuilder> emailBuilder_;
         private DeviceDetails deviceDetails;
         private SingleFieldBuilderV3<DeviceDetails, DeviceDetails.Builder, DeviceDetailsOrBuilder> deviceDetailsBuilder_;
         private ClientLocale locale;
         private SingleFieldBuilderV3<ClientLocale, ClientLocale.Builder, ClientLocaleOrBuilder> localeBuilder_;
         private ClientVersion version;
         private SingleFieldBuilderV3<ClientVersion, ClientVersion.Builder, ClientVersionOrBuilder> versionBuilder_;
         private Timestamp birthday;
         private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> birthdayBuilder_;
         private ByteString usernamePasskey;
         private ByteString emailPasskey;
         private Object captchaSolution;

         public static final Descriptors.Descriptor getDescriptor() {
            return RegistrationService.registerRequestDescriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RegistrationService.registerRequestFieldAccessorTable.ensureFieldAccessorsInitialized(RegisterRequest.class, Builder.class);
         }

         private Builder() {
            this.firstName = "";
            this.lastName = "";
            this.usernamePasskey = ByteString.EMPTY;
            this.emailPasskey = ByteString.EMPTY;
            this.captchaSolution = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.firstName = "";
            this.lastName = "";
            this.usernamePasskey = ByteString.EMPTY;
            this.emailPasskey = ByteString.EMPTY;
            this.captchaSolution = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (RegisterRequest.alwaysUseFieldBuilders) {
            }

         }

         public Builder clear() {
            super.clear();
            this.firstName = "";
            this.lastName = "";
            if (this.usernameBuilder_ == null) {
               this.username = null;
            } else {
               this.username = null;
               this.usernameBuilder_ = null;
            }

            if (this.emailBuilder_ == null) {
               this.email = null;
            } else {
               this.email = null;
               this.emailBuilder_ = null;
            }

            if (this.deviceDetailsBuilder_ == null) {
               this.deviceDetails = null;
            } else {
               this.deviceDetails = null;
               this.deviceDetailsBuilder_ = null;
            }

            if (this.localeBuilder_ == null) {
               this.locale = null;
            } else {
               this.locale = null;
               this.localeBuilder_ = null;
            }

            if (this.versionBuilder_ == null) {
               this.version = null;
            } else {
               this.version = null;
               this.versionBuilder_ = null;
            }

            if (this.birthdayBuilder_ == null) {
               this.birthday = null;
            } else {
               this.birthday = null;
               this.birthdayBuilder_ = null;
            }

            this.usernamePasskey = ByteString.EMPTY;
            this.emailPasskey = ByteString.EMPTY;
            this.captchaSolution = "";
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RegistrationService.registerRequestDescriptor;
         }

         public RegisterRequest getDefaultInstanceForType() {
            return RegistrationService.RegisterRequest.getDefaultInstance();
         }

         public RegisterRequest build() {
            RegisterRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public RegisterRequest buildPartial() {
            RegisterRequest result = new RegisterRequest(this);
            result.firstName = this.firstName;
            result.lastName = this.lastName;
            if (this.usernameBuilder_ == null) {
               result.username = this.username;
            } else {
               result.username = this.usernameBuilder_.build();
            }

            if (this.emailBuilder_ == null) {
               result.email = this.email;
            } else {
               result.email = this.emailBuilder_.build();
            }

            if (this.deviceDetailsBuilder_ == null) {
               result.deviceDetails = this.deviceDetails;
            } else {
               result.deviceDetails = this.deviceDetailsBuilder_.build();
            }

            if (this.localeBuilder_ == null) {
               result.locale = this.locale;
            } else {
               result.locale = this.localeBuilder_.build();
            }

            if (this.versionBuilder_ == null) {
               result.version = this.version;
            } else {
               result.version = this.versionBuilder_.build();
            }

            if (this.birthdayBuilder_ == null) {
               result.birthday = this.birthday;
            } else {
               result.birthday = this.birthdayBuilder_.build();
            }

            result.usernamePasskey = this.usernamePasskey;
            result.emailPasskey = this.emailPasskey;
            result.captchaSolution = this.captchaSolution;
            this.onBuilt();
            return result;
         }

         public Builder clone() {
            return super.clone();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof RegisterRequest) {
               return this.mergeFrom((RegisterRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(RegisterRequest other) {
            if (other == RegistrationService.RegisterRequest.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getFirstName().isEmpty()) {
                  this.firstName = other.firstName;
                  this.onChanged();
               }

               if (!other.getLastName().isEmpty()) {
                  this.lastName = other.lastName;
                  this.onChanged();
               }

               if (other.hasUsername()) {
                  this.mergeUsername(other.getUsername());
               }

               if (other.hasEmail()) {
                  this.mergeEmail(other.getEmail());
               }

               if (other.hasDeviceDetails()) {
                  this.mergeDeviceDetails(other.getDeviceDetails());
               }

               if (other.hasLocale()) {
                  this.mergeLocale(other.getLocale());
               }

               if (other.hasVersion()) {
                  this.mergeVersion(other.getVersion());
               }

               if (other.hasBirthday()) {
                  this.mergeBirthday(other.getBirthday());
               }

               if (other.getUsernamePasskey() != ByteString.EMPTY) {
                  this.setUsernamePasskey(other.getUsernamePasskey());
               }

               if (other.getEmailPasskey() != ByteString.EMPTY) {
                  this.setEmailPasskey(other.getEmailPasskey());
               }

               if (!other.getCaptchaSolution().isEmpty()) {
                  this.captchaSolution = other.captchaSolution;
                  this.onChanged();
               }

               this.onChanged();
               return this;
            }
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RegisterRequest parsedMessage = null;

            try {
               parsedMessage = RegistrationService.RegisterRequest.parserInstance.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (RegisterRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public String getFirstName() {
            Object ref = this.firstName;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.firstName = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getFirstNameBytes() {
            Object ref = this.firstName;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.firstName = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setFirstName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.firstName = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearFirstName() {
            this.firstName = RegisterRequest.getDefaultInstance().getFirstName();
            this.onChanged();
            return this;
         }

         public Builder setFirstNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               RegisterRequest.checkByteStringIsUtf8(value);
               this.firstName = value;
               this.onChanged();
               return this;
            }
         }

         public String getLastName() {
            Object ref = this.lastName;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.lastName = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getLastNameBytes() {
            Object ref = this.lastName;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.lastName = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setLastName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.lastName = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearLastName() {
            this.lastName = RegisterRequest.getDefaultInstance().getLastName();
            this.onChanged();
            return this;
         }

         public Builder setLastNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               RegisterRequest.checkByteStringIsUtf8(value);
               this.lastName = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasUsername() {
            return this.usernameBuilder_ != null || this.username != null;
         }

         public Username getUsername() {
            if (this.usernameBuilder_ == null) {
               return this.username == null ? Username.getDefaultInstance() : this.username;
            } else {
               return this.usernameBuilder_.getMessage();
            }
         }

         public Builder setUsername(Username value) {
            if (this.usernameBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.username = value;
               this.onChanged();
            } else {
               this.usernameBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setUsername(Username.Builder builderForValue) {
            if (this.usernameBuilder_ == null) {
               this.username = builderForValue.build();
               this.onChanged();
            } else {
               this.usernameBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeUsername(Username value) {
            if (this.usernameBuilder_ == null) {
               if (this.username != null) {
                  this.username = Username.newBuilder(this.username).mergeFrom(value).buildPartial();
               } else {
                  this.username = value;
               }

               this.onChanged();
            } else {
               this.usernameBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearUsername() {
            if (this.usernameBuilder_ == null) {
               this.username = null;
               this.onChanged();
            } else {
               this.username = null;
               this.usernameBuilder_ = null;
            }

            return this;
         }

         public Username.Builder getUsernameBuilder() {
            this.onChanged();
            return this.getUsernameFieldBuilder().getBuilder();
         }

         public UsernameOrBuilder getUsernameOrBuilder() {
            if (this.usernameBuilder_ != null) {
               return this.usernameBuilder_.getMessageOrBuilder();
            } else {
               return this.username == null ? Username.getDefaultInstance() : this.username;
            }
         }

         private SingleFieldBuilderV3<Username, Username.Builder, UsernameOrBuilder> getUsernameFieldBuilder() {
            if (this.usernameBuilder_ == null) {
               this.usernameBuilder_ = new SingleFieldBuilderV3<Username, Username.Builder, UsernameOrBuilder>(this.getUsername(), this.getParentForChildren(), this.isClean());
               this.username = null;
            }

            return this.usernameBuilder_;
         }

         public boolean hasEmail() {
            return this.emailBuilder_ != null || this.email != null;
         }

         public Email getEmail() {
            if (this.emailBuilder_ == null) {
               return this.email == null ? Email.getDefaultInstance() : this.email;
            } else {
               return this.emailBuilder_.getMessage();
            }
         }

         public Builder setEmail(Email value) {
            if (this.emailBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.email = value;
               this.onChanged();
            } else {
               this.emailBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setEmail(Email.Builder builderForValue) {
            if (this.emailBuilder_ == null) {
               this.email = builderForValue.build();
               this.onChanged();
            } else {
               this.emailBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeEmail(Email value) {
            if (this.emailBuilder_ == null) {
               if (this.email != null) {
                  this.email = Email.newBuilder(this.email).mergeFrom(value).buildPartial();
               } else {
                  this.email = value;
               }

               this.onChanged();
            } else {
               this.emailBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearEmail() {
            if (this.emailBuilder_ == null) {
               this.email = null;
               this.onChanged();
            } else {
               this.email = null;
               this.emailBuilder_ = null;
            }

            return this;
         }

         public Email.Builder getEmailBuilder() {
            this.onChanged();
            return this.getEmailFieldBuilder().getBuilder();
         }

         public EmailOrBuilder getEmailOrBuilder() {
            if (this.emailBuilder_ != null) {
               return this.emailBuilder_.getMessageOrBuilder();
            } else {
               return this.email == null ? Email.getDefaultInstance() : this.email;
            }
         }

         private SingleFieldBuilderV3<Email, Email.Builder, EmailOrBuilder> getEmailFieldBuilder() {
            if (this.emailBuilder_ == null) {
               this.emailBuilder_ = new SingleFieldBuilderV3<Email, Email.Builder, EmailOrBuilder>(this.getEmail(), this.getParentForChildren(), this.isClean());
               this.email = null;
            }

            return this.emailBuilder_;
         }

         public boolean hasDeviceDetails() {
            return this.deviceDetailsBuilder_ != null || this.deviceDetails != null;
         }

         public DeviceDetails getDeviceDetails() {
            if (this.deviceDetailsBuilder_ == null) {
               return this.deviceDetails == null ? DeviceDetails.getDefaultInstance() : this.deviceDetails;
            } else {
               return this.deviceDetailsBuilder_.getMessage();
            }
         }

         public Builder setDeviceDetails(DeviceDetails value) {
            if (this.deviceDetailsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.deviceDetails = value;
               this.onChanged();
            } else {
               this.deviceDetailsBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setDeviceDetails(DeviceDetails.Builder builderForValue) {
            if (this.deviceDetailsBuilder_ == null) {
               this.deviceDetails = builderForValue.build();
               this.onChanged();
            } else {
               this.deviceDetailsBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeDeviceDetails(DeviceDetails value) {
            if (this.deviceDetailsBuilder_ == null) {
               if (this.deviceDetails != null) {
                  this.deviceDetails = DeviceDetails.newBuilder(this.deviceDetails).mergeFrom(value).buildPartial();
               } else {
                  this.deviceDetails = value;
               }

               this.onChanged();
            } else {
               this.deviceDetailsBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearDeviceDetails() {
            if (this.deviceDetailsBuilder_ == null) {
               this.deviceDetails = null;
               this.onChanged();
            } else {
               this.deviceDetails = null;
               this.deviceDetailsBuilder_ = null;
            }

            return this;
         }

         public DeviceDetails.Builder getDeviceDetailsBuilder() {
            this.onChanged();
            return this.getDeviceDetailsFieldBuilder().getBuilder();
         }

         public DeviceDetailsOrBuilder getDeviceDetailsOrBuilder() {
            if (this.deviceDetailsBuilder_ != null) {
               return this.deviceDetailsBuilder_.getMessageOrBuilder();
            } else {
               return this.deviceDetails == null ? DeviceDetails.getDefaultInstance() : this.deviceDetails;
            }
         }

         private SingleFieldBuilderV3<DeviceDetails, DeviceDetails.Builder, DeviceDetailsOrBuilder> getDeviceDetailsFieldBuilder() {
            if (this.deviceDetailsBuilder_ == null) {
               this.deviceDetailsBuilder_ = new SingleFieldBuilderV3<DeviceDetails, DeviceDetails.Builder, DeviceDetailsOrBuilder>(this.getDeviceDetails(), this.getParentForChildren(), this.isClean());
               this.deviceDetails = null;
            }

            return this.deviceDetailsBuilder_;
         }

         public boolean hasLocale() {
            return this.localeBuilder_ != null || this.locale != null;
         }

         public ClientLocale getLocale() {
            if (this.localeBuilder_ == null) {
               return this.locale == null ? ClientLocale.getDefaultInstance() : this.locale;
            } else {
               return this.localeBuilder_.getMessage();
            }
         }

         public Builder setLocale(ClientLocale value) {
            if (this.localeBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.locale = value;
               this.onChanged();
            } else {
               this.localeBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setLocale(ClientLocale.Builder builderForValue) {
            if (this.localeBuilder_ == null) {
               this.locale = builderForValue.build();
               this.onChanged();
            } else {
               this.localeBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeLocale(ClientLocale value) {
            if (this.localeBuilder_ == null) {
               if (this.locale != null) {
                  this.locale = ClientLocale.newBuilder(this.locale).mergeFrom(value).buildPartial();
               } else {
                  this.locale = value;
               }

               this.onChanged();
            } else {
               this.localeBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearLocale() {
            if (this.localeBuilder_ == null) {
               this.locale = null;
               this.onChanged();
            } else {
               this.locale = null;
               this.localeBuilder_ = null;
            }

            return this;
         }

         public ClientLocale.Builder getLocaleBuilder() {
            this.onChanged();
            return this.getLocaleFieldBuilder().getBuilder();
         }

         public ClientLocaleOrBuilder getLocaleOrBuilder() {
            if (this.localeBuilder_ != null) {
               return this.localeBuilder_.getMessageOrBuilder();
            } else {
               return this.locale == null ? ClientLocale.getDefaultInstance() : this.locale;
            }
         }

         private SingleFieldBuilderV3<ClientLocale, ClientLocale.Builder, ClientLocaleOrBuilder> getLocaleFieldBuilder() {
            if (this.localeBuilder_ == null) {
               this.localeBuilder_ = new SingleFieldBuilderV3<ClientLocale, ClientLocale.Builder, ClientLocaleOrBuilder>(this.getLocale(), this.getParentForChildren(), this.isClean());
               this.locale = null;
            }

            return this.localeBuilder_;
         }

         public boolean hasVersion() {
            return this.versionBuilder_ != null || this.version != null;
         }

         public ClientVersion getVersion() {
            if (this.versionBuilder_ == null) {
               return this.version == null ? ClientVersion.getDefaultInstance() : this.version;
            } else {
               return this.versionBuilder_.getMessage();
            }
         }

         public Builder setVersion(ClientVersion value) {
            if (this.versionBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.version = value;
               this.onChanged();
            } else {
               this.versionBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setVersion(ClientVersion.Builder builderForValue) {
            if (this.versionBuilder_ == null) {
               this.version = builderForValue.build();
               this.onChanged();
            } else {
               this.versionBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeVersion(ClientVersion value) {
            if (this.versionBuilder_ == null) {
               if (this.version != null) {
                  this.version = ClientVersion.newBuilder(this.version).mergeFrom(value).buildPartial();
               } else {
                  this.version = value;
               }

               this.onChanged();
            } else {
               this.versionBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearVersion() {
            if (this.versionBuilder_ == null) {
               this.version = null;
               this.onChanged();
            } else {
               this.version = null;
               this.versionBuilder_ = null;
            }

            return this;
         }

         public ClientVersion.Builder getVersionBuilder() {
            this.onChanged();
            return this.getVersionFieldBuilder().getBuilder();
         }

         public ClientVersionOrBuilder getVersionOrBuilder() {
            if (this.versionBuilder_ != null) {
               return this.versionBuilder_.getMessageOrBuilder();
            } else {
               return this.version == null ? ClientVersion.getDefaultInstance() : this.version;
            }
         }

         private SingleFieldBuilderV3<ClientVersion, ClientVersion.Builder, ClientVersionOrBuilder> getVersionFieldBuilder() {
            if (this.versionBuilder_ == null) {
               this.versionBuilder_ = new SingleFieldBuilderV3<ClientVersion, ClientVersion.Builder, ClientVersionOrBuilder>(this.getVersion(), this.getParentForChildren(), this.isClean());
               this.version = null;
            }

            return this.versionBuilder_;
         }

         public boolean hasBirthday() {
            return this.birthdayBuilder_ != null || this.birthday != null;
         }

         public Timestamp getBirthday() {
            if (this.birthdayBuilder_ == null) {
               return this.birthday == null ? Timestamp.getDefaultInstance() : this.birthday;
            } else {
               return this.birthdayBuilder_.getMessage();
            }
         }

         public Builder setBirthday(Timestamp value) {
            if (this.birthdayBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.birthday = value;
               this.onChanged();
            } else {
               this.birthdayBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setBirthday(Timestamp.Builder builderForValue) {
            if (this.birthdayBuilder_ == null) {
               this.birthday = builderForValue.build();
               this.onChanged();
            } else {
               this.birthdayBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeBirthday(Timestamp value) {
            if (this.birthdayBuilder_ == null) {
               if (this.birthday != null) {
                  this.birthday = Timestamp.newBuilder(this.birthday).mergeFrom(value).buildPartial();
               } else {
                  this.birthday = value;
               }

               this.onChanged();
            } else {
               this.birthdayBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearBirthday() {
            if (this.birthdayBuilder_ == null) {
               this.birthday = null;
               this.onChanged();
            } else {
               this.birthday = null;
               this.birthdayBuilder_ = null;
            }

            return this;
         }

         public Timestamp.Builder getBirthdayBuilder() {
            this.onChanged();
            return this.getBirthdayFieldBuilder().getBuilder();
         }

         public TimestampOrBuilder getBirthdayOrBuilder() {
            if (this.birthdayBuilder_ != null) {
               return this.birthdayBuilder_.getMessageOrBuilder();
            } else {
               return this.birthday == null ? Timestamp.getDefaultInstance() : this.birthday;
            }
         }

         private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getBirthdayFieldBuilder() {
            if (this.birthdayBuilder_ == null) {
               this.birthdayBuilder_ = new SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder>(this.getBirthday(), this.getParentForChildren(), this.isClean());
               this.birthday = null;
            }

            return this.birthdayBuilder_;
         }

         public ByteString getUsernamePasskey() {
            return this.usernamePasskey;
         }

         public Builder setUsernamePasskey(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.usernamePasskey = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearUsernamePasskey() {
            this.usernamePasskey = RegisterRequest.getDefaultInstance().getUsernamePasskey();
            this.onChanged();
            return this;
         }

         public ByteString getEmailPasskey() {
            return this.emailPasskey;
         }

         public Builder setEmailPasskey(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.emailPasskey = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearEmailPasskey() {
            this.emailPasskey = RegisterRequest.getDefaultInstance().getEmailPasskey();
            this.onChanged();
            return this;
         }

         public String getCaptchaSolution() {
            Object ref = this.captchaSolution;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.captchaSolution = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getCaptchaSolutionBytes() {
            Object ref = this.captchaSolution;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.captchaSolution = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setCaptchaSolution(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.captchaSolution = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearCaptchaSolution() {
            this.captchaSolution = RegisterRequest.getDefaultInstance().getCaptchaSolution();
            this.onChanged();
            return this;
         }

         public Builder setCaptchaSolutionBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               RegisterRequest.checkByteStringIsUtf8(value);
               this.captchaSolution = value;
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }

   public interface ValidateForRegisterResponseOrBuilder extends MessageOrBuilder {
      int getResultValue();

      ValidateForRegisterResponse.Result getResult();

      List<ValidateForRegisterResponse.InvalidElement> getInvalidElementsList();

      int getInvalidElementsCount();

      ValidateForRegisterResponse.InvalidElement getInvalidElements(int index);

      List<Integer> getInvalidElementsValueList();

      int getInvalidElementsValue(int index);
   }

   public static final class ValidateForRegisterResponse extends GeneratedMessageV3 implements ValidateForRegisterResponseOrBuilder {
      private int bitField0;
      public static final int RESULT_FIELD_NUMBER = 1;
      private int resultValue;
      public static final int INVALID_ELEMENTS_FIELD_NUMBER = 2;
      private List<Integer> invalidElements;
      private static final Internal.ListAdapter.Converter<Integer, InvalidElement> invalidElementConverter;
      private int invalidElementsSerializedSize;
      private byte memoizedIsInitialized;
      private static final ValidateForRegisterResponse defaultInstance;
      private static final Parser<ValidateForRegisterResponse> parserInstance;

      private ValidateForRegisterResponse(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private ValidateForRegisterResponse() {
         this.memoizedIsInitialized = -1;
         this.resultValue = 0;
         this.invalidElements = Collections.emptyList();
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private ValidateForRegisterResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;
         int mutable_bitField0_ = 0;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.resultValue = input.readEnum();
                  break;
               case 16: {
                  int rawValue = input.readEnum();
                  if ((mutable_bitField0_ & 2) != 2) {
                     this.invalidElements = new ArrayList();
                     mutable_bitField0_ |= 2;
                  }

                  this.invalidElements.add(rawValue);
                  break;
               }
               case 18: {
                  int length = input.readRawVarint32();
                  int oldLimit = input.pushLimit(length);

                  while(input.getBytesUntilLimit() > 0) {
                     int rawValue = input.readEnum();
                     if ((mutable_bitField0_ & 2) != 2) {
                        this.invalidElements = new ArrayList();
                        mutable_bitField0_ |= 2;
                     }

                     this.invalidElements.add(rawValue);
                  }

                  input.popLimit(oldLimit);
                  break;
               }
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if ((mutable_bitField0_ & 2) == 2) {
               this.invalidElements = Collections.unmodifiableList(this.invalidElements);
            }

            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return RegistrationService.validateForRegisterResponseDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return RegistrationService.validateForRegisterResponseFieldAccessorTable.ensureFieldAccessorsInitialized(ValidateForRegisterResponse.class, Builder.class);
      }

      public int getResultValue() {
         return this.resultValue;
      }

      public Result getResult() {
         Result result = RegistrationService.ValidateForRegisterResponse.Result.valueOf(this.resultValue);
         return result == null ? RegistrationService.ValidateForRegisterResponse.Result.UNRECOGNIZED : result;
      }

      public List<InvalidElement> getInvalidElementsList() {
         return new Internal.ListAdapter(this.invalidElements, invalidElementConverter);
      }

      public int getInvalidElementsCount() {
         return this.invalidElements.size();
      }

      public InvalidElement getInvalidElements(int index) {
         return invalidElementConverter.convert(this.invalidElements.get(index));
      }

      public List<Integer> getInvalidElementsValueList() {
         return this.invalidElements;
      }

      public int getInvalidElementsValue(int index) {
         return this.invalidElements.get(index);
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if (this.resultValue != RegistrationService.ValidateForRegisterResponse.Result.OK.getNumber()) {
            output.writeEnum(1, this.resultValue);
         }

         if (this.getInvalidElementsList().size() > 0) {
            output.writeUInt32NoTag(18);
            output.writeUInt32NoTag(this.invalidElementsSerializedSize);
         }

         for(int i = 0; i < this.invalidElements.size(); ++i) {
            output.writeEnumNoTag(this.invalidElements.get(i));
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.resultValue != RegistrationService.ValidateForRegisterResponse.Result.OK.getNumber()) {
               size += CodedOutputStream.computeEnumSize(1, this.resultValue);
            }

            int dataSize = 0;

            for(int i = 0; i < this.invalidElements.size(); ++i) {
               dataSize += CodedOutputStream.computeEnumSizeNoTag(this.invalidElements.get(i));
            }

            size += dataSize;
            if (!this.getInvalidElementsList().isEmpty()) {
               size += 1;
               size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
            }

            this.invalidElementsSerializedSize = dataSize;
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ValidateForRegisterResponse)) {
            return super.equals(obj);
         } else {
            ValidateForRegisterResponse other = (ValidateForRegisterResponse)obj;
            boolean result = true;
            result = result && this.resultValue == other.resultValue;
            result = result && this.invalidElements.equals(other.invalidElements);
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.resultValue;
            if (this.getInvalidElementsCount() > 0) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.invalidElements.hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ValidateForRegisterResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static ValidateForRegisterResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static ValidateForRegisterResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static ValidateForRegisterResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static ValidateForRegisterResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static ValidateForRegisterResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static ValidateForRegisterResponse parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static ValidateForRegisterResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public static ValidateForRegisterResponse parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input);
      }

      public static ValidateForRegisterResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
      }

      public static ValidateForRegisterResponse parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static ValidateForRegisterResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static Builder newBuilder(ValidateForRegisterResponse prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      }

      protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent);
      }

      public static ValidateForRegisterResponse getDefaultInstance() {
         return defaultInstance;
      }

      public static Parser<ValidateForRegisterResponse> parser() {
         return parserInstance;
      }

      public Parser<ValidateForRegisterResponse> getParserForType() {
         return parserInstance;
      }

      public ValidateForRegisterResponse getDefaultInstanceForType() {
         return defaultInstance;
      }

      static {
         invalidElementConverter = new Internal.ListAdapter.Converter<Integer, InvalidElement>() {
            public InvalidElement convert(Integer from) {
               InvalidElement result = RegistrationService.ValidateForRegisterResponse.InvalidElement.valueOf(from);
               return result == null ? RegistrationService.ValidateForRegisterResponse.InvalidElement.UNRECOGNIZED : result;
            }
         };
         defaultInstance = new ValidateForRegisterResponse();
         parserInstance = new AbstractParser<ValidateForRegisterResponse>() {
            public ValidateForRegisterResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new ValidateForRegisterResponse(input, extensionRegistry);
            }
         };
      }

      public static enum InvalidElement implements ProtocolMessageEnum {
         EMAIL(0),
         USERNAME(1),
         UNRECOGNIZED(-1);

         public static final int EMAIL_VALUE = 0;
         public static final int USERNAME_VALUE = 1;
         private static final Internal.EnumLiteMap<InvalidElement> internalValueMap = new Internal.EnumLiteMap<InvalidElement>() {
            public InvalidElement findValueByNumber(int number) {
               return RegistrationService.ValidateForRegisterResponse.InvalidElement.forNumber(number);
            }
         };
         private static final InvalidElement[] VALUES = values();
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static InvalidElement valueOf(int value) {
            return forNumber(value);
         }

         public static InvalidElement forNumber(int value) {
            switch (value) {
            case 0:
               return EMAIL;
            case 1:
               return USERNAME;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<InvalidElement> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return RegistrationService.ValidateForRegisterResponse.getDescriptor().getEnumTypes().get(1);
         }

         public static InvalidElement valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
         }

         private InvalidElement(int value) {
            this.value = value;
         }
      }

      public static enum Result implements ProtocolMessageEnum {
         OK(0),
         FAILED(1),
         MISSING_INPUT(2),
         UNRECOGNIZED(-1);

         public static final int OK_VALUE = 0;
         public static final int FAILED_VALUE = 1;
         public static final int MISSING_INPUT_VALUE = 2;
         private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            public Result findValueByNumber(int number) {
               return RegistrationService.ValidateForRegisterResponse.Result.forNumber(number);
            }
         };
         private static final Result[] VALUES = values();
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static Result valueOf(int value) {
            return forNumber(value);
         }

         public static Result forNumber(int value) {
            switch (value) {
            case 0:
               return OK;
            case 1:
               return FAILED;
            case 2:
               return MISSING_INPUT;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<Result> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return RegistrationService.ValidateForRegisterResponse.getDescriptor().getEnumTypes().get(0);
         }

         public static Result valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
         }

         private Result(int value) {
            this.value = value;
         }
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ValidateForRegisterResponseOrBuilder {
         private int bitField0;
         private int resultValue;
         private List<Integer> invalidElements;

         public static final Descriptors.Descriptor getDescriptor() {
            return RegistrationService.validateForRegisterResponseDescriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RegistrationService.validateForRegisterResponseFieldAccessorTable.ensureFieldAccessorsInitialized(ValidateForRegisterResponse.class, Builder.class);
         }

         private Builder() {
            this.resultValue = 0;
            this.invalidElements = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.resultValue = 0;
            this.invalidElements = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ValidateForRegisterResponse.alwaysUseFieldBuilders) {
            }

         }

         public Builder clear() {
            super.clear();
            this.resultValue = 0;
            this.invalidElements = Collections.emptyList();
            this.bitField0 &= -3;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RegistrationService.validateForRegisterResponseDescriptor;
         }

         public ValidateForRegisterResponse getDefaultInstanceForType() {
            return RegistrationService.ValidateForRegisterResponse.getDefaultInstance();
         }

         public ValidateForRegisterResponse build() {
            ValidateForRegisterResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ValidateForRegisterResponse buildPartial() {
            ValidateForRegisterResponse result = new ValidateForRegisterResponse(this);
            int from_bitField0_ = this.bitField0;
            result.resultValue = this.resultValue;
            if ((this.bitField0 & 2) == 2) {
               this.invalidElements = Collections.unmodifiableList(this.invalidElements);
               this.bitField0 &= -3;
            }

            result.invalidElements = this.invalidElements;
            result.bitField0 = 0;
            this.onBuilt();
            return result;
         }

         public Builder clone() {
            return super.clone();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof ValidateForRegisterResponse) {
               return this.mergeFrom((ValidateForRegisterResponse)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(ValidateForRegisterResponse other) {
            if (other == RegistrationService.ValidateForRegisterResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.resultValue != 0) {
                  this.setResultValue(other.getResultValue());
               }

               if (!other.invalidElements.isEmpty()) {
                  if (this.invalidElements.isEmpty()) {
                     this.invalidElements = other.invalidElements;
                     this.bitField0 &= -3;
                  } else {
                     this.ensureInvalidElementsIsMutable();
                     this.invalidElements.addAll(other.invalidElements);
                  }

                  this.onChanged();
               }

               this.onChanged();
               return this;
            }
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ValidateForRegisterResponse parsedMessage = null;

            try {
               parsedMessage = RegistrationService.ValidateForRegisterResponse.parserInstance.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ValidateForRegisterResponse)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public int getResultValue() {
            return this.resultValue;
         }

         public Builder setResultValue(int value) {
            this.resultValue = value;
            this.onChanged();
            return this;
         }

         public Result getResult() {
            Result result = RegistrationService.ValidateForRegisterResponse.Result.valueOf(this.resultValue);
            return result == null ? RegistrationService.ValidateForRegisterResponse.Result.UNRECOGNIZED : result;
         }

         public Builder setResult(Result value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.resultValue = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public Builder clearResult() {
            this.resultValue = 0;
            this.onChanged();
            return this;
         }

         private void ensureInvalidElementsIsMutable() {
            if ((this.bitField0 & 2) != 2) {
               this.invalidElements = new ArrayList(this.invalidElements);
               this.bitField0 |= 2;
            }

         }

         public List<InvalidElement> getInvalidElementsList() {
            return new Internal.ListAdapter(this.invalidElements, ValidateForRegisterResponse.invalidElementConverter);
         }

         public int getInvalidElementsCount() {
            return this.invalidElements.size();
         }

         public InvalidElement getInvalidElements(int index) {
            return ValidateForRegisterResponse.invalidElementConverter.convert(this.invalidElements.get(index));
         }

         public Builder setInvalidElements(int index, InvalidElement value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureInvalidElementsIsMutable();
               this.invalidElements.set(index, value.getNumber());
               this.onChanged();
               return this;
            }
         }

         public Builder addInvalidElements(InvalidElement value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureInvalidElementsIsMutable();
               this.invalidElements.add(value.getNumber());
               this.onChanged();
               return this;
            }
         }

         public Builder addAllInvalidElements(Iterable<? extends InvalidElement> values) {
            this.ensureInvalidElementsIsMutable();

            InvalidElement value;
            for(Iterator iterator = values.iterator(); iterator.hasNext(); this.invalidElements.add(value.getNumber())) {
               value = (InvalidElement)iterator.next();
            }

            this.onChanged();
            return this;
         }

         public Builder clearInvalidElements() {
            this.invalidElements = Collections.emptyList();
            this.bitField0 &= -3;
            this.onChanged();
            return this;
         }

         public List<Integer> getInvalidElementsValueList() {
            return Collections.unmodifiableList(this.invalidElements);
         }

         public int getInvalidElementsValue(int index) {
            return this.invalidElements.get(index);
         }

         public Builder setInvalidElementsValue(int index, int value) {
            this.ensureInvalidElementsIsMutable();
            this.invalidElements.set(index, value);
            this.onChanged();
            return this;
         }

         public Builder addInvalidElementsValue(int value) {
            this.ensureInvalidElementsIsMutable();
            this.invalidElements.add(value);
            this.onChanged();
            return this;
         }

         public Builder addAllInvalidElementsValue(Iterable<Integer> values) {
            this.ensureInvalidElementsIsMutable();
            Iterator iterator = values.iterator();

            while(iterator.hasNext()) {
               Integer value = (Integer)iterator.next();
               this.invalidElements.add(value.intValue());
            }

            this.onChanged();
            return this;
         }

         public final boolean isInitialized() {
            return true;
         }

         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }

   public interface ValidateForRegisterRequestOrBuilder extends MessageOrBuilder {
      boolean hasEmail();

      Email getEmail();

      EmailOrBuilder getEmailOrBuilder();

      boolean hasUsername();

      Username getUsername();

      UsernameOrBuilder getUsernameOrBuilder();
   }

   public static final class ValidateForRegisterRequest extends GeneratedMessageV3 implements ValidateForRegisterRequestOrBuilder {
      public static final int EMAIL_FIELD_NUMBER = 1;
      private Email email;
      public static final int USERNAME_FIELD_NUMBER = 2;
      private Username username;
      private byte memoizedIsInitialized;
      private static final ValidateForRegisterRequest defaultInstance;
      private static final Parser<ValidateForRegisterRequest> parserInstance;

      private ValidateForRegisterRequest(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private ValidateForRegisterRequest() {
         this.memoizedIsInitialized = -1;
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private ValidateForRegisterRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  Email.Builder subBuilder = null;
                  if (this.email != null) {
                     subBuilder = this.email.toBuilder();
                  }

                  this.email = input.readMessage(Email.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.email);
                     this.email = subBuilder.buildPartial();
                  }
                  break;
               }
               case 18: {
                  Username.Builder subBuilder = null;
                  if (this.username != null) {
                     subBuilder = this.username.toBuilder();
                  }

                  this.username = input.readMessage(Username.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.username);
                     this.username = subBuilder.buildPartial();
                  }
                  break;
               }
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return RegistrationService.validateForRegisterRequestDescriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return RegistrationService.validateForRegisterRequestFieldAccessorTable.ensureFieldAccessorsInitialized(ValidateForRegisterRequest.class, Builder.class);
      }

      public boolean hasEmail() {
         return this.email != null;
      }

      public Email getEmail() {
         return this.email == null ? Email.getDefaultInstance() : this.email;
      }

      public EmailOrBuilder getEmailOrBuilder() {
         return this.getEmail();
      }

      public boolean hasUsername() {
         return this.username != null;
      }

      public Username getUsername() {
         return this.username == null ? Username.getDefaultInstance() : this.username;
      }

      public UsernameOrBuilder getUsernameOrBuilder() {
         return this.getUsername();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.email != null) {
            output.writeMessage(1, this.getEmail());
         }

         if (this.username != null) {
            output.writeMessage(2, this.getUsername());
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.email != null) {
               size += CodedOutputStream.computeMessageSize(1, this.getEmail());
            }

            if (this.username != null) {
               size += CodedOutputStream.computeMessageSize(2, this.getUsername());
            }

            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ValidateForRegisterRequest)) {
            return super.equals(obj);
         } else {
            ValidateForRegisterRequest other = (ValidateForRegisterRequest)obj;
            boolean result = true;
            result = result && this.hasEmail() == other.hasEmail();
            if (this.hasEmail()) {
               result = result && this.getEmail().equals(other.getEmail());
            }

            result = result && this.hasUsername() == other.hasUsername();
            if (this.hasUsername()) {
               result = result && this.getUsername().equals(other.getUsername());
            }

            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash += getDescriptor().hashCode();
            if (this.hasEmail()) {
               hash = hash * 37 + 1;
               hash = hash * 53 + this.getEmail().hashCode();
            }

            if (this.hasUsername()) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.getUsername().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ValidateForRegisterRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static ValidateForRegisterRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static ValidateForRegisterRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static ValidateForRegisterRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static ValidateForRegisterRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data);
      }

      public static ValidateForRegisterRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parserInstance.parseFrom(data, extensionRegistry);
      }

      public static ValidateForRegisterRequest parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static ValidateForRegisterRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public static ValidateForRegisterRequest parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input);
      }

      public static ValidateForRegisterRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
      }

      public static ValidateForRegisterRequest parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input);
      }

      public static ValidateForRegisterRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static Builder newBuilder(ValidateForRegisterRequest prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      }

      protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent);
      }

      public static ValidateForRegisterRequest getDefaultInstance() {
         return defaultInstance;
      }

      public static Parser<ValidateForRegisterRequest> parser() {
         return parserInstance;
      }

      public Parser<ValidateForRegisterRequest> getParserForType() {
         return parserInstance;
      }

      public ValidateForRegisterRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      static {
         defaultInstance = new ValidateForRegisterRequest();
         parserInstance = new AbstractParser<ValidateForRegisterRequest>() {
            public ValidateForRegisterRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new ValidateForRegisterRequest(input, extensionRegistry);
            }
         };
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ValidateForRegisterRequestOrBuilder {
         private Email email;
         private SingleFieldBuilderV3<Email, Email.Builder, EmailOrBuilder> emailBuilder_;
         private Username username;
         private SingleFieldBuilderV3<Username, Username.Builder, UsernameOrBuilder> usernameBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return RegistrationService.validateForRegisterRequestDescriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RegistrationService.validateForRegisterRequestFieldAccessorTable.ensureFieldAccessorsInitialized(ValidateForRegisterRequest.class, Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ValidateForRegisterRequest.alwaysUseFieldBuilders) {
            }

         }

         public Builder clear() {
            super.clear();
            if (this.emailBuilder_ == null) {
               this.email = null;
            } else {
               this.email = null;
               this.emailBuilder_ = null;
            }

            if (this.usernameBuilder_ == null) {
               this.username = null;
            } else {
               this.username = null;
               this.usernameBuilder_ = null;
            }

            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RegistrationService.validateForRegisterRequestDescriptor;
         }

         public ValidateForRegisterRequest getDefaultInstanceForType() {
            return RegistrationService.ValidateForRegisterRequest.getDefaultInstance();
         }

         public ValidateForRegisterRequest build() {
            ValidateForRegisterRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ValidateForRegisterRequest buildPartial() {
            ValidateForRegisterRequest result = new ValidateForRegisterRequest(this);
            if (this.emailBuilder_ == null) {
               result.email = this.email;
            } else {
               result.email = this.emailBuilder_.build();
            }

            if (this.usernameBuilder_ == null) {
               result.username = this.username;
            } else {
               result.username = this.usernameBuilder_.build();
            }

            this.onBuilt();
            return result;
         }

         public Builder clone() {
            return super.clone();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof ValidateForRegisterRequest) {
               return this.mergeFrom((ValidateForRegisterRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(ValidateForRegisterRequest other) {
            if (other == RegistrationService.ValidateForRegisterRequest.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasEmail()) {
                  this.mergeEmail(other.getEmail());
               }

               if (other.hasUsername()) {
                  this.mergeUsername(other.getUsername());
               }

               this.onChanged();
               return this;
            }
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ValidateForRegisterRequest parsedMessage = null;

            try {
               parsedMessage = RegistrationService.ValidateForRegisterRequest.parserInstance.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ValidateForRegisterRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasEmail() {
            return this.emailBuilder_ != null || this.email != null;
         }

         public Email getEmail() {
            if (this.emailBuilder_ == null) {
               return this.email == null ? Email.getDefaultInstance() : this.email;
            } else {
               return this.emailBuilder_.getMessage();
            }
         }

         public Builder setEmail(Email value) {
            if (this.emailBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.email = value;
               this.onChanged();
            } else {
               this.emailBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setEmail(Email.Builder builderForValue) {
            if (this.emailBuilder_ == null) {
               this.email = builderForValue.build();
               this.onChanged();
            } else {
               this.emailBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeEmail(Email value) {
            if (this.emailBuilder_ == null) {
               if (this.email != null) {
                  this.email = Email.newBuilder(this.email).mergeFrom(value).buildPartial();
               } else {
                  this.email = value;
               }

               this.onChanged();
            } else {
               this.emailBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearEmail() {
            if (this.emailBuilder_ == null) {
               this.email = null;
               this.onChanged();
            } else {
               this.email = null;
               this.emailBuilder_ = null;
            }

            return this;
         }

         public Email.Builder getEmailBuilder() {
            this.onChanged();
            return this.getEmailFieldBuilder().getBuilder();
         }

         public EmailOrBuilder getEmailOrBuilder() {
            if (this.emailBuilder_ != null) {
               return this.emailBuilder_.getMessageOrBuilder();
            } else {
               return this.email == null ? Email.getDefaultInstance() : this.email;
            }
         }

         private SingleFieldBuilderV3<Email, Email.Builder, EmailOrBuilder> getEmailFieldBuilder() {
            if (this.emailBuilder_ == null) {
               this.emailBuilder_ = new SingleFieldBuilderV3<Email, Email.Builder, EmailOrBuilder>(this.getEmail(), this.getParentForChildren(), this.isClean());
               this.email = null;
            }

            return this.emailBuilder_;
         }

         public boolean hasUsername() {
            return this.usernameBuilder_ != null || this.username != null;
         }

         public Username getUsername() {
            if (this.usernameBuilder_ == null) {
               return this.username == null ? Username.getDefaultInstance() : this.username;
            } else {
               return this.usernameBuilder_.getMessage();
            }
         }

         public Builder setUsername(Username value) {
            if (this.usernameBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.username = value;
               this.onChanged();
            } else {
               this.usernameBuilder_.setMessage(value);
            }

            return this;
         }

         public Builder setUsername(Username.Builder builderForValue) {
            if (this.usernameBuilder_ == null) {
               this.username = builderForValue.build();
               this.onChanged();
            } else {
               this.usernameBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public Builder mergeUsername(Username value) {
            if (this.usernameBuilder_ == null) {
               if (this.username != null) {
                  this.username = Username.newBuilder(this.username).mergeFrom(value).buildPartial();
               } else {
                  this.username = value;
               }

               this.onChanged();
            } else {
               this.usernameBuilder_.mergeFrom(value);
            }

            return this;
         }

         public Builder clearUsername() {
            if (this.usernameBuilder_ == null) {
               this.username = null;
               this.onChanged();
            } else {
               this.username = null;
               this.usernameBuilder_ = null;
            }

            return this;
         }

         public Username.Builder getUsernameBuilder() {
            this.onChanged();
            return this.getUsernameFieldBuilder().getBuilder();
         }

         public UsernameOrBuilder getUsernameOrBuilder() {
            if (this.usernameBuilder_ != null) {
               return this.usernameBuilder_.getMessageOrBuilder();
            } else {
               return this.username == null ? Username.getDefaultInstance() : this.username;
            }
         }

         private SingleFieldBuilderV3<Username, Username.Builder, UsernameOrBuilder> getUsernameFieldBuilder() {
            if (this.usernameBuilder_ == null) {
               this.usernameBuilder_ = new SingleFieldBuilderV3<Username, Username.Builder, UsernameOrBuilder>(this.getUsername(), this.getParentForChildren(), this.isClean());
               this.username = null;
            }

            return this.usernameBuilder_;
         }

         public final boolean isInitialized() {
            return true;
         }

         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }
}
