/*
 * Static helpers for reading and unpacking encoded content. readEncryptionFile loads a whole file
 * as UTF-8 text. parseXORDecrypt Base64-decodes a string, XORs the payload with one key byte and
 * passes the result to uncompress, which inflates raw deflate data. Failures come back as an empty
 * array or null instead of as exceptions.
 */
package com.example.pray_daily.myGlide;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

public class Security {
    /**
     * Null is accepted and an IOException from close is swallowed, so this can be called from
     * finally blocks without extra checks.
     */
    public static void close(@Nullable Closeable s) {
        if(s==null){
            return;
        }
        try {
            s.close();
        } catch (IOException ignored) {

        }
    }

    public static byte[] parseXORDecrypt(String encryptStr) {
        try {
            // trim drops surrounding whitespace, such as a trailing newline from a file, before
            // decoding.
            byte[] decoded = Base64.decode(encryptStr.trim(), Base64.DEFAULT);
            // Layout: byte 1 is the key, bytes 0 and 2 are skipped, and the payload starts at
            // index 3. For example, 10 decoded bytes give a 7-byte payload. Fewer than 3 bytes
            // makes the array size negative, which ends in the catch and returns an empty array.
            byte[] payload = new byte[decoded.length - 3];
            for (int i = 0; i < decoded.length - 3; i++) {
                // The payload byte is masked to 0..255 and XORed with the key byte; casting back
                // to byte keeps the low eight bits.
                payload[i] = (byte) (decoded[1] ^ (decoded[i + 3] & 0xFF));
            }
            return uncompress(payload);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Nullable
    public static String readEncryptionFile(@Nullable File encryptionFile) {
        try {
            FileInputStream inputStream = new FileInputStream(encryptionFile);
            // A null file, a missing file or any read error ends in the catch and yields null.
            byte[] buffer = new byte[(int) encryptionFile.length()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] uncompress(byte[] data) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        InflaterOutputStream ios = null;
        Inflater inflater = null;
        try {
            // Passing true selects raw deflate with no zlib header or checksum, so the input must
            // be headerless deflate data.
            inflater = new Inflater(true);
            ios = new InflaterOutputStream(bao, inflater);
            ios.write(data);
            ios.finish();
            ios.flush();
        } catch (IOException e) {
            // whatever was inflated so far is returned
        } finally {
            // The stream is closed and the Inflater's native memory is released even when writing
            // failed.
            close(ios);
            if (inflater != null) {
                inflater.end();
            }
        }
        byte[] result = bao.toByteArray();
        close(bao);
        return result;
    }
}
