/*
 * Stateless factory that returns NetworkModule.INSTANCE's OrderStatusDtoMapper on every request,
 * and throws when the module produces null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.OrderStatusDtoMapper;

public final class NetworkModule_ProvideOrderStatusMapperFactory implements Factory<OrderStatusDtoMapper> {
  @Override
  public OrderStatusDtoMapper get() {
    return provideOrderStatusMapper();
  }

  public static NetworkModule_ProvideOrderStatusMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderStatusDtoMapper provideOrderStatusMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOrderStatusMapper());
  }

  /**
   * The lazy holder builds one factory on first use; since it carries no state, sharing it across
   * the whole graph is harmless.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideOrderStatusMapperFactory INSTANCE = new NetworkModule_ProvideOrderStatusMapperFactory();
  }
}
