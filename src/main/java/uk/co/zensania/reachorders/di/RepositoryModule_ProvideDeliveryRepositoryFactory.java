/*
 * Builds a DeliveryRepository for Dagger from two dependencies. get() pulls a DeliveryService and
 * a DeliveryDtoMapper from their providers and passes both to
 * RepositoryModule.INSTANCE.provideDeliveryRepository. Because only the providers are stored,
 * building this factory creates neither dependency until get() runs, and a null repository from
 * the module throws an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.netwok.DeliveryService;
import uk.co.zensania.reachorders.netwok.model.DeliveryDtoMapper;
import uk.co.zensania.reachorders.presentation.ui.repositories.DeliveryRepository;

public final class RepositoryModule_ProvideDeliveryRepositoryFactory implements Factory<DeliveryRepository> {
  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<DeliveryDtoMapper> deliveryDtoMapperProvider;

  private RepositoryModule_ProvideDeliveryRepositoryFactory(
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<DeliveryDtoMapper> deliveryDtoMapperProvider) {
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.deliveryDtoMapperProvider = deliveryDtoMapperProvider;
  }

  @Override
  public DeliveryRepository get() {
    // Both providers are resolved on every call, service first and then mapper, so a new
    // repository is requested each time unless a provider or the module reuses objects.
    return provideDeliveryRepository(deliveryServiceProvider.get(), deliveryDtoMapperProvider.get());
  }

  public static RepositoryModule_ProvideDeliveryRepositoryFactory create(
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<DeliveryDtoMapper> deliveryDtoMapperProvider) {
    return new RepositoryModule_ProvideDeliveryRepositoryFactory(deliveryServiceProvider, deliveryDtoMapperProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds both dependencies; it still
   * rejects a null result from the module.
   */
  public static DeliveryRepository provideDeliveryRepository(DeliveryService deliveryService,
      DeliveryDtoMapper deliveryDtoMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDeliveryRepository(deliveryService, deliveryDtoMapper));
  }
}
