/*
 * Opens a content picker limited to video types; the choice comes back to onActivityResult under
 * the given request code.
 */
package com.videoclip;

import android.app.Activity;

public class MainActivity extends Activity {

    public void launchRequest(int requestCode) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, requestCode);
    }
}
