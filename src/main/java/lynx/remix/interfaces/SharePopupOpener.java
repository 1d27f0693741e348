package lynx.remix.interfaces;

/** Shows the waiting and failure states while a share link is made. */
public interface SharePopupOpener {
    void showSharingProgressDialog();

    void showShareFailed();
}
