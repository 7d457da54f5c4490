package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.model.s.launcher.setting.data.SettingData;

public class ThemeUtil {
    public final Context context;
    public final boolean preview;

    public ThemeUtil(Context context, boolean preview) {
        this.context = context;
        this.preview = preview;
    }

    public Drawable getIconBackgroundDrawable(String name) {
        String pkg = SettingData.getThemePackageName(context);
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(pkg);
            int id = res.getIdentifier(name != null ? name : "iconback", "drawable", pkg);
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (Exception e) {
            return null;
        }
    }

    public float scale = 1.0f;
    public int quality;
    public boolean showShadow;
    public final boolean[] showReflection = new boolean[1];
    public shape.ShapeKey shapeKey = shape.ShapeKey.NONE;

    public void setShape(shape.ShapeKey key) {
        shapeKey = key;
    }
}
