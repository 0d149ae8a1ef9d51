// Stand-in for com.tonyodev.fetch2.FetchGroupListener (Fetch2, not served). The app no longer
// queues Fetch downloads, so no download event ever reaches it.
package com.tonyodev.fetch2

interface FetchGroupListener
