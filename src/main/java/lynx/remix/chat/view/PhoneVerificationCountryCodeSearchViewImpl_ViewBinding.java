/*
 * Binds PhoneVerificationCountryCodeSearchViewImpl's two view fields from a source view and routes
 * the clear button's clicks to onClearSearchClicked; unbind undoes both. The one-argument
 * constructor uses the target itself as the source. A missing view makes the Utils lookups throw.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.RobotoEditTextBackHandleable;

public class PhoneVerificationCountryCodeSearchViewImpl_ViewBinding implements Unbinder {
  private PhoneVerificationCountryCodeSearchViewImpl target;

  /**
   * Kept separately so unbind can still detach the click listener after the target reference has
   * been cleared.
   */
  private View clearSearchButtonView;

  @UiThread
  public PhoneVerificationCountryCodeSearchViewImpl_ViewBinding(PhoneVerificationCountryCodeSearchViewImpl target) {
    this(target, target);
  }

  @UiThread
  public PhoneVerificationCountryCodeSearchViewImpl_ViewBinding(final PhoneVerificationCountryCodeSearchViewImpl target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pv_country_code_search_clear, "field '_clearSearchButton' and method 'onClearSearchClicked'");
    target._clearSearchButton = view;
    clearSearchButtonView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so
    // rapid taps clear the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearchClicked();
      }
    });
    target._searchField = Utils.findRequiredViewAsType(source, R.id.pv_country_code_search_field, "field '_searchField'", RobotoEditTextBackHandleable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerificationCountryCodeSearchViewImpl target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._clearSearchButton = null;
    target._searchField = null;

    clearSearchButtonView.setOnClickListener(null);
    clearSearchButtonView = null;
  }
}
