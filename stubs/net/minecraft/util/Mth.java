// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static double m_14109_(double numerator, double denominator) {
        return (numerator % denominator + denominator) % denominator;
    }
}
