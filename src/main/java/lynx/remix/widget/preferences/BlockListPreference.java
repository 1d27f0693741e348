/*
 * Builds a dialog from the injected profile's block list when the row is tapped. A null or empty
 * list yields a message; otherwise there is one item per blocked contact, labelled by display name
 * or by username. Picking an item asks the profile to unblock that contact's jid. The dialog goes
 * to the parent fragment's replaceDialog. provideCoreComponent must have run before a tap, because
 * _profile is used unguarded.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;
import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;

/** Lists the people the user blocked; picking one unblocks them. */
public class BlockListPreference extends KikPreference {
    @Inject
    protected IProfile _profile;

    public BlockListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The item lambda below indexes this same local reference, so a tapped position matches
        // the name built from it.
        final List<KikContact> blocked = _profile.getBlockList();
        KikDialogFragment dialog = new KikDialogFragment();
        dialog.setTitle(getContext().getString(R.string.title_block_list));
        if (blocked == null || blocked.isEmpty()) {
            dialog.setMessage(getContext().getString(R.string.block_list_empty));
        } else {
            CharSequence[] names = new CharSequence[blocked.size()];
            for (int i = 0; i < names.length; i++) {
                KikContact contact = blocked.get(i);
                // A null display name falls back to the username, so a contact with no display
                // name shows its username.
                names[i] = contact.getDisplayName() != null ? contact.getDisplayName() : contact.getUserName();
            }
            // which is the tapped item's position, the same index i used for names; null is passed
            // as the second argument.
            dialog.setItems(names, (d, which) -> _profile.requestUnblockContact(blocked.get(which).getJid(), null));
        }
        getParentFragment().replaceDialog(dialog);
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
