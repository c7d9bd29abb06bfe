/*
 * Extends the base device JSON with one more "app" entry, which is added only when the base
 * constructor produced an object.
 */
package com.valrebex.supertools.deviceinfo;

import android.content.Context;

import org.json.JSONException;

public class AppInfo extends DeviceInfo {
       
    public AppInfo(Context context){
        super(context);
        if(info!=null){
            try {
                info.put("app","");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
