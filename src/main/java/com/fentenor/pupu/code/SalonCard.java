/*
 * Singleton BaseCard subclass: the private constructor blocks other instances, and getInstance
 * returns the one created at class load.
 */
package com.fentenor.pupu.code;

import com.fentenor.pupu.model.card.BaseCard;

public class SalonCard extends BaseCard {

    private static SalonCard instance = new SalonCard();

    private SalonCard(){};

    public static SalonCard getInstance(){
        return instance;
    }
}
