/*
 * Detects long presses from touch events that the owning view passes to onTouchEvent. ACTION_DOWN
 * posts a delayed runnable for the long-press timeout. UP, CANCEL, or a move outside the view plus
 * the touch slop removes it. performLongPress calls the listener, or performClick if there is
 * none, and clears the pressed state when that call returns true. A stylus with its primary button
 * held fires the long press at once, either on down or while moving inside the bounds.
 */
package app.longpress

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.model.s.launcher.Utilities

class LongPressHelper(private val view: View, private val listener: View.OnLongClickListener?) {
    /**
     * Read once in init and used as the margin for the ACTION_MOVE bounds test.
     */
    private val touchSlop: Int
    /**
     * The runnable now posted on the view, or null when nothing is pending. Every cancel path
     * removes it from the view and then sets it to null.
     */
    private var pendingLongPress: Runnable? = null

    init {
        val configuration = ViewConfiguration.get(this.view.context)
        this.touchSlop = configuration.scaledTouchSlop
    }

    fun performLongPress() {
        // Nothing happens if the view is detached or its window lacks focus, and the pending
        // runnable is then kept.
        if (view.parent != null && view.hasWindowFocus()) {
            // With no listener, a view that is already pressed is left alone instead of being
            // clicked.
            if (view.isPressed && listener == null) {
                return
            }
            // If the callback returns false, the pressed state stays as it was.
            if (if (listener != null) listener.onLongClick(view) else view.performClick()) {
                view.isPressed = false
            }
            if (pendingLongPress != null) {
                view.removeCallbacks(pendingLongPress)
                pendingLongPress = null
            }
        }
    }

    fun onTouchEvent(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new down drops any runnable still pending, so only one is posted at a time.
                pendingLongPress?.also {
                    view.removeCallbacks(it)
                    pendingLongPress = null
                }
                // After the block above this is always null, so each down creates a new runnable.
                if (pendingLongPress == null) {
                    pendingLongPress = androidx.activity.DeferredAction(this, 9)
                }
                // The delay is the bare long-press timeout.
                view.postDelayed(pendingLongPress,
                    ViewConfiguration.getLongPressTimeout().toLong()
                )
                // Stylus input may trigger the long press right away.
                if (Utilities.STYLUS_SUPPORTED && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS &&
                    ev.isButtonPressed(MotionEvent.BUTTON_STYLUS_PRIMARY)
                ) {
                    performLongPress()
                }
            }
            MotionEvent.ACTION_UP -> {
                // If nothing is pending, the elvis return leaves onTouchEvent at once.
                view.removeCallbacks(pendingLongPress ?:return)
                pendingLongPress = null
            }
            MotionEvent.ACTION_CANCEL -> {
                pendingLongPress?.also {
                    view.removeCallbacks(it)
                    pendingLongPress = null
                }
            }
            // Example: with a slop of 8 and a view 100 pixels wide, x from -8 up to, but not
            // including, 108 counts as inside.
            MotionEvent.ACTION_MOVE -> if (!pointInView(
                    ev.x,
                    ev.y,
                    touchSlop.toFloat()
                )
            ) {
                // Moved outside the view plus the slop. Cancel the
                // long click.
                view.removeCallbacks(pendingLongPress?:return)
                pendingLongPress = null
            } else {
                // Inside the bounds, a stylus press with the primary button held fires at once,
                // but only while a long press is pending.
                if (pendingLongPress != null && Utilities.STYLUS_SUPPORTED) {
                    if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS && ev.isButtonPressed(MotionEvent.BUTTON_STYLUS_PRIMARY)
                    ) {
                        performLongPress()
                    }
                }
            }
        }

    }

    /**
     * Coordinates are local to the view, and the slop extends all four sides. Left and top edges
     * are inclusive, and right and bottom edges are exclusive.
     */
    private fun pointInView(localX: Float, localY: Float, slop: Float): Boolean {
        return localX >= -slop && localY >= -slop.toFloat() && localX < (view.width + slop).toFloat() && localY < (view.height + slop).toFloat()
    }

    /**
     * Lets the owner drop a pending long press from outside the touch stream. It does nothing when
     * none is pending.
     */
    fun cancelLongPress() {
        pendingLongPress?.also {
            view.removeCallbacks(it)
            pendingLongPress = null
        }
    }
}
