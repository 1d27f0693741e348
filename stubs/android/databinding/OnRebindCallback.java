// Stand-in for android.databinding.OnRebindCallback of the data-binding runtime library
// (com.android.databinding:library), which no registry serves: told before and after a binding writes its views.
package android.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Called before the binding writes its views; false cancels this rebind. */
    public boolean onPreBind(T binding) {
        return true;
    }

    /** Called when some callback's onPreBind cancelled the rebind. */
    public void onCanceled(T binding) {
    }

    /** Called after the binding has written its views. */
    public void onBound(T binding) {
    }
}
