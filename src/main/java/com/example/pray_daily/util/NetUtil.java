/*
 * Wraps HttpURLConnection for GET and POST calls that return the response body as one string, and
 * for downloading a file over HTTPS into a directory. Each public method checks its inputs and
 * opens the connection, then passes it to a private overload that hands the real work to
 * MgrThread's doOneTimeTask. Bad input or a failure to open returns silently, with no callback.
 * Inside the task the connection is configured, the request sent, the body read and the callbacks
 * invoked, and a finally block closes the streams and the connection. Callbacks run from inside
 * that task, so callers should not assume they fire before the public method returns.
 */
package com.example.pray_daily.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * All members are static and no field is shared between requests, so each call works only with its
 * own connection and streams.
 */
public class NetUtil {


    /**
     * GET with both outcome callbacks; an empty url, or one that fails to parse or open, returns
     * before either callback can fire.
     */
    public static void sendGetRequest(String url, Callback callback, FailedCallback failedCallback){

        if(TextUtils.isEmpty(url)){
            return;
        }

        HttpURLConnection connection = null;
        try {

            // new URL throws MalformedURLException for text with no protocol, such as "abc", and
            // the catch below turns that into a silent return.
            URL httpURL = new URL(url);
            connection = (HttpURLConnection) httpURL.openConnection();
            if(connection == null){
                return;
            }

        }catch (Exception e){
            return;
        }
        // The connection is only opened here, not connected; the request goes out when the private
        // overload calls getResponseCode.
        sendGetRequest(connection,callback,failedCallback);
    }

    public static void sendGetRequest(String url, Callback callback){

        if(TextUtils.isEmpty(url)){
            return;
        }

        HttpURLConnection connection = null;
        try {

            URL httpURL = new URL(url);
            connection = (HttpURLConnection) httpURL.openConnection();
            if(connection == null){
                return;
            }

        }catch (Exception e){
            return;
        }
        // Passing null for the failure callback means a non-200 status or an exception produces no
        // callback at all.
        sendGetRequest(connection,callback,null);
    }

    /**
     * POST taking an org.json JSONObject; a null object or one with no keys returns without
     * sending, so an empty body cannot be posted through this overload.
     */
    public static void sendPostRequest(String url, JSONObject params, NetUtil.Callback callback){

        if(TextUtils.isEmpty(url)){
            return;
        }
        if(params == null || params.length() == 0){
            return;
        }
        HttpURLConnection connection = null;
        try {

            URL httpURL = new URL(url);
            connection = (HttpURLConnection) httpURL.openConnection();
            if(connection == null){
                return;
            }

        }catch (Exception e){
            return;
        }
        // toString gives the compact JSON text, which becomes the UTF-8 request body.
        sendPostRequest(connection,params.toString(),callback);
    }

    /**
     * Same checks as the JSONObject version, but for a Gson JsonObject, whose size() counts its
     * members.
     */
    public static void sendPostRequest(String url, JsonObject params, NetUtil.Callback callback){

        if(TextUtils.isEmpty(url)){
            return;
        }
        if(params == null || params.size() == 0){
            return;
        }
        HttpURLConnection connection = null;
        try {

            URL httpURL = new URL(url);
            connection = (HttpURLConnection) httpURL.openConnection();
            if(connection == null){
                return;
            }

        }catch (Exception e){
            return;
        }
        // Writes the full request body to logcat under the tag "xxx" before sending.
        Log.d("xxx",params.toString());
        sendPostRequest(connection,params.toString(),callback);
    }

    /**
     * The only public POST that reports failure; it forwards to the four-argument private
     * overload, while the other two use the three-argument one, which reports nothing on failure.
     */
    public static void sendPostRequest(String url, JsonObject params, NetUtil.Callback callback, FailedCallback failedCallback){

        if(TextUtils.isEmpty(url)){
            return;
        }
        if(params == null || params.size() == 0){
            return;
        }
        HttpURLConnection connection = null;
        try {

            URL httpURL = new URL(url);
            connection = (HttpURLConnection) httpURL.openConnection();
            if(connection == null){
                return;
            }

        }catch (Exception e){
            return;
        }
        sendPostRequest(connection,params.toString(),callback,failedCallback);
    }

