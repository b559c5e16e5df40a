/*
 * Stores the user id and gives IntentParams value semantics. equals matches any IntentParams that
 * has the same id, and hashCode folds the 64-bit id into an int. For example, userId 5 folds to 5,
 * and 1000003 ^ 5 gives 1000006.
 */
package com.fentenor.pupu.ui.card.small;

abstract class IntentParamsValue extends RecruitListActivity.IntentParams {
    private final long userId;

    IntentParamsValue(
            long userId) {
        this.userId = userId;
    }

    @Override
    long getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof RecruitListActivity.IntentParams) {
            RecruitListActivity.IntentParams that = (RecruitListActivity.IntentParams) object;
            // The comparison goes through getUserId, so any other IntentParams subclass with an
            // equal id also counts as equal.
            return (this.userId == that.getUserId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((userId >>> 32) ^ userId);
        return h$;
    }

    @Override
    public String toString() {
        return "IntentParams{"
                + "userId=" + userId
                + "}";
    }
}
