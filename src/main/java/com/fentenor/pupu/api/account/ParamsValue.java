/*
 * An immutable base implementation of Params. It holds the three values, rejects a null topics or
 * text, and defines toString, equals and hashCode by value; GeneratedParams extends it.
 */
package com.fentenor.pupu.api.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.account.PUOpenInitResponse.Params;
import com.fentenor.pupu.model.PackageTopic;

abstract class ParamsValue extends Params {

    /**
     * All fields are final, and topics and text are non-null once construction succeeds.
     */
    private final int openEncourageSetting;

    private final PackageTopic topics;

    private final Params.Text text;

    ParamsValue(PackageTopic topics, Params.Text text, int openEncourageSetting) {
        // The checks run in order, so when both are null the message names topics.
        if (topics == null) {
            throw new NullPointerException("Null topics");
        }
        this.topics = topics;
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.openEncourageSetting = openEncourageSetting;
    }

    @Override
    @SerializedName("open_encourage_setting")
    public int getOpenEncourageSetting() {
        return openEncourageSetting;
    }

    @Override
    @SerializedName("text")
    public Params.Text getText() {
        return text;
    }

    @Override
    @SerializedName("topics")
    public PackageTopic getTopics() {
        return topics;
    }

    @Override
    public String toString() {
        return "Params{"
                + "topics=" + topics
                + ", "
                + "text=" + text
                + ", "
                + "openEncourageSetting=" + openEncourageSetting
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Params, not just ParamsValue, and compares through its getters; this side's
        // fields are non-null, so the equals calls cannot throw.
        if (o instanceof Params) {
            Params that = (Params) o;
            return (this.topics.equals(that.getTopics()))
                    && (this.text.equals(that.getText()))
                    && (this.openEncourageSetting == that.getOpenEncourageSetting());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, so
        // field order matters and int overflow simply wraps; the first step gives 1000003 before
        // topics' hash goes in.
        int h = 1;
        h *= 1000003;
        h ^= this.topics.hashCode();
        h *= 1000003;
        h ^= this.text.hashCode();
        h *= 1000003;
        // The int itself serves as its hash.
        h ^= this.openEncourageSetting;
        return h;
    }
}
