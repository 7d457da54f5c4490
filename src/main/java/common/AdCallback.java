/*
 * Keeps screen metrics from a context in static fields. Runs background tasks one at a time, with
 * an optional follow-up on the main thread. Parses a JSON array into feedback records.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class AdCallback {
    /**
     * Pixel sizes and density from the latest initScreenSize call; all are 0 before it runs.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void initScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static void onPreCreate(Activity activity) {
        initScreenSize(activity);
    }

    /**
     * A single worker thread, so tasks passed to execute run in submission order and never
     * overlap.
     */
    private static final java.util.concurrent.ExecutorService sExecutor =
            java.util.concurrent.Executors.newSingleThreadExecutor();

    public static void execute(Runnable task, Runnable onDone) {
        sExecutor.execute(() -> {
            task.run();
            // onDone is posted only after task returns normally; if task throws, onDone is never
            // posted.
            if (onDone != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(onDone);
        });
    }

    public static java.util.ArrayList<feedback.FeedbackRecord> parseFeedbackList(String json) {
        java.util.ArrayList<feedback.FeedbackRecord> records = new java.util.ArrayList<>();
        // Malformed JSON is logged, and the records parsed before the error are still returned, so
        // the result is never null.
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject o = array.getJSONObject(i);
                feedback.FeedbackRecord record = new feedback.FeedbackRecord();
                // opt getters give defaults for missing keys (empty string, 0 or false), so an
                // absent field doesn't throw.
                record.time = o.optString("time");
                record.content = o.optString("content");
                record.type = o.optInt("type");
                record.fromUser = o.optBoolean("from_user");
                records.add(record);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return records;
    }
}
