/*
 * A LinearLayout that holds a MusicObserver reference and a lockScreenMode integer for callers to
 * set.
 */
package musicplayer;

import android.content.Context;
import android.widget.LinearLayout;

public class MusicControlView extends LinearLayout {
    public MusicObserver observer;
    public int lockScreenMode;

    public MusicControlView(Context context) {
        super(context);
    }
}
