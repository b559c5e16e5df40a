/*
 * Supplies DiffUtil with item identity and content checks for two lists. create returns a
 * SimpleDiffCallback holding both lists and the comparator. Identity uses the caller's
 * EqualityChecker, while content uses Object.equals, and both go through a null-safe wrapper.
 */
package com.fentenor.pupu.adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.util.function.PairFunction;

import java.util.List;

@AutoValue
public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    public static <T> ListDiffCallback<T> create(
            List<? extends T> oldList,
            List<? extends T> newList,
            EqualityChecker<? super T> itemDiff) {
        return new SimpleDiffCallback<>(oldList, newList, itemDiff);
    }

    /**
     * Check two objects for equality in a null-safe way.
     */
    private static <T> boolean safeEquals(
            @Nullable T a, @Nullable T b,
            @NonNull PairFunction<? super T, ? super T, Boolean> equalityFn) {

        // Two nulls, or the same reference, count as equal; exactly one null counts as unequal, so
        // equalityFn only ever sees two non-null values.
        if (a == b) {
            return true;
        }
        if (a == null) {
            return false;
        }
        if (b == null) {
            return false;
        }
        return equalityFn.apply(a, b);
    }

    /**
     * The three abstract getters are package-private and are supplied by SimpleDiffCallback.
     */
    abstract EqualityChecker<? super T> getItemComparator();

    abstract List<? extends T> getNewList();

    abstract List<? extends T> getOldList();

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Content equality relies on each item's own equals.
        return safeEquals(getOldList().get(oldItemPosition),
                getNewList().get(newItemPosition),
                Object::equals
        );
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Item identity relies on the comparator given to create, which lets DiffUtil detect moves
        // and in-place changes.
        return safeEquals(getOldList().get(oldItemPosition),
                getNewList().get(newItemPosition),
                (o1, o2) -> getItemComparator().equals(o1, o2)
        );
    }

    @Override
    public int getNewListSize() {
        return this.getNewList().size();
    }

    @Override
    public int getOldListSize() {
        return this.getOldList().size();
    }


    /**
     * Its two-argument equals is an overload and does not clash with Object.equals(Object).
     */
    public interface EqualityChecker<T> {

        boolean equals(T t1, T t2);
    }
}
