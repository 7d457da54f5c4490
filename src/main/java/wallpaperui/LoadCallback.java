/*
 * Lets a loader hand back its two result lists, first when loading ends and again on an update.
 */
package wallpaperui;

import java.util.ArrayList;

public interface LoadCallback {
    void onDataLoaded(ArrayList<Object> userData, ArrayList<Object> liveData);

    void onDataUpdated(ArrayList<Object> userData, ArrayList<Object> liveData);
}
