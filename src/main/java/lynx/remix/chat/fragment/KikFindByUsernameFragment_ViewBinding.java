/*
 * Binds the empty-state TextView into the fragment field and routes its clicks to onClick; unbind
 * clears both.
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

public class KikFindByUsernameFragment_ViewBinding implements Unbinder {
  private KikFindByUsernameFragment target;

  private View emptyTextClickView;

  @UiThread
  public KikFindByUsernameFragment_ViewBinding(final KikFindByUsernameFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.find_friends_empty_text, "field '_emptyTextView' and method 'onClick'");
    target._emptyTextView = Utils.castView(view, R.id.find_friends_empty_text, "field '_emptyTextView'", TextView.class);
    emptyTextClickView = view;
    // The debouncing listener ignores repeat clicks that follow too quickly, so onClick does not
    // fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KikFindByUsernameFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._emptyTextView = null;

    emptyTextClickView.setOnClickListener(null);
    emptyTextClickView = null;
  }
}
