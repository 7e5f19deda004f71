/*
 * Copies name, conversion, sku and sellingPrice between the response UnitsItem, the screen's
 * UnitUiModel and the request UnitsItem.
 */
package com.alvario.warung.helper

import com.alvario.warung.data.model.UnitUiModel
import com.alvario.warung.data.remote.response.product.UnitsItem

object MapperHelper {

    fun UnitsItem.toUnitUiModel(): UnitUiModel {
        return UnitUiModel(
            name = name,
            conversion = conversion,
            sku = sku,
            sellingPrice = sellingPrice,
        )
    }

    /**
     * Builds the request-package UnitsItem, which is written out in full because it shares its
     * simple name with the imported response type.
     */
    fun UnitUiModel.toUnitsItem(): com.alvario.warung.data.remote.request.UnitsItem {
        return com.alvario.warung.data.remote.request.UnitsItem(
            name = name,
            sku = sku,
            conversion = conversion,
            sellingPrice = sellingPrice
        )
    }

}
