/*
 * Runs one of three click actions chosen by index: 0 finishes the context as an Activity, 1 starts
 * the LiuDigtalClock clock intent, and any other value calls Utilities.startBatterySys.
 */
package app.theme

import android.app.Activity
import android.content.Context
import android.view.View
import com.model.s.launcher.Utilities
import com.weather.widget.LiuDigtalClock

class ClockClickListener(@JvmField val context: Context, @JvmField val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                (context as Activity).finish()
            }
            1 -> {
                val clockIntent = LiuDigtalClock.getClockIntent(context)
                // Any failure to start the intent is swallowed, so the click then does nothing.
                try {
                    context.startActivity(clockIntent)
                } catch (e: Exception) {
                }
            }
            else -> {
                Utilities.startBatterySys(context)
            }
        }
    }
}
