package com.fentenor.pupu.model;

/**
 * Data of a type-4 (box) entrance, parsed from EntranceInfo.dataString.
 */
public class Box extends PUModel {
}
