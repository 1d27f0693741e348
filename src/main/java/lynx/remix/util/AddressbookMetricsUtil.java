/*
 * Translates an address-book upload reason code into its display label for Mixpanel metrics.
 */
package lynx.remix.util;

public class AddressbookMetricsUtil {

    /**
     * Calling equals on the literal keeps null input from throwing.
     */
    public static String mixpanelMetricFromReason(String reason) {
        if ("login".equals(reason)) {
            return "Log In";
        } else if ("30day".equals(reason)) {
            return "30 Day";
        } else if ("chat-list".equals(reason)) {
            return "Chat List";
        } else if ("differential".equals(reason)) {
            return "Differential";
        } else if ("registration".equals(reason)) {
            return "Registration";
        } else if ("talk-to".equals(reason)) {
            return "Talk To";
        } else if ("upgrade".equals(reason)) {
            return "Upgrade";
        } else if ("reminder".equals(reason)) {
            return "Reminder";
        }

        // Unknown reasons pass through unchanged, so null returns null.
        return reason;
    }
}
