/*
 * State shared between a capture task and a thread waiting for it: a lock object plus finished and
 * waiting flags, which are volatile so both threads see updates.
 */
package capture;

import com.android.billingclient.api.PhotoFrameStore;

public final class CaptureLock {
    public final PhotoFrameStore lock = new PhotoFrameStore(null, 0);
    public volatile boolean finished;
    public volatile boolean waiting;
}
