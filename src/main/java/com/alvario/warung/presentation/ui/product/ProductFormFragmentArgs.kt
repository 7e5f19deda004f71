/*
 * Carries the product form's single argument in a Bundle under the key productId.
 */
package com.alvario.warung.presentation.ui.product

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductFormFragmentArgs(val productId: Int = -1) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("productId", this.productId)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFormFragmentArgs {
            bundle.classLoader = ProductFormFragmentArgs::class.java.classLoader
            // A missing key gives -1, so a form opened with no arguments is treated like
            // navigateToProductForm().
            val productId = if (bundle.containsKey("productId")) bundle.getInt("productId") else -1
            return ProductFormFragmentArgs(productId)
        }
    }
}
