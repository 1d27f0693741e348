/*
 * Adds no members to SuggestedResponsePresenter; it only gives it a separate type name.
 */
package lynx.remix.chat.presentation;

public interface DeprecatedSuggestedResponsePresenter extends SuggestedResponsePresenter {}
