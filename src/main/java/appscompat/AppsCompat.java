/*
 * Abstract resolver for launchable activities. resolveActivity returns a new, resolved instance or
 * null, and getIcon loads the icon of that resolved result.
 */
package appscompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import decoration.GridSpacingDecoration;

public abstract class AppsCompat {
    public static final Object LOCK = new Object();
    public static AppsCompat instance;

    public abstract AppsCompat resolveActivity(Intent intent, GridSpacingDecoration user);

    public abstract Drawable getIcon(Context context);
}
