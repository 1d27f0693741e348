package com.fenterex.content;

import java.util.Map;

import kik.core.themes.items.IStyle;
import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeMetadata;
import kik.core.themes.items.StyleIdentifier;

/**
 * The theme a chat has when none is chosen: the theme itself, its metadata and its styles by part.
 */
public interface IThemeDefaults {
    ITheme getDefaultTheme();

    IThemeMetadata getDefaultThemeMetadata();

    Map<StyleIdentifier, IStyle> getDefaultStyles();
}
