/*
 * Holds the ordered list of suggested chat ids and turns each into a row view model on demand.
 * attach injects, asks the manager to refresh and subscribes to its id stream on the main thread.
 * Each emission replaces the list and either reloads it or, after a hide, removes just the hidden
 * row so the list sees a single change. onChatDeleted and that subscription share
 * pendingRemovalIndex to tie a hide to the next emission.
 */
package lynx.remix.chat.vm.chats;

import com.google.common.collect.ImmutableList;
import com.fenterex.components.CoreComponent;
import com.fenterex.util.AndroidImmediateScheduler;

import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;

import lynx.remix.chat.SuggestedChatsManager;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class SuggestedChatsListViewModel extends AbstractListViewModel<ISuggestedChatViewModel> implements ISuggestedChatsListViewModel  {
    @Inject
    SuggestedChatsManager suggestedChatsManager;
    @Inject
    IAbManager abManager;

    private int pendingRemovalIndex = -1;
    private BehaviorSubject<Boolean> hasSuggestionsSubject = BehaviorSubject.create(false);

    private List<String> suggestedChatIds = ImmutableList.of();

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection happens before the base attach, so suggestedChatsManager is set before it is
        // used below.
        component.inject(this);
        super.attach(component, navigator);
        suggestedChatsManager.refreshSuggestedChats();
        getLifecycleSubscription().add(
                suggestedChatsManager.suggestedChatIds()
                        .observeOn(AndroidImmediateScheduler.mainThread())
                        .subscribe(
                                chatIds -> {
                                    List<String> oldChatIds = suggestedChatIds;

                                    suggestedChatIds = chatIds;

                                    int oldSize = oldChatIds == null ? 0 : oldChatIds.size();

                                    // Example: 5 ids and the row at index 2 is hidden; if the next
                                    // emission still has 5 ids a new one took the slot, so index 2
                                    // is removed and then inserted, while with 4 ids only the
                                    // removal happens.
                                    if (pendingRemovalIndex > -1) {
                                        removeAt(pendingRemovalIndex);
                                        if (suggestedChatIds.size() == oldSize) {
                                            insertAt(pendingRemovalIndex);
                                        }
                                    } else {
                                        reload();
                                    }

                                    // Reset so later emissions fall back to a full reload.
                                    pendingRemovalIndex = -1;
                                    hasSuggestionsSubject.onNext(suggestedChatIds.size() > 0);
                                }
                        )
        );
    }

    @Override
    protected ISuggestedChatViewModel createItemViewModel(int index) {
        // The index becomes the row's position, which its analytics events report.
        return new SuggestedChatViewModel(suggestedChatIds.get(index), this, index);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {
        return suggestedChatIds.get(index);
    }

    @Override
    public int size() {
        return suggestedChatIds.size();
    }

    @Override
    public Observable<Boolean> hasSuggestions() {
        return hasSuggestionsSubject;
    }

    @Override
    public void onChatDeleted(String contactId) {
        // Must be set before ignoreSuggestedChat so the resulting emission sees it; an id not in
        // the list gives -1, which leads to a full reload instead.
        pendingRemovalIndex = suggestedChatIds.indexOf(contactId);
        suggestedChatsManager.ignoreSuggestedChat(contactId);
    }
}
