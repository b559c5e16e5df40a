/*
 * Holds the state of a filter settings screen: an on/off switch kept in local preferences, and
 * four option rows built from the current user's setting. loadOptions reads the switch, maps each
 * setting code to a string resource and publishes the rows. Tapping a row sends a one-shot Event
 * that the screen collects from eventFlow. setFilterEnabled(false) first resets the filter on the
 * server, stores the returned user and rebuilds the rows, then saves and publishes the switch.
 * Factory builds the same model by hand.
 */
package com.fentenor.pupu.kt.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentenor.pupu.R
import com.fentenor.pupu.api.ServiceFacade
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fentenor.pupu.network.PupuApiService as Api

@HiltViewModel
class CustomContentViewModel @Inject constructor(
    private val preferences: PreferenceStore,
    private val currentUserManager: CurrentUserManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val api: Api
) : ViewModel() {

    /**
     * A channel with default capacity has no buffer, so send suspends until the screen collects
     * the event.
     */
    private val events = Channel<Event>()
    private val filterEnabledState = MutableStateFlow(false)
    private val optionItemsState = MutableStateFlow<List<OptionItem>>(emptyList())

    /**
     * Each read wraps the same channel, so several collectors split the events between them rather
     * than each seeing all of them.
     */
    val eventFlow: Flow<Event>
        get() = events.receiveAsFlow()

    val optionItems: StateFlow<List<OptionItem>>
        get() = optionItemsState

    val isFilterEnabled: StateFlow<Boolean>
        get() = filterEnabledState

    fun loadOptions() {
        viewModelScope.launch {
            filterEnabledState.emit(preferences.readFilterEnabled())

            val setting = currentUserManager.loadSetting()
            // Any code other than 1, 2 or 4 shows the average choice; for example, 0 or 3 both
            // give choose_card_average.
            val expectedCardRes = when (setting.cardPreference()) {
                1 -> R.string.choose_card_mine_gift
                2 -> R.string.choose_card_recruit
                4 -> R.string.choose_card_explore
                else -> R.string.choose_card_average
            }
            // A code outside 0..3 shows selecte; for example, 5 gives selecte, not no_filter.
            val gotAgeRangeRes = when (setting.ageRange()) {
                0 -> R.string.no_filter
                1 -> R.string.common_age
                2 -> R.string.more_age
                3 -> R.string.less_age
                else -> R.string.selecte
            }
            val gotDistilledDistanceRes = when (setting.distanceRange()) {
                0 -> R.string.no_filter
                1 -> R.string.less_distance
                2 -> R.string.more_distance
                else -> R.string.selecte
            }
            val gotGenderRes = when (setting.gender()) {
                0 -> R.string.no_filter
                1 -> R.string.male
                2 -> R.string.female
                else -> R.string.selecte
            }
            // The rows keep this fixed order: card, age, distance, gender.
            optionItemsState.emit(
                listOf(
                    OptionItem(
                        R.string.card_explore_preference,
                        expectedCardRes,
                        {
                            handleEvent(Event.ExplorePreference)
                        }),
                    OptionItem(
                        R.string.age_range,
                        gotAgeRangeRes,
                        {
                            handleEvent(Event.AgeRange)
                        }
                    ),
                    OptionItem(
                        R.string.position_preference,
                        gotDistilledDistanceRes,
                        {
                            handleEvent(Event.PositionPreference)
                        }
                    ),
                    OptionItem(
                        R.string.gender_preference,
                        gotGenderRes,
                        {
                            handleEvent(Event.GenderPreference)
                        }
                    )
                )
            )
        }
    }

    /**
     * The launch lets the non-suspending onClick lambdas send; each tap waits in its own coroutine
     * until the screen receives it.
     */
    private fun handleEvent(event: Event) {
        viewModelScope.launch {
            events.send(event)
        }
    }

    fun setFilterEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // Turning the filter off resets the remote filter settings and reloads the options.
            if (!enabled) {
                val freshUser = try {
                    // The request runs on the injected dispatcher; Factory passes Dispatchers.IO.
                    withContext(coroutineDispatcher) {
                        api.updateFilter(0, "2000-01-01", 0, 0, 0).user
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that leaving the screen stops the work instead
                    // of counting as a failed reset.
                    throw e
                } catch (e: Exception) {
                    // Any other error counts as a failed reset.
                    null
                }
                // The reset did not reach the server: the switch stays on, as the server's filter does.
                if (freshUser == null) {
                    return@launch
                }
                // The user must be saved before loadOptions runs, because loadOptions reads the
                // setting from currentUserManager; the rows would otherwise show the old values.
                currentUserManager.saveUser(freshUser)
                loadOptions()
            }
            // Turning the filter on skips the server and only stores and publishes the flag.
            preferences.saveFilterEnabled(enabled)
            filterEnabledState.emit(enabled)
        }
    }

    /**
     * The events carry no data; the screen decides from the type alone which picker to open.
     */
    sealed interface Event {
        object ExplorePreference : Event
        object AgeRange : Event
        object PositionPreference : Event
        object GenderPreference : Event
    }

    /** A filter row: its name, its current value, and what a tap does. */
    data class OptionItem(val nameRes: Int, val valueRes: Int, val onClick: () -> Unit)

    /** Hilt does not run: by viewModels() gets its instance here. */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: this factory returns a CustomContentViewModel whatever class is
         * asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CustomContentViewModel(
            PreferenceStore(application), CurrentUserManager(), Dispatchers.IO,
            ServiceFacade.getInstance().getApiService()
        ) as T
    }
}
