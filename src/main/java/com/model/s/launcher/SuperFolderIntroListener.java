/*
 * Every button press of the intro dialog, whichever button it is, goes to
 * EditModePagedView.markSuperFolderIntroSeen along with the paged view, the follow-up
 * FolderPostRunnable and the dialog itself.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

/** "Got it" of the super-folder intro: remembers it was seen, then creates the folder. */
public class SuperFolderIntroListener implements DialogInterface.OnClickListener {
    private final EditModePagedView outer;
    private final FolderPostRunnable then;

    public SuperFolderIntroListener(int type, EditModePagedView outer, FolderPostRunnable then) {
        this.outer = outer;
        this.then = then;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditModePagedView.markSuperFolderIntroSeen(outer, then, dialog);
    }
}
