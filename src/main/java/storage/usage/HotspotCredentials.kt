package storage.usage

/** The network a sender joins: the receiver's hotspot name and its passphrase. */
data class HotspotCredentials(val ssid: String, val password: String)
