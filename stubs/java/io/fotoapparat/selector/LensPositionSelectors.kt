// Stand-in for io.fotoapparat.selector's lens position selectors (Fotoapparat, not served). As
// in the library, each call returns a new selector function.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

fun front(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Front)

fun back(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Back)

private fun single(position: LensPosition): Iterable<LensPosition>.() -> LensPosition? =
    { firstOrNull { it == position } }
