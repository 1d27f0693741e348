/*
 * Contract for an entry in the smiley popup list, which is either a smiley or a shop item;
 * shopClicked handles the shop tap.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.chat.vm.IListItemViewModel;

public interface ISmileyPopupItemViewModel extends IListItemViewModel {
    /**
     * Fixed ids for the two kinds of popup entry, so getId tells smiley and shop entries apart.
     */
    public enum PopupItemID
    {
        SMILEY(0),
        SHOP(1);

        private final long _id;

        private PopupItemID(long id) {
            this._id = id;
        }

        public long getId() { return this._id; }
    }

    void shopClicked();
}
