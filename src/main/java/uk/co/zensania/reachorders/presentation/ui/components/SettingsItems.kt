package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.zensania.reachorders.R

/**
 * Every value here captures nothing, so a single shared instance serves each use and never needs
 * rebuilding.
 */
internal object `ComposableSingletons$SettingsKt` {
  /**
   * size sets width and height alike, so this spacer adds 64dp along either axis of the list.
   */
  internal val `lambda$1152365199`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(64.dp))
  }

  /**
   * SpaceAround with a single child leaves equal space on both sides, which centres the heading.
   * TextAlign.Center also centres each line if the text wraps.
   */
  internal val `lambda$_1216504442`: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceAround,
      verticalAlignment = Alignment.Top
    ) {
      Text(
        text = stringResource(R.string.setting_departments),
        fontSize = 24.sp,
        textAlign = TextAlign.Center
      )
    }
  }

  internal val `lambda$_1040176185`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(40.dp))
  }

  /**
   * The check icon has no content description, so screen readers pass over it. It is sized to
   * SwitchDefaults.IconSize, the size Material3 uses for a switch thumb icon.
   */
  internal val `lambda$1746987652`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  internal val `lambda$_687519671`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val `lambda$2099644166`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  internal val `lambda$_334863157`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val `lambda$_1842666616`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  internal val `lambda$17793357`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val `lambda$_1490010102`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  internal val `lambda$1896922952`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(40.dp))
  }

  /**
   * Same centred 24sp heading layout as the departments heading, showing the sell-by string
   * instead.
   */
  internal val `lambda$2073251209`: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceAround,
      verticalAlignment = Alignment.Top
    ) {
      Text(
        text = stringResource(R.string.setting_sellby),
        fontSize = 24.sp,
        textAlign = TextAlign.Center
      )
    }
  }

  internal val `lambda$_2045387830`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(40.dp))
  }

  internal val `lambda$_1692731316`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val `lambda$_1340074802`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val `lambda$_987418288`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val `lambda$_1226835673`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }
}
