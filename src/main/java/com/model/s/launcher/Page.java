/*
 * Interface for a page holder: its child count, and a way to remove every view on it.
 */
package com.model.s.launcher;

public interface Page {
    int getPageChildCount();

    void removeAllViewsOnPage();
}
