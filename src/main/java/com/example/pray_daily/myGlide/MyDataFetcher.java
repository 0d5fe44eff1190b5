/*
 * A Glide DataFetcher for models that start with MyModelLoader.DECODE. loadData strips the prefix
 * and gets the encrypted text, either by an HTTP GET through NetUtil or by reading a file. deliver
 * then turns that text into bytes with Security.parseXORDecrypt and hands Glide a ByteBuffer. The
 * file branch ends in exactly one callback; the download branch reaches deliver on success and
 * onLoadFailed on failure.
 */
package com.example.pray_daily.myGlide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.example.pray_daily.util.NetUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Loads what follows "decode:" in the model: an encrypted image file, fetched from its url (or
 * read from a local path), decrypted with Security into the image bytes Glide decodes.
 */
public class MyDataFetcher implements DataFetcher<ByteBuffer> {
    private final String model;

    public MyDataFetcher(String model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
        String path = model.substring(MyModelLoader.DECODE.length());
        // Any path starting with http, https included, is downloaded; anything else is read as a
        // local file path.
        if (path.startsWith("http")) {
            NetUtil.sendGetRequest(path, str -> deliver(str, callback),
                    () -> callback.onLoadFailed(new IOException("download failed: " + path)));
        } else {
            deliver(Security.readEncryptionFile(new File(path)), callback);
        }
    }

    private void deliver(String encrypted, DataCallback<? super ByteBuffer> callback) {
        // A null text and an empty decryption result both count as failure, so Glide is never
        // handed an empty buffer.
        byte[] bytes = encrypted == null ? new byte[0] : Security.parseXORDecrypt(encrypted);
        if (bytes.length == 0) {
            callback.onLoadFailed(new IOException("cannot decrypt " + model));
        } else {
            callback.onDataReady(ByteBuffer.wrap(bytes));
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Reported as REMOTE for every load, including local files.
        return DataSource.REMOTE;
    }
}
