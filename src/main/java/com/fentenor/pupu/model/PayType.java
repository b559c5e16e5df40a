/*
 * Two ways of paying: by money or by code.
 */
package com.fentenor.pupu.model;

public enum PayType {

    Money,
    Code;
}
