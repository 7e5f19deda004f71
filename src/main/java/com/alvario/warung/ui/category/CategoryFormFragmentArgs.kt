/*
 * Holds the single categoryId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "categoryId", with -1 as the default when the key is absent.
 */
package com.alvario.warung.ui.category

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CategoryFormFragmentArgs(
  val categoryId: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("categoryId", this.categoryId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("categoryId", this.categoryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryFormFragmentArgs {
      bundle.setClassLoader(CategoryFormFragmentArgs::class.java.classLoader)
      val __categoryId : Int
      // A missing key gives -1, so callers can open the form without an id and get the create
      // mode.
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getInt("categoryId")
      } else {
        __categoryId = -1
      }
      return CategoryFormFragmentArgs(__categoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryFormFragmentArgs {
      val __categoryId : Int?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
        // A key that is present with a null value is rejected, unlike an absent key, which falls
        // back to -1.
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
        }
      } else {
        __categoryId = -1
      }
      return CategoryFormFragmentArgs(__categoryId)
    }
  }
}
