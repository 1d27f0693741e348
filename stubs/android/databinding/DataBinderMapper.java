// Stand-in for android.databinding.DataBinderMapper of the data-binding runtime library
// (com.android.databinding:library), which no registry serves: the base of the app's generated mapper
// (android.databinding.DataBinderMapperImpl), which DataBindingUtil asks for the binding of a layout.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of the layout layoutId whose root is view, or null when the layout has no binding. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding of the layout layoutId with several roots, or null when the layout has none such. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id that a root tag "layout/name_0" names, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);
}
