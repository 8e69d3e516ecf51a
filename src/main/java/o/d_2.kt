package o

/** Stands for appcompat's CascadingMenuPopup.CascadingMenuInfo: `b` is the menu shown. */
class d_2(val b: k_2)
