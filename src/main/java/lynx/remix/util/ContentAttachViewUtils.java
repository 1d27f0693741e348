/*
 * Builds one removable preview bubble for a content message and appends it to a media container.
 * It inflates the bubble layout, picks a view model and inner layout by testing sticker support,
 * then GIF, and otherwise uses a generic content model whose video flag picks the layout. It then
 * inflates the stub and binds that one view model to both bindings. The remove button detaches the
 * bubble and reports the message id, video flag and content id to the listener.
 */
package lynx.remix.util;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.fenterex.components.CoreComponent;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import lynx.remix.chat.vm.messaging.attachment.PreviewContentMessageViewModel;
import lynx.remix.chat.vm.messaging.attachment.PreviewGifMessageViewModel;
import lynx.remix.chat.vm.messaging.attachment.PreviewStickerMessageViewModel;
import lynx.remix.databinding.AttachmentMessageBubbleBinding;
import lynx.remix.widget.BubbleFramelayout;

public class ContentAttachViewUtils {
    /**
     * The color is read from resources once, when the class is initialized, not on each call.
     */
    public static final ViewUtils.TextShadowDescription TEXT_SHADOW_DESCRIPTION = new ViewUtils.TextShadowDescription(6.0f,
            0.0f, 1.0f, KikApplication.getColorFromResource(R.color.content_text_shadow));

    /**
     * The returned bubble is already a child of mediaContainer, so the caller must not add it to
     * another parent.
     */
    public static <T extends ViewDataBinding> View getAttachmentViewForContent(final ViewGroup parent, final Context context,
                                                                               INavigator navigator, CoreComponent coreComponent,
                                                                               ContentMessage content, String messageId,
                                                                               String xiKeyContext, final LinearLayout mediaContainer,
                                                                               final ContentAttachViewUtils.BubbleRemoveListener listener) {
        // Bubbles built here are tagged only when messageId is non-null, so a lone bubble made
        // with a null id is cleared too.
        if (mediaContainer.getChildCount() == 1 && mediaContainer.getChildAt(0).getTag() == null) {
            // Remove a lone child that has no tag.
            mediaContainer.removeAllViews();
        }

        // Not attached to parent; parent only supplies layout params, and the bubble is added to
        // mediaContainer below.
        AttachmentMessageBubbleBinding attachmentBinding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.attachment_message_bubble, parent, false);

        final BubbleFramelayout mediaItemContainer = (BubbleFramelayout) attachmentBinding.getRoot();
        if (messageId != null)
            mediaItemContainer.setTag(messageId);

        mediaContainer.addView(mediaItemContainer);

        final ViewStub stub = attachmentBinding.messageContentStub.getViewStub();
        IMessageViewModel viewModel;
        PreviewContentMessageViewModel videoModel = null;
        // The order decides the model: content that both the sticker and GIF models support
        // becomes a sticker preview.
        if (PreviewStickerMessageViewModel.hasSupportFor(content)) {
            viewModel = new PreviewStickerMessageViewModel(content, xiKeyContext);
            stub.setLayoutResource(R.layout.message_bubble_sticker_preview);
        } else if (PreviewGifMessageViewModel.hasSupportFor(content)) {
            viewModel = new PreviewGifMessageViewModel(content, xiKeyContext);
            stub.setLayoutResource(R.layout.message_bubble_gif);
        } else {
            videoModel = new PreviewContentMessageViewModel(content, xiKeyContext);
            if (videoModel.isVideo())
                stub.setLayoutResource(R.layout.message_preview_bubble_video);
            else
                stub.setLayoutResource(R.layout.message_bubble_content);
            viewModel = videoModel;
        }
        // False for sticker and GIF previews, since videoModel is set only in the fallback branch.
        final boolean isVideo = videoModel != null && videoModel.isVideo();

        // The listener must be non-null when the button is clicked; the messageId it gets may be
        // null.
        attachmentBinding.bubbleRemove.setOnClickListener(v -> {
            mediaContainer.removeView(mediaItemContainer);
            listener.onBubbleRemoved(messageId, isVideo, content.getId());
        });

        viewModel.attach(coreComponent, navigator);
        // The layout resource must be set before inflate(); each chosen layout needs data binding,
        // or findBinding returns null here.
        ViewDataBinding stubBinding = DataBindingUtil.findBinding(stub.inflate());
        // Both bindings share one view model under the same variable id.
        attachmentBinding.setVariable(20, viewModel);
        stubBinding.setVariable(20, viewModel);

        return mediaItemContainer;
    }

    public interface BubbleRemoveListener {
        void onBubbleRemoved(String messageId, boolean wasVideo, String contentMessageId);
    }
}
