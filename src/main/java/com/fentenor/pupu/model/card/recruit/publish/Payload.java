/*
 * Wraps one answer string; only this package can construct it.
 */
package com.fentenor.pupu.model.card.recruit.publish;

public class Payload  {
    public String answer;


    Payload(String answer) {
       this.answer = answer;
    }
}
