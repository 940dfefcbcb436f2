/*
 * Routes Dagger requests for a PricesDtoMapper to NetworkModule.INSTANCE.providePricesMapper, and
 * fails with an exception if that returns null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.PricesDtoMapper;

public final class NetworkModule_ProvidePricesMapperFactory implements Factory<PricesDtoMapper> {
  @Override
  public PricesDtoMapper get() {
    return providePricesMapper();
  }

  /**
   * Always returns the same holder instance, created once on first access, because the factory
   * keeps no per-use data.
   */
  public static NetworkModule_ProvidePricesMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PricesDtoMapper providePricesMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePricesMapper());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvidePricesMapperFactory INSTANCE = new NetworkModule_ProvidePricesMapperFactory();
  }
}
