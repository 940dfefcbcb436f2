/*
 * Builds an OrderRepository from an OrderService and two mappers, one for order status data and
 * one for print order data, and hands the actual construction to the RepositoryModule singleton.
 * get() resolves all three providers in argument order on every call. The static
 * provideOrderRepository runs the same provision when the instances are already in hand.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.netwok.OrderService;
import uk.co.zensania.reachorders.netwok.model.OrderStatusDtoMapper;
import uk.co.zensania.reachorders.netwok.model.PrintOrderDtoMapper;
import uk.co.zensania.reachorders.presentation.ui.repositories.OrderRepository;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<OrderService> orderServiceProvider;

  private final Provider<OrderStatusDtoMapper> orderStatusDtoMapperProvider;

  private final Provider<PrintOrderDtoMapper> printOrderDtoMapperProvider;

  private RepositoryModule_ProvideOrderRepositoryFactory(
      Provider<OrderService> orderServiceProvider,
      Provider<OrderStatusDtoMapper> orderStatusDtoMapperProvider,
      Provider<PrintOrderDtoMapper> printOrderDtoMapperProvider) {
    this.orderServiceProvider = orderServiceProvider;
    this.orderStatusDtoMapperProvider = orderStatusDtoMapperProvider;
    this.printOrderDtoMapperProvider = printOrderDtoMapperProvider;
  }

  @Override
  public OrderRepository get() {
    // Nothing is cached here, so each get() asks every provider again and produces as many
    // repositories as the module method creates.
    return provideOrderRepository(orderServiceProvider.get(), orderStatusDtoMapperProvider.get(), printOrderDtoMapperProvider.get());
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      Provider<OrderService> orderServiceProvider,
      Provider<OrderStatusDtoMapper> orderStatusDtoMapperProvider,
      Provider<PrintOrderDtoMapper> printOrderDtoMapperProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(orderServiceProvider, orderStatusDtoMapperProvider, printOrderDtoMapperProvider);
  }

  public static OrderRepository provideOrderRepository(OrderService orderService,
      OrderStatusDtoMapper orderStatusDtoMapper, PrintOrderDtoMapper printOrderDtoMapper) {
    // checkNotNullFromProvides rejects a null result from the module method with a
    // NullPointerException instead of letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderRepository(orderService, orderStatusDtoMapper, printOrderDtoMapper));
  }
}
