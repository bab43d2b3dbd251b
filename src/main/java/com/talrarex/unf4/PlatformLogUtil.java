/*
 * Mirrors app log messages to logcat and to hourly text files, and can also write uncaught
 * exceptions to hourly trace files. Each log call may print to logcat, then appends a timestamped
 * line to a shared in-memory buffer. Once the buffer reaches its threshold, the text goes as a
 * message to a private background Looper thread, which prunes the log directory when a check is
 * due and appends the text to the current hour's file. The switches come from system properties
 * read once at class load, and init must set the directory first, since no file is written while
 * the path is empty. The at and ate calls can also collect messages as HTML fragments for a
 * report.
 */
package com.talrarex.unf4;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

/**
 * 将控制台日志记录到文件
 */
public class PlatformLogUtil {

    /**
     * Level codes accepted by log(tag, msg, level); any other value matches no case, so the
     * message reaches neither logcat nor the buffer.
     */
    private static final int VERBOSE = 5;
    private static final int DEBUG = 4;
    private static final int INFO = 3;
    private static final int WARN = 2;
    private static final int ERROR = 1;
    private static final String TAG = "XBH-SDK-PlatformLogUtil";
    public static final String XBH_SDK = "XBH-SDK-";

    /**
     * When the directory holds 100 or more entries, delExceedMaxLogTotalFile trims it to the 50
     * newest.
     */
    private static final int MAX_LOG_FILE_TOTAL = 100;
    private static final String LOG_FILE_SUFFIX = ".log";
    /**
     * Minimum gap in milliseconds (one minute) between directory checks, unless 1 MiB has been
     * written in the meantime.
     */
    private static final int LAST_TIME_LOG_OUTTIME_CHECK_SPACE = 60000;
    /**
     * The product 604800000 fits in an int, so the int multiplication does not overflow before
     * widening to long.
     */
    private static final long MAX_SAVE_TIME = 1000 * 60 * 60 * 24 *7;//log最长保存时间 MAX_SAVE_TIME
    private static final long MAX_WRITE_FILE_LOG_DATA_TOTAL = 1024;
    /**
     * The static block accepts the cache-size property only from this value upward.
     */
    private static final long MAX_WRITE_FILE_LOG_CACHE_DATA_SIZE = 5;//log目录容量下限 (KB)
    /**
     * Compared as MAX_LOG_FILE_SIZE * 1024 bytes, so any file of 20,971,520 bytes or more is
     * deleted at the next check.
     */
    private static final long MAX_LOG_FILE_SIZE = 1024 * 20; //单个log文件最大大小 20MB (单位KB)
    /**
     * checkSpace divides this by 1024 to get 200 MB and compares that with the free space in whole
     * MB.
     */
    private static final long MAX_LOG_DIR_AVAILABLE_SPACE_SIZE = 1024 * 200;//当log目录可用空间小于该值时 优先清除日志 200MB (单位KB)
    /**
     * Counted in buffer characters, not bytes; the same number is also the default directory cap
     * in KB, 5120.
     */
    private static final int MAX_OUTPUT_FILE_SIZE = 1024 * 5; //log缓存达到该长度时写入文件
    /**
     * Created when the class loads, so the writer thread starts before any init call.
     */
    private static final HandlerThread HANDLER_THREAD = new HandlerThread();
    /**
     * Pending lines not yet handed to the writer thread; they are read and changed only inside
     * logOutputToFile while it holds this buffer's lock.
     */
    private static final StringBuffer LOGBUFF = new StringBuffer();

    /**
     * Bytes counted since the last directory check; isNeedToDetect forces a check once this
     * reaches 1 MiB and then resets it.
     */
    private static long writeLogFileSize = 0;
    /**
     * Time in milliseconds of the last directory check; zero means no check has run yet.
     */
    private static long lastStorageSizeCheckTime = 0;
    /**
     * Folder for .log and trace files; set by init and read by the writer thread and the crash
     * handler.
     */
    private static String logSavePath;
    /**
     * Created at most once, by init, which makes it the default uncaught exception handler; while
     * it is set, log(tag, Throwable, level) routes throwables to it.
     */
    private static CrashHandlerUtil crashHandlerUtil;

