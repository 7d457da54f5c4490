/*
 * A button that exposes its label as the current text and also stores a completed text.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DownloadProgressButton extends AppCompatButton {
    /**
     * Only stored and returned; setting it does not change the button's label.
     */
    private String completedText;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCurrentText() {
        return getText().toString();
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    public String getCompletedText() {
        return completedText;
    }

    public void setCompletedText(String text) {
        completedText = text;
    }
}
