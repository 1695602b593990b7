// Bridge for the minified name B.x_2 (androidx.compose.foundation.lazy.LazyListScope, its static
// default-method holder): Java cannot call the synthetic item$default (a) and items$default (b).
package B

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import P.composableLambda

@Suppress("ClassName")
object x_2 {
    /** item$default(key, contentType, content): mask bits 1 and 2 leave key and contentType at null. */
    @JvmStatic
    fun a(scope: LazyListScope, key: Any?, contentType: Any?, content: Function3<*, *, *, *>, mask: Int, marker: Any?) =
        scope.item(
            if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else contentType,
            composableLambda(content)
        )

    /** items$default(count, key, contentType, itemContent): mask bits 2 and 4 leave key and contentType at their defaults. */
    @JvmStatic
    fun b(
        scope: LazyListScope, count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?,
        itemContent: Function4<*, *, *, *, *>, mask: Int, marker: Any?
    ) = scope.items(
        count, if (mask and 2 != 0) null else key, if (mask and 4 != 0) { _: Int -> null } else contentType!!,
        composableLambda(itemContent)
    )
}
