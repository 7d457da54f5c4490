package app.theme;

import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment;

import java.util.ArrayList;

import app.theme.wallpaper.PreviewLoadBlock;

import s9.g0_2;
import s9.w_2;
import s9.y_2;

import t9.c_2;

import x8.j;

import x9.o_2;

import z9.d;

/**
 * Failure callback chosen by kind. Each case casts feed to a different concrete type, so the kind
 * must match the object passed in.
 */
public final class FeedErrorHandler implements i9.l_2 {
    public final w_2 feed;
    public final int kind;

    public FeedErrorHandler(w_2 feable, int kind) {
        this.kind = kind;
        this.feed = feable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;

                int themeStyle = ThemeFeedView.DEFAULT_STYLE;
                ThemeFeedView themeFeed = (ThemeFeedView) this.feed;
                // 8 is View.GONE. The spinner is hidden and the adapter refreshed with whatever
                // data it already holds.
                themeFeed.getBinding().loadingView.setVisibility(8);
                themeFeed.adapter.notifyDataSetChanged();
                return j.a;
            case 1:
                Throwable throwable = (Throwable) obj;

                int wallpaperStyle = WallpaperFeedView.DEFAULT_STYLE;
                d dispatchers = g0_2.a;
                c_2 main = o_2.a;
                WallpaperFeedView feed = (WallpaperFeedView) this.feed;
                y_2.j(feed, main, new WallpaperFeedLoadBlock(feed, null), 2);
                return j.a;
            // The default case comes before case 2 in source, but Java matches case 2 by value, so
            // it still reaches its own branch.
            default:
                Throwable throwable2 = (Throwable) obj;

                ArrayList arrayList = ThemePreviewActivity.loadedPreviews;
                // The throwable may be null on normal completion; the previews reload either way.
                if (throwable2 != null) {
                    throwable2.printStackTrace();
                }

                d dispatchers2 = g0_2.a;
                c_2 main2 = o_2.a;
                ThemePreviewActivity previewActivity = (ThemePreviewActivity) this.feed;
                y_2.j(previewActivity, main2, new PreviewLoadBlock(previewActivity, null), 2);
                return j.a;
            case 2:
                Throwable th = (Throwable) obj;
                ColorIconEditBottomDialogFragment.onCompletion((ColorIconEditBottomDialogFragment) this.feed, th);
                return j.a;
        }
    }
}
