/*
 * Repeats PlanConstant's plan file names, type codes, activity keys and locale helper with equal
 * values. The non-final static fields here are separate from PlanConstant's, so reassigning one
 * class's field leaves the other unchanged, and this helper refers only to this class's own
 * constants.
 */
package com.example.pray_daily.constant;

import com.example.pray_daily.language.LanguageEnum;
import com.example.pray_daily.language.LanguageModel;

public class PlanConstantString {
    public static final String File_Name_Plan_Data_EN = "plan_data_en.json";
    public static final String File_Name_Plan_Data_PT = "plan_data_pt.json";
    public static final String File_Name_Plan_Data_ES = "plan_data_es.json";
    public static final String Assets_Plan_Folder = "plan/";

    /**
     * BibleExcerpt is 0, BibleLedReading 1 and WonderfulSentence 2, matching PlanConstant.
     */
    public static int BibleExcerpt = 0;
    public static int WonderfulSentence = 2;
    public static int BibleLedReading = 1;
    public static int PlanCrossFadeTime = 400;

    public static String EnterFindMorePlanActivityThemeIdKey = "e_f_m_p_a_t_i_k";
    public static String EnterStartPlanActivityIDKey = "e_s_p_a_i_k";
    public static String EnterDailyPlanActivityIDKey = "e_d_p_a_i_k";
    public static String EnterDailyPlanActivityDayKey = "e_d_p_a_d_k";
    public static String EnterPlanResultActivityIDKey = "e_p_r_a_i_k";
    public static String EnterPlanResultActivityFinishedDayKey = "e_p_r_a_f_d_k";
    public static String EnterPlanResultActivityTotalDayKey = "e_p_r_a_t_d_k";

    public static String IsUpdateToMyPlan = "i_u_t_m_p";


    /**
     * ES and PT select their own files and every other language, null included, selects English;
     * for example ES with isWithPath true returns plan/plan_data_es.json and with false
     * plan_data_es.json.
     */
    public static String getLocaleFileName_PlanData(boolean isWithPath) {
        String name;

        if (LanguageEnum.ES == LanguageModel.language) {
            name = PlanConstantString.File_Name_Plan_Data_ES;

        } else if (LanguageEnum.PT == LanguageModel.language) {
            name = PlanConstantString.File_Name_Plan_Data_PT;

        } else {
            name = PlanConstantString.File_Name_Plan_Data_EN;
        }

        if(isWithPath){
            name = PlanConstantString.Assets_Plan_Folder + name;
        }

        return name;
    }

}
