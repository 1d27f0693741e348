package lynx.remix.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lynx.remix.BR;
import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupHeaderViewModel;

/**
 * The layouts that the binding classes bind, walked through DataBindingUtil as the screens inflate them.
 * Every layout whose binding class (named from the layout, as the generated mapper names it) is in the build
 * is inflated and checked.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private static String bindingClassName(String layout) {
        StringBuilder name = new StringBuilder("lynx.remix.databinding.");
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    private static boolean hasMultipleRoots(Class<?> bindingClass) {
        try {
            bindingClass.getConstructor(android.databinding.DataBindingComponent.class, View[].class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static ViewDataBinding inflate(Context context, int layoutId, Class<?> bindingClass) {
        FrameLayout parent = new FrameLayout(context);
        boolean merge = hasMultipleRoots(bindingClass);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, merge);
    }

    @Test
    public void everyBindableLayoutInflatesAndSetsEveryBindingField() throws Exception {
        assertNotNull(Class.forName("android.databinding.DataBinderMapperImpl"));
        Context context = RuntimeEnvironment.getApplication();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Field layoutField : R.layout.class.getFields()) {
            Class<?> bindingClass = classOrNull(bindingClassName(layoutField.getName()));
            if (bindingClass == null || !ViewDataBinding.class.isAssignableFrom(bindingClass)) {
                continue;
            }
            checked++;
            try {
                ViewDataBinding binding = inflate(context, layoutField.getInt(null), bindingClass);
                if (binding == null || !bindingClass.isInstance(binding)) {
                    failures.add(layoutField.getName() + ": DataBindingUtil gave " + binding);
                    continue;
                }
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                for (Field field : bindingClass.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)
                            || ViewStubProxy.class.isAssignableFrom(type)) {
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(layoutField.getName() + ": " + field.getName() + " is not set");
                        }
                    }
                }
                binding.executePendingBindings();
            } catch (Exception | LinkageError e) {
                failures.add(layoutField.getName() + ": " + e);
            }
        }
        assertTrue("no binding class was found", checked > 0);
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void aNewModelReachesItsView() {
        Context context = RuntimeEnvironment.getApplication();
        ListEntryPublicGroupHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.list_entry_public_group_header, new FrameLayout(context), false);
        TextView header = binding.headerText;

        assertTrue(binding.setVariable(BR.model, headerModel("Related groups")));
        binding.executePendingBindings();
        assertEquals("Related groups", header.getText().toString());

        binding.setVariable(BR.model, headerModel("Popular"));
        binding.executePendingBindings();
        assertEquals("Popular", header.getText().toString());

        binding.setVariable(BR.model, null);
        binding.executePendingBindings();
        assertEquals("", header.getText().toString());
        assertNotNull(binding.getRoot());
    }

    private static IPublicGroupHeaderViewModel headerModel(String text) {
        return (IPublicGroupHeaderViewModel) Proxy.newProxyInstance(IPublicGroupHeaderViewModel.class.getClassLoader(),
                new Class<?>[]{IPublicGroupHeaderViewModel.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "text":
                    return text;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "header " + text;
                default:
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == long.class) return 0L;
                    if (r == int.class) return 0;
                    return null;
            }
        });
    }
}
