/*
 * Holds the Compose state for the login and onboarding screens and turns UI events into data store
 * and repository calls. onTriggeredEvent is the single public entry point, and it dispatches each
 * event to a private helper. Each helper launches a coroutine on viewModelScope, so calls return
 * before the work finishes. Results come back only through the state fields login, errorMessage
 * and pub, or through the navigation callbacks the event carries.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Login
import uk.co.zensania.reachorders.presentation.ui.events.LoginStateEvents
import uk.co.zensania.reachorders.presentation.ui.navigation.Screen
import uk.co.zensania.reachorders.presentation.ui.repositories.LoginRepository
import uk.co.zensania.reachorders.utils.ReachDataStoreManager
import uk.co.zensania.reachorders.utils.appContext

class LoginViewModel @Inject constructor(private val repository: LoginRepository, private val dataStore: ReachDataStoreManager) :
    ViewModel() {
 
        /**
         * Replaced as a whole by findUser and setPassword with the list the repository returns.
         */
        val login: MutableState<List<Login>> = mutableStateOf(listOf())
        val screenName: MutableState<String> = mutableStateOf("")
        /**
         * An empty string means there is no error to show. setPassword clears it before each
         * attempt.
         */
        val errorMessage: MutableState<String> = mutableStateOf("")
        val pub: MutableState<String> = mutableStateOf("")
        /**
         * Starts at Screen.Start.route, and nothing in this class assigns it. The UI gets the
         * read-only startDestination view.
         */
        private val _startDestination: MutableState<String> = mutableStateOf(Screen.Start.route)
        val startDestination: State<String> = _startDestination



   private fun setErrorMessage(message: String) {
       errorMessage.value = message
   }

 private fun loadPub() {
     // Copies the stored pub once; each call ends when it has read it.
     viewModelScope.launch { pub.value = dataStore.getPub().first() }
     }

/**
 * Writes only to the store and leaves the pub state as it is, so the UI sees the new value after a
 * later GetPubEvent.
 */
private fun setPub(pub: String) {
    viewModelScope.launch {
        dataStore.setPub(pub)
    }
}

private fun setUser(user: Boolean){
    viewModelScope.launch {
        dataStore.setUser(user)
    }
}

/**
 * toMain is accepted so that both event types can pass their callbacks through.
 */
private fun findStartScreen(toMain: () -> Unit, toHome: () -> Unit, toWelcome: () -> Unit){
     viewModelScope.launch {
         // Onboarding finished goes to home, otherwise to the welcome screen
         dataStore.readOnBoardingState().first().let {
             // Reads the stored state once, so each event navigates once.
             if (it) { toHome() }
             else toWelcome()
         }
     }
}

/**
 * Returns the Job, so SetOnBoardingEvent can join it before reading the state back. The write runs
 * on the IO dispatcher.
 */
private fun saveOnBoardingState(completed: Boolean) =
    viewModelScope.launch(Dispatchers.IO) {
        dataStore.saveOnBoardingState(completed = completed)
    }

private fun findUser(userId: String){
    viewModelScope.launch {

        try{
            login.value = repository.getUser(userId)
        } catch(e: Exception) {
            Log.d("TAG", "findUser: ${e.message}")
        }
    }
}

    private fun setPassword(userId: String, password: String){
        // This clears synchronously before launching, so an old message is not shown while the new
        // request runs.
        setErrorMessage("")
        viewModelScope.launch {
            try{
                // A failure leaves login unchanged and sets errorMessage, which the screen shows.
                login.value = repository.changePassword(userId, password)
            } catch (e: Exception) {
                Log.d("TAG", "setPassword: ${e.message}")
                setErrorMessage(appContext.getString(R.string.password_not_changed))
            }
        }
    }


fun onTriggeredEvent(event: LoginStateEvents){
    when (event) {
        is LoginStateEvents.SetErrorEvent -> { setErrorMessage(event.error)}
        is LoginStateEvents.GetPubEvent -> { loadPub() }
        is LoginStateEvents.SetPubEvent -> { setPub(event.pub) }
        is LoginStateEvents.SetOnBoardingEvent -> {
            // The start-screen read waits for the save, so it sees the state just saved.
            viewModelScope.launch {
                saveOnBoardingState(event.completed).join()
                findStartScreen(event.toMain, event.toHome, event.toWelcome)
            }
        }
        is LoginStateEvents.GetStartEvent -> {
            // Reads whatever onboarding state is already stored, without saving first.
            findStartScreen(event.toMain, event.toHome, event.toWelcome)
        }
        is LoginStateEvents.SetUserEvent -> {
            setUser(event.user)
        }
        is LoginStateEvents.FindUserEvent -> {
            findUser(event.user)
        }
      is LoginStateEvents.SetPasswordEvent -> {
          setPassword(event.user, event.password)
      }
    }
}
}
