/*
 * Wraps a ThemePickerItemOutline child in a frame that sizes itself once, to a square a third of
 * the screen width, and forwards data-binding values to that outline. The three binding adapters
 * send selection state, preview name and progress model into the outline through this view's
 * setters. Sizing waits for the first global layout, because layout params are only attached after
 * the view joins a parent.
 */
package lynx.remix.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.IProgressViewModel;

import rx.Observable;

public class ThemePickerItemView extends FrameLayout
{
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    ThemePickerItemOutline outline;

    @BindingAdapter("isThemeSelected")
    public static void bindIsSelected(ThemePickerItemView view, Observable<Boolean> isSelected)
    {
        // The last argument is the fallback value handed to BindingHelpers along with the
        // observable, here false, an unselected outline.
        BindingHelpers.bindViewProperty(R.attr.isThemeSelected, view::setViewOutline, view, isSelected, false);
    }

    @BindingAdapter("themePreview")
    public static void bindThemePreview(ThemePickerItemView view, Observable<String> themePreview)
    {
        BindingHelpers.bindViewProperty(R.attr.themePreview, view::setThemePreviewImage, view, themePreview, "DEFAULT_BACKGROUND");
    }

    @BindingAdapter("progressViewModel")
    public static void bindModel(ThemePickerItemView view, IProgressViewModel progressViewModel)
    {
        // outline is created by init in every constructor, so it is non-null here.
        view.outline.bindModel(progressViewModel);
    }

    public ThemePickerItemView(@NonNull Context context)
    {
        super(context);
        init();
    }

    public ThemePickerItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ThemePickerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        outline = new ThemePickerItemOutline(getContext());

        addView(outline);

        layoutListener = () -> {

            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            Point displaySize = new Point();
            ((Activity)getContext()).getWindowManager().getDefaultDisplay().getSize(displaySize);

            // This makes three equal columns across the screen, less both side margins. For
            // example, a 1080 px display with 24 px margins gives (1080 - 48) / 3 = 344 px for
            // both width and height.
            layoutParams.width = layoutParams.height = (displaySize.x - (KikApplication.getPixelSizeFromDimen(R.dimen.theme_picker_recycler_margins) * 2)) / 3;
            setLayoutParams(layoutParams);

            int itemSpacingHalf = KikApplication.getPixelSizeFromDimen(R.dimen.theme_picker_item_spacing_half);
            setPadding(itemSpacingHalf, itemSpacingHalf, itemSpacingHalf, itemSpacingHalf);

            postInvalidate();

            // Removing the listener makes the sizing one-shot; otherwise setLayoutParams would
            // trigger another layout and rerun this block on every pass.
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        };

        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    protected void setDefaultItemView()
    {
        outline.setDefaultItemView();
    }

    protected void setViewOutline(boolean isSelected)
    {
        outline.setViewOutline(isSelected);
    }

    protected void setThemePreviewImage(String theme)
    {
        outline.setThemePreviewImage(theme);
    }

}
