// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: the table of a
// Model class as read from its @Table and @Column annotations, with the reading and writing of
// its rows.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TableInfo {
  private static final Map<Class<?>, TableInfo> INFOS = new ConcurrentHashMap<>();

  private final Class<? extends Model> type;
  private final String tableName;
  private final String idName;
  private final Map<Field, String> columns = new LinkedHashMap<>();

  @SuppressWarnings("unchecked")
  public static TableInfo of(Class<? extends Model> type) {
    TableInfo info = INFOS.get(type);
    if (info == null) {
      info = new TableInfo(type);
      INFOS.put(type, info);
    }
    return info;
  }

  private TableInfo(Class<? extends Model> type) {
    this.type = type;
    Table table = type.getAnnotation(Table.class);
    tableName = table != null ? table.name() : type.getSimpleName();
    idName = table != null ? table.id() : Table.DEFAULT_ID_NAME;
    List<Class<?>> hierarchy = new ArrayList<>();
    for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
      hierarchy.add(0, c);
    }
    for (Class<?> c : hierarchy) {
      for (Field field : c.getDeclaredFields()) {
        Column column = field.getAnnotation(Column.class);
        if (column == null || Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        field.setAccessible(true);
        columns.put(field, TextUtils.isEmpty(column.name()) ? field.getName() : column.name());
      }
    }
  }

  public Class<? extends Model> getType() {
    return type;
  }

  public String getTableName() {
    return tableName;
  }

  public String getIdName() {
    return idName;
  }

  /** The database, with this table made in it. */
  public SQLiteDatabase getDatabase() {
    return ActiveAndroid.databaseFor(this);
  }

  public <T extends Model> T load(Cursor cursor) {
    return fromCursor(cursor);
  }

  @SuppressWarnings("unchecked")
  List<Class<? extends Model>> getReferencedTypes() {
    List<Class<? extends Model>> refs = new ArrayList<>();
    for (Field field : columns.keySet()) {
      if (Model.class.isAssignableFrom(field.getType()) && field.getType() != type) {
        refs.add((Class<? extends Model>) field.getType());
      }
    }
    return refs;
  }

  List<String> createSql() {
    List<String> sql = new ArrayList<>();
    StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
        .append(" (").append(idName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
    for (Map.Entry<Field, String> entry : columns.entrySet()) {
      Column column = entry.getKey().getAnnotation(Column.class);
      Class<?> fieldType = entry.getKey().getType();
      create.append(", ").append(entry.getValue()).append(' ').append(sqlType(fieldType));
      if (column.unique()) {
        create.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
      }
      if (Model.class.isAssignableFrom(fieldType)) {
        @SuppressWarnings("unchecked")
        TableInfo ref = of((Class<? extends Model>) fieldType);
        create.append(" REFERENCES ").append(ref.tableName).append('(').append(ref.idName)
            .append(") ON DELETE ").append(column.onDelete().name().replace('_', ' '));
      }
      if (column.index()) {
        sql.add("CREATE INDEX IF NOT EXISTS index_" + tableName + "_" + entry.getValue() + " ON "
            + tableName + "(" + entry.getValue() + ")");
      }
    }
    create.append(')');
    sql.add(0, create.toString());
    return sql;
  }

  private static String sqlType(Class<?> t) {
    if (t == int.class || t == Integer.class || t == long.class || t == Long.class
        || t == short.class || t == Short.class || t == byte.class || t == Byte.class
        || t == boolean.class || t == Boolean.class || Model.class.isAssignableFrom(t)) {
      return "INTEGER";
    }
    if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
      return "REAL";
    }
    if (t == String.class || t == char.class || t == Character.class || t.isEnum()) {
      return "TEXT";
    }
    if (t == byte[].class) {
      return "BLOB";
    }
    // This stub has no type serializers, so a Date, Calendar or other unlisted field type throws
    // here, whereas ActiveAndroid stores such types through its built-in serializers.
    throw new IllegalArgumentException("ActiveAndroid: no column type for " + t.getName());
  }

  ContentValues toValues(Model model) {
    ContentValues values = new ContentValues();
    try {
      for (Map.Entry<Field, String> entry : columns.entrySet()) {
        Object value = entry.getKey().get(model);
        String name = entry.getValue();
        if (value == null) {
          values.putNull(name);
        } else if (value instanceof Model) {
          values.put(name, ((Model) value).getId());
        } else if (value instanceof Boolean) {
          values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
          values.put(name, ((Number) value).intValue());
        } else if (value instanceof Long) {
          values.put(name, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
          values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
          values.put(name, (byte[]) value);
        } else if (value instanceof Enum) {
          values.put(name, ((Enum<?>) value).name());
        } else {
          values.put(name, value.toString());
        }
      }
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
    return values;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  <T extends Model> T fromCursor(Cursor cursor) {
    try {
      // Each load builds a new object because there is no entity cache, whereas ActiveAndroid
      // hands back the cached instance for an id it has already loaded.
      Constructor<? extends Model> constructor = type.getDeclaredConstructor();
      constructor.setAccessible(true);
      T model = (T) constructor.newInstance();
      model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(idName)));
      for (Map.Entry<Field, String> entry : columns.entrySet()) {
        Field field = entry.getKey();
        Class<?> t = field.getType();
        int index = cursor.getColumnIndex(entry.getValue());
        if (index < 0) {
          continue;
        }
        if (cursor.isNull(index)) {
          if (!t.isPrimitive()) {
            field.set(model, null);
          }
          continue;
        }
        Object value;
        if (t == int.class || t == Integer.class) {
          value = cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
          value = cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
          value = cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
          value = (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
          value = cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
          value = cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
          value = cursor.getDouble(index);
        } else if (t == char.class || t == Character.class) {
          String s = cursor.getString(index);
          value = s.isEmpty() ? '\0' : s.charAt(0);
        } else if (t == byte[].class) {
          value = cursor.getBlob(index);
        } else if (t.isEnum()) {
          value = Enum.valueOf((Class<Enum>) t, cursor.getString(index));
        } else if (Model.class.isAssignableFrom(t)) {
          // The referenced row is queried anew for every loaded model, not taken from
          // ActiveAndroid's entity cache, so two models pointing at one row get two separate
          // objects.
          TableInfo ref = of((Class<? extends Model>) t);
          value = new Select().from(ref.type).where(ref.idName + "=?", cursor.getLong(index))
              .executeSingle();
        } else {
          value = cursor.getString(index);
        }
        field.set(model, value);
      }
      return model;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("ActiveAndroid: cannot load " + type.getName(), e);
    }
  }
}
