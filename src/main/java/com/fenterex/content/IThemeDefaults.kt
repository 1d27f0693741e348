/*
 * Provides the default theme, its metadata and a style map keyed by StyleIdentifier whose styles
 * may be null.
 */
package com.fenterex.content

import kik.core.themes.items.IStyle
import kik.core.themes.items.ITheme
import kik.core.themes.items.IThemeMetadata
import kik.core.themes.items.StyleIdentifier

interface IThemeDefaults {

    val defaultTheme: ITheme
    val defaultThemeMetadata: IThemeMetadata
    val defaultStyles: Map<StyleIdentifier, IStyle?>
}
