/*
 * Loads the multiple-choice quiz config into process-wide static state and serves levels and
 * questions from it. init reads a bundled asset copy and an internal-storage copy, decodes each
 * with Security.parseXORDecrypt and parses it with GsonUtil, and keeps the copy that passes
 * validation and the version checks. It then fills an id-to-item map and a level map whose
 * statuses come from the level saved in PrefQuiz. The getters read those maps, so init must
 * succeed first; clearData empties them. The gift-box helpers are arithmetic over GiftLevel and
 * GiftLevelReward.
 */
package com.example.pray_daily.modules.quiz;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.constant.QuizConst;
import com.example.pray_daily.myGlide.Security;
import com.example.pray_daily.pref.PrefQuiz;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.GsonUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelQuiz {
    private static Context context;

    private static ConfQuizData confQuizData;
    private static final HashMap<Integer, ConfQuizItem> confQuizItemMap = new HashMap<>();
    /**
     * Level lookup by level_id; each value carries the player's status for that level.
     */
    private static final HashMap<Integer, QuizLevel> quizLevelMap = new HashMap<>();
    /**
     * Records the first check that failed in isConfQuizDataValid; it is read only to build the
     * message when the asset config is rejected.
     */
    private static QuizErrorCode quizErrorCode;

    /**
     * Gift-box positions within a cycle; the last element, 10, is the cycle length the helpers
     * take remainders by.
     */
    public static int[] GiftLevel = {2, 6, 10};
    public static int[] GiftLevelReward = {2, 2, 3};
    public static long lastCloseIADTime = 0;
    /**
     * Checks run in this order, and the first failure records its code and returns false: null
     * data; empty quiz or level lists; an item whose options lack its right answer; duplicate quiz
     * ids; a level with null ids or an id missing from quizzes; and level ids not covering 1
     * through the level count. A level with an empty quiz_ids list passes.
     */
    private static boolean isConfQuizDataValid(ConfQuizData confQuizData) {
        if (confQuizData == null) {
            quizErrorCode = QuizErrorCode.InvalidFormat;
            return false;
        }
        List<ConfQuizItem> confQuizItemList = confQuizData.quizzes;
        List<ConfQuizLevel> confQuizLevels = confQuizData.levels;

        if (confQuizItemList == null || confQuizLevels == null || confQuizItemList.size() == 0 || confQuizLevels.size() == 0) {
            quizErrorCode = QuizErrorCode.ZeroLength;
            return false;
        }
        HashMap<Integer, ConfQuizItem> confQuizItemMap = new HashMap<>();
        for (ConfQuizItem confQuizItem : confQuizItemList) {
            List<String> answers = confQuizItem.getQuizAnswer();
            String rightAnswer = confQuizItem.getRightAnswer();
            boolean isContain = answers != null && answers.contains(rightAnswer);
            if (!isContain) {
                quizErrorCode = QuizErrorCode.WrongAnswer;
                return false;
            }
            confQuizItemMap.put(confQuizItem.getQuizId(), confQuizItem);
        }

        // Duplicates collapse in the local map, so three items with ids 1, 2, 2 give a size of 2
        // rather than 3.
        if (confQuizItemMap.size() != confQuizItemList.size()) {
            quizErrorCode = QuizErrorCode.DuplicateQuizId;
            return false;
        }

        HashMap<Integer, ConfQuizLevel> confQuizLevelMap = new HashMap<>();
        for (ConfQuizLevel confQuizLevel : confQuizLevels) {
            List<Integer> quizIds = confQuizLevel.quiz_ids;
            if (quizIds == null) {
                quizErrorCode = QuizErrorCode.InvalidFormat;
                return false;
            }
            for (Integer quizId : quizIds) {
                if (!confQuizItemMap.containsKey(quizId)) {
                    quizErrorCode = QuizErrorCode.MissQuizId;
                    return false;
                }
            }
            confQuizLevelMap.put(confQuizLevel.level_id, confQuizLevel);
        }
        // Every id from 1 to levels.size() must exist: levels numbered 1, 2, 4 fail at 3, and two
        // levels both numbered 1 fail at 2.
        for (int quizIndex = 1; quizIndex <= confQuizLevels.size(); quizIndex++) {
            if (!confQuizLevelMap.containsKey(quizIndex)) {
                quizErrorCode = QuizErrorCode.WrongLevel;
                return false;
            }
        }
        return true;
    }

    /**
     * The asset copy must be valid, or a RuntimeException carrying quizErrorCode is thrown; it is
     * unchecked, so init's IOException handler does not catch it. The internal copy wins only when
     * its vc equals the asset's and its configVersion is strictly higher. Otherwise it is deleted,
     * as it also is when invalid, and a vc above the asset's is logged as well. Example: asset vc
     * 5 with configVersion 3 against inner vc 5 with configVersion 4 returns the inner copy.
     */
    private static ConfQuizData readLatestValidConfQuizData(Context context) throws IOException {

        String assetsFileName = QuizConst.getLocaleFileName_QuizData(true);
        String innerFileName = QuizConst.getLocaleFileName_QuizData(false);

        String assetsJsonStr = FileUtil.readAssetsFile(context, assetsFileName);
        ConfQuizData assetsData = null;
        if (!TextUtils.isEmpty(assetsJsonStr)) {
            byte[] assetsJsonByte = Security.parseXORDecrypt(assetsJsonStr);
            assetsJsonStr = new String(assetsJsonByte, StandardCharsets.UTF_8);
            ConfQuizData tmpData = GsonUtil.fromJson(assetsJsonStr, ConfQuizData.class);
            if (isConfQuizDataValid(tmpData)) {
                assetsData = tmpData;
            }
        }

        if (assetsData == null) {
            throw new RuntimeException("ModelQuiz readLatestValidConfQuizData: " + quizErrorCode);
        }

        ConfQuizData innerData = null;
        String innerJsonStr = FileUtil.readInnerFile(context, innerFileName);
        if (!TextUtils.isEmpty(innerJsonStr)) {
            byte[] innerJsonByte = Security.parseXORDecrypt(innerJsonStr);
            innerJsonStr = new String(innerJsonByte, StandardCharsets.UTF_8);
            ConfQuizData tmpData = GsonUtil.fromJson(innerJsonStr, ConfQuizData.class);
            if (isConfQuizDataValid(tmpData)) {
                innerData = tmpData;
            } else {
                FileUtil.deleteInnerFile(context, innerFileName);
            }
        }
        if (innerData != null) {
            if (innerData.vc != assetsData.vc) {
                if (innerData.vc > assetsData.vc) {
                    SelfStatistics.RecordCrashMsg(context, "ModelQuiz read impossible File Config vc = " + innerData.vc);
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

    /**
     * Adds to the static map without clearing it, so clearData must run before a repeated init, or
     * ids missing from the new config stay in the map.
     */
    private static void fillConfQuizItemMap(ConfQuizData confQuizData) {
        List<ConfQuizItem> confQuizItems = confQuizData.quizzes;
        for (ConfQuizItem confQuizItem : confQuizItems) {
            confQuizItemMap.put(confQuizItem.getQuizId(), confQuizItem);
        }
    }

    /**
     * Here level_id is the player's saved current level; each QuizLevel compares it with its own
     * id to choose Locked, Working or Finished.
     */
    private static void fillQuizLevelMap(ConfQuizData confQuizData, int level_id){
        List<ConfQuizLevel> confQuizLevels = confQuizData.levels;
        for (ConfQuizLevel confQuizLevel : confQuizLevels) {
            quizLevelMap.put(confQuizLevel.level_id, new QuizLevel(confQuizLevel, level_id));
        }
    }

    /**
     * Stores the context for later calls, then loads the config and builds both maps; it returns
     * false only when reading throws IOException, which is logged.
     */
    public static boolean init(Context con) {
        context = con;
        try {
            confQuizData = readLatestValidConfQuizData(context);
        } catch (IOException e) {
            SelfStatistics.RecordCrashMsg(context, "ModelQuiz init failed :：" + e.getMessage());
            return false;
        }

        fillConfQuizItemMap(confQuizData);
        int level_id = PrefQuiz.getQuizLevel(context);
        fillQuizLevelMap(confQuizData, level_id);

        return true;
    }

    public static void clearData() {
        confQuizItemMap.clear();
        quizLevelMap.clear();
        confQuizData = null;
    }


    // 那个阶段应该是礼盒形态
    public static boolean isBoxLevel(int level31Num) {
        // Takes the position in a 10-long cycle: 12 gives 2 (true), 15 gives 5 (false), 20 gives 0
        // (true); no remainder can equal 10, so 0 stands for it.
        int quizNum = level31Num % GiftLevel[GiftLevel.length - 1];
        for (int i : GiftLevel) {
            if (quizNum == i || quizNum == 0 ) {
                return true;
            }
        }
        return false;
    }

    // 获取所有的QuizLevel个数
    public static int getQuizLevelTotalCount() {
        return quizLevelMap.size();
    }

    public static int getRewardJigsawPieces(int level31Num) {
         // Uses the same cycle as isBoxLevel: 20 gives remainder 0 and the last reward, 3; 16
         // gives 6 and reward 2; 13 falls through to the default 2.
         int quizNum = level31Num % GiftLevel[GiftLevel.length - 1];
        for (int i = 0; i <= GiftLevel.length - 1; i++) {
            if (quizNum == 0) {
                return GiftLevelReward[GiftLevel.length - 1];
            } else if (quizNum == GiftLevel[i]) {
                return GiftLevelReward[i];
            }
        }
        return 2;
    }

    public static int getBoxProgress(int level31Num, boolean isCurShow) {
        int sum = GiftLevel[GiftLevel.length - 1];
        int num = level31Num % sum;
        // Gives the percent through the current cycle: 7 becomes 7 * 100 / 10 = 70.
        int progress = num * 100 / sum;
        if (isCurShow) {
            // When the current box is shown, a cycle boundary such as 20 reads as a full 100
            // instead of 0.
            progress = progress > 0 ? progress : 100;
        }
        return progress;
    }

    public static int getQuizLevelCount() {
        return quizLevelMap.size();
    }

    public static QuizLevel getQuizLevel(int level) {
        return quizLevelMap.get(level);
    }

    public static QuizLevel getCurQuizLevel() {
        // Starts from the entry keyed by the map size, which is the highest level once validation
        // has ensured ids 1 to N, so a player past every level gets the last one. Any Working
        // level overrides it; if several are Working, the last one in HashMap iteration order
        // wins. An empty map gives null.
        int curLevel = quizLevelMap.size();
        QuizLevel curQuizLevel = quizLevelMap.get(curLevel);
        Set<Map.Entry<Integer, QuizLevel>> entrySet = quizLevelMap.entrySet();
        for (Map.Entry<Integer, QuizLevel> entry : entrySet) {
            QuizLevel quizLevel = entry.getValue();
            if(quizLevel.quizLevelStatus == QuizLevelStatus.Working) {
                curQuizLevel = quizLevel;
            }
        }
        return curQuizLevel;
    }

    /**
     * Here id is a position in the level's quiz_ids, not a quiz id: level 2 with ids [7, 9] and id
     * 1 returns item 9. An unknown level or a position past the end returns null.
     */
    public static ConfQuizItem getConfQuizItem(int level, int id) {

        QuizLevel quizLevel = getQuizLevel(level);
        if (quizLevel != null) {
            List<Integer> question_ids = quizLevel.confQuizLevel.quiz_ids;
            if (question_ids != null && id < question_ids.size()) {
                int quizId = question_ids.get(id);
                return confQuizItemMap.get(quizId);
            }
        }
        return null;
    }

    /**
     * Returns null when no level exists; it can also return null when the current level's quiz
     * list is empty.
     */
    public static ConfQuizItem getCurLevelFirstConfQuizItem () {
        QuizLevel quizLevel = getCurQuizLevel();
        if (quizLevel != null) {
            return getConfQuizItem(quizLevel.level_id, 0);
        }
        return null;
    }
}
