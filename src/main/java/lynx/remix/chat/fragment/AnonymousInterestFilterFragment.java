/*
 * Lets the user edit the interest filter for anonymous chat. Interests passed in the arguments as
 * JSON strings are decoded, wrapped in a view model capped at the configured maximum, and bound to
 * the layout. onCreate sets a result flag right away, and handleBackPress asks for confirmation
 * before leaving if the selection changed. FragmentBundle stores one Gson-encoded InterestItem per
 * list entry. On reading, it drops entries that fail to parse or that lack an id or interest text.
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
import lynx.remix.chat.vm.conversations.AnonymousInterestPickerV3ViewModel;
import lynx.remix.chat.vm.conversations.IAnonymousInterestPickerViewModel;
import lynx.remix.databinding.AnonymousChatInterestFilterBinding;
import lynx.remix.util.LogUtils;
import lynx.remix.util.StringUtils;

public class AnonymousInterestFilterFragment extends KikIqFragmentBase {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {

        protected static final String EXTRA_SELECTED_INTERESTS = "lynx.remix.chat.fragment.AnonymousInterestFilterFragment.SelectedInterests";

        /**
         * Each item becomes its own JSON string, so an empty list is stored as an empty string
         * list.
         */
        public FragmentBundle putListOfSelectedInterests(List<InterestItem> interestItems) {
            ArrayList<String> interestArrays = new ArrayList<>();

            for(InterestItem interestItem : interestItems) {
                interestArrays.add(new Gson().toJson(interestItem));
            }

            putStringArrayList(EXTRA_SELECTED_INTERESTS, interestArrays);
            return this;
        }

        public List<InterestItem> getListOfSelectedInterests() {
            ArrayList<String> interestArrays = getStringArrayList(EXTRA_SELECTED_INTERESTS);
            List<InterestItem> interestItems = new ArrayList<>();

            for(String interestItemJson : interestArrays) {
                // Malformed JSON is logged and skipped, so one bad entry removes only itself.
                // Parsed items with an empty id or empty interest text are dropped too. For
                // example, three entries where one is malformed and one has an empty id yield a
                // one-item list.
                try {
                    InterestItem item = new Gson().fromJson(interestItemJson, InterestItem.class);
                    if (!StringUtils.isNullOrEmpty(item.getId()) && !StringUtils.isNullOrEmpty(item.getInterestString())) {
                        interestItems.add(item);
                    }
                }
                catch (JsonSyntaxException exception){
                    LogUtils.logOrSilent(exception);
                }
            }
            return interestItems;
        }

    }

    @Inject FeatureConfig featureConfig;
    private IAnonymousInterestPickerViewModel viewModel;
    private Interests interests;

    public static final String SELECTED_INTEREST_CHANGED = "anonymous_chat_selected_interests_changed";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getCoreComponent().inject(this);

        AnonymousInterestFilterFragment.FragmentBundle fragmentBundle = new AnonymousInterestFilterFragment.FragmentBundle();
        fragmentBundle.setBundle(getArguments());
        // Interests is built once here from the launch arguments; later edits happen in the view
        // model.
        interests = new Interests(fragmentBundle.getListOfSelectedInterests());
        Bundle bundle = new Bundle();
        bundle.putBoolean(SELECTED_INTEREST_CHANGED, true);

        // The result is set here at creation, so whoever receives it sees
        // SELECTED_INTEREST_CHANGED as true whether or not the user changed anything.
        setResultData(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AnonymousChatInterestFilterBinding binding = DataBindingUtil.inflate(inflater, R.layout.anonymous_chat_interest_filter, container, false);
        View rootView = binding.getRoot();
        // The selection is capped at FeatureConfig.getMaxUserInterests(). The view model is
        // created here, so it exists only after the view has been created.
        SelectedInterests selectedInterests = new SelectedInterests(interests, featureConfig.getMaxUserInterests());
        viewModel = new AnonymousInterestPickerV3ViewModel(selectedInterests);
        attachVm(viewModel);
        binding.setModel(viewModel);
        return rootView;
    }

    @Override
    public boolean handleBackPress() {
        // Returns true at once to consume the back press, and leaving happens later inside the
        // subscription. first() takes only the next value. If that value is true, a confirmation
        // dialog appears: Cancel has no listener, and Discard calls super.handleBackPress. If it
        // is false, super.handleBackPress runs directly.
        safeSubscribe(viewModel.selectedInterestsChanged()
                .first()
                .subscribe(changed-> {
                    if(changed){
                        KikDialogFragment dialogFragment = new KikDialogFragment.Builder()
                                .setTitle(R.string.title_are_you_sure)
                                .setMessage(R.string.discard_filter_dialog_message)
                                .setNegativeButton(R.string.title_cancel,null)
                                .setPositiveButton(R.string.title_discard,(dialog,which)->{
                                    super.handleBackPress();
                                })
                                .build();
                        replaceDialog(dialogFragment);
                    }
                    else {
                        super.handleBackPress();
                    }
                }));
        return true;
    }
}
