package com.bravanor.andengine.util;

public class MathUtil {
    private static final long MUL = 0x9E3779B97F4A7C15L;

    /**
     * Checksum of one saved line. For a given name each value gives its own result, since the
     * odd multiplies and xor-shifts are one-to-one.
     */
    public static long genLineChk(String name, long value) {
        long h = (name.hashCode() * 31L + value) * MUL;
        h ^= h >>> 31;
        h *= MUL;
        return h ^ h >>> 29;
    }

    public static long genLineChk(String name, int value) {
        return genLineChk(name, (long) value);
    }

    /** Uses the float's bits, so a value read back exactly gives the same checksum. */
    public static long genLineChk(String name, float value) {
        return genLineChk(name, (long) Float.floatToIntBits(value));
    }
}
