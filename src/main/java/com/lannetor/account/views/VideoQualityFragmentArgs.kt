/*
 * Carries the quality type between screens as the Int "type" in a Bundle. toBundle and fromBundle
 * use the same key and the same default, 0.
 */
package com.lannetor.account.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoQualityFragmentArgs(
  val type: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key "type" must match the one fromBundle reads.
    result.putInt("type", this.type)
    return result
  }

  companion object {
    /**
     * A missing "type" gives the default 0, the offline quality.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoQualityFragmentArgs {
      bundle.setClassLoader(VideoQualityFragmentArgs::class.java.classLoader)
      return VideoQualityFragmentArgs(bundle.getInt("type", 0))
    }
  }
}
