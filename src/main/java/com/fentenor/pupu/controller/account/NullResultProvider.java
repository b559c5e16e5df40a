package com.fentenor.pupu.controller.account;

/**
 * Package-private and memberless, so an instance carries nothing but its type.
 */
final class NullResultProvider implements SocialLoginJob.ResultProvider {
}
