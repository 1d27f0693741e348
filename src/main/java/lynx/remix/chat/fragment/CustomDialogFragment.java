/*
 * Base dialog fragment that exposes a result promise and cancels it once whenever the dialog is
 * dismissed or destroyed. Taps outside the dialog never close it, and every instance uses one
 * fixed theme.
 */
package lynx.remix.chat.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;

import lynx.remix.R;
import lynx.remix.interfaces.FragmentResultPromiser;
import lynx.remix.util.DaggerUtil;

public class CustomDialogFragment extends AppCompatDialogFragment implements FragmentResultPromiser {

    /**
     * Set to null after cancellation, so getResultPromise returns null from then on.
     */
    private Promise<Bundle> resultPromise = new Promise<>();

    protected CoreComponent getCoreComponent() {
        return DaggerUtil.getCoreComponent(getActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public Promise<Bundle> getResultPromise() {
        return resultPromise;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reaching onDestroy without a dismiss still cancels the pending promise.
        resolveCancel();
    }

    @Override
    public void dismiss() {
        resolveCancel();
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Cancels first, even when no fragment manager is attached and the dismiss itself is
        // skipped.
        resolveCancel();
        // Only dismiss while still attached to a fragment manager
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    protected void resolveCancel() {
        // The null check makes repeat calls from the dismiss paths and onDestroy harmless.
        if (resultPromise != null) {
            resultPromise.cancel();
            resultPromise = null;
        }
    }

    @Override
    public int getTheme() {
        return R.style.KikAlertDialog_CenteredText;
    }

}
