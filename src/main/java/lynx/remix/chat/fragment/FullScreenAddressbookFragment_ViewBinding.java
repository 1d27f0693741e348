/*
 * Binds the fragment's views through ButterKnife. The constructor looks each id up in the source
 * view; a missing required view fails the lookup, while an optional one leaves its field null. It
 * then wires debounced click listeners on the two buttons to the fragment's handlers. unbind nulls
 * the fragment's fields and removes the listeners, and a second call throws.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;

public class FullScreenAddressbookFragment_ViewBinding implements Unbinder {
  private FullScreenAddressbookFragment target;

  private View syncContactsButton;

  private View notNowSyncButton;

  @UiThread
  public FullScreenAddressbookFragment_ViewBinding(final FullScreenAddressbookFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups match the @Nullable fields, so layouts without these ids still bind.
    target._abmImage = Utils.findOptionalViewAsType(source, R.id.abm_image, "field '_abmImage'", ImageView.class);
    target._abmPhoneNumberField = Utils.findRequiredViewAsType(source, R.id.abm_phone_number_field, "field '_abmPhoneNumberField'", ValidateableInputView.class);
    target._bigDevicePhoneNumberImage = Utils.findRequiredView(source, R.id.abm_opted_out_big_device_phone_number_image, "field '_bigDevicePhoneNumberImage'");
    target._scrollView = Utils.findOptionalViewAsType(source, R.id.scroll, "field '_scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sync_contacts_button, "method 'syncContactsButtonOnPress'");
    // The button is kept so unbind can remove its listener.
    syncContactsButton = view;
    // Debouncing suppresses rapid repeat clicks, so one tap does not start the permission flow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.syncContactsButtonOnPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_now_sync_button, "method 'onNotNowButtonClick'");
    notNowSyncButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenAddressbookFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._abmImage = null;
    target._abmPhoneNumberField = null;
    target._bigDevicePhoneNumberImage = null;
    target._scrollView = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    syncContactsButton.setOnClickListener(null);
    syncContactsButton = null;
    notNowSyncButton.setOnClickListener(null);
    notNowSyncButton = null;
  }
}
