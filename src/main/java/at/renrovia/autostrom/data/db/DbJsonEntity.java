/*
 * Base of the tables that keep one item per row as JSON text under a string key; each subclass
 * adds only its own table.
 */
package at.renrovia.autostrom.data.db;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * Columns of an item stored as its JSON.
 */
public abstract class DbJsonEntity {

    @PrimaryKey
    @NonNull
    private String id;

    private String json;

    public String id() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String json() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
