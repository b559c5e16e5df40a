/*
 * Supplies the page id that its implementor belongs to.
 */
package com.fentenor.pupu.ui.card.catalog;

interface PgIdHolder {

  long getPgId();
}
