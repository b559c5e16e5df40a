/*
 * Plain holder for a card's title, description, user, item list and date string, all private.
 */
package com.fentenor.pupu.model.listing;

import com.fentenor.pupu.model.PUUser;

import java.util.List;

public class ListingCard {
    private String title;
    private String description;

    private PUUser mUser;

    private List<ListingCardItem> mList;

    private String date;
}
