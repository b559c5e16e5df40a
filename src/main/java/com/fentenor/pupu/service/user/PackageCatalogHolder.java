package com.fentenor.pupu.service.user;

/**
 * A view of the current user that ServiceHolder hands out; no member is read through it.
 */
public interface PackageCatalogHolder {
}
