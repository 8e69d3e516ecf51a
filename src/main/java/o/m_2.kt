package o

/** Appcompat's MenuItemImpl, by the public interface it implements. */
typealias m_2 = android.view.MenuItem
