/*
 * Binds the day strings of a CalendarView into square day cells, sizing them from the host's cell
 * width and height and styling them by column, by selection and by today. Each cell's tap goes to
 * a ClickHandler in mode 0 with that cell's day string, which changes the selection and asks this
 * adapter to rebind the affected cells.
 */
package app.sidebar2;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class CalendarAdapter extends RecyclerView.Adapter {


    public final CalendarView host;

    public CalendarAdapter(CalendarView calendarView) {
        this.host = calendarView;
    }

    @Override
    public int getItemCount() {
        return this.host.days.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, int i) {
        ViewHolder holder = (ViewHolder) holder2;
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) holder.dayText.getLayoutParams();

        String day = (String) this.host.days.get(holder.getAbsoluteAdapterPosition());
        holder.itemView.setOnClickListener(new ClickHandler(this, day, 0));

        // The cell is a square of the smaller side, so cellWidth 40 and cellHeight 60 give a 40 by
        // 40 cell with margins of 10 above and below it.
        margin.width = margin.height = Math.min(host.cellWidth, host.cellHeight);

        if (host.cellWidth < host.cellHeight) {
            margin.topMargin = (host.cellHeight - host.cellWidth) / 2;
            margin.bottomMargin = margin.topMargin;
        }
        holder.dayText.setLayoutParams(margin);
        holder.dayText.setText("" + (String) this.host.days.get(i));

        // Columns 1 to 5 of each seven-cell row are bold, so position 9 is bold and position 13 is
        // regular.
        holder.dayText.setTypeface(i % 7 != 0 && i % 7 != 6 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // Days are compared as strings, so selectedDay 5 matches "5". Unselected cells drop any
        // background and use a separate colour for today.
        if (TextUtils.equals(host.selectedDay + "", (CharSequence) this.host.days.get(i))) {
            holder.dayText.setTextColor(-1);
            holder.dayText.setBackgroundDrawable(host.getResources().getDrawable(R.drawable.os_calendar_day_selector));
        } else {
            holder.dayText.setBackgroundDrawable((Drawable) null);
            holder.dayText.setTextColor(TextUtils.equals(host.today + "", (CharSequence) this.host.days.get(i)) ? -56798 : -16777216);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(host.getContext()).inflate(R.layout.widget_ios_calendar_day_item, parent, false);
        return new ViewHolder(view);
    }
}
