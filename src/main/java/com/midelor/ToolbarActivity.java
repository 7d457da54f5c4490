package com.midelor;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.model.s10.launcher.R;

import java.util.ArrayList;

public class ToolbarActivity extends AppCompatActivity {
    private final ArrayList<View> bottomPaddingViews = new ArrayList<>();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitleIconColor(0xff000000);
        setupWindowInsets(findViewById(android.R.id.content), true);
    }

    public ArrayList<View> getBottomPaddingViews() {
        return bottomPaddingViews;
    }

    public void setTitleIconColor(int color) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) return;
        toolbar.setTitleTextColor(color);
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setupWindowInsets(View root, boolean fitsSystemWindow) {
        if (root == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (fitsSystemWindow) v.setPadding(bars.left, bars.top, bars.right, v.getPaddingBottom());
            for (View view : bottomPaddingViews) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
            }
            for (View view : topMarginViews) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = bars.top;
                view.requestLayout();
            }
            return insets;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public int getToolbarBackgroundColor() {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    private final ArrayList<View> topMarginViews = new ArrayList<>();

    public ArrayList<View> getTopMarginViews() {
        return topMarginViews;
    }
}
