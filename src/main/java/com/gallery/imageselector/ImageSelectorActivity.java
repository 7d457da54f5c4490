/*
 * Activity whose closeSelector empties the process-wide static selection list, reports a cancelled
 * result and finishes.
 */
package com.gallery.imageselector;

import android.app.Activity;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final ArrayList selectedList = new ArrayList();

    public void closeSelector() {
        selectedList.clear();
        setResult(RESULT_CANCELED);
        finish();
    }
}
