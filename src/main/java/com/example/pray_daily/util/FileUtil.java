/*
 * Helpers for files on device storage: recursive deletion, MediaStore image removal, reading and
 * writing text in assets, app-private storage or arbitrary paths, and turning drawables or APK
 * icons into bitmaps. Most methods catch their own exceptions and return false, null or an empty
 * string instead of throwing; readFile is the exception and propagates IOException. The only
 * shared state is sdCardPath, filled lazily by isSD0File. Icon extraction chains getIconFromApk,
 * then drawableToBitmap, which sizes the bitmap from the drawable before drawing into it.
 */
package com.example.pray_daily.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
    /**
     * Canonical (or absolute) external storage root, computed once by isSD0File and reused for all
     * later checks.
     */
    static String sdCardPath;

    static public boolean deleteFile(String path) {
        // A null or empty path is treated as nothing to delete and reports false.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return deleteFile(file);
        }
        return false;
    }

    static public boolean deleteImage(Context context, String filePath, Uri imageUri) {
        if (!TextUtils.isEmpty(filePath)) {
            ContentResolver resolver = context.getContentResolver();
            // Removes MediaStore rows under imageUri whose DATA column equals the path, so the
            // gallery index and the file go together.
            int count = resolver.delete(imageUri, MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});
            // When no row matched, the file is deleted directly; if it is already gone the method
            // still reports true.
            if (count == 0) {
                File file = new File(filePath);
                if (file.exists()) {
                    return file.delete();
                }
            }
            return true;
        }
        return false;
    }

    static public boolean deleteInnerFile(Context context, String fileName) {
        // An empty fileName resolves to the files directory itself, which deleteFile would then
        // remove recursively with everything in it.
        String path = context.getFilesDir().getAbsolutePath() + "/" + fileName;
        return deleteFile(path);
    }

    static public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // Drawables without a natural size, such as a ColorDrawable reporting -1, are rendered
        // into a 1x1 bitmap instead.
        if(drawable.getIntrinsicHeight() < 0 || drawable.getIntrinsicWidth() < 0) {
            return drawableToBitmap(drawable, 1, 1);
        }
        return drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    static public String getAppCachePath(Context context) {
        String cache = "";
        try {
            // getExternalCacheDir returns null when external storage is unavailable; the resulting
            // exception is caught and an empty path is returned.
            cache = context.getExternalCacheDir().getCanonicalPath();
        } catch (Exception e) {
            cache = "";
        }
        return cache;
    }

    static public Bitmap getBitmapIconFromApk(Context context, String filePath) {
        Drawable drawable = getIconFromApk(context, filePath);
        if (drawable == null) {
            return null;
        }
        return drawableToBitmap(drawable);
    }

    static public Drawable getIconFromApk(Context context, String filePath) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(filePath)) {
            try {
                PackageManager pm = context.getPackageManager();
                // Parses the archive file itself, so the APK does not need to be installed; null
                // means the file could not be read as a package.
                PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, 0);
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // Pointing both source paths at the archive makes loadIcon load resources from
                    // this file rather than from an installed package location.
                    applicationInfo.sourceDir = filePath;
                    applicationInfo.publicSourceDir = filePath;
                    drawable = applicationInfo.loadIcon(pm);
                }
            } catch (Exception e) {

            }
        }
        return drawable;
    }

    static public boolean isSD0File(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // Resolved only once; the canonical path is preferred so symlinked roots match, with the
        // absolute path as fallback if resolving fails.
        if (TextUtils.isEmpty(sdCardPath)) {
            File file = Environment.getExternalStorageDirectory();
            try {
                sdCardPath = file.getCanonicalPath();
            } catch (Exception e) {
                sdCardPath = file.getAbsolutePath();
            }
        }
        // Substring test, so "/storage/emulated/0/DCIM/a.jpg" matches the root
        // "/storage/emulated/0" anywhere it appears, not only as a prefix.
        return path.contains(sdCardPath);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    static public boolean openFileManagerSetting(Activity activity, int requestCode) {
        boolean result = false;
        try {
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    static public String readAssetsFile(Context context, String path) {
        StringBuilder sb = new StringBuilder();
        InputStream input = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            input = context.getResources().getAssets().open(path);
            reader = new InputStreamReader(input);
            bufferedReader = new BufferedReader(reader);
            String info = null;
            // readLine strips line endings and none are added back, so an asset "a\nb" comes back
            // as "ab".
            while ((info = bufferedReader.readLine()) != null) {
                sb.append(info);
            }
        } catch (Exception e) {
        } finally {
            // Closed from the outermost wrapper inward; each close has its own catch so one
            // failure does not skip the rest.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ex) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                }
            }
        }
        return sb.toString();
    }

    public static String readFile(String path) throws IOException {
        BufferedReader in = null;
        String result = "";
        try {
            StringBuilder store = new StringBuilder();
            in = new BufferedReader(new FileReader(path));
            String line;
            String newLine = "";
            while ((line = in.readLine()) != null) {
                // The separator is written before every line except the first, so "a\nb\n" is
                // returned as "a\nb" with no trailing newline.
                store.append(newLine).append(line);
                newLine = "\n";
            }
            result = store.toString();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        return result;
    }

    static public String readInnerFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        FileInputStream input = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            // Opens a file in the app-private files directory; a missing file throws here and an
            // empty string is returned.
            input = context.openFileInput(fileName);
            reader = new InputStreamReader(input);
            bufferedReader = new BufferedReader(reader);
            String info = null;
            while ((info = bufferedReader.readLine()) != null) {
                sb.append(info);
            }
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ex) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                }
            }
        }
        return sb.toString();
    }

    static public boolean writeInnerFile(Context context, String fileName, String content) {
        boolean result = false;
        FileOutputStream output = null;
        try {
            // MODE_PRIVATE replaces any existing content instead of appending.
            output = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // Encoded with the platform default charset; a null content throws here and the method
            // reports false.
            byte[] bytes = content.getBytes();
            output.write(bytes);
            result = true;
        } catch (Exception e) {
            result = false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ex) {
                }
            }
        }
        return result;
    }

    public static boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                String[] filenames = file.list();
                // Children are removed first because File.delete fails on a non-empty directory.
                if (filenames != null && filenames.length > 0) {
                    for (String filename : filenames) {
                        File temp = new File(file, filename);
                        boolean ok = deleteFile(temp);
                        // Stops at the first child that cannot be deleted, leaving the entries
                        // already removed gone and the directory in place.
                        if (!ok) {
                            return false;
                        }
                    }
                }
            }
            return file.delete();
        }
        // A null or missing file reports false rather than counting as already deleted.
        return false;
    }

    static public Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole canvas, so the given width and height decide
        // the output size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
