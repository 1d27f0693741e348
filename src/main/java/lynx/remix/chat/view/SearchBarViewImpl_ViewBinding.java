/*
 * ButterKnife binding for SearchBarViewImpl. It looks up the clear button, search field and search
 * icon in the source view, stores them in the target's fields, and routes clear-button clicks to
 * clearSearch. The target and the clear-button reference are held until unbind, which may run only
 * once.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.RobotoEditText;

public class SearchBarViewImpl_ViewBinding implements Unbinder {
  private SearchBarViewImpl target;

  private View clearSearchView;

  @UiThread
  public SearchBarViewImpl_ViewBinding(SearchBarViewImpl target) {
    this(target, target);
  }

  /**
   * Each lookup fails if the id is missing or the view has the wrong type, and the description
   * string names the field in that error. Clicks pass through ButterKnife's debouncing listener
   * before reaching clearSearch.
   */
  @UiThread
  public SearchBarViewImpl_ViewBinding(final SearchBarViewImpl target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_bar_clear_search, "field '_clearSearch' and method 'clearSearch'");
    target._clearSearch = view;
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target._searchField = Utils.findRequiredViewAsType(source, R.id.search_bar_search_field, "field '_searchField'", RobotoEditText.class);
    target._searchIconView = Utils.findRequiredViewAsType(source, R.id.search_bar_search_icon, "field '_searchIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBarViewImpl target = this.target;
    // target is nulled first, so a second unbind throws. Removing the click listener stops the
    // button from calling back into the detached search bar.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._clearSearch = null;
    target._searchField = null;
    target._searchIconView = null;

    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
