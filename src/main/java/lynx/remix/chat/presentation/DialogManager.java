/*
 * Declares how a screen replaces, shows and dismisses dialog fragments. Its Factory finds the
 * DialogManager behind a view by checking whether the view's context is a FragmentWrapperActivity
 * whose fragment in the fragment container implements this interface.
 */
package lynx.remix.chat.presentation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import lynx.remix.R;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;

public interface DialogManager {

    public void replaceDialog(KikDialogFragment fragment);

    void show(KikDialogFragment fragment, KikScopedDialogFragment.DialogScope scope, String dialogTag);

    void dismissAllDialogs();

    public class Factory {
        @Nullable
        public static DialogManager fromView(View view) {
            if (view == null) {
                return null;
            }
            Context context = view.getContext();
            if (context == null) {
                return null;
            }

            if (context instanceof FragmentWrapperActivity) {
                Fragment currentFragment = ((FragmentWrapperActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (currentFragment instanceof DialogManager) {
                    return (DialogManager) currentFragment;
                }
            }
            return null;
        }
    }
}
