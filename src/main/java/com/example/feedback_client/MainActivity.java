package com.example.feedback_client;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import feedback.FeedbackRecord;

public class MainActivity extends AppCompatActivity {
    public Dialog progressDialog;
    public RadioGroup typeGroup;
    public FeedbackRecord record;
    public String feedbackContent;
    public final ArrayList<FeedbackRecord> records = new ArrayList<>();
    public SharedPreferences.Editor prefsEditor;
    public EditText contentEdit;
    public TextView addImageText;
    public ImageView imagePreview;
    public View addImageIcon;
    public View addImageButton;
    public RecyclerView.Adapter recordAdapter;
    public String historyData;
}
