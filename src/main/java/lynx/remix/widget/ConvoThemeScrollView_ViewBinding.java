/*
 * ButterKnife binding that fills the theme scroll view's recycler field from the view with the
 * picker id and clears it on unbind. findRequiredViewAsType throws if no such view exists or it
 * has another type.
 */
package lynx.remix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ConvoThemePickerRecyclerView;

public class ConvoThemeScrollView_ViewBinding implements Unbinder
{
    private ConvoThemeScrollView target;

    @UiThread
    public ConvoThemeScrollView_ViewBinding(ConvoThemeScrollView target)
    {
        // The one-argument form searches the target's own hierarchy.
        this(target, target);
    }

    @UiThread
    public ConvoThemeScrollView_ViewBinding(ConvoThemeScrollView target, View source)
    {
        this.target = target;

        target._recyclerView = Utils.findRequiredViewAsType
                (source, R.id.convo_theme_picker_recycler_view, "field '_recyclerView'", ConvoThemePickerRecyclerView
                        .class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ConvoThemeScrollView target = this.target;
        // Unbinding works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._recyclerView = null;
    }
}
