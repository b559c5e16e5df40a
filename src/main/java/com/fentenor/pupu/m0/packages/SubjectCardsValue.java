/*
 * Concrete SubjectCards and the Gson TypeAdapter returned by SubjectCards.typeAdapter. The adapter
 * reads a JSON object field by field. It sends "subject" to Gson's Subject adapter and "cards" to
 * a List<BaseCard> adapter, then builds a SubjectCardsValue from the two results. Writing emits
 * both keys in that order.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.Subject;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.util.List;

/** AutoValue implementation of {@code SubjectCards}. */
final class SubjectCardsValue extends SubjectCardsBase {

    SubjectCardsValue(Subject get, List<BaseCard> getCardList) {
        super(get, getCardList);
    }

    /** TypeAdapter for serialize or de-serialize. */
    public static final class SubjectCardsTypeAdapter extends com.google.gson.TypeAdapter<SubjectCards> {
        private final com.google.gson.TypeAdapter<Subject> subjectAdapter;
        private final com.google.gson.TypeAdapter<List<BaseCard>> cardsAdapter;

        public SubjectCardsTypeAdapter(Gson gson) {
            this.subjectAdapter = gson.getAdapter(Subject.class);
            // An anonymous TypeToken subclass keeps the List<BaseCard> generic type, which a plain
            // class literal would lose to erasure.
            this.cardsAdapter =
                    gson.getAdapter(new com.google.gson.reflect.TypeToken<List<BaseCard>>() {});
        }

        @Override
        public SubjectCards read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            Subject subject = null;
            List<BaseCard> cards = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null field value is consumed and skipped, so that field stays null.
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "subject": {
                        subject = this.subjectAdapter.read(reader);
                        break;
                    }
                    case "cards": {
                        cards = this.cardsAdapter.read(reader);
                        break;
                    }
                    default: {
                        // Unrecognized keys are skipped whole, nested content included.
                        reader.skipValue();
                        break;
                    }
                }
            }
            reader.endObject();
            // A missing or null subject or cards makes the SubjectCardsBase constructor throw
            // NullPointerException, so the whole read fails.
            return new SubjectCardsValue(subject, cards);
        }

        @Override
        public void write(JsonWriter writer, SubjectCards value) throws java.io.IOException {
            // A null value is written as JSON null, matching read, which returns null for a JSON
            // null.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("subject");
            this.subjectAdapter.write(writer, value.getSubject());
            writer.name("cards");
            this.cardsAdapter.write(writer, value.getCards());
            writer.endObject();
        }
    }
}
