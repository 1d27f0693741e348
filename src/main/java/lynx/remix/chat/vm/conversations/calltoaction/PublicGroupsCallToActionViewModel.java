/*
 * Public groups call-to-action whose look and text are picked on each call by an A/B experiment.
 * Attach injects the dependencies. A dismissal sends a tracked event, stores true under a storage
 * key and notifies the listener. A tap sends a tracked event, waits on the one-time-use record of
 * whether the public groups tutorial was shown, and then opens group search, asking for the
 * tutorial only when the record says it was not shown. Every appearance getter calls
 * selectVariant, which queries the A/B manager again each time, so a changed assignment shows up
 * on the next call.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IPublicGroupSearchViewModel;

public class PublicGroupsCallToActionViewModel
        extends AbstractCallToActionViewModel
        implements IPublicGroupsCallToActionViewModel {

    @Inject
    Mixpanel mixpanel;

    @Inject
    IStorage storage;

    @Inject
    IOneTimeUseRecordManager oneTimeUseRecordManager;

    @Inject
    IAbManager abManager;

    @Inject
    Resources resources;

    public PublicGroupsCallToActionViewModel(OnCallToActionDismissedListener listener) {
        super(listener);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        // Injection runs after super.attach; the handlers and getters all read these fields and
        // would throw NullPointerException before attach.
        coreComponent.inject(this);
    }

    @Override
    public void onDismissed() {
        mixpanel.track("Public Groups Helper Dismissed").forwardToAugmentum().send();
        // The flag is written before the listener is notified, so code the listener runs already
        // sees it set.
        storage.putBoolean("kik.publicgroup.helper", true);
        _dismissListener.onCallToActionDismissed();
    }

    @Override
    public void onTapped() {
        mixpanel.track("Public Groups Helper Tapped").forwardToAugmentum().send();
        // Navigation runs only inside done, after the record resolves, and not during onTapped
        // itself.
        oneTimeUseRecordManager.getPublicGroupsTutorialShown().add(new PromiseListener() {
            @Override
            public void done(Object result) {
                // The result must be a Boolean: any other type throws ClassCastException here, and
                // null unboxes with a NullPointerException once shouldShowTutorial is called.
                onTutorialShownResult((Boolean) result);
            }

            public void onTutorialShownResult(Boolean tutorialShown) {

                // tutorialShown is captured by the anonymous search model, e.g. a record of false
                // gives shouldShowTutorial true.
                getNavigator().navigateTo(new IPublicGroupSearchViewModel() {

                    @Override
                    public boolean shouldShowTutorial() {
                        return !tutorialShown;
                    }

                    @Override
                    public String getSearch() {
                        // No search term is prefilled, and the source marks the entry as the
                        // helper cell.
                        return null;
                    }

                    @Override
                    public String getSource() {
                        return "Helper Cell";
                    }
                });
            };

        });
    }

    @Override
    @DrawableRes
    public int background() {
        // Only BLUE gets the blue selector; CAT, TEXT and DEFAULT share the standard one, so a
        // cat-group user sees the standard background with the cat image.
        switch (selectVariant()) {
            case BLUE:
                return R.drawable.call_to_action_cell_background_selector_blue;
            case CAT:
            case TEXT:
            case DEFAULT:
            default:
                return R.drawable.call_to_action_cell_background_selector;
        }
    }

    @Override
    @DrawableRes public int image() {
        // BLUE shows the white hashtag, CAT the cat drawable, and TEXT and DEFAULT the transparent
        // hashtag.
        switch (selectVariant()) {
            case BLUE:
                return R.drawable.img_hashtag_white;
            case CAT:
                return R.drawable.pg_helper_cat;
            case TEXT:
            case DEFAULT:
            default:
                return R.drawable.img_hashtag_transparent;
        }
    }

    @Override
    @DrawableRes
    public int closeImage() {
        // Only BLUE switches to the white close icon; all other variants use the small one.
        switch (selectVariant()) {
            case BLUE:
                return R.drawable.ic_close_white_16;
            case CAT:
            case TEXT:
            case DEFAULT:
            default:
                return R.drawable.ic_close_small;
        }
    }

    @Override
    public int primaryTextColor() {
        // getColor resolves the resource to an ARGB int on every call; BLUE uses absolute white,
        // the rest the primary text color.
        switch (selectVariant()) {
            case BLUE:
                return resources.getColor(R.color.absolute_white);
            case CAT:
            case TEXT:
            case DEFAULT:
            default:
                return resources.getColor(R.color.text_primary);
        }
    }

    @Override
    public int secondaryTextColor() {
        // BLUE uses its own secondary color resource; the other variants use the standard
        // secondary text color.
        switch (selectVariant()) {
            case BLUE:
                return resources.getColor(R.color.blue_public_group_helper_secondary_text);
            case CAT:
            case TEXT:
            case DEFAULT:
            default:
                return resources.getColor(R.color.text_secondary);
        }
    }

    @Override
    public String primaryText() {
        // Only TEXT changes the wording, swapping both strings; CAT and BLUE change only the
        // visuals.
        switch (selectVariant()) {
            case TEXT:
                return resources.getString(R.string.pg_helper_meet_new_people);
            case CAT:
            case BLUE:
            case DEFAULT:
            default:
                return resources.getString(R.string.public_group_call_to_action_cell_title);
        }
    }

    @Override
    public String secondaryText() {
        // Paired with primaryText: TEXT takes the find-new-friends string, and the rest take the
        // standard description.
        switch (selectVariant()) {
            case TEXT:
                return resources.getString(R.string.pg_helper_find_new_friends);
            case CAT:
            case BLUE:
            case DEFAULT:
            default:
                return resources.getString(R.string.public_group_call_to_action_cell_description);
        }
    }

    /**
     * Checks run in the order cat, blue, text, so the earliest match wins: a user the manager puts
     * in both cat and blue gets CAT, and one in none gets DEFAULT. Every getter calls this, so one
     * render can query the manager up to seven times.
     */
    private HelperVariant selectVariant() {
        if (abManager.isIn("pg_helper_variants", "cat")) {
            return HelperVariant.CAT;
        } else if (abManager.isIn("pg_helper_variants", "blue")) {
            return HelperVariant.BLUE;
        } else if (abManager.isIn("pg_helper_variants", "text")) {
            return HelperVariant.TEXT;
        } else {
            return HelperVariant.DEFAULT;
        }
    }

    /**
     * DEFAULT also shares the default branch in every switch, so each getter returns a value for
     * any variant.
     */
    private enum HelperVariant {
        CAT,
        BLUE,
        TEXT,
        DEFAULT
    }
}
