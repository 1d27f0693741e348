/*
 * Builds a one-to-one search row that acts exactly as its parent but reports the RosterMatch
 * layout.
 */
package lynx.remix.chat.vm.chats.search;

public class RosterMatchSearchResultViewModel extends OneToOneChatsSearchResultViewModel {
    public RosterMatchSearchResultViewModel(String contactJid, boolean isLastInSection) {
        super(contactJid, isLastInSection);
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.RosterMatch;
    }
}
