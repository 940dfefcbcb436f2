/*
 * Gives Dagger an OrderService by delegating each request to
 * NetworkModule.INSTANCE.provideOrderService; a null result raises an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.OrderService;

public final class NetworkModule_ProvideOrderServiceFactory implements Factory<OrderService> {
  @Override
  public OrderService get() {
    return provideOrderService();
  }

  public static NetworkModule_ProvideOrderServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * There is no caching at this level, so repeated calls reach the module method every time.
   */
  public static OrderService provideOrderService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOrderService());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideOrderServiceFactory INSTANCE = new NetworkModule_ProvideOrderServiceFactory();
  }
}
