/*
 * Handles taps for two unrelated views, chosen by mode: mode 0 is a calendar day cell, and any
 * other mode reloads an image in a WallpaperCropActivity. The target object and a value, either a
 * day string or an image Uri, are passed in at construction and cast back in onClick according to
 * mode.
 */
package app.sidebar2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.model.s.launcher.PermissionHelper;
import com.model.s.launcher.Utilities;

import java.util.Date;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object localObject;
    public final Comparable localComparable;

    public ClickHandler(Object localObject, Comparable localComparable, int mode) {
        this.mode = mode;
        this.localObject = localObject;
        this.localComparable = localComparable;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CalendarAdapter localCalendarAdapter = (CalendarAdapter) localObject;
                String str = (String) localComparable;
                // When the permission check returns nonzero on Marshmallow or later, the tap only
                // requests READ_CALENDAR and records the calendar view as the one waiting for the
                // result. The selection stays unchanged.
                if (Utilities.ATLEAST_MARSHMALLOW && PermissionHelper.checkPermission(CalendarView.hostPermissionState(localCalendarAdapter.host)) != 0) {
                    CalendarView localCalendarView1 = localCalendarAdapter.host;
                    PermissionHelper.requestPermissions(CalendarView.permissionOwner(localCalendarView1), new String[]{"android.permission.READ_CALENDAR"});
                    CalendarView.permissionRequester(localCalendarView1).mPermissionReqBaseView = localCalendarView1;
                } else if ((!TextUtils.isEmpty(str)) && (TextUtils.isDigitsOnly(str))) {
                    CalendarView localCalendarView2 = localCalendarAdapter.host;
                    int currentDay = localCalendarView2.selectedDay;
                    localCalendarView2.selectedDay = Integer.parseInt(str);
                    // The date keeps the current year, month, minutes and seconds. Only the day of
                    // the month and the hour are replaced.
                    Date localDate = new Date();
                    CalendarView localCalendarView = localCalendarAdapter.host;
                    localDate.setDate(localCalendarView.selectedDay);
                    localDate.setHours(0);
                    String lCurrentDay = currentDay + "";
                    // Rebinding the old and new cells moves the highlight: with 5 selected,
                    // tapping "12" rebinds the cells for "5" and "12".
                    localCalendarAdapter.notifyItemChanged(localCalendarView.days.indexOf(lCurrentDay));
                    localCalendarAdapter.notifyItemChanged(localCalendarView.days.indexOf(str));
                    localCalendarView.setSelectedTime(localDate.getTime());
                } else {
                    localCalendarAdapter.host.onClick(view);
                }
                break;
            default:
                // Hides the progress view if there is one, then loads the image again from its
                // Uri.
                WallpaperCropActivity cropActivity = (WallpaperCropActivity) localObject;
                Uri oldUri = (Uri) localComparable;
                View view2 = cropActivity.progressView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }

                cropActivity.loadImage(oldUri, null, false);
                break;
        }
    }
}
