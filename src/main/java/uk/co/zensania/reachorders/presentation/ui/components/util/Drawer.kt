/*
 * Builds the side navigation drawer's content for the orders app. DrawerList pairs each menu label
 * with an icon resource and a Screen route. DrawerDetail draws, from top to bottom, a
 * primary-coloured header band, the app name as a title, and three tappable entries for Returns,
 * Departments and Minimum Pricing, separated by thick dividers. Each entry asks the supplied
 * NavController to go to its route and then calls the caller's switchDrawer callback, so the
 * hosting screen decides how the drawer is actually opened or closed.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.navigation.Screen
import uk.co.zensania.reachorders.utils.NavigationItem

/**
 * Labels here are literal strings, while the entries drawn in DrawerDetail take their text from
 * string resources, so changing one does not change the other.
 */
val DrawerList = listOf<NavigationItem>(
    NavigationItem("Returns",
        R.drawable.ic_mnu_returns,
        Screen.Returns.route
    ),
    NavigationItem("Departments",
        R.drawable.ic_mnu_department,
        Screen.Departments.route
    ),
    NavigationItem("Minimum Pricing",
        R.drawable.ic_pricing,
        Screen.PriceFinder.route
    ),
    NavigationItem("Email Accounts",
        R.drawable.ic_email_24,
        Screen.EmailAccounts.route
    ),
    NavigationItem("Settings",
        R.drawable.ic_settings,
        Screen.Settings.route
    ),
    NavigationItem("Products",
        R.drawable.ic_beer,
        Screen.Products.route
    )
)

/**
 * switchDrawer is called after every navigation tap; navController must already have a graph
 * containing the Returns, Departments and PriceFinder routes, or navigate fails for that entry.
 */
@Composable
fun DrawerDetail(
    switchDrawer: () -> Unit,
    navController: NavController,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxHeight(0.2f) makes this band 20% of the height the drawer gives it, so on a
            // 600dp-tall drawer it is 120dp high.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f), color = MaterialTheme.colorScheme.primary) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The primary background matches the header band above, so the title reads as part of
            // the same coloured block across the full width.
            Text(text = stringResource(id = R.string.app_name),
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primary)
                    .fillMaxWidth(),
                fontSize = 28.sp, textAlign = TextAlign.Center)
        }
        // This divider separates the title from the menu entries; a matching divider follows the
        // Departments entry and another closes the list after Minimum Pricing.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = 4.dp,
            color = MaterialTheme.colorScheme.secondary)
        // Because padding comes first in the modifier chain, the 16dp margin lies outside both the
        // background and the clickable area, so taps in the gap between entries do nothing.
        Surface(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .clickable(onClick = {
                    navController.navigate(Screen.Returns.route)
                    switchDrawer()
                })) {
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start) {
                // size fixes the icon at 32dp and wrapContentWidth keeps any narrower drawn
                // content pinned to the start edge.
                Image(painter = painterResource(id = R.drawable.ic_mnu_returns),
                    contentDescription = "Top Side Menu returns icon",
                    modifier = Modifier
                        .size(32.dp)
                        .wrapContentWidth(Alignment.Start))
                // The 8dp spacer keeps the label clear of the icon, and the same gap is used in
                // every entry so the labels line up.
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(id = R.string.mnu_returns))
            }

        }
        // Same layout and click handling as the Returns entry, only the route, icon and label
        // differ.
        Surface(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .clickable(onClick = {
                    navController.navigate(Screen.Departments.route)
                    switchDrawer()
                })) {
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start) {
                Image(painter = painterResource(id = R.drawable.ic_mnu_department),
                    contentDescription = "Top Side Menu departments icon",
                    modifier = Modifier
                        .size(32.dp)
                        .wrapContentWidth(Alignment.Start))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(id = R.string.mnu_departments),)
            }

        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = 4.dp,
            color = MaterialTheme.colorScheme.secondary)

        // Opens the screen registered under the PriceFinder route, shown to the user as Minimum
        // Pricing.
        Surface(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .clickable(onClick = {
                    navController.navigate(Screen.PriceFinder.route)
                    switchDrawer()
                })) {
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start) {
                Image(painter = painterResource(id = R.drawable.ic_pricing),
                    contentDescription = "Top Side Menu minimum pricing icon",
                    modifier = Modifier
                        .size(32.dp)
                        .wrapContentWidth(Alignment.Start))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(id = R.string.mnu_min_pricing),)
            }

        }
        // Final divider marks the end of the entry list.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = 4.dp,
            color = MaterialTheme.colorScheme.secondary)
    }
}
