/*
 * Binds the intro fragment's body text view and connects the accept button to rulesAccepted. The
 * constructor resolves both views from the given root. unbind releases them and may be called only
 * once.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class PublicGroupIntroFragment_ViewBinding implements Unbinder {
  private PublicGroupIntroFragment target;

  private View acceptButtonView;

  @UiThread
  public PublicGroupIntroFragment_ViewBinding(final PublicGroupIntroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout. The
    // string names the field or method in that error.
    target._body = Utils.findRequiredViewAsType(source, R.id.public_group_intro_body, "field '_body'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_group_intro_accept_btn, "method 'rulesAccepted'");
    acceptButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls rulesAccepted only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rulesAccepted();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicGroupIntroFragment target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._body = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
