/*
 * Creates a SupplierRepository on demand by fetching a SupplierService and a SupplierDtoMapper
 * from the stored providers and passing them to
 * RepositoryModule.INSTANCE.provideSupplierRepository. The static create method builds the
 * factory. The static provision method offers the same construction for callers that already hold
 * both dependencies.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.netwok.SupplierService;
import uk.co.zensania.reachorders.netwok.model.SupplierDtoMapper;
import uk.co.zensania.reachorders.presentation.ui.repositories.SupplierRepository;

public final class RepositoryModule_ProvideSupplierRepositoryFactory implements Factory<SupplierRepository> {
  private final Provider<SupplierService> supplierServiceProvider;

  private final Provider<SupplierDtoMapper> supplierDtoMapperProvider;

  private RepositoryModule_ProvideSupplierRepositoryFactory(
      Provider<SupplierService> supplierServiceProvider,
      Provider<SupplierDtoMapper> supplierDtoMapperProvider) {
    this.supplierServiceProvider = supplierServiceProvider;
    this.supplierDtoMapperProvider = supplierDtoMapperProvider;
  }

  @Override
  public SupplierRepository get() {
    // Both providers are consulted on every call, the service first and then the mapper.
    return provideSupplierRepository(supplierServiceProvider.get(), supplierDtoMapperProvider.get());
  }

  public static RepositoryModule_ProvideSupplierRepositoryFactory create(
      Provider<SupplierService> supplierServiceProvider,
      Provider<SupplierDtoMapper> supplierDtoMapperProvider) {
    return new RepositoryModule_ProvideSupplierRepositoryFactory(supplierServiceProvider, supplierDtoMapperProvider);
  }

  public static SupplierRepository provideSupplierRepository(SupplierService supplierService,
      SupplierDtoMapper supplierDtoMapper) {
    // A null from the module method surfaces here as a NullPointerException instead of being
    // injected as null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSupplierRepository(supplierService, supplierDtoMapper));
  }
}
