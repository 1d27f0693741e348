package lynx.remix.chat.vm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of a popup menu (a message's or a group member's options): titles in the order they were added,
 * each with the action its tap runs.
 */
public class MenuItemViewModel {
    private final List<String> titles = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    public void add(String title, Runnable action) {
        titles.add(title);
        actions.add(action);
    }

    public int size() {
        return titles.size();
    }

    public boolean isEmpty() {
        return titles.isEmpty();
    }

    public List<String> getTitles() {
        return Collections.unmodifiableList(titles);
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    /**
     * Runs the action of the item at position; an item added with a null action does nothing.
     */
    public void performAction(int position) {
        final Runnable action = actions.get(position);
        if (action != null) {
            action.run();
        }
    }
}
