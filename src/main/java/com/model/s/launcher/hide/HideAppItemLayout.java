package com.model.s.launcher.hide;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a centred label on one line and cuts overlong text with an ellipsis at the end.
 */
public class HideAppItemLayout extends TextView {
    public HideAppItemLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
