package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.IWebTrayItemViewModel;

import rx.functions.Func2;

/**
 * The grid of web apps in the web tab of the media tray. Touches go to the tray's handler (action,
 * raw y) first, so a drag can grow or shrink the tray.
 */
public class WebTrayRecyclerView extends RecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<IWebTrayItemViewModel, WebTrayRecyclerView.WebTrayViewHolder> {

    /** The most apps shown side by side in a row. */
    static final int MAX_COLUMNS = 4;

    @BindingAdapter("onTouch")
    public static void bindOnTouch(WebTrayRecyclerView view, Func2<Integer, Float, Boolean> onTouch) {
        if (onTouch == null) {
            view.setOnTouchListener(null);
            return;
        }
        view.setOnTouchListener((v, event) -> Boolean.TRUE.equals(onTouch.call(event.getActionMasked(), event.getRawY())));
    }

    public WebTrayRecyclerView(Context context) {
        this(context, null);
    }

    public WebTrayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setItemAnimator(null);
        setLayoutManager(new GridLayoutManager(context, 1));
    }

    /** Lays the apps out in as many columns as there are apps, up to MAX_COLUMNS. */
    public void setWebAppCount(int count) {
        int columns = Math.max(1, Math.min(count, MAX_COLUMNS));
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(columns);
        }
        else {
            setLayoutManager(new GridLayoutManager(getContext(), columns));
        }
    }

    @Override
    public int getItemLayoutType(IWebTrayItemViewModel viewModel) {
        return R.layout.web_widget_item_layout;
    }

    @Override
    public WebTrayViewHolder createItemLayout(LayoutInflater inflater, ViewGroup parent, int itemLayoutType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayoutType, parent, false);
        return new WebTrayViewHolder(binding);
    }

    protected static class WebTrayViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IWebTrayItemViewModel> {
        public WebTrayViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
