package lynx.remix.chat.vm.conversations;

import android.text.Html;
import android.text.SpannableString;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

/**
 * The introduction shown before someone's first anonymous chat: the "be nice" rules with a link to the
 * community guidelines. Accepting records that the terms were accepted (the matching bar then goes
 * straight to matching) and opens the matching screen of the user's experiment; "not now" and back close
 * the introduction.
 */
public class OnePageAnonymousIntroViewModel extends AbstractResourceViewModel implements IOnePageAnonymousIntroViewModel {
    @Inject
    IOneTimeUseRecordManager oneTimeUseRecordManager;
    @Inject
    IAbManager abManager;

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public Observable<SpannableString> beNiceDescription() {
        final String text = getString(R.string.anonymous_intro_be_nice_description, getString(R.string.web_community_guidelines_url));
        return Observable.just(new SpannableString(Html.fromHtml(text)));
    }

    @Override
    public void acceptTerms() {
        oneTimeUseRecordManager.setMeetNewPeopleTermsAccepted(true);
        if (isMatchingV3()) {
            getNavigator().navigateToOneToOneMatchingV3ViewModel();
        } else {
            getNavigator().navigateToOneToOneMatchingViewModel();
        }
        getNavigator().finish();
    }

    @Override
    public void notNow() {
        getNavigator().finish();
    }

    @Override
    public void onBackClick() {
        getNavigator().finish();
    }

    private boolean isMatchingV3() {
        return abManager.isIn("anonymous_matching_v3", "show_quickchat_interest") ||
                abManager.isIn("anonymous_matching_v4", "show_v4_15chats_earn_spend") ||
                abManager.isIn("anonymous_matching_v4", "show_v4_15chats_spend");
    }
}
