/*
 * Renders a home-screen search bar whose look comes from stored settings, switching among four
 * layouts: a picture bar, a date-and-weather bar, a bar of separate logo, box and mic images with
 * no background, and a plain bar with search and mic icons. The constructor inflates the layout,
 * wires taps on its parts to opening the launcher search or starting a voice search, loads the
 * logo and mic resource tables, then calls refreshStyle, which hides every layout and shows the
 * one matching the current style. While attached, the view listens to the default shared
 * preferences so that changing the bar's background, color or logo setting reruns refreshStyle;
 * for the two date styles it also registers a date/time receiver and posts a refresh task, and
 * detaching undoes each of these. updateDateText reads the style and color fields that
 * refreshStyle sets, so it has to run after them.
 */
package search.widget;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import clicks.ButtonClickListener;

import com.example.search.view.RippleView;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.SearchDrawable;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.widget.search.SearchPictureView;
import com.model.s10.launcher.R;
import com.weather.widget.CustomInspectLiuDigitalClock;
import com.weather.widget.DateChangeReceiver;
import com.weather.widget.SearchShortClickListener;

import java.util.Calendar;

import refresh.RefreshTask;

public final class SearchBarWidget extends LauncherKKWidgetHostView implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int INITIAL_STATE = 0;

    public final Context context;
    public final View searchWidget;
    public final TextView dayText;
    public final TextView yearText;
    public final CustomInspectLiuDigitalClock weatherClock;
    public final View gContent;
    public final View gView;
    public final SearchPictureView pictureView;
    public final View noBgContent;
    public final ImageView noBgLogo;
    public final ImageView noBgVoice;
    public final ImageView noBgBox;
    public final ImageView searchButtonIcon;
    public final ImageView voiceButtonIcon;
    public final View voiceButtonContainer;

    /**
     * Drawable ids from the pref_search_logo array, indexed by logoStyle; an entry that is not a
     * resource is stored as 0.
     */
    public final int[] logoResIds;
    /**
     * Mic drawable ids from the pref_mic_logo array, indexed by logoStyle in parallel with
     * logoResIds.
     */
    public final int[] micResIds;

    /**
     * Set only by refreshStyle, from settings or the per-item override; it picks the layout branch
     * there and the date format in updateDateText.
     */
    public int backgroundStyle;
    public int barColor;
    public int logoStyle;

    public final Handler handler;
    public final RefreshTask refreshTask;
    public final DateChangeReceiver dateChangeReceiver = new DateChangeReceiver(this, 5);
    /**
     * Tracks whether dateChangeReceiver is registered, so attach registers it at most once and
     * detach unregisters it only when it was registered.
     */
    public boolean receiverRegistered;

    public SearchBarWidget(Context context) {
        super(context, null);
        // One long-click listener instance is shared by all three ripple buttons below.
        final SearchLongClickListener longClickListener = new SearchLongClickListener();
        this.context = context;
        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.search_bar_layout_widget, this);
        final RippleView searchDateButton = (RippleView) findViewById(R.id.search_widget_date);
        searchDateButton.setOnLongClickListener(longClickListener);
        searchDateButton.onRippleClickListener = new DateClickListener(context);
        final RippleView searchShortButton = (RippleView) findViewById(R.id.search_widget_short);
        searchShortButton.setOnLongClickListener(longClickListener);
        searchShortButton.onRippleClickListener = new SearchShortClickListener(this, context, 2);
        final RippleView searchButtonContainer = (RippleView) findViewById(R.id.search_widget_button_container);
        searchButtonContainer.setOnLongClickListener(longClickListener);
        searchButtonContainer.onRippleClickListener = new ButtonClickListener(this, 8, context, false);
        voiceButtonContainer = findViewById(R.id.voice_widget_button_container);
        // The voice container uses a plain click listener rather than a ripple callback and goes
        // straight to startVoiceSearch.
        voiceButtonContainer.setOnClickListener((View v) -> startVoiceSearch());
        handler = new Handler();
        refreshTask = new RefreshTask(this, 13);
        pictureView = findViewById(R.id.search_picture);
        searchWidget = findViewById(R.id.search_widget);
        gContent = findViewById(R.id.search_widget_g_content);
        noBgContent = findViewById(R.id.search_widget_no_bg_content);
        dayText = findViewById(R.id.day);
        yearText = findViewById(R.id.year);
        weatherClock = findViewById(R.id.weather_custom);
        gView = findViewById(R.id.search_widget_g);
        searchButtonIcon = searchButtonContainer.findViewById(R.id.search_widget_button);
        voiceButtonIcon = voiceButtonContainer.findViewById(R.id.voice_widget_button);

        this.noBgLogo = findViewById(R.id.search_no_bg_logo);
        this.noBgVoice = findViewById(R.id.search_no_bg_voice);
        this.noBgBox = findViewById(R.id.search_no_bg_box);

        // Copies the typed array into a plain int array so refreshStyle can index logos by
        // logoStyle without reopening resources.
        TypedArray ta = getResources().obtainTypedArray(R.array.pref_search_logo);
        int n = ta.length();
        int[] resIds = new int[n];
        for (int i = 0; i < n; ++i) {
            int id = ta.getResourceId(i, 0);
            resIds[i] = id;
        }
        logoResIds = resIds;

        TypedArray ta2 = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int n2 = ta2.length();
        int[] resIds2 = new int[n2];
        for (int i = 0; i < n2; ++i) {
            int id = ta2.getResourceId(i, 0);
            resIds2[i] = id;
        }
        micResIds = resIds2;

        // These views belong to the no-background layout and may be absent from the inflated
        // layout, hence each null check; the box, picture and logo all open the search page, while
        // the mic starts voice search.
        if (null != noBgBox) noBgBox.setOnClickListener((View v) -> openSearch(this, context));

        if (null != pictureView) pictureView.setOnClickListener((View v) -> openSearch(this, context));

        if (null != noBgLogo) noBgLogo.setOnClickListener((View v) -> openSearch(this, context));

        if (null != noBgVoice) noBgVoice.setOnClickListener((View v) -> startVoiceSearch());

        // Runs last because refreshStyle reads every view field assigned above.
        refreshStyle();
    }

    /**
     * Does nothing unless the context is the Launcher activity; otherwise it first hands recent
     * apps to the search page and then opens the launcher's own search.
     */
    public static void openSearch(SearchBarWidget searchBarWidget, Context context) {
        if (context instanceof Launcher) {
            Launcher launcher = (Launcher) context;
            launcher.setRecentAppsToSearchPage();
            launcher.startSearch(null, false, null, true);
        }   
    }

    /**
     * Formats today's date into the two date styles and recolors every text in the date area with
     * barColor; for any other backgroundStyle, day stays null and dayText is cleared.
     */
    public final void updateDateText() {
        TextView dayText = this.dayText;
        TextView yearText = this.yearText;
        CustomInspectLiuDigitalClock customInspectLiuDigitalClock = this.weatherClock;
        String day = null;
        String year = null;
        Calendar c = Calendar.getInstance();
        int yearInt = c.get(Calendar.YEAR);
        int monthInt = c.get(Calendar.MONTH);
        int dateInt = c.get(Calendar.DATE);
        // Calendar.MONTH is zero-based and DAY_OF_WEEK runs from 1 (Sunday) to 7, so months are
        // indexed directly and weekdays with dayOfWeek - 1; a Sunday in March gives weeks[0] and
        // months[2].
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        // The first date style puts month and day in dayText and weekday with year in the second
        // string; the other leads with the weekday and day, then year and month.
        if (backgroundStyle == 3) {
            String[] weeks = getResources().getStringArray(R.array.weeks);
            String[] months = getResources().getStringArray(R.array.short_months);
            day = String.format(getResources().getString(R.string.month_and_day), months[monthInt], dateInt);
            year = String.format(getResources().getString(R.string.week_and_year), weeks[dayOfWeek - 1], yearInt);
        } else if (backgroundStyle == 4) {
            String[] weeks = getResources().getStringArray(R.array.first_weeks);
            String[] months = getResources().getStringArray(R.array.short_months);
            day = String.format(getResources().getString(R.string.week_and_day), weeks[dayOfWeek - 1], dateInt);
            year = String.format(getResources().getString(R.string.year_and_month), yearInt, months[monthInt]);
        }

        dayText.setText(day);
        dayText.setTextColor(barColor);
        yearText.setTextColor(barColor);
        // The text size follows the launcher's icon label size; if the launcher or its device
        // profile cannot be reached, the exception is swallowed and the sizes stay as they were.
        try {
            float size = Launcher.getLauncher(context).getDeviceProfile().iconTextSizePx;
            yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            if (customInspectLiuDigitalClock.temperatureTv != null)
                customInspectLiuDigitalClock.temperatureTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        } catch (Exception ignored) {
        }

        if (customInspectLiuDigitalClock != null) {
            customInspectLiuDigitalClock.updateTextColor(barColor);
            TextView temper = (TextView) customInspectLiuDigitalClock.findViewById(R.id.digital_clock_temperature);
            if (temper != null) {
                temper.setTextColor(barColor);
            }
            TextView cal = (TextView) customInspectLiuDigitalClock.findViewById(R.id.digital_clock_calendar);
            if (cal != null) {
                cal.setTextColor(barColor);
            }
        }

        TextView clock = (TextView) findViewById(R.id.digital_clock);
        if (clock != null) {
            clock.setTextColor(barColor);
        }
    }

    /**
     * Starts the intent from the widget's context, adding FLAG_ACTIVITY_NEW_TASK, which starting
     * an activity from a non-activity context requires. It returns true when started and false
     * after a SecurityException (toast plus log) or a NullPointerException; an
     * ActivityNotFoundException is not caught here and reaches the caller.
     */
    public final boolean launchIntent(View view, Intent intent, Object tag) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException e) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e("SearchWidgetView", "Launcher does not have the permission to launch " + intent + ". Make sure to create a MAIN intent-filter for the corresponding activity or use the exported attribute for this activity. "
                    + "tag=onClickVoiceButton intent="
                    + intent, e);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * First aims the web-search voice intent at the package of the system's global search
     * activity, when there is one. If no activity handles it, the catch retries the same action
     * with no package, letting the system choose, and shows a toast if that attempt also fails.
     */
    public final void startVoiceSearch() {
        final Context context = this.context;
        try {
            final ComponentName globalSearchActivity
                    = ((SearchManager) context.getSystemService(Context.SEARCH_SERVICE)).getGlobalSearchActivity();
            final Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (globalSearchActivity != null) {
                intent.setPackage(globalSearchActivity.getPackageName());
            }
            launchIntent(null, intent, "onClickVoiceButton");
        } catch (ActivityNotFoundException e) {
            // Fall back
            final Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean launched = false;
            try {
                launched = launchIntent(null, intent, "onClickVoiceButton");
            } catch (ActivityNotFoundException ignored) {
            }
            if (!launched) {
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void refreshStyle() {
        // gContent is a final field assigned in the constructor, so a null value means the call
        // came before construction finished.
        if (gContent == null) {
            // call too early
            return;
        }

        // Hiding all four layouts first ensures that only the one branch below is visible
        // afterwards.
        pictureView.setVisibility(GONE);
        gContent.setVisibility(GONE);
        noBgContent.setVisibility(GONE);
        searchWidget.setVisibility(GONE);

        backgroundStyle = SettingData.getSearchBarBg(getContext());
        barColor = SettingData.getSearchBarColor(getContext());
        logoStyle = SettingData.getSearchBarLogo(getContext());
        // A bar placed in the Google style shows the Google logo, box and mic on no background;
        // an enhanced bar follows the search bar settings.
        if (getTag() instanceof ItemInfo && "google_style".equals(context.getSharedPreferences("search_widget_pref", 4)
                .getString("" + ((ItemInfo) getTag()).id, ""))) {
            backgroundStyle = 5;
            barColor = 0xFFFFFFFF;
            logoStyle = 0;
        }

        SearchDrawable searchDrawable = new SearchDrawable(getContext(), backgroundStyle, barColor, logoStyle);
        // Background styles 6 and 7 use the picture view, 3 and 4 the date layout, 5 the separate
        // no-background images, and any other value the plain bar with icons.
        if (backgroundStyle == 6 || backgroundStyle == 7) {
            pictureView.setVisibility(VISIBLE);
            pictureView.setPictureStyle(backgroundStyle, barColor);
        } else if (backgroundStyle == 3 || backgroundStyle == 4) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gView.getLayoutParams();
            // For logo styles 2 and 3, the logo area's layout params get a width of 100dp
            // converted to pixels.
            if (logoStyle >= 2 && logoStyle <= 3) {
                lp.width = Utilities.pxFromDp(100, getResources().getDisplayMetrics());
            }
            // Called before the date layout is shown, so its texts already carry the new barColor
            // when it appears.
            updateDateText();
            gView.setBackgroundDrawable(searchDrawable);
            gContent.setVisibility(VISIBLE);
        } else if (backgroundStyle == 5) {
            // A logoStyle past the end of either table skips drawing the images, but the
            // no-background layout is still shown.
            if (logoStyle < logoResIds.length && logoStyle < micResIds.length) {
                int logoResId = logoResIds[logoStyle];
                Context context = this.context;
                Drawable barLogo = ContextCompat.getDrawable(context, logoResId);
                Drawable micLogo = ContextCompat.getDrawable(context, micResIds[logoStyle]);

                Drawable searchBg;
                // Logo styles 0 and 2 keep the drawables' own colors on the colored box; any other
                // style tints the logo, mic and plain box with barColor through wrapped drawables.
                if (logoStyle == 0 || logoStyle == 2) {
                    searchBg = ContextCompat.getDrawable(context, R.drawable.search_no_bg_color_box);
                    noBgLogo.setBackgroundDrawable(barLogo);
                    noBgVoice.setBackgroundDrawable(micLogo);
                } else {
                    searchBg = ContextCompat.getDrawable(context, R.drawable.search_no_bg_box);
                    Drawable wrappedBarLogo = DrawableCompat.wrap(barLogo);
                    DrawableCompat.setTint(wrappedBarLogo, barColor);
                    noBgLogo.setBackgroundDrawable(wrappedBarLogo);
                    Drawable wrappedMicLogo = DrawableCompat.wrap(micLogo);
                    DrawableCompat.setTint(wrappedMicLogo, barColor);
                    noBgVoice.setBackgroundDrawable(wrappedMicLogo);

                    Drawable wrappedSearchBg = DrawableCompat.wrap(searchBg);
                    DrawableCompat.setTint(wrappedSearchBg, barColor);
                    searchBg = wrappedSearchBg;
                }
                noBgBox.setBackgroundDrawable(searchBg);
            }
            noBgContent.setVisibility(VISIBLE);
        } else {
            if (searchWidget != null) {
                searchWidget.setVisibility(VISIBLE);
                searchWidget.setBackgroundDrawable(searchDrawable);
            }
            if (searchButtonIcon != null) {
                // Logo style 4 swaps in a small search logo for the button, while the mic still
                // comes from micResIds at that same index.
                int id = (logoStyle == 4) ? R.drawable.search_logo_small : logoResIds[logoStyle];
                searchButtonIcon.setImageResource(id);
            }
            if (voiceButtonIcon != null) {
                voiceButtonIcon.setImageResource(micResIds[logoStyle]);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Reads the stored background setting, so the refresh task and date receiver are only set
        // up when the date layout can appear.
        if (SettingData.getSearchBarBg(getContext()) == 3
                || SettingData.getSearchBarBg(getContext()) == 4) {
            if (handler != null && refreshTask != null) {
                // Posts the refresh task once on each attach; onDetachedFromWindow removes any
                // pending run.
                handler.post(refreshTask);
            }
            IntentFilter dateFilter = new IntentFilter();
            dateFilter.addAction(Intent.ACTION_DATE_CHANGED);
            dateFilter.addAction(Intent.ACTION_TIME_CHANGED);
            dateFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            if (!receiverRegistered) {
                // Listens for date, time and time-zone changes so the displayed date stays
                // current, delivering them on this view's handler.
                ContextCompat.registerReceiver(
                        getContext(),
                        dateChangeReceiver,
                        dateFilter,
                        null,
                        getHandler(),
                        ContextCompat.RECEIVER_EXPORTED);
                receiverRegistered = true;
            }
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Registered on every attach and unregistered on detach, so setting changes reach the view
        // only while it is on screen.
        sp.registerOnSharedPreferenceChangeListener(this);
        // The bar's own style is known once it carries its desktop item.
        refreshStyle();
        // The superclass attach runs after the style is rebuilt.
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (receiverRegistered) {
            // Unregistering a receiver that is not registered throws, which the flag prevents.
            getContext().unregisterReceiver(dateChangeReceiver);
            receiverRegistered = false;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three search bar style keys rebuild the bar; any other key, including null, is
        // ignored.
        if (TextUtils.equals(key, "pref_search_bar_background")
                || TextUtils.equals(key, "pref_search_bar_color")
                || TextUtils.equals(key, "pref_search_bar_logo")) {
            refreshStyle();
        }
    }

    public static int currentWidgetId;
}
