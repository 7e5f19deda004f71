/*
 * Carries the navigation argument categoryId and converts it to and from a Bundle and a
 * SavedStateHandle under the key "categoryId". In both readers a missing key gives -1, the
 * add-mode value.
 */
package com.alvario.warung.presentation.ui.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CategoryFormFragmentArgs(val categoryId: Int = -1) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("categoryId", this.categoryId)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("categoryId", this.categoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFormFragmentArgs {
            bundle.classLoader = CategoryFormFragmentArgs::class.java.classLoader
            // getInt returns 0 for a missing key, so containsKey is checked first to keep -1
            // instead of 0.
            val categoryId = if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else -1
            return CategoryFormFragmentArgs(categoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryFormFragmentArgs {
            val categoryId: Int
            if (savedStateHandle.contains("categoryId")) {
                // A key present but holding null throws rather than falling back to -1.
                categoryId = savedStateHandle.get<Int>("categoryId")
                    ?: throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
            } else {
                categoryId = -1
            }

            return CategoryFormFragmentArgs(categoryId)
        }
    }
}
