package com.lannetor.cloudinary

/**
 * What video quality you want your Cloudinary transform to be.
 */
enum class Mp4Quality {
    LOW,
    STANDARD,
    HIGH,
    /**
     * Only valid for stream profiles. Quality lookup throws for it.
     */
    STREAM
}
