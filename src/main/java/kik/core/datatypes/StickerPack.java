/*
 * Holds one sticker pack's store details, plus its tray position and visibility, which can change
 * in place. Equality and hashing use only the pack id. Two instances with the same id are equal
 * even if their index, active flag or stickers differ, and a pack with a null id equals nothing,
 * not even itself.
 */
package kik.core.datatypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A pack of stickers: its place in the user's tray (index), whether it shows there (active), and
 * its stickers.
 */
public class StickerPack {

    private int _index;
    private final String _packId;
    private final String _title;
    private final String _description;
    private final String _packIconUrl;
    private final String _storeLinkUrl;
    private boolean _active;
    private final List<Sticker> _stickers;

    public StickerPack(int index, String packId, String title, String description, String packIconUrl,
                       String storeLinkUrl, boolean active, List<Sticker> stickers) {
        _index = index;
        _packId = packId;
        _title = title;
        _description = description;
        _packIconUrl = packIconUrl;
        _storeLinkUrl = storeLinkUrl;
        _active = active;
        // A null sticker list becomes a new empty list, so getStickers never returns null. A
        // non-null list is kept by reference, so later changes to it show here.
        _stickers = stickers == null ? new ArrayList<Sticker>() : stickers;
    }

    public int getIndex() {
        return _index;
    }

    public void setIndex(int index) {
        _index = index;
    }

    public String getPackId() {
        return _packId;
    }

    /** The key that tells this pack apart from the others in a list: its id. */
    public String getPackKey() {
        return _packId;
    }

    public String getTitle() {
        return _title;
    }

    public String getDescription() {
        return _description;
    }

    public String getPackIconUrl() {
        return _packIconUrl;
    }

    public String getStoreLinkUrl() {
        return _storeLinkUrl;
    }

    public boolean getActive() {
        return _active;
    }

    public void setActive(boolean active) {
        _active = active;
    }

    public List<Sticker> getStickers() {
        return _stickers;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StickerPack && _packId != null && _packId.equals(((StickerPack) o)._packId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal packs share an id and therefore a hash, and every pack
        // with a null id hashes to 0.
        return _packId == null ? 0 : _packId.hashCode();
    }
}
