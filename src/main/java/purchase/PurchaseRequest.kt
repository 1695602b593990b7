package purchase

/**
 * The body of a purchase notice: which app was bought, by its package name.
 */
data class PurchaseRequest(val packageName: String)
