package com.welrovan.theme.store.config;

public class WpaperConfigService {
    public static int state;

    public static final int FLAG = 0;
}
