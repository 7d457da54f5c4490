/*
 * Binds the widget's scheduleItems to rows of height scheduleHeight. Each row uses the widget as
 * its click listener, so a tap behaves like a tap on the widget. Items with colour zero hide the
 * dot and drop the container's left margin. Other items show a tinted dot and get back the margin
 * captured from a freshly inflated row.
 */
package app.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ScheduleListAdapter extends RecyclerView.Adapter {
    public final CalendarWidget widget;
    /**
     * Left margin of the row container as inflated, captured in onCreateViewHolder; it holds the
     * value from the most recently created holder.
     */
    private int containerLeftMargin;

    public ScheduleListAdapter(final CalendarWidget widget) {
        this.widget = widget;
    }

    @Override
    public final int getItemCount() {
        synchronized (this.widget.scheduleItems) {
            return this.widget.scheduleItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder)viewHolder;
        // Set on every bind because scheduleHeight changes after measuring; before the first
        // measure it is zero.
        scheduleViewHolder.itemView.getLayoutParams().height = this.widget.scheduleHeight;
        scheduleViewHolder.itemView.setLayoutParams(scheduleViewHolder.itemView.getLayoutParams());
        scheduleViewHolder.itemView.setOnClickListener(this.widget);
        final ScheduleItem scheduleItem = this.widget.scheduleItems.get(position);
        scheduleViewHolder.titleView.setText(scheduleItem.title);
        scheduleViewHolder.titleView.setTypeface(this.widget.typeface);
        if (TextUtils.isEmpty(scheduleItem.duration)) {
            scheduleViewHolder.durationView.setVisibility(8);
        }
        else {
            scheduleViewHolder.durationView.setVisibility(0);
            scheduleViewHolder.durationView.setText(scheduleItem.duration);
        }
        // Colour 0 means the item has no colour: the dot is GONE and the text moves flush left.
        if (scheduleItem.color == 0) {
            scheduleViewHolder.colorView.setVisibility(8);
            if (scheduleViewHolder.container != null) {
                ((ViewGroup.MarginLayoutParams)scheduleViewHolder.container.getLayoutParams()).leftMargin = 0;
            }
        }
        else {
            scheduleViewHolder.colorView.setColorFilter(scheduleItem.color);
            scheduleViewHolder.colorView.setVisibility(0);
            if (scheduleViewHolder.container != null) {
                ((ViewGroup.MarginLayoutParams)scheduleViewHolder.container.getLayoutParams()).leftMargin = this.containerLeftMargin;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final ScheduleViewHolder scheduleViewHolder = new ScheduleViewHolder(LayoutInflater.from(this.widget.getContext()).inflate(R.layout.widget_ios_calendar_schedule_item, viewGroup, false));
        if (scheduleViewHolder.container != null) {
            // Captured from the untouched inflated layout, because binding sets this margin to 0
            // on reused holders and would otherwise lose the original value.
            this.containerLeftMargin = ((ViewGroup.MarginLayoutParams)scheduleViewHolder.container.getLayoutParams()).leftMargin;
        }
        return scheduleViewHolder;
    }
}
