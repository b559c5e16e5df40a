/*
 * An immutable base implementation of Text that holds nine strings, each checked for null on
 * construction. toString, equals and hashCode are by value over all nine fields in declaration
 * order. Each getter returns its field and repeats the JSON key from the abstract getter in Text.
 * It is abstract, so instances come from a subclass.
 */
package com.fentenor.pupu.api.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.account.PUOpenInitResponse.Params.Text;

abstract class TextValue extends Text {

    /**
     * All nine fields are final and non-null once the constructor finishes.
     */
    private final String newCatalogAlert;

    private final String newCatalogButton;

    private final String passportToBuySuccess;

    private final String passportRelatedStatus1;

    private final String passportRelatedStatus2;

    private final String passportRelatedStatus3;

    private final String passportRelatedStatus4;

    private final String passportActivityNotActive;

    private final String passportSubmitToReviewMessage;

    /**
     * Any null argument throws NullPointerException naming the first null field in parameter
     * order; fields before it are already assigned, but no object is returned.
     */
    TextValue(String newCatalogAlert,
                      String newCatalogButton,
                      String passportToBuySuccess,
                      String passportRelatedStatus1,
                      String passportRelatedStatus2,
                      String passportRelatedStatus3,
                      String passportRelatedStatus4,
                      String passportActivityNotActive,
                      String passportSubmitToReviewMessage) {
        // Each check has its own message, so the exception text names which field was missing.
        if (newCatalogAlert == null) {
            throw new NullPointerException("Null newCatalogAlert");
        }
        this.newCatalogAlert = newCatalogAlert;
        if (newCatalogButton == null) {
            throw new NullPointerException("Null newCatalogButton");
        }
        this.newCatalogButton = newCatalogButton;
        if (passportToBuySuccess == null) {
            throw new NullPointerException("Null passportToBuySuccess");
        }
        this.passportToBuySuccess = passportToBuySuccess;
        if (passportRelatedStatus1 == null) {
            throw new NullPointerException("Null passportRelatedStatus1");
        }
        this.passportRelatedStatus1 = passportRelatedStatus1;
        if (passportRelatedStatus2 == null) {
            throw new NullPointerException("Null passportRelatedStatus2");
        }
        this.passportRelatedStatus2 = passportRelatedStatus2;
        if (passportRelatedStatus3 == null) {
            throw new NullPointerException("Null passportRelatedStatus3");
        }
        this.passportRelatedStatus3 = passportRelatedStatus3;
        if (passportRelatedStatus4 == null) {
            throw new NullPointerException("Null passportRelatedStatus4");
        }
        this.passportRelatedStatus4 = passportRelatedStatus4;
        if (passportActivityNotActive == null) {
            throw new NullPointerException("Null passportActivityNotActive");
        }
        this.passportActivityNotActive = passportActivityNotActive;
        if (passportSubmitToReviewMessage == null) {
            throw new NullPointerException("Null passportSubmitToReviewMessage");
        }
        this.passportSubmitToReviewMessage = passportSubmitToReviewMessage;
    }

    /**
     * When renaming a key, change it both here and on the abstract getter in Text.
     */
    @Override
    @SerializedName("new_catalog_alert")
    public String getNewCatalogAlert() {
        return newCatalogAlert;
    }

    @Override
    @SerializedName("new_catalog_button")
    public String getNewCatalogButton() {
        return newCatalogButton;
    }

    /**
     * Non-null by the constructor check, like every getter here.
     */
    @Override
    @SerializedName("passport_to_buy_success")
    public String getPassportToBuySuccess() {
        return passportToBuySuccess;
    }

    /**
     * The four related-status getters map to keys ending in _text; the Java names drop that
     * suffix.
     */
    @Override
    @SerializedName("passport_related_status_1_text")
    public String getPassportRelatedStatus1() {
        return passportRelatedStatus1;
    }

