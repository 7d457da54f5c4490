/*
 * Collects an app component's icons from installed icon packs. The instance method finds every
 * activity answering the themes intent and scans its package. The static method reads one pack's
 * appfilter XML and adds the bitmap drawables mapped to the component to the caller's list.
 */
package d3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class IconLoader {
    public void loadIcons(Context context, ComponentName component, ArrayList<Drawable> icons) {
        // Each matching activity is scanned separately, so a pack with several matching activities
        // is read more than once.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            loadIcons(context, info.activityInfo.packageName, component, icons);
        }
    }

    /** Adds the icons that the pack's appfilter.xml gives the component. */
    public static void loadIcons(Context context, String pack, ComponentName component, ArrayList<Drawable> icons) {
        PackageManager pm = context.getPackageManager();
        // Matches the appfilter component attribute format, e.g.
        // ComponentInfo{com.example/com.example.Main}.
        String key = "ComponentInfo{" + component.flattenToString() + "}";
        // Any failure, such as a pack that isn't installed or unparsable XML, ends the scan
        // silently, keeping icons already added.
        try {
            Resources res = pm.getResourcesForApplication(pack);
            int xml = res.getIdentifier("appfilter", "xml", pack);
            // A pack without that XML resource adds nothing.
            if (xml == 0) return;
            XmlPullParser parser = res.getXml(xml);
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                // Skips everything except item start tags whose component attribute equals the
                // key.
                if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())
                        || !key.equals(parser.getAttributeValue(null, "component"))) continue;
                int id = res.getIdentifier(parser.getAttributeValue(null, "drawable"), "drawable", pack);
                // An unresolvable drawable name gives id 0 and is skipped; only BitmapDrawable
                // results are kept, so vector or adaptive drawables are left out.
                Drawable d = id == 0 ? null : res.getDrawable(id);
                if (d instanceof BitmapDrawable) icons.add(d);
            }
        } catch (Exception e) {
        }
    }
}
