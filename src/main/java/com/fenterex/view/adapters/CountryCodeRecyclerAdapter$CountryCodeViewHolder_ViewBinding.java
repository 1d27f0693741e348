/*
 * Wires a CountryCodeViewHolder to its row views. The constructor looks up the two text views by
 * id and puts a debounced click listener on the row container that calls the holder's
 * onRowClicked. unbind undoes all of this, and calling it a second time throws.
 */
package com.fenterex.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class CountryCodeRecyclerAdapter$CountryCodeViewHolder_ViewBinding implements Unbinder {
  private CountryCodeRecyclerAdapter.CountryCodeViewHolder target;

  private View containerView;

  @UiThread
  public CountryCodeRecyclerAdapter$CountryCodeViewHolder_ViewBinding(final CountryCodeRecyclerAdapter.CountryCodeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target._countryDescription = Utils.findRequiredViewAsType(source, R.id.country_description, "field '_countryDescription'", TextView.class);
    target._countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field '_countryCode'", TextView.class);
    // The description string names the holder method, so a missing container view fails with a
    // readable error.
    view = Utils.findRequiredView(source, R.id.country_code_container, "method 'onRowClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeRecyclerAdapter.CountryCodeViewHolder target = this.target;
    // Clearing target first makes any later unbind fail here instead of writing to fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._countryDescription = null;
    target._countryCode = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
