/*
 * Names the JSON file holding notification image data.
 */
package com.example.pray_daily.constant;

public class NotifyConstant {
    public static final String File_Name_Notify_Image_Data = "notify_image.json";
}
