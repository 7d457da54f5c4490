package com.model.s.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

/** The home-screen activity: it shows the desktop and hosts what runs on it. */
public class Launcher extends AppCompatActivity {
    Workspace mWorkspace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mWorkspace = findViewById(R.id.workspace);
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }
}
