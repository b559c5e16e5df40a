/*
 * Carries one message string in a public final field, set at construction.
 */
package com.fentenor.pupu.event.recruit;

/**
 * 编辑人员信息
 *
 */
public class EditRecruitDossierEvent {

    public final String mMessage;

    public EditRecruitDossierEvent(String message) {
        mMessage = message;
    }
}
