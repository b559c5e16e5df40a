/*
 * Decides whether an owner is the primary one by checking that its role equals HOST (1); a null
 * owner throws.
 */
package com.fentenor.pupu.model.card;

public final class OwnerHelper {

    private static final int HOST = 1;

    private OwnerHelper() {
    }

    public static boolean isPrimaryOwner(final BaseCard.Owner owner) {
        return owner.getRole() == HOST;
    }

}
