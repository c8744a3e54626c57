package nz.selvania.compose_kit.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A support link of [About]: a button with an icon and a label that opens a uri or runs an action.
 */
sealed interface AboutLink {
    val icon: ImageVector
    val label: String

    data class Uri(val uri: String, override val icon: ImageVector, override val label: String) : AboutLink

    data class Action(val onClick: () -> Unit, override val icon: ImageVector, override val label: String) : AboutLink
}
