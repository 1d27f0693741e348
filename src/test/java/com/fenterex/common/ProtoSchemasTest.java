/*
 * Checks that the generated protobuf classes link their schemas. Each outer class listed, plus any
 * staged class present on the classpath, is loaded and asked for its file descriptor. The names of
 * its linked dependencies must equal its declared imports in order, and no message field, at any
 * nesting depth, may take its type from a file that is neither its own nor a direct dependency. A
 * second test sends a CoreMessage carrying keyboard messages through the wire format and the text
 * format.
 */
package com.fenterex.common;

import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.ximodel.XiBareUserJid;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.TextFormat;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The first-commit generated classes embed descriptors that import the schemas in src/main/proto by
 * file name and type name; a wrong name only shows when the classes load.
 */
public class ProtoSchemasTest {

    /** The outer classes of the first commit's generated files, then those generated from src/main/proto. */
    private static final String[] OUTER_CLASSES = {
            "com.fenterex.asset.model.AssetCommon",
            "com.fenterex.augmentum.model.AugmentumEventProto",
            "com.fenterex.bridgetest.BridgetestCommon",
            "com.fenterex.contactlist.v1.model.ContactListCommon",
            "com.fenterex.entity.model.SubscriptionCommon",
            "com.fenterex.entity.subscription.mobile.SubscriptionService",
            "com.fenterex.gen.chats.v2.ChatInfoService",
            "com.fenterex.gen.chats.v2.ChatSettingsService",
            "com.fenterex.gen.chats.v2.Model",
            "com.fenterex.gen.common.client.v2.ClientModelProto",
            "com.fenterex.gen.edge.v2.KikxEdgeTestService",
            "com.fenterex.gen.edge.v2.MobileModel",
            "com.fenterex.gen.groups.v2.GroupSearchService",
            "com.fenterex.gen.iam.v2.IamCommon",
            "com.fenterex.gen.iam.v2.RegistrationService",
            "com.fenterex.gen.mobile.chats.v2.MobileModel",
            "com.fenterex.gen.push.v2.PushCommon",
            "com.fenterex.gen.push.v2.PushTokenService",
            "com.fenterex.groups.GroupSearchService",
            "com.fenterex.localization.rpc.LocalizationService",
            "com.fenterex.matching.model.MatchingCommon",
            "com.fenterex.messagepath.model.AdaptiveCards",
            "com.fenterex.messagepath.model.ChatTheme",
            "com.fenterex.messagepath.model.CoreMessageProto",
            "com.fenterex.messagepath.model.FeaturePayment",
            "com.fenterex.messagepath.model.VisibilityRules",
            "com.fenterex.offer.rpc.KikOfferService",
            "com.fenterex.options.KikOptions",
            "com.fenterex.product.model.ProductDataCommon",
            "com.fenterex.protovalidation.ProtobufValidation",
            "com.fenterex.video.mobileremote.MobileVideoService",

            "com.fenterex.abtesting.rpc.AbService",
            "com.fenterex.abtesting.rpc.AbTestingShared",
            "com.fenterex.antispam.safetynet.rpc.SafetynetService",
            "com.fenterex.clientmetrics.model.Clientmetrics",
            "com.fenterex.common.ModelProto",
            "com.fenterex.entity.mobile.EntityService",
            "com.fenterex.entity.model.ElementCommon",
            "com.fenterex.entity.model.EntityCommon",
            "com.fenterex.featureconfig.rpc.FeatureConfigService",
            "com.fenterex.gen.blob.v2.Model",
            "com.fenterex.gen.chats.v2.ChatInfo",
            "com.fenterex.gen.common.v2.Model",
            "com.fenterex.gen.groups.v2.GroupsCommon",
            "com.fenterex.gen.messaging.v2.Model",
            "com.fenterex.gen.persona.v2.PersonaCommon",
            "com.fenterex.groups.GroupSuggestService",
            "com.fenterex.groups.GroupsCommon",
            "com.fenterex.kin.authentication.model.AuthenticationCommon",
            "com.fenterex.kin.authentication.rpc.AuthenticationService",
            "com.fenterex.kin.payment.model.PaymentCommon",
            "com.fenterex.kin.payment.rpc.FeaturePaymentService",
            "com.fenterex.masksdata.rpc.MasksdataService",
            "com.fenterex.messagepath.model.Carousels",
            "com.fenterex.messagepath.model.CoreMessageOptions",
            "com.fenterex.messagepath.model.Keyboards",
            "com.fenterex.messagepath.model.Mentions",
            "com.fenterex.messagepath.model.TextMarkdown",
            "com.fenterex.messagepath.model.Widgets",
            "com.fenterex.offer.model.KikOfferCommon",
            "com.fenterex.profile.ProfileCommon",
            "com.fenterex.profile.ProfileService",
            "com.fenterex.video.VideoCommon",
            "com.fenterex.video.mobile.KikVideoService",
            "com.fenterex.ximodel.CommonModelProto",
            "com.fenterex.xiphias.rpc.CommonRpcProto",
    };

