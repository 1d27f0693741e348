/*
 * Opens the public group search for a link with host "gs", taking the first path segment as the
 * search term. It stacks search on top of the conversations list, with an intro screen above it if
 * the tutorial flag is not yet set. The stack is started only once the tutorial flag promise
 * delivers a value.
 */
package lynx.remix.deeplinks;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.fenterex.events.PromiseListener;

import lynx.remix.R;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.PublicGroupIntroFragment;
import lynx.remix.chat.fragment.PublicGroupSearchFragment;
import lynx.remix.util.StringUtils;

public class PublicGroupDeepLinkActivity extends DeepLinkActivity {

    @Override
    public void launchLinkedActivities(final TaskStackBuilder stackBuilder) {
        // The stack is built and started inside the listener, so nothing launches until the
        // promise delivers.
        _oneTimeUseRecordManager.getPublicGroupsTutorialShown().add(new PromiseListener() {
            @Override
            public void done(Object shown) {
                // The delivered value is cast to Boolean; the intro is added only when it is
                // false.
                launchSearchAndIntro(stackBuilder, !((Boolean) shown).booleanValue());
            }
        });
    }

    private void launchSearchAndIntro(TaskStackBuilder stackBuilder, boolean showIntro) {
        Intent searchIntent = makeSearchIntent();
        // Search sits directly above conversations, and the intro, when added, goes on top of
        // search.
        stackBuilder.addNextIntent(searchIntent);

        if (showIntro) {
            stackBuilder.addNextIntent(makeIntroIntent());
        }
        stackBuilder.startActivities();
    }

    private Intent makeSearchIntent() {
        // The search term is "" when the host is not "gs" or the path is empty.
        return KActivityLauncher.makeDescriptor(
                new PublicGroupSearchFragment.FragmentBundle()
                        .setSource(getReferringSource())
                        .setSearch(parseFirstPathSegment("gs", getIntent())),
                this)
                .overrideAnimations(0, 0)
                .toIntent();
    }

    private Intent makeIntroIntent() {
        return KActivityLauncher.makeDescriptor(
                new PublicGroupIntroFragment.FragmentBundle()
                        .setSource(getReferringSource()),
                this)
                .overrideAnimations(0, R.anim.fade_out)
                .toIntent();
    }

    /**
     * A null latest referring link becomes "", so the bundles never receive null as a source.
     */
    private String getReferringSource () {
        return StringUtils.nullToEmpty(_deepLinkManager.getLatestReferringLink());
    }
}
