package clicks;

import android.content.Intent;
import android.view.View;

import com.model.s.widget.SamsungWeatherClockView;
import com.weather.widget.WidgetWeatherActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DetailClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            android.app.Activity activity = (android.app.Activity) target;
            com.model.s.launcher.LauncherSetting.makeDefaultLauncherPre(activity);
            activity.finish();
        } else if (kind == 10) {
            SamsungWeatherClockView clockView = (SamsungWeatherClockView) target;
            clockView.getContext().startActivity(new Intent(clockView.getContext(), WidgetWeatherActivity.class));
        } else if (kind == 7) {
            ((android.app.Activity) target).onBackPressed();
        } else if (kind == 6) {
            com.welrovan.theme.store.ThemeDetailActivity activity = (com.welrovan.theme.store.ThemeDetailActivity) target;
            themedata.ThemeConfig theme = activity.dataBean;
            theme.favorite = !theme.favorite;
            if (theme.favorite) {
                com.welrovan.theme.ThemeConstants.addFavorite(activity, theme);
            } else {
                com.welrovan.theme.ThemeConstants.removeFavorite(activity, theme);
            }
            com.welrovan.theme.ThemeConstants.setLiked(activity, theme.name, theme.favorite);
            activity.binding.loveIcon.setImageResource(theme.favorite ? com.model.s10.launcher.R.drawable.ic_love_selected
                    : com.model.s10.launcher.R.drawable.ic_love);
        }
    }
}
