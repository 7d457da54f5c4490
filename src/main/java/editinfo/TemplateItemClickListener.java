/*
 * Handles a tap on a template list position. Position 1 opens the icon selection screen for a
 * result, position 2 opens the image-only photo picker, and any other position draws that template
 * behind the original icon and makes the result the current icon.
 */
package editinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.editlib.EditInfoActivity;

import java.util.ArrayList;

public final class TemplateItemClickListener implements View.OnClickListener {
    public final IconSource list;
    public final int pos;

    public TemplateItemClickListener(IconSource list, int pos) {
        this.list = list;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        EditInfoActivity activity = (EditInfoActivity) list.extra;
        if (pos == 1) {
            // Without a component the selection screen can't be opened, so the tap is ignored.
            if (activity.componentName == null) return;
            Intent intent = new Intent().setClassName(activity, "com.welrovan.editlib.ChangeIconSelectActivity");
            intent.putExtra("package_name", activity.componentName.getPackageName());
            intent.putExtra("component_name", activity.componentName);
            intent.putExtra("app_name", activity.nameEdit.getText().toString());
            // Request code 17 identifies this result when it comes back to the activity.
            activity.startActivityForResult(intent, 17);
            return;
        }
        if (pos == 2) {
            activity.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return;
        }
        Bitmap origin = activity.originBitmap;
        // A square canvas as wide as the longer side: a 120x96 origin gives 120.
        int size = Math.max(origin.getWidth(), origin.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // list.source must hold Integer drawable ids indexed by position; mutate keeps the tint
        // below from altering other users of that drawable.
        Drawable template = activity.getResources().getDrawable(((Integer) ((ArrayList) list.source).get(pos)).intValue()).mutate();
        if (!activity.isRegularColor) {
            // Each tint color covers four consecutive templates, e.g. positions 8 to 11 use
            // tintColors[2].
            template.setColorFilter(new PorterDuffColorFilter(activity.tintColors[pos / 4], PorterDuff.Mode.SRC_IN));
        }
        template.setBounds(0, 0, size, size);
        template.draw(canvas);
        // Insets 15% on every side: size 120 gives 18, so the icon fills a centred 84x84 square
        // and a non-square origin is stretched to fit.
        int inset = size * 3 / 20;
        canvas.drawBitmap(origin, null, new Rect(inset, inset, size - inset, size - inset), null);
        activity.iconBitmap = bitmap;
        activity.currentBitmap = bitmap;
        activity.iconView.setImageBitmap(bitmap);
        // Unchecks reset so the checkbox agrees with the newly templated icon.
        if (activity.resetCheckBox.isChecked()) activity.resetCheckBox.setChecked(false);
        // Records the selection before notifying, so the rebind sees the new position.
        list.pos = pos;
        activity.templateAdapter.notifyDataSetChanged();
    }
}
