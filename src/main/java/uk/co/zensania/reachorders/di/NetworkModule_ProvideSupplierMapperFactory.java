/*
 * Delegates Dagger requests for SupplierDtoMapper to NetworkModule.INSTANCE.provideSupplierMapper,
 * and throws rather than inject a null mapper.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.SupplierDtoMapper;

public final class NetworkModule_ProvideSupplierMapperFactory implements Factory<SupplierDtoMapper> {
  @Override
  public SupplierDtoMapper get() {
    return provideSupplierMapper();
  }

  public static NetworkModule_ProvideSupplierMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierDtoMapper provideSupplierMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSupplierMapper());
  }

  /**
   * The holder class delays construction until first use, and class initialization makes sure only
   * one instance is ever built.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideSupplierMapperFactory INSTANCE = new NetworkModule_ProvideSupplierMapperFactory();
  }
}
