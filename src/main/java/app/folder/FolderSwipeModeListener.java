/*
 * Keeps the folder-config activity's swipe-to-open setting in sync with a radio group. Each check
 * change stores the flag in the activity, passes it to the activity's folder preview layout and
 * refreshes that layout.
 */
package app.folder;

import android.widget.RadioGroup;

import com.model.s.launcher.folder.FolderSuperConfigActivity;
import com.model.s10.launcher.R;

public final class FolderSwipeModeListener implements RadioGroup.OnCheckedChangeListener {
    public final FolderSuperConfigActivity config;

    public FolderSwipeModeListener(final FolderSuperConfigActivity config) {
        this.config = config;
    }


    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        boolean swiperOpen = true;
        if (checkedId != R.id.swipe_open) {
            swiperOpen = false;
        }
        final FolderSuperConfigActivity config = this.config;
        config.setSwipeOpenGesture(swiperOpen);
        // The layout gets the value read back from the activity's getter, not the local variable,
        // so it matches what the activity holds.
        config.getFolderSuperLayout().setSwiperOpen(config.getSwipeOpenGesture());
        config.getFolderSuperLayout().update();
    }
}
