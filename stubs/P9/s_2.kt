package P9

/**
 * Bridge to kotlin.collections.joinToString: the decompiled Java calls its synthetic
 * `joinToString$default` (here `W`), which Java cannot name. `mask` says which arguments take
 * their defaults, as the Kotlin compiler sets it.
 */
object s_2 {
  @JvmStatic
  fun W(
    iterable: Iterable<*>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    limit: Int,
    truncated: CharSequence?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int,
    marker: Any?,
  ): String =
    iterable.joinToString(
      separator = if (mask and 1 != 0) ", " else separator!!,
      prefix = if (mask and 2 != 0) "" else prefix!!,
      postfix = if (mask and 4 != 0) "" else postfix!!,
      limit = if (mask and 8 != 0) -1 else limit,
      truncated = if (mask and 16 != 0) "..." else truncated!!,
      transform = if (mask and 32 != 0) null else transform,
    )
}
