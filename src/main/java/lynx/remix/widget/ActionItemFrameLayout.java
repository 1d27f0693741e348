/*
 * A row of a profile's actions. init inflates the row's layout into this frame and reads its icon
 * once from the actionIcon XML attribute; setModel later supplies the title and tap through the
 * data binding. Every constructor runs init, so the binding exists before setModel can be called.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import lynx.remix.R;
import lynx.remix.chat.vm.profile.IActionItemViewModel;
import lynx.remix.databinding.ProfileActionItemBinding;

/** One row of a profile's actions (open chat, add to group, mute ...): its icon from XML, title and tap from its model. */
public class ActionItemFrameLayout extends FrameLayout {

    private ProfileActionItemBinding binding;

    public ActionItemFrameLayout(@NonNull Context context) {
        super(context);
        // With no attributes there is no actionIcon to read, so the row's icon is null.
        init(context, null);
    }

    public ActionItemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ActionItemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing true attaches the inflated row as a child of this frame.
        binding = ProfileActionItemBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionItemFrameLayout);
        Drawable icon = typedArray.getDrawable(R.styleable.ActionItemFrameLayout_actionIcon);
        // The TypedArray is recycled once the icon has been read from it and must not be used
        // after that.
        typedArray.recycle();
        binding.setIcon(icon);
    }

    public void setModel(IActionItemViewModel model) {
        binding.setModel(model);
        // Runs the pending bindings now, so the row shows the new model's title and tap handling
        // at once rather than on a later frame.
        binding.executePendingBindings();
    }
}
