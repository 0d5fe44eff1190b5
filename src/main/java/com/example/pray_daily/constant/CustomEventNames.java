/*
 * Holds the analytics event vocabulary as public static final String constants. Each constant's
 * name spells out an event in words, and its value is the short key that is reported. Nothing is
 * computed and no state is kept; the class has only the implicit no-argument constructor. Because
 * each field is a compile-time constant, Java copies its value into any class that reads it, so a
 * changed value reaches a reader only when that reader is recompiled. Most keys form families that
 * share a leading fragment, and several families have a *_Prefix constant holding that fragment,
 * so a prefix plus a number gives a family member.
 */
package com.example.pray_daily.constant;

/**
 * Analytics event names mapped to the short keys that are reported.
 */
public class CustomEventNames {

    /**
     * The Finished and Unfinished keys are the same up to the final letter, F versus U, so telling
     * them apart needs a whole-value comparison or a look at that last character.
     */
    public static final String Enter_Daily_Plan_From_Start_Plan_Finished = "E_D_P_F_S_P_F";

    public static final String Enter_Daily_Plan_From_Start_Plan_Unfinished = "E_D_P_F_S_P_U";

    /**
     * This key and the next one name the two directions between the same pair of screens. Their
     * values rearrange the same initials (E_P_R_F_D_P versus E_D_P_F_P_R), so each direction has
     * its own distinct key.
     */
    public static final String Enter_Plan_Result_From_Daily_Plan = "E_P_R_F_D_P";

    /**
     * Like many Enter_X_From_Y constants, the value is the initials of the name's words joined by
     * underscores: Enter, Daily, Plan, From, Plan, Result gives E_D_P_F_P_R.
     */
    public static final String Enter_Daily_Plan_From_Plan_Result = "E_D_P_F_P_R";

    //用时长
    public static final String Use_Time_Prop = "U_T_Pr";
    //使用橡皮擦
    public static final String Use_Eraser_Prop = "U_e_Pr";

    /**
     * Worked example of the initials scheme: Enter_Find_More_Plan_From_Plan_Fragment yields E, F,
     * M, P, F, P, F, joined as E_F_M_P_F_P_F. Not every constant follows it exactly, so copy the
     * value rather than rebuilding it from the name.
     */
    public static final String Enter_Find_More_Plan_From_Plan_Fragment ="E_F_M_P_F_P_F";
    //plan fragment首页顶部点击
    public static final String Enter_Start_Plan_From_Plan_Fragment_Top ="E_S_P_F_P_F_T";

    //plan fragment底部点击
    public static final String Enter_Start_Plan_From_Plan_Fragment_Bottom ="E_S_P_F_P_F_B";
    //彻底完成plan记录
    public static final String Finish_Daily_Plan ="F_D_P";

    /**
     * The value begins with E_M_P_F_, the same start as Enter_MyPrayers_From_Me (E_M_P_F_M). The
     * two keys differ only in what follows that shared part, so a startsWith test on it matches
     * both.
     */
    public static final String Enter_My_Plan_From_Plan_Fragment ="E_M_P_F_P_F";

    /**
     * The two crash keys share the CRAS_ stem and differ only in the last letter, N or K.
     */
    public static final String Crash_Name ="CRAS_N";
    public static final String Crash_Key ="CRAS_K";
    /**
     * Cancel_Rate, OK_Rate and Enter_Rate all end in _RT. CA_RT also begins with CA_, the text of
     * Consecutive_Active_Prefix, so a startsWith test on that prefix matches this key as well as
     * CA_2 and CA_7.
     */
    public static final String Cancel_Rate ="CA_RT";
    public static final String OK_Rate ="OK_RT";
    public static final String Enter_Rate ="ET_RT";
    /**
     * Leave_Bible and Leave_App share the LV_ stem (LV_RD and LV_AP), so an LV_ prefix test groups
     * both leave events.
     */
    public static final String Leave_Bible ="LV_RD";
    public static final String Enter_Plan_Fragment_From_Tab ="E_P_F_F_T";
    /**
     * The two AllPlans entry keys share E_A_P_F_ and differ only in the last two initials, M_P for
     * My Plans and P_F for Plan Fragment.
     */
    public static final String Enter_AllPlans_From_My_Plans ="E_A_P_F_M_P";
    public static final String Enter_AllPlans_From_Plan_Fragment ="E_A_P_F_P_F";
    public static final String Jigsaw_Working_Index ="JW_WK_ID";
    public static final String Light_Screen ="LT_SCR";

    /**
     * The reward and comm pop keys differ only in their second letter, R or C. The same holds for
     * the pair of show keys just below (D_R_P_S and D_C_P_S).
     */
    public static final String Daily_Reward_Pop_RAD_Btn_Click ="D_R_P_R_B_C";
    public static final String Daily_Comm_Pop_RAD_Btn_Click ="D_C_P_R_B_C";

    public static final String Daily_Comm_Pop_Show ="D_C_P_S";

    public static final String Daily_Reward_Pop_Show ="D_R_P_S";
    /**
     * Both chat keys here are short three-part codes (CU_CE_MS and CS_CG_MS) and share no leading
     * fragment with the ET_CT_ chat entry keys.
     */
    public static final String Chat_Use_Coin_Exchange_Messages ="CU_CE_MS";
    public static final String Chat_Show_Charges_Messages ="CS_CG_MS";
    /**
     * Bible_Share and Bible_Read_Complete begin with BI_, not BR_. Bible_Read_Prefix therefore
     * does not match them, while it does match every Bible_Read_N milestone.
     */
    public static final String Bible_Share ="BI_SH";
    public static final String Bible_Read_Complete ="BI_RD_CM";

    /**
     * Both entries from Today end in _TD. E_DL_DV_F_TD also begins with E_DL_DV_F_, like the other
     * Enter_DailyDevotion keys.
     */
    public static final String Enter_DailyDevotion_From_Today ="E_DL_DV_F_TD";
    public static final String Enter_Free_Prayer_From_Today ="E_F_P_F_TD";

    /**
     * Each per-screen overlay group uses a screen tag, then A_O_, then S for shown, G_S for
     * go-setting or P_G for granted: here DC_A_O_G_S, DC_A_O_P_G and DC_A_O_S. Each per-screen
     * granted key ends in A_O_P_G and each per-screen go-setting key ends in A_O_G_S.
     */
    public static final String Daily_Comm_Apply_Overlay_Go_Setting ="DC_A_O_G_S";
    public static final String Daily_Comm_Apply_Overlay_Permission_Granted ="DC_A_O_P_G";
    public static final String Daily_Comm_Apply_Overlay_Show ="DC_A_O_S";
    /**
     * The Today overlay group follows the same pattern with the TD tag.
     */
    public static final String Today_Apply_Overlay_Go_Setting ="TD_A_O_G_S";
    public static final String Today_Apply_Overlay_Permission_Granted ="TD_A_O_P_G";
    public static final String Today_Apply_Overlay_Show ="TD_A_O_S";
    /**
     * The ME_ and Me_ names below all produce values with the uppercase ME_ tag, so the name's
     * capitalisation does not reach the reported key.
     */
    public static final String ME_Apply_Overlay_Permission_Granted ="ME_A_O_P_G";
    public static final String Me_Apply_Overlay_Go_Setting ="ME_A_O_G_S";
    public static final String Me_Apply_Overlay_Show ="ME_A_O_S";

    /**
     * ResultPage uses the one-letter tag R. R_Quiz keys, R_Add_Coin, R_Chat_Btn and Remove_My_Plan
     * also begin with R_, so an R_ prefix alone does not single out this screen.
     */
    public static final String ResultPage_Apply_Overlay_Go_Setting ="R_A_O_G_S";
    public static final String ResultPage_Apply_Overlay_Permission_Granted ="R_A_O_P_G";
    public static final String ResultPage_Apply_Overlay_Show ="R_A_O_S";
    /**
     * The card variant inserts C after R, giving R_C_A_O_*. R_Chat_Btn (R_C_BT) also begins with
     * R_C_, so separate these by full value.
     */
    public static final String ResultPage_Card_Apply_Overlay_Go_Setting ="R_C_A_O_G_S";
    public static final String ResultPage_Card_Apply_Overlay_Permission_Granted ="R_C_A_O_P_G";
    public static final String ResultPage_Card_Apply_Overlay_Show ="R_C_A_O_S";
    /**
     * The result-page notify group has go-setting, show, and two granted keys. The granted keys
     * split into IA_G for in-app and S_G for the setting path, both after R_A_N_P_.
     */
    public static final String ResultPage_Apply_Notify_Go_Setting ="R_A_N_G_S";
    public static final String ResultPage_Apply_Notify_Permission_InnerApp_Granted ="R_A_N_P_IA_G";
    public static final String ResultPage_Apply_Notify_Permission_Setting_Granted ="R_A_N_P_S_G";
    public static final String ResultPage_Apply_Notify_Show ="R_A_N_S";

