/*
 * Reads the widget id from the launching intent, indexes frameInfos by the clicked position, and
 * saves that frame's name through PhotoFrameStore before launching SelectPhotoHideActivity with
 * the same id.
 */
package photoframe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.billingclient.api.PhotoFrameStore;
import com.model.s.widget.rahmen.SelectPhotoHideActivity;
import com.model.s.widget.rahmen.SelectRahmenActivity;

/** Keeps the chosen frame style for the widget, then goes on to pick its photo. */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectRahmenActivity activity;

    public FrameItemClickListener(SelectRahmenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a widget_id extra, 0 is used both for the save and for the next screen.
        int widgetId = activity.getIntent().getIntExtra("widget_id", 0);
        new PhotoFrameStore(activity).save(widgetId, ((FrameInfo) activity.frameInfos.get(position)).name);
        activity.startActivity(new Intent(activity, SelectPhotoHideActivity.class).putExtra("widget_id", widgetId));
        activity.photoSelected = true;
        activity.finish();
    }
}
