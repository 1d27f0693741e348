package lynx.remix.chat.vm;

import java.util.ArrayList;
import java.util.List;

/**
 * Titled list of menu entries, shown with a dialog style that defaults to PLAIN.
 */
public class ContextMenuViewModel {

    public static class MenuItemViewModel {
        private String title;
        private boolean enabled;
        private Runnable action;

        /**
         * Entries built without an explicit flag are enabled.
         */
        public MenuItemViewModel(String title, Runnable action) {
            this(title, true, action);
        }

        public MenuItemViewModel(String title, boolean enabled, Runnable action) {
            this.title = title;
            this.enabled = enabled;
            this.action = action;
        }

        public String title() {
            return title;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * An entry with a null action is a no-op when tapped.
         */
        public void performAction() {
            if(action != null) {
                action.run();
            }
        }
    }

    private String title;
    private List<MenuItemViewModel> items;

    private DialogViewModel.DialogStyle type = DialogViewModel.DialogStyle.PLAIN;

    public ContextMenuViewModel(String title) {
        items = new ArrayList<>();
        setTitle(title);
    }

    public String title() {
        return title;
    }

    /**
     * Returns the live backing list, so callers can add or remove entries directly.
     */
    public List<MenuItemViewModel> items() {
        return items;
    }

    public ContextMenuViewModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public ContextMenuViewModel addItem(MenuItemViewModel item) {
        items.add(item);
        return this;
    }

    public ContextMenuViewModel addItem(String title, boolean enabled, Runnable action) {
        return addItem(new MenuItemViewModel(title, enabled, action));
    }

    public ContextMenuViewModel addItem(String title, Runnable action) {
        return addItem(new MenuItemViewModel(title, action));
    }

    public void setType(DialogViewModel.DialogStyle type) {
        this.type = type;
    }

    public DialogViewModel.DialogStyle getType() {
        return type;
    }

    /**
     * Appends entries in their given order after any existing ones. A null list throws.
     */
    public ContextMenuViewModel addAllItems(List<MenuItemViewModel> items) {
        this.items.addAll(items);
        return this;
    }
}
