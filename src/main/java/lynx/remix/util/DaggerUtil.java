package lynx.remix.util;

import android.content.Context;

import com.fenterex.components.CoreComponent;

import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.commons.KikCommonsComponent;
import lynx.remix.commons.MarkdownModule;

/** The app's Dagger graph, reached from any context of the app. */
public class DaggerUtil {

    public static CoreComponent getCoreComponent(Context context) {
        return ((ICoreComponentProvider) context.getApplicationContext()).getCoreComponent();
    }

    private static KikCommonsComponent commonsComponent;

    /**
     * The graph that injects the shared text views (markdown), made once. DaggerKikCommonsComponent is generated in
     * the build's second javac pass, after this class, so it is found by name.
     */
    public static synchronized KikCommonsComponent getKikCommonsComponent(Context context) {
        if (commonsComponent == null) {
            try {
                Object builder = Class.forName(KikCommonsComponent.class.getPackage().getName() + ".DaggerKikCommonsComponent")
                        .getMethod("builder").invoke(null);
                builder.getClass().getMethod("markdownModule", MarkdownModule.class).invoke(builder, new MarkdownModule(context));
                commonsComponent = (KikCommonsComponent) builder.getClass().getMethod("build").invoke(builder);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the commons graph was not generated", e);
            }
        }
        return commonsComponent;
    }
}
