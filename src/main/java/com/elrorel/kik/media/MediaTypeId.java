/*
 * Maps numeric media-type codes, given as int or string, to enum constants and exposes each
 * constant's code and description. Only codes 1 to 3 map to real media types; null input gives
 * UNKNOWN_MEDIA_TYPE, and every other code or non-numeric text gives INVALID_MEDIA_TYPE.
 */
package com.elrorel.kik.media;

public enum MediaTypeId {
	AUDIO_ONLY(1, "AUDIO_ONLY"),
	VIDEO_ONLY(2, "VIDEO_ONLY"),
	VIDEO_AUDIO(3, "VIDEO_AUDIO"), 
	UNKNOWN_MEDIA_TYPE(4, "UNKNOWN_MEDIA_TYPE"),
	INVALID_MEDIA_TYPE(5, "INVALID_MEDIA_TYPE");

    private int mType;
    private String mDescription;

    MediaTypeId(int type, String description) {
        mType = type;
        mDescription = description;
    }

    public int getMediaType() {
        return mType;
    }
    
    /**
     * Null returns UNKNOWN_MEDIA_TYPE; non-numeric text returns INVALID_MEDIA_TYPE; numeric text
     * uses the int overload, so "3" gives VIDEO_AUDIO and "4" gives INVALID_MEDIA_TYPE.
     */
    public static MediaTypeId getMediaType(String type) {
        MediaTypeId mediaType = UNKNOWN_MEDIA_TYPE;
        
        if (type == null) {
            return mediaType;
        }
        
        try {
            mediaType = getMediaType(Integer.parseInt(type));
        } catch (NumberFormatException e) {
            mediaType = INVALID_MEDIA_TYPE;
        }
        
        return mediaType;
    }
    
    /**
     * Only codes 1, 2 and 3 match, so UNKNOWN_MEDIA_TYPE's own code 4 does not map back to it.
     */
    public static MediaTypeId getMediaType(int type) {
        MediaTypeId mediaType = INVALID_MEDIA_TYPE;
        
        if (type == AUDIO_ONLY.mType) {
            mediaType = AUDIO_ONLY;
        } else if (type == VIDEO_ONLY.mType) {
            mediaType = VIDEO_ONLY;
        } else if (type == VIDEO_AUDIO.mType) {
            mediaType = VIDEO_AUDIO;
        }
        
        return mediaType;
    }
    
    public String getIdAsString() {
        return String.valueOf(mType);
    }
    
    /**
     * Returns the stored description, which matches the constant's name for every constant.
     */
    public String toString() {
        return mDescription;
    }
    
    /**
     * True for the two constants that include video; AUDIO_ONLY and the unknown and invalid types
     * give false.
     */
    public boolean isVideo() {
        return ((this == VIDEO_AUDIO) || (this == VIDEO_ONLY));
    }
    
}
