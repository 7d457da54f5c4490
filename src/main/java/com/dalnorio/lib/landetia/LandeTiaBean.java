package com.dalnorio.lib.landetia;

public class LandeTiaBean {
    public String download_url = "";

    public String getDownload_url() {
        return download_url;
    }
}
