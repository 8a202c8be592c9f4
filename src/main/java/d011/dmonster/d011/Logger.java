/*
 * Static wrappers around android.util.Log, all gated by the shared flag isLog. Tags are "Logger> "
 * plus either the caller object's simple class name or a given tag. appStart, test and err log at
 * error level; flow, line and value log at info level.
 */
package d011.dmonster.d011;

import android.content.Context;
import android.util.Log;

public class Logger {

    /**
     * Public and not final, so any code can change it at runtime. Setting it false silences every
     * method, and their message strings are then never built.
     */
    public static boolean isLog = true;

    public static void appStart(Context con){

        if(isLog) {
            Log.e("Logger> " + con.getPackageName(), "*************************\n       " + con.getPackageName() + "\n       App Start\n*************************");
        }
    }

    public static void test(Object o, String msg) {
        if(isLog) {
            Log.e("Logger> " + o.getClass().getSimpleName(), msg);
        }
    }

    public static void flow(Object o, String msg) {
        if(isLog){
            Log.i("Logger> " + o.getClass().getSimpleName(), "flow >>> " + msg);
        }
    }

    public static void flow(String tag, String msg) {
        if(isLog){
            Log.i("Logger> " + tag, "flow >>> " + msg);
        }
    }

    public static void line(Object o) {
        if(isLog){
            Log.i("Logger> " + o.getClass().getSimpleName(), "--------------------------------");
        }
    }
    /**
     * Each value overload logs "tag => value"; for example, value(this, "count", 3) gives "count
     * => 3". A null Object value prints as "null".
     */
    public static void value(Object o,String tag, String value){

        if(isLog) {
            Log.i("Logger> " + o.getClass().getSimpleName(), tag+" => "+value);
        }
    }
    public static void value(Object o,String tag, int value){

        if(isLog) {
            Log.i("Logger> " + o.getClass().getSimpleName(), tag + " => " + value);
        }
    }
    public static void value(Object o,String tag, double value){

        if(isLog) {
            Log.i("Logger> " + o.getClass().getSimpleName(), tag + " => " + value);
        }
    }
    public static void value(Object o,String tag, long value){

        if(isLog) {
            Log.i("Logger> " + o.getClass().getSimpleName(), tag + " => " + value);
        }
    }
    public static void value(Object o,String tag, Object value){

        if(isLog) {
            Log.i("Logger> " + o.getClass().getSimpleName(), tag + " => " + value);
        }
    }
    /**
     * An IOException with message "x" logs as "tag >> IOException => x". e must not be null, since
     * e.getClass() is called on it.
     */
    public static void err(Object o,String tag, Exception e){
        if(isLog){
            Log.e("Logger> " + o.getClass().getSimpleName(), tag+" >> "+e.getClass().getSimpleName()+" => "+e.getMessage());
        }
    }

    public static void err(Object o,String tag){
        if(isLog){
            Log.e("Logger> " + o.getClass().getSimpleName(), tag);
        }
    }
}
