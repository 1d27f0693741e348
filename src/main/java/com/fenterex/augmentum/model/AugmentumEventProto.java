package com.fenterex.augmentum.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;

public final class AugmentumEventProto {
    private AugmentumEventProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private static Descriptors.FileDescriptor fileDescriptor;
    static final Descriptors.Descriptor augStructDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable augStructFieldAccessorTable;
    static final Descriptors.Descriptor augValueDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable augValueFieldAccessorTable;
    static final Descriptors.Descriptor augListValueDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable augListValueFieldAccessorTable;
    static final Descriptors.Descriptor augmentumAttributesDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable augmentumAttributesFieldAccessorTable;
    static final Descriptors.Descriptor augmentumEventDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable augmentumEventFieldAccessorTable;
    static final Descriptors.Descriptor eventIdDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable eventIdFieldAccessorTable;
    static final Descriptors.Descriptor fieldsEntryDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable fieldsEntryFieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        // Serialized file descriptor, split into chunks
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\"augmentum/v1/augmentum_event.proto\u0012\u0013common.augmentum.v1\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\"\u00aa\t\n\u000eAugmentumEvent\u00125\n\ttimestamp\u0018\u0001 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0006\u00ca\u009d%\u0002\b\u0001\u0012B\n\u0005event\u0018\u0002 \u0001(\u000b2+.common.augmentum.v1.AugmentumEvent.EventIdB\u0006\u00ca\u009d%\u0002\b\u0001\u0012#\n\u000binstance_id\u0018\u0003 \u0001(\u000b2\u000e.common.XiUuid\u0012'\n\buser_jid\u0018\u0004 \u0001(\u000b2\u0015.common.XiBareUserJid\u0012*\n\tdevice_id\u0018\u0005 \u0001(\tB\u0017\u00ca\u009d%\u0013\b\0\u0012\u000b^[a-f0-9]+$(\b0",
                "@\u0012!\n\tpacket_id\u0018\u0006 \u0001(\u000b2\u000e.common.XiUuid\u0012%\n\tgroup_jid\u0018\u0007 \u0001(\u000b2\u0012.common.XiGroupJid\u0012(\n\busername\u0018\u0014 \u0001(\tB\u0016\u00ca\u009d%\u0012\u0012\u000e^[\\w\\.]{2,30}$0\u001e\u0012\"\n\ncontent_id\u0018\u0015 \u0001(\u000b2\u000e.common.XiUuid\u0012E\n\roauthed_email\u0018\u0016 \u0001(\tB.\u00ca\u009d%*\u0012%^[\\w\\.\\+\\-_]+@[\\w\\.]+\\.[a-zA-Z]{2,6}$0\u0080\u0001\u0012G\n\u000eclient_version\u0018\b \u0001(\tB/\u00ca\u009d%+\u0012'^\\d+\\.\\d+\\.\\d+(\\.\\d+)?(-[a-zA-Z0-9]+)?$0\u0010\u00126\n\rdevice_prefix\u0018\t \u0001(\u000e2\u001f.common.XiDeviceId.DevicePrefix\u00123\n\u000bcommon_data\u0018\n \u0001(\u000b2\u001e.common.augmentum.v1.Aug",
                "Struct\u00122\n\nevent_data\u0018\u000b \u0001(\u000b2\u001e.common.augmentum.v1.AugStruct\u0012J\n\taugmentum\u0018\f \u0001(\u000b27.common.augmentum.v1.AugmentumEvent.AugmentumAttributes\u001a\u00ee\u0001\n\u0007EventId\u0012u\n\u0006origin\u0018\u0001 \u0001(\tBe\u00ca\u009d%a\b\u0001\u0012Y^(botsplatform|bots|kikpoints|kikx|kinwallet|mobile|server|spart|test)(\\.(tracing|log))?$(\u00040@\u00125\n\tnamespace\u0018\u0002 \u0001(\tB\"\u00ca\u009d%\u001e\u0012\u0019^[a-zA-Z][\\w\\.\\-]{0,511}$0\u0080\u0004\u00125\n\u0004name\u0018\u0005 \u0001(\tB'\u00ca\u009d%#\b\u0001\u0012\u001a^[a-zA-Z][\\w\\.\\- ]{0,511}$(\u00010\u0080\u0004\u001a\u009c\u0001\n\u0013AugmentumAttributes\u0012",
                "2\n\u000eingestion_time\u0018\u0001 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u00126\n\u000einjestion_time\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0002\u0018\u0001\u0012\u0019\n\tsource_ip\u0018\u0005 \u0001(\tB\u0006\u00ca\u009d%\u00020-\"\u00bb\u0001\n\tAugStruct\u0012`\n\u0006fields\u0018\u0001 \u0003(\u000b2*.common.augmentum.v1.AugStruct.FieldsEntryB$\u00d2\u009d% \u0012\u001a^[a-zA-Z0-9_\\-%\\. ]{1,64}$(\u00010@\u001aL\n\u000bFieldsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012,\n\u0005value\u0018\u0002 \u0001(\u000b2\u001d.common.augmentum.v1.AugValue:\u00028\u0001\"\u008b\u0002\n\bAugValue\u00127\n\nnull_value\u0018\u0001 \u0001(\u000e2!.common.augmentum.v1.AugNullValueH\0\u0012\u0016\n\fnu",
                "mber_value\u0018\u0002 \u0001(\u0001H\0\u0012\u001f\n\fstring_value\u0018\u0003 \u0001(\tB\u0007\u00ca\u009d%\u00030\u0080\u0010H\0\u0012\u0014\n\nbool_value\u0018\u0004 \u0001(\bH\0\u00126\n\fstruct_value\u0018\u0005 \u0001(\u000b2\u001e.common.augmentum.v1.AugStructH\0\u00127\n\nlist_value\u0018\u0006 \u0001(\u000b2!.common.augmentum.v1.AugListValueH\0B\u0006\n\u0004kind\"=\n\fAugListValue\u0012-\n\u0006values\u0018\u0001 \u0003(\u000b2\u001d.common.augmentum.v1.AugValue*\u001e\n\fAugNullValue\u0012\u000e\n\nNULL_VALUE\u0010\0B\u008d\u0001\n\u0017com.kik.augmentum.modelB\u0013AugmentumEventProtoP\u0001ZRgithub.com/kikinteractive/xiphias-model-common/generated/g",
                "o/augmentum/v1;augmentum\u00a0\u0001\u0001\u00a2\u0002\u0003AUGb\u0006proto3"}, new Descriptors.FileDescriptor[]{TimestampProto.getDescriptor(), CommonModelProto.getDescriptor(), ProtobufValidation.getDescriptor()}, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AugmentumEventProto.fileDescriptor = root;
                return null;
            }
        });
        Descriptors.Descriptor descriptor = getDescriptor().getMessageTypes().get(0);
        augmentumEventDescriptor = descriptor;
        augmentumEventFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Timestamp", "Event", "InstanceId", "UserJid", "DeviceId", "PacketId", "GroupJid", "Username", "ContentId", "OauthedEmail", "ClientVersion", "DevicePrefix", "CommonData", "EventData", "Augmentum"});
        Descriptors.Descriptor descriptor2 = descriptor.getNestedTypes().get(0);
        eventIdDescriptor = descriptor2;
        eventIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Origin", "Namespace", "Name"});
        Descriptors.Descriptor descriptor3 = descriptor.getNestedTypes().get(1);
        augmentumAttributesDescriptor = descriptor3;
        augmentumAttributesFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"IngestionTime", "InjestionTime", "SourceIp"});
        Descriptors.Descriptor descriptor4 = getDescriptor().getMessageTypes().get(1);
        augStructDescriptor = descriptor4;
        augStructFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor4, new String[]{"Fields"});
        Descriptors.Descriptor descriptor5 = descriptor4.getNestedTypes().get(0);
        fieldsEntryDescriptor = descriptor5;
        fieldsEntryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor5, new String[]{"Key", "Value"});
        Descriptors.Descriptor descriptor6 = getDescriptor().getMessageTypes().get(2);
        augValueDescriptor = descriptor6;
        augValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor6, new String[]{"NullValue", "NumberValue", "StringValue", "BoolValue", "StructValue", "ListValue", "Kind"});
        Descriptors.Descriptor descriptor7 = getDescriptor().getMessageTypes().get(3);
        augListValueDescriptor = descriptor7;
        augListValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor7, new String[]{"Values"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        registry.add(ProtobufValidation.mapKey);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        TimestampProto.getDescriptor();
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
    }
}
