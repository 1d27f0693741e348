/*
 * A RelativeLayout that inflates the country-code search bar, binds its clear button and edit
 * field, and registers itself as the field's back-press, focus and text listener. Each of those
 * events is forwarded to the one handler set through setOnSearchTextChangedHandler. Events that
 * arrive before a handler is set, or after it is set to null, are dropped. The clear button
 * empties the field, and that reaches the handler as an ordinary empty-text change.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.widget.RobotoEditTextBackHandleable;

public class PhoneVerificationCountryCodeSearchViewImpl
        extends RelativeLayout
        implements
                TextWatcher,
                View.OnFocusChangeListener,
                PhoneVerificationCountryCodeSearchView,
                KeyboardBackPressedCallback {
    @BindView(R.id.pv_country_code_search_clear)
    View _clearSearchButton;

    @BindView(R.id.pv_country_code_search_field)
    RobotoEditTextBackHandleable _searchField;

    /**
     * Only one handler is held; each call to the setter replaces the previous one.
     */
    private OnSearchTextChangedHandler searchTextChangedHandler;

    public PhoneVerificationCountryCodeSearchViewImpl(Context context) {
        super(context);
        initView(context);
    }

    public PhoneVerificationCountryCodeSearchViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhoneVerificationCountryCodeSearchViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PhoneVerificationCountryCodeSearchViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflate must run before ButterKnife.bind, which needs the inner views, and bind must run
        // before the listener calls, which would otherwise hit null fields.
        inflate(context, R.layout.pv_country_code_search_bar_inner, this);
        ButterKnife.bind(this);

        // Keyboard back presses from the field arrive at backPressed below.
        _searchField.setBackListener(this);
        _searchField.setOnFocusChangeListener(this);
        _searchField.addTextChangedListener(this);
    }

    @Override
    public void hideClearTextButton() {
        _clearSearchButton.setVisibility(GONE);
    }

    @Override
    public void showClearTextButton() {
        _clearSearchButton.setVisibility(VISIBLE);
    }

    @Override
    public void clearSearchFocus() {
        _searchField.clearFocus();
    }

    @Override
    public void setOnSearchTextChangedHandler(OnSearchTextChangedHandler searchTextChangedHandler) {
        this.searchTextChangedHandler = searchTextChangedHandler;
    }

    @OnClick(R.id.pv_country_code_search_clear)
    public void onClearSearchClicked() {
        // Setting "" goes through afterTextChanged, so the handler sees an empty search string
        // rather than a separate clear event.
        _searchField.setText("");
    }

    @Override
    public void backPressed() {
        if (searchTextChangedHandler != null) {
            searchTextChangedHandler.onBackPressedFromSearchField();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (searchTextChangedHandler != null) {
            searchTextChangedHandler.onSearchFieldFocusChanged(hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text is reported from afterTextChanged, so the handler gets the field's full content
        // once per edit.
        if (searchTextChangedHandler != null) {
            searchTextChangedHandler.onSearchTextChanged(s.toString());
        }
    }
}
