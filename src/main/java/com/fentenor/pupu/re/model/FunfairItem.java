package com.fentenor.pupu.re.model;

/**
 * An entry of the funfair list carried by FunfairEvent.
 */
public class FunfairItem {
}