    //we show Daily Devotion notification
    public static final String Show_Daily_Devotion_Notification = "S_DA_DE_NONT";
    // user click we show Daily Devotion notification
    public static final String Click_Daily_Devotion_Notification = "C_DA_DE_NONT";

    //固定notification mn
    public static final String Click_Fixed_MN_Notification = "C_F_MN_NONT";
    /**
     * Show and Click notification keys pair up by first letter: S_ for shown, C_ for clicked, with
     * the same body and the _NONT ending. S_MN_P_NONT and C_MN_P_NONT are one such pair.
     */
    public static final String Show_MN_Prayer_Notification = "S_MN_P_NONT";
    public static final String Click_MN_Prayer_Notification = "C_MN_P_NONT";

    //Plan notification
    public static final String Show_Plan_Notification = "S_PL_NONT";
    /**
     * The plan notification pair is S_PL_NONT and C_PL_NONT, following the same S_/C_ scheme.
     */
    public static final String Click_Plan_Notification = "C_PL_NONT";

    /**
     * The Click_Fixed_* keys all begin with C_F_ and have no Show_ partner among these constants.
     * C_F_QU_NONT is therefore distinct from Click_Quiz_Notification (C_QZ_NONT).
     */
    public static final String Click_Fixed_Quiz_Notification = "C_F_QU_NONT";

    /**
     * chat分享图片
     */
    public static final String Click_Share_Chat_Btn = "C_SH_CT_BT";

    //固定notification Read
    public static final String Click_Fixed_Read_Notification = "C_F_RE_NONT";
    //固定notification Free Prayer
    public static final String Click_Fixed_Free_Notification = "C_F_FR_NONT";

    /**
     * The free prayer pair shares the FR_PRAY body, and C_FR_PRAY_NONT is the click side.
     */
    public static final String Show_Free_Prayer_Notification = "S_FR_PRAY_NONT";
    public static final String Click_Free_Prayer_Notification = "C_FR_PRAY_NONT";

    /**
     * Mood record, verse share and quiz follow the same S_/C_ pairing, with bodies MO_RE, VE_SH
     * and QZ.
     */
    public static final String Show_Mood_Record_Notification = "S_MO_RE_NONT";
    public static final String Click_Mood_Record_Notification = "C_MO_RE_NONT";

    public static final String Show_Verse_Share_Notification = "S_VE_SH_NONT";
    public static final String Click_Verse_Share_Notification = "C_VE_SH_NONT";

    public static final String Show_Quiz_Notification = "S_QZ_NONT";
    public static final String Click_Quiz_Notification = "C_QZ_NONT";

    /**
     * The OO keys use a suffix set that recurs for BB, RR, NN and II: _C after Clicked, _S after
     * Showed, _R_F after Request_Failed and _R_S after Request_Success.
     */
    public static final String OO_Clicked = "OO_C";
    public static final String OO_Showed = "OO_S";
    public static final String OO_Request_Failed = "OO_R_F";
    public static final String OO_Request_Success = "OO_R_S";

    /**
     * These overlay keys have no screen tag. Every per-screen granted key above ends with this
     * A_O_P_G value, so an endsWith test on it matches them all.
     */
    public static final String Apply_Overlay_Permission_Granted = "A_O_P_G";
    /**
     * Every per-screen go-setting key ends with A_O_G_S, the value here. SP_A_O_G_S_F_CC and
     * SP_A_O_G_S_CC do not end with it.
     */
    public static final String Apply_Overlay_Go_Setting = "A_O_G_S";

    /**
     * BB takes the same request, show and click suffixes as OO.
     */
    public static final String BB_Request_Success = "BB_R_S";
    public static final String BB_Request_Failed = "BB_R_F";

    public static final String BB_Showed = "BB_S";

    public static final String BB_Clicked = "BB_C";

    /**
     * BB_QUIZ (BB_Q) also begins with BB_, so a BB_ prefix test counts it alongside the request,
     * show and click keys.
     */
    public static final String BB_QUIZ = "BB_Q";

    // user of permission granted
    public static final String Window_Permission_Granted = "WPG";
    /**
     * The value pos is the only all-lowercase value in this class. Unlike
     * Notify_Permission_Granted_Pos, it is not built by extending its paired event key WPG.
     */
    public static final String Window_Permission_Granted_Pos = "pos";

    public static final String Notify_Permission_Granted = "N_P_G";
    /**
     * N_P_G_P is N_P_G with _P appended, so a startsWith test on Notify_Permission_Granted matches
     * both. Both also begin with N_, like the N_* group at the end of the class.
     */
    public static final String Notify_Permission_Granted_Pos = "N_P_G_P";

    //App cold start
    public static final String Android_Cold_Boot = "A_C_B";

    /**
     * Music_Sound and Music_BGM share the M_ stem, as M_SOD and M_BGM.
     */
    public static final String Music_Sound = "M_SOD";

    public static final String Music_BGM = "M_BGM";

    //Remove from my plan
    public static final String Remove_My_Plan = "R_M_P";

    //invite friend  share download button
    public static final String Click_Share_Download_Btn = "C_SH_DL_BT";

    /**
     * The settings-page overlay group follows the tag-plus-A_O_ pattern with the SP tag. It adds
     * two keys that begin with the go-setting value SP_A_O_G_S.
     */
    public static final String SettingPermissions_Apply_Overlay_Show = "SP_A_O_S";
    public static final String SettingPermissions_Apply_Overlay_Permission_Granted = "SP_A_O_P_G";
    public static final String SettingPermissions_Apply_Overlay_Go_Setting = "SP_A_O_G_S";
    /**
     * This key and the Canceled key start with SP_A_O_G_S, the go-setting value. A startsWith test
     * on that value matches all three, so keep them apart with equals.
     */
    public static final String SettingPermissions_Apply_Overlay_Go_Setting_For_Cancel = "SP_A_O_G_S_F_CC";
    public static final String SettingPermissions_Apply_Overlay_Permission_Canceled = "SP_A_O_G_S_CC";

    /**
     * The two IAP error keys differ only in their last part, NO or HO.
     */
    public static final String IAP_Error_NoOffer = "IAP_ER_NO";
    public static final String IAP_Error_HasOffer = "IAP_ER_HO";

    /**
     * Finish_Quiz uses FIN_, while Finish_Daily_Devotion and the prayer finish keys further down
     * use FNS_. A single prefix test does not gather all finish events.
     */
    public static final String Finish_Quiz = "FIN_Q";
    //In Quiz fail pop Try again
    public static final String Quiz_Fail_Try_Again = "Q_F_T_AG";
    /**
     * The ad variant of try-again is its own key (Q_F_T_A_AD), not the plain key with a suffix
     * added. The plain key Q_F_T_AG is not a prefix of it.
     */
    public static final String Quiz_Fail_Try_Again_AD = "Q_F_T_A_AD";
    //In Quiz fail pop Skip with coins
    public static final String Quiz_Fail_Skip_Coin = "Q_F_SK_C";
    /**
     * The two skip keys, Q_F_SK_C and Q_F_S_AD, differ from the third part onward, so they also
     * share no longer common prefix.
     */
    public static final String Quiz_Fail_Skip_AD = "Q_F_S_AD";

    /**
     * The R_Quiz keys share R_QZ_ and differ in the final part: PC, FC, SK, RC and D_RD.
     */
    public static final String R_Quiz_Pass_Get_Coin = "R_QZ_PC";

