/*
 * A pager adapter that turns a list of messages into media pages. For each position it takes the
 * message's content attachment, wraps it for the fragment, and reads its file URL and preview
 * token. It then picks a fragment class by media kind: autoplay video, full-control video or
 * photo. Every fragment it creates is given the same media viewer. The message list is held as
 * passed in, so the page count follows that list's current size.
 */
package com.fenterex.view.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import java.util.List;

import kik.core.datatypes.AndroidKikImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;

import lynx.remix.chat.fragment.AutoplayVideoMediaItemFragment;
import lynx.remix.chat.fragment.FullControlVideoMediaItemFragment;
import lynx.remix.chat.fragment.MediaItemFragment;
import lynx.remix.chat.fragment.PhotoMediaItemFragment;
import lynx.remix.interfaces.MediaViewer;

public class MediaViewerAdapter extends FragmentStatePagerAdapter {
    private final List<Message> messages;
    private final MediaViewer mediaViewer;

    public MediaViewerAdapter(FragmentManager fm, List<Message> messages, MediaViewer mediaViewer) {
        super(fm);
        this.messages = messages;
        this.mediaViewer = mediaViewer;
    }

    @Override
    public Fragment getItem(int position) {
        ContentMessage message = getContentMessage(position);

        // A message without a content attachment produces no page fragment.
        if (message == null) {
            return null;
        }

        KikContentMessageParcelable card = KikContentMessageParcelable.fromContentMessage(message);
        String fileUrl = message.getString("file-url");
        String previewToken = getPreviewToken(message);

        MediaItemFragment mediaItemFragment;

        // Video is checked first, so anything that is not video gets a photo page, and only video
        // messages are split by their autoplay flag.
        if (message.isVideo()) {
            if (message.isAutoplayVideo()) {
                mediaItemFragment = AutoplayVideoMediaItemFragment
                        .newMediaItemInstance(card, fileUrl, previewToken);
            } else {
                mediaItemFragment = FullControlVideoMediaItemFragment
                        .newMediaItemInstance(card, fileUrl, previewToken);
            }
        } else {
            mediaItemFragment = PhotoMediaItemFragment
                    .newMediaItemInstance(card, fileUrl, previewToken);
        }

        // Every page receives the same viewer instance this adapter holds.
        mediaItemFragment.setMediaViewer(mediaViewer);

        return mediaItemFragment;
    }

    @Nullable
    private String getPreviewToken(ContentMessage message) {
        // The token comes from the image stored under the preview key; when that image is absent,
        // an empty token is returned instead of null.
        AndroidKikImage image = ((AndroidKikImage) message.getImage("preview"));
        return image != null ? image.getToken() : "";
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    /**
     * Looks up the content attachment of the message at this position; the list get throws for an
     * index out of range.
     */
    public ContentMessage getContentMessage(int position) {
        return MessageAttachment.getAttachment(messages.get(position), ContentMessage.class);
    }
}
