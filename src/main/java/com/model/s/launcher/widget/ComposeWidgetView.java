/*
 * Hosts a widget made of a vertical stack of user-chosen child views, persisted per widget id in a
 * private preferences file. The constructor rebuilds the stack from the saved list of layout entry
 * names. addChild appends one child and rewrites that list, and showChild inflates a child and
 * wires it by its binding type. Image children remember a picked picture per slot index, set
 * through a gallery picker and setChildImage. Calendar children show the current month in a
 * seven-column grid.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s.launcher.databinding.CustomCalendarLayoutBinding;
import com.model.s.launcher.databinding.CustomWidgetMarqueeTextViewChildBinding;
import com.model.s.launcher.databinding.CustomWidgetTextViewChildBinding;
import com.model.s.widget.FreeStyleWrapView;
import com.model.s10.launcher.R;

import app.widget.PhotoWidget;
import gallery.GalleryConfigHolder;
import theme.ui.PickerLauncher;
import widgetconfig.GalleryConfigHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class ComposeWidgetView extends LauncherKKWidgetHostView {
    public FreeStyleWrapView freeStyleWidgetView;
    private final int widgetId;
    private final SharedPreferences prefs;
    public final LinearLayout childBox;
    public final ArrayList<ComposeWidgetBean> children = new ArrayList<>();

    public ComposeWidgetView(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;
        widgetType = 8032;
        // This file holds the child list under compose_widget_<id> and each image path under
        // compose_widget_<id>_image_<index>.
        prefs = context.getSharedPreferences("compose_widget_pref", Context.MODE_PRIVATE);
        childBox = new LinearLayout(context);
        childBox.setOrientation(LinearLayout.VERTICAL);
        // The stack fills the whole widget, and each child then takes an equal share of its
        // height.
        addView(childBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Saved names are comma-joined layout entry names in display order; for example,
        // "custom_widget_text_view_child,custom_calendar_layout" rebuilds a text child above a
        // calendar. An empty value gives no children, and names with no matching layout are
        // skipped.
        for (String name : TextUtils.split(prefs.getString("compose_widget_" + widgetId, ""), ",")) {
            for (Object bean : ComposeWidgetReqUtil.getComposeInternalBeans()) {
                if (name.equals(getResources().getResourceEntryName(((ComposeWidgetBean) bean).layoutId))) {
                    // Calls showChild rather than addChild, so restoring does not rewrite the
                    // saved list.
                    showChild((ComposeWidgetBean) bean);
                }
            }
        }
    }

    public static final java.util.ArrayList<Integer> XDROID_WIDGET_2x2_LIST = new java.util.ArrayList<>();
    public int widgetType;

    public void addChild(ComposeWidgetBean bean) {
        showChild(bean);
        ArrayList<String> names = new ArrayList<>();
        for (ComposeWidgetBean child : children) names.add(getResources().getResourceEntryName(child.layoutId));
        // Rewrites the whole list each time, in the order the children were added.
        prefs.edit().putString("compose_widget_" + widgetId, TextUtils.join(",", names)).apply();
    }

    private void showChild(ComposeWidgetBean bean) {
        // Inflates without attaching, so the child can be added below with its weighted layout
        // params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), bean.layoutId, childBox, false);
        View child = binding.getRoot();
        // These two layouts must have a TextView root; they show the bean's title as text.
        if (binding instanceof CustomWidgetTextViewChildBinding || binding instanceof CustomWidgetMarqueeTextViewChildBinding) {
            ((TextView) child).setText(bean.titleRes);
        } else if (child instanceof ImageView) {
            // The index is taken before the child is added, so it equals this child's slot. The
            // third child uses index 2 and its own image key.
            configGallery((ImageView) child, children.size());
        } else if (binding instanceof CustomCalendarLayoutBinding) {
            showMonth(((CustomCalendarLayoutBinding) binding).calendarRv);
        }
        children.add(bean);
        // Zero height with weight 1 splits the stack evenly; for example, three children each get
        // a third.
        childBox.addView(child, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private void showMonth(RecyclerView days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<String> cells = new ArrayList<>();
        // Blank cells fill the weekdays before day 1, counting from Sunday. A month starting on
        // Wednesday gets three blanks, then day numbers run to the month's last day. The grid
        // shows the month that is current when the child is shown.
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) cells.add("");
        for (int d = 1; d <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++) cells.add(String.valueOf(d));
        days.setLayoutManager(new GridLayoutManager(getContext(), 7));
        days.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(cells.get(position));
            }

            @Override
            public int getItemCount() {
                return cells.size();
            }
        });
    }

    private void configGallery(ImageView image, int index) {
        String path = prefs.getString("compose_widget_" + widgetId + "_image_" + index, "");
        // An empty or stale path is not a file, so the default image shows.
        if (new File(path).isFile()) {
            image.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            image.setImageResource(R.drawable.compose_child_image);
        }
        image.setOnClickListener(v -> {
            GalleryConfigHolder holder = (GalleryConfigHolder) GalleryConfigHost.holders.get(Launcher.getLauncher(getContext()));
            // If no gallery holder is registered for this launcher, the tap does nothing.
            if (holder == null) return;
            // Before the image-only picker opens, the callback is given this view, the tapped
            // image and its slot index.
            holder.callback = new GalleryImageCallback(this, image, index);
            PickerLauncher.launchPicker(new PickVisualMediaRequest.Builder(),
                    ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE, holder.launcher);
        });
    }

    public void setChildImage(ImageView image, int index, Uri uri) {
        String path = PhotoWidget.copyToCache(getContext(), uri);
        // If copying fails, nothing is saved and the image stays as it was. Otherwise the slot's
        // path is overwritten and the new image is shown at once.
        if (path == null) return;
        prefs.edit().putString("compose_widget_" + widgetId + "_image_" + index, path).apply();
        image.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
