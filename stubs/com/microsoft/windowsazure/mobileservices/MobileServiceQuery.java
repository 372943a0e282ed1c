/*
 * Filters the in-memory rows by comparing each field/eq pair as strings and stops at top. execute
 * calls back before it returns, on the calling thread, whereas the real client sends an HTTP
 * request and answers later.
 */
package com.microsoft.windowsazure.mobileservices;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for an Azure Mobile Services query on the in-memory server rows: field(f).eq(v)
 * conditions, all of which a row must meet (field names case-insensitive, as on the real
 * service), and top(n), the most rows returned.
 */
public class MobileServiceQuery<E> {
    private final List<JsonObject> rows;
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();
    private String field;
    private int top = Integer.MAX_VALUE;

    MobileServiceQuery(List<JsonObject> rows, Class<E> clazz) {
        this.rows = rows;
        this.clazz = clazz;
    }

    public MobileServiceQuery<E> field(String name) {
        field = name;
        return this;
    }

    public MobileServiceQuery<E> eq(Object value) {
        conditions.add(new String[]{field, String.valueOf(value)});
        return this;
    }

    public MobileServiceQuery<E> top(int count) {
        top = count;
        return this;
    }

    public void execute(TableQueryCallback<E> callback) {
        List<E> result = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (result.size() < top && matches(row)) result.add(MobileServiceTable.gson.fromJson(row, clazz));
            }
        }
        callback.onCompleted(result, result.size(), null, null);
    }

    private boolean matches(JsonObject row) {
        for (String[] condition : conditions) {
            JsonElement value = null;
            for (Map.Entry<String, JsonElement> column : row.entrySet()) {
                if (column.getKey().equalsIgnoreCase(condition[0])) value = column.getValue();
            }
            if (value == null || value.isJsonNull() || !value.getAsString().equals(condition[1])) return false;
        }
        return true;
    }
}
