package com.lannetor.extensions

import java.io.File

/**
 * Name of the file the request downloads to, e.g. "12-0-3-45.mp4" for ".../videos/12-0-3-45.mp4".
 */
fun com.tonyodev.fetch2.Request.getFileName(): String = File(file).name
