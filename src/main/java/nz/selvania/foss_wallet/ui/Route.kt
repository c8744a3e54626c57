/*
 * Declares the app's navigation destinations as serializable values: screens without arguments are
 * singleton objects, while Create, Pass, UpdateFailure and Webview carry string arguments that are
 * serialized along with the route.
 */
package nz.selvania.foss_wallet.ui

import kotlinx.serialization.Serializable

import nz.selvania.foss_wallet.model.BarCode

object Route {
    @Serializable
    data object About

    @Serializable
    data object AdvancedAdd

    @Serializable
    data object Archive

    @Serializable
    data object Libraries

    @Serializable
    data object Settings

    @Serializable
    data object Scan

    @Serializable
    data object Wallet

    @Serializable
    data class Create(
        val format: String? = null,
        val message: String? = null,
        val encoding: String? = null,
        val altText: String? = null,
    ) {
        /**
         * Copies a BarCode into the route as plain strings, taking the format from its name
         * property and the encoding from its name() result, so every field of the route is set.
         */
        constructor(code: BarCode) : this(code.format.name, code.message, code.encoding.name(), code.altText)
    }

    @Serializable
    data class Pass(val passId: String)

    @Serializable
    data class UpdateFailure(val reason: String, val rationale: String)

    @Serializable
    data class Webview(val url: String)
}
