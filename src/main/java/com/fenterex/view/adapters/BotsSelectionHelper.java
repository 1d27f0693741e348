package com.fenterex.view.adapters;

import kik.core.datatypes.KikContact;

/**
 * Tells a bots list whether bots can be selected, and which are.
 */
public interface BotsSelectionHelper {
    boolean isSelectionEnabled();

    boolean isBotSelected(KikContact bot);
}
