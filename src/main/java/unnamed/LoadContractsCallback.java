/*
 * One object acts both as a contract-load callback and as a pull-to-refresh listener. Which
 * behaviour runs depends only on the runtime type of owner. On a contract load, the loading
 * dialog, if given, is dismissed first. An AthleteDataRepresentationActivity owner then gets its
 * contract fields and actions set from the first contract, and a SponsoredAthleteFragment owner
 * gets its list replaced. A refresh reloads discussions only for a DiscussionActivity owner, and
 * owners of any other type make both calls do nothing else.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.Valuation.SponsorSide.SponsoredAthleteFragment;
import in.co.caltazo.caltazo.Valuation.model.Contract;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.sports_events.DiscussionActivity;

import java.util.List;

/**
 * Callback shared by several screens; the owner picks the action.
 * DiscussionActivity pull-to-refresh: reloads the comments from the first page.
 */
public class LoadContractsCallback implements SwipeRefreshLayout.OnRefreshListener, ValuationAPI.onLoadContractListener {
    /**
     * Typed as Object so any screen can be passed. The instanceof checks below decide what each
     * call does.
     */
    public final Object owner;
    public final int kind;
    /**
     * Null when the kind constructor is used, which is why onLoadContract checks it before
     * dismissing.
     */
    public final DialogFragment loadingDialog;

    public LoadContractsCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.loadingDialog = null;
    }

    public LoadContractsCallback(Object owner, DialogFragment loadingDialog) {
        this.owner = owner;
        this.kind = 0;
        this.loadingDialog = loadingDialog;
    }

    /**
     * ValuationAPI.loadContracts.
     * AthleteDataRepresentationActivity: the sponsor's latest contract with this athlete, if any,
     * decides what can be done: pay for or negotiate an open one, only look at a paid one, or
     * sponsor when there is none.
     * SponsoredAthleteFragment: the user's contracts fill the list.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onLoadContract(@Nullable String error, List<Contract> response) {
        if (loadingDialog != null && loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
        if (owner instanceof AthleteDataRepresentationActivity) {
            AthleteDataRepresentationActivity activity = (AthleteDataRepresentationActivity) owner;
            // A finishing activity or a failed load leaves the activity's state untouched.
            if (activity.isFinishing() || error != null) return;
            // When there is no contract, the negotiate view is hidden.
            if (response == null || response.isEmpty()) {
                activity.negotiateView.setVisibility(View.GONE);
                return;
            }
            // Only the first contract is read, and the rest of the list is ignored.
            Contract contract = response.get(0);
            activity.contractId = contract.get_id();
            // The cast to int narrows the duration, so a fraction or a value out of int range does
            // not survive intact.
            activity.quantity = (int) contract.getDuration();
            // Putting the constant first makes a null status count as not negotiated instead of
            // throwing.
            activity.negotiated = "NEGOTIATED".equals(contract.getStatus());
            // INITIATED and NEGOTIATED take the open-contract path. Any other status, null
            // included, takes the closed one.
            if ("INITIATED".equals(contract.getStatus()) || "NEGOTIATED".equals(contract.getStatus())) {
                UploadContractCallback.showOpenContract(activity, contract.getStatus());
            } else {
                UploadContractCallback.showClosedContract(activity, contract.getStatus());
            }
        } else if (owner instanceof SponsoredAthleteFragment) {
            SponsoredAthleteFragment fragment = (SponsoredAthleteFragment) owner;
            // A detached fragment is skipped so its views are not touched.
            if (!fragment.isAdded()) return;
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.refreshLayout.setRefreshing(false);
            // Clearing comes before the error check, so a failed load empties the list and shows
            // the no-content layout rather than old contracts.
            fragment.athletes.clear();
            if (error == null && response != null) fragment.athletes.addAll(response);
            fragment.adapter.notifyDataSetChanged();
            // The empty state picks exactly one of the no-content layout and the list to show.
            boolean empty = fragment.athletes.isEmpty();
            fragment.noContentLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            fragment.athletesRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes from any other owner are ignored.
        if (owner instanceof DiscussionActivity) {
            ((DiscussionActivity) owner).loadDiscussions();
        }
    }
}
