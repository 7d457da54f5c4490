/*
 * Wraps a platform UserHandle so that two wrappers of the same user are equal and hash alike.
 * fromUser maps null to null instead of wrapping it.
 */
package com.model.s.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/** The user profile an app runs in. */
public class UserHandleCompat {
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    public static UserHandleCompat fromUser(UserHandle user) {
        return user == null ? null : new UserHandleCompat(user);
    }

    public UserHandle getUser() {
        return mUser;
    }

    @Override
    public boolean equals(Object other) {
        // Delegates to UserHandle equality, so wrappers made separately for the same profile are
        // equal.
        return other instanceof UserHandleCompat && mUser.equals(((UserHandleCompat) other).mUser);
    }

    @Override
    public int hashCode() {
        return mUser.hashCode();
    }
}
