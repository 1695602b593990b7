package app.challenge.setup

/** One row of the typing challenge sheet; a row without subtitle or icon shows its title alone. */
data class ChallengeItem(
    val type: ChallengeType,
    val title: String,
    val subtitle: String? = null,
    val icon: Int? = null,
)
