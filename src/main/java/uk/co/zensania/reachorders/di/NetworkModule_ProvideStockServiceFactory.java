/*
 * Answers Dagger requests for ProductService by calling
 * NetworkModule.INSTANCE.provideStockService, and rejects a null result with an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.ProductService;

public final class NetworkModule_ProvideStockServiceFactory implements Factory<ProductService> {
  @Override
  public ProductService get() {
    return provideStockService();
  }

  public static NetworkModule_ProvideStockServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductService provideStockService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStockService());
  }

  /**
   * Created once on first access by class initialization; create() returns this object every time.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideStockServiceFactory INSTANCE = new NetworkModule_ProvideStockServiceFactory();
  }
}
