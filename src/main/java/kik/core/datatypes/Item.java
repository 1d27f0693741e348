/*
 * Describes a purchasable item as a SKU plus a price string that is already formatted. Two items
 * are equal when their SKUs match, whatever their prices.
 */
package kik.core.datatypes;

public class Item {
    protected String _sku;
    protected String _formattedPrice;

    public Item(String sku, String formattedPrice) {
        this._sku = sku;
        this._formattedPrice = formattedPrice;
    }

    public String getSku() {
        return _sku;
    }

    public String getPrice() {
        return _formattedPrice;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof Item)) {
            return false;
        }

        Item otherItem = (Item) other;

        // The SKU must be non-null, or this line throws.
        return this.getSku().equals(otherItem.getSku());
    }
}
