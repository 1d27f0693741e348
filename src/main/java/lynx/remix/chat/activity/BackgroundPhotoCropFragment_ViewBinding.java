/*
 * ButterKnife view binding that wires the crop fragment's five buttons to its click handlers. The
 * constructor looks up each button by id in the inflated view, keeps it, and attaches a listener
 * that calls the matching fragment method. unbind removes every listener and drops every
 * reference, so the views no longer point at the fragment. Binding fails if any of the ids is
 * missing from the layout, and unbind can run only once.
 */
package lynx.remix.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class BackgroundPhotoCropFragment_ViewBinding implements Unbinder {
    private lynx.remix.chat.activity.BackgroundPhotoCropFragment target;

    private View backButton;
    private View okButton;
    private View cancelButton;
    private View leftButton;
    private View rightButton;

    @UiThread
    public BackgroundPhotoCropFragment_ViewBinding(final lynx.remix.chat.activity.BackgroundPhotoCropFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, naming the quoted method in its message, when the id is absent,
        // so the layout must contain all five buttons.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
        backButton = view;
        // The debouncing listener filters rapid repeat clicks before calling the fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkClick'");
        okButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.left_button, "method 'onRotateLeftClick'");
        leftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRotateLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.right_button, "method 'onRotateRightClick'");
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRotateRightClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws here.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the fragment.
        this.backButton.setOnClickListener(null);
        this.backButton = null;
        this.okButton.setOnClickListener(null);
        this.okButton = null;
        this.cancelButton.setOnClickListener(null);
        this.cancelButton = null;
        this.leftButton.setOnClickListener(null);
        this.leftButton = null;
        this.rightButton.setOnClickListener(null);
        this.rightButton = null;
    }
}
