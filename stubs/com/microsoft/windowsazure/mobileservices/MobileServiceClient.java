package com.microsoft.windowsazure.mobileservices;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Azure Mobile Services client together with the game's server: the tables live
 * in memory for the life of the process, named case-insensitively as on the real service. A table
 * starts from the rows of "<table name in lower case>.json" beside this class when there is one,
 * as a live server already holds them.
 */
public class MobileServiceClient {
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();

    public MobileServiceClient(String appUrl, String appKey, Context context) throws MalformedURLException {
        new URL(appUrl);
    }

    public <E> MobileServiceTable<E> getTable(String name, Class<E> clazz) {
        return new MobileServiceTable<>(rows(name), clazz);
    }

    /** The rows of a table; every access to them holds the list's lock. */
    static synchronized List<JsonObject> rows(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        List<JsonObject> rows = tables.get(key);
        if (rows == null) {
            rows = new ArrayList<>();
            InputStream data = MobileServiceClient.class.getResourceAsStream(key + ".json");
            if (data != null) {
                JsonArray seed = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonArray();
                for (int i = 0; i < seed.size(); i++) rows.add(seed.get(i).getAsJsonObject());
            }
            tables.put(key, rows);
        }
        return rows;
    }
}