    public static final String R_Quiz_Fail_Coin = "R_QZ_FC";
    public static final String R_Quiz_Fail_Skip = "R_QZ_SK";
    public static final String R_Quiz_Recovery = "R_QZ_RC";
    public static final String R_Quiz_Daily_Reward = "R_QZ_D_RD";
    /**
     * The remaining R_ keys do not share R_QZ_. R_C_BT and R_C_S_RE both begin with R_C_, the same
     * start as the ResultPage card overlay keys.
     */
    public static final String R_Add_Coin = "R_A_C";
    public static final String R_Chat_Btn = "R_C_BT";
    public static final String R_Coin_Shop_Reward = "R_C_S_RE";
    public static final String R_Exchange_Shop_Reward = "R_ES_RE";
    public static final String R_Jigsaw_Box = "R_JS_BO";

    /**
     * The three recovery choices share RC_, which differs from R_Quiz_Recovery's R_QZ_RC, so the
     * two naming routes give separate keys.
     */
    public static final String Recovery_By_AD = "RC_B_AD";
    public static final String Recovery_By_Coin = "RC_B_C";
    public static final String Recovery_No_Thanks = "RC_N_T";

    /**
     * Add_Coin_By_AD (A_C_B_AD) is separate from R_Add_Coin (R_A_C), and the two share no leading
     * fragment.
     */
    public static final String Add_Coin_By_AD = "A_C_B_AD";

    //Get Coin 1
    public static final String Click_Get_Coins_By_Menu_1 = "C_G_C_B_M_1";
    //Get Coin 2
    public static final String Click_Get_Coins_By_Menu_2 = "C_G_C_B_M_2";
    //Get Coin 3
    public static final String Click_Get_Coins_By_Menu_3 = "C_G_C_B_M_3";
    //Get Coin 4
    public static final String Click_Get_Coins_By_Menu_4 = "C_G_C_B_M_4";
    //Get Coin 5
    public static final String Click_Get_Coins_By_Menu_5 = "C_G_C_B_M_5";
    //Get Coin 6
    public static final String Click_Get_Coins_By_Menu_6 = "C_G_C_B_M_6";
    //Get Coin
    public static final String Click_Free_Get_Coins_By_Ads = "C_F_G_C_B_A";

    /**
     * The message menu keys run 1 to 5, while the coin menu keys above run 1 to 6. The menu number
     * is always the last character, so Click_Get_Message_By_Menu_6 has no matching constant.
     */
    public static final String Click_Get_Message_By_Menu_1 = "C_G_M_B_M_1";
    public static final String Click_Get_Message_By_Menu_2 = "C_G_M_B_M_2";
    public static final String Click_Get_Message_By_Menu_3 = "C_G_M_B_M_3";
    public static final String Click_Get_Message_By_Menu_4 = "C_G_M_B_M_4";
    public static final String Click_Get_Message_By_Menu_5 = "C_G_M_B_M_5";
    public static final String Click_Free_Get_Message_By_Ads = "C_F_G_M_B_A";

    /**
     * All Enter_VIP_From_* values begin with E_VIP_F_. The chat entry value E_VIP_F_C is a leading
     * part of this coin shop key and of the chat bottom-text and send-message keys.
     */
    public static final String Enter_VIP_From_Coin_Shop = "E_VIP_F_C_S";

    /**
     * RR takes the shared request, show and click suffixes and adds Rewarded.
     */
    public static final String RR_Request_Success = "RR_R_S";
    public static final String RR_Request_Failed = "RR_R_F";
    public static final String RR_Showed = "RR_S";
    public static final String RR_Clicked = "RR_C";
    /**
     * RR_R is a leading part of both RR_R_S and RR_R_F, so a startsWith test on the Rewarded value
     * also matches the two request keys.
     */
    public static final String RR_Rewarded = "RR_R";

    //Enter chat history
    public static final String Enter_Chat_From_Chat_History = "ET_CT_F_CH";
    //Enter to collect your favorite chat
    public static final String Enter_Chat_From_Favorite_Chat = "ET_CT_F_FC";

    // In the innerapp setting permission page, click go setting
    public static final String SettingPermissions_Apply_Notify_Go_Setting = "SP_A_N_G_S";

    /**
     * The settings-page notify granted keys split into IA_G and S_G, as on the result page. This
     * group has no show key among the constants.
     */
    public static final String SettingPermissions_Apply_Notify_Permission_InnerApp_Granted = "SP_A_N_P_IA_G";

    public static final String SettingPermissions_Apply_Notify_Permission_Setting_Granted = "SP_A_N_P_S_G";

    /**
     * Pop and activity overlay keys end in SH for show and SK for skip. The pop keys share A_O_PP_
     * and the activity keys share A_O_A_.
     */
    public static final String Apply_Overlay_Pop_Show = "A_O_PP_SH";

    public static final String Apply_Overlay_Pop_Skip = "A_O_PP_SK";

    public static final String Apply_Overlay_Activity_Show = "A_O_A_SH";

    public static final String Apply_Overlay_Activity_Skip = "A_O_A_SK";

    /**
     * A_O_PP_P_G begins with A_O_PP_, like the pop show and skip keys. It does not end in A_O_P_G,
     * so the endsWith grouping for per-screen granted keys excludes it.
     */
    public static final String Apply_Overlay_POP_Permission_Granted = "A_O_PP_P_G";

    public static final String Apply_Overlay_POP_Go_Setting = "A_PP_O_G_S";

    /**
     * The notify pop families are told apart by the letter after A_N_: P for the pop, O_P for the
     * old pop and Q_P for the quit pop. An A_N_P_ test matches neither old nor quit keys.
     */
    public static final String Apply_Notify_Pop_Setting_Granted = "A_N_P_S_G";

    /**
     * A_N_P_S_G (setting granted) and A_N_P_SH (show) both begin with A_N_P_S, so that stem is too
     * short to pick out one of them.
     */
    public static final String Apply_Notify_Pop_InnerApp_Granted = "A_N_P_IA_G";

    /**
     * A_N_P_CL is the only close key in the notify pop families shown here.
     */
    public static final String Apply_Notify_Pop_Close = "A_N_P_CL";

    public static final String Apply_Notify_Old_Pop_InnerApp_Granted = "A_N_O_P_IA_G";

    public static final String Apply_Notify_Old_Pop_Setting_Granted = "A_N_O_P_S_G";

    public static final String Apply_Notify_Quit_Pop_InnerApp_Granted = "A_N_Q_P_IA_G";

    public static final String Apply_Notify_Quit_Pop_Setting_Granted = "A_N_Q_P_S_G";

    public static final String Apply_Notify_Pop_Show = "A_N_P_SH";

    public static final String Apply_Notify_Pop_Go_Setting = "A_N_P_G_S";

    public static final String Apply_Notify_Old_Pop_Go_Setting = "A_N_O_P_G_S";
    public static final String Apply_Notify_Old_Pop_Show = "A_N_O_P_SH";

    /**
     * The quit pop keys begin with Q_P_, as do Quiz_Pass_Next (Q_P_N) and Quiz_Pass_Video (Q_P_V).
     * A Q_P_ prefix test therefore mixes quit pop and quiz pass events.
     */
    public static final String Quit_Pop_Show = "Q_P_S";
    public static final String Quit_Pop_Click_Exit = "Q_P_C_E";
    public static final String Quit_Pop_Click_Close = "Q_P_C_C";

    public static final String Apply_Notify_Quit_Pop_Show = "A_N_Q_P_SH";

    public static final String Apply_Notify_Quit_Pop_Go_Setting = "A_N_Q_P_G_S";

    /**
     * Leave_App pairs with Enter_App below. Their values, LV_AP and ENT_AP, share no prefix.
     */
    public static final String Leave_App = "LV_AP";

    public static final String Enter_App = "ENT_AP";

    /**
     * The audio toggle keys put the state first: ON_AU and OFF_AU.
     */
    public static final String Open_Audio = "ON_AU";
    public static final String Close_Audio = "OFF_AU";

    /**
     * The download result keys share AU_DL_ and end in SU or FA.
     */
    public static final String Audio_Download_Success = "AU_DL_SU";
    public static final String Audio_Download_Failure = "AU_DL_FA";

    public static final String VIP_LaunchBillingFlow_Start = "VI_LB_F_S";
    public static final String VIP_LaunchBillingFlow_End = "VI_L_BF_E";
    /**
     * The acknowledge and consume keys come in start/end pairs that differ only in the final
     * letter, S or E.
     */
    public static final String VIP_AcknowledgePurchase_Start = "V_A_P_S";
    public static final String VIP_AcknowledgePurchase_End = "V_A_P_E";
    public static final String VIP_ConsumePurchase_Start = "V_C_P_S";
    public static final String VIP_ConsumePurchase_End = "V_C_P_E";

