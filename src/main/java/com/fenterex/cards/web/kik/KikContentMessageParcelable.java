/*
 * Flattens a content message into a Parcel field by field and rebuilds it through CREATOR.
 * writeToParcel and read must stay in exact step: each value is read back in the order it was
 * written, and maps and lists are preceded by their size so read knows how many entries follow.
 * Enums travel as their constant names and come back through valueOf. Nulls travel as null strings
 * or arrays, and a flag before each link marks a null link.
 */
package com.fenterex.cards.web.kik;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenterex.contentlink.model.attachments.ContentUri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kik.core.datatypes.KikImage;
import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * A content message carried between screens in a Bundle: every part of it (strings, extras,
 * images, links, layout, permissions and file state) goes into the parcel, so that
 * toContentMessage gives back an equal message with the same id.
 */
public class KikContentMessageParcelable implements Parcelable {
    /**
     * The message held by this wrapper; toContentMessage returns a new message built from it
     * rather than this instance.
     */
    private final ContentMessage message;

    private KikContentMessageParcelable(ContentMessage message) {
        this.message = message;
    }

    /**
     * The parcelable of the message, or null for a null message.
     */
    public static KikContentMessageParcelable fromContentMessage(ContentMessage message) {
        return message == null ? null : new KikContentMessageParcelable(message);
    }

    /**
     * A copy of the carried message (same id).
     */
    public ContentMessage toContentMessage() {
        return new ContentMessage(message, false);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id and app id go first because read passes them straight to the ContentMessage
        // constructor before it fills in the rest.
        dest.writeString(message.getId());
        dest.writeString(message.getAppId());
        writeMap(dest, message.getStrings());
        writeMap(dest, message.getExtras());
        Map<String, KikImage> images = message.getImages();
        // The image count comes first so read loops over exactly that many name and bytes pairs.
        dest.writeInt(images.size());
        for (Map.Entry<String, KikImage> image : images.entrySet()) {
            dest.writeString(image.getKey());
            // A null image is written as a null array; createByteArray returns null for it, and
            // read stores a null image under the same name.
            dest.writeByteArray(image.getValue() == null ? null : image.getValue().getSendable());
        }
        dest.writeInt(message.getContentUris().size());
        for (ContentUri uri : message.getContentUris()) {
            // Flag 1 is followed by the link's eight strings and flag 0 by nothing, so a null link
            // keeps its place in the list without consuming any fields.
            dest.writeInt(uri == null ? 0 : 1);
            if (uri != null) {
                dest.writeString(uri.getPlatform());
                dest.writeString(uri.getType());
                dest.writeString(uri.getByline());
                dest.writeString(uri.getUrl());
                dest.writeString(uri.getIconUrl());
                dest.writeString(uri.getAppName());
                dest.writeString(uri.getContentFileType());
                dest.writeString(uri.getPriority());
            }
        }
        // Only the constant's name is written; read turns it back with valueOf, so the name must
        // match a constant on the reading side or valueOf throws.
        dest.writeString(message.getLayoutHint().name());
        dest.writeString(message.getLinkContext().getActionType().name());
        dest.writeString(message.getLinkContext().getActionText());
        dest.writeInt(message.getSaveDisallowed() ? 1 : 0);
        // Stored inverted: 1 means forwarding is not allowed, which is what setForwardDisallowed
        // expects on the read side; a message that allows forwarding writes 0.
        dest.writeInt(message.allowForward() ? 0 : 1);
        // A null file state is written as a null string and read back as null without going
        // through valueOf.
        dest.writeString(message.getFileState() == null ? null : message.getFileState().name());
        dest.writeLong(message.getFileSize());
        // Only the file's path travels; read makes a new File from it.
        dest.writeString(message.getAssociatedFile() == null ? null : message.getAssociatedFile().getPath());
        dest.writeString(message.getUniqueSelectionId());
    }

    private static void writeMap(Parcel dest, Map<String, String> map) {
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Entries are rebuilt in a HashMap, so their order may differ from the written map; read then
     * copies them into the message one by one.
     */
    private static Map<String, String> readMap(Parcel source) {
        int size = source.readInt();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(source.readString(), source.readString());
        }
        return map;
    }

    private static ContentMessage read(Parcel source) {
        // Arguments are evaluated left to right, so the first string is the id and the second is
        // the app id, matching the write order.
        ContentMessage message = new ContentMessage(source.readString(), source.readString());
        for (Map.Entry<String, String> entry : readMap(source).entrySet()) {
            message.putString(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : readMap(source).entrySet()) {
            message.putExtra(entry.getKey(), entry.getValue());
        }
        int images = source.readInt();
        for (int i = 0; i < images; i++) {
            String name = source.readString();
            byte[] bytes = source.createByteArray();
            message.putImage(name, bytes == null ? null : new KikImage(bytes));
        }
        int uris = source.readInt();
        for (int i = 0; i < uris; i++) {
            // 0 marks a null link, which is added as null so the later links keep their positions.
            if (source.readInt() == 0) {
                message.addContentUri(null);
                continue;
            }
            ContentUri uri = new ContentUri();
            uri.setPlatform(source.readString());
            uri.setType(source.readString());
            uri.setByline(source.readString());
            uri.setUrl(source.readString());
            uri.setIconUrl(source.readString());
            uri.setAppName(source.readString());
            uri.setContentFileType(source.readString());
            uri.setPriority(source.readString());
            message.addContentUri(uri);
        }
        message.setLayoutHint(ContentMessage.ContentLayout.valueOf(source.readString()));
        ContentMessage.ContextualLinkAction.ActionType actionType =
                ContentMessage.ContextualLinkAction.ActionType.valueOf(source.readString());
        // The action text is read after the action type, matching the write order.
        message.setLinkContext(new ContentMessage.ContextualLinkAction(actionType, source.readString()));
        message.setSaveDisallowed(source.readInt() == 1);
        message.setForwardDisallowed(source.readInt() == 1);
        String fileState = source.readString();
        message.setFileState(fileState == null ? null : ContentMessage.ContentFileState.valueOf(fileState));
        message.setFileSize(source.readLong());
        String file = source.readString();
        message.setAssociatedFile(file == null ? null : new File(file));
        message.setUniqueSelectionId(source.readString());
        return message;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the parcelable;
     * createFromParcel starts reading where writeToParcel started writing.
     */
    public static final Creator<KikContentMessageParcelable> CREATOR = new Creator<KikContentMessageParcelable>() {
        @Override
        public KikContentMessageParcelable createFromParcel(Parcel source) {
            return new KikContentMessageParcelable(read(source));
        }

        @Override
        public KikContentMessageParcelable[] newArray(int size) {
            return new KikContentMessageParcelable[size];
        }
    };
}
