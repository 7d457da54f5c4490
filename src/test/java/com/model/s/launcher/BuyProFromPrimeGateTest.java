/*
 * Opens a desktop folder, taps its background-colour option and expects the prime-feature dialog.
 * Pressing that dialog's positive button closes it without making the user prime. Only a purchase
 * update for s_launcher_pro_onetime_buy, passed through CallbackHub with an i_2 result object,
 * makes ActivityGuard.isPrimeUser true. The static CollectionUtils.primeUser is reset afterwards.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import guard.ActivityGuard;

@RunWith(RobolectricTestRunner.class)
public class BuyProFromPrimeGateTest {
    @Test
    public void buyingProFromTheFolderColourGateLeavesItLockedUntilAPurchaseUpdate() {
        // The screen and cell arguments line up with the getChildAt(1, 0) lookup used to click the
        // folder.
        TestApps.addFavorite("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0).performClick();
        TestApps.idle();

        launcher.getWorkspace().openFolder.findViewById(R.id.folder_bg_color).performClick();
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(launcher.getString(R.string.prime_feature_msg),
                ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();

        assertFalse(gate.isShowing());
        // The gate is still the latest dialog, so pressing its button opened no further dialog.
        assertSame(gate, ShadowDialog.getLatestDialog());
        assertFalse(ActivityGuard.isPrimeUser(launcher));

        // The billing library's purchase update, which only the test's own call gives here.
        billing.BillingSetupTask setup = new billing.BillingSetupTask();
        setup.manager = new app.dialog.BillingManager(null);
        com.android.billingclient.api.i_2 ok = new com.android.billingclient.api.i_2();
        try {
            new app.theme.CallbackHub(setup, 0).e(ok, java.util.Collections.singletonList("s_launcher_pro_onetime_buy"));
            org.junit.Assert.assertTrue(ActivityGuard.isPrimeUser(launcher));
        } finally {
            // Resetting in finally keeps a failed assertion from leaving later tests running as a
            // prime user.
            utils.CollectionUtils.primeUser = false;
        }
    }
}
