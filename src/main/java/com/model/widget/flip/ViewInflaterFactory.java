/*
 * LayoutInflater factory that hands every view creation to AppCompatViewInflater. Views are
 * therefore built as their AppCompat versions, with theme handling that depends on the Android
 * version.
 */
package com.model.widget.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

import com.model.s.launcher.Utilities;

import util.WindowUtils;

public final class ViewInflaterFactory implements LayoutInflater.Factory2 {

    public final AppCompatViewInflater inflater;

    public ViewInflaterFactory(AppCompatViewInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        // The arguments are: don't inherit the parent's context, read android:theme only below
        // Lollipop (the flag is negated by XOR with true), read the app theme, and wrap the
        // context.
        return this.inflater.createView(view, name, context, attrs, false,
                WindowUtils.ATLEAST_LOLLIPOP ^ true, true, true);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // The parent-less variant passes null as the parent and otherwise uses the same flags.
        return this.inflater.createView(null, name, context, attrs, false,
                Utilities.ATLEAST_LOLLIPOP ^ true, true, true);
    }
}
