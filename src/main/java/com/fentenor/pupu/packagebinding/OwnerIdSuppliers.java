/*
 * Factory for ProfileCardBinder.OwnerIdSupplier values backed by ConstantIdSupplier.
 */
package com.fentenor.pupu.packagebinding;

public final class OwnerIdSuppliers {

  public static ProfileCardBinder.OwnerIdSupplier of(final long owner, final boolean isMe) {
    return new ConstantIdSupplier(owner, isMe);
  }
}
