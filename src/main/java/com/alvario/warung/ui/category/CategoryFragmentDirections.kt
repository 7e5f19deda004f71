/*
 * Builds the navigation action from the category list to the category form. The action carries one
 * Int, categoryId, which defaults to -1.
 */
package com.alvario.warung.ui.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvario.warung.R

class CategoryFragmentDirections private constructor() {
  private data class ActionCategoryFragmentToCategoryFormFragment(
    public val categoryId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_categoryFragment_to_categoryFormFragment

    /**
     * A new Bundle is built on each read, holding categoryId under the "categoryId" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        return result
      }
  }

  public companion object {
    public fun actionCategoryFragmentToCategoryFormFragment(categoryId: Int = -1):
        NavDirections = ActionCategoryFragmentToCategoryFormFragment(categoryId)
  }
}
