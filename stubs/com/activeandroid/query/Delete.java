// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: starts a
// "DELETE FROM <table>" statement over a model class.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
  public Delete() {
  }

  public From from(Class<? extends Model> table) {
    return new From(table, true);
  }
}
