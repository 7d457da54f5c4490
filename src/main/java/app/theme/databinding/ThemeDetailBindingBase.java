/*
 * Abstract binding for a theme detail screen with apply and settings buttons, a preview list, a
 * wallpaper image, and like and download figures. Most views arrive through the constructor; three
 * more are found by id on the root.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThemeDetailBindingBase extends ViewDataBinding {
    public final TextView applyButton;
    public final ImageView backButton;
    public final TextView settingsButton;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout container;
    public final RecyclerView previewList;
    public final ImageView loveIcon;
    public final View loading;
    public final TextView downloadCount;
    public final TextView themeName;
    public final ImageView wallpaperView;

    public ThemeDetailBindingBase(Object bindingComponent, View root, TextView applyButton, ImageView backButton, TextView settingsButton, FrameLayout fragmentContainer, ConstraintLayout container, RecyclerView previewList, ImageView loveIcon, View loading, TextView downloadCount, TextView themeName, ImageView wallpaperView) {
        // The root must be set here: the field initializers below run right after this super call
        // and before the assignments that follow, and they look views up through getRoot.
        super(bindingComponent, root, 0);
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.fragmentContainer = fragmentContainer;
        this.container = container;
        this.previewList = previewList;
        this.loveIcon = loveIcon;
        this.loading = loading;
        this.downloadCount = downloadCount;
        this.themeName = themeName;
        this.wallpaperView = wallpaperView;
    }

    /**
     * Looked up by the loading id rather than taken from the constructor, so it holds whatever
     * view carries that id in the root, or null if none does.
     */
    public final View applyProgress = getRoot().findViewById(com.model.s10.launcher.R.id.loading);

    public final ImageView likeIcon = getRoot().findViewById(com.model.s10.launcher.R.id.ic_love);

    public final TextView likeCountText = getRoot().findViewById(com.model.s10.launcher.R.id.theme_like_num);
}
