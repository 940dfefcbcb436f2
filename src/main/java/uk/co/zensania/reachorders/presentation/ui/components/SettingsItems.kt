/*
 * Holds the fixed pieces of a settings screen as composable lambdas kept in vals, so each is
 * created once when the object is first used and the same instance is passed on every
 * recomposition. Most are LazyItemScope extensions, the content type a lazy list item takes:
 * centred headings from string resources and spacers of set sizes. The check icons take no
 * receiver. Nothing here holds state, and the caller decides the order.
 */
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

internal object SettingsItems {
  /**
   * Modifier.size sets width and height alike, so in a vertical list this adds a 64 dp gap above
   * the first row.
   */
  internal val topSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(64.dp))
  }

  internal val departmentsHeading: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceAround,
      verticalAlignment = Alignment.Top
    ) {
      // With one child, SpaceAround in a full-width Row puts equal space on both sides, which
      // centres the text; TextAlign.Center only affects how lines align once the text wraps.
      Text(
        text = stringResource(R.string.setting_departments),
        fontSize = 24.sp,
        textAlign = TextAlign.Center
      )
    }
  }

  internal val departmentsHeadingSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(40.dp))
  }

  /**
   * SwitchDefaults.IconSize is the Material 3 size for an icon inside a switch thumb; a null
   * content description keeps the icon out of accessibility announcements.
   */
  internal val caskCheckIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  internal val caskSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val draughtCheckIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  internal val draughtSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val bottlesCheckIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  internal val bottlesSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val ciderCheckIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize)
    )
  }

  /**
   * Uses 40 dp rather than the 20 dp of the other category spacers, the same gap left after each
   * heading.
   */
  internal val ciderSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(40.dp))
  }

  internal val sellByHeading: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceAround,
      verticalAlignment = Alignment.Top
    ) {
      // Built like the departments heading, so both headings centre the same way.
      Text(
        text = stringResource(R.string.setting_sellby),
        fontSize = 24.sp,
        textAlign = TextAlign.Center
      )
    }
  }

  internal val sellByHeadingSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(40.dp))
  }

  internal val caskSellBySpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val draughtSellBySpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  internal val bottlesSellBySpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }

  /**
   * Like the other sell-by spacers, this gives 20 dp, not the 40 dp that ends the departments
   * block.
   */
  internal val ciderSellBySpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(20.dp))
  }
}
