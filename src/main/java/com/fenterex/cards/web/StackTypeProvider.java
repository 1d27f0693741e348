/*
 * Supplies the fragment stack type; PluginManager passes one to the objects it creates.
 */
package com.fenterex.cards.web;

import com.fenterex.ui.fragment.FragmentBase;

public interface StackTypeProvider {

    FragmentBase.FragmentBundle.StackType getStackType();

}
