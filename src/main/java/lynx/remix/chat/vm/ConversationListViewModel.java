package lynx.remix.chat.vm;

import android.support.annotation.NonNull;

import java.util.List;

import kik.core.datatypes.ConversationInfoHolder;

/**
 * List of conversation rows backed directly by the given holders.
 */
public class ConversationListViewModel extends AbstractListViewModel<IConversationListItemViewModel> {

    private final List<ConversationInfoHolder> conversationInfoHolders;

    /**
     * The list is kept by reference, so later changes to it show up in size() and new items.
     */
    public ConversationListViewModel(@NonNull List<ConversationInfoHolder> conversationInfoHolders) {
        this.conversationInfoHolders = conversationInfoHolders;
    }

    @Override
    public int size() {
        return conversationInfoHolders.size();
    }

    @Override
    protected IConversationListItemViewModel createItemViewModel(int idx) {
        return new ConversationListItemViewModel(conversationInfoHolders.get(idx));
    }

    /**
     * The holder identifier is the stable key for each row. The index must be within the list.
     */
    @Override
    public String getUniqueIdentifierForIndex(int idx) {
        return conversationInfoHolders.get(idx).getIdentifier();
    }
}
