// Stand-in for the SDK's reporter of parsing histograms (only passed around here).
package histogram

class ParsingHistogramReporter
