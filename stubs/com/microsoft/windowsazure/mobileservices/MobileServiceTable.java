/*
 * Inserts, updates and deletes gson rows in the shared in-memory list under its lock, matching
 * rows by id. Each callback fires before the method returns, on the calling thread, unlike the
 * real client, which calls the service over HTTP and answers later.
 */
package com.microsoft.windowsazure.mobileservices;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for an Azure Mobile Services table, working on the in-memory server rows of
 * MobileServiceClient. Rows are the gson form of the objects; a row is found by its "id".
 * Callbacks run at once on the calling thread.
 */
public class MobileServiceTable<E> {
    static final Gson gson = new Gson();
    private final List<JsonObject> rows;
    private final Class<E> clazz;

    MobileServiceTable(List<JsonObject> rows, Class<E> clazz) {
        this.rows = rows;
        this.clazz = clazz;
    }

    public MobileServiceQuery<E> where() {
        return new MobileServiceQuery<>(rows, clazz);
    }

    public void insert(E item, TableOperationCallback<E> callback) {
        JsonObject row = gson.toJsonTree(item).getAsJsonObject();
        Exception error = null;
        synchronized (rows) {
            if (!row.has("id")) row.addProperty("id", UUID.randomUUID().toString());
            if (indexOf(row.get("id").getAsString()) >= 0) error = new Exception("Conflict: the id is already in the table");
            else rows.add(row);
        }
        callback.onCompleted(error == null ? gson.fromJson(row, clazz) : null, error, null);
    }

    public void update(E item, TableOperationCallback<E> callback) {
        JsonObject changes = gson.toJsonTree(item).getAsJsonObject();
        JsonObject row = null;
        synchronized (rows) {
            int index = changes.has("id") ? indexOf(changes.get("id").getAsString()) : -1;
            if (index >= 0) {
                row = rows.get(index);
                for (Map.Entry<String, JsonElement> field : changes.entrySet()) row.add(field.getKey(), field.getValue());
            }
        }
        if (row == null) callback.onCompleted(null, new Exception("Not Found"), null);
        else callback.onCompleted(gson.fromJson(row, clazz), null, null);
    }

    public void delete(E item, TableDeleteCallback callback) {
        JsonObject row = gson.toJsonTree(item).getAsJsonObject();
        boolean removed;
        synchronized (rows) {
            int index = row.has("id") ? indexOf(row.get("id").getAsString()) : -1;
            removed = index >= 0 && rows.remove(index) != null;
        }
        callback.onCompleted(removed ? null : new Exception("Not Found"), null);
    }

    private int indexOf(String id) {
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.get(i).get("id").getAsString())) return i;
        }
        return -1;
    }
}
