/*
 * Turns an APIHelper API error into an onLoadContractListener call that carries the exception's
 * message and no contracts.
 */
package unnamed;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

/**
 * ValuationAPI.loadContracts failure: hands the error message to the listener.
 */
public class AssociationEditCompleteListener implements APIHelper.onAPIErrorListener {
    public final ValuationAPI.onLoadContractListener listener;

    public AssociationEditCompleteListener(ValuationAPI.onLoadContractListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        // The null second argument marks failure; the message itself may be null if the exception
        // has none.
        listener.onLoadContract(e.getMessage(), null);
    }
}
