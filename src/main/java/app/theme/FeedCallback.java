/*
 * Callback whose kind picks its reaction when invoked. Kinds 0 and 1 launch a block on the main
 * dispatcher inside a live-wallpaper feed or a wallpaper feed. That feed is both the coroutine
 * scope and the block's target. Any other kind passes the stored view and the argument to v_2.k.
 */
package app.theme;

import com.ironsource.sdk.controller.v_2;
import com.ironsource.vh;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FeedCallback implements Function1<Object, Unit> {
    public final Object view;
    public final int kind;

    public FeedCallback(Object feedView, int kind) {
        this.kind = kind;
        this.view = feedView;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The default label is written first, but kinds 0 and 1 still reach their own cases. Every
        // other kind goes to default, where obj must be a vh and view a v_2.
        switch (this.kind) {
            default:
                v_2.k((v_2)this.view, (vh) obj);
                return Unit.INSTANCE;
            case 0:
                Throwable throwable = (Throwable) obj;

                int liveStyle = LiveWallpaperFeedView.DEFAULT_STYLE;
                MainCoroutineDispatcher main = Dispatchers.getMain();
                LiveWallpaperFeedView feed = (LiveWallpaperFeedView) this.view;
                // The job is launched in the feed's own scope, so it is cancelled along with that
                // scope. The throwable is not passed to the block.
                BuildersKt.launch(feed, main, CoroutineStart.DEFAULT, new ShapeItem(feed, null));
                return Unit.INSTANCE;
            case 1:
                Throwable throwable2 = (Throwable) obj;

                int wallpaperStyle = WallpaperFeedView.DEFAULT_STYLE;
                MainCoroutineDispatcher main2 = Dispatchers.getMain();
                WallpaperFeedView wallpaperFeed = (WallpaperFeedView) this.view;
                // This works like kind 0 but for a wallpaper feed. The view is cast straight to
                // CoroutineScope, so the stored object must implement it.
                BuildersKt.launch((CoroutineScope) this.view, main2, CoroutineStart.DEFAULT, new WallpaperFeedUpdateBlock(wallpaperFeed, null));
                return Unit.INSTANCE;
        }
    }
}
