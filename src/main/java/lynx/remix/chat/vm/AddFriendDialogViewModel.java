/*
 * Dialog view model built through DialogViewModel.Builder. Its Builder constructor plants an
 * AddFriendDialogViewModel, which build casts back.
 */
package lynx.remix.chat.vm;

public class AddFriendDialogViewModel extends DialogViewModel {
    public static class Builder extends DialogViewModel.Builder<AddFriendDialogViewModel.Builder> {
        public Builder() {
            super();

            _viewModel = new AddFriendDialogViewModel();
        }

        @Override
        public AddFriendDialogViewModel build() {
            return (AddFriendDialogViewModel) _viewModel;
        }
    }
}
