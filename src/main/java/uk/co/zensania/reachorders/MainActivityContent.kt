/*
 * Builds the app's root screen: a themed full-screen surface holding a modal navigation drawer
 * whose entries come from DrawerList, wrapped around a Scaffold that hosts NavigationComponent.
 * One nav controller is created at the top and shared by the drawer's click handlers and the
 * navigation host, so drawer taps change the same back stack the host renders. The other members
 * are text labels for the sign-in form, read from string resources.
 */
package uk.co.zensania.reachorders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.presentation.ui.components.util.DrawerList
import uk.co.zensania.reachorders.presentation.ui.navigation.NavigationComponent
import uk.co.zensania.reachorders.presentation.ui.theme.REACHOrdersTheme

object MainActivityContent {

    val mainContent: @Composable () -> Unit = {
        val navController = rememberNavController()
        REACHOrdersTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                // Closing the drawer is a suspend call, but onClick is a plain callback, so this
                // composition-bound scope is needed to launch it.
                val scope = rememberCoroutineScope()
                // Using rememberSaveable keeps the highlighted entry across configuration changes.
                // It starts at 0, so the first DrawerList entry shows as selected until the user
                // taps another. The index changes only through drawer clicks and is not read back
                // from the current route.
                val selectedItemIndex = rememberSaveable { mutableIntStateOf(0) }
                ModalNavigationDrawer(
                    drawerContent = {
                        ModalDrawerSheet {
                            Spacer(modifier = Modifier.height(16.dp))
                            // Each entry compares its position with the saved index. For example,
                            // tapping the third entry stores 2, and on recomposition only that
                            // entry renders as selected.
                            DrawerList.forEachIndexed { index, drawerItem ->
                                val isSelected = index == selectedItemIndex.intValue

                                // The icon always uses selectedIcon, whether or not the entry is
                                // the selected one.
                                NavigationDrawerItem(
                                    label = {
                                        Text(
                                            text = drawerItem.title,
                                            fontSize = 22.sp
                                        )
                                    },
                                    selected = isSelected,
                                    onClick = {
                                        // Navigate, remember the selection and close the drawer
                                        navController.navigate(drawerItem.route)
                                        selectedItemIndex.intValue = index
                                        scope.launch {
                                            // close() suspends until the closing animation ends.
                                            // Launching it lets the click handler return at once,
                                            // after the navigation and selection update have
                                            // already happened.
                                            drawerState.close()
                                        }
                                    },
                                    icon = {
                                        Icon(
                                            painter = painterResource(id = drawerItem.selectedIcon),
                                            contentDescription = drawerItem.title
                                        )
                                    },
                                    modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding)
                                )
                            }
                        }
                    },
                    drawerState = drawerState,
                ) {
                    Scaffold() {
                        // The host gets the same controller the drawer items navigate with, which
                        // keeps them in step.
                        NavigationComponent(navController = navController)
                    }
                }
            }
        }
    }

    /**
     * The userIdLabel and passwordLabel slots take no receiver, so they fit any plain composable
     * content parameter.
     */
    val userIdLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.label_userid),
            fontSize = 20.sp,
        )
    }

    val passwordLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.label_password),
            fontSize = 20.sp,
        )
    }

    /**
     * The RowScope receiver lets these labels be passed wherever a row-scoped content lambda is
     * expected.
     */
    val signInLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.sign_in),
            fontSize = 28.sp
        )
    }

    val resetPasswordLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset_password),
            fontSize = 20.sp
        )
    }
}
