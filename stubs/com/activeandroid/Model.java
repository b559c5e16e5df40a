// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: the base of the
// app's stored models; save() inserts or updates its row, delete() removes it, values bound as
// parameters.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.util.List;

public abstract class Model {
  private Long mId = null;

  public Model() {
  }

  public final Long getId() {
    return mId;
  }

  final void setId(Long id) {
    mId = id;
  }

  public final void delete() {
    TableInfo info = TableInfo.of(getClass());
    SQLiteDatabase db = ActiveAndroid.databaseFor(info);
    if (mId != null) {
      db.delete(info.getTableName(), info.getIdName() + "=?", new String[] {String.valueOf(mId)});
    }
  }

  public final Long save() {
    TableInfo info = TableInfo.of(getClass());
    SQLiteDatabase db = ActiveAndroid.databaseFor(info);
    ContentValues values = info.toValues(this);
    if (mId == null) {
      mId = db.insert(info.getTableName(), null, values);
    } else {
      db.update(info.getTableName(), values, info.getIdName() + "=?",
          new String[] {String.valueOf(mId)});
    }
    return mId;
  }

  protected <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
    TableInfo info = TableInfo.of(type);
    return new Select().from(type)
        .where(info.getTableName() + "." + foreignKey + "=?", getId())
        .execute();
  }
}
