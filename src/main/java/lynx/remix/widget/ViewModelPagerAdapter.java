/*
 * Shows each item of an IListViewModel as a ViewPager page inflated from one data-binding layout.
 * The constructor subscribes to the view model's change stream and calls notifyDataSetChanged on
 * the main thread. Because getItemPosition returns POSITION_NONE for every page, each change makes
 * the pager destroy and rebuild its pages. instantiateItem and destroyItem share pageViewModels,
 * which maps each live page view to its item view model so the model can be detached when its page
 * is removed.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.AndroidImmediateScheduler;

import java.util.HashMap;
import java.util.Map;

import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.IViewPagerListItemViewModel;

import rx.subscriptions.CompositeSubscription;

/**
 * ViewModelPagerAdapter is a bridge between a {@link lynx.remix.chat.vm.IListViewModel} based data
 * backend and a {@link android.support.v4.view.ViewPager}.
 */
public class ViewModelPagerAdapter<ItemViewModel extends IViewPagerListItemViewModel>
        extends PagerAdapter {

    private final ItemViewCreator itemViewCreator;
    private final IListViewModel<ItemViewModel> viewModel;

    private Context context;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Keyed by the page view, which is also the object instantiateItem hands back to the pager.
     */
    private final Map<View, ItemViewModel> pageViewModels = new HashMap<>();

    public ViewModelPagerAdapter(final ItemViewCreator itemViewCreator,
                                 final IListViewModel<ItemViewModel> viewModel,
                                 final Context context) {
        this.itemViewCreator = itemViewCreator;
        this.viewModel = viewModel;
        this.context = context;
        subscriptions.add(this.viewModel.changes()
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(change -> notifyDataSetChanged()));
    }

    protected IListViewModel<ItemViewModel> getViewModel() {
        return viewModel;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ItemViewModel vm = getViewModel().getItemViewModel(position);
        // Every page uses the same layout, whatever its item.
        int layoutResId = itemViewCreator.getResourceLayoutId();
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, container, false);
        // data binding variable id for the item view model
        binding.setVariable(20, vm);
        View view = binding.getRoot();
        container.addView(view);
        // Recorded so that destroyItem can find and detach this page's view model.
        pageViewModels.put(view, vm);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object viewObject) {
        container.removeView((View) viewObject);
        // Detaches the view model of the page that left; pages holding a null item are
        // skipped.
        ItemViewModel item = pageViewModels.remove(viewObject);
        if (item != null) {
            item.detach();
        }
    }

    @Override
    public int getCount() {
        return getViewModel().size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == o;
    }

    /**
     * Let the list be dynamic by returning POSITION_NONE, so every page is recreated when the data changes.
     */
    @Override
    public int getItemPosition(final Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public interface ItemViewCreator {
        @LayoutRes
        int getResourceLayoutId();
    }

}