    /**
     * E_VIP_F_E_T and E_VIP_F_E_S (Exchange_Shop) share E_VIP_F_E_. The Today_Title key extends
     * the Today key with _T, so Today is a leading part of Today_Title.
     */
    public static final String Enter_VIP_From_Today = "E_VIP_F_E_T";
    public static final String Enter_VIP_From_Today_Title = "E_VIP_F_E_T_T";
    public static final String Enter_VIP_From_Chat = "E_VIP_F_C";
    public static final String Enter_VIP_From_Chat_Bottom_Text = "E_VIP_F_C_BT";
    public static final String Enter_VIP_From_Chat_Send_Msg = "E_VIP_F_C_SM";

    public static final String Enter_VIP_From_Splash = "E_VIP_F_S";

    public static final String Enter_VIP_From_Exchange_Shop = "E_VIP_F_E_S";
    public static final String Enter_VIP_From_Me = "E_VIP_F_M";
    public static final String Enter_VIP_From_Quiz = "E_VIP_F_Q";

    /**
     * The week, month and year buttons carry W, M or Y before _B, the same letters that end
     * PRODUCT_WEEK, PRODUCT_MONTH and PRODUCT_YEAR.
     */
    public static final String Click_VIP_Week_Btn = "C_VIP_W_B";
    public static final String Click_VIP_Month_Btn = "C_VIP_M_B";
    public static final String Click_VIP_Year_Btn = "C_VIP_Y_B";

    /**
     * Product keys begin with PRO_. The coin products carry the same number in the value as in the
     * name, so PRODUCT_COIN_1100 is PRO_C_1100.
     */
    public static final String PRODUCT_NONE = "PRO_N";
    public static final String PRODUCT_WEEK = "PRO_W";
    public static final String PRODUCT_MONTH = "PRO_M";
    public static final String PRODUCT_YEAR = "PRO_Y";
    public static final String PRODUCT_COIN_200 = "PRO_C_200";
    public static final String PRODUCT_COIN_500 = "PRO_C_500";
    public static final String PRODUCT_COIN_1100 = "PRO_C_1100";
    public static final String PRODUCT_COIN_1800 = "PRO_C_1800";
    public static final String PRODUCT_COIN_4000 = "PRO_C_4000";
    public static final String PRODUCT_COIN_7200 = "PRO_C_7200";

    //点击chat历史记录
    public static final String Click_Chat_History_Btn = "CC_CT_HI_B";

    //点击chat收藏
    public static final String Click_Chat_Favorite_Btn = "CC_CT_FV_B";

    /**
     * The chat button keys share CC_ with Click_Chat_History_Btn and Click_Chat_Favorite_Btn
     * above.
     */
    public static final String Click_Chat_Guide_Switch_Btn = "CC_GS_BT";

    public static final String Click_Chat_Reward_Video_Btn = "CC_RV_BT";

    public static final String Click_Chat_Charge_Msg_Share_Btn = "CC_CM_SB";

    /**
     * CR_B_C is a leading part of both the Cancel and Improve keys. Those two differ only in their
     * final character, a lowercase l versus an uppercase I, so refer to them through the constants
     * and compare case-sensitively.
     */
    public static final String Chat_Report_Btn = "CR_B_C";
    public static final String Chat_Report_Btn_Cancel = "CR_B_Cl";
    public static final String Chat_Report_Btn_Improve = "CR_B_CI";

    //通知曝光chat
    public static final String Show_Chat_Notification = "S_CH_NONT";

    /**
     * Each Enter_Chat_* value begins with ET_CT_. The ET_CT_FB_ pair marks the two Bible guide
     * entries.
     */
    public static final String Enter_Chat_From_Bible = "ET_CT_F_BI";
    public static final String Enter_Chat_From_Bible_Guide_Go_Chat_Btn = "ET_CT_FB_GCB";
    public static final String Enter_Chat_From_Bible_Guide_Icon = "ET_CT_FB_GI";
    public static final String Enter_Chat_From_Chat_Btn_Add_New_Session = "ET_CT_FC_BA";
    /**
     * ET_CT_F_C_N is separate from Click_Chat_Notification (C_CH_NONT). An entry and a click are
     * reported under different keys.
     */
    public static final String Enter_Chat_From_Chat_Notification = "ET_CT_F_C_N";
    public static final String Enter_Chat_From_Quit = "ET_CT_F_QT";
    public static final String Enter_Chat_From_ResultPage = "ET_CT_F_RP";
    public static final String Enter_Chat_From_Today_List = "ET_CT_F_TL";
    public static final String Enter_Chat_From_Today_Title = "ET_CT_F_TT";
    /**
     * Enter_Chat_Share ends in SH straight after ET_CT_, with no F_ part, unlike the entry-source
     * keys above.
     */
    public static final String Enter_Chat_Share = "ET_CT_SH";

    /**
     * bible read complete
     */
    public static final String Bible_Read_1 = "BR_1";
    /**
     * The Bible_Read ladder steps by 1 up to 10, by 2 up to 20, by 5 up to 50 and by 10 up to 100,
     * giving 26 milestones.
     */
    public static final String Bible_Read_2 = "BR_2";
    public static final String Bible_Read_3 = "BR_3";
    public static final String Bible_Read_4 = "BR_4";
    public static final String Bible_Read_5 = "BR_5";
    public static final String Bible_Read_6 = "BR_6";
    public static final String Bible_Read_7 = "BR_7";
    public static final String Bible_Read_8 = "BR_8";
    public static final String Bible_Read_9 = "BR_9";
    public static final String Bible_Read_10 = "BR_10";
    public static final String Bible_Read_12 = "BR_12";
    public static final String Bible_Read_14 = "BR_14";
    public static final String Bible_Read_16 = "BR_16";
    public static final String Bible_Read_18 = "BR_18";
    public static final String Bible_Read_20 = "BR_20";
    public static final String Bible_Read_25 = "BR_25";
    public static final String Bible_Read_30 = "BR_30";
    public static final String Bible_Read_35 = "BR_35";
    public static final String Bible_Read_40 = "BR_40";
    public static final String Bible_Read_45 = "BR_45";
    public static final String Bible_Read_50 = "BR_50";
    public static final String Bible_Read_60 = "BR_60";
    public static final String Bible_Read_70 = "BR_70";
    public static final String Bible_Read_80 = "BR_80";
    public static final String Bible_Read_90 = "BR_90";

    /**
     * 100 is the top Bible_Read milestone. No BR_ constant exists above it.
     */
    public static final String Bible_Read_100 = "BR_100";

    /**
     * Every Bible_Read_N value is this prefix followed by N in decimal. BR_ plus 25 gives BR_25,
     * equal to Bible_Read_25, while BR_ plus 11 gives BR_11, which no constant here holds.
     */
    public static final String Bible_Read_Prefix = "BR_";
    /**
     * The Bible click keys share BI_CK_, so a test on BI_CK_ gathers all six. BI_ alone also
     * matches Bible_Share and Bible_Read_Complete.
     */
    public static final String Bible_Click_Share = "BI_CK_SH";
    public static final String Bible_Click_Copy = "BI_CK_CP";
    public static final String Bible_Click_Bookmark = "BI_CK_BM";
    public static final String Bible_Click_Highlight = "BI_CK_HI";
    public static final String Bible_Click_Note = "BI_CK_NT";
    public static final String Bible_Click_Chat = "BI_CK_CH";
    public static final String Enter_Bible_Guide_Pop = "ET_BG_P";
    public static final String Enter_Bible_Search = "ET_BI_SC";
    public static final String Click_Bible_Search_Btn = "C_BI_SC_BT";

