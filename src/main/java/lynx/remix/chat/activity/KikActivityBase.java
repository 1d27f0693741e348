package lynx.remix.chat.activity;

/**
 * The base of the activities that host no wrapped fragment (the landing screens).
 */
public class KikActivityBase extends KikThemeActivity {
}
