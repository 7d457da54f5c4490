package com.model.s.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class AllAppsList {
    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
