/*
 * Wraps an AlertDialog in a fragment that is configured through setters or the nested Builder
 * before it is shown. onCreateDialog turns the stored title, message, custom view, buttons, item
 * lists, theme and cancel flag into the dialog. onStart linkifies a text view and sets the title
 * and positive and negative button fonts, and onResume sizes the window and runs queued work. Two
 * promises report the outcome: the result promise settles once, through setDataAndResolve or a
 * cancel on dismiss or destroy, and the dismiss promise resolves on dismiss, on cancel or on a
 * destroy with no dialog.
 */
package lynx.remix.chat.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenterex.events.Promise;

import java.lang.reflect.Field;
import java.util.Vector;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.text.LinkifyUtils;
import lynx.remix.interfaces.FragmentResultPromiser;
import lynx.remix.util.RobotoFontUtils;
import lynx.remix.util.ThemeUtils;

public class KikDialogFragment extends AppCompatDialogFragment implements FragmentResultPromiser
{
    /**
     * Shared by every instance; each new fragment takes the current value and advances it, so the
     * first fragment gets id 1 and the second gets 2.
     */
    private static int nextDialogId = 1;

    /**
     * Resolved by notifyDismissed or onCancel. onResume checks it, so a fragment that resumes
     * after it is resolved dismisses itself.
     */
    private final Promise<Object> dismissPromise = new Promise<>();


    /**
     * Filled by enqueueForOnResume, then run in order and emptied at the next onResume.
     */
    private Vector<Runnable> pendingRunnables = new Vector<>();
    private OnDismissListener dismissHandler = null;
    /**
     * -1 means no view is linkified. Otherwise it is the id of a TextView inside the custom view,
     * linkified in onCreateDialog.
     */
    private int customViewLinkifyId = -1;
    /**
     * -1 means no view is linkified. Otherwise it is the id of a TextView in the dialog's own
     * layout, linkified in onStart.
     */
    private int dialogViewLinkifyId = -1;
    /**
     * Shared by both linkify ids, so the last linkify call sets the type for both.
     */
    private LinkifyType linkifyType = null;

    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * -1 leaves the themed window background alone; any other value is applied as a ColorDrawable
     * in onResume.
     */
    private int backgroundColor = -1;
    /**
     * Any negative value lets onCreateDialog pick a style from the item lists.
     */
    private int themeResource = -1;
    /**
     * Applied both to the builder (back key) and to touch-outside cancelling.
     */
    private boolean cancelable = true;

    private CharSequence[] items, choiceItems;
    private int checkedItem;
    private OnClickListener itemListener;
    private OnCancelListener cancelListener;

    protected String _title;
    protected String _message;
    protected View _customView;
    protected DialogButton _positiveButton;
    protected DialogButton _negativeButton;
    protected DialogButton _neutralButton;
    /**
     * Fixed at construction from the static counter, so an id never changes for the life of the
     * object.
     */
    private final int dialogId = nextDialogId++;
    /**
     * Set to null once it is resolved or cancelled, so the first outcome wins and later calls do
     * nothing.
     */
    private Promise<Bundle> resultPromise;


    protected enum LinkifyType{
        HTML, SPAN
    }

    /**
     * Work queued here is not run at once, even if the fragment is already resumed; it waits for
     * the next onResume.
     */
    public void enqueueForOnResume(Runnable r)
    {
        pendingRunnables.addElement(r);
    }

