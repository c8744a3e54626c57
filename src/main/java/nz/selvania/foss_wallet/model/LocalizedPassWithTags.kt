package nz.selvania.foss_wallet.model

/**
 * A pass as the lists show it, with its tags. Serializable, so that it can travel as an intent
 * extra.
 */
data class LocalizedPassWithTags(
    val pass: Pass,
    val tags: List<Tag> = emptyList(),
) : java.io.Serializable

/**
 * A label a pass can carry.
 */
data class Tag(val label: String) : java.io.Serializable
