/*
 * Stateless factory that supplies a SupplierListDtoMapper from
 * NetworkModule.INSTANCE.provideSupplierListMapper on each request, and fails fast if that call
 * yields null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.SupplierListDtoMapper;

public final class NetworkModule_ProvideSupplierListMapperFactory implements Factory<SupplierListDtoMapper> {
  @Override
  public SupplierListDtoMapper get() {
    return provideSupplierListMapper();
  }

  /**
   * Sharing one factory is enough because it holds no fields; the holder creates it lazily the
   * first time this method runs.
   */
  public static NetworkModule_ProvideSupplierListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierListDtoMapper provideSupplierListMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSupplierListMapper());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideSupplierListMapperFactory INSTANCE = new NetworkModule_ProvideSupplierListMapperFactory();
  }
}
