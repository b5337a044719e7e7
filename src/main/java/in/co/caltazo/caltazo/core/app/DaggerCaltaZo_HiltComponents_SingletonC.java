package in.co.caltazo.caltazo.core.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import in.co.caltazo.caltazo.core.di.AccountsModule;
import in.co.caltazo.caltazo.core.di.CampaignModule;
import in.co.caltazo.caltazo.core.di.ConcurrencyModule;
import in.co.caltazo.caltazo.core.di.DatabaseModule;
import in.co.caltazo.caltazo.core.di.DeviceModule;
import in.co.caltazo.caltazo.core.di.FeedCommentsModule;
import in.co.caltazo.caltazo.core.di.FeedModule;
import in.co.caltazo.caltazo.core.di.FriendshipModule;
import in.co.caltazo.caltazo.core.di.NetworkModule;
import in.co.caltazo.caltazo.core.di.NotificationModule;
import in.co.caltazo.caltazo.core.di.OtpServiceModule;
import in.co.caltazo.caltazo.core.di.PaymentsModule;
import in.co.caltazo.caltazo.core.di.UiServiceModule;
import in.co.caltazo.caltazo.core.di.ValidationModule;

/**
 * Builder for the application-level singleton component. Only the application context module needs
 * an instance; the other module setters only check their argument for null.
 */
@DaggerGenerated
public final class DaggerCaltaZo_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) sets it. build() checks it before using it.
     */
    public ApplicationContextModule applicationContextModule;

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder accountsModule(AccountsModule accountsModule) {
      // The module argument is discarded, but a null one still throws. The same holds for every
      // deprecated module setter in this builder, so passing null is never a silent no-op.
      Preconditions.checkNotNull(accountsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected here rather than later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder campaignModule(CampaignModule campaignModule) {
      Preconditions.checkNotNull(campaignModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder concurrencyModule(ConcurrencyModule concurrencyModule) {
      Preconditions.checkNotNull(concurrencyModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder deviceModule(DeviceModule deviceModule) {
      Preconditions.checkNotNull(deviceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder feedCommentsModule(FeedCommentsModule feedCommentsModule) {
      Preconditions.checkNotNull(feedCommentsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder feedModule(FeedModule feedModule) {
      Preconditions.checkNotNull(feedModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder friendshipModule(FriendshipModule friendshipModule) {
      Preconditions.checkNotNull(friendshipModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule workerFactoryModule) {
      Preconditions.checkNotNull(workerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder otpServiceModule(OtpServiceModule otpServiceModule) {
      Preconditions.checkNotNull(otpServiceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder paymentsModule(PaymentsModule paymentsModule) {
      Preconditions.checkNotNull(paymentsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder uiServiceModule(UiServiceModule uiServiceModule) {
      Preconditions.checkNotNull(uiServiceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder validationModule(ValidationModule validationModule) {
      Preconditions.checkNotNull(validationModule);
      return this;
    }

    public CaltaZo_HiltComponents.SingletonC build() {
      // Fails with an IllegalStateException when applicationContextModule(...) was never called.
      // It is the only module this builder requires.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each call builds a new component around the same ApplicationContextModule instance.
      // Calling build() twice gives two separate components.
      return new AppComponent(applicationContextModule);
    }
  }
}