    /** Generated from src/main/proto-staged once the build takes those schemas (its README). */
    private static final String[] STAGED_OUTER_CLASSES = {
            "com.fenterex.matching.rpc.AnonMatchingService",
            "com.fenterex.product.rpc.ProductDataService",
    };

    @Test
    public void everyOuterClassLoadsWithItsImportsLinked() throws Exception {
        // Copied into an ArrayList because the list from Arrays.asList cannot grow.
        List<String> names = new ArrayList<>(Arrays.asList(OUTER_CLASSES));
        for (String name : STAGED_OUTER_CLASSES) {
            // Staged classes are checked only when present, so the test passes whether or not the
            // build generates them.
            if (isOnClasspath(name)) {
                names.add(name);
            }
        }
        List<String> broken = new ArrayList<>();
        for (String name : names) {
            // getDescriptor is static, hence the null receiver; loading the class by name builds
            // its file descriptor.
            FileDescriptor file = (FileDescriptor) Class.forName(name).getMethod("getDescriptor").invoke(null);
            List<String> loaded = new ArrayList<>();
            // Collects the names of the files the descriptor actually linked, in order, to compare
            // with the import list stored in its proto form.
            for (FileDescriptor dependency : file.getDependencies()) {
                loaded.add(dependency.getName());
            }
            if (!loaded.equals(file.toProto().getDependencyList())) {
                broken.add(name + ": imports " + file.toProto().getDependencyList() + ", linked " + loaded);
            }
            // Only top-level message types are passed in; collectUnlinkedFields recurses into
            // nested ones, while enums and services themselves are not walked.
            for (Descriptor message : file.getMessageTypes()) {
                collectUnlinkedFields(file, message, broken);
            }
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }

    private static boolean isOnClasspath(String name) {
        try {
            // Passing false for initialize checks presence without running the class's static
            // initializer.
            Class.forName(name, false, ProtoSchemasTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A field whose type protobuf could not find gets a placeholder type from no imported file. */
    private static void collectUnlinkedFields(FileDescriptor file, Descriptor message, List<String> broken) {
        for (FieldDescriptor field : message.getFields()) {
            // Message and enum fields map to the file declaring their type; scalar fields map to
            // the field's own file, so they are never reported.
            FileDescriptor typeFile = field.getJavaType() == FieldDescriptor.JavaType.MESSAGE ? field.getMessageType().getFile()
                    : field.getJavaType() == FieldDescriptor.JavaType.ENUM ? field.getEnumType().getFile() : file;
            // A type from the field's own file or a direct dependency is fine; any other file is
            // reported, once per field.
            if (typeFile != file && !file.getDependencies().contains(typeFile)) {
                broken.add(file.getName() + ": " + field.getFullName() + " has the unlinked type of " + typeFile.getName());
            }
        }
        // Nested types are checked against the same outer file, since they live in it.
        for (Descriptor nested : message.getNestedTypes()) {
            collectUnlinkedFields(file, nested, broken);
        }
    }

    /**
     * A friend-picker reply to a bot keyboard, as the chat sends it: the first-commit CoreMessage
     * carries the Keyboards schema's messages through the wire format and back.
     */
    @Test
    public void keyboardReplyInACoreMessageSurvivesTheWire() throws Exception {
        // Sets the friend-picker branch of the reply's type choice with two picked users and
        // metadata, so both repeated and scalar fields cross the wire.
        Keyboards.SuggestedReply reply = Keyboards.SuggestedReply.newBuilder()
                .setFriendPickerReply(Keyboards.FriendPickerSuggestedReply.newBuilder()
                        .addPicked(XiBareUserJid.newBuilder().setLocalPart("alice_x1"))
                        .addPicked(XiBareUserJid.newBuilder().setLocalPart("bob_x2")))
                .setMetadata("picker-7")
                .build();
        CoreMessage sent = CoreMessage.newBuilder()
                .setKeyboardReplyAttachment(Keyboards.KeyboardReplyAttachment.newBuilder().setSuggestedReply(reply))
                .build();

        // Serializes and parses back through the generated parser, the path a received chat
        // message takes.
        CoreMessage received = CoreMessage.parseFrom(sent.toByteArray());

        // Message equality compares every field, so any field lost in the round trip fails here.
        assertEquals(sent, received);
        Keyboards.SuggestedReply got = received.getKeyboardReplyAttachment().getSuggestedReply();
        // Checks that the parsed reply kept the friend-picker case and the order of the picked
        // users.
        assertEquals(Keyboards.SuggestedReply.TypeCase.FRIEND_PICKER_REPLY, got.getTypeCase());
        assertEquals("bob_x2", got.getFriendPickerReply().getPicked(1).getLocalPart());
        // the text form goes through the descriptors and the field accessors of both sides
        assertTrue(TextFormat.printer().printToString(received).contains("local_part: \"alice_x1\""));
    }
}
