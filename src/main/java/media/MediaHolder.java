package media;

import android.view.View;

public class MediaHolder {
    public final View playerView;

    public MediaHolder(View playerView) {
        this.playerView = playerView;
    }
}
