/*
 * Plan asset file names, content type codes and activity keys, plus a helper that picks the plan
 * data file for the current language. The helper reads the shared LanguageModel.language on every
 * call, so a name fetched before a language switch can differ from one fetched after.
 */
package com.example.pray_daily.constant;

import com.example.pray_daily.language.LanguageEnum;
import com.example.pray_daily.language.LanguageModel;

public class PlanConstant {
    public static final String File_Name_Plan_Data_EN = "plan_data_en.json";
    public static final String File_Name_Plan_Data_PT = "plan_data_pt.json";
    public static final String File_Name_Plan_Data_ES = "plan_data_es.json";
    public static final String Assets_Plan_Folder = "plan/";

    /**
     * Type codes are out of declaration order: WonderfulSentence is 2 while BibleLedReading is 1.
     */
    public static int BibleExcerpt = 0;
    public static int WonderfulSentence = 2;
    public static int BibleLedReading = 1;
    public static int PlanCrossFadeTime = 400;

    /**
     * These keys and the codes above are not final, so any code can reassign them for the whole
     * process.
     */
    public static String EnterFindMorePlanActivityThemeIdKey = "e_f_m_p_a_t_i_k";
    public static String EnterStartPlanActivityIDKey = "e_s_p_a_i_k";
    public static String EnterDailyPlanActivityIDKey = "e_d_p_a_i_k";
    public static String EnterDailyPlanActivityDayKey = "e_d_p_a_d_k";
    public static String EnterPlanResultActivityIDKey = "e_p_r_a_i_k";
    public static String EnterPlanResultActivityFinishedDayKey = "e_p_r_a_f_d_k";
    public static String EnterPlanResultActivityTotalDayKey = "e_p_r_a_t_d_k";

    public static String IsUpdateToMyPlan = "i_u_t_m_p";


    /**
     * ES and PT get their own files; any other language, including a null field, falls back to
     * English. With isWithPath true the folder is prefixed, so PT gives plan/plan_data_pt.json,
     * and with false just plan_data_pt.json.
     */
    public static String getLocaleFileName_PlanData(boolean isWithPath) {
        String name;

        if (LanguageEnum.ES == LanguageModel.language) {
            name = PlanConstant.File_Name_Plan_Data_ES;

        } else if (LanguageEnum.PT == LanguageModel.language) {
            name = PlanConstant.File_Name_Plan_Data_PT;

        } else {
            name = PlanConstant.File_Name_Plan_Data_EN;
        }

        if(isWithPath){
            name = PlanConstant.Assets_Plan_Folder + name;
        }

        return name;
    }

}
