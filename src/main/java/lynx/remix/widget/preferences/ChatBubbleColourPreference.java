/*
 * Tapping the row records a tapped event in Mixpanel, then launches the bubble-colour selection
 * screen for a result. A second, changed event is sent from the result promise's success callback.
 * provideCoreComponent must inject _mixpanel before any click, since the click uses it without a
 * null check.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.ChatBubbleSelectionFragment;

/** The chat settings row of the own bubbles' colour: a tap opens the colour picker; a pick is counted as a change. */
public class ChatBubbleColourPreference extends KikModalPreference {
    @Inject
    protected Mixpanel _mixpanel;

    public ChatBubbleColourPreference(Context context, AttributeSet attrs) {
        // The third argument is passed as null; its meaning belongs to KikModalPreference.
        super(context, attrs, null);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        _mixpanel.track(Mixpanel.Events.CHAT_BUBBLE_COLOUR_TAPPED).send();
        KActivityLauncher.makeDescriptor(new ChatBubbleSelectionFragment.FragmentBundle(), getContext()).startForResult()
                .add(new PromiseListener<Bundle>() {
                    @Override
                    public void succeeded(Bundle result) {
                        // Only succeeded is overridden, so a launch whose promise does not succeed
                        // records just the tap event.
                        _mixpanel.track(Mixpanel.Events.CHAT_BUBBLE_COLOUR_CHANGED).send();
                    }
                });
        return true;
    }
}
