package android.databinding;

/**
 * The app's binding component, handed to every generated binding. Its getters would return the
 * instances that hold non-static @BindingAdapter methods; every adapter in this app
 * (com.fenterex.util.BindingAdapters and the widgets' adapters) is static, so it declares none,
 * which is why DaggerAppDataBindingComponent implements nothing.
 */
public interface DataBindingComponent {
}
