/*
 * Presenter for the conversations view, with a hook called once the view is created.
 */
package lynx.remix.chat.presentation;

import lynx.remix.chat.view.KikConversationsView;

public interface KikConversationsPresenter extends Presenter<KikConversationsView>  {
    void onViewCreated();
}
