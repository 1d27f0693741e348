/*
 * Inflates a data-binding layout named in the fragment's arguments and binds a view model to the
 * layout's model variable. A view model object cannot go into a Bundle, so FragmentBundle keeps it
 * in a static registry under a random non-zero int id stored in the arguments. The fragment
 * removes it from the registry in onCreateView and finishes itself when none is found.
 */
package lynx.remix.chat.fragment;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import lynx.remix.BR;
import lynx.remix.chat.vm.IViewModel;

public class MvvmFragment extends KikScopedDialogFragment {
    /**
     * Process-wide map from id to view model; takeViewModel removes the entry, so each
     * registration is handed out at most once.
     */
    private static final Map<Integer, IViewModel> viewModelRegistry = new HashMap<>();
    private static final Random random = new Random();

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        public FragmentBundle setLayout(int layoutResourceId) {
            putInt("NavigationBundle.LAYOUT_RESOURCE", layoutResourceId);
            return this;
        }

        public MvvmFragment.FragmentBundle setViewModel(IViewModel viewModel) {
            // An id already in this bundle is reused, so a second setViewModel replaces the
            // registered model. Otherwise random ints are drawn until one is non-zero and unused,
            // since 0 means no view model.
            int viewModelId = getInt("NavigationBundle.VIEW_MODEL_ID", 0);
            if (viewModelId == 0) {
                do {
                    viewModelId = random.nextInt();
                }
                while(viewModelRegistry.get(viewModelId) != null || viewModelId == 0);
            }
            viewModelRegistry.put(viewModelId, viewModel);
            this.putInt("NavigationBundle.VIEW_MODEL_ID", viewModelId);
            return this;
        }

        public MvvmFragment.FragmentBundle setScreenOrientation(int screenOrientation) {
            this.putInt("NavigationBundle.REQUESTED_SCREEN_ORIENTATION", screenOrientation);
            return this;
        }

        /**
         * Looks up and removes the entry; returns null when the id is 0 or the entry was already
         * taken.
         */
        private IViewModel takeViewModel() {
            int viewModelId = getInt("NavigationBundle.VIEW_MODEL_ID", 0);
            IViewModel vm = viewModelRegistry.get(viewModelId);
            viewModelRegistry.remove(viewModelId);
            return vm;
        }

        private int getLayoutResourceId() {
            return getInt("NavigationBundle.LAYOUT_RESOURCE", 0);
        }

        private int getRequestedScreenOrientation() {
            // Falls back to SCREEN_ORIENTATION_UNSPECIFIED when no orientation was set.
            return this.getInt("NavigationBundle.REQUESTED_SCREEN_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    protected IViewModel _viewModel;

    public int getLayoutResource() {
        return this._bundle.getLayoutResourceId();
    }

    /**
     * Filled from the fragment's arguments in onCreate, so getLayoutResource gives the right id
     * only after that.
     */
    protected MvvmFragment.FragmentBundle _bundle = new MvvmFragment.FragmentBundle();
    protected LayoutInflater _inflater;
    protected View _root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads the layout id and view model id from the
        // bundle.
        _bundle.setBundle(getArguments());
    }

    @Override
    protected int getTitleResource() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater,getLayoutResource(),container, false);
        _root = binding.getRoot();
        _inflater = inflater;

        // Orientation is applied only when a view model was found; without one the fragment
        // finishes but still returns the inflated root.
        IViewModel vm = resolveViewModel();
        if(vm != null) {
            attachVm(vm);
            binding.setVariable(BR.model, vm);
            setScreenOrientation(getRequestedScreenOrientation());
        }
        else {
            finish();
        }

        return _root;
    }

    @Nullable
    private IViewModel resolveViewModel() {
        // Keeps the first view model it gets, so a later onCreateView on the same instance reuses
        // it after the registry entry is gone.
        if (_viewModel == null) {
            _viewModel = _bundle.takeViewModel();
        }

        return _viewModel;
    }

    private int getRequestedScreenOrientation() {
        return _bundle.getRequestedScreenOrientation();
    }
}
