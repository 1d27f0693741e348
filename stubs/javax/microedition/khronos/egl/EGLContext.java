/*
 * Stand-in for the device's EGL entry point (javax.microedition.khronos.egl.EGLContext), whose framework class binds
 * to the native GL driver when it loads. The JVM that runs the app under Robolectric has no GL driver (the framework
 * class fails with UnsatisfiedLinkError), so this one answers as a device without a GPU: one display, no configs.
 * On a device the framework's own class is loaded first. Used by lynx.remix.widget.BubbleFramelayout, which asks the
 * largest texture size once (none here, so the chat bubbles draw in a software layer).
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = new NoGpuEgl();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    /** EGL without a GPU: the display initializes and reports no configs; nothing can be created on it. */
    private static final class NoGpuEgl implements EGL10 {

        private final EGLDisplay display = new EGLDisplay() {
        };
        private int error = EGL_SUCCESS;

        @Override
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return display;
        }

        @Override
        public boolean eglInitialize(EGLDisplay d, int[] majorMinor) {
            if (majorMinor != null && majorMinor.length >= 2) {
                majorMinor[0] = 1;
                majorMinor[1] = 0;
            }
            return true;
        }

        @Override
        public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] numConfig) {
            if (numConfig != null && numConfig.length > 0) {
                numConfig[0] = 0;
            }
            return true;
        }

        @Override
        public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] numConfig) {
            return eglGetConfigs(d, configs, size, numConfig);
        }

        @Override
        public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig config, int attribute, int[] value) {
            return fail(EGL_BAD_CONFIG);
        }

        @Override
        public boolean eglTerminate(EGLDisplay d) {
            return true;
        }

        @Override
        public int eglGetError() {
            int last = error;
            error = EGL_SUCCESS;
            return last;
        }

        @Override
        public String eglQueryString(EGLDisplay d, int name) {
            return name == EGL_VERSION ? "1.0" : "";
        }

        @Override
        public EGLContext eglCreateContext(EGLDisplay d, EGLConfig config, EGLContext share, int[] attribs) {
            fail(EGL_BAD_CONFIG);
            return EGL_NO_CONTEXT;
        }

        @Override
        public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig config, int[] attribs) {
            fail(EGL_BAD_CONFIG);
            return EGL_NO_SURFACE;
        }

        @Override
        public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig config, Object pixmap, int[] attribs) {
            fail(EGL_BAD_CONFIG);
            return EGL_NO_SURFACE;
        }

        @Override
        public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig config, Object window, int[] attribs) {
            fail(EGL_BAD_CONFIG);
            return EGL_NO_SURFACE;
        }

        @Override
        public boolean eglCopyBuffers(EGLDisplay d, EGLSurface surface, Object pixmap) {
            return fail(EGL_BAD_SURFACE);
        }

        @Override
        public boolean eglDestroyContext(EGLDisplay d, EGLContext context) {
            return fail(EGL_BAD_CONTEXT);
        }

        @Override
        public boolean eglDestroySurface(EGLDisplay d, EGLSurface surface) {
            return fail(EGL_BAD_SURFACE);
        }

        @Override
        public EGLContext eglGetCurrentContext() {
            return EGL_NO_CONTEXT;
        }

        @Override
        public EGLDisplay eglGetCurrentDisplay() {
            return EGL_NO_DISPLAY;
        }

        @Override
        public EGLSurface eglGetCurrentSurface(int readdraw) {
            return EGL_NO_SURFACE;
        }

        @Override
        public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext context) {
            return fail(EGL_BAD_CONTEXT);
        }

        @Override
        public boolean eglQueryContext(EGLDisplay d, EGLContext context, int attribute, int[] value) {
            return fail(EGL_BAD_CONTEXT);
        }

        @Override
        public boolean eglQuerySurface(EGLDisplay d, EGLSurface surface, int attribute, int[] value) {
            return fail(EGL_BAD_SURFACE);
        }

        @Override
        public boolean eglReleaseThread() {
            return true;
        }

        @Override
        public boolean eglSwapBuffers(EGLDisplay d, EGLSurface surface) {
            return fail(EGL_BAD_SURFACE);
        }

        @Override
        public boolean eglWaitGL() {
            return true;
        }

        @Override
        public boolean eglWaitNative(int engine, Object bindTarget) {
            return true;
        }

        private boolean fail(int code) {
            error = code;
            return false;
        }
    }
}
