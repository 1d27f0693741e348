/*
 * Builds and holds the runtime descriptors for one proto file that defines three message types,
 * together with the reflection accessor tables their generated classes use. The static initializer
 * passes the serialized file description and three dependency descriptors to
 * internalBuildGeneratedFileFrom, whose assigner callback stores the result in descriptor; only
 * after that can message descriptors be read by index. ClientLocale reaches its descriptor and
 * accessor table through these package-private fields, so using them runs this initializer first.
 */
package com.fenterex.gen.common.client.v2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.fenterex.gen.common.v2.Model;
import com.fenterex.options.KikOptions;
import com.fenterex.protovalidation.ProtobufValidation;

public final class ClientModelProto {
  static final Descriptors.Descriptor
    deviceDetailsDescriptor;
  static final GeneratedMessageV3.FieldAccessorTable
    deviceDetailsFieldAccessorTable;
  static final Descriptors.Descriptor
    clientVersionDescriptor;
  static final GeneratedMessageV3.FieldAccessorTable
    clientVersionFieldAccessorTable;
  static final Descriptors.Descriptor
    clientLocaleDescriptor;
  static final GeneratedMessageV3.FieldAccessorTable
    clientLocaleFieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file description, concatenated into one string, which the protobuf runtime parses
    // into the descriptor tree.
    String[] descriptorData = {
      "\n\033client/v2/client_meta.proto\022\020common.cl" +
      "ient.v2\032\021kik_options.proto\032\031protobuf_va" +
      "lidation.proto\032\025common/v2/model.proto\"\266\001" +
      "\n\rDeviceDetails\022?\n\013device_type\030\001 \001(\0162*." +
      "common.client.v2.DeviceDetails.DeviceTyp" +
      "e\0226\n\tclient_id\030\002 \001(\0132\033.common.v2.Client" +
      "InstanceIdB\006\312\235%\002\010\001\",\n\nDeviceType\022\013\n\007AND" +
      "ROID\020\000\022\007\n\003IOS\020\001\022\010\n\004TEST\020\002\"\245\001\n\rClientVer" +
      "sion\022%\n\005major\030\001 \001(\rB\026\312\235%\0229\001\000\000\000\000\000\000\000A\000" +
      "\000\000\200\000\000\000\000\022\034\n\005minor\030\002 \001(\rB\r\312\235%\tA\000\000\000\200\000\000\000" +
      "\000\022\035\n\006bugfix\030\003 \001(\rB\r\312\235%\tA\000\000\000\200\000\000\000\000\022\025" +
      "\n\005build\030\004 \001(\tB\006\312\235%\0020\n\022\031\n\tdev_build\030\005 \001(\t" +
      "B\006\312\235%\0020\n\"Q\n\014ClientLocale\022A\n\006locale\030\001 \001" +
      "(\tB1\312\235%-\022+^(?i)[a-z]{2,8}(?:_([a-z]{2}|[" +
      "0-9]{2,3}))?$B\236\001\n\034com.kik.gen.common.cl" +
      "ient.v2B\020ClientModelProtoP\001ZLgithub.com" +
      "/examplecompany/xiphias-model-common/gen" +
      "erated/go/client/v2;client\240\001\001\242\002\022KPBCComm" +
      "onClientV2\252\243*\002\010\001b\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        // The callback is how the built file descriptor reaches the static field; returning null
        // supplies no extension registry at this stage.
        descriptor = root;
        return null;
      }
    };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          KikOptions.getDescriptor(),
          ProtobufValidation.getDescriptor(),
          Model.getDescriptor(),
        }, assigner);
    // Message types are read by position in the file, 0, 1 and 2, so these indexes follow the
    // declaration order in the serialized data.
    deviceDetailsDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor names are camel-cased field names in declaration order and resolve to the getters
    // and setters of each generated class.
    deviceDetailsFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        deviceDetailsDescriptor,
        new String[] { "DeviceType", "ClientId", });
    clientVersionDescriptor =
      getDescriptor().getMessageTypes().get(1);
    clientVersionFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        clientVersionDescriptor,
        new String[] { "Major", "Minor", "Bugfix", "Build", "DevBuild", });
    clientLocaleDescriptor =
      getDescriptor().getMessageTypes().get(2);
    clientLocaleFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        clientLocaleDescriptor,
        new String[] { "Locale", });
    // Registers the two custom option extensions and re-parses the options, so field options such
    // as the locale pattern become readable as typed extensions.
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    registry.add(KikOptions.checkstyle);
    registry.add(ProtobufValidation.fieldValidation);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Touching each dependency's descriptor forces its class initialization.
    KikOptions.getDescriptor();
    ProtobufValidation.getDescriptor();
    Model.getDescriptor();
  }

  private ClientModelProto() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The file declares no extensions of its own, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
