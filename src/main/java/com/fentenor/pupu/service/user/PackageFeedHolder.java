package com.fentenor.pupu.service.user;

import com.fentenor.pupu.model.Premium;

/**
 * The premium state that decides which paid features a screen offers.
 */
public interface PackageFeedHolder {
    Premium getPremiumInfo();
}
