/*
 * Toggles reset mode on the edit screen: checking shows the original bitmap, and unchecking brings
 * back the current one.
 */
package editinfo;

import android.widget.CompoundButton;

import com.welrovan.editlib.EditInfoActivity;

public final class ResetCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditInfoActivity activity;

    public ResetCheckedListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isReset = isChecked;
        activity.iconView.setImageBitmap(isChecked ? activity.originBitmap : activity.currentBitmap);
        if (isChecked) {
            // Checking also clears the template selection (-1 matches no position) and rebinds the
            // template list.
            activity.listHolder.pos = -1;
            activity.templateAdapter.notifyDataSetChanged();
        }
    }
}