    /**
     * Downloads url into directory path, naming the file after the last URL segment; progress and
     * outcome go to listener.
     */
    public static void sendFileDownloadRequest(String url, String path, final OnDownloadFileListener listener){

        if(TextUtils.isEmpty(url)){
            return;
        }

        String name = getNameFromUrl(url);
        HttpsURLConnection connection = null;
        try{
            URL httpURL = new URL(url);
            // Only an https URL yields an HttpsURLConnection; an http URL makes this cast throw
            // ClassCastException, which is caught below, so the listener is never told.
            connection = (HttpsURLConnection)httpURL.openConnection();
            if(connection == null){
                return;
            }

        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        sendFileDownloadRequest(connection,name,path,listener);
    }

    /**
     * Streams the body into a temporary file and renames it to fileName only after the whole body
     * is written, so a partly written download never sits under the final name.
     */
    private static void sendFileDownloadRequest(HttpsURLConnection connection, String fileName, String path, OnDownloadFileListener listener){
        MgrThread.getInstance().doOneTimeTask(()->{

                    File tempFile = null;
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try{

                        // Both timeouts are 8 * 1000 = 8000 ms: one bounds the connect, the other
                        // each blocking read.
                        connection.setConnectTimeout(8 * 1000);
                        connection.setReadTimeout(8 * 1000);

                        int responseCode = connection.getResponseCode();
                        if(responseCode == HttpURLConnection.HTTP_OK){

                            // With a null listener a 200 response is never read, so nothing is
                            // written to disk.
                            if(listener != null) {
                                inputStream = connection.getInputStream();
                                byte[] buffer = new byte[1024];
                                // Makes sure the target directory exists and returns its absolute
                                // path, which is used for both the temporary and the final file.
                                String dir = isExistDir(path);
                                // This is -1 when the server sends no length; the progress check
                                // below then skips every report.
                                long contentLength = connection.getContentLength();

                                int progress = 0;
                                long tempLength = 0;
                                float tempProgress = 0f;
                                int len = -1;
                                // The temporary name is the current time in milliseconds plus
                                // ".jpg", whatever the download's real type.
                                tempFile = new File(dir, System.currentTimeMillis() + ".jpg");
                                outputStream = new FileOutputStream(tempFile);
                                while ((len = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, len);
                                    tempLength += len;
                                    // For a 2048-byte body read in two 1024-byte chunks,
                                    // tempLength goes 1024 then 2048, giving 50.0 then 100.0, so
                                    // onDownloading receives 50 and then 100.
                                    tempProgress = tempLength * 1.0f / contentLength * 100;
                                    // Reports only when the whole-number percentage changes, so
                                    // onDownloading gets at most one call per percent rather than
                                    // one per buffer, and never when the length is unknown (-1).
                                    if (contentLength > 0 && progress != (int) tempProgress) {
                                        progress = (int) tempProgress;
                                        listener.onDownloading(progress);
                                    }
                                }

                                // The stream is closed before the rename so all bytes are on disk
                                // first; the finally block closes it again, which has no further
                                // effect.
                                outputStream.flush();
                                outputStream.close();

                                // Any existing file with the same name is deleted first, so a new
                                // download replaces an older one.
                                File actualFile = new File(dir + "/" + fileName);
                                if (actualFile.exists()) {
                                    actualFile.delete();
                                }
                                // renameTo returns false rather than throwing; in that case the
                                // temporary file is removed and the listener gets
                                // onDownloadFailed.
                                if (tempFile.renameTo(actualFile)) {
                                    listener.onDownloadSuccess(actualFile);
                                } else {
                                    tempFile.delete();
                                    listener.onDownloadFailed();
                                }
                            }

                        }else{
                            if(listener != null){
                                listener.onDownloadFailed();
                            }
                        }

                    }catch (Exception ex){
                        // Reached on any exception, including one thrown by onDownloading or
                        // onDownloadSuccess, so onDownloadFailed can follow a success report;
                        // after a successful rename the temporary file no longer exists at its old
                        // path.
                        if(tempFile != null){
                            tempFile.delete();
                        }
                        if(listener != null){
                            listener.onDownloadFailed();
                        }
                        ex.printStackTrace();
                    }finally{
                        if(inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if(outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        connection.disconnect();
                    }
        });

    }

    /**
     * Runs the GET inside MgrThread's task and reports the body through callback, or a failure
     * through failedCallback.
     */
    private static void sendGetRequest(HttpURLConnection connection, NetUtil.Callback callback, NetUtil.FailedCallback failedCallback){
        MgrThread.getInstance().doOneTimeTask(()->{
                    BufferedReader reader = null;
                    InputStream inputStream = null;
                    try{

                        // These settings must be applied before getResponseCode, which connects
                        // and sends the request.
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(8 * 1000);
                        connection.setReadTimeout(8 * 1000);
                        connection.setDoInput(true);

                        // Only 200 counts as success; any other status, such as 201 or 404, goes
                        // to failedCallback.
                        int responseCode = connection.getResponseCode();
                        if(responseCode == HttpURLConnection.HTTP_OK){

                            // With a null callback the body is skipped entirely and nothing is
                            // reported.
                            if(callback != null) {
                                inputStream = connection.getInputStream();
                                // No charset is given, so the bytes are decoded with the platform
                                // default.
                                reader = new BufferedReader(new InputStreamReader(inputStream));
                                StringBuilder builder = new StringBuilder();
                                String line;
                                // readLine drops line terminators, so a body "a\nb" reaches the
                                // callback as "ab".
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                                callback.onSuccess(builder.toString());
                            }

                        }else{
                            if(failedCallback != null){
                                failedCallback.onFail();
                            }
                        }

                    }catch (Exception ex){
                        // This also catches exceptions thrown by onSuccess, so onFail can fire
                        // after onSuccess has already run.
                        if(failedCallback != null){
                            failedCallback.onFail();
                        }
                    }finally{
                        // Closing the reader also closes the wrapped stream, so the separate close
                        // below has no further effect.
                        if(reader != null){
                            try{
                                reader.close();
                            }catch (Exception e){
                            }
                        }
                        if(inputStream != null){
                            try{
                                inputStream.close();
                            }catch (Exception e){
                            }
                        }
                        if(connection != null){
                            connection.disconnect();
                        }
                    }
        });
    }

    /**
     * POST that reports only success: a non-200 status or any exception, including one from
     * onSuccess, is caught and produces no callback.
     */
    private static void sendPostRequest(HttpURLConnection connection, String param, NetUtil.Callback callback){
        MgrThread.getInstance().doOneTimeTask(()->{
                    BufferedReader reader = null;
                    DataOutputStream outputStream = null;
                    InputStream inputStream = null;
                    try{

                        connection.setRequestMethod("POST");
                        connection.setConnectTimeout(8 * 1000);
                        connection.setReadTimeout(8 * 1000);
                        // setDoOutput(true) must come before getOutputStream, and the body must be
                        // written before getResponseCode sends the request.
                        connection.setDoOutput(true);
                        connection.setDoInput(true);


                        // From the public overloads param is never null, because they reject null
                        // or empty objects before calling here.
                        if(param != null) {
                            outputStream = new DataOutputStream(connection.getOutputStream());
                            outputStream.write(param.getBytes(StandardCharsets.UTF_8));
                        }

                        // getResponseCode completes the request with the bytes written above and
                        // waits for the reply.
                        int responseCode = connection.getResponseCode();
                        if(responseCode == HttpURLConnection.HTTP_OK) {

                            if(callback != null) {
                                inputStream = connection.getInputStream();
                                reader = new BufferedReader(new InputStreamReader(inputStream));
                                StringBuilder builder = new StringBuilder();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                                callback.onSuccess(builder.toString());
                            }
                        }

                    }catch (Exception ex){
                    }finally{
                        if(reader != null){
                            try{
                                reader.close();
                            }catch (Exception e){
                            }
                        }
                        if(outputStream != null){
                            try{
                                outputStream.close();
                            }catch (Exception e) {
                            }
                        }
                        if(inputStream != null){
                            try{
                                inputStream.close();
                            }catch (Exception e){
                            }
                        }
                        if(connection != null){
                            connection.disconnect();
                        }
                    }
        });
    }

    /**
     * Same request as the three-argument overload, but a non-200 status or an exception calls
     * failedCallback.onFail.
     */
    private static void sendPostRequest(HttpURLConnection connection, String param, NetUtil.Callback callback, NetUtil.FailedCallback failedCallback){
        MgrThread.getInstance().doOneTimeTask(()->{
                    BufferedReader reader = null;
                    DataOutputStream outputStream = null;
                    InputStream inputStream = null;
                    try{

                        connection.setRequestMethod("POST");
                        connection.setConnectTimeout(8 * 1000);
                        connection.setReadTimeout(8 * 1000);
                        connection.setDoOutput(true);
                        connection.setDoInput(true);


                        if(param != null) {
                            outputStream = new DataOutputStream(connection.getOutputStream());
                            outputStream.write(param.getBytes(StandardCharsets.UTF_8));
                        }

                        int responseCode = connection.getResponseCode();
                        if(responseCode == HttpURLConnection.HTTP_OK) {

                            if(callback != null) {
                                inputStream = connection.getInputStream();
                                reader = new BufferedReader(new InputStreamReader(inputStream));
                                StringBuilder builder = new StringBuilder();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                                callback.onSuccess(builder.toString());
                            }
                        }else{
                            if(failedCallback != null){
                                failedCallback.onFail();
                            }
                        }

                    }catch (Exception ex){
                        // As in the GET, an exception thrown by onSuccess lands here, so onFail
                        // can follow it.
                        if(failedCallback != null){
                            failedCallback.onFail();
                        }
                    }finally{
                        if(reader != null){
                            try{
                                reader.close();
                            }catch (Exception e){
                            }
                        }
                        if(outputStream != null){
                            try{
                                outputStream.close();
                            }catch (Exception e) {
                            }
                        }
                        if(inputStream != null){
                            try{
                                inputStream.close();
                            }catch (Exception e){
                            }
                        }
                        if(connection != null){
                            connection.disconnect();
                        }
                    }
        });
    }

    /**
     * Receives the whole body of a 200 reply, with its line breaks removed.
     */
    public interface Callback{
        void onSuccess(String response);
    }

    /**
     * Signals failure without details: no status code or exception is passed.
     */
    public interface FailedCallback{
        void onFail();
    }

    /**
     * onDownloading receives whole percentages, each once and only when the server sends a length;
     * onDownloadSuccess receives the renamed final file.
     */
    public interface OnDownloadFileListener{
        void onDownloading(int progress);
        void onDownloadSuccess(File file) throws IOException;
        void onDownloadFailed();
    }

    private static String getNameFromUrl(String url){
        String name = url.substring(url.lastIndexOf("/") + 1);
        return name;
    }

    /**
     * Calls mkdirs on path; when that returns false, for example because the directory already
     * exists, createNewFile is tried on the same path, and the absolute path is returned either
     * way.
     */
    private static String isExistDir(String path) throws IOException {
        File dir = new File(path);
        // 不存在创建  创建文件若其不存在时
        if(!dir.mkdirs()){
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }
}
