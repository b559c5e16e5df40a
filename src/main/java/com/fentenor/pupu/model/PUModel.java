package com.fentenor.pupu.model;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.query.Delete;
import com.fentenor.pupu.api.GsonFactory;

/**
 * Base of the app's ActiveAndroid rows that are also parsed from server JSON.
 */
public abstract class PUModel extends Model {

    /**
     * Serialises this row with the app's Gson; the fields declared on Model itself are skipped.
     */
    public String toJson() {
        return GsonFactory.getGson().toJson(this);
    }

    /**
     * Deletes every row of the model's table.
     */
    public static void purge(Class<? extends Model> type) {
        new Delete().from(type).execute();
    }

    /**
     * Makes sure the table of a model class exists, for a model that was not known when
     * ActiveAndroid was initialised.
     */
    public static void register(Class<? extends Model> type) {
        // Opening the table's database creates the table when it is missing.
        TableInfo.of(type).getDatabase();
    }
}
