/*
 * Looks up the search bar picture layout's four views by id once, when bind is called, and keeps
 * them together with the root. It has no tag check, dirty state or rebinding.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import com.model.s10.launcher.R;

public final class SearchBarPictureLayoutBinding {
    public final View root;
    public final ImageView searchG;
    public final ImageView searchPicBg;
    public final View searchGradientBg;
    public final ImageView searchIv;

    private SearchBarPictureLayoutBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is absent from this root, so any field can be
        // null if bind gets another layout.
        searchG = root.findViewById(R.id.search_g);
        searchPicBg = root.findViewById(R.id.search_pic_bg);
        searchGradientBg = root.findViewById(R.id.search_gradient_bg);
        searchIv = root.findViewById(R.id.search_iv);
    }

    public static SearchBarPictureLayoutBinding bind(View root) {
        return new SearchBarPictureLayoutBinding(root);
    }
}