    /**
     * Plan_Finish follows the same 26-step ladder as Bible_Read: 1 to 10, 12 to 20 by 2, 25 to 50
     * by 5, and 60 to 100 by 10.
     */
    public static final String Plan_Finish_1 = "PF_1";
    public static final String Plan_Finish_2 = "PF_2";
    public static final String Plan_Finish_3 = "PF_3";
    public static final String Plan_Finish_4 = "PF_4";
    public static final String Plan_Finish_5 = "PF_5";
    public static final String Plan_Finish_6 = "PF_6";
    public static final String Plan_Finish_7 = "PF_7";
    public static final String Plan_Finish_8 = "PF_8";
    public static final String Plan_Finish_9 = "PF_9";
    public static final String Plan_Finish_10 = "PF_10";
    public static final String Plan_Finish_12 = "PF_12";
    public static final String Plan_Finish_14 = "PF_14";
    public static final String Plan_Finish_16 = "PF_16";
    public static final String Plan_Finish_18 = "PF_18";
    public static final String Plan_Finish_20 = "PF_20";
    public static final String Plan_Finish_25 = "PF_25";
    public static final String Plan_Finish_30 = "PF_30";
    public static final String Plan_Finish_35 = "PF_35";
    public static final String Plan_Finish_40 = "PF_40";
    public static final String Plan_Finish_45 = "PF_45";
    public static final String Plan_Finish_50 = "PF_50";
    public static final String Plan_Finish_60 = "PF_60";
    public static final String Plan_Finish_70 = "PF_70";
    public static final String Plan_Finish_80 = "PF_80";
    public static final String Plan_Finish_90 = "PF_90";
    public static final String Plan_Finish_100 = "PF_100";

    /**
     * Plan_Finish_Prefix plus a ladder number gives the matching constant: PF_ plus 14 is PF_14.
     * Numbers off the ladder, such as 15, produce keys that no constant holds.
     */
    public static final String Plan_Finish_Prefix = "PF_";

    /**
     * Consecutive active
     */
    public static final String Consecutive_Active_2 = "CA_2";
    /**
     * Consecutive_Active has only the steps 2 and 7.
     */
    public static final String Consecutive_Active_7 = "CA_7";
    /**
     * CA_ plus 2 or 7 gives a listed key. Cancel_Rate's CA_RT also begins with CA_, so a
     * startsWith test on this prefix needs a further check to exclude it.
     */
    public static final String Consecutive_Active_Prefix = "CA_";
    /**
     * NN keys begin with NN_, so a startsWith test on N_ for the N_* group at the end of the class
     * does not match them.
     */
    public static final String NN_Clicked = "NN_C";
    public static final String NN_Showed = "NN_S";
    public static final String NN_Request_Failed = "NN_R_F";
    public static final String NN_Request_Success = "NN_R_S";
    /**
     * The II keys take the shared request, show and click suffixes after II_.
     */
    public static final String II_Clicked = "II_C";
    public static final String II_Showed = "II_S";
    public static final String II_Request_Failed = "II_R_F";
    public static final String II_Request_Success = "II_R_S";
    /**
     * The present prefixes extend their group tag: II_AP_ and II_MP_ begin with II_, and RR_AP_
     * and RR_MP_ begin with RR_. A test on the bare tag also catches any key built from these
     * prefixes.
     */
    public static final String II_ALL_Present_Prefix = "II_AP_";
    public static final String II_MT_Present_Prefix = "II_MP_";
    public static final String RR_ALL_Present_Prefix = "RR_AP_";
    public static final String RR_MT_Present_Prefix = "RR_MP_";

    /**
     * This click key pairs with Show_Chat_Notification (S_CH_NONT) under the S_/C_ notification
     * scheme.
     */
    public static final String Click_Chat_Notification = "C_CH_NONT";

    /**
     * Daily_Devotion uses the same 26-step ladder as Bible_Read and Plan_Finish.
     */
    public static final String Daily_Devotion_1 = "DL_DV_1";
    public static final String Daily_Devotion_2 = "DL_DV_2";
    public static final String Daily_Devotion_3 = "DL_DV_3";
    public static final String Daily_Devotion_4 = "DL_DV_4";
    public static final String Daily_Devotion_5 = "DL_DV_5";
    public static final String Daily_Devotion_6 = "DL_DV_6";
    public static final String Daily_Devotion_7 = "DL_DV_7";
    public static final String Daily_Devotion_8 = "DL_DV_8";
    public static final String Daily_Devotion_9 = "DL_DV_9";
    public static final String Daily_Devotion_10 = "DL_DV_10";
    public static final String Daily_Devotion_12 = "DL_DV_12";
    public static final String Daily_Devotion_14 = "DL_DV_14";
    public static final String Daily_Devotion_16 = "DL_DV_16";
    public static final String Daily_Devotion_18 = "DL_DV_18";
    public static final String Daily_Devotion_20 = "DL_DV_20";
    public static final String Daily_Devotion_25 = "DL_DV_25";
    public static final String Daily_Devotion_30 = "DL_DV_30";
    public static final String Daily_Devotion_35 = "DL_DV_35";
    public static final String Daily_Devotion_40 = "DL_DV_40";
    public static final String Daily_Devotion_45 = "DL_DV_45";
    public static final String Daily_Devotion_50 = "DL_DV_50";
    public static final String Daily_Devotion_60 = "DL_DV_60";
    public static final String Daily_Devotion_70 = "DL_DV_70";
    public static final String Daily_Devotion_80 = "DL_DV_80";
    public static final String Daily_Devotion_90 = "DL_DV_90";
    public static final String Daily_Devotion_100 = "DL_DV_100";
    /**
     * Enter_DailyDevotion keys begin with E_DL_DV_, not DL_DV_, and Finish_Daily_Devotion uses
     * FNS_Dl_DT, so this prefix matches only the ladder keys.
     */
    public static final String Daily_Devotion_Prefix = "DL_DV_";

    /**
     * MN_Prayer repeats the 26-step ladder under MNP_.
     */
    public static final String MN_Prayer_1 = "MNP_1";
    public static final String MN_Prayer_2 = "MNP_2";
    public static final String MN_Prayer_3 = "MNP_3";
    public static final String MN_Prayer_4 = "MNP_4";
    public static final String MN_Prayer_5 = "MNP_5";
    public static final String MN_Prayer_6 = "MNP_6";
    public static final String MN_Prayer_7 = "MNP_7";
    public static final String MN_Prayer_8 = "MNP_8";
    public static final String MN_Prayer_9 = "MNP_9";
    public static final String MN_Prayer_10 = "MNP_10";
    public static final String MN_Prayer_12 = "MNP_12";
    public static final String MN_Prayer_14 = "MNP_14";
    public static final String MN_Prayer_16 = "MNP_16";
    public static final String MN_Prayer_18 = "MNP_18";
    public static final String MN_Prayer_20 = "MNP_20";
    public static final String MN_Prayer_25 = "MNP_25";
    public static final String MN_Prayer_30 = "MNP_30";
    public static final String MN_Prayer_35 = "MNP_35";
    public static final String MN_Prayer_40 = "MNP_40";
    public static final String MN_Prayer_45 = "MNP_45";
    public static final String MN_Prayer_50 = "MNP_50";
    public static final String MN_Prayer_60 = "MNP_60";
    public static final String MN_Prayer_70 = "MNP_70";
    public static final String MN_Prayer_80 = "MNP_80";
    public static final String MN_Prayer_90 = "MNP_90";
    public static final String MN_Prayer_100 = "MNP_100";
    /**
     * MNP_ does not begin S_MN_P_NONT or C_MN_P_NONT, so the notification keys stay outside this
     * prefix test.
     */
    public static final String MN_Prayer_Prefix = "MNP_";

