package nz.selvania.compose_kit.resources

/**
 * The compose_kit's compose resources. Its strings are read from
 * composeResources/nz.selvania.compose_kit.resources in the assets; the accessors are in
 * String0.commonMain.kt.
 */
object Res {
    object string
}
