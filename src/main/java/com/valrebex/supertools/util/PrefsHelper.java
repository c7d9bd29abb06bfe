/*
 * Reads and writes values in the private "SuperToolsConfig" preferences file, keyed by a resource
 * id. Each accessor uses the resource's entry name as the key. For reads, the resource's own value
 * is the default, so an id must name a resource of the matching type. Ids of 0 or less and a null
 * context are skipped: getters return 0, null or false, and setters do nothing.
 */
package com.valrebex.supertools.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PrefsHelper {  
    
    public static int getIntPref(int key_resid,Context context){
        if(key_resid>0&&context!=null){
            SharedPreferences prefs = getPrefs(context);
            // Example: an integer resource named retry_count with value 3 gives the key
            // "retry_count" and the default 3 until a value is stored.
            String key = context.getResources().getResourceEntryName(key_resid);
            int default_value = context.getResources().getInteger(key_resid);
            return (prefs!=null?prefs.getInt(key, default_value):default_value);
        }
        return 0;
    }
    
    public static String getStringPref(int key_resid,Context context){
        if(key_resid>0&&context!=null){
            SharedPreferences prefs = getPrefs(context);
            String key = context.getResources().getResourceEntryName(key_resid);  
            String default_value = context.getResources().getString(key_resid);  

            return (prefs!=null?prefs.getString(key, default_value):default_value);                        
        }
        return null;
    }
    
    public static boolean getBooleanPref(int key_resid,Context context){
        if(key_resid>0&&context!=null){
            SharedPreferences prefs = getPrefs(context);
            String key = context.getResources().getResourceEntryName(key_resid);
            boolean default_value = context.getResources().getBoolean(key_resid);
            return (prefs!=null?prefs.getBoolean(key, default_value):default_value);    
        }
        return false;
    }
    
    public static void putStringPref(int key_resid,String value,Context context){
        if(key_resid>0&&context!=null){
            String key=context.getResources().getResourceEntryName(key_resid);
            Editor editor = getEditor(context);
            if(editor!=null){
                editor.putString(key, value);
                // commit writes synchronously on the calling thread before it returns.
                editor.commit();
            }
        }
    }
    
    public static void putIntPref(int key_resid,int value,Context context){
        if(key_resid>0&&context!=null){
            String key=context.getResources().getResourceEntryName(key_resid);
            Editor editor = getEditor(context);
            if(editor!=null){
                editor.putInt(key, value);
                editor.commit();
            }
        }
    }
    
    public static void putBooleanPref(int key_resid,boolean value,Context context){
        if(key_resid>0&&context!=null){
            String key=context.getResources().getResourceEntryName(key_resid);
            Editor editor = getEditor(context);
            if(editor!=null){
                editor.putBoolean(key, value);
                editor.commit();
            }
        }
    }
    
    public static final SharedPreferences getPrefs(Context context){
        // MODE_PRIVATE limits the file to this app, and every accessor uses this same name, so all
        // of them share one store.
        return (context!=null?context.getSharedPreferences("SuperToolsConfig", Context.MODE_PRIVATE):null);
    }
    
    /**
     * Returns null only when context is null.
     */
    private static final Editor getEditor(Context context){
        SharedPreferences prefs = getPrefs(context);        
        return (prefs!=null?prefs.edit():null);
    }
}
