/*
 * Stateless Dagger factory that obtains a DepartmentDtoMapper from NetworkModule.INSTANCE on each
 * request and throws if the module returns null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.DepartmentDtoMapper;

public final class NetworkModule_ProvideDepartmentMapperFactory implements Factory<DepartmentDtoMapper> {
  @Override
  public DepartmentDtoMapper get() {
    return provideDepartmentMapper();
  }

  public static NetworkModule_ProvideDepartmentMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static form lets a component call the module without holding a factory instance, and every
   * call asks the module again with no caching here.
   */
  public static DepartmentDtoMapper provideDepartmentMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDepartmentMapper());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideDepartmentMapperFactory INSTANCE = new NetworkModule_ProvideDepartmentMapperFactory();
  }
}
