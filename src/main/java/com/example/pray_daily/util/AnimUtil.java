/*
 * Animation helpers for views. One moves a view along a curve between the centers of two other
 * views while shrinking it; others play view-animation resources with optional start and end
 * callbacks, fade a background to transparent, and fade or pop a view in. Every helper starts its
 * animators itself and returns nothing. Only MoveToView and the callback overload of startAnim
 * report progress, through their runnables or callbacks. All helpers except MoveToView do nothing
 * when given a null view.
 */
package com.example.pray_daily.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.AnimRes;
import androidx.core.content.ContextCompat;

import com.example.pray_daily.R;
import com.example.pray_daily.mediation.EmptyCallback;

public class AnimUtil {

    /**
     * startRunnable runs synchronously before any position is measured, so it can change layout
     * first; endRunnable runs only when the path animation ends.
     */
    public static void MoveToView(View viewMove, View startView, View endView, long animateTime, Runnable startRunnable, Runnable endRunnable, boolean isFUNS) {
        if (startRunnable!=null)
            startRunnable.run();
        // 获取左上角的位置，包括控件高度和状态栏的高度
        // 获取控件的位置
        int location[] = new int[2];
        startView.getLocationOnScreen(location);
        // 计算控件中心位置
        int infoX = location[0] + startView.getWidth() / 2 - viewMove.getWidth() / 2;
        int infoY = location[1] + startView.getHeight() / 2 - viewMove.getHeight() / 2;

        // 第二个控件位置，viewMove 移动到的地方
        int locationEnd[] = new int[2];
        endView.getLocationOnScreen(locationEnd);
        // 计算控件中心位置
        int infoXEnd = locationEnd[0] + endView.getWidth() / 2 - viewMove.getWidth() / 2;
        int infoYEnd = locationEnd[1] + endView.getHeight() / 2 - viewMove.getHeight() / 2;
        // 创建路径
        Path path = new Path();
        // 开始位置
        path.moveTo(infoX, infoY);
        // 控制点与结束位置
        float controlX = isFUNS ? 0 : viewMove.getRootView().getWidth() * 0.95F;
        // The control point sits halfway between the two heights: a start y of 800 and an end y of
        // 200 give 200 + 300 = 500.
        float controlY = infoYEnd + (infoY - infoYEnd) / 2.0F;
        path.quadTo(controlX, controlY, infoXEnd, infoYEnd);

        // 移动效果：沿路径同时驱动 X 和 Y
        ObjectAnimator animatorTrans = ObjectAnimator.ofFloat(viewMove, View.X, View.Y, path);
        animatorTrans.setDuration(animateTime);
        animatorTrans.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (endRunnable!=null)
                    endRunnable.run();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // 缩小效果
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                viewMove.setScaleX((float) animation.getAnimatedValue());
                viewMove.setScaleY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(
                animateTime);
        valueAnimator.start(); // 开始动画
        animatorTrans.start();
    }


    public static void autoScale(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.view_auto_scale);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    public static void startAnim(Context context, View view, @AnimRes int id) {
        Animation animation = AnimationUtils.loadAnimation(context, id);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    public static void startBackgroundToTransparent(View view) {
        if (view != null) {
            // ofArgb blends each color channel from the jigsaw background color to transparent,
            // setting the value through the view's setBackgroundColor.
            ValueAnimator valueAnimator = ObjectAnimator.ofArgb(view, "backgroundColor", new int[]{ContextCompat.getColor(view.getContext(), R.color.jigsaw_layout_bg), Color.TRANSPARENT});
            valueAnimator.setDuration(400);
            valueAnimator.start();
        }
    }

    // 数据出现时的效果 从透明到不透明
    public static void startCommonFadeIn(View view) {
        if (view == null) return;
        // Alpha drops to 0 as soon as the animator starts, so a view that is already visible
        // blinks out and then fades back in over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * view 从小到大脱出效果
     *
     * @param view
     */
    public static void startCommonPopIn(View view) {
        // The default pop-in starts at 30% size.
        startCommonPopIn(view, 0.3f);
    }

    /**
     * scaleStart is unboxed into float animators, so a null value throws.
     */
    public static void startCommonPopIn(View view, Float scaleStart) {
        if (view == null) return;

        // The scale goes from scaleStart to 1.05 in 400 ms, back to 0.99 in 200 ms, then settles
        // at 1.0 in 200 ms, 800 ms in all, with a decelerating curve on each step.
        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(view, "scaleX", scaleStart, 1.05f);
        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(view, "scaleY", scaleStart, 1.05f);

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(animatorX2).with(animatorY2);
        animatorSet2.setDuration(400);
        animatorSet2.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animatorX3 = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.99f);
        ObjectAnimator animatorY3 = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.99f);

        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.play(animatorX3).with(animatorY3);
        animatorSet3.setDuration(200);
        animatorSet3.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animatorX4 = ObjectAnimator.ofFloat(view, "scaleX", 0.99f, 1.0f);
        ObjectAnimator animatorY4 = ObjectAnimator.ofFloat(view, "scaleY", 0.99f, 1.0f);

        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.play(animatorX4).with(animatorY4);
        animatorSet4.setDuration(200);
        animatorSet4.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1f);
        alpha.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        // playTogether with only alpha adds it without any ordering, so the 500 ms fade runs from
        // the set's start, alongside the first two scale steps.
        animatorSet.playSequentially(animatorSet2, animatorSet3, animatorSet4);
        animatorSet.playTogether(alpha);
        animatorSet.start();
    }

    public static void startAnim(Context context, View view, @AnimRes int id, EmptyCallback startCb, EmptyCallback endCb) {
        // The callbacks are attached only when the view is non-null; with a null view, neither
        // callback fires.
        Animation animation = AnimationUtils.loadAnimation(context, id);
        if (view != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (startCb != null) {
                        startCb.invoke();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (endCb != null) {
                        endCb.invoke();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
        }
    }

}
