package capture;

import com.android.billingclient.api.u_2;

public final class CaptureLock {
    public final u_2 lock = new u_2(null, 0);
    public volatile boolean finished;
    public volatile boolean waiting;
}
