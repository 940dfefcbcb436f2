/*
 * Tells Dagger how to build each repository interface the app injects: every provider takes a
 * network service plus one or more DTO mappers and wraps them in the matching Impl class, returned
 * as the interface type. Dagger resolves these parameters from other bindings in the graph, so
 * each service and mapper must be bound somewhere or the component fails to compile. Because every
 * provider is @Singleton, a component holding this module builds each repository once and hands
 * that same instance to every consumer.
 */
package uk.co.zensania.reachorders.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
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
import uk.co.zensania.reachorders.presentation.ui.repositories.DeliveryRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.DeliveryRepositoryImpl
import uk.co.zensania.reachorders.presentation.ui.repositories.EmailRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.EmailRepositoryImpl
import uk.co.zensania.reachorders.presentation.ui.repositories.LoginRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.LoginRepositoryImpl
import uk.co.zensania.reachorders.presentation.ui.repositories.OrderRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.OrderRepositoryImpl
import uk.co.zensania.reachorders.presentation.ui.repositories.ProductRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.ProductRepositoryImpl
import uk.co.zensania.reachorders.presentation.ui.repositories.SettingRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.SettingRepositoryImpl
import uk.co.zensania.reachorders.presentation.ui.repositories.SupplierRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.SupplierRepositoryImpl

/**
 * Declared as an object, so Dagger calls the provider methods directly without creating a module
 * instance.
 */
@Module
object RepositoryModule {

    /**
     * The product repository has the most dependencies: one service and four mappers, passed in
     * the order the Impl constructor declares them.
     */
    @Singleton
    @Provides
    fun provideProductRepository(
        productService: ProductService,
        productListDtoMapper: ProductListDtoMapper,
        pricesDtoMapper: PricesDtoMapper,
        supplierListDtoMapper: SupplierListDtoMapper,
        departmentDtoMapper: DepartmentDtoMapper
    ): ProductRepository {
        // Returning the interface type means consumers depend only on ProductRepository, so
        // replacing the Impl changes just this line.
        return ProductRepositoryImpl(
            productService,
            productListDtoMapper,
            pricesDtoMapper,
            supplierListDtoMapper,
            departmentDtoMapper
        )
    }

    /**
     * Supplier and delivery providers share the same shape: one service paired with one mapper.
     */
    @Singleton
    @Provides
    fun provideSupplierRepository(
        supplierService: SupplierService,
        supplierDtoMapper: SupplierDtoMapper
    ): SupplierRepository {
        return SupplierRepositoryImpl(
            supplierService,
            supplierDtoMapper
        )
    }

    /**
     * The order service comes with two mappers; each is a separate binding Dagger must supply
     * before this repository can be created.
     */
    @Singleton
    @Provides
    fun provideOrderRepository(
        orderService: OrderService,
        orderStatusDtoMapper: OrderStatusDtoMapper,
        printOrderDtoMapper: PrintOrderDtoMapper,
    ): OrderRepository {
        return OrderRepositoryImpl(
            orderService,
            orderStatusDtoMapper,
            printOrderDtoMapper
        )
    }

    @Singleton
    @Provides
    fun provideDeliveryRepository(
        deliveryService: DeliveryService,
        deliveryDtoMapper: DeliveryDtoMapper
    ): DeliveryRepository {
        return DeliveryRepositoryImpl(
            deliveryService,
            deliveryDtoMapper
        )
    }

    /**
     * Login and email repositories follow the single-service, single-mapper pattern, so adding a
     * dependency means updating both this signature and the Impl constructor.
     */
    @Singleton
    @Provides
    fun provideLoginRepository(
        loginService: LoginService,
        loginDtoMapper: LoginDtoMapper
    ): LoginRepository {
        return LoginRepositoryImpl(
            loginService,
            loginDtoMapper
        )
    }

    @Singleton
    @Provides
    fun provideEmailRepository(
        emailService: EmailService,
        emailDtoMapper: EmailDtoMapper
    ): EmailRepository {
        return EmailRepositoryImpl(
            emailService,
            emailDtoMapper
        )
    }

    /**
     * The settings repository needs two mappers, so a missing VersionsDtoMapper binding stops this
     * provider from resolving, not just version handling.
     */
    @Singleton
    @Provides
    fun provideSettingRepository(
        settingService: SettingService,
        settingDtoMapper: SettingDtoMapper,
        versionsDtoMapper: VersionsDtoMapper
    ): SettingRepository {
        // Scoped as a singleton, so every consumer of SettingRepository shares this one instance
        // within the component.
        return SettingRepositoryImpl(
            settingService,
            settingDtoMapper,
            versionsDtoMapper
        )
    }
}
