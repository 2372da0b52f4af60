/*
 * An immutable record of one promoted app, set once by the constructor and only read back by
 * getters, with no checks for null or empty values. packageName may hold a package name or a whole
 * link.
 */
package com.mivorio.dev540689.app544048.Models;

/**
 * Promoted app entry: name, download count text, icon url, rating and a package name or link.
 */
public class AppsModels {
    private final String name;
    /**
     * Display text such as "10K Downloads", not a count.
     */
    private final String download;
    private final String icon;
    private final float rate;
    private final String packageName;

    public AppsModels(String name, String download, String icon, float rate, String packageName) {
        this.name = name;
        this.download = download;
        this.icon = icon;
        this.rate = rate;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getDownload() {
        return download;
    }

    public String getIcon() {
        return icon;
    }

    public float getRate() {
        return rate;
    }

    public String getPackageName() {
        return packageName;
    }
}
