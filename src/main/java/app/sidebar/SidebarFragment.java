/*
 * Drives the launcher's sliding sidebar: onCreate caches the host activity and inflates a hidden
 * blur overlay, onCreateView builds the sidebar layout, applyOffset moves the sidebar views with a
 * horizontal drag while fading the overlay in and shrinking the workspace, and loadContent starts
 * the first content load and refreshes widgets. The three fields are shared across these calls, so
 * onCreate must run before the others, and applyOffset expects the host activity to be a Launcher.
 */
package app.sidebar;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.Workspace;
import com.model.s.launcher.blur.LauncherRootBlurView;
import com.model.s.slidingmenu.custom.SidebarClockWidget;
import com.model.s.slidingmenu.custom.SidebarTaboolaNews;
import com.model.s.slidingmenu.lib.BlurConstraintLayout;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s10.launcher.R;

import app.callbacks.LoadCallback;
import app.common.AdCallback;
import app.sidebar2.SuggestionsWidget;
import app.sidebar2.ColorWidgetContent;

import java.util.HashSet;

public class SidebarFragment extends Fragment {

    public SidebarLayoutCustom sidebarLayout;
    public LauncherRootBlurView blurView;
    public FragmentActivity activity;

    /**
     * A factor of 2 makes the curve 1 - (1 - x)^4, so the overlay darkens quickly early in a drag.
     */
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(2F);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Configuration config = activity.getResources().getConfiguration();
        int config_orientation = config.orientation;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is cached here because onCreateView and applyOffset use it; if it is null,
        // blurView stays unset.
        activity = getActivity();
        if (activity == null) return;

        // Inflated with no parent and kept GONE so applyOffset can attach it to the drag layer
        // when a drag first needs it.
        blurView = (LauncherRootBlurView) activity.getLayoutInflater().inflate(R.layout.blur_folder, null);
        blurView.setId(-1);
        blurView.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sidebarLayout = new SidebarLayoutCustom(activity, null);
        return sidebarLayout;
    }

    public final void applyOffset(float offsetX) {
        // A width of 0 means the layout has not been measured yet and would divide by zero in the
        // ratio below.
        if(sidebarLayout != null && sidebarLayout.getWidth() > 0){
            Launcher launcher = (Launcher) activity;
            // Attach only once: while detached and not visible, choose a background and add the
            // overlay to the drag layer; later calls go straight to the update step.
            if (blurView.getParent() == null && blurView.getVisibility() != View.VISIBLE) {
                // With a blur provider the background is a blurred bitmap, taken from the drag
                // layer for a live wallpaper and from the launcher otherwise; without a provider a
                // translucent black fill is used.
                if (launcher.mBlurWallpaperProvider != null) {
                    BitmapDrawable drawable;
                    if (Utilities.isLiveWallpaper(activity)) drawable = new BitmapDrawable(launcher.getDragLayerBlur(0x22000000, true));
                    else drawable = new BitmapDrawable(launcher.getLauncherBlur(0x22000000));
                    blurView.setBackgroundDrawableNoAnimator(drawable);
                }
                else blurView.setBackgroundColor(0xA0000000);
                launcher.getDragLayer().addView(blurView);

                blurView.setVisibility(View.VISIBLE);
            }
            if (blurView.getParent() != null && blurView.getVisibility() == View.VISIBLE) {
                Drawable background = blurView.getBackground();

                // Example: offsetX -540 on a 1080-wide sidebar gives ratio 0.5 and interpolation
                // 0.9375, so alpha becomes 0.9375 and the workspace scale 1 - 0.9375 * 0.05 =
                // 0.953125; the absolute value treats left and right drags alike.
                float ratio = Math.abs(offsetX) / sidebarLayout.getWidth();
                float interpolation = interpolator.getInterpolation(ratio);

                if (background != null)
                    blurView.setAlpha(interpolation);

                Workspace mWorkspace = launcher.mWorkspace;
                if (mWorkspace != null)
                    mWorkspace.setWorkspaceScale(1f - interpolation * 0.05f);
            }
        }
        if (sidebarLayout != null) {
            // The sliding views and blur wrapper move by the raw offset, even before the layout
            // has a width.
            for (View v : (HashSet<View>) sidebarLayout.slidingViews) {
                v.setTranslationX(offsetX);
            }
            BlurConstraintLayout vBlurWrapper = sidebarLayout.blurLayout;
            if (vBlurWrapper != null)
                vBlurWrapper.setTranslationX(offsetX);
        }
    }

    public final void loadContent() {
        SidebarLayoutCustom laysidebarLayout = sidebarLayout;
        if (laysidebarLayout != null) {
            // firstShow is cleared at once, so the spinner and the async load start only on the
            // first call made while content is not loaded.
            if (!laysidebarLayout.contentLoaded && laysidebarLayout.firstShow) {
                laysidebarLayout.firstShow = false;
                LayoutInflater inflater = LayoutInflater.from(laysidebarLayout.getContext());
                laysidebarLayout.progressBar = (ProgressBar) inflater.inflate(R.layout.sidebar_loading, laysidebarLayout, false);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                laysidebarLayout.addView(laysidebarLayout.progressBar, params);

                AdCallback.runAsync(new androidx.constraintlayout.helper.widget.SidebarKeysLoader(laysidebarLayout, 8),
                        new LoadCallback(laysidebarLayout, 6));
            }

            // The widget refreshes below run on every call; any widget that is null is skipped.
            SuggestionsWidget vSuggestions = laysidebarLayout.suggestionsWidget;
            if (vSuggestions != null) vSuggestions.update();
            SidebarTaboolaNews vTaboola = laysidebarLayout.taboolaNews;
            if (vTaboola != null) vTaboola.update();
            SidebarClockWidget vClockWidget = laysidebarLayout.clockWidget;
            if (vClockWidget != null) vClockWidget.update();
            ColorWidgetContent vColorWidget = laysidebarLayout.colorWidget;
            if (vColorWidget != null) {
                vColorWidget.active = true;
                // Removing before posting keeps this path from queuing more than one pending
                // updateRunnable, however often loadContent is called.
                vColorWidget.removeCallbacks(vColorWidget.updateRunnable);
                vColorWidget.post(vColorWidget.updateRunnable);
            }
        }
    }
}
