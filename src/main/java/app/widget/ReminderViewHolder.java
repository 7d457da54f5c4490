/*
 * Looks up the title, duration and colour views of one inflated schedule row once at creation, so
 * each bind can reuse them.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView colorView;
    public final TextView durationView;
    public final TextView titleView;

    public ReminderViewHolder(final View view) {
        super(view);
        this.titleView = view.findViewById(R.id.schedule_title);
        this.durationView = view.findViewById(R.id.schedule_duration);
        this.colorView = view.findViewById(R.id.schedule_color);
    }
}
