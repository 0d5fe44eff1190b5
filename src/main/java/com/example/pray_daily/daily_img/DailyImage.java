/*
 * The fields are package-private so that ModelDailyImage can key its maps by img_path; code
 * outside the package reads only httpUrl and cVersion.
 */
package com.example.pray_daily.daily_img;

/**
 * One entry of daily_image.json: the img_path a content item names, its encrypted image url and
 * its config version.
 */
public class DailyImage {
    String img_path;
    String httpUrl;
    int cVersion;

    public String getHttpUrl() {
        return httpUrl;
    }

    public int getcVersion() {
        return cVersion;
    }
}
