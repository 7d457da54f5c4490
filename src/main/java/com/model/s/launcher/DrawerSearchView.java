/*
 * An EditText that listens to its own text. enterSearch copies the model's app list once per
 * session. Each edit filters that copy by title and hands the result to the drawer content with
 * mSearching set, and exitSearch puts the full copy back. setContent must be called before any
 * edit in a session and before exitSearch, since both write to the content.
 */
package com.model.s.launcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;

/** The drawer's search field: while it searches, the drawer holds only the apps whose names contain the text. */
public class DrawerSearchView extends EditText implements TextWatcher {
    private AppsCustomizePagedView mContent;
    private ArrayList<AppInfo> mAllApps;

    public DrawerSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    void setContent(AppsCustomizePagedView content) {
        mContent = content;
    }

    /** Shows the field and, delay ms later, the keyboard. */
    public void enterSearch(int delay) {
        // A repeat call keeps the first copy, so apps added during a session appear only in the
        // next one.
        if (mAllApps == null) mAllApps = new ArrayList<>(LauncherAppState.getInstance(getContext()).getModel().mBgAllAppsList.data);
        setVisibility(VISIBLE);
        requestFocus();
        postDelayed(() -> getContext().getSystemService(InputMethodManager.class).showSoftInput(this, 0), delay);
    }

    public void exitSearch() {
        ArrayList<AppInfo> all = mAllApps;
        // The copy is cleared before setText, so the afterTextChanged that setText triggers finds
        // no copy and returns without filtering.
        mAllApps = null;
        mContent.mSearching = false;
        setText("");
        setVisibility(GONE);
        getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(getWindowToken(), 0);
        if (all != null) mContent.setApps(all);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mAllApps == null) return;
        // A blank query matches every title, because every string contains the empty string.
        String query = s.toString().trim().toLowerCase();
        ArrayList<AppInfo> found = new ArrayList<>();
        for (AppInfo app : mAllApps) {
            // String.valueOf turns a null title into "null", so such an app matches a query like
            // "nu".
            if (String.valueOf(app.title).toLowerCase().contains(query)) found.add(app);
        }
        mContent.mSearching = true;
        mContent.setApps(found);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
