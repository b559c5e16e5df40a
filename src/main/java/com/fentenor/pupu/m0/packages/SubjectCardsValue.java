package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.Subject;

import d.b.b.f_2;
import d.b.b.z.c_2;

import java.util.List;

/** AutoValue implementation of {@code SubjectCards}. */
final class SubjectCardsValue extends SubjectCardsBase {

    /**
     * Null checks happen in SubjectCardsBase; a null argument throws NullPointerException.
     */
    SubjectCardsValue(Subject get, List<BaseCard> getCardList) {
        super(get, getCardList);
    }

    /** TypeAdapter for serialize or de-serialize. */
    public static final class SubjectCardsTypeAdapter extends d.b.b.v<SubjectCards> {
        private final d.b.b.v<Subject> subjectAdapter;
        private final d.b.b.v<List<BaseCard>> cardsAdapter;

        public SubjectCardsTypeAdapter(f_2 gson) {
            this.subjectAdapter = gson.m(Subject.class);
            this.cardsAdapter =
                    gson.l(d.b.b.y.a_2.c(List.class, BaseCard.class));
        }

        /**
         * A NULL value yields null; an object missing "subject" or "cards" throws
         * NullPointerException on construction.
         */
        @Override
        public SubjectCards b(d.b.b.z.a_2 reader) {
            if (reader.g0() == d.b.b.z.b_2.NULL) {
                reader.c0();
                return null;
            }
            reader.h();
            Subject subject = null;
            List<BaseCard> cards = null;
            while (reader.D()) {
                String name = reader.a0();
                // A NULL field is skipped before the switch, so that field stays null and
                // construction fails.
                if (reader.g0() == d.b.b.z.b_2.NULL) {
                    reader.c0();
                    continue;
                }
                // Unknown keys are skipped; a repeated key overwrites the earlier value.
                switch (name) {
                    case "subject": {
                        subject = this.subjectAdapter.b(reader);
                        break;
                    }
                    case "cards": {
                        cards = this.cardsAdapter.b(reader);
                        break;
                    }
                    default: {
                        reader.q0();
                        break;
                    }
                }
            }
            reader.r();
            return new SubjectCardsValue(subject, cards);
        }

        @Override
        public void d(c_2 writer, SubjectCards value) {
            if (value == null) {
                writer.O();
                return;
            }
            // Keys are always written in the order subject, then cards.
            writer.k();
            writer.G("subject");
            this.subjectAdapter.d(writer, value.getSubject());
            writer.G("cards");
            this.cardsAdapter.d(writer, value.getCards());
            writer.r();
        }
    }
}
