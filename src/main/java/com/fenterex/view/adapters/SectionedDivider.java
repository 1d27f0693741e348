/*
 * A callback that updates the divider at a list position.
 */
package com.fenterex.view.adapters;

public interface SectionedDivider {
    void updateDivider(int position, int divider);
}
