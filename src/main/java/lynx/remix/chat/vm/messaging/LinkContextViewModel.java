/*
 * Answers display questions about a content message's contextual link, reading its action type,
 * action text, layout hint, title and text afresh on each call without caching.
 */
package lynx.remix.chat.vm.messaging;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.ContentMessage.ContentLayout;
import kik.core.datatypes.messageExtensions.ContentMessage.ContextualLinkAction.ActionType;
import kik.core.util.StringUtils;

import lynx.remix.chat.vm.AbstractViewModel;

public class LinkContextViewModel extends AbstractViewModel implements ILinkContextViewModel {

    /**
     * Must be non-null, since every method dereferences it with no check.
     */
    private ContentMessage contentMessage;


    public LinkContextViewModel(ContentMessage message){
        contentMessage = message;
    }

    private boolean hasLinkActionType(){
        return contentMessage.getLinkContext().getActionType() != ActionType.ACTION_TYPE_UNKNOWN;
    }

    @Override
    public boolean showPlayAction(){
        return contentMessage.getLinkContext().getActionType() == ActionType.ACTION_TYPE_PLAY;
    }

    @Override
    public boolean showTextAction(){
        return contentMessage.getLinkContext().getActionType() == ActionType.ACTION_TYPE_TEXT;
    }

    @Override
    public String actionText(){
        // Returns an empty string for any action type other than text.
        return showTextAction() ? contentMessage.getLinkContext().getActionText() : "";
    }

    @Override
    public boolean isOverlayLayout(){
        return ContentLayout.CONTENT_LAYOUT_OVERLAY == contentMessage.getLayoutHint();
    }

    @Override
    public boolean showOverlayText(){
        return isOverlayLayout() && !StringUtils.isNullOrEmpty(overlayText());
    }

    @Override
    public boolean hasContextualLinkActions(){
        // True for any known action type or an overlay layout, so an overlay message with no
        // action still counts.
        return hasLinkActionType() || ContentLayout.CONTENT_LAYOUT_OVERLAY == contentMessage.getLayoutHint();
    }

    @Override
    public String overlayText(){
        // Falls back to the body text when the title is null or empty; showOverlayText then needs
        // this result to be non-empty.
        return StringUtils.isNullOrEmpty(contentMessage.getTitle()) ? contentMessage.getText() : contentMessage.getTitle();
    }
}
