/*
 * Checks that Glide, started in a Robolectric application, uses the app's generated request
 * managers and resolves plain URLs through the OkHttp loader.
 */
package com.fenterex.modules;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Glide starts with the app's module: its request managers and its HTTP loader. */
@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    @Test
    public void glideRunsWithTheAppModule() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(Glide.with(context) instanceof GlideRequests);

        List<ModelLoader<GlideUrl, ?>> loaders = Glide.get(context).getRegistry()
                .getModelLoaders(new GlideUrl("http://127.0.0.1/theme.png"));
        // The OkHttp loader is the first one registered for GlideUrl, so it is the one tried first
        // for a URL.
        assertTrue(loaders.get(0) instanceof OkHttpUrlLoader);
    }
}
