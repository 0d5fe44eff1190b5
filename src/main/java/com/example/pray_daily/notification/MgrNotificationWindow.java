/*
 * Builds a floating overlay card that stands in for a push notification for one app feature, and
 * shows it over other apps. showNotificationWindow asks getViewForWindow for a view matching the
 * given CustomFuncAlias. Most builders inflate a shared layout, fill a NotifyInfo, then hand it to
 * setCommonTextView and setCommonNotifyClick, and several release the models they loaded before
 * returning. A null view means nothing is added, no sound plays and nothing is recorded. A tap
 * starts the app's launch intent, tagged with a "JUMP_TO_" action and extras, and then removes the
 * overlay. The only state kept between calls is the static soundPool.
 */
package com.example.pray_daily.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pray_daily.R;
import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.bible.ModelBible;
import com.example.pray_daily.bible.verse_share.ModelVerseShare;
import com.example.pray_daily.bible.verse_share.VerseRecommend;
import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.daily_img.ImgInfo;
import com.example.pray_daily.dailydevotion.ConfDevotionItem;
import com.example.pray_daily.dailydevotion.DevotionHelper;
import com.example.pray_daily.dailydevotion.ModelDevotion;
import com.example.pray_daily.modules.ConfPrayerItem;
import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.modules.MgrChatGreeting;
import com.example.pray_daily.modules.plan.ModelPlan;
import com.example.pray_daily.modules.plan.PlanEntry;
import com.example.pray_daily.modules.quiz.ConfQuizItem;
import com.example.pray_daily.modules.quiz.ModelQuiz;
import com.example.pray_daily.morning_night_prayer.MNPrayerHelper;
import com.example.pray_daily.morning_night_prayer.ModelMorningPrayer;
import com.example.pray_daily.morning_night_prayer.ModelNightPrayer;
import com.example.pray_daily.pref.PreVerseShare;
import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.remote.PrefRemoteConfig;
import com.example.pray_daily.util.AnimUtil;
import com.example.pray_daily.util.DateUtil;
import com.example.pray_daily.util.MgrImageUtil;
import com.example.pray_daily.util.NotifyManagerUtil;
import com.example.pray_daily.util.overlay.OverlayUtil;

import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Holds only static helpers. Apart from soundPool, every value a card needs lives in local
 * variables or in the lambdas bound to its views.
 */
public class MgrNotificationWindow {

    /**
     * Per-card holder that a builder fills and the shared binding helpers read. The strings
     * default to empty so that a card whose config lookup yields nothing still has non-null text
     * and URL values. imgConfVersion stays 0 unless an ImgInfo is found.
     */
    static class NotifyInfo {
        String picture = "";
        String imgUrl = "";
        String message = "";
        String title = "";
        DateBean curTime = DateUtil.getCurTime();
        ImageView imageView;
        int imgConfVersion;
        Intent intent;
        String buttonText;
    }

    /**
     * The parent check means removeView is only called for a view that is currently attached. This
     * matters because the close area and the click areas can each call this, and WindowManager
     * rejects removal of a view it does not hold.
     */
    private static void dismissWindow(Context context, View view) {
        if (view != null && view.getParent() != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(view);
        }
    }

