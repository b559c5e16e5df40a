package com.fentenor.pupu.ui.account;

/**
 * The profile a newly registered user fills in before entering the app: the profile editor,
 * opened from the launch screen while the name is empty. Saving returns RESULT_OK; leaving it
 * returns RESULT_CANCELED, and the launch screen closes.
 */
public class CreateProfileActivity extends UpdateProfileActivity {
}
