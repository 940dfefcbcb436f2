/*
 * Holds the setting and version lists as Compose state for the UI, and sends each
 * SettingStateEvent to a private handler that calls SettingRepository inside viewModelScope.
 * Events come in through onTriggeredEvent, and each handler starts its own coroutine, so calls do
 * not wait for one another and can finish in any order. getSetting, updateSetting and
 * deleteSetting replace settingList with the list the repository returns. The eight list and date
 * handlers only write through the repository. Every failure is caught and logged, never passed
 * back to the caller.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.domain.model.Setting
import uk.co.zensania.reachorders.domain.model.Versions
import uk.co.zensania.reachorders.presentation.ui.events.SettingStateEvent
import uk.co.zensania.reachorders.presentation.ui.repositories.SettingRepository

class SettingViewModel @Inject
constructor(
    private val repository: SettingRepository
) : ViewModel() {

    //Settings
    val settingList: MutableState<List<Setting>> = mutableStateOf(listOf())

    // Starts empty and is filled only by VersionEvent, so the UI sees an empty list until the
    // repository answers.
    val versions: MutableState<List<Versions>> = mutableStateOf(listOf())

    // Writes the LIST/CASK entry and ignores the list the repository returns, so settingList keeps
    // its old contents until a GetSettingEvent reloads it. The three LIST handlers below differ
    // only in the fixed name they send.
    private fun changeListCask(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("LIST","CASK", state)
            } catch (e: Exception) {
                Log.d("TAG", "changeListCask: ${e.message}")
            }
        }
    }

    private fun changeListDraught(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("LIST","DRAUGHT", state)
            } catch (e: Exception) {
                Log.d("TAG", "changeListDraught: ${e.message}")
            }
        }
    }

    private fun changeListBottle(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("LIST","BOTTLE", state)
            } catch (e: Exception) {
                Log.d("TAG", "changeListBottle: ${e.message}")
            }
        }
    }

    private fun changeListCider(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("LIST","CIDER", state)
            } catch (e: Exception) {
                Log.d("TAG", "changeListCider: ${e.message}")
            }
        }
    }

    // Same pattern as the LIST handlers, with DATE as the type. The name is fixed by which handler
    // runs, and only the state string comes from the event.
    private fun changeDateCask(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("DATE","CASK", state)
            } catch (e: Exception) {
                Log.d("TAG", "changeDateCask: ${e.message}")
            }
        }
    }

    private fun changeDateDraught(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("DATE","DRAUGHT", state)
            } catch (e: Exception) {
                Log.d("TAG", "changeDateDraught: ${e.message}")
            }
        }
    }

    private fun changeDateBottle(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("DATE","BOTTLE", state)
            } catch (e: Exception) {
                Log.d("TAG", "changeDateBottle: ${e.message}")
            }
        }
    }

    private fun changeDateCider(state: String) {
        viewModelScope.launch {
            try {
                repository.updateSetting("DATE","CIDER",state)
            } catch (e: Exception) {
                Log.d("TAG", "changeDateCider: ${e.message}")
            }
        }
    }



    private fun versions(){
        viewModelScope.launch {
            try {
                // On failure, versions keeps whatever it held before this call.
                versions.value = repository.versions()

            } catch (e: Exception) {
                Log.d("LOGORDERS", "getSetting: ${e.message}")
            }
        }
    }

    private fun getSetting(){
        viewModelScope.launch {
            try {
                // Clearing first means observers see an empty list while the load runs. If the
                // call throws, the list stays empty, unlike update and delete, which restore it.
                settingList.value = listOf()
                settingList.value = repository.getSetting()

            } catch (e: Exception) {
                Log.d("TAG", "getSettingList: ${e.message}")
            }
        }
    }

    private fun updateSetting(type:String, name: String,usage:String){
        viewModelScope.launch {
            // The snapshot is taken before clearing so that a failed update can show the earlier
            // list again. For example, with three settings shown, a throwing repository makes the
            // list go empty and then back to the same three.
            val shown = settingList.value
            try {
                settingList.value = listOf()
                // The list returned by the repository becomes the whole new settingList, not just
                // the changed entry.
                settingList.value = repository.updateSetting(type, name, usage)

            } catch (e: Exception) {
                Log.d("TAG", "updateSetting: ${e.message}")
                settingList.value = shown
            }
        }
    }

    private fun deleteSetting(type:String, name: String){
        viewModelScope.launch {
            val shown = settingList.value
            try {
                // Cleared first, as in getSetting; a failed delete shows the earlier list again.
                settingList.value = listOf()
                settingList.value = repository.deleteSetting(type, name)
            } catch (e: Exception) {
                Log.d("TAG", "deleteSetting: ${e.message}")
                settingList.value = shown
            }
        }
    }

    // The only public entry point. It returns as soon as the work is launched, so callers must
    // watch settingList or versions for results. If two events fire close together, whichever
    // coroutine finishes last sets the state.
    fun onTriggeredEvent(event: SettingStateEvent) {
        when (event) {

            is SettingStateEvent.GetSettingEvent -> {
                getSetting()
            }

            is SettingStateEvent.UpdateSettingEvent -> {
                updateSetting(event.type, event.name, event.usage)
            }

            is SettingStateEvent.DeleteSettingEvent -> {
                deleteSetting(event.type,event.name)
            }

            is SettingStateEvent.CaskListChange -> {
                // Each of the eight change events carries only a state string, and the handler
                // chosen here fixes the type and name sent to the repository.
                changeListCask(event.state)
            }

            is SettingStateEvent.DraughtListChange -> {
                changeListDraught(event.state)
            }

            is SettingStateEvent.BottleListChange -> {
                changeListBottle(event.state)
            }

            is SettingStateEvent.CiderListChange -> {
                changeListCider(event.state)
            }

            is SettingStateEvent.CaskDateChange -> {
                changeDateCask(event.state)
            }

            is SettingStateEvent.DraughtDateChange -> {
                changeDateDraught(event.state)
            }

            is SettingStateEvent.BottleDateChange -> {
                changeDateBottle(event.state)
            }

            is SettingStateEvent.CiderDateChange -> {
                changeDateCider(event.state)
            }

            is SettingStateEvent.VersionEvent -> {
                // Loads versions separately from settingList. Neither list's event refreshes the
                // other.
                versions()
            }

        }
    }
}
