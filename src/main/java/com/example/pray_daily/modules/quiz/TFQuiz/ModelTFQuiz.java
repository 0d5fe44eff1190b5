/*
 * Loads the true/false quiz config into static state in the same way ModelQuiz loads its own: an
 * asset copy and an internal-storage copy are decoded, parsed, validated and compared by vc and
 * configVersion. The chosen quizzes are stored by their index in TFQuizMap. getCurPopTFQuiz then
 * cycles through that map using the popped count from PrefTFQuiz. Localized YES and NO labels
 * convert to and from the 1/0 answer codes, so init must run before the getters or the converters.
 */
package com.example.pray_daily.modules.quiz.TFQuiz;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.R;
import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.constant.QuizConst;
import com.example.pray_daily.myGlide.Security;
import com.example.pray_daily.pref.PrefTFQuiz;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.GsonUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ModelTFQuiz {
    private static ConfTFQuizData confTFQuizData;
    private static HashMap<Integer, TFQuiz> TFQuizMap = new HashMap<>();
    private static Context context;
    /**
     * Uppercased localized labels, set in init, that stand for answer codes 1 and 0 respectively.
     */
    private static String YES;
    private static String NO;
    /**
     * Holds the labels in the order YES, NO.
     */
    public static String[] answers;
    public static void clearData() {
        TFQuizMap.clear();
        confTFQuizData = null;
    }

    /**
     * Rejects null data, an empty title, an answer other than 0 or 1, and repeated indices. An
     * empty list fails because index 1 is absent. Only the end indices are checked: three quizzes
     * indexed 1, 5, 3 pass, since 1 and 3 both appear.
     */
    private static boolean isConfTFQuizValid(ConfTFQuizData confTFQuizData) {
        if (confTFQuizData == null || confTFQuizData.TFQuizzes == null) {
            return false;
        }

        int listSize = confTFQuizData.TFQuizzes.size();
        List<Integer> index = new ArrayList<>();
        for (ConfTFQuiz element : confTFQuizData.TFQuizzes) {
            if(TextUtils.isEmpty(element.title)){
                return false;
            }
            if(element.rightAnswer != 1 && element.rightAnswer != 0){
                return false;
            }
            if(index.contains(element.index)) {
                return false;
            } else {
                index.add(element.index);
            }
        }
        if (!index.contains(1) || !index.contains(listSize)) {
            return false;
        }

        return true;
    }

    /**
     * Reads through the static context, so init must set it first. A rejected asset throws an
     * unchecked RuntimeException. The internal copy is returned only when its vc matches and its
     * configVersion is strictly higher; otherwise it is deleted.
     */
    private static ConfTFQuizData readLatestValidConfTFQuiz() throws IOException {

        String assetsFileName = QuizConst.getLocaleFileName_TFQuizData(true);
        String innerFileName = QuizConst.getLocaleFileName_TFQuizData(false);

        String assetsJsonStr = FileUtil.readAssetsFile(context, assetsFileName);
        ConfTFQuizData assetsData = null;
        if (!TextUtils.isEmpty(assetsJsonStr)) {
            byte[] assetsJsonByte = Security.parseXORDecrypt(assetsJsonStr);
            assetsJsonStr = new String(assetsJsonByte, StandardCharsets.UTF_8);
            ConfTFQuizData tmpData = GsonUtil.fromJson(assetsJsonStr, ConfTFQuizData.class);
            if (isConfTFQuizValid(tmpData)) {
                assetsData = tmpData;
            }
        }

        if (assetsData == null) {
            throw new RuntimeException("ModelTFQuiz readLatestValidConfTFQuiz, assets error");
        }

        ConfTFQuizData innerData = null;
        String innerJsonStr = FileUtil.readInnerFile(context, innerFileName);
        if (!TextUtils.isEmpty(innerJsonStr)) {
            byte[] innerJsonByte = Security.parseXORDecrypt(innerJsonStr);
            innerJsonStr = new String(innerJsonByte, StandardCharsets.UTF_8);
            ConfTFQuizData tmpData = GsonUtil.fromJson(innerJsonStr, ConfTFQuizData.class);
            if (isConfTFQuizValid(tmpData)) {
                innerData = tmpData;
            } else {
                FileUtil.deleteInnerFile(context, innerFileName);
            }
        }
        if (innerData != null) {
            if (innerData.vc != assetsData.vc) {
                if (innerData.vc > assetsData.vc) {
                    SelfStatistics.RecordCrashMsg(context, "ModelTFQuiz read impossible File Config vc = " + innerData.vc);
                }
                FileUtil.deleteInnerFile(context, innerFileName);
            }else {
                if (innerData.configVersion > assetsData.configVersion) {
                    return innerData;
                } else {
                    FileUtil.deleteInnerFile(context, innerFileName);
                }
            }
        }
        return assetsData;
    }

    private static void fillConfTFQuizMap(List<ConfTFQuiz> confTFQuizzes) {
        // Clearing first means a repeated init replaces the previous quizzes entirely.
        TFQuizMap.clear();
        for (ConfTFQuiz confTFQuiz : confTFQuizzes) {
            TFQuizMap.put(confTFQuiz.index, new TFQuiz(confTFQuiz));
        }
    }

    /**
     * Labels are built before loading so the converters work once init returns. Returns false only
     * when reading throws IOException.
     */
    public static boolean init(Context con) {
        context = con;

        YES = MyApp.applicationContext.getString(R.string.yes).toUpperCase();
        NO = MyApp.applicationContext.getString(R.string.no).toUpperCase();
        answers = new String[]{YES, NO};

        try {
            confTFQuizData = readLatestValidConfTFQuiz();
        } catch (IOException e) {
            SelfStatistics.RecordCrashMsg(context, "ModelTFQuiz init failed :" + e.getMessage());
            return false;
        }
        fillConfTFQuizMap(confTFQuizData.TFQuizzes);

        return true;
    }

    public static TFQuiz getCurPopTFQuiz(){
        // Cycles through indices from 1: with 5 quizzes and 7 popped, 7 % 5 + 1 = 3. A successful
        // init must have filled the map, so the count is nonzero.
        int index = (PrefTFQuiz.getTFQuizPoppedCount(context) % getTFQuizCount()) + 1;
        return getPopTFQuiz(index);
    }

    public static TFQuiz getPopTFQuiz(int index){
        return TFQuizMap.get(index);
    }

    public static int getTFQuizCount() {
        return TFQuizMap.size();
    }

    /**
     * Maps 1 to YES and 0 to NO; any other value gives an empty string.
     */
    public static String intParseYesOrNo(int x){

        if(x == 1){
            return YES;
        }else if(x == 0){
            return NO;
        }
        return "";
    }

    /**
     * Inverse of intParseYesOrNo: gives 1 or 0, or -1 for any other label. Objects.equals
     * tolerates a null argument.
     */
    public static int yesOrNoParseint(String str){
        if(Objects.equals(str, YES)){
            return 1;
        } else if(Objects.equals(str, NO)){
            return 0;
        }
        return -1;
    }
}
