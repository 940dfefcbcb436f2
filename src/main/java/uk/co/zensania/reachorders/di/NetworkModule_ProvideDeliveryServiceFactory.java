/*
 * Hands Dagger a DeliveryService by delegating to NetworkModule.INSTANCE.provideDeliveryService,
 * and stores no state of its own. A null return is rejected with an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.DeliveryService;

public final class NetworkModule_ProvideDeliveryServiceFactory implements Factory<DeliveryService> {
  @Override
  public DeliveryService get() {
    return provideDeliveryService();
  }

  public static NetworkModule_ProvideDeliveryServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryService provideDeliveryService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDeliveryService());
  }

  /**
   * The single factory is built lazily on first access; create() returns this same object every
   * time.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideDeliveryServiceFactory INSTANCE = new NetworkModule_ProvideDeliveryServiceFactory();
  }
}
