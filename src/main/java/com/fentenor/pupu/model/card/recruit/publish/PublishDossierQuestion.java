/*
 * Pairs a type with a list of question answers; the given list is stored as passed, not copied.
 */
package com.fentenor.pupu.model.card.recruit.publish;

import java.util.List;

public class PublishDossierQuestion {
    private int type;
    private List<PublishQuestion> data;

    public PublishDossierQuestion(int type, List<PublishQuestion> data) {
        this.data = data;
        this.type = type;
    }
}
