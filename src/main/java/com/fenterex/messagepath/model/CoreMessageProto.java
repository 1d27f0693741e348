/*
 * Builds and holds the protobuf file descriptor for one message schema, plus the descriptor and
 * field accessor table of its first message type. A static block parses an embedded serialized
 * descriptor against the descriptors of eleven dependency files; a callback stores the result. The
 * message descriptor and accessor table are then derived from it. Finally, the stored descriptor
 * is updated with a registry holding one custom option extension, so that option's values become
 * readable.
 */
package com.fenterex.messagepath.model;

/**
 * Descriptor holder for {@code messagepath/v1/core_message.proto}.
 */
public  final class CoreMessageProto {
  /**
   * Set only by the assigner callback during static initialisation; every value derived in the
   * static block reads it through getDescriptor().
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    coreMessageDescriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    fieldAccessorTable;

  static {
    String[] descriptorData = {"\n!messagepath/v1/core_message.proto\022\025common.messagepath.v1\032\031protob" +
            "uf_validation.proto\032)messagepath/v1/core_message_options.proto\032%mes" +
            "sagepath/v1/visibility_rules.proto\032\035messagepath/v1/mentions.proto" +
            "\032\036messagepath/v1/keyboards.proto\032\034messagepath/v1/widgets.proto\032#m" +
            "essagepath/v1/adaptive_cards.proto\032\"messagepath/v1/text_markdown.p" +
            "roto\032\036messagepath/v1/carousels.proto\032\037messagepath/v1/chat_theme.pr" +
            "oto\032$messagepath/v1/feature_payment.proto\"\207\007\n\013CoreMessage\022V\n\033car" +
            "ousel_message_attachment\030\203\004 \001(\01320.common.messagepath.v1.CarouselMes" +
            "sageAttachment\022^\n\033visibility_rules_attachment\030\350\007 \001(\01320.common.messag" +
            "epath.v1.VisibilityRulesAttachmentB\006\332\235%\002\010\000\022X\n\030mention_reply_atta" +
            "chment\030\352\007 \001(\0132-.common.messagepath.v1.MentionReplyAttachmentB\006\332\235%\002\010\000" +
            "\022O\n\023keyboard_attachment\030\353\007 \001(\0132).common.messagepath.v1.KeyboardAttac" +
            "hmentB\006\332\235%\002\010\000\022Z\n\031keyboard_reply_attachment\030\354\007 \001(\0132..common.messag" +
            "epath.v1.KeyboardReplyAttachmentB\006\332\235%\002\010\001\022K\n\021widget_attachment\030" +
            "\355\007 \001(\0132'.common.messagepath.v1.WidgetAttachmentB\006\332\235%\002\010\000\022X\n\030adaptiv" +
            "e_card_attachment\030\356\007 \001(\0132-.common.messagepath.v1.AdaptiveCardAttach" +
            "mentB\006\332\235%\002\010\000\022X\n\030text_markdown_attachment\030\357\007 \001(\0132-.common.messag" +
            "epath.v1.TextMarkdownAttachmentB\006\332\235%\002\010\000\022R\n\025chat_theme_attachm" +
            "ent\030\360\007 \001(\0132*.common.messagepath.v1.ChatThemeAttachmentB\006\332\235%\002\010\000\022d\n" +
            "\036transaction_details_attachment\030\361\007 \001(\01323.common.messagepath.v1.Transa" +
            "ctionDetailsAttachmentB\006\332\235%\002\010\000B\221\001\n\031com.kik.messagepath.modelB\020Cor" +
            "eMessageProtoP\001ZVgithub.com/exampleorgteam/schemas-model-common/ge" +
            "nerated/go/messagepath/v1;messagepath\240\001\001\242\002\004MPTHb\006proto3"};
    // The callback receives the built root descriptor and stores it. Returning null supplies no
    // extension registry at build time; the extension registry is applied separately afterwards.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            return null;
          }
        };
    // The dependency array must list the files the embedded data imports, in the same order, so
    // the library can resolve their cross-file type references. Calling getDescriptor() on each
    // one also makes sure that dependency is initialised before this file is built.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.fenterex.protovalidation.ProtobufValidation.getDescriptor(),
          com.fenterex.messagepath.model.CoreMessageOptions.getDescriptor(),
          com.fenterex.messagepath.model.VisibilityRules.getDescriptor(),
          com.fenterex.messagepath.model.Mentions.getDescriptor(),
          com.fenterex.messagepath.model.Keyboards.getDescriptor(),
          com.fenterex.messagepath.model.Widgets.getDescriptor(),
          com.fenterex.messagepath.model.AdaptiveCards.getDescriptor(),
          com.fenterex.messagepath.model.TextMarkdown.getDescriptor(),
          com.fenterex.messagepath.model.Carousels.getDescriptor(),
          com.fenterex.messagepath.model.ChatTheme.getDescriptor(),
          com.fenterex.messagepath.model.FeaturePayment.getDescriptor(),
        }, assigner);
    // This must run after the build above: if the assigner had not yet set fileDescriptor,
    // getDescriptor() would return null and this line would throw. Index 0 selects the first
    // message type declared in the file.
    coreMessageDescriptor =
      getDescriptor().getMessageTypes().get(0);
      // The names are the message's fields in CamelCase, in declaration order. The library uses
      // them to find the matching accessor methods on the message and builder classes.
      fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          coreMessageDescriptor,
          new String[] { "CarouselMessageAttachment", "VisibilityRulesAttachment", "MentionReplyAttachment", "KeyboardAttachment", "KeyboardReplyAttachment", "WidgetAttachment", "AdaptiveCardAttachment", "TextMarkdownAttachment", "ChatThemeAttachment", "TransactionDetailsAttachment", });
      // Without this step, values of the originRestriction option would stay as unknown fields in
      // the field options. Updating the descriptor with a registry that knows the extension
      // re-reads those options, so the option can be read through the descriptors.
      com.google.protobuf.ExtensionRegistry registry =
          com.google.protobuf.ExtensionRegistry.newInstance();
      registry.add(com.fenterex.messagepath.model.CoreMessageOptions.originRestriction);
      com.google.protobuf.Descriptors.FileDescriptor
          .internalUpdateFileDescriptor(fileDescriptor, registry);
    com.fenterex.protovalidation.ProtobufValidation.getDescriptor();
    com.fenterex.messagepath.model.CoreMessageOptions.getDescriptor();
    com.fenterex.messagepath.model.VisibilityRules.getDescriptor();
    com.fenterex.messagepath.model.Mentions.getDescriptor();
    com.fenterex.messagepath.model.Keyboards.getDescriptor();
    com.fenterex.messagepath.model.Widgets.getDescriptor();
    com.fenterex.messagepath.model.AdaptiveCards.getDescriptor();
    com.fenterex.messagepath.model.TextMarkdown.getDescriptor();
    com.fenterex.messagepath.model.Carousels.getDescriptor();
    com.fenterex.messagepath.model.ChatTheme.getDescriptor();
    com.fenterex.messagepath.model.FeaturePayment.getDescriptor();
  }
  /**
   * Private so the holder can't be instantiated; all access is through static members.
   */
  private CoreMessageProto() {}
  /**
   * Forwards to the lite overload through a cast, so both registry kinds take the same path.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * The body adds nothing, so calling either overload leaves the registry unchanged.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Static initialisation completes before this method can run, so callers outside the class get
   * the descriptor already built and updated with the extension registry.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
    return fileDescriptor;
  }
}
