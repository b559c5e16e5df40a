/*
 * Drives the launch screen: it holds the pager position and a launch-complete flag as LiveData,
 * and sends one-off navigation events through a channel exposed as a Flow. After privacy is
 * accepted, it waits 500 ms. If a token is stored it enqueues a logout request through
 * ServiceFacade; otherwise it marks launch complete, which first enqueues a card reset.
 * routeAfterLaunch picks the next step from the stored account's name, then from whether a lock
 * pattern exists.
 */
package com.fentenor.pupu.kt.ui

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentenor.pupu.LockPatternStore
import com.fentenor.pupu.ServiceHolder
import com.fentenor.pupu.TokenStore
import com.fentenor.pupu.api.ServiceFacade
import com.fentenor.pupu.user.UserOwner
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LaunchViewModel @Inject constructor(@ApplicationContext context: Context) :
    AndroidViewModel(context.applicationContext as Application) {

    private val launchCompleteState = MutableLiveData(false)
    private val pageState = MutableLiveData(0)
    /**
     * Default rendezvous channel: each send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to exactly one collector, so events are not replayed to later
     * observers.
     */
    private val eventChannel = Channel<UiEvent>()

    private val appContext: Context
        get() = getApplication<Application>()

    val page: LiveData<Int>
        get() = pageState

    val events: Flow<UiEvent>
        get() = eventChannel.receiveAsFlow()

    val launchComplete: LiveData<Boolean>
        get() = launchCompleteState

    // Restores the session when a recovery token is stored, otherwise finishes launching.
    fun onPrivacyAccepted() {
        viewModelScope.launch {
            // The coroutine is cancelled with viewModelScope if the ViewModel is cleared during
            // this wait, and then neither branch runs.
            delay(500)
            if (!TextUtils.isEmpty(TokenStore.getToken(appContext))) {
                ServiceFacade.getInstance().enqueueLogout()
            } else {
                markLaunchComplete()
            }
        }
    }

    fun markLaunchComplete() {
        ServiceFacade.getInstance().enqueueCardReset()
        // setValue must run on the main thread; viewModelScope dispatches on Main, so the call
        // from onPrivacyAccepted satisfies this.
        launchCompleteState.setValue(true)
    }

    fun setPage(pagePosition: Int) {
        pageState.setValue(pagePosition)
    }

    fun jumpToHome() {
        ServiceFacade.getInstance().enqueueAccountBalance()
    }

    fun navigateToMain() {
        // With a stored pattern the user is sent to the lock page; otherwise only the balance
        // request is enqueued and no navigation event is sent here.
        if (LockPatternStore.hasPattern(appContext)) {
            navigate(LockPage)
        } else {
            jumpToHome()
        }
    }

    fun routeAfterLaunch() {
        val account: UserOwner = ServiceHolder.getAccount()
        // A user with no name yet goes through the egg intro and profile creation first.
        if (!TextUtils.isEmpty(account.getName())) {
            navigateToMain()
        } else {
            navigate(DanPage)
        }
    }

    fun navigate(uiEvent: UiEvent) {
        // Sent from a coroutine so callers never suspend; the event waits in send until the UI
        // collects it.
        viewModelScope.launch {
            eventChannel.send(uiEvent)
        }
    }

    /** Hilt does not run: by viewModels() gets its instance here. */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: it returns a LaunchViewModel whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LaunchViewModel(context) as T
    }
}