    //log结果在html中展示
    private static boolean isRecordMsg = false;
    /**
     * Every message passed to at or ate while recording is on, as one HTML fragment per message,
     * in call order.
     */
    private static StringBuilder recordMsg = new StringBuilder();
    /**
     * Latest non-manual fragment per title; LinkedHashMap keeps first-insertion order, and a
     * repeated title replaces the value without moving it.
     */
    public static HashMap<String, String> mTotalResult = new LinkedHashMap<String, String>();
    /**
     * Same as mTotalResult, but for calls made with isManual set.
     */
    public static HashMap<String, String> mTotalManualResult = new LinkedHashMap<String, String>();

    private static final String PERSIST_XBH_APP_LOGENABLE = "persist.xbh.app_log.enable";
    private static final String PERSIST_XBH_APP_LOGFILEENABLE = "persist.xbh.app_logfile.enable";
    private static final String PERSIST_XBH_APP_CATCHENABLE = "persist.xbh.app_catch.enable";
    private static final String PERSIST_LOGFILE_CACHE_SIZE = "persist.xbh.logfile_cache.size";
    /**
     * Each switch is read once at class load and is on only when the property equals "true"; a
     * failed lookup returns null, which leaves the switch off.
     */
    private static final boolean isLogOpen = "true".equals(get(PERSIST_XBH_APP_LOGENABLE));
    private static final boolean isOutputFileOpen = "true".equals(get(PERSIST_XBH_APP_LOGFILEENABLE));
     private static final boolean isCatchOpen = "true".equals(get(PERSIST_XBH_APP_CATCHENABLE));

    private static long logStorageSize;
    /**
     * Hour-level name stem, so all batches written within one hour go to one file; the stem has
     * the shape MATCH_FORMAT checks.
     */
    private static final SimpleDateFormat MY_LOG_SDF = new SimpleDateFormat("yyyy-MM-dd-HH");
    private static final SimpleDateFormat MY_LOGPRINT_TIME_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Used with String.matches, which must match the whole stem, so a kept file name is exactly
     * four digits followed by three dash-separated pairs of digits, before its suffix.
     */
    private static final String MATCH_FORMAT = "^\\d{4}-\\d{2}-\\d{2}-\\d{2}";



    static {
        // The property is a buffer limit in KB. Accepted values are 5..102400
        // (MAX_OUTPUT_FILE_SIZE * 20). Anything outside that range, or an unset property, falls
        // back to 5120 KB, as does a value that is not a number.
        String sizeStr = get(PERSIST_LOGFILE_CACHE_SIZE);
        long size = MAX_OUTPUT_FILE_SIZE;
        if (!TextUtils.isEmpty(sizeStr)) {
            try {
                size = Long.parseLong(sizeStr);
            } catch (NumberFormatException e) {
                // Not a number: the default stays.
            }
        }

        // For example "2048" gives a 2 MB directory cap, while "3" or "200000" falls back to the
        // default.
        if ((size >= MAX_WRITE_FILE_LOG_CACHE_DATA_SIZE) && size <=  MAX_OUTPUT_FILE_SIZE * 20) {
            logStorageSize = size;
        } else {
            logStorageSize = MAX_OUTPUT_FILE_SIZE;
        }
    }

    /**
     * Uses the app-specific external "log" folder as the directory, then goes through the
     * two-argument init so the crash handler is set up the same way.
     */
    public static synchronized void init(Application application) {
        if (application != null) {
            // Without external storage there is no such folder, and the earlier path stays.
            File logDir = application.getExternalFilesDir("log");
            if (logDir != null) {
                logSavePath = logDir.getAbsolutePath();
            }
            init(application, logSavePath);
        }
    }

