/*
 * Caches the views of one schedule row, including the container whose left margin the schedule
 * adapter switches on and off. findViewById gives null when the layout lacks that id, and the
 * adapter checks the container for null.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ScheduleViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout container;
    public final ImageView colorView;
    public final TextView durationView;
    public final TextView titleView;

    public ScheduleViewHolder(final View view) {
        super(view);
        this.container = view.findViewById(R.id.schedule_container);
        this.titleView = view.findViewById(R.id.schedule_title);
        this.durationView = view.findViewById(R.id.schedule_duration);
        this.colorView = view.findViewById(R.id.schedule_color);
    }
}
