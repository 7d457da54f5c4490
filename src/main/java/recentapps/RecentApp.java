/*
 * Mutable holder for the Intent that launches one recent app.
 */
package recentapps;

import android.content.Intent;

public class RecentApp {
    public Intent intent;
}
