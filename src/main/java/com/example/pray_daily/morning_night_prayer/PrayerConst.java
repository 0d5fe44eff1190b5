/*
 * Maps the app's current language to the file names of the morning, night and devotion data,
 * optionally prefixed with their assets folder. Both methods read the static
 * LanguageModel.language at call time, so the result follows whatever language is set when asked.
 * ES and PT have their own files, and every other language uses the English ones.
 */
package com.example.pray_daily.morning_night_prayer;

import com.example.pray_daily.language.LanguageEnum;
import com.example.pray_daily.language.LanguageModel;

public class PrayerConst {
    public  static final String File_Name_Prayer_Data_Morning_En_Json = "morning_prayer_en.json";
    public  static final String File_Name_Prayer_Data_Morning_Es_Json = "morning_prayer_es.json";
    public  static final String File_Name_Prayer_Data_Morning_Pt_Json = "morning_prayer_pt.json";

    public  static final String File_Name_Prayer_Data_Night_En_Json = "night_prayer_en.json";
    public  static final String File_Name_Prayer_Data_Night_Es_Json = "night_prayer_es.json";
    public  static final String File_Name_Prayer_Data_Night_Pt_Json = "night_prayer_pt.json";

    public  static final String File_Name_Devotion_Data_En_Json = "daily_devotion_en.json";
    public  static final String File_Name_Devotion_Data_Es_Json = "daily_devotion_es.json";
    public  static final String File_Name_Devotion_Data_Pt_Json = "daily_devotion_pt.json";

    public static final String Assets_MNPrayer_Folder = "prayer/";
    public static final String Assets_Devotion_Folder = "devotion/";
    /**
     * needFolder true gives the assets path; false gives the bare name that the model loaders use
     * for internal storage. Example: PT with isMorning true and needFolder true gives
     * "prayer/morning_prayer_pt.json".
     */
    public static String getLocaleFileName_PrayerData(boolean isMorning, boolean needFolder){
        String fileName;
        // The == enum checks match only ES and PT; any other value, including null, takes the
        // English branch.
        if(LanguageEnum.ES == LanguageModel.language){
            if(isMorning){
                fileName = File_Name_Prayer_Data_Morning_Es_Json;
            }else{
                fileName = File_Name_Prayer_Data_Night_Es_Json;
            }
        }else if(LanguageEnum.PT == LanguageModel.language){
            if(isMorning){
                fileName = File_Name_Prayer_Data_Morning_Pt_Json;
            }else{
                fileName = File_Name_Prayer_Data_Night_Pt_Json;
            }
        }else{
            if(isMorning){
                fileName = File_Name_Prayer_Data_Morning_En_Json;
            }else{
                fileName = File_Name_Prayer_Data_Night_En_Json;
            }
        }

        String file_path = fileName;

        if(needFolder){
            file_path = Assets_MNPrayer_Folder+fileName;
        }

        return file_path;
    }


    /**
     * Follows the same language rule with one file per language. Example: ES with needFolder true
     * gives "devotion/daily_devotion_es.json".
     */
    public static String getLocaleFileName_DevotionData(boolean needFolder){
        String fileName;
        if(LanguageEnum.ES == LanguageModel.language){
            fileName = File_Name_Devotion_Data_Es_Json;
        }else if(LanguageEnum.PT == LanguageModel.language){
            fileName = File_Name_Devotion_Data_Pt_Json;
        }else{
            fileName = File_Name_Devotion_Data_En_Json;
        }

        String file_path = fileName;

        if(needFolder){
            file_path = Assets_Devotion_Folder+fileName;
        }

        return file_path;
    }
}
