package search;

import android.content.Context;

public class RecentAppsAdapter {
    public Context context;
}
