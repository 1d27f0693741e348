/*
 * Inflates a profile switch item layout into this frame through data binding, gives it an icon
 * read from XML attributes, and later hands it a toggle view model. init runs from every
 * constructor, so the binding exists before setModel can be called.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import lynx.remix.R;
import lynx.remix.chat.vm.profile.IToggleItemViewModel;
import lynx.remix.databinding.ProfileSwitchItemBinding;

public class ToggleActionItemFrameLayout extends FrameLayout {

    private ProfileSwitchItemBinding binding;

    private IToggleItemViewModel model;

    private Drawable icon;

    public ToggleActionItemFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ToggleActionItemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToggleActionItemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ToggleActionItemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout is attached to this frame as its child.
        binding = ProfileSwitchItemBinding.inflate(inflater, this, true);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionItemFrameLayout);

        // Index 0 of the ActionItemFrameLayout styleable. It yields null when the attribute is
        // absent, including in the one-argument constructor, where attrs is null.
        icon       = typedArray.getDrawable(0);

        typedArray.recycle();

        binding.setIcon(icon);
    }

    public void setModel(IToggleItemViewModel model)
    {
        this.model = model;
        binding.setModel(this.model);
        // Pushes the new model into the views at once instead of on the next frame, so the toggle
        // shows its state before it is drawn.
        binding.executePendingBindings();
    }
}
