package app.theme;

import com.ironsource.sdk.controller.v_2;
import com.ironsource.vh;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

import s9.g0_2;
import s9.y_2;

import t9.c_2;

import x8.j;

import x9.o_2;

import z9.d;

/**
 * Failure callback whose behaviour depends on kind. Kinds 0 and 1 ignore the throwable and launch
 * a reload block on the main dispatcher scoped to the feed view.
 */
public final class FeedCallback implements i9.l_2 {
    public final Object view;
    public final int kind;

    public FeedCallback(Object feedView, int kind) {
        this.kind = kind;
        this.view = feedView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Every kind other than 0 and 1 casts view to v_2, so that kind must be built with
            // such an object.
            default:
                return v_2.k((v_2)this.view, (vh) obj);
            case 0:
                Throwable throwable = (Throwable) obj;

                int liveStyle = LiveWallpaperFeedView.DEFAULT_STYLE;
                d dispatchers = g0_2.a;
                c_2 main = o_2.a;
                LiveWallpaperFeedView feed = (LiveWallpaperFeedView) this.view;
                y_2.j(feed, main, new ShapeItem(feed, null), 2);
                return j.a;
            case 1:
                Throwable throwable2 = (Throwable) obj;

                int wallpaperStyle = WallpaperFeedView.DEFAULT_STYLE;
                d dispatchers2 = g0_2.a;
                c_2 main2 = o_2.a;
                WallpaperFeedView wallpaperFeed = (WallpaperFeedView) this.view;
                y_2.j(wallpaperFeed, main2, new WallpaperFeedUpdateBlock(wallpaperFeed, null), 2);
                return j.a;
        }
    }
}
