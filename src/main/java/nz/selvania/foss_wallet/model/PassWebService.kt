/*
 * Immutable record tying a URL and auth token to one pass and device id.
 */
package nz.selvania.foss_wallet.model

import java.util.UUID

data class PassWebService(
    val url: String,
    val authToken: String,
    val passTypeIdentifier: String,
    val serialNumber: String,
    val deviceId: UUID
)
