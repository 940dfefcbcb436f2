/*
 * Builds the app's navigation graph, mapping each route from Screen to the composable drawn for it
 * and starting at the destination held by loginViewModel. The navigation callbacks handed to every
 * screen come from one AppActions built around the given NavHostController, so screens move by
 * calling lambdas and never touch the controller directly. On entry, each destination except Home
 * writes its title into screenName on the Hilt-provided LoginViewModel, using an empty string for
 * the start, login, password, welcome and main screens. Routes with arguments declare typed path
 * placeholders and read the values back from the back stack entry's arguments bundle.
 */
package uk.co.zensania.reachorders.presentation.ui.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import uk.co.zensania.reachorders.EnvironmentChoice
import uk.co.zensania.reachorders.LoginScreen
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.Delivery
import uk.co.zensania.reachorders.presentation.ui.components.Department
import uk.co.zensania.reachorders.presentation.ui.components.Emails
import uk.co.zensania.reachorders.presentation.ui.components.FindSuppliers
import uk.co.zensania.reachorders.presentation.ui.components.MainScreen
import uk.co.zensania.reachorders.presentation.ui.components.Password
import uk.co.zensania.reachorders.presentation.ui.components.PriceFinder
import uk.co.zensania.reachorders.presentation.ui.components.Product
import uk.co.zensania.reachorders.presentation.ui.components.ProductPricing
import uk.co.zensania.reachorders.presentation.ui.components.PrintOrder
import uk.co.zensania.reachorders.presentation.ui.components.ProdList
import uk.co.zensania.reachorders.presentation.ui.components.Returns
import uk.co.zensania.reachorders.presentation.ui.components.Settings
import uk.co.zensania.reachorders.presentation.ui.components.SupplierPrices
import uk.co.zensania.reachorders.presentation.ui.components.Suppliers
import uk.co.zensania.reachorders.presentation.ui.components.Welcome
import uk.co.zensania.reachorders.presentation.ui.viewmodels.LoginViewModel
import uk.co.zensania.reachorders.utils.appContext

