package lynx.remix.util;

/** Whether a text must contain a valid hashtag somewhere, or be one valid hashtag as a whole. */
enum HashtagMatchMode {
    CONTAINS_VALID_HASHTAG,
    IS__VALID_HASHTAG
}
