package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import kik.core.datatypes.KikContact;

/**
 * The search cell of a list where several contacts are picked: the found contact's row carries
 * a check box that shows whether the contact is picked. Tapping the row is reported as usual;
 * the list then calls toggleChecked with the new state.
 */
public class ContactSearchMultiSelectView extends ContactSearchView {

    private CheckBox checkBox;

    public ContactSearchMultiSelectView(Context context) {
        super(context);
    }

    public ContactSearchMultiSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFoundAccessory(LinearLayout foundRow) {
        checkBox = new CheckBox(getContext());
        // The row's tap decides; the box only shows the state.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        foundRow.addView(checkBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onContactShown(KikContact contact) {
        toggleChecked(getSelectedJids() != null && getSelectedJids().contains(contact.getIdentifier()));
    }

    public void toggleChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
