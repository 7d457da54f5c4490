/*
 * Sends feedback from the toolbox's feedback tool to a local FeedbackServer and checks each side.
 * The feedback_server preference points the client at the server; a send writes numbered json and
 * image files into the server's directory and adds a history record, while a failed send keeps the
 * text as a draft in the client's "feedback" preferences. Restarting the server and the activity
 * shows the history is fetched again and the draft is restored.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.example.feedback_client.MainActivity;
import com.model.s10.launcher.R;
import com.sun.net.httpserver.HttpServer;

import feedbackserver.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedbackToolTest {
    @Test
    public void theFeedbackToolSendsToTheServerKeepsAFailedDraftAndListsTheHistory() throws Exception {
        TestApps.registerApp("com.example.notes", "Notes");
        File dir = Files.createTempDirectory("feedback").toFile();
        File picture = new File(dir, "shot.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Port 0 lets the server pick a free port, which is then read back for the preference URL.
        HttpServer server = FeedbackServer.start(0, dir);
        Launcher launcher = TestApps.startLauncher();
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("feedback_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        ToolboxFolderToolsTest.openToolboxAndFind(launcher, "feedback").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity feedback = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        feedback.typeGroup.check(R.id.feedback_type_suggestion);
        feedback.contentEdit.setText("Bigger icons please");
        feedback.addImageButton.performClick();
        // Answers the image picker the tool started with the temporary three-byte file.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        feedback.findViewById(R.id.feedback_send).performClick();
        // Sending happens off the main thread, so the test polls until the history list holds the
        // record.
        TestApps.awaitCondition(() -> feedback.records.size() == 1);
        assertEquals("Bigger icons please", feedback.records.get(0).content);
        assertEquals("", feedback.contentEdit.getText().toString());
        // The suggestion type is stored as category 1, and the first submission is saved as 1.json
        // with its picture as 1.img of the same three bytes.
        assertTrue(new String(Files.readAllBytes(new File(dir, "1.json").toPath())).contains("\"category\":1"));
        assertEquals(3, new File(dir, "1.img").length());

        // With the server stopped, the next send fails and the text must be kept as content_cache.
        server.stop(0);
        feedback.contentEdit.setText("Dock is slow");
        feedback.findViewById(R.id.feedback_send).performClick();
        TestApps.awaitCondition(() -> !feedback.progressDialog.isShowing());
        assertEquals("Dock is slow", feedback.getSharedPreferences("feedback", 0).getString("content_cache", ""));

        server = FeedbackServer.start(0, dir);
        try {
            PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                    .putString("feedback_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            // A fresh activity with the same intent must reload the one earlier record from the
            // new server and put the cached draft back into the text field.
            MainActivity again = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            TestApps.awaitCondition(() -> again.records.size() == 1);
            assertEquals("Bigger icons please", again.records.get(0).content);
            assertEquals("Dock is slow", again.contentEdit.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
