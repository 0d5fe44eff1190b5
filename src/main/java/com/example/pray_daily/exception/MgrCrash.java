package com.example.pray_daily.exception;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.record.SelfStatistics;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Process-wide handler set by init. It records each uncaught Java exception through
 * SelfStatistics, unless the privacy policy was not agreed, then hands it to the handler that was
 * set before.
 */
public class MgrCrash implements Thread.UncaughtExceptionHandler {

    Context context;
    int lastExceptionHash;
    Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * A null throwable yields null, which uncaughtException treats like an empty trace and skips.
     */
    private String getExceptionInfo(Throwable throwable) {
        if (throwable == null) {
            return null;
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);

            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

        } catch (Exception e) {
        } finally {
            if (printWriter != null) {
                // Closing the PrintWriter leaves the StringWriter text readable for the return
                // below.
                printWriter.close();
            }
        }
        return stringWriter.toString();
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        try {
            // 用户不同意隐私政策，不再上报异常
            // User does not agree to the privacy policy, no longer reports exceptions
            if (!PrefSplash.isAgreePolicy(context)) {
                return;
            }

            String exceptionInfo = getExceptionInfo(throwable);
            if (TextUtils.isEmpty(exceptionInfo)) {
                return;
            }

            // 捕获相同Exception,不再上报
            // Capture the same Exception, no longer report
            if (exceptionInfo.hashCode() == lastExceptionHash) {
                return;
            }
            lastExceptionHash = exceptionInfo.hashCode();

            SelfStatistics.RecordCrashMsg(context, "Java Exception : " + exceptionInfo);
        } finally {
            // The handler that was there before ends the process, as it would without this one.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

    private MgrCrash() {
    }

    /**
     * Holder idiom: JVM class initialisation creates exactly one instance, lazily, on the first
     * getInstance.
     */
    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private final static MgrCrash sInstance = new MgrCrash();

        static MgrCrash get() {
            return SingletonHolder.sInstance;
        }
    }

    public static MgrCrash getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The Context is kept for the process lifetime and used by every later report.
     */
    public void init(Context context) {
        this.context = context;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}
