/*
 * Holds the two lists and the item comparator that ListDiffCallback reads through its abstract
 * getters. It rejects nulls when constructed and defines value equality and a hash over all three
 * parts.
 */
package com.fentenor.pupu.adapter2;

import java.util.List;

final class SimpleDiffCallback<T> extends ListDiffCallback<T> {

    SimpleDiffCallback(List<? extends T> oldList,
            List<? extends T> newList,
            EqualityChecker<? super T> itemDiff) {
        // The checks run in order, so the first null argument decides the message; a later
        // argument is not checked once an earlier one throws.
        if (oldList == null) {
            throw new NullPointerException("Null oldList");
        }
        this.oldList = oldList;
        if (newList == null) {
            throw new NullPointerException("Null newList");
        }
        this.newList = newList;
        if (itemDiff == null) {
            throw new NullPointerException("Null itemDiff");
        }
        this.itemDiff = itemDiff;
    }

    private final List<? extends T> oldList;

    private final List<? extends T> newList;

    private final EqualityChecker<? super T> itemDiff;

    @Override
    List<? extends T> getNewList() {
        return newList;
    }

    @Override
    List<? extends T> getOldList() {
        return oldList;
    }

    @Override
    EqualityChecker<? super T> getItemComparator() {
        return itemDiff;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ListDiffCallback and compares its lists and comparator through the getters.
        if (o instanceof ListDiffCallback) {
            ListDiffCallback<?> that = (ListDiffCallback<?>) o;
            return oldList.equals(that.getOldList())
                    && newList.equals(that.getNewList())
                    && itemDiff.equals(that.getItemComparator());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next part's hash; int overflow simply
        // wraps. It uses the same three parts as equals, so equal callbacks hash alike.
        int h = 1;
        h *= 1000003;
        h ^= oldList.hashCode();
        h *= 1000003;
        h ^= newList.hashCode();
        h *= 1000003;
        h ^= itemDiff.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints both lists in full through their toString.
        return "SimpleDiffCallback{oldList=" + oldList + ", newList=" + newList + ", itemDiff=" + itemDiff + "}";
    }

}
