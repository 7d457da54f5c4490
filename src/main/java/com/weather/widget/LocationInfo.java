/*
 * Holds a place's display name and the key identifying it.
 */
package com.weather.widget;

public class LocationInfo {
    public String name;
    public String key;
}
