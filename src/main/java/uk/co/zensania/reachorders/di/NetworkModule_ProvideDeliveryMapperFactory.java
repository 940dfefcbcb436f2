/*
 * Stateless Dagger factory for DeliveryDtoMapper: both get() and the static provideDeliveryMapper
 * delegate to NetworkModule.INSTANCE, and a null from the module throws instead of being injected.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.DeliveryDtoMapper;

public final class NetworkModule_ProvideDeliveryMapperFactory implements Factory<DeliveryDtoMapper> {
  @Override
  public DeliveryDtoMapper get() {
    return provideDeliveryMapper();
  }

  public static NetworkModule_ProvideDeliveryMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryDtoMapper provideDeliveryMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDeliveryMapper());
  }

  /**
   * The holder class delays building the one shared factory until create() first touches it, and
   * JVM class initialization runs that construction exactly once.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideDeliveryMapperFactory INSTANCE = new NetworkModule_ProvideDeliveryMapperFactory();
  }
}
