package lynx.remix.chat.activity;

/**
 * The base of the landing activities that wait on requests to the chat server.
 */
public class KikIqActivityBase extends KikActivityBase {
}
