/*
 * Plain mutable holder for one purchased item. It is Serializable so it can travel as an Intent
 * extra, and BillingActivity reads it back with getSerializable and uses its quantity, amount,
 * title and description.
 */
package in.co.caltazo.caltazo.payments.v1;

import java.io.Serializable;

public class CartItemModel implements Serializable {
    public int itemQuantity;
    public double pricePerPiece;
    /**
     * Set independently of itemQuantity and pricePerPiece; nothing here keeps it equal to their
     * product, and the billing screen takes it as the cart total.
     */
    public double amount;
    public String itemTitle;
    public String itemDescription;

    public double getAmount() {
        return amount;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public double getPricePerPiece() {
        return pricePerPiece;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setPricePerPiece(double pricePerPiece) {
        this.pricePerPiece = pricePerPiece;
    }
}
