/*
 * Holds one process-wide integer level, which is zero until assigned.
 */
package com.model.s.launcher.util;

public class Slog {
    public static int sLevel;
}
