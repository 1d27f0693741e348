package lynx.remix.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fenterex.events.Promise;
import com.fenterex.interfaces.BackPressHandler;
import com.fenterex.metrics.service.MetricsService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IStorage;
import lynx.remix.chat.presentation.DialogManager;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IViewModel;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.util.KeyboardManipulator;

/**
 * A screen that owns the dialogs it opens: one replaceable dialog at a time and any number of
 * tagged modal ones, all closed with the screen. It also hands its result to the activity when it
 * finishes, attaches its view models to the graph and a navigator, and drives the soft keyboard.
 */
public class KikScopedDialogFragment extends KikFragmentBase implements DialogManager, KeyboardManipulator, BackPressHandler {

    /** How long a shown dialog lives: DialogScopeFragmentModal ones stay until the screen goes. */
    public enum DialogScope {
        DialogScopeFragmentModal
    }

    private static final String REPLACEABLE_DIALOG_TAG = "lynx.remix.chat.fragment.KikScopedDialogFragment.dialog";

    @Inject
    protected IStorage _storage;
    @Inject
    protected MetricsService _metricsService;

    private KikDialogFragment currentDialog;
    private final List<KikDialogFragment> scopedDialogs = new ArrayList<>();
    private final List<IViewModel> attachedViewModels = new ArrayList<>();
    private KikNavigator navigator;

    private Bundle resultData;
    private boolean hasResult;

    private InputMode inputMode = InputMode.DEFAULT;
    private boolean keyboardHandlingDisabled;
    private boolean keyboardHandlingPaused;
    private int requestedStatusBarColor;
    private boolean statusBarColorRequested;

    /** The event recorded each time the screen opens; null for none. */
    protected com.fenterex.metrics.events.Event screenOpenedEvent() {
        return null;
    }

    /** The string resource, formatted with the arguments. */
    protected String getStringFromResource(int resId, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? getString(resId) : getString(resId, formatArgs);
    }

    /** Whether the screen is not in front (paused or not yet resumed). */
    public boolean isPaused() {
        return !isResumed();
    }

