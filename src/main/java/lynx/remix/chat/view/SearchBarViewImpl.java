/*
 * A horizontal search bar that inflates its inner layout and binds the clear button, text field
 * and icon. It passes text, focus, clear-click and keyboard-back events to every registered
 * OnSearchTextChangedHandler, in registration order, skipping null entries. Scroll positions of a
 * companion ListView come in through onListScrolled, which slides the bar upward and picks an
 * elevation level. setElevationPercent turns that level into real elevation on Lollipop and later,
 * or into the alpha of the background's first layer on older devices. Subclasses hook in by
 * overriding init and setElevationPercent.
 */
package lynx.remix.chat.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.sdkutils.DeviceVersion;

import java.util.ArrayList;
import java.util.List;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ThemeUtils;
import lynx.remix.widget.RobotoEditText;

public class SearchBarViewImpl extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, SearchBarView, KeyboardBackPressedCallback {

    @BindView(R.id.search_bar_clear_search)
    View _clearSearch;

    @BindView(R.id.search_bar_search_field)
    RobotoEditText _searchField;

    @BindView(R.id.search_bar_search_icon)
    ImageView _searchIconView;

    private boolean clearOnlyWhenFocused;

    private List<OnSearchTextChangedHandler> handlers = new ArrayList<>();

    public SearchBarViewImpl(Context context) {
        super(context);
        init(context, null);
    }

