// Stand-in for the SDK's listener of ad events (only passed around here).
package listener

interface AdEventListener
