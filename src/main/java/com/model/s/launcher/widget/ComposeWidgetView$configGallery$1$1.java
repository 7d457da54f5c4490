package com.model.s.launcher.widget;

public final class ComposeWidgetView$configGallery$1$1 {
}
