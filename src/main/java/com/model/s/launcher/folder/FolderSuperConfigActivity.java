package com.model.s.launcher.folder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s.launcher.FolderInfo;

/** The settings of one super folder, handed over in sFolderInfo before the screen starts. */
public class FolderSuperConfigActivity extends AppCompatActivity {
    public static FolderInfo sFolderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sFolderInfo != null) setTitle(sFolderInfo.title);
    }
}
