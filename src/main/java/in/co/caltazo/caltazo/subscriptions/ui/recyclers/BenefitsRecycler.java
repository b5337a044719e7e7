/*
 * Vertical list of subscription benefits that owns both its backing list and its adapter, and is
 * configured from XML attributes. The two constructors that take an AttributeSet call init. init
 * reads the details flag, creates the list, hands that same list to a BenefitsRecyclerAdapter and
 * attaches the adapter. addItem, addItems, setItems and clear then change the shared list and send
 * the matching adapter notification, so items and adapter must exist before any of them is called.
 */
package in.co.caltazo.caltazo.subscriptions.ui.recyclers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.subscriptions.models.SubscriptionBenefitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView} that displays the benefits
 * of a subscription plan, either in brief or in detail
 * depending on a boolean styled attribute.
 * {@link in.co.caltazo.caltazo.subscriptions.models.SubscriptionBenefitModel}
 */
public class BenefitsRecycler extends RecyclerView {

    /**
     * Same list instance the adapter reads from; it is created only in init, and only when
     * attributes were supplied.
     */
    public ArrayList<SubscriptionBenefitModel> items;
    public BenefitsRecyclerAdapter adapter;

    public BenefitsRecycler(@NonNull Context context) {
        super(context);
    }

    public BenefitsRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BenefitsRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Null models are ignored. Appending to a non-empty list notifies just the new last position;
     * with 3 items, the new one sits at index 3. Adding the first item refreshes the whole set
     * instead.
     */
    public void addItem(SubscriptionBenefitModel benefitModel) {
        if (benefitModel != null) {
            if (items.size() == 0) {
                items.add(benefitModel);
                adapter.notifyDataSetChanged();
            } else {
                items.add(benefitModel);
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
    }

    /**
     * Appends a batch. With 2 existing items and 3 new ones, the notified range starts at 2 and
     * covers 3 positions. A null or empty batch does nothing.
     */
    public void addItems(List<SubscriptionBenefitModel> benefitModels) {
        if (benefitModels != null && benefitModels.size() > 0)
            if (items.size() == 0) {
                items.addAll(benefitModels);
                adapter.notifyDataSetChanged();
            } else {
                int previousSize = items.size();
                items.addAll(benefitModels);
                adapter.notifyItemRangeInserted(previousSize, benefitModels.size());
            }
    }

    public void clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Declared final so that a subclass cannot override what the constructors run. When attrs is
     * null nothing is set up, and items and adapter stay null.
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            boolean isShowDetails = false;
            TypedArray arr = context
                    .obtainStyledAttributes(attrs, R.styleable.BenefitsRecycler, 0, 0);
            try {
                // first attribute of the BenefitsRecycler styleable: whether to show details
                isShowDetails = arr
                        .getBoolean(0, false);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading the attribute
                // throws.
                arr.recycle();
            }

            //Init RecyclerView

            items = new ArrayList<>();
            adapter = new BenefitsRecyclerAdapter(items, context, isShowDetails);

            // Fixed size lets the RecyclerView skip relayout of itself when only item contents
            // change.
            setHasFixedSize(true);
            setItemAnimator(new DefaultItemAnimator());
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            setAdapter(adapter);
        }
    }

    /**
     * Replaces the contents, but a null or empty list is ignored, so clear is the way to empty the
     * view.
     */
    public void setItems(List<SubscriptionBenefitModel> itemList) {
        if (itemList != null && itemList.size() > 0) {
            clear();
            items.addAll(itemList);
            adapter.notifyDataSetChanged();
        }
    }
}
