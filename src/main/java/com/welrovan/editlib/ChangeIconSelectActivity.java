/*
 * Shows an icon list for one target app and returns the tapped icon to the caller as PNG bytes.
 * onCreate reads the target's component, package name and title from the launching intent and
 * resolves its ApplicationInfo and Resources through PackageManager. It then makes this activity
 * the click listener of both the list adapter and the jump button, and posts a background load
 * task with an empty list through MainHandler. onClick either opens the target's launch intent
 * with its action set to SET_WALLPAPER, or encodes the clicked image and finishes with a result.
 * Umeng analytics sessions follow onResume and onPause.
 */
package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.BackgroundLoadTask;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import d3.IconListAdapter;
import d3.IconLoader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import util.MainHandler;

public class ChangeIconSelectActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Resources of the target package, looked up once in onCreate; they stay null when the package
     * cannot be resolved.
     */
    public Resources appResources;
    public ComponentName componentName;
    public String packageName;
    /**
     * Stays null when the package is not installed, which skips the toolbar label lookup below.
     */
    public ApplicationInfo appInfo;
    public ArrayList iconList;
    public IconListAdapter adapter;
    public ListView iconListView;
    public PackageManager packageManager;
    public IconLoader loader;
    public static final int initialValue = 0;
    public View loadingView;
    public ImageView jumpButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lib_change_icon_selected_activity);
        this.iconListView = (ListView) findViewById(R.id.change_icon_listview);
        this.jumpButton = (ImageView) findViewById(R.id.change_icon_jump);
        // SRC_IN keeps the icon's alpha shape and fills it with the single given colour.
        this.jumpButton.setColorFilter(new PorterDuffColorFilter(-16777216, android.graphics.PorterDuff.Mode.SRC_IN));
        this.loadingView = findViewById(R.id.loading_container);
        // Title taken from the caller; the toolbar shows the installed app's label instead when
        // appInfo resolves.
        setTitle(getIntent().getStringExtra("app_name"));
        this.componentName = (ComponentName) getIntent().getParcelableExtra("component_name");
        this.packageName = getIntent().getStringExtra("package_name");
        this.packageManager = getPackageManager();
        // A missing package is only logged here, and later steps check appInfo and appResources
        // for null instead of stopping.
        try {
            this.appInfo = this.packageManager.getApplicationInfo(this.packageName, 128);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.loader = new IconLoader();
        if (this.appResources == null) {
            try {
                this.appResources = this.packageManager.getResourcesForApplication(this.packageName);
            } catch (PackageManager.NameNotFoundException e2) {
            }
        }
        if (this.appInfo != null) {
            CharSequence applicationLabel = this.packageManager.getApplicationLabel(this.appInfo);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setTitle(applicationLabel);
            }
        }
        // onClick casts any view other than the jump button to an ImageView holding a
        // BitmapDrawable, so every other view that reaches this listener must have that shape.
        this.adapter = new IconListAdapter(this, this);
        this.iconListView.setAdapter(this.adapter);
        this.jumpButton.setOnClickListener(this);
        ArrayList list = new ArrayList();
        MainHandler.execute(new BackgroundLoadTask(14, this, list));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.change_icon_jump) {
            // getLaunchIntentForPackage returns null when the package has no launcher entry, and the
            // tap then does nothing; otherwise the action is swapped to SET_WALLPAPER on that intent.
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(this.packageName);
            if (launchIntentForPackage == null) {
                return;
            }
            launchIntentForPackage.setAction("android.intent.action.SET_WALLPAPER");
            startActivity(launchIntentForPackage);
            return;
        }
        // Return the tapped icon to the caller as PNG bytes
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value, so the bytes depend only on the
            // bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intent intent = new Intent();
            intent.putExtra("package_icon", byteArray);
            // -1 is Activity.RESULT_OK; the caller reads the bytes from the package_icon extra.
            setResult(-1, intent);
            try {
                byteArrayOutputStream.close();
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e3) {
                }
            }
        } catch (Throwable th) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e4) {
                }
            }
            // finish still runs when an Error or other throwable escapes, before it is rethrown.
            finish();
            throw th;
        }
        finish();
    }

    @Override
    public final void setupWindowInsets(View view, boolean z) {
        // Ignores the passed view and applies the insets to root_view instead.
        super.setupWindowInsets(findViewById(R.id.root_view), z);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the call in onResume so Umeng analytics can time how long this page is
        // shown.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
