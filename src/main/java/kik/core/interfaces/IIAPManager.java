/*
 * Looks up items by SKU and writes back updated items.
 */
package kik.core.interfaces;

import kik.core.datatypes.Item;

public interface IIAPManager {

    Item getItemWithSku(String sku);
    boolean updateItem(Item item);
}
