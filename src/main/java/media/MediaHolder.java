/*
 * Holds either a player view or a delayed task description of a kind, a target and a file. When
 * run, it acts only on kind 5: it decodes the file and shows it in the recommend activity's
 * picture view.
 */
package media;

import android.graphics.BitmapFactory;
import android.view.View;

import com.da.config.activity.AppRecommendActivity;

import java.io.File;

import app.recommend.RecommendTask;

public class MediaHolder implements Runnable {
    public final View playerView;

    /**
     * Sets only the view, so kind stays 0 and run does nothing for objects built this way.
     */
    public MediaHolder(View playerView) {
        this.playerView = playerView;
    }

    public int kind;
    public Object target;
    public File file;

    public MediaHolder(int kind, Object target, File file) {
        this.playerView = null;
        this.kind = kind;
        this.target = target;
        this.file = file;
    }

    @Override
    public void run() {
        // The kind check comes first, so file is read only when kind is 5. The file must exist, or
        // nothing is shown.
        if (kind == 5 && file.exists()) {
            ((AppRecommendActivity) ((RecommendTask) target).target).picture.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }
}
