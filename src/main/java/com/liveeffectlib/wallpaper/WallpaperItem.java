package com.liveeffectlib.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperItem implements Parcelable {

    public String id;
    public int type;
    public String previewUrl;
    public int likes;
    public boolean prime;

    public WallpaperItem() {
    }

    protected WallpaperItem(Parcel in) {
        id = in.readString();
        type = in.readInt();
        previewUrl = in.readString();
        likes = in.readInt();
        prime = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(previewUrl);
        dest.writeInt(likes);
        dest.writeInt(prime ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel in) {
            return new WallpaperItem(in);
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };

    public boolean liked;
    public int likeCount;

    public String preview;

    public String category;
}
