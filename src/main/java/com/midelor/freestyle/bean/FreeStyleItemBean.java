/*
 * Immutable holder of a single name, set in the constructor and only read back.
 */
package com.midelor.freestyle.bean;

public class FreeStyleItemBean {
    private final String name;

    public FreeStyleItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