    public KikDialogFragment()
    {
        resultPromise = new Promise<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Promise<Bundle> getResultPromise()
    {
        return resultPromise;
    }

    /**
     * Resolves before dismissing. dismissAllowingStateLoss calls resolveCancel, which then finds
     * the promise already null; in the other order the caller would get a cancel instead of the
     * data.
     */
    public void setDataAndResolve(Bundle data)
    {
        if (resultPromise != null)
        {
            resultPromise.resolve(data);
            resultPromise = null;
        }

        dismissAllowingStateLoss();
    }

    public void setOnCancelListener(OnCancelListener listener)
    {
        this.cancelListener = listener;
    }

    public void setTitle(String title)
    {
        _title = title;
    }

    /**
     * The string is looked up now, not when the dialog is built.
     */
    public void setTitle(int resourceValue)
    {
        _title = KikApplication.getStringFromResource(resourceValue);
    }

    /**
     * Overwrites the shared linkifyType, so this changes how a dialog-view linkify behaves too.
     */
    public void linkifyCustomView(int textViewId, LinkifyType linkifyType)
    {
        this.customViewLinkifyId = textViewId;
        this.linkifyType = linkifyType;
    }

    public void linkifyDialogView(int textViewId, LinkifyType linkifyType)
    {
        this.dialogViewLinkifyId = textViewId;
        this.linkifyType = linkifyType;
    }

    public void setMessage(String message)
    {
        _message = message;
    }

    public void setMessage(int resourceValue)
    {
        _message = KikApplication.getStringFromResource(resourceValue);
    }

    public void setView(View view)
    {
        _customView = view;
    }

    public void setPositiveButton(@StringRes int text, OnClickListener listener)
    {
        setPositiveButton(KikApplication.getStringFromResource(text), listener);
    }

    /**
     * Sets both the fragment-level flag and the field that onCreateDialog applies to the dialog
     * itself.
     */
    public void setIsCancelable(boolean isCancelable)
    {
        super.setCancelable(isCancelable);
        this.cancelable = isCancelable;
    }

    /**
     * Each call replaces any earlier positive button. Text and listener are passed to the builder
     * only when the dialog is created.
     */
    public void setPositiveButton(String text, OnClickListener listener)
    {
        _positiveButton = new DialogButton();
        _positiveButton.setListener(listener);
        _positiveButton.setText(text);
    }

    public void setNegativeButton(@StringRes int text, OnClickListener listener)
    {
        setNegativeButton(KikApplication.getStringFromResource(text), listener);
    }

    public void setNegativeButton(String text, OnClickListener listener)
    {
        _negativeButton = new DialogButton();
        _negativeButton.setListener(listener);
        _negativeButton.setText(text);
    }

    public void setNeutralButton(@StringRes int text, OnClickListener listener)
    {
        setNeutralButton(KikApplication.getStringFromResource(text), listener);
    }

    public void setNeutralButton(String text, OnClickListener listener)
    {
        _neutralButton = new DialogButton();
        _neutralButton.setListener(listener);
        _neutralButton.setText(text);
    }

    /**
     * Shares itemListener with setSingleChoiceItems, so whichever is called last supplies the
     * listener for both lists.
     */
    public void setItems(CharSequence[] charSequences, OnClickListener listener)
    {
        items = charSequences;
        itemListener = listener;
    }

    /**
     * checkedItem is the index that starts selected and is passed to the builder unchanged.
     */
    public void setSingleChoiceItems(CharSequence[] items, int checkedItem, OnClickListener listener)
    {
        this.choiceItems = items;
        this.checkedItem = checkedItem;
        this.itemListener = listener;
    }

    public int getDialogId()
    {
        return dialogId;
    }

    public Promise<Object> getDismissPromise()
    {
        return dismissPromise;
    }

    /**
     * Window size and background are applied here because the dialog's window exists only after
     * the dialog is created.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        final Dialog dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setLayout(width, height);
                if(backgroundColor != -1) {
                    window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
                }
            }
        }

        // run the runnables that have been enqueued, then remove them
        for (Runnable r : pendingRunnables)
        {
            r.run();
        }
        pendingRunnables.clear();

        // Covers a dismiss or cancel that resolved the promise while the fragment was not resumed.
        if (dismissPromise.isDone()) {
            // the dismiss promise is already resolved, so dismiss now
            dismiss();
        }
    }

    /**
     * Every setter must run before this point. Values changed afterwards do not reach an already
     * created dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        ((ICoreComponentProvider) getContext().getApplicationContext()).getCoreComponent().inject(this);

        // An explicit theme of 0 or more wins. Otherwise: no lists gives CenteredText,
        // single-choice items give List even if plain items are also set, and plain items alone
        // give ChoicelessList.
        int theme = themeResource >= 0 ? themeResource :
                (items == null && choiceItems == null) ? R.style.KikAlertDialog_CenteredText :
                (choiceItems != null) ? R.style.KikAlertDialog_List : R.style.KikAlertDialog_ChoicelessList;

        AlertDialog.Builder builder = ThemeUtils.getThemedAlertDialogBuilder(getActivity(), theme);
        if (_title != null)
            builder.setTitle(_title);

        if (_message != null)
            builder.setMessage(_message);

        if (_customView != null)
            builder.setView(_customView);

        if (_positiveButton != null)
        {
            builder.setPositiveButton(_positiveButton.getText(), _positiveButton.getListener());
        }

        if (_negativeButton != null)
        {
            builder.setNegativeButton(_negativeButton.getText(), _negativeButton.getListener());
        }

        if (_neutralButton != null)
        {
            builder.setNeutralButton(_neutralButton.getText(), _neutralButton.getListener());
        }

        if (items != null)
            builder.setItems(items, itemListener);

        if (choiceItems != null)
            builder.setSingleChoiceItems(choiceItems, checkedItem, itemListener);

        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        // Touch-outside cancelling follows the same flag as back-key cancelling.
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(cancelable);
        // The custom view is already inflated, so it can be linkified here, before the dialog is
        // shown.
        if (customViewLinkifyId != -1 && _customView != null)
            linkifyTextView((TextView) _customView.findViewById(customViewLinkifyId));
        return dialog;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Done in onStart because the dialog's own views are findable only once its content is set
        // up.
        if (dialogViewLinkifyId != -1 && linkifyType != null)
            linkifyTextView((TextView) getDialog().findViewById(dialogViewLinkifyId));

        // The title and the button1 and button2 views (positive and negative) are restyled; the
        // neutral button is left as is. Each keeps its current style, or 0 (normal) if it has no
        // typeface.
        TextView title = (TextView) getDialog().findViewById(R.id.alertTitle);
        Button positive = (Button) getDialog().findViewById(android.R.id.button1);
        Button negative = (Button) getDialog().findViewById(android.R.id.button2);

        if (title != null)
        {
            Typeface typeface = title.getTypeface();
            RobotoFontUtils.setTypeFaceForTextView(title, RobotoFontUtils.Type.MEDIUM, typeface == null ? 0:typeface.getStyle());
        }

        if (positive != null)
        {
            Typeface typeface = positive.getTypeface();
            RobotoFontUtils.setTypeFaceForTextView(positive, RobotoFontUtils.Type.MEDIUM, typeface == null ? 0:typeface.getStyle());
        }

        if (negative != null)
        {
            Typeface typeface = negative.getTypeface();
            RobotoFontUtils.setTypeFaceForTextView(negative, RobotoFontUtils.Type.MEDIUM, typeface == null ? 0:typeface.getStyle());
        }
    }

    public void setOnDismissHandler(final OnDismissListener dismissHandler)
    {
        this.dismissHandler = dismissHandler;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        notifyDismissed();
        super.onDismiss(dialog);
    }


    /**
     * The handler is cleared after its call, so it fires at most once even if dismiss is reported
     * again from onDestroy.
     */
    private void notifyDismissed()
    {
        if (dismissHandler != null)
        {
            dismissHandler.onDismiss();
        }

        dismissHandler = null;
        dismissPromise.resolve(null);
    }

    /**
     * Linkifies a TextView using the current linkify type.
     */
    private void linkifyTextView(TextView tv){
        switch (linkifyType){
            case HTML:
                LinkifyUtils.linkifyWithHtml(tv, _message, Linkify.ALL, false);
                break;
            case SPAN:
                LinkifyUtils.linkifyWithTouchStates(tv, Linkify.ALL, false);
                break;
            default:
                LinkifyUtils.linkifyWithHtml(tv, _message, Linkify.ALL, false);
                break;
        }
    }

    /**
     * Every exception is swallowed, so if the class or field cannot be found the id is simply not
     * changed.
     */
    public void setBackStackIdMegaHack(int id) {
        try {
            applyBackStackId(id);
        } catch (Exception e) {
        }
    }

    // Sets the private mBackStackId field of DialogFragment through reflection
    private void applyBackStackId(int id) throws Exception {
        // AppCompatDialogFragment extends this class, so the field exists on this instance. Any
        // lookup failure propagates to setBackStackIdMegaHack, which drops it.
        Class<?> cls = Class.forName("android.support.v4.app.DialogFragment");
        Field f = cls.getDeclaredField("mBackStackId");
        f.setAccessible(true);
        f.setInt(this, id);
    }

    /**
     * The size and style setters below are private and reached only through the nested Builder.
     */
    private void setWidth(int width) {
        this.width = width;
    }

    private void setHeight(int height) {
        this.height = height;
    }

    private void setBackgroundColor(int background) {
        this.backgroundColor = background;
    }

    private void setThemeResource(@StyleRes int resource) {
        this.themeResource = resource;
    }

    /**
     * Any result still pending when the fragment is destroyed is cancelled.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (getDialog() == null)
        {
            // we have no dialog that is going to notify us. so well, we notify ourselves
            notifyDismissed();
        }
        resolveCancel();
    }

    /**
     * Cancels an unresolved result first, so a caller wanting data must call setDataAndResolve
     * rather than dismiss.
     */
    @Override
    public void dismiss()
    {
        resolveCancel();
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss()
    {
        resolveCancel();
        // Skips the dismissal when the fragment is not attached to a manager; the result is still
        // cancelled.
        if(getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    protected void resolveCancel()
    {
        if (resultPromise != null)
        {
            resultPromise.cancel();
            resultPromise = null;
        }
    }

    /**
     * The dismiss promise resolves before the caller's cancel listener runs.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        dismissPromise.resolve(null);
        if(cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }

    protected void hideKeyboard() {
        // Only acts while attached and while some view has focus, since the window token comes
        // from the focused view.
        if(getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity()
                    .getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Empty by default; subclasses override it to react to back presses.
     */
    public void handleBackPress()
    {

    }

    /**
     * Holds one button's label and click listener until onCreateDialog hands them to the builder.
     */
    final class DialogButton
    {
        private String text;
        private OnClickListener listener;

        public String getText()
        {
            return text;
        }

        public void setText(String text)
        {
            this.text = text;
        }

        public OnClickListener getListener()
        {
            return listener;
        }

        public void setListener(OnClickListener listener)
        {
            this.listener = listener;
        }
    }

    /**
     * Called with no arguments when the dialog is dismissed, or on destroy if no dialog was
     * created.
     */
    public interface OnDismissListener
    {
        void onDismiss();
    }

    /**
     * Each call forwards to the wrapped fragment and returns this builder. build returns the same
     * instance, so calls made after build still change that fragment.
     */
    public static class Builder
    {
        protected KikDialogFragment building;

        public Builder(KikDialogFragment fragment)
        {
            building = fragment;
        }

        public Builder()
        {
            this(new KikDialogFragment());
        }

        public Builder setOnCancelListener(OnCancelListener listener)
        {
            building.setOnCancelListener(listener);
            return this;
        }

        public Builder setTitle(String title)
        {
            building.setTitle(title);
            return this;
        }

        public Builder setTitle(int resourceValue)
        {
            building.setTitle(resourceValue);
            return this;
        }

        public Builder setMessage(String message)
        {
            building.setMessage(message);
            return this;
        }

        public Builder setMessage(int resourceValue)
        {
            building.setMessage(resourceValue);
            return this;
        }

        public Builder setView(View view)
        {
            building.setView(view);
            return this;
        }

        public Builder setPositiveButton(int text, OnClickListener listener)
        {
            building.setPositiveButton(text, listener);
            return this;
        }

        public Builder setIsCancelable(boolean isCancelable)
        {
            building.setIsCancelable(isCancelable);
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener)
        {
            building.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, OnClickListener listener)
        {
            building.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener)
        {
            building.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNeutralButton(int text, OnClickListener listener)
        {
            building.setNeutralButton(text, listener);
            return this;
        }

        public Builder setNeutralButton(String text, OnClickListener listener)
        {
            building.setNeutralButton(text, listener);
            return this;
        }

        public Builder setItems(CharSequence[] items, OnClickListener clickListener)
        {
            building.setItems(items, clickListener);
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, OnClickListener clickListener)
        {
            building.setSingleChoiceItems(items, checkedItem, clickListener);
            return this;
        }

        /**
         * Uses the dialog-view path, so the id is looked up in onStart, not inside a custom view.
         */
        public Builder setLinkifyViewId(@IdRes int viewId, LinkifyType linkifyType)
        {
            building.linkifyDialogView(viewId, linkifyType);
            return this;
        }

        public KikDialogFragment build()
        {
            return building;
        }

        /**
         * Calls only DialogFragment.setCancelable. The cancelable field that onCreateDialog
         * applies to the dialog keeps its value, unlike setIsCancelable.
         */
        public Builder setCancelable(boolean isCancelable)
        {
            building.setCancelable(isCancelable);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener)
        {
            building.setOnDismissHandler(listener);
            return this;
        }

        public Builder setWidth(int width) {
            building.setWidth(width);
            return this;
        }

        public Builder setHeight(int height) {
            building.setHeight(height);
            return this;
        }

        /**
         * A value of -1 leaves the themed background in place.
         */
        public Builder setBackground(int color) {
            building.setBackgroundColor(color);
            return this;
        }

        /**
         * A negative value keeps the automatic choice made in onCreateDialog.
         */
        public Builder setTheme(@StyleRes int i) {
            building.setThemeResource(i);
            return this;
        }
    }
}
