/*
 * Each helper first checks that attach has filled in _resources, and throws IllegalStateException
 * naming the resource id if not. It then delegates to the matching Android Resources lookup.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

/**
 * Provides resource functionality for view models. It injects android framework resources into
 * the object upon attach, allowing access to system resources through the helper methods.
 */
public abstract class AbstractResourceViewModel extends AbstractViewModel {
    
    /**
     * Filled by coreComponent.inject(this) during attach; null until then.
     */
    @Inject
    protected Resources _resources;

    public String getString(int id) {
        checkResourcesAttached(id);

        return _resources.getString(id);
    }

    protected String getString(int id, Object... args) {
        checkResourcesAttached(id);

        return _resources.getString(id, args);
    }

    protected Drawable getDrawable(int id) {
        checkResourcesAttached(id);

        return _resources.getDrawable(id);
    }

    protected int getColor(int id) {
        checkResourcesAttached(id);

        return _resources.getColor(id);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);

        // The helpers depend on this injection, so subclasses that override attach must keep
        // calling super.
        coreComponent.inject(this);
    }

    private void checkResourcesAttached(int resourceId) {
        if(_resources == null) {
            // The id appears in decimal in the message.
            throw new IllegalStateException(String.format("Requested resource %d before attaching", resourceId));
        }
    }
}
