package lynx.remix.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The popup menu a message or a group member offers: items keep their order and run their own action. */
public class MenuItemViewModelTest {

    @Test
    public void itemsKeepTheirOrderAndEachRunsItsOwnAction() {
        List<String> ran = new ArrayList<>();
        MenuItemViewModel menu = new MenuItemViewModel();
        assertTrue(menu.isEmpty());
        menu.add("View Profile", () -> ran.add("profile"));
        menu.add("Report", null);
        menu.add("Block", () -> ran.add("block"));

        assertEquals(Arrays.asList("View Profile", "Report", "Block"), menu.getTitles());
        assertEquals(3, menu.size());
        menu.performAction(2);
        menu.performAction(1); // an item without an action does nothing
        menu.performAction(0);
        assertEquals(Arrays.asList("block", "profile"), ran);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void titlesCannotBeChangedFromOutside() {
        MenuItemViewModel menu = new MenuItemViewModel();
        menu.add("View Profile", null);
        menu.getTitles().add("Sneaky");
    }
}
