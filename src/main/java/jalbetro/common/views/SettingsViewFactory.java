/*
 * Builds settings-screen widgets entirely in code: list rows (edit, title, checkbox, icon, seek
 * bar, radio, plain text, color swatch), larger panels (color picker, spinner, tabbed header), and
 * small drawables and icon strips. Each builder creates a fresh hierarchy from the given Context
 * and tags the children with framework ids such as android.R.id.title, summary, checkbox and edit,
 * so callers fill and find children by id instead of keeping references. Placement of siblings
 * inside RelativeLayouts is expressed through those same ids, so changing one child's id can move
 * another child without any error. Fixed texts and colors come from decodeString, which reads
 * entries unpacked once by the static initializer and keeps each decoded result in a cache for
 * later calls.
 */
package jalbetro.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import jalbetro.ui.view.LynxTabLayout;
import jalbetro.theme.util.ThemeUtils;
import jalbetro.ui.view.colorpicker.LynxColorPicker;

import lynx.remix.R;

/**
 * All members are static. The builders share state only through the two string arrays at the
 * bottom, and those are filled during class initialisation, before any builder can reach
 * decodeString.
 */
public class SettingsViewFactory
{
    /**
     * Wraps a full-width EditText (id edit) in a LinearLayout. The padding of 50 and the minimum
     * height of 25 are raw pixels, unlike the dp values other builders pass through
     * DisplayUtils.dpToPx, so on denser screens they cover less physical space.
     */
    public static View createEditRow(Context context)
    {
        LinearLayout layout = new LinearLayout(context);

        EditText editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setLayoutParams(newLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setMinHeight(25);

        layout.setPadding(50, 0, 50, 0);
        layout.setLayoutParams(newLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The global-layout listener is handed the row layout itself, so whatever it does is
        // applied to this row when layout passes happen. It is registered before the EditText is
        // added and before the row is attached anywhere.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new EditRowLayoutListener(layout));
        layout.addView(editText);

        return layout;
    }

    /**
     * Produces a 40dp-high header row holding one vertically centered title (id title) at text
     * size 12. TextView.setTextSize(float) reads that value as sp. The row is neither clickable
     * nor focusable.
     */
    public static View createTitleRow(Context context)
    {
        RelativeLayout layout = new RelativeLayout(context);
        // The root uses AbsListView.LayoutParams, the parameter type a list expects on its item
        // views, so the row can be handed to a list as it is.
        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(40)));
        layout.setClickable(false);
        layout.setFocusable(false);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleLayoutParams = newRelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleLayoutParams.leftMargin = DisplayUtils.dpToPx(14);
        titleLayoutParams.rightMargin = DisplayUtils.dpToPx(14);
        // setMarginStart and setMarginEnd exist only from API 17. The left and right margins set
        // just above cover older releases, and on newer ones both pairs carry the same 14dp.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            titleLayoutParams.setMarginEnd(DisplayUtils.dpToPx(14));
            titleLayoutParams.setMarginStart(DisplayUtils.dpToPx(14));
        }
        title.setLayoutParams(titleLayoutParams);
        title.setId(android.R.id.title);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextSize(12);
        layout.addView(title);

