/*
 * Factory that Glide calls to get the loader registered in MyAppGlideModule; each build returns a
 * fresh MyModelLoader, which has no fields.
 */
package com.example.pray_daily.myGlide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;

public class MyModelLoaderFactory implements ModelLoaderFactory<String, ByteBuffer> {

    // 在Glide框架中生产ModelLoader，本质上就是一个Factory（工厂生产），就是生成MyModelLoader。
    @NonNull
    @Override
    public ModelLoader<String, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new MyModelLoader();
    }

    /**
     * Left empty because the factory holds nothing to release.
     */
    @Override
    public void teardown() {

    }
}
