/*
 * Supplies a list of stickers through a single getter.
 */
package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.Sticker;

public interface IStickerResponseManager {
    List<Sticker> getStaticStickers();
}
