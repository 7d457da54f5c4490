package app.coloricon;

import app.theme.wallpaper.ThemeDataHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperLoadCallback implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public WallpaperLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable error) {
        if (kind == 1) {
            ThemeDataHolder holder = (ThemeDataHolder) target;
            holder.activity.runOnUiThread(holder::notifyDataSetChanged);
        }
        return Unit.INSTANCE;
    }
}
