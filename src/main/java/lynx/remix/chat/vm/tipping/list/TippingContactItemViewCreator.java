package lynx.remix.chat.vm.tipping.list;

import lynx.remix.R;
import lynx.remix.widget.ViewModelItemCreator;

/**
 * Lays out the admins a group tip can go to: each ITippingContactItemViewModel as a tipping item row. The
 * admin selection layout names this class for its list.
 */
public class TippingContactItemViewCreator extends ViewModelItemCreator {
    public TippingContactItemViewCreator() {
        addLayout(ITippingContactItemViewModel.class, R.layout.tipping_item_layout);
    }
}
