/*
 * ButterKnife binding that looks up the results list and the search view in the inflated layout
 * and stores them in the fragment's fields. unbind clears those fields and can succeed only once.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.PhoneVerificationCountryCodeSearchView;

public class PhoneVerificationCountryCodePickerFragment_ViewBinding implements Unbinder {
  private PhoneVerificationCountryCodePickerFragment target;

  @UiThread
  public PhoneVerificationCountryCodePickerFragment_ViewBinding(
      PhoneVerificationCountryCodePickerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target._resultsList = Utils.findRequiredViewAsType(source, R.id.pv_country_code_results_list, "field '_resultsList'", RecyclerView.class);
    target._searchView = Utils.findRequiredViewAsType(source, R.id.pv_country_code_search_view, "field '_searchView'", PhoneVerificationCountryCodeSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerificationCountryCodePickerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._resultsList = null;
    target._searchView = null;
  }
}
