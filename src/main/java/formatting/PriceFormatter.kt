/*
 * Formats a price with Indonesian-locale digit grouping, e.g. 12500.0 as "12.500".
 */
package formatting

import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {
    fun format(price: Double): String = NumberFormat.getNumberInstance(Locale("id", "ID")).format(price)
}
