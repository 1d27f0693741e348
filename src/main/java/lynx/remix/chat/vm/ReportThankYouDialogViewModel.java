/*
 * Holds the message shown in the thank-you dialog after a report. The builder sets the message,
 * and the confirm and cancel buttons come from the base builder, as ReportDialogViewModel sets
 * them.
 */
package lynx.remix.chat.vm;

public class ReportThankYouDialogViewModel extends DialogViewModel implements IReportThankYouDialogViewModel {

    private String reportMessage;

    public static class Builder extends DialogViewModel.Builder<ReportThankYouDialogViewModel.Builder> {

        public Builder(){
            _viewModel = new ReportThankYouDialogViewModel();
        }

        /**
         * Can be called again to replace the message, as the anonymous-chat flow does for a chat
         * that has not ended.
         */
        public Builder reportMessage(String message) {
            ((ReportThankYouDialogViewModel)_viewModel).reportMessage = message;
            return this;
        }

        @Override
        public ReportThankYouDialogViewModel build() {
            return (ReportThankYouDialogViewModel)_viewModel;
        }
    }

    @Override
    public String getReportMessage() {
        return reportMessage;
    }
}
