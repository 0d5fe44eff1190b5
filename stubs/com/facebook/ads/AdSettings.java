// Stand-in for Meta Audience Network's AdSettings (an ad SDK, not rebuilt here): keeps the options it is given.
package com.facebook.ads;

public class AdSettings {
    public static String[] dataProcessingOptions;
    public static int country;
    public static int state;

    public static void setDataProcessingOptions(String[] options) {
        setDataProcessingOptions(options, 0, 0);
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options;
        AdSettings.country = country;
        AdSettings.state = state;
    }
}
