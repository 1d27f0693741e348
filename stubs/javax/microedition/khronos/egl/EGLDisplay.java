/*
 * Stand-in for the device's EGL/GL type javax.microedition.khronos.egl.EGLDisplay (framework API), for the JVM that runs the app
 * under Robolectric without the framework's javax classes on its class path. See egl/EGLContext. On a device the
 * framework's own type is loaded first.
 */
package javax.microedition.khronos.egl;

public abstract class EGLDisplay {
}
