package mediation;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * Initialization listener whose completion handler does nothing.
 */
public class MediationInitListener implements InitializationListener {
    @Override
    public void onInitializationComplete() {
    }
}
