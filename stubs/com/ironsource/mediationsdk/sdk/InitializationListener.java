// Stand-in for the ironSource mediation SDK listener type, which no Maven Central package serves.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
