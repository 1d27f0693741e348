package lynx.remix.chat.presentation;

/**
 * View Presenter
 *
 * @param <V> The type of view to be allowed to attach to this view presenter.
 */
public interface Presenter<V> {
    /**
     * attachView gives the presenter a view to drive, and detachView drops it.
     */
    void attachView(V view);
    void detachView();
}
