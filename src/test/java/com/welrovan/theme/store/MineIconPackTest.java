/*
 * Checks that an installed icon pack is listed once in the Mine screen and that applying it
 * redraws app icons across the launcher. The test seeds favourites for Quill on the desktop, in
 * the dock and in a folder with Notes, then starts and stops the launcher. It registers a pack
 * activity under two icon-pack intent filters and serves the pack's resources from a Resources
 * subclass. It then opens the Mine icon pack page, applies the pack and resumes the launcher. The
 * size of each icon's bitmap shows which drawable it was drawn from.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;
import android.view.View;

import com.model.s.launcher.AppInfo;
import com.model.s.launcher.BubbleTextView;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.FolderIcon;
import com.model.s.launcher.Hotseat;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSettings.Favorites;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class MineIconPackTest {
    /** What was drawn into the icon's bitmap, as Robolectric describes it (sizes of the bitmaps drawn). */
    private static String drawn(View icon) {
        return shadowOf(((BitmapDrawable) ((BubbleTextView) icon).getIcon()).getBitmap()).getDescription();
    }

    @Test
    public void installedIconPackIsListedOnceAndItsAppfilterIconsShowOnTheDesktop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Quill on the desktop, in the dock and in a folder with Notes; both in the drawer
        ComponentName quill = TestApps.registerApp("com.example.quill", "Quill");
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        TestApps.addFavorite("Quill", AppInfo.makeLaunchIntent(quill), Favorites.CONTAINER_DESKTOP, 0, 0, 0, Favorites.ITEM_TYPE_APPLICATION);
        TestApps.addFavorite("Quill", AppInfo.makeLaunchIntent(quill), Favorites.CONTAINER_HOTSEAT, 0, 0, 0, Favorites.ITEM_TYPE_APPLICATION);
        long folder = TestApps.addFavorite("Work", null, Favorites.CONTAINER_DESKTOP, 0, 1, 0, Favorites.ITEM_TYPE_FOLDER);
        TestApps.addFavorite("Quill", AppInfo.makeLaunchIntent(quill), folder, 0, 0, 0, Favorites.ITEM_TYPE_APPLICATION);
        TestApps.addFavorite("Notes", AppInfo.makeLaunchIntent(notes), folder, 0, 1, 0, Favorites.ITEM_TYPE_APPLICATION);
        // The launcher is started once so the favourites load, then paused and stopped so it can
        // be restarted after the pack is applied.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        home.pause().stop();

        // the pack: its appfilter.xml gives Quill sketch_feather (11 x 11) and Notes paper_leaf (13 x 13)
        ComponentName pack = new ComponentName("com.example.iconpack", "com.example.iconpack.Main");
        // The pack matches two intent filters, yet the list must show it only once.
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        info.nonLocalizedLabel = "Round Icons";
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        IntentFilter fede = new IntentFilter(Intent.ACTION_MAIN);
        fede.addCategory("com.fede.launcher.THEME_ICONPACK");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, fede);
        String appfilter = "<resources><item component=\"ComponentInfo{" + quill.flattenToString() + "}\" drawable=\"sketch_feather\"/>"
                + "<item component=\"ComponentInfo{" + notes.flattenToString() + "}\" drawable=\"paper_leaf\"/></resources>";
        // Registers a Resources object for the pack's package in the shadow package manager, so
        // lookups for that package go through these overrides.
        ShadowPackageManager.resources.put("com.example.iconpack", new Resources(app.getAssets(),
                app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // Maps type/name to an id by list position plus one. xml/appfilter is 1,
                // drawable/sketch_feather is 2, drawable/paper_leaf is 3, and any other name gives
                // 0.
                return Arrays.asList("xml/appfilter", "drawable/sketch_feather", "drawable/paper_leaf").indexOf(type + "/" + name) + 1;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader(appfilter));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                // XmlResourceParser is an interface, so a dynamic proxy supplies it. Each call
                // runs the XmlPullParser method with the same name and parameter types on the
                // string parser.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{XmlResourceParser.class},
                        (p, m, args) -> XmlPullParser.class.getMethod(m.getName(), m.getParameterTypes()).invoke(parser, args));
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                // The bitmap side is 7 + 2 * id, so sketch_feather (id 2) is 11 x 11 and
                // paper_leaf (id 3) is 13 x 13. The size then tells which drawable an icon used.
                return new BitmapDrawable(this, Bitmap.createBitmap(7 + 2 * id, 7 + 2 * id, Bitmap.Config.ARGB_8888));
            }
        });

        MineTabActivity activity = MineThemesTest.openMine(0);
        // Clicks the fourth tab, and the pager must then be on page 3.
        activity.themeTab.getChildAt(3).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        MineIconPackView view = activity.iconPackView;
        assertEquals(1, view.themeItems.size());
        assertEquals("Round Icons", ((ThemeConfig) view.themeItems.get(0)).label);

        view.gridView.performItemClick(null, 0, 0);
        // Chooses the first option after the grid click. Both the applied theme package and the
        // view's current package must then be the pack.
        MineThemesTest.choose(0);
        assertEquals("com.example.iconpack", ThemeConstants.getAppliedThemePackage(app));
        assertEquals("com.example.iconpack", view.currentPackage);

        // back on the desktop: Quill in sketch_feather on the desktop, in the dock, in the folder and in the drawer
        home.restart().resume();
        TestApps.idle();
        Launcher launcher = home.get();
        FolderIcon work = (FolderIcon) launcher.getWorkspace().getViewForId((int) folder);
        launcher.showAllApps(false, false);
        // Takes the first drawer page. Quill is expected at cell (1,0) and Notes at (0,0).
        CellLayout drawer = (CellLayout) launcher.mAppsCustomizeContent.getChildAt(0);
        // Quill must show the 11 x 11 bitmap in four places: desktop screen 0 at (0,0), the dock
        // at (0,0), first in the folder's reading order, and the drawer.
        for (View quillIcon : new View[]{launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0),
                ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getChildAt(0, 0),
                work.mFolder.getItemsInReadingOrder().get(0), drawer.getChildAt(1, 0)}) {
            assertTrue(drawn(quillIcon), drawn(quillIcon).contains("Bitmap (11 x 11)"));
        }
        // Notes in the drawer must use its own appfilter drawable, 13 x 13.
        assertTrue(drawn(drawer.getChildAt(0, 0)).contains("Bitmap (13 x 13)"));
    }
}
