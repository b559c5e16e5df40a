package com.fentenor.pupu.controller.account;

/**
 * Package-private and memberless; an instance carries only its type when posted.
 */
final class NullRefreshResult implements PasswordLoginJob.RefreshResultProvider {
}
