package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stands in for the framework's EGLImpl, whose EGL natives Robolectric's runtime lacks. It can't be a shadow:
 * javax.microedition.khronos.egl.EGLContext, which creates it, is in javax, a package Robolectric never loads into its
 * sandbox, so this class (and EGLContextImpl beside it) comes from the plain test class path (ahead of android-all).
 * It answers as a driver with one config and no real surfaces or contexts: what the texture-limit query
 * (PrinterUtils.maxTextureSize) needs, with gl.ShadowGLES10 answering the limit itself.
 */
public class EGLImpl implements EGL10 {
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return false; }
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return false; }
    public boolean eglReleaseThread() { return true; }
    public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] numConfig) {
        if (numConfig != null) numConfig[0] = 1;
        return true;
    }
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) { return false; }
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] numConfig) {
        if (numConfig != null) numConfig[0] = 1;
        return true;
    }
    public int eglGetError() { return EGL_SUCCESS; }
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) { return true; }
    public String eglQueryString(EGLDisplay display, int name) { return ""; }
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }
    public boolean eglTerminate(EGLDisplay display) { return true; }
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) { return false; }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
    public static int getInitCount(EGLDisplay display) { return 1; }
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) { return EGL_NO_CONTEXT; }
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) { return EGL_NO_SURFACE; }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) { return EGL_NO_SURFACE; }
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) { return EGL_NO_SURFACE; }
    public synchronized EGLDisplay eglGetDisplay(Object nativeDisplay) { return EGL_NO_DISPLAY; }
    public synchronized EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }
    public synchronized EGLDisplay eglGetCurrentDisplay() { return EGL_NO_DISPLAY; }
    public synchronized EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }
}
