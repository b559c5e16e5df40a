/*
 * Holds a fixed owner id and returns it from every get call.
 */
package com.fentenor.pupu.packagebinding;

final class ConstantIdSupplier implements ProfileCardBinder.OwnerIdSupplier {

  final long value;

  ConstantIdSupplier(long owner, boolean isMe) {
    this.value = owner;
  }

  @Override
  public long get() {
    return value;
  }
}
