package app.model

/**
 * A rename of the signed-in user, as the profile screen asks for it.
 */
data class UserNameUpdate(
    val userId: String,
    val name: String
)
