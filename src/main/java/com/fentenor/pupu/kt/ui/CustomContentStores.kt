package com.fentenor.pupu.kt.ui

import android.content.Context
import com.fentenor.pupu.ServiceHolder
import com.fentenor.pupu.user.SearchResult
import com.fentenor.pupu.user.UserOwner
import com.fentenor.pupu.util.PreferenceHelper

/** Whether the explore filter is on, kept in the default preferences. */
class PreferenceStore(context: Context) {
    private val preferences = PreferenceHelper.getDefaultPreferences(context)

    fun readFilterEnabled(): Boolean = preferences.getBoolean(KEY, false)

    fun saveFilterEnabled(enabled: Boolean) = preferences.edit().putBoolean(KEY, enabled).apply()

    private companion object {
        const val KEY = "keyFilterEnabled"
    }
}

/** The signed-in user's explore preferences, read from and saved to ServiceHolder. */
class CurrentUserManager {

    class Setting(private val user: SearchResult) {
        fun cardPreference(): Int = user.priorityType
        fun ageRange(): Int = user.ageType
        fun distanceRange(): Int = user.distanceType
        fun gender(): Int = user.genderType
    }

    fun loadSetting(): Setting = Setting(ServiceHolder.getAccount() as SearchResult)

    fun saveUser(user: UserOwner) = ServiceHolder.setService(user)
}
