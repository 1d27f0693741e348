/*
 * Callback that receives a content message once it has been resolved.
 */
package kik.core.interfaces;

import kik.core.datatypes.messageExtensions.ContentMessage;

public interface IContentCallback {
    void onContentResolve(ContentMessage msg);
}
