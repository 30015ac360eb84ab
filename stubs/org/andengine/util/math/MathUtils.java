/* Stand-in for AndEngine (GLES2): the shared random source. */
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
    public static final Random RANDOM = new Random();
}
