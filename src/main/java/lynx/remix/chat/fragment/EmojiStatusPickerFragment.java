/*
 * Shows an emoji status picker dialog whose layout is bound to a picker list view model. The view
 * model is seeded with the status read back from the fragment arguments. Portrait is forced while
 * the view exists, and a back press is handed to the view model. The nested FragmentBundle stores
 * only the status name key, so the status it rebuilds always carries 0 as its second constructor
 * value.
 */
package lynx.remix.chat.fragment;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.metrics.events.EmojistatusScreenOpened;
import com.fenterex.metrics.events.Event;
import com.fenterex.ui.fragment.FragmentBase;

import kik.core.chat.profile.EmojiStatus;

import lynx.remix.R;
import lynx.remix.chat.vm.EmojiStatusPickerListViewModel;
import lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListViewModel;
import lynx.remix.databinding.FragmentEmojiStatusPickerBinding;
import lynx.remix.util.StringUtils;

/**
 * This fragment is for a full emoji status picker.
 */
public class EmojiStatusPickerFragment extends KikScopedDialogFragment
{
    private IEmojiStatusPickerListViewModel viewModel;

    public EmojiStatusPickerFragment()
    {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        final FragmentEmojiStatusPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emoji_status_picker, container, false);
        View v = binding.getRoot();

        // The arguments are re-read on every view creation. The view model receives null when no
        // status was stored or the stored key matches no known name.
        viewModel = new EmojiStatusPickerListViewModel(getFragmentBundle().getEmojiStatus());
        attachVm(viewModel);
        binding.setModel(viewModel);
        // Portrait stays locked only for the life of the view; onDestroyView switches back to
        // unspecified.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return v;
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent()
    {
        return EmojistatusScreenOpened.builder().build();
    }

    @Override
    public boolean handleBackPress() {
        viewModel.onBackTapped();
        // Returns true in every case, reporting the press as handled once the view model's
        // onBackTapped has run.
        return true;
    }

    @Override
    public void onDestroyView() {
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDestroyView();
    }

    /**
     * Wraps a fresh bundle object around getArguments on each call; nothing is cached between
     * calls.
     */
    private EmojiStatusPickerFragment.FragmentBundle getFragmentBundle() {
        EmojiStatusPickerFragment.FragmentBundle fragmentBundle = new EmojiStatusPickerFragment.FragmentBundle();
        fragmentBundle.setBundle(getArguments());
        return fragmentBundle;
    }

    static public class FragmentBundle extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle
    {
        private final String statusKey = "EmojiStatusPickerFragment.EMOJI_STATUS_STRING";

        public FragmentBundle()
        {
        }

        public EmojiStatusPickerFragment.FragmentBundle setEmojiStatus(@Nullable EmojiStatus status) {
            // A null status leaves the bundle untouched, so a later getEmojiStatus call returns
            // null.
            if (status != null) {
                // Only the name key is written; no other field of the status survives the round
                // trip.
                putString(statusKey, status.emojiName.key);
            }
            return this;
        }

        @Nullable
        private EmojiStatus getEmojiStatus()
        {
            String statusString = getString(statusKey);
            if (StringUtils.isNullOrEmpty(statusString)) {
                return null;
            }
            EmojiStatus.Name name = EmojiStatus.Name.forKey(statusString);
            // forKey can yield null for a key that no longer matches a name, and that case is
            // treated like a missing status.
            if (name != null) {
                // The second argument is fixed at 0 whatever the original status held.
                return new EmojiStatus(name, 0);
            }
            return null;
        }
    }
}
