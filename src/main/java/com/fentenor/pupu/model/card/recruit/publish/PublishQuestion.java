/*
 * Pairs a question id with its answer, which the constructor wraps in a new Payload.
 */
package com.fentenor.pupu.model.card.recruit.publish;

public class PublishQuestion {
    public int question_id;
    public Payload payload;

    public PublishQuestion(int question_id, String answer) {
        this.question_id = question_id;
        this.payload = new Payload(answer);
    }
}
