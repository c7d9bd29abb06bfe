/*
 * Builds the base device JSON and adds the caller's text under "content"; when info is null, the
 * text is not added.
 */
package com.valrebex.supertools.deviceinfo;

import android.content.Context;

import org.json.JSONException;

public class ContentInfo extends DeviceInfo {
       
    public ContentInfo(Context context,String text){
        super(context);
        if(info!=null){
            try {
                info.put("content", text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
   
}
