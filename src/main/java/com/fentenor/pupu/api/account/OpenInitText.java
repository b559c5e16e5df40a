/*
 * Holds the nine display strings of the open-init response and converts them to and from JSON by
 * hand. OpenInitText only forwards its nine values, in order, to the TextValue constructor. The
 * nested adapter does the JSON mapping: read walks one JSON object, fills nine locals by key and
 * builds an OpenInitText, while write emits the same nine keys from the Text getters. Both
 * directions use the same key strings, so an object written by write reads back with the same
 * values.
 */
package com.fentenor.pupu.api.account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Package-private, so outside code sees instances only as PUOpenInitResponse.Params.Text, which is
 * the type the adapter's read returns.
 */
final class OpenInitText extends TextValue {

    /**
     * All nine parameters are Strings, so the order must match the TextValue constructor exactly;
     * a swap would still compile but would mix up the texts.
     */
    OpenInitText(String newCatalogAlert, String newCatalogButton,
                 String passportToBuySuccess, String passportRelatedStatus1, String passportRelatedStatus2,
                 String passportRelatedStatus3, String passportRelatedStatus4, String passportActivityNotActive,
                 String passportSubmitToReviewMessage) {
        super(newCatalogAlert, newCatalogButton, passportToBuySuccess, passportRelatedStatus1, passportRelatedStatus2,
                passportRelatedStatus3, passportRelatedStatus4, passportActivityNotActive, passportSubmitToReviewMessage);
    }

    /**
     * Takes a Gson instance so that each field can be read and written through the String adapter
     * that Gson supplies.
     */
    public static final class OpenInitTextAdapter extends TypeAdapter<PUOpenInitResponse.Params.Text> {

        /**
         * One String adapter per JSON key, each obtained with the same getAdapter(String.class)
         * call in the constructor.
         */
        private final TypeAdapter<String> newCatalogAlertAdapter;

        private final TypeAdapter<String> newCatalogButtonAdapter;

        private final TypeAdapter<String> passportToBuySuccessAdapter;

        private final TypeAdapter<String> passportRelatedStatus1Adapter;

        private final TypeAdapter<String> passportRelatedStatus2Adapter;

        private final TypeAdapter<String> passportRelatedStatus3Adapter;

        private final TypeAdapter<String> passportRelatedStatus4Adapter;

        private final TypeAdapter<String> passportActivityNotActiveAdapter;

        private final TypeAdapter<String> passportSubmitToReviewMessageAdapter;

        public OpenInitTextAdapter(Gson gson) {
            newCatalogAlertAdapter = gson.getAdapter(String.class);
            newCatalogButtonAdapter = gson.getAdapter(String.class);
            passportToBuySuccessAdapter = gson.getAdapter(String.class);
            passportRelatedStatus1Adapter = gson.getAdapter(String.class);
            passportRelatedStatus2Adapter = gson.getAdapter(String.class);
            passportRelatedStatus3Adapter = gson.getAdapter(String.class);
            passportRelatedStatus4Adapter = gson.getAdapter(String.class);
            passportActivityNotActiveAdapter = gson.getAdapter(String.class);
            passportSubmitToReviewMessageAdapter = gson.getAdapter(String.class);
        }

        /**
         * A top-level JSON null is consumed and returns null without building an object.
         */
        @Override
        public PUOpenInitResponse.Params.Text read(final JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Every local starts as null, so a key that is missing, null or unknown leaves that
            // text null in the result.
            String newCatalogAlert = null;
            String newCatalogButton = null;
            String passportToBuySuccess = null;
            String passportRelatedStatus1 = null;
            String passportRelatedStatus2 = null;
            String passportRelatedStatus3 = null;
            String passportRelatedStatus4 = null;
            String passportActivityNotActive = null;
            String passportSubmitToReviewMessage = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and skipped before the switch. A null therefore never
                // overwrites a value read earlier for the same key:
                // {"new_catalog_alert":"x","new_catalog_alert":null} keeps "x".
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // When a key repeats with non-null values, the later value wins because each case
                // only reassigns its local.
                switch (_name) {
                    case "new_catalog_alert": {
                        newCatalogAlert = this.newCatalogAlertAdapter.read(reader);
                        break;
                    }
                    case "new_catalog_button": {
                        newCatalogButton = this.newCatalogButtonAdapter.read(reader);
                        break;
                    }
                    case "passport_to_buy_success": {
                        passportToBuySuccess = this.passportToBuySuccessAdapter.read(reader);
                        break;
                    }
                    case "passport_related_status_1_text": {
                        passportRelatedStatus1 = this.passportRelatedStatus1Adapter.read(reader);
                        break;
                    }
                    case "passport_related_status_2_text": {
                        passportRelatedStatus2 = this.passportRelatedStatus2Adapter.read(reader);
                        break;
                    }
                    case "passport_related_status_3_text": {
                        passportRelatedStatus3 = this.passportRelatedStatus3Adapter.read(reader);
                        break;
                    }
                    case "passport_related_status_4_text": {
                        passportRelatedStatus4 = this.passportRelatedStatus4Adapter.read(reader);
                        break;
                    }
                    case "passport_activity_not_active": {
                        passportActivityNotActive = this.passportActivityNotActiveAdapter.read(reader);
                        break;
                    }
                    case "passport_submit_to_review_message": {
                        passportSubmitToReviewMessage = this.passportSubmitToReviewMessageAdapter.read(reader);
                        break;
                    }
                    // Unrecognised keys are skipped whole, nested objects and arrays included, so
                    // extra keys do not break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // The object is built only after endObject succeeds, so a truncated object makes the
            // reader throw instead of yielding a partial result.
            return new OpenInitText(newCatalogAlert, newCatalogButton, passportToBuySuccess,
                    passportRelatedStatus1,
                    passportRelatedStatus2,
                    passportRelatedStatus3,
                    passportRelatedStatus4,
                    passportActivityNotActive,
                    passportSubmitToReviewMessage);
        }

        /**
         * A null object writes a JSON null, mirroring the null handling in read.
         */
        @Override
        public void write(final JsonWriter writer, final PUOpenInitResponse.Params.Text object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            // All nine keys are written on every call in a fixed order. A null field is still
            // handed to the String adapter, which writes it as a JSON null.
            writer.beginObject();
            writer.name("new_catalog_alert");
            this.newCatalogAlertAdapter.write(writer, object.getNewCatalogAlert());
            writer.name("new_catalog_button");
            this.newCatalogButtonAdapter.write(writer, object.getNewCatalogButton());
            writer.name("passport_to_buy_success");
            this.passportToBuySuccessAdapter.write(writer, object.getPassportToBuySuccess());
            writer.name("passport_related_status_1_text");
            this.passportRelatedStatus1Adapter.write(writer, object.getPassportRelatedStatus1());
            writer.name("passport_related_status_2_text");
            this.passportRelatedStatus2Adapter.write(writer, object.getPassportRelatedStatus2());
            writer.name("passport_related_status_3_text");
            this.passportRelatedStatus3Adapter.write(writer, object.getPassportRelatedStatus3());
            writer.name("passport_related_status_4_text");
            this.passportRelatedStatus4Adapter.write(writer, object.getPassportRelatedStatus4());
            writer.name("passport_activity_not_active");
            this.passportActivityNotActiveAdapter.write(writer, object.getPassportActivityNotActive());
            writer.name("passport_submit_to_review_message");
            this.passportSubmitToReviewMessageAdapter.write(writer, object.getPassportSubmitToReviewMessage());
            writer.endObject();
        }
    }
}
