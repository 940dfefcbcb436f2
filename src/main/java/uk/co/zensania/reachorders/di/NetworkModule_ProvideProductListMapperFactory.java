/*
 * Stateless Dagger factory producing a ProductListDtoMapper via
 * NetworkModule.INSTANCE.provideProductListMapper, and rejecting a null result.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.ProductListDtoMapper;

public final class NetworkModule_ProvideProductListMapperFactory implements Factory<ProductListDtoMapper> {
  @Override
  public ProductListDtoMapper get() {
    return provideProductListMapper();
  }

  public static NetworkModule_ProvideProductListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductListDtoMapper provideProductListMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProductListMapper());
  }

  /**
   * The single instance is created lazily through class initialization and is reused by every
   * create() call, since the factory has no fields that could differ.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideProductListMapperFactory INSTANCE = new NetworkModule_ProvideProductListMapperFactory();
  }
}
