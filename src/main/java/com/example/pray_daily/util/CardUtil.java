/*
 * Saves a bitmap as an image in the public DCIM area and returns its Uri, or null on failure.
 * Before Android Q, saveAlbum needs write-storage permission; it writes the file through save,
 * which prepares the path with createFile and createDir, then asks the media scanner to index the
 * file. From Q on, it inserts a pending MediaStore row, writes the compressed bitmap into it, then
 * clears the pending flag. When recycle is set, the bitmap is recycled after compression on both
 * paths.
 */
package com.example.pray_daily.util;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.pray_daily.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CardUtil {



        /**
         * Returns true when the directory already exists or mkdirs creates it, and false for null
         * or for a path taken by a regular file.
         */
        private static boolean createDir(File dir) {
            if (dir == null) {
                return false;
            }

            if (dir.exists()) {
                return dir.isDirectory();
            }

            return dir.mkdirs();
        }

        /**
         * With isOverride, an existing entry is deleted and recreated as an empty file; without
         * it, an existing entry counts as success only if it is a regular file.
         */
        private static boolean createFile(File file, boolean isOverride) {
            if (file == null) {
                return false;
            }

            if (file.exists()) {
                if (isOverride) {
                    if (!file.delete()) {
                        return false;
                    }
                } else {
                    return file.isFile();
                }
            }

            if (!createDir(file.getParentFile())) {
                return false;
            }

            try {
                return file.createNewFile();
            } catch (IOException e) {
                return false;
            }
        }

        private static boolean isEmptyBitmap(Bitmap src) {
            return src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0;
        }

        public static boolean isGranted(Context context) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Replaces any existing file at that path, then compresses into it. The result is
         * compress's return value, or false when the file cannot be prepared or opened.
         */
        private static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
            if (isEmptyBitmap(src)) {
                return false;
            }

            if (src.isRecycled()) {
                return false;
            }

            if (!createFile(file, true)) {
                return false;
            }

            OutputStream os = null;
            boolean result = false;

            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                result = src.compress(format, quality, os);
                if (recycle && !src.isRecycled()) {
                    src.recycle();
                }
                // Returning here still runs finally, which closes and flushes the buffered stream;
                // errors on close are ignored.
                return result;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignore) {
                    }
                }
            }
            // Reached only after an IOException, when result is still false.
            return result;
        }

        @Nullable
        public static Uri saveAlbum(Context context, Bitmap src, Bitmap.CompressFormat format, int quality, boolean recycle) {

            // JPEG files get the extension JPG; other formats use the enum name, e.g. PNG. With
            // quality 90 and PNG, the name is the app name, an underscore, the current millis,
            // then _90.PNG.
            String postfix = Bitmap.CompressFormat.JPEG == format ? "JPG" : format.name();
            String name = context.getString(R.string.app_name) + "_" + System.currentTimeMillis() + "_" + quality + "." + postfix;
            Uri uri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!isGranted(context)) {
                    return null;
                }
                // On the pre-Q path, the method returns null without the permission or when save
                // fails.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File imageFile = new File(dir, name);
                boolean saved = save(src, imageFile, format, quality, recycle);
                if (!saved) {
                    return null;
                }
                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
                if (imageFile.exists()) {
                    uri = Uri.parse("file://" + imageFile.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                }
            } else {
                Uri tableUri;
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED)) {// SDcard已装载
                    tableUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {//使用内存来保存
                    tableUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                }

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                // JPEG maps to image/jpeg; other formats use the lower-cased name, e.g. image/png.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (Bitmap.CompressFormat.JPEG == format ? "jpeg" : postfix.toLowerCase()));
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
                // IS_PENDING set to 1 keeps the row hidden from other apps until the bytes are
                // written and the flag is cleared.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                uri = context.getContentResolver().insert(tableUri, values);

                if (uri == null) {
                    return null;
                }
                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
                OutputStream outputStream = null;

                try {
                    outputStream = context.getContentResolver().openOutputStream(uri);
                    boolean compressed = src.compress(format, quality, outputStream);
                    if (recycle && !src.isRecycled()) {
                        src.recycle();
                    }
                    if (!compressed) {
                        // Turning a failed compress into an exception sends control to the catch,
                        // which deletes the half-written row.
                        throw new IOException("compress failed");
                    }
                    // Clearing first means the update changes only IS_PENDING.
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    context.getContentResolver().update(uri, values, null, null);
                    return uri;
                } catch (Exception e) {
                    e.printStackTrace();
                    context.getContentResolver().delete(uri, null, null);
                    return null;
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }

            // Only the pre-Q branch reaches here; uri stays null if the saved file no longer
            // exists.
            return uri;
        }
    }
