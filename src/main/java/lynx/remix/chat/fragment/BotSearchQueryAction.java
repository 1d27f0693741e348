/*
 * Adapts an RxJava Action1 to the bot search presenter: each value it receives is cast to String,
 * so any other type throws ClassCastException, and then passed to onQueryChanged.
 */
package lynx.remix.chat.fragment;

import lynx.remix.chat.presentation.BotSearchPresenter;

import rx.functions.Action1;

final class BotSearchQueryAction implements Action1 {
    private final BotSearchPresenter presenter;

    private BotSearchQueryAction(BotSearchPresenter presenter) {
        this.presenter = presenter;
    }

    static Action1 create(BotSearchPresenter presenter) {
        return new BotSearchQueryAction(presenter);
    }

    @Override
    public void call(Object query) {
        presenter.onQueryChanged((String) query);
    }
}
