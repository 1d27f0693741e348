package kik.core.net.outgoing;

/**
 * A dialog the server asks the client to show with a refusal: title, body, button text, and what the button does.
 */
public class CustomDialogDescriptor {

    public enum ButtonAction {
        DISMISS,
        FORCEQUIT;

        /**
         * The action named on the wire ("dismiss", "forcequit"); DISMISS when it is missing or unknown.
         */
        public static ButtonAction fromString(String value) {
            if (value != null && "forcequit".equalsIgnoreCase(value)) {
                return FORCEQUIT;
            }
            return DISMISS;
        }
    }

    private final String title;
    private final String body;
    private final String buttonText;
    private final ButtonAction buttonAction;

    public CustomDialogDescriptor(String title, String body, String buttonText, ButtonAction buttonAction) {
        this.title = title;
        this.body = body;
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ButtonAction getButtonAction() {
        return buttonAction;
    }
}
