/*
 * Reads update details from data.version of a response whose top-level error is 0. The version's
 * own error must also be 0 before the version text and download link are filled in.
 */
package com.valrebex.supertools.response;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionResponse extends BaseResponse {

    public String newVersion = null;
    public String versionInfo = null;
    public String downloadUrl = null;
    public int versionStatus = -1;

    public VersionResponse(String result) {
        super(result);
        try{
            // An errorCode of 0 means the response was parsed, so json is non-null here.
            if (super.errorCode == 0) {
                JSONObject data = json.getJSONObject("data");
                if(data!=null){
                   JSONObject version = data.getJSONObject("version");
                   versionStatus = version.getInt("error");
                   // A missing key throws, which leaves every field not yet read at its null or -1
                   // default.
                   if(versionStatus==0){
                       newVersion = version.getString("newVersion");
                       versionInfo = version.getString("Versioninfo");
                       this.downloadUrl = version.getString("downloadUrl");
                   }
                }
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
}
