/*
 * Parses a JSON response string and reads its integer "error" field; subclasses read more values
 * from the stored json object.
 */
package com.valrebex.supertools.response;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse{
    
    JSONObject json;
    /**
     * Stays -1 when the input is null, empty, not JSON, or has no integer "error" field.
     */
    int errorCode = -1;
    public BaseResponse(String response){
        try {
            if(response!=null && !"".equals(response)){
                json = new JSONObject(response);
                this.errorCode = json.getInt("error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public int getErrorCode(){
        return errorCode;
    }
    
}
