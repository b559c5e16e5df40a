package com.fentenor.pupu.kt.ui

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import model.Account
import portal.PortalApi
import session.Accounts
import session.LaunchConfig
import session.RecoveryTokenManager

@HiltViewModel
class LaunchViewModel @Inject constructor(@ApplicationContext context: Context) :
    AndroidViewModel(context.applicationContext as Application) {

    private val launchCompleteState = MutableLiveData(false)
    private val page = MutableLiveData(0)
    /**
     * Rendezvous channel: each send waits in viewModelScope until a collector takes the event.
     * Each event reaches only one collector and is not replayed to later ones.
     */
    private val events = Channel<UiEvent>()

    private val appContext: Context
        get() = getApplication<Application>()

    val pager: LiveData<Int>
        get() = page

    val eventsFlow: Flow<UiEvent>
        get() = events.receiveAsFlow()

    val launchCompleteEvent: LiveData<Boolean>
        get() = launchCompleteState

    // Restores the session when a recovery token is stored, otherwise finishes launching.
    fun startDelayedRoute() {
        viewModelScope.launch {
            // Waits 500 ms before reading the stored token, so the launch screen stays up at least
            // that long.
            delay(500)
            RecoveryTokenManager.load(appContext)
            // Null and empty count alike as no token. The restore path does not call
            // launchComplete here.
            if (!TextUtils.isEmpty(RecoveryTokenManager.getToken())) {
                PortalApi.getInstance().restoreSession()
            } else {
                launchComplete()
            }
        }
    }

    fun launchComplete() {
        PortalApi.getInstance().onLaunchComplete()
        launchCompleteState.setValue(true)
    }

    fun onPageChange(pagePosition: Int) {
        page.setValue(pagePosition)
    }

    fun jumpToHome() {
        PortalApi.getInstance().openHome()
    }

    fun navigateToMain() {
        if (LaunchConfig.shouldShowMain(appContext)) {
            sendEvent(MainEvent)
        } else {
            jumpToHome()
        }
    }

    fun nextStep() {
        val account: Account = Accounts.current()
        // Either a logged-in account or a non-empty name is enough to skip the login screen.
        if (account.isLoggedIn(appContext)
            || !TextUtils.isEmpty(account.getName())
        ) {
            navigateToMain()
        } else {
            sendEvent(LoginEvent)
        }
    }

    fun sendEvent(uiEvent: UiEvent) {
        viewModelScope.launch {
            events.send(uiEvent)
        }
    }
}
