/*
 * Draws five rounded vertical bars for a loading indicator and animates them as a staggered wave.
 * start builds five repeating animators once and pairs each with a BarUpdateListener that holds
 * its bar index. draw scales each bar by its entry in barScales. stop ends the animators and
 * removes their listeners, and a later start attaches the listeners again from the listeners map.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BarsLoadingDrawable extends Drawable implements Animatable {
    public static final Rect EMPTY_RECT;
    /**
     * One vertical scale per bar, each starting at full height.
     */
    public final float[] barScales;
    public final HashMap listeners;
    public int alpha;
    public final Paint barPaint;
    public Rect bounds;
    public ArrayList animators;
    public boolean started;

    static {
        EMPTY_RECT = new Rect();
    }

    public BarsLoadingDrawable() {
        this.listeners = new HashMap();
        this.alpha = 255;
        // The rect stays empty until bounds are set, so an early draw has zero size.
        this.bounds = EMPTY_RECT;
        this.barPaint = new Paint();
        this.barPaint.setColor(-1);
        this.barPaint.setStyle(Paint.Style.FILL);
        this.barPaint.setAntiAlias(true);
        this.barScales = new float[]{1f, 1f, 1f, 1f, 1f};
    }

    public final void draw(Canvas canvas) {
        Paint paint = this.barPaint;
        // The width is cut into 11 units of integer width, and each bar is one unit wide. With
        // width 110 the unit is 10 and the bar centres fall at 15, 35, 55, 75 and 95. Each bar
        // spans 80 percent of the height, centred, and scales about its middle.
        float barHeight = this.bounds.width() / 11;
        float centerY = (float) (this.bounds.height() / 2);
        int i = 0;
        while(i < 5) {
            canvas.save();
            canvas.translate((i * 2 + 2) * barHeight - (barHeight / 2f), centerY);
            canvas.scale(1f, this.barScales[i]);
            RectF bounds = new RectF(-barHeight / 2f, (float) (-this.bounds.height()) / 2.5f, barHeight / 2f, (float) this.bounds.height() / 2.5f);
            canvas.drawRoundRect(bounds, 5f, 5f, paint);
            canvas.restore();
            i++;
        }
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public final boolean isRunning() {
        if(this.animators == null)
            return false;
        // Reports only the first animator's state.
        Iterator i = this.animators.iterator();
        if(i.hasNext())
            return ((ValueAnimator) i.next()).isRunning();
        return false;
    }

    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copies the values so later changes to the caller's rect do not move the bars.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public final void start() {
        if(!this.started) {
            final ArrayList arrayList = new ArrayList();
            // Each cycle scales a bar from 1 down to 0.4 and back over one second and repeats
            // forever. The 100 ms step between start delays makes the bars move in sequence.
            final long[] startDelays = {100, 200, 300, 400, 500};
            for(int i = 0; i < 5; i++) {
                final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f, 1f);
                animator.setDuration(1000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setStartDelay(startDelays[i]);
                this.listeners.put(animator, new BarUpdateListener(this, i));
                arrayList.add(animator);
            }
            this.animators = arrayList;
            this.started = true;
        }
        if(this.animators == null)
            return;
        Iterator i = this.animators.iterator();
        // If the first animator has already started, the set counts as running and nothing is
        // restarted.
        if(i.hasNext()) {
            if(((ValueAnimator) i.next()).isStarted())
                return;
        }
        for(int i2 = 0 ; i2 < this.animators.size(); i2++) {
            final ValueAnimator animator = (ValueAnimator) this.animators.get(i2);
            final ValueAnimator.AnimatorUpdateListener updateListener = (ValueAnimator.AnimatorUpdateListener) this.listeners.get(animator);
            // Listeners are added at every start because stop removes them, and the map keeps them
            // for reuse.
            if(updateListener != null)
                animator.addUpdateListener(updateListener);
            animator.start();
        }
        this.invalidateSelf();
    }

    public final void stop() {
        if(this.animators != null) {
            for(final ValueAnimator animator : (ArrayList<ValueAnimator>) this.animators) {
                if(animator != null && animator.isStarted()) {
                        animator.removeAllUpdateListeners();
                        animator.end();
                }
            }
        }
    }
}
