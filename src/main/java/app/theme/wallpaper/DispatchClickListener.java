/*
 * Routes a view click to one of three behaviours, picked by the integer kind given at
 * construction. The target and payload are cast to the types that kind expects. Kind 0 opens a
 * wallpaper detail screen from a wallpaper list adapter, and kind 1 starts a recent app's intent
 * from a recent-apps adapter. Any other kind updates the preset selection in a color dialog. The
 * casts in onClick rely on the caller pairing each kind with matching objects; a mismatch throws
 * ClassCastException at click time.
 */
package app.theme.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.model.s.launcher.LauncherApplication;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import colorpicker.ColorDialog;
import colorpicker.ColorPaletteAdapter;
import host.SearchHost;
import recentapps.RecentApp;
import search.RecentAppsAdapter;
import themedata.WallpaperItem2;

public final class DispatchClickListener implements View.OnClickListener {

	/**
	 * Selects the branch in onClick: 0, 1, or any other value for the color dialog.
	 */
	public final int kind;
	/**
	 * Adapter or dialog the click acts on; its runtime type must match kind.
	 */
	public final Object target;
	/**
	 * Item the click refers to: a WallpaperItem2, a RecentApp or a ColorPanelView, depending on
	 * kind.
	 */
	public final Object payload;

	public DispatchClickListener(int _targetKind, Object targetObj,
			Object payloadObj) {
		super();
		kind = _targetKind;
		target = targetObj;
		payload = payloadObj;
	}

	@Override
	public final void onClick(View v) {
		Object targetObj = target;
		Object payloadObj = payload;
		switch (kind) {
		case 0:
			// open the wallpaper detail screen unless the prime dialog is shown instead
			WallpaperListAdapter wallpaperAdapter = (WallpaperListAdapter) targetObj;
			Context applicationContext = wallpaperAdapter.context
					.getApplicationContext();
			// The prime dialog is tried only when the application object implements
			// ApplicationHolder and the adapter's context is an Activity. If showPrimeRateDialog
			// returns true, the click is consumed and no event is logged and no detail screen
			// opens.
			if (applicationContext instanceof ApplicationHolder
					&& wallpaperAdapter.context instanceof Activity
					&& ((LauncherApplication) ((ApplicationHolder) applicationContext))
							.showPrimeRateDialog((Activity) wallpaperAdapter.context)) {
				return;
			}
			MobclickThemeReceiver
					.logEvent(wallpaperAdapter.context, "theme_wallpaper_click_detail");
			MobclickThemeReceiver.logEvent(wallpaperAdapter.context,
					"theme_store_click_wallpaper_item");

			Intent intent = new Intent(
					wallpaperAdapter.context, WallpaperSetActivity.class);
			WallpaperItem2 wallpaper = (WallpaperItem2) payloadObj;
			intent.putExtra("wallpaper_data", wallpaper);
			intent.putExtra("isPrimeWallpaper",
					wallpaperAdapter.primeWallpaper);

			Activity hostActivity = (Activity) wallpaperAdapter.context;
			// The detail screen is started for a result with request code 1; the cast requires the
			// adapter's context to be an Activity.
			hostActivity.startActivityForResult(intent, 1);
			break;
		case 1:
			// launch the recent app, log the click and hide the keyboard
			RecentApp itemInfo = (RecentApp) payloadObj;
			// A recent app with no intent makes the click do nothing: nothing is launched, no
			// event is logged and the keyboard is left alone.
			if (itemInfo.intent != null) {
				RecentAppsAdapter seAdapter = (RecentAppsAdapter) targetObj;
				if (seAdapter.context.getApplicationContext() instanceof SearchHost) {
					try {
						itemInfo.intent.getComponent();
					} catch (Exception e) {
					}
				}

				// A failed launch is caught and reported with a long toast instead of propagating;
				// the analytics event below is logged either way.
				try {
					seAdapter.context.startActivity(itemInfo.intent);
				} catch (Exception e2) {
					String msg = "App not found";
					Toast toast = Toast.makeText(seAdapter.context, msg,
							Toast.LENGTH_LONG);
					toast.show();
				}

				MobclickAgent.onEvent(seAdapter.context,
						"search_click_recent");
				// hide the soft keyboard
				View focusedView = ((Activity) seAdapter.context)
						.getCurrentFocus();
				// Without a focused view there is no window token to pass, so the keyboard is left
				// as it is.
				if (focusedView != null) {
					InputMethodManager imm = (InputMethodManager) seAdapter.context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(focusedView.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			break;
		default:
			// handle the color clicked
			ColorDialog colorDialog = (ColorDialog) targetObj;
			// Each preset panel carries a Boolean tag that marks whether it is the current choice.
			// Clicking the panel already marked true confirms selectedColor and closes the dialog.
			if (v.getTag() instanceof Boolean && (Boolean) v.getTag()) {
				// already selected color clicked again
				ColorDialog.notifyColorSelected(colorDialog, colorDialog.selectedColor);
				colorDialog.dismiss();
			} else {
				ColorPanelView cpv = (ColorPanelView) payloadObj;
				colorDialog.selectedColor = cpv.getColor();
				ColorPaletteAdapter mColorPaletteAdapter = colorDialog.paletteAdapter;
				// Setting the palette adapter's position to -1 and refreshing it removes its
				// highlight before the presets are re-marked.
				mColorPaletteAdapter.selectedPosition = -1;
				mColorPaletteAdapter.notifyDataSetChanged();
				// Walks every preset cell. The clicked panel, matched by identity with v, gets the
				// check drawable and a true tag; all other panels lose the image and get a false
				// tag. A second click on the same panel then takes the confirm branch above.
				for (int i = 0; i < colorDialog.presetContainer.getChildCount(); i++) {
					FrameLayout container = (FrameLayout) colorDialog.presetContainer
							.getChildAt(i);
					ColorPanelView colorPanelView = (ColorPanelView) container
							.findViewById(R.id.cpv_color_panel_view);
					ImageView imageView = (ImageView) container
							.findViewById(R.id.cpv_color_image_view);
					imageView
							.setImageResource(colorPanelView == v ? R.drawable.cpv_preset_checked
									: 0);
					if (colorPanelView == v
							&& ColorUtils
									.calculateLuminance(colorPanelView.getColor()) >= 0.65
							|| Color.alpha(colorPanelView.getColor()) <= 165) {
						imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
					} else {
						imageView.setColorFilter(null);
					}
					colorPanelView.setTag(Boolean.valueOf(colorPanelView == v));
				}
			}
			break;
		}
	}

}
