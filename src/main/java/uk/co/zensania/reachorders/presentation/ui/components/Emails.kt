/*
 * Shows the stored email entries as editable cards and sends every add, save and delete to
 * EmailViewModel. Emails gets the view model from Hilt and reads its list and state. It then
 * either renders EmailScreen or asks for the emails to be loaded while showing the empty
 * placeholder. EmailScreen builds a scaffold with an add button and a scrolling list, and passes
 * each entry and the same view model to EmailRow. EmailRow keeps the values returned by its text
 * field and dropdown, and puts them in update or delete events through onTriggeredEvent.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Email
import uk.co.zensania.reachorders.presentation.ui.components.util.FloatingAB
import uk.co.zensania.reachorders.presentation.ui.components.util.IconButton
import uk.co.zensania.reachorders.presentation.ui.components.util.NothingHere
import uk.co.zensania.reachorders.presentation.ui.components.util.selectDropdown
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.components.util.stringField
import uk.co.zensania.reachorders.presentation.ui.events.EmailStateEvent
import uk.co.zensania.reachorders.presentation.ui.viewmodels.EmailViewModel

@Composable
fun Emails() {

    val model : EmailViewModel = hiltViewModel()
    // Copies the view model's current list into a new mutable list that is passed down. Rows never
    // change the list directly; every edit goes back through the view model.
    val emails : MutableList<Email> = model.emailList.value.toMutableList()
    val emailState = model.emailState.value
    if(emails.isNotEmpty()) {
        // Any non-empty list sets the state to "found" before rendering. Example: once two entries
        // have shown, state is "found". If the list later becomes empty, the else branch sends no
        // fetch and shows no placeholder.
        model.setEmailState("found")
        EmailScreen(emails, model)
    }
    else {
        if(emailState != "found"){
            // The fetch is sent from composition, not from a click. Each recomposition with an
            // empty list and a state other than "found" sends GetEmailEvent again and shows
            // NothingHere.
            model.onTriggeredEvent(EmailStateEvent.GetEmailEvent)
            NothingHere()
        }
    }
}


@Composable
fun EmailScreen(list: MutableList<Email>, model: EmailViewModel) {
    Scaffold(
        floatingActionButton =   {
            FloatingAB(stringResource(R.string.add_new), icon = R.drawable.ic_addnew){
                // Asks for a new entry with an empty name and usage. It shows as a row once the
                // view model's list holds it and Emails recomposes.
                model.onTriggeredEvent(EmailStateEvent.AddNewEvent("",""))
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ){
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.size(64.dp))
            // The remembered state keeps the scroll position across recompositions. The same
            // object goes to both the list and simpleVerticalScrollbar, so the scrollbar follows
            // the list.
            val state = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .simpleVerticalScrollbar(state),
                state = state,
            ) {
                // Rows are keyed by position only, and the index is ignored.
                itemsIndexed(list) { _, e ->
                    EmailRow(e, model)
                }
            }
        }
    }
}

@Composable
fun EmailRow(email: Email, model: EmailViewModel){
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ){
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These are plain locals, not remembered state. They start from the stored entry and
            // are overwritten by the values the field and dropdown return on each composition of
            // this row.
            var editedName = email.name
            var editedUsage = email.usage
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                editedName = stringField(
                    startValue = email.name,
                    fieldWidth = .6f,
                    fieldLabel = R.string.label_email,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                )
                // The choices come from the EmailUsage string array, while the title is a fixed
                // literal, not a resource.
                editedUsage = selectDropdown(
                    start = email.usage,
                    suggestions = stringArrayResource(id = R.array.EmailUsage),
                    dropDownTitle = "Usage",
                    displaySize = 1.0f
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ){
                Spacer(Modifier.fillMaxWidth(.1f))
                // Save sends the entry's id with the edited name and usage, not the values stored
                // in the Email object.
                IconButton(
                    onClick = {
                        model.onTriggeredEvent(EmailStateEvent.UpdateEmailEvent(id=email.id, name = editedName, usage = editedUsage))
                    },
                    iconImage = R.drawable.ic_save,
                    iconDescription = R.string.cd_save,
                    buttonWidth = 0.35F
                )
                Spacer(Modifier.fillMaxWidth(.2f))
                // No delete button for the entry with the reserved id
                if(email.id != 999999999) {
                    // Delete sends the edited name together with the id. If the field was changed
                    // but not saved, the name in the event differs from the stored one.
                    IconButton(
                        onClick = {
                            model.onTriggeredEvent(
                                EmailStateEvent.DeleteEmailEvent(
                                    id = email.id, name = editedName
                                )
                            )
                        },
                        iconImage = R.drawable.ic_delete,
                        iconDescription = R.string.cd_delete,
                        buttonWidth = 0.75F
                    )
                }
                // Fills the rest of the row after the buttons and the fractional spacers.
                Spacer(Modifier.fillMaxWidth(1f))
            }
        }
    }
}
