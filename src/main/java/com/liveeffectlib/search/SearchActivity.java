/*
 * Activity holding two static lists shared across the process, allItems and searchList, both
 * starting empty.
 */
package com.liveeffectlib.search;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
    public static final ArrayList<Object> allItems = new ArrayList<>();
    public static final ArrayList<Object> searchList = new ArrayList<>();
}
