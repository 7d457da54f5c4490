package com.model.s.launcher;

final class AppsCustomizeTabHost$3 {
    final AppsCustomizeTabHost this$0;

    AppsCustomizeTabHost$3(AppsCustomizeTabHost host) {
        this$0 = host;
    }
}
