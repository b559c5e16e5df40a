/*
 * List of item holders that starts with the given header, followed by every element of
 * conditionalList in order; both are also kept in fields.
 */
package com.fentenor.pupu.ui;

import java.util.ArrayList;
import java.util.List;

class UnconditionalHeaderList extends ArrayList<UnconditionalListActivity.UnconditionalItemHolder> {
  final UnconditionalListActivity.UnconditionalItemHolder header;
  final List conditionalList;

  UnconditionalHeaderList(final UnconditionalListActivity unconditionalListActivity,
      final UnconditionalListActivity.UnconditionalItemHolder header2,
      final List conditionalList2) {
    header = header2;
    conditionalList = conditionalList2;
    add(header);
    addAll(conditionalList);
  }
}