    /**
     * Quiz_Pass itself is QPP, which does not begin with QP_. Quiz_Pass_Prefix therefore matches
     * the numbered milestones but not this key.
     */
    public static final String Quiz_Pass = "QPP";
    public static final String Quiz_Pass_1 = "QP_1";
    public static final String Quiz_Pass_2 = "QP_2";
    public static final String Quiz_Pass_3 = "QP_3";
    public static final String Quiz_Pass_4 = "QP_4";
    public static final String Quiz_Pass_5 = "QP_5";
    public static final String Quiz_Pass_6 = "QP_6";
    public static final String Quiz_Pass_7 = "QP_7";
    public static final String Quiz_Pass_8 = "QP_8";
    public static final String Quiz_Pass_9 = "QP_9";
    public static final String Quiz_Pass_10 = "QP_10";
    public static final String Quiz_Pass_12 = "QP_12";
    public static final String Quiz_Pass_14 = "QP_14";
    public static final String Quiz_Pass_16 = "QP_16";
    public static final String Quiz_Pass_18 = "QP_18";
    public static final String Quiz_Pass_20 = "QP_20";
    public static final String Quiz_Pass_25 = "QP_25";
    public static final String Quiz_Pass_30 = "QP_30";
    public static final String Quiz_Pass_35 = "QP_35";
    public static final String Quiz_Pass_40 = "QP_40";
    public static final String Quiz_Pass_45 = "QP_45";
    public static final String Quiz_Pass_50 = "QP_50";
    public static final String Quiz_Pass_60 = "QP_60";
    public static final String Quiz_Pass_70 = "QP_70";
    public static final String Quiz_Pass_80 = "QP_80";
    public static final String Quiz_Pass_90 = "QP_90";
    public static final String Quiz_Pass_100 = "QP_100";
    /**
     * Past 100 the quiz ladder steps by hundreds up to 1000, giving 35 Quiz_Pass milestones
     * against 26 in the other ladders.
     */
    public static final String Quiz_Pass_200 = "QP_200";
    public static final String Quiz_Pass_300 = "QP_300";
    public static final String Quiz_Pass_400 = "QP_400";
    public static final String Quiz_Pass_500 = "QP_500";
    public static final String Quiz_Pass_600 = "QP_600";
    public static final String Quiz_Pass_700 = "QP_700";
    public static final String Quiz_Pass_800 = "QP_800";
    public static final String Quiz_Pass_900 = "QP_900";
    public static final String Quiz_Pass_1000 = "QP_1000";
    /**
     * QP_ plus a ladder number gives the matching constant: QP_ plus 300 is QP_300.
     */
    public static final String Quiz_Pass_Prefix = "QP_";
    /**
     * Next and Video use Q_P_, not QP_, so the prefix above does not match them, while the Q_P_
     * quit pop keys do share their start.
     */
    public static final String Quiz_Pass_Next = "Q_P_N";
    public static final String Quiz_Pass_Video = "Q_P_V";

    /**
     * Retention steps by 1 from 1 to 20, then by 2 up to 30, for 25 keys.
     */
    public static final String Retention_1 = "RT_1";
    public static final String Retention_2 = "RT_2";
    public static final String Retention_3 = "RT_3";
    public static final String Retention_4 = "RT_4";
    public static final String Retention_5 = "RT_5";
    public static final String Retention_6 = "RT_6";
    public static final String Retention_7 = "RT_7";
    public static final String Retention_8 = "RT_8";
    public static final String Retention_9 = "RT_9";
    public static final String Retention_10 = "RT_10";
    public static final String Retention_11 = "RT_11";
    public static final String Retention_12 = "RT_12";
    public static final String Retention_13 = "RT_13";
    public static final String Retention_14 = "RT_14";
    public static final String Retention_15 = "RT_15";
    public static final String Retention_16 = "RT_16";
    public static final String Retention_17 = "RT_17";
    public static final String Retention_18 = "RT_18";
    public static final String Retention_19 = "RT_19";
    public static final String Retention_20 = "RT_20";
    /**
     * From here the retention steps are even numbers only, so RT_21 and the other odd numbers
     * after 20 have no constant.
     */
    public static final String Retention_22 = "RT_22";
    public static final String Retention_24 = "RT_24";
    public static final String Retention_26 = "RT_26";
    public static final String Retention_28 = "RT_28";
    public static final String Retention_30 = "RT_30";
    /**
     * Enter_Rate (ET_RT), Cancel_Rate (CA_RT) and OK_Rate (OK_RT) end in RT but do not begin with
     * RT_, so this prefix test excludes them.
     */
    public static final String Retention_Prefix = "RT_";

    /**
     * The four finish keys share FNS_. FNS_Dl_DT has a lowercase l, and keys are compared
     * case-sensitively.
     */
    public static final String Finish_Daily_Devotion = "FNS_Dl_DT";
    public static final String Finish_Free_Prayer = "FNS_FP";
    public static final String Finish_Morning_Prayer = "FNS_MP";
    public static final String Finish_Night_Prayer = "FNS_NP";

    /**
     * Each Enter_Bible_From_* value begins with ET_RD_. ET_RD_D_C (Daily_Communication) is a
     * leading part of ET_RD_D_C_P (Daily_Common_Pop), so tell them apart by full value.
     */
    public static final String Enter_Bible_From_Daily_Common_Pop = "ET_RD_D_C_P";
    public static final String Enter_Bible_From_Daily_Communication = "ET_RD_D_C";
    public static final String Enter_Bible_From_Daily_Devotion = "ET_RD_DL_DV";
    public static final String Enter_Bible_From_MN_ResultPage = "ET_RD_MN_RP";
    public static final String Enter_Bible_From_Me_Bookmark = "ET_RD_M_B";
    public static final String Enter_Bible_From_Me_Highlight = "ET_RD_M_H";
    public static final String Enter_Bible_From_Me_Note = "ET_RD_M_N";
    public static final String Enter_Bible_From_Me_Progress = "ET_RD_M_P";
    public static final String Enter_Bible_From_Plan = "ET_RD_PL";
    public static final String Enter_Bible_From_Prayer = "ET_RD_PR";
    public static final String Enter_Bible_From_Quit = "ET_RD_F_QT";
    public static final String Enter_Bible_From_Tab = "ET_RD_TB";
    public static final String Enter_Bible_From_Today = "ET_RD_TD";
    public static final String Enter_Bible_From_Toggle_Notification = "ET_RD_T_N";

    /**
     * Entries from the Me screen end in _F_M. Enter_FeedBack_From_Rate swaps that for _F_R.
     */
    public static final String Enter_Bookmarks_From_Me = "E_B_M_F_M";
    public static final String Enter_Favorites_From_Me = "E_F_F_M";
    public static final String Enter_FeedBack_From_Me = "E_F_B_F_M";
    public static final String Enter_FeedBack_From_Rate = "E_F_B_F_R";
    public static final String Enter_HighLight_From_Me = "E_H_L_F_M";
    public static final String Enter_MyPrayers_From_Me = "E_M_P_F_M";
    public static final String Enter_Notes_From_Me = "E_N_F_M";
    public static final String Enter_Progress_From_Me = "E_P_F_M";
    public static final String Enter_Share_From_Me = "E_S_F_M";
    public static final String Enter_Study_Time_From_Me = "E_S_T_F_M";

    /**
     * The classification detail keys begin with ET_C_F_, except the Today detail key, which begins
     * with ET_CD_. An ET_C prefix would also take in every Enter_Chat key (ET_CT_).
     */
    public static final String Enter_Classification_Story_Detail_From_Classification_Character = "ET_C_F_C";
    public static final String Enter_Classification_Story_Detail_From_Classification_Next_Story = "ET_C_F_NS";
    public static final String Enter_Classification_Story_Detail_From_Classification_Search = "ET_C_F_CS";
    public static final String Enter_Classification_Story_Detail_From_Classification_Title_Img = "ET_C_F_TI";
    public static final String Enter_Classification_Story_Detail_From_Classification_Title_Swiper = "ET_C_F_SW";
    public static final String Enter_Classification_Story_Detail_From_Today = "ET_CD_F_T";
    public static final String Enter_Classification_Story_From_Today = "ET_C_F_T";

    /**
     * The two story entry keys share ET_S_F_. The two click keys use the unrelated stems CL_ and
     * CK_.
     */
    public static final String Enter_Story_From_OverView_Page = "ET_S_F_OP";
    public static final String Enter_Story_From_Today_Card = "ET_S_F_T";
    public static final String Click_Story_Next_Btn = "CL_S_N_B";
    public static final String Click_Try_Know_Btn = "CK_TR_KB";

    /**
     * The coin shop keys share E_C_S_F_, while the collection keys below share E_C_F_. The third
     * initial separates the two groups.
     */
    public static final String Enter_Coin_Shop_From_Chat_Btn = "E_C_S_F_C_B";
    public static final String Enter_Coin_Shop_From_Exchange_Shop = "E_C_S_F_E_S";
    public static final String Enter_Coin_Shop_From_Quiz_Fragment = "E_C_S_F_Q_F";

    /**
     * The Chat_Title exchange key drops the F_ part (E_E_S_C_T), so only the plain Chat key begins
     * with E_E_S_F_.
     */
    public static final String Enter_Exchange_Shop_From_Chat = "E_E_S_F_C";
    public static final String Enter_Exchange_Shop_From_Chat_Title = "E_E_S_C_T";

