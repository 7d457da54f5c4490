/*
 * Two public mutable strings, null until assigned, with no checks.
 */
package com.cool.launcher.folder;

/** A background offered for expanded folder icons: its name and the address of its picture. */
public class FolderExpandBgBean {
    public String name;
    public String url;
}
