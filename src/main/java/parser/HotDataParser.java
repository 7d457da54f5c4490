/*
 * Turns JSON array text into lists: plain strings for hot words, and name and url pairs for top
 * sites.
 */
package parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class HotDataParser {
    public static ArrayList<String> parseHotWords(String data) {
        ArrayList<String> words = new ArrayList<>();
        // On malformed input the error is printed and the words read so far are returned, so the
        // list may be partial or empty but never null.
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) words.add(array.getString(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words;
    }

    public static ArrayList<String[]> parseTopSites(String data) {
        ArrayList<String[]> sites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Each entry becomes a two-element array with name at index 0 and url at index 1;
                // an object missing either key stops the loop and keeps the earlier entries.
                sites.add(new String[]{o.getString("name"), o.getString("url")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sites;
    }
}
