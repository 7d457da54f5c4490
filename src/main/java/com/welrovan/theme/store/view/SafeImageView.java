/*
 * An image view that adds nothing beyond the constructor used for XML inflation.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SafeImageView extends AppCompatImageView {
    public SafeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
