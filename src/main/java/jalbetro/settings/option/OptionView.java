package jalbetro.settings.option;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The drop-down that shows an option setting's choices.
 */
public class OptionView extends Spinner
{
    public OptionView(Context context)
    {
        super(context);
    }

    public OptionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
