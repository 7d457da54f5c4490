/*
 * An image view that adds nothing to AppCompatImageView beyond the constructor used when inflating
 * from layout XML.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TransformSetImageView extends AppCompatImageView {
    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
