/*
 * Provides PrintOrderDtoMapper by calling NetworkModule.INSTANCE.providePrintOrderMapper for each
 * request, and converts a null result into an exception instead of an injected null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.PrintOrderDtoMapper;

public final class NetworkModule_ProvidePrintOrderMapperFactory implements Factory<PrintOrderDtoMapper> {
  @Override
  public PrintOrderDtoMapper get() {
    return providePrintOrderMapper();
  }

  public static NetworkModule_ProvidePrintOrderMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable directly when no factory object is wanted; each call asks the module again, with
   * nothing cached here.
   */
  public static PrintOrderDtoMapper providePrintOrderMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrintOrderMapper());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvidePrintOrderMapperFactory INSTANCE = new NetworkModule_ProvidePrintOrderMapperFactory();
  }
}