    /**
     * 如果需要保存log到指定目录，则可以使用该方法
     * 否则使用init(Application application)
     */
    public static synchronized void init(Application application, String logPath) {
        // A null application leaves the path unchanged, but the crash handler can still be
        // installed if a path was set earlier.
        if (application != null) {
            logSavePath = logPath;
        }

        Log.i(TAG, "init: logSavePath:" + logSavePath);
        // Once created, the handler stays for the life of the process, so a later path change does
        // not install another.
        if (isCatchOpen && !TextUtils.isEmpty(logSavePath) && crashHandlerUtil == null) {
            synchronized (PlatformLogUtil.class) {
                if (crashHandlerUtil == null) {
                    crashHandlerUtil = new CrashHandlerUtil();
                }
            }
        }
    }

    /**
     * Reads an Android system property through reflection on
     * android.os.SystemProperties.get(String); any failure, such as the class or method not being
     * found, prints the trace and returns null.
     */
    private static String get(String key) {
        String value = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            value = (String) (get.invoke(c, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * With the crash handler present, the throwable goes to the writer thread for a trace file
     * regardless of logLevel and is not printed to logcat here; otherwise its stack trace text is
     * logged like any message at that level.
     */
    public static void log(String tag, Throwable e, int logLevel) {
        if (crashHandlerUtil != null) {
            //交给崩溃处理写入文件
            crashHandlerUtil.sendExceptionMsg(e);
        } else {
            log(tag, exToString(e), logLevel);
        }
    }
    public static void log(String tag, String msg, int logLevel) {
        switch (logLevel) {
            case VERBOSE:
                v(tag, msg);
                break;
            case DEBUG:
                d(tag, msg);
                break;
            case INFO:
                i(tag, msg);
                break;
            case WARN:
                w(tag, msg);
                break;
            case ERROR:
                e(tag, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Logcat output and file buffering are switched separately, so with logcat off a message can
     * still reach the file, and the reverse.
     */
    public static void v(String TAG, String msg){
        if (isLogOpen) {Log.v(TAG,  msg);}
        logOutputToFile(TAG, msg);
    }

    public static void d(String TAG,String msg) {
        if (isLogOpen) {Log.d(TAG, msg);}
        logOutputToFile(TAG, msg);
    }
    public  static void i(String TAG, String msg){
        if (isLogOpen) {Log.i(TAG, msg);}
        logOutputToFile(TAG, msg);
    }
    public static void w(String TAG, String msg){
        if (isLogOpen) {Log.w(TAG, msg);}
        logOutputToFile(TAG, msg);
    }
    public static void e(String TAG, String msg){
        if (isLogOpen) {Log.e(TAG, msg);}
        logOutputToFile(TAG, msg);
    }
    public static void at(String TAG, String msg) {
        at(TAG,"", msg);
    }

    public static void at(String TAG,String title, String msg) {
        at(TAG, title,false, msg);
    }
    /**
     * Prints at warn level when logcat output is on. While recording, the black fragment always
     * goes to recordMsg, but it is stored in a result map only under a non-empty title.
     */
    public static void at(String TAG, String title, boolean isManual, String msg) {
        if (isLogOpen) {Log.w(TAG, msg);}
        logOutputToFile(TAG, msg);

        if (isRecordMsg) {
            recordMsg.append("<font color='#000000'>" + msg + "</font><br />");
            // Lines starting with "===" still go to recordMsg but are never stored in the result maps.
            if (title != null && !title.isEmpty() && !msg.startsWith("===")) {
                if (isManual) {
                    mTotalManualResult.put(title,  "<font color='#000000'>" + msg + "</font><br />");
                } else {
                    mTotalResult.put(title, "<font color='#000000'>" + msg + "</font><br />");
                }
            }
        }
    }

    public static void ate(String TAG, String msg) {
        ate(TAG,"", msg);
    }
    public static void ate(String TAG, String title, String msg) {
        ate(TAG, title,false, msg);
    }
    /**
     * Red counterpart of at, but with no title check: every message is stored while recording, so
     * calls through the shorter overloads all use the empty title as key and only the latest
     * remains.
     */
    public static void ate(String TAG, String title, boolean isManual, String msg) {
        if (isLogOpen) {Log.w(TAG, msg);}
        logOutputToFile(TAG, msg);

        if (isRecordMsg) {
            recordMsg.append("<font color='#FF0000'>" + msg + "</font><br />");
            if (isManual) {
                mTotalManualResult.put(title, "<font color='#FF0000'>" + msg + "</font><br />");
            } else {
                mTotalResult.put(title, "<font color='#FF0000'>" + msg + "</font><br />");
            }
        }
    }

    /**
     * Renders the full stack trace, causes included, into a string through a PrintWriter over a
     * StringWriter.
     */
    private static String exToString(Throwable e) {
        Writer writer = new StringWriter();
        PrintWriter out = new PrintWriter(writer);
        e.printStackTrace(out);
        out.close();
        return writer.toString();
    }

    private static void logOutputToFile(String TAG, String msg) {
        if (isOutputFileOpen) {
            // One thread at a time appends, snapshots and clears, so no line is lost between the
            // snapshot and the clear, and the shared time format is used by one thread.
            synchronized (LOGBUFF) {
                //添加到缓存
                addLogBuff(TAG, msg);

                // Lines below the threshold stay in memory until a later call pushes the length to
                // 5120 characters or more; the whole buffer is then sent as one message and
                // written in one append.
                if (isCanWriteLogToFileFromBuffState()) {
                    String logMsg = LOGBUFF.toString();
                    LOGBUFF.delete(0, LOGBUFF.length());
                    Bundle bundle = new Bundle();
                    bundle.putString(HandlerThread.MSG_WRITE_LOG_MSG_KEY, logMsg);
                    HANDLER_THREAD.sendMessage(HandlerThread.MSG_WRITE_LOG_FILE_CODE, bundle);
                }
            }
        }
    }

    /**
     * Turning recording on clears recordMsg first; turning it off keeps the text for getRecordMsg.
     * Neither case clears the two result maps.
     */
    public static void setRecordMsg(boolean isSet) {
        if (isSet) {
            recordMsg.delete(0, recordMsg.length());
        }
        isRecordMsg = isSet;
    }

    public static String getRecordMsg() {
        return recordMsg.toString();
    }

    private static boolean isCanWriteLogToFileFromBuffState() {
        return LOGBUFF.length() >= MAX_OUTPUT_FILE_SIZE;
    }

    /**
     * Each entry is the time, a space, the tag, ": ", the message and a newline, e.g. "yyyy-MM-dd
     * HH:mm:ss MyTag: started" with real digits in the time.
     */
    private static void addLogBuff(String TAG, String logMsg) {
        String logPrintTime =  MY_LOGPRINT_TIME_SDF.format(new Date());
        LOGBUFF.append(logPrintTime).append(" ").
                append(TAG).
                append(": ").
                append(logMsg).
                append("\n");
    }

    /**
     * Runs on the writer thread. The byte count is added before checkSpace so that a large batch
     * can force a directory check, and a failed check drops the batch. The current hour's file is
     * opened in append mode per batch and closed afterwards; mkdir creates only the last folder of
     * the path.
     */
    private static void writeLogToFile(String msg) {
        calcPrintLogSize(msg);
        if (!checkSpace()) {
            Log.i(TAG, "writeLogToFile: No Space!!!");
            return;
        }

        BufferedWriter bufferedWriter = null;

        if (!TextUtils.isEmpty(logSavePath)) {
            try {
                File parentPathFile = new  File(logSavePath);
                if (parentPathFile != null && !parentPathFile.exists()) {
                    parentPathFile.mkdir();
                }
                String dateStr = MY_LOG_SDF.format(new Date());
                String fileName = dateStr + LOG_FILE_SUFFIX;
                File file = new File(logSavePath + File.separator + fileName);
                bufferedWriter = new BufferedWriter(new FileWriter(file, true));
                bufferedWriter.write(msg);
                bufferedWriter.newLine();
                bufferedWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true at once when no check is due, no path is set or the folder does not exist yet.
     * Otherwise it prunes in a fixed order, each step listing the folder again so it sees what the
     * previous step removed, then applies the size cap and free-space limit. Any exception makes
     * it return false, which drops the write.
     */
    private static boolean checkSpace() {
        if (!isNeedToDetect()) {
            return true;
        }

        //未设置log目录时无需检查
        if (TextUtils.isEmpty(logSavePath)) {
            return true;
        }

        File logCacheDir = new File(logSavePath);
        if (!logCacheDir.exists()) {
            return true;
        }

        boolean isSucceed;
        try {
            //如果是文件而不是文件夹 直接删除该文件
            if (!logCacheDir.isFile()) {
                final File[] files = logCacheDir.listFiles();
                //删除日志目录下的文件夹
                delLogChildDirectory(files);

                //删除log名称不符合规定的日志
                delMismatchFormLogFile(logCacheDir.listFiles());

                //删除log大小超过最大值的日志
                delExceedMaxLogSizeFile(logCacheDir.listFiles());

                //删除超过最大log数量的最早日志文件
                delExceedMaxLogTotalFile(logCacheDir.listFiles());

                //删除过期的日志
                delExpiredLogFile(logCacheDir.listFiles());
                // The list is newest first, so removeLast below takes the oldest file each round.
                LinkedList<File> sortedFiles = getSortedLogFileList(logCacheDir.listFiles());
                long fileSize = getFileSizes(logCacheDir);
                Log.d(TAG, "[checkSpace]: logStorageSize:" + logStorageSize + "KB  getFileSizes:" + fileSize + "B");
                // The cap is logStorageSize KB; with the default 5120 the folder must fit in
                // 5,242,880 bytes. A file that fails to delete is not subtracted, and the loop
                // moves on to the next oldest until the list is empty.
                while (fileSize > logStorageSize * 1024) {
                    if (sortedFiles.isEmpty()) {
                        Log.i(TAG,"[checkSpace]: LogFileList is Empty...");
                        break;
                    }
                    File lastFile = sortedFiles.removeLast();
                    if (lastFile != null && lastFile.exists()) {
                        long size = lastFile.length();
                        if (lastFile.delete()) {
                            fileSize -= size;
                            Log.d(TAG, "[checkSpace]: dirSize:" + fileSize);
                        }
                    }
                }
                //检查文件夹可用空间，不足则删除所有log日志
                double availableMem = getDirectoryFreeSpaceMB(logSavePath);
                // Free space is in whole MB, so with less than 200 MB free every entry in the
                // folder is deleted.
                if (availableMem < MAX_LOG_DIR_AVAILABLE_SPACE_SIZE / 1024d) {
                    Log.d(TAG, "[checkSpace]: crash dir size directoryFreeSpaceMB: " + availableMem);
                    // 删除所有log文件
                    delAllLogFile();
                }
                // True only when free space is strictly over 200 MB. At exactly 200 MB nothing is
                // cleared and the write is refused; when space was short, files are cleared but
                // this call still returns false.
                isSucceed = availableMem > MAX_LOG_DIR_AVAILABLE_SPACE_SIZE / 1024d;
            } else {
                // delete file
                logCacheDir.delete();
                // A plain file at the log path is removed, so the writer's mkdir can then create
                // the folder there.
                isSucceed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSucceed = false;
        }
        return isSucceed;
    }

    //删除日志文件夹下的文件夹
    private static void delLogChildDirectory(File[] files) {
        // Removes every subdirectory with its contents; plain files are left for the later steps.
        if (files != null) {
            for (File file : files) {
                if (file != null && file.exists() && file.isDirectory()) {
                    delFiles(file);
                }
            }
        }
    }
    //删除单个log大小超过最大值的文件
    private static void delExceedMaxLogSizeFile(File[] files) {
        // The check runs on what is left after misnamed files were removed.
        if (files != null) {
            for (File file : files) {
                if (file != null && file.exists()) {
                    if (file.length() >= MAX_LOG_FILE_SIZE * 1024) {
                        delFiles(file);
                    }
                }
            }
        }
    }
    /**
     * Keeps only .log and _exception.trace files whose remaining stem matches MATCH_FORMAT; every
     * other name is deleted. replaceAll treats the suffix as a regular expression and removes each
     * match, but a well-formed stem holds only digits and dashes, so the suffix is its only match.
     */
    private static void delMismatchFormLogFile(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file != null && file.exists()) {
                    String name = file.getName();
                    if (TextUtils.isEmpty(name)) {
                        delFiles(file);
                    } else if (name.endsWith(LOG_FILE_SUFFIX) || name.endsWith(CrashHandlerUtil.ERROR_LOG_FILE_NAME_SUFFIX)) {
                        if (name.endsWith(LOG_FILE_SUFFIX)) {
                            name = name.replaceAll(LOG_FILE_SUFFIX, "");
                        } else {
                            name = name.replaceAll(CrashHandlerUtil.ERROR_LOG_FILE_NAME_SUFFIX, "");
                        }
                        Log.i(TAG, "delMismatchFormLogFile: name:" + name + " matches:" + name.matches(MATCH_FORMAT));
                        if (!name.matches(MATCH_FORMAT)) {
                            delFiles(file);
                        }
                    } else {
                        delFiles(file);
                    }
                }
            }
        }
    }

    /**
     * Sorting newest first and removing from the end keeps the 50 newest; e.g. 120 entries give
     * removeSize 70, so the 70 oldest are deleted. Below 100 entries nothing happens.
     */
    private static void delExceedMaxLogTotalFile(File[] files) {
        if (files != null && files.length >= MAX_LOG_FILE_TOTAL) {
            //只取最 MAX_LOG_FILE_TOTAL / 2 条的log
            final LinkedList<File> fileList = getSortedLogFileList(files);
            if (fileList != null) {
                int removeSize = fileList.size() - MAX_LOG_FILE_TOTAL / 2;
                while (removeSize > 0) {
                    delFiles(fileList.removeLast());
                    removeSize--;
                }
            }
        }
    }

    /**
     * A check is due on the first call, after a minute or after 1 MiB of writes; Math.abs also
     * makes a clock moved back by a minute count as elapsed. A due check resets both the time and
     * the byte count.
     */
    private static boolean isNeedToDetect() {
        long curTime = System.currentTimeMillis();
        if ((lastStorageSizeCheckTime <= 0
                || Math.abs(curTime - lastStorageSizeCheckTime) >= LAST_TIME_LOG_OUTTIME_CHECK_SPACE)
                || writeLogFileSize >= 1024 * 1024 /* 1M */) {
            lastStorageSizeCheckTime = curTime;
            writeLogFileSize = 0;
            return true;
        }
        return false;
    }

    /**
     * Inserts each file before the first listed file whose modification time is farther from now,
     * so the nearest come first and equal distances keep listing order. For past times this is
     * newest first: files aged 5, 1 and 3 minutes end up ordered 1, 3, 5. The cost grows with the
     * square of the file count.
     */
    private static LinkedList<File> getSortedLogFileList(File[] dir){
        final LinkedList<File> logFileList = new LinkedList<File>();
        if (dir != null) {
            for (final File f : dir) {
                if (!logFileList.isEmpty()) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    final long fileLastModified = f.lastModified();
                    int i = 0;
                    boolean inserted = false;
                    for (final File file : logFileList) {
                        final long listedLastModified = file.lastModified();
                        if (Math.abs(currentTimeMillis - fileLastModified) < Math.abs(currentTimeMillis - listedLastModified)) {
                            logFileList.add(i,f);
                            inserted = true;
                            break;
                        }
                        i++;
                    }
                    if (!inserted) {
                        logFileList.addLast(f);
                    }
                } else {
                    logFileList.addLast(f);
                }
            }
        }
        //已降序方式排列
        return logFileList;
    }

    /**
     * Children go first because File.delete does not remove a non-empty directory.
     */
    private static void delFiles(File file){
        if (file != null && file.exists()) {
            if (file.isDirectory() ) {
                final File[] files = file.listFiles();
                if (files != null) {
                    for (final File child : files) {
                        delFiles(child);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Deletes only direct entries, one delete each, so a non-empty subdirectory would remain.
     */
    private static void delAllLogFile() {
        Log.i(TAG, "delAllLogFile: delete all Log File!");
        final File fileDirectory = new File(logSavePath);
        if (fileDirectory.exists() && fileDirectory.isDirectory()) {
            File[] fs = fileDirectory.listFiles();

            if (fs != null) {
                for (File f : fs) {
                    f.delete();
                }
            }
        }
    }
    /**
     * 删除过期的Log
     */
    private static void delExpiredLogFile(File[] files) {
        // Files are gathered first and deleted after the scan. A modification time of 0, which
        // File reports when it cannot read it, is skipped; Math.abs means a file dated more than
        // seven days ahead is also removed.
        if (files != null) {
            final ArrayList<File> delfList = new ArrayList<File>();
            for (File f : files) {
                if (f != null && f.exists() && f.isFile()) {
                    long lastModified = f.lastModified();
                    if (lastModified != 0) {
                        if (Math.abs(System.currentTimeMillis() - lastModified) > MAX_SAVE_TIME) {
                            delfList.add(f);
                        }
                    }
                }
            }
            for (File file : delfList) {
                file.delete();
            }
        }
    }
    /**
     * Long division by 1024 twice gives whole MB before the conversion to double, so 300.9 MB free
     * reads as 300; an empty or missing path gives -1.
     */
    private static double getDirectoryFreeSpaceMB(String dirPath){
        if(!TextUtils.isEmpty(dirPath)) {
            File file = new File(dirPath);
            if (file.exists()) {
                return file.getFreeSpace() / 1024 / 1024;
            }
        }
        return -1;
    }

    /**
     * Sums only the direct entries' lengths without going into folders; if listFiles returns null
     * the loop throws, and checkSpace catches that as a failed check.
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        if (f != null) {
            if (f.isDirectory()) {
                File flist[] = f.listFiles();
                for (File file : flist) {
                    if (file != null && file.exists()) {
                        size += file.length();
                    }
                }
            } else {
                size = f.length();
            }
        }
        return size;
    }

    /**
     * Counts the message's bytes in the platform default charset toward the 1 MiB trigger in
     * isNeedToDetect; a null or empty message adds nothing.
     */
    private static long calcPrintLogSize(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            byte[] data = msg.getBytes();
            if (data != null) {
                writeLogFileSize += data.length;
            }
        }
        return writeLogFileSize;
    }


    //在单独线程执行 写文件
    private static class HandlerThread implements Runnable{
        /**
         * Code 1 carries buffered log text under "msg"; code 2 carries a Throwable under
         * "throwableMsg" for a trace file.
         */
        private static final int MSG_WRITE_LOG_FILE_CODE = 1;
        private static final int MSG_WRITE_CRASH_LOG_FILE_CODE = 2;
        private static final String MSG_WRITE_LOG_MSG_KEY = "msg";
        private static final String MSG_WRITE_EXCEPTION_LOG_MSG_KEY = "throwableMsg";
        private Thread thread;
        private Handler mHandler;
        /**
         * Released by run once mHandler exists; sendMessage waits on it, so mHandler is not read
         * before it is set.
         */
        private final CountDownLatch mHandlerReady = new CountDownLatch(1);

        private HandlerThread() {
            thread = new Thread(this);
            thread.start();
        }

        /**
         * Uses mHandler directly, without waiting on the latch.
         */
        public void removeMessages(int msg) {
            mHandler.removeMessages(msg);
        }

        /**
         * Returns false for a null bundle or when the waiting thread is interrupted, otherwise the
         * result of Handler.sendMessage; messages are handled one at a time, in send order, on the
         * writer thread.
         */
        private boolean sendMessage(int msgCode, Bundle bundle) {
            if (bundle == null ) {
                return false;
            }

            // The Handler is made on the thread itself: a message sent sooner waits for it.
            try {
                mHandlerReady.await();
            } catch (InterruptedException e) {
                return false;
            }
            Message message = mHandler.obtainMessage();
            message.what = msgCode;
            message.setData(bundle);
            return mHandler.sendMessage(message);
        }

        /**
         * Prepares a Looper on this thread, creates the Handler bound to it, releases the latch
         * and then loops; the final log line runs only if the loop quits.
         */
        @Override
        public void run() {
            Log.i(TAG, "HandlerThread run: =======start=====");
            Looper.prepare();

            if (mHandler == null) {
                mHandler = new Handler(Looper.myLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        // Code 1 appends the text to the hourly file; code 2 writes the Throwable
                        // through the crash handler and does nothing when no handler exists.
                        Bundle bundle = msg.getData();
                        switch (msg.what) {
                            case MSG_WRITE_LOG_FILE_CODE:
                                String logMsg = bundle.getString(MSG_WRITE_LOG_MSG_KEY ,"");
                                writeLogToFile(logMsg);
                                break;
                            case MSG_WRITE_CRASH_LOG_FILE_CODE:
                                if (crashHandlerUtil != null) {
                                    if (bundle != null) {
                                        Throwable throwableMsg = (Throwable)bundle.getSerializable(MSG_WRITE_EXCEPTION_LOG_MSG_KEY);
                                        crashHandlerUtil.dumpExceptionToSDCard(throwableMsg);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
            }
            mHandlerReady.countDown();
            Looper.loop();
            Log.i(TAG, "HandlerThread run: =======end=====");
        }
    }
    /**
     * 程序崩溃日志记录工具类
     */
    private static class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {
        /** 系统默认的UncaughtException处理类 */
        private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;
        /**
         * Trace files share the hourly stem with the .log files, and delMismatchFormLogFile
         * accepts this suffix as well.
         */
        private final static String ERROR_LOG_FILE_NAME_SUFFIX = "_exception.trace";

        /**
         * Keeps the previous default handler so that a crash is still passed on after the trace is
         * written.
         */
        private CrashHandlerUtil() {
            mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // The trace is written here, before the crash is handed on and the process ends.
            dumpExceptionToSDCard(ex);
            ex.printStackTrace();
            if (mDefaultUncaughtExceptionHandler != null) {
                //系统处理
                mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
            }
        }

        /**
         * Queues the throwable for the writer thread; Throwable is Serializable, so it fits in the
         * Bundle.
         */
        private void sendExceptionMsg(Throwable ex) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(HandlerThread.MSG_WRITE_EXCEPTION_LOG_MSG_KEY, ex);
            HANDLER_THREAD.sendMessage(HandlerThread.MSG_WRITE_CRASH_LOG_FILE_CODE, bundle);
        }

        /**
         * Called on the writer thread for logged throwables and on the crashing thread for
         * uncaught ones. Only the exception message counts toward the 1 MiB trigger, and a failed
         * checkSpace skips the trace. Each call appends a timestamp line and then the stack trace
         * to the current hour's trace file.
         */
        private void dumpExceptionToSDCard(Throwable ex) {
            if (ex == null) {
                Log.i(TAG, "dumpExceptionToSDCard: Throwable is null!!");
                return;
            }
            //统计写入大小
            calcPrintLogSize(ex.getMessage());

            if (!checkSpace()) {
                Log.i(TAG, "uncaughtException: No Space!!!");
                return;
            }

            if (!TextUtils.isEmpty(logSavePath)) {
                File parentPathFile = new  File(logSavePath);
                if (parentPathFile != null && !parentPathFile.exists()) {
                    parentPathFile.mkdir();
                }
                String dateStr = MY_LOG_SDF.format(new Date());
                String fileName = dateStr + ERROR_LOG_FILE_NAME_SUFFIX;
                File file = new File(logSavePath + File.separator + fileName);
                PrintWriter pw = null;
                try {
                    pw = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                    pw.println(MY_LOGPRINT_TIME_SDF.format(new Date()));
                    ex.printStackTrace(pw);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (pw != null) {
                        pw.close();
                    }
                }
            }
        }
    }
}
