/*
 * Reaches the settings screen through its enclosing listener and calls that screen's static
 * helpers when the dialog is dismissed.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

/**
 * Runs when the set-default-launcher dialog closes, whichever way it was closed.
 */
final class DefaultLauncherDialogDismissListener implements DialogInterface.OnDismissListener {
   /**
    * outer.outer is the LauncherSetting passed to every static helper in onDismiss.
    */
   final LauncherSetting$5 outer;

   public DefaultLauncherDialogDismissListener(LauncherSetting$5 outer) {
      this.outer = outer;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // The check runs only when the setting asks for it, but the closed flag below is always
      // recorded.
      if (LauncherSetting.needsDefaultLauncherCheck(this.outer.outer)) {
         LauncherSetting.checkDefaultLauncher(this.outer.outer);
      }

      LauncherSetting.setDefaultLauncherDialogClosed(this.outer.outer, true);
   }
}
