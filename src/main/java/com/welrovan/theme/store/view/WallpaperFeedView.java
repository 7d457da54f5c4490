package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.theme.store.TabView;

public class WallpaperFeedView extends TabView {
    public static final int DEFAULT_STYLE = 0;

    public WallpaperFeedView(Context context) {
        super(context);
    }

    public WallpaperFeedView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);
    }
}
