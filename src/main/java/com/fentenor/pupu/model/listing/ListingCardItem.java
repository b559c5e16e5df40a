/*
 * Plain holder for one item's status and tag ints and its text content.
 */
package com.fentenor.pupu.model.listing;

public class ListingCardItem {

    private int mStatus;

    private int mTag;

    private String mContent;


}
