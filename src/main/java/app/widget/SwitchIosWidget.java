package app.widget;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import wallpaper.AdaptWallpaperClickListener;
import app.clicks.BrightnessClickListener;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.blur.BlurDrawable;
import com.model.s.launcher.util.WifiObserved;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.SettingSwitchClickListener;
import com.model.s.widget.WifiClickListener;
import com.model.s10.launcher.R;
import blur.BlurWallpaperProvider;
import app.switches.BrightnessToggle;
import app.switches.VibrateToggle;

public final class SwitchIosWidget extends OSBasicWidget implements WifiObserved.WifiObserver {

    public BrightnessToggle mBrightnessToggle;
    public VibrateToggle mVibrateToggle;

    public SwitchIosWidget(Context context) {
        super(context, null);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.switch_widget);
    }

    public ViewGroup switchContainer;
    public ImageView wifiIcon;
    public ImageView vibrateIcon;
    public ImageView brightnessIcon;
    public ImageView moreIcon;

    @Override
    public void init() {
        super.init();
        LayoutInflater.from(this.mLauncher).inflate(R.layout.switch_ios_widget, this.mWidgetContainer, true);
        switchContainer = findViewById(R.id.switch_container);
        wifiIcon = findViewById(R.id.switch_wifi);
        vibrateIcon = findViewById(R.id.switch_vibrate);
        brightnessIcon = findViewById(R.id.switch_brightness);
        moreIcon = findViewById(R.id.switch_more);

        if (Utilities.ATLEAST_T) {
            mWidgetContainer.setBackgroundColor(0x30ffffff);
        } else {
            BlurWallpaperProvider blurWallpaperProvider = mLauncher.mBlurWallpaperProvider;
            float radius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
            BlurDrawable drawable = new BlurDrawable(blurWallpaperProvider, radius, 1);
            mWidgetContainer.setBackgroundDrawable(drawable);
        }

        moreIcon.setOnClickListener(new SettingSwitchClickListener(this));
        wifiIcon.setOnClickListener(new WifiClickListener(this));

        mVibrateToggle = new VibrateToggle(mLauncher, 1);
        mVibrateToggle.bind(vibrateIcon);
        vibrateIcon.setOnClickListener(new AdaptWallpaperClickListener(this, 14));

        mBrightnessToggle = new BrightnessToggle(mLauncher, 0);
        mBrightnessToggle.bind(brightnessIcon);
        brightnessIcon.setOnClickListener(new BrightnessClickListener(this, 7));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WifiObserved.getWifiObserved(mLauncher).addListener(this);
        if (WifiObserved.getWifiObserved(mLauncher).getWifiStatus() == WifiManager.WIFI_STATE_ENABLED) {
            wifiIcon.setImageResource(R.drawable.switch_wifi_on);
        } else {
            wifiIcon.setImageResource(R.drawable.switch_wifi_off);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WifiObserved.getWifiObserved(mLauncher).removeListener(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams lp = mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams params = getLayoutParams();

        int widgetWidth = lp.width;
        int widgetHeight = lp.height;
        int minSize = Math.min(widgetWidth, widgetHeight);
        int widthMax = 0;
        ViewGroup parent = this;
        // walk up at most six parents looking for the cell layout params
        do {
            if (params instanceof CellLayout.LayoutParams) {
                break;
            }
            parent = (ViewGroup) parent.getParent();
            if (parent == null) {
                break;
            }
            params = parent.getLayoutParams();
        } while (++widthMax < 6);

        int cellStandard;

        // Known spans win. The cell height is container height over the vertical span, and the
        // width cell comes from the full measure spec. The horizontal term is reduced by the
        // difference between the spec width and the container width.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            int cellWidth = mWidgetContainer.getLayoutParams().height / mCellVSpan;
            cellStandard = MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan;
            minSize = Math.min(cellWidth * 2, cellStandard * 2 - (MeasureSpec.getSize(widthMeasureSpec) - widgetWidth));
        } else if (params instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams newLp = (CellLayout.LayoutParams) params;
            int cellHorSize = widgetHeight / newLp.cellVSpan;
            cellStandard = widgetWidth / newLp.cellHSpan;
            minSize = Math.min(cellHorSize * 2, cellStandard * 2);
        }

        // Forces a square of two cells per side, e.g. cells of 150 px and 160 px give min(300,
        // 320) = 300.
        lp.height = minSize;
        lp.width = minSize;
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY));
        // Each of the four toggles gets half the square less the container's top padding: with 300
        // and 12 px padding, 150 - 12 = 138.
        int itemSize = (int) (minSize / 2.0f) - switchContainer.getPaddingTop();
        int spec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        wifiIcon.measure(spec, spec);
        vibrateIcon.measure(spec, spec);
        brightnessIcon.measure(spec, spec);
        moreIcon.measure(spec, spec);

        ViewGroup.LayoutParams lpLocal = wifiIcon.getLayoutParams();
        lpLocal.height = lpLocal.width = itemSize;
        lpLocal = vibrateIcon.getLayoutParams();
        lpLocal.height = lpLocal.width = itemSize;
        lpLocal = brightnessIcon.getLayoutParams();
        lpLocal.height = lpLocal.width = itemSize;
        lpLocal = moreIcon.getLayoutParams();
        lpLocal.height = lpLocal.width = itemSize;

        int widgetSize = MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY);
        switchContainer.measure(widgetSize, widgetSize);
        lpLocal = switchContainer.getLayoutParams();
        lpLocal.height = lpLocal.width = minSize;
    }
}
