/*
 * Applies ThemeHelper colors to views on several screens. One overload styles a full toolbar,
 * search field and list screen, and the others style an email pair, an email-with-error pair and a
 * single check box. Every call reads its colors from ThemeHelper at the time it runs, so a view
 * only shows a color change once its method is called again.
 */
package jalbetro.ui.style;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import jalbetro.core.theme.ThemeHelper;

import lynx.remix.R;

public class ToolbarStyler {

  public static void applyStyle(Context context, View root, FrameLayout toolbar, TextView title, ImageView backButton,
      EditText searchField, ListView friendList) {
    // These lookups use ids inside root, except back_button_image, which is searched inside
    // toolbar. findViewById returns null for any id the layout lacks.
    View searchLayout = root.findViewById(R.id.back_button_container);
    ImageView searchBackButton = (ImageView) toolbar.findViewById(R.id.back_button_image);
    FrameLayout topBar = (FrameLayout) root.findViewById(R.id.topbar);

    View topDivider = root.findViewById(R.id.top_divider);
    View bottomDivider = root.findViewById(R.id.bottom_divider);
    View shadow = root.findViewById(R.id.nav_bar_shadow);

    // android.R.id.text1 is the framework's standard id, so the name view is found in root by that
    // id and given the secondary text color.
    TextView fullName = (TextView) root.findViewById(android.R.id.text1);

    ThemeHelper.setBackgroundColor(root, ThemeHelper.getBackgroundColor(true));
    // The back button icon gets a fixed color constant rather than a theme color, while its
    // background follows the non-primary theme background.
    ThemeHelper.tintImage(backButton, 0xfff44336);
    ThemeHelper.tintBackground(backButton, ThemeHelper.getBackgroundColor(false));
    ThemeHelper.tintBackground(toolbar, ThemeHelper.getBackgroundColor(true));
    ThemeHelper.setTintedDrawable(searchField, context.getResources().getDrawable(R.drawable.search_grey),
        ThemeHelper.getIconColor());
    ThemeHelper.setFieldColors(searchField, ThemeHelper.getBackgroundColor(false), ThemeHelper.getDividerColor());
    ThemeHelper.setTextColor(searchField, ThemeHelper.getTextColor(true));
    ThemeHelper.setHintColor(searchField, ThemeHelper.getTextColor(false));
    ThemeHelper.tintImage(searchBackButton, ThemeHelper.getIconColor());
    ThemeHelper.setBackgroundColor(topBar, ThemeHelper.getBackgroundColor(true));
    ThemeHelper.setBackgroundColor(searchLayout, ThemeHelper.getBackgroundColor(true));
    ThemeHelper.setTextColor(title, ThemeHelper.getTextColor(true));
    ThemeHelper.setBackgroundColor(title, ThemeHelper.getBackgroundColor(true));
    ThemeHelper.styleListView(friendList);
    ThemeHelper.setBackgroundColor(topDivider, ThemeHelper.getDividerColor());
    ThemeHelper.setBackgroundColor(bottomDivider, ThemeHelper.getDividerColor());
    ThemeHelper.setBackgroundColor(shadow, ThemeHelper.getDividerColor());

    ThemeHelper.setTextColor(fullName, ThemeHelper.getTextColor(false));

  }

  public static void applyStyle(View root, TextView email) {
    ThemeHelper.setTextColor(email, ThemeHelper.getTextColor(false));
    ThemeHelper.setBackgroundColor(root, ThemeHelper.getBackgroundColor(false));

  }

  /**
   * Unlike the two-view overload, root here is tinted with the primary background instead of
   * having the secondary background set.
   */
  public static void applyStyle(View root, TextView emailTextView, TextView notValidTextView) {
    ThemeHelper.setTextColor(emailTextView, ThemeHelper.getTextColor(true));
    ThemeHelper.setTextColor(notValidTextView, ThemeHelper.getTextColor(false));
    ThemeHelper.tintBackground(root, ThemeHelper.getBackgroundColor(true));

  }

  public static void applyStyle(CheckBox checkBox) {
    ThemeHelper.tintBackground(checkBox, ThemeHelper.getBackgroundColor(true));

  }

}
