package nz.selvania.foss_wallet.persistence

/**
 * Where the pass screen places the barcode.
 */
enum class BarcodePosition {
    Top,
    Center,
    Bottom,
}