    public static final String Enter_Collection_From_Jigsaw = "E_C_F_J";
    public static final String Enter_Collection_From_Me = "E_C_F_M";

    /**
     * The jigsaw entry keys share E_J_F_ and end with the initials of the source.
     */
    public static final String Enter_Jigsaw_From_Daily_Comm = "E_J_F_D_C";
    public static final String Enter_Jigsaw_From_Quiz_Fragment = "E_J_F_Q_F";
    public static final String Enter_Jigsaw_From_Today_Fragment = "E_J_F_T_F";

    /**
     * The DailyDevotion entry keys share E_DL_DV_F_ with Enter_DailyDevotion_From_Today above.
     */
    public static final String Enter_DailyDevotion_From_Daily_Comm = "E_DL_DV_F_D_C";
    public static final String Enter_DailyDevotion_From_Daily_Comm_Pop = "E_DL_DV_F_D_C_P";
    public static final String Enter_DailyDevotion_From_Favorite = "E_DL_DV_F_FV";
    public static final String Enter_DailyDevotion_From_Notification = "E_DL_DV_F_N";
    public static final String Enter_DailyDevotion_From_Quit = "E_DL_DV_F_QT";
    public static final String Enter_DailyDevotion_From_ResultPage = "E_DL_DV_F_RP";

    /**
     * Two of the three Daily_Comm entry keys share E_D_C_F_M_ and differ in the last part.
     */
    public static final String Enter_Daily_Comm_From_Me_Prayer_Times = "E_D_C_F_M_P_T";
    public static final String Enter_Daily_Comm_From_Me_Week = "E_D_C_F_M_W";
    public static final String Enter_Daily_Comm_From_Today = "E_D_C_F_T";

    /**
     * The free prayer entry keys share E_F_P_F_, together with Enter_Free_Prayer_From_Today above.
     */
    public static final String Enter_Free_Prayer_From_MN_ResultPage = "E_F_P_F_MN_PP";
    public static final String Enter_Free_Prayer_From_My_Prayer = "E_F_P_F_M_P";
    public static final String Enter_Free_Prayer_From_Notification = "E_F_P_F_N";
    public static final String Enter_Free_Prayer_From_Toggle = "E_F_P_F_TG";

    /**
     * The morning/night prayer entry keys share E_M_N_P_F_ and end with source initials.
     */
    public static final String Enter_Morning_Night_Prayer_From_Daily_Comm = "E_M_N_P_F_D_C";
    public static final String Enter_Morning_Night_Prayer_From_Daily_Comm_Pop = "E_M_N_P_F_D_C_P";
    public static final String Enter_Morning_Night_Prayer_From_Favorite = "E_M_N_P_F_D_C_F";
    public static final String Enter_Morning_Night_Prayer_From_Notification = "E_M_N_P_F_N";
    public static final String Enter_Morning_Night_Prayer_From_Quit = "E_M_N_P_F_QT";
    public static final String Enter_Morning_Night_Prayer_From_Today = "E_M_N_P_F_TD";
    public static final String Enter_Morning_Night_Prayer_From_Toggle = "E_M_N_P_F_TG";

    /**
     * The mood prayer keys use longer two-letter parts (ET_MY_MD_PR_FR_) and end in MPL, NT or TD.
     */
    public static final String Enter_MyMoodPrayer_From_MyPrayerList = "ET_MY_MD_PR_FR_MPL";
    public static final String Enter_MyMoodPrayer_From_Notification = "ET_MY_MD_PR_FR_NT";
    public static final String Enter_MyMoodPrayer_From_Today = "ET_MY_MD_PR_FR_TD";

    /**
     * The quiz activity entries share E_Q_A_F_. The fragment entries share E_Q_F_F_, and
     * Enter_Quiz_Failed_Pop (E_Q_F_P) also begins with E_Q_F_.
     */
    public static final String Enter_Quiz_Activity_From_Daily_Comm = "E_Q_A_F_D_C";
    public static final String Enter_Quiz_Activity_From_Daily_Comm_Pop = "E_Q_A_F_D_C_P";
    public static final String Enter_Quiz_Activity_From_Jigsaw = "E_Q_A_F_J";
    public static final String Enter_Quiz_Activity_From_MN_ResultPage = "E_Q_A_F_MN_RP";
    public static final String Enter_Quiz_Activity_From_Notification = "E_Q_A_F_N";
    public static final String Enter_Quiz_Activity_From_Quit = "E_Q_A_F_QT";
    public static final String Enter_Quiz_Activity_From_Quiz_Fragment = "E_Q_A_F_Q_F";
    public static final String Enter_Quiz_Activity_From_Today_TFQuiz = "E_Q_A_F_TD_TF";
    public static final String Enter_Quiz_Continue_Page = "E_Q_C_P";
    public static final String Enter_Quiz_Failed_Pop = "E_Q_F_P";
    public static final String Enter_Quiz_Fragment_From_Tab = "E_Q_F_F_TAB";
    public static final String Enter_Quiz_Fragment_From_Today = "E_Q_F_F_TD";
    public static final String Enter_Quiz_Fragment_From_Toggle = "E_Q_F_F_TG";
    public static final String Enter_Quiz_Pass = "E_Q_PA";

    /**
     * Splash entry keys begin with E_S_, as do the start-plan, share and study-time keys. E_S_P_N
     * (plan notification) and the E_S_P_F_ start-plan keys both begin with E_S_P_.
     */
    public static final String Enter_Splash_From_Bible_Toggle = "E_S_B_T";
    public static final String Enter_Splash_From_Chat_Notification = "E_S_C_N";
    public static final String Enter_Splash_From_Daily_Devotion_Notification = "E_S_DD_N";
    public static final String Enter_Splash_From_Free_Prayer_Notification = "E_S_FP_N";
    public static final String Enter_Splash_From_Free_Prayer_Toggle = "E_S_FP_T";
    public static final String Enter_Splash_From_Morning_NightPrayer_Notification = "E_S_MN_N";
    public static final String Enter_Splash_From_Morning_NightPrayer_Prayer_Toggle = "E_S_MN_T";
    public static final String Enter_Splash_From_My_Prayers_Notification = "E_S_MP_N";
    public static final String Enter_Splash_From_Plan_Notification = "E_S_P_N";
    public static final String Enter_Splash_From_Quiz_Notification = "E_S_QZ_N";
    public static final String Enter_Splash_From_Quiz_Toggle = "E_S_Q_T";
    public static final String Enter_Splash_From_Verse_Share_Notification = "E_S_VS_N";

    /**
     * Most start-plan keys begin with E_S_P_F_. E_S_P_M_L_P (My Latest Plan) has no F_, so a test
     * on E_S_P_F_ misses it.
     */
    public static final String Enter_Start_Plan_From_All_PlansPage = "E_S_P_F_A_P";
    public static final String Enter_Start_Plan_From_Find_More_Plan = "E_S_P_F_F_M_P";
    public static final String Enter_Start_Plan_From_MN_ResultPage = "E_S_P_F_MN_RP";
    public static final String Enter_Start_Plan_From_My_Latest_Plan = "E_S_P_M_L_P";
    public static final String Enter_Start_Plan_From_My_Plans = "E_S_P_F_M_P";
    public static final String Enter_Start_Plan_From_Notification = "E_S_P_F_N";

    /**
     * ET_VE_SH has no source part, and Before_Verse_Share_To_Home_IAd uses the separate BF_ stem.
     */
    public static final String Enter_Verse_Share_From_Notification = "ET_VE_SH";
    public static final String Before_Verse_Share_To_Home_IAd = "BF_VE_TM_AD";

    /**
     * The share card keys share S_C_ and end in C, I_C or S_C.
     */
    public static final String Share_Card_Create = "S_C_C";
    public static final String Share_Card_Img_Download = "S_C_I_C";
    public static final String Share_Card_Share_Click = "S_C_S_C";

    /**
     * InnerApp_Review_Show and Jump_To_APP_Store share no leading fragment (IN_A_R_S and J_T_A_S).
     */
    public static final String InnerApp_Review_Show = "IN_A_R_S";
    public static final String Jump_To_APP_Store = "J_T_A_S";

