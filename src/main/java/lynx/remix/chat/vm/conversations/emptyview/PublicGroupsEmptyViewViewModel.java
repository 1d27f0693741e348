/*
 * Empty chat list helper for public groups. Once attach injects its fields, a tap sends a tracked
 * event and waits for the one-time-use record of whether the tutorial was shown. It then opens
 * group search with source Empty Chat List, asking for the tutorial only when the record says it
 * was not shown.
 */
package lynx.remix.chat.vm.conversations.emptyview;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IPublicGroupSearchViewModel;

public class PublicGroupsEmptyViewViewModel
    extends AbstractViewModel
    implements IEmptyViewViewModel {

    @Inject
    IOneTimeUseRecordManager oneTimeUseRecordManager;

    @Inject
    Mixpanel mixpanel;

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        // Injection follows super.attach; onTapped needs both fields, so it must not run before
        // attach.
        coreComponent.inject(this);
    }

    @Override
    public void onTapped() {
        mixpanel.track("Public Groups Empty List Helper Tapped").forwardToAugmentum().send();
        oneTimeUseRecordManager.getPublicGroupsTutorialShown().add(new PromiseListener() {
            @Override
            public void done(Object result) {
                // The Boolean cast and the later unboxing mean that a null result throws when
                // shouldShowTutorial is called.
                onTutorialShownResult((Boolean) result);
            }

            public void onTutorialShownResult(Boolean tutorialShown) {

                getNavigator().navigateTo(new IPublicGroupSearchViewModel() {
                    @Override
                    public boolean shouldShowTutorial() {
                        // Inverts the record: true, already shown, gives false, so the tutorial is
                        // asked for only while the record says it was not shown.
                        return !tutorialShown;
                    }

                    @Override
                    public String getSearch() {
                        return null;
                    }

                    @Override
                    public String getSource() {
                        return "Empty Chat List";
                    }
                });
            };

        });
    }
}
