/*
 * Defines the app's navigation destinations as a closed set, each object carrying the route string
 * that the navigation controller matches against. AppActions passes these routes to navigate
 * directly, or uses them as the first segment of parameterised paths such as "productPricing/7".
 */
package uk.co.zensania.reachorders.presentation.ui.navigation

/**
 * Because the class is sealed, every Screen is one of the objects below, so a when over Screen can
 * be exhaustive.
 */
sealed class Screen(val route: String) {
    data object Main: Screen("MainScreen")
    data object Home: Screen("HomeScreen")
    data object Welcome: Screen("WelcomeScreen")
    data object Start: Screen("StartScreen")
    data object Login: Screen("LoginScreen")
    data object Returns: Screen("Returns")
    data object ReturnDetails: Screen("ReturnDetails")
    data object Products: Screen("Products")
    data object Departments: Screen("Departments")
    data object Suppliers: Screen("Suppliers")
    data object Pricing: Screen("Pricing")
    data object SupplierPricing: Screen("SupplierPricing")
    data object ProductPricing: Screen("productPricing")
    data object Deliveries: Screen("Deliveries")
    data object PriceFinder: Screen("PriceFinder")
    data object EmailAccounts: Screen("EmailAccounts")
    data object Settings: Screen("Settings")
    data object SplashScreen: Screen("SplashScreen")
    data object PreviousOrders: Screen("PreviousOrders")
    data object SearchProducts: Screen("SearchProducts")
    data object FindSuppliers: Screen("FindSuppliers")
    data object PrintOrder: Screen("PrintOrder")
    data object Password: Screen("Password")
}
