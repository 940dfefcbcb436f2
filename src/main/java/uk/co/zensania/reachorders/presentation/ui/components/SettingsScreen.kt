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
    LaunchedEffect(Unit) { viewModel.onTriggeredEvent(SettingStateEvent.GetSettingEvent) }
    val settings = viewModel.settingList.value
    val stored = { type: String, name: String -> settings.firstOrNull { it.settingType == type && it.settingName == name }?.settingValue }
    val send = { event: SettingStateEvent -> viewModel.onTriggeredEvent(event) }
    val lambdas = `ComposableSingletons$SettingsKt`
    LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        item(content = lambdas.`lambda$1152365199`)
        item(content = lambdas.`lambda$_1216504442`)
        item(content = lambdas.`lambda$_1040176185`)
        item { ListSwitch(R.string.settings_cask, stored("LIST", "CASK"), lambdas.`lambda$1746987652`) { send(SettingStateEvent.CaskListChange(it)) } }
        item(content = lambdas.`lambda$_687519671`)
        item { ListSwitch(R.string.settings_draught, stored("LIST", "DRAUGHT"), lambdas.`lambda$2099644166`) { send(SettingStateEvent.DraughtListChange(it)) } }
        item(content = lambdas.`lambda$_334863157`)
        item { ListSwitch(R.string.settings_bottles, stored("LIST", "BOTTLE"), lambdas.`lambda$_1842666616`) { send(SettingStateEvent.BottleListChange(it)) } }
        item(content = lambdas.`lambda$17793357`)
        item { ListSwitch(R.string.settings_cider, stored("LIST", "CIDER"), lambdas.`lambda$_1490010102`) { send(SettingStateEvent.CiderListChange(it)) } }
        item(content = lambdas.`lambda$1896922952`)
        item(content = lambdas.`lambda$2073251209`)
        item(content = lambdas.`lambda$_2045387830`)
        item { SellByChoice(R.string.settings_cask, stored("DATE", "CASK")) { send(SettingStateEvent.CaskDateChange(it)) } }
        item(content = lambdas.`lambda$_1692731316`)
        item { SellByChoice(R.string.settings_draught, stored("DATE", "DRAUGHT")) { send(SettingStateEvent.DraughtDateChange(it)) } }
        item(content = lambdas.`lambda$_1340074802`)
        item { SellByChoice(R.string.settings_bottles, stored("DATE", "BOTTLE")) { send(SettingStateEvent.BottleDateChange(it)) } }
        item(content = lambdas.`lambda$_987418288`)
        item { SellByChoice(R.string.settings_cider, stored("DATE", "CIDER")) { send(SettingStateEvent.CiderDateChange(it)) } }
        item(content = lambdas.`lambda$_1226835673`)
    }
}

// A LIST setting is "TRUE" when the group is listed
@Composable
private fun ListSwitch(label: Int, value: String?, thumb: @Composable () -> Unit, onChange: (String) -> Unit) {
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
        val picked = selectDropdown(value ?: "", stringArrayResource(R.array.SellByOptions), stringResource(label), 0.8f)
        LaunchedEffect(picked) {
            if (picked != (value ?: "")) onChange(picked)
        }
    }
}
