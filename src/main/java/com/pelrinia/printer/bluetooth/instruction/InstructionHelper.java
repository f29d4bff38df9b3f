/*
 * Loads the native instruction library when the class initializes, then forwards each compress
 * call to its JNI routine and returns that byte array.
 */
package com.pelrinia.printer.bluetooth.instruction;

public abstract class InstructionHelper {

    static {
        System.loadLibrary("instruction");
    }

    public static final int DEFAULT_FLAG = 0;

    public static byte[] compress(byte[] input) {
        return nCompress(input);
    }

    /**
     * jni
     */
    private static native byte[] nCompress(byte[] input);
}
