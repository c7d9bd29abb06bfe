/*
 * Collects device details from AppHelper and Build into a JSONObject. Subclasses add entries to it
 * in their own constructors, and callers read the result through toJson.
 */
package com.valrebex.supertools.deviceinfo;

import android.content.Context;
import android.os.Build;

import com.valrebex.supertools.util.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Shared with subclasses, which add their entries after this constructor has filled it.
     */
    protected JSONObject info;
    
    public DeviceInfo(Context context){
        try {
            info = new JSONObject();
            info.put("",AppHelper.getDeviceId(context));
            info.put("",AppHelper.getChannel(context));
            info.put("", android.os.Build.MODEL);
            info.put("",AppHelper.getOsVersion());
            info.put("","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public JSONObject toJson(){
        return info;
    }
    
}
