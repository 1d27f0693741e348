package lynx.remix.chat.vm.messaging;

import com.fenterex.message.model.attachments.RenderInstructionSet;

import rx.Observable;

/**
 * Text Message View Model
 * Usually a View Model that represents a Text, Smiley, or Gif message
 */
public interface ITextMessageViewModel extends IMessageViewModel{
    /**
     * Text render size
     */
    public enum TextRenderSize {
        /**
         * Values returned by calculateTextSize(), ordered from normal height up to triple height.
         */
        Default,
        DoubleHeight,
        TripleHeight,
    }
    /**
     * The message body 
     * @return
     */
    Observable<String> body();

    /**
     * the rendering instructions to be applied to the message, if any. 
     * @return
     */
    RenderInstructionSet renderingInstructions();

    /**
     * Synchronous check read directly, not observed, unlike body().
     */
    boolean hasMarkdownBody();
    /**
     * Triggered when the smiley item is tapped
     * Details about the smiley is passed to the subscriber
     */
    void smileyTapped(String description, String ref, String category);
    /**
     * Long-press counterpart of smileyTapped; unlike the tap, it passes no smiley details.
     */
    void smileyLongClick();
    /**
     * Observable for changes on TextSize
     * @return
     */
    Observable<Integer> textSize();

    /**
     * Observable for changes on vertical padding
     * @return
     */
    Observable<Integer> verticalPadding();

    /**
     * Observable for changes on horizontal padding
     * @return
     */
    Observable<Integer> horizontalPadding();

    /**
     * Invoke to calculate the size of the the text based on the measurable of the TextMessageView
     * @return
     */
    TextRenderSize calculateTextSize();
    
    /**
     * Observable for the letterSpacing
     * @return 
     */
    Observable<Float> letterSpacing();

    /**
     * The gravity of the text
     * @return
     */
    Observable<Integer> gravity();
}
