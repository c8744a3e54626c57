@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package nz.selvania.compose_kit.resources

import nz.selvania.foss_wallet.ui.RouteLambda
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val STRINGS = "composeResources/nz.selvania.compose_kit.resources/values/strings.commonMain.cvr"

// RouteLambda builds the StringResources of ids 1 to 4; each is made once, on first use.
val Res.string.compose_kit_more_options: StringResource by lazy { RouteLambda(2)() as StringResource }

val Res.string.compose_kit_selected: StringResource by lazy { RouteLambda(4)() as StringResource }

// Only the default item: these two strings have no translations.
val Res.string.compose_kit_choose_image: StringResource by lazy {
    StringResource("string:compose_kit_choose_image", "compose_kit_choose_image", setOf(ResourceItem(setOf(), STRINGS, 0, 48)))
}

val Res.string.compose_kit_image: StringResource by lazy {
    StringResource("string:compose_kit_image", "compose_kit_image", setOf(ResourceItem(setOf(), STRINGS, 49, 33)))
}
