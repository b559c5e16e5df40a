/*
 * Sends a set through a Parcel as a list and rebuilds a HashSet on read, so element order is not
 * kept. Reads must happen at the same parcel position as the write.
 */
package com.fentenor.pupu.ui.broadcast;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class IntegerSetParcelHelper {
  public Set readSet(Parcel in) {
    ArrayList list = in.readArrayList(IntegerSetParcelHelper.class.getClassLoader());

    return new HashSet(list);
  }

  public void writeSet(Set set, Parcel in) {
    in.writeList(new ArrayList(set));
  }
}
