/*
 * Holds text-style settings for a day label and a week label, each a Cfg with size, colour, font,
 * centring flags and x/y position. @Keep stops code shrinking from removing or renaming these
 * classes and their fields.
 */
package com.welrovan.theme

import androidx.annotation.Keep

@Keep
class CalendarCfg {
    var day: Cfg? = null
    var week: Cfg? = null

    override fun toString(): String {
        return "${day} ${week}"
    }

    @Keep
    class Cfg (var textSize: Int, var textColor: Int, var textFont: String, var centerX: Boolean, var centerY: Boolean, var x: Float, var y: Float) {

        override fun toString(): String {
            return "Cfg { textSize=$textSize texColor=$textColor textFont=$textFont centerX=$centerX centerY=$centerY x=$x y=$y}"
        }
    }
}
