package com.caldemex.merchant.tool.app.util;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON with one Gson, and the fields of the server's envelope. */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A generic value such as a list of beans; bad JSON is a JSONException. */
    public static <T> T fromJsonList(String json, TypeToken<T> type) throws JSONException {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /** The envelope's code, or -1 when the text isn't one. */
    public static int getCode(String json) {
        try {
            return new JSONObject(json).optInt("code", -1);
        } catch (JSONException e) {
            return -1;
        }
    }

    public static String getMessage(String json) {
        try {
            return new JSONObject(json).optString("rtnInfo");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The envelope's data as JSON text. */
    public static String getData(String json) {
        try {
            return String.valueOf(new JSONObject(json).opt("data"));
        } catch (JSONException e) {
            return "";
        }
    }

    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
