/*
 * Describes one frame design: the download URL, name and preview are strings that default to
 * empty, and the per-slot image URIs and copied file paths are keyed by int. The maps and the
 * SparseArray are transient, so Java serialization, and serializers that honor that modifier, skip
 * them.
 */
package com.dalnorio.lib.landetia;

import android.net.Uri;
import android.util.SparseArray;

import java.util.HashMap;

public class LandeTiaBean {
    public String download_url = "";

    public String getDownload_url() {
        return download_url;
    }

    public String frame_name = "";
    public String frame_preview = "";
    public transient HashMap<Integer, Uri> frame_item_crop = new HashMap<>();
    public transient HashMap<Integer, Uri> frame_item_source = new HashMap<>();
    public transient SparseArray<String> copyFiles = new SparseArray<>();

    public void setCopyFiles(SparseArray<String> files) {
        // Stores a shallow clone, so later changes to the caller's array don't reach this bean; a
        // null argument throws.
        copyFiles = files.clone();
    }

    public static class FrameStripBean {
    }

    public HashMap<Integer, Uri> getFrame_item_source() {
        return frame_item_source;
    }
}
