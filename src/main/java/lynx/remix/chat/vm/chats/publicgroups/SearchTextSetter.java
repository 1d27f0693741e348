/*
 * RxJava Action1 that writes each value it receives into a TransitionableSearchBarViewImpl as its
 * search text.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import lynx.remix.chat.view.TransitionableSearchBarViewImpl;

import rx.functions.Action1;

final class SearchTextSetter implements Action1 {
  private final TransitionableSearchBarViewImpl searchBarView;

  private SearchTextSetter(TransitionableSearchBarViewImpl searchBarView) {
    this.searchBarView = searchBarView;
  }

  static Action1 create(TransitionableSearchBarViewImpl searchBarView) {
    return new SearchTextSetter(searchBarView);
  }

  @Override
  public void call(Object o) {
      // The value is cast to String, so a non-String emission throws ClassCastException; a null
      // passes the cast.
      searchBarView.setSearchText((String)o);
  }
}