    /**
     * Same key pattern as status 1, with the number 2.
     */
    @Override
    @SerializedName("passport_related_status_2_text")
    public String getPassportRelatedStatus2() {
        return passportRelatedStatus2;
    }

    /**
     * Same key pattern as status 1, with the number 3.
     */
    @Override
    @SerializedName("passport_related_status_3_text")
    public String getPassportRelatedStatus3() {
        return passportRelatedStatus3;
    }

    /**
     * Same key pattern as status 1, with the number 4.
     */
    @Override
    @SerializedName("passport_related_status_4_text")
    public String getPassportRelatedStatus4() {
        return passportRelatedStatus4;
    }

    /**
     * The key and field name differ only in case style.
     */
    @Override
    @SerializedName("passport_activity_not_active")
    public String getPassportActivityNotActive() {
        return passportActivityNotActive;
    }

    /**
     * The last field in declaration order, so it is also last in the constructor, toString, equals
     * and hashCode.
     */
    @Override
    @SerializedName("passport_submit_to_review_message")
    public String getPassportSubmitToReviewMessage() {
        return passportSubmitToReviewMessage;
    }

    /**
     * Prints every field in declaration order, as Text{newCatalogAlert=..., newCatalogButton=...,
     * ...}.
     */
    @Override
    public String toString() {
        return "Text{"
                + "newCatalogAlert=" + newCatalogAlert
                + ", "
                + "newCatalogButton=" + newCatalogButton
                + ", "
                + "passportToBuySuccess=" + passportToBuySuccess
                + ", "
                + "passportRelatedStatus1=" + passportRelatedStatus1
                + ", "
                + "passportRelatedStatus2=" + passportRelatedStatus2
                + ", "
                + "passportRelatedStatus3=" + passportRelatedStatus3
                + ", "
                + "passportRelatedStatus4=" + passportRelatedStatus4
                + ", "
                + "passportActivityNotActive=" + passportActivityNotActive
                + ", "
                + "passportSubmitToReviewMessage=" + passportSubmitToReviewMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Text implementation and compares through its getters; this side's fields are
        // non-null, so the calls cannot throw, and a null getter on the other side gives false.
        if (o instanceof Text) {
            Text that = (Text) o;
            return (this.newCatalogAlert.equals(that.getNewCatalogAlert()))
                    && (this.newCatalogButton.equals(that.getNewCatalogButton()))
                    && (this.passportToBuySuccess.equals(that.getPassportToBuySuccess()))
                    && (this.passportRelatedStatus1.equals(that.getPassportRelatedStatus1()))
                    && (this.passportRelatedStatus2.equals(that.getPassportRelatedStatus2()))
                    && (this.passportRelatedStatus3.equals(that.getPassportRelatedStatus3()))
                    && (this.passportRelatedStatus4.equals(that.getPassportRelatedStatus4()))
                    && (this.passportActivityNotActive.equals(that.getPassportActivityNotActive()))
                    && (this.passportSubmitToReviewMessage.equals(that.getPassportSubmitToReviewMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply by 1000003 then XOR scheme as ParamsValue over all nine strings
        // in field order, so equal objects get equal hashes and swapped values usually do not.
        int h = 1;
        h *= 1000003;
        h ^= this.newCatalogAlert.hashCode();
        h *= 1000003;
        h ^= this.newCatalogButton.hashCode();
        h *= 1000003;
        h ^= this.passportToBuySuccess.hashCode();
        h *= 1000003;
        h ^= this.passportRelatedStatus1.hashCode();
        h *= 1000003;
        h ^= this.passportRelatedStatus2.hashCode();
        h *= 1000003;
        h ^= this.passportRelatedStatus3.hashCode();
        h *= 1000003;
        h ^= this.passportRelatedStatus4.hashCode();
        h *= 1000003;
        h ^= this.passportActivityNotActive.hashCode();
        h *= 1000003;
        h ^= this.passportSubmitToReviewMessage.hashCode();
        return h;
    }
}
