/*
 * A list view model backed by an in-memory list of ready-made item view models. Mutators change
 * the list first and then notify the base class of the insert or reload; the base class reads
 * items back by index.
 */
package lynx.remix.chat.vm;

import java.util.ArrayList;
import java.util.List;

public class SimpleListViewModel<ItemViewModel extends IListItemViewModel> extends
        AbstractListViewModel<ItemViewModel> {

    private final List<ItemViewModel> itemList = new ArrayList<>();

    public void add(ItemViewModel item) {
        itemList.add(item);
        // Appending to a list of 3 items puts the new one at index 3, which is the size minus one
        // after the add.
        insertAt(itemList.size() - 1);
    }

    public void add(int position, ItemViewModel item) {
        itemList.add(position, item);
        insertAt(position);
    }

    public void clear() {
        itemList.clear();
        reload();
    }

    protected List<ItemViewModel> items() {
        return itemList;
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    protected String getUniqueIdentifierForIndex(final int index) {
        ItemViewModel model = items().get(index);
        if (model == null) {
            return null;
        }
        // The id is written in hex, so id 255 becomes "ff"; a null entry yields a null identifier.
        return Long.toHexString(model.getId());
    }

    @Override
    protected ItemViewModel createItemViewModel(final int index) {
        return items().get(index);
    }

}
