/*
 * Sealed set of four outcomes: one pass id plus its result, a count, or two payload-free cases.
 */
package nz.selvania.foss_wallet.api

sealed interface ImportOutcome {
    data class Single(val passId: String, val result: ImportResult.New) : ImportOutcome
    data class Multiple(val count: Int) : ImportOutcome
    data object Empty : ImportOutcome
    data object Invalid : ImportOutcome
}
