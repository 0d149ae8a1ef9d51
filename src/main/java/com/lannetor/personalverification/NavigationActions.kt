/*
 * Capture and confirm steps; enums are Serializable, so bundles can carry them.
 */
package com.lannetor.personalverification

enum class NavigationActions {
  FRONT_ID,
  CONFIRM_FRONT_ID,
  BACK_ID,
  CONFIRM_BACK_ID,
  SELFIE,
  CONFIRM_SELFIE,
}
