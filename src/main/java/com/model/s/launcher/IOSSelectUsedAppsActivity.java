package com.model.s.launcher;

import android.content.ComponentName;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

/** The guide screen where the user picks the apps used most: the picked ones and the others. */
public class IOSSelectUsedAppsActivity extends AppCompatActivity {
    public static int mMinSelected = 4;
    public static int mMaxSelected = 8;
    public final HashSet<ComponentName> select = new HashSet<>();
    public final ArrayList<AppInfo> selectedInfos = new ArrayList<>();
    public final ArrayList<AppInfo> unselectedInfos = new ArrayList<>();
    public RecyclerView.Adapter<?> selectedAdapter;
    public RecyclerView.Adapter<?> unselectedAdapter;
    public TextView selectAppsNumber;
}
