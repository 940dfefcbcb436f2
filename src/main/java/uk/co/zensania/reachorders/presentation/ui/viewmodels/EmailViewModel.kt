/*
 * Holds a Compose-observable list of email entries plus a free-form string state, and turns UI
 * events into repository calls. onTriggeredEvent routes its four handled event kinds to private
 * methods. Each of these launches a coroutine in viewModelScope, empties the list, awaits the
 * repository, then replaces the list with whatever the repository returns. Callers outside this
 * class can reach those methods only through onTriggeredEvent.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.domain.model.Email
import uk.co.zensania.reachorders.presentation.ui.events.EmailStateEvent
import uk.co.zensania.reachorders.presentation.ui.repositories.EmailRepository

class EmailViewModel @Inject constructor(private val repository: EmailRepository): ViewModel() {

    /**
     * The list is replaced as a whole on every change and never mutated in place, so each
     * assignment is what lets Compose observers recompose.
     */
    val emailList: MutableState<List<Email>> = mutableStateOf(emptyList())
    /**
     * Changed only through setEmailState; nothing in this class reads it.
     */
    val emailState: MutableState<String> = mutableStateOf("")

    fun setEmailState(state: String){
        this.emailState.value = state
    }

    private fun getEmail() {
        viewModelScope.launch {
            try {
                // Cleared before the call, so observers see an empty list while it runs; on
                // failure the catch only logs and the list stays empty. The add, update and delete
                // paths clear it the same way and show the earlier list again on failure.
                emailList.value = listOf()
                val result = repository.getEmail()
                emailList.value = result

            } catch (e: Exception) {
                Log.d("TAG", "getEmailList: ${e.message}")
            }
        }
    }

    private fun addNewEmail(emailAddress: String, emailUsage: String) {
        viewModelScope.launch {
            // Snapshot taken before clearing, so the catch can restore it: with three entries
            // shown and a failing call, the list goes empty, then back to the same three.
            val shown = emailList.value
            try {
                emailList.value = listOf()
                val result = repository.newEmail(emailAddress, emailUsage)
                emailList.value = result

            } catch (e: Exception) {
                Log.d("TAG", "newEmail: ${e.message}")
                emailList.value = shown
            }
        }
    }

    private fun updateEmail(emailID: Int, emailAddress: String, emailUsage: String) {
        viewModelScope.launch {
            val shown = emailList.value
            try {
                emailList.value = listOf()
                val result = repository.updateEmail(emailID,emailAddress, emailUsage)
                emailList.value = result

            } catch (e: Exception) {
                Log.d("TAG", "updateEmail: ${e.message}")
                emailList.value = shown
            }
        }
    }

    private fun deleteEmail(emailID: Int, emailAddress: String) {
        viewModelScope.launch {
            val shown = emailList.value
            try {
                emailList.value = listOf()
                val result = repository.deleteEmail(emailID, emailAddress)
                emailList.value = result

            } catch (e: Exception) {
                Log.d("TAG", "deleteEmail: ${e.message}")
                emailList.value = shown
            }
        }
    }

    /**
     * Nothing stops overlapping events, so two launched coroutines each clear and then set the
     * list, and the one that finishes last decides what stays shown.
     */
    fun onTriggeredEvent(event: EmailStateEvent) {
        when (event) {
            is EmailStateEvent.GetEmailEvent -> {
                getEmail()
            }
            is EmailStateEvent.AddNewEvent -> {

                // The event's name field is passed on as the email address.
                addNewEmail(event.name, event.usage)

            }
            is EmailStateEvent.UpdateEmailEvent -> {

                updateEmail(event.id, event.name, event.usage)
            }
            is EmailStateEvent.DeleteEmailEvent ->{
                deleteEmail(event.id, event.name)
            }
        }
    }
}
