package lynx.remix.chat.vm;

import android.support.annotation.NonNull;

import java.util.Map;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * Web link view model. Only the Builder can create it, so build() is the single place where the
 * null-uri check happens.
 */
public class BrowserLinkViewModel extends AbstractLinkViewModel implements IWebViewModel {
    private ContentMessage contentMessage;
    private Message message;
    private Map<String, Object> extras;
    private boolean chromeless;

    private BrowserLinkViewModel(String uri) {
        super(uri);
    }

    @Override
    public ContentMessage getContentMessage() {
        return contentMessage;
    }

    @Override
    public Message getMessage() {
        return message;
    }

    @Override
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public boolean isChromeless() {
        return chromeless;
    }

    /**
     * Every field is optional except the uri. chromeless defaults to false.
     */
    public static final class Builder {
        private String uri;
        private ContentMessage contentMessage;
        private Message message;
        private Map<String, Object> extras;
        private boolean chromeless = false;

        private Builder(String uri){
            this.uri = uri;
        }

        public static Builder init(@NonNull String uri){
            return new Builder(uri);
        }

        public Builder setContentMessage(ContentMessage contentMessage){
            this.contentMessage = contentMessage;
            return this;
        }

        public Builder setMessage(Message message){
            this.message = message;
            return this;
        }

        public Builder setExtras(Map<String, Object> extras){
            this.extras = extras;
            return this;
        }

        public Builder setIsChromeless(boolean chromeless){
            this.chromeless = chromeless;
            return this;
        }

        /**
         * Throws IllegalArgumentException for a null uri. The extras map is stored by reference,
         * so later changes to it show through the view model.
         */
        public BrowserLinkViewModel build() throws IllegalArgumentException{
            if(uri == null){
                throw new IllegalArgumentException("uri cannot be null");
            }

            BrowserLinkViewModel vm = new BrowserLinkViewModel(uri);
            vm.contentMessage = this.contentMessage;
            vm.message = this.message;
            vm.extras = this.extras;
            vm.chromeless = this.chromeless;
            return vm;
        }
    }
}
