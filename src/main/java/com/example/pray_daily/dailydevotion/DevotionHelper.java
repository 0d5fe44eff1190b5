/*
 * Chooses the devotion for a date and formats its text and image. A date lookup first tries an
 * exact match in ModelDevotion's date map. If there is none, it takes the entry at the day-of-year
 * position, copies it and stamps it with the requested date, so the date overloads never return
 * null. ModelDevotion must already be initialised, because the fallback needs a non-empty map.
 */
package com.example.pray_daily.dailydevotion;

import com.example.pray_daily.daily_img.DailyImage;
import com.example.pray_daily.daily_img.ImgInfo;
import com.example.pray_daily.daily_img.ModelDailyImage;
import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.util.DateUtil;

public class DevotionHelper {
    public static ConfDevotionItem getConfDevotionItem(int num){
        return ModelDevotion.getPrayerItem(num);
    }

    public static String getDailyDevotionItem_Devotion(ConfDevotionItem item){
        if (item != null){
            // Doubles each line break so that single breaks become blank-line paragraph gaps:
            // "a\nb" becomes "a\n\nb". The item's devotion text must not be null.
            return item.getDevotion().replace("\n","\n\n");
        }else {
            return null;
        }
    }

    /**
     * A non-null item always gets an ImgInfo. If ModelDailyImage has no image for img_path, its
     * URL and version are left unset.
     */
    public static ImgInfo getDailyDevotionItem_ImgInfo(ConfDevotionItem item){
        if (item != null){
            ImgInfo imgInfo = new ImgInfo();
            DailyImage dailyDevotionImg = ModelDailyImage.getDailyDevotionImg(item.getImg_path());
            if (dailyDevotionImg != null){
                imgInfo.setImgUrl(dailyDevotionImg.getHttpUrl());
                imgInfo.setImgConfVersion(dailyDevotionImg.getcVersion());
            }
            return imgInfo;
        }else {
            return null;
        }
    }

    /**
     * Uses the day of the year as a position in the map; past the end it wraps around. With 365
     * entries, day 366 returns the first entry. The copy keeps setYear, setMonth and setDay from
     * changing the entry held in the map.
     */
    public static ConfDevotionItem getDefaultConfDevotionItem(int year, int month, int day){
        int dayOfYear = DateUtil.getDayOfYear(year, month, day);
        ConfDevotionItem confDevotionItem = new ConfDevotionItem(getConfDevotionItem(dayOfYear));
        confDevotionItem.setYear(year);
        confDevotionItem.setMonth(month);
        confDevotionItem.setDay(day);
        return confDevotionItem;
    }

    public static ConfDevotionItem getConfDevotionItem(int year, int month, int day){
        ConfDevotionItem confDevotionItem = ModelDevotion.getDevotionItem(year, month, day);
        if (confDevotionItem == null){
            confDevotionItem = getDefaultConfDevotionItem(year, month, day);
        }
        return confDevotionItem;
    }

    public static ConfDevotionItem getConfDevotionItem(DateBean curDate){
        return getConfDevotionItem(curDate.getYear(), curDate.getMonth(), curDate.getDay());
    }

}
