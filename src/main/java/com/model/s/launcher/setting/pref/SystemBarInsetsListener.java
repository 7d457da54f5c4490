package com.model.s.launcher.setting.pref;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the content so it clears the status bar, display cutout and navigation bar. navigationBar
 * is fixed at true, so the bottom padding is always the navigation bar inset.
 */
final class SystemBarInsetsListener implements OnApplyWindowInsetsListener {
	final BaseSettingActivity activity;
	final Boolean navigationBar = true;

	public SystemBarInsetsListener(BaseSettingActivity activity) {
		this.activity = activity;
	}
    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        boolean hasNavBar = navigationBar;

        Insets topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        Insets bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        int bottomPadding = hasNavBar ? bottomInsets.bottom : 0;
        // Example: a 24px status bar with an 80px cutout gives a top padding of 80.
        int topPadding = Math.max(topInsets.top, cutoutInsets.top);

        // With a toolbar container, the top inset goes to the container and the content gets none,
        // so it is not applied twice. The side padding uses the navigation bar's left and right
        // insets.
        if (activity.toolbarContainer != null) {
            activity.toolbarContainer.setPadding(bottomInsets.left, topPadding, bottomInsets.right, 0);
			v.setPadding(bottomInsets.left, 0, bottomInsets.right, bottomPadding);
        } else {
			v.setPadding(bottomInsets.left, topPadding, bottomInsets.right, bottomPadding);
        }
        // The insets are returned without being consumed, so child views still receive them.
        return insets;
    }
}
