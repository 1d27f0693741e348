/*
 * Holds the values for the temporary-ban dialog as plain mutable fields, each with a getter and a
 * setter. No value is checked or defaulted here, so unset texts stay null, banEnd stays 0 and
 * shouldForceQuit stays false.
 */
package kik.core.net.outgoing;

/**
 * The dialog shown while the user is temporarily banned: texts, the ban's end (server time, millis), and whether
 * its button quits the app.
 */
public class TemporaryBanDialogDescriptor {

    private String title;
    private String body;
    private String timerMessage;
    /**
     * Zero until setBanEnd is called; nothing in this class compares it with the clock.
     */
    private long banEnd;
    private String buttonText;
    private String buttonTextExpired;
    private boolean shouldForceQuit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTimerMessage() {
        return timerMessage;
    }

    public void setTimerMessage(String timerMessage) {
        this.timerMessage = timerMessage;
    }

    public long getBanEnd() {
        return banEnd;
    }

    public void setBanEnd(long banEnd) {
        this.banEnd = banEnd;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonTextExpired() {
        return buttonTextExpired;
    }

    public void setButtonTextExpired(String buttonTextExpired) {
        this.buttonTextExpired = buttonTextExpired;
    }

    public boolean getShouldForceQuit() {
        return shouldForceQuit;
    }

    public void setShouldForceQuit(boolean shouldForceQuit) {
        this.shouldForceQuit = shouldForceQuit;
    }
}
