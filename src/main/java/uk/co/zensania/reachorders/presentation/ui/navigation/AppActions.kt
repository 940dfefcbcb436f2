/*
 * Wraps a NavHostController in ready-made navigation lambdas, so screens can move between
 * destinations without holding the controller. Most lambdas push a fixed Screen route. A few first
 * trim the back stack with popUpTo or popBackStack. Those that take arguments build
 * "route/arg/..." paths. Every lambda captures the same controller, so they all act on one shared
 * back stack.
 */
package uk.co.zensania.reachorders.presentation.ui.navigation

import androidx.navigation.NavHostController

internal class AppActions(navController: NavHostController) {
    val toPrevious: () -> Unit = {
        navController.navigate(Screen.PreviousOrders.route)
    }
    val toSearchProduct: () -> Unit = {
        navController.navigate(Screen.SearchProducts.route)
    }

    val toFindSuppliers: () -> Unit = {
        navController.navigate(Screen.FindSuppliers.route)
    }
    val toPrintOrder: () -> Unit = {
        navController.navigate(Screen.PrintOrder.route)
    }
    /**
     * Opens PrintOrder and pops Home, plus every destination above it, off the back stack, so Back
     * no longer returns into those screens.
     */
    val toOrderSubmitted: () -> Unit = {
        navController.navigate(Screen.PrintOrder.route) {
            popUpTo(Screen.Home.route) { inclusive = true }
        }
    }

    val toLogin: () -> Unit = {
        navController.navigate(Screen.Login.route)
    }
    val toWelcome: () -> Unit = {
        navController.navigate(Screen.Welcome.route)
    }
    val toStart: () -> Unit = {
        navController.navigate(Screen.Start.route)
    }
    /**
     * popUpTo Main with inclusive removes an existing Main entry and everything above it before
     * the new Main is pushed, so Main replaces that entry instead of stacking a duplicate.
     */
    val toHome: () -> Unit = {
        navController.navigate(Screen.Main.route) {
            popUpTo(Screen.Main.route) { inclusive = true }
        }
    }

    /**
     * Pops the current top destination first, so Main takes its place rather than sitting above
     * it.
     */
    val toMain: () -> Unit = {
        navController.popBackStack()
        navController.navigate(Screen.Main.route)
    }
    /**
     * Uses the same single-entry pattern as toHome: any earlier Returns entry and the screens
     * above it are cleared before Returns is pushed again.
     */
    val toReturns: () -> Unit = {
        navController.navigate(Screen.Returns.route) {
            popUpTo(Screen.Returns.route) { inclusive = true }
        }
    }
    val toSuppliers: () -> Unit = {
        navController.navigate(Screen.Suppliers.route)
    }

    val toPricing: () -> Unit = {
        navController.navigate(Screen.Pricing.route)
    }
    /**
     * The arguments become path segments in order, so (3, "Dairy") navigates to
     * "SupplierPricing/3/Dairy".
     */
    val toSupplierPricing: (Int, String) -> Unit = { supplierId, supplier ->
        navController.navigate("${Screen.SupplierPricing.route}/$supplierId/$supplier")
    }
    val toDeliveries: () -> Unit = {
        navController.navigate(Screen.Deliveries.route)
    }
    val toPriceFinder: () -> Unit = {
        navController.navigate(Screen.PriceFinder.route)
    }

    val toEmail: () -> Unit = {
        navController.navigate(Screen.EmailAccounts.route)
    }
    val toSettings: () -> Unit = {
        navController.navigate(Screen.Settings.route)
    }
    val toProductPrices: (Int) -> Unit = { supplierId ->
        navController.navigate("${Screen.ProductPricing.route}/$supplierId")
    }
    /**
     * The product and department become the two trailing segments, so ("Milk", "Chilled") gives
     * "ReturnDetails/Milk/Chilled".
     */
    val toReturnDetails: (String, String) -> Unit = { product, department ->
        navController.navigate("${Screen.ReturnDetails.route}/$product/$department")
    }
    val toReset: (String) -> Unit = { userId ->
        navController.navigate("${Screen.Password.route}/$userId")
    }
}
