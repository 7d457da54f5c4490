package com.model.s.launcher.setting.fragment;

import android.os.Bundle;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;

/** The settings screen that holds the Gmail unread setting. */
public class GmailUnreadActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_sort_setting);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new GmailUnreadPreFragment()).commit();
        }
    }
}