/**
 * If a caller passes its own loginViewModel, the start destination is read from that model while
 * titles still go to the Hilt instance below. With the default argument, both hiltViewModel()
 * calls resolve against the same owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationComponent(
    navController: NavHostController,
    loginViewModel: LoginViewModel = hiltViewModel()
) {
    // Screen titles are set on the Hilt-provided instance, not on the passed-in model
    val viewModel: LoginViewModel = hiltViewModel()
    // Keying remember on navController means AppActions is rebuilt only when a different
    // controller is passed in, so the lambdas stay the same across recompositions.
    val actions = remember(navController) { AppActions(navController) } //Defines all the navigation actions based on the navigation controller
    val startDestination: String = loginViewModel.startDestination.value // Current start destination

    // NavHost takes startDestination when it first builds the graph, so the value must already be
    // set by the time this composes.
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(
            route = Screen.Start.route
        ) {
            // The empty title assignment runs on every recomposition of the destination, not just
            // on first entry.
            viewModel.screenName.value = ""
            EnvironmentChoice ( toStart = actions.toLogin )
        }

        composable(
            route = Screen.Login.route
        ) {
            viewModel.screenName.value = ""
            LoginScreen(actions.toMain, actions.toHome, actions.toWelcome, actions.toReset)
        }

        // The placeholder makes userId a required path segment, so a route like "<Password
        // route>/42" yields "42". The `!!` only fails if the entry has no arguments bundle at all.
        composable(
            route = Screen.Password.route + "/{userId}",
            arguments = listOf(navArgument("userId") { type = NavType.StringType })
        ) {
            viewModel.screenName.value = ""
            Password(it.arguments?.getString("userId")!!, actions.toReset, actions.toMain, actions.toHome, actions.toWelcome)
        }

        composable(
            route = Screen.Welcome.route
        ) {
            viewModel.screenName.value = ""
            Welcome(actions.toMain, actions.toHome, actions.toWelcome)
        }

        // Renders a fixed label and leaves screenName as it is, so the title stays whatever the
        // previous destination assigned.
        composable(
            route = Screen.Home.route
        ) {
            Text(
                text = "Reach Orders"
            )
        }

        composable(
            route = Screen.Main.route
        ) {
            viewModel.screenName.value = ""
            MainScreen (
                toPrevious = actions.toPrevious,
                toSearchProduct = actions.toSearchProduct,
                toFindSuppliers = actions.toFindSuppliers,
                toPrintOrder = actions.toPrintOrder,
                toSuppliers = actions.toSuppliers,
                toPricing = actions.toPricing,
                toDeliveries = actions.toDeliveries
            )

        }

        // Previous Orders, Pricing, Returns and Search Products all render ProdList with the same
        // two callbacks; the resource string passed as the title is the only argument that differs
        // between them.
        composable(
            route = Screen.PreviousOrders.route
        ) {
            viewModel.screenName.value = "Previous Orders"
            // The title is looked up through the application context on each composition, so it
            // follows the app's current resources.
            val listTitle = appContext.getString(R.string.list_req_previous)
            ProdList(
                listTitle,
                toProductPricing = actions.toProductPrices,
                toReturnDetails = actions.toReturnDetails
            )

        }

        // Unlike the ProdList destinations, this one also receives toOrderSubmitted.
        composable(
            route = Screen.FindSuppliers.route
        ) {
            viewModel.screenName.value = "Find Suppliers"
            val listTitle = appContext.getString(R.string.list_req_find_suppliers)
            FindSuppliers(
                listTitle,
                toProductPricing = actions.toProductPrices,
                toReturnDetails = actions.toReturnDetails,
                toOrderSubmitted = actions.toOrderSubmitted
            )
        }

        composable(
            route = Screen.Pricing.route
        ) {
            viewModel.screenName.value = "Pricing"
            val listTitle = appContext.getString(R.string.list_req_prices)
            ProdList(
                listTitle,
                toProductPricing = actions.toProductPrices,
                toReturnDetails = actions.toReturnDetails
            )
        }

        composable(
            route = Screen.Deliveries.route
        ) {
            viewModel.screenName.value = "Deliveries"
            Delivery()
        }

        composable(
            route = Screen.Returns.route
        ) {
            viewModel.screenName.value = "Returns"
            val listTitle = appContext.getString(R.string.list_req_returns)
            ProdList(
                listTitle,
                toProductPricing = actions.toProductPrices,
                toReturnDetails = actions.toReturnDetails
            )
        }

        composable(
            route = Screen.SearchProducts.route
        ) {
            viewModel.screenName.value = "Search Products"
            val listTitle = appContext.getString(R.string.list_req_search)
            ProdList(
                listTitle,
                toProductPricing = actions.toProductPrices,
                toReturnDetails = actions.toReturnDetails
            )
        }

        // supplierId is declared IntType, so a path segment that is not an integer will not match
        // this route. For example, "<SupplierPricing route>/7/North" gives supplierId 7 and
        // supplier "North".
        composable(
            route = Screen.SupplierPricing.route + "/{supplierId}/{supplier}",
            arguments = listOf(
                navArgument("supplierId") { type = NavType.IntType; },
                navArgument("supplier") { type = NavType.StringType }
            )) {
                viewModel.screenName.value = "Supplier Pricing"
                // Bundle.getInt returns a non-null Int, so a null here can only come from a
                // missing arguments bundle, which the `!!` below turns into an exception.
                val supplierId = it.arguments?.getInt("supplierId")
                SupplierPrices(
                    supplierId!!,
                    it.arguments?.getString("supplier")!!)
        }

        // This uses the same integer path argument as SupplierPricing, but it is read without
        // `!!`.
        composable(
            route = Screen.ProductPricing.route + "/{prodId}",
            arguments = listOf(
                navArgument("prodId") { type = NavType.IntType; },
            )) {
                viewModel.screenName.value = "Product Pricing"
                val prodId = it.arguments?.getInt("prodId")
                // The check covers only a missing bundle, because getInt gives 0 rather than null
                // for an absent key. When the bundle is missing, the destination draws nothing
                // instead of throwing.
                if (prodId != null) {
                    ProductPricing(
                       prodId = prodId
                    )
                }
        }

        composable(
            route = Screen.PrintOrder.route
        ) {
            viewModel.screenName.value = "Print Order"
            PrintOrder(
                toOrderSubmitted = actions.toOrderSubmitted
            )
        }

        composable(
            route = Screen.Suppliers.route
        ) {
            viewModel.screenName.value = "Suppliers"
            Suppliers(actions.toSupplierPricing)
        }

        // Each placeholder matches a single path segment, so product or department values
        // containing a slash must be encoded before navigating here.
        composable(
            route = Screen.ReturnDetails.route + "/{product}/{department}",
            arguments = listOf(
                navArgument("product") { type = NavType.StringType },
                navArgument("department") { type = NavType.StringType },)) {
            viewModel.screenName.value = "Return Details"
            // A null product skips the Returns screen entirely. A null department inside that
            // branch throws through `!!`.
            val product = it.arguments?.getString("product")
            if (product != null) {
                // actions.toReturns is passed so the details screen can lead to the Returns list
                // destination.
                Returns(
                    product,
                    it.arguments?.getString("department")!!,
                    actions.toReturns
                )
            }

        }

        composable(
            route = Screen.Products.route
        ) {
            viewModel.screenName.value = "Products"
            Product()
        }

        composable(
            route = Screen.Departments.route
        ) {
            viewModel.screenName.value = "Departments"
            Department()
        }

        composable(
            route = Screen.PriceFinder.route
        ) {
            viewModel.screenName.value = "Price Finder"
            PriceFinder()
        }
        // The route is EmailAccounts, but the title written is "Emails".
        composable(
            route = Screen.EmailAccounts.route
        ) {
            viewModel.screenName.value = "Emails"
            Emails()
        }

        composable(
            route = Screen.Settings.route
        ) {
            viewModel.screenName.value = "Settings"
            Settings ()
        }

    }
}
