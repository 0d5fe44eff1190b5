/*
 * Quiz asset file names plus two helpers that choose the quiz and true/false quiz files from the
 * shared LanguageModel.language. Both use the same rule: ES and PT get their own files, anything
 * else English, and isWithPath adds the quiz/ folder prefix.
 */
package com.example.pray_daily.constant;

import com.example.pray_daily.language.LanguageEnum;
import com.example.pray_daily.language.LanguageModel;

public class QuizConst {

    public static final String Assets_Quiz_Folder = "quiz/";

    public static final String File_Name_Quiz_Data_EN = "quiz_data_en.json";
    public static final String File_Name_Quiz_Data_PT = "quiz_data_pt.json";
    public static final String File_Name_Quiz_Data_ES = "quiz_data_es.json";

    /**
     * Has no language variants and no helper, so callers use this name as is.
     */
    public static final String File_Name_Daily_Image_Data = "daily_image.json";

    public static final String File_Name_TFQuiz_Data_EN = "TFQuiz_data_en.json";
    public static final String File_Name_TFQuiz_Data_PT = "TFQuiz_data_pt.json";
    public static final String File_Name_TFQuiz_Data_ES = "TFQuiz_data_es.json";


    /**
     * For example, ES with isWithPath true gives quiz/quiz_data_es.json, and a language outside ES
     * and PT gives quiz_data_en.json when false.
     */
    public static String getLocaleFileName_QuizData(boolean isWithPath) {
        String name;

        if (LanguageEnum.ES == LanguageModel.language) {
            name = QuizConst.File_Name_Quiz_Data_ES;

        } else if (LanguageEnum.PT == LanguageModel.language) {
            name = QuizConst.File_Name_Quiz_Data_PT;

        } else {
            name = QuizConst.File_Name_Quiz_Data_EN;
        }

        if(isWithPath){
            name = QuizConst.Assets_Quiz_Folder + name;
        }

        return name;
    }

    /**
     * Same branch order as the method above; EN or a null language with isWithPath false gives
     * TFQuiz_data_en.json, and PT with true gives quiz/TFQuiz_data_pt.json.
     */
    public static String getLocaleFileName_TFQuizData(boolean isWithPath) {
        String name;

        if (LanguageEnum.ES == LanguageModel.language) {
            name = QuizConst.File_Name_TFQuiz_Data_ES;
        } else if (LanguageEnum.PT == LanguageModel.language) {
            name = QuizConst.File_Name_TFQuiz_Data_PT;
        } else {
            name = QuizConst.File_Name_TFQuiz_Data_EN;
        }

        if(isWithPath){
            name = QuizConst.Assets_Quiz_Folder + name;
        }

        return name;
    }
}
