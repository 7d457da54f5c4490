package com.welrovan.theme.store;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class NewThemeTabActivity extends AppCompatActivity {
    public String firstCategoryId;
    public String secondCategoryId;
    public String thirdCategoryId;
    public String fourthCategoryId;
    public final ArrayList<String> firstCategoryNames = new ArrayList<>();
    public final ArrayList<String> secondCategoryNames = new ArrayList<>();
    public final ArrayList<String> thirdCategoryNames = new ArrayList<>();
    public final ArrayList<String> fourthCategoryNames = new ArrayList<>();
    public final ArrayList<String> selectedCategories = new ArrayList<>();
    public RecyclerView.Adapter selectedAdapter;
    public View selectedLayout;
    public Handler handler;
}