    /**
     * Chat card. Its text comes from a random greeting, and its image comes from the per-feature
     * image loader with a bundled default drawable. The launch intent gets the action JUMP_TO_Chat
     * and no extras.
     */
    private static View getChatView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        notifyInfo.title = context.getString(R.string.chat_with_priest);
        // The random index is stored in a static field of MgrChatGreeting before the text is read.
        // The message therefore matches that stored index, and the index outlives this card.
        MgrChatGreeting.Cur_Greeting_Str_Index = MgrChatGreeting.getRandomGreetingStringIndex();
        notifyInfo.message = MgrChatGreeting.getGreetingString(MgrChatGreeting.Cur_Greeting_Str_Index);
        notifyInfo.buttonText = context.getString(R.string.chat_now);
        notifyInfo.intent = getLaunchIntent(context);
        notifyInfo.intent.setAction("JUMP_TO_Chat");
        NotifyManagerUtil.loadImgSpecific(context, CustomFuncAlias.CHAT, R.drawable.notify_chat_default_1, notifyInfo.imageView);
        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));
        return view;
    }

    /**
     * On Android 8 and later, apps must use TYPE_APPLICATION_OVERLAY for windows over other apps,
     * so TYPE_SYSTEM_ALERT is only used on older releases. FLAG_NOT_FOCUSABLE keeps key input with
     * the app underneath. TRANSLUCENT allows the card's transparent pixels. WRAP_CONTENT with TOP
     * | CENTER_HORIZONTAL pins the card to the top centre at its own size.
     */
    private static WindowManager.LayoutParams getCommonWindowLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /**
     * Morning or night prayer card for the branch where the policy is not agreed, as chosen in
     * getViewForWindow. Title and message are fixed string resources picked at random. Only the
     * picture comes from the prayer config. Returns null before building anything if the model for
     * the current half of the day fails to init.
     */
    public static View getContactMNPrayerView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        DateBean curTime = DateUtil.getCurTime();
        boolean isMorning = DateUtil.isCurrentTimeMorning();

        if (isMorning) {
            if (!ModelMorningPrayer.init(MyApp.applicationContext)) {
                return null;
            }
        } else {
            if (!ModelNightPrayer.init(MyApp.applicationContext)) {
                return null;
            }
        }

        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        // isMorning picks both the model and every resource array below, so one call never mixes
        // morning and night content.
        notifyInfo.buttonText = context.getString(isMorning ? R.string.morning_prayer : R.string.night_prayer);

        // If no ImgInfo is found, imgUrl stays "" and imgConfVersion stays 0. The loader call
        // further down then gets those values together with a random fallback drawable id.
        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(MNPrayerHelper.getConfPrayerItem(curTime, isMorning), isMorning);
        if (imgInfo != null) {
            notifyInfo.imgUrl = imgInfo.getImgUrl();
            notifyInfo.imgConfVersion = imgInfo.getImgConfVersion();
        }

        // One random position indexes both the content array and the title array, so the title and
        // message shown belong to the same entry.
        int mn_prayer_random = NotifyManagerUtil.getContactRandomNotifyMorningNightPrayerPosition(isMorning);
        notifyInfo.message = context.getString(isMorning ? NotifyManagerUtil.morning_prayer_contact_content_id[mn_prayer_random] : NotifyManagerUtil.night_prayer_contact_content_id[mn_prayer_random]);
        notifyInfo.title = context.getString(isMorning ? NotifyManagerUtil.morning_prayer_contact_title_id[mn_prayer_random] : NotifyManagerUtil.night_prayer_contact_title_id[mn_prayer_random]);

        // The extras carry the date read at the top of the method and the morning/night flag, so
        // the click reports the same day and prayer this card was built from.
        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_MNPrayer");
        intent.putExtra("year", curTime.getYear());
        intent.putExtra("month", curTime.getMonth());
        intent.putExtra("day", curTime.getDay());
        intent.putExtra("isMorningPrayer", isMorning);
        notifyInfo.intent = intent;

        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        MgrImageUtil.loadImgByGlideDecode(context, notifyInfo.imgUrl, notifyInfo.imageView, NotifyManagerUtil.getRandomNotifyImgId(), notifyInfo.imgConfVersion);
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));
        // The card now holds only strings and a URL copied out of the model, so the loaded prayer
        // data is cleared before returning.
        if (isMorning) {
            ModelMorningPrayer.clearData();
        } else {
            ModelNightPrayer.clearData();
        }
        return view;
    }

    /**
     * Recommended-verse card for the policy-not-agreed branch. The message is a fixed resource
     * chosen at random, and that same random position is sent as verseShareNum. The morning or
     * night prayer model is initialised only to look up the background image.
     */
    public static View getContactRecommendBibleVerseView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        boolean isMorning = DateUtil.isCurrentTimeMorning();

        if (isMorning) {
            if (!ModelMorningPrayer.init(MyApp.applicationContext)) {
                return null;
            }
        } else {
            if (!ModelNightPrayer.init(MyApp.applicationContext)) {
                return null;
            }
        }

        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        notifyInfo.title = context.getString(R.string.title_recommend_bible_verse);
        notifyInfo.buttonText = context.getString(R.string.recommend_card_read_btn_text);

        int verse_random = NotifyManagerUtil.getContactRandomNotifyVerseSharePosition();
        notifyInfo.message = context.getString(NotifyManagerUtil.verse_share_contact_content_id[verse_random]);

        // Both the prayer item and its ImgInfo are null-checked here. A missing config leaves the
        // empty URL and version 0 in place.
        ConfPrayerItem prayerItem = MNPrayerHelper.getConfPrayerItem(DateUtil.getCurTime(), isMorning);
        if (prayerItem != null) {
            ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(prayerItem, isMorning);
            if (imgInfo != null) {
                notifyInfo.imgUrl = imgInfo.getImgUrl();
                notifyInfo.imgConfVersion = imgInfo.getImgConfVersion();
            }
        }

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_VerseShare");
        intent.putExtra("verseShareNum", verse_random);
        notifyInfo.intent = intent;

        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        MgrImageUtil.loadImgByGlideDecode(context, notifyInfo.imgUrl, notifyInfo.imageView, NotifyManagerUtil.getRandomNotifyImgId(), notifyInfo.imgConfVersion);
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));
        return view;
    }

    /**
     * Daily devotion card. Model init is checked before inflating, so a failed init costs no
     * layout work. The message is today's devotion text, and the intent carries today's date under
     * the devotion-specific extra names.
     */
    public static View getDailyDevotionView(Context context) {
        if (!ModelDevotion.init(context)) {
            return null;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        NotifyInfo notifyInfo = new NotifyInfo();

        DateBean curTime = DateUtil.getCurTime();
        ConfDevotionItem devotionItem = DevotionHelper.getConfDevotionItem(curTime);

        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        notifyInfo.title = context.getString(R.string.daily_devotion);
        notifyInfo.message = DevotionHelper.getDailyDevotionItem_Devotion(devotionItem);
        notifyInfo.buttonText = context.getString(R.string.devote_now);

        ImgInfo imgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(devotionItem);
        notifyInfo.imgUrl = imgInfo.getImgUrl();
        notifyInfo.imgConfVersion = imgInfo.getImgConfVersion();

        notifyInfo.intent = getLaunchIntent(context);
        notifyInfo.intent.setAction("JUMP_TO_Devotion");
        notifyInfo.intent.putExtra("devotionYear", curTime.getYear());
        notifyInfo.intent.putExtra("devotionMonth", curTime.getMonth());
        notifyInfo.intent.putExtra("devotionDay", curTime.getDay());

        MgrImageUtil.loadImgByGlideDecode(context, notifyInfo.imgUrl, notifyInfo.imageView, NotifyManagerUtil.getRandomNotifyImgId(), notifyInfo.imgConfVersion);
        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));
        // Cleared only after the text and image URL have been copied into the views and
        // NotifyInfo.
        ModelDevotion.clearData();
        return view;
    }

    /**
     * Free prayer card with no model to load. One random position selects both the author, shown
     * as the title, and the matching prayer text.
     */
    private static View getFreePrayerView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        NotifyInfo notifyInfo = new NotifyInfo();

        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        int free_prayer_random = NotifyManagerUtil.getRandomNotifyFreePrayerPosition();
        notifyInfo.title = context.getString(NotifyManagerUtil.free_prayer_author_id[free_prayer_random]);
        notifyInfo.message = context.getString(NotifyManagerUtil.free_prayer_content_id[free_prayer_random]);
        notifyInfo.buttonText = context.getString(R.string.prayer_now);
        notifyInfo.intent = getLaunchIntent(context);
        notifyInfo.intent.setAction("JUMP_TO_FreePrayer");

        NotifyManagerUtil.loadImgSpecific(context, CustomFuncAlias.FREE_PRAYER, R.drawable.notify_free_prayer_default_1, notifyInfo.imageView);
        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));
        return view;
    }

    /**
     * Returns the launcher intent for this app's own package. Every builder starts from it and
     * then changes the action to tell the app which screen to open.
     */
    private static Intent getLaunchIntent(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        return pm.getLaunchIntentForPackage(packageName);
    }

    /**
     * Morning or night prayer card for the policy-agreed branch. Both the prayer model and the
     * Bible model must init, and both are attempted before the combined check. The title is the
     * verse reference and the message is the verse text for today's prayer item. The intent extras
     * match those of getContactMNPrayerView.
     */
    public static View getMNPrayerView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        DateBean curTime = DateUtil.getCurTime();
        boolean isMorning = DateUtil.isCurrentTimeMorning();
        NotifyInfo notifyInfo = new NotifyInfo();

        boolean morning_night_prayer_init_succ = isMorning ? ModelMorningPrayer.init(MyApp.applicationContext) : ModelNightPrayer.init(MyApp.applicationContext);
        boolean bible_init_succ = ModelBible.init(MyApp.applicationContext);
        if (!morning_night_prayer_init_succ || !bible_init_succ) {
            return null;
        }
        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        notifyInfo.buttonText = context.getString(isMorning ? R.string.morning_prayer : R.string.night_prayer);
        ConfPrayerItem prayerItem = MNPrayerHelper.getConfPrayerItem(curTime, isMorning);

        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(prayerItem, isMorning);
        if (imgInfo != null) {
            notifyInfo.imgUrl = imgInfo.getImgUrl();
            notifyInfo.imgConfVersion = imgInfo.getImgConfVersion();
        }
        notifyInfo.message = MNPrayerHelper.getConfPrayerItem_VerseText(prayerItem);
        notifyInfo.title = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(prayerItem);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_MNPrayer");
        intent.putExtra("year", curTime.getYear());
        intent.putExtra("month", curTime.getMonth());
        intent.putExtra("day", curTime.getDay());
        intent.putExtra("isMorningPrayer", isMorning);
        notifyInfo.intent = intent;

        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        MgrImageUtil.loadImgByGlideDecode(context, notifyInfo.imgUrl, notifyInfo.imageView, NotifyManagerUtil.getRandomNotifyImgId(), notifyInfo.imgConfVersion);
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));

        // Both models loaded above are released once their strings have been copied into the card.
        if (isMorning) {
            ModelMorningPrayer.clearData();
        } else {
            ModelNightPrayer.clearData();
        }
        ModelBible.clearData();
        return view;
    }

    /**
     * Mood card using its own layout, so it does its own binding instead of the shared helpers.
     * Only the message text is set. The main area and right_button open JUMP_TO_Mood.
     * prayer_button opens a separate JUMP_TO_Mood_NotBad intent. The close area only removes the
     * window.
     */
    private static View getMoodRecordNotifyView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window_for_share_mood, null);
        NotifyInfo notifyInfo = new NotifyInfo();

        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        notifyInfo.message = context.getString(R.string.share_your_mood_and_pray);
        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_Mood");
        notifyInfo.intent = intent;

        NotifyManagerUtil.loadImgSpecific(context, CustomFuncAlias.MOOD_RECORD, R.drawable.notify_share_mood_default_1, notifyInfo.imageView);
        TextView messageTextView = view.findViewById(R.id.message);
        messageTextView.setText(notifyInfo.message);

        View.OnClickListener msgClickListener = v -> {
            context.startActivity(notifyInfo.intent);
            dismissWindow(context, view);
        };

        // A fresh launch intent is built on each tap so that its action differs from the one held
        // in notifyInfo.intent.
        View.OnClickListener btnListener = v -> {
            Intent notBadIntent = getLaunchIntent(context);
            notBadIntent.setAction("JUMP_TO_Mood_NotBad");
            context.startActivity(notBadIntent);
            dismissWindow(context, view);
        };

        View btn = view.findViewById(R.id.prayer_button);
        btn.setOnClickListener(btnListener);

        View right_btn = view.findViewById(R.id.right_button);
        right_btn.setOnClickListener(msgClickListener);

        View clickAreaContainer = view.findViewById(R.id.all_click_area);
        clickAreaContainer.setOnClickListener(msgClickListener);

        View closeBtn = view.findViewById(R.id.close_img_area);
        closeBtn.setOnClickListener(v -> dismissWindow(context, view));
        return view;
    }

    /**
     * Plan card. It prefers the user's latest plan entry and otherwise picks a random entry from
     * all plans. It returns null, after clearing the model, when there is no latest entry and the
     * plan list is empty.
     */
    public static View getPlanView(Context context) {
        if (!ModelPlan.init(context)) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        NotifyInfo notifyInfo = new NotifyInfo();

        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        notifyInfo.buttonText = context.getString(R.string.go_to_study);

        PlanEntry planEntry = ModelPlan.getMyPlanLatestPlanEntry(context);
        if (planEntry == null) {
            List<PlanEntry> planEntryList = ModelPlan.getAllPlanEntries();
            if (planEntryList.size() == 0) {
                ModelPlan.clearData();
                return null;
            }
            // nextInt(size) yields an index from 0 to size-1. For example, with 3 entries the
            // index is 0, 1 or 2.
            planEntry = planEntryList.get(new Random().nextInt(planEntryList.size()));
        }

        // By this point planEntry is always non-null: it either came from the latest plan or was
        // picked from a non-empty list.
        if (planEntry != null) {
            ModelPlan.clearData();
            // Builds the title from the resource text and the day count. For example, a resource
            // reading "Total days" and getTotalDays() of 30 give "Total days: 30", with digits
            // formatted for the default locale.
            notifyInfo.title = String.format(Locale.getDefault(), "%s: %d", context.getString(R.string.total_days), planEntry.getTotalDays());
            notifyInfo.message = planEntry.getTitle();
            notifyInfo.picture = planEntry.getPicture();
        }

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_Plan");
        intent.putExtra("planId", planEntry.getId());
        notifyInfo.intent = intent;

        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        // Uses the loader overload without an image config version, passing the plan's own
        // picture.
        MgrImageUtil.loadImgByGlideDecode(context, notifyInfo.picture, notifyInfo.imageView, NotifyManagerUtil.getRandomNotifyImgId());
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));

        return view;
    }

    /**
     * Quiz card with two answer buttons. All three intents share the action JUMP_TO_Quiz, the
     * current quiz level and isTFQuiz=false. Each choice intent also carries the text of its
     * answer as ChooseQuizContent. The quiz item must have at least two answers, because indices 0
     * and 1 are read.
     */
    public static View getQuizView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_quiz_content_for_window, null);

        Intent intentAll = getLaunchIntent(context);
        Intent intentChoiceA = getLaunchIntent(context);
        Intent intentChoiceB = getLaunchIntent(context);

        intentAll.setAction("JUMP_TO_Quiz");
        intentChoiceA.setAction("JUMP_TO_Quiz");
        intentChoiceB.setAction("JUMP_TO_Quiz");

        // The intents are created before the model loads, but level extras are only added after
        // init succeeds and a quiz item exists. Either failure returns null.
        if (!ModelQuiz.init(context)) {
            return null;
        }
        ConfQuizItem quizItem = NotifyManagerUtil.getNotifyQuizItem();
        if (quizItem == null) {
            return null;
        }

        // getCurQuizLevel is read only after ModelQuiz.init has returned true.
        intentAll.putExtra("QuizLevel", ModelQuiz.getCurQuizLevel().level_id);
        intentAll.putExtra("isTFQuiz", false);

        intentChoiceA.putExtra("QuizLevel", ModelQuiz.getCurQuizLevel().level_id);
        intentChoiceA.putExtra("isTFQuiz", false);

        intentChoiceB.putExtra("QuizLevel", ModelQuiz.getCurQuizLevel().level_id);
        intentChoiceB.putExtra("isTFQuiz", false);

        intentChoiceA.putExtra("ChooseQuizContent", quizItem.quizAnswer.get(0));
        intentChoiceB.putExtra("ChooseQuizContent", quizItem.quizAnswer.get(1));

        TextView tvQuizTitle = view.findViewById(R.id.message);
        tvQuizTitle.setText(quizItem.quizTitle);

        TextView choiceATextView = view.findViewById(R.id.choice_A_content);
        choiceATextView.setText(quizItem.quizAnswer.get(0));

        TextView choiceBTextView = view.findViewById(R.id.choice_B_content);
        choiceBTextView.setText(quizItem.quizAnswer.get(1));

        ImageView imageView = view.findViewById(R.id.today_card_img_view_bg);
        NotifyManagerUtil.loadImgSpecific(context, CustomFuncAlias.QUIZ, R.drawable.notify_quiz_default_1, imageView);

        View clickAreaContainer = view.findViewById(R.id.all_click_area);
        // Tapping the card body opens the quiz without a chosen answer. Only the two choice
        // buttons send ChooseQuizContent.
        clickAreaContainer.setOnClickListener(v -> {
            context.startActivity(intentAll);
            dismissWindow(context, view);
        });

        View btn_a = view.findViewById(R.id.choice_A);
        btn_a.setOnClickListener(v -> {
            context.startActivity(intentChoiceA);
            dismissWindow(context, view);
        });

        View btn_b = view.findViewById(R.id.choice_B);
        btn_b.setOnClickListener(v -> {
            context.startActivity(intentChoiceB);
            dismissWindow(context, view);
        });

        View closeBtn = view.findViewById(R.id.close_img_area);
        closeBtn.setOnClickListener(v -> dismissWindow(context, view));

        ModelQuiz.clearData();
        return view;
    }

    /**
     * Recommended-verse card for the policy-agreed branch. It walks through the verse-share list
     * in order, using a position saved in preferences, shows that verse's text from the Bible
     * model and saves the next position for the following card. The prayer model supplies only the
     * background image.
     */
    public static View getRecommendBibleVerseNotifyView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_prayer_window, null);
        boolean isMorning = DateUtil.isCurrentTimeMorning();

        boolean morning_night_prayer_init_succ = isMorning ? ModelMorningPrayer.init(MyApp.applicationContext) : ModelNightPrayer.init(MyApp.applicationContext);
        boolean bible_init_succ = ModelBible.init(MyApp.applicationContext);
        if (!morning_night_prayer_init_succ || !bible_init_succ) {
            return null;
        }
        // The result of this init is not checked. The null checks on verse_list below cover the
        // case where no list was loaded.
        ModelVerseShare.init(context);
        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.imageView = view.findViewById(R.id.today_card_img_view_bg);
        notifyInfo.title = context.getString(R.string.title_recommend_bible_verse);
        notifyInfo.buttonText = context.getString(R.string.recommend_card_read_btn_text);

        int verse_position = PreVerseShare.getLastUsedVerseShareNum(context.getApplicationContext());
        // A missing list, or a saved position outside 0 to size-1, restarts the rotation at 0. For
        // example, with 5 verses, a stored position of 7 becomes 0.
        if (ModelVerseShare.verseShareData.verse_list == null || verse_position < 0 || verse_position >= ModelVerseShare.verseShareData.verse_list.size()) {
            verse_position = 0;
        }
        int book, chapter, verse;
        if (ModelVerseShare.verseShareData.verse_list != null) {
            VerseRecommend verseRecommend = ModelVerseShare.verseShareData.verse_list.get(verse_position);
            book = verseRecommend.getBook();
            chapter = verseRecommend.getChapter();
            verse = verseRecommend.getVerse();
            // Saves the following position, wrapping at the end. For example, with 5 verses,
            // showing position 4 saves (4+1) % 5 = 0. The intent below still sends the position
            // actually shown, 4.
            PreVerseShare.saveCurUsedVerseShareNum(context.getApplicationContext(), (verse_position + 1) % ModelVerseShare.verseShareData.verse_list.size());
        } else {
            // Without a verse list, the reference 1:1:1 is used, and the saved position is left
            // unchanged.
            book = 1;
            chapter = 1;
            verse = 1;
        }

        // If the chosen reference is absent from the loaded Bible data, the message falls back to
        // the text at 1:1:1.
        if (ModelBible.checkVerseDataExists(book, chapter, verse)) {
            notifyInfo.message = ModelBible.getVerseValue(book, chapter, verse);
        } else {
            notifyInfo.message = ModelBible.getVerseValue(1, 1, 1);
        }

        ConfPrayerItem prayerItem = MNPrayerHelper.getConfPrayerItem(DateUtil.getCurTime(), isMorning);
        if (prayerItem != null) {
            ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(prayerItem, isMorning);
            if (imgInfo != null) {
                notifyInfo.imgUrl = imgInfo.getImgUrl();
                notifyInfo.imgConfVersion = imgInfo.getImgConfVersion();
            }
        }

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_VerseShare");
        intent.putExtra("verseShareNum", verse_position);
        notifyInfo.intent = intent;

        setCommonTextView(view, notifyInfo);
        setCommonNotifyClick(context, view, notifyInfo);
        MgrImageUtil.loadImgByGlideDecode(context, notifyInfo.imgUrl, notifyInfo.imageView, NotifyManagerUtil.getRandomNotifyImgId(), notifyInfo.imgConfVersion);
        AnimUtil.autoScale(context, view.findViewById(R.id.prayer_button));

        ModelBible.clearData();
        ModelVerseShare.clearData();
        return view;
    }

    /**
     * Maps a feature to its card builder. For morning/night prayer and recommended verse,
     * PrefSplash.isAgreePolicy selects between the model-backed card and the card built from fixed
     * resource text. Any feature not listed here yields null, as does a builder that fails.
     */
    private static View getViewForWindow(Context context, CustomFuncAlias func) {
        switch (func) {
            case MORNING_NIGHT_PRAYER:
                if (PrefSplash.isAgreePolicy(context)) {
                    return getMNPrayerView(context);
                } else {
                    return getContactMNPrayerView(context);
                }
            case QUIZ:
                return getQuizView(context);
            case PLAN:
                return getPlanView(context);
            case FREE_PRAYER:
                return getFreePrayerView(context);
            case RECOMMEND_BIBLE_VERSE:
                if (PrefSplash.isAgreePolicy(context)) {
                    return getRecommendBibleVerseNotifyView(context);
                } else {
                    return getContactRecommendBibleVerseView(context);
                }
            case MOOD_RECORD:
                return getMoodRecordNotifyView(context);
            case DAILY_DEVOTION:
                return getDailyDevotionView(context);
            case CHAT:
                return getChatView(context);
        }
        return null;
    }

    private static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * One pool shared by all shows. Each call to playNotifySound replaces it.
     */
    private static SoundPool soundPool;

    private static void playNotifySound(Context context) {
        // load is asynchronous, so play is called from the load-complete listener rather than
        // right after load. The previous sound's pool is released first, so at most one is held.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        final int soundId = soundPool.load(context, R.raw.notification_sound, 1);
        // Plays at full volume on both channels, with priority 1, loop count 0 so it sounds once,
        // and playback rate 1 for normal speed.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> pool.play(soundId, 1, 1, 1, 0, 1));
    }

    /**
     * Binds the shared click behaviour for the notification_prayer_window layout. The button and
     * the whole card area share one listener, which starts notifyInfo.intent and then removes the
     * card. The close area only removes it. The intent is read when the tap happens, so it must be
     * set before the user can tap.
     */
    private static void setCommonNotifyClick(Context context, View view, NotifyInfo notifyInfo) {
        View.OnClickListener listener = v -> {
            context.startActivity(notifyInfo.intent);
            dismissWindow(context, view);
        };

        View button = view.findViewById(R.id.prayer_button);
        button.setOnClickListener(listener);

        View clickAreaContainer = view.findViewById(R.id.all_click_area);
        clickAreaContainer.setOnClickListener(listener);

        View closeBtn = view.findViewById(R.id.close_img_area);
        closeBtn.setOnClickListener(v -> dismissWindow(context, view));
    }

    /**
     * Copies message, title and button label from NotifyInfo into the three text views of the
     * shared layout.
     */
    private static void setCommonTextView(View view, NotifyInfo notifyInfo) {
        TextView msgView = view.findViewById(R.id.message);
        msgView.setText(notifyInfo.message);

        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(notifyInfo.title);

        TextView buttonTextView = view.findViewById(R.id.card_button_textview);
        buttonTextView.setText(notifyInfo.buttonText);
    }

    /**
     * All three conditions must hold: Android 10 (Q) or later, overlay permission granted, and the
     * remote-config switch on. The && short-circuits, so on older releases neither the permission
     * nor the config is checked.
     */
    public static boolean shouldShowNotificationWindow(Context context) {
        boolean buildCondition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        return buildCondition && OverlayUtil.hasOverlayPermission(context) && PrefRemoteConfig.getUseFloatWindowNotification(context);
    }

    public static void showNotificationWindow(Context context, CustomFuncAlias func) {
        WindowManager windowManager = getWindowManager(context);
        WindowManager.LayoutParams layoutParams = getCommonWindowLayoutParams();

        // Builders may return null when model data fails to load or is empty. In that case the
        // window is not added, no sound plays and no show is recorded.
        View view = MgrNotificationWindow.getViewForWindow(context, func);
        if (view != null) {
            windowManager.addView(view, layoutParams);
            playNotifySound(context);
            // Recorded only after addView, and tagged as a floating-window show rather than a
            // regular notification.
            NotifyManagerUtil.recordShowNotify(context, func, NotifyManagerUtil.Type_Float_Window_Notify);
        }
    }
}
