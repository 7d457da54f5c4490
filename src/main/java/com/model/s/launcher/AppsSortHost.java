/*
 * Carries a drawer tab host to ColorAndSortChangeListener, as getSortListener builds it.
 */
package com.model.s.launcher;

final class AppsSortHost {
    final AppsCustomizeTabHost tabHost;

    AppsSortHost(AppsCustomizeTabHost host) {
        tabHost = host;
    }
}
