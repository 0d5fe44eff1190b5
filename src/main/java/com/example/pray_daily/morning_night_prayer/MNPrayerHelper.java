/*
 * Resolves the morning or night prayer entry for a date and turns it into display values. A date
 * lookup first asks ModelMorningPrayer or ModelNightPrayer for an entry stamped with that exact
 * date. When there is none, it copies the entry at the date's day-of-year position and gives the
 * copy the requested date. The formatting methods then read the entry's book, chapter, verse and
 * img_path to build the verse text, the reference label and the image info. Both models must have
 * been filled by their init before these lookups return entries.
 */
package com.example.pray_daily.morning_night_prayer;

import android.text.TextUtils;

import com.example.pray_daily.bible.ModelBible;
import com.example.pray_daily.daily_img.DailyImage;
import com.example.pray_daily.daily_img.ImgInfo;
import com.example.pray_daily.daily_img.ModelDailyImage;
import com.example.pray_daily.modules.ConfPrayerItem;
import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.util.DateUtil;

public class MNPrayerHelper {

    public static ConfPrayerItem getConfPrayerItem(DateBean dateBean, boolean isMorning){
        return getConfPrayerItem(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), isMorning);
    }

    /**
     * An exact date match wins. A null from the model means the config has no entry with this
     * year, month and day, so the day-of-year fallback is used.
     */
    public static ConfPrayerItem getConfPrayerItem(int year, int month, int day, boolean isMorning){

        ConfPrayerItem prayerItem;
        if(isMorning){
            prayerItem = ModelMorningPrayer.getPrayerItem(year, month, day);
        }else{
            prayerItem = ModelNightPrayer.getPrayerItem(year, month, day);
        }

        if(prayerItem == null){
            prayerItem = getDefaultConfPrayerItem(year, month, day, isMorning);
        }

        return prayerItem;
    }

    /**
     * Reuses a config entry by its day-of-year position and then gives the result the requested
     * date. Example: if DateUtil.getDayOfYear gives 40, the 40th entry in the model's map order is
     * the source.
     */
    public static ConfPrayerItem getDefaultConfPrayerItem(int year, int month, int day, boolean isMorning){
        int day_of_year = DateUtil.getDayOfYear(year, month, day);
        ConfPrayerItem refItem = getConfPrayerItem(day_of_year, isMorning);

        // The date is set on a new item built from refItem, not on refItem itself, because refItem
        // is the object stored in the model's map.
        ConfPrayerItem prayerItem = new ConfPrayerItem(refItem);
        prayerItem.year = year;
        prayerItem.month = month;
        prayerItem.day = day;
        return prayerItem;
    }

    /**
     * Looks up by position only and has no fallback, unlike the year/month/day overload, which
     * matches the exact date.
     */
    public static ConfPrayerItem getConfPrayerItem(int day_of_year, boolean isMorning){
        ConfPrayerItem prayerItem;
        if(isMorning){
            prayerItem = ModelMorningPrayer.getPrayerItem(day_of_year);
        }else{
            prayerItem = ModelNightPrayer.getPrayerItem(day_of_year);
        }

        return prayerItem;
    }

    /**
     * Returns an empty string, not null, when the item is null or the bible has no text for its
     * reference; otherwise the text is trimmed.
     */
    public static String getConfPrayerItem_VerseText(ConfPrayerItem prayerItem){
        String verseInfo = "";

        if(prayerItem != null){
            int book = prayerItem.book;
            int chapter = prayerItem.chapter;
            int verse = prayerItem.verse;
            String verseValue = ModelBible.getVerseValue(book, chapter, verse);
            if(!TextUtils.isEmpty(verseValue)){
                verseInfo = verseValue.trim();
            }
        }

        return verseInfo;
    }

    /**
     * Unlike the verse text method, this returns null for a null item. Example: book name "Psalms"
     * with chapter 23 and verse 1 gives "Psalms 23:1".
     */
    public static String getConfPrayerItem_BookChapterVerse(ConfPrayerItem prayerItem){
        String bookChapterVerse = null;
        if(prayerItem != null){
            int book = prayerItem.book;
            int chapter = prayerItem.chapter;
            int verse = prayerItem.verse;
            String book_name = ModelBible.getBookName(book);
            bookChapterVerse = book_name +" "+chapter+":" +verse;
        }
        return bookChapterVerse;
    }

    /**
     * Returns null only for a null item. Otherwise it always returns an ImgInfo, and sets its url
     * and config version only when a daily image matches img_path in the morning or night set.
     */
    public static ImgInfo getConfPrayerItem_ImgInfo(ConfPrayerItem prayerItem, boolean isMorning){
        ImgInfo imgInfo = null;
        if(prayerItem != null){
            imgInfo = new ImgInfo();
            String img_path = prayerItem.img_path;
            DailyImage dailyImage = ModelDailyImage.getDailyImg(img_path, isMorning);
            if(dailyImage!=null){
                imgInfo.setImgUrl(dailyImage.getHttpUrl());
                imgInfo.setImgConfVersion(dailyImage.getcVersion());
            }
        }

        return imgInfo;
    }
}
