package com.badlogic.gdx.math;

public final class a_2 {
    public static int d(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}
