/*
 * Lets the user pick interests, starting from a selection passed in through the arguments.
 * onCreate rebuilds that selection from JSON strings. onCreateView builds one SelectedInterests,
 * capped by the feature config's maximum, and shares it between a view model for the full list and
 * one for the selected list. Back press asks for confirmation only when the selection changed. The
 * bundle serialises each InterestItem to a JSON string and back, dropping entries that fail to
 * parse or lack an id or text.
 */
package lynx.remix.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.ui.fragment.FragmentBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;

import lynx.remix.R;
import lynx.remix.chat.SelectedInterests;
import lynx.remix.chat.vm.IInterestsListViewModel;
import lynx.remix.chat.vm.ISelectedInterestsListViewModel;
import lynx.remix.chat.vm.InterestsListViewModel;
import lynx.remix.chat.vm.SelectedInterestsListViewModel;
import lynx.remix.databinding.FragmentInterestsPickerBinding;
import lynx.remix.util.LogUtils;
import lynx.remix.util.StringUtils;

public class InterestsPickerFragment extends KikIqFragmentBase {
    private Interests interests;
    private IInterestsListViewModel interestsListViewModel;
    private ISelectedInterestsListViewModel selectedInterestsListViewModel;
    /**
     * Injected in onCreate and read in onCreateView, so injection must happen first.
     */
    @Inject FeatureConfig featureConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getCoreComponent().inject(this);

        final InterestsPickerFragment.FragmentBundle fragmentBundle = new InterestsPickerFragment.FragmentBundle();
        fragmentBundle.setBundle(getArguments());

        // Built once per fragment creation; onCreateView wraps this same object each time it runs.
        interests = new Interests(fragmentBundle.getListOfSelectedInterests());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final @Nullable  ViewGroup container, final @Nullable Bundle savedInstanceState) {
        FragmentInterestsPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_interests_picker, container, false);

        View view = binding.getRoot();

        // Both view models share this object, so a pick in one list shows up in the other.
        SelectedInterests selectedInterests = new SelectedInterests(interests, featureConfig.getMaxUserInterests());

        interestsListViewModel = new InterestsListViewModel(selectedInterests);
        attachVm(interestsListViewModel);
        binding.setModel(interestsListViewModel);

        selectedInterestsListViewModel = new SelectedInterestsListViewModel(selectedInterests);
        attachVm(selectedInterestsListViewModel);
        binding.setSelectedInterestsModel(selectedInterestsListViewModel);

        return view;
    }

    @Override
    public boolean handleBackPress() {
        // first() takes only the next emitted value; the back key is consumed at once and real
        // navigation happens only inside this callback.
        safeSubscribe(interestsListViewModel.selectedInterestsChanged().first().subscribe(interestsChanged -> {
            if (interestsChanged) {
                replaceDialog(new KikDialogFragment.Builder()
                        .setTitle(R.string.title_are_you_sure)
                        .setMessage(R.string.interests_are_you_sure_dialog_body)
                        .setNegativeButton(R.string.title_cancel, null)
                        .setPositiveButton(R.string.title_discard,  (dialog, which) -> InterestsPickerFragment.super.handleBackPress())
                        .build()
                );
            } else {
                super.handleBackPress();
            }
        }));

        return true;
    }

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        protected static final String EXTRA_SELECTED_INTERESTS = "lynx.remix.chat.fragment.InterestsPickerFragment.SelectedInterests";

        public FragmentBundle () {}

        /**
         * Each item becomes its own JSON string, because the bundle stores a list of strings.
         */
        public InterestsPickerFragment.FragmentBundle putListOfSelectedInterests(List<InterestItem> selectedInterests) {
            final ArrayList<String> jsonSelectedInterests = new ArrayList<>();
            for (final InterestItem interest : selectedInterests) {
                jsonSelectedInterests.add(new Gson().toJson(interest));
            }
            putStringArrayList(EXTRA_SELECTED_INTERESTS, jsonSelectedInterests);
            return this;
        }

        public List<InterestItem> getListOfSelectedInterests() {
            final ArrayList<String> savedInterests = getStringArrayList(EXTRA_SELECTED_INTERESTS);
            List<InterestItem> selectedInterests = new ArrayList<>();
            for (final String interest : savedInterests) {
                try {
                    InterestItem interestItem = new Gson().fromJson(interest, InterestItem.class);

                    // Items with an empty or null id or interest text are dropped; the rest keep
                    // their order.
                    if (!StringUtils.isNullOrEmpty(interestItem.getId()) && !StringUtils.isNullOrEmpty(interestItem.getInterestString())) {
                        selectedInterests.add(interestItem);
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.logOrSilent(e);
                }
            }

            return selectedInterests;
        }
    }
}
