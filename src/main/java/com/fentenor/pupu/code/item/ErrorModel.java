package com.fentenor.pupu.code.item;

/**
 * Placeholder item shown when a list could not be loaded. Like EmptyModel, it has no fields.
 */
public class ErrorModel {
}
