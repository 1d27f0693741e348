/*
 * A dialog view model with no behaviour of its own. Its Builder creates the instance up front, and
 * build returns that same instance cast back to this type.
 */
package lynx.remix.chat.vm;

public class ShareUsernameDialogViewModel extends DialogViewModel {
    public static class Builder extends DialogViewModel.Builder<Builder> {
        public Builder() {
            _viewModel = new ShareUsernameDialogViewModel();
        }

        @Override
        public ShareUsernameDialogViewModel build() {
            return (ShareUsernameDialogViewModel) _viewModel;
        }
    }
}
