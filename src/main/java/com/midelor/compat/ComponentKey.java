package com.midelor.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import decoration.GridSpacingDecoration;

public class ComponentKey implements Parcelable {
    public final ComponentName componentName;
    public final GridSpacingDecoration user;

    public ComponentKey(ComponentName componentName, GridSpacingDecoration user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComponentKey && componentName.equals(((ComponentKey) o).componentName)
                && user.equals(((ComponentKey) o).user);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode() * 31 + user.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(componentName, flags);
        dest.writeParcelable(user.handle, flags);
    }

    public static final Creator<ComponentKey> CREATOR = new Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel in) {
            ComponentName cn = in.readParcelable(ComponentName.class.getClassLoader());
            UserHandle user = in.readParcelable(UserHandle.class.getClassLoader());
            return new ComponentKey(cn, GridSpacingDecoration.from(user));
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };
}
