package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for the framework's EGLContextImpl, which creates a GLImpl, whose GL natives Robolectric's runtime lacks
 * (EGL10's constants make one as soon as EGL is used). Like EGLImpl beside it, it comes from the plain test class path;
 * a context holds its handle and has no GL object (the app's GL calls go through GLES10, see gl.ShadowGLES10).
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && mEGLContext == ((EGLContextImpl) o).mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
