/*
 * Converts between a JSON string and a list of Pause objects using Gson.
 */
package app.database;

import app.achievements.model.Pause;

import com.google.gson.Gson;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.List;

public final class StringListConverter {
    private final Gson gson = new Gson();

    public final List fromJsonList(String json) {
        List list;
        // null, the empty string and the literal text "null" all give a new empty ArrayList, so
        // callers never receive null.
        if (json != null && json.length() != 0 && !json.contentEquals("null")) {
            // The JSON must be an array of Pause objects.
            Object parsed = gson.fromJson(json, Pause[].class);
            // For example "[]" parses to an empty array and then an empty list.
            list = ArraysKt.toList((Object[]) parsed);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    public final String toJsonString(List achievementList) {
        // A null list serializes as "null", which fromJsonList reads back as an empty list.
        return gson.toJson(achievementList);
    }
}
