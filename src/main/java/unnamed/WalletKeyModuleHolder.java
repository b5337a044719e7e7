/*
 * Keeps one factory object in a static final field, made at class initialisation, for every caller
 * to reuse.
 */
package unnamed;

import in.co.caltazo.caltazo.wallet.WalletViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one WalletViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class WalletKeyModuleHolder {
  public static final WalletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletViewModel_HiltModules_KeyModule_ProvideFactory();
}
