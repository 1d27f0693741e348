package kik.core.themes.repository.exception;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Thrown when one or more Themes could not be found.
 */
public class ThemesNotFoundException extends NotFoundException {
    /**
     * The ids are copied into this list, so later changes to the caller's list do not affect it.
     */
    private List<UUID> failedThemeIds = new ArrayList<>();

    // Constructor to be used when receiving a Xiphias response with failure result code
    public ThemesNotFoundException(List<UUID> themeIds, int resultCode, String message) {
        super(resultCode, message);
        failedThemeIds.addAll(themeIds);
    }

    // Constructor to be used in case of an exception in processing Xiphias response or observable
    public ThemesNotFoundException(List<UUID> themeIds, Throwable cause) {
        super(cause);
        failedThemeIds.addAll(themeIds);
    }

    /**
     * Returns the internal list itself.
     */
    public List<UUID> getFailedThemeIds() {
        return failedThemeIds;
    }
}
