/*
 * Binds CalendarWidget2's events list to schedule rows. Each row shows the event title in the
 * widget's typeface, an optional duration and a colour dot tinted with the event colour. Row
 * height follows the widget's scheduleOffset when that is nonzero.
 */
package app.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ReminderListAdapter extends RecyclerView.Adapter {
    public final CalendarWidget2 reminderList;

    public ReminderListAdapter(final CalendarWidget2 reminderList) {
        this.reminderList = reminderList;
    }

    @Override
    public final int getItemCount() {
        return this.reminderList.events.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ReminderViewHolder reminderViewHolder = (ReminderViewHolder)viewHolder;
        // Zero leaves the row at the height it was inflated with.
        if (this.reminderList.scheduleOffset != 0) {
            reminderViewHolder.itemView.getLayoutParams().height = this.reminderList.scheduleOffset;
        }
        // The params are set back on the view so that a changed height triggers a new layout pass.
        reminderViewHolder.itemView.setLayoutParams(reminderViewHolder.itemView.getLayoutParams());
        // Each element of the events list must be a CalendarEvent, because it is cast here on
        // every bind.
        final CalendarEvent calendarItem = (CalendarEvent)this.reminderList.events.get(position);
        reminderViewHolder.titleView.setText(calendarItem.title);
        reminderViewHolder.titleView.setTypeface(this.reminderList.typeface);
        // An empty or null duration hides the duration view with GONE (8), so the title gets the
        // freed space; otherwise the view is made visible again, since holders are reused.
        if (!TextUtils.isEmpty(calendarItem.duration)) {
            reminderViewHolder.durationView.setVisibility(0);
            reminderViewHolder.durationView.setText(calendarItem.duration);
        }
        else {
            reminderViewHolder.durationView.setVisibility(8);
        }
        reminderViewHolder.colorView.setColorFilter(calendarItem.color);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new ReminderViewHolder(LayoutInflater.from(this.reminderList.getContext()).inflate(R.layout.widget_ios_calendar_schedule_item, viewGroup, false));
    }
}
