/*
 * Binds each entry of the widget's weekDays list to one text cell of a seven-column grid. The list
 * holds weekday letters followed by day numbers and blanks. Cell size comes from dayWidth and
 * dayHeight, which the widget computes while measuring. The entry equal to selectedDay gets a
 * highlighted background.
 */
package app.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class CalendarDayAdapter extends RecyclerView.Adapter {
    public final CalendarWidget widget;

    public CalendarDayAdapter(final CalendarWidget widget) {
        this.widget = widget;
    }

    @Override
    public final int getItemCount() {
        return this.widget.weekDays.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final CalendarDayHolder calendarDayHolder = (CalendarDayHolder)viewHolder;
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)calendarDayHolder.dayText.getLayoutParams();
        // When a column is wider than a row is tall, the extra width is split into equal side
        // margins so the cell is as wide as it is tall; e.g. width 60 and height 40 give margins
        // of 10 and a width of 40.
        if (this.widget.dayWidth > this.widget.dayHeight) {
            final int margin = (this.widget.dayWidth - this.widget.dayHeight) / 2;
            marginLayoutParams.leftMargin = margin;
            marginLayoutParams.rightMargin = margin;
        }
        marginLayoutParams.width = Math.min(this.widget.dayHeight, this.widget.dayWidth);
        marginLayoutParams.height = this.widget.dayHeight;
        calendarDayHolder.itemView.setOnClickListener(this.widget);
        final TextView label = calendarDayHolder.dayText;
        label.setLayoutParams(marginLayoutParams);
        final TextView textView = label;
        textView.setText(new StringBuilder().append("").append(this.widget.weekDays.get(position)).toString());
        Typeface typeface;
        // Index 0 and index 6 of each group of seven are the Sunday and Saturday columns, which
        // use the regular face; the other columns are bold.
        if (position % 7 != 0 && position % 7 != 6) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        else {
            typeface = Typeface.DEFAULT;
        }
        textView.setTypeface(typeface);
        // This is a text comparison, so header letters and blank cells never match a day number. A
        // match gets white text (-1) on the selector drawable; any other cell gets black text and
        // no background.
        if (TextUtils.equals(this.widget.selectedDay + "", this.widget.weekDays.get(position))) {
            textView.setTextColor(-1);
            textView.setBackgroundDrawable(this.widget.getResources().getDrawable(R.drawable.os_calendar_day_selector));
            return;
        }
        label.setBackgroundDrawable(null);
        label.setTextColor(-16777216);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new CalendarDayHolder(LayoutInflater.from(this.widget.getContext()).inflate(R.layout.widget_ios_calendar_day_item, viewGroup, false));
    }
}
