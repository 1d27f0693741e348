/*
 * Turns the parent validateable input view into an autocomplete box by treating its inner
 * _inputView as a KikAutoCompleteTextView. Each constructor calls the matching parent constructor
 * and then configures that field. The public methods forward adapter, drop-down, select-all and
 * back-key calls straight to the field. getLayoutId overrides the parent's hook to name the
 * autocomplete layout. When the device turns to landscape, a drop-down that is already open is
 * closed and opened again.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.widget.KikAutoCompleteTextView;

public class AutoCompleteValidateableInputView extends ValidateableInputView {

    public AutoCompleteValidateableInputView(Context context) {
        super(context);
        initView(context);
    }

    public AutoCompleteValidateableInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoCompleteValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AutoCompleteValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs after the parent constructor, so _inputView must already be assigned by then or the
     * first call throws. A threshold of 1 starts filtering after a single typed character. The
     * click listener reopens the suggestion list on tap, but only when the adapter is not empty.
     */
    private void initView(Context context){
        showErrorSubtext().setThreshold(1);

        showErrorSubtext().setOnClickListener((v) -> {
            if (!getAdapter().isEmpty()){
                showDropDown();
            }
        });
    }

    /**
     * Casts the parent's _inputView on every call. It throws ClassCastException if the inflated
     * layout puts a different view type in that field.
     */
    private KikAutoCompleteTextView showErrorSubtext(){
        return (KikAutoCompleteTextView) _inputView;
    }

    /**
     * Only a popup that is already showing is closed and shown again, so it is measured and placed
     * again against the landscape window. A closed popup stays closed, and a null _inputView is
     * skipped.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            if (_inputView != null){
                KikAutoCompleteTextView autoCompleteTextView = showErrorSubtext();
                if (autoCompleteTextView.isPopupShowing()) {
                    autoCompleteTextView.dismissDropDown();
                    autoCompleteTextView.showDropDown();
                }
            }
        }
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus){
        showErrorSubtext().setSelectAllOnFocus(selectAllOnFocus);
    }
    /**
     * The intersection bound means the adapter must be both a ListAdapter and Filterable, which is
     * what AutoCompleteTextView needs to filter suggestions as text is typed.
     */
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter){
        showErrorSubtext().setAdapter(adapter);
    }
    public ListAdapter getAdapter(){
        return showErrorSubtext().getAdapter();
    }
    public void showDropDown(){
        showErrorSubtext().showDropDown();
    }
    public void dismissDropDown(){
        showErrorSubtext().dismissDropDown();
    }

    public void setDropDownHeight(int dropDownHeight){
        showErrorSubtext().setDropDownHeight(dropDownHeight);
    }

    /**
     * Hands the callback to the field's back listener. When it fires is decided inside
     * KikAutoCompleteTextView.
     */
    public void setOnBackPreIme(KeyboardBackPressedCallback callback){
        showErrorSubtext().setBackListener(callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.autocomplete_validateable_input_inner_view;
    }
}
