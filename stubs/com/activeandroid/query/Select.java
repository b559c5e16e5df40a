// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: starts a
// "SELECT * FROM <table>" query over a model class.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
  public Select() {
  }

  public From from(Class<? extends Model> table) {
    return new From(table, false);
  }
}
