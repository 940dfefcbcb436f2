/*
 * Assembles a ProductRepository from a ProductService and four mappers, covering product lists,
 * prices, supplier lists and departments. The providers are stored at construction. Each get()
 * takes one instance from each provider and hands them to
 * RepositoryModule.INSTANCE.provideProductRepository. The static create method wraps providers in
 * a factory, and provideProductRepository can be called directly when all five dependencies
 * already exist.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.netwok.ProductService;
import uk.co.zensania.reachorders.netwok.model.DepartmentDtoMapper;
import uk.co.zensania.reachorders.netwok.model.PricesDtoMapper;
import uk.co.zensania.reachorders.netwok.model.ProductListDtoMapper;
import uk.co.zensania.reachorders.netwok.model.SupplierListDtoMapper;
import uk.co.zensania.reachorders.presentation.ui.repositories.ProductRepository;

public final class RepositoryModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final Provider<ProductService> productServiceProvider;

  private final Provider<ProductListDtoMapper> productListDtoMapperProvider;

  private final Provider<PricesDtoMapper> pricesDtoMapperProvider;

  private final Provider<SupplierListDtoMapper> supplierListDtoMapperProvider;

  private final Provider<DepartmentDtoMapper> departmentDtoMapperProvider;

  /**
   * The constructor is private, so new factories come only from create(). Because every field is
   * final, the five providers stay fixed for the life of the factory.
   */
  private RepositoryModule_ProvideProductRepositoryFactory(
      Provider<ProductService> productServiceProvider,
      Provider<ProductListDtoMapper> productListDtoMapperProvider,
      Provider<PricesDtoMapper> pricesDtoMapperProvider,
      Provider<SupplierListDtoMapper> supplierListDtoMapperProvider,
      Provider<DepartmentDtoMapper> departmentDtoMapperProvider) {
    this.productServiceProvider = productServiceProvider;
    this.productListDtoMapperProvider = productListDtoMapperProvider;
    this.pricesDtoMapperProvider = pricesDtoMapperProvider;
    this.supplierListDtoMapperProvider = supplierListDtoMapperProvider;
    this.departmentDtoMapperProvider = departmentDtoMapperProvider;
  }

  @Override
  public ProductRepository get() {
    // The five providers are resolved left to right on every call. If any of them throws, the
    // repository is not built and the exception reaches the caller of get().
    return provideProductRepository(productServiceProvider.get(), productListDtoMapperProvider.get(), pricesDtoMapperProvider.get(), supplierListDtoMapperProvider.get(), departmentDtoMapperProvider.get());
  }

  public static RepositoryModule_ProvideProductRepositoryFactory create(
      Provider<ProductService> productServiceProvider,
      Provider<ProductListDtoMapper> productListDtoMapperProvider,
      Provider<PricesDtoMapper> pricesDtoMapperProvider,
      Provider<SupplierListDtoMapper> supplierListDtoMapperProvider,
      Provider<DepartmentDtoMapper> departmentDtoMapperProvider) {
    return new RepositoryModule_ProvideProductRepositoryFactory(productServiceProvider, productListDtoMapperProvider, pricesDtoMapperProvider, supplierListDtoMapperProvider, departmentDtoMapperProvider);
  }

  public static ProductRepository provideProductRepository(ProductService productService,
      ProductListDtoMapper productListDtoMapper, PricesDtoMapper pricesDtoMapper,
      SupplierListDtoMapper supplierListDtoMapper, DepartmentDtoMapper departmentDtoMapper) {
    // A null return from the module method fails here with a NullPointerException, so callers of
    // get() never receive a null ProductRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProductRepository(productService, productListDtoMapper, pricesDtoMapper, supplierListDtoMapper, departmentDtoMapper));
  }
}
