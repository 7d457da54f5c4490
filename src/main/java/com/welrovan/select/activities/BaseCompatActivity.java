/*
 * Gives activities edge-to-edge drawing and a shared toolbar overlay. onCreate enables
 * edge-to-edge before the superclass runs. onPostCreate, which runs after a subclass's onCreate
 * has set its content, adds the toolbar layout on top. It makes that toolbar the action bar and
 * hands inset handling to InsetsListener, passing the content view and the toolbar height.
 */
package com.welrovan.select.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.model.s10.launcher.R;

import applist.InsetsListener;

public class BaseCompatActivity extends AppCompatActivity {
    public View contentView;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is set up for edge-to-edge before the
        // activity builds its views.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The decor view is passed only so layout params resolve. Because attachToRoot is false,
        // the view is added by addContentView instead.
        contentView = LayoutInflater.from(BaseCompatActivity.this).inflate(
                R.layout.lib_base_compat_activity,
                (ViewGroup) getWindow().getDecorView(),
                false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP;
        addContentView(contentView, lp);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar's minimum height becomes the top padding InsetsListener applies to the
        // content.
        final int topPadding = toolbar.getMinimumHeight();
        // This is the first child of the container that addContentView used. That is the view
        // added earlier, normally the layout from setContentView.
        final View content = ((ViewGroup) contentView.getParent()).getChildAt(0);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(),
                new InsetsListener(this, content, topPadding));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The toolbar's up arrow acts like the back button. The item still goes on to the
        // superclass.
        if(id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
