/*
 * Gives access to the launcher's device profile, workspace, drag layer, sliding menu and drag
 * controller through one interface.
 */
package com.model.s.launcher;

import com.model.s.slidingmenu.lib.SlidingMenu;

public interface ActivityContext {
    DeviceProfile getDeviceProfile();

    Workspace getWorkspace();

    DragLayer getDragLayer();

    SlidingMenu getSlidingMenu();

    DragController getDragController();
}
