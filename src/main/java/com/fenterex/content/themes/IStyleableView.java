/*
 * Contract for views that can apply a non-null IStyle to themselves.
 */
package com.fenterex.content.themes;

import kik.core.themes.items.IStyle;

import org.jetbrains.annotations.NotNull;

public interface IStyleableView {

    void addStyleToView(@NotNull IStyle style);
}
