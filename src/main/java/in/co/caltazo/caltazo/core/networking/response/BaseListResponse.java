/*
 * Narrows the inherited response payload type to a list of items.
 */
package in.co.caltazo.caltazo.core.networking.response;

import java.util.List;

public class BaseListResponse<ResponseDataClassType> extends BaseResponse<List<ResponseDataClassType>> {
}
