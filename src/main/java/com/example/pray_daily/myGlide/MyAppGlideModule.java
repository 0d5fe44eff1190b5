/*
 * Configures Glide for the app: the disk cache goes into a "basic" folder under the app's internal
 * files directory with a fixed size limit. A loader factory is also registered ahead of Glide's
 * built-in ones, so String models can be turned into ByteBuffer data by MyModelLoader. Glide finds
 * this module through the @GlideModule annotation.
 */
package com.example.pray_daily.myGlide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.nio.ByteBuffer;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    //1024 * 1024 ==1M ,   1024 * 1024 * 1024 == 1G
    long diskCacheSize = 1024 * 1024 * 1024;// 1G
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // The cache sits under internal files storage rather than the cache directory.
        String filesDir = context.getFilesDir().getAbsolutePath() + "/basic";
        // 配置自己的文件缓存的大小，现在我们给1个G，如果不配置，底层会提一个默认大小
        //参数一：文件缓存在本地哪一个目录    参数二：设置缓存文件大小
        DiskLruCacheFactory diskLruCacheFactory = new DiskLruCacheFactory(filesDir, diskCacheSize);
        builder.setDiskCache(diskLruCacheFactory);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   Registry registry) {
        // 将我们配置的处理类添加到Glide框架中
        // 参数：Model、DataClass
        registry.prepend(String.class, ByteBuffer.class, new MyModelLoaderFactory());
    }
}
