/*
 * Reads text from app assets and converts JSON strings into objects or lists, creating a new Gson
 * for each conversion; getJson can supply the string the converters parse.
 */
package com.jalletia.phoster.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalJsonResolutionUtils {
    /**
     * Reads an asset as UTF-8 with line breaks dropped. On IOException it returns whatever was
     * read so far, possibly nothing. The asset is closed either way.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static <T> T JsonToObject(String jsonStr, Class<T> cls) {
        return new Gson().fromJson(jsonStr, cls);
    }

    /**
     * Parsing to an array type keeps the element class at runtime; the array is copied into an
     * ArrayList so the result can grow, and null from Gson, as for an empty string, stays null.
     */
    public static <T> List<T> jsonToList(String jsonStr, Class<T[]> cls) {
        T[] array = new Gson().fromJson(jsonStr, cls);
        return array == null ? null : new ArrayList<>(Arrays.asList(array));
    }

    public static <T> ArrayList<T> jsonToArrayList(String jsonStr, Class<T> cls) {
        // T can't be named in a TypeToken at runtime, so the text is first parsed as a list of
        // JsonObject and each element is then converted to cls.
        Type listType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(jsonStr, listType);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject: jsonObjects) {
            Gson gson = new Gson();
            T item  = gson.fromJson(jsonObject, cls);

            arrayList.add(item);
        }
        return arrayList;
    }
}
