package com.lannetor.cache

/**
 * One file's download as the cache sees it: its group, target file name and current status.
 */
interface Request {
    val groupId: Int
    val status: RequestStatus
    val fileName: String
}
