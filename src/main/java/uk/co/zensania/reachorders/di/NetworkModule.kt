/*
 * Hilt singleton module that builds one shared instance each of the data store manager, the DTO
 * mappers and the Retrofit network services. Each service gets its own Retrofit whose base URL
 * first passes through hostUrl, so a system property can point a server elsewhere without code
 * changes. Every Retrofit lists NullOnEmptyConverterFactory before the Gson converter, so it is
 * consulted first for each body type. The delivery service targets the cellar host, and all the
 * other services target the orders host.
 */
package uk.co.zensania.reachorders.di

import android.content.Context
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.zensania.reachorders.netwok.DeliveryService
import uk.co.zensania.reachorders.netwok.EmailService
import uk.co.zensania.reachorders.netwok.LoginService
import uk.co.zensania.reachorders.netwok.OrderService
import uk.co.zensania.reachorders.netwok.ProductService
import uk.co.zensania.reachorders.netwok.SettingService
import uk.co.zensania.reachorders.netwok.SupplierService
import uk.co.zensania.reachorders.netwok.model.DeliveryDtoMapper
import uk.co.zensania.reachorders.netwok.model.DepartmentDtoMapper
import uk.co.zensania.reachorders.netwok.model.EmailDtoMapper
import uk.co.zensania.reachorders.netwok.model.LoginDtoMapper
import uk.co.zensania.reachorders.netwok.model.OrderStatusDtoMapper
import uk.co.zensania.reachorders.netwok.model.PricesDtoMapper
import uk.co.zensania.reachorders.netwok.model.PrintOrderDtoMapper
import uk.co.zensania.reachorders.netwok.model.ProductListDtoMapper
import uk.co.zensania.reachorders.netwok.model.SettingDtoMapper
import uk.co.zensania.reachorders.netwok.model.SupplierDtoMapper
import uk.co.zensania.reachorders.netwok.model.SupplierListDtoMapper
import uk.co.zensania.reachorders.netwok.model.VersionsDtoMapper
import uk.co.zensania.reachorders.utils.NullOnEmptyConverterFactory
import uk.co.zensania.reachorders.utils.ReachDataStoreManager

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The system property reachorders.orders.url or reachorders.cellar.url, when set, replaces the
     * scheme and host of that server's URLs (for example http://127.0.0.1:8080 for the stand-in
     * server in stubs/); unset, the URL stays as given.
     */
    private fun hostUrl(url: String): String {
        // Everything up to the scheme separator is dropped, leaving host and path; with no "://"
        // the whole string is kept, since substringAfter returns its input when the delimiter is
        // absent.
        val hostAndPath = url.substringAfter("://")
        // The property key comes from the text before the first dot, so the orders host reads
        // reachorders.orders.url and the cellar host reads reachorders.cellar.url; when the
        // property is unset, the URL is returned unchanged, scheme included.
        val base = System.getProperty("reachorders.${hostAndPath.substringBefore('.')}.url") ?: return url
        // Trailing slashes on the base are stripped and exactly one slash is added before the path
        // after the host; for the product service that gives the base followed by
        // /api/product/orders_product.php/, keeping the final slash that Retrofit's baseUrl
        // requires.
        return base.trimEnd('/') + "/" + hostAndPath.substringAfter('/')
    }

    /**
     * Hilt supplies the application context here rather than an activity's, so the single manager
     * is not tied to any screen.
     */
    @Provides
    @Singleton
    fun provideDataStoreRepository(
        @ApplicationContext context: Context
    ) : ReachDataStoreManager {
        return ReachDataStoreManager(context)
    }

    /**
     * Each mapper is built with no arguments and scoped as a singleton, so every consumer receives
     * the same instance.
     */
    @Provides
    @Singleton
    fun provideProductListMapper(): ProductListDtoMapper {
        return ProductListDtoMapper()
    }

    @Provides
    @Singleton
    fun providePricesMapper(): PricesDtoMapper {
        return PricesDtoMapper()
    }

    @Provides
    @Singleton
    fun provideSupplierListMapper(): SupplierListDtoMapper {
        return SupplierListDtoMapper()
    }

    @Provides
    @Singleton
    fun provideSupplierMapper(): SupplierDtoMapper {
        return SupplierDtoMapper()
    }

    @Provides
    @Singleton
    fun provideDepartmentMapper(): DepartmentDtoMapper {
        return DepartmentDtoMapper()
    }

    @Provides
    @Singleton
    fun provideEmailMapper(): EmailDtoMapper {
        return EmailDtoMapper()
    }

    @Provides
    @Singleton
    fun provideSettingMapper(): SettingDtoMapper {
        return SettingDtoMapper()
    }

    @Provides
    @Singleton
    fun provideOrderStatusMapper(): OrderStatusDtoMapper {
        return OrderStatusDtoMapper()
    }

    @Provides
    @Singleton
    fun providePrintOrderMapper(): PrintOrderDtoMapper {
        return PrintOrderDtoMapper()
    }

    @Provides
    @Singleton
    fun provideDeliveryMapper(): DeliveryDtoMapper {
        return DeliveryDtoMapper()
    }

    @Provides
    @Singleton
    fun provideLoginMapper(): LoginDtoMapper {
        return LoginDtoMapper()
    }

    @Provides
    @Singleton
    fun provideVersionMapper(): VersionsDtoMapper {
        return VersionsDtoMapper()
    }

    @Provides
    @Singleton
    fun provideStockService() : ProductService {
        // Retrofit asks converter factories in the order they were added and uses the first one
        // that returns a converter; Gson returns one for any type, so NullOnEmptyConverterFactory
        // must stay ahead of it to handle any body.
        return Retrofit.Builder()
            .baseUrl(hostUrl("https://orders.venue.example/api/product/orders_product.php/"))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(ProductService::class.java)
    }

    @Provides
    @Singleton
    fun provideEmailService() : EmailService {
        // Each provider builds a separate Retrofit and Gson, so changing one service's converters
        // or base URL leaves the others untouched.
        return Retrofit.Builder()
            .baseUrl(hostUrl("https://orders.venue.example/api/email/orders_email.php/"))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(EmailService::class.java)
    }

    @Provides
    @Singleton
    fun provideSettingService() : SettingService {
        return Retrofit.Builder()
            .baseUrl(hostUrl("https://orders.venue.example/api/setting/orders_setting.php/"))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(SettingService::class.java)
    }

    @Provides
    @Singleton
    fun provideSupplierService() : SupplierService {
        return Retrofit.Builder()
            .baseUrl(hostUrl("https://orders.venue.example/api/suppliers/orders_suppliers.php/"))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(SupplierService::class.java)
    }

    @Provides
    @Singleton
    fun provideOrderService() : OrderService {
        return Retrofit.Builder()
            .baseUrl(hostUrl("https://orders.venue.example/api/orders/orders_orders.php/"))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(OrderService::class.java)
    }

    @Provides
    @Singleton
    fun provideDeliveryService() : DeliveryService {
        // Unlike the other services, this one resolves against the cellar host, so only
        // reachorders.cellar.url redirects it.
        return Retrofit.Builder()
            .baseUrl(hostUrl("https://cellar.venue.example/api/delivery/cellar_deliveries.php/"))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(DeliveryService::class.java)
    }

    @Provides
    @Singleton
    fun provideLoginService() : LoginService {
        // Login shares the orders host, so setting reachorders.orders.url moves login together
        // with the product, email, setting, supplier and order services.
        return Retrofit.Builder()
            .baseUrl(hostUrl("https://orders.venue.example/api/login/orders_login.php/"))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(LoginService::class.java)
    }

}
