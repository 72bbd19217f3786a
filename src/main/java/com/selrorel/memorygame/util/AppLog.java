/*
 * Static logger that prefixes each message with the thread ID, calling class and method, and
 * writes under one shared tag only while enabled is true.
 */
package com.selrorel.memorygame.util;

import android.util.Log;

import java.text.MessageFormat;

public class AppLog {

    private static String tag = "MY_LOG";
    private static boolean enabled;

    private static void printLog(int loggingType, String text) {
        StackTraceElement stackTrace[] = Thread.currentThread().getStackTrace();
        if (stackTrace != null && stackTrace.length > 4) {
            // Frame 4 is taken as the code that called debug or error, so this depends on the
            // exact call depth; a call through another wrapper would name the wrong frame.
            StackTraceElement caller = stackTrace[4];
            String callerClass = caller.getClassName();
            String simpleClass = callerClass.substring(callerClass.lastIndexOf(".") + 1);
            String methodName = caller.getMethodName();
            text = MessageFormat.format("Thread:{0} | {1} , {2}() | {3}",
                    Thread.currentThread().getId(), simpleClass, methodName, text);
        }
        android.util.Log.println(loggingType, tag, text);
    }

    public static void debug(String text) {
        if (enabled)
            printLog(Log.DEBUG, text);
    }

    public static void error(String text) {
        if (enabled)
            printLog(Log.ERROR, text);
    }

    public static void setTag(String tag) {
        AppLog.tag = tag;
    }
}
