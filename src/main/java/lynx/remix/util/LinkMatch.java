package lynx.remix.util;

/** One link found in a text: its target and where it lies. */
class LinkMatch {
    String url;
    int start;
    int end;
}
