/*
 * Package-private enum holding two hashtag check constants, with no behavior of its own.
 */
package lynx.remix.util;

enum HashtagAction {
	CONTAINS_VALID_HASHTAG,
	IS__VALID_HASHTAG
}