    /**
     * Each IAR_* value is identical to its own name, forming a 3 by 3 grid: IAR, INT or REW, then
     * A, B or C.
     */
    public static final String IAR_IAR_A = "IAR_IAR_A";
    public static final String IAR_IAR_B = "IAR_IAR_B";
    public static final String IAR_IAR_C = "IAR_IAR_C";
    public static final String IAR_INT_A = "IAR_INT_A";
    public static final String IAR_INT_B = "IAR_INT_B";
    public static final String IAR_INT_C = "IAR_INT_C";
    public static final String IAR_REW_A = "IAR_REW_A";
    public static final String IAR_REW_B = "IAR_REW_B";
    public static final String IAR_REW_C = "IAR_REW_C";

    /**
     * Each value in this group begins with I_. The six back keys share I_BK_, and I_BIBLE_END_BTN
     * (I_BE_B_E) also begins with I_B.
     */
    public static final String I_BIBLE_END_BTN = "I_BE_B_E";
    public static final String I_Back_Devotion = "I_BK_DV";
    public static final String I_Back_FreePrayer = "I_BK_FP";
    public static final String I_Back_MNPrayer = "I_BK_MN";
    public static final String I_Back_Plan = "I_BK_PL";
    public static final String I_Back_Read = "I_BK_RD";
    public static final String I_Back_VerseShare = "I_BK_VS";
    public static final String I_Chat_Switch_Guide_Msg = "I_CT_SW_GM";
    public static final String I_Classification_Story = "I_C_S";
    public static final String I_Cold_Enter_Main = "I_C_E_M";
    public static final String I_Daily_Devotion_Amen_Btn_END = "I_DL_DV_AM_BT_E";
    public static final String I_Free_Prayer_END = "I_F_P_E";
    /**
     * I_Hot_Enter_Main is I_S_E_M and I_Cold_Enter_Main is I_C_E_M. The second letter, S or C, is
     * what tells them apart.
     */
    public static final String I_Hot_Enter_Main = "I_S_E_M";
    public static final String I_Morning_Night_Prayer_Amen_BTN_End = "I_M_N_P_A_B_EN";
    public static final String I_Plan_Result_Page = "I_P_R_P";
    public static final String I_Quiz_Fail = "I_QZ_FL";
    public static final String I_Quiz_Pass = "I_QZ_PS";
    public static final String I_Story_Next = "I_ST_NT";
    public static final String I_Today_Verse_Share = "I_T_V_S";

    /**
     * The I_Splash keys share I_SP_. I_S_E_M and I_ST_NT begin with I_S but not I_SP_, so I_SP_ is
     * the test that selects only splash keys.
     */
    public static final String I_Splash_Chat = "I_SP_CT";
    public static final String I_Splash_Devotion = "I_SP_DV";
    public static final String I_Splash_Fix_FreePray = "I_SP_FXFP";
    public static final String I_Splash_Fix_MNPray = "I_SP_FXMN";
    public static final String I_Splash_Fix_Quiz = "I_SP_FXQ";
    public static final String I_Splash_Fix_Read = "I_SP_FXR";
    public static final String I_Splash_MoodRecord = "I_SP_MR";
    public static final String I_Splash_None = "I_SP_NO";
    public static final String I_Splash_None_FreePray = "I_SP_NOFP";
    public static final String I_Splash_None_MNPray = "I_SP_NOMN";
    public static final String I_Splash_Ntf_FreePrayer = "I_SP_NTFP";
    public static final String I_Splash_Ntf_MNPrayer = "I_SP_NTMN";
    public static final String I_Splash_Plan = "I_SP_PL";
    public static final String I_Splash_Quiz = "I_SP_QZ";
    public static final String I_Splash_VerseShare = "I_SP_VS";

    /**
     * The O_Splash keys mirror the I_Splash keys one for one. Each pair's values differ only in
     * the first letter (O_SP_CT versus I_SP_CT), with 15 keys on each side.
     */
    public static final String O_Splash_Chat = "O_SP_CT";
    public static final String O_Splash_Devotion = "O_SP_DV";
    public static final String O_Splash_Fix_FreePray = "O_SP_FXFP";
    public static final String O_Splash_Fix_MNPray = "O_SP_FXMN";
    public static final String O_Splash_Fix_Quiz = "O_SP_FXQ";
    public static final String O_Splash_Fix_Read = "O_SP_FXR";
    public static final String O_Splash_MoodRecord = "O_SP_MR";
    public static final String O_Splash_None = "O_SP_NO";
    public static final String O_Splash_None_FreePray = "O_SP_NOFP";
    public static final String O_Splash_None_MNPray = "O_SP_NOMN";
    public static final String O_Splash_Ntf_FreePrayer = "O_SP_NTFP";
    public static final String O_Splash_Ntf_MNPrayer = "O_SP_NTMN";
    public static final String O_Splash_Plan = "O_SP_PL";
    public static final String O_Splash_Quiz = "O_SP_QZ";
    public static final String O_Splash_VerseShare = "O_SP_VS";

    /**
     * Each N_* value here begins with N_. Notify_Permission_Granted (N_P_G) and its _Pos key also
     * begin with N_, and N_P_ matches both them and N_Plan_Map and N_Plan_Result_Page.
     */
    public static final String N_Bible_Page_End = "N_BPE_E";
    public static final String N_Bible_Result_Page = "N_BRP_E";
    public static final String N_Classification_STORY_End = "N_C_ST_ED";
    public static final String N_DailyDevotion_End = "N_DL_DV_E";
    public static final String N_DailyDevotion_Top = "N_DL_DV_T";
    public static final String N_Daily_Plan = "N_DA_PL";
    public static final String N_MOOD_RECORD = "N_MD_RC";
    public static final String N_Main_Toady_Bot = "N_M_TD_B";
    public static final String N_Main_Toady_Top = "N_M_TD_T";
    public static final String N_Morning_Night_Prayer_End = "N_M_N_P_E";
    public static final String N_Morning_Night_Prayer_Top = "N_M_N_P_T";
    public static final String N_Plan_Map = "N_P_M";
    public static final String N_Plan_Result_Page = "N_P_R_P";
    public static final String N_Result_Page_End = "N_RS_PE_EN";
    public static final String N_STORY_End = "N_ST_ED";
    public static final String N_VERSE_SHARE = "N_VS_SH";

    /**
     * Send and receive success keys share MS_ but differ in the second part, SE versus RE.
     */
    public static final String Message_Send_Success = "MS_SE_SU";
    public static final String Message_Receive_Success = "MS_RE_SU";
    /**
     * All Message_Receive_Error_* values begin with MS_RE_ER_. Message_Receive_Success (MS_RE_SU)
     * does not, so this stem selects only the error keys.
     */
    public static final String Message_Receive_Error_Empty_Message = "MS_RE_ER_EM_MS";
    public static final String Message_Receive_Error_Other = "MS_RE_ER_OT";
    public static final String Message_Receive_Error_Result = "MS_RE_ER_RS";
    public static final String Message_Receive_Error_Retry = "MS_RE_ER_RE";
    /**
     * SEND_TIME_ANOMALY begins with MS_RE_ER_SE_, like the four Send_Empty_* keys. Only those four
     * continue with EM_, so MS_RE_ER_SE_EM_ is the stem that excludes this one.
     */
    public static final String Message_Receive_Error_SEND_TIME_ANOMALY = "MS_RE_ER_SE_TI_AN";
    public static final String Message_Receive_Error_SIGNATURE_FAILED = "MS_RE_ER_SG_FA";
    /**
     * The Send_Empty_* keys end in MS, PN, TI or UD. MS_RE_ER_SE_EM_MS and
     * Message_Receive_Error_Empty_Message (MS_RE_ER_EM_MS) differ only by the inserted SE_.
     */
    public static final String Message_Receive_Error_Send_Empty_Content = "MS_RE_ER_SE_EM_MS";
    public static final String Message_Receive_Error_Send_Empty_PackageName = "MS_RE_ER_SE_EM_PN";
    public static final String Message_Receive_Error_Send_Empty_Time = "MS_RE_ER_SE_EM_TI";
    public static final String Message_Receive_Error_Send_Empty_UUID = "MS_RE_ER_SE_EM_UD";
    /**
     * The unexpected-code key ends in UN_CO after the shared MS_RE_ER_ stem.
     */
    public static final String Message_Receive_Error_UnExpected_Code = "MS_RE_ER_UN_CO";
}
