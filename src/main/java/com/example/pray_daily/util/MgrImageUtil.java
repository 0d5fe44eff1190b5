/*
 * Starts Glide loads for image URLs prefixed with "decode:", which becomes part of the model and
 * therefore of the cache key. Preloading warms the cache at low priority, while the display
 * overloads load into an ImageView at high priority with a placeholder and cross-fade.
 */
package com.example.pray_daily.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.example.pray_daily.constant.PlanConstantString;

public class MgrImageUtil {

    public static void downloadImgByGlideDecode(
            @NonNull Context context,
            String imgUrl,
            int defaultId) {
        // defaultId is used only as the cache signature here, so a later display load reuses this
        // entry only if its signature matches.
        Glide.with(context).load("decode:" + imgUrl).signature(new ObjectKey(defaultId)).priority(Priority.LOW).preload();
    }

    public static void loadImgByGlideDecode(
            @NonNull Context context,
            String imgUrl,
            @NonNull ImageView imageView,
            @DrawableRes int defaultId,
            int cacheFlag) {
        Glide.with(context)
                .load("decode:" + imgUrl)
                .placeholder(defaultId)
                .signature(new ObjectKey(cacheFlag))
                .priority(Priority.HIGH)
                .transition(new DrawableTransitionOptions().crossFade(PlanConstantString.PlanCrossFadeTime))
                .into(imageView);
    }

    public static void loadImgByGlideDecode(
            @NonNull Context context,
            String imgUrl,
            @NonNull ImageView imageView,
            @DrawableRes int defaultId) {
        // Without a signature, this overload shares cache entries only with loads that also set
        // none.
        Glide.with(context)
                .load("decode:" + imgUrl)
                .placeholder(defaultId)
                .priority(Priority.HIGH)
                .transition(new DrawableTransitionOptions().crossFade(PlanConstantString.PlanCrossFadeTime))
                .into(imageView);
    }

}
