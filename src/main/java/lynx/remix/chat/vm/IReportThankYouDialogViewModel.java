/*
 * Supplies the single message string shown by the report thank-you dialog.
 */
package lynx.remix.chat.vm;

public interface IReportThankYouDialogViewModel {
    String getReportMessage();
}
