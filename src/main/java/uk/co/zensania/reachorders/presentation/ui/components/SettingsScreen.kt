/*
 * Settings screen that shows, as rows of one lazy list, an on/off switch and a sell-by dropdown
 * for each product group. Each value is read from SettingViewModel's settingList by a type of LIST
 * or DATE plus a group name. Every change goes back to the view model as the matching
 * SettingStateEvent. The spacers and headings between rows are the shared lambdas in
 * SettingsItems.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.util.selectDropdown
import uk.co.zensania.reachorders.presentation.ui.events.SettingStateEvent
import uk.co.zensania.reachorders.presentation.ui.viewmodels.SettingViewModel

/**
 * Which department groups the product list shows, and the sell-by period of each group, as stored
 * for the picked pub.
 */
@Composable
fun Settings() {
    val viewModel = hiltViewModel<SettingViewModel>()
    // Keyed on Unit, so GetSettingEvent is sent once each time this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.onTriggeredEvent(SettingStateEvent.GetSettingEvent) }
    val settings = viewModel.settingList.value
    // Returns the value of the first setting that matches both type and name, or null when none
    // does, as happens before the list has loaded.
    val stored = { type: String, name: String -> settings.firstOrNull { it.settingType == type && it.settingName == name }?.settingValue }
    val send = { event: SettingStateEvent -> viewModel.onTriggeredEvent(event) }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        item(content = SettingsItems.topSpacer)
        item(content = SettingsItems.departmentsHeading)
        item(content = SettingsItems.departmentsHeadingSpacer)
        // Each switch pairs one group's LIST setting with its own check icon and change event. The
        // name strings, such as "BOTTLE", must equal the stored settingName exactly, or the lookup
        // returns null.
        item { ListSwitch(R.string.settings_cask, stored("LIST", "CASK"), SettingsItems.caskCheckIcon) { send(SettingStateEvent.CaskListChange(it)) } }
        item(content = SettingsItems.caskSpacer)
        item { ListSwitch(R.string.settings_draught, stored("LIST", "DRAUGHT"), SettingsItems.draughtCheckIcon) { send(SettingStateEvent.DraughtListChange(it)) } }
        item(content = SettingsItems.draughtSpacer)
        item { ListSwitch(R.string.settings_bottles, stored("LIST", "BOTTLE"), SettingsItems.bottlesCheckIcon) { send(SettingStateEvent.BottleListChange(it)) } }
        item(content = SettingsItems.bottlesSpacer)
        item { ListSwitch(R.string.settings_cider, stored("LIST", "CIDER"), SettingsItems.ciderCheckIcon) { send(SettingStateEvent.CiderListChange(it)) } }
        item(content = SettingsItems.ciderSpacer)
        item(content = SettingsItems.sellByHeading)
        item(content = SettingsItems.sellByHeadingSpacer)
        // The DATE rows look up the same group names as the LIST rows above.
        item { SellByChoice(R.string.settings_cask, stored("DATE", "CASK")) { send(SettingStateEvent.CaskDateChange(it)) } }
        item(content = SettingsItems.caskSellBySpacer)
        item { SellByChoice(R.string.settings_draught, stored("DATE", "DRAUGHT")) { send(SettingStateEvent.DraughtDateChange(it)) } }
        item(content = SettingsItems.draughtSellBySpacer)
        item { SellByChoice(R.string.settings_bottles, stored("DATE", "BOTTLE")) { send(SettingStateEvent.BottleDateChange(it)) } }
        item(content = SettingsItems.bottlesSellBySpacer)
        item { SellByChoice(R.string.settings_cider, stored("DATE", "CIDER")) { send(SettingStateEvent.CiderDateChange(it)) } }
        item(content = SettingsItems.ciderSellBySpacer)
    }
}

// A LIST setting is "TRUE" when the group is listed
@Composable
private fun ListSwitch(label: Int, value: String?, thumb: @Composable () -> Unit, onChange: (String) -> Unit) {
    // Keyed on value, so the switch resets whenever the stored value changes. Anything other than
    // exactly "TRUE", null included, starts it off.
    var checked by remember(value) { mutableStateOf(value == "TRUE") }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(label), fontSize = 22.sp)
        Switch(
            checked = checked,
            onCheckedChange = {
                checked = it
                onChange(if (it) "TRUE" else "FALSE")
            },
            thumbContent = if (checked) thumb else null
        )
    }
}

@Composable
private fun SellByChoice(label: Int, value: String?, onChange: (String) -> Unit) {
    // Keyed on the stored value, so the choice starts again from it once the settings arrive
    key(value) {
        // A null stored value is passed to the dropdown as the empty string.
        val picked = selectDropdown(value ?: "", stringArrayResource(R.array.SellByOptions), stringResource(label), 0.8f)
        // Runs on entry and whenever picked changes. The comparison skips the value that just came
        // from the store, so a freshly loaded setting is not written back unchanged.
        LaunchedEffect(picked) {
            if (picked != (value ?: "")) onChange(picked)
        }
    }
}
