/*
 * Single getter giving the ConvoId that a theme picker works on.
 */
package lynx.remix.chat.vm;

import kik.core.datatypes.ConvoId;

public interface IConvoThemePicker {
    ConvoId getConvoId();
}
