// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: the FROM part of
// a Select or Delete, with WHERE clauses whose values are bound as parameters and ORDER BY.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {
  private final Class<? extends Model> type;
  private final boolean delete;
  private final StringBuilder where = new StringBuilder();
  private final List<Object> arguments = new ArrayList<>();
  private String orderBy;

  From(Class<? extends Model> type, boolean delete) {
    this.type = type;
    this.delete = delete;
  }

  public From where(String clause) {
    if (where.length() > 0) {
      where.append(" AND ");
    }
    where.append('(').append(clause).append(')');
    return this;
  }

  public From where(String clause, Object... args) {
    where(clause);
    for (Object arg : args) {
      if (arg instanceof Boolean) {
        arg = (Boolean) arg ? 1 : 0;
      } else if (arg instanceof Model) {
        arg = ((Model) arg).getId();
      } else if (arg instanceof Enum) {
        arg = ((Enum<?>) arg).name();
      }
      arguments.add(arg);
    }
    return this;
  }

  public From orderBy(String orderBy) {
    this.orderBy = orderBy;
    return this;
  }

  private String toSql(TableInfo info) {
    StringBuilder sql = new StringBuilder(delete ? "DELETE FROM " : "SELECT * FROM ")
        .append(info.getTableName());
    if (where.length() > 0) {
      sql.append(" WHERE ").append(where);
    }
    if (!delete && orderBy != null) {
      sql.append(" ORDER BY ").append(orderBy);
    }
    return sql.toString();
  }

  /** Rows of a Select as models; for a Delete, removes the rows and returns null. */
  public <T extends Model> List<T> execute() {
    TableInfo info = TableInfo.of(type);
    SQLiteDatabase db = info.getDatabase();
    String sql = toSql(info);
    if (delete) {
      db.execSQL(sql, arguments.toArray());
      return null;
    }
    String[] args = new String[arguments.size()];
    for (int i = 0; i < args.length; i++) {
      Object arg = arguments.get(i);
      args[i] = String.valueOf(arg);
    }
    List<T> result = new ArrayList<>();
    try (Cursor cursor = db.rawQuery(sql, args)) {
      while (cursor.moveToNext()) {
        result.add(info.<T>load(cursor));
      }
    }
    return result;
  }

  public <T extends Model> T executeSingle() {
    if (delete) {
      execute();
      return null;
    }
    // Loads every matching row and keeps the first, whereas ActiveAndroid adds LIMIT 1 to the
    // query.
    List<T> rows = execute();
    return rows.isEmpty() ? null : rows.get(0);
  }
}