    public SearchBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor runs this, so an override executes before any subclass field initializers.
     * The application context must implement ICoreComponentProvider, or the cast fails. Inflation
     * and ButterKnife.bind must come before the listener setup, because the bound fields are null
     * until binding runs.
     */
    protected void init(Context context, AttributeSet attrs) {
        ((ICoreComponentProvider) getContext().getApplicationContext())
                .getCoreComponent().inject(this);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(getResources().getDrawable(ThemeUtils.getThemedResourceId(getContext(), R.attr.appbar_background)));
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.search_bar_minimum_height));

        inflate(context, R.layout.search_bar_inner_view, this);
        ButterKnife.bind(this);

        _searchField.addTextChangedListener(this);
        _searchField.setOnFocusChangeListener(this);
        _searchField.setBackListener(this);

        //elevation was added in API >= 21
        setElevationPercent(0f);

        // With no attributes, clearOnlyWhenFocused keeps its Java default of false. An attribute
        // set that lacks that entry gives true instead. Indexes 0 to 2 follow the order of the
        // SearchBarViewImpl styleable.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchBarViewImpl);
            // The finally block recycles the TypedArray even if one of the setters throws.
            try {
                setHint(a.getString(0));
                int oldInputType = a.getInt(1, 144);
                _searchField.setInputType(oldInputType);

                clearOnlyWhenFocused = a.getBoolean(2, true);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public void addOnSearchTextChangedHandler(OnSearchTextChangedHandler handler) {
        handlers.add(handler);
    }

    @Override
    public void removeOnSearchTextChangedHandler(OnSearchTextChangedHandler handler) {
        handlers.remove(handler);
    }

    public void setHint(String s) {
        _searchField.setHint(s);
    }

    @Override
    public void setSearchText(String s) {
        _searchField.setText(s);
    }

    public void hideClearTextButton() {
        _clearSearch.setVisibility(View.GONE);
    }

    public void showClearTextButton() {
        _clearSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearSearchFocus() {
        _searchField.clearFocus();
    }

    /**
     * This only notifies handlers and does not empty the field itself. A handler must call
     * setSearchText if the text should be cleared.
     */
    @OnClick(R.id.search_bar_clear_search)
    public void clearSearch() {
        for (OnSearchTextChangedHandler handler : handlers) {
            if (handler != null) {
                handler.onClearSearchButtonClicked();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = editable.toString();
        // Null or empty text always hides the clear button. Non-empty text shows it when focus is
        // not required or the field has focus; otherwise the button's visibility is left as it
        // was.
        if (StringUtils.isNullOrEmpty(s)) {
            hideClearTextButton();
        } else if (!clearOnlyWhenFocused || _searchField.hasFocus()) {
            showClearTextButton();
        }

        // Handlers receive the whole current text after every edit, including text set through
        // setSearchText.
        for (OnSearchTextChangedHandler handler : handlers) {
            if (handler != null) {
                handler.onSearchTextChanged(s);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //No op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //No op
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view == _searchField) {
            for (OnSearchTextChangedHandler handler : handlers) {
                if (handler != null) {
                    handler.onSearchFieldFocusChanged(hasFocus);
                }
            }
        }
    }

    @Override
    public void backPressed() {
        for (OnSearchTextChangedHandler handler : handlers) {
            if (handler != null) {
                handler.onBackPressedFromSearchField();
            }
        }
    }

    public RobotoEditText getSearchField() {
        return _searchField;
    }

    public ImageView getSearchIconView() {
        return _searchIconView;
    }

    /**
     * If firstVisibleItemTop is zero or less, the bar returns to its resting position with no
     * elevation. Otherwise the bar moves up by that amount, capped at the list's top padding minus
     * the bar height. For example, padding 200 and height 56 give a cap of 144, so a top of 50
     * yields translationY -50 and a top of 300 yields -144. Elevation is full once the first
     * adapter item has scrolled away; otherwise it follows the overlap with the first child.
     */
    public void onListScrolled(ListView searchedListView, int firstVisibleItemTop) {
        if (searchedListView == null) {
            return;
        }

        float newYLocationOfSearchBar = 0f;
        if (firstVisibleItemTop <= 0) {
            setElevationPercent(0f);
        } else {
            int maxDistance = searchedListView.getPaddingTop() - getHeight(); // list padding left above the search bar
            newYLocationOfSearchBar = -Math.min(maxDistance, firstVisibleItemTop);

            if (searchedListView.getFirstVisiblePosition() > 0) {
                setElevationPercent(1f);
            } else if (searchedListView.getChildCount() > 0) {
                setElevationRelativeToView(searchedListView.getChildAt(0));
            }
        }
        setTranslationY(newYLocationOfSearchBar);
    }

    /**
     * Measures, in dip, how far the bar's bottom edge on screen lies below the top of firstView,
     * reusing one array for both screen positions. The overlap maps to quarter steps: 0 or less
     * gives 0, up to 10 gives 0.25, up to 20 gives 0.5, up to 30 gives 0.75, and anything larger
     * gives 1. A 15 dip overlap, for example, gives 0.5.
     */
    public void setElevationRelativeToView(View firstView) {
        int[] searchLoc = new int[2];
        getLocationOnScreen(searchLoc);
        int searchBottom = searchLoc[1] + getHeight();
        firstView.getLocationOnScreen(searchLoc);
        int firstViewLocation = KikApplication.pixelsToDip(searchBottom - searchLoc[1]);

        if (firstViewLocation <= 0) {
            setElevationPercent(0f);
        } else if (firstViewLocation <= 10) {
            setElevationPercent(0.25f);
        } else if (firstViewLocation <= 20) {
            setElevationPercent(0.5f);
        } else if (firstViewLocation <= 30) {
            setElevationPercent(.75f);
        } else {
            setElevationPercent(1f);
        }
    }

    /**
     * percent is expected in the range 0 to 1. On Lollipop and later it becomes an elevation of
     * percent times 2 dip, so 0.5 gives 1 dip. Earlier versions have no elevation, so the alpha of
     * the layer at index 0 of a LayerDrawable background is scaled instead, with 0.5 giving 127.
     * Any other background is left alone.
     */
    @Override
    public void setElevationPercent(float percent) {
        if (DeviceVersion.atLeast(Build.VERSION_CODES.LOLLIPOP)) {
            ViewCompat.setElevation(this, KikApplication.dipToPixels(percent * 2f));
        } else {
            Drawable background = getBackground();

            //Only relevant in pre-lollipop devices
            if (background != null && background instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) background;
                Drawable secondDrawable = layerDrawable.getDrawable(0);
                secondDrawable.setAlpha((int) (percent * 255f)); //255 is max alpha for drawable
            }
        }
    }
}
