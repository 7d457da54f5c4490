/*
 * Holder for a calendar day cell that caches its calendar_day_text view once.
 */
package app.sidebar2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView dayText;

    public ViewHolder(View view) {
        super(view);
        dayText = view.findViewById(R.id.calendar_day_text);
    }
}
