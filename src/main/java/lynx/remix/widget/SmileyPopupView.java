/*
 * A plain View that acts through two data-binding adapters. The "model" adapter stores a smiley
 * item view model. The visibility adapter subscribes to a Boolean stream and, on each true value,
 * reports a long click on the stored smiley to that model's click handler.
 */
package lynx.remix.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.widget.ISmileyItemViewModel;

import rx.Observable;

/**
 * Displays the smiley that someone long pressed. When it becomes visible, it reports the long click of its
 * smiley to the view model's click handler.
 */
public class SmileyPopupView extends View {


    /**
     * Set only through setViewModel (the "model" adapter), and read each time the popup becomes
     * visible.
     */
    private ISmileyItemViewModel viewModel;

    @BindingAdapter("android:visibility")
    public static void bindPopupVisiblity(SmileyPopupView view, Observable<Boolean> visibility) {
        // Only true values act, so hiding the popup triggers nothing. Each time it turns visible,
        // the long click is reported again.
        BindingHelpers.bindViewProperty(android.R.attr.visibility, visible -> {
            if (visible) {
                view.handleLongClick();
            }
        }, view, visibility, Boolean.valueOf(false));
    }

    @BindingAdapter("model")
    public static void bindSmileyModel(SmileyPopupView view, ISmileyItemViewModel model) {
        view.setViewModel(model);
    }

    public SmileyPopupView(Context context) {
        super(context);

    }

    public SmileyPopupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public SmileyPopupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SmileyPopupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The "model" adapter must have run before visibility first turns true, because viewModel is
     * dereferenced here. This view and the model's smiley are passed to the handler.
     */
    private void handleLongClick() {
        viewModel.getClickHandler().onSmileyLongClicked(this, viewModel.smiley());
    }

    public void setViewModel(ISmileyItemViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
