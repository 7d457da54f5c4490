package com.model.s.draggablegridviewpager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

public class DraggableGridViewPagerTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(main, 0)) {
            titles.add(info.loadLabel(getPackageManager()));
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        setContentView(grid);
        setResult(RESULT_OK);
    }
}
