package lynx.remix.interfaces;

/** Told of taps on a smiley in a chat message. */
public interface SmileyMessageClickHandler extends SmileyClickHandler {
}
