/*
 * Holds the download URL of one folder background.
 */
package com.model.s.launcher.folder;

public class SuperFolderBgItem {
    public String download_url;
}
