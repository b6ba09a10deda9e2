// Stand-in for the SDK's host of a view (only passed around here).
package hosting

class ViewHost
