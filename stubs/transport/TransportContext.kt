// Stand-in for the SDK's transport context: the backend events go to, and their priority.
package transport

data class TransportContext(val backendName: String, val priority: Int)
