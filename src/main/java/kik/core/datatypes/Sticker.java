/*
 * Value object for a sticker's id, pack id, tray icon URL and preview URL that converts to and
 * from XStickerItem. Both constructors replace null fields with empty strings. equals compares all
 * four fields, and hashCode combines the same four.
 */
package kik.core.datatypes;

import com.fenterex.xdata.model.mediatray.XStickerItem;

public class Sticker {

    private String id;
    private String packId;
    private String trayIconUrl;
    private String previewUrl;

    public Sticker(XStickerItem sticker) {
        // The icon fills the tray icon URL and the PNG preview fills the preview URL;
        // toXStickerItem maps them back the same way.
        this(sticker.getIdentifier(), sticker.getPackId(), sticker.getIcon(), sticker.getPngPreview());
    }

    public Sticker(String id, String packId, String trayIconUrl, String previewUrl) {
        this.id = id == null ? "" : id;
        this.packId = packId == null ? "" : packId;
        this.trayIconUrl = trayIconUrl == null ? "" : trayIconUrl;
        this.previewUrl = previewUrl == null ? "" : previewUrl;
    }

    public String getPackId() {
        return packId;
    }

    /**
     * Stores the value as given, so the pack id can become null here, unlike in the constructors;
     * hashCode maps a null pack id to 0.
     */
    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getId() { return id; }

    public String getTrayIconUrl() { return trayIconUrl; }

    public String getPreviewUrl() { return previewUrl; }

    public XStickerItem toXStickerItem() {

        XStickerItem sticker = new XStickerItem();

        sticker.setIdentifier(getId());
        sticker.setPackId(getPackId());
        sticker.setPngPreview(getPreviewUrl());
        sticker.setIcon(getTrayIconUrl());

        return sticker;
    }

    @Override
    public boolean equals(Object o) {

        // A match requires all four fields to be equal; anything that is not a Sticker is unequal.
        if (o instanceof Sticker) {
            Sticker s = (Sticker)o;
            return getId().equals(s.getId()) &&
                    getPackId().equals(s.getPackId()) &&
                    getTrayIconUrl().equals(s.getTrayIconUrl()) &&
                    getPreviewUrl().equals(s.getPreviewUrl());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the four fields that equals compares, so
        // equal stickers hash alike.
        int result = getId().hashCode();
        result = 31 * result + (getPackId() == null ? 0 : getPackId().hashCode());
        result = 31 * result + getTrayIconUrl().hashCode();
        result = 31 * result + getPreviewUrl().hashCode();
        return result;
    }
}
