/*
 * A mutable holder with plain getters and setters; until it is set, imgUrl is null and
 * imgConfVersion is 0.
 */
package com.example.pray_daily.daily_img;

/**
 * The image of a card: its url and the config version used as its cache flag.
 */
public class ImgInfo {
    private String imgUrl;
    private int imgConfVersion;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgConfVersion() {
        return imgConfVersion;
    }

    public void setImgConfVersion(int imgConfVersion) {
        this.imgConfVersion = imgConfVersion;
    }
}
