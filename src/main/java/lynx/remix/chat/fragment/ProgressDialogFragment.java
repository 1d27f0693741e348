/*
 * Wraps a platform ProgressDialog in a dialog fragment, shown either as a spinner or as a
 * determinate bar with a maximum of 100. The text and cancellable flag are stored in the fragment
 * arguments by the constructors and read back in onCreate. Style, progress style and listeners
 * live only in fields and reset to the defaults when the no-arg constructor is used.
 * onCreateDialog builds the dialog from the base class's title, message and buttons, then creates
 * the progress updater that callers fetch to push values. Cancel events reach the base class first
 * and then the optional listener.
 */
package lynx.remix.chat.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.fenterex.sdkutils.DeviceVersion;

import kik.core.interfaces.IProgressUpdater;

import lynx.remix.R;

public class ProgressDialogFragment extends KikDialogFragment {
    private final static String KEY_TEXT = "lynx.remix.ProgressDialogFragment.KEY_TEXT";
    private final static String KEY_CANCELLABLE = "lynx.remix.ProgressDialogFragment.KEY_CANCELLABLE";

    public enum DialogStyle {
        LIGHT,
        DARK,
    };

    public interface ProgressDialogCreatedListener {
        void onDialogCreated();
    }

    private ProgressDialog progressDialog;

    private int progressStyle;
    private DialogStyle style;
    /**
     * Last value pushed through the updater. It is applied again whenever the dialog is rebuilt.
     */
    private int progress;
    private boolean cancelOnTouchOutside;
    private IProgressUpdater progressUpdater;
    private ProgressDialogCreatedListener dialogCreatedListener;
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Defaults are a spinner, the dark style, no cancel on outside touch, and progress 0.
     */
    public ProgressDialogFragment() {
        cancelOnTouchOutside = false;
        progressStyle = ProgressDialog.STYLE_SPINNER;
        progress = 0;
        style = DialogStyle.DARK;
    }

    /**
     * Besides setting the fields, this stores the text and cancellable flag in the arguments so
     * onCreate can restore them.
     */
    public ProgressDialogFragment(String text, boolean cancellable) {
        this();
        _message = text;
        setCancelable(cancellable);

        // Saved to the arguments so they can be restored in onCreate.
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TEXT, _message);
        arguments.putBoolean(KEY_CANCELLABLE, cancellable);
        setArguments(arguments);
    }

    public ProgressDialogFragment(String text, boolean cancellable, DialogStyle dialogStyle) {
        this(text, cancellable);
        style = dialogStyle;
    }

    /**
     * The listener is called at the end of onCreateDialog, after progressUpdater has been
     * assigned, so it can fetch the updater there.
     */
    public ProgressDialogFragment(String text, boolean cancellable, int progressStyle, ProgressDialogCreatedListener dialogCreatedListener) {
        this(text, cancellable);
        this.progressStyle = progressStyle;
        this.dialogCreatedListener = dialogCreatedListener;
    }

    public void setCancelOnTouchOutside(boolean val) {
        cancelOnTouchOutside = val;
    }

    /**
     * Keeps the listener in this class instead of passing it to the base class. onCancel calls it
     * after the base handling.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener cancel) {
        cancelListener = cancel;
    }

    /**
     * Null until onCreateDialog has run.
     */
    public IProgressUpdater getProgressUpdater() {
        return progressUpdater;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreArguments();
    }

    // Restore the dialog variables from the arguments.
    private void restoreArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            _message = arguments.getString(KEY_TEXT);
            // A missing text becomes an empty string. A missing cancellable key defaults to true.
            if (_message == null) {
                _message = "";
            }
            setCancelable(arguments.getBoolean(KEY_CANCELLABLE, true));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // LIGHT uses the LightAlertFrameFix theme. DARK, the default, uses the dialog's default
        // theme.
        if (style.equals(DialogStyle.LIGHT)) {
            progressDialog = new ProgressDialog(getActivity(), R.style.LightAlertFrameFix);
        } else {
            progressDialog = new ProgressDialog(getActivity());
        }

        progressDialog.setTitle(_title);
        progressDialog.setMessage(_message);

        if (_positiveButton != null) {
            progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, _positiveButton.getText(), _positiveButton.getListener());
        }
        if (_negativeButton != null) {
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, _negativeButton.getText(), _negativeButton.getListener());
        }
        if (_neutralButton != null) {
            progressDialog.setButton(ProgressDialog.BUTTON_NEUTRAL, _neutralButton.getText(), _neutralButton.getListener());
        }

        progressDialog.setCancelable(isCancelable());

        // The spinner only needs its style set. Any other style becomes a determinate bar from 0
        // to 100, so a pushed value of 40 fills 40 percent of it.
        if (progressStyle == ProgressDialog.STYLE_SPINNER) {
            progressDialog.setProgressStyle(progressStyle);
        } else {
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(progress);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(progressStyle);

            // On API 14 and above the number text is set to null, which hides the "n/max" label.
            if (DeviceVersion.atLeast(14)) {
                progressDialog.setProgressNumberFormat(null);
            }
        }

        progressDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        // The updater stores the value in the progress field before applying it, so a rebuilt
        // dialog starts at the last pushed value.
        progressUpdater = new IProgressUpdater() {
            @Override
            public void updateProgress(int progress) {
                ProgressDialogFragment.this.progress = progress;
                progressDialog.setProgress(ProgressDialogFragment.this.progress);
            }
        };

        if (dialogCreatedListener != null) {
            dialogCreatedListener.onDialogCreated();
        }

        return progressDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
