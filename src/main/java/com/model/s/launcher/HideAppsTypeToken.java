/*
 * A Gson type token for ArrayList<App>, so that a JSON list parses into App objects.
 */
package com.model.s.launcher;

import com.google.gson.reflect.TypeToken;
import com.model.s.launcher.hideapps.App;

import java.util.ArrayList;

public class HideAppsTypeToken extends TypeToken<ArrayList<App>> {
}
