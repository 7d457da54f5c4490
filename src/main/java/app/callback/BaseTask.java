package app.callback;

import android.content.Context;

import util.CharArrays;

import java.util.ArrayDeque;
import java.util.ArrayList;

import event.Event;

import source.Source;

/**
 * The type of bufferRef depends on the constructor, and methods that cast it need the matching
 * kind.
 */
public abstract class BaseTask {
    // a list, a pool of at most 20 events or a wrapped task, depending on the constructor
    public final Object bufferRef;

    public BaseTask(int kind) {
        switch (kind) {
            case 2:
                this.bufferRef = new ArrayList<>();
                return;
            default: {
                char[] chars = CharArrays.chars;
                // The pool is capped at 20 by recycle, so 20 is a fixed starting size.
                this.bufferRef = new ArrayDeque<>(20);
                return;
            }
        }
    }

    public BaseTask(Object components) {
        this.bufferRef = components;
    }

    public abstract void onAttach(Context context);
    public abstract void onDetach(Context context);

    public abstract void start();
    public abstract void stop();
    public abstract void reset();

    // returns the event to the pool unless the pool is full
    public void recycle(Event event) {
        // This only works when the task was built as a pool; other buffers fail the cast.
        ArrayDeque<Event> pool = (ArrayDeque<Event>) this.bufferRef;
        if (pool.size() < 20) {
            pool.offer(event);
        }
    }

    public abstract Source getSource();
    public abstract boolean isReady();

    public abstract long getDuration();

    /**
     * This only works when the wrapping constructor got another task.
     */
    public void setDelay(long delay) { ((BaseTask) this.bufferRef).setDelay(delay); }
}
