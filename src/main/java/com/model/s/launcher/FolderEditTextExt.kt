/*
 * Focuses an EditText and selects all its text so typing replaces it, then asks the activity's
 * input method manager to show the soft keyboard for it implicitly.
 */
package com.model.s.launcher

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.showSoftInputFromWindow(activity: Activity) {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    selectAll()
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
