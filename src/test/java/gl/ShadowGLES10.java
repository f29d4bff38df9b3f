package gl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the GLES 1.0 natives that Robolectric's runtime lacks, as far as the app uses them: the texture-limit
 * query (PrinterUtils.maxTextureSize) asks for GL_MAX_TEXTURE_SIZE, answered 4096, once the EGL stand-in
 * (com.google.android.gles_jni.EGLImpl in the test sources) has made its throwaway context current.
 * Registered in robolectric.properties.
 */
@Implements(android.opengl.GLES10.class)
public class ShadowGLES10 {
    /** The texture limit answered, a common one of phone GPUs. */
    public static final int MAX_TEXTURE_SIZE = 4096;

    @Implementation
    protected static void _nativeClassInit() {}

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == android.opengl.GLES10.GL_MAX_TEXTURE_SIZE) params[offset] = MAX_TEXTURE_SIZE;
    }
}
