/*
 * Checks the guide opened from settings through the pref_prime_guide key. With no reward video
 * available, the watch button only shows a toast, and the get_vip button starts the purchase page,
 * whose close button finishes it. Each screen is built from the intent the previous one started,
 * so the chain follows the real order of screens.
 */
package com.model.s.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.PrimeSubsectionActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrimeGuideTest {
    @Test
    public void guideFromSettingsOpensThePurchasePageAndGivesNoRewardWithoutVideos() {
        // EXTRA_PREF_KEY with EXTRA_OPEN_PREF set to true makes settings act on that preference
        // during setup, so the guide's intent is already queued afterwards.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_prime_guide").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent guideIntent = shadowOf(setting).getNextStartedActivity();
        assertEquals(PrimeGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        PrimeGuideActivity guide = Robolectric.buildActivity(PrimeGuideActivity.class, guideIntent).setup().get();

        guide.findViewById(R.id.watch_button).performClick();
        // The toast text must be the no-reward-video string, showing the button reports the lack
        // of videos instead of granting anything.
        assertEquals(guide.getString(R.string.premium_no_reward_video), ShadowToast.getTextOfLatestToast());

        guide.findViewById(R.id.get_vip).performClick();
        Intent buy = shadowOf(guide).getNextStartedActivity();
        PrimeSubsectionActivity page = Robolectric.buildActivity(PrimeSubsectionActivity.class, buy).setup().get();
        page.findViewById(R.id.prime_subsection_close).performClick();
        // isFinishing turns true once finish has been called, which is all the close button is
        // expected to do.
        assertTrue(page.isFinishing());
    }
}
