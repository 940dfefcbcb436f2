/*
 * Supplies a SupplierService by forwarding each request to
 * NetworkModule.INSTANCE.provideSupplierService, and turns a null return into an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.SupplierService;

public final class NetworkModule_ProvideSupplierServiceFactory implements Factory<SupplierService> {
  @Override
  public SupplierService get() {
    return provideSupplierService();
  }

  public static NetworkModule_ProvideSupplierServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached here, so repeated calls reach the module method each time.
   */
  public static SupplierService provideSupplierService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSupplierService());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideSupplierServiceFactory INSTANCE = new NetworkModule_ProvideSupplierServiceFactory();
  }
}
