/*
 * Produces fixed placeholder output: toString gives the literal text [id:null,pn:null,ts:0,ds:0],
 * and toJson nests a single record inside two array/object layers under the ekv key.
 */
package app.payload;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportPayload {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("id:" + null + "," );
        sb.append("pn:" + null + "," );
        sb.append("ts:" + 0 + "," );
        sb.append("ds:" + 0);
        sb.append("]");
        return sb.toString();
    }

    public JSONObject toJson() {
        // If any put or array step throws, the exception is caught and the method returns null
        // instead of the wrapper.
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", (Object) null);
            obj.put("pn", (Object) null);
            obj.put("ds", 0L);
            obj.put("ts", 0L);

            JSONArray metaList = new JSONArray();
            metaList.put(obj);
            JSONObject metaMap = new JSONObject();
            metaMap.put(null, metaList);

            // wrapper
            JSONArray metaWrapperList = new JSONArray();
            metaWrapperList.put(metaMap);
            JSONObject metaWrapperMap = new JSONObject();
            metaWrapperMap.put("ekv", metaWrapperList);

            return metaWrapperMap;
        } catch (Throwable throwable) {
            // ignore
        }

        return null;
    }


}
