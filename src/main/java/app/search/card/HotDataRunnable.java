/*
 * Runs one of three jobs chosen by the action code. Action 0 puts the activity's top sites into
 * its adapter and shows the card. Action 1 saves the hot word count to the default shared
 * preferences. Any other action loads hot words and top sites. Each is parsed from a cached text
 * file when that file has usable content, and otherwise requested from the server with a callback.
 * After top sites are parsed, this runnable posts an action 0 instance of itself to the UI thread.
 */
package app.search.card;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.example.search.SearchActivity;

import app.util.image.FileUtils;
import parser.HotDataParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 Loads hot words and top sites, from the cached files or the server.
*/
public final class HotDataRunnable implements Runnable {
    public final int action;
    public final SearchActivity activity;

    public HotDataRunnable(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Stays null when the cached file is missing, and TextUtils.isEmpty treats null as empty,
        // so that case goes to the server.
        String topSitesData = null;
        // Starts false. If parsing a timestamp throws before any assignment, it stays false and
        // the cached hot words are used.
        boolean needFetch = false;
        SearchActivity activity;

        switch (this.action) {
            case 0:
                // Show the loaded top sites
                activity = this.activity;
                // Visibility 0 is View.VISIBLE.
                activity.topSitesCard.container.setVisibility(0);
                topsites.ShapeAdapter adapter = activity.topSitesAdapter;
                // The activity's list is handed to the adapter as is, and notifyDataSetChanged
                // then rebinds every row.
                adapter.items = activity.topSites;
                adapter.notifyDataSetChanged();
                break;

            case 1:
                // Persist the hot word count
                activity = this.activity;
                int p = activity.hotWordCount;
                // commit() writes synchronously and returns whether the write succeeded.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("count_hotwords", p).commit();
                break;

            default:
                // Load hot words and top sites
                activity = this.activity;
                hotword.HotWordCard hotConfig = activity.hotWordCard;

                if (hotConfig != null) {
                    Bundle hotData = activity.hotWordParams;
                    // Hot words load only when there are no params, or when the params carry a
                    // non-empty country. A bundle whose country is missing or empty skips hot
                    // words, but top sites still load.
                    if (hotData == null || !TextUtils.isEmpty(hotData.getString("country"))) {

                        // Hot words from the cached file
                        File hotWordsFile = FileUtils.getFile(activity, "HotWord.txt");
                        // A null file gives null data, which counts as empty and leads to a fetch.
                        String hotWordsData = hotWordsFile != null ? FileUtils.readText(hotWordsFile) : null;

                        if (!TextUtils.isEmpty(hotWordsData)) {
                            // The cache is used unless the date differs or hour or minute moved on by more than 2
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String nowStr = format.format(new Date(System.currentTimeMillis()));
                            String prefStr = PreferenceManager.getDefaultSharedPreferences(activity).getString(
                                    "hotwords_time", "2017-01-01 00:00:00");

                            try {
                                String[] nowSplit = nowStr.split(" ");
                                String[] prefSplit = prefStr.split(" ");
                                String[] nowDate = nowSplit[0].split("-");
                                String[] prefDate = prefSplit[0].split("-");
                                boolean dateChanged = false;
                                // Compares year, month and day as integers. Any difference marks
                                // the date as changed.
                                for (int i = 0; i < nowDate.length; ++i) {
                                    if (Integer.parseInt(nowDate[i]) != Integer.parseInt(prefDate[i])) {
                                        dateChanged = true;
                                        break;
                                    }
                                }

                                if (!dateChanged) {
                                    String[] nowTime = nowSplit[1].split(":");
                                    String[] prefTime = prefSplit[1].split(":");
                                    // Hours and minutes are checked separately, and negative
                                    // differences pass. With a save at 12:50 and now 14:10,
                                    // hourDiff 2 and minDiff -40 both pass, so the cache is kept.
                                    // With a save at 14:00 and now 14:05, minDiff 5 forces a
                                    // fetch.
                                    int hourDiff = Integer.parseInt(nowTime[0]) - Integer.parseInt(prefTime[0]);
                                    if (hourDiff <= 2) {
                                        int minDiff = Integer.parseInt(nowTime[1]) - Integer.parseInt(prefTime[1]);
                                        if (minDiff <= 2) {
                                            needFetch = false; // Recent enough, skip fetch
                                        } else {
                                            needFetch = true;
                                        }
                                    } else {
                                        needFetch = true;
                                    }
                                } else {
                                    needFetch = true;
                                }
                            }
                            catch (Exception ex) {}
                        } else {
                            needFetch = true;
                        }

                        // A fetch happens when the cache is stale or there is no cached text.
                        if (needFetch || TextUtils.isEmpty(hotWordsData)) {
                            try {
                                // Fetch hot words from the server
                                activity.runOnUiThread(new clock.ClockTickRunnable(activity, 19));
                                network.AdCallback.request("https://hotdata.example/hot/gethotword.php", activity.hotWordParams, new com.weather.widget.SearchShortClickListener(activity, activity, 3));
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // Parse local HotWord cache
                            activity.hotWords = HotDataParser.parseHotWords(hotWordsData);
                            activity.runOnUiThread(new refresh.RefreshTask(activity, 15));
                        }
                    }
                }

                // Top sites from the cached file or the server
                if (this.activity.topSitesCard != null) {
                    try {
                        File topSitesFile = FileUtils.getFile(activity, "TopSites.txt");
                        if (topSitesFile != null) {
                            topSitesData = FileUtils.readText(topSitesFile);
                        }
                        // Any non-empty cached file is used regardless of its age. Only a missing
                        // or empty file triggers a server request, sent with an empty Bundle.
                        if (!TextUtils.isEmpty(topSitesData)) {
                            activity.topSites = HotDataParser.parseTopSites(topSitesData);
                            // Posting a new action 0 instance makes the adapter update run on the
                            // UI thread.
                            activity.runOnUiThread(new HotDataRunnable(activity, 0));
                        } else {
                            network.AdCallback.request("https://hotdata.example/hot/gethotsite.php", new Bundle(), new com.android.billingclient.api.PhotoFrameStore(activity, 22));
                        }
                    }
                    catch (Exception ex) {
                        // A failure while reading, parsing or requesting is only logged, and no
                        // top sites are shown for this run.
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }
}
