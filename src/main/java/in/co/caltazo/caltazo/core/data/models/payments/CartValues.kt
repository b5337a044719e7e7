package `in`.co.caltazo.caltazo.core.data.models.payments

/** A money value in the cart's currency. */
typealias Amount = Double

/** Key of an item in Cart.items. */
typealias CartItemId = String

/** A percentage, 0 to 100. */
typealias Percentage = Double
