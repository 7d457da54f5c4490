/*
 * The network work is passed to common.AdCallback.execute. Each task reports back only through an
 * empty message code sent to the SwitchableHandler built in onCreate; the data it leaves behind is
 * in fields such as historyData. onCreate restores the draft, wires image picking and sending, and
 * starts the history fetch. onActivityResult previews a picked image and locks the picker. send
 * builds a URL-encoded form and posts it through request, which also performs the GET for the
 * history. RecordAdapter only renders the shared records list.
 */
package com.example.feedback_client;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import app.theme.wallpaper.SwitchableHandler;
import feedback.FeedbackRecord;

/**
 * The feedback screen: a type, the text and an optional picture are sent to the feedback server
 * (the "feedback_server" preference); earlier feedback is listed below. SwitchableHandler takes the
 * results: 100 sent, 200 failed (the draft is kept), 300 history loaded.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Passed to startActivityForResult and checked in onActivityResult, which tells the image pick
     * apart from other results.
     */
    static final int REQUEST_PICK_IMAGE = 1;

    public Dialog progressDialog;
    public RadioGroup typeGroup;
    public FeedbackRecord record;
    public String feedbackContent;
    /**
     * The same list object is handed to RecordAdapter, so anything added here shows up after
     * recordAdapter is notified.
     */
    public final ArrayList<FeedbackRecord> records = new ArrayList<>();
    /**
     * Editor on the "feedback" preferences, opened once in onCreate; nothing is written until
     * apply or commit is called on it.
     */
    public SharedPreferences.Editor prefsEditor;
    public EditText contentEdit;
    public TextView addImageText;
    public ImageView imagePreview;
    public View addImageIcon;
    public View addImageButton;
    public RecyclerView.Adapter recordAdapter;
    /**
     * Raw body of the /history request, or null when that request failed in any way.
     */
    public String historyData;
    /**
     * The picked image; reset when it cannot be opened and after a successful send.
     */
    public Uri imageUri;
    private SwitchableHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_main);
        // Built before any task starts, because both the history fetch and send post their result
        // codes to it.
        handler = new SwitchableHandler(this, 2);
        SharedPreferences prefs = getSharedPreferences("feedback", 0);
        prefsEditor = prefs.edit();
        typeGroup = findViewById(R.id.feedback_type);
        contentEdit = findViewById(R.id.feedback_content);
        // Restores an unsent draft from "content_cache", or empty text when none is saved.
        contentEdit.setText(prefs.getString("content_cache", ""));
        addImageButton = findViewById(R.id.feedback_add_image);
        addImageIcon = findViewById(R.id.feedback_add_image_icon);
        addImageText = findViewById(R.id.feedback_add_image_text);
        imagePreview = findViewById(R.id.feedback_image_preview);
        addImageButton.setOnClickListener(v -> startActivityForResult(
                Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null), REQUEST_PICK_IMAGE));
        findViewById(R.id.feedback_send).setOnClickListener(v -> send());
        // Not cancelable, so back and outside touches cannot dismiss it while sending.
        progressDialog = new AlertDialog.Builder(this).setMessage(R.string.feedback_sending).setCancelable(false).create();
        recordAdapter = new RecordAdapter(records);
        RecyclerView list = findViewById(R.id.feedback_records);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(recordAdapter);
        // Any failure, a non-200 reply included, leaves historyData null, and message 300 is sent
        // in both cases.
        common.AdCallback.execute(() -> {
            try {
                historyData = request("/history", null);
            } catch (Exception e) {
                historyData = null;
            }
            handler.sendEmptyMessage(300);
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and results that carry no URI.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        imageUri = data.getData();
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            // The image is decoded at full size for the preview; if opening fails, imageUri is
            // cleared and the UI stays as if nothing was picked.
            imagePreview.setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            imageUri = null;
            return;
        }
        imagePreview.setVisibility(View.VISIBLE);
        addImageIcon.setVisibility(View.GONE);
        addImageText.setText(R.string.feedback_image_added);
        // Once an image is attached the button stops taking clicks, so each feedback carries at
        // most one image.
        addImageButton.setClickable(false);
    }

    void send() {
        // Trimmed, so text made only of whitespace counts as empty and is rejected.
        feedbackContent = contentEdit.getText().toString().trim();
        if (feedbackContent.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The checked button's position among the group's children, e.g. the third button gives 2.
        // With none checked the id is -1, no view is found and indexOfChild returns -1.
        int type = typeGroup.indexOfChild(typeGroup.findViewById(typeGroup.getCheckedRadioButtonId()));
        // Copied now, so the task sends the image that was attached when Send was tapped.
        Uri image = imageUri;
        // Shown before the task starts and left to the handler's result processing.
        progressDialog.show();
        common.AdCallback.execute(() -> {
            try {
                // The form looks like type=0&content=hi+there, because URLEncoder turns spaces
                // into +.
                StringBuilder form = new StringBuilder("type=").append(type)
                        .append("&content=").append(URLEncoder.encode(feedbackContent, "UTF-8"));
                if (image != null) {
                    try (InputStream in = getContentResolver().openInputStream(image)) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        // Reads the whole image into memory in 8 KB chunks until read returns -1.
                        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                        // NO_WRAP keeps the Base64 text on one line; URL-encoding follows because
                        // Base64 uses +, / and =, which have meaning in a form.
                        form.append("&image=").append(URLEncoder.encode(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP), "UTF-8"));
                    }
                }
                request("/feedback", form.toString());
                imageUri = null;
                // 100 follows only a completed request; any exception, whether network, non-200 or
                // an unreadable image, sends 200 instead.
                handler.sendEmptyMessage(100);
            } catch (Exception e) {
                handler.sendEmptyMessage(200);
            }
        }, null);
    }

    /** GET (form null) or POST a form to the feedback server; the answer's body, or an exception unless 200. */
    String request(String path, String form) throws Exception {
        // The base address comes from the "feedback_server" default preference, and the path is
        // appended to it unchanged.
        String server = PreferenceManager.getDefaultSharedPreferences(this).getString("feedback_server", "https://feedback.example");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        // Ten-second connect and read timeouts; going past either throws, and the caller counts
        // that as failure.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (form != null) {
            // setDoOutput makes the request a POST; a null form leaves the default GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        try {
            // Any code but exactly 200, other 2xx codes included, throws without reading the body.
            if (connection.getResponseCode() != 200) throw new java.io.IOException("HTTP " + connection.getResponseCode());
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // body has no token, so "" is returned.
                return in.useDelimiter("\\A").hasNext() ? in.next() : "";
            }
        } finally {
            // disconnect runs in finally, on success and on every error path.
            connection.disconnect();
        }
    }

    /** The feedback list: time and text of each entry, the user's own on the right. */
    static class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The activity's own records list, not a copy.
         */
        final ArrayList<FeedbackRecord> records;

        RecordAdapter(ArrayList<FeedbackRecord> records) {
            this.records = records;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding is in raw pixels, not dp.
            view.setPadding(16, 16, 16, 16);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeedbackRecord item = records.get(position);
            TextView view = (TextView) holder.itemView;
            // Time on the first line and content on the second.
            view.setText(item.time + "\n" + item.content);
            // The user's own entries align to the end edge and others to the start edge.
            view.setGravity(item.fromUser ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
