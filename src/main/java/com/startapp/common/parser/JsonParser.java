package com.startapp.common.parser;

import com.google.gson.Gson;

/**
 * Builds a new Gson on each call and maps the JSON text onto the given class; Gson's parse
 * exceptions pass through to the caller.
 */
public final class JsonParser {
    public static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
