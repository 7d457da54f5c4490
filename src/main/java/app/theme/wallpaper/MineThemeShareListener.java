/*
 * Handles a choice in a dialog list for a theme. Choice 0 applies the theme at the stored position
 * through the tab view, choice 1 shares a text message through a chooser, and choice 2 opens this
 * app's store page. The dialog is dismissed after any choice, including unknown ones.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welrovan.theme.store.MineThemeTabView;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

public final class MineThemeShareListener implements DialogInterface.OnClickListener {
    public final int position;
    public final MineThemeTabView tabView;
    public final String themeName;

    public MineThemeShareListener(MineThemeTabView tabView, int position, String name) {
        this.tabView = tabView;
        this.position = position;
        this.themeName = name;
    }

    public final void onClick(DialogInterface dialog, int which) {
        String themeName = this.themeName;
        Context context = this.tabView.context;
        switch (which) {
            case 0:
                int currentIndex = MineThemeTabView.currentIndex;
                this.tabView.applyThemeAt(this.position);
                break;
            case 1:
                String packageName = context.getPackageName();
                try {
                    // The concatenated strings equal Intent.ACTION_SEND and the extra keys
                    // EXTRA_SUBJECT and EXTRA_TEXT.
                    Intent intent = new Intent("android." + "intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android." + "intent.extra.SUBJECT", context.getString(R.string.theme_share_subjuct));
                    // The message is formatted with the theme name and this app's package name, in
                    // that order.
                    intent.putExtra("android." + "intent.extra.TEXT", context.getString(R.string.theme_share_message, new Object[]{themeName, packageName}));
                    // Any failure to start the chooser, such as having no activity to handle it,
                    // is swallowed so the dialog still closes.
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.btn_share)));
                } catch (Exception e) {
                }
                break;
            case 2:
                AppUtil.gotoGooglePlay(context, context.getPackageName());
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
