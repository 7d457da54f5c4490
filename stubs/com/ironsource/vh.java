// Stand-in for an internal event type of the ironSource SDK, which no Maven Central package serves.
package com.ironsource;

public class vh {
}
