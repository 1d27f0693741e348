/*
 * Builds the protobuf file descriptor for MobileChatId at class load and exposes its message
 * descriptor and reflection accessor table. The descriptor is built from serialized descriptor
 * data, after the descriptors of two imported files. The static fields are set up in textual
 * order, so the descriptor exists before messageDescriptor reads it.
 */
package com.fenterex.gen.mobile.chats.v2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.fenterex.gen.common.v2.Model;
import com.fenterex.protovalidation.ProtobufValidation;

public final class MobileModel {
  private MobileModel() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Registers nothing; the ExtensionRegistry overload above forwards to this one.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data, parsed together with the dependency descriptors listed below.
    String[] descriptorData = {
      "\n\033chats/v2/mobile_model.proto\022\017mobile.chats.v2\032" +
      "\031protobuf_validation.proto\032\025common/v2/mode" +
      "l.proto\"<\n\014MobileChatId\022,\n\rone_to_one_id\030\001" +
      " \001(\0132\025.common.v2.OneToOneIdB\177\n\033com.kik.ge" +
      "n.mobile.chats.v2P\001ZHcode.example/sample" +
      "-vendor/mobile-api-module/generated/go/c" +
      "hats/v2;chats\240\001\001\242\002\020KPBMobileChatsV2b\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors( Descriptors.FileDescriptor root) {
            // Stores the built root so getDescriptor, and the fields initialized below, can use
            // it.
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor
     .internalBuildGeneratedFileFrom(descriptorData,
        new  Descriptors.FileDescriptor[] {
            ProtobufValidation.getDescriptor(),
          Model.getDescriptor(),
        }, assigner);
  }
  /**
   * Only valid after the static block above has run, because getDescriptor returns null until the
   * assigner sets it.
   */
  static final Descriptors.Descriptor
      messageDescriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * The camel-case name "OneToOneId" is matched to the has, get, set and clear accessors of
   * MobileChatId and its Builder.
   */
  static final  GeneratedMessageV3.FieldAccessorTable
      fieldAccessorTable = new  GeneratedMessageV3.FieldAccessorTable(
          messageDescriptor,
          new String[] {
          "OneToOneId",
          });
  static {
    // Touches the imported files' descriptors so their classes finish loading alongside this one.
    ProtobufValidation.getDescriptor();
    Model.getDescriptor();
  }

}
