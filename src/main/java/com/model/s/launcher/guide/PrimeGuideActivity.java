/*
 * Shows a web page with guide content, plus two ways for a user to get premium: a button that
 * opens PrimeSubsectionActivity, and a button that plays rewarded videos. The rewarded-video count
 * lives in watchVideoCount and in default SharedPreferences under "prime_reward_watch_count".
 * onCreate loads that count before checkVipState first draws it. Each reward callback then raises
 * the count, saves it and redraws the views through refreshVipState.
 */
package com.model.s.launcher.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.model.s.launcher.PrimeSubsectionActivity;
import com.model.s.launcher.databinding.PrimeGuideActivityBinding;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import base.AdCallback;
import settings.ProtectionSettings;
import guard.ActivityGuard;
import ads.AdConstants;
import util.WindowUtils;
import analytics.Analytics;

import java.util.Calendar;

@Deprecated
public class PrimeGuideActivity extends AppCompatActivity {

    /**
     * Set by DataBindingUtil.setContentView in onCreate. Every view access goes through it, so no
     * view code may run before that call.
     */
    private PrimeGuideActivityBinding binding;
    private WebSettings webSettings;

    /**
     * Rewards earned so far. onCreate restores it from preferences, and each reward callback
     * raises it. checkVipState formats it into the count text.
     */
    int watchVideoCount = 0;

    /**
     * Premium users get the watch button swapped for the "got" button and a success message.
     * Everyone else sees the current reward count formatted into the count string.
     */
    private void checkVipState() {
        if (ActivityGuard.isPrimeUser(this)) {
            binding.primeGuideContainer.watchButton.setVisibility(View.GONE);
            binding.primeGuideContainer.watchButtonGot.setVisibility(View.VISIBLE);
            binding.primeGuideContainer.watchVideoCount.setText(R.string.premium_reward_video_suc);
        } else {
            binding.primeGuideContainer.watchVideoCount.setText(getResources().getString(R.string.premium_reward_video_count, watchVideoCount));
        }
    }

    /**
     * Static entry point that re-runs checkVipState on the given activity. The reward callback
     * uses it to redraw after every reward.
     */
    public static void refreshVipState(PrimeGuideActivity guideActivity) {
        guideActivity.checkVipState();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applySystemBarStyle(getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.prime_guide_activity);
        // Opens the subsection screen. A failure to start it is caught and printed, and the
        // analytics event is logged in either case.
        binding.primeGuideContainer.getVip.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrimeGuideActivity.this, PrimeSubsectionActivity.class);
                try {
                    PrimeGuideActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Analytics.logEvent(PrimeGuideActivity.this, "202302_userguide_click_get_click");
            }
        });

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.primeGuideContainer.watchButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Premium users only get a toast, and no ad is requested.
                if (ActivityGuard.isPrimeUser(PrimeGuideActivity.this)) {
                    Toast.makeText(PrimeGuideActivity.this, R.string.premium_reward_vidoe_user, Toast.LENGTH_SHORT).show();
                } else {
                    // showRewardVideo returns whether an ad could be shown. The callback's
                    // onAdReward runs later, once the reward is granted.
                    final boolean reward = AdConstants.getInstance(PrimeGuideActivity.this).showRewardVideo(PrimeGuideActivity.this, new AdCallback() {
                        @Override
                        public void onAdReward() {
                            watchVideoCount++;
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(PrimeGuideActivity.this);
                            // commit writes synchronously, so the stored count already matches the
                            // field when the views are redrawn.
                            defaultSharedPreferences.edit().putInt("prime_reward_watch_count", watchVideoCount).commit();
                            refreshVipState(PrimeGuideActivity.this);
                            // After two rewarded videos, store today's day of year and reset the stored count
                            if (watchVideoCount >= 2) {
                                SharedPreferences dp = PreferenceManager.getDefaultSharedPreferences(PrimeGuideActivity.this);
                                // Only the day-of-year number (1 to 366) is stored, without the
                                // year.
                                int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                                dp.edit().putInt("is_reward_video_prime_user", day).putInt("prime_reward_watch_count", 0).commit();
                            }
                        }
                    });
                    // A false return means no ad was available, so the user is told with a toast
                    // instead.
                    if (!reward) {
                        Toast.makeText(PrimeGuideActivity.this, R.string.premium_no_reward_video, Toast.LENGTH_SHORT).show();
                    }
                }
                // Logged on every click, whichever branch ran.
                Analytics.logEvent(PrimeGuideActivity.this, "202302_userguide_click_watch_click");
            }
        });

        // Restored before checkVipState so the first draw shows the saved count. It defaults to 0
        // when nothing is stored.
        watchVideoCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("prime_reward_watch_count", 0);
        checkVipState();

        webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        binding.webview.setVerticalScrollBarEnabled(false);
        binding.webview.setHorizontalScrollBarEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Online, the page loads normally. Offline, a cached copy is used even if stale, and the
        // network is tried only when no copy exists.
        webSettings.setCacheMode(ProtectionSettings.isNetworkAvailable() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == 404) {
                    view.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
                }
                if (description.contains("ERR")) {
                    view.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
                }
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }
        });

        // The analytics event is sent only when the dialog was actually shown. Any exception or
        // error from it is swallowed so it cannot abort onCreate.
        boolean show = AppUtil.showPremiumDialog(this, (ViewGroup) getWindow().getDecorView());
        if (show) {
            try {
                MobclickAgent.onEvent(this, "202302_userguide_click_ad_popup");
            } catch (Exception | Error ignored) {
            }
        }

        // Loaded last, after both clients are set, so load errors and alerts reach the handlers
        // above.
        binding.webview.loadUrl("https://launcher.example/intro/xos/");
    }
}
