/*
 * Opens the app behind a suggestion tap. Only kind 0 acts, and the position is checked against the
 * current items, so a stale entry or a null intent does nothing.
 */
package app.sidebar2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.model.s.launcher.Launcher;

public final class SuggestionClickHandler implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final SuggestionAdapter adapter;

    public SuggestionClickHandler(int position, int kind, SuggestionAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0 || adapter.items == null || position >= adapter.items.size()) return;
        Intent intent = adapter.items.get(position).info.intent;
        if (intent == null) return;
        Context context = adapter.context;
        if (context instanceof Launcher) {
            ((Launcher) context).startActivitySafely(view, intent);
        } else {
            // Outside the Launcher, a copy of the intent gets FLAG_ACTIVITY_NEW_TASK, which a
            // non-activity context needs, leaving the stored intent untouched.
            context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
