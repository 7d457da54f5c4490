/*
 * A View that starts a MediaPlayer as soon as the player reports it is prepared, and that carries
 * a Renderer holding a Surface.
 */
package com.spx.egl;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;

public class MPlayerView extends View implements MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer;
    public final Renderer renderer = new Renderer();

    public MPlayerView(Context context) {
        super(context);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs only if the caller registered this view with setOnPreparedListener; this class
        // never does so.
        mp.start();
    }

    public static class Renderer {
        public Surface surface;
    }
}