        return layout;
    }

    /**
     * Lays out a title at the top left, a checkbox pinned right and a summary underneath. The row
     * is clickable and focusable while the checkbox is not, so a tap lands on the row, and the
     * code handling it has to toggle the box it finds by android.R.id.checkbox.
     */
    public static View createCheckBoxRow(Context context)
    {
        RelativeLayout layout = new RelativeLayout(context);
        // The width is switched to MATCH_PARENT after construction. The height stays WRAP_CONTENT,
        // so the row grows with a multi-line summary.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The row has 14dp side padding, 12dp bottom padding and no top padding. The children's
        // 6dp top margins supply the gap at the top.
        layout.setPadding(DisplayUtils.dpToPx(14), 0, DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(12));
        layout.setLayoutParams(layoutParams);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setId(android.R.id.title);
        layout.setClickable(true);
        layout.setFocusable(true);
        titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // RelativeLayout resolves LEFT_OF by id when it measures, so the title can refer to the
        // checkbox even though the checkbox is added afterwards. The rule stops the title short of
        // the box, and the one-line end ellipsis trims a long title at that point.
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, android.R.id.checkbox);
        titleLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setTextSize(16);
        layout.addView(title);
        title.setLayoutParams(titleLayoutParams);

        CheckBox checkBox = new CheckBox(context);
        RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        checkBox.setId(android.R.id.checkbox);
        // ALIGN_PARENT_RIGHT pins the box to the right edge, inside the row's 14dp right padding.
        checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        layout.addView(checkBox);
        checkBox.setLayoutParams(checkBoxLayoutParams);

        TextView summary = new TextView(context);
        RelativeLayout.LayoutParams summaryLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summary.setId(android.R.id.summary);
        summaryLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Anchoring the summary below the checkbox puts its top under the box's bottom edge,
        // whatever the title's height.
        summaryLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.checkbox);
        summary.setTextSize(14);
        layout.addView(summary);
        summary.setLayoutParams(summaryLayoutParams);

        return layout;
    }

    /**
     * Has the same shape as the checkbox row, but an 18dp square ImageView (id icon) sits on the
     * right in place of the checkbox. The summary also gains a 6dp top margin below the icon.
     */
    public static View createIconSummaryRow(Context context)
    {
        RelativeLayout layout = new RelativeLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setPadding(DisplayUtils.dpToPx(14), 0, DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(12));
        layout.setLayoutParams(layoutParams);
        layout.setClickable(true);
        layout.setFocusable(true);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setId(android.R.id.title);
        titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The title stops left of the icon, so a long title ellipsizes before it reaches the
        // image.
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, android.R.id.icon);
        titleLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setTextSize(16);
        layout.addView(title);
        title.setLayoutParams(titleLayoutParams);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(18), DisplayUtils.dpToPx(18));
        icon.setId(android.R.id.icon);
        iconLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The icon is not clickable or focusable, which leaves the clickable row as the only tap
        // target.
        icon.setClickable(false);
        icon.setFocusable(false);
        layout.addView(icon);
        icon.setLayoutParams(iconLayoutParams);

        TextView summary = new TextView(context);
        RelativeLayout.LayoutParams summaryLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summary.setId(android.R.id.summary);
        summaryLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        summaryLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        summaryLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.icon);
        summary.setTextSize(14);
        layout.addView(summary);
        summary.setLayoutParams(summaryLayoutParams);

        return layout;
    }

    /**
     * Puts the title and a right-hand value label on the first line, then the summary, then a
     * full-width SeekBar (id progress). The row itself is not clickable, so touches reach the
     * SeekBar instead of being taken by the row.
     */
    public static View createSeekBarRow(Context context)
    {
        RelativeLayout layout = new RelativeLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setPadding(DisplayUtils.dpToPx(14), 0, DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(12));
        layout.setLayoutParams(layoutParams);
        layout.setClickable(false);
        layout.setFocusable(false);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setId(android.R.id.title);
        titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The title stops left of the value label (id text1), so a long title ellipsizes instead
        // of covering the number.
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, android.R.id.text1);
        titleLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setTextSize(16);
        layout.addView(title);
        title.setLayoutParams(titleLayoutParams);

        TextView progress = new TextView(context);
        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progress.setId(android.R.id.text1);
        progressLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        progressLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        progress.setClickable(false);
        progress.setFocusable(false);
        // The label is single-line and starts with the decoded text of slot 17, since (12023 ^
        // 0x2EE6) & 0xFFFF = 17.
        progress.setSingleLine(true);
        progress.setText(decodeString(12023, -26834));
        progress.setLayoutParams(progressLayoutParams);
        layout.addView(progress);

        TextView summary = new TextView(context);
        RelativeLayout.LayoutParams summaryLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summary.setId(android.R.id.summary);
        summaryLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        summaryLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The summary anchors to the title, not to the value label, so the label's height does not
        // shift the vertical stack.
        summaryLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.title);
        summary.setTextSize(14);
        layout.addView(summary);
        summary.setLayoutParams(summaryLayoutParams);

        SeekBar seekBar = new SeekBar(context);
        seekBar.setId(android.R.id.progress);
        RelativeLayout.LayoutParams seekBarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        seekBarLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        seekBarLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Anchored below the summary, the bar is the last item of the stack, and the row's 12dp
        // bottom padding follows it.
        seekBarLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.summary);
        seekBar.setLayoutParams(seekBarLayoutParams);
        layout.addView(seekBar);

        return layout;
    }

    /**
     * Mirrors the checkbox row but places a RadioButton under android.R.id.checkbox. Code that
     * looks up that id can treat both kinds of row alike through their shared CompoundButton type.
     */
    public static View createRadioRow(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setPadding(DisplayUtils.dpToPx(14), 0, DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(12));
        layout.setLayoutParams(layoutParams);

        TextView title = new TextView(context);
        layout.setClickable(true);
        layout.setFocusable(true);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setId(android.R.id.title);
        titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, android.R.id.checkbox);
        titleLayoutParams.topMargin = DisplayUtils.dpToPx(6);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setTextSize(16);
        layout.addView(title);
        title.setLayoutParams(titleLayoutParams);

        RadioButton radioButton = new RadioButton(context);
        RelativeLayout.LayoutParams radioButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        radioButton.setId(android.R.id.checkbox);
        radioButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The radio is kept from taking clicks so the row stays the tap target. A RadioButton
        // outside a RadioGroup is not unchecked by other buttons, so any exclusivity across rows
        // has to come from the code handling the taps.
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        layout.addView(radioButton);
        radioButton.setLayoutParams(radioButtonLayoutParams);

        TextView summary = new TextView(context);
        RelativeLayout.LayoutParams summaryLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summary.setId(android.R.id.summary);
        summaryLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        summaryLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.checkbox);
        summary.setTextSize(14);
        layout.addView(summary);
        summary.setLayoutParams(summaryLayoutParams);

        return layout;
    }

    /**
     * Stacks the title over the summary in a vertical LinearLayout. The 6dp top padding of the
     * layout stands in for per-child top margins, and the title's 4dp bottom margin is the only
     * gap between the two texts.
     */
    public static View createSimpleTextRow(Context context)
    {
        LinearLayout layout = new LinearLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setClickable(true);
        layout.setFocusable(true);
        // A vertical orientation is needed here because LinearLayout defaults to horizontal, which
        // would put the summary beside the title.
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(12));
        layout.setLayoutParams(layoutParams);

        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setId(android.R.id.title);
        titleLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(16);
        titleLayoutParams.bottomMargin = DisplayUtils.dpToPx(4);
        layout.addView(title);
        title.setLayoutParams(titleLayoutParams);

        TextView summary = new TextView(context);
        LinearLayout.LayoutParams summaryLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        summary.setId(android.R.id.summary);
        summaryLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        summary.setTextSize(14);
        layout.addView(summary);
        summary.setLayoutParams(summaryLayoutParams);

        return layout;
    }

    /**
     * Called only from createTitleRow; the other RelativeLayout builders call the constructor
     * directly.
     */
    private static RelativeLayout.LayoutParams newRelativeParams(int width, int height)
    {
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * Called by createEditRow, createIconItem and createIconRow to build LinearLayout parameters.
     */
    private static LinearLayout.LayoutParams newLinearParams(int width, int height)
    {
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Builds a fixed 48dp row with a decoded background color, a black title, and a smaller
     * summary that carries its own decoded background and text colors. None of these colors come
     * from the theme.
     */
    public static View createColorSwatchRow(Context context)
    {
        RelativeLayout layout = new RelativeLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is fixed rather than WRAP_CONTENT, so text that needs more than 48dp is
        // clipped instead of growing the row.
        layoutParams.height = DisplayUtils.dpToPx(48);
        // Color.parseColor throws IllegalArgumentException when its text is not a color format it
        // accepts, so the entry in slot 4 has to decode to a valid color string, or building this
        // row fails.
        layout.setBackgroundColor(Color.parseColor(decodeString(12002, 25268)));
        layout.setLayoutParams(layoutParams);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setId(android.R.id.title);
        titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The title takes its left edge from the summary, so moving the summary moves the title
        // with it.
        titleLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, android.R.id.summary);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_TOP, android.R.id.icon);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        layout.addView(title);
        title.setLayoutParams(titleLayoutParams);

        TextView summary = new TextView(context);
        RelativeLayout.LayoutParams summaryLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        summary.setId(android.R.id.summary);
        summary.setBackgroundColor(Color.parseColor(decodeString(12012, 3916)));
        // The title and summary refer to each other (title ALIGN_LEFT summary, summary BELOW
        // title). The two rules lie on different axes, and RelativeLayout sorts horizontal and
        // vertical dependencies separately, so this is not a circular dependency.
        summaryLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.title);
        summaryLayoutParams.leftMargin = DisplayUtils.dpToPx(7);
        summaryLayoutParams.addRule(RelativeLayout.RIGHT_OF, android.R.id.icon);
        summary.setTextColor(Color.parseColor(decodeString(12022, 28177)));
        summary.setTextSize(12);
        layout.addView(summary);
        summary.setLayoutParams(summaryLayoutParams);

        return layout;
    }

    /**
     * Assembles the color dialog body from top to bottom: a bold centered title, a 315dp
     * LynxColorPicker (id background), a 48dp input strip (id inputArea), then a right-aligned row
     * of three buttons. Each vertical anchor names the view above it by id, so changing one of
     * those ids means updating the BELOW rule that points at it.
     */
    public static View createColorPickerPanel(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The padding here is 10 raw pixels, not dp.
        layout.setPadding(10, 10, 10, 10);
        layout.setLayoutParams(layoutParams);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        title.setGravity(Gravity.CENTER);
        title.setId(android.R.id.title);
        title.setText(decodeString(12013, -26371));
        title.setTextColor(Color.parseColor(decodeString(12020, -2348)));
        title.setTextSize(15);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);
        title.setLayoutParams(titleLayoutParams);

        LynxColorPicker colorPicker = new LynxColorPicker(context);
        // The picker's height is fixed at 315dp while its width follows the panel, so a narrow
        // panel changes its shape, not its height.
        RelativeLayout.LayoutParams colorPickerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(315));
        colorPickerLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.title);
        colorPickerLayoutParams.topMargin = DisplayUtils.dpToPx(5);
        layout.addView(colorPicker);
        // The id is set after addView. RelativeLayout reads ids only when it measures, so the
        // input strip's BELOW rule still finds the picker.
        colorPicker.setId(android.R.id.background);
        colorPicker.setLayoutParams(colorPickerLayoutParams);

        RelativeLayout pickerInputArea = new RelativeLayout(context);
        RelativeLayout.LayoutParams pickerInputAreaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pickerInputArea.setId(android.R.id.inputArea);
        pickerInputAreaLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The strip is a nested RelativeLayout, so the badges and input below position themselves
        // against the strip, not against the panel.
        pickerInputAreaLayoutParams.height = DisplayUtils.dpToPx(48);
        pickerInputAreaLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.background);
        pickerInputAreaLayoutParams.topMargin = DisplayUtils.dpToPx(10);
        // createPickerInputBackground supplies the strip's rounded, stroked outline.
        // View.setBackground requires API 16.
        pickerInputArea.setBackground(createPickerInputBackground());
        layout.addView(pickerInputArea);
        pickerInputArea.setLayoutParams(pickerInputAreaLayoutParams);

        ImageView colorBadge = new ImageView(context);
        RelativeLayout.LayoutParams colorBadgeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        colorBadge.setId(android.R.id.icon);
        colorBadgeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        colorBadgeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        colorBadgeLayoutParams.leftMargin = DisplayUtils.dpToPx(8);
        // The image is set from a literal resource id. Such numbers are assigned when the app is
        // built, so this one has to match the resources packaged with the same build.
        colorBadge.setImageResource(2131231820);
        pickerInputArea.addView(colorBadge);
        colorBadge.setLayoutParams(colorBadgeLayoutParams);

        EditText colorInput = new EditText(context);
        RelativeLayout.LayoutParams colorInputLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        colorInput.setId(android.R.id.edit);
        colorInputLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        colorInputLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        colorInputLayoutParams.leftMargin = DisplayUtils.dpToPx(5);
        // The input spans the space between the left badge (icon) and the right badge (icon2),
        // taking whatever width the strip has left.
        colorInputLayoutParams.addRule(RelativeLayout.LEFT_OF, android.R.id.icon2);
        colorInputLayoutParams.addRule(RelativeLayout.RIGHT_OF, android.R.id.icon);
        colorInput.setBackgroundColor(Color.TRANSPARENT);
        // DigitsKeyListener accepts only the characters of the decoded slot-13 text. Together with
        // the six-character length filter below, this restricts what the field can hold, and
        // longer input is truncated to 6.
        colorInput.setKeyListener(DigitsKeyListener.getInstance(decodeString(12011, 30449)));
        // setRawInputType changes the input type without replacing the key listener set on the
        // line above, whereas setInputType would install a new listener.
        colorInput.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        colorInput.setHint(decodeString(12001, -22549));
        colorInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        colorInput.setMaxLines(1);
        pickerInputArea.addView(colorInput);
        colorInput.setLayoutParams(colorInputLayoutParams);

        ImageView alphaBadge = new ImageView(context);
        RelativeLayout.LayoutParams alphaBadgeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        alphaBadge.setId(android.R.id.icon2);
        alphaBadgeLayoutParams.width = DisplayUtils.dpToPx(24);
        alphaBadgeLayoutParams.height = DisplayUtils.dpToPx(24);
        alphaBadgeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        alphaBadgeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The start and end margins apply on API 17 and above, while the left and right
        // assignments below run on every version, so older releases still get the 8dp spacing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            alphaBadgeLayoutParams.setMarginEnd(DisplayUtils.dpToPx(8));
            alphaBadgeLayoutParams.setMarginStart(DisplayUtils.dpToPx(8));
        }
        alphaBadgeLayoutParams.leftMargin = DisplayUtils.dpToPx(8);
        alphaBadgeLayoutParams.rightMargin = DisplayUtils.dpToPx(8);
        pickerInputArea.addView(alphaBadge);
        alphaBadge.setLayoutParams(alphaBadgeLayoutParams);

        LinearLayout buttonsLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams buttonsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The button row hangs below the input strip and is pinned to the right edge. Its width
        // wraps the buttons, so they pack toward the right.
        buttonsLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.inputArea);
        buttonsLayoutParams.topMargin = DisplayUtils.dpToPx(5);
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(buttonsLayout);
        buttonsLayout.setLayoutParams(buttonsLayoutParams);

        // The buttons are laid out left to right as button1, button2 and button3, the framework
        // ids used for positive, negative and neutral dialog buttons.
        Button positiveButton = new Button(context);
        LinearLayout.LayoutParams positiveButtonLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        positiveButton.setId(android.R.id.button1);
        positiveButton.setText(decodeString(12006, 17717));
        buttonsLayout.addView(positiveButton);
        positiveButton.setLayoutParams(positiveButtonLayoutParams);

        Button negativeButton = new Button(context);
        LinearLayout.LayoutParams negativeButtonLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        negativeButton.setId(android.R.id.button2);
        negativeButton.setText(decodeString(12014, 11095));
        buttonsLayout.addView(negativeButton);
        negativeButton.setLayoutParams(negativeButtonLayoutParams);

        Button neutralButton = new Button(context);
        LinearLayout.LayoutParams neutralButtonLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        neutralButton.setId(android.R.id.button3);
        neutralButton.setText(decodeString(12007, 7877));
        buttonsLayout.addView(neutralButton);
        neutralButton.setLayoutParams(neutralButtonLayoutParams);

        // Each button goes through ThemeUtils.applyTheme only after it has its id, text and layout
        // parameters and sits in the button row.
        ThemeUtils.applyTheme(positiveButton);
        ThemeUtils.applyTheme(negativeButton);
        ThemeUtils.applyTheme(neutralButton);

        return layout;
    }

    /**
     * Reuses a checkbox row as the top child, then adds a 48dp text input below it. Under the
     * input, a label sits on the left and a Spinner (id list) fills the rest of the width.
     */
    public static View createSpinnerPanel(Context context)
    {
        RelativeLayout layout = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(layoutParams);

        View checkBox = createCheckBoxRow(context);
        // The row is given android.R.id.content so the input can anchor BELOW it. Its own children
        // keep their title, checkbox and summary ids, so lookups by those ids from this panel find
        // them inside the row.
        checkBox.setId(android.R.id.content);
        // The row still carries AbsListView.LayoutParams. addView sees that they fail
        // RelativeLayout's check and converts them, keeping width and height but adding no rules,
        // so the row sits at the top left.
        layout.addView(checkBox);

        EditText input = new EditText(context);
        RelativeLayout.LayoutParams inputLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        input.setId(android.R.id.edit);
        inputLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        inputLayoutParams.height = DisplayUtils.dpToPx(48);
        inputLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        inputLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.content);
        input.setHint(decodeString(12015, -17023));
        input.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setMaxLines(1);
        // The 16dp horizontal padding insets the typed text from the field's edges.
        input.setPadding(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), 0);
        input.setTextSize(18);
        layout.addView(input);
        input.setLayoutParams(inputLayoutParams);

        Spinner spinner = new Spinner(context);
        RelativeLayout.LayoutParams spinnerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        spinner.setId(android.R.id.list);
        spinnerLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.edit);
        // The Spinner refers to the label (text1), which is added after it. RelativeLayout
        // resolves RIGHT_OF by id at measure time, so the order in which the two are added does
        // not matter.
        spinnerLayoutParams.addRule(RelativeLayout.RIGHT_OF, android.R.id.text1);
        layout.addView(spinner);
        spinner.setLayoutParams(spinnerLayoutParams);

        TextView spinnerLabel = new TextView(context);
        RelativeLayout.LayoutParams spinnerLabelLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        spinnerLabel.setId(android.R.id.text1);
        spinnerLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        spinnerLabelLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.edit);
        // The label's 16dp left margin matches the input's 16dp left padding, so the label text
        // lines up with the typed text above it.
        spinnerLabelLayoutParams.leftMargin = DisplayUtils.dpToPx(16);
        spinnerLabelLayoutParams.rightMargin = DisplayUtils.dpToPx(16);
        spinnerLabel.setText(decodeString(12010, 19903));
        layout.addView(spinnerLabel);
        spinnerLabel.setLayoutParams(spinnerLabelLayoutParams);

        return layout;
    }

    /**
     * Builds a full-screen vertical layout over a drawable background. It holds a colored top bar
     * with a 117dp image at its bottom center, a LynxTabLayout with two text tabs, a 5dp divider,
     * and a ViewPager (id media_viewpager).
     */
    public static View createTabPanel(Context context)
    {
        LinearLayout layout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // getDrawable(int) without a theme is the older Resources form and is deprecated from API
        // 22. The argument is a literal resource number tied to the build's resources.
        layout.setBackground(context.getResources().getDrawable(2131231827));
        layout.setOrientation(LinearLayout.VERTICAL);
        // With weightSum 1 and zero heights, the bar, the tabs and the pager take their heights
        // from their weights (0.35, 0.07 and 0.63) out of the space left after the divider's fixed
        // 5dp.
        layout.setWeightSum(1);
        layout.setLayoutParams(layoutParams);

        FrameLayout topBar = new FrameLayout(context);
        LinearLayout.LayoutParams topBarLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topBarLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A height of 0 lets the weight alone decide the bar's height, regardless of the image
        // inside it.
        topBarLayoutParams.height = 0;
        topBarLayoutParams.gravity = Gravity.CENTER;
        topBarLayoutParams.weight = (float) 0.35;
        topBar.setBackgroundColor(Color.parseColor(decodeString(12003, -24560)));
        layout.addView(topBar);
        topBar.setLayoutParams(topBarLayoutParams);

        ImageView headerImage = new ImageView(context);
        FrameLayout.LayoutParams headerImageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerImageLayoutParams.width = DisplayUtils.dpToPx(117);
        headerImageLayoutParams.height = DisplayUtils.dpToPx(117);
        headerImageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The image is anchored to the bar's bottom center and lifted 30dp, so it keeps that
        // distance from the tabs whatever height the weight gives the bar.
        headerImageLayoutParams.bottomMargin = DisplayUtils.dpToPx(30);
        headerImage.setImageResource(2131231828);
        topBar.addView(headerImage);
        headerImage.setLayoutParams(headerImageLayoutParams);

        LynxTabLayout tabs = new LynxTabLayout(context);
        LinearLayout.LayoutParams tabsLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        tabsLayoutParams.weight = (float) 0.07;
        // These are the same decoder arguments as for the top bar, so both calls read cache slot
        // 5, since (12003 ^ 0x2EE6) & 0xFFFF = 5. They share one decoded color, and the second
        // call returns the cached value without decoding.
        tabs.setBackgroundColor(Color.parseColor(decodeString(12003, -24560)));
        tabs.setId(android.R.id.tabs);
        layout.addView(tabs);
        tabs.setLayoutParams(tabsLayoutParams);

        TextView firstTab = new TextView(context);
        LinearLayout.LayoutParams firstTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstTab.setText(decodeString(12008, 27552));
        tabs.addView(firstTab);
        firstTab.setLayoutParams(firstTabLayoutParams);

        TextView secondTab = new TextView(context);
        LinearLayout.LayoutParams secondTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondTab.setText(decodeString(12004, 23075));
        tabs.addView(secondTab);
        secondTab.setLayoutParams(secondTabLayoutParams);

        View bottomDivider = new View(context);
        LinearLayout.LayoutParams bottomDividerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The divider and the pager use app-defined ids from R.id, unlike the framework ids used
        // elsewhere in this class.
        bottomDivider.setId(R.id.bottom_divider);
        bottomDividerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The divider has a fixed 5dp height and no weight, so it keeps that height on any screen.
        bottomDividerLayoutParams.height = DisplayUtils.dpToPx(5);
        bottomDivider.setBackground(createDividerBackground());
        layout.addView(bottomDivider);
        bottomDivider.setLayoutParams(bottomDividerLayoutParams);

        ViewPager mediaViewPager = new ViewPager(context);
        LinearLayout.LayoutParams mediaViewPagerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // A View saves its instance state only when it has an id, and this pager gets one from
        // R.id.media_viewpager.
        mediaViewPager.setId(R.id.media_viewpager);
        mediaViewPagerLayoutParams.weight = (float) 0.63;
        layout.addView(mediaViewPager);
        mediaViewPager.setLayoutParams(mediaViewPagerLayoutParams);

        return layout;
    }

    /**
     * Stacks a default ShapeDrawable under a gradient. The gradient runs from a decoded color at
     * the top to the color value 0, which as an ARGB int is fully transparent, so it fades out
     * downward. LayerDrawable draws layers in array order, which puts the gradient on top.
     */
    public static Drawable createDividerBackground()
    {
        Drawable outerShadow = new ShapeDrawable();

        // The gradient's start color comes from slot 6, since (12000 ^ 0x2EE6) & 0xFFFF = 6, and
        // Color.parseColor rejects text it cannot read as a color.
        GradientDrawable innerShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(decodeString(12000, -29754)), 0});
        return new LayerDrawable(new Drawable[] {outerShadow, innerShadow});
    }

    /**
     * Returns three GradientDrawable layers in one LayerDrawable, drawn in array order. The
     * rectangle shape, the 2dp corner radius and the 1dp stroke are all set on the first layer.
     */
    public static Drawable createPickerInputBackground()
    {
        GradientDrawable fillOuter = new GradientDrawable();
        fillOuter.setShape(GradientDrawable.RECTANGLE);

        GradientDrawable fillInner = new GradientDrawable();
        fillOuter.setCornerRadius(DisplayUtils.dpToPx(2));

        GradientDrawable stroke = new GradientDrawable();
        // A dash width and dash gap of 0 make the stroke a solid line. The stroke color is read
        // from slot 15, since (12009 ^ 0x2EE6) & 0xFFFF = 15.
        fillOuter.setStroke(DisplayUtils.dpToPx(1), Color.parseColor(decodeString(12009, -12241)), 0, 0);

        return new LayerDrawable(new Drawable[] { fillOuter, fillInner, stroke });
    }

    /**
     * Builds one cell of an icon strip: a 48dp centered image tinted by a color filter, over
     * centered caption text. The side padding of 5 raw pixels spaces neighbouring cells when
     * createIconRow lines them up.
     */
    private static View createIconItem(Context context, int resId, String text)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(newLinearParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(5, 0, 5, 0);

        ImageView imageView = new ImageView(context);

        LinearLayout.LayoutParams imageViewLayoutParams = newLinearParams(DisplayUtils.dpToPx(48), DisplayUtils.dpToPx(48));
        imageViewLayoutParams.gravity = Gravity.CENTER;

        imageView.setLayoutParams(imageViewLayoutParams);
        imageView.setImageResource(resId);
        // The tint is applied after the image is set, using a filter built by
        // ThemeUtils.createColorFilter from the decoded text of slot 3.
        ThemeUtils.applyColorFilter(imageView, ThemeUtils.createColorFilter(decodeString(12005, 31310)));

        layout.addView(imageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textViewLayoutParams = newLinearParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.gravity = Gravity.CENTER;

        textView.setLayoutParams(textViewLayoutParams);
        textView.setText(text);

        layout.addView(textView);

        return layout;
    }

    /**
     * Walks three parallel arrays by index and makes one cell for each entry in resIds. It sets
     * the matching listener on each cell's outer layout, so the image and the caption respond as
     * one tap target.
     */
    public static View createIconRow(Context context, int[] resIds, String[] texts, View.OnClickListener[] listeners)
    {
        LinearLayout layout = new LinearLayout(context);
        // The strip wraps its content in both directions, so it is as wide as its cells combined
        // rather than as wide as its parent.
        layout.setLayoutParams(newLinearParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // The loop length comes from resIds only. texts and listeners need at least that many
        // entries, or indexing throws ArrayIndexOutOfBoundsException. An empty resIds yields an
        // empty horizontal strip.
        for(int i = 0; i < resIds.length; i++)
        {
            int resId = resIds[i];
            String text = texts[i];
            View.OnClickListener listener = listeners[i];

            View item = createIconItem(context, resId, text);
            // A null entry in listeners leaves that cell without a click listener.
            item.setOnClickListener(listener);
            layout.addView(item);
        }

        return layout;
    }

    /**
     * Holds the encoded entries unpacked by the static initializer, indexed by slot. decodeString
     * reaches them only through the slot it derives from its first argument.
     */
    private static final String[] strings;
    /**
     * Holds the decoded results per slot, each null until the first decodeString call for that
     * slot. It has the same 19 slots as strings.
     */
    private static final String[] cache;

    // Unpacks the two length-prefixed string tables; each character is XORed with the table key and a position key
    static
    {
        // Both tables fill this one 19-entry array in order. Entries of the first table take the
        // lowest indexes, and the second table continues after them.
        String[] stringValues = new String[19];
        String stringTable = "";
        int stringIndex = 0;
        int stringCount = stringTable.length();
        // This is the width of the table's first entry. Every later width is read from the
        // character just before its entry, and the loop uses that value as stringWidth for the
        // next substring.
        char stringWidth = 6;
        int stringOffset = -1;
        int tableKey = 96;
        boolean firstTable = true;
        while (true)
        {
            int start = stringOffset + 1;
            // An entry is the stringWidth characters right after the current prefix. stringOffset
            // starts at -1 so that the first entry begins at index 0, without a prefix character
            // of its own.
            char[] stringChars = stringTable.substring(start, start + stringWidth).toCharArray();
            int pos = 0;
            do
            {
                int positionKey;
                // The position key repeats every 7 characters and is combined with the table key.
                // For example, position 8 of the first table uses 96 ^ 23, the same as position 1,
                // because 8 % 7 = 1.
                switch (pos % 7)
                {
                    case 0: positionKey = 35; break;
                    case 1: positionKey = 23; break;
                    case 2: positionKey = 98; break;
                    case 3: positionKey = 5; break;
                    case 4: positionKey = 74; break;
                    case 5: positionKey = 20; break;
                    default: positionKey = 42; break;
                }
                // The XOR only reaches bits covered by tableKey ^ positionKey, so each character
                // is changed in its low byte alone.
                stringChars[pos] = (char) (stringChars[pos] ^ (tableKey ^ positionKey));
                pos++;
            }
            while (pos < stringChars.length);
            // Interning makes equal entries share one String instance.
            stringValues[stringIndex++] = new String(stringChars).intern();
            // stringOffset now points at the character after the entry, which holds the next
            // entry's width if it still lies inside the table.
            stringOffset = start + stringWidth;
            if (stringOffset < stringCount)
            {
                // charAt returns the prefix character, and its numeric value becomes the next
                // width.
                stringWidth = stringTable.charAt(stringOffset);
            }
            else if (firstTable)
            {
                // Once the first table runs out, the loop restarts on the second with its own
                // length, key 34 and a first width of 3. firstTable turning false makes the next
                // exhaustion end the loop.
                firstTable = false;
                stringCount = "".length();
                stringTable = "";
                stringWidth = 3;
                stringOffset = -1;
                tableKey = 34;
            }
            else
            {
                break;
            }
        }
        strings = stringValues;
        // The cache starts with every slot null, and decodeString fills slots as they are
        // requested.
        cache = new String[19];
    }

    // Decrypts and caches the table entry selected by the id, using the seed as key
    private static String decodeString(int hash, int seed)
    {
        // The slot is the id XORed with 0x2EE6 and kept to 16 bits. For example, 12003 gives 5 and
        // 12020 gives 18, the highest slot any builder here asks for. An id whose slot is 19 or
        // more indexes past both arrays and throws ArrayIndexOutOfBoundsException.
        int slot = (hash ^ 0x2EE6) & 0xFFFF;
        // Once a slot holds a value, later calls return it without decoding. The seed therefore
        // matters only on the first call for a slot, and a later call with a different seed still
        // gets the cached text.
        if (cache[slot] == null)
        {
            // Decoding works on the fresh array returned by toCharArray, so the stored entry in
            // strings is never altered.
            char[] charArray = strings[slot].toCharArray();
            int shift = 0;
            // The low 8 bits of the entry's first, still-encoded character select a shift from
            // this table of 255 explicit cases, with default covering 255. That same character is
            // then decoded as position 0 in the loop below.
            switch (charArray[0] & 0xFF)
            {
                case 0:  shift = 24; break;
                case 1:  shift = 63; break;
                case 2:  shift = 23; break;
                case 3:  shift = 183; break;
                case 4:  shift = 174; break;
                case 5:  shift = 97; break;
                case 6:  shift = 244; break;
                case 7:  shift = 16; break;
                case 8:  shift = 173; break;
                case 9:  shift = 90; break;
                case 10:  shift = 200; break;
                case 11:  shift = 98; break;
                case 12:  shift = 60; break;
                case 13:  shift = 177; break;
                case 14:  shift = 149; break;
                case 15:  shift = 212; break;
                case 16:  shift = 114; break;
                case 17:  shift = 45; break;
                case 18:  shift = 181; break;
                case 19:  shift = 255; break;
                case 20:  shift = 73; break;
                case 21:  shift = 164; break;
                case 22:  shift = 123; break;
                case 23:  shift = 240; break;
                case 24:  shift = 218; break;
                case 25:  shift = 176; break;
                case 26:  shift = 155; break;
                case 27:  shift = 161; break;
                case 28:  shift = 153; break;
                case 29:  shift = 213; break;
                case 30:  shift = 162; break;
                case 31:  shift = 251; break;
                case 32:  shift = 147; break;
                case 33:  shift = 74; break;
                case 34:  shift = 56; break;
                case 35:  shift = 129; break;
                case 36:  shift = 78; break;
                case 37:  shift = 111; break;
                case 38:  shift = 109; break;
                case 39:  shift = 20; break;
                case 40:  shift = 86; break;
                case 41:  shift = 195; break;
                case 42:  shift = 214; break;
                case 43:  shift = 88; break;
                case 44:  shift = 79; break;
                case 45:  shift = 3; break;
                case 46:  shift = 150; break;
                case 47:  shift = 197; break;
                case 48:  shift = 17; break;
                case 49:  shift = 254; break;
                case 50:  shift = 142; break;
                case 51:  shift = 65; break;
                case 52:  shift = 26; break;
                case 53:  shift = 209; break;
                case 54:  shift = 167; break;
                case 55:  shift = 77; break;
                case 56:  shift = 125; break;
                case 57:  shift = 138; break;
                case 58:  shift = 221; break;
                case 59:  shift = 69; break;
                case 60:  shift = 130; break;
                case 61:  shift = 234; break;
                case 62:  shift = 51; break;
                case 63:  shift = 2; break;
                case 64:  shift = 157; break;
                case 65:  shift = 191; break;
                case 66:  shift = 216; break;
                case 67:  shift = 7; break;
                case 68:  shift = 166; break;
                case 69:  shift = 132; break;
                case 70:  shift = 245; break;
                case 71:  shift = 82; break;
                case 72:  shift = 170; break;
                case 73:  shift = 34; break;
                case 74:  shift = 171; break;
                case 75:  shift = 158; break;
                case 76:  shift = 137; break;
                case 77:  shift = 207; break;
                case 78:  shift = 229; break;
                case 79:  shift = 246; break;
                case 80:  shift = 198; break;
                case 81:  shift = 168; break;
                case 82:  shift = 187; break;
                case 83:  shift = 102; break;
                case 84:  shift = 115; break;
                case 85:  shift = 15; break;
                case 86:  shift = 146; break;
                case 87:  shift = 227; break;
                case 88:  shift = 224; break;
                case 89:  shift = 76; break;
                case 90:  shift = 4; break;
                case 91:  shift = 27; break;
                case 92:  shift = 61; break;
                case 93:  shift = 93; break;
                case 94:  shift = 220; break;
                case 95:  shift = 248; break;
                case 96:  shift = 184; break;
                case 97:  shift = 58; break;
                case 98:  shift = 29; break;
                case 99:  shift = 152; break;
                case 100:  shift = 62; break;
                case 101:  shift = 144; break;
                case 102:  shift = 236; break;
                case 103:  shift = 160; break;
                case 104:  shift = 110; break;
                case 105:  shift = 18; break;
                case 106:  shift = 85; break;
                case 107:  shift = 5; break;
                case 108:  shift = 70; break;
                case 109:  shift = 143; break;
                case 110:  shift = 233; break;
                case 111:  shift = 39; break;
                case 112:  shift = 126; break;
                case 113:  shift = 55; break;
                case 114:  shift = 237; break;
                case 115:  shift = 131; break;
                case 116:  shift = 194; break;
                case 117:  shift = 206; break;
                case 118:  shift = 67; break;
                case 119:  shift = 230; break;
                case 120:  shift = 71; break;
                case 121:  shift = 151; break;
                case 122:  shift = 40; break;
                case 123:  shift = 92; break;
                case 124:  shift = 249; break;
                case 125:  shift = 68; break;
                case 126:  shift = 228; break;
                case 127:  shift = 106; break;
                case 128:  shift = 81; break;
                case 129:  shift = 239; break;
                case 130:  shift = 42; break;
                case 131:  shift = 12; break;
                case 132:  shift = 83; break;
                case 133:  shift = 107; break;
                case 134:  shift = 31; break;
                case 135:  shift = 136; break;
                case 136:  shift = 190; break;
                case 137:  shift = 113; break;
                case 138:  shift = 25; break;
                case 139:  shift = 175; break;
                case 140:  shift = 154; break;
                case 141:  shift = 139; break;
                case 142:  shift = 104; break;
                case 143:  shift = 182; break;
                case 144:  shift = 243; break;
                case 145:  shift = 202; break;
                case 146:  shift = 49; break;
                case 147:  shift = 75; break;
                case 148:  shift = 238; break;
                case 149:  shift = 201; break;
                case 150:  shift = 46; break;
                case 151:  shift = 188; break;
                case 152:  shift = 100; break;
                case 153:  shift = 87; break;
                case 154:  shift = 252; break;
                case 155:  shift = 204; break;
                case 156:  shift = 9; break;
                case 157:  shift = 120; break;
                case 158:  shift = 163; break;
                case 159:  shift = 186; break;
                case 160:  shift = 119; break;
                case 161:  shift = 30; break;
                case 162:  shift = 141; break;
                case 163:  shift = 66; break;
                case 164:  shift = 225; break;
                case 165:  shift = 180; break;
                case 166:  shift = 57; break;
                case 167:  shift = 135; break;
                case 168:  shift = 250; break;
                case 169:  shift = 121; break;
                case 170:  shift = 232; break;
                case 171:  shift = 253; break;
                case 172:  shift = 37; break;
                case 173:  shift = 133; break;
                case 174:  shift = 192; break;
                case 175:  shift = 210; break;
                case 176:  shift = 108; break;
                case 177:  shift = 54; break;
                case 178:  shift = 105; break;
                case 179:  shift = 179; break;
                case 180:  shift = 127; break;
                case 181:  shift = 112; break;
                case 182:  shift = 50; break;
                case 183:  shift = 53; break;
                case 184:  shift = 13; break;
                case 185:  shift = 35; break;
                case 186:  shift = 116; break;
                case 187:  shift = 235; break;
                case 188:  shift = 80; break;
                case 189:  shift = 165; break;
                case 190:  shift = 226; break;
                case 191:  shift = 11; break;
                case 192:  shift = 217; break;
                case 193:  shift = 47; break;
                case 194:  shift = 103; break;
                case 195:  shift = 84; break;
                case 196:  shift = 124; break;
                case 197:  shift = 223; break;
                case 198:  shift = 145; break;
                case 199:  shift = 38; break;
                case 200:  shift = 205; break;
                case 201:  shift = 32; break;
                case 202:  shift = 10; break;
                case 203:  shift = 118; break;
                case 204:  shift = 33; break;
                case 205:  shift = 14; break;
                case 206:  shift = 247; break;
                case 207:  shift = 241; break;
                case 208:  shift = 148; break;
                case 209:  shift = 95; break;
                case 210:  shift = 231; break;
                case 211:  shift = 215; break;
                case 212:  shift = 0; break;
                case 213:  shift = 36; break;
                case 214:  shift = 172; break;
                case 215:  shift = 44; break;
                case 216:  shift = 117; break;
                case 217:  shift = 22; break;
                case 218:  shift = 242; break;
                case 219:  shift = 6; break;
                case 220:  shift = 91; break;
                case 221:  shift = 94; break;
                case 222:  shift = 59; break;
                case 223:  shift = 178; break;
                case 224:  shift = 48; break;
                case 225:  shift = 203; break;
                case 226:  shift = 140; break;
                case 227:  shift = 169; break;
                case 228:  shift = 41; break;
                case 229:  shift = 211; break;
                case 230:  shift = 208; break;
                case 231:  shift = 19; break;
                case 232:  shift = 122; break;
                case 233:  shift = 101; break;
                case 234:  shift = 189; break;
                case 235:  shift = 99; break;
                case 236:  shift = 43; break;
                case 237:  shift = 185; break;
                case 238:  shift = 64; break;
                case 239:  shift = 72; break;
                case 240:  shift = 96; break;
                case 241:  shift = 199; break;
                case 242:  shift = 193; break;
                case 243:  shift = 196; break;
                case 244:  shift = 134; break;
                case 245:  shift = 89; break;
                case 246:  shift = 21; break;
                case 247:  shift = 159; break;
                case 248:  shift = 219; break;
                case 249:  shift = 128; break;
                case 250:  shift = 52; break;
                case 251:  shift = 1; break;
                case 252:  shift = 28; break;
                case 253:  shift = 222; break;
                case 254:  shift = 8; break;
                default: shift = 156; break;
            }
            // Each key starts as one byte of the seed minus the shift, wrapped into the range 0 to
            // 255. For seed -26834 the low 16 bits are 38702 (0x972E), so key1 starts from 46 and
            // key2 from 151, and a difference such as 46 - 60 = -14 becomes 242.
            int key1 = (seed & 0xFF) - shift;
            if (key1 < 0)
            {
                key1 += 256;
            }
            // key2 is taken from bits 8 to 15. Masking with 0xFFFF before the shift keeps a
            // negative seed's sign bits out of the result.
            int key2 = ((seed & 0xFFFF) >>> 8) - shift;
            if (key2 < 0)
            {
                key2 += 256;
            }
            // Even positions use key1 and odd positions use key2. After each character is decoded,
            // its key becomes that decoded character XOR the old key rotated left by 5 within 8
            // bits. Every character therefore depends on all earlier characters of the same
            // parity, and decoding has to run front to back.
            for (int pos = 0; pos < charArray.length; pos++)
            {
                if (pos % 2 == 0)
                {
                    charArray[pos] = (char)(charArray[pos] ^ key1);
                    key1 = (charArray[pos] ^ (key1 << 5 | key1 >>> 3)) & 0xFF;
                } else
                {
                    charArray[pos] = (char)(charArray[pos] ^ key2);
                    key2 = (charArray[pos] ^ (key2 >>> 3 | key2 << 5)) & 0xFF;
                }
            }
            // The result is interned and stored in its slot, so every later call with the same id
            // gets the identical instance.
            cache[slot] = new String(charArray).intern();
        }
        return cache[slot];
    }
}
