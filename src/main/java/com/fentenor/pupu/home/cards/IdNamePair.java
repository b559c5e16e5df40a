/*
 * Adapts a fixed int and string to EggInfoSupplier: getEggCount returns id and getEggText returns
 * name.
 */
package com.fentenor.pupu.home.cards;

final class IdNamePair implements FetchHomeStatusTask.EggInfoSupplier{
    final int id;
    final String name;

    IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getEggCount() {
        return id;
    }

    @Override
    public String getEggText() {
        return name;
    }
}
