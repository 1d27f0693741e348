/*
 * Every text this page shows is a one-value observable built from string resources, so each view
 * binding gets exactly one value. The guidelines text has the guidelines URL formatted into it and
 * is parsed as HTML so that its markup becomes spans. Both buttons end at the navigator's finish;
 * only acceptTerms writes the flag first.
 */
package lynx.remix.chat.vm.conversations;

import android.text.Html;
import android.text.SpannableString;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

/**
 * The "make new friends" onboarding page of anonymous matching: what it is, and the community guidelines.
 * Accepting records that the terms were accepted; either choice closes the page.
 */
public class MakeFriendsOnboardingViewModel extends AbstractResourceViewModel implements IMakeFriendsOnboardingViewModel {
    @Inject
    IOneTimeUseRecordManager _oneTimeUseRecordManager;

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Fills the injected record manager, which acceptTerms dereferences, so attach has to run
        // before either button can act.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public Observable<String> getTitle() {
        return Observable.just(getString(R.string.make_friends_onboarding_title));
    }

    @Override
    public Observable<String> getDescriptionText() {
        return Observable.just(getString(R.string.make_friends_onboarding_description));
    }

    @Override
    public Observable<SpannableString> getGuidelines() {
        // The URL string fills the description's format placeholder, and Html.fromHtml then turns
        // the markup, such as a link, into spans.
        final String text = getString(R.string.anonymous_intro_be_nice_description, getString(R.string.web_community_guidelines_url));
        return Observable.just(new SpannableString(Html.fromHtml(text)));
    }

    @Override
    public void acceptTerms() {
        // The flag is stored before the page closes; notNow closes it without writing anything.
        _oneTimeUseRecordManager.setMeetNewPeopleTermsAccepted(true);
        getNavigator().finish();
    }

    @Override
    public void notNow() {
        getNavigator().finish();
    }
}
