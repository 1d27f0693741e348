/*
 * Wraps a CustomClickListItem in a Runnable whose run calls the item's onClick, so a click can be
 * handed to any Runnable consumer.
 */
package lynx.remix.chat.fragment;

import lynx.remix.util.CustomClickListItem;

final class ItemClickRunnable implements Runnable {
    private final CustomClickListItem item;

    private ItemClickRunnable(CustomClickListItem item) {
        this.item = item;
    }

    static Runnable create(CustomClickListItem item) {
        return new ItemClickRunnable(item);
    }

    @Override
    public void run() {
        item.onClick();
    }
}
