/*
 * Short string keys, mostly for values handed between screens. A value is found only under the
 * exact string it was written with, so editing a value splits writers from readers, and every
 * value in this class must stay distinct so that any mix of them can share one bundle without one
 * entry overwriting another.
 */
package com.example.pray_daily.constant;

public class CustomBundleConstants {
    public static final String Key_Chapter = "C";
    public static final String Key_Book = "B";

    public static final String Key_Notify_Type = "nt_t";
    public static final String Key_Notify_Is_Pass_Splash = "nps";
    public static final String Key_Story_Group = "s_g";

    public static final String Key_Chat_ReportItem = "c_r_i";
    public static final String Key_Chat_Greeting_Id = "c_g_i";

    /**
     * Its value is its own name, a different string from Key_Audio_Usage_Time ("AUT") below, so
     * the two constants address separate entries.
     */
    public static final String AUDIO_USAGE_TIME_KEY = "AUDIO_USAGE_TIME_KEY";

    public static final String Key_Story_Topic = "s_t";
    public static final String Key_Story_Chapter = "s_c";

    public static final String Key_Plan_Id = "kpi";
    public static final String Key_Plan_Day = "pd";
    public static final String Key_Time = "ti";
    public static final String Key_IS_IN_APP = "IA";
    public static final String Key_Use_Eraser_Consume_Coin = "ue";
    public static final String Key_Audio_Type = "AT";

    public static final String Key_Music_On = "mo";
    public static final String Key_Is_My_Plan = "mp";
    public static final String Key_Plan_Total_Day = "td";
    public static final String Key_Plan_Finished_Day = "fd";

    public static final String Key_Quiz_ID = "qi";

    public static final String Key_Quiz_Win = "qw";
    public static final String Key_Use_Time_Prop_Consume_Coin = "ut";

    public static final String Key_Bible_Read_Usage_Time = "RUT";
    public static final String Key_Audio_Usage_Time = "AUT";

    public static final String Key_Bible_Read_Text_Size = "RTS";
    public static final String Key_Bible_Read_Line_Spacing = "RLS";

    public static final String Key_Bible_Read_Background_Color = "RBC";
    public static final String Key_Bible_Highlight_Color = "HC";

    public static final String Key_Bible_Read_Font = "RF";
    public static final String Key_Quiz_Pop_type = "q_t";

    /**
     * These keys, together with Key_Product_ID, carry the same values as BundleConstants, so a
     * value put under one class's constant is read back under the other's.
     */
    public static final String Key_Count = "KC";
    public static final String Key_Response_Code = "RC";

    public static final String Key_Enter_Hot_param = "ht";

    public static final String Key_IsConsumable = "IC";
    public static final String Key_Product_ID = "PI";

    /**
     * Unlike the short keys around it, this value and Key_Rate_Star_Count use longer readable
     * strings.
     */
    public static final String Key_Jigsaw_Working_Index = "Key_Jigsaw_Working_Index";

    public static final String Key_Rate_Star_Count = "rate_star_count";

}
