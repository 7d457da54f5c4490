/*
 * Shows a frame preview: either a frame downloaded from a LandeTiaBean's URL or a photo stored in
 * app-private files. loadPhoto branches on whether landeTiaBean is set. With a bean, it starts a
 * download and hands the result to a FrameDownloadCallback that holds this view. Without one, it
 * clears the frame layers and decodes the photo into photoView. collectAddImageViews is a static
 * helper that gathers AddImageView descendants of any view tree. photoView and context are set in
 * the constructor, so loadPhoto can run any time after construction.
 */
package app.landetia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.request.Request;
import com.model.s10.launcher.R;
import com.dalnorio.lib.landetia.AddImageView;
import com.dalnorio.lib.landetia.LandeTiaBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public final class LandeTiaPreview extends FrameLayout {

    /**
     * Searches depth-first in child order, appending to list. An AddImageView child is collected
     * and its own children are not searched.
     */
    public static void collectAddImageViews(ArrayList list, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof AddImageView) {
                list.add((AddImageView) childView);
            } else if (childView instanceof ViewGroup) {
                collectAddImageViews(list, (ViewGroup) childView);
            }
        }
    }

    public final ImageView photoView;
    public final Context context;
    public int selectedIndex = 0;
    public LandeTiaBean landeTiaBean;
    public String photoPath;
    public int savedImageIndex = 0;


    public final int[] innerLayoutIds = new int[]{
            R.id.rl_bg2, R.id.rl_bg3
    };

    public final void loadPhoto(String str) {
        if (landeTiaBean != null) {
            photoPath = str;
            photoView.setClickable(false);

            String mImageUrl = landeTiaBean.getDownload_url();
            int index = mImageUrl.lastIndexOf("/");
            int index2 = mImageUrl.lastIndexOf(".");
            // Takes the last path segment without its extension. For example,
            // ".../frames/gold.zip" gives "gold".
            String name = mImageUrl.substring(index + 1, index2);
            File file = new File(context.getExternalFilesDir(null), "res");
            // The download target is <external files dir>/res/frame_widget/<name>.
            File file2 = new File(file.getAbsolutePath() + "/frame_widget/" + name);

            Request.Companion companion = Request.Companion;
            FrameDownloadCallback callback = new FrameDownloadCallback(this);
            companion.getClass();
            Request.Companion.download(context, mImageUrl, file2, callback);
        } else {
            // Empties both containers in innerLayoutIds and removes their backgrounds, and does
            // the same for the border, so no earlier frame stays over the plain photo.
            for (int i : innerLayoutIds) {
                ViewGroup viewGroup = findViewById(i);
                viewGroup.removeAllViews();
                viewGroup.setBackgroundDrawable(null);
            }
            findViewById(R.id.border_photo).setBackgroundDrawable(null);

            photoView.setVisibility(View.VISIBLE);
            if (photoView instanceof AddImageView) {
                AddImageView imageView = (AddImageView) photoView;
                imageView.setShowAddIcon(false);
            }

            Bitmap bitmap = null;
            // An empty path or the "photo_path_def" marker leaves photoView's current image and
            // photoPath unchanged. If the file is missing, bitmap stays null, so the image is
            // cleared but photoPath still records str.
            if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, "photo_path_def")) {
                try {
                    FileInputStream fileInputStream = context.openFileInput(str);
                    bitmap = BitmapFactory.decodeStream(fileInputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                photoPath = str;
                photoView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public LandeTiaPreview(Context context) {
        super(context);
        this.context = context;
        // Reads key "mWhichIMG2" from "myPrefs" (mode 0 is private), defaulting to 0 when it has
        // never been saved.
        savedImageIndex = context.getSharedPreferences("myPrefs", 0).getInt("mWhichIMG2", 0);

        // Attaching to this during inflation is what lets findViewById find iv_photo on the next
        // line.
        LayoutInflater.from(context).inflate(R.layout.frame_widget_larger_layout_preview, this, true);

        photoView = (ImageView) findViewById(R.id.iv_photo);
    }

    public LandeTiaBean selectedFrame;

    public String imageFileName;
    public LandeTiaBean frameItem;
}
