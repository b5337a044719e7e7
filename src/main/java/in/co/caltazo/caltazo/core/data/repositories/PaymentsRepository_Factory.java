/*
 * Assembles a PaymentsRepository from eight separate data sources nested in PaymentsDataSources:
 * payment, order, cart, fund account, wallet, payout, KYC and IFSC. The constructor and create
 * only keep the eight providers; get() resolves all of them at call time and passes them to
 * newInstance, the single place that calls the repository constructor. Every source type is
 * distinct, so a misplaced argument fails to compile, but the parameter order must still match the
 * repository constructor exactly.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.CartDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.FundAccountDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.IFSCDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.KYCDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.OrderDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.PaymentDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.PayoutDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.WalletDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  /**
   * The eight provider fields are public and final; they are set once in the constructor and read
   * only by get().
   */
  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<OrderDataSource> orderDataSourceProvider;

  public final Provider<CartDataSource> cartDataSourceProvider;

  public final Provider<FundAccountDataSource> fundAccountDataSourceProvider;

  public final Provider<WalletDataSource> walletDataSourceProvider;

  public final Provider<PayoutDataSource> payoutDataSourceProvider;

  public final Provider<KYCDataSource> kycDataSourceProvider;

  public final Provider<IFSCDataSource> ifscDataSourceProvider;

  /**
   * Parameter order here is payment, order, cart, fund account, wallet, payout, KYC, IFSC, and
   * create and newInstance use the same sequence; adding a data source means extending all three
   * signatures, plus the argument list in get(), together.
   */
  public PaymentsRepository_Factory(Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<FundAccountDataSource> fundAccountDataSourceProvider,
      Provider<WalletDataSource> walletDataSourceProvider,
      Provider<PayoutDataSource> payoutDataSourceProvider,
      Provider<KYCDataSource> kycDataSourceProvider,
      Provider<IFSCDataSource> ifscDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.cartDataSourceProvider = cartDataSourceProvider;
    this.fundAccountDataSourceProvider = fundAccountDataSourceProvider;
    this.walletDataSourceProvider = walletDataSourceProvider;
    this.payoutDataSourceProvider = payoutDataSourceProvider;
    this.kycDataSourceProvider = kycDataSourceProvider;
    this.ifscDataSourceProvider = ifscDataSourceProvider;
  }

  @Override
  public PaymentsRepository get() {
    // Providers are invoked left to right in that fixed order, so if one throws, the later ones
    // are never asked and no repository is built; each successful call yields a new instance.
    return newInstance(paymentDataSourceProvider.get(), orderDataSourceProvider.get(), cartDataSourceProvider.get(), fundAccountDataSourceProvider.get(), walletDataSourceProvider.get(), payoutDataSourceProvider.get(), kycDataSourceProvider.get(), ifscDataSourceProvider.get());
  }

  public static PaymentsRepository_Factory create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<FundAccountDataSource> fundAccountDataSourceProvider,
      Provider<WalletDataSource> walletDataSourceProvider,
      Provider<PayoutDataSource> payoutDataSourceProvider,
      Provider<KYCDataSource> kycDataSourceProvider,
      Provider<IFSCDataSource> ifscDataSourceProvider) {
    // Static counterpart of the constructor, forwarding the eight providers unchanged and in the
    // same order.
    return new PaymentsRepository_Factory(paymentDataSourceProvider, orderDataSourceProvider, cartDataSourceProvider, fundAccountDataSourceProvider, walletDataSourceProvider, payoutDataSourceProvider, kycDataSourceProvider, ifscDataSourceProvider);
  }

  public static PaymentsRepository newInstance(PaymentDataSource paymentDataSource,
      OrderDataSource orderDataSource, CartDataSource cartDataSource,
      FundAccountDataSource fundAccountDataSource, WalletDataSource walletDataSource,
      PayoutDataSource payoutDataSource, KYCDataSource kycDataSource,
      IFSCDataSource ifscDataSource) {
    // Direct construction path for callers that already hold all eight resolved sources; no
    // provider is involved.
    return new PaymentsRepository(paymentDataSource, orderDataSource, cartDataSource, fundAccountDataSource, walletDataSource, payoutDataSource, kycDataSource, ifscDataSource);
  }
}
