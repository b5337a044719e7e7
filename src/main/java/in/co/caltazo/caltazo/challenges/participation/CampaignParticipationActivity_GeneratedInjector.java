/*
 * Declares the injection entry point that Hilt's activity component implements. Calling its method
 * with a CampaignParticipationActivity fills that activity's injected fields.
 */
package in.co.caltazo.caltazo.challenges.participation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignParticipationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CampaignParticipationActivity_GeneratedInjector {
  void injectCampaignParticipationActivity(CampaignParticipationActivity campaignParticipationActivity);
}
