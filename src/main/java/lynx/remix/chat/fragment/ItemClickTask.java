/*
 * Wraps a CustomClickListItem in a Runnable whose run calls the item's onClick, for code that
 * takes a Runnable.
 */
package lynx.remix.chat.fragment;

import lynx.remix.util.CustomClickListItem;

final class ItemClickTask implements Runnable {
    private final CustomClickListItem item;

    private ItemClickTask(CustomClickListItem item) {
        this.item = item;
    }

    static Runnable create(CustomClickListItem item) {
        return new ItemClickTask(item);
    }

    @Override
    public void run() {
        item.onClick();
    }
}
