/*
 * Parses server JSON text into model lists. isJSON and isJSONArray return false for null or
 * unparsable input instead of throwing. getMenuItemList and getClipsList use isJSONArray as a gate
 * and return an empty list when the text is not an array. If a JSONException occurs partway
 * through an array, they return the items built before the bad element.
 */
package com.branetra.Utils;

import android.content.Context;
import android.util.Log;

import com.branetra.Objects.ItemImage;
import com.branetra.Objects.ItemMenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJson {

    /**
     * True only when the text parses as an object; array text such as "[1]" returns false.
     */
    public static boolean isJSON(String json) {
        boolean valid = false;
        try {
            if (json != null) {
                new JSONObject(json);

                valid = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return valid;
    }

    public static boolean isJSONArray(String jsonArray) {
        boolean valid = false;
        try {
            // The "[" check only filters out text that cannot be an array; text like an object
            // containing an array still reaches the parser, fails there and returns false.
            if (jsonArray != null && jsonArray.contains("[")) {
                new JSONArray(jsonArray);

                valid = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return valid;
    }

    public static ArrayList<ItemMenu> getMenuItemList(String json, Context context) {
        ArrayList<ItemMenu> list_result = new ArrayList<ItemMenu>();
        try {
            if (isJSONArray(json)) {
                // The text is parsed a second time here, after the check above already parsed it
                // once.
                JSONArray arr = new JSONArray(json);

                for (int i = 0; i < arr.length(); i++) {
                    ItemMenu itemMenu = new ItemMenu();
                    // Each element must be an object whose id, name and icon are JSON strings; a
                    // numeric id makes the String cast throw ClassCastException, which the
                    // JSONException handler does not catch.
                    itemMenu.setMenuId((String) ((JSONObject) arr.get(i)).get("id"));
                    itemMenu.setMenuName((String) ((JSONObject) arr.get(i)).get("name"));
                    itemMenu.setImageLink((String) ((JSONObject) arr.get(i)).get("icon"));

                    list_result.add(itemMenu);
                }
            }
        } catch (JSONException e) {
            // For example, if the third element lacks "name", the loop stops there and the list
            // holds the first two items.
            e.printStackTrace();
        }

        return list_result;
    }

    public static ArrayList<ItemImage> getClipsList(String json, Context context) {
        ArrayList<ItemImage> list_result = new ArrayList<ItemImage>();

        try {
            if(isJSONArray(json)) {
                JSONArray arr=new JSONArray(json);
                for(int i =0;i<arr.length();i++){
                    // Starts from three empty strings and then sets id, name and link from the
                    // element.
                    ItemImage itemClip = new ItemImage("", "", "");
                    itemClip.setId((String) ((JSONObject)arr.get(i)).get("id"));
                    itemClip.setName((String) ((JSONObject)arr.get(i)).get("name"));
                    itemClip.setLink((String) ((JSONObject)arr.get(i)).get("link"));

                    // getString converts numbers to text, so views and duration may be numeric; a
                    // missing key throws and ends the loop. Both values are only logged.
                    String viewsString=((JSONObject)arr.get(i)).getString("views");
                    String durationString=((JSONObject)arr.get(i)).getString("duration");

                    Log.d("counts","view count :"+viewsString+
                            " duration: "+durationString);


                    list_result.add(itemClip);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list_result;
    }

}
