/*
 * Navigation directions from app settings. A single action leads to VideoQualityFragment and
 * carries the quality type. The constructor is private, so directions are only obtained through
 * the companion's factory.
 */
package com.lannetor.account.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetor.R

class AppSettingsFragmentDirections private constructor() {
  /**
   * type 1 picks the playback quality, any other value the offline quality.
   */
  private data class ActionAppSettingsFragmentToVideoQualityFragment(
    val type: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_appSettingsFragment_to_videoQualityFragment

    /**
     * The bundle is built by VideoQualityFragmentArgs, so the receiver reads the value back under
     * the same "type" key.
     */
    override fun getArguments(): Bundle = VideoQualityFragmentArgs(type).toBundle()
  }

  companion object {
    fun actionAppSettingsFragmentToVideoQualityFragment(type: Int): NavDirections =
        ActionAppSettingsFragmentToVideoQualityFragment(type)
  }
}
