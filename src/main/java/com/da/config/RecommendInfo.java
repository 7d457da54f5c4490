/*
 * Immutable holder of a single name string, which may be null.
 */
package com.da.config;

public class RecommendInfo {
    public final String name;

    public RecommendInfo(String name) {
        this.name = name;
    }
}
