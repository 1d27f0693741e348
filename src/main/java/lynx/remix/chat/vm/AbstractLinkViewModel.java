/*
 * View model that only holds the URI passed at construction and returns it from getUri.
 */
package lynx.remix.chat.vm;

public class AbstractLinkViewModel extends AbstractViewModel implements ILinkViewModel {

    private String uri;

    @Override
    public String getUri() {
        return uri;
    }

    public AbstractLinkViewModel(String uri) {
        this.uri = uri;
    }
}
