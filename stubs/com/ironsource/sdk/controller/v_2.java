// Stand-in for an internal controller of the ironSource SDK, which no Maven Central package serves: it shows no ad.
package com.ironsource.sdk.controller;

import com.ironsource.vh;

public class v_2 {
    public static void k(v_2 controller, vh event) {
    }
}
