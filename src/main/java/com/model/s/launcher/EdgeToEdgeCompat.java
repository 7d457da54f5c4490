/*
 * Holder for a nested SystemBarStyle class that has no members.
 */
package com.model.s.launcher;

public class EdgeToEdgeCompat {

    public static class SystemBarStyle {
    }
}
