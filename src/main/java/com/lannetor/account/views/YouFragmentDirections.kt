/*
 * Wraps each navigation action leaving YouFragment as a NavDirections object. Actions without
 * arguments use ActionOnlyNavDirections. The two actions that carry a UserDto or a
 * SeeAllCategoryHeader use private data classes whose getArguments packs that value into a Bundle
 * under a fixed key. Because the outer constructor is private, the companion's factory methods are
 * the only way callers obtain these objects.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.data.models.dto.account.UserDto
import java.io.Serializable

class YouFragmentDirections private constructor() {
  private data class ActionYouFragmentToAccountSettingsFragment(
    val user: UserDto
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_youFragment_to_accountSettingsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as a
      // Parcelable. If it implements neither, the exception is thrown when the Bundle is built,
      // not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(UserDto::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDto::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(UserDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Being a data class, two instances with equal category values compare equal.
   */
  private data class ActionYouFragmentToSeeAllListNavigationGraph(
    val category: SeeAllCategoryHeader
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_youFragment_to_see_all_list_navigation_graph

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
        // The key "category" must match the argument name the destination graph reads back.
        result.putParcelable("category", this.category as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SeeAllCategoryHeader::class.java)) {
        result.putSerializable("category", this.category as Serializable)
      } else {
        throw UnsupportedOperationException(SeeAllCategoryHeader::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionYouFragmentToCertificateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_youFragment_to_certificateFragment)

    fun actionYouFragmentToAccountSettingsFragment(user: UserDto): NavDirections =
        ActionYouFragmentToAccountSettingsFragment(user)

    fun actionYouFragmentToPersonalInfoSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_youFragment_to_personalInfoSettingsFragment)

    fun actionYouFragmentToAppSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_youFragment_to_appSettingsFragment)

    fun actionYouFragmentToSeeAllListNavigationGraph(category: SeeAllCategoryHeader): NavDirections =
        ActionYouFragmentToSeeAllListNavigationGraph(category)
  }
}
