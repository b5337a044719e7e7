/*
 * Presents the training home's UIAsset banners as a read-only list of SliderItemModel, converting
 * each banner only when get is called instead of copying the list up front. Since it wraps banners
 * directly, size and items follow any later change to that list, and add or set throw
 * UnsupportedOperationException from AbstractList.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.enums.ContentType;
import in.co.caltazo.caltazo.core.data.models.UIAsset;
import in.co.caltazo.sliderview.SliderItemModel;

import java.util.AbstractList;
import java.util.List;

/**
 * The training home's banners as slider items: each UIAsset becomes one image or video item whose
 * click action is the asset's.
 */
public class SliderAdapterImpl extends AbstractList<SliderItemModel> {
    public final Context context;
    public final List<UIAsset> banners;

    public SliderAdapterImpl(@NonNull Context context, @NonNull List<UIAsset> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public SliderItemModel get(int index) {
        UIAsset banner = banners.get(index);
        // Any content type but VIDEO, null included, becomes IMAGE, and a new item is built on
        // every call.
        return new SliderItemModel(index, banner.getAssetTitle(), banner.getAssetDescription(),
                banner.getAssetContentType() == ContentType.VIDEO ? SliderItemModel.ContentType.VIDEO : SliderItemModel.ContentType.IMAGE,
                banner.getAssetContent(), banner.getAssetThumbnail(), banner.getOnAssetClickAction(), null,
                banner.getOnAssetClickMetaData(), null);
    }

    @Override
    public int size() {
        return banners.size();
    }
}