    /** Keeps the screen in the orientation it has now, until unlockOrientation. */
    protected void lockToCurrentOrientation() {
        Activity activity = getActivity();
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            activity.setRequestedOrientation(orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                    ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    protected void unlockOrientation() {
        setScreenOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** The title shown in the activity while this screen is up; 0 for none. */
    protected int getTitleResource() {
        return 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getTitleResource() != 0 && getActivity() != null) {
            getActivity().setTitle(getTitleResource());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        com.fenterex.metrics.events.Event opened = screenOpenedEvent();
        if (opened != null && _metricsService != null) {
            _metricsService.track(opened);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applySoftInputMode();
        if (getTransparentStatusBarRequested()) {
            requestedStatusBarColor = Color.TRANSPARENT;
            statusBarColorRequested = true;
        }
        if (statusBarColorRequested) {
            applyStatusBarColor();
        }
    }

    /** Screens drawn under a see-through status bar answer true. */
    public boolean getTransparentStatusBarRequested() {
        return false;
    }

    @Override
    public void onDestroy() {
        dismissAllDialogs();
        for (IViewModel vm : attachedViewModels) {
            vm.detach();
        }
        attachedViewModels.clear();
        super.onDestroy();
    }

    public INavigator getNavigator() {
        if (navigator == null) {
            navigator = new KikNavigator(this);
        }
        return navigator;
    }

    /** The answer to a permission that the screen's navigator asked for, passed on to it (once, here). */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getNavigator().getPermissionUtil().onRequestPermissionResult(permissions, grantResults);
    }

    /** Attaches the view model to the graph and this screen's navigator until the screen is destroyed. */
    public <T extends IViewModel> T attachVm(T viewModel) {
        viewModel.attach(getCoreComponent(), getNavigator());
        attachedViewModels.add(viewModel);
        return viewModel;
    }

    // ---- result and closing ----

    /** Result data is a result: the screens set it and then finish (as setHasResult(true) does). */
    public void setResultData(Bundle data) {
        resultData = data;
        hasResult = true;
    }

    public Bundle getResultData() {
        return resultData;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    public boolean hasResult() {
        return hasResult;
    }

    /** Closes the screen's activity, handing it the result when one was set. */
    public void finish() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (hasResult) {
            Intent data = new Intent();
            if (resultData != null) {
                data.putExtras(resultData);
            }
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }

    /** The device's back key, before any other back handling; screens that block or take it answer true. */
    @Override
    public boolean onHardBackPressed() {
        return false;
    }

    /** Goes back from this screen; screens with their own back steps override it. True when handled. */
    @Override
    public boolean handleBackPress() {
        // a screen shown over its parent screen (the chat's media viewer) leaves the parent's back stack
        if (getParentFragment() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return true;
        }
        finish();
        return true;
    }

    public void setScreenOrientation(int orientation) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public void setStatusBarColor(int color) {
        requestedStatusBarColor = color;
        statusBarColorRequested = true;
        applyStatusBarColor();
    }

    public int getRequestedStatusBarColor() {
        return requestedStatusBarColor;
    }

    private void applyStatusBarColor() {
        Activity activity = getActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(requestedStatusBarColor);
        }
    }

    // ---- dialogs ----

    /** Whether fragments may be added or removed now: attached and its state not yet saved. */
    public boolean canDoFragmentTransactions() {
        FragmentManager fm = getFragmentManager();
        return isAdded() && fm != null && !fm.isStateSaved();
    }

    public boolean isDialogShowing() {
        return currentDialog != null;
    }

    /** The replaceable dialog shown now, or null. */
    protected KikDialogFragment getShownDialog() {
        return currentDialog;
    }

    /** Whether this screen is in front and its window has the focus. */
    public boolean hasFocus() {
        return isResumed() && getActivity() != null && getActivity().hasWindowFocus();
    }

    /** Shows the dialog in place of the current one; null only closes the current one. */
    @Override
    public void replaceDialog(final KikDialogFragment fragment) {
        if (!canDoFragmentTransactions()) {
            enqueueForOnResume(new Runnable() {
                @Override
                public void run() {
                    replaceDialog(fragment);
                }
            });
            return;
        }
        if (currentDialog != null) {
            currentDialog.dismissAllowingStateLoss();
            currentDialog = null;
        }
        if (fragment != null) {
            currentDialog = fragment;
            fragment.getDismissPromise().add(new com.fenterex.events.PromiseListener<Object>() {
                @Override
                public void done() {
                    if (currentDialog == fragment) {
                        currentDialog = null;
                    }
                }
            });
            fragment.show(getFragmentManager(), REPLACEABLE_DIALOG_TAG);
        }
    }

    @Override
    public void show(final KikDialogFragment fragment, DialogScope scope, final String dialogTag) {
        if (fragment == null) {
            return;
        }
        if (!canDoFragmentTransactions()) {
            final DialogScope laterScope = scope;
            enqueueForOnResume(new Runnable() {
                @Override
                public void run() {
                    show(fragment, laterScope, dialogTag);
                }
            });
            return;
        }
        scopedDialogs.add(fragment);
        fragment.getDismissPromise().add(new com.fenterex.events.PromiseListener<Object>() {
            @Override
            public void done() {
                scopedDialogs.remove(fragment);
            }
        });
        fragment.show(getFragmentManager(), dialogTag);
    }

    @Override
    public void dismissAllDialogs() {
        if (currentDialog != null) {
            currentDialog.dismissAllowingStateLoss();
            currentDialog = null;
        }
        for (KikDialogFragment dialog : new ArrayList<>(scopedDialogs)) {
            dialog.dismissAllowingStateLoss();
        }
        scopedDialogs.clear();
    }

    /** Shows the layout as a dialog for the given time; the promise resolves when it has closed. */
    public Promise<Void> showTimedProgressDialog(Context context, int layoutResourceId, long duration) {
        final Promise<Void> promise = new Promise<>();
        if (context == null) {
            promise.fail(new IllegalStateException("no context to show the dialog in"));
            return promise;
        }
        final KikDialogFragment dialog = new KikDialogFragment();
        dialog.setView(LayoutInflater.from(context).inflate(layoutResourceId, null));
        dialog.setIsCancelable(false);
        final boolean[] closed = new boolean[1];
        Runnable open = new Runnable() {
            @Override
            public void run() {
                if (!closed[0]) {
                    replaceDialog(dialog);
                }
            }
        };
        if (canDoFragmentTransactions()) {
            open.run();
        } else {
            enqueueForOnResume(open);
        }
        View anchor = getView();
        Runnable close = new Runnable() {
            @Override
            public void run() {
                closed[0] = true;
                if (currentDialog == dialog) {
                    replaceDialog(null);
                } else if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                promise.resolve(null);
            }
        };
        if (anchor != null) {
            anchor.postDelayed(close, duration);
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(close, duration);
        }
        return promise;
    }

    /** Shows an error dialog with one OK button. */
    protected void displayErrorDialog(String title, String message) {
        KikDialogFragment.Builder builder = new KikDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message);
        displayDialog(builder, null, getString(lynx.remix.R.string.ok));
    }

    /** Shows the dialog with one button, which runs the listener and closes the dialog. */
    protected void displayDialog(KikDialogFragment.Builder builder, final android.content.DialogInterface.OnClickListener listener, String buttonText) {
        KikDialogFragment dialog = builder.build();
        dialog.setPositiveButton(buttonText, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(d, which);
                }
            }
        });
        replaceDialog(dialog);
    }

    // ---- keyboard ----

    @Override
    public void hideKeyBoard(@Nullable View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) {
            target = getView();
        }
        if (target != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyBoard(@Nullable View view) {
        showKeyBoard(view, false);
    }

    @Override
    public void showKeyBoard(@Nullable View view, boolean requestIfNeeded) {
        Activity activity = getActivity();
        if (activity == null || view == null) {
            return;
        }
        if (requestIfNeeded && !view.hasFocus()) {
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void applySoftInputMode() {
        Activity activity = getActivity();
        if (activity == null || keyboardHandlingDisabled || keyboardHandlingPaused) {
            return;
        }
        int adjust = inputMode == InputMode.OVER_DRAW
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                : getInputAdjustType();
        activity.getWindow().setSoftInputMode(adjust);
    }

    /** How the window adjusts to the keyboard when the screen does not draw over it; screens may differ. */
    protected int getInputAdjustType() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void disableKeyboardHandling() {
        keyboardHandlingDisabled = true;
    }

    @Override
    public void setInputMode(InputMode mode) {
        inputMode = mode == null ? InputMode.DEFAULT : mode;
        applySoftInputMode();
    }

    @Override
    public void setKeyboardMode(View root, @KeyboardMode int mode) {
        if (mode == KEYBOARD_SHOW_ALWAYS) {
            View focus = root != null && root.findFocus() != null ? root.findFocus() : root;
            showKeyBoard(focus, true);
        } else if (mode == KEYBOARD_SHOW_NEVER) {
            hideKeyBoard(root);
        }
    }

    @Override
    public void setKeyboardHandlingPaused(boolean shouldPause) {
        keyboardHandlingPaused = shouldPause;
        if (!shouldPause) {
            applySoftInputMode();
        }
    }
}
