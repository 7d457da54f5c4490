package com.model.s.launcher.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.model.s.launcher.mode.PackageItemInfo;
import com.model.s.launcher.mode.WidgetItem;
import com.model.s.launcher.mode.WidgetsModel;
import com.model.widget.flip.FlipItemMarker;

import java.util.ArrayList;
import java.util.Map;

/** Lists the widgets of a model by package; tapping one hands its row (tagged with the item) to the select listener. */
public class WidgetsContainerView extends FrameLayout implements View.OnClickListener {
    private final ScrollView contentView;
    private final LinearLayout list;
    private FlipItemMarker flipWidgetSelect;

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(list);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFlipWidgetSelect(FlipItemMarker listener) {
        flipWidgetSelect = listener;
    }

    public View getContentView() {
        return contentView;
    }

    public void addWidgets(WidgetsModel model) {
        list.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (Map.Entry<PackageItemInfo, ArrayList<WidgetItem>> e : model.mWidgetsList.entrySet()) {
            TextView header = new TextView(getContext());
            header.setText(e.getKey().title);
            header.setTypeface(Typeface.DEFAULT_BOLD);
            header.setPadding(pad, pad, pad, pad / 2);
            list.addView(header);
            for (WidgetItem item : e.getValue()) {
                TextView row = new TextView(getContext());
                row.setText(item.label + " (" + item.spanX + "x" + item.spanY + ")");
                row.setPadding(pad * 2, pad, pad, pad);
                row.setTag(item);
                row.setOnClickListener(this);
                list.addView(row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (flipWidgetSelect instanceof View.OnClickListener) {
            ((View.OnClickListener) flipWidgetSelect).onClick(v);
        }
    }
}
