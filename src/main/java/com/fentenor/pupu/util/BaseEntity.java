package com.fentenor.pupu.util;

/**
 * Base of the old API's result objects, which Gson fills through their public fields.
 */
public class BaseEntity {
}
