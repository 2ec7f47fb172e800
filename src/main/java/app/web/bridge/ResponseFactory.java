/*
 * Builds the envelopes returned to the page, each with CallbackId, ServiceName and Data.
 * buildError puts the message and error_code inside Data. buildData puts the message at the top
 * level and uses the caller's object as Data. buildErrorWithData adds a data string beside
 * error_code and message; JsonHttpCallback uses it with code 200 for responses. Any exception is
 * printed and the object built so far is returned.
 */
package app.web.bridge;

import com.web.webcore.ui.WebActivity;

import org.json.JSONObject;

/**
 *  用于帮助生成规定的JSON格式，不具备缓存的能力，每调用一次都会走一次new操作
 */
public class ResponseFactory {
    public WebActivity activity;

    public JSONObject buildError(String errorMsg,String calledId,String serviceName,int errorType){
        JSONObject jsonObj = new JSONObject();
        JSONObject DataJsonObj = new JSONObject();
        try {
            DataJsonObj.put("message",errorMsg);
            DataJsonObj.put("error_code",errorType);

            // A null calledId leaves CallbackId out, because JSONObject.put with a null value
            // removes the key.
            jsonObj.put("CallbackId",calledId);
            jsonObj.put("Data",DataJsonObj);
            jsonObj.put("ServiceName",serviceName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * for example : {"message":"...", "CallbackId":"...", "Data":{...}, "ServiceName":"..."}
     */
    public JSONObject buildData(String msg,String calledId,String serviceName,JSONObject dataObj){
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("message",msg);
            jsonObj.put("CallbackId",calledId);
            // A null dataObj leaves Data out for the same reason, so the page then sees no Data
            // field.
            jsonObj.put("Data",dataObj);
            jsonObj.put("ServiceName",serviceName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObj;
    }

    public JSONObject buildErrorWithData(String msg,String calledId,String serviceName,int errorType,String data){
        JSONObject jsonObj = new JSONObject();
        JSONObject DataJsonObj = new JSONObject();
        try {
            DataJsonObj.put("error_code",errorType);
            DataJsonObj.put("data",data);
            DataJsonObj.put("message",msg);


            jsonObj.put("CallbackId",calledId);
            jsonObj.put("Data",DataJsonObj);
            jsonObj.put("ServiceName",serviceName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObj;
    }
}
