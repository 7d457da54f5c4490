/*
 * Reacts when a loading job of a feed or screen finishes, with kind choosing one of four paths.
 * Kind 0 hides a theme feed's loading view and refreshes its adapter. Kind 1 relaunches a
 * wallpaper feed's load block on the main dispatcher. Kind 2 hands the throwable to a color-icon
 * dialog. Any other kind logs the throwable and relaunches the preview load in a preview activity.
 * Each path casts the stored scope to the type its kind expects.
 */
package app.theme;

import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment;

import java.util.ArrayList;

import app.theme.wallpaper.PreviewLoadBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FeedErrorHandler implements Function1<Throwable, Unit> {
    public final CoroutineScope feed;
    public final int kind;

    public FeedErrorHandler(CoroutineScope feable, int kind) {
        this.kind = kind;
        this.feed = feable;
    }

    @Override
    public final Unit invoke(Throwable obj) {
        // Case order does not affect matching. Kind 2 still reaches its own case even though
        // default is written above it, and kinds 3 and up take default.
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;

                int themeStyle = ThemeFeedView.DEFAULT_STYLE;
                ThemeFeedView themeFeed = (ThemeFeedView) this.feed;
                // 8 is View.GONE, so the loading view is hidden and takes no layout space before
                // the list is redrawn.
                themeFeed.getBinding().loadingView.setVisibility(8);
                themeFeed.adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 1:
                Throwable throwable = (Throwable) obj;

                int wallpaperStyle = WallpaperFeedView.DEFAULT_STYLE;
                MainCoroutineDispatcher main = Dispatchers.getMain();
                WallpaperFeedView feed = (WallpaperFeedView) this.feed;
                BuildersKt.launch(this.feed, main, CoroutineStart.DEFAULT, new WallpaperFeedLoadBlock(feed, null));
                return Unit.INSTANCE;
            default:
                Throwable throwable2 = (Throwable) obj;

                ArrayList arrayList = ThemePreviewActivity.loadedPreviews;
                // A null throwable only skips the logging. The preview load below is relaunched
                // either way.
                if (throwable2 != null) {
                    throwable2.printStackTrace();
                }

                MainCoroutineDispatcher main2 = Dispatchers.getMain();
                ThemePreviewActivity previewActivity = (ThemePreviewActivity) this.feed;
                // The activity serves as both the scope and the block's target, so the reload runs
                // on the main thread and belongs to the activity's scope.
                BuildersKt.launch(previewActivity, main2, CoroutineStart.DEFAULT, new PreviewLoadBlock(previewActivity, null));
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable) obj;
                // The throwable is passed on unchanged, null or not, to the dialog's static
                // completion handler.
                ColorIconEditBottomDialogFragment.onCompletion((ColorIconEditBottomDialogFragment) this.feed, th);
                return Unit.INSTANCE;
        }
    }
}
