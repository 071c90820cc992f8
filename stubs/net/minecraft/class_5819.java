// Stand-in for Minecraft's Random, with java.util.Random's sequence for a seed.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    private class_5819(long seed) {
        this.random = new Random(seed);
    }

    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public int method_39332(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
