package app.theme.wallpaper;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.model.s10.launcher.R;

import theme.ui.ThemeConfigFragment;
import util.ThemeConfig;

public final class ThemeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public ThemeCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 1) {
            ThemeConfigFragment fragment = (ThemeConfigFragment) target;
            ThemeConfig config = fragment.getConfig();
            config.strokeAutoFit = checkedId == R.id.stroke_auto_fit;
            if (checkedId == R.id.none || checkedId == R.id.stroke_auto_fit) {
                config.strokeColor = Color.TRANSPARENT;
            } else if (checkedId == R.id.translucent) {
                config.strokeColor = 0x88FFFFFF;
            } else if (checkedId == R.id.stroke_white) {
                config.strokeColor = Color.WHITE;
            } else if (checkedId == R.id.stroke_more) {
                config.strokeColor = Color.BLACK;
            }
            fragment.loadShapes();
        }
    }
}
