/*
 * Static helpers for files, databases, verse text and downloads. They copy assets, files and byte
 * arrays into app storage, check and delete databases, and reverse the letter mirroring applied to
 * stored text. They also test whether a string looks like a URL and download a file over HTTPS.
 * Database uses getDataBasePath with readBibleToInnerFile or copyFile2OtherFile to put a database
 * file exactly where Room will open it by name. Downloads run as a task handed to MgrThread and
 * report through OnDownloadFileListener, first with progress while bytes arrive and then with
 * success or failure. Several helpers catch their own IOExceptions and print or record them
 * instead of throwing.
 */
package com.example.pray_daily.bible;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.MgrThread;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

public class BibleUtil {

    /**
     * Connect and read timeout for downloads, in milliseconds. The read timeout limits each wait
     * for data, not the whole transfer, so a slow but steady download is not cut off after 8
     * seconds.
     */
    static final int Time_Out_Duration = 8000;

    /**
     * Only checks that a file exists at the path Android assigns to this database name; it neither
     * opens the file nor checks that it is a valid database.
     */
    public static boolean checkDatabaseExists(Context context, String databaseName) {
        File databaseFile = context.getDatabasePath(databaseName);
        return databaseFile.exists();
    }


    /**
     * Replaces newFile with a byte copy of oldFile. IOExceptions from deleting, creating or
     * copying are caught and recorded through SelfStatistics, so the method returns normally after
     * a failed copy; only an exception while closing a stream reaches the throws clause.
     */
    public static void copyFile2OtherFile(File oldFile, File newFile) throws IOException {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            //答案是，确保文件不存在
            if (newFile.exists()) {
                newFile.delete();
            }
            newFile.createNewFile();

            //从输入流读取字节，写入到输出流
            inputStream = new FileInputStream(oldFile);
            outputStream = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            int n;
            while ((n = inputStream.read(buffer)) > 0) {
                //注意：在指定缓冲区的情况下使用read()/write()，不要忘记指定偏移量0和字节读，否则文件可能会被破坏。
                outputStream.write(buffer, 0, n);
            }
        } catch (IOException e) {
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "copyFile2OtherFile:" + e.getMessage());
        } finally {
            //最后，关闭两个流
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }


    /**
     * Decodes each entity's text in place and returns the same list object that was passed in; an
     * empty list comes back unchanged.
     */
    public static List<BibleEntity> decryptList(List<BibleEntity> allBibles) {
        for (BibleEntity bible : allBibles) {
            bible.setText(BibleUtil.getDecryptionStr(bible.getText()));
        }
        return allBibles;
    }

    public static void deleteDataBase(Context context, String DATABASE_NAME) {
        context.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Does nothing when no file exists at the path; the actual removal is left to
     * FileUtil.deleteFile.
     */
    public static void deleteInnerAudioFile(String absolutePath) {
        File file = new File(absolutePath);
        if (file.exists()) {
            FileUtil.deleteFile(file);
        }
    }

    /**
     * Null or empty input gives an empty string. Letters use the sums below: 'b' gives 'm' - 'b' +
     * 'n' = 'y', and 'y' gives 'm' - ('y' - 'n') = 'b'. Characters other than letters, ':' and ','
     * pass through unchanged. Applying the mapping twice restores the input, so one routine serves
     * both directions.
     */
    public static String getDecryptionStr(String ciphertext) {
        if (TextUtils.isEmpty(ciphertext)) {
            return "";
        }
        StringBuilder deciphered = new StringBuilder();
        for (char c : ciphertext.toCharArray()) {
            // letters are mirrored within the alphabet (a<->z, A<->Z), ':' and ',' are swapped
            if ('a' <= c && c <= 'z') {
                if (c > 'm') {
                    c = (char) ('m' - (c - 'n'));
                } else {
                    c = (char) ('m' - c + 'n');
                }

            } else if ('A' <= c && c <= 'Z') {
                if (c > 'M') {
                    c = (char) ('M' - (c - 'N'));
                } else {
                    c = (char) ('M' - c + 'N');
                }
            } else if (c == ':') {
                c = ',';
            } else if (c == ',') {
                c = ':';
            }
            deciphered.append(c);
        }
        return deciphered.toString();
    }

    /**
     * Returns the app's database directory with a trailing slash, taken from the path Android
     * would give a database of this name. Only the parent directory is used, so that file need not
     * exist. Database appends a database name to this, so a copied file lands exactly where Room
     * opens that name.
     */
    public static String getDataBasePath() {
        return MyApp.applicationContext.getDatabasePath("app_unique_x.db").getParent() + "/";
    }

    /**
     * Performs the same mapping as getDecryptionStr, which is its own inverse, so
     * getDecryptionStr(getEncryptionStr(s)) equals s for any non-empty s. For example, "Gen 1:1"
     * becomes "Tvm 1,1".
     */
    public static String getEncryptionStr(String decipher) {
        if (TextUtils.isEmpty(decipher)) {
            return "";
        }
        StringBuilder ciphertext = new StringBuilder();
        for (char c : decipher.toCharArray()) {
            if ('a' <= c && c <= 'z') {
                if (c > 'm') {
                    c = (char) ('m' - (c - 'n'));
                } else {
                    c = (char) ('m' - c + 'n');
                }
            } else if ('A' <= c && c <= 'Z') {
                if (c > 'M') {
                    c = (char) ('M' - (c - 'N'));
                } else {
                    c = (char) ('M' - c + 'N');
                }
            } else if (c == ':') {
                c = ',';
            } else if (c == ',') {
                c = ':';
            }
            ciphertext.append(c);
        }
        return ciphertext.toString();
    }

    public static boolean isHttpUrl(String urls) {
        String regex = "(((https|http)?://"
                + ")?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";

        Pattern pat = Pattern.compile(regex.trim());
        Matcher mat = pat.matcher(urls.trim());
        return mat.matches();
    }

    /**
     * Rewrites saveFile from scratch with the asset's text encoded as UTF-8. Only saveDir is
     * created, so it must be the directory that holds saveFile. IOExceptions are printed, not
     * thrown.
     */
    public static void readAssetsFileToInnerFile(String assetPath, String saveDir, File saveFile) {
        String text = FileUtil.readAssetsFile(MyApp.applicationContext, assetPath);
        try {
            createDir(saveDir);
            if (saveFile.exists()) {
                saveFile.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(saveFile);
            outputStream.write(text.getBytes(StandardCharsets.UTF_8));
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams an asset byte for byte into outfile, creating the parent directory and replacing any
     * existing file. The asset is opened first, so a missing asset leaves an existing outfile
     * untouched. IOExceptions from opening or copying are printed and swallowed; only failures
     * while closing are thrown.
     */
    public static void readBibleToInnerFile(String filePath, File outfile) throws IOException {
        //答案是，确保文件不存在
        Context context = MyApp.applicationContext;
        AssetManager am = context.getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = am.open(filePath);

            createDir(outfile.getParent());
            if (outfile.exists()) {
                outfile.delete();
            }
            //从输入流读取字节，写入到输出流
            fos = new FileOutputStream(outfile);
            byte[] buffer = new byte[1024];
            int n;
            while ((n = is.read(buffer)) > 0) {
                //注意：在指定缓冲区的情况下使用read()/write()，不要忘记指定偏移量0和字节读，否则文件可能会被破坏。
                fos.write(buffer, 0, n);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Reads the file line by line with the platform default charset and joins the lines with no
     * separators, so lines "a" and "b" come back as "ab". Any exception silently ends reading and
     * returns what was collected so far, or an empty string if the file could not be opened.
     */
    public static String readFileToString(File file) {
        String content;
        StringBuilder stringBuilder = new StringBuilder();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader bf = null;
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            bf = new BufferedReader(isr);
            while ((content = bf.readLine()) != null) {
                stringBuilder.append(content);
            }
        } catch (Exception e) {
        } finally {
            // Each close sits in its own try block, so a failure closing one stream does not skip
            // closing the others.
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (Exception e1) {
            }
            try {
                if (isr != null) {
                    isr.close();
                }
            } catch (Exception e2) {
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e3) {
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Writes imageBytes to filepath, replacing any existing contents. filepath is used exactly as
     * given, and dir is created first, so dir must be the directory that holds filepath. Write
     * errors propagate to the caller.
     */
    public static void saveBytesToFile(String dir, String filepath, byte[] imageBytes) throws IOException {
        BufferedOutputStream outputStream;
        File photoFile = new File(filepath);
        createDir(dir);
        outputStream = new BufferedOutputStream(new FileOutputStream(photoFile));
        outputStream.write(imageBytes);
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Returns true whenever something already exists at path. Otherwise it creates the path and
     * any missing parents and returns the mkdirs result, which is false when creation fails.
     */
    public static boolean createDir(String path) throws IOException {
        File f = new File(path);
        if (!f.exists()) {
            return f.mkdirs();
        } else {
            return true;
        }
    }

    /**
     * Returns without calling the listener when the URL is empty, malformed, or opens a connection
     * that is not an HttpsURLConnection; a plain http URL fails the cast this way. Opening the
     * connection does not contact the server, because the request itself is made in the private
     * overload.
     */
    public static void sendFileDownloadRequest(String downloadUrlStr, String fileFullName, String saveDir, OnDownloadFileListener downloadFileListener) {
        if (TextUtils.isEmpty(downloadUrlStr)) {
            return;
        }
        HttpsURLConnection connection;
        try {
            URL url = new URL(downloadUrlStr);
            connection = (HttpsURLConnection) url.openConnection();
            if (connection == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        sendFileDownloadRequest(connection, fileFullName, saveDir, downloadFileListener);
    }

    /**
     * Hands the transfer to MgrThread.doOneTimeTask, and every listener call happens inside that
     * task. A non-200 response reports failure. On a 200 response the body goes to a temporary
     * file in saveDir, which is renamed to fileFullName only after the last byte is written. An
     * existing file with that name is therefore kept until a complete download replaces it.
     */
    private static void sendFileDownloadRequest(HttpsURLConnection connection, String fileFullName, final String saveDir, OnDownloadFileListener downloadFileListener) {
        MgrThread.getInstance().doOneTimeTask(() -> {
            InputStream is = null;
            int responseCode;
            File file = null;
            FileOutputStream fos = null;
            try {
                // The timeouts are set before getResponseCode, which is the call that actually
                // sends the request.
                connection.setConnectTimeout(Time_Out_Duration);
                connection.setReadTimeout(Time_Out_Duration);


                //读取数据
                responseCode = connection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    //链接失败
                    downloadFileListener.onDownloadFailed();
                } else {
                    // With no listener, a 200 response is neither read nor saved.
                    if (downloadFileListener != null) {
                        is = connection.getInputStream();
                        int len;
                        byte[] buf = new byte[1024];
                        createDir(saveDir);
                        long totalSize = connection.getContentLength();
                        int temp = 0;
                        int currentProgress;
                        long sum = 0;
                        // The temporary name is the current time in milliseconds with a .jpg
                        // suffix, whatever the content is.
                        String name = System.currentTimeMillis() + ".jpg";
                        file = new File(saveDir, name);
                        fos = new FileOutputStream(file);

                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percent of getContentLength. For example, 512 of 2048 bytes gives
                            // 25. onDownloading fires only when this integer changes, not once per
                            // buffer, and never when the length is unknown (-1).
                            currentProgress = (int) ((sum * 1.0f / totalSize) * 100);
                            if (totalSize > 0 && temp != currentProgress) {
                                downloadFileListener.onDownloading(currentProgress);
                                temp = currentProgress;
                            }
                        }
                        fos.flush();
                        fos.close();
                        // Any file already at the target name is deleted so renameTo can take its
                        // place. If the rename still fails, the temporary file is removed and
                        // failure is reported.
                        File file2 = new File(saveDir + "/" + fileFullName);
                        if (file2.exists()) {
                            file2.delete();
                        }
                        if (file.renameTo(file2)) {
                            downloadFileListener.onDownloadSuccess(file2);
                        } else {
                            file.delete();
                            downloadFileListener.onDownloadFailed();
                        }
                    }
                }


            } catch (Exception e) {
                // file still names the temporary path here. After a successful rename nothing
                // exists at that path, so when onDownloadSuccess throws, nothing is deleted and
                // the listener also receives onDownloadFailed.
                if (file != null) {
                    file.delete();
                }
                downloadFileListener.onDownloadFailed();
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The connection is released on every path, whether the download succeeds or
                // fails.
                connection.disconnect();
            }
        });
    }



    /**
     * onDownloading receives a whole percentage and is called only when the server sent a
     * Content-Length. onDownloadSuccess receives the file already renamed to its final name.
     */
    public interface OnDownloadFileListener {
        void onDownloadSuccess(File file) throws IOException;

        void onDownloading(int progress);

        void onDownloadFailed();
    }


}
