package com.model.s.launcher;

final class AppsSortHost {
    final AppsCustomizeTabHost this$0;

    AppsSortHost(AppsCustomizeTabHost host) {
        this$0 = host;
    }
}
