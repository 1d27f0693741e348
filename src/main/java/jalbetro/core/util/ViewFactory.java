/*
 * Builds settings list rows in code as RelativeLayouts whose children carry platform ids, so
 * entries can find and fill them with findViewById. Both public builders start from newRow's
 * padded, list-sized row and place a right-hand view. They then hang the title and summary left of
 * it through addTitleAndSummary; the slider row also adds a seek bar below the summary.
 */
package jalbetro.core.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Settings list rows for the preference entries, looked up by platform ids (android.R.id.title,
 * summary, checkbox, text1, progress).
 */
public class ViewFactory {

    /** A row with a title and a summary on the left and a check box on the right. */
    public static View createCheckBoxItem(Context context) {
        RelativeLayout layout = newRow(context);
        // The row itself takes clicks; the check box below is made neither clickable nor
        // focusable, so a tap lands on the row rather than the box.
        layout.setClickable(true);

        CheckBox checkBox = new CheckBox(context);
        checkBox.setId(android.R.id.checkbox);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        RelativeLayout.LayoutParams checkBoxParams = wrap();
        checkBoxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkBoxParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(checkBox, checkBoxParams);

        // Title and summary stop at the check box's left edge.
        addTitleAndSummary(context, layout, android.R.id.checkbox);
        return layout;
    }

    /** A row with a title, the current value (text1) on the right, a summary and a seek bar. */
    public static View createSliderItem(Context context) {
        RelativeLayout layout = newRow(context);

        TextView value = new TextView(context);
        value.setId(android.R.id.text1);
        RelativeLayout.LayoutParams valueParams = wrap();
        valueParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(value, valueParams);

        // Title and summary stop left of the value label.
        addTitleAndSummary(context, layout, android.R.id.text1);

        SeekBar seekBar = new SeekBar(context);
        seekBar.setId(android.R.id.progress);
        RelativeLayout.LayoutParams seekBarParams = wrap();
        seekBarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The seek bar spans the row's width under the summary.
        seekBarParams.addRule(RelativeLayout.BELOW, android.R.id.summary);
        layout.addView(seekBar, seekBarParams);
        return layout;
    }

    private static RelativeLayout newRow(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        // AbsListView params, as the row is sized for a list: full width, height of its content.
        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding: 14 dp on both sides, 6 dp top, 12 dp bottom.
        int padding = dpToPx(context, 14);
        layout.setPadding(padding, dpToPx(context, 6), padding, dpToPx(context, 12));
        return layout;
    }

    private static void addTitleAndSummary(Context context, RelativeLayout layout, int rightOf) {
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        // Sizes are in sp, the unit setTextSize takes by default; the title keeps to one line.
        title.setTextSize(16);
        title.setMaxLines(1);
        RelativeLayout.LayoutParams titleParams = wrap();
        titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT width with LEFT_OF fills from the left edge up to the rightOf view.
        titleParams.addRule(RelativeLayout.LEFT_OF, rightOf);
        layout.addView(title, titleParams);

        TextView summary = new TextView(context);
        summary.setId(android.R.id.summary);
        summary.setTextSize(14);
        RelativeLayout.LayoutParams summaryParams = wrap();
        summaryParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        summaryParams.addRule(RelativeLayout.BELOW, android.R.id.title);
        summaryParams.addRule(RelativeLayout.LEFT_OF, rightOf);
        layout.addView(summary, summaryParams);
    }

    /**
     * New params on each call, as each child needs its own rules.
     */
    private static RelativeLayout.LayoutParams wrap() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
