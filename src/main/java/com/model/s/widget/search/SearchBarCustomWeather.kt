/*
 * A variant of CustomInspectLiuDigitalClock that opts out of text-color changes and makes the
 * second-update and date-change hooks do nothing. @Keep keeps the class from being removed or
 * renamed when the code is shrunk.
 */
package com.model.s.widget.search

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.weather.widget.CustomInspectLiuDigitalClock

@Keep
class SearchBarCustomWeather @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CustomInspectLiuDigitalClock(context, attrs, defStyle) {
    override fun isSupportChangeTextColor(): Boolean {
        return false
    }

    override fun removeSecondUpdate() {

    }

    override fun onDateChange() {

    }
}
