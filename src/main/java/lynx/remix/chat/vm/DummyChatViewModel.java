package lynx.remix.chat.vm;

/**
 * Fixed-value chat view model. Fields are final and set once in the constructor.
 */
public class DummyChatViewModel implements IChatViewModel {

    private final String jid;
    private final String source;
    private final boolean showKeyboard;
    private final boolean finishOnBlock;
    private final String currentTextInput;

    /**
     * Defaults: null source, keyboard hidden.
     */
    public DummyChatViewModel(String jid) {
        this(jid, null);
    }

    public DummyChatViewModel(String jid, String source) {
        this(jid, source, false);
    }

    /**
     * Delegates with finishOnBlock true.
     */
    public DummyChatViewModel(String jid, String source, boolean showKeyboard) {
        this(jid, source, showKeyboard, true);
    }

    private DummyChatViewModel(String jid, String source, boolean showKeyboard, boolean finishOnBlock) {
        this(jid, source, showKeyboard, true, null);
    }

    private DummyChatViewModel(String jid, String source, boolean showKeyboard, boolean finishOnBlock, String currentTextInput) {
        this.jid = jid;
        this.source = source;
        this.showKeyboard = showKeyboard;
        this.finishOnBlock = finishOnBlock;
        this.currentTextInput = currentTextInput;
    }

    @Override
    public String getJid() {
        return jid;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public boolean isShowKeyboard() {
        return showKeyboard;
    }

    @Override
    public boolean finishOnBlock() {
        return finishOnBlock;
    }

    @Override
    public String getCurrentTextInput() {
        return currentTextInput;
    }

    /**
     * Builder defaults: keyboard hidden, finishOnBlock true, and null for the strings, including
     * jid.
     */
    public static class Builder  {
        private String jid;
        private String source;
        private String currentTextInput;
        private boolean showKeyboard = false;
        private boolean finishOnBlock = true;

        public Builder setJid(String jid) {
            this.jid = jid;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setShowKeyboard(boolean showKeyboard) {
            this.showKeyboard = showKeyboard;
            return this;
        }

        public Builder setFinishOnBlock(boolean finishOnBlock){
            this.finishOnBlock = finishOnBlock;
            return this;
        }

        public Builder setCurrentTextInput(String currentTextInput) {
            this.currentTextInput = currentTextInput;
            return this;
        }

        /**
         * Passes every builder field through, with no check on jid.
         */
        public DummyChatViewModel build(){
            return new DummyChatViewModel(jid, source, showKeyboard, finishOnBlock, currentTextInput);
        }
    }
}
