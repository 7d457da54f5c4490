/*
 * Thin static wrappers that each forward to one Android platform call, covering
 * BitmapFactory.Options color-space and config fields, bundle-based ContentResolver queries,
 * special method handles and pin requests. No state is kept, and every method passes its arguments
 * straight through and returns the platform result unchanged.
 */
package com.model.s.launcher;

import android.content.ContentResolver;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Bundle;

import com.lib.request.services.NodeService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class CompatUtils {
    public static void disableDefaultFocusHighlight(com.welrovan.select.view.PagedView pagedView) {
        pagedView.setDefaultFocusHighlightEnabled(false);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Clears the decoded color space, so an Options object that is reused does not carry the
        // value from an earlier decode.
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static Cursor queryWithArgs(
            ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        // The trailing null is the CancellationSignal, so this query cannot be cancelled from
        // outside.
        return resolver.query(uri, projection, queryArgs, null);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // A null preferred color space lets the decoder choose one itself.
        options.inPreferredColorSpace = null;
    }

    public static MethodHandle unreflectSpecialMethod(MethodHandles.Lookup lookup, Method m) throws IllegalAccessException {
        // unreflectSpecial uses NodeService.class as the special caller, so invoking the handle
        // skips overriding methods. The lookup needs private access to NodeService, or
        // IllegalAccessException is thrown.
        return lookup.unreflectSpecial(m, NodeService.class);
    }

    public static void acceptPinRequest(LauncherApps.PinItemRequest request) {
        request.accept();
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace preferredColorSpace) {
        options.inPreferredColorSpace = preferredColorSpace;
    }
}
