/*
 * Glide model loader that claims only strings starting with "decode:" and hands each claimed
 * string to MyDataFetcher to produce a ByteBuffer.
 */
package com.example.pray_daily.myGlide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.nio.ByteBuffer;

public class MyModelLoader implements ModelLoader<String, ByteBuffer> {
    public static final String DECODE = "decode:";

    // 自定义handler，处理url为decode开头的，并将后面的内容当作被加密的文件处理
    @Nullable
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull String s, int width, int height, @NonNull Options options) {
        // The full string, prefix included, is the cache key, so different strings get separate
        // cache entries. Width, height and options do not affect the key or the fetch.
        return new LoadData<>(new ObjectKey(s), new MyDataFetcher(s));
    }

    @Override
    public boolean handles(@NonNull String s) {
        // 过滤url,只有是以"decode:"开头的才会被当前类处理
        return s.startsWith(DECODE);
    }
}
