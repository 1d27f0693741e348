package lynx.remix.interfaces;

/** Shows the waiting and failure states while a share link is made. */
public interface SharePopupOpener {
    void showSharingProgressDialog();

    void showShareFailed();

    /** Takes the waiting state away once the link is made. */
    void dismiss();
}
