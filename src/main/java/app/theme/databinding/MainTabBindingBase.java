/*
 * Abstract binding for a tab bar of four radio buttons in a radio group inside a constraint
 * layout, storing the views it is given and observing no fields. Subclasses must pass views in the
 * order the constructor lists them; because four arguments share one type, swapping two still
 * compiles but wires the wrong tab.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainTabBindingBase extends ViewDataBinding {
    public final AppCompatRadioButton liveWallpaperTab;
    public final AppCompatRadioButton mineTab;
    public final RadioGroup tabGroup;
    public final ConstraintLayout rootLayout;
    public final AppCompatRadioButton themeTab;
    public final AppCompatRadioButton wallpaperTab;

    public MainTabBindingBase(Object bindingComponent, View root, AppCompatRadioButton liveWallpaperTab, AppCompatRadioButton mineTab, RadioGroup tabGroup, ConstraintLayout rootLayout, AppCompatRadioButton themeTab, AppCompatRadioButton wallpaperTab) {
        super(bindingComponent, root, 0);
        this.liveWallpaperTab = liveWallpaperTab;
        this.mineTab = mineTab;
        this.tabGroup = tabGroup;
        this.rootLayout = rootLayout;
        this.themeTab = themeTab;
        this.wallpaperTab = wallpaperTab;
    }
}
