/*
 * Holds one config string; applyConfig replaces it as given, null included.
 */
package com.da.config;

public class AdMobBean {
    public String config;

    public void applyConfig(String config) {
        this.config = config;
    }
}
