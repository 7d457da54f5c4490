/*
 * Draws a view into a new ARGB bitmap and stores it in the result. Then, while holding the shared
 * lock, it sets finished and wakes any thread waiting on the capture object.
 */
package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

public final class CaptureTask implements Runnable {
    private final View view;
    private final CaptureResult result;
    private final CaptureLock capture;

    public CaptureTask(View view, CaptureResult result, CaptureLock capture) {
        this.view = view;
        this.result = result;
        this.capture = capture;
    }

    @Override
    public void run() {
        // Clamped to at least 1x1 because createBitmap rejects zero sizes, for example for a view
        // that has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        result.bitmap = bitmap;
        AtomicReference owner = (AtomicReference) capture.lock.owner;
        // Spins, yielding each time, until it claims the lock's owner slot by swapping it from
        // null.
        while (!owner.compareAndSet(null, capture.lock)) {
            Thread.yield();
        }
        capture.finished = true;
        // notifyAll runs only when a waiter has announced itself through the waiting flag.
        // Otherwise the finished flag alone signals completion.
        if (capture.waiting) {
            synchronized (capture) {
                capture.notifyAll();
            }
        }
        capture.lock.unlock();
    }
}
