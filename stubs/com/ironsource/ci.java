// Stand-in for an internal view helper of the ironSource SDK, which no Maven Central package serves: its click hook shows no ad.
package com.ironsource;

import android.view.View;

public class ci {
    public interface b_2 {
    }

    public static void b(ci owner, b_2 listener, View view) {
    }
}
